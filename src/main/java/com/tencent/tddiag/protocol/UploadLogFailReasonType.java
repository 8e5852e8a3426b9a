package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上传失败原因：1..5 为上报给后台的原因，负数（-1..-4）只回调给 UploadListener
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UploadLogFailReasonType {
}
