/*
 * Manages one PolyvVideoView that is moved between list item layouts. attachVideo detaches it from
 * its previous ConstraintLayout parent, stops it, sets the vid and inserts it into the item's play
 * container. It then looks up the item's cover, loading bar, seek bar, time labels, speed and
 * comment views, and bindControls wires them. Callbacks registered in setVideoViewListener drive
 * the UI: info codes show or hide an animated loading bar and the cover, position ticks move the
 * seek bar on a 0–1000 scale, play and pause toggle the play icon and control bar, and swipes
 * accumulate into a seek. startPlayback checks network state and a cached cellular-play setting
 * first, reporting a block through PlayerCallback.
 */
package com.zenlavex.dynamic.manager;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.dynamic.R;

/**
 * 封装视频播放器管理器
 */

public class VideoPlayerManager {
    /**
     * These public view references are looked up from the item root in attachVideo and replaced on
     * each attach; they are null until attachVideo runs with a non-null root.
     */
    public ConstraintLayout controlLayout;
    public View loadingView;
    public SeekBar seekBar;
    public TextView speedText;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public LinearLayout commentLayout;
    /**
     * Created once in the constructor and reused across items; it animates loadingView's width.
     */
    public ValueAnimator loadingAnimator;
    /**
     * Running sum of changePercent across swipe callbacks; it is reset to 0 only in the isEnd
     * branch of the swipe handlers.
     */
    public int swipeTimes = 0;
    private final Context context;
    private PolyvVideoView videoView;
    private View rootView;
    private ImageView coverView;
    private IconTextView playPauseView;
    private ConstraintLayout playContent;
    /**
     * Receives network-blocked and comment-click events; may be null, so each use is guarded.
     */
    private PlayerCallback listener;
    /**
     * Holds the shared instance, which keeps a Context; volatile so the double-checked locking in
     * getInstance sees a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile VideoPlayerManager mInstance;

    /**
     * Builds the player right away, so videoView exists before any attachVideo call, and prepares
     * the animator from the window width.
     */
    public VideoPlayerManager(Context context) {
        this.context = context;
        videoView = createVideoView();
        LogUtils.logD("列表----init mNowVideoView:-------" + videoView);
        initLoadingAnimator();
    }

