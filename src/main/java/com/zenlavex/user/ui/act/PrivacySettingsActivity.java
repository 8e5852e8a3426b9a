/*
 * Shows the privacy settings page: a personalized-recommendation switch fed from the cached global
 * config, plus rows that open the system app settings, push management and two web pages. The
 * switch state is set in onConfigFinished after the presenter loads the config, which happens at
 * creation and again on each UserStatusChangedEvent. A user toggle goes through
 * onPrivacySwitchChanged, an optional confirmation dialog and the presenter, and the result comes
 * back through showRecommendSwitch. All of these steps share the updating flag, so that checked
 * changes made by the code itself, and taps while a request is pending, are ignored.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActPrivacySettingsBinding;
import com.zenlavex.user.ui.contract.PrivacySettingsContract;

@Route(path = "/User/PrivacySettings")
public class PrivacySettingsActivity extends BaseBindingUiActivity<PrivacySettingsContract.Presenter, ActPrivacySettingsBinding> implements PrivacySettingsContract.PrivacySettingsView {
    /**
     * Last known recommendation state, from the config or a finished request; when true, a toggle
     * is treated as turning it off.
     */
    private boolean personalizedRecommend;
    /**
     * True while a request or dialog is pending, or while the code sets the switch itself; the
     * change listener returns early while it is set.
     */
    private boolean updating;

    private void initView() {
        mPageToolbar.setBackground(null);

        getPresenter().loadGlobalConfig();
        getBinding().personalizedRecommendationSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onPrivacySwitchChanged(buttonView, isChecked));
    }

    /**
     * Reloads the config so the switch follows the setting of whoever is now signed in.
     */
    private void onUserStatusChanged(UserStatusChangedEvent statusChangedEvent) throws Exception {
        getPresenter().loadGlobalConfig();
    }

    private void subEvent() {
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged)
                .isDisposed();
    }

    /**
     * A user toggle locks the switch and sets updating; handlePersonalizedConfirm releases both on
     * cancel, and showRecommendSwitch releases them otherwise.
     */
    private void onPrivacySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (updating) {
            return;
        }

        updating = true;

        if (PmAppUtils.checkLogin(getContext())) {
            buttonView.setEnabled(false);

            // The switch was on, so this toggle turns it off and must be confirmed first; turning
            // it on is sent at once with the new checked value.
            if (personalizedRecommend) {
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(
                                getString(R.string.dialog_reminder),
                                getString(R.string.dialog_switch_close_personalized_recommendation),
                                this::handlePersonalizedConfirm);
            } else {
                getPresenter().setRecommendSwitch(isChecked);
            }
        } else {
            // When not logged in the toggle is undone; the listener fires again here but returns
            // because updating is still set, and only then is the flag cleared.
            buttonView.setChecked(!isChecked);
            updating = false;
        }
    }

    private void handlePersonalizedConfirm(boolean ok) {
        if (ok) {
            getPresenter().setRecommendSwitch(false);
        } else {
            // Cancel puts the switch back on while updating is still set, so this setChecked does
            // not start another request.
            getBinding().personalizedRecommendationSwitch.setChecked(true);
            getBinding().personalizedRecommendationSwitch.setEnabled(true);

            updating = false;
        }
    }

    @Override
    public void showRecommendSwitch(boolean success, boolean recommend) {
        // The binding is checked only when posting; the update itself runs one second later.
        if (null != getBinding()) {
            getBinding().personalizedRecommendationSwitch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        personalizedRecommend = recommend;
                    } else {
                        // recommend is the requested value, so a failure falls back to its
                        // opposite; e.g. a failed request to turn off (false) leaves
                        // personalizedRecommend true.
                        personalizedRecommend = !recommend;

                        showToast("操作失败，请重试");
                    }

                    getBinding().personalizedRecommendationSwitch.setChecked(personalizedRecommend);
                    getBinding().personalizedRecommendationSwitch.setEnabled(true);

                    // Cleared only after setChecked, so the listener ignores the reset above.
                    updating = false;

                    closeLoadingDialog();
                }
            }, 1000);
        }
    }

    @Override
    public void onConfigFinished() {
        // Falls back to off when the config is absent, the privacy or customer-service config is
        // null, or the corp id is empty.
        GlobalConfigEntity config = PmCacheHelper.getInstance().getGlobalConfig();

        if (null != config && null != config.getPrivacyConfig() && null != config.getKfConfig() && !TextUtils.isEmpty(config.getKfConfig().getCorpId())) {
            personalizedRecommend = config.getPrivacyConfig().isPersonalizedRecommend();
        } else {
            personalizedRecommend = false;
        }

        if (null != getBinding()) {
            // Set around setChecked so that showing the loaded value is not taken as a user toggle
            // and does not send a request.
            updating = true;

            getBinding().personalizedRecommendationSwitch.setEnabled(true);
            getBinding().personalizedRecommendationSwitch.setChecked(personalizedRecommend);

            updating = false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.sil_system_permission) {
            AppUtils.launchAppDetailsSettings(getContext(), getPackageName());
        } else if (v.getId() == R.id.sil_push_manage) {
            // Records the event-tracking location before opening push management.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user::settings@push");

            RouterHelper.getInstance().navigate("/User/PushManage");
        } else if (v.getId() == R.id.sil_agreement) {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb", "web_title", getString(R.string.account_service_agreement), "web_url", Configs.LINK.SERVICE_AGREEMENT);
        } else if (v.getId() == R.id.sil_policy) {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb", "web_title", getString(R.string.account_privacy_policy), "web_url", Configs.LINK.PRIVACY_POLICY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        subEvent();
    }

    @Override
    protected PrivacySettingsContract.Presenter createPresenter() {
        return new PrivacySettingsContract.Presenter(this);
    }

    @Override
    protected ActPrivacySettingsBinding initViewBinding() {
        return ActPrivacySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        getBinding().systemPermissionItem.setOnClickListener(this);
        getBinding().pushManageItem.setOnClickListener(this);
        getBinding().agreementItem.setOnClickListener(this);
        getBinding().policyItem.setOnClickListener(this);
    }
}
