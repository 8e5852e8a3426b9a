/*
 * Adapts web view load callbacks for an EventDetailFragment: page-finished events go to a static
 * method on the fragment along with the held fragment, while ready-state and body-size strings go
 * to PageLoadDispatcher with this callback as the source.
 */
package com.zenlavex.event.ui.frag;

import android.webkit.WebView;

import com.zenlavex.common.utils.PageLoadDispatcher;
import com.zenlavex.common.utils.WebViewUtils;

final public class EventDetailWebCallback implements WebViewUtils.Builder.WebViewLoadCallBack {
    public final EventDetailFragment fragment;

    public EventDetailWebCallback(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinish(WebView webView, String url) {
        EventDetailFragment.dispatchWebPageFinished(fragment, webView, url);
    }

    @Override
    public void onReadyStateChange(String state) {
        PageLoadDispatcher.dispatchReadyStateChange(this, state);
    }

    @Override
    public void fetchBodySize(String size) {
        PageLoadDispatcher.dispatchFetchBodySize(this, size);
    }
}
