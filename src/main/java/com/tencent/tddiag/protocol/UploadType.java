package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上传类型：1 后台拉取，2 染色，3 主动上报
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UploadType {
}
