/*
 * A video control overlay for a PolyvVideoView: it inflates a title bar, a play/pause button, a
 * seek bar, time labels, and speed and orientation buttons, and passes clicks to listeners the
 * host supplies. A Handler drives the timing. show(timeout) makes the view visible, starts a
 * SHOW_PROGRESS loop that refreshes the time label and seek bar near each whole second while
 * mShowing holds, and replaces any pending HIDE message with a new one. A video view must be
 * attached through the second constructor, preparedView or setMediaPlayer before show has any
 * effect. Seek-bar drags either seek on every change with the music stream muted, or seek once
 * when the finger lifts.
 */
package com.zenlavex.common.widget.polyvplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

import java.util.List;
import java.util.Locale;

/**
 * 功能：视频播放控制条
 */
public class PolyPlayerLiteController extends PolyvBaseMediaController implements View.OnClickListener {
    private static final String  TAG                = "PolyPlayerLiteController";
    /**
     * Message what-codes for mHandler; they serve only as switch keys and removeMessages filters.
     */
    private static final int     SHOW_PROGRESS      = 13;
    private static final int     HIDE               = 12;
    private static final int     SAVE_PROGRESS      = 30;
    /**
     * Mirrors whether the view is VISIBLE; only show(int) and hide change it, and showProgress
     * stops rescheduling itself once it is false.
     */
    private              boolean mShowing;
    /**
     * True from the start to the end of a seek-bar touch; while set, showProgress leaves the thumb
     * and current-time label to the user's drag.
     */
    private              boolean mDragging;
    /**
     * When false, show(int) returns at once, so neither visibility nor the hide timer changes;
     * hide still works.
     */
    private              boolean mIsCanShow         = true;
    // 为true时拖动即调整播放进度，为false则会在手指离开SeekBar时进行播放进度调整
    private              boolean mInstantSeeking    = false;
    private              boolean mIsPlayResourceByUrl;

    private              PolyvVideoView  mVideoView;
    private              Context         mContext;
    private              AudioManager    mAudioManager;
    private              OnBackListener  mOnBackListener;
    private              List<String>    mPlayUrlList;
    private              TextView        mTvTimeCurrent;     // 当前播放时间
    private              TextView        mTvTimeTotal;       // 播放总时间
    private              SeekBar         mSeekbarProgress;   // 进度条
    private              View            mRootView;          // 根view
    private              LinearLayout    mLlyPlayerTitle;
    private              LinearLayout    mLlyBottomControl;
    private              IconTextView    mItvPlayerBack;
    private              IconTextView    mItvLitePlayPause;
    private              IconTextView    mItvScreenSwitch;
    private              TextView        mTvTitle;
    private              TextView        mTvSpeed;

    // 播放时间变化监听
    private OnPlayTimeListener mPlayTimeListener;
    private OnBoardChangeListener mOnBoardChangeListener;

    /**
     * Duration in ms, read by preparedView, initView or setProgressMax; all seek math uses it, so
     * while it is still 0 every drag maps to position 0.
     */
    private long mDuration;
    /**
     * Auto-hide delay in ms, used by show(), key presses, button clicks and the end of a drag.
     */
    private final int DEFAULT_TIMEOUT = 4000;
    private OnControllerShowChangeListener mControllerShowChangeListener;
    // 倍速点击
    private OnSpeedClickListener mOnSpeedClickListener;

    /**
     * Controller显示隐藏监听接口
     */
    public interface OnControllerShowChangeListener {
        void showChange(boolean isShowing);
    }

