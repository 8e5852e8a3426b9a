/*
 * Pairs a list of upload tasks with a list of dropped key strings.
 */
package tddiag.upload

import com.tencent.tddiag.upload.UploadTask

data class LoadTasksResult(val tasks: List<UploadTask>, val droppedKeys: List<String>)
