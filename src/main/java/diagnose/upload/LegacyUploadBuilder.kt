/*
 * Wraps one UploadParam built from the label and forwards each chained setter to it, returning
 * itself. upload() then passes that same accumulated parameter object to TaskFiles.upload, so the
 * settings made before that call are what it hands over.
 */
package diagnose.upload

import com.tencent.tddiag.protocol.UploadListener
import java.io.File

@Deprecated("Use TDDiag.upload(UploadParam) instead")
class LegacyUploadBuilder(label: String) {

    /**
     * Created once per builder and shared by every setter and upload(), so repeated upload() calls
     * pass the same, possibly further changed, object.
     */
    private val param = UploadParam(label)

    @Deprecated("Use TDDiag.upload(param) instead")
    @Throws(InterruptedException::class)
    fun upload() {
        // Declared to throw InterruptedException, so Java callers must catch or declare it.
        TaskFiles.upload(param)
    }

    @Deprecated("Use UploadParam.setExtraFiles(fileList) instead")
    fun setExtraFiles(fileList: List<File>): LegacyUploadBuilder {
        // UploadParam throws IllegalStateException here if paths or files were already set through
        // this builder.
        param.setExtraFiles(fileList)
        return this
    }

    @Deprecated("Use UploadParam.setExtraInfo(summary, extraInfo) instead")
    fun setExtraInfo(summary: String?, extraInfo: String?): LegacyUploadBuilder {
        param.setExtraInfo(summary, extraInfo)
        return this
    }

    @Deprecated("Use UploadParam.setExtraPaths(pathList) instead")
    fun setExtraPaths(pathList: List<String>): LegacyUploadBuilder {
        param.setExtraPaths(pathList)
        return this
    }

    @Deprecated("Use UploadParam.setListener(listener, true) instead")
    fun setListener(listener: UploadListener): LegacyUploadBuilder {
        // Always passes true as disableAsyncRetry, so this builder cannot set it to false.
        param.setListener(listener, true)
        return this
    }

    @Deprecated("Use UploadParam.setSaveSync(true) instead")
    fun enableSaveSync(): LegacyUploadBuilder {
        // Can only switch save-sync on, never back off.
        param.setSaveSync(true)
        return this
    }

    @Deprecated("Use UploadParam.setSizeLimit(sizeLimit) instead")
    fun setSizeLimit(sizeLimit: Long): LegacyUploadBuilder {
        param.setSizeLimit(sizeLimit)
        return this
    }

    @Deprecated("Use UploadParam.setTimestamp(startTimestamp, endTimestamp) instead")
    fun setTimestamp(startTimestamp: Long, endTimestamp: Long): LegacyUploadBuilder {
        param.setTimestamp(startTimestamp, endTimestamp)
        return this
    }
}
