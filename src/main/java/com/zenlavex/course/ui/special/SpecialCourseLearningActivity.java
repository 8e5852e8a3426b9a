/*
 * Drives a course-column learning screen: an embedded video player above a collapsing app bar, and
 * a tabbed pager whose page 1 is the course outline. Taps in the outline or in the player menu
 * arrive as bus events; they set currentVideo, playPosition and the unit/chapter indexes, then
 * pass a network check before playCurrentVideo plays a vid directly or asks the presenter for a
 * URL that comes back through playVideo. Once the player is prepared it seeks to playPosition and
 * starts a 30-second timer. That timer, and every completion, calls reportPlayTime, which uploads
 * the seconds played since lastReportSecond. After a completion, playNextVideo hands the next
 * chapter position to the outline fragment or shows the finished state.
 */
package com.zenlavex.course.ui.special;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.util.network.NetworkStateHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.NotchUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.course.VideoInfoEntity;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.course.ClickChapterItemEvent;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.event.course.PausePlayerEvent;
import com.zenlavex.common.event.course.UpdatePlayTimeMarkEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.common.widget.polyvplayer.util.PolyvErrorMessageUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActSpecialCourseLearningBinding;
import com.zenlavex.course.ui.adapter.PlayerMenuOutlineRcyAdapter;
import com.zenlavex.course.ui.adapter.SpecialCourseTabAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 专栏学习页面
 */
