/*
 * Uploads one byte range of a file as one numbered part of a multipart upload. It reads the bytes
 * from start up to end and sends them with the task's ticket, temp path and upload id. It stores
 * the returned etag, then reports to UploadManager.onPartsChecked with null on success or with the
 * caught error. A read failure reports and returns before anything is sent.
 */
package tddiag.upload

import com.tencent.tddiag.upload.UploadTask
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

internal class ChunkUploadTask(
    private val start: Long,
    private val end: Long,
    private val partId: String,
    private val partNo: Int,
    private val uploadManager: UploadManager,
    private val task: UploadTask,
    fileLength: Long,
    private val chunkList: ArrayList<Future<*>>,
    private val chunkFile: File,
    private val uploadingFlag: AtomicBoolean
) : Runnable {
    override fun run() {
        val chunkData = try {
            RandomAccessFile(chunkFile, "r").use {
                it.seek(start)
                ByteArray((end - start).toInt()).also { data -> it.read(data) }
            }
        } catch (e: Throwable) {
            UploadManager.onPartsChecked(uploadManager, chunkList, task, uploadingFlag, e)
            return
        }
        try {
            val etag = CosUploader.uploadPart(task.ticket!!, task.tmpPath!!, task.uploadId!!, partId, chunkData)
            // partNo is one-based, so part 1 fills etagList index 0.
            task.etagList!![partNo - 1] = etag
            UploadManager.onPartsChecked(uploadManager, chunkList, task, uploadingFlag, null)
        } catch (e: Throwable) {
            UploadManager.onPartsChecked(uploadManager, chunkList, task, uploadingFlag, e)
        }
    }
}
