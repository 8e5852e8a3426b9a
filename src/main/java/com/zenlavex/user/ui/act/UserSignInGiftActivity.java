/*
 * Shows a list of sign-in gifts handed over by the previous screen and lets the user claim each
 * one not yet received. onCreate reads the parcelable list from the intent's "Bundle" extra and
 * gives it to SignGiftAdapter. A tap on a row's receive button goes to the presenter, which
 * answers through onGiftReceived to redraw the list or showGiftDialog to show the outcome.
 * Analytics events are logged when the page opens, on each claim request and when the dialog is
 * confirmed.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.user.SignGiftEntity;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserSignInGiftBinding;
import com.zenlavex.user.ui.adapter.SignGiftAdapter;
import com.zenlavex.user.ui.contract.UserSignInGiftContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续签到礼物：列表来自签到页（Bundle 中的 giftList），逐个领取
 */
@Route(path = "/User/UserSignInGift", extras = ARouterExtras.IS_LOGIN)
public class UserSignInGiftActivity extends BaseBindingActivity<UserSignInGiftContract.Presenter, ActUserSignInGiftBinding>
        implements UserSignInGiftContract.UserSignInGiftView {

    /**
     * Set in onCreate; onGiftReceived uses it without a null check, so presenter callbacks can
     * only come after onCreate has run.
     */
    private SignGiftAdapter giftAdapter;

    @Override
    protected UserSignInGiftContract.Presenter createPresenter() {
        return new UserSignInGiftContract.Presenter(this);
    }

    @Override
    public ActUserSignInGiftBinding initViewBinding() {
        return ActUserSignInGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SignGiftEntity.GiftListBean> gifts = null;
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            gifts = bundle.getParcelableArrayList("giftList");
        }
        getBinding().giftList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A missing "Bundle" extra or a missing "giftList" key leaves gifts null, and the adapter
        // then gets an empty list instead of null.
        giftAdapter = new SignGiftAdapter(getBinding().giftList, gifts != null ? gifts : new ArrayList<>());
        giftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the receive button reacts, and null items or gifts already marked received send
            // no request.
            if (view.getId() == R.id.tv_receive) {
                SignGiftEntity.GiftListBean gift = giftAdapter.getItem(position);
                if (gift != null && !gift.isHasReceive()) {
                    getPresenter().receiveGift(gift);
                    // The claim event is logged only when a request is actually sent, not for taps
                    // on received gifts.
                    UMengHelper.onEvent(getContext(), "mySignInGift_click_receive");
                }
            }
        });
        // The show event is logged once per onCreate, so a recreated activity logs it again.
        UMengHelper.onEvent(getContext(), "mySignInGift_show");
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.itv_back) {
            finish();
        }
    }

    @Override
    public void onGiftReceived() {
        // The callback carries no position, so every row is rebound to pick up whatever the
        // presenter changed.
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGiftDialog(String msg, String leftBtn, String rightBtn) {
        // 有左侧按钮的是会员礼物，确认后去会员页学习
        boolean isMember = !TextUtils.isEmpty(leftBtn);
        // Cancelling only closes the dialog. Confirming either opens the member intro page through
        // the common web route, for a member gift, or only logs the course-dialog event.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, msg, leftBtn, rightBtn, confirm -> {
            if (!confirm) {
                return;
            }
            if (isMember) {
                UMengHelper.onEvent(getContext(), "mySignInGift_click_goMemberWeb");
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", Configs.LINK.MEMBER_INTRO_URL);
            } else {
                UMengHelper.onEvent(getContext(), "mySignInGift_click_courseDialogConfirm");
            }
        });
    }
}
