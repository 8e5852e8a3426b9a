package com.zenlavex.basic.util.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注网络状态变化的回调方法：public，只有一个 NetworkState 参数。
 * 所在对象经 NetworkMonitorManager.register 注册后，网络状态改变时被调用。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMonitor {
}
