/*
 * Shows a cached splash ad at launch, then leads either to the main screen or to the ad's target
 * page. onCreate posts showSplash. showSplash goes to jumpToMain when there is no usable,
 * unexpired ad or the privacy agreement is not accepted. Otherwise it shows the image and starts a
 * four-second CountDownTimer, and the timer's finish calls jumpToMain. The adClicked and
 * jumpedToMain flags are shared, so whichever comes first, an ad click or the main jump, decides
 * where the user goes. onResume retries jumpToMain after an ad visit if the countdown had already
 * ended.
 */
package com.zenlavex.news.ui.act;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.entity.other.ScreenImageEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.news.R;
import com.zenlavex.news.databinding.ActWelcomeBinding;
import com.zenlavex.news.ui.contract.WelcomeContract;

/**
 * 应用启动页面（广告页）
 */
public class WelcomeActivity extends BaseBindingActivity<WelcomeContract.WelcomePresenter, ActWelcomeBinding> implements WelcomeContract.WelcomeView {

    /**
     * Created by startCountdown and replaced on each call; the skip button and onDestroy cancel
     * it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Ad read from the cache in showSplash; jumpToAd does nothing while it is null.
     */
    private ScreenImageEntity.ImgsBean splashAd;
    /**
     * Set by an ad click; while it is true, jumpToMain only marks itself done and does not open
     * the main screen. onResume clears it.
     */
    private boolean adClicked;
    /**
     * Set at the start of every jumpToMain call; once it is true, an ad click no longer opens the
     * ad page or finishes this screen.
     */
    private boolean jumpedToMain;

    private void showSplash() {
        splashAd = PmCacheHelper.getInstance().getSplashScreenAd();
        // A missing ad, a null local path or an unaccepted privacy agreement each skip straight to
        // the main screen.
        if (splashAd == null || splashAd.getLocalPath() == null || !PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
            jumpToMain();
            return;
        }
        // Drops an ad whose group end time is earlier than the current clock in milliseconds;
        // missing group or time info counts as not expired.
        if (splashAd.getGroupInfo() != null && splashAd.getGroupInfo().getTime() != null
                && splashAd.getGroupInfo().getTime().getEndTime() < System.currentTimeMillis()) {
            jumpToMain();//限时到期
        } else {
            LogUtils.logD("mLocalImgBean:------------------" + splashAd.getLocalPath());
            //显示并处理广告内容
            if (TextUtils.isEmpty(splashAd.getLocalPath())) {
                // A non-null but empty path also falls back to the main screen.
                jumpToMain();
            } else {
                ImageLoaderUtils.loadImage(splashAd.getLocalPath(), getBinding().ivWelcomeAd);
                // Four seconds of countdown, so the label starts at 5S (see startCountdown); the
                // ad and skip click listeners are attached only on this branch.
                startCountdown(true, 4000L);
                setOnClickListener();
            }
        }
    }

    private void jumpToAd() {
        if (splashAd == null) {
            return;
        }
        // Expiry is checked again at click time, because the ad may pass its end time while it is
        // on screen.
        if (splashAd.getGroupInfo() != null && splashAd.getGroupInfo().getTime() != null
                && splashAd.getGroupInfo().getTime().getEndTime() < System.currentTimeMillis()) {
            return;
        }
        // Set before the jumpedToMain check, so a timer finish after this click does not also open
        // the main screen.
        adClicked = true;
        if (!jumpedToMain) {
            //跳转相应页面
            if (!TextUtils.isEmpty(splashAd.getPageURL())) {
                ScenesJumpHelper.checkJumpByType(getContext(), "fromAdWelcome", splashAd.getPageURL());
            } else {
                showToast(getString(R.string.toast_unknown_link));
            }
            // Finishes whether a page was opened or only the toast was shown.
            finish();
        }
    }

    private void jumpToMain() {
        // Set first, so an ad click that arrives later is ignored even when this call skips
        // navigation.
        jumpedToMain = true;
        // After an ad click the main screen is not opened here; onResume retries when the user
        // comes back.
        if (!adClicked) {
            LogUtils.logD("displayed 跳转主页面");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from", "fromAdWelcome");
            intent.putExtra("EventLocation", TAG);
            startActivity(intent);
            finish();
            // Called after finish so the fade applies to this screen's exit.
            overridePendingTransition(android.R.anim.fade_in, R.anim.activity_alpha_exit);
        }
    }

