/*
 * Shows the details of one points-exchange coupon and runs its exchange flow. On creation the
 * activity asks the presenter to load the goods id it received through routing. It then renders
 * the result in showCouponDetail. A tap on the exchange button goes through three steps: a
 * permission check, a confirmation dialog, and then the exchange request. The presenter reports
 * back through showPermissionResult and showExchangeResult. After a successful exchange an
 * ExchangeGoodsEvent is posted on the event bus, and this screen's own subscription answers it by
 * reloading the detail.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.ExchangeResultEntity;
import com.zenlavex.common.entity.user.IntegralCouponEntity;
import com.zenlavex.common.event.user.ExchangeGoodsEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActExchangeCouponDetailBinding;
import com.zenlavex.user.ui.contract.ExchangeCouponDetailContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券详情
 */
@Route(path = "/User/ExchangeCouponDetail", extras = ARouterExtras.IS_LOGIN)
public class ExchangeCouponDetailActivity extends BaseBindingUiActivity<ExchangeCouponDetailContract.Presenter, ActExchangeCouponDetailBinding> implements ExchangeCouponDetailContract.ExchangeCouponDetailView {
    /**
     * Holds the last non-null detail passed to showCouponDetail and stays null until then. Only
     * showExchangeConfirm reads it, to build its fallback text.
     */
    private IntegralCouponEntity coupon;
    /**
     * ARouter fills this from the route extra named goodsId. As a plain int it stays 0 when
     * nothing is injected. Every presenter call on this screen uses it.
     */
    @Autowired(name = "goodsId")
    int goodsId;

    @Override
    protected ExchangeCouponDetailContract.Presenter createPresenter() {
        return new ExchangeCouponDetailContract.Presenter(this);
    }

