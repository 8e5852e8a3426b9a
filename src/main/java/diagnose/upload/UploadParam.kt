/*
 * Collects upload settings through chained setters that mutate this object and return it.
 * toUploadTask then copies every setting except saveSync into a new UploadTask, and saveSync is
 * read separately through isSaveSync. Extra files and extra paths share one field, so only one of
 * the two may be set, and only once.
 */
package diagnose.upload

import com.tencent.tddiag.protocol.ExtQueryInfo
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.upload.UploadTask
import java.io.File

class UploadParam(private val label: String) {

    private var startTimestamp: Long = 0
    private var endTimestamp: Long = 0
    private var extraPathList: List<String>? = null
    private var summary: String? = null
    private var extraInfo: String? = null
    private var listener: UploadListener? = null
    private var disableAsyncRetry = false
    private var saveSync = false
    private var includeCache = false
    /**
     * Stays null until the first addQueryInfo call, so toUploadTask passes null rather than an
     * empty list when no query info was added.
     */
    private var queryInfoList: MutableList<ExtQueryInfo>? = null
    /**
     * Starts at Long.MAX_VALUE, the largest Long, until setSizeLimit is called.
     */
    private var sizeLimit = Long.MAX_VALUE

    fun addQueryInfo(queryKey: String, source: String): UploadParam {
        (queryInfoList ?: ArrayList<ExtQueryInfo>().apply {
            queryInfoList = this
        }).apply {
            add(ExtQueryInfo(queryKey, source))
        }
        return this
    }

    fun setExtraFiles(fileList: List<File>): UploadParam {
        if (extraPathList != null) {
            throw IllegalStateException("setExtraPaths or setExtraFiles already called")
        }
        // File.absolutePath resolves relative files against the current working directory at the
        // time of this call.
        this.extraPathList = fileList.map { it.absolutePath }
        return this
    }

    fun setExtraInfo(summary: String?, extraInfo: String?): UploadParam {
        this.summary = summary
        this.extraInfo = extraInfo
        return this
    }

    fun setExtraPaths(pathList: List<String>): UploadParam {
        // This guard is shared with setExtraFiles. A second call to either one throws, even after
        // an empty list, because an empty list is non-null.
        if (extraPathList != null) {
            throw IllegalStateException("setExtraPaths or setExtraFiles already called")
        }
        // Stores the caller's list reference without copying it, so later changes to a mutable
        // list passed in are seen here.
        extraPathList = pathList
        return this
    }

    fun setListener(listener: UploadListener?, disableAsyncRetry: Boolean): UploadParam {
        this.listener = listener
        this.disableAsyncRetry = disableAsyncRetry
        return this
    }

    fun setTimestamp(startTimestamp: Long, endTimestamp: Long): UploadParam {
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        return this
    }

    internal fun toUploadTask(): UploadTask {
        return UploadTask().also {
            it.uploadType = 3
            it.label = label
            it.startTimestamp = startTimestamp
            it.endTimestamp = endTimestamp
            it.extraPathList = extraPathList
            it.summary = summary
            it.extraInfo = extraInfo
            it.listener = listener
            it.disableAsyncRetry = disableAsyncRetry
            it.sizeLimit = sizeLimit
            it.includeCache = includeCache
            it.queryInfoList = queryInfoList
        }
    }

    /**
     * saveSync is not copied into the task, so callers read it here.
     */
    internal fun isSaveSync(): Boolean {
        return saveSync
    }

    /**
     * The default argument lets setIncludeCache() with no argument turn it on, and passing false
     * turns it off again.
     */
    fun setIncludeCache(includeCache: Boolean = true): UploadParam {
        this.includeCache = includeCache
        return this
    }

    fun setSaveSync(saveSync: Boolean = true): UploadParam {
        this.saveSync = saveSync
        return this
    }

    fun setSizeLimit(sizeLimit: Long): UploadParam {
        this.sizeLimit = sizeLimit
        return this
    }

}
