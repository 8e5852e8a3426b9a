/*
 * Abstract activity base that pairs a presenter and a view binding, both supplied by subclasses.
 * onCreate resets font scale, sets the binding root as content, registers the presenter as a
 * lifecycle observer, sets TAG and reads event-location extras. It then posts initOther, which
 * builds the network tip overlay, subscribes to app front/back and token-invalid events, and calls
 * the click-listener hook. onResume and onStop attach and detach the shared audio floating view,
 * and touches can collapse it. It also offers a top-of-window offline tip and a service/privacy
 * agreement dialog.
 */
package com.zenlavex.common.ui.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.view.floatingview.FloatingMagnetView;
import com.zenlavex.audioplayer.view.floatingview.FloatingViewManager;
import com.zenlavex.audioplayer.view.floatingview.MagnetViewListener;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseViewImplActivity;
import com.zenlavex.basic.helper.AppLifecycleMonitor;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.LeakFixer;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.main.AudioPlayerStateEvent;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

import java.util.Calendar;

import com.lxj.xpopup.interfaces.SimpleCallback;

import me.jessyan.autosize.AutoSize;

import androidx.annotation.NonNull;

/**
 * P and VB are fixed by subclasses through the type arguments; each instance is created once in
 * onCreate and read back through getBinding and getPresenter.
 */
