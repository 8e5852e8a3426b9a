package com.tencent.tddiag.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日志染色等级，1..7
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LogLevel {
}