    @Override
    public ActExchangeCouponDetailBinding initViewBinding() {
        return ActExchangeCouponDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        // Retrying repeats the initial load for the same id.
        getPresenter().loadCouponDetail(goodsId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return, so return right away when the id is 0 or negative to skip
        // the subscription and the view event below.
        if (goodsId > 0) {
            getPresenter().loadCouponDetail(goodsId);
        } else {
            showToast(getString(R.string.toast_unknown_goods_id));
            finish();
            return;
        }
        // The subscription reacts to any ExchangeGoodsEvent, including the one this screen posts
        // after its own successful exchange, so the status and limits are refreshed.
        subscribeExchangeGoods();
        // The page-view tracking event carries the goods id under the key goods_id.
        Map<String, Object> event_info = new HashMap<>();
        event_info.put("goods_id", goodsId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "integrals_goods", "user::coupon_integrals_exchange", event_info);
    }

    private void subscribeExchangeGoods() {
        //兑换成功后刷新页面
        EventBusHelper.getInstance().toObservable(this, ExchangeGoodsEvent.class)
                .subscribe(this::onExchangeGoodsEvent).isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Only the exchange button is routed to this activity's onClick here, in addition to
        // whatever the base class registers.
        getBinding().tvExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_exchange) {
            // The tracking location is updated before the permission check starts.
            EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "user::coupon_integrals_exchange@immediately_exchange");
            // Starts the chain: the permission result arrives in showPermissionResult, the
            // confirmation leads to exchangeCoupon, and the outcome arrives in showExchangeResult.
            getPresenter().checkExchangePermission(goodsId);
        }
    }

    @Override
    public void showCouponDetail(IntegralCouponEntity detailEntity, boolean hasMore) {
        // A null entity leaves both the screen and the coupon field unchanged.
        if (detailEntity != null) {
            coupon = detailEntity;
            ImageLoaderUtils.loadImage(detailEntity.getImageUrl(), getBinding().ivHeader);
            getBinding().tvTitle.setText(detailEntity.getName());
            // An empty usage rule hides the whole rule row instead of showing an empty label.
            if (!TextUtils.isEmpty(detailEntity.getUsageRule())) { //应用范围
                getBinding().tvRule.setText(detailEntity.getUsageRule());
                getBinding().llyRule.setVisibility(android.view.View.VISIBLE);
            } else {
                getBinding().llyRule.setVisibility(android.view.View.GONE);
            }
            if (!TextUtils.isEmpty(detailEntity.getExpiryDate())) { //有效期
                getBinding().tvValidPeriod.setText(String.format("有效期：%s", detailEntity.getExpiryDate()));
                getBinding().tvValidPeriod.setVisibility(android.view.View.VISIBLE);
            } else {
                getBinding().tvValidPeriod.setVisibility(android.view.View.GONE);
            }
            // For example, integrals of 500 display as "500积分".
            getBinding().tvNeedIntegral.setText(String.format("%d积分", detailEntity.getIntegrals())); //当前兑换所需要的逼格
            //兑换限制
            switch (detailEntity.getLimitType()) {
                case 0: //无限制
                    getBinding().tvExchangeLimit.setVisibility(View.GONE);
                    break;
                case 1: //单次限制
                    getBinding().tvExchangeLimit.setText(String.format("每人可兑换%d次", detailEntity.getLimitCount()));
                    getBinding().tvExchangeLimit.setVisibility(View.VISIBLE);
                    break;
                case 2: //周期限制
                    getBinding().tvExchangeLimit.setText(String.format("%d日内可兑换%d次", detailEntity.getLimitDays(), detailEntity.getLimitCount())); //周期内可兑换
                    getBinding().tvExchangeLimit.setVisibility(View.VISIBLE);
                    break;
            }
            // Only status 1 enables the button. Any other value shows the replenishment text and
            // disables the button, so the exchange chain cannot start.
            if (1 == detailEntity.getExchangeStatus()) { //是否剩余商品
                getBinding().tvExchange.setText(getString(R.string.now_exchange));
                getBinding().tvExchange.setEnabled(true);
            } else {
                getBinding().tvExchange.setText(getString(R.string.replenishment));
                getBinding().tvExchange.setEnabled(false);
            }
            // An empty description skips the WebView load, so a reload keeps any HTML loaded
            // earlier.
            if (!TextUtils.isEmpty(detailEntity.getDescription())) {
                loadDescriptionHtml(detailEntity.getDescription());
            }
            getBinding().tvExchangeNotice.setText(detailEntity.getNotice());
        }
    }

    @Override
    public void showPermissionResult(boolean isAllowed, int code, String message) {
        // When allowed, the presenter's message becomes the confirmation text. When denied, the
        // message is shown with a single close button and no callback.
        if (isAllowed) {
            showExchangeConfirm(message);
        } else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_exchange_fail)
                    , message, null, getString(R.string.dialog_close), null);
        }
    }

    @Override
    public void showExchangeResult(boolean exchangeSucceed, ExchangeResultEntity entity, String message) {
        if (exchangeSucceed) {
            // If the result entity is null, fixed fallback text is used instead of the entity's
            // message.
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_exchange_success)
                    , entity != null ? entity.getMessage() : "优惠券可登录【星火学院APP】或星火学院PC端查看"
                    , getString(R.string.dialog_go_download), getString(R.string.dialog_use_immediately), confirm -> {
                        // The boolean from the dialog decides the action: true opens the result
                        // URL, false opens or installs the companion app.
                        handleExchangeResult(entity, confirm);
                    });
            // This is posted whatever the user picks in the dialog, and it triggers the reload in
            // onExchangeGoodsEvent.
            EventBusHelper.getInstance().post(new ExchangeGoodsEvent(true));
        } else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_exchange_fail)
                    , message, null, getString(R.string.dialog_confirm_to_know), null);
        }
    }

    /**
     * 加载产品介绍
     */
    private void loadDescriptionHtml(String html) {
        // Every "<img" gets an inline max-width so images fit the view. For example, "<img src=a>"
        // becomes "<img style=max-width:100% src=a>".
        html = html.replace("<img", "<img style=max-width:100%");
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        getBinding().webGoodsDes.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * The event's content is ignored; any exchange event causes a reload.
     */
    private void onExchangeGoodsEvent(ExchangeGoodsEvent event) throws Exception {
        getPresenter().loadCouponDetail(goodsId);
    }

    /**
     * 兑换结果处理
     *
     * @param openApp 打开
     */
    private void handleExchangeResult(ExchangeResultEntity result, boolean openApp) {
        if (openApp) {
            if (result != null) {
                // The result URL is passed to the scene jump helper together with the same
                // tracking location that the click recorded.
                ScenesJumpHelper.checkJumpByType(getContext(), "user::coupon_integrals_exchange@immediately_exchange", result.getUrl());
            } else {
                showToast(getString(R.string.toast_unknown_link));
            }
        } else {
            // If the companion app's hard-coded package is installed it is launched. Otherwise a
            // market: URI opens its store page, with FLAG_ACTIVITY_NEW_TASK set on that intent.
            if (AppUtils.isAppInstalled(getContext(), "com.zenlavex.startschool")) {
                AppUtils.runApp(getContext(), "com.zenlavex.startschool");
            } else {
                Uri uri = Uri.parse("market://details?id=com.zenlavex.startschool");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * 显示兑换确认
     */
    private void showExchangeConfirm(String message) {
        String exchangeIntegrals = message;
        // A non-empty presenter message always wins. The local text is used only when the message
        // is empty and a coupon has loaded. For example, integrals of 200 give
        // "兑换成功后，将扣除200积分，确认兑换吗？".
        if (TextUtils.isEmpty(message) && coupon != null) {
            exchangeIntegrals = "兑换成功后，将扣除" + coupon.getIntegrals() + "积分，确认兑换吗？";
        }
        new PmDialog.Builder(getContext()).
                showTipsConfirmDialog(null
                        , exchangeIntegrals, getString(R.string.dialog_not_yet_exchange), getString(R.string.dialog_now_exchange), confirm -> {
                            onExchangeConfirmed(confirm);
                        });
    }

    private void onExchangeConfirmed(boolean confirm) {
        // Declining sends no request.
        if (confirm) {
            getPresenter().exchangeCoupon(goodsId);
        }
    }

}
