/*
 * Shows the author and article, then lets the user pick one of three server-configured reward
 * amounts and a payment channel, WeChat ("1") or Alipay ("2"). onCreate builds the view and asks
 * the presenter for the reward settings, and onRewardInfoLoaded fills in the fee labels, the
 * default amount and the default channel. Clicks update selectedIndex and payType, and
 * submitReward sends the chosen amount to the presenter. The presenter answers through
 * onWeChatPayResult or onAliPayResult, which start the matching SDK payment. Both success paths
 * log a tracking event and finish with RESULT_OK.
 */
package com.zenlavex.article.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActRewardAuthorBinding;
import com.zenlavex.article.ui.contract.RewardAuthorContract;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.entity.article.AliEntity;
import com.zenlavex.common.entity.article.PayInfoEntity;
import com.zenlavex.common.entity.other.WeChatPayEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.news.alipay.AliPayHelper;
import com.zenlavex.news.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 打赏文章作者
 */
@Route(path = "/Article/RewardAuthor")
public class RewardAuthorActivity extends BaseBindingUiActivity<RewardAuthorContract.Presenter, ActRewardAuthorBinding> implements RewardAuthorContract.RewardAuthorView, WXPayEntryActivity.PayListener {

    /**
     * Set from the "authorId" extra by RewardAuthorActivity$$ARouter$$Autowired, and keeps 0 if
     * the extra is missing.
     */
    @Autowired(name = "authorId")
    int authorId;

    /**
     * The route key is "id", not "articleId", so callers must pass the article under "id".
     */
    @Autowired(name = "id")
    int articleId;

    @Autowired(name = "title")
    String title;

    @Autowired(name = "name")
    String authorName;

    @Autowired(name = "avatarUrl")
    String avatarUrl;

    private IWXAPI wxApi;
    /**
     * Holds "1" for WeChat or "2" for Alipay, and stays null until selectPayType runs;
     * submitReward does nothing while it is null.
     */
    private String payType;
    /**
     * Index 0, 1 or 2 picks minFee, midFee or maxFee in submitReward.
     */
    private int selectedIndex;
    /**
     * The fee strings stay null until onRewardInfoLoaded succeeds.
     */
    private String minFee;
    private String midFee;
    private String maxFee;
    private PayReq payReq;
    /**
     * Kept after submitReward so the success handlers can log the amount that was paid.
     */
    String rewardMoney;

