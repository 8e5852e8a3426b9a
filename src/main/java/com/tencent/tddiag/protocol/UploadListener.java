/*
 * Callbacks reporting an upload's start, percent progress, success, or failure with a reason.
 */
package com.tencent.tddiag.protocol;

public interface UploadListener {
    void onStart();

    void onProgress(int percent);

    void onSuccess();

    void onFailure(@UploadLogFailReasonType int reason);
}
