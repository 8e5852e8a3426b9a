/*
 * Shared WebView setup. The Builder collects options and initView applies the settings and
 * installs the clients. Options other than the load callback must be set before initView to take
 * effect. The default client opens tapped links through ScenesJumpHelper and, when a page
 * finishes, reports the page and its document.readyState to the load callback. getBodySize and
 * getBackPageUrl query the WebView on demand.
 */
package com.zenlavex.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlavex.common.helper.ScenesJumpHelper;

/**
 * WebView 的通用配置
 */
public class WebViewUtils {

    public static class Builder {
        private final Context mContext;
        private final WebView mWebView;
        /**
         * When null, initView installs DefaultWebViewClient.
         */
        private WebViewClient mWebViewClient;
        /**
         * When null, the WebView's current chrome client is left in place.
         */
        private WebChromeClient mWebChromeClient;
        private WebViewLoadCallBack mWebViewLoadCallBack;
        /**
         * 是否使用缓存
         */
        private boolean mCanCache = true;
        /**
         * 点击网页中的链接时是否打开新页面（只在未设置自定义 WebViewClient 时生效）
         */
        private boolean mLinkJumpNewPage = true;

        public Builder(Context context, WebView webView) {
            mContext = context;
            mWebView = webView;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public Builder setCanCache(boolean canCache) {
            mCanCache = canCache;
            return this;
        }

        public Builder setLinkJumpNewPage(boolean linkJumpNewPage) {
            mLinkJumpNewPage = linkJumpNewPage;
            return this;
        }

        /**
         * 可在 initView 之后设置，页面加载完成时读取
         */
        public Builder setWebViewLoadCallBack(WebViewLoadCallBack callBack) {
            mWebViewLoadCallBack = callBack;
            return this;
        }

        /**
         * 应用设置与 WebViewClient / WebChromeClient
         */
        @SuppressLint("SetJavaScriptEnabled")
        public Builder initView() {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // Text zoom is fixed at 100% so the system font-size setting does not rescale pages.
            settings.setTextZoom(100);
            // LOAD_DEFAULT follows the HTTP cache headers, while LOAD_NO_CACHE always fetches from
            // the network.
            settings.setCacheMode(mCanCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);

            // A custom client replaces the default one, so link redirection and the load callbacks
            // then depend on that client.
            mWebView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new DefaultWebViewClient());
            if (mWebChromeClient != null) {
                mWebView.setWebChromeClient(mWebChromeClient);
            }
            return this;
        }

        /**
         * 读取网页内容的高度，结果回调 fetchBodySize
         */
        public void getBodySize() {
            // The script returns the height as a string, so the result arrives asynchronously and
            // JSON-encoded, such as "\"1234\"". It is dropped if no load callback is set by then.
            mWebView.evaluateJavascript("(function(){return document.body.scrollHeight + ''})()", value -> {
                if (mWebViewLoadCallBack != null) {
                    mWebViewLoadCallBack.fetchBodySize(value);
                }
            });
        }

        /**
         * 返回后将显示的页面地址，没有上一页时为 null
         */
        public String getBackPageUrl() {
            WebBackForwardList list = mWebView.copyBackForwardList();
            // This is the index of the previous history entry; on the first page it is -1, which
            // gives null.
            int index = list.getCurrentIndex() - 1;
            return index >= 0 && index < list.getSize() ? list.getItemAtIndex(index).getUrl() : null;
        }

        private class DefaultWebViewClient extends WebViewClient {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops this WebView from loading the link, so it stays on its page
                // while the URL opens elsewhere.
                if (mLinkJumpNewPage) {
                    ScenesJumpHelper.jumpAct(mContext, "", request.getUrl().toString());
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Without a callback, neither the script nor onPageFinish runs.
                if (mWebViewLoadCallBack == null) return;
                // The readyState result comes back asynchronously on the UI thread, so
                // onReadyStateChange arrives after onPageFinish below.
                view.evaluateJavascript("document.readyState", state -> {
                    // The callback is checked again because it may have been cleared before the
                    // script returned.
                    if (mWebViewLoadCallBack != null) {
                        mWebViewLoadCallBack.onReadyStateChange(state);
                    }
                });
                mWebViewLoadCallBack.onPageFinish(view, url);
            }
        }

        /**
         * 页面加载回调，只需实现 onPageFinish
         */
        public interface WebViewLoadCallBack {
            void onPageFinish(WebView webView, String url);

            /**
             * The default implementations only log, via PageLoadDispatcher.
             */
            default void onReadyStateChange(String state) {
                PageLoadDispatcher.dispatchReadyStateChange(this, state);
            }

            default void fetchBodySize(String size) {
                PageLoadDispatcher.dispatchFetchBodySize(this, size);
            }
        }
    }
}