    /**
     * Layout-inflation constructor: no video view yet, so show does nothing until preparedView or
     * setMediaPlayer attaches one.
     */
    public PolyPlayerLiteController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootView = this;
        this.initController(context);
        initView();
    }

    /**
     * initView runs before preparedView here, so the time labels are filled by preparedView rather
     * than by initView's video-view block.
     */
    public PolyPlayerLiteController(Context context, PolyvVideoView polyvVideoView) {
        super(context);
        this.initController(context);
        initView();
        preparedView(polyvVideoView);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    showProgress();
                    break;
                case HIDE:
                    hide();
                    break;
                case SAVE_PROGRESS:
                    saveProgress();
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * Truncates to whole seconds; hours are not wrapped. Example: 3725000 ms gives 3725 s, shown
     * as "01:02:05"; 125000 ms gives "02:05".
     */
    private static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    // 获取视频的播放进度
    private int getPosition() {
        int position = 0;

        if (mVideoView != null) {
            position = mVideoView.getCurrentPosition();
            int duration = (mVideoView.getDuration() / 1000) * 1000;
            if (!mVideoView.isExceptionCompleted() && (mVideoView.isCompletedState() || position > duration)) {
                position = duration;
            }
        }

        return position;
    }

    private boolean initController(Context context) {
        this.mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    // 间隔3s保存播放进度
    private void saveProgress() {
        if (mVideoView != null && mVideoView.getCurrentVid() != null) {
            int position = getPosition();
            mHandler.sendEmptyMessageDelayed(SAVE_PROGRESS, 3 * 1000);
        }
    }

    // 更新播放进度显示
    private void showProgress() {
        if (mShowing && mVideoView != null) {
            int pos = getPosition();
            int duration = (mVideoView.getDuration() / 1000) * 1000;
            int percent = mVideoView.getBufferPercentage();
            if (!mDragging) {
                mTvTimeCurrent.setText(generateTime(pos));
                if (duration > 0) {
                    // use long to avoid overflow
                    mSeekbarProgress.setProgress((int) ((long) pos * mSeekbarProgress.getMax() / duration));
                } else {
                    mSeekbarProgress.setProgress(0);
                }
            }
            mSeekbarProgress.setSecondaryProgress(percent * mSeekbarProgress.getMax() / 100);

            Message msg = mHandler.obtainMessage(SHOW_PROGRESS);
            mHandler.sendMessageDelayed(msg, 1000 - (pos % 1000));
            // 返回播放进度
            if (mPlayTimeListener != null) {
                // Reads the position again rather than reusing pos, so the listener may see a
                // slightly later value.
                mPlayTimeListener.onPlayTimeMask(getPosition());
            }
        }
    }

    /**
     * Returns false (not handled) when there is no video view or playback is not in its main
     * stage, so the event goes elsewhere.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mVideoView == null) {
            return false;
        }
        if (!mVideoView.isPlayStageMain()) {
            return false;
        }
        int keyCode = event.getKeyCode();
        // Toggles only on the first ACTION_DOWN but consumes both down and up; key repeats fall
        // through to the last branch and only reset the hide timer.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing()) {
                hide();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            show(DEFAULT_TIMEOUT);
        } else {
            show(DEFAULT_TIMEOUT);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Needs an attached video view; the icon is refreshed after the toggle so it shows the new
     * state.
     */
    public void doPauseResume() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        updatePausePlay();
    }

    // 隐藏控制面板
    @Override
    public void hide() {
        if (mVideoView == null) {
            return;
        }
        if (mShowing) {
            setVisibility(View.GONE);
            mShowing = false;
            if (mControllerShowChangeListener != null) {
                mControllerShowChangeListener.showChange(mShowing);
            }
        }
    }

    // 控制器初始化
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.poly_player_lite_controller, this);
        mRootView = contentView;

        mLlyPlayerTitle = mRootView.findViewById(R.id.lly_player_title);
        mItvPlayerBack = mRootView.findViewById(R.id.itv_player_back);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvSpeed = mRootView.findViewById(R.id.tv_speed);

        mLlyBottomControl = mRootView.findViewById(R.id.lly_bottom_control);
        mItvLitePlayPause = mRootView.findViewById(R.id.itv_lite_play_pause);
        mTvTimeCurrent = mRootView.findViewById(R.id.tv_times_current);
        mTvTimeTotal = mRootView.findViewById(R.id.tv_times_total);
        mSeekbarProgress = mRootView.findViewById(R.id.seek_progress);
        mSeekbarProgress.setOnSeekBarChangeListener(mSeekListener);
        mSeekbarProgress.setEnabled(false);
        mSeekbarProgress.setThumbOffset(1);
        // With max 1000, seek-bar progress is per-mille of the duration throughout the class.
        mSeekbarProgress.setMax(1000);

        mItvScreenSwitch = mRootView.findViewById(R.id.itv_screen_switch);

        mSeekbarProgress.setEnabled(true);

        mItvPlayerBack.setOnClickListener(this);
        mItvLitePlayPause.setOnClickListener(this);
        mTvSpeed.setOnClickListener(this);
        mItvScreenSwitch.setOnClickListener(this);

        if (mVideoView != null) {
            mDuration = mVideoView.getDuration();
            if (mTvTimeTotal != null) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(generateTime(mVideoView.getCurrentPosition()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_player_back) {
            if(mOnBackListener != null) {
                mOnBackListener.onBack();
            }
        } else if (R.id.itv_lite_play_pause == id) {
            doPauseResume();
            show(DEFAULT_TIMEOUT);
        } else if (R.id.tv_speed == id) {
            if(mOnSpeedClickListener != null) {
                mOnSpeedClickListener.speedChange();
            }
        } else if (R.id.itv_screen_switch == id) {
            if (isScreenPortrait()) {
                if(mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onLandscape();
                }
            } else {
                if(mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onPortrait();
                }
            }
        }
    }

    // 视频准备完成后更新控件
    public void preparedView(PolyvVideoView videoView) {
        if (videoView != null) {
            mVideoView = videoView;
            mDuration = mVideoView.getDuration();
            if (mTvTimeTotal != null) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(generateTime(mVideoView.getCurrentPosition()));
            }
            mSeekbarProgress.setEnabled(true);
        }
    }

    // 设置视频播放地址列表
    public void setBitrateList(List<String> m3u8UrlList) {
        this.mPlayUrlList = m3u8UrlList;
        mIsPlayResourceByUrl = !ListUtils.isEmpty(mPlayUrlList);
    }

    //设置是否可以播放
    @Override
    public void setEnabled(boolean enabled) {
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Puts the thumb at the end and shows the full duration in both labels; needs an attached
     * video view.
     */
    public void setProgressMax() {
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setProgress(mSeekbarProgress.getMax());
        }
        mDuration = mVideoView.getDuration();
        if (mTvTimeTotal != null) {
            mTvTimeTotal.setText(generateTime(mDuration));
        }
        if (mTvTimeCurrent != null) {
            mTvTimeCurrent.setText(generateTime(mDuration));
        }
    }

    @Override
    public void setAnchorView(View view) {}

    /**
     * Reads the current configuration, so an undefined orientation counts as not portrait and the
     * screen switch then calls onPortrait.
     */
    public boolean isScreenPortrait() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    public void setCanShow(boolean isCanShow) {
        mIsCanShow = isCanShow;
    }

    /**
     * 设置是否支持拖动调整播放进度
     *
     * @param instantSeeking
     */
    public void setInstantSeeking(boolean instantSeeking) {
        this.mInstantSeeking = instantSeeking;
    }

    /**
     * Shows with the default 4000 ms auto-hide.
     */
    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Sets the pause string while playing and the play string otherwise; without a video view the
     * label is left as is.
     */
    public void updatePausePlay() {
        if (mRootView == null || mItvLitePlayPause == null) {
            return;
        }
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mItvLitePlayPause.setText(getResources().getString(R.string.ic_player_pause));
            } else {
                mItvLitePlayPause.setText(getResources().getString(R.string.ic_player_play));
            }
        }
    }

    /**
     * Unlike showProgress, uses raw position and duration without rounding or clamping, ignores
     * mShowing and mDragging, and formats with DateUtils2. Example: 45000 of 180000 ms gives
     * progress 250.
     */
    public void updatePlayTime() {
        // 更新进度条及播放时间显示
        int currentTime = mVideoView.getCurrentPosition();
        int totalDuration = mVideoView.getDuration();
        int mProgress = totalDuration > 0 ? (int) ((long) currentTime * mSeekbarProgress.getMax() / totalDuration) : 0;
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setProgress(mProgress);//当前播放时间在seekBar上进行显示
        }

        if (mTvTimeCurrent != null) {
            mTvTimeCurrent.setText(DateUtils2.generateTime(mVideoView.getCurrentPosition()));
        }
        if (mTvTimeTotal != null && mVideoView.getDuration() > 0) {
            // 更新播放总时间
            mTvTimeTotal.setText(DateUtils2.generateTime(mVideoView.getDuration()));
        }
    }

    // 更新倍速文字
    public void updateSpeedText(String speed) {
        if (mTvSpeed != null) {
            mTvSpeed.setText(speed);
        }
    }

    /**
     * 进度条拖动监听
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // Asks for a one-hour timeout while dragging. show replaces any pending HIDE with
            // this one.
            show(3600000);
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }

            long newPosition = (mDuration * progress) / mSeekbarProgress.getMax();
            String time = generateTime(newPosition);
            if (mInstantSeeking) {
                mVideoView.seekTo(newPosition);
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (!mInstantSeeking) {
                if (null != mSeekChangeListener) {
                    mSeekChangeListener.seekChange((mDuration * bar.getProgress()) / mSeekbarProgress.getMax());
                }
                mVideoView.seekTo((mDuration * bar.getProgress()) / mSeekbarProgress.getMax());
            }
            show(DEFAULT_TIMEOUT);
            // Drops any SHOW_PROGRESS that show just queued, so only the delayed one below
            // restarts the loop and a single loop runs.
            mHandler.removeMessages(SHOW_PROGRESS);
            // Unmutes only in instant mode, where the drag muted.
            if (mInstantSeeking) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }
            // Cleared before the refresh resumes so its first tick updates the thumb again.
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        mVideoView = (PolyvVideoView) player;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mVideoView.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        return false;
    }

    /**
     * 下面是 Controller 的界面事件回调
     */

    // 进度调整监听，拖动的时候使用
    private OnSeekChangeListener mSeekChangeListener;

    public void setOnSpeedClickListener(OnSpeedClickListener onSpeedClickListener) {
        this.mOnSpeedClickListener = onSpeedClickListener;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener onPlayTimeListener) {
        this.mPlayTimeListener = onPlayTimeListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.mOnBackListener = onBackListener;
    }

    /**
     * 播放视频类型，区分是播放在线视频，还是视频下载列表中的视频
     *
     * @param playResourceByUrl
     */
    public void setPlayResourceType(boolean playResourceByUrl) {
        this.mIsPlayResourceByUrl = playResourceByUrl;
    }

    /**
     * 进度调整监听
     */
    public interface OnSeekChangeListener {

        void seekChange(long newPosition);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.mSeekChangeListener = onSeekChangeListener;
    }

    /**
     * 倍速点击监听
     */
    public interface OnSpeedClickListener {

        void speedChange();
    }

    public void setOnControllerShowChangeListener(OnControllerShowChangeListener onControllerShowChangeListener) {
        mControllerShowChangeListener = onControllerShowChangeListener;
    }

    @Override
    public void show(int timeout) {
        if (!mIsCanShow) {
            return;
        }

        if (!mShowing && mVideoView != null && mVideoView.getWindowToken() != null) {
            this.setVisibility(View.VISIBLE);
            mShowing = true;
            // 发送消息后，在Handler的handleMessage方法中调用showProgress()，确保在主线程调用
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
            if (mControllerShowChangeListener != null) {
                mControllerShowChangeListener.showChange(mShowing);
            }
        }
        mHandler.removeMessages(HIDE);
        if (timeout != 0) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), timeout);
        }
    }

    // 加入横竖屏切换监听
    public interface OnBoardChangeListener{
        void onLandscape();
        void onPortrait();
    }

    public void setOnBoardChangeListener(OnBoardChangeListener onBoardChangeListener){
        this.mOnBoardChangeListener = onBoardChangeListener;
    }

    // 返回监听
    public interface OnBackListener{
        void onBack();
    }

    // 播放进度监听
    public interface OnPlayTimeListener{
        void onPlayTimeMask(long playTime);
    }
}