    private void onSkipClick(View view) {
        //跳过按钮点击事件
        startActivity(new Intent(this, MainActivity.class));
        // Cancelling keeps onFinish from calling jumpToMain and opening the main screen a second
        // time.
        countDownTimer.cancel();
        finish();
    }

    /**
     * Slides adImageView onto moocImageView's position, then starts a 500 ms countdown. Example:
     * moving from (100, 200) to (40, 50) gives deltas of 60 and 150. Translations of -60 and -150
     * then land the view at (40, 50) if it had no translation before, because getX and getY
     * include the current translation.
     */
    private void playLogoAnimation(View adImageView, View moocImageView, int duration) {
        float fromX = adImageView.getX();
        float fromY = adImageView.getY();
        float toX = moocImageView.getX();
        float toY = moocImageView.getY();
        float deltaX = fromX - toX;
        float deltaY = fromY - toY;
        adImageView.animate()
                .translationX(-deltaX)
                .translationY(-deltaY)
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator())
                .withLayer()
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // With isStart false, startCountdown does not touch the ad badge, label or
                        // shimmer, so splashAd is not read.
                        startCountdown(false, 500);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    @Override
    protected boolean showFloatingView() {
        return false;
    }

    /**
     * Shows the ad widgets when isStart is true, then runs a one-second CountDownTimer whose
     * finish leads to jumpToMain. With 4000 ms the first label is 4000/1000+1 = 5S, a tick with
     * 2500 ms left shows 2+2 = 4S, and onFinish writes 1S.
     */
    private void startCountdown(boolean isStart, long durationMillis) {
        //开始进行倒计时跳过
        if (isStart) {
            // The ad badge shows only when the corner mark equals 1; this reads splashAd, so
            // isStart true needs a loaded ad.
            getBinding().tvTagAd.setVisibility(1 == splashAd.getCornerMark() ? View.VISIBLE : View.GONE);
            getBinding().tvCountDown.setVisibility(View.VISIBLE);
            getBinding().tvCountDown.setText(((durationMillis / 1000 + 1) + "S 跳过"));
            getBinding().shimmerAdGuide.setVisibility(View.VISIBLE);
            // The button text is set only when ad info exists; otherwise the layout's own text
            // stays.
            if (splashAd.getAdInfo() != null) {
                getBinding().tvAdGuide.setText(splashAd.getAdInfo().getButtonText());
            }
            getBinding().shimmerAdGuide.startShimmer();
        }
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, the timer is stopped so no further label updates
                // run.
                if (!isFinishing()) {
                    getBinding().tvCountDown.setText(String.format("%dS 跳过", (millisUntilFinished / 1000 + 2)));
                } else {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    // onResume checks for this exact text to tell that the countdown has ended.
                    getBinding().tvCountDown.setText("1S 跳过");
                }
                // Runs even while finishing; jumpToMain itself skips navigation after an ad click.
                jumpToMain();
            }
        }.start();
    }

    @Override
    protected WelcomeContract.WelcomePresenter createPresenter() {
        return new WelcomeContract.WelcomePresenter(this);
    }

    @Override
    public ActWelcomeBinding initViewBinding() {
        return ActWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().shimmerAdGuide.setOnClickListener(this::onAdClick);
        getBinding().tvCountDown.setOnClickListener(this::onSkipClick);
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()))
                .navigationBarDarkIcon(UiModeUtils.checkStatusBarDarkFont(true))
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the activity is not the root of its task, it is finished at once; super.onCreate
        // still runs, as Activity requires.
        if (!isTaskRoot()) {
            finish();
        }
        super.onCreate(savedInstanceState);

        LogUtils.logD("displayed 欢迎页面onCreate");
        // Posted to the decor view, so showSplash runs after onCreate returns rather than inside
        // it.
        getWindow().getDecorView().post(() -> postShowSplash());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no ad countdown was started; cancelling stops onFinish from running after
        // destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logD("displayed 欢迎页面onResume");
        // Only after an ad click: the flag is cleared, and if the countdown reached 1S while the
        // user was away, the main screen opens now.
        if (adClicked) {
            adClicked = false;
            if ("1S 跳过".equals(getBinding().tvCountDown.getText().toString())) {
                jumpToMain();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishes whenever the screen stops being visible, so the user never comes back to it.
        finish();
    }

    private void postShowSplash() {
        // Already on the UI thread from the posted runnable, so runOnUiThread runs showSplash at
        // once.
        runOnUiThread(() -> showSplash());
    }

    private void onAdClick(View view) {
        jumpToAd();
    }
}
