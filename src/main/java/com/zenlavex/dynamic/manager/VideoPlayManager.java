/*
 * Drives a swipeable video feed with a fixed ring of three reusable video views, where one view
 * plays while a neighbouring slot can be loaded ahead and held paused. playVideo stops the active
 * view, steps currentIndex around the ring, moves the chosen view into the page's play container
 * and rebinds every widget field to that page before wiring player and widget listeners. Player
 * callbacks then update the seek bar, the time labels and a looping loading-bar animation. Taps,
 * seek-bar drags and the speed and orientation buttons act on the active player. The manager is
 * shared through getInstance, and release empties the ring, which the next playVideo rebuilds.
 */
package com.zenlavex.dynamic.manager;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerLiteController;
import com.zenlavex.dynamic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all player and widget state in instance fields, so controls from only one page are bound
 * at a time, and each playVideo call with a view replaces those bindings.
 */
public class VideoPlayManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile VideoPlayManager mInstance;
    private final Context context;
    /**
     * Ring of three video views indexed 0 to 2; release leaves it empty until playVideo refills it
     * through initPlayers.
     */
    private List<PolyvVideoView> playerViews;
    /**
     * Slot of the active player, or -1 when none is active; stop and release set it back to -1,
     * and most methods index the list with it directly, so they expect an earlier playVideo with a
     * view.
     */
    private int currentIndex = -1;

    /**
     * Container on the current page that holds the active view; playVideo looks it up, and onPlay
     * reuses it to reattach a detached player.
     */
    private ConstraintLayout playContentLayout;
    /**
     * While true, page switches keep the controls hidden and setControlsVisible keeps the
     * play/pause icon invisible.
     */
    public boolean controlsHidden;
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch so that a pending auto-hide does
     * not hide the controls during a drag.
     */
    public boolean isSeekBarChanging;
    private IconTextView moreIcon;
    private IconTextView playPauseIcon;
    private LinearLayout switchScreenLayout;
    /**
     * Landscape controller; in landscape it takes over from controlLayout and the play/pause icon.
     */
    private PolyPlayerLiteController controller;
    public View loadingView;
    /**
     * Shared by all pages; showLoading starts it, resetLoadingView cancels it, and each frame
     * writes to whichever loadingView is bound at the time.
     */
    public ValueAnimator loadingAnimator;
    public LinearLayout commentLayout;
    /**
     * Chooses between the landscape controller and the portrait control layout in
     * setControlsVisible, onGestureClick and seekTo.
     */
    private boolean isLandscape;
    public ConstraintLayout controlLayout;
    public SeekBar progressSeekBar;
    public TextView speedText;
    /**
     * Last page view passed to playVideo; setClickListeners does nothing while it is null.
     */
    private View containerView;
    public LinearLayout bottomInfoLayout;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ConstraintLayout bottomLayout;
    /**
     * Single optional listener; each call site checks it for null, so clearing it silences the
     * callbacks and changes nothing else.
     */
    private PlaybackListener playbackListener;

    /**
     * Callbacks to the hosting screen; the manager never reads anything back from them.
     */
    public interface PlaybackListener {
        void playNext();

        void onPlay();

        void onPause();

        /**
         * The shown code only passes true, from startPlayback when the network check blocks
         * playback.
         */
        void onNetworkBlocked(boolean blocked);

        /**
         * Receives ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE or SCREEN_ORIENTATION_PORTRAIT from
         * setLandscape.
         */
        void onOrientationChanged(int screenOrientation);
    }


    /**
     * Builds the three players and the loading animator up front; no widgets are bound until
     * playVideo receives a page view.
     */
    public VideoPlayManager(Context context) {
        this.context = context;
        initPlayers();
        initLoadingAnimator();
    }

    /**
     * Every slot gets the same settings, so a view can move between slots and pages without being
     * configured again. The cache size works out to 30 × 1024 × 1024 = 31,457,280 bytes.
     */
    private PolyvVideoView createVideoView() {
        PolyvVideoView view = new PolyvVideoView(context);
        //设置手势交互
        view.setNeedGestureDetector(true);
        // 视频开始播放
        view.setAutoPlay(true);
        // 是否自动续播
        view.setAutoContinue(false);
        // 开启预加载功能
        view.setOpenPreload(true, 5);
        // 设置播放器缓冲大小
        view.setMaxCacheSize(30 * 1024 * 1024);
        // 设置播放器缓冲时长
        view.setMaxCacheDuration(5000);
        // 缓冲超时30秒
        view.setBufferTimeoutSecond(true, 30);
        // 加载超时30秒
        view.setLoadTimeoutSecond(true, 30);
        // 设置视频跳转类型
        view.setSeekType(0);
        // onVideoPrepared applies the same ratio again once each video is prepared.
        view.setAspectRatio(0);
        return view;
    }

    /**
     * The bar width swings between one fifth of the window width and the full width, reversing
     * every 500 ms pass and repeating until cancelled. On a 1080-pixel window it runs between 216
     * and 1080 pixels. The window width is read once here, so a later change in window size does
     * not reach the range.
     */
    private void initLoadingAnimator() {
        // 初始化属性动画
        loadingAnimator = ValueAnimator.ofInt(DensityUtils.getWindowWidth(context) / 5, DensityUtils.getWindowWidth(context));
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loadingAnimator.setDuration(500);
        loadingAnimator.addUpdateListener(this::onLoadingAnimationUpdate);
    }

    private void initPlayers() {
        // The ring logic hard-codes indices 0 to 2, so the list must hold exactly three players.
        // playVideo refills the list after release has emptied it.
        if (ListUtils.isEmpty(playerViews)) {
            // The empty check keeps the players that already exist, so a repeated call neither
            // replaces nor duplicates them.
            playerViews = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                playerViews.add(createVideoView());
            }
        }
        LogUtils.logD("列表----init mPreVideoViews:");
    }

    /**
     * Click handler for the play/pause icon. It pauses a playing video. Otherwise it restarts from
     * zero once the position has reached the duration, resumes through startPlayback, and hides
     * the controls again in portrait.
     */
    private void togglePlayPause(View view) {
        if (playerViews.get(currentIndex).isPlaying()) {
            // 暂停时显示播放按钮
            playerViews.get(currentIndex).pause();
        } else {
            // 添加调试日志
            LogUtils.logD("列表----继续播放：Duration>>" + playerViews.get(currentIndex).getDuration() + "  CurrentPosition>>" + playerViews.get(currentIndex).getCurrentPosition());

            // 已播放到结尾时从头开始
            if (playerViews.get(currentIndex).getDuration() <= playerViews.get(currentIndex).getCurrentPosition()) {
                playerViews.get(currentIndex).seekTo(0);
                LogUtils.logD("列表----重新播放：CurrentPosition>>" + playerViews.get(currentIndex).getCurrentPosition());
            }
            // Going through startPlayback rather than start means a blocked cellular connection is
            // reported to the listener and the video does not play.
            startPlayback();

            // 播放时隐藏播放按钮
            if (!isLandscape) setControlsVisible(false);
        }
    }

    // 是点击控制的位置
    private boolean forwardTouchToSeekBar(View view, MotionEvent event) {
        // 直接在onTouch中处理事件并转发给进度条
        Rect seekBarRect = new Rect();
        // getHitRect gives the seek bar's bounds in its parent's coordinates, and the touch
        // position is compared against those bounds below.
        progressSeekBar.getHitRect(seekBarRect);
        LogUtils.logD("setOnTouchListener：" + event.getX() + "--" + event.getY() + "    " + controlLayout.getWidth() + "--" + seekBarRect.bottom + "     " + speedText.getWidth() + "--" + speedText.getHeight());

        // 判断触摸点是否在进度条区域内
        if (event.getY() >= controlLayout.getTop() && event.getY() <= seekBarRect.bottom && event.getX() <= seekBarRect.left + seekBarRect.width()) {
            // 计算触摸点相对于进度条的位置
            float x = event.getX() - seekBarRect.left;
            // 创建一个新的 MotionEvent 对象，修改其位置为相对于进度条的坐标
            // 调整事件的位置
            float y = seekBarRect.top + (seekBarRect.height() / 2f);
            // x is now the offset from the seek bar's left edge, and touches left of the bar or
            // past its width are not consumed. For a bar at left 40 with width 600, a touch at x
            // 340 becomes 300, while a touch at x 20 gives -20 and returns false.
            if (x < 0) return false;
            if (x > seekBarRect.width()) return false;
            // The copy keeps the original times and action, so a down, move and up sequence drives
            // the seek bar as one drag; y is pinned to the vertical middle of the hit rect.
            MotionEvent seekBarEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
            // 将事件转发给进度条处理
            return progressSeekBar.onTouchEvent(seekBarEvent);
        }
        // Returning false lets the control layout handle touches outside the seek-bar band in the
        // usual way.
        return false;
    }

    // 延迟后自动隐藏控制UI
    private void autoHideControls(View view) {
        LogUtils.logD("onScroll>> progress  mSeekbarChanging check:" + isSeekBarChanging);
        // Runs five seconds after scheduleAutoHide. The checks skip a view that is already hidden
        // and a seek bar that is still being dragged.
        if (view != null && view.getVisibility() == View.VISIBLE && !isSeekBarChanging) {
            setControlsVisible(false);
        }
    }

    // 播放加载动画
    private void onLoadingAnimationUpdate(ValueAnimator animation) {
        // Each frame sets the loading bar's width to the animated value, and non-positive values
        // are skipped.
        int width = (int) animation.getAnimatedValue();
        if (loadingView != null) {
            if (width > 0) {
                loadingView.getLayoutParams().width = width;
                loadingView.requestLayout();
            }
        }
    }

    /**
     * Info callback for the active player. Codes 701, 10005 and 10006 can show the loading bar,
     * and 702 and 10004 hide it. 10004 also refreshes the seek bar. Codes not listed are only
     * logged, and the method always returns true.
     */
    private boolean onVideoInfo(PolyvVideoView player, int what, int extra) {
        LogUtils.logD("列表----setOnInfoListener:  " + what);
        switch (what) {
            // 开始缓冲
            case 701:
                LogUtils.logD("列表----开始缓冲：CurrentPosition>>" + player.getCurrentPosition() + "  Duration>>" + player.getDuration());
                // If buffering starts with the position already at or past the duration, no
                // loading bar is shown and only a log line is written.
                if (player.getCurrentPosition() >= player.getDuration()) {
                    LogUtils.logD("列表----重新播放：CurrentPosition>>" + playerViews.get(currentIndex).getCurrentPosition());
                } else {
                    showLoading();
                }
                break;
            // 结束缓冲
            case 702:
                hideLoading();
                break;
            case 10005:
            case 10006:
                showLoading();
                break;
            case 10004:
                hideLoading();
                // The positive-duration check keeps the division from dividing by zero. The long
                // cast keeps the product from overflowing int: 30,000 ms into a 120,000 ms video
                // gives 30,000 × 1000 / 120,000 = 250, while in int arithmetic any position above
                // 2,147,483 ms would overflow.
                if (progressSeekBar != null && player.getDuration() > 0) {
                    // This uses a fixed scale of 1000, unlike the position callback.
                    int progress = (int) ((long) player.getCurrentPosition() * 1000 / player.getDuration());
                    progressSeekBar.setProgress(progress);
                }
                break;
        }
        return true;
    }

    /**
     * Sets the aspect ratio again and fills the total-time label as soon as the duration is known,
     * before any position callback arrives.
     */
    private void onVideoPrepared(PolyvVideoView player) {
        LogUtils.logD("列表----onPrepared：");
        player.setAspectRatio(0);
        if (totalTimeText != null)
            totalTimeText.setText(DateUtils2.generateTime(player.getDuration())); // 设置视频总时长
    }

    private void onPlayPositionChanged(PolyvVideoView player, String oldVid, int pTime) {
        if (currentIndex >= 0) {
            // A player that was active earlier keeps this listener after playVideo moves on, so a
            // callback whose vid differs from the active slot's vid is dropped; with no active
            // slot, every callback is dropped.
            if (!oldVid.equals(playerViews.get(currentIndex).getCurrentVid())) return;
        } else return;
        //通过setOnGetCurrentPositionListener刷新UI
        if (player.getDuration() < player.getCurrentPosition()) return;
        // Scales to the seek bar's own max: with max 100, 45,000 ms of a 90,000 ms video gives
        // 45,000 × 100 / 90,000 = 50. A missing bar or a non-positive duration gives 0.
        int progress = (progressSeekBar == null || player.getDuration() <= 0) ? 0
                : (int) ((long) player.getCurrentPosition() * progressSeekBar.getMax() / player.getDuration());
        LogUtils.logD("列表----setOnGetCurrentPositionListener：" + player + "  CurrentPosition>>" + player.getCurrentPosition() + "  Duration>>" + player.getDuration() + "  progress>>" + progress);
        if (progressSeekBar != null) progressSeekBar.setProgress(progress);
        if (currentTimeText != null) { // 更新当前时间
            String time = DateUtils2.generateTime(player.getCurrentPosition());
            currentTimeText.setText(time);
        }
        if (totalTimeText != null) {
            if (player.getDuration() > 0) {
                String time = DateUtils2.generateTime(player.getDuration());
                totalTimeText.setText(time);
            }
        }
        // The landscape controller's time is refreshed only while the controller is visible.
        if (controller != null) if (controller.getVisibility() == View.VISIBLE)
            controller.updatePlayTime();
    }

    /**
     * The sequential-play setting is read from the cache on each completion, so a change takes
     * effect when the next video finishes.
     */
    private void onVideoCompleted() {
        LogUtils.logD("列表----setOnCompletionListener:" + "onCompletion");
        boolean openSequentialPlay = PmCacheHelper.getInstance().isOpenSequentialPlay();
        // The else branches bind to the nearest if. Sequential play on with a listener calls
        // playNext; sequential play on without a listener, or sequential play off, calls
        // startPlayback on the same player.
        if (openSequentialPlay) if (playbackListener != null) playbackListener.playNext();
        else startPlayback();
        else startPlayback();
    }

    // 点击事件--->视频 播放暂停及控制器的显示与隐藏
    private void onGestureClick(boolean isDoubleTap, boolean isLongPress) {
        if (playerViews.get(currentIndex) == null) return;
        // In landscape a tap toggles the controller and, if that leaves it visible, queues a
        // five-second auto-hide.
        if (this.isLandscape) {
            setControlsVisible(!(controller != null && controller.getVisibility() == View.VISIBLE));
            if (controller != null && controller.getVisibility() == View.VISIBLE) {
                scheduleAutoHide(controller);
            }
        } else {
            // In portrait a tap pauses or resumes like the play/pause icon, except that after
            // resuming it hides the controls without checking orientation again.
            if (playerViews.get(currentIndex).isPlaying()) {
                playerViews.get(currentIndex).pause();
            } else {
                // 添加调试日志
                LogUtils.logD("列表----继续播放：Duration>>" + playerViews.get(currentIndex).getDuration() + "  CurrentPosition>>" + playerViews.get(currentIndex).getCurrentPosition());
                if (playerViews.get(currentIndex).getDuration() <= playerViews.get(currentIndex).getCurrentPosition()) {
                    playerViews.get(currentIndex).seekTo(0);
                    LogUtils.logD("列表----重新播放：CurrentPosition>>" + playerViews.get(currentIndex).getCurrentPosition());
                }
                startPlayback();
                setControlsVisible(false);
            }
        }
    }

    // 重置
    private void resetLoadingView() {
        // Runs from hideLoading through a post. Width 0 and GONE restore the state that
        // showLoading checks before starting again, and the animator is cancelled only if it is
        // running.
        loadingView.getLayoutParams().width = 0;
        loadingView.requestLayout();
        loadingView.setVisibility(View.GONE);
        if (loadingAnimator.isRunning()) loadingAnimator.cancel();
    }


    // 单例模式的VideoPlayManager类
    public static VideoPlayManager getInstance(final Context context) {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both constructing it. The context from the first call
        // is kept for the manager's whole life, and later arguments are ignored.
        if (mInstance == null) {
            synchronized (VideoPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoPlayManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts the bar only when it is not already visible, so repeated buffering codes do not
     * restart the animation. The 2 dp width shows until the first animation frame overrides it.
     */
    private void showLoading() {
        LogUtils.logD("列表----startLoadingView");
        if (loadingView != null) {
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.getLayoutParams().width = DensityUtils.dip2px(context, 2f);
                loadingView.setVisibility(View.VISIBLE);
                loadingAnimator.start();
            }
        }
    }

    private void hideLoading() {
        LogUtils.logD("列表----stopLoadingView");
        if (loadingView != null) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                // Posting with no delay defers the reset to the view's message queue and does not
                // run it inside the info callback.
                loadingView.postDelayed(this::resetLoadingView, 0);
            }
        }
    }

    /**
     * Cycles the speed by reading the label text: 倍速 → 1.2 → 1.5 → 2.0 → 0.5 → 1.0, and 1.0 shows
     * 倍速 again. The label is the only record of the current speed, so any other text leaves the
     * player unchanged. The controller's label is copied in every case.
     */
    private void switchSpeed() {
        if (playerViews.get(currentIndex) == null) return;
        if ("倍速".equals(speedText.getText().toString())) {
            playerViews.get(currentIndex).setSpeed(1.2f);
            speedText.setText("1.2X");
        } else if ("1.2X".equals(speedText.getText().toString())) {
            playerViews.get(currentIndex).setSpeed(1.5f);
            speedText.setText("1.5X");
        } else if ("1.5X".equals(speedText.getText().toString())) {
            playerViews.get(currentIndex).setSpeed(2f);
            speedText.setText("2.0X");
        } else if ("2.0X".equals(speedText.getText().toString())) {
            playerViews.get(currentIndex).setSpeed(0.5f);
            speedText.setText("0.5X");
        } else if ("0.5X".equals(speedText.getText().toString())) {
            playerViews.get(currentIndex).setSpeed(1f);
            speedText.setText("倍速");
        }
        controller.updateSpeedText(speedText.getText().toString());
    }

    /**
     * Returns false without failing when no slot is active or the ring is empty.
     */
    public boolean isPlaying() {
        if (currentIndex < 0 || ListUtils.isEmpty(playerViews) || playerViews.get(currentIndex) == null)
            return false;
        return playerViews.get(currentIndex).isPlaying();
    }


    // 先会把视频停止
    public void stop() {
        if (currentIndex < 0 || ListUtils.isEmpty(playerViews) || playerViews.get(currentIndex) == null)
            return;
        // Controls are reset first, while the fields still point at the page being left.
        resetControls();
        playerViews.get(currentIndex).stopPlayback();
        LogUtils.logD("列表----停止播放器stop>>" + currentIndex);
        // Detaching lets the view be added to another page later, because addView throws for a
        // view that still has a parent.
        if (playerViews.get(currentIndex).getParent() instanceof ConstraintLayout) {
            ((ConstraintLayout) (playerViews.get(currentIndex).getParent())).removeView(playerViews.get(currentIndex));
            LogUtils.logD("列表----开始 >>移除容器" + currentIndex);
        }
        // With -1, the next playVideo starts at slot 0 and sets the vid it is given.
        currentIndex = -1;
    }


    // 释放
    public void release() {
        if (!ListUtils.isEmpty(playerViews)) {
            // Each view's position listener is cleared before the view is released and destroyed.
            for (int i = playerViews.size() - 1; i >= 0; i--) {
                if (playerViews.get(i) != null) {
                    playerViews.get(i).setOnGetCurrentPositionListener(null);
                    playerViews.get(i).release();
                    playerViews.get(i).destroy();
                }
            }
            // The cleared list makes playVideo call initPlayers, which builds three new views.
            playerViews.clear();
        }
        currentIndex = -1;
    }


    public PolyvVideoView getCurrentPlayer() {
        // Bounds-checked, so it returns null rather than throwing when no slot is active or after
        // release.
        if (!ListUtils.isEmpty(playerViews) && currentIndex >= 0 && playerViews.size() > currentIndex)
            return playerViews.get(currentIndex);
        return null;
    }

    // 启用控制switch滑动后的显示和隐藏
    public void setControlsHidden(boolean hidden) {
        // The flag survives page switches, because playVideo applies it again to each new page's
        // widgets.
        this.controlsHidden = hidden;
        if (hidden) {
            if (controller != null) controller.setVisibility(View.GONE);
            if (moreIcon != null) moreIcon.setVisibility(View.GONE);
            if (switchScreenLayout != null) switchScreenLayout.setVisibility(View.INVISIBLE);
            if (bottomInfoLayout != null) bottomInfoLayout.setVisibility(View.GONE);
            if (bottomLayout != null) bottomLayout.setVisibility(View.GONE);
            if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
        } else {
            // Showing the controls again leaves the controller hidden and hides the play/pause
            // icon only while playing; when paused, the icon keeps its visibility.
            if (controller != null) controller.setVisibility(View.GONE);
            if (!ListUtils.isEmpty(playerViews) && playerViews.get(currentIndex).isPlaying())
                if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
            if (moreIcon != null) moreIcon.setVisibility(View.VISIBLE);
            if (switchScreenLayout != null) switchScreenLayout.setVisibility(View.VISIBLE);
            if (bottomInfoLayout != null) bottomInfoLayout.setVisibility(View.VISIBLE);
            if (bottomLayout != null) bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void pause() {
        if (currentIndex < 0 || ListUtils.isEmpty(playerViews) || playerViews.get(currentIndex) == null)
            return;
        if (playerViews.get(currentIndex).isPlaying()) playerViews.get(currentIndex).pause();
    }

    /**
     * Restores the same widgets as setControlsHidden(false) but leaves controlsHidden set.
     * playVideo calls it before rebinding, so it acts on the page being left, and then hides the
     * new page's widgets again at its end.
     */
    public void showControlsIfHidden() {
        if (controlsHidden) {
            if (controller != null) controller.setVisibility(View.GONE);
            if (currentIndex >= 0 && !ListUtils.isEmpty(playerViews) && playerViews.get(currentIndex).isPlaying())
                if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
            if (moreIcon != null) moreIcon.setVisibility(View.VISIBLE);
            if (switchScreenLayout != null) switchScreenLayout.setVisibility(View.VISIBLE);
            if (bottomInfoLayout != null) bottomInfoLayout.setVisibility(View.VISIBLE);
            if (bottomLayout != null) bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 准备上一个
     */
    public VideoPlayManager preloadPrevious(View view, String lastVid) {
        // Targets the slot before the active one, wrapping to 2: active slot 1 fills slot 0, and
        // an active slot of 0 or -1 fills slot 2. An empty vid or a null view leaves the slot
        // untouched but still logs.
        int index = 2;
        if (currentIndex > 0) index = (currentIndex - 1);
        if (!TextUtils.isEmpty(lastVid) && view != null) {
            // 设置vid
            // 设置预定义的码率
            playerViews.get(index).setVid(lastVid, PolyvBitRate.chaoQing.getNum());
            // The vid is set at a fixed bit rate, and the preload listener is bound before start,
            // so the view's first onPlay pauses it and it stays loaded and paused.
            bindPreloadListener(playerViews.get(index));
            playerViews.get(index).start();
            // Removing the view from any old parent first avoids the exception addView throws for
            // a view that already has a parent.
            if (playerViews.get(index).getParent() instanceof ConstraintLayout)
                ((ConstraintLayout) (playerViews.get(index).getParent())).removeView(playerViews.get(index));
            // 把视频加入容器
            ConstraintLayout playContentLayout = view.findViewById(R.id.cly_play_content);
            if (playContentLayout != null) {
                // Index 1 inserts the view as the second child of the page's play content, drawn
                // above child 0, and both dimensions are set to fill it.
                playContentLayout.addView(playerViews.get(index), 1);
                playerViews.get(index).getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                playerViews.get(index).getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            }
        }
        LogUtils.logD("列表----vid 预设>>  lastVid：" + lastVid);
        return this;
    }

    /**
     * 准备下一个
     */
    public VideoPlayManager preloadNext(View view, String nextVid) {
        // Targets the slot after the active one, wrapping to 0: active slot 1 fills slot 2, active
        // slot 2 fills slot 0, and -1 fills slot 0.
        int index = 0;
        if (currentIndex >= 2) index = 0;
        else index = (currentIndex + 1);
        if (!TextUtils.isEmpty(nextVid) && view != null) {
            // 设置vid
            // 设置预定义的码率
            playerViews.get(index).setVid(nextVid, PolyvBitRate.chaoQing.getNum());
            // Same order as preloadPrevious: set the vid, bind the preload listener, start,
            // detach, then attach to the given page.
            bindPreloadListener(playerViews.get(index));
            playerViews.get(index).start();
            if (playerViews.get(index).getParent() instanceof ConstraintLayout)
                ((ConstraintLayout) (playerViews.get(index).getParent())).removeView(playerViews.get(index));
            // 把视频加入容器
            ConstraintLayout playContentLayout = view.findViewById(R.id.cly_play_content);
            if (playContentLayout != null) {
                playContentLayout.addView(playerViews.get(index), 1);
                playerViews.get(index).getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                playerViews.get(index).getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            }
        }
        LogUtils.logD("列表----vid 预设>>  nextVid：" + nextVid);
        return this;
    }

    /**
     * Called from stop and from playVideo before the fields are rebound, so it acts on the page
     * being left. Only the speed label returns to 倍速, and switchSpeed reads that label to pick the
     * next speed.
     */
    public void resetControls() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
        if (switchScreenLayout != null && switchScreenLayout.getVisibility() == View.VISIBLE)
            switchScreenLayout.setVisibility(View.INVISIBLE);
        if (speedText != null) speedText.setText("倍速");
        setControlsVisible(false);
    }

    /**
     * @param time           时间 单位 毫秒
     * @param fromUser       进度条 是否开始拖动
     * @param progressChange 进度条拖动是否结束
     */
    public void seekTo(long time, boolean fromUser, boolean progressChange) {
        // Each call writes the time label, so a drag updates it live. The player seeks only when
        // progressChange is true, which only onStopTrackingTouch passes.
        if (ListUtils.isEmpty(playerViews) || playerViews.get(currentIndex) == null) return;
        if (currentTimeText != null) {
            String timePosition = DateUtils2.generateTime(time);
            currentTimeText.setText(timePosition);
        }
        // 进度条 拖动结束
        if (progressChange) {
            // Targets above one second are moved 3000 ms further: releasing at 60,000 ms seeks to
            // 63,000 ms, while 800 ms seeks to 800 ms.
            if (time > 1000) time += (3 * 1000);
            playerViews.get(currentIndex).seekTo(time);
            // After a seek the video is always playing, started here if it was paused, and the
            // control layout is queued to hide after five seconds.
            if (!playerViews.get(currentIndex).isPlaying()) playerViews.get(currentIndex).start();
            if (!isLandscape) {
                if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
            }
            scheduleAutoHide(controlLayout);
        }
    }

    /**
     * Binds the active player's callbacks. playVideo calls it each time a slot becomes active,
     * which also replaces the pause-on-play listener that bindPreloadListener set while the slot
     * was preloading.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setVideoViewListener(PolyvVideoView player) {
        player.setOnInfoListener((what, extra) -> onVideoInfo(player, what, extra));
        player.setOnPreparedListener(() -> onVideoPrepared(player));
        player.setOnGetCurrentPositionListener(1000, (oldVid, percent) -> onPlayPositionChanged(player, oldVid, percent));
        //2、播放暂停回调
        player.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                // 在此处实现暂停回调
                LogUtils.logD("列表----onPause：");
                if (playPauseIcon != null) playPauseIcon.setText(context.getString(R.string.ic_player_play));
                if (controller != null) controller.updatePausePlay();
                setControlsVisible(true); // 暂停时显示控制栏
                if (playbackListener != null) playbackListener.onPause();
            }

            @Override
            public void onPlay() {
                // 在此处实现播放回调
                LogUtils.logD("列表----onPlay：  CurrentVid>>" + playerViews.get(currentIndex).getCurrentVid());
                if (playPauseIcon != null) playPauseIcon.setText(context.getString(R.string.ic_player_pause));
                if (controller != null) controller.updatePausePlay();
                setControlsVisible(false); // 播放时隐藏播放按钮
                // A player that has lost its parent is put back into the current page's container
                // at child index 1.
                if (playerViews.get(currentIndex).getParent() == null) {
                    playContentLayout.addView(playerViews.get(currentIndex), 1);
                    playerViews.get(currentIndex).getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    playerViews.get(currentIndex).getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                }
                if (playbackListener != null) playbackListener.onPlay();
            }

            // Completion is handled by the separate completion listener below; this one only logs.
            @Override
            public void onCompletion() {
                // 在此处实现播放完成回调
                LogUtils.logD("列表----onCompletion");
            }
        });
        //3、播放完毕回调
        player.setOnCompletionListener(() -> onVideoCompleted());
        //4、视频状态回调
        player.setOnVideoStatusListener(status -> {
            // Status values are only logged, split at 60, and they do not change playback.
            if (status < 60) {
                LogUtils.logD(String.format("视频状态错误 %d", status));
            } else {
                LogUtils.logD(String.format("视频状态正常 %d", status));
            }
        });
        // Taps come from the gesture detector that createVideoView enables.
        player.setOnGestureClickListener((isDoubleTap, isLongPress) -> onGestureClick(isDoubleTap, isLongPress));
    }

    // 设置控制器UI的显示和隐藏
    public void setControlsVisible(boolean visible) {
        // Landscape uses the controller and always hides the play/pause icon; portrait uses
        // controlLayout.
        if (isLandscape) {
            if (controller != null) controller.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
        } else {
            if (controlLayout != null) {
                controlLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                // Showing the portrait controls refreshes the total time in case the label was not
                // filled earlier.
                if (visible && totalTimeText != null && playerViews.get(currentIndex).getDuration() > 0) {
                    String time = DateUtils2.generateTime(playerViews.get(currentIndex).getDuration());
                    totalTimeText.setText(time);
                }
            }
            // The icon is visible only when visible is true and controlsHidden is false; visible
            // true with controlsHidden true gives INVISIBLE.
            if (playPauseIcon != null)
                playPauseIcon.setVisibility(!visible || controlsHidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // 播放当前视频，移动网络下未允许时交给监听处理
    public VideoPlayManager startPlayback() {
        // Network state 0 with the cached cellular-play setting off hands the decision to the
        // listener and returns without starting. State -1 shows the toast_not_network message but
        // still falls through to start.
        if (0 == NetworkUtils.getNetWorkState(context) && !PmCacheHelper.getInstance().isAllowCellularPlay()) {
            if (playbackListener != null) playbackListener.onNetworkBlocked(true);
            return this;
        } else if (-1 == NetworkUtils.getNetWorkState(context)) {
            ToastUtils.showIconShort(context.getString(R.string.toast_not_network), context.getString(R.string.ic_common_warn_fill));
        }
        // Returns this on every path so that calls can be chained.
        if (currentIndex < 0 || ListUtils.isEmpty(playerViews) || playerViews.get(currentIndex) == null)
            return this;
        playerViews.get(currentIndex).start();
        return this;
    }


    /**
     * Switches to a page; with a null view, only the ring rebuild can happen. next true steps the
     * slot down and false steps it up, both wrapping: from slot 1, true gives 0 and false gives 2;
     * from slot 0, true gives 2. The vid is applied only when no slot was active; otherwise the
     * new slot plays whatever vid preloading gave it.
     */
    public VideoPlayManager playVideo(boolean next, View view, String vid) {
        if (ListUtils.isEmpty(playerViews)) initPlayers();
        if (view != null) {
            showControlsIfHidden();// 启用控制switch滑动后的显示和隐藏
            // Both calls run against the previous page's widgets, because the fields are rebound
            // further down.
            resetControls();
            if (currentIndex >= 0) {
                // The outgoing player is stopped and detached so that its slot can be preloaded
                // and attached again later.
                playerViews.get(currentIndex).stopPlayback();
                LogUtils.logD("列表----停止播放器>>" + currentIndex);
                if (playerViews.get(currentIndex).getParent() instanceof ConstraintLayout) {
                    ((ConstraintLayout) (playerViews.get(currentIndex).getParent())).removeView(playerViews.get(currentIndex));
                }
                // 切换到上一个或下一个播放器
                if (next) {
                    if (currentIndex > 0) currentIndex = (currentIndex - 1);
                    else currentIndex = 2;
                } else {
                    if (currentIndex >= 2) currentIndex = 0;
                    else currentIndex = (currentIndex + 1);
                }
                LogUtils.logD("列表----开始播放器>>" + currentIndex);
            } else {
                currentIndex = 0;
                playerViews.get(currentIndex).setVid(vid, PolyvBitRate.chaoQing.getNum());
                LogUtils.logD("列表----开始播放器>>" + currentIndex);
            }
            LogUtils.logD("列表----开始 播放 vid>>" + vid + "  >> " + playerViews.get(currentIndex).getCurrentVid() + "  ParentView>>" + playerViews.get(currentIndex).getParent() + " mNowIndex>>" + currentIndex);
            // From here on the widget fields point at the new page; everything above still touched
            // the old one.
            playContentLayout = view.findViewById(R.id.cly_play_content);
            // 把视频加入容器
            if (playerViews.get(currentIndex).getParent() == null) {
                playContentLayout.addView(playerViews.get(currentIndex), 1);
                playerViews.get(currentIndex).getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                playerViews.get(currentIndex).getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                LogUtils.logD("列表----开始 >>添加容器" + currentIndex);
            }
            playerViews.get(currentIndex).requestFocus();
            ProgressBar mediaBufferingIndicator = view.findViewById(R.id.video_play_progress);
            playerViews.get(currentIndex).setMediaBufferingIndicator(mediaBufferingIndicator);
            controller = view.findViewById(R.id.player_controller);
            // The controller receives the active player on every switch, so its own buttons act on
            // that slot.
            controller.preparedView(playerViews.get(currentIndex));
            moreIcon = view.findViewById(R.id.itv_more);
            ImageView ivPlayerCover = view.findViewById(R.id.iv_player_cover);
            playPauseIcon = view.findViewById(R.id.itv_play_pause);
            switchScreenLayout = view.findViewById(R.id.lly_switch_screen);
            loadingView = view.findViewById(R.id.view_loading);
            controlLayout = view.findViewById(R.id.cly_control);
            progressSeekBar = view.findViewById(R.id.seekbar_progress);
            speedText = view.findViewById(R.id.tv_speed_change);
            bottomInfoLayout = view.findViewById(R.id.lly_bottom_play_info);
            currentTimeText = view.findViewById(R.id.tv_time_current);
            totalTimeText = view.findViewById(R.id.tv_total_time);
            bottomLayout = view.findViewById(R.id.cly_bottom);
            commentLayout = view.findViewById(R.id.lly_comment);

            containerView = view;
            // A switch-screen button found INVISIBLE is made VISIBLE, while GONE is left alone.
            if (switchScreenLayout != null && View.INVISIBLE == switchScreenLayout.getVisibility())
                switchScreenLayout.setVisibility(View.VISIBLE);
            // Listeners are attached after all fields are bound because the handlers read those
            // fields. Calling setControlsHidden(true) last carries the hidden state over to the
            // new page.
            setVideoViewListener(playerViews.get(currentIndex));
            setClickListeners();
            if (controlsHidden) setControlsHidden(true);
        }
        return this;
    }


    /**
     * Sets the play container back to match-parent in both directions and requests a new layout.
     */
    public void resetLayoutSize() {
        if (playContentLayout != null) {
            playContentLayout.getLayoutParams().height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playContentLayout.getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            playContentLayout.requestLayout();
        }
    }

    /**
     * Wires the current page's widgets. Only containerView is null-checked, so playPauseIcon,
     * controlLayout, progressSeekBar, speedText, switchScreenLayout and controller must all be
     * found on that page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setClickListeners() {
        if (containerView != null) {
            playPauseIcon.setOnClickListener(this::togglePlayPause);
            // 为控制条添加触摸监听器
            controlLayout.setOnTouchListener((view, event) -> forwardTouchToSeekBar(view, event));
            // 设置进度条拖动监听
            progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress changes only update the time label with duration × progress / max;
                    // for example, 120,000 ms at 25 of 100 gives 30,000 ms.
                    if (playerViews.get(currentIndex) == null) return;
                    // 根据拖动的进度改变主播放器的进度条
                    long time = (long) playerViews.get(currentIndex).getDuration() * progress / progressSeekBar.getMax();
                    seekTo(time, false, false);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (playerViews.get(currentIndex) == null) return;
                    // Marking the drag keeps autoHideControls from hiding the controls while the
                    // user is still dragging.
                    isSeekBarChanging = true;
                    LogUtils.logD("onScroll>> progress  mSeekbarChanging1:" + isSeekBarChanging);
                    long time = (long) playerViews.get(currentIndex).getDuration() * seekBar.getProgress() / progressSeekBar.getMax();
                    seekTo(time, true, false);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (playerViews.get(currentIndex) == null) return;
                    isSeekBarChanging = false;
                    LogUtils.logD("onScroll>> progress  mSeekbarChanging1:" + isSeekBarChanging);
                    long time = (long) playerViews.get(currentIndex).getDuration() * seekBar.getProgress() / progressSeekBar.getMax();
                    // Only the stop event seeks the player, through seekTo's progressChange
                    // branch.
                    seekTo(time, false, true);
                }
            });
            speedText.setOnClickListener(this::onSpeedTextClick);
            switchScreenLayout.setOnClickListener(this::onSwitchScreenClick);
            // The controller reports orientation changes back through setLandscape, which also
            // notifies the listener.
            controller.setOnBoardChangeListener(new PolyPlayerLiteController.OnBoardChangeListener() {
                @Override
                public void onLandscape() {
                    setLandscape(true);
                }

                @Override
                public void onPortrait() {
                    setLandscape(false);
                }
            });
            controller.setOnBackListener(this::onBackClick);
            controller.setOnSpeedClickListener(this::onSpeedClick);
        }
    }

    /**
     * 切换屏幕横竖屏
     *
     * @param landscape 是否横屏
     */
    public void setLandscape(boolean landscape) {
        // Only changes widget visibility and notifies the listener; nothing here rotates the
        // screen, and the listener receives the ActivityInfo constant.
        this.isLandscape = landscape;
        if (this.isLandscape) {
            if (controller != null) controller.setVisibility(View.VISIBLE);
            if (moreIcon != null) moreIcon.setVisibility(View.GONE);
            if (switchScreenLayout != null) switchScreenLayout.setVisibility(View.INVISIBLE);
            if (bottomInfoLayout != null) bottomInfoLayout.setVisibility(View.GONE);
            if (bottomLayout != null) bottomLayout.setVisibility(View.GONE);
            if (playbackListener != null)
                playbackListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (controller != null) controller.setVisibility(View.GONE);
            if (playerViews.get(currentIndex).isPlaying() && !isLandscape) {
                if (playPauseIcon != null) playPauseIcon.setVisibility(View.INVISIBLE);
            }
            if (moreIcon != null) moreIcon.setVisibility(View.VISIBLE);
            if (switchScreenLayout != null) switchScreenLayout.setVisibility(View.VISIBLE);
            if (bottomInfoLayout != null) bottomInfoLayout.setVisibility(View.VISIBLE);
            if (bottomLayout != null) bottomLayout.setVisibility(View.VISIBLE);
            if (playbackListener != null)
                playbackListener.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Fades only the two bottom layouts and leaves their visibility unchanged.
     */
    public void setControlsAlpha(float alpha) {
        if (bottomLayout != null) bottomLayout.setAlpha(alpha);
        if (bottomInfoLayout != null) bottomInfoLayout.setAlpha(alpha);
    }

    // 延迟后自动隐藏控制UI
    private void scheduleAutoHide(View view) {
        // Five seconds later, autoHideControls checks visibility and the drag flag again, so a
        // pending hide for a view that is already hidden does nothing.
        view.postDelayed(() -> autoHideControls(view), 5000);
    }

    /**
     * Back from the landscape controller returns to portrait.
     */
    private void onBackClick() {
        setLandscape(false);
    }

    /**
     * The controller's speed button and the portrait speed label both go through switchSpeed,
     * which keeps their labels in step.
     */
    private void onSpeedClick() {
        switchSpeed();
    }

    private void onSpeedTextClick(View view) {
        switchSpeed();
    }

    /**
     * The portrait switch-screen button only enters landscape; leaving goes through back or the
     * controller's portrait callback.
     */
    private void onSwitchScreenClick(View view) {
        setLandscape(true);
    }

    /**
     * Null until playVideo has been called with a view.
     */
    public ConstraintLayout getPlayContainer() {
        return playContentLayout;
    }

    /**
     * Makes a preloaded view pause on its first play, so it waits loaded; setOpenPreload(true) is
     * called again before the pause. setVideoViewListener replaces this listener when the slot
     * becomes active.
     */
    public void bindPreloadListener(PolyvVideoView player) {
        player.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                player.setOpenPreload(true);
                player.pause();
            }

            @Override
            public void onPause() {
                LogUtils.logD("列表----预暂停");
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    /**
     * Same as startPlayback, without the chained return.
     */
    public void play() {
        startPlayback();
    }
    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }
}
