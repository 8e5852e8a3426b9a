/*
 * Shows the details of one points-exchange course and runs its exchange flow. It follows the same
 * path as the coupon screen: a routed goods id, a presenter load, rendering in showCourseDetail, a
 * button tap, a permission check, a confirmation, and finally exchangeCourse. It adds a
 * struck-through original price and a redirect dialog (showExchangeRedirect) that can open a URL
 * in the shared web page. On success an ExchangeGoodsEvent is posted; the screen's own
 * subscription reloads the detail, and the result dialog can open the result URL in-app or fall
 * back to the companion app or its store page.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.ExchangeResultEntity;
import com.zenlavex.common.entity.user.IntegralCourseEntity;
import com.zenlavex.common.event.user.ExchangeGoodsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActExchangeCourseDetailBinding;
import com.zenlavex.user.ui.contract.ExchangeCourseDetailContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程详情
 */
@Route(path = "/User/ExchangeCourseDetail", extras = ARouterExtras.IS_LOGIN)
public class ExchangeCourseDetailActivity extends BaseBindingUiActivity<ExchangeCourseDetailContract.Presenter, ActExchangeCourseDetailBinding> implements ExchangeCourseDetailContract.ExchangeCourseDetailView {
    /**
     * Set from each non-null detail. It is read only to build the fallback confirmation text.
     */
    private IntegralCourseEntity course;
    /**
     * ARouter injects this from the goodsId extra. It stays 0 when no value is supplied.
     */
    @Autowired(name = "goodsId")
    int goodsId;

    @Override
    protected ExchangeCourseDetailContract.Presenter createPresenter() {
        return new ExchangeCourseDetailContract.Presenter(this);
    }

    @Override
    public ActExchangeCourseDetailBinding initViewBinding() {
        return ActExchangeCourseDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        // Retrying reloads the same goods id.
        getPresenter().loadCourseDetail(goodsId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a positive id triggers a load. Any other value shows a toast and calls finish().
        if (goodsId > 0) {
            getPresenter().loadCourseDetail(goodsId);
        } else {
            showToast(getString(R.string.toast_unknown_goods_id));
            finish();
        }
        // Any ExchangeGoodsEvent, including the one this screen posts on success, triggers a
        // reload of the course.
        subscribeExchangeGoods();
        Map<String, Object> event_info = new HashMap<>();
        event_info.put("goods_id", goodsId);
        // The page-view tracking event carries goods_id, using the course tracking scope.
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "integrals_goods", "user::course_integrals_exchange", event_info);
    }

