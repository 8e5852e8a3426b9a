/*
 * Callback that receives a new title string for a page.
 */
package com.zenlavex.common.listener;

/**
 * @Description：Fragment标题修改回调接口
 */
public interface OnPageTitleChangedListener {

    void onTitleChanged(String title);
}
