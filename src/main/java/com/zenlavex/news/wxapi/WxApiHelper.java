/*
 * Keeps one process-wide IWXAPI registered with the app id and opens customer-service chats,
 * either in WeChat or in an in-app web page. getInstance builds the object lazily with
 * double-checked locking. The constructor uses the application context, so the singleton never
 * holds an Activity. openChatLink picks the route by a substring match, and openCustomerService
 * reads the corp id from the cached global config.
 */
package com.zenlavex.news.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 微信开放平台：拉起微信客服
 */
public class WxApiHelper {
    /**
     * 微信开放平台 AppID（与 RewardAuthorActivity 等处相同的占位值）
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Must be volatile for the double-checked locking, so that other threads never see a partly
     * built object.
     */
    private static volatile WxApiHelper instance;

    private final IWXAPI mApi;

    private WxApiHelper(Context context) {
        mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    /**
     * The context is used only by the first call that builds the instance; later calls ignore it.
     */
    public static WxApiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WxApiHelper.class) {
                if (instance == null) {
                    instance = new WxApiHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 打开企业微信客服会话，url 为客服链接（work.weixin.qq.com/kfid/...），企业ID取自全局配置
     */
    public void openCustomerService(String url) {
        GlobalConfigEntity globalConfig = PmCacheHelper.getInstance().getGlobalConfig();
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        // When the config or its kf part is missing, corpId is null and the request is still sent.
        req.corpId = globalConfig != null && globalConfig.getKfConfig() != null ? globalConfig.getKfConfig().getCorpId() : null;
        req.url = url;
        mApi.sendReq(req);
    }

    /**
     * 打开客服链接：企业微信客服链接拉起微信，其他链接在应用内网页中打开
     */
    public void openChatLink(String link) {
        // link must be non-null. A link with the customer-service kfid path goes to WeChat; any
        // other link opens the "/Common/CommonWeb" route with the URL under "web_url".
        if (link.contains("work.weixin.qq.com/kfid")) {
            openCustomerService(link);
        } else {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", link);
        }
    }
}
