/*
 * Lets the user pick between following the system, a fixed light theme and a fixed dark theme,
 * then marks the chosen row and repaints the page. A row tap applies the mode through UiModeUtils,
 * updates currentMode and the checkmarks, and schedules one delayed ripple from that row's icon.
 * While the ripple runs, further taps only replace pendingDarkMode. The ripple's end callback
 * brings the colors in line with the latest choice and posts a UiModeChangeEvent carrying it. Mode
 * events that report a system change are handled too, and they recolor the page only when the
 * stored mode is follow-system.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActSetUiModeBinding;
import com.wuyr.rippleanimation.RippleAnimation;

@Route(path = "/User/SetUiMode")
public class SetUiModeActivity extends BaseBindingUiActivity<BasePresenter, ActSetUiModeBinding> {

    // -1 跟随系统，1 浅色，2 深色
    private int currentMode = 0;
    /**
     * Set when a ripple is scheduled and cleared when it ends, so taps in between never queue a
     * second ripple.
     */
    private boolean rippleRunning = false;
    /** Dark flag of the most recently chosen mode, read when the ripple plays and ends. */
    private boolean pendingDarkMode = false;

    /**
     * Each branch acts only when the tapped mode differs from currentMode, so tapping the row that
     * is already selected does nothing. The checkmarks move at once through refreshModeViews,
     * while the recoloring waits for the scheduled ripple.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.lly_follow_system) {
            if (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM != currentMode) {
                UiModeUtils.applySystemMode();

                currentMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                refreshModeViews();
                // For follow-system, the ripple's dark flag is taken from the system's current
                // state instead of a fixed value, because the resulting look depends on it.
                boolean dark = UiModeUtils.isSystemDarkMode(getApplicationContext());
                scheduleRipple(getBinding().itvFollowSystem, true, dark);
            }
        } else if (id == R.id.lly_light_mode) {
            if (AppCompatDelegate.MODE_NIGHT_NO != currentMode) {
                UiModeUtils.applyLightMode();

                currentMode = AppCompatDelegate.MODE_NIGHT_NO;
                refreshModeViews();
                scheduleRipple(getBinding().itvLightMode, true, false);
            }
        } else if (id == R.id.lly_dark_mode) {
            if (AppCompatDelegate.MODE_NIGHT_YES != currentMode) {
                UiModeUtils.applyDarkMode();

                currentMode = AppCompatDelegate.MODE_NIGHT_YES;
                refreshModeViews();
                scheduleRipple(getBinding().itvDarkMode, true, true);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageToolbar.setBackground(null);

        // The stored mode is read before refreshModeViews, which keys the checkmarks on
        // currentMode. The initial 0 matches no mode constant and would fall into the default
        // branch.
        currentMode = UiModeUtils.getUiMode();
        refreshModeViews();
        bindEvents();
    }

    /**
     * The selected row gets the select glyph and the strong sky-blue color, and the other two rows
     * get the unselect glyph and the border color. The default branch covers follow-system and any
     * value that matches neither fixed mode.
     */
    private void refreshModeViews(){
        switch (currentMode){
            case AppCompatDelegate.MODE_NIGHT_NO:
                getBinding().itvLightMode.setText(getString(R.string.ic_common_editor_select));
                getBinding().itvFollowSystem.setText(getString(R.string.ic_common_editor_unselect));
                getBinding().itvDarkMode.setText(getString(R.string.ic_common_editor_unselect));

                getBinding().itvLightMode.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().itvFollowSystem.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                getBinding().itvDarkMode.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                getBinding().itvLightMode.setText(getString(R.string.ic_common_editor_unselect));
                getBinding().itvFollowSystem.setText(getString(R.string.ic_common_editor_unselect));
                getBinding().itvDarkMode.setText(getString(R.string.ic_common_editor_select));

                getBinding().itvLightMode.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                getBinding().itvFollowSystem.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                getBinding().itvDarkMode.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                break;
            default :
                getBinding().itvLightMode.setText(getString(R.string.ic_common_editor_unselect));
                getBinding().itvFollowSystem.setText(getString(R.string.ic_common_editor_select));
                getBinding().itvDarkMode.setText(getString(R.string.ic_common_editor_unselect));

                getBinding().itvLightMode.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                getBinding().itvFollowSystem.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().itvDarkMode.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                break;
        }
    }

    public void bindEvents() {
        getBinding().llyFollowSystem.setOnClickListener(this);
        getBinding().llyDarkMode.setOnClickListener(this);
        getBinding().llyLightMode.setOnClickListener(this);

        // The subscription is bound to this activity through toObservable(this, ...), and every
        // UiModeChangeEvent is passed to onUiModeChanged.
        EventBusHelper.getInstance()
                .toObservable(this, UiModeChangeEvent.class)
                .subscribe((event) -> onUiModeChanged(event))
                .isDisposed();
    }

    /**
     * Acts only when the event reports a system change and the stored mode is follow-system. In
     * that case it recolors after a 300 ms delay posted on the root view. A system change made
     * while a fixed mode is stored is ignored.
     */
    private void onUiModeChanged(UiModeChangeEvent event) throws Exception {
        if(event.isSystemChange() && AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == UiModeUtils.getUiMode()){
            getBinding().getRoot().postDelayed(() -> applyThemeColors(), 300);
        }
    }

    /**
     * Example: tapping dark and then light within 400 ms sets pendingDarkMode to true and then
     * false, but posts only once. Because the posted lambda reads the field when it runs, the
     * ripple plays with false, yet it starts from the dark row's icon captured by the first call.
     */
    private void scheduleRipple(View source, boolean notifyDataSetChanged, boolean darkMode) {
        pendingDarkMode = darkMode;
        if (!rippleRunning) {
            rippleRunning = true;
            getBinding().getRoot().postDelayed(() -> playRippleThenNotify(source, notifyDataSetChanged, pendingDarkMode), 400);
        }
    }

    /**
     * Starts a 600 ms ripple from the tapped icon and recolors right after starting it instead of
     * waiting for the end callback. The status bar call receives the inverse of the dark flag.
     */
    private void playRippleThenNotify(View source, boolean notifyDataSetChanged, boolean darkMode) {
        RippleAnimation.create(source)
                .setOnAnimationEndListener(() -> onRippleFinished(notifyDataSetChanged, darkMode))
                .setDuration(600)
                .start();

        applyThemeColors();
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, !darkMode);
    }

    /**
     * Clearing rippleRunning first lets the next tap schedule a new ripple. If a tap changed
     * pendingDarkMode while this ripple ran, darkMode is out of date, so the colors and status bar
     * are applied again for the latest choice. The posted event carries pendingDarkMode, not the
     * value the ripple played with.
     */
    private void onRippleFinished(boolean notifyDataSetChanged, boolean darkMode) {
        rippleRunning = false;
        if (darkMode != pendingDarkMode) {
            applyThemeColors();
            ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, !pendingDarkMode);
        }
        if(notifyDataSetChanged){
            EventBusHelper.getInstance().post(new UiModeChangeEvent(pendingDarkMode, false));
        }
    }

    /**
     * Re-reads every color and the card drawable through the context, so views built under the
     * previous mode take the values that resolve now. Both the ripple path and the system-change
     * path use it.
     */
    private void applyThemeColors() {
        mPageToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_bg));
        mItvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
        mTvPageLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));

        mFlyBaseContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_bg));
        getBinding().llyContent.setBackground(null);
        getBinding().llyContent.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);

        getBinding().viewLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.border_weak));
        getBinding().viewLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.border_weak));

        getBinding().tvFollowSystem.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        getBinding().tvLightMode.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        getBinding().tvDarkMode.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        ImmersionBarUtil.statusBarTransparent(this);
    }

    /**
     * This page uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActSetUiModeBinding initViewBinding() {
        return ActSetUiModeBinding.inflate(getLayoutInflater());
    }

}
