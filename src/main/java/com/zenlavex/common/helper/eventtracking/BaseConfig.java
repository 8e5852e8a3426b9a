/*
 * Fixed strings for event-tracking reports; source retention drops the annotation from class
 * files, while these constants are inlined wherever they are used.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BaseConfig {

    String ET_VERSION = "3.2";          //接口版本
    String APP_SOURCE = "zenlavex-app";
    String CLIENT_TYPE = "App";
    String OS_TYPE = "Android";
}
