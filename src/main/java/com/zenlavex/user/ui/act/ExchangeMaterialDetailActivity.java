/*
 * Shows one points-exchange goods item and runs its exchange flow. onCreate checks goodsId and
 * asks the presenter to load the item, and the loaded item comes back through showMaterialDetail,
 * which fills the views and keeps the entity. Tapping the exchange button asks the presenter to
 * check permission, and the answer comes back through showPermissionResult. Success opens a
 * confirm dialog, and confirming routes to "/User/SubmitExchangeInfo" with the same goodsId. An
 * ExchangeGoodsEvent on the event bus and retryLoad both reload the item.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.IntegralMaterialEntity;
import com.zenlavex.common.event.user.ExchangeGoodsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActExchangeMaterialDetailBinding;
import com.zenlavex.user.ui.contract.ExchangeMaterialDetailContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分商品详情界面
 */
@Route(path = "/User/ExchangeMaterialDetail", extras = ARouterExtras.IS_LOGIN)
public class ExchangeMaterialDetailActivity extends BaseBindingUiActivity<ExchangeMaterialDetailContract.Presenter,
        ActExchangeMaterialDetailBinding>
        implements ExchangeMaterialDetailContract.ExchangeMaterialDetailView {

    /**
     * A value of 0 or less makes onCreate close the screen; the same id goes to the presenter, the
     * submit route and tracking.
     */
    @Autowired(name = "goodsId")
    int goodsId;
    /**
     * Null until the first non-null detail arrives; it is read only to build the default confirm
     * message.
     */
    private IntegralMaterialEntity material;

    @Override
    public void showMaterialDetail(IntegralMaterialEntity mate, boolean canExchange) {
        // A null entity leaves every view as it was.
        if (mate != null) {
            this.material = mate;
            ImageLoaderUtils.loadImage(mate.getImageUrl(), getBinding().ivHeader);
            getBinding().tvTitle.setText(mate.getName());
            // For example 200 points shows as "200积分".
            getBinding().tvNeedIntegral.setText(String.format("%d积分", mate.getIntegrals()));
            // Type 0 hides the label, 1 gives a per-person count and 2 gives a count within a
            // number of days; for example limitDays 7 and limitCount 2 give "7日内可兑换2次". Any other
            // type leaves the label as it was.
            switch (mate.getLimitType()) {
                case 0:
                    getBinding().tvExchangeLimit.setVisibility(View.GONE);
                    break;
                case 1:
                    getBinding().tvExchangeLimit.setText(String.format("每人可兑换%d次", mate.getLimitCount()));
                    getBinding().tvExchangeLimit.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    getBinding().tvExchangeLimit.setText(String.format("%d日内可兑换%d次", mate.getLimitDays(), mate.getLimitCount()));
                    getBinding().tvExchangeLimit.setVisibility(View.VISIBLE);
                    break;
            }
            // Only status 1 enables the button; a disabled view delivers no clicks, so
            // checkGoodsPermission cannot run from it.
            if (1 == mate.getExchangeStatus()) {
                getBinding().tvExchange.setText(getString(R.string.now_exchange));
                getBinding().tvExchange.setEnabled(true);
            } else {
                getBinding().tvExchange.setText(getString(R.string.replenishment));
                getBinding().tvExchange.setEnabled(false);
            }
            // An empty description skips the load, so the web view keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(mate.getDescription())) {
                loadDescriptionHtml(mate.getDescription());
            }
            getBinding().tvExchangeNotice.setText(mate.getNotice());
        }
    }

    @Override
    public void showPermissionResult(boolean success, int status, String message) {
        // On success the server message becomes the confirm text, and an empty one is replaced in
        // showExchangeConfirmDialog; on failure a tips dialog with only a close button is shown,
        // with no callback.
        if (success) {
            showExchangeConfirmDialog(message);
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_exchange_fail),
                            message,
                            null,
                            getString(R.string.dialog_close),
                            null);
        }
    }

    /**
     * A declined dialog does nothing, so the user stays on this screen.
     */
    private void onExchangeConfirmed(boolean goExchange) {
        if (goExchange) {
            RouterHelper.getInstance().navigate("/User/SubmitExchangeInfo", "goodsId", goodsId);
        }
    }

    /**
     * The description is loaded as a data string through loadDataWithBaseURL with no base URL.
     */
    private void loadDescriptionHtml(String html) {
        // keep images within the page width
        html = html.replace("<img", "<img style=max-width:100%");
        // After the replace, for example, "<img src=a>" becomes "<img style=max-width:100%
        // src=a>".
        getBinding().webGoodsDes.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void showExchangeConfirmDialog(String message) {
        // For example 200 points gives "兑换成功后，将扣除200积分，确认兑换吗？"; if no item has loaded, the empty
        // message stays.
        if (TextUtils.isEmpty(message) && material != null) {
            message = "兑换成功后，将扣除" + material.getIntegrals() + "积分，确认兑换吗？";
        }
        // The dialog has no title, and its callback flag goes to onExchangeConfirmed.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        message,
                        getString(R.string.dialog_not_yet_exchange),
                        getString(R.string.dialog_now_exchange),
                        (goExchange) -> onExchangeConfirmed(goExchange));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_exchange) {
            // The tap location is recorded before the check, so tracking runs even when the check
            // fails.
            EventTrackingHelper.newInstance(getApplicationContext())
                    .updatePageLastEventLocation(this,
                            "user::real_goods_integrals_exchange@immediately_exchange");
            getPresenter().checkGoodsPermission(goodsId);
        }
    }

    @Override
    protected ExchangeMaterialDetailContract.Presenter createPresenter() {
        return new ExchangeMaterialDetailContract.Presenter(this);
    }

    @Override
    public ActExchangeMaterialDetailBinding initViewBinding() {
        return ActExchangeMaterialDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the field at 0, which lands here; there is no return, so the
        // lines after still run while the screen is finishing.
        if (goodsId > 0) {
            getPresenter().loadMaterialDetail(goodsId);
        } else {
            showToast(getString(R.string.toast_unknown_goods_id));
            finish();
        }
        registerExchangeEvent();

        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this,
                        "view",
                        "integrals_goods", "user::real_goods_integrals_exchange",
                        params);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvExchange.setOnClickListener(this);
    }

    /**
     * The event's contents are ignored; any exchange event reloads this item so its status and
     * limits refresh.
     */
    private void onExchangeGoodsEvent(ExchangeGoodsEvent event) throws Exception {
        getPresenter().loadMaterialDetail(goodsId);
    }

    private void registerExchangeEvent() {
        // doOnNext runs onExchangeGoodsEvent for each event, and the subscribe() with no arguments
        // is what starts delivery.
        EventBusHelper.getInstance()
                .toObservable(this, ExchangeGoodsEvent.class)
                .doOnNext(event -> ExchangeMaterialDetailActivity.this.onExchangeGoodsEvent(event))
                .subscribe();
    }

    @Override
    public void retryLoad() {
        // This reloads the same id that onCreate checked.
        getPresenter().loadMaterialDetail(goodsId);
    }
}
