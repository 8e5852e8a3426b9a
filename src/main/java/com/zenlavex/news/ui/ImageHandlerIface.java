/*
 * Receives JavaScript calls from NewsDetailActivity's WebView, where it is registered as
 * "imageHandler". Taps on article images open the image viewer, and taps on ad images pass the
 * enclosing link back to the activity.
 */
package com.zenlavex.news.ui;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zenlavex.news.entity.base.BaseBean;
import com.zenlavex.news.utils.LogUtils;

/**
 * <p/>
 * 业务操作 Js回调时 操作类
 *
 */
class ImageHandlerIface extends BaseBean {

    final NewsDetailActivity activity;

    ImageHandlerIface(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void imageClicked(int index, String[] urls) {
        LogUtils.d("ImageHandlerIface", "img positon : " + index);
        LogUtils.d("ImageHandlerIface", "img urls : " + urls);
        // A null array from the page opens nothing.
        if (urls != null)
            ImageViewerActivity.showPage(activity.activity, urls, index);
    }

    @JavascriptInterface
    public void loadUrl(String url) {

        if (!TextUtils.isEmpty(url)) {
            LogUtils.d(activity.className, "js loadurl : " + url);
            activity.openUrl(url);
        }
    }
}
