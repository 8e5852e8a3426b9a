/*
 * A web page for cancelling the account, built on the shared web view activity. It listens for two
 * events: a successful CancelAccountEvent logs the user out and sets cancelSucceeded, and a
 * UserStatusChangedEvent that reports a login reloads the page. Once cancelSucceeded is set, back,
 * close and the system back key all navigate to the main route instead of using the usual web-view
 * handling.
 */
package com.zenlavex.account.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.event.user.CancelAccountEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.utils.PmAppUtils;

/**
 * isAddRightMore 是否需要显示右上角更多功能项
 *
 */
@Route(path = "/Account/CancelAccountWeb", extras = ARouterExtras.IS_LOGIN)
public class CancelAccountWebActivity extends CommonWebViewActivity {

    // 是否需要显示右上角更多功能项
    @Autowired(name = "web_isAddRightMore")
    boolean addRightMore = true;

    /**
     * False until a successful CancelAccountEvent arrives. It is read by checkBack and clickClose.
     */
    private boolean cancelSucceeded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subEvent();

        // When the extra is false, the title's right-side views are removed after the base
        // onCreate has built them.
        if (!addRightMore) {
            getBinding().llyTitleRight.removeAllViews();
        }
    }

    @Override
    public void checkBack() {
        LogUtils.logD("提交注销结果是否成功：--------" + cancelSucceeded);
        if (cancelSucceeded) {
            RouterHelper.getInstance().navigate("/APP/Main");
        } else {
            super.checkBack();
        }
    }

    @Override
    public void clickClose() {
        LogUtils.logD("提交注销结果是否成功：--------" + cancelSucceeded);
        if (cancelSucceeded) {
            RouterHelper.getInstance().navigate("/APP/Main");
        } else {
            super.clickClose();
        }
    }

    @Override
    public void subEvent() {
        // Both subscriptions are tied to this activity through toObservable.
        EventBusHelper.getInstance().toObservable(this, CancelAccountEvent.class).subscribe(this::onCancelAccountEvent).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
    }

    /**
     * 账号注销事件--提交完成
     */
    private void onCancelAccountEvent(CancelAccountEvent event) throws Exception {
        if (event.isSuccess()) {  // 注销成功--回调登出处理
            // Login state is reset before the flag is set, so any back or close after this point
            // leads to the main route.
            PmAppUtils.reSetLoginOut(getApplicationContext());

            cancelSucceeded = true;
        }
    }

    /**
     * 监听登录状态改变事件
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Only an event that reports a login triggers loadUrl; null events and logouts are
        // ignored.
        if (event!= null && event.isLogged()) {
            loadUrl();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through checkBack so it follows the same rule as the toolbar
        // back.
        checkBack();
    }
}