    /**
     * Copies the server-signed order fields into the shared payReq, so initView must already have
     * created payReq.
     */
    private void fillPayReq(WeChatPayEntity wechatpaydata) {
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = wechatpaydata.getPartnerid();
        payReq.packageValue = wechatpaydata.getPACKAGE();
        payReq.nonceStr = wechatpaydata.getNoncestr();
        payReq.timeStamp = wechatpaydata.getTimestamp();
        payReq.prepayId = wechatpaydata.getPrepayid();
        payReq.sign = wechatpaydata.getSign();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registers this activity as a static listener so WXPayEntryActivity can report results;
        // onDestroy removes it.
        WXPayEntryActivity.setListener(this);
        payReq = new PayReq();
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //作者名字
        getBinding().tvAuthorName.setText(authorName);
        //文章标题
        getBinding().tvArticleTitle.setText(title);
        //作者头像
        ImageLoaderUtils.loadImage(avatarUrl, getBinding().civAuthorAvatar, R.drawable.ic_default_avatar);
        //打赏金额选择监听
        getBinding().radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRewardChecked(group, checkedId));
    }

    /**
     * 打赏选项改变监听
     */
    private void onRewardChecked(RadioGroup group, int checkedId) {
        // Any other id leaves selectedIndex unchanged.
        if (R.id.btn_pay_min == checkedId){
            selectedIndex = 0;
        }else if (R.id.btn_pay_mid == checkedId){
            selectedIndex = 1;
        }else if (R.id.btn_pay_max == checkedId){
            selectedIndex = 2;
        }
    }

    /**
     * 提交打赏
     */
    private void submitReward() {
        // Starts from minFee so an index outside 0 to 2 still sends an amount; for example,
        // selectedIndex 1 overwrites it with midFee.
        rewardMoney = minFee;
        switch (selectedIndex) {
            case 0:
                rewardMoney = minFee;
                break;
            case 1:
                rewardMoney = midFee;
                break;
            case 2:
                rewardMoney = maxFee;
                break;
            default:
                break;
        }
        // "1" 微信支付，"2" 支付宝
        if (payType == null) return;
        switch (payType) {
            case "1":
                // Only the WeChat path checks for the installed app; the Alipay path goes straight
                // to the presenter.
                if (AppUtils.isWeChatInstalled(getContext())) {//判断是否安装了微信应用
                    getPresenter().payWithWeChat(authorId,articleId,rewardMoney);
                } else {
                    showToast("您还未安装微信应用");
                }
                break;
            case "2":
                getPresenter().payWithAlipay(authorId,articleId,rewardMoney);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRewardInfoLoaded(PayInfoEntity.SysInfoBean sysInfoBean, boolean success) {
        if (success) {
            // Each fee is shown as text with a yuan suffix; for example, a minimum of 5 gives
            // minFee "5" and the label "5元".
            minFee = String.valueOf(sysInfoBean.getRewardMinFee());
            getBinding().btnPayMin.setText(String.format("%s元", minFee));
            midFee = String.valueOf(sysInfoBean.getRewardMidFee());
            getBinding().btnPayMid.setText(midFee + "元");
            maxFee = String.valueOf(sysInfoBean.getRewardMaxFee());
            getBinding().btnPayMax.setText(maxFee + "元");
            // 默认选择项
            String defRewardFee = sysInfoBean.getDefRewardFee();
            // The default amount is found by equals against the three fees. If it matches none, no
            // button is checked and selectedIndex keeps its previous value, which is 0 at first.
            if (TextUtils.isEmpty(defRewardFee)) {
                getBinding().btnPayMin.setChecked(true);
                selectedIndex = 0;
            } else if (defRewardFee.equals(sysInfoBean.getRewardMinFee())) {
                getBinding().btnPayMin.setChecked(true);
                selectedIndex = 0;
            } else if (defRewardFee.equals(sysInfoBean.getRewardMidFee())) {
                getBinding().btnPayMid.setChecked(true);
                selectedIndex = 1;
            } else if (defRewardFee.equals(sysInfoBean.getRewardMaxFee())) {
                getBinding().btnPayMax.setChecked(true);
                selectedIndex = 2;
            }
            // 默认选择支付方式
            String selectedPayType = sysInfoBean.getPayType();
            // Also stores the server's channel in payType, so the user can pay without tapping a
            // channel.
            selectPayType(selectedPayType);
        } else {
            showToast("获取打赏配置失败");
        }
    }

    @Override
    public void onWeChatPayResult(WeChatPayEntity content, boolean success) {
        // The success flag is not checked; only non-null content starts a payment, and null
        // content does nothing.
        if (content != null){
            fillPayReq(content);
            sendWeChatPay();
        }
    }

    /**
     * 发送微信支付请求
     */
    private void sendWeChatPay() {
        // The app id is registered again right before sendReq, the call that hands payReq to
        // WeChat.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(payReq);
    }

    @Override
    public void onRewardSuccess() {
        // pay_channel 0 marks WeChat here, and payCallback logs 1 for Alipay. reward_money is
        // parsed from rewardMoney, so "5" is logged as 5.0.
        Map<String, Object> param = new HashMap<>();
        param.put("article_id", articleId);
        if (!TextUtils.isEmpty(rewardMoney)) {
            param.put("reward_money", Double.valueOf(rewardMoney));
        }
        param.put("pay_channel", 0);
        EventTrackingHelper.newInstance(getContext()).addEvent(this,
                "reward",
                "author",
                "article::reward_author@reward", param);
        showIconToastOk("感谢您的打赏");

        // An empty result intent with RESULT_OK tells the caller the reward went through.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAliPayResult(AliEntity content, boolean success) {
        // A payment starts only when CODE is 200 and RESULT is present; each failing case gets its
        // own toast.
        if (content != null && 200 == content.getCODE()) {
            if (content.getRESULT() != null) {
                String payInfo = content.getRESULT().getPayInfo();
                AliPayHelper aliPayHelper = new AliPayHelper(this);
                // The callback is set on the static listener before pay, so the helper can report
                // this payment back.
                AliPayHelper.setListener(payCallback);
                aliPayHelper.pay(payInfo);
            } else {
                showToast("获取支付信息为空，请稍后重试");
            }
        } else {
            showToast("打赏失败，请稍后重试");
        }
    }

    @Override
    public void onRewardCancel() {
        showToast("取消打赏");
    }

    @Override
    public void onRewardError() {
        showIconToastError("打赏失败");
    }

    /**
     * 选择对应的支付方式
     */
    private void selectPayType(String selectedPayType) {
        // An unknown value leaves both channel icons unchanged.
        switch (selectedPayType) {
            case "1":
                getBinding().itvWeChatPay.setText(R.string.ic_common_editor_select);
                getBinding().itvWeChatPay.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().itvAliPay.setText(R.string.ic_common_editor_unselect);
                getBinding().itvAliPay.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
                break;
            case "2":
                getBinding().itvWeChatPay.setText(R.string.ic_common_editor_unselect);
                getBinding().itvWeChatPay.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
                getBinding().itvAliPay.setText(R.string.ic_common_editor_select);
                getBinding().itvAliPay.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                break;
            default:
                break;
        }
        // Stored even when the value is unknown; submitReward then skips it through its default
        // case.
        payType = selectedPayType;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // All three views route to this activity's onClick.
        getBinding().llyWeChatPay.setOnClickListener(this);
        getBinding().llyAliPay.setOnClickListener(this);
        getBinding().tvReward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.lly_we_chat_pay == viewId) {
            selectPayType("1");
        } else if (R.id.lly_ali_pay == viewId) {
            selectPayType("2");
        } else if (R.id.tv_reward == viewId) {
            //提交打赏
            submitReward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate so the binding is ready, and before the load so the
        // result can fill in the views.
        initView();
        //得到打赏信息
        getPresenter().loadRewardInfo(authorId, title);
    }

    @Override
    protected void onDestroy() {
        // The static listener is cleared before super.onDestroy so WXPayEntryActivity cannot call
        // back into a finished activity.
        WXPayEntryActivity.removeListener();

        super.onDestroy();
    }

    @Override
    public void retryLoad() {
        // Repeats the same settings request that onCreate makes.
        getPresenter().loadRewardInfo(authorId, title);
    }

    //===========================================================================
    // MVP 相关
    //===========================================================================

    @Override
    public ActRewardAuthorBinding initViewBinding() {
        return ActRewardAuthorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RewardAuthorContract.Presenter createPresenter(){
        return new RewardAuthorContract.Presenter(this);
    }

    /**
     * Receives AliPayHelper's outcome for the payment started in onAliPayResult; its success
     * branch mirrors onRewardSuccess.
     */
    final private AliPayHelper.PayCallback payCallback = new AliPayHelper.PayCallback() {

        @Override
        public void onPayStart() {

        }

        @Override
        public void onSuccess() {
            Map<String, Object> param = new HashMap<>();
            param.put("article_id", articleId);
            if (!TextUtils.isEmpty(rewardMoney)) {
                param.put("reward_money", Double.valueOf(rewardMoney));
            }
            // 1 marks Alipay in the tracking event, against 0 for WeChat.
            param.put("pay_channel", 1);
            EventTrackingHelper.newInstance(getContext()).addEvent(RewardAuthorActivity.this,
                    "reward",
                    "author",
                    "article::reward_author@reward", param);
            showIconToastOk("感谢您的打赏");

            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onPayMessage(String s) {
            // Shows whatever message text the helper passes in.
            showToast(s);
        }

        @Override
        public void onPayFailed() {
            showIconToastError("打赏失败");
        }

        @Override
        public void onCancel() {
            showToast("取消打赏");
        }
    };

}