    private void subscribeExchangeGoods() {
        //兑换成功后刷新页面
        EventBusHelper.getInstance().toObservable(this, ExchangeGoodsEvent.class).subscribe( this::onExchangeGoodsEvent).isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_exchange) {
            EventTrackingHelper.newInstance(getApplicationContext()).updatePageLastEventLocation(this, "user::course_integrals_exchange@immediately_exchange");
            // The presenter's answer arrives in showPermissionResult, or in showExchangeRedirect
            // when a redirect is needed.
            getPresenter().checkCoursePermission(goodsId);
        }
    }

    @Override
    public void showCourseDetail(IntegralCourseEntity detailEntity, boolean hasMore) {
        if (detailEntity != null) {
            course = detailEntity;
            ImageLoaderUtils.loadImage(detailEntity.getImageUrl(), getBinding().ivHeader);
            getBinding().tvTitle.setText(detailEntity.getName());
            // For example, integrals of 300 display as "300积分".
            getBinding().tvNeedIntegral.setText(String.format("%d积分", detailEntity.getIntegrals())); //当前兑换所需要的逼格
            // The price is shown only when greater than 0, formatted with %s after "¥". setFlags
            // replaces the paint's flags with strike-through plus anti-alias instead of adding to
            // the existing flags.
            if (detailEntity.getOriginalPrice() > 0) {
                getBinding().tvPrice.setText(String.format("¥%s", detailEntity.getOriginalPrice()));
                getBinding().tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                getBinding().tvPrice.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvPrice.setVisibility(View.GONE);
            }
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
            // Any status other than 1 disables the button, which blocks the exchange chain.
            if (1 == detailEntity.getExchangeStatus()) { //是否剩余商品
                getBinding().tvExchange.setText(getString(R.string.now_exchange));
                getBinding().tvExchange.setEnabled(true);
            } else {
                getBinding().tvExchange.setText(getString(R.string.replenishment));
                getBinding().tvExchange.setEnabled(false);
            }
            // An empty description skips the load, so earlier HTML stays in the WebView.
            if (!TextUtils.isEmpty(detailEntity.getDescription())) {
                loadDescriptionHtml(detailEntity.getDescription());
            }
            getBinding().tvExchangeNotice.setText(detailEntity.getNotice());
        }
    }

    @Override
    public void showPermissionResult(boolean isAllowed, int code, String message) {
        // When denied, the presenter's message is shown with only a close button and no callback.
        if (isAllowed) {
            showExchangeConfirm(message);
        } else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_exchange_fail)
                    , message, null, getString(R.string.dialog_close), null);
        }
    }

    @Override
    public void showExchangeRedirect(int code, String message, String url) {
        // Code 2 labels the confirm button "check course"; every other code uses "go see".
        // Confirming opens the URL in the shared web page route.
        new PmDialog.Builder(getContext()).
                showTipsConfirmDialog(null
                        , message, getString(R.string.dialog_close)
                        , 2 == code ? getString(R.string.dialog_check_course) : getString(R.string.dialog_go_see), confirm -> {
                            openWebPage(url, confirm);
                        });
    }

    @Override
    public void showExchangeResult(boolean exchangeSucceed, ExchangeResultEntity entity, String message) {
        if (exchangeSucceed) {
            // Unlike the coupon screen, the body text here is the message parameter, not the
            // entity's message.
            new PmDialog.Builder(getContext()).
                    showTipsConfirmDialog(getString(R.string.dialog_exchange_success)
                            , message
                            , getString(R.string.dialog_close), getString(R.string.dialog_check_now)
                            , confirm  -> {
                                handleExchangeResult(entity, confirm);
                            });
            // This is posted right after the dialog is shown, regardless of the user's choice, and
            // it reloads this screen.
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
        // Adds an inline max-width to every "<img" tag so images scale to the view width.
        html = html.replace("<img", "<img style=max-width:100%");
        // The HTML is loaded with a null base URL and UTF-8 encoding.
        getBinding().webGoodsDes.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * 跳转
     *
     * @param openBeacon 打开
     */
    private void openWebPage(String url, boolean openBeacon) {
        // Closing the dialog (false) does nothing. An empty URL shows the unknown-link toast
        // instead of navigating.
        if (openBeacon) {
            if (!TextUtils.isEmpty(url)) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url);
            } else {
                showToast(getString(R.string.toast_unknown_link));
            }
        }
    }

    /**
     * 兑换结果处理
     */
    private void handleExchangeResult(ExchangeResultEntity result, boolean openBeacon) {
        if (openBeacon) {
            // A non-null result URL opens in the shared web page route. Without it, an installed
            // companion app is opened through a custom-scheme deep link; otherwise its store page
            // opens through a market: URI.
            if (result != null && result.getUrl() != null) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", result.getUrl());
            } else {
                if (AppUtils.isAppInstalled(getContext(), "com.zenlavex.startschool")) {
                    String url = "sparkacademy://app.sparkacademy.example/open-app?pageURL="
                            + "https://vip.sparkacademy.example/page/index.html?indexType=2";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Uri uri = Uri.parse("market://details?id=com.zenlavex.startschool");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 显示兑换确认
     */
    private void showExchangeConfirm(String message) {
        String exchangeIntegrals = message;
        // The presenter message wins when non-empty. For example, integrals of 300 give
        // "兑换课程将扣除300积分，兑换成功后，可在30天内免费学习课程内容。确认兑换吗？".
        if (TextUtils.isEmpty(message) && course != null) {
            exchangeIntegrals = "兑换课程将扣除" + course.getIntegrals() + "积分，兑换成功后，可在30天内免费学习课程内容。确认兑换吗？";
        }
        new PmDialog.Builder(getContext()).
                showTipsConfirmDialog(null
                        , exchangeIntegrals, getString(R.string.dialog_not_yet_exchange), getString(R.string.dialog_now_exchange), confirm -> {
                            onExchangeConfirmed(confirm);
                        });
    }

    private void onExchangeGoodsEvent(ExchangeGoodsEvent event) throws Exception {
        // The event's content is ignored; any exchange event reloads the course.
        getPresenter().loadCourseDetail(goodsId);
    }

    private void onExchangeConfirmed(boolean confirm) {
        // A false answer sends no exchange request.
        if (confirm) {
            getPresenter().exchangeCourse(goodsId);
        }
    }
}