public abstract class BaseBindingActivity<P extends BasePresenter, VB extends ViewBinding>
        extends BaseViewImplActivity
        implements View.OnClickListener {
    /**
     * 名称
     */
    protected String TAG;

    /**
     * Stays null when initViewBinding returns null; in that case no content view is set and
     * initPageLayout is skipped.
     */
    private VB mBinding;
    private P mPresenter;

    /**
     * mLastEventLocation starts as TAG and can be replaced by resetLastEventLocation.
     * mEventLocationPre holds the source passed in by the previous page.
     */
    public String mLastEventLocation;
    public String mEventLocationPre;
    /**
     * When a subclass sets this true, touches the floating view handles no longer collapse it.
     */
    protected boolean mIsViewDispatch;

    /**
     * Non-null while a token dialog is showing; this blocks further token dialogs until the dialog
     * callback clears it.
     */
    private TokenInvalidEvent mTokenInvalidEvent;
    /**
     * Counts cancel taps on the agreement dialog for the life of this instance, across every call
     * to showAccountProtocolDialog.
     */
    private int mRefuseDialogProtocol;

    /**
     * These three are created together in initTipView, which runs from the posted initOther, so
     * they are null until then.
     */
    private View mNetTipView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;

    protected abstract P createPresenter();

    protected abstract VB initViewBinding();

    public interface ProtocolConfirmCallback {
        void confirm();
    }

    /**
     * Only this activity's window is affected; the flag stays set until it is cleared with false.
     */
    public void keepScreenLongLight(boolean isOpenLight) {
        Window window = getWindow();
        if (isOpenLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Activity.startActivity delegates here with request code -1, so plain starts also get the
     * enter animation paired with the fake animation for this page.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_default_enter, R.anim.anim_fake);
    }

    @Override
    public void finish() {
        // The tip view is added to the WindowManager directly, not to this activity's view tree,
        // so it is removed here. getParent is non-null only while the view is attached.
        if (mNetTipView != null && mNetTipView.getParent() != null) {
            mWindowManager.removeView(mNetTipView);
        }
        super.finish();
        // The transition is set after super.finish so that it replaces the default close
        // animation.
        overridePendingTransition(R.anim.anim_fake, R.anim.activity_default_exit);
    }

    /**
     * @return 返回 true 代表检查网络状态并显示断网提示
     */
    protected boolean isCheckNetWork() {
        // False makes hasNetWork do nothing; subclasses return true to opt in.
        return false;
    }

    public void changeStatusBarDarkFont(boolean isDarkFont) {
        ImmersionBar.with(this)
                .statusBarDarkFont(isDarkFont)
                .init();
    }

    /**
     * Compares the event's coordinates with the view's position in the window, and edges count as
     * inside. For example, a view at (0, 200) sized 100x50 treats y 250 as inside and y 260 as
     * outside. A null view always returns false.
     */
    public boolean isViewOutOfBounds(View view, MotionEvent event) {
        if (view != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return x < location[0] || y < location[1] || x > location[0] + view.getWidth() || y > location[1] + view.getHeight();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The floating view is consulted only when it is enabled and playing and reports the touch
        // as handled; the event still goes to super in every case.
        if (showFloatingView() && FloatingViewManager.get().isPlaying()
                && FloatingViewManager.get().dispatchTouch(ev)) {
            if (!mIsViewDispatch) {
                FloatingViewManager.get().setExpanded(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called once per onCreate from initOther; each subscription passes this activity to
     * toObservable, and the trailing isDisposed results are discarded.
     */
    public void addCommonRxBus() {
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class)
                .subscribe(event -> {
                    if (event.isFront()) {
                        // Coming back to the foreground closes any loading dialog left open.
                        closeLoadingDialog();
                    }
                }).isDisposed();

        EventBusHelper.getInstance().toObservable(this, TokenInvalidEvent.class).subscribe(tokenInvalidEvent -> {
            // Only the activity that AppLifecycleMonitor reports as current reacts, and only while
            // no token dialog is already up, so each non-current subscriber ignores the event.
            if (!getLocalClassName().equals(AppLifecycleMonitor.getInstance().getCurrentActivityName())
                    || tokenInvalidEvent == null || mTokenInvalidEvent != null) {
                return;
            }
            mTokenInvalidEvent = tokenInvalidEvent;
            String title = getString(R.string.dialog_token_invalid_title);
            String content = tokenInvalidEvent.tokenInvalidTips;
            // Code 401 gets a close button and leads to the main route; any other code gets a
            // confirm button and leads to WeChat login.
            int resId = tokenInvalidEvent.tokenInvalidCode == 401 ?
                    R.string.dialog_close : R.string.dialog_confirm;
            String confirm = getString(resId);
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(title, content, null, confirm,
                    confirmDialog -> {
                        if (confirmDialog) {
                            if (tokenInvalidEvent.tokenInvalidCode == 401) {
                                RouterHelper.getInstance().navigate("/APP/Main");
                            } else {
                                RouterHelper.getInstance().navigate("/Account/WeChatLogin");
                                // MainActivity stays alive after the login redirect, while any
                                // other page finishes.
                                if (!"MainActivity".equals(TAG)) {
                                    finish();
                                }
                            }
                        }
                        // 防止被重复弹框
                        mTokenInvalidEvent = null;
                    }
            );
        }).isDisposed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更新设备配置(字体大小不跟随设备变化)
        updateConfiguration();

        // The binding is inflated after the font-scale reset, so its text is laid out with
        // fontScale 1.
        mBinding = initViewBinding();
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
            initPageLayout();
        }

        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events; a null presenter is simply skipped.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }

        RouterHelper.getInstance().inject(this);
        // TAG is set after initViewBinding and createPresenter, so those two methods see it as
        // null. It is set before getEventLocationPre, which copies it into mLastEventLocation.
        TAG = getClass().getSimpleName();
        initImmersionBar();
        //获取事件发生地
        getEventLocationPre();

        // Posting to the decor view defers initOther until after onCreate returns. Until it runs,
        // the tip-view fields are null and the event subscriptions do not exist.
        getWindow().getDecorView().post(this::initOther);
    }

    @Override
    protected void onDestroy() {
        if (mNetTipView != null && mNetTipView.getParent() != null) {
            // removeViewImmediate removes the view at once during destruction; the parent check
            // covers the case where finish or a reconnect has already removed it.
            mWindowManager.removeViewImmediate(mNetTipView);
        }
        super.onDestroy();
        LeakFixer.fixLeak(getApplicationContext());
    }

    private void updateConfiguration() {
        Configuration configuration = this.getResources().getConfiguration();
        // Changes fontScale in place only when it differs from 1; for example, a device scale of
        // 1.3 becomes 1.
        if (configuration.fontScale != 1) {
            //重置字体大小比例值
            configuration.fontScale = 1;
            //更新设备配置
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 25 and above the base context is rebuilt with fontScale 1, so system font size
        // does not scale text. API 24 and below keep the device value here; updateConfiguration
        // resets it in onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = 1;
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengHelper.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMengHelper.onResume(this);
        LogUtils.logD("mCurrentActivity", TAG + "--" + Calendar.getInstance().getTime());
        // The floating view is attached on every resume and detached in onStop, so it follows
        // whichever activity is visible.
        if (showFloatingView()) {
            // While the theme is switching and more than one activity has been created, a resuming
            // MainActivity skips attaching the floating view.
            if (PmCacheHelper.getInstance().isThemeModeSwitching()
                    && "MainActivity".equals(TAG)
                    && AppLifecycleMonitor.getInstance().getCreatedCount() > 1) {
                return;
            }
            addFloatingView();
            if (AudioPlayerManager.getInstance().getCurrentAudio() != null) {
                // setFloatingView also rechecks for a null current audio, so this outer check only
                // avoids the call.
                setFloatingView();
            }
        }
    }

    public void addFloatingView() {
        FloatingViewManager.get().attach(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only a change to landscape recomputes the AutoSize density; portrait changes keep
            // the current density.
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (showFloatingView()) {
            // Detaching depends only on showFloatingView, not on the theme-switch early return in
            // onResume.
            FloatingViewManager.get().detach(this);
        }
    }

    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this);
    }

    /**
     * 重新连接网络
     */
    protected void netReConnect() {
    }

    /**
     * Shows the tip at the top of the window while offline and removes it once back online. When
     * isCheckNetWork is true, an offline call must come after initOther has built mNetTipView.
     */
    public void hasNetWork(boolean isHasNet) {
        if (isCheckNetWork()) {
            if (isHasNet) {
                //如果显示断网布局则移除
                if (mNetTipView != null && mNetTipView.getParent() != null) {
                    mWindowManager.removeView(mNetTipView);
                    // 重连网络做业务数据请求
                    netReConnect();
                }
            } else {
                // The parent check keeps repeated offline notices from adding the same view twice.
                if (mNetTipView.getParent() == null) {
                    mWindowManager.addView(mNetTipView, mLayoutParams);
                }
            }
        }
    }

    /**
     * @return 返回 true 显示音频悬浮窗
     */
    protected boolean showFloatingView() {
        // Returning false opts a page out of attaching, touch collapsing and detaching of the
        // floating view.
        return true;
    }

    /**
     * Empty hook that initOther calls once, after the content view is set.
     */
    public void setOnClickListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Runs once per onCreate, on the main thread, after the post from onCreate.
     */
    private void initOther() {
        initTipView();
        addCommonRxBus();
        setOnClickListener();
    }

    public void resetLastEventLocation(String lastEventLocation) {
        // A null or empty value leaves the current location unchanged.
        if (!TextUtils.isEmpty(lastEventLocation)) {
            mLastEventLocation = lastEventLocation;
            LogUtils.logD("DataEvent:当前页面：" + TAG + "-->>默认承载位：" + mLastEventLocation);
        }
    }

    private void getEventLocationPre() {
        mEventLocationPre = getIntent().getStringExtra("EventLocation");
        String specialEventLocation = getIntent().getStringExtra("SpecialEventLocation");
        // A non-empty SpecialEventLocation overrides EventLocation; if both are absent,
        // mEventLocationPre stays null.
        if (!TextUtils.isEmpty(specialEventLocation)) {
            mEventLocationPre = specialEventLocation;
        }
        mLastEventLocation = TAG;
        LogUtils.logD("DataEvent:当前页：" + TAG + "-->>上一级事件触发源：" + mEventLocationPre);
    }

    /**
     * 悬浮框加载数据
     */
    public void setFloatingView() {
        BaseAudioInfo audioInfo = AudioPlayerManager.getInstance().getCurrentAudio();
        if (audioInfo == null) return;
        // Title, cover and icon reflect the audio and play state at the moment of this call.
        FloatingViewManager.get().show()
                .setTitle(audioInfo.getAudioName())
                .setIconText(getPauseIcon(AudioPlayerManager.getInstance().getPlayState()))
                .getView()
                .setCoverImg(audioInfo.getAudioCoverUrl());
        // The listener is set again on every call to setFloatingView.
        FloatingViewManager.get().setListener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(View view) {
                if (R.id.iv_title == view.getId()) {
                    RouterHelper.getInstance().navigate("/Article/ArticleAudioPlayback");
                    UMengHelper.onEvent(getContext(), "audioSuspensionWindow_click_title");
                } else if (R.id.iv_play_pause == view.getId()) {
                    // State 3 is one of the states getPauseIcon shows as pause, so the tap is
                    // logged as a pause there and as a play otherwise, before the toggle.
                    if (AudioPlayerManager.getInstance().getPlayState() == 3) {
                        UMengHelper.onEvent(getContext(), "audioSuspensionWindow_click_pause");
                    } else {
                        UMengHelper.onEvent(getContext(), "audioSuspensionWindow_click_play");
                    }
                    AudioPlayerManager.getInstance().playOrPause();
                } else if (R.id.itv_close == view.getId()) {
                    // Close removes the view, stops playback, then posts AudioPlayerStateEvent(-1)
                    // through EventBusHelper.
                    FloatingViewManager.get().remove();
                    // 停止音频播放
                    AudioPlayerManager.getInstance().onStop();
                    EventBusHelper.getInstance().post(new AudioPlayerStateEvent(-1));
                }
            }
        });
    }

    private String getPauseIcon(int playState) {
        String playPause;
        // States 1, 2 and 3 get the pause icon; any other value, including 0 or a negative, gets
        // the play icon.
        switch (playState) {
            case 1:
            case 2:
            case 3:
                playPause = getString(R.string.ic_common_pause_circle_fill);
                break;
            default:
                playPause = getString(R.string.ic_common_play_circle_fill);
                break;
        }
        return playPause;
    }

    private void initTipView() {
        // Inflated with no parent because the view is added straight to the WindowManager, not to
        // a layout.
        mNetTipView = getLayoutInflater().inflate(R.layout.layout_network_tip, null);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;
    }

    /**
     * 弹出个人服务协议弹框
     */
    public void showAccountProtocolDialog(final ProtocolConfirmCallback confirmCallback) {
        new PmDialog.Builder(getContext())
                // 关闭后销毁弹框
                .isDestroyOnDismiss(true)
                // 点击外部区域是否关闭弹框
                .dismissOnTouchOutside(false)

                .setOnBindViewListener((holder, view) ->
                        setTextStyle(holder.getView(R.id.tv_protocol_content)))

                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Back closes the whole activity, not just the dialog; outside taps are
                        // ignored, so the user must cancel, confirm or leave.
                        finish();
                        return true;
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener((holder, view, popup) -> {
                    int id = view.getId();
                    if (id == R.id.tv_cancel) {
                        mRefuseDialogProtocol += 1;
                        // The counter is never reset, so cancels one and two show the warning
                        // toast and the third finishes the activity.
                        if (mRefuseDialogProtocol > 2) {
                            finish();
                        } else {
                            showIconToastWarning(getString(R.string.toast_according_laws_do_not_agree_not_be_able_to_use));
                        }
                    } else if (id == R.id.tv_confirm) {
                        // The agreement flag is stored before the dismiss and the callback, so the
                        // callback already sees it as agreed.
                        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
                        popup.dismiss();
                        if (confirmCallback != null) {
                            confirmCallback.confirm();
                        }
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_agreement_protocol))
                .show();
    }

    private void setTextStyle(TextView textView) {
        String content = "    感谢选择示例社区（简称示例）," +
                "我们非常重视您的个人信息安全和隐私保护。" +
                "依据最新法律法规要求，使用我们的产品前，请仔细阅读并同意" +
                "《服务协议》" + "和" + "《隐私政策》" + "，以便我们向你提供更优质的服务！\n" +
                "    我们承诺将尽全力保护你个人信息及合法权益，再次感谢您的信任！";

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        // Spans are found with indexOf on the fixed text, so both bracketed titles must stay in it
        // verbatim. Each title is six characters, and the end index is exclusive.
        int serviceStart = content.indexOf("《服务协议》");
        int serviceEnd = serviceStart + "《服务协议》".length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link and drops the underline that ClickableSpan would otherwise
                // draw.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the shared web page route with the title and URL passed as extras.
                RouterHelper.getInstance().navigate("/Common/CommonWeb",
                        "web_title", getString(R.string.account_service_agreement),
                        "web_url", Configs.LINK.SERVICE_AGREEMENT);
            }
        }, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int laterStart = content.indexOf("《隐私政策》");
        int laterEnd = laterStart + "《隐私政策》".length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb",
                        "web_title", getString(R.string.account_privacy_policy),
                        "web_url", Configs.LINK.PRIVACY_POLICY);
            }
        }, laterStart, laterEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击后不出现背景色
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(builder);
        //如果有链接要加上这句，否则不能点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public VB getBinding() {
        // Null before onCreate runs or when initViewBinding returned null.
        return mBinding;
    }

    protected P getPresenter() {
        // Null before onCreate runs or when createPresenter returned null.
        return mPresenter;
    }
}
