package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上传状态：1 开始，2 成功，3 失败
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UploadStatus {
}
