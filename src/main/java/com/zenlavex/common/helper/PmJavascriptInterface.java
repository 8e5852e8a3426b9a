/*
 * Exposes three methods to JavaScript in a WebView, each of which logs its input and then hands it
 * on. cancelAccountResult parses JSON and posts the success flag as a CancelAccountEvent. jumpPage
 * passes the URL to ScenesJumpHelper with the source "fromInternalLink". pickDate posts the raw
 * JSON in a ShowDatePickerEvent. The WebView calls these methods on a background thread, not on
 * the UI thread.
 */
package com.zenlavex.common.helper;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.entity.other.CancelAccountResultBean;
import com.zenlavex.common.event.user.CancelAccountEvent;
import com.zenlavex.common.event.user.ShowDatePickerEvent;

// 应用内js接口
public class PmJavascriptInterface {
    public static String alias = "pmJsBridge";
    private Context mContext;

    public PmJavascriptInterface(Context context) {
        this.mContext = context;
    }

    /**
     * 注销账号提交后的反馈
     *
     * @param result
     */
    @JavascriptInterface
    public void cancelAccountResult(String result) {
        LogUtils.logD("ScenesJump checkIntent: InternalLink--pickDate>>" + result);
        CancelAccountResultBean resultBean = JsonUtils.parseToObject(result, CancelAccountResultBean.class);
        // If the result cannot be parsed, resultBean is null and no event is posted.
        if (resultBean != null) {
            EventBusHelper.getInstance()
                    .post(new CancelAccountEvent(resultBean.isSuccess()));
        }
    }

    @JavascriptInterface
    public void jumpPage(String url) {
        LogUtils.logD("ScenesJump checkIntent: InternalLink--jumpPage>>" + url);
        ScenesJumpHelper.checkJumpByType(mContext, "fromInternalLink", url);
    }

    @JavascriptInterface
    public void pickDate(String json) {
        LogUtils.logD("ScenesJump checkIntent: InternalLink--pickDate>>" + json);
        EventBusHelper.getInstance().post(new ShowDatePickerEvent(json));
    }
}