    /**
     * Double-checked locking: only the first caller's context is kept, and later context arguments
     * are ignored.
     */
    public static VideoPlayerManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (VideoPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoPlayerManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 创建播放器
     */
    private PolyvVideoView createVideoView() {
        PolyvVideoView videoView = new PolyvVideoView(context);
        videoView.setNeedGestureDetector(true);
        videoView.setAutoPlay(true);
        videoView.setOpenPreload(true, 5);
        // The buffer cap is 30 × 1024 × 1024 = 31,457,280; both timeouts below are 30.
        videoView.setMaxBuffer(30 * 1024 * 1024);
        videoView.setBufferTimeoutSecond(true, 30);
        videoView.setLoadTimeoutSecond(true, 30);
        videoView.setSeekType(1);
        // Listeners are registered here so that a player recreated by attachVideo after
        // destroyVideo gets the same callbacks.
        setVideoViewListener(videoView);
        return videoView;
    }

    /**
     * 播放器监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setVideoViewListener(final PolyvVideoView videoView) {
        // 加载监听
        videoView.setOnInfoListener((what, extra) -> onVideoInfo(videoView, what, extra));
        // 缓冲监听
        videoView.setOnPreparedListener(() -> onVideoPrepared(videoView));
        // 进度监听
        videoView.setOnGetCurrentPositionListener(1000, (vid, currentPosition) -> onCurrentPositionUpdate(videoView, vid, currentPosition));
        // 暂停/播放监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                // On pause, the play icon and the control bar are shown.
                LogUtils.logD("列表----onPause：");
                if (playPauseView != null) {
                    playPauseView.setVisibility(View.VISIBLE);
                }
                setControlVisibility(true);
            }

            @Override
            public void onPlay() {
                // On play, the play icon and the control bar are hidden.
                LogUtils.logD("列表----onPlay：  BitRate>>" + VideoPlayerManager.this.videoView.getBitRate());
                if (playPauseView != null) {
                    playPauseView.setVisibility(View.GONE);
                }
                setControlVisibility(false);
            }

            @Override
            public void onCompletion() {
                LogUtils.logD("列表----onCompletion");
            }
        });
        // When playback finishes, startPlayback is called again, so the same network checks apply
        // to the restart.
        videoView.setOnCompletionListener(() -> onVideoCompletion());
        videoView.setOnVideoStatusListener(videoStatus -> {
            // Status values below 60 are logged as errors and the rest as normal; nothing else
            // reacts to them.
            if (videoStatus < 60) {
                LogUtils.logD(String.format("视频状态错误 %d", videoStatus));
            } else {
                LogUtils.logD(String.format("视频状态正常 %d", videoStatus));
            }
        });
        videoView.setOnGestureClickListener((start, end) -> onVideoClick(start, end));
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isOriginRate, int changePercent, boolean isEnd) {
                // Backward swipe: the target is the current position minus swipeTimes × 5000,
                // clamped at 0. For example, at 60000 with two callbacks of changePercent 1,
                // swipeTimes is 2 and the target is 50000. While isOriginRate is true, only the
                // time label changes. isStart is true on the first callback, when the sum still
                // equals changePercent. The isEnd branch seeks, resumes and resets the sum.
                LogUtils.logD("列表----OnGestureSwipeLeft：start>>" + isOriginRate + "  times>>" + changePercent + "  end>>" + isEnd);
                swipeTimes += changePercent;
                long dragPositionToShow = VideoPlayerManager.this.videoView.getCurrentPosition() - swipeTimes * 5000L;
                if (isOriginRate) {
                    seekToPosition(Math.max(0, dragPositionToShow), swipeTimes == changePercent, false);
                } else if (isEnd) {
                    seekToPosition(Math.max(0, dragPositionToShow), false, true);
                    swipeTimes = 0;
                }

            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isOriginRate, int changePercent, boolean isEnd) {
                // Forward swipe works like the backward one, but adds swipeTimes × 3000 and clamps
                // at getDuration. For example, at 60000 with swipeTimes 2, the target is 66000.
                LogUtils.logD("列表----OnGestureSwipeLeft：start>>" + isOriginRate + "  times>>" + changePercent + "  end>>" + isEnd);
                swipeTimes += changePercent;
                long dragPositionToShow = VideoPlayerManager.this.videoView.getCurrentPosition() + swipeTimes * 3000L;
                if (isOriginRate) {
                    seekToPosition(Math.min(VideoPlayerManager.this.videoView.getDuration(), dragPositionToShow), swipeTimes == changePercent, false);
                } else if (isEnd) {
                    seekToPosition(Math.min(VideoPlayerManager.this.videoView.getDuration(), dragPositionToShow), false, true);
                    swipeTimes = 0;
                }
            }
        });

    }

    /**
     * 视频信息监听
     */
    private boolean onVideoInfo(PolyvVideoView videoView, int what, int extra) {
        // Codes 701 and 10006 show the loading bar, while 702, 3 and 10003 schedule its hiding.
        // The first-frame codes also hide the cover and sync the seek bar. Other codes are only
        // logged.
        LogUtils.logD("列表----setOnInfoListener:  " + what);
        // 开始缓冲
        if (what == 701) {
            LogUtils.logD("列表----开始缓冲：CurrentPosition>>" + videoView.getCurrentPosition() + "  Duration>>" + videoView.getDuration());
            // When buffering starts at or past the duration, the loader is not shown; the event is
            // only logged.
            if (videoView.getCurrentPosition() >= videoView.getDuration()) {
                LogUtils.logD("列表----重新播放：CurrentPosition>>" + this.videoView.getCurrentPosition());
            } else {
                showLoadingView();
            }
        // 缓冲结束
        } else if (what == 702) {
            scheduleHideLoading();
        } else if (10006 == what) {
            showLoadingView();
        // 开始渲染画面
        } else if (3 == what || 10003 == what) {
            scheduleHideLoading();
            if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
            }
            if (seekBar != null) {
                // Progress uses the same 0–1000 scale as the position ticks. For example, 45000 of
                // 180000 gives 250.
                seekBar.setProgress((int) (videoView.getCurrentPosition() * 1000L / videoView.getDuration()));
            }

        }
        // Returns true for every code, handled or not.
        return true;
    }

