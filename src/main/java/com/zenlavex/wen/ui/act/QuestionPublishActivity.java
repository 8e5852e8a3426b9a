/*
 * Screen for writing a question title and a description with inline images, then publishing it
 * either free or with a paid reward. Edits in both editors feed questionTitle and questionDesc
 * through afterTextChanged; the toolbar button calls submitQuestion or submitRewardQuestion
 * depending on freeSwitch, and the presenter answers through PublishView methods such as
 * showRewardTypes, showRewardSaveResult and the pay-info callbacks. Choosing a reward runs through
 * chained bottom dialogs that share rewardMode, selectedPriceIndex, customPrice and
 * rewardPriceList, and payment then uses payTypeCode to pick WeChat, Alipay or balance. Images
 * come from the camera or a picker behind runtime-permission handlers, go to the presenter for
 * upload, and come back through insertImage as ImageSpans. New-question drafts are written locally
 * in onSaveInstanceState and reloaded in initData.
 */
package com.zenlavex.wen.ui.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NumberFormatUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.question.PublishQuesPayInfoEntity;
import com.zenlavex.common.entity.question.RewardCountEntity;
import com.zenlavex.common.entity.question.RewardTypeListEntity;
import com.zenlavex.common.entity.question.SaveRewardQuesResultEntity;
import com.zenlavex.common.entity.question.SimilarQuesResultEntity;
import com.zenlavex.common.entity.user.IntegralGoodsEntity;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.question.RefreshDataEvent;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.pictureselector.PictureSelectorHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.news.alipay.AliPayHelper;
import com.zenlavex.news.wxapi.WXPayEntryActivity;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActPublishQuestionBinding;
import com.zenlavex.wen.ui.adapter.SimilarQuesRcyAdapter;
import com.zenlavex.wen.ui.contract.QuestionPublishContract;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retry.ApiConstants;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/Wen/QuestionPublish", extras = ARouterExtras.IS_LOGIN)
@RuntimePermissions
public class QuestionPublishActivity extends BaseBindingUiActivity<QuestionPublishContract.Presenter, ActPublishQuestionBinding>
        implements QuestionPublishContract.PublishView, View.OnFocusChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, WXPayEntryActivity.PayListener {

    /**
     * Null or empty marks a new question: initData then reads the local draft, and
     * onSaveInstanceState writes a draft only while this is null. showRewardSaveResult replaces it
     * with the id of the saved reward question.
     */
    @Autowired(name = "questionId")
    String questionId;
    /**
     * Once initialized, afterTextChanged rewrites this from the title editor on every edit, and
     * both submit paths trim it before sending.
     */
    @Autowired(name = "title")
    String questionTitle;
    /**
     * Arrives as HTML when editing an existing question; after the first edit it holds the
     * editor's plain text from toString().
     */
    @Autowired(name = "desc")
    String questionDesc;
    /**
     * When true the incoming description is treated as HTML with images: tags are stripped and
     * spans are built on a worker thread instead of using Html.fromHtml.
     */
    @Autowired(name = "isExistImg")
    boolean isExistImg;
    /**
     * When true, onPublishSuccess posts a question RefreshDataEvent before finishing.
     */
    @Autowired(name = "isRefresh")
    boolean isRefresh;

    /**
     * Toolbar text button created in initData; disabled while a reward submit is being saved and
     * recoloured by afterTextChanged to show whether both fields are filled.
     */
    private TextView rightMenuView;
    /**
     * Reward paid for with points, read from the nested "Bundle" extra. When non-null, the simple
     * plan dialog and publishIntegralRewardQuestion replace the price-list path.
     */
    IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean integralReward;

    /**
     * The description as first loaded; clickBack checks it before the live fields to decide
     * whether leaving needs a confirm dialog and whether the local draft is deleted.
     */
    private String draftContent;    // 构造草稿内容
    /**
     * Set at the end of initData so the setText calls made while loading skip the afterTextChanged
     * logic.
     */
    private boolean initialized;    // 是否初始化完成
    /**
     * Cleared on the first non-empty title edit or when a title is loaded, so the question mark is
     * added at most once per screen.
     */
    private boolean autoAddQuestionMark = true; // 重新设置文本时，是否添加问号

    /**
     * Null until showRewardTypes runs; the price dialog and the switch show a toast and ask the
     * presenter to reload while it is null.
     */
    private RewardTypeListEntity rewardTypes;    // 悬赏金额类型
    /**
     * Rebuilt by refreshRewardPriceList from the current mode's list plus one trailing custom
     * entry; selectedPriceIndex indexes into it.
     */
    private List<RewardTypeListEntity.RewardListBean> rewardPriceList;   // 悬赏金额列表
    /**
     * Set by showRewardSaveResult; the pay dialogs, getPayType and onPublishSuccess2 read it, so
     * they depend on a save having happened first.
     */
    private SaveRewardQuesResultEntity rewardResult;    // 提交悬赏问题成功返回结果
    /**
     * Taken in initData before questionId can be replaced, and sent with AddOrUpdateNewQuesEvent
     * on success.
     */
    private boolean isNewQuestion;    // 进入页面时是否为新问题

    /**
     * Whole yuan, 0 meaning none. Values of 10 or more are shown on the custom tag and prefilled
     * in the custom-amount dialog.
     */
    private int customPrice;    // 自定义金额(元)
    /**
     * Set false when the price dialog opens and true by resetRewardPlan; while false, unchecking
     * freeSwitch opens the change-plan dialog.
     */
    private boolean rewardDialogAllowed;    // 允许开启悬赏方案
    /**
     * When false, checking freeSwitch does not open the price dialog; the change-plan dialog's
     * close button sets it false, its change button true.
     */
    private boolean payPlanEnabled = true;  // 允许修改悬赏方案
    private int rewardMode = 0;        // 悬赏模式：0-未选择 1-最佳提问 2-手气提问
    /**
     * -1 means no amount chosen; the price dialog's confirm and submitRewardQuestion both refuse
     * to go on while it is negative.
     */
    private int selectedPriceIndex = -1;     // 当前选中的悬赏金额类型索引, 默认-1
    /**
     * Type code sent to payReward; showRewardSaveResult resets it to the first offered pay type
     * and the chooser updates it by name.
     */
    private int payTypeCode = 1;   // 当前选中的支付方式类型码

    /**
     * True when a request follows an explicit retry or authorize choice, so the rationale handlers
     * proceed instead of showing their reminder dialog again.
     */
    private boolean permissionRequesting;   // 是否请求权限中

    /**
     * Points at pm_photo.jpg in the external cache; onCameraResult only checks it for null and
     * uploads the file path built the same way.
     */
    private Uri cameraImageUri; // 摄像头输出图片全路径
    /*启动摄像头*/
    ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            this::onCameraResult);

    /**
     * 支付结果回调
     */
    private final AliPayHelper.PayCallback payCallback = new AliPayHelper.PayCallback() {
        @Override
        public void onPayFailed() {
            showIconToastError(getString(R.string.toast_pay_fail));
        }

        @Override
        public void onPayStart() {
        }

        @Override
        public void onPayMessage(String payCode) {
            showToast(payCode);
        }

        @Override
        public void onCancel() {
            showIconToastWarning(getString(R.string.toast_pay_cancel));
        }

        @Override
        public void onSuccess() {
            // Alipay success joins the same finishing path as balance pay and onRewardSuccess.
            onPublishSuccess2();
        }
    };

    /**
     * 扫码支付成功/ 余额支付成功
     */
    private void onPublishSuccess2() {
        // A verify value of 1 means the question awaits review, so only a toast is shown;
        // otherwise a new/updated event is posted and the detail page opened. Both branches finish
        // the screen.
        if (rewardResult.getVerify() == 1) {
            // 需要审核
            showToast(getString(R.string.toast_config_check));
        } else {
            // 发布成功
            EventBusHelper.getInstance().post(new AddOrUpdateNewQuesEvent(isNewQuestion));
            // questionId here is the id taken from the reward save result in showRewardSaveResult.
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", questionId,
                    "isUserQues", true,
                    "isRewardQues", true);
            UMengHelper.onEvent(getContext(), "publishQues_success_payPublish");
        }
        finish();
    }

    @Override
    public void showWechatPayInfo(PublishQuesPayInfoEntity entity) {
        // Without the app installed no pay request is built; only a warning is shown.
        if (AppUtils.isWeChatInstalled(getContext())) {
            launchWeChatPay(entity);
        } else {
            showIconToastWarning(getString(R.string.toast_you_have_not_installed_the_we_chat_app_yet));
        }
    }

    @Override
    public void showAlipayInfo(PublishQuesPayInfoEntity entity) {
        // A null entity does nothing and shows no message.
        if (entity != null) {
            AliPayHelper aliPayHelper = new AliPayHelper(this);
            // The callback is set on the class before pay is called, so it is in place when this
            // payment reports back.
            AliPayHelper.setListener(payCallback);
            aliPayHelper.pay(entity.getPayInfo());
        }
    }

    @Override
    public void showBalancePayResult(PublishQuesPayInfoEntity entity) {
        // Balance payment has no external app step, so its result goes straight to the success
        // path.
        onPublishSuccess2();
    }

    /**
     * 选择悬赏方案
     *
     * @param rewardModeVal 悬赏模式
     */
    private void showSimpleRewardPlanDialog(int rewardModeVal) {
        // Used only when integralReward is set. The amount is the reward's fixed par value, so
        // this dialog chooses just rewardMode; touching outside dismisses it.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .setOnBindViewListener((holder, popupView) -> bindSimpleRewardPlan(rewardModeVal, holder, popupView))
                .addOnClickListener(R.id.itv_packet_des, R.id.cly_best_reward, R.id.cly_random_reward, R.id.tv_confirm, R.id.tv_cancel)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> onSimpleRewardPlanClick(holder, clickView, tipDialogView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_choice_ques_reward_plan2))
                .show();
    }

    private void onSimpleRewardPlanClick(BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        // Tapping a mode card sets rewardMode at once, even before confirm.
        int i = clickView.getId();
        if (i == R.id.itv_packet_des) {
            // 规则说明
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", Configs.LINK.REWARD_EXPLAIN);
        } else if (i == R.id.cly_best_reward) {
            // 最佳悬赏
            this.rewardMode = 1;
            // Rebuild the price list for the new mode, then have the presenter rebind the mode
            // options in the open dialog.
            refreshRewardPriceList();
            getPresenter().bindRewardOptions(holder, rewardMode);
        } else if (i == R.id.cly_random_reward) {
            // 手气悬赏
            this.rewardMode = 2;
            refreshRewardPriceList();
            getPresenter().bindRewardOptions(holder, rewardMode);
        } else if (i == R.id.tv_confirm) {
            // Confirm only needs a mode; there is no amount check because the amount comes from
            // the points reward.
            if (rewardMode == 0) {
                showIconToastWarning(getString(R.string.toast_please_choose_the_reward_mode));
            } else {
                tipDialogView.dismiss();
                UMengHelper.onEvent(getContext(), "publishQues_click_payPlan_confirm");
            }
        } else if (i == R.id.tv_cancel) {
            // Cancel keeps any mode already chosen.
            tipDialogView.dismiss();
        }
    }

    /**
     * 绑定付费回答问题悬赏套餐对话框
     *
     * @param rewardModeVal
     * @param holder
     * @param popupView
     */
    private void bindSimpleRewardPlan(int rewardModeVal, BindViewHolder holder, BasePopupView popupView) {
        getPresenter().bindRewardOptions(holder, rewardModeVal);
        // 悬赏金额
        TextView tvRewardPrice = (TextView) holder.getView(R.id.tv_reward_price);
        // 最少可获得回答数
        TextView tvLeastAnswerCount = (TextView) holder.getView(R.id.tv_least_answer_count);
        // 留言回复数
        int commentsReceivable = integralReward.getCommentsReceivable();
        // Example: a value of 5 shows 最少可获5个回答.
        tvLeastAnswerCount.setText(String.format("最少可获%d个回答", commentsReceivable));

        // Whole numbers drop the decimal part: 20.0 shows as ¥20, while 19.9 stays ¥19.9.
        boolean isIntegerForDouble = NumberFormatUtils.isIntegerForDouble(integralReward.getParValue());
        if (isIntegerForDouble) {
            tvRewardPrice.setText("¥" + (int) integralReward.getParValue());
        } else {
            tvRewardPrice.setText("¥" + integralReward.getParValue());
        }

    }

    /**
     * 刷新悬赏金额对话框
     */
    private void refreshRewardPriceList() {
        // With no types loaded nothing changes. Otherwise the list is cleared in place and
        // refilled for mode 1 or 2; mode 0 leaves it empty.
        if (rewardTypes != null) {
            if (rewardPriceList != null) {
                rewardPriceList.clear();
            } else {
                rewardPriceList = new ArrayList<>();
            }
            if (rewardMode == 1) {
                rewardPriceList.addAll(rewardTypes.getBestList());
            } else if (rewardMode == 2) {
                rewardPriceList.addAll(rewardTypes.getRandomList());
            }
            // A non-empty list gets one entry flagged custom at the end, so with three preset
            // amounts the custom tag is index 3; an empty mode list gets no tags at all.
            if (!ListUtils.isEmpty(rewardPriceList)) {
                RewardTypeListEntity.RewardListBean bean = new RewardTypeListEntity.RewardListBean();
                bean.setCustomReward(true);
                rewardPriceList.add(bean);
            }
        }
    }

    /**
     * 选择问题悬赏方案
     *
     * @param selectedIndex 已选悬赏金额列表的索引
     */
    private void showRewardPlanDialog(int rewardModeVal, int selectedIndex, int customPriceVal) {
        // Without reward types yet, it asks the presenter to load them and shows no dialog.
        if (rewardTypes == null) {
            showToast(getString(R.string.toast_getting_the_allocation_amount_please_try_again_later));
            getPresenter().loadRewardTypes();
        } else {
            // Records that a plan dialog was shown, so a later uncheck of freeSwitch goes to the
            // change-plan dialog until resetRewardPlan runs.
            rewardDialogAllowed = false;
            new PmDialog.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .setOnBindViewListener((holder, popupView) ->
                            bindRewardPlanDialog(rewardModeVal, selectedIndex, customPriceVal, holder, popupView))
                    .addOnClickListener(R.id.itv_packet_des, R.id.cly_best_reward, R.id.cly_random_reward, R.id.tv_confirm, R.id.tv_cancel)
                    .setOnViewClickListener((holder, clickView, tipDialogView) -> onRewardPlanDialogClick(holder, clickView, tipDialogView))
                    .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_choice_ques_reward_plan))
                    .show();
        }
    }

    /**
     * 绑定选择问题悬赏套餐金额对话框
     *
     * @param holder
     * @param popupView
     */
    private void bindRewardPlanDialog(int rewardModeVal, int selectedIndex, int customPriceVal, BindViewHolder holder, BasePopupView popupView) {
        // Mode options, answer-count text and tags are bound from the values captured when the
        // dialog was shown, which lets the custom-amount dialog reopen this one with its new
        // selection.
        getPresenter().bindRewardOptions(holder, rewardModeVal);
        TextView tvLeastAnswerCount = (TextView) holder.getView(R.id.tv_least_answer_count);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_reward_price);
        setupRewardPriceTags(tagFlowLayout, tvLeastAnswerCount, selectedIndex, customPriceVal);
        // Tag clicks keep the customPriceVal captured at bind time.
        tagFlowLayout.setOnTagClickListener((view, position, parent) ->
                onRewardPriceTagClick(popupView, tagFlowLayout, tvLeastAnswerCount, customPriceVal, view, position, parent));
    }

    /**
     * 选择悬赏套餐
     *
     * @param holder
     * @param clickView
     * @param tipDialogView
     */
    private void onRewardPlanDialogClick(BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        // Both views are looked up on every click because the mode branches rebuild the tags in
        // this same dialog.
        TextView tvLeastAnswerCount = (TextView) holder.getView(R.id.tv_least_answer_count);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_reward_price);
        int i = clickView.getId();
        if (i == R.id.itv_packet_des) {
            // 规则说明
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", ApiConstants.ApiHostEnv.API_WEN + "question/rewardExplain.html");
        } else if (i == R.id.cly_best_reward) {
            // 最佳悬赏
            this.rewardMode = 1;
            // Switching mode clears the chosen amount, since indices refer to the other mode's
            // list.
            refreshRewardPriceList();
            getPresenter().bindRewardOptions(holder, rewardMode);
            selectedPriceIndex = -1;
            customPrice = 0;
            setupRewardPriceTags(tagFlowLayout, tvLeastAnswerCount, selectedPriceIndex, customPrice);
        } else if (i == R.id.cly_random_reward) {
            // 手气悬赏
            this.rewardMode = 2;
            refreshRewardPriceList();
            getPresenter().bindRewardOptions(holder, rewardMode);
            selectedPriceIndex = -1;
            customPrice = 0;
            setupRewardPriceTags(tagFlowLayout, tvLeastAnswerCount, selectedPriceIndex, customPrice);
        } else if (i == R.id.tv_confirm) {
            // Confirm needs a mode and an amount. It writes a label such as ¥20 onto freeSwitch
            // and checks it; cancel later looks for that ¥.
            if (rewardMode == 0) {
                showIconToastWarning(getString(R.string.toast_please_choose_the_reward_mode));
            } else if (selectedPriceIndex < 0) {
                showIconToastWarning(getString(R.string.toast_please_choose_the_reward_amount));
            } else {
                // 设置悬赏选项
                String text = "¥" + rewardPriceList.get(selectedPriceIndex).getReward();
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setText(text, getString(R.string.free));
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(true);
                tipDialogView.dismiss();
                UMengHelper.onEvent(getContext(), "publishQues_click_payPlan_confirm");
            }
        } else if (i == R.id.tv_cancel) {
            // Cancel resets the whole plan unless the switch already carries a ¥ label, that is
            // unless an earlier confirm set one.
            if (TextUtils.isEmpty(((ActPublishQuestionBinding) getBinding()).freeSwitch.getTextOn())
                    || !((ActPublishQuestionBinding) getBinding()).freeSwitch.getTextOn().toString().contains("¥")) {
                resetRewardPlan();
            }
            tipDialogView.dismiss();
        }
    }

    /**
     * 重置付费悬赏方案
     */
    private void resetRewardPlan() {
        // Returns all reward state to no plan. rewardDialogAllowed is set true before
        // setChecked(false), so the resulting onCheckedChanged call does not open the change-plan
        // dialog.
        rewardMode = 0;
        selectedPriceIndex = -1;
        customPrice = 0;
        rewardDialogAllowed = true;
        payPlanEnabled = true;
        ((ActPublishQuestionBinding) getBinding()).freeSwitch.setText("-", getString(R.string.free));
        ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(false);
        ((ActPublishQuestionBinding) getBinding()).freeSwitch.setEnabled(true);
        // The list is cleared in place rather than dropped, so later calls refill the same object.
        if (rewardPriceList != null) {
            rewardPriceList.clear();
        }
    }

    /**
     * 选择悬赏金额
     *
     * @param tipDialogView
     * @param tagFlowLayout 流式布局
     * @param view
     * @param position      选中悬赏文字按钮的索引
     * @param parent
     * @return
     */
    private boolean onRewardPriceTagClick(BasePopupView tipDialogView, TagFlowLayout tagFlowLayout, TextView textView, int customPrice, View view, int position, FlowLayout parent) {
        // Tapping the custom entry closes this dialog and opens the amount input, which reopens
        // this dialog afterwards. Any other tag becomes the selection and the tags are rebuilt to
        // show it.
        if (rewardPriceList.size() > position && rewardPriceList.get(position).isCustomReward()) {
            // 自定义金额
            showCustomPriceDialog(position);
            tipDialogView.dismiss();
        } else {
            this.selectedPriceIndex = position;
            setupRewardPriceTags(tagFlowLayout, textView, position, customPrice);
        }
        // Returning true reports the click as handled to the flow layout.
        return true;
    }

    /**
     * 自定义悬赏金额
     *
     * @param position
     */
    private void showCustomPriceDialog(int position) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> bindCustomPriceDialog(holder, popupView))
                .addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> onCustomPriceDialogClick(position, holder, clickView, tipDialogView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_ques_set_custom_price))
                .show();
    }

    /**
     * 绑定自定义悬赏金额对话框
     *
     * @param holder
     * @param popupView
     */
    private void bindCustomPriceDialog(BindViewHolder holder, BasePopupView popupView) {
        AccountInputLayout miCustomPrice = (AccountInputLayout) holder.getView(R.id.input_custom_price);
        // Input is limited to six characters.
        miCustomPrice.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Only an earlier custom amount of at least 10 is prefilled, with the cursor placed at its
        // end.
        if (customPrice >= 10) {
            miCustomPrice.getEditText().setText(String.valueOf(customPrice));
            miCustomPrice.getEditText().setSelection(String.valueOf(customPrice).length());
        }
    }

    /**
     * 取消/确定自定义悬赏金额
     *
     * @param position
     * @param holder
     * @param clickView
     * @param tipDialogView
     */
    private void onCustomPriceDialogClick(int position, BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        int i = clickView.getId();

        if (i == R.id.tv_confirm) {
            AccountInputLayout miCustomPrice = (AccountInputLayout) holder.getView(R.id.input_custom_price);
            String strVal = StringUtils.getInputStr(miCustomPrice.getEditText().getText().toString());
            // Bounds fall back to 10 and 999 when types are not loaded. With those, 5 is rejected
            // as too low, 1000 as too high, and 50 is accepted.
            int minReward = rewardTypes != null ? rewardTypes.getMinReward() : 10;
            int maxReward = rewardTypes != null ? rewardTypes.getMaxReward() : 999;
            if (TextUtils.isEmpty(strVal)) {
                showToast(getString(R.string.toast_please_enter_a_custom_amount_amount));
            } else if (Integer.parseInt(strVal) < minReward) {
                showToast("自定义金额不得少于" + minReward + "元");
            } else if (Integer.parseInt(strVal) > maxReward) {
                showToast("自定义金额不得大于" + maxReward + "元");
            } else {
                // A valid amount becomes the custom entry's selection; the reopened price dialog
                // then writes it into that entry's reward through setupRewardPriceTags.
                customPrice = Integer.parseInt(strVal);
                selectedPriceIndex = position;
                showRewardPlanDialog(rewardMode, selectedPriceIndex, customPrice);
                tipDialogView.dismiss();
            }
        } else if (i == R.id.tv_cancel) {
            // Cancel reopens the price dialog with the earlier selection unchanged.
            showRewardPlanDialog(rewardMode, selectedPriceIndex, customPrice);
            tipDialogView.dismiss();
        }
    }

    /**
     * Builds a new adapter over rewardPriceList on each call and installs it on the layout. Preset
     * entries show their reward; the custom entry shows its amount and tag only when
     * customPriceVal is at least 10 and it is the last entry, otherwise the word custom.
     */
    @NonNull
    private TagAdapter setupRewardPriceTags(TagFlowLayout tagFlowLayout, TextView tvLeastAnswerCount, int selectedIndex, int customPriceVal) {
        TagAdapter<RewardTypeListEntity.RewardListBean> tagAdapter =
                new TagAdapter<RewardTypeListEntity.RewardListBean>(rewardPriceList) {
                    @Override
                    public View getView(FlowLayout parent, int position, RewardTypeListEntity.RewardListBean item) {
                        View view = getLayoutInflater().inflate(R.layout.item_ques_reward_price, tagFlowLayout, false);
                        TextView rewardPriceView = (TextView) view.findViewById(R.id.tv_price);
                        TextView rewardPriceView2 = (TextView) view.findViewById(R.id.tv_custom_tag);
                        // 选择状态
                        rewardPriceView.setSelected(selectedIndex == position);
                        // 悬赏金额
                        if (rewardPriceList.get(position).isCustomReward()) {
                            // 自定义金额
                            if (customPriceVal >= 10 && position == rewardPriceList.size() - 1) {
                                // A custom amount has no answer count of its own, so when it is
                                // the selected entry the presenter is asked for one;
                                // showRewardCount stores it.
                                if (selectedIndex == position) {
                                    getPresenter().loadRewardCount(tvLeastAnswerCount, selectedIndex, rewardMode, customPriceVal);
                                }
                                rewardPriceView.setText(String.format("¥%d", customPriceVal));
                                // Storing the amount on the entry lets confirm and
                                // submitRewardQuestion read it through getReward like a preset.
                                rewardPriceList.get(position).setReward(customPriceVal);
                                rewardPriceView2.setVisibility(View.VISIBLE);
                            } else {
                                rewardPriceView.setText(getString(R.string.custom));
                                rewardPriceView2.setVisibility(View.GONE);
                            }
                        } else {
                            rewardPriceView.setText("¥" + rewardPriceList.get(position).getReward());
                            rewardPriceView2.setVisibility(View.GONE);
                        }
                        return view;
                    }
                };
        // No selection hides the answer-count text; otherwise it is filled from the selected
        // entry's count using the tips format.
        if (selectedIndex < 0) {
            tvLeastAnswerCount.setVisibility(View.INVISIBLE);
        } else {
            // An index past the end of the list marks tag 0 as selected instead.
            tagAdapter.setSelectedList(selectedIndex < rewardPriceList.size() ? selectedIndex : 0);
            if (rewardPriceList.get(selectedIndex) != null) {
                tvLeastAnswerCount.setText(String.format(getResources().getString(R.string.publish_reward_ques_least_answer_count_tips), rewardPriceList.get(selectedIndex).getCount()));
                tvLeastAnswerCount.setVisibility(View.VISIBLE);
            } else {
                tvLeastAnswerCount.setVisibility(View.INVISIBLE);
            }
        }
        tagFlowLayout.setAdapter(tagAdapter);
        return tagAdapter;
    }

    private void showPayTypeDialog() {
        // The list is captured once for the click handler; the bind step reads rewardResult
        // directly.
        List<SaveRewardQuesResultEntity.PayTypesBean> list = rewardResult.getPayTypes();
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> bindRewardPayInfo(holder, popupView))
                .addOnClickListener(R.id.tv_cancel, R.id.lly_pay_type, R.id.tv_confirm_pay)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> onRewardPayInfoClick(list, holder, clickView, tipDialogView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_reward_pay_info_confirm))
                .show();
    }

    /**
     * Fills the confirm summary from the save result. The pay-type row shows the entry whose code
     * equals payTypeCode.
     */
    private void bindRewardPayInfo(BindViewHolder holder, BasePopupView popupView) {
        TextView tvRewardType = (TextView) holder.getView(R.id.tv_reward_type);
        TextView tvPayValue = (TextView) holder.getView(R.id.tv_pay_value);
        IconTextView itvPayTag = (IconTextView) holder.getView(R.id.itv_pay_tag);
        TextView tvPayType = (TextView) holder.getView(R.id.tv_pay_type);
        SaveRewardQuesResultEntity.RewardInfoBean rewardInfo = rewardResult.getRewardInfo();
        if (rewardInfo != null) {
            // Question type 2 shows the random red-packet label; any other value shows the best
            // one.
            tvRewardType.setText(rewardInfo.getQuestionType() == 2 ? getString(R.string.dialog_random_reward_red_packet)
                    : getString(R.string.dialog_best_reward_red_packet));
            // The reward is zero-padded to two digits, so 5 shows ¥05 and 120 shows ¥120.
            tvPayValue.setText(String.format("¥%s", String.format(Locale.getDefault(), "%02d", rewardInfo.getReward())));
        }
        // Names match in two spellings each; an unknown name shows the alipay icon and sets
        // payTypeCode to 0.
        for (int i = 0; i < rewardResult.getPayTypes().size(); i++) {
            if (payTypeCode == rewardResult.getPayTypes().get(i).getTypeCode()) {
                switch (rewardResult.getPayTypes().get(i).getName()) {
                    case "alipay":
                    case "aliPay":
                        itvPayTag.setText(getString(R.string.ic_pay_alipay));
                        itvPayTag.setTextColor(ContextCompat.getColor(getContext(), R.color.azure_ultrastrong));
                        tvPayType.setText(rewardResult.getPayTypes().get(i).getShowName());
                        break;
                    case "wechatpay":
                    case "wechatPay":
                        itvPayTag.setText(getString(R.string.ic_pay_wechat_payment));
                        itvPayTag.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                        tvPayType.setText(rewardResult.getPayTypes().get(i).getShowName());
                        break;
                    case "balancePay":
                    case "balancepay":
                        itvPayTag.setText(getString(R.string.ic_pay_balance_payment));
                        itvPayTag.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
                        tvPayType.setText(rewardResult.getPayTypes().get(i).getShowName());
                        break;
                    default:
                        itvPayTag.setText(getString(R.string.ic_pay_alipay));
                        itvPayTag.setTextColor(ContextCompat.getColor(getContext(), R.color.azure_ultrastrong));
                        tvPayType.setText(rewardResult.getPayTypes().get(i).getShowName());
                        payTypeCode = 0;
                        break;
                }
                // Stops at the first entry whose code matches.
                break;
            }
        }
    }

    /**
     * 悬赏支付方式确认
     *
     * @param list
     * @param holder
     * @param clickView
     * @param tipDialogView
     */
    private void onRewardPayInfoClick(List list, BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        int i = clickView.getId();
        if (i == R.id.tv_cancel) {
            tipDialogView.dismiss();
        } else if (i == R.id.lly_pay_type) {
            // Opens the chooser and closes this dialog; the chooser's back button builds this
            // dialog again with the new payTypeCode.
            if (!ListUtils.isEmpty(list)) {
                showPayTypeChoiceDialog(payTypeCode, list);
            }
            tipDialogView.dismiss();
        } else if (i == R.id.tv_confirm_pay) {
            // Payment needs the order number from the save result; without reward info only a
            // warning is shown. The dialog closes in both cases.
            if (rewardResult.getRewardInfo() != null) {
                getPresenter().payReward(rewardResult.getRewardInfo().getOrderNo(), payTypeCode);
            } else {
                showIconToastWarning(getString(R.string.toast_payment_info_not_available_please_reconfirm_the_save));
            }
            tipDialogView.dismiss();
        }
    }

    /**
     * 调起微信支付
     *
     * @param data
     */
    private void launchWeChatPay(PublishQuesPayInfoEntity data) {
        // Copies the server-provided fields into a PayReq; the app id from the same response is
        // registered before the request is sent.
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        req.appId = data.getAppId();
        req.nonceStr = data.getNoncestr();
        req.packageValue = data.getPACKAGE();
        req.prepayId = data.getPrepayid();
        req.partnerId = data.getPartnerid();
        req.sign = data.getSign();
        // The timestamp is sent as its decimal string.
        req.timeStamp = String.valueOf(data.getTimestamp());

        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * The payTypeCode argument is only used for the first bind; click handling re-reads the field.
     */
    private void showPayTypeChoiceDialog(int payTypeCode, List<SaveRewardQuesResultEntity.PayTypesBean> list) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener((holder, popupView) -> onPayTypeDialogBind(payTypeCode, list, holder, popupView))
                .addOnClickListener(R.id.lly_ali_pay, R.id.lly_we_chat_pay, R.id.lly_balance_pay, R.id.tv_back_pay)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> onPayTypeChoiceClick(list, holder, clickView, tipDialogView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_choice_ques_reward_pay_type))
                .show();
    }

    private void onPayTypeDialogBind(int payTypeCode, List list, BindViewHolder holder, BasePopupView popupView) {
        updatePayTypeViews(holder, payTypeCode, list);
    }

    /**
     * 选中支付方式
     *
     * @param holder
     * @param clickView
     * @param tipDialogView
     */
    private void onPayTypeChoiceClick(List list, BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        // Each option sets payTypeCode by name and redraws the marks in the open dialog; only the
        // back button closes it and returns to the confirm dialog.
        int i = clickView.getId();
        if (i == R.id.lly_ali_pay) {
            selectPayTypeByName(list, "alipay");
            updatePayTypeViews(holder, payTypeCode, list);
        } else if (i == R.id.lly_we_chat_pay) {
            selectPayTypeByName(list, "wechatpay");
            updatePayTypeViews(holder, payTypeCode, list);
        } else if (i == R.id.lly_balance_pay) {
            selectPayTypeByName(list, "balancepay");
            updatePayTypeViews(holder, payTypeCode, list);
        } else if (i == R.id.tv_back_pay) {
            showPayTypeDialog();
            tipDialogView.dismiss();
        }
    }

    /**
     * All three rows start hidden and each list entry shows its own row. State 1 enables the row
     * and shows the selected mark if its code equals payTypeCode; any other state disables and
     * greys it. Names outside the six listed spellings are ignored.
     */
    private void updatePayTypeViews(BindViewHolder holder, int payTypeCode, List<SaveRewardQuesResultEntity.PayTypesBean> list) {
        if (holder != null) {
            LinearLayout lly_ali_pay = (LinearLayout) holder.getView(R.id.lly_ali_pay);
            IconTextView itv_ali_pay_tag = (IconTextView) holder.getView(R.id.itv_ali_pay_tag);
            TextView tv_ali_pay_name = (TextView) holder.getView(R.id.tv_ali_pay_name);
            IconTextView itv_ali_pay = (IconTextView) holder.getView(R.id.itv_ali_pay);

            LinearLayout lly_we_chat_pay = (LinearLayout) holder.getView(R.id.lly_we_chat_pay);
            IconTextView itv_we_chat_tag = (IconTextView) holder.getView(R.id.itv_we_chat_tag);
            TextView tv_we_chat_pay_name = (TextView) holder.getView(R.id.tv_we_chat_pay_name);
            IconTextView itv_we_chat_pay = (IconTextView) holder.getView(R.id.itv_we_chat_pay);

            LinearLayout lly_balance_pay = (LinearLayout) holder.getView(R.id.lly_balance_pay);
            IconTextView itv_balance_pay = (IconTextView) holder.getView(R.id.itv_balance_pay);
            IconTextView itv_balance_tag = (IconTextView) holder.getView(R.id.itv_balance_tag);
            TextView tv_balance = (TextView) holder.getView(R.id.tv_balance);
            TextView tvBalanceLowTips = (TextView) holder.getView(R.id.tv_balance_low_tips);
            boolean payTypeSelected = false;

            lly_ali_pay.setVisibility(View.GONE);
            lly_we_chat_pay.setVisibility(View.GONE);
            lly_balance_pay.setVisibility(View.GONE);

            for (int i = 0; i < list.size(); i++) {
                // Recomputed for each entry, so every row's mark reflects only its own code.
                payTypeSelected = payTypeCode == list.get(i).getTypeCode();
                switch (list.get(i).getName()) {
                    case "alipay":
                    case "aliPay":
                        tv_ali_pay_name.setText(list.get(i).getShowName());
                        lly_ali_pay.setVisibility(View.VISIBLE);
                        lly_ali_pay.setEnabled(list.get(i).getState() == 1);
                        if (list.get(i).getState() == 1) {
                            itv_ali_pay.setText(payTypeSelected ? getString(R.string.ic_common_editor_select) : getString(R.string.ic_common_editor_unselect));
                            itv_ali_pay.setTextColor(payTypeSelected ? ContextCompat.getColor(getContext(), R.color.skyblue_strong) : ContextCompat.getColor(getContext(), R.color.border_medium));
                        } else {
                            lly_ali_pay.setEnabled(false);
                            itv_ali_pay.setText(getString(R.string.ic_common_editor_unselect));
                            itv_ali_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
                            itv_ali_pay_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_weak));
                            tv_ali_pay_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                        }
                        break;
                    case "wechatPay":
                    case "wechatpay":
                        tv_we_chat_pay_name.setText(list.get(i).getShowName());
                        lly_we_chat_pay.setVisibility(View.VISIBLE);
                        lly_we_chat_pay.setEnabled(list.get(i).getState() == 1);
                        if (list.get(i).getState() == 1) {
                            lly_we_chat_pay.setEnabled(true);
                            itv_we_chat_pay.setText(payTypeSelected ? getString(R.string.ic_common_editor_select) : getString(R.string.ic_common_editor_unselect));
                            itv_we_chat_pay.setTextColor(payTypeSelected ? ContextCompat.getColor(getContext(), R.color.skyblue_strong) : ContextCompat.getColor(getContext(), R.color.border_medium));
                        } else {
                            lly_we_chat_pay.setEnabled(false);
                            itv_we_chat_pay.setText(getString(R.string.ic_common_editor_unselect));
                            itv_we_chat_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
                            itv_we_chat_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_weak));
                            tv_we_chat_pay_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                        }
                        break;
                    case "balancePay":
                    case "balancepay":
                        tv_balance.setText(list.get(i).getShowName());
                        lly_balance_pay.setVisibility(View.VISIBLE);
                        lly_balance_pay.setEnabled(list.get(i).getState() == 1);
                        // The balance mark is set before the state check; the disabled branch then
                        // overwrites it with the unselected mark and shows the low-balance tip.
                        itv_balance_pay.setText(payTypeSelected ? getString(R.string.ic_common_editor_select) : getString(R.string.ic_common_editor_unselect));
                        itv_balance_pay.setTextColor(payTypeSelected ? ContextCompat.getColor(getContext(), R.color.skyblue_strong) : ContextCompat.getColor(getContext(), R.color.border_medium));
                        if (list.get(i).getState() == 1) {
                            lly_balance_pay.setEnabled(true);
                            itv_balance_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
                            tvBalanceLowTips.setVisibility(View.INVISIBLE);
                        } else {
                            lly_balance_pay.setEnabled(false);
                            itv_balance_pay.setText(getString(R.string.ic_common_editor_unselect));
                            itv_balance_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
                            itv_balance_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_weak));
                            tv_balance.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                            tvBalanceLowTips.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                            tvBalanceLowTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 选中支付方式
     *
     * @param payTypeName
     */
    private void selectPayTypeByName(List<SaveRewardQuesResultEntity.PayTypesBean> list, String payTypeName) {
        // Only a name match, in either spelling, updates payTypeCode; with no match the previous
        // code is kept.
        for (int i = 0; i < list.size(); i++) {
            if (payTypeName.equalsIgnoreCase(list.get(i).getName())) {
                payTypeCode = list.get(i).getTypeCode();   // 记录选中的支付方式
                break;
            }
        }

    }

    /**
     * 修改悬赏方案、取消悬赏、关闭对话框的选择对话框
     */
    private void showChangePlanDialog() {
        // Shown when the switch is unchecked after a plan dialog; freeSwitch stays disabled until
        // one of the three buttons re-enables it or resets the plan.
        new PmDialog.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .addOnClickListener(R.id.btn_change_plan, R.id.btn_cancel_plan, R.id.btn_close)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> onChangePlanClick(holder, clickView, tipDialogView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_change_ques_reward_plan))
                .show();
    }

    /**
     * 修改/取消/关闭悬赏方案
     *
     * @param holder
     * @param clickView
     * @param tipDialogView
     */
    private void onChangePlanClick(BindViewHolder holder, View clickView, BasePopupView tipDialogView) {
        int i = clickView.getId();
        // Change keeps the plan and rechecks the switch; because payPlanEnabled is set true first,
        // that check runs onCheckedChanged and reopens the price dialog.
        if (i == R.id.btn_change_plan) {
            payPlanEnabled = true;
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(true);
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setEnabled(true);
            tipDialogView.dismiss();
        } else if (i == R.id.btn_cancel_plan) {
            // Cancel clears the plan and leaves the switch off.
            resetRewardPlan();
            tipDialogView.dismiss();
        } else if (i == R.id.btn_close) {
            // Close sets payPlanEnabled false before rechecking, so the switch comes back on
            // without opening the price dialog.
            payPlanEnabled = false;
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(true);
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setEnabled(true);
            tipDialogView.dismiss();
        }
    }

    /**
     * 设置选中悬赏金额的最少回答数文案
     *
     * @param selectPosition
     */
    @Override
    public void showRewardCount(RewardCountEntity entity, TextView textView, int selectPosition) {
        // Stores the fetched count on the entry so later rebuilds of the tags show it without
        // another request.
        rewardPriceList.get(selectPosition).setCount(entity.getCount());
        if (rewardPriceList.get(selectPosition) != null) {
            textView.setText(String.format(getResources().getString(R.string.publish_reward_ques_least_answer_count_tips),
                    rewardPriceList.get(selectPosition).getCount()));
        }
    }

    @Override
    protected QuestionPublishContract.Presenter createPresenter() {
        return new QuestionPublishContract.Presenter(this);
    }

    @Override
    public ActPublishQuestionBinding initViewBinding() {
        return ActPublishQuestionBinding.inflate(getLayoutInflater());
    }

    /**
     * 按钮点击监听
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().addPhoto.setOnClickListener(this);
        getBinding().publishTips.setOnClickListener(this);
        getBinding().publishTipsIcon.setOnClickListener(this);
        getBinding().closeMatchingQues.setOnClickListener(this);
        // Focus on the description triggers the similar-question search in onFocusChange.
        getBinding().questionTitle.setOnFocusChangeListener(this);
        getBinding().questionDesc.setOnFocusChangeListener(this);
        // Both editors share afterTextChanged, which tells them apart by the Editable passed in.
        getBinding().questionTitle.addTextChangedListener(this);
        getBinding().questionDesc.addTextChangedListener(this);
        ((ActPublishQuestionBinding) getBinding()).freeSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * 点击监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Images can only be added while the description has focus, since they are inserted at its
        // cursor.
        if (i == R.id.itv_add_photo) {
            // 图片
            if (getBinding().questionDesc.isFocused()) {
                // 选择图片来源（摄像机、相册）
                showImageSourceDialog();
                UMengHelper.onEvent(getContext(), "publishQues_click_addPicture");
            } else {
                showIconToastWarning(getString(R.string.toast_fill_in_the_description_before_inserting_the_picture));
            }
        } else if (i == R.id.tv_publish_tips || i == R.id.itv_publish_tips) {
            // 查看发表提问规则
            DensityUtils.hideSoftInputMethod(this, v);
            showPublishTipsDialog();
        } else if (i == R.id.tv_close_matching_ques) {
            // 关闭相似问题推荐
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Resize mode is restored when the list is hidden, undoing the pan mode set when it
            // was shown.
            getBinding().matchingQuesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选择图片来源（摄像机、相册）
     */
    private void showImageSourceDialog() {
        List<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.dialog_camera));
        menuList.add(getString(R.string.dialog_select_from_the_album));
        // Menu order fixes the positions used in onImageSourceSelected: 0 camera, 1 album.
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(menuList, (text, position) -> onImageSourceSelected(text, position));
    }

    /**用户选择图片来源*/
    private void onImageSourceSelected(String text, int position) {
        switch (position) {
            case 0:
                // Cleared so the rationale handler shows its reminder dialog before any system
                // prompt.
                permissionRequesting = false;
                // 判断是否拥有使用摄像头权限
                if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    // A null request makes requestCameraPermission show its dialog; accepting it
                    // starts the generated permission check.
                    requestCameraPermission(null);
                } else {
                    launchCamera();
                }
                break;
            case 1:
                permissionRequesting = false;
                checkImagePermission();
                break;
        }
    }

    /**
     * 权限判断
     */
    private void checkImagePermission() {
        // Above S_V2 (API 33 and up) READ_MEDIA_IMAGES is requested; on older releases that
        // permission does not exist, so READ_EXTERNAL_STORAGE decides instead.
        permissionRequesting = false;
        if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                requestReadMediaPermission(null);
            } else {
                if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestReadSdCardPermission(null);
                } else {
                    openImagePicker();
                }
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * 删除光标前未输入完整的图片标签
     *
     * @param content 输入内容
     */
    private void removeIncompleteImgTag(String content) {
        // Works only with the cursor past the start and an <img in the text. It finds the last '<'
        // and, if the text from there to the cursor still contains <img, deletes that range and
        // checks the rest again. Example: "ab<img sr" with the cursor at 9 deletes positions 2 to
        // 9, leaving "ab".
        int selectionStart = getBinding().questionDesc.getSelectionStart();
        if (selectionStart > 0) {
            LogUtils.logD("校验输入内容：" + content + "---光标位置：" + selectionStart);
            if (content.contains("<img")) {
                if (content.contains("&nbsp;")) {
                    // When &nbsp; is present the end of the checked range is moved 10 characters
                    // past the cursor.
                    selectionStart += 10;
                }
                int lastIndexOf = content.lastIndexOf("<");
                if (lastIndexOf >= 0 && selectionStart > lastIndexOf) {
                    String part = content.substring(lastIndexOf, selectionStart);
                    LogUtils.logD("校验输入部分区间内容：" + part);
                    if (part.contains("<img")) {
                        getBinding().questionDesc.getText().delete(lastIndexOf, selectionStart);
                        getBinding().questionDesc.invalidate();
                        String rest = getBinding().questionDesc.getText().toString();
                        if (rest.contains("<img") && rest.lastIndexOf("<") >= 0) {
                            // Repeats until no incomplete tag remains before the last '<'.
                            removeIncompleteImgTag(rest);
                        }
                    }
                }
            }
        }
    }

    private void launchCamera() {
        // 判断Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(FileUtils.getExternalCachePath(this), "pm_photo.jpg"));
        } else {
            cameraImageUri = Uri.fromFile(new File(FileUtils.getExternalCachePath(this), "pm_photo.jpg"));
        }
        // The result arrives in onCameraResult through takePictureLauncher.
        takePictureLauncher.launch(cameraImageUri);
    }

    /**
     * 打开选图工具
     */
    private void openImagePicker() {
        // Picked items are handled on the UI thread; their real paths go to the presenter for
        // upload, and an empty result shows a toast.
        PictureSelectorHelper.newInstance(getApplicationContext())
                .showPictureSelector(this, null, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        runOnUiThread(() -> uploadSelectedImages(result));
                    }

                    @Override
                    public void onCancel() {
                    }

                    private void uploadSelectedImages(ArrayList<LocalMedia> result) {
                        if (result.size() > 0) {
                            LogUtils.logD("选择图片：" + JsonUtils.parseToJson(result));
                            // 上传照片获取url
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                list.add(result.get(i).getRealPath());
                            }
                            getPresenter().uploadImages(list);
                        } else {
                            showToast("未选择图片");
                        }
                    }
                });
    }

    /**
     * The generated permission check calls these once the permission is held.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void getCamera(){
        launchCamera();
    }
    @RequiresApi(api = 33)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void getReadMedia(){
        openImagePicker();
    }
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void getReadSdCard() {
        openImagePicker();
    }

    /**
     * Called directly with a null request from checkImagePermission and by the generated code with
     * a real one. With permissionRequesting set, a real request proceeds and a null one starts the
     * check; otherwise the reminder dialog decides through handleReadMediaPermission.
     */
    @RequiresApi(api = 33)
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void requestReadMediaPermission(PermissionRequest request) {
        if (permissionRequesting) {
            if (request != null) {
                request.proceed();
            } else {
                // 允许请求，发起请求（忽略自动重试请求）
                QuestionPublishPermissions.getReadMediaWithPermissionCheck(this);
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_media_permission_need_album_please_open), getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                            isAllow -> handleReadMediaPermission(request, isAllow));
        }
    }

    /**
     * Denied once: offer a retry, which sets permissionRequesting so the next rationale call goes
     * straight through.
     */
    @RequiresApi(api = 33)
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void showReadMediaRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize), getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        isOk -> onReadMediaPermissionRetry(isOk));
    }

    private void onReadMediaPermissionRetry(boolean isRetry) {
        if (isRetry) {
            permissionRequesting = true;
            QuestionPublishPermissions.getReadMediaWithPermissionCheck(this);
        }
    }

    /**
     * With permissionRequesting set only a real request proceeds; a null request takes no action.
     * Otherwise the reminder dialog decides through handleReadSdCardPermission.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void requestReadSdCardPermission(PermissionRequest request) {
        if (permissionRequesting) {
            if (request != null) {
                request.proceed();
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_need_album_please_open), getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                            isOk -> handleReadSdCardPermission(request, isOk));
        }
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showReadSdCardRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize), getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        isOk -> onReadSdCardPermissionRetry(isOk));
    }
    /**
     * Same retry flow as onReadMediaPermissionRetry, for the storage permission.
     */
    private void onReadSdCardPermissionRetry(boolean isRetry) {
        if (isRetry) {
            permissionRequesting = true;
            QuestionPublishPermissions.getReadSdCardWithPermissionCheck(this);
        }
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied(){
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_retry_authorize), getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        isOk -> onCameraPermissionRetry(isOk));
    }

    /**
     * After never-ask-again the system prompt can no longer show, so the user is offered the
     * settings screen instead.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showCameraDeniedDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_go_open), getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        isOk -> openCameraPermissionSettings(isOk));
    }

    @RequiresApi(api = 33)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void onReadMediaPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open), getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        isOk -> openReadMediaPermissionSettings(isOk));
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onReadSdCardPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open), getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        isOk -> openReadSdCardPermissionSettings(isOk));
    }

    /**
     * Sets permissionRequesting before the check so requestCameraPermission proceeds without its
     * reminder dialog.
     */
    private void onCameraPermissionRetry(boolean isRetry) {
        if (isRetry) {
            permissionRequesting = true;
            QuestionPublishPermissions.getCameraWithPermissionCheck(this);
        }
    }

    /**
     * When RomUtils.isMiui() is true it starts the security-center app, with a long toast if that
     * fails; otherwise it opens this app's details page in system settings. Declining shows a
     * warning.
     */
    private void openCameraPermissionSettings(boolean isOpen) {
        if (isOpen) {
            if (RomUtils.isMiui()) {
                boolean isSuccess = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!isSuccess) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * Same steps as openCameraPermissionSettings, for the media permission.
     */
    private void openReadMediaPermissionSettings(boolean isOpen) {
        if (isOpen) {
            if (RomUtils.isMiui()) {
                boolean isSuccess = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!isSuccess) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * Same steps as openCameraPermissionSettings, for the storage permission.
     */
    private void openReadSdCardPermissionSettings(boolean isOpen) {
        if (isOpen) {
            if (RomUtils.isMiui()) {
                boolean isSuccess = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!isSuccess) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * Allow with a real request proceeds; allow with null sets permissionRequesting and starts the
     * generated check, whose rationale call then goes straight through. Deny cancels a real
     * request and otherwise does nothing.
     */
    private void handleCameraPermission(PermissionRequest request, boolean isAllow) {
        if (isAllow) {
            if (request != null) {
                request.proceed();
            } else {
                // 允许请求，发起请求（忽略自动重试请求）
                permissionRequesting = true;
                QuestionPublishPermissions.getCameraWithPermissionCheck(this);
            }
        } else {
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * Same pattern as handleCameraPermission, for READ_MEDIA_IMAGES.
     */
    private void handleReadMediaPermission(PermissionRequest request, boolean isAllow) {
        if (isAllow) {
            if (request != null) {
                request.proceed();
            } else {
                // 允许请求，发起请求（忽略自动重试请求）
                permissionRequesting = true;
                QuestionPublishPermissions.getReadMediaWithPermissionCheck(this);
            }
        } else {
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * Same pattern as handleCameraPermission, for READ_EXTERNAL_STORAGE.
     */
    private void handleReadSdCardPermission(PermissionRequest request, boolean isAllow) {
        if (isAllow) {
            if (request != null) {
                request.proceed();
            } else {
                // 允许请求，发起请求（忽略自动重试请求）
                permissionRequesting = true;
                QuestionPublishPermissions.getReadSdCardWithPermissionCheck(this);
            }
        } else {
            if (request != null) {
                request.cancel();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding results to the generated helper is what runs the @NeedsPermission and denial
        // methods above.
        QuestionPublishPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * result is true when the camera saved a picture; a false result does nothing.
     */
    private void onCameraResult(Boolean result) {
        if (result) {
            if (cameraImageUri != null) {
                final List list = new ArrayList<>();
                // Rebuilds the same cache path used in launchCamera instead of resolving
                // cameraImageUri.
                list.add(FileUtils.getExternalCachePath(getApplicationContext()) + File.separator + "pm_photo.jpg");
                runOnUiThread(() -> uploadImages(list));
            } else {
                showToast("未获取到图片");
            }
        }
    }

    /**展示帮助弹窗*/
    private void showPublishTipsDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> ((OriginalWebView) holder.getView(R.id.web_content)).loadUrl(Configs.LINK.QUESTION_TIPS))
                .addOnClickListener(R.id.itv_close)
                .setOnViewClickListener((holder, clickView, tipDialogView) -> {
                    if (clickView.getId() == R.id.itv_close) {
                        tipDialogView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_publish_ques_tips))
                .show();
    }
    /**点击发布或保存*/
    private void onPublishClick(View rightMenuView) {
        // A checked switch means a reward question; otherwise the free path.
        if (((ActPublishQuestionBinding) getBinding()).freeSwitch.isChecked()) {
            submitRewardQuestion();
        } else {
            submitQuestion();
        }
    }
    /**付费提问*/
    private void submitRewardQuestion() {
        // Checks the mirrored fields, not the editor views.
        if (TextUtils.isEmpty(questionTitle)) {
            showIconToastWarning(getString(R.string.toast_please_enter_the_question_title));
        } else if (TextUtils.isEmpty(questionDesc)) {
            showIconToastWarning(getString(R.string.toast_please_enter_the_question_desc));
        } else {
            // Disabled to block a second submit while saving. The invalid-mode and invalid-amount
            // branches below re-enable it, and setSubmitting lets the presenter do so.
            rightMenuView.setEnabled(false);
            // Points path: the mode must be 1 or 2, and the par value is cast to int, so 19.9 is
            // sent as 19.
            if (integralReward != null) {
                if (1 == rewardMode || 2 == rewardMode) {
                    // The button stays disabled here until the presenter calls setSubmitting.
                    getPresenter().publishIntegralRewardQuestion(questionTitle.trim(),
                            questionDesc.trim(), rewardMode,
                            integralReward.getId(),
                            (int) integralReward.getParValue());
                } else {
                    rightMenuView.setEnabled(true);
                    showIconToastWarning(getString(R.string.toast_please_choice_question_reward_plan));
                }
            } else {
                // Price path needs a loaded list and an index inside it. The amount is the entry's
                // reward, which for the custom entry was written by setupRewardPriceTags.
                if (!ListUtils.isEmpty(rewardPriceList)) {
                    if (selectedPriceIndex >= 0 && rewardPriceList.size() > selectedPriceIndex) {
                        /**发布悬赏问题*/
                        showLoadingDialog(getString(R.string.loading_saving));
                        // For a new question questionId is still null or empty here.
                        getPresenter().publishRewardQuestion(questionId, questionTitle.trim(), questionDesc.trim(), rewardMode, rewardPriceList.get(selectedPriceIndex).getReward());
                        UMengHelper.onEvent(getContext(), "publishQues_click_paySubmit");
                    } else {
                        rightMenuView.setEnabled(true);
                        showIconToastWarning(getString(R.string.toast_please_re_check_the_amount_of_reward_you_have_chosen));
                    }
                } else {
                    rightMenuView.setEnabled(true);
                    showIconToastWarning(getString(R.string.toast_please_re_check_the_amount_of_reward_you_have_chosen));
                }
            }
        }
    }
    /**普通提问*/
    private void submitQuestion() {
        // No loading dialog or button lock on the free path.
        if (TextUtils.isEmpty(questionTitle)) {
            showIconToastWarning(getString(R.string.toast_please_enter_the_question_title));
        } else if (TextUtils.isEmpty(questionDesc)) {
            showIconToastWarning(getString(R.string.toast_please_enter_the_question_desc));
        } else if (!TextUtils.isEmpty(questionTitle) && !TextUtils.isEmpty(questionDesc)) {
            /**发布问题*/
            getPresenter().publishQuestion(questionDesc.trim(), questionTitle.trim(), questionId);
            UMengHelper.onEvent(getContext(), "publishQues_click_submit");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The points reward comes from a nested Bundle under "Bundle", not from the routed fields.
        if (getIntent() != null && getIntent().getBundleExtra("Bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("Bundle");
            integralReward = (IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean) (bundle.getSerializable("integralReward"));
        }

        /*右上角 保存/发布*/
        rightMenuView = addToolbarRightMenuWithTextView(getString(R.string.dialog_save), view -> onPublishClick(view));

        // Decided before anything can replace questionId.
        isNewQuestion = TextUtils.isEmpty(questionId);
        if (!TextUtils.isEmpty(questionId)) {
            if (!TextUtils.isEmpty(questionTitle)) {
                getBinding().questionTitle.setText(questionTitle);
                // If the loaded title already ends in a full-width or ASCII question mark, the
                // cursor is placed just before it.
                if (questionTitle.endsWith("？") || questionTitle.endsWith("?")) {
                    getBinding().questionTitle.setSelection(questionTitle.length() - 1);
                }
                autoAddQuestionMark = false;
            }
            draftContent = questionDesc;
            // Without images the HTML is rendered directly; API 24 (N) and later use the flag
            // overload, older releases the one-argument form.
            if (!isExistImg) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断安卓版本，否则闪退
                    getBinding().questionDesc.setText(Html.fromHtml(questionDesc, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    getBinding().questionDesc.setText(Html.fromHtml(questionDesc));
                }
            } else {
                // With images, tags are stripped on this thread and the presenter builds spans on
                // SingleTaskPool.
                draftContent = getPresenter().stripHtmlTags(draftContent);
                SingleTaskPool.execute(() -> parseDraftContent());
            }
        } else {
            // New question: restore the single local draft stored under id "0" for the
            // add-question type, the same row onSaveInstanceState writes.
            LocalEditCache localEditCache = new LocalEditCacheDaoUtil(this, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).queryCacheByTypeId("0");
            if (localEditCache != null) {
                questionTitle = localEditCache.getTitle();
                questionDesc = localEditCache.getContent();
                if (!TextUtils.isEmpty(questionTitle)) {
                    getBinding().questionTitle.setText(questionTitle);
                    autoAddQuestionMark = false;
                }
                // Example: a 12-character title shows 12/60.
                getBinding().titleCount.setText(String.format("%d/60", questionTitle.length()));

                draftContent = questionDesc;
                if (localEditCache.getHasPic()) {
                    draftContent = getPresenter().stripHtmlTags(draftContent);
                    SingleTaskPool.execute(() -> parseCachedDraftContent());
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断安卓版本，否则闪退
                        getBinding().questionDesc.setText(Html.fromHtml(questionDesc, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        getBinding().questionDesc.setText(Html.fromHtml(questionDesc));
                    }
                }
            }
        }
        // Set only now so the setText calls above skip afterTextChanged; autoAddQuestionMark was
        // already cleared for loaded titles.
        initialized = true;
        // Registered here and removed in onDestroy.
        WXPayEntryActivity.setListener(this);

        // Points path: the switch is shown checked with the par value, and the plan dialog opens
        // at once with mode 0. The setChecked(true) runs onCheckedChanged, which takes no action
        // while integralReward is set.
        if (integralReward != null) {
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setVisibility(View.VISIBLE);
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(true);
            boolean isIntegerForDouble = NumberFormatUtils.isIntegerForDouble(integralReward.getParValue());
            if (isIntegerForDouble) {
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setText(String.format("¥%d", (int) integralReward.getParValue()), getString(R.string.free));
            } else {
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setText(String.format("¥%s", integralReward.getParValue()), getString(R.string.free));
            }

            // 已选择悬赏金额
            showSimpleRewardPlanDialog(rewardMode);
        } else {
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setText("-", getString(R.string.free));
            // 【常规编辑提问进入】初始化加载可用悬赏金额列表
            getPresenter().loadRewardTypes();
        }

        getBinding().questionTitle.requestFocus();
        // Bold only while a title is present; afterTextChanged keeps this in step.
        getBinding().questionTitle.getPaint().setFakeBoldText(!TextUtils.isEmpty(questionTitle));//设置字体样式加粗

        getBinding().matchingQuesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The divider drawable is inset 15 on the left and right, as its name states.
        getBinding().matchingQuesList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider_line_border_weak_left15_right15), 1));
    }

    @Override
    public void showRewardTypes(RewardTypeListEntity entity) {
        // The switch shows only when rewards are allowed and this is a new question; editing an
        // existing one hides it.
        rewardTypes = entity;
        if (1 == entity.getIsAllowRewardQuestion()) {
            if (TextUtils.isEmpty(questionId)) {
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setVisibility(View.VISIBLE);
            } else {
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setVisibility(View.GONE);
            }
        } else {
            ((ActPublishQuestionBinding) getBinding()).freeSwitch.setVisibility(View.GONE);
        }
        // Rebuilds the price list for the current mode with the new types.
        refreshRewardPriceList();
    }

    @Override
    public void showRewardSaveResult(SaveRewardQuesResultEntity entity) {
        // Adopts the saved question's id for the success path and defaults payTypeCode to the
        // first offered type before showing the confirm dialog.
        rewardResult = entity;
        questionId = String.valueOf(entity.getRewardInfo().getId());
        if (!ListUtils.isEmpty(rewardResult.getPayTypes())) {
            payTypeCode = rewardResult.getPayTypes().get(0).getTypeCode();
        }
        showPayTypeDialog();
    }

    @Override
    public void setSubmitting(boolean enabled) {
        // Lets the presenter re-enable the toolbar button after a reward save.
        rightMenuView.setEnabled(enabled);
    }

    @Override
    public void onRewardSuccess() {
        onPublishSuccess2();
    }

    @Override
    public void clearEditor() {
        finish();
    }

    @Override
    protected boolean showTitleElevation() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits before init are ignored. Both fields are re-read on any edit, and the Editable
        // identity tells which editor changed.
        if (initialized) {
            questionTitle = getBinding().questionTitle.getText().toString();
            questionDesc = getBinding().questionDesc.getText().toString();
            if (getBinding().questionTitle.getText() == s) {
                getBinding().questionTitle.getPaint().setFakeBoldText(!TextUtils.isEmpty(questionTitle));//设置字体样式加粗
                getBinding().titleCount.setText(String.format("%d/60", questionTitle.length()));
                // On the first non-empty title, a full-width ？ is appended if neither mark is
                // present and the cursor put before it. The flag is cleared before setText, so the
                // nested afterTextChanged does not repeat this. Example: typing W gives W？ with
                // the cursor after W.
                if (autoAddQuestionMark && !TextUtils.isEmpty(questionTitle)) {
                    autoAddQuestionMark = false;
                    if (!questionTitle.endsWith("？") && !questionTitle.endsWith("?")) {
                        questionTitle = questionTitle + "？";
                        getBinding().questionTitle.setText(questionTitle);
                        getBinding().questionTitle.setSelection(questionTitle.length() - 1);
                    }
                }
            } else if (s.equals(getBinding().questionDesc.getText())) {
                // Editing the description hides the similar-question list.
                if (getBinding().matchingQuesLayout.getVisibility() == View.VISIBLE) {
                    getBinding().matchingQuesLayout.setVisibility(View.GONE);
                }
            }
            // The toolbar button is highlighted only when both title and description are filled.
            if (!TextUtils.isEmpty(questionTitle) && !TextUtils.isEmpty(questionDesc)) {
                rightMenuView.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            } else {
                rightMenuView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking: on the points path the switch is forced back on and the plan dialog reopens;
        // otherwise the change-plan dialog appears only after a price dialog was shown. Checking
        // opens the price dialog only with no points reward and payPlanEnabled true.
        if (!isChecked) {
            if (integralReward != null) {
                // The setChecked(true) below re-enters with isChecked true, which does nothing on
                // the points path.
                payPlanEnabled = true;
                ((ActPublishQuestionBinding) getBinding()).freeSwitch.setChecked(true);
                showSimpleRewardPlanDialog(rewardMode);
            } else {
                /**展示方案调整提示对话框*/
                if (!rewardDialogAllowed) {
                    ((ActPublishQuestionBinding) getBinding()).freeSwitch.setEnabled(false);
                    showChangePlanDialog();
                }
            }
        } else if (integralReward == null && payPlanEnabled) {
            /**展示金额选择*/
            if (rewardTypes != null) {
                // The current mode, index and custom price are passed so the dialog reopens with
                // the earlier choice.
                showRewardPlanDialog(rewardMode, selectedPriceIndex, customPrice);
                UMengHelper.onEvent(getContext(), "publishQues_click_switchOpenPay");
            } else {
                showToast(getString(R.string.toast_getting_the_allocation_amount_please_try_again_later));
                getPresenter().loadRewardTypes();
            }
        }
    }

    @Override
    public void showContent2(CharSequence sequence) {
        // A null sequence leaves the description as it is.
        if (sequence != null) {
            getBinding().questionDesc.setText(sequence);
        }
    }

    @Override
    public void insertImage(String url1, String placeholder) {
        // Bitmap loading runs off the main thread; insertImageSpan moves the edit back to the UI
        // thread.
        SingleTaskPool.execute(() -> loadImageIntoEditor(url1, placeholder));
    }

    @Override
    public String getPayType(int payType) {
        // Returns the name of the last entry whose code matches, or an empty string when none
        // does.
        String payTypeName = "";
        if (!ListUtils.isEmpty(rewardResult.getPayTypes())) {
            for (int i = 0; i < rewardResult.getPayTypes().size(); i++) {
                if (payType == rewardResult.getPayTypes().get(i).getTypeCode()) {
                    payTypeName = rewardResult.getPayTypes().get(i).getName();
                }
            }
        }
        return payTypeName;
    }

    @Override
    protected void onDestroy() {
        WXPayEntryActivity.removeListener();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Drafts are saved only for new questions, with questionId null. The row holds the
        // editor's plain text, and whether the presenter finds an img tag, under id "0".
        if (getBinding() != null && questionId == null) {
            // 保存本地草稿
            String title = getBinding().questionTitle.getText().toString();
            String content = getBinding().questionDesc.getText().toString();
            boolean hasPic = getPresenter().containsImgTag(content);
            LocalEditCache localEditCache = new LocalEditCache();
            localEditCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES);
            localEditCache.setTitle(title);
            localEditCache.setEditId("0");
            localEditCache.setContent(content);
            localEditCache.setHasPic(hasPic);
            new LocalEditCacheDaoUtil(this, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).insertOrUpdateLocalEditCache(localEditCache);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRewardCancel() {
        showIconToastWarning(getString(R.string.toast_pay_cancel));
    }

    @Override
    public void onRewardError() {
        showIconToastError(getString(R.string.toast_pay_fail));
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    public void clickBack() {
        // A loaded description, from editing or a draft, asks before leaving, and confirming
        // deletes the local draft. Otherwise typed text asks without touching the draft, and an
        // empty screen simply closes.
        if (!TextUtils.isEmpty(draftContent)) {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit), getString(R.string.dialog_cancel), getString(R.string.dialog_quit),
                            isOk ->  onConfirmQuitDraft(isOk));
        } else if (TextUtils.isEmpty(draftContent) && (!TextUtils.isEmpty(questionTitle) || !TextUtils.isEmpty(questionDesc))) {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit), getString(R.string.dialog_cancel), getString(R.string.dialog_quit),
                            isOk -> onConfirmExit(isOk));
        } else {
            finish();
        }
    }

    private void onConfirmQuitDraft(boolean isOk) {
        if (isOk) {
            // The add-question draft under id "0" is deleted on this path whether or not the
            // screen was editing an existing question.
            new LocalEditCacheDaoUtil(getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteCacheByTypeId("0");
            finish();
        }
    }

    private void onConfirmExit(boolean isOk) {
        if (isOk) {
            finish();
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void requestCameraPermission(PermissionRequest request) {
        // Same flow as requestReadSdCardPermission: with permissionRequesting set only a real
        // request proceeds, otherwise the reminder dialog decides through handleCameraPermission.
        if (permissionRequesting) {
            if (request != null) {
                request.proceed();
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_need_camera_please_open), getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                            isOk -> handleCameraPermission(request, isOk));
        }
    }

    /**
     * Runs on SingleTaskPool; the presenter receives the tag-stripped draft text.
     */
    private void parseDraftContent() {
        getPresenter().applyImageSpans(draftContent);
    }

    /**
     * Same as parseDraftContent, used for a restored local draft.
     */
    private void parseCachedDraftContent() {
        getPresenter().applyImageSpans(draftContent);
    }

    /**
     * The width limit is half of the window width minus 30dp. Wider images are scaled to it with
     * the aspect ratio kept; narrower ones go through zoomBitmap at their own size. A null URL or
     * a bitmap that cannot be loaded inserts nothing.
     */
    private void loadImageIntoEditor(String url1, String placeholder) {
        SpannableString text = new SpannableString(placeholder);
        if (url1 != null) {
            Bitmap bmp = BitmapUtils.getBitmapByUri(url1);
            if (bmp != null) {
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                if (width > (DensityUtils.getWindowWidth(getContext()) - DensityUtils.dip2px(getContext(), 30.0F)) / 2) {
                    width = (DensityUtils.getWindowWidth(getContext()) - DensityUtils.dip2px(getContext(), 30.0F)) / 2;
                    // Multiplying before dividing keeps integer precision. Example: a 1080px
                    // window with 30dp = 90px gives a 495px limit, so a 990x600 image becomes
                    // 495x300.
                    height = height * width / bmp.getWidth();
                    bmp = BitmapUtils.zoomBitmap(bmp, width, height, true);
                    // The span covers the whole placeholder, so the placeholder text is what the
                    // editor's toString() returns for the image.
                    ImageSpan imageSpan = new ImageSpan(getContext(), bmp);
                    //为图片加标签
                    text.setSpan(imageSpan, 0, placeholder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    insertImageSpan(text); //显示插入的图片
                } else {
                    bmp = BitmapUtils.zoomBitmap(bmp, width, height, true);
                    ImageSpan imageSpan = new ImageSpan(getContext(), bmp);
                    //为图片加标签
                    text.setSpan(imageSpan, 0, placeholder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    insertImageSpan(text); //显示插入的图片
                }
            }
        }
    }

    /**
     * 插入图片
     *
     * @param imageSpan
     */
    private void insertImageSpan(SpannableString imageSpan) {
        final Editable edit = getBinding().questionDesc.getText();
        // The cursor is read when the call is made, and the insert uses that position even if the
        // cursor moves before the UI thread runs it.
        final int tmp = getBinding().questionDesc.getSelectionStart();
        runOnUiThread(() -> insertSpanIntoEditor(edit, tmp, imageSpan));
    }

    /**
     * 上传所选图片
     *
     * @param list
     */
    private void uploadImages(List list) {
        // Camera photos take the same presenter upload path as picked images.
        getPresenter().uploadImages(list);
    }

    /**
     * 插入图片至输入框
     *
     * @param editableText
     * @param position
     * @param span
     */
    private void insertSpanIntoEditor(Editable editableText, int position, SpannableString span) {
        // The span goes in at the saved cursor and a newline at the end of the text. The cursor
        // then lands one past the span: position 4 and a 20-character placeholder give 25.
        editableText.insert(position, span);   // 在光标位置插入一段文本
        editableText.insert(editableText.length(), "\n");

        // 配置并显示富文本内容
        getBinding().questionDesc.setText(editableText);
        getBinding().questionDesc.setSelection(position + span.length() + 1);

        // 获取焦点请求焦点，便于继续输入
        getBinding().questionDesc.setFocusableInTouchMode(true);
        getBinding().questionDesc.setFocusable(true);
        KeyboardUtils.showSoftInput(getContext(), getBinding().questionDesc);
    }

    @Override
    public void onPublishSuccess() {
        // The refresh event is posted only when the caller asked for it; the screen finishes
        // either way.
        if (isRefresh) {
            EventBusHelper.getInstance().post(new RefreshDataEvent(RefreshDataEvent.RefreshType.TYPE_QUESTION));
        }
        finish();
    }

    @Override
    public void showSimilarQuestions(List<SimilarQuesResultEntity.ListBean> matchingQuesList, boolean isSuccess) {
        // A successful non-empty result shows the list; anything else hides it and restores resize
        // mode.
        if (isSuccess && !ListUtils.isEmpty(matchingQuesList)) {
            showSimilarQuestions(matchingQuesList);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getBinding().matchingQuesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // Only for new questions: when the description gains focus with a non-empty title, similar
        // questions are searched by that title.
        if (view.getId() == R.id.et_que_desc && isFocus && TextUtils.isEmpty(questionId)
                && !TextUtils.isEmpty(getBinding().questionTitle.getText())) {
            // 请求相似问题
            UMengHelper.onEvent(getContext(), "publishQues_request_similarQues");
            getPresenter().searchSimilarQuestions(getBinding().questionTitle.getText().toString());
        }
    }

    private void showSimilarQuestions(List<SimilarQuesResultEntity.ListBean> matchingQuesList) {
        /*实例化 相似问题*/
        BaseQuickAdapter rcyAdapter = new SimilarQuesRcyAdapter(getBinding().matchingQuesList, matchingQuesList);
        // A new adapter is created each time results arrive.
        getBinding().matchingQuesList.setAdapter(rcyAdapter);

        // Pan mode while the list is showing; it is reset to resize when the list is hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getBinding().matchingQuesLayout.setVisibility(View.VISIBLE);

        rcyAdapter.setOnItemClickListener((BaseQuickAdapter adapter2, View view, int i) -> onSimilarQuesClick(matchingQuesList, adapter2, view, i));

        //脚布局
        View footerView = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
        rcyAdapter.addFooterView(footerView);

        // 添加滚动监听
        getBinding().matchingQuesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging the list with a finger hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //正在被外部拖拽,一般为用户正在用手指滚动
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(QuestionPublishActivity.this);
                }
            }
        });
        KeyboardUtils.hideSoftInput(this);
    }

    private void onSimilarQuesClick(List<SimilarQuesResultEntity.ListBean> matchingQuesList, BaseQuickAdapter adapter, View view, int i) {
        if (matchingQuesList.get(i) != null) {
            // Only entries with a positive id open the detail page.
            if (matchingQuesList.get(i).getId() > 0) {
                //跳转问题详情
                UMengHelper.onEvent(getContext(), "publishQues_click_similarQues_item");
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(matchingQuesList.get(i).getId()));
            }
        }
    }

}
