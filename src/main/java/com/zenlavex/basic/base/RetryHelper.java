/*
 * Static entry point that BaseViewImplFragment.retryLoad passes itself to.
 */
package com.zenlavex.basic.base;

// 失败重新调用方法
public final class RetryHelper {
  public static void retry(BaseView view) {}
}