    /**
     * 视频缓冲监听
     */
    private void onVideoPrepared(PolyvVideoView videoView) {
        LogUtils.logD("列表----onPrepared：");
        //原始比例
        int RADIO_ADJUST_MODE = 0;
        // The aspect mode is set once the media is prepared, and the total-time label is filled
        // from the now-known duration.
        videoView.setAspectRatio(RADIO_ADJUST_MODE);
        if (totalTimeText != null) {
            totalTimeText.setText(DateUtils2.generateTime(videoView.getDuration()));
        }
    }

    /**
     * 播放进度监听
     */
    private void onCurrentPositionUpdate(PolyvVideoView videoView, String vid, int currentPosition) {
        LogUtils.logD("列表----setOnGetCurrentPositionListener：" + videoView + "  CurrentPosition>>" + videoView.getCurrentPosition() + "  Duration>>" + videoView.getDuration());
        // Updates past the duration are skipped, so progress stays at or below 1000. The
        // callback's vid and currentPosition arguments are not used; the view is queried
        // again instead.
        if (videoView.getCurrentPosition() <= videoView.getDuration()) {
            // For example, 30000 of 120000 gives 30000 × 1000 / 120000 = 250. The long multiply
            // avoids int overflow for long videos.
            int progress = (int) (videoView.getCurrentPosition() * 1000L / videoView.getDuration());
            if (seekBar != null) {
                seekBar.setProgress(progress);
            }
            //当前时间
            if (currentTimeText != null) {
                currentTimeText.setText(DateUtils2.generateTime(videoView.getCurrentPosition()));
            }
        }
    }

    /**
     * 播放完成监听
     */
    private void onVideoCompletion() {
        LogUtils.logD("列表----setOnCompletionListener:onCompletion");
        // The completion listener restarts through startPlayback rather than videoView.start, so
        // the network gate still applies.
        startPlayback();
    }

