/*
 * Receives WeChat SDK responses routed to this activity, passes payment outcomes to a statically
 * registered listener, and then closes. onCreate and onNewIntent both hand the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. Only pay-type responses reach the
 * listener, but every response ends with finish. The caller registers the listener before paying
 * and removes it afterwards.
 */
package com.zenlavex.news.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页（微信按 包名.wxapi.WXPayEntryActivity 启动），结果转给当前登记的 PayListener
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static because WeChat, not the paying screen, creates this activity, so the listener cannot
     * be passed in; it stays set until removeListener.
     */
    private static PayListener sPayListener;

    private IWXAPI mApi;

    public static void setListener(PayListener listener) {
        sPayListener = listener;
    }

    public static void removeListener() {
        sPayListener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mApi is created here, and onNewIntent relies on it already being set.
        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 成功，-2 用户取消，其余为失败
     */
    @Override
    public void onResp(BaseResp resp) {
        // Non-pay responses, or responses that arrive while no listener is set, are dropped
        // without a report.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && sPayListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sPayListener.onRewardSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                sPayListener.onRewardCancel();
            } else {
                sPayListener.onRewardError();
            }
        }
        // No content view is set, so the activity closes after every response, whatever its type.
        finish();
    }

    public interface PayListener {
        void onRewardSuccess();

        void onRewardCancel();

        void onRewardError();
    }
}