@Route(path = "/Course/SpecialCourseLearning")
public class SpecialCourseLearningActivity
        extends BaseBindingActivity<SpecialCourseLearningContract.Presenter,
        ActSpecialCourseLearningBinding>
        implements SpecialCourseLearningContract.LearningView {

    /**
     * 每隔半分钟记录一次
     */
    private static final long TIMER_ADHERENCE = 30;

    /**
     * Filled by the generated injector from the "courseId" extra. Bus events that carry another
     * course id are ignored. It is sent with study records, progress uploads and share events, and
     * the read event in onDestroy is sent only when it is above zero.
     */
    @Autowired(name = "courseId")
    int courseId;

    /**
     * Filled from the "from" extra. When it equals "fromAdWelcome", closing the page through
     * handleKeyBack first navigates to the main route.
     */
    @Autowired(name = "from")
    String sourceFrom;

    /**
     * Colour of the back and share icons, recomputed from the app bar offset: white while the bar
     * is fully expanded, and faded by the collapsed fraction otherwise.
     */
    private int textColor = Color.WHITE; // 标题栏按钮文字颜色
    /**
     * Whether status bar icons are dark. It is read by initImmersionBar and by the handler for
     * controller visibility, and onVideoPrepared sets it to false before re-applying the bar.
     */
    private boolean darkStatusBar = false;

    /**
     * Last vertical offset reported by the app bar, zero or negative, and -1 until the first
     * callback. onVideoPrepared shifts the collapsing toolbar back by its absolute value and then
     * zeroes it.
     */
    private int scrollOffset = -1;  // appbarlayout 滚动距离
    /**
     * Target position in ms while a horizontal seek gesture is in progress. The value -1 means no
     * gesture is active, so the next callback starts from the current playback position.
     */
    private int seekPosition = -1;

    private SpecialCourseTabAdapter tabAdapter;
    private PlayerMenuOutlineRcyAdapter menuAdapter;

    /**
     * Portrait player height taken from the layout params in initPlayerView. If that is not a
     * positive pixel size, for example a match or wrap constant, setPortraitMode falls back to a
     * 16:9 height computed from screenWidth.
     */
    private int videoHeight;
    /**
     * Screen width in px at creation. It becomes the player height in landscape and the base for
     * the 16:9 portrait fallback.
     */
    private int screenWidth;

    /**
     * Index of the unit in the directory and of the chapter inside it for the video last chosen;
     * -1 means none. playNextVideo advances from these, and they are sent with progress events and
     * used to build the player menu.
     */
    private int lastPlayUnitPos = -1;
    private int lastPlayChapterPos = -1;

    /**
     * Foreground time in ms, summed in onStop as now minus resumeTime and sent as spend_time in
     * the read event when the page is destroyed.
     */
    private long otherTotalTime;
    private long resumeTime;
    /**
     * Time the page was opened; it is passed with the read event in onDestroy.
     */
    private final long startTime = System.currentTimeMillis();
    /**
     * Also the position prepare seeks to. It is set from the saved time mark on selection, by the
     * controller's time sync, in onPause and on each report.
     */
    private long playPosition; // 最近一次播放的进度
    /**
     * Each report sends the difference from this value. onVideoPrepared resets it to the start
     * position so that the part skipped by seeking is not counted.
     */
    private long lastReportSecond; // 上次上报时的进度，单位秒

    /**
     * Course data delivered by showCourse; null until then. While it is null, playNextVideo does
     * nothing and sharing only shows a retry toast.
     */
    private SpecialCourseLearningEntity courseEntity;

    /**
     * 当前播放的视频
     */
    private DirectoryBean.VideosBean currentVideo;

    /**
     * 播放进度同步计时器
     */
    private ScheduledThreadPoolExecutor playTimer;
    /**
     * Created and scheduled together with playTimer in startPlayTimer, and cleared together with
     * it in stopPlayTimer.
     */
    private TimerTask playTimeTask;

    /**
     * 观察发布的事件
     */
    private void observeEvents() {
        // 网络状态变化
        EventBusHelper.getInstance().toObservable(this, NetWorkStateChangeEvent.class)
                .doOnNext(this::onNetworkStateChange)
                .subscribe();
        // 点击播放条目的事件
        EventBusHelper.getInstance().toObservable(this, ClickPlayerItemEvent.class)
                .doOnNext(this::onClickPlayerItem)
                .subscribe();
        // 点击章节条目的事件
        EventBusHelper.getInstance().toObservable(this, ClickChapterItemEvent.class)
                .doOnNext(this::onClickChapterItem)
                .subscribe();
        // 暂停当前课程的播放
        EventBusHelper.getInstance().toObservable(this, PausePlayerEvent.class)
                .doOnNext(this::onPausePlayerEvent)
                .subscribe();
    }

    /**
     * Used when the device is on mobile data. If playback on mobile data was already allowed
     * (cached flag), it only warns, and plays when playNow is set. Otherwise it pauses any running
     * video and asks for consent, and onCellularDialogResult decides what follows. playNow is true
     * for a new selection and false when re-checking a running playback.
     */
    private void checkCellularPlay(boolean playNow) {
        if (PmCacheHelper.getInstance().isAllowCellularPlay()) {
            showIconToastWarning(getResources().getString(R.string.toast_watch_video_by_mobile_network));
            if (playNow) {
                playCurrentVideo();
            }
            return;
        }
        // Pausing first means nothing plays while the dialog is open; agreeing resumes a paused
        // video, and declining leaves it paused.
        if (getBinding().layoutPlayer.videoView.isPlaying()) {
            getBinding().layoutPlayer.videoView.pause();
        }
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_network_reminder),
                        getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network),
                        result -> onCellularDialogResult(playNow, result));
    }

    /**
     * Gate before playback. With no network it warns and either restores the start overlay (new
     * selection) or pauses the player. On Wi-Fi it plays at once when playNow is set. On mobile
     * data it goes through the consent check. Any other state from the helper falls through the
     * switch with no action.
     */
    private void handleNetworkState(boolean playNow) {
        switch (NetworkStateHelper.getNetworkState(getContext())) {
            case NONE: {
                // When getContext returns null the toast is skipped.
                if (getContext() != null) {
                    showIconToastWarning(getResources().getString(R.string.toast_not_network));
                }
                // For a new selection the state overlay is shown again so the user can start once
                // back online.
                if (playNow) {
                    getBinding().layoutState.containerLayout.setVisibility(View.VISIBLE);
                    //根据学习状态层的显示情况显示内容
                    if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                        // The start button appears whether or not the record row was showing. The
                        // record row is hidden in favour of the start button only when a video is
                        // selected.
                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                    } else if (currentVideo != null) {
                        getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                    }
                } else if (getBinding().layoutPlayer.videoView.isPlaying()) {
                    getBinding().layoutPlayer.videoView.pause();
                }
                break;
            }
            case WIFI: {
                // On Wi-Fi nothing more happens for a re-check (playNow false); the running video
                // just continues.
                if (playNow) {
                    playCurrentVideo();
                }
                break;
            }
            case CELLULAR: {
                checkCellularPlay(playNow);
                break;
            }
        }
    }

    /**
     * Resizes the audio-mode icon and title and every gesture popup between a small portrait set
     * and a larger landscape set of dp values; for example, the seek popup is 85x35 dp in portrait
     * and 150x60 dp in landscape. It then re-applies system bar hiding. Landscape always hides the
     * navigation bar, and hides the status bar too while the controller is hidden. Portrait shows
     * both bars while the controller is showing and hides only the status bar otherwise.
     */
    private void updateLayoutForScreen(boolean isLandscape) {
        getBinding().layoutPlayer.playerController.setShowFull(isLandscape);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().layoutPlayer.ivAudio.getLayoutParams();
        // The params are edited in place; the setLayoutParams call below is what applies the new
        // icon size.
        layoutParams.height = DensityUtils.dip2px(getContext(), isLandscape ? 44f : 30f);
        layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), isLandscape ? 15f : 9f);
        getBinding().layoutPlayer.ivAudio.setLayoutParams(layoutParams);
        getBinding().layoutPlayer.tvAudioTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 18f : 13f);

        LogUtils.logD("播放控制器---------》手势字号");
        // 调整手势时字号比例
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 60f : 35f);
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().width = DensityUtils.dip2px(getContext(), isLandscape ? 150f : 85f);
        getBinding().layoutGesture.tvGestureProgress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 28f : 16f);
        getBinding().layoutGesture.tvGestureProgress.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 41f : 23f);
        ((LinearLayout.LayoutParams) getBinding().layoutGesture.progressGesture.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), isLandscape ? 2f : 1f);
        getBinding().layoutGesture.progressGesture.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 3f : 2f);
        getBinding().layoutGesture.progressGesture.getLayoutParams().width = DensityUtils.dip2px(getContext(), isLandscape ? 120f : 68f);
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 49f : 27f);
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().width = DensityUtils.dip2px(getContext(), isLandscape ? 223f : 125f);
        getBinding().layoutGesture.itvGestureBrightness.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLandscape ? 25f : 14f);
        getBinding().layoutGesture.progressBrightness.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 3f : 2f);
        getBinding().layoutGesture.progressBrightness.getLayoutParams().width = DensityUtils.dip2px(getContext(), isLandscape ? 161f : 90f);

        // The volume rows use the inverted condition, but they resolve to the same sizes as the
        // brightness rows: 125x27 dp in portrait and 223x49 dp in landscape.
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().height = DensityUtils.dip2px(getContext(), !isLandscape ? 27f : 49f);
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().width = DensityUtils.dip2px(getContext(), !isLandscape ? 125f : 223f);
        getBinding().layoutGesture.itvGestureVolume.setTextSize(TypedValue.COMPLEX_UNIT_DIP, !isLandscape ? 14f : 25f);
        getBinding().layoutGesture.progressVolume.getLayoutParams().height = DensityUtils.dip2px(getContext(), isLandscape ? 3f : 2f);
        getBinding().layoutGesture.progressVolume.getLayoutParams().width = DensityUtils.dip2px(getContext(), !isLandscape ? 90f : 161f);

        // Bar visibility follows whether the controller is showing at the moment of the switch;
        // onControllerVisibilityChange keeps it in step afterwards.
        if (isLandscape) {
            ImmersionBar.with(this).reset()
                    .hideBar(getBinding().layoutPlayer.playerController.isShowing() ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_HIDE_BAR)
                    .init();
        } else {
            ImmersionBar.with(this).reset()
                    .hideBar(getBinding().layoutPlayer.playerController.isShowing() ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    /**
     * Connects the app bar, the player's prepare, play, pause, completion, error and gesture
     * callbacks, and the controller's buttons to the handlers below. It runs once from onCreate
     * after initPlayerView, so the controller is already attached to the video view.
     */
    private void setupPlayerListeners() {
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // 准备完成监听器
        ((PolyvVideoViewListenerEvent) getBinding().layoutPlayer.videoView).setOnPreparedListener(this::onVideoPrepared);
        // 播放暂停监听器
        getBinding().layoutPlayer.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                LogUtils.logD("getBinding().videoView-->视频播放");
                // Rotation is enabled only once playback has started. Each start, including a
                // resume from pause, re-runs the network check with playNow false, so it can pause
                // or ask for consent but never loads another video.
                getPresenter().setOrientationEnabled(true);
                onPlayStarted(false);
            }

            @Override
            public void onPause() {
                LogUtils.logD("getBinding().videoView-->视频暂停");
            }

            @Override
            public void onCompletion() {
                LogUtils.logD("getBinding().videoView-->视频完成");
                // Reports the last segment, then pauses, pins the progress bar to its end, shows
                // the controller and advances to the next video. The same sequence is also
                // registered on the completion listener below.
                onPlaybackCompleted(true);
                getBinding().layoutPlayer.videoView.pause();
                getBinding().layoutPlayer.playerController.setProgressMax();
                getBinding().layoutPlayer.playerController.show();
                onPlayCompleted();
            }
        });
        // 播放完成事件监听器
        ((PolyvVideoViewListenerEvent) getBinding().layoutPlayer.videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                LogUtils.logD("getBinding().videoView--IPolyvOnCompletionListener2>视频完成");
                onPlaybackCompleted(true);
                getBinding().layoutPlayer.videoView.pause();
                getBinding().layoutPlayer.playerController.setProgressMax();
                getBinding().layoutPlayer.playerController.show();
                onPlayCompleted();
            }
        });

        // 错误监听器
        getBinding().layoutPlayer.videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) this::onVideoPlayError);

        // 手指起落和点击方法监听器
        getBinding().layoutPlayer.videoView.setOnGestureClickListener(this::onGestureClick);

        // 手指双击方法监听器
        getBinding().layoutPlayer.videoView.setOnGestureDoubleClickListener(this::onDoubleClickPlay);

        // 手指在左区域上下滑动的监听器
        getBinding().layoutPlayer.videoView.setOnGestureLeftUpListener(this::adjustBrightnessUp);

        getBinding().layoutPlayer.videoView.setOnGestureLeftDownListener(this::adjustBrightnessDown);

        // 手指在右区域上下滑动的监听器
        getBinding().layoutPlayer.videoView.setOnGestureRightUpListener(this::adjustVolumeUp);

        getBinding().layoutPlayer.videoView.setOnGestureRightDownListener(this::adjustVolumeDown);

        // 手指在左右滑动的监听器
        getBinding().layoutPlayer.videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean down, int moveDistance, boolean up) {
                // Horizontal seek gestures are ignored while the controller is locked.
                if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                    return;
                }
                // The first callback of a gesture starts from the current position, and later
                // callbacks add to seekPosition. Both swipe directions share this field, so
                // reversing mid-gesture continues from the same target.
                if (-1 == seekPosition) {
                    seekPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }
                // On finger up the target is applied with one seekTo, and the field goes back to
                // -1 for the next gesture.
                if (up) {
                    if (seekPosition < 0) seekPosition = 0;
                    getBinding().layoutPlayer.videoView.seekTo(seekPosition);
                    LogUtils.logD("Gesture 播放器左右手势 seekTo：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration());
                    seekPosition = -1;
                } else {
                    // Each callback steps back 3 s regardless of moveDistance, clamped at 0. For
                    // example, starting at 10 000 ms, four callbacks give 7 000, 4 000, 1 000 and
                    // then 0.
                    long disX = -3000;    //每次回调的快退步长，单位毫秒
                    seekPosition += disX;
                    if (seekPosition < 0) seekPosition = 0;
                    LogUtils.logD("Gesture 播放器左右手势：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration()
                            + " start：" + down + " end：" + up);
                }
                if (!up) {
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekPosition));
                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        // Percentage for the popup bar; for example, 45 000 ms of 180 000 ms gives
                        // 25. The duration check avoids dividing by zero before the length is
                        // known.
                        long progress = seekPosition * 100L / getBinding().layoutPlayer.videoView.getDuration();
                        getBinding().layoutGesture.progressGesture.setProgress((int) progress);
                    }
                }
                // The popup shows while dragging and hides on release.
                getBinding().layoutGesture.llyGestureProgress.setVisibility(up ? View.GONE : View.VISIBLE);
            }
        });

        // 手指在左右滑动的监听器
        getBinding().layoutPlayer.videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean down, int moveDistance, boolean up) {
                if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                    return;
                }
                // Same start rule as the backward swipe; a gesture that began backward keeps its
                // accumulated target.
                if (-1 == seekPosition) {
                    seekPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }
                if (up) {
                    // The forward target is clamped to the duration both while dragging and on
                    // release, so seekTo never goes past the end.
                    if (seekPosition > getBinding().layoutPlayer.videoView.getDuration()) {
                        seekPosition = getBinding().layoutPlayer.videoView.getDuration();
                    }
                    getBinding().layoutPlayer.videoView.seekTo(seekPosition);
                    LogUtils.logD("Gesture 播放器左右手势 seekTo：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration());
                    seekPosition = -1;
                } else {
                    // Each callback steps forward 3 s. For example, at 170 000 ms of a 180 000 ms
                    // video, four callbacks reach 173 000, 176 000, 179 000 and then 180 000.
                    long disX = 3000;    //每次回调的快进步长，单位毫秒
                    seekPosition += disX;
                    if (seekPosition > getBinding().layoutPlayer.videoView.getDuration()) {
                        seekPosition = getBinding().layoutPlayer.videoView.getDuration();
                    }
                    LogUtils.logD("Gesture 播放器左右手势：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration()
                            + " start：" + down + " end：" + up);
                }
                if (!up) {
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekPosition));
                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        // Same percentage rule as the backward swipe; 180 000 of 180 000 gives
                        // 100.
                        long progress = seekPosition * 100L / getBinding().layoutPlayer.videoView.getDuration();
                        getBinding().layoutGesture.progressGesture.setProgress((int) progress);
                    }
                }
                getBinding().layoutGesture.llyGestureProgress.setVisibility(up ? View.GONE : View.VISIBLE);
            }
        });

        // 播放模式切换完成的监听器
        getBinding().layoutPlayer.videoView.setOnChangeModeListener(this::changePlayMode);

        // 控制器显示和隐藏时的监听器
        getBinding().layoutPlayer.playerController.setOnControllerShowChangeListener(this::onControllerVisibilityChange);

        // 按钮回调
        getBinding().layoutPlayer.playerController.setOnBackListener(this::onBackClick);
        getBinding().layoutPlayer.playerController.setOnShareListener(this::shareCourse);
        getBinding().layoutPlayer.playerController.setOnBoardChangeListener(new PolyPlayerController.OnBoardChangeListener() {
            @Override
            public void onLandscape() {
                // Rotation requested from the controller passes false, so it uses normal landscape
                // rather than the reversed orientation.
                SpecialCourseLearningActivity.this.setLandscapeMode(false);
            }

            @Override
            public void onPortrait() {
                // Returning from the controller always goes to plain portrait through the same
                // path as the back key.
                SpecialCourseLearningActivity.this.setPortraitMode(false);
            }
        });

        // 同步当前播放进度
        getBinding().layoutPlayer.playerController.setOnSynCurrentTimeListener(this::onSyncCurrentTime);
    }

    /**
     * Sets up the controller and video view, pads the toolbar below the status bar, records the
     * sizes used by the orientation switches and builds the tabbed pager. It must run before
     * setupPlayerListeners and before any rotation, since setPortraitMode and setLandscapeMode
     * read videoHeight and screenWidth.
     */
    private void initPlayerView() {
        getBinding().layoutPlayer.playerController.init(getContext(), getBinding().layoutPlayer.videoView);
        // When a status bar height is known, the toolbar grows by it and is padded down so its
        // icons sit below the bar. For example, at density 3 with a 72 px bar it becomes 120 + 72
        // = 192 px high.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams toollbarLayoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            toollbarLayoutParams.height = DensityUtils.dip2px(getContext(), 40) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(toollbarLayoutParams);
            getBinding().layoutPlayer.playerController.setTitleAndBottomControlSize();
        }
        // 设置视频控制器
        getBinding().layoutPlayer.videoView.setMediaController(getBinding().layoutPlayer.playerController);
        // 设置视频加载提示控件
        getBinding().layoutPlayer.videoView.setPlayerBufferingIndicator(getBinding().layoutPlayer.progressLoading);
        // 开启片头
        getBinding().layoutPlayer.videoView.setOpenTeaser(true);
        // 设置使用手势控制功能
        getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);
        // 关闭自动续播
        getBinding().layoutPlayer.videoView.setAutoContinue(false);
        // 设置禁止截图
        getBinding().layoutPlayer.videoView.disableScreenCAP(this, true);
        // 默认使用自适应比例
        getBinding().layoutPlayer.videoView.setAspectRatio(0);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 获取竖屏时播放器高度
        videoHeight = getBinding().layoutPlayer.containerLayout.getLayoutParams().height;
        // Read once, so a later change of screen width does not alter the landscape height.
        screenWidth = ScreenUtils.getScreenWidth(getContext());

        tabAdapter = new SpecialCourseTabAdapter(getSupportFragmentManager());
        getBinding().lvpContent.setAdapter(tabAdapter);
        getBinding().indicator.setViewPager(getBinding().lvpContent);
        initTabIndicator();
        // Page 1 is the outline. playNextVideo, showCourse and the chapter handler all expect the
        // outline fragment at that index.
        getBinding().lvpContent.setCurrentItem(1);
    }

    /**
     * Acts only while a video is playing. Losing the network just warns. Switching to mobile data
     * re-runs the network check 3 s later with playNow false, which pauses and asks for consent
     * unless playback on mobile data was already allowed. Other states do nothing.
     */
    private void onNetworkStateChange(NetWorkStateChangeEvent event) throws Exception {
        switch (event.getNetworkState()) {
            case NONE:
                // 无网络时提示
                if (getBinding().layoutPlayer.videoView.isPlaying()) {
                    showIconToastWarning(getString(R.string.toast_not_network));
                }
                break;
            case CELLULAR:
                // 切换到数据网络时重新检测
                if (getBinding().layoutPlayer.videoView.isPlaying()) {
                    // Posting on the video view runs the re-check on the main thread after 3 s,
                    // reading the network state again at that time.
                    getBinding().layoutPlayer.videoView.postDelayed(this::recheckNetwork, 3000);
                }
                break;
        }
    }

    /**
     * Handles a pick from the player's chapter menu for this course. It stores the indexes and
     * currentVideo, derives the start position from the saved time mark, and sends playback
     * through the network check.
     */
    private void onClickPlayerItem(ClickPlayerItemEvent event) throws Exception {
        if (event == null || event.getCourseId() != courseId) {
            return;
        }
        // Picking the item that is already playing is ignored, so it does not restart. The same
        // item while paused is reloaded from its saved mark.
        if (lastPlayUnitPos == event.getLastPlayUnitPos() && lastPlayChapterPos == event.getLastPlayChapterPos() && getBinding().layoutPlayer.videoView.isPlaying()) {
            return;
        }
        lastPlayUnitPos = event.getLastPlayUnitPos();
        lastPlayChapterPos = event.getLastPlayChapterPos();

        currentVideo = event.getVideosBean();
        // 播放当前视频
        if (currentVideo != null) {
            // 剩余不足6秒时从头开始播放
            playPosition = currentVideo.getTotalDuration() - currentVideo.getTimeMark() < 6 ? 0 : currentVideo.getTimeMark() * 1000L;
            handleNetworkState(true);
        }
    }

    /**
     * Same selection flow as onClickPlayerItem for taps from the outline, and the target of
     * playNextVideo's clickChapter calls. In addition it syncs the menu highlight and brings the
     * pager back to the outline.
     */
    private void onClickChapterItem(ClickChapterItemEvent event) throws Exception {
        if (event == null || event.getCourseId() != courseId) {
            return;
        }
        if (lastPlayUnitPos == event.getLastPlayUnitPos() && lastPlayChapterPos == event.getLastPlayChapterPos() && getBinding().layoutPlayer.videoView.isPlaying()) {
            return;
        }
        lastPlayUnitPos = event.getLastPlayUnitPos();
        lastPlayChapterPos = event.getLastPlayChapterPos();

        currentVideo = event.getVideosBean();
        // 播放当前视频
        if (currentVideo != null) {
            // 剩余不足6秒时从头开始播放
            playPosition = currentVideo.getTotalDuration() - currentVideo.getTimeMark() < 6 ? 0 : currentVideo.getTimeMark() * 1000L;
            handleNetworkState(true);
        }
        // menuAdapter exists only after showCourse found a non-empty directory and the controller
        // supplied its list view.
        if (menuAdapter != null) {
            menuAdapter.updateSelection(lastPlayUnitPos, lastPlayChapterPos);
        }
        // 不在目录页时切换到目录页
        if (1 != getBinding().lvpContent.getCurrentItem()) {
            getBinding().lvpContent.setCurrentItem(1);
        }

    }

    private void onPausePlayerEvent(PausePlayerEvent event) throws Exception {
        // Skipped once the binding is gone. The event carries the course id as a string, which is
        // parsed here, so a non-numeric id makes parseInt throw.
        if (getBinding() == null || courseId != Integer.parseInt(event.getCourseId())) {
            return;
        }
        getBinding().layoutPlayer.videoView.pause();
    }

    /**
     * 切换数据网络播放视频时的提示，用户允许后记录允许状态，下次不再提示
     */
    private void onCellularDialogResult(boolean playNow, boolean agree) {
        // Agreeing stores the permission so that later checks pass silently, then either starts
        // the selected video or resumes a paused one. Declining a new selection restores the start
        // overlay; declining during playback leaves the player paused as checkCellularPlay left
        // it.
        if (agree) {
            PmCacheHelper.getInstance().updateAllowCellularPlay(true);
            if (playNow) {
                playCurrentVideo();
            } else if (getBinding().layoutPlayer.videoView.isPauseState()) {
                getBinding().layoutPlayer.videoView.start();
            }
        } else if (playNow) {
            //显示播放状态层
            getBinding().layoutState.containerLayout.setVisibility(View.VISIBLE);
            //根据学习状态层的显示情况显示内容
            if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
            } else if (currentVideo != null) {
                getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A double tap toggles pause and resume only when the player is in a playback state or ended
     * abnormally, and never while locked.
     */
    private void onDoubleClickPlay() {
        if (getBinding().layoutPlayer.playerController.isNowLocked()) {
            return;
        }
        if (getBinding().layoutPlayer.videoView.isInPlaybackState() || getBinding().layoutPlayer.videoView.isExceptionCompleted()) {
            getBinding().layoutPlayer.playerController.doPauseResume();
        }
    }

    /**
     * Each callback from an upward swipe on the left side raises brightness by 5, capped at 100
     * (for example, 97 becomes 100), and the popup shows until the finger lifts.
     */
    private void adjustBrightnessUp(boolean start, boolean end) {
        if (getBinding().layoutPlayer.playerController.isNowLocked()) {
            return;
        }
        LogUtils.logD(TAG, String.format("Gesture LeftUp %b %b brightness %d", start, end, getBinding().layoutPlayer.videoView.getBrightness(this)));
        int brightness = getBinding().layoutPlayer.videoView.getBrightness(this) + 5;
        if (brightness > 100) {
            brightness = 100;
        }
        getBinding().layoutPlayer.videoView.setBrightness(this, brightness);
        if (brightness >= 0) {
            getBinding().layoutGesture.progressBrightness.setProgress(brightness);
        }
        getBinding().layoutGesture.llyGestureBrightness.setVisibility(end ? View.GONE : View.VISIBLE);
    }

    /**
     * Each downward callback lowers brightness by 5, floored at 0 (for example, 3 becomes 0).
     */
    private void adjustBrightnessDown(boolean start, boolean end) {
        if (getBinding().layoutPlayer.playerController.isNowLocked()) {
            return;
        }
        LogUtils.logD(TAG, String.format("Gesture LeftDown %b %b brightness %d", start, end, getBinding().layoutPlayer.videoView.getBrightness(this)));
        int brightness = getBinding().layoutPlayer.videoView.getBrightness(this) - 5;
        if (brightness < 0) {
            brightness = 0;
        }
        getBinding().layoutPlayer.videoView.setBrightness(this, brightness);
        getBinding().layoutGesture.progressBrightness.setProgress(brightness);
        getBinding().layoutGesture.llyGestureBrightness.setVisibility(end ? View.GONE : View.VISIBLE);
    }

    /**
     * Each callback from an upward swipe on the right side adds 10 to volume, capped at 100 (for
     * example, 95 becomes 100), and shows the normal volume glyph.
     */
    private void adjustVolumeUp(boolean start, boolean end) {
        if (getBinding().layoutPlayer.playerController.isNowLocked()) {
            return;
        }
        LogUtils.logD(TAG, String.format("Gesture RightUp %b %b volume %d", start, end, getBinding().layoutPlayer.videoView.getVolume()));
        int volume = getBinding().layoutPlayer.videoView.getVolume() + 10;
        if (volume > 100) {
            volume = 100;
        }
        getBinding().layoutPlayer.videoView.setVolume(volume);
        if (volume >= 0) {
            getBinding().layoutGesture.itvGestureVolume.setText(getString(R.string.ic_player_volume_circle));
            getBinding().layoutGesture.progressVolume.setProgress(volume);
        }
        getBinding().layoutGesture.llyGestureVolume.setVisibility(end ? View.GONE : View.VISIBLE);
    }

    private void adjustVolumeDown(boolean start, boolean end) {
        if (getBinding().layoutPlayer.playerController.isNowLocked()) {
            return;
        }
        LogUtils.logD(TAG, String.format("Gesture RightDown %b %b volume %d", start, end, getBinding().layoutPlayer.videoView.getVolume()));
        // Each downward callback removes 10, floored at 0.
        int volume = getBinding().layoutPlayer.videoView.getVolume() - 10;
        if (volume < 0) {
            volume = 0;
        }
        getBinding().layoutPlayer.videoView.setVolume(volume);
        // The glyph switches to the muted one once volume reaches 0, for example 10 minus 10.
        getBinding().layoutGesture.itvGestureVolume.setText(getString(volume > 0 ? R.string.ic_player_volume_circle : R.string.ic_player_volume_slash));
        getBinding().layoutGesture.progressVolume.setProgress(volume);
        getBinding().layoutGesture.llyGestureVolume.setVisibility(end ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches the audio-mode overlay from the mode string reported by the player. "video" stops
     * the GIF animation and hides the overlay; "audio" loads the GIF from resources, starts it and
     * shows the overlay. Any other string changes nothing.
     */
    private void changePlayMode(String mode) {
        if ("video".equals(mode)) {
            if (getBinding().layoutPlayer.ivAudio.getDrawable() != null && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                ((GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable()).stop();
            }
            getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.GONE);
        } else if ("audio".equals(mode)) {
            // The GifDrawable constructor declares IOException. On failure the stack trace is
            // printed and the overlay is still shown, without animation.
            try {
                // 播放Gif动画
                GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.play_audio_mode);
                getBinding().layoutPlayer.ivAudio.setImageDrawable(gifFromResource);
                if (getBinding().layoutPlayer.ivAudio.getDrawable() != null && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable()).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the controller when it shows or hides; isFull is true in landscape. When it shows,
     * full screen hides only the navigation bar and portrait shows both bars using the current
     * darkStatusBar icons. When it hides, full screen hides both bars and portrait hides the
     * status bar.
     */
    private void onControllerVisibilityChange(boolean isShowing, boolean isFull) {
        if (isShowing) {
            ImmersionBar.with(this).reset()
                    .hideBar(isFull ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                    .statusBarDarkFont(darkStatusBar, 0.2f)
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        } else {
            ImmersionBar.with(this).reset()
                    .hideBar(isFull ? BarHide.FLAG_HIDE_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
    }

    /**
     * Fades the toolbar and title as the app bar collapses. Past half the scroll range, the
     * toolbar fill, the title and the icons fade in by the collapsed fraction. When fully
     * expanded, the icons are white and the title is hidden. In between, the icons fade out from
     * white over a gradient. For example, with range 400 and offset -300, 600 > 400, so alpha is
     * 0.75.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
        if (Math.abs(verticalOffset) * 2 > appBarLayout.getTotalScrollRange()) {
            getBinding().toolbar.setBackgroundColor(getPresenter().changeAlpha(
                    ContextCompat.getColor(getContext(), R.color.lv_default_fill),
                    Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
            textColor = ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.text_ultrastrong),
                    Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange());
            getBinding().tvCourseTitle.setTextColor(textColor);
            // Status bar icons turn dark only when the app is not in dark mode.
            changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
        } else if (verticalOffset == 0) {
            textColor = Color.WHITE;
            getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
        } else {
            // For offsets up to half the range, icon alpha is 1 minus the fraction; for example,
            // offset -100 of 400 gives 0.75.
            textColor = ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.white),
                    1 - (Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
            getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
            getBinding().toolbar.setBackgroundResource(R.drawable.shape_gradient_black_tsp_24_top);
            changeStatusBarDarkFont(false);
        }
        getBinding().itvBack.setTextColor(textColor);
        getBinding().itvShare.setTextColor(textColor);
    }

    /**
     * Runs when the player has loaded a video. It shows the title in the controller and in the
     * audio overlay. If the toolbar is showing, it hides it and stops the header from being
     * dragged. It then starts the report timer and seeks to playPosition.
     */
    private void onVideoPrepared() {
        getBinding().layoutPlayer.playerController.preparedView(
                getBinding().layoutPlayer.videoView,
                currentVideo != null ? currentVideo.getName() : "");

        getBinding().layoutPlayer.tvAudioTitle.setText(currentVideo.getName());
        LogUtils.logD("getBinding().videoView-->视频已准备好马上进入播放回调");

        // 设置画面比例
        getBinding().layoutPlayer.videoView.setAspectRatio(0);
        textColor = R.color.white;
        // 标题栏显示时隐藏标题栏并禁止拖动顶部布局
        if (getBinding().toolbar.getVisibility() == View.VISIBLE) {
            // Moves the collapsing toolbar back by the distance it had scrolled, then zeroes the
            // stored offset to match.
            getBinding().collapsingToolbar.offsetTopAndBottom(Math.abs(scrollOffset));
            scrollOffset = 0;
            ((AppBarLayout.LayoutParams) getBinding().collapsingToolbar.getLayoutParams())
                    .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            getBinding().toolbar.setVisibility(View.GONE);
            if (darkStatusBar) {
                darkStatusBar = false;
                initImmersionBar();
            }
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    getBinding().appbar.getLayoutParams();
            // An existing behavior gets a drag callback that always refuses, so touch drags cannot
            // move the header while the player is in view.
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior == null) {
                params.setBehavior(new AppBarLayout.Behavior());
            }

            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            }
        }
        //开启播放进度记录
        startPlayTimer();
        // playPosition is in ms. It was set from the chosen item's time mark, or refreshed on
        // pause or by sync, so playback resumes there.
        getBinding().layoutPlayer.videoView.seekTo(playPosition);
        // 首次播放以此为基点计算记录时长
        lastReportSecond = playPosition / 1000L;
    }

    /**
     * On any error it disables the rotate button. Unless the code is 30008, it shows a dialog with
     * the mapped message, and confirming closes the page. The dialog is shown only while the video
     * view is attached to a window. Every branch returns true.
     */
    private boolean onVideoPlayError(int errorCode) {
        getBinding().layoutPlayer.playerController.findViewById(R.id.itv_screen_switch).setEnabled(false);
        String errorMessage = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode);
        //错误码为30008时不弹出错误对话框
        if (30008 == errorCode) {
            return true;
        }
        if (getBinding().layoutPlayer.videoView.getWindowToken() != null) {
            // 播放出错后提示并退出
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, errorMessage, null, getString(R.string.dialog_confirm),
                            this::onErrorDialogConfirm);
        }
        return true;
    }

    /**
     * A tap toggles the controller, but only when the player is in a playback state or ended
     * abnormally.
     */
    private void onGestureClick(boolean single, boolean up) {
        if (getBinding().layoutPlayer.videoView.isInPlaybackState() || getBinding().layoutPlayer.videoView.isExceptionCompleted()) {
            // 通过手势开关控制器
            getBinding().layoutPlayer.playerController.toggleVisibility();
        }
    }

    /**
     * 播放下一个视频，再没有的情况下，展示播放完毕页面
     */
    private void playNextVideo() {
        // Advances through the directory, a list of units each holding videos, from the stored
        // indexes by handing a position to the outline fragment's clickChapter. It picks the next
        // chapter in the same unit if there is one, else the first chapter of the next unit. If
        // that unit is empty or there is no next unit, it resets the indexes and shows the
        // finished state. For example, at unit 0, chapter 2 of 3 videos, it picks unit 1, chapter
        // 0.
        if (courseEntity == null || courseEntity.getDirectory().size() <= 0) {
            return;
        }
        // With no unit stored it starts at unit 0; with the chapter index also at -1, chapter -1 +
        // 1 selects its first video.
        if (lastPlayUnitPos == -1) {
            // 未记录单元位置时从第一个单元开始
            lastPlayUnitPos = 0;
        }
        // If the stored unit index is not below the directory size, nothing happens.
        if (courseEntity.getDirectory().size() > lastPlayUnitPos) {
            // 播放本单元中的下一个视频
            if (!ListUtils.isEmpty(courseEntity.getDirectory().get(lastPlayUnitPos).getVideos()) && courseEntity.getDirectory().get(lastPlayUnitPos).getVideos().size() > (lastPlayChapterPos + 1)) {
                if (tabAdapter.getItem(1) instanceof SpecialCourseOutlineFragment) {
                    ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).clickChapter(lastPlayUnitPos, (lastPlayChapterPos + 1));
                }
            } else {
                // 播放下一单元中的第一个视频，没有时展示播放完毕页面
                if (courseEntity.getDirectory().size() > lastPlayUnitPos + 1) {
                    // An empty next unit ends playback here rather than skipping further ahead.
                    if (!ListUtils.isEmpty(courseEntity.getDirectory().get(lastPlayUnitPos + 1).getVideos())) {
                        ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).clickChapter((lastPlayUnitPos + 1), 0);
                    } else {
                        // Resetting to -1 lets the "study again" button restart from unit 0,
                        // chapter 0.
                        lastPlayUnitPos = -1;
                        lastPlayChapterPos = -1;
                        // 没有新视频内容，展示播放完毕页面
                        getBinding().layoutState.tvStudyRecordTips.setText(getString(R.string.all_studies_completed));
                        getBinding().layoutState.tvStudyPlay.setText(getString(R.string.study_again));
                        getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
                        getBinding().layoutState.containerLayout.setVisibility(View.VISIBLE);
                        getBinding().toolbar.setVisibility(View.VISIBLE);
                        initImmersionBar();
                    }
                } else {
                    // Same finished state as above, reached when the current unit was the last
                    // one.
                    lastPlayUnitPos = -1;
                    lastPlayChapterPos = -1;
                    // 没有新视频内容，展示播放完毕页面
                    getBinding().layoutState.tvStudyRecordTips.setText(getString(R.string.all_studies_completed));
                    getBinding().layoutState.tvStudyPlay.setText(getString(R.string.study_again));
                    getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
                    getBinding().layoutState.containerLayout.setVisibility(View.VISIBLE);
                    getBinding().toolbar.setVisibility(View.VISIBLE);
                    initImmersionBar();
                }
            }

        }

    }

    /**
     * Styles the tab strip below the player with fixed dp sizes and theme colours; the selected
     * text and the indicator share one colour.
     */
    private void initTabIndicator() {
        getBinding().indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        getBinding().indicator.setDividerColor(Color.TRANSPARENT);
        getBinding().indicator.setDividerPadding(10);
        getBinding().indicator.setIndicatorHeight(DensityUtils.dip2px(getContext(), 3));
        getBinding().indicator.setIndicatorWidth(DensityUtils.dip2px(getContext(), 19));
        getBinding().indicator.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.azure_strongest));
        getBinding().indicator.setTextColorSelected(ContextCompat.getColor(getContext(), R.color.azure_strongest));
        getBinding().indicator.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
        getBinding().indicator.setTextSize(DensityUtils.dip2px(getContext(), 15));
        getBinding().indicator.setUnderlineColor(ContextCompat.getColor(getContext(), R.color.border_weak));
        getBinding().indicator.setUnderlineHeight(DensityUtils.dip2px(getContext(), 0.5f));
    }

    /**
     * Needs the share data from showCourse; until it arrives the user gets a retry toast. After a
     * platform is picked, a share event is logged only when that platform maps to a positive
     * channel code.
     */
    private void shareCourse() {
        if (courseEntity == null || courseEntity.getCourseShare() == null) {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }
        ShareHelper.shareLinkDialog(this, courseEntity.getCourseShare().getUrl(),
                courseEntity.getCourseShare().getImage(),
                courseEntity.getCourseShare().getTitle(),
                courseEntity.getCourseShare().getIntroduce(),
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        int shareChannel = ShareHelper.getShareChannel(plat);
                        if (shareChannel > 0) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("course_id", courseId);
                            params.put("share_channel", shareChannel);
                            params.put("share_style", 0);
                            EventTrackingHelper.newInstance(getContext())
                                    .addEvent(SpecialCourseLearningActivity.this,
                                            "share", "course", "course::special_course_learning@share", params);
                        }
                    }
                }, null);
    }

    /**
     * Starts currentVideo after releasing the previous source. With a vid, it plays that vid at
     * the controller's current bitrate and hides the state overlay. Without a vid but with a URL,
     * it asks the presenter for video info, which returns through playVideo. With neither, it
     * warns. A study record is added only when online.
     */
    private void playCurrentVideo() {
        if (currentVideo == null) {
            return;
        }
        getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);
        // The old source is released before a new one is set on the same view.
        getBinding().layoutPlayer.videoView.release(true);
        if (TextUtils.isEmpty(currentVideo.getVid())) {
            if (!TextUtils.isEmpty(currentVideo.getVideoUrl())) {
                // 获取视频播放地址并播放
                getPresenter().loadVideoInfo(currentVideo.getId());
            } else {
                showIconToastWarning(getString(R.string.toast_no_video_source_information_is_obtained));
            }
        } else {
            // 按当前清晰度播放该vid
            getBinding().layoutPlayer.videoView.setVid(currentVideo.getVid(), getBinding().layoutPlayer.playerController.mNowBitRate);
            getBinding().layoutState.containerLayout.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                getPresenter().addStudyRecord(courseId, currentVideo.getId());
            }
        }
    }

    /**
     * 开始播放进度记录定时器
     */
    private void startPlayTimer() {
        // Creates the single-thread executor only once. Later prepares reuse the running timer, so
        // only one report task runs. The task first fires 30 s after start and then every 30 s.
        if (playTimer == null) {
            playTimer = new ScheduledThreadPoolExecutor(1,
                    new ThreadPoolExecutor.CallerRunsPolicy());
            if (playTimeTask == null) {
                playTimeTask = new PlayTimeTask(this);
            }
            playTimer.scheduleAtFixedRate(playTimeTask, TIMER_ADHERENCE, TIMER_ADHERENCE, TimeUnit.SECONDS);
        }
    }

    /**
     * 停止计时
     */
    private void stopPlayTimer() {
        // Does nothing when no timer was started, for example when the page closes before any
        // video was prepared.
        if (playTimer == null || playTimeTask == null) {
            return;
        }
        // After the task is removed, the executor shut down and the task cancelled, both fields
        // are cleared so a later startPlayTimer builds a new timer.
        playTimer.remove(playTimeTask);
        playTimer.shutdownNow();
        playTimeTask.cancel();
        playTimer = null;
        playTimeTask = null;
    }

    /**
     * 播放进度记录定时器
     */
    private static class PlayTimeTask extends TimerTask {

        private final SpecialCourseLearningActivity activity;

        private PlayTimeTask(SpecialCourseLearningActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        /**
         * Fires on the executor thread every 30 s and reports on the main thread. It reports only
         * while the video is in play state, so paused time is not counted.
         */
        @Override
        public void run() {
            // The player state check and the report touch views, so they are posted to the main
            // thread from the executor thread.
            activity.runOnUiThread(() -> {
                if (activity.getBinding().layoutPlayer.videoView.isPlayState()) {
                    activity.onPlaybackCompleted(false);
                }
            });
        }
    }

    /**
     * 上报播放时间
     *
     * @param isEnd 是否播放结束
     */
    private void reportPlayTime(boolean isEnd) {
        // Uploads the seconds played since lastReportSecond at the current position, then moves
        // lastReportSecond forward and posts the position so listeners can update the study
        // progress. Users who are not logged in, and calls with no current video, report nothing.
        if (!PmCacheHelper.getInstance().isUserLogin()) {
            return;
        }
        if (currentVideo == null) {
            return;
        }
        long nowSeekPos = getBinding().layoutPlayer.videoView.getCurrentPosition();
        playPosition = nowSeekPos;
        // 转换为秒
        nowSeekPos = nowSeekPos / 1000;
        LogUtils.log("isComplete:" + isEnd + "-------nowSeekPos:" + nowSeekPos);
        // The gap is taken as an absolute value and capped at 60 s. For example, a last report at
        // 120 s and now 155 s gives 35, while a jump from 120 to 400 gives 60.
        long playTime = Math.abs(nowSeekPos - lastReportSecond);
        if (getBinding() != null && playTime > 60) {
            // 单次上报的时长最多60秒
            playTime = 60;
        }

        // A zero gap, such as no progress since the last report, returns before the upload, before
        // lastReportSecond moves and before the event.
        if (playTime <= 0) {
            return;
        }

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Speed is rounded to two decimals; for example, 1.254 becomes 125 / 100 = 1.25.
            getPresenter().uploadPlayRecord(courseId, currentVideo.getId(),
                    nowSeekPos,
                    playTime,
                    getBinding().layoutPlayer.videoView.getBitRate(),
                    (double) Math.round(getBinding().layoutPlayer.videoView.getSpeed() * 100) / 100);
        }
        // This moves forward even when offline, so time played offline is not counted in a later
        // upload.
        lastReportSecond = nowSeekPos;
        // 发送事件通知更新学习进度
        EventBusHelper.getInstance().post(new UpdatePlayTimeMarkEvent(courseId,
                lastPlayUnitPos, lastPlayChapterPos, (int) (playPosition / 1000)));
    }

    @Override
    public void setLandscapeMode(boolean isPlayChange) {
        // Goes full screen unless the controller is locked. It uses reversed landscape when
        // isPlayChange is true and normal landscape otherwise, hides the pager and tabs, and keeps
        // content out of the notch on devices that have one (API 28+). The player, gesture and
        // state layers are set to screenWidth high, and then the landscape sizes are applied.
        if (getBinding().layoutPlayer.playerController.isNowLocked() || getContext() == null) {
            return;
        }
        setRequestedOrientation(isPlayChange ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 隐藏内容页
        getBinding().lvpContent.setVisibility(View.GONE);
        // 隐藏指示器
        getBinding().indicator.setVisibility(View.GONE);
        if (NotchUtils.hasNotchInScreen(this)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);

        }
        // The width measured in portrait becomes the height of the player area, so it fills the
        // rotated screen's short side.
        CollapsingToolbarLayout.LayoutParams params1 = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        getBinding().layoutPlayer.containerLayout.setLayoutParams(params1);
        getBinding().layoutGesture.containerLayout.setLayoutParams(params1);
        getBinding().layoutState.containerLayout.setLayoutParams(params1);
        getBinding().layoutPlayer.playerController.hide();
        getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);
        updateLayoutForScreen(true);
    }

    @Override
    public void initImmersionBar() {
        // Transparent status bar with icon darkness from darkStatusBar, and a white navigation bar
        // with dark icons. It is called again when darkStatusBar changes and when the finished
        // state shows the toolbar.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(darkStatusBar, 0.1f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

    }

    @Override
    protected boolean showFloatingView() {
        return false;
    }

    /**
     * Handles the back key. A locked controller swallows it and full screen returns to portrait;
     * both return true. Otherwise the page closes, first opening the main route when it was
     * entered from the welcome ad, and the method returns false. Other key codes also return
     * false.
     */
    public boolean handleKeyBack(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                return true;
            }
            if (getBinding().layoutPlayer.playerController.mIsFull) {
                setPortraitMode(false);
                return true;
            }
            if (!TextUtils.isEmpty(sourceFrom)) {
                // 从开屏广告进入时，返回时进入App首页
                if (sourceFrom.equals("fromAdWelcome")) {
                    RouterHelper.getInstance().navigate("/APP/Main");
                }
            }
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches the toolbar and state-overlay buttons. Start switches to the outline and,
        // after a login check, plays the next video from the stored indexes. The study button
        // compares its text with two string resources and either restarts from unit 0 or resumes
        // at the first unfinished video.
        int id = view.getId();
        if (id == R.id.itv_back) {
            handleKeyBack(KeyEvent.KEYCODE_BACK);
        } else if (id == R.id.itv_start_play) {
            getBinding().lvpContent.setCurrentItem(1);
            if (!PmAppUtils.checkLogin(getContext())) {
                return;
            }
            playNextVideo();
        } else if (id == R.id.tv_study_play) {
            if (getBinding().layoutState.tvStudyPlay.getText().equals(getString(R.string.study_again))) {
                lastPlayUnitPos = -1;
                lastPlayChapterPos = -1;
                playNextVideo();
                getBinding().lvpContent.setCurrentItem(1);
            } else if (getBinding().layoutState.tvStudyPlay.getText().equals(getString(R.string.continue_learning))) {
                if (courseEntity != null && courseEntity.getFirstNotFinish() != null) {
                    // Finds the first unfinished video by id and stores the chapter one before it,
                    // since playNextVideo plays chapter + 1. For example, a match at unit 2,
                    // chapter 0 stores -1, so chapter 0 plays.
                    for (int i = 0; i < courseEntity.getDirectory().size(); i++) {
                        for (int k = 0; k < courseEntity.getDirectory().get(i).getVideos().size(); k++) {
                            if (courseEntity.getFirstNotFinish().getId() == courseEntity.getDirectory().get(i).getVideos().get(k).getId()) {
                                // 从上一个位置开始，playNextVideo 会播放该视频
                                lastPlayUnitPos = i;
                                lastPlayChapterPos = k - 1;
                                playNextVideo();
                                getBinding().lvpContent.setCurrentItem(1);
                                // The break leaves only the inner loop; the outer loop still walks
                                // the later units.
                                break;
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.itv_share) {
            shareCourse();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Hides the controller after every configuration change, such as rotation, so it does not
        // stay up across the switch.
        super.onConfigurationChanged(newConfig);
        getBinding().layoutPlayer.playerController.hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are set up before listeners are attached to them, and bus subscriptions come last,
        // so events reach a page that is already wired.
        super.onCreate(savedInstanceState);
        // 初始化布局
        initPlayerView();
        // 绑定事件
        setupPlayerListeners();
        // 通信
        observeEvents();

        // 记录页面位置
        EventTrackingHelper.newInstance(getContext())
                .updatePageLastEventLocation(this, "course::special_course_learning");
    }

    @Override
    public void onDestroy() {
        // Stops the timer first so no report runs against a destroyed player. It then releases the
        // player and controller and sends a read event with the page start time and the summed
        // foreground time.
        stopPlayTimer();
        if (getBinding() != null) {
            getBinding().layoutPlayer.videoView.destroy();
            getBinding().layoutPlayer.playerController.destroy();
        }
        if (courseId > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("spend_time", otherTotalTime);
            EventTrackingHelper.newInstance(getContext()).addEvent(this,
                    "read", "course", "course::special_course_learning", startTime, params, false);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saves the position in ms so that the next prepare seeks back to it.
        super.onPause();
        // 记录当前播放位置
        playPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        // Marks the start of a foreground period for the sum in onStop, resumes a paused video and
        // keeps the screen on again.
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (getBinding() != null && getBinding().layoutPlayer.videoView.isPauseState()) {
            // 暂停状态时继续播放
            getBinding().layoutPlayer.videoView.start();
        }
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        keepScreenLongLight(true);
    }

    @Override
    protected void onStop() {
        // Adds this foreground period; for example, resumed at t and stopped 90 000 ms later adds
        // 90 000 ms.
        super.onStop();
        // 用于记录本次页面打开的时长
        otherTotalTime += (System.currentTimeMillis() - resumeTime);
        LogUtils.logE("mOtherTotalTime：" + otherTotalTime);
    }

    /**
     * Receives the course from the presenter. It stores it, fills the title and cover, and picks
     * the overlay: a "last studied" row with a continue button when a video is unfinished,
     * otherwise the start button. It then gives the directory to the outline fragment and, if the
     * directory is not empty, builds the player's chapter menu from the currently stored indexes.
     */
    public void showCourse(SpecialCourseLearningEntity entity) {
        if (entity == null) {
            return;
        }
        courseEntity = entity;
        getBinding().tvCourseTitle.setText(entity.getCourse().getName());
        ImageLoaderUtils.loadImage(entity.getCourse().getCoverUrl(), getBinding().layoutState.ivCover);
        if (entity.getFirstNotFinish() != null) {
            // The name of the first unfinished video fills the placeholder in the prefix text.
            getBinding().layoutState.tvStudyRecordTips.setText(String.format("上次学到：%s", entity.getFirstNotFinish().getName()));
            getBinding().layoutState.tvStudyPlay.setText(R.string.continue_learning);
            getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
            getBinding().layoutState.containerLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
        }

        LogUtils.logD("mFirstNotFinishBean:----------1\n" + JsonUtils.parseToJson(entity.getFirstNotFinish()));
        if (tabAdapter != null && tabAdapter.getItem(1) instanceof SpecialCourseOutlineFragment) {
            ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).showDirectory(entity.getDirectory(), entity.getFirstNotFinish());
        }
        if (!ListUtils.isEmpty(entity.getDirectory())) {
            getBinding().layoutPlayer.playerController.setCanShowMenu(true);
            RecyclerView catalogView = getBinding().layoutPlayer.playerController.getRcyChapter();
            if (catalogView != null) {
                catalogView.setLayoutManager(new LinearLayoutManager(getContext()));
                menuAdapter = new PlayerMenuOutlineRcyAdapter(catalogView,
                        courseId, entity.getDirectory(), lastPlayUnitPos, lastPlayChapterPos);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        // Routes the back, share, start and study buttons to onClick after the base class sets its
        // own listeners.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().layoutState.itvStartPlay.setOnClickListener(this);
        getBinding().layoutState.tvStudyPlay.setOnClickListener(this);
    }

    @Override
    public void playVideo(VideoInfoEntity.VideoBean video, int videoId, boolean toPlay) {
        // Presenter callback with fetched video info for a video that has no vid. It does nothing
        // when toPlay is false or the data is null. The single URL is preferred, else the first
        // one in the list, and an empty result shows a toast.
        if (!toPlay || video == null) {
            return;
        }
        String playUrl;
        if (video.getUrl() != null) {
            playUrl = video.getUrl();
        } else if (!ListUtils.isEmpty(video.getUrlList())) {
            playUrl = video.getUrlList().get(0);
        } else {
            playUrl = null;
        }
        if (TextUtils.isEmpty(playUrl)) {
            showToast("未获取到视频信息");
            return;
        }

        // 设置视频路径
        getBinding().layoutPlayer.videoView.setVideoPath(playUrl);
        getBinding().layoutState.containerLayout.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // The study record uses the id passed back by the presenter.
            getPresenter().addStudyRecord(courseId, videoId);
        }
    }

    @Override
    public void setPortraitMode(boolean isPlayChange) {
        // Returns to portrait unless locked. It shows the pager and tabs, lets content use the
        // notch area on API 28+ and restores the player-area height.
        if (getBinding().layoutPlayer.playerController.isNowLocked() || getContext() == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getBinding().lvpContent.setVisibility(View.VISIBLE);
        getBinding().indicator.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        if (videoHeight <= 0) {
            // Fallback 16:9 height; for example, 1080 px wide gives 607 px after the int cast.
            videoHeight = (int) (screenWidth * 0.5625f);
        }
        // 恢复竖屏时播放器高度
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        getBinding().layoutPlayer.containerLayout.setLayoutParams(params);
        getBinding().layoutGesture.containerLayout.setLayoutParams(params);
        getBinding().layoutState.containerLayout.setLayoutParams(params);
        getBinding().layoutPlayer.playerController.hide();
        getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);
        updateLayoutForScreen(false);
    }

    @Override
    protected SpecialCourseLearningContract.Presenter createPresenter() {
        return new SpecialCourseLearningContract.Presenter(this);
    }

    @Override
    protected ActSpecialCourseLearningBinding initViewBinding() {
        return ActSpecialCourseLearningBinding.inflate(getLayoutInflater());
    }

    // 重新检测网络
    private void recheckNetwork() {
        // playNow is false, so this only pauses or asks for consent and never loads a new video.
        handleNetworkState(false);
    }

    /**
     * 退出
     */
    private void onBackClick() {
        handleKeyBack(KeyEvent.KEYCODE_BACK);
    }

    /**
     * 同步当前播放进度
     */
    private void onSyncCurrentTime(long currentTime) {
        // Kept in ms from the controller's time sync, so a pause or a new prepare resumes from
        // here.
        playPosition = currentTime;
    }

    private void onPlayStarted(boolean playNow) {
        handleNetworkState(playNow);
    }

    /**
     * 播放完成时播放下一个视频
     */
    private void onPlayCompleted() {
        // Runs after each completion, once the final segment has been reported.
        playNextVideo();
    }

    /**
     * 在播放完成和定时记录时上报学习进度信息
     */
    private void onPlaybackCompleted(boolean isComplete) {
        // Both the 30-second timer (false) and completion (true) go through here to
        // reportPlayTime.
        reportPlayTime(isComplete);
    }

    // 播放出错确认后退出学习页
    private void onErrorDialogConfirm(boolean agree) {
        // The dialog result is not checked; the page closes either way.
        finish();
    }
}
