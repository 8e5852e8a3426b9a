/*
 * Converts an UploadParam into an upload task and passes it, with its save-sync flag, to
 * TDDiagCore.upload.
 */
package diagnose.upload

import tddiag.upload.TDDiagCore

object TaskFiles {
    /**
     * 按 param 上传日志；saveSync 时会等待宿主进程处理
     */
    @Throws(InterruptedException::class)
    fun upload(param: UploadParam) {
        TDDiagCore.upload(param.toUploadTask(), param.isSaveSync())
    }
}