    /**
     * 点击播放监听
     */
    private void onVideoClick(boolean start, boolean end) {
        // The gesture's start and end flags are unused. A tap pauses a playing video; otherwise it
        // rewinds to 0 when the position has reached the duration, then starts through
        // startPlayback.
        LogUtils.logD("列表----setOnClickListener");
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                LogUtils.logD("列表----继续播放：Duration>>" + videoView.getDuration() + "  CurrentPosition>>" + videoView.getCurrentPosition());
                if (videoView.getDuration() <= videoView.getCurrentPosition()) {
                    videoView.seekTo(0);
                    LogUtils.logD("列表----重新播放：CurrentPosition>>" + videoView.getCurrentPosition());
                }
                startPlayback();
            }
        }
    }

    /**
     * 显示loading
     */
    private void showLoadingView() {
        LogUtils.logD("列表----startLoadingView");
        if (loadingView != null) {
            // The width is reset to 2dp before the animator starts; its first update then widens
            // the bar, and the control bar is hidden while loading.
            loadingView.getLayoutParams().width = DensityUtils.dip2px(context, 2);
            loadingView.setVisibility(View.VISIBLE);
            loadingAnimator.start();
            setControlVisibility(false);
        }

    }

    /**
     * 隐藏loading
     */
    private void scheduleHideLoading() {
        LogUtils.logD("列表----stopLoadingView");
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            // Hiding is deferred by 100 and only scheduled while the bar is visible, so an already
            // hidden bar is left alone.
            loadingView.postDelayed(this::hideLoadingView, 100);
        }
    }

    /**
     * 隐藏loading
     */
    private void hideLoadingView() {
        // Collapses the bar to width 0 and GONE, keeps the controls hidden, and stops the endless
        // animator so it no longer resizes the bar.
        loadingView.getLayoutParams().width = 0;
        loadingView.requestLayout();
        loadingView.setVisibility(View.GONE);
        setControlVisibility(false);
        if (loadingAnimator.isRunning()) {
            loadingAnimator.cancel();
        }
    }

    /**
     * 初始化加载动画
     */
    private void initLoadingAnimator() {
        // Animates between a fifth and a half of the window width, for example 216 to 540 on a
        // 1080-wide window, 200 per direction, reversing forever.
        loadingAnimator = ValueAnimator.ofInt(DensityUtils.getWindowWidth(context) / 5, DensityUtils.getWindowWidth(context) / 2);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loadingAnimator.setDuration(200);
        loadingAnimator.addUpdateListener(animation -> onLoadingAnimUpdate(animation));
    }

    /**
     * 加载动画更新监听
     */
    private void onLoadingAnimUpdate(ValueAnimator animation) {
        int currentWidth = (int) animation.getAnimatedValue();
        // Widths of 0 or less are skipped, and so are updates while no item is attached.
        if (loadingView != null && currentWidth > 0) {
            loadingView.getLayoutParams().width = currentWidth;
            loadingView.requestLayout();
        }
    }

    /**
     * 暂停音视频不释放资源
     */
    public void pauseVideo() {
        // Only pauses; the player keeps its resources, so startPlayback or resume can continue it.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * 显示/隐藏控制条
     */
    public void setControlVisibility(boolean isShow) {
        if (controlLayout != null) {
            // INVISIBLE rather than GONE keeps the control bar's space in the layout, so the item
            // does not reflow.
            controlLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 开始播放
     */
    public void startPlayback() {
        // State 0 without cellular permission blocks the start: the listener gets true and nothing
        // plays. State -1 only shows a toast, and the start is still attempted.
        if (NetworkUtils.getNetWorkState(context) == 0 && !PmCacheHelper.getInstance().isAllowCellularPlay()) {            // 未允许使用流量播放
            if (listener != null) {
                listener.onNetworkBlocked(true);
            }
            return;
        }

        if (-1 == NetworkUtils.getNetWorkState(context)) {
            ToastUtils.showIconShort(context.getString(R.string.toast_not_network), context.getString(R.string.ic_common_warn_fill));
        }

        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * 释放视频播放器
     */
    public void releaseVideo() {
        // Release keeps the reference, so a later attachVideo reuses this object; destroyVideo
        // clears it instead.
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * 绑定播放器项
     */
    public VideoPlayerManager attachVideo(View root, String vid) {
        // Recreates the player if destroyVideo cleared it.
        if (videoView == null) {
            videoView = createVideoView();
        }
        if (root != null) {
            // Only a ConstraintLayout parent is detached here; the addView below requires the
            // player to have no parent.
            if (videoView.getParent() instanceof ConstraintLayout) {
                ((ConstraintLayout) videoView.getParent()).removeView(videoView);
            }
            // Stops the previous item's stream before the new vid is set.
            videoView.stopPlayback();
            coverView = root.findViewById(R.id.iv_player_cover);
            playPauseView = root.findViewById(R.id.itv_play_pause);
            loadingView = root.findViewById(R.id.view_loading);
            //加载第一帧图片
            if (coverView != null) {
                // The cover and loading bar stay visible until a first-frame info code hides them;
                // the play icon stays hidden until a pause.
                coverView.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (playPauseView != null) {
                playPauseView.setVisibility(View.GONE);
            }
            videoView.setVid(vid);
            //添加视频播放器
            playContent = root.findViewById(R.id.cly_play_content);
            // The root must contain cly_play_content. Index 0 places the player beneath the item's
            // other children, so the cover and controls draw on top.
            playContent.addView(videoView, 0);
            videoView.requestFocus();
            //设置视频控件 视频加载时的菊花
            ProgressBar media_buffering_indicator = root.findViewById(R.id.video_play_progress);
            // The root's spinner is used as the SDK's buffering indicator.
            videoView.setMediaBufferingIndicator(media_buffering_indicator);
            // addView has given the player the parent's default layout params, which are widened
            // here to fill the container.
            videoView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            coverView = root.findViewById(R.id.iv_player_cover);
            playPauseView = root.findViewById(R.id.itv_play_pause);
            loadingView = root.findViewById(R.id.view_loading);
            seekBar = root.findViewById(R.id.seekbar_progress);
            speedText = root.findViewById(R.id.tv_speed);
            controlLayout = root.findViewById(R.id.cly_control);
            currentTimeText = root.findViewById(R.id.tv_time_current);
            totalTimeText = root.findViewById(R.id.tv_total_time);
            commentLayout = root.findViewById(R.id.lly_comment);
            rootView = root;
            // bindControls dereferences the seek bar, speed label and comment layout without
            // checks, so the root must contain all three.
            bindControls();
        }
        return this;
    }

    /**
     * 填充容器尺寸匹配父容器
     */
    public void fillPlayContent() {
        // Stretches the current item's play container to its parent; it does nothing before the
        // first attach.
        if (playContent != null) {
            playContent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            playContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            playContent.requestLayout();
        }
    }

    /**
     * 控制进度
     */

    public void seekToPosition(long position, boolean isStart, boolean end) {
        // The time label is always updated, so drags preview the target. Only end == true seeks
        // and starts, calling videoView.start directly without startPlayback's network check, then
        // hides the controls after 3000. isStart is not used.
        if (videoView != null) {
            if (currentTimeText != null) {
                currentTimeText.setText(DateUtils2.generateTime(position));
            }
            if (end) {
                videoView.seekTo(position);
                videoView.start();
                controlLayout.postDelayed(this::hideControls, 3000);
            }
        }
    }

    /**
     * 控制条、控制项目绑定操作
     */
    public void bindControls() {
        if (rootView != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (videoView != null) {
                        long duration = videoView.getDuration();
                        // Maps the 0–1000 progress back to a position, for example 250 of 200000
                        // gives 50000. Programmatic setProgress from position ticks also lands
                        // here, and only relabels the time.
                        long newPosition = (duration * progress) / 1000;
                        seekToPosition(newPosition, false, false);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (videoView != null) {
                        long duration = videoView.getDuration();
                        long newPosition = (duration * seekBar.getProgress()) / 1000;
                        seekToPosition(newPosition, true, false);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (videoView != null) {
                        long duration = videoView.getDuration();
                        long newPosition = (duration * seekBar.getProgress()) / 1000;
                        // Releasing the thumb is the only seek-bar event that actually seeks.
                        seekToPosition(newPosition, false, true);
                    }
                }
            });
            // Each tap advances the speed one step.
            speedText.setOnClickListener(v -> toggleSpeed(v));

            // A tap forwards the item's views to the registered callback.
            commentLayout.setOnClickListener(v -> handleCommentClick(v));

        }
    }

    private void toggleSpeed(View v) {
        // The label text holds the state, cycling 倍速 → 1.2X → 1.5X → 2.0X → 0.5X and back to 倍速 at
        // 1.0. Any other text matches no branch, so nothing changes.
        if (speedText.getText().toString().equals("倍速")) {
            videoView.setSpeed(1.2f);
            speedText.setText("1.2X");
        } else if (speedText.getText().toString().equals("1.2X")) {
            videoView.setSpeed(1.5f);
            speedText.setText("1.5X");
        } else if (speedText.getText().toString().equals("1.5X")) {
            videoView.setSpeed(2f);
            speedText.setText("2.0X");
        } else if (speedText.getText().toString().equals("2.0X")) {
            videoView.setSpeed(0.5f);
            speedText.setText("0.5X");
        } else if (speedText.getText().toString().equals("0.5X")) {
            videoView.setSpeed(1f);
            speedText.setText("倍速");
        }
    }

    private void handleCommentClick(View v) {
        if (listener != null) {
            listener.onCommentClick(rootView, playContent, videoView);
        }
    }


    /**
     * 判空播放器,且视频正在播放
     */
    public boolean isVideoPlaying() {
        // Returns false when no player exists, for example after destroyVideo.
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    /**
     * 销毁视频播放器
     */
    public void destroyVideo() {
        if (videoView != null) {
            // After this, videoView is null, and the next attachVideo builds a new player with
            // fresh listeners.
            videoView.release();
            videoView.destroy();
            videoView = null;
        }
    }

    public void resume() {
        // Resuming goes through the same network and cellular checks as any other start.
        startPlayback();
    }

    /**
     * 隐藏控制条
     */
    private void hideControls() {
        // Target of the delayed post in seekToPosition.
        setControlVisibility(false);
    }

    public void setPlayerCallback(PlayerCallback callback) {
        // Holds a single callback; a later call replaces the earlier one.
        this.listener = callback;
    }

    public interface PlayerCallback {
        /**
         * startPlayback calls this with true when playback is blocked on cellular.
         */
        void onNetworkBlocked(boolean allowCellularPause);

        void onCommentClick(View rootView, ConstraintLayout playContent, PolyvVideoView videoView);
    }
}
