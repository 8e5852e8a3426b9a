/*
 * A player control overlay that sits on top of a PolyvVideoView and drives it from buttons, a seek
 * bar, hardware keys and touch. init(...) inflates the layout, binds the views and attaches itself
 * as click listener, so it must run before the controller is shown or clicked. preparedView(...)
 * then reads duration, mode and title from the prepared video and shows the overlay. A Handler
 * runs the timed work: a HIDE message hides the overlay after a timeout, and a SHOW_PROGRESS
 * message refreshes the bar once a second and posts itself again while the overlay is showing.
 * Speed, bit rate, lock and full-screen state live in fields here and are applied to the views
 * again whenever the overlay is shown or the orientation changes.
 */
package com.zenlavex.common.widget.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;

import java.util.List;
import java.util.Locale;

/**
 *  播放控制器
 */
public class PolyPlayerController extends PolyvBaseMediaController implements View.OnClickListener {

    private static final String TAG = "PolyPlayerController";

    /**
     * The player this overlay drives. It is set by init, setMediaPlayer and preparedView, and most
     * entry points return early while it is still null.
     */
    private PolyvVideoView mVideoView;
    private boolean mIsCanShow = true;  // 是否可显示控制器
    private boolean mShowing;   // 控制器是否显示
    private boolean mDragging;  // 是否正在拖动进度条
    /**
     * Handler message codes. HIDE hides the overlay, SHOW_PROGRESS runs one refresh of the
     * progress display, and SAVE_PROGRESS runs saveProgress.
     */
    private static final int HIDE = 12;
    private static final int SHOW_PROGRESS = 13;
    private static final int SAVE_PROGRESS = 30;
    // 控制器显示后自动隐藏的时间为 4000ms, 用户每操作一次则重置一次时间
    private final int DEFAULT_TIMEOUT = 4000;
    /**
     * Total length in milliseconds. The seek listener uses it to turn the bar's 0..1000 scale into
     * a play position, so it must be set by preparedView or changeProgressView before a drag means
     * anything.
     */
    private long mDuration; // 视频总时长
    public boolean mIsFull; // 控制器是否全屏
    public boolean mNowLocked;  // 控制面板锁是否开启
    /**
     * Stays 0 until the first setTitleAndBottomControlSize call stores the density there. Later
     * calls put that value back into the display metrics.
     */
    private float mInitDensity; // 系统初始的屏幕密度
    public boolean mCanShowMenu;   // 是否可显示菜单图标

    /**
     * 点播相关
     */
    private PolyvVideoVO mPolyVideoVO;
    private boolean mIsPlayResourceByUrl;   // 播放线路切换的播放列表是否是播放url方式
    /**
     * True only until the first updatePausePlay call, which init makes. That keeps the pause/play
     * listener from firing during setup.
     */
    private boolean mFirstPlay = true;
    /**
     * Bit-rate code: 0 automatic, 1 smooth, 2 HD, 3 super HD. The same codes are used by
     * initBitRateView and resetBitRateView.
     */
    public int mNowBitRate = 0;    // 当前清晰度
    /**
     * The last requested speed. preparedView and resetBitRateView pass it back through
     * changeSpeed, which rounds it to one of the five offered speeds.
     */
    public float mNowSpeed = 1f;    // 当前播放速度

    private boolean mCanShowChangeMode = true;   // 可否显示音视频切换
    private List<String> mPlayUrlList;  // 播放地址列表
    private String mTitle;
    private Context mContext;
    private OnBackListener mOnBackListener;
    private OnDownloadListener mOnDownloadListener;
    private OnChangeModeListener mChangeModeListener;
    private OnShareListener mOnShareListener;
    private OnPausePlayListener mPausePlayListener;
    private OnPreNextListener mOnPreNextListener;
    private OnControllerShowChangeListener mControllerShowChangeListener;
    private OnBoardChangeListener mOnBoardChangeListener;
    private OnChangeBitRateListener mOnChangeBitRateListener;
    private OnSeekChangeListener mSeekChangeListener;
    /**
     * When true, the player seeks on every progress change during a drag, with the music stream
     * muted. When false, it seeks once, when the finger is lifted.
     */
    private boolean mInstantSeeking = true;
    private OnPlayTimeListener mPlayTimeListener;
    private OnSynCurrentTimeListener mSynCurrentTimeListener;
    /**
     * When true in portrait, the title bar is taller by the status bar height and gets a top
     * padding. See setTitleAndBottomControlSize.
     */
    public boolean mExtendStatusBar = true;

    /**
     * 播放控制器按钮控件
     */
    private View mRootView;
    private LinearLayout mLlyPlayerTitle;   // 标题栏
    private IconTextView mItvPlayerBack;
    private TextView mTvTitle;
    private IconTextView mItvDownload;
    private IconTextView mItvSwitchPlayMode;
    private TextView mTvSpeed;
    private TextView mTvBitrate;
    private IconTextView mItvShare;
    private LinearLayout mLlyBottomControl; // 控制条
    private IconTextView mItvPlayPause;
    private TextView mTvTimeCurrent;
    private TextView mTvTimeTotal;
    private SeekBar mSeekbarProgress;
    private IconTextView mItvScreenSwitch;
    private IconTextView mItvScreenLock;
    private IconTextView mItvMenuChapter;
    private LinearLayout mLlyBitrate;
    private TextView mTvBitrateAuto;
    private TextView mTvBitrateFlu;
    private TextView mTvBitrateHd;
    private TextView mTvBitrateSc;
    private LinearLayout mLlySpeed;
    private TextView mTvSpeed05;
    private TextView mTvSpeed10;
    private TextView mTvSpeed12;
    private TextView mTvSpeed15;
    private TextView mTvSpeed20;
    private RecyclerView mRcyChapter;   // 章节

    /**
     * Messages are handled on the looper of the thread that builds the controller. Every case
     * touches views, so that thread has to be the UI thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only SHOW_PROGRESS and SAVE_PROGRESS post themselves again, from inside their
            // handlers. destroy() is what clears both loops.
            switch (msg.what) {
                case HIDE:
                    hide();
                    break;
                case SHOW_PROGRESS:

                    showProgress();
                    break;
                case SAVE_PROGRESS:
                    saveProgress();
                    break;
            }
        }
    };

    // 进度条拖动事件
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            show(3600000); // 显示控制器
            mHandler.removeMessages(HIDE);
            mHandler.removeMessages(SHOW_PROGRESS); // 移除更新进度消息
            if (mInstantSeeking) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //direction：调节方向 , flags:是否显示系统ui，为0不显示
                    // From API 23 the mute goes through adjustStreamVolume. Older releases use the
                    // setStreamMute call below. Both target the music stream.
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);   //是否设置为静音
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) { // 只有用户手动拖动进度条
                // 计算要拖动到的实际毫秒时长，进度条共 1000 份
                long newposition = (mDuration * progress) / 1000L;
                String time = generateTime(newposition);    // 格式化成00:00的格式
                if (mInstantSeeking) {
                    // Instant mode seeks on every change event, so the video follows the thumb.
                    // Otherwise only the time label moves until release.
                    mVideoView.seekTo(newposition);
                }
                if (mTvTimeCurrent != null) {
                    mTvTimeCurrent.setText(time);
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // In deferred mode, the listener gets the same millisecond target as the seek,
            // computed from the final bar position.
            if (!mInstantSeeking) { // 不即时跳转时，在用户拖动完成后再跳转播放点
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.seekChange((mDuration * bar.getProgress()) / 1000L);
                }
                mVideoView.seekTo((mDuration * bar.getProgress()) / 1000L);
            }
            // The HIDE message is posted again straight after, so the overlay hides 4000 ms after
            // release whether or not show() did anything.
            show(DEFAULT_TIMEOUT);  // 在拖动完毕后才给mDragging赋值，在赋值前先重置显示DEFAULT_TIMEOUT ms控制器
            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
            mHandler.removeMessages(SHOW_PROGRESS);
            // The stream is unmuted here in either seek mode, which undoes the mute set when an
            // instant-seek drag began.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);    //direction：调节方向 , flags:是否显示系统ui，为0不显示
            } else {
                mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);  // 不设置为静音
            }
            // mDragging is cleared before the refresh resumes, so the next showProgress, one
            // second later, moves the thumb again.
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    private AudioManager mAudioManager;

    public PolyPlayerController(Context context, PolyvVideoView view) {
        super(context);
        init(context, view);
    }

    /**
     * This constructor, used when inflating from XML, neither binds views nor sets the player.
     * init(context, view) has to be called before any other use.
     */
    public PolyPlayerController(Context context, AttributeSet set) {
        super(context, set);
    }

    public PolyPlayerController(Context context, PolyvVideoView view, String title) {
        super(context);
        mTitle = title;
        init(context, view);
    }

    /**
     * 切换播放倍速
     */
    private void changeSpeed(float speed) {
        mTvSpeed05.setSelected(false);
        mTvSpeed10.setSelected(false);
        mTvSpeed12.setSelected(false);
        mTvSpeed15.setSelected(false);
        mTvSpeed20.setSelected(false);

        if (speed > 1.75f) {
            mTvSpeed20.setSelected(true);
            mVideoView.setSpeed(2.0f);
            mTvSpeed.setText("2.0x");
            mNowSpeed = speed;
        } else if (speed > 1.3f) {
            mTvSpeed15.setSelected(true);
            mVideoView.setSpeed(1.5f);
            mTvSpeed.setText("1.5x");
            mNowSpeed = speed;
        } else if (speed > 1.1f) {
            mTvSpeed12.setSelected(true);
            mVideoView.setSpeed(1.2f);
            mTvSpeed.setText("1.2x");
            mNowSpeed = speed;
        } else if (speed > 0.75f) {
            mTvSpeed10.setSelected(true);
            mVideoView.setSpeed(1.0f);
            mTvSpeed.setText("1.0x");
            // This bucket stores exactly 1f. The other buckets store the raw requested value,
            // which lands in the same bucket the next time it is applied.
            mNowSpeed = 1f;
        } else if (speed > 0.1f) {
            mTvSpeed05.setSelected(true);
            mVideoView.setSpeed(0.5f);
            mTvSpeed.setText("0.5x");
            mNowSpeed = speed;
        }

        mLlySpeed.setVisibility(View.GONE);
    }

    /**
     * The audio/video switch is only offered when the current video has an audio path.
     */
    private boolean canShowModeView() {
        return (mPolyVideoVO != null && mPolyVideoVO.hasAudioPath());
    }

    /**
     * 不能暂停时禁用播放/暂停按钮
     */
    private void disableUnsupportedButtons() {
        try {
            if (mItvPlayPause != null && mVideoView != null && !mVideoView.canPause()) {
                mItvPlayPause.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 转化为00:00的字符串格式
     */
    public static String generateTime(long time) {
        // Example: 3725000 ms is 3725 s, which gives 1 h, 2 min, 5 s and prints as "01:02:05".
        // 125000 ms has no hours and prints as "02:05". Locale.US keeps the digits ASCII.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%02d:%02d", minutes, seconds);

    }

    public RecyclerView getRcyChapter() {
        return mRcyChapter;
    }

    /**
     * Returns the play position in ms, or 0 with no player. Duration is cut to whole seconds, so
     * 65432 becomes 65000. When playback has completed normally, or the position runs past that
     * cut value, the cut duration is returned, so the bar and the time label end exactly at the
     * total.
     */
    private int getPosition() {
        if (mVideoView != null) {
            int position = mVideoView.getCurrentPosition();
            int duration = mVideoView.getDuration() / 1000 * 1000;
            if (!mVideoView.isExceptionCompleted() && (mVideoView.isCompletedState() || position > duration)) {
                return duration;
            }
            return position;
        }
        return 0;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    /**
     * 初始化控制器数据
     */
    private boolean initController(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    /**
     * 设置清晰度选中状态
     */
    private void initBitRateView(int bitRate) {
        mTvBitrateAuto.setSelected(false);
        mTvBitrateFlu.setSelected(false);
        mTvBitrateHd.setSelected(false);
        mTvBitrateSc.setSelected(false);

        switch (bitRate) {
            case 0: // 自动
                mTvBitrate.setText("自动");
                mTvBitrateAuto.setText("自动");
                mTvBitrateAuto.setSelected(true);
                break;
            case 1: // 流畅或标清
                mTvBitrate.setText("流畅");
                mTvBitrateFlu.setText("流畅");
                mTvBitrateFlu.setSelected(true);
                break;
            case 2: // 高清
                mTvBitrate.setText("高清");
                mTvBitrateHd.setText("高清");
                mTvBitrateHd.setSelected(true);
                break;
            case 3: // 超清
                mTvBitrate.setText("超清");
                mTvBitrateSc.setText("超清");
                mTvBitrateSc.setSelected(true);
                break;
        }
    }

    /**
     * Decides which bit-rate options can be picked. In URL mode, each list entry reveals one
     * option by file suffix: "_720P.mp4" gives HD, "_480P.mp4" gives smooth, and any other URL
     * gives automatic. Repeated suffixes just show the same option again.
     */
    private void initBitRateViewVisible(int bitRate) {
        mTvBitrateAuto.setVisibility(View.GONE);
        mTvBitrateFlu.setVisibility(View.GONE);
        mTvBitrateHd.setVisibility(View.GONE);
        mTvBitrateSc.setVisibility(View.GONE);

        if (mIsPlayResourceByUrl && !ListUtils.isEmpty(mPlayUrlList)) {  // 播放线路切换的播放列表是播放url方式
            for (String url : mPlayUrlList) {
                if (url.contains("_720P.mp4")) {
                    mTvBitrateHd.setText("高清");
                    mTvBitrateHd.setVisibility(View.VISIBLE);
                } else if (url.contains("_480P.mp4")) {
                    mTvBitrateFlu.setText("流畅");
                    mTvBitrateFlu.setVisibility(View.VISIBLE);
                } else {
                    mTvBitrateAuto.setText("自动");
                    mTvBitrateAuto.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mPolyVideoVO != null) {
                int dfNum = mPolyVideoVO.getDfNum();
                // Otherwise the video's definition count decides. 1 shows automatic and smooth, 2
                // adds HD, 3 adds super HD, and any other count leaves all options hidden.
                switch (dfNum) {
                    case 1:
                        mTvBitrateAuto.setVisibility(View.VISIBLE);
                        mTvBitrateFlu.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTvBitrateAuto.setVisibility(View.VISIBLE);
                        mTvBitrateFlu.setVisibility(View.VISIBLE);
                        mTvBitrateHd.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mTvBitrateAuto.setVisibility(View.VISIBLE);
                        mTvBitrateFlu.setVisibility(View.VISIBLE);
                        mTvBitrateHd.setVisibility(View.VISIBLE);
                        mTvBitrateSc.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With neither a URL list nor video info, only the option for the current code is
                // shown.
                switch (bitRate) {
                    case 0: // 自动
                        mTvBitrateAuto.setVisibility(View.VISIBLE);
                        break;
                    case 1: // 流畅或标清
                        mTvBitrateFlu.setVisibility(View.VISIBLE);
                        break;
                    case 2: // 高清
                        mTvBitrateHd.setVisibility(View.VISIBLE);
                        break;
                    case 3: // 超清
                        mTvBitrateSc.setVisibility(View.VISIBLE);
                        break;
                }
            }

        }
    }

    // 页面销毁：移除隐藏、进度和保存消息
    public void destroy() {
        // A null token clears every pending message, which stops the self-posting progress and
        // save loops. The host should call this when the page goes away.
        mHandler.removeCallbacksAndMessages(null);
    }

    // 暂停/播放
    public void doPauseResume() {
        // Toggles on isPlaying and then refreshes the icon, which also tells the pause/play
        // listener the new state. There is no null check, so the player must be set.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        updatePausePlay();
    }

    public boolean isNowLocked() {
        return mNowLocked;
    }

    /**
     * 判断是否为竖屏
     */
    public boolean isScreenPortrait() {
        // Reads the live configuration of mContext, so it follows the device orientation rather
        // than mIsFull.
        Configuration mConfiguration = mContext.getResources().getConfiguration();
        //获取当前屏幕方向
        return mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    // 手机硬件按钮控制播放器
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mVideoView == null) {
            return false;
        }

        // Outside the player's main play stage, no key is handled here and the event is not passed
        // on to super.
        if (!mVideoView.isPlayStageMain()) {
            return false;
        }

        int keyCode = event.getKeyCode();
        // Headset hook, play/pause and space act only on the first ACTION_DOWN and ignore
        // auto-repeat. Both the down and the up event are consumed, so the host never sees them.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
                if (mItvPlayPause != null) {
                    mItvPlayPause.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Stop only pauses. It is consumed even when the player is already paused.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a visible controller. When the controller is hidden and the screen
            // is not portrait, Back is passed to mOnBoardChangeListener.onPortrait and consumed.
            // In portrait it is left for the host to handle.
            if (isShowing()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hide();
                }
                return true;
            } else if (!isScreenPortrait()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (mOnBoardChangeListener != null) {
                        mOnBoardChangeListener.onPortrait();
                    }
                    setShowFull(false);
                }
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu and every other key just bring the overlay up and then go to the normal
            // dispatch.
            show(DEFAULT_TIMEOUT);
        } else {
            show(DEFAULT_TIMEOUT);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void hide() {    // 隐藏
        if (mVideoView == null) {
            return;
        }

        if (mShowing) {
            mLlyBitrate.setVisibility(View.INVISIBLE);
            try {
                // An IllegalArgumentException from setVisibility is logged and ignored. mShowing
                // is still cleared and the listener still runs.
                setVisibility(View.GONE);
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "MediaController already removed");
            }
            mShowing = false;
            if (mControllerShowChangeListener != null) {
                mControllerShowChangeListener.showChange(false, mIsFull);
            }
        }
    }

    /**
     * The order matters. initController sets the context and audio manager, the player is stored
     * next, initView inflates and binds, and only then can updatePausePlay find mRootView. That
     * first updatePausePlay uses up mFirstPlay without calling the listener.
     */
    public void init(Context context, PolyvVideoView view) {
        if (initController(context)) {   // 初始化控制器数据
            mVideoView = view;
            mPolyVideoVO = mVideoView.getVideo();
            initView(); // 初始化控件
            updatePausePlay();
        }
    }

    /**
     * Same sequence as init(context, view), but the title is stored in mTitle first.
     */
    public void init(Context context, PolyvVideoView view, String title) {
        mTitle = title;
        if (initController(context)) {   // 初始化控制器数据
            mVideoView = view;
            mPolyVideoVO = mVideoView.getVideo();

            initView(); // 初始化控件
            updatePausePlay();
        }
    }

    public void initView() {
        // Passing this as the root attaches the inflated layout directly to the controller.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.poly_player_controller, this);   // 获取布局，并添加入当前容器中
        mLlyPlayerTitle = mRootView.findViewById(R.id.lly_player_title);   // 标题栏
        mItvPlayerBack = mRootView.findViewById(R.id.itv_player_back);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mItvDownload = mRootView.findViewById(R.id.itv_download);
        mItvSwitchPlayMode = mRootView.findViewById(R.id.itv_switch_play_mode);
        mTvSpeed = mRootView.findViewById(R.id.tv_speed);
        mTvBitrate = mRootView.findViewById(R.id.tv_bitrate);
        mItvShare = mRootView.findViewById(R.id.itv_share);

        mLlyBottomControl = mRootView.findViewById(R.id.lly_bottom_control); // 控制条
        mItvPlayPause = mRootView.findViewById(R.id.itv_play_pause);
        mTvTimeCurrent = mRootView.findViewById(R.id.tv_time_current);
        mTvTimeTotal = mRootView.findViewById(R.id.tv_time_total);
        mSeekbarProgress = mRootView.findViewById(R.id.seekbar_progress);
        mSeekbarProgress.setOnSeekBarChangeListener(mSeekListener); // 设置拖动进度条监听事件
        // The bar stays disabled until preparedView enables it, so there is no dragging before a
        // duration is known.
        mSeekbarProgress.setEnabled(false); // 禁用拖动进度条事件
        mSeekbarProgress.setThumbOffset(1);
        // The 1000-step scale is what the seek listener, showProgress and changeProgressView all
        // assume when they convert between milliseconds and bar steps.
        mSeekbarProgress.setMax(1000);
        mItvScreenSwitch = mRootView.findViewById(R.id.itv_screen_switch);
        mItvScreenLock = mRootView.findViewById(R.id.itv_screen_lock);
        mItvMenuChapter = mRootView.findViewById(R.id.itv_menu_chapter);

        mLlyBitrate = mRootView.findViewById(R.id.lly_bitrate);
        mTvBitrateAuto = mRootView.findViewById(R.id.tv_bitrate_auto);
        mTvBitrateFlu = mRootView.findViewById(R.id.tv_bitrate_flu);
        mTvBitrateHd = mRootView.findViewById(R.id.tv_bitrate_hd);
        mTvBitrateSc = mRootView.findViewById(R.id.tv_bitrate_sc);

        mLlySpeed = mRootView.findViewById(R.id.lly_speed);
        mTvSpeed05 = mRootView.findViewById(R.id.tv_speed_05);
        mTvSpeed10 = mRootView.findViewById(R.id.tv_speed_10);
        mTvSpeed12 = mRootView.findViewById(R.id.tv_speed_12);
        mTvSpeed15 = mRootView.findViewById(R.id.tv_speed_15);
        mTvSpeed20 = mRootView.findViewById(R.id.tv_speed_20);
        // Preselects 1.0x to match the default mNowSpeed.
        mTvSpeed10.setSelected(true);

        mRcyChapter = mRootView.findViewById(R.id.rcy_chapter);

        setListener();  // 设置控件点击等监听
    }

    /**
     * Picking the current code only hides the overlay. Otherwise the switch goes either through
     * the URL list or through the player's own bit-rate change. The labels and speed are applied
     * again only when that counts as a switch, and the listener gets mNowBitRate, which is still
     * the old code if the player refused.
     */
    private void resetBitRateView(int bitRate) {
        if (bitRate == mNowBitRate) {
            hide();
            return;
        }

        boolean isSwitch = false;
        // In URL mode, isSwitch is set true after the loop even when no URL matched the code. The
        // labels then follow the requested code.
        if (mIsPlayResourceByUrl && !ListUtils.isEmpty(mPlayUrlList)) {  // 播放线路切换的播放列表是播放url方式
            if (mNowBitRate != bitRate) {
                ToastUtils.showShort(mContext.getString(R.string.loading_switching));
                // Only the first matching URL is played. For automatic (0), that is simply the
                // first URL in the list. The position is read, then the player is stopped, given
                // the new path, seeked and started, in that order.
                for (String url : mPlayUrlList) {
                    if (2 == bitRate && url.contains("_720P.mp4")) {
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = bitRate;
                        break;
                    } else if (1 == bitRate && url.contains("_480P.mp4")) {
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = bitRate;
                        break;
                    } else if (0 == bitRate) {
                        int position = mVideoView.getCurrentPosition();
                        mVideoView.stopPlayback();
                        mVideoView.setVideoPath(url);
                        mVideoView.seekTo(position);
                        mVideoView.start();
                        mNowBitRate = bitRate;
                        break;
                    }
                }
            }
            isSwitch = true;
        } else if (mVideoView != null) {
            // The host gets the current position before changeBitRate, so it can hold on to the
            // time across the stream change.
            if (this.mSynCurrentTimeListener != null) {
                this.mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
            }

            isSwitch = mVideoView.changeBitRate(bitRate);
        }

        if (isSwitch) {
            mNowBitRate = bitRate;
            initBitRateView(mNowBitRate);
            // The speed is applied again after a switch, taken from mNowSpeed.
            changeSpeed(mNowSpeed);
        }

        hide();

        if (mOnChangeBitRateListener != null) {
            mOnChangeBitRateListener.onChangeBitRate(mNowBitRate);
        }
    }

    /**
     * Maps the speed button text back to a speed. Text that is none of the five labels leaves the
     * player speed as it is.
     */
    private void resetSpeed() {
        // 按倍速按钮上的文字重新设置播放器速度
        if (mTvSpeed.getText().toString().equals("1.0x")) {
            mVideoView.setSpeed(1.0f);
        } else if (mTvSpeed.getText().toString().equals("1.2x")) {
            mVideoView.setSpeed(1.2f);
        } else if (mTvSpeed.getText().toString().equals("1.5x")) {
            mVideoView.setSpeed(1.5f);
        } else if (mTvSpeed.getText().toString().equals("2.0x")) {
            mVideoView.setSpeed(2.0f);
        } else if (mTvSpeed.getText().toString().equals("0.5x")) {
            mVideoView.setSpeed(0.5f);
        }
    }

    // 保存播放进度
    private void saveProgress() {
        // Posts SAVE_PROGRESS again every 3000 ms while the player has a current vid. The loop
        // ends once the vid is null or destroy() clears the queue.
        if (mVideoView != null && mVideoView.getCurrentVid() != null) {
            mHandler.sendEmptyMessageDelayed(SAVE_PROGRESS, 3000);
        }
    }

    /**
     * 设置控件点击监听
     */
    private void setListener() {
        // Every control routes to onClick, which tells them apart by view id.
        mItvPlayerBack.setOnClickListener(this);
        mItvDownload.setOnClickListener(this);
        mItvSwitchPlayMode.setOnClickListener(this);
        mTvSpeed.setOnClickListener(this);
        mTvBitrate.setOnClickListener(this);
        mItvShare.setOnClickListener(this);

        mItvPlayPause.setOnClickListener(this);
        mItvScreenSwitch.setOnClickListener(this);

        mItvScreenLock.setOnClickListener(this);
        mItvMenuChapter.setOnClickListener(this);
        mTvSpeed05.setOnClickListener(this);
        mTvSpeed10.setOnClickListener(this);
        mTvSpeed12.setOnClickListener(this);
        mTvSpeed15.setOnClickListener(this);
        mTvSpeed20.setOnClickListener(this);
        mTvBitrateAuto.setOnClickListener(this);
        mTvBitrateFlu.setOnClickListener(this);
        mTvBitrateHd.setOnClickListener(this);
        mTvBitrateSc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. Ids not listed do nothing.
        int vId = v.getId();
        if (vId == R.id.itv_player_back) {
            if (mOnBackListener != null) {
                mOnBackListener.onBack();
            }
        } else if (R.id.itv_download == vId) { // 下载
            if (mOnDownloadListener != null) {
                mOnDownloadListener.onDownload();
            }
        } else if (R.id.itv_switch_play_mode == vId) { // 视频和音频切换
            if (mVideoView == null) {
                return;
            }

            // The host gets the position before the mode change. A priority mode other than
            // "video" or "audio" changes nothing.
            if ("video".equals(mVideoView.getPriorityMode())) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }
                mVideoView.changeMode("audio");
                setModeView(false);
            } else if ("audio".equals(mVideoView.getPriorityMode())) {
                if (mSynCurrentTimeListener != null) {
                    mSynCurrentTimeListener.onSynCurrentTimeMask(mVideoView.getCurrentPosition());
                }
                mVideoView.changeMode("video");
                setModeView(true);
            }
        } else if (R.id.tv_speed == vId) { // 点击倍速后展开倍速选择列表
            // Opens or closes the speed panel and hides the other bars. HIDE is set again to 4000
            // ms, so the whole overlay then hides. The next show() puts the bars back and closes
            // the panel.
            if (mLlySpeed.getVisibility() == View.VISIBLE) {
                mLlySpeed.setVisibility(View.GONE);
            } else {
                mLlySpeed.setVisibility(View.VISIBLE);
                mLlySpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            }

            mLlyPlayerTitle.setVisibility(GONE);
            mLlyBottomControl.setVisibility(GONE);
            mItvScreenLock.setVisibility(GONE);
            mItvMenuChapter.setVisibility(GONE);

            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
        } else if (R.id.tv_bitrate == vId) {
            // Same pattern as the speed panel, applied to the bit-rate panel.
            if (mLlyBitrate.getVisibility() == View.VISIBLE) {
                mLlyBitrate.setVisibility(View.GONE);
            } else {
                mLlyBitrate.setVisibility(View.VISIBLE);
                mLlyBitrate.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            }
            mLlyPlayerTitle.setVisibility(GONE);
            mLlyBottomControl.setVisibility(GONE);
            mItvScreenLock.setVisibility(GONE);
            mItvMenuChapter.setVisibility(GONE);

            mHandler.removeMessages(HIDE);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
        } else if (R.id.itv_share == vId) {    // 分享
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        } else if (R.id.itv_play_pause == vId) {
            doPauseResume();    // 暂停/播放
            show(DEFAULT_TIMEOUT);  // 重置显示四秒
        } else if (R.id.itv_screen_switch == vId) {    // 全屏
            // The listener is expected to rotate the screen. setShowFull updates the layout
            // straight away instead of waiting for the configuration change.
            if (isScreenPortrait()) {
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onLandscape();  // 切换至横屏
                }
                setShowFull(true);
            } else {
                if (mOnBoardChangeListener != null) {
                    mOnBoardChangeListener.onPortrait(); // 切换到竖屏
                }
                setShowFull(false);
            }
        } else if (R.id.itv_screen_lock == vId) { // 点击控制面板锁，隐藏两个标题栏，只显示控制按钮
            // Locking hides everything except the lock button, including any open panel. Unlocking
            // brings the bars back, and the chapter button only in full screen with the menu
            // enabled. The flag is flipped afterwards, so each branch tests the state from before
            // the click.
            if (!mNowLocked) {
                mItvScreenLock.setText(mContext.getString(R.string.ic_player_locked_b_screen));  // 锁屏
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvMenuChapter.setVisibility(GONE);
                mLlyBitrate.setVisibility(GONE);
                mLlySpeed.setVisibility(GONE);
            } else {
                mItvScreenLock.setText(mContext.getString(R.string.ic_player_unlock));      // 解锁
                mLlyPlayerTitle.setVisibility(VISIBLE);
                mLlyBottomControl.setVisibility(VISIBLE);
                mItvMenuChapter.setVisibility(mIsFull && mCanShowMenu ? VISIBLE : GONE);
            }
            mNowLocked = !mNowLocked;
        } else if (R.id.itv_menu_chapter == vId) { // 点击章节按钮
            // With mCanShowMenu false, the chapter button does nothing.
            if (mCanShowMenu) {
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvScreenLock.setVisibility(GONE);
                mItvMenuChapter.setVisibility(GONE);
                mRcyChapter.setVisibility(VISIBLE);
                mRcyChapter.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));

                mHandler.removeMessages(HIDE);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), DEFAULT_TIMEOUT);
            }
        } else if (R.id.tv_speed_05 == vId) { // 倍速
            changeSpeed(0.5f);
        } else if (R.id.tv_speed_10 == vId) { // 倍速
            changeSpeed(1.0f);
        } else if (R.id.tv_speed_12 == vId) { // 倍速
            changeSpeed(1.2f);
        } else if (R.id.tv_speed_15 == vId) { // 倍速
            changeSpeed(1.5f);
        } else if (R.id.tv_speed_20 == vId) { // 倍速
            changeSpeed(2.0f);
        } else if (R.id.tv_bitrate_auto == vId) {
            // The four bit-rate options pass their codes 0..3 to resetBitRateView.
            resetBitRateView(0);
        } else if (R.id.tv_bitrate_flu == vId) {
            resetBitRateView(1);
        } else if (R.id.tv_bitrate_hd == vId) {
            resetBitRateView(2);
        } else if (R.id.tv_bitrate_sc == vId) {
            resetBitRateView(3);
        }
    }

    /**
     * 视频准备完成后刷新控制器状态
     */
    public void preparedView(PolyvVideoView videoView, String title) {
        if (videoView != null) {
            mVideoView = videoView;
            mPolyVideoVO = videoView.getVideo();
            mDuration = videoView.getDuration();

            if (canShowModeView()) {    // 是否有音频地址，决定视频模式下是否显示视频和音频切换
                if ("video".equals(videoView.getCurrentMode())) {
                    setModeView(true);
                } else {
                    setModeView(false);
                }
                // Even with an audio path, the switch button stays hidden while
                // setShowChangeMode(false) is in effect. The mode view is still updated.
                if (mCanShowChangeMode)
                    mItvSwitchPlayMode.setVisibility(View.VISIBLE);
            } else {
                mItvSwitchPlayMode.setVisibility(View.GONE);
            }

            if (mTvTitle != null) {
                // A non-empty title argument wins. Otherwise the video's own title is used, and it
                // is also set as the title of the hosting Activity.
                if (!TextUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                } else if (mPolyVideoVO != null) {
                    mTvTitle.setText(mPolyVideoVO.getTitle());
                    if (mContext instanceof Activity)
                        ((Activity) mContext).setTitle(mPolyVideoVO.getTitle());
                }
                if (mIsFull) {
                    mTvTitle.setVisibility(View.VISIBLE);
                }
            }

            if (mTvTimeTotal != null) {
                mTvTimeTotal.setText(generateTime(mDuration));
            }
            if (mTvTimeCurrent != null) {
                mTvTimeCurrent.setText(generateTime(videoView.getCurrentPosition()));
            }
            // Enabling the bar here is what allows the seek listener to receive drags.
            mSeekbarProgress.setEnabled(true);   // 开启进度条拖动
            mItvScreenSwitch.setEnabled(true);  // 全屏按钮设为可用

            updatePausePlay();  // 刷新暂停/播放按钮

            // The stored speed and bit rate are applied again so that a newly prepared video keeps
            // the user's choices.
            changeSpeed(mNowSpeed);
            initBitRateView(mNowBitRate);
            initBitRateViewVisible(mNowBitRate);

            show();     // 显示控制器
        }
    }

    /**
     * A non-empty list switches bit-rate handling to URL mode, and an empty list turns it off. The
     * current code is shown straight away.
     */
    public void setBitrateList(List<String> bitRateList, int nowBitRate) {
        mPlayUrlList = bitRateList;
        mNowBitRate = nowBitRate;
        mIsPlayResourceByUrl = !ListUtils.isEmpty(bitRateList);

        initBitRateView(mNowBitRate);
        initBitRateViewVisible(mNowBitRate);
    }

    public void setCanShow(boolean canShow) {
        // With false, show() returns at once. hide() and toggleVisibility can still hide the
        // overlay.
        mIsCanShow = canShow;
    }

    public void setCanShowDownload(boolean isCanShow) {
        if (mItvDownload != null) {
            mItvDownload.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setCanShowMenu(boolean canShowMenu) {
        this.mCanShowMenu = canShowMenu;
    }

    public void setCanShowShare(boolean isCanShow) {
        if (mItvShare != null) {
            mItvShare.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setCanShowSpeedSwitch(boolean isCanShow) {
        if (mTvSpeed != null) {
            mTvSpeed.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mItvPlayPause != null) {
            mItvPlayPause.setEnabled(enabled);
        }
        if (mSeekbarProgress != null) {
            mSeekbarProgress.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    public void setExtendStatusBar(boolean extendStatusBar) {
        this.mExtendStatusBar = extendStatusBar;
    }

    public void setInstantSeeking(boolean isInstant) {
        this.mInstantSeeking = isInstant;
    }

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // Any IPolyvVideoView that is not a PolyvVideoView fails this cast with a
        // ClassCastException.
        mVideoView = (PolyvVideoView) player;
        mPolyVideoVO = mVideoView.getVideo();
        updatePausePlay();
    }

    /**
     * In video mode, the bit-rate button appears only in full screen. In audio mode, it is hidden.
     * The mode listener hears "video" or "audio" on every call, including the calls from
     * preparedView and setShowChangeMode.
     */
    public void setModeView(boolean isVideo) {
        if (isVideo) {
            mItvSwitchPlayMode.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mTvBitrate.setVisibility(mIsFull ? View.VISIBLE : View.GONE);
            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("video");
            }
        } else {
            mItvSwitchPlayMode.setTextColor(ContextCompat.getColor(mContext, R.color.skyblue_strong));
            mTvBitrate.setVisibility(View.GONE);
            if (mChangeModeListener != null) {
                mChangeModeListener.onChangeMode("audio");
            }
        }
    }

    public void setOnBackListener(OnBackListener listener) {
        this.mOnBackListener = listener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener listener) {
        this.mOnBoardChangeListener = listener;
    }

    public void setOnChangeBitRateListener(OnChangeBitRateListener listener) {
        this.mOnChangeBitRateListener = listener;
    }

    public void setOnChangeModeListener(OnChangeModeListener listener) {
        this.mChangeModeListener = listener;
    }

    public void setOnControllerShowChangeListener(OnControllerShowChangeListener listener) {
        this.mControllerShowChangeListener = listener;
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.mOnDownloadListener = listener;
    }

    /**
     * 设置播放或者暂停回调监听器
     */
    public void setOnPausePlayListener(OnPausePlayListener listener) {
        this.mPausePlayListener = listener;
    }

    public void setOnPlayTimeListener(OnPlayTimeListener listener) {
        this.mPlayTimeListener = listener;
    }

    /**
     * 设置前一首、后一首点击监听器
     */
    public void setOnPreNextListener(OnPreNextListener listener) {
        this.mOnPreNextListener = listener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.mSeekChangeListener = listener;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.mOnShareListener = listener;
    }

    public void setOnSynCurrentTimeListener(OnSynCurrentTimeListener listener) {
        this.mSynCurrentTimeListener = listener;
    }

    public void setPlayResourceType(boolean playResourceType) {
        // Sets URL mode without changing the URL list. initBitRateViewVisible needs both mode and
        // a non-empty list.
        mIsPlayResourceByUrl = playResourceType;
    }

    /**
     * 设置播放器进度条拖动到最后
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

    /**
     * With true, the button is shown only if canShowModeView holds. The mode view is also
     * refreshed, which reads the player's current mode.
     */
    public void setShowChangeMode(boolean show) {
        mCanShowChangeMode = show;
        if (mCanShowChangeMode) {
            if (canShowModeView()) {
                if ("video".equals(mVideoView.getCurrentMode())) {
                    setModeView(true);
                } else {
                    setModeView(false);
                }
                mItvSwitchPlayMode.setVisibility(View.VISIBLE);
            } else {
                mItvSwitchPlayMode.setVisibility(View.GONE);
            }
        } else {
            mItvSwitchPlayMode.setVisibility(View.GONE);
        }
    }

    /**
     * 横、竖屏切换时调用该方法来刷新控制器状态
     */
    public void setShowFull(boolean isFull) {
        // Applies the landscape or portrait layout: which buttons are visible, bar heights, text
        // scale, paddings and the speed list's item sizes and margins. Callers change the
        // orientation through the board listener first and then call this.
        mIsFull = isFull;
        if (mIsFull) {  // 若是横屏状态
            mItvShare.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            // In full screen, the bit-rate button follows the player's priority mode. It shows
            // only for "video".
            mTvBitrate.setVisibility("video".equals(mVideoView.getPriorityMode()) ? View.VISIBLE : View.GONE);
            mItvScreenLock.setVisibility(View.VISIBLE);
            // While locked, the chapter button stays hidden, so locking survives the rotation.
            if (!isNowLocked()) {
                mItvMenuChapter.setVisibility(mCanShowMenu ? View.VISIBLE : View.GONE);
            }

            setTitleAndBottomControlSize();

            // Landscape text is 1.2 times the portrait size. See changeUiSize.
            changeUiSize(1.2f);

            // 重置单个按钮边距
            mItvPlayPause.setPadding(DensityUtils.dip2px(mContext, 19), 0, DensityUtils.dip2px(mContext, 19), 0);
            mTvSpeed.getLayoutParams().height = DensityUtils.dip2px(mContext, 26);
            mTvSpeed.setPadding(DensityUtils.dip2px(mContext, 7), 0, DensityUtils.dip2px(mContext, 7), 0);

            mLlySpeed.setPadding(DensityUtils.dip2px(mContext, 25), 0, DensityUtils.dip2px(mContext, 24), 0);
            mLlySpeed.getLayoutParams().width = DensityUtils.dip2px(mContext, 120);
            mTvSpeed05.getLayoutParams().height = DensityUtils.dip2px(mContext, 30);
            mTvSpeed10.getLayoutParams().height = DensityUtils.dip2px(mContext, 30);
            mTvSpeed12.getLayoutParams().height = DensityUtils.dip2px(mContext, 30);
            mTvSpeed15.getLayoutParams().height = DensityUtils.dip2px(mContext, 30);
            mTvSpeed20.getLayoutParams().height = DensityUtils.dip2px(mContext, 30);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 8);
            mTvSpeed05.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed10.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed12.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed15.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed20.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
        } else {    // 竖屏状态下
            mTvTitle.setVisibility(View.INVISIBLE);
            mTvBitrate.setVisibility(View.GONE);
            mItvShare.setVisibility(View.VISIBLE);
            mItvScreenLock.setVisibility(View.GONE);
            mItvMenuChapter.setVisibility(View.GONE);

            setTitleAndBottomControlSize();

            changeUiSize(1.0f);

            mItvPlayPause.setPadding(DensityUtils.dip2px(mContext, 11), 0, DensityUtils.dip2px(mContext, 11), 0);
            mTvSpeed.getLayoutParams().height = DensityUtils.dip2px(mContext, 20);
            mTvSpeed.setPadding(DensityUtils.dip2px(mContext, 5), 0, DensityUtils.dip2px(mContext, 5), 0);

            mLlySpeed.setPadding(DensityUtils.dip2px(mContext, 27), 0, DensityUtils.dip2px(mContext, 23), 0);
            mLlySpeed.getLayoutParams().width = DensityUtils.dip2px(mContext, 107);
            mTvSpeed05.getLayoutParams().height = DensityUtils.dip2px(mContext, 24);
            mTvSpeed10.getLayoutParams().height = DensityUtils.dip2px(mContext, 24);
            mTvSpeed12.getLayoutParams().height = DensityUtils.dip2px(mContext, 24);
            mTvSpeed15.getLayoutParams().height = DensityUtils.dip2px(mContext, 24);
            mTvSpeed20.getLayoutParams().height = DensityUtils.dip2px(mContext, 24);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed05.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed10.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed12.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed15.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).topMargin = DensityUtils.dip2px(mContext, 4);
            ((LinearLayout.LayoutParams) mTvSpeed20.getLayoutParams()).bottomMargin = DensityUtils.dip2px(mContext, 4);
            mTvSpeed05.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed10.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed12.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed15.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
            mTvSpeed20.setBackgroundResource(R.drawable.selector_skyblue_light_radius20);
        }
    }

    public void setShowIconBack(boolean isShow) {
        if (mItvPlayerBack != null) {
            mItvPlayerBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTvTitle != null) {
                mTvTitle.setText(mTitle);
                if (mIsFull) {
                    mTvTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 根据当前密度，动态计算 标题栏和BottomBar 的高度
     */
    public void setTitleAndBottomControlSize() {
        // The first call stores the current density. Later calls write that stored value back into
        // the shared display metrics if it has changed since, so the dp values below are converted
        // with the same density each time.
        LogUtils.logD("播放控制器---------》density：" + mContext.getResources().getDisplayMetrics().density);
        if (mInitDensity <= 0) {
            mInitDensity = mContext.getResources().getDisplayMetrics().density;
        } else {
            if (mContext.getResources().getDisplayMetrics().density != mInitDensity) {
                mContext.getResources().getDisplayMetrics().density = mInitDensity;
                LogUtils.logD("播放控制器---------》重置density：" + mContext.getResources().getDisplayMetrics().density);
            }
        }

        if (mLlyPlayerTitle != null) {
            mLlyPlayerTitle.setPadding(0, mIsFull ? 0 : StatusBarUtils.getStatusBarHeight(), 0, 0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlyPlayerTitle.getLayoutParams();
            // Full-screen title height is 65 dp. In portrait it is 37 dp, plus the status bar
            // height when mExtendStatusBar is set.
            layoutParams.height = mIsFull ? DensityUtils.dip2px(mContext, 65) : DensityUtils.dip2px(mContext, 37) + (mExtendStatusBar ? StatusBarUtils.getStatusBarHeight() : 0);
            mLlyPlayerTitle.setLayoutParams(layoutParams);
            // This later padding call is the one in effect: 26 dp top when mExtendStatusBar is
            // set, otherwise 0.
            mLlyPlayerTitle.setPadding(0, mExtendStatusBar ? DensityUtils.dip2px(mContext, 26) : 0, 0, 0);
        }

        if (mLlyBottomControl != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLlyBottomControl.getLayoutParams();
            // The bottom bar height matches the title bar without the status bar part: 65 dp full
            // screen, 37 dp otherwise.
            layoutParams.height = DensityUtils.dip2px(mContext, mIsFull ? 65 : 37);
            mLlyBottomControl.setLayoutParams(layoutParams);
        }
    }

    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public interface OnPlayTimeListener {
        /**
         * Called on every progress tick with the current position in ms.
         */
        void onPlayTimeMask(long currentTime);
    }

    public interface OnSynCurrentTimeListener {
        /**
         * Called with the position in ms just before a mode or bit-rate change.
         */
        void onSynCurrentTimeMask(long currentTime);
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        if (!mIsCanShow) {  // 控制器是否可显示，根据值进行判断
            return;
        }

        if (!mShowing && mVideoView != null && mVideoView.getWindowToken() != null) {
            if (mItvPlayPause != null) {
                mItvPlayPause.requestFocus();
            }
            disableUnsupportedButtons();    // 不能暂停时禁用播放/暂停按钮

            // While locked, only the lock button is shown. Otherwise the bars are shown, and the
            // lock and chapter buttons only in full screen.
            if (mNowLocked) {   // 若是锁定屏幕状态
                mLlyPlayerTitle.setVisibility(GONE);
                mLlyBottomControl.setVisibility(GONE);
                mItvScreenLock.setVisibility(VISIBLE);
                mItvMenuChapter.setVisibility(GONE);
            } else {
                mLlyPlayerTitle.setVisibility(VISIBLE);
                mLlyBottomControl.setVisibility(VISIBLE);
                mItvScreenLock.setVisibility(mIsFull ? VISIBLE : GONE);
                mItvMenuChapter.setVisibility(mIsFull && mCanShowMenu ? VISIBLE : GONE);
            }
            // The bit-rate, speed and chapter panels always start closed when the overlay appears.
            mLlyBitrate.setVisibility(GONE);

            mLlySpeed.setVisibility(GONE);

            mRcyChapter.setVisibility(GONE);

            setVisibility(View.VISIBLE);

            mShowing = true;
            updatePausePlay();

            // 这一行设置让更新进度条开始
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
            // Any earlier HIDE is dropped, so only this timeout applies.
            if (timeout > 0) {
                mHandler.removeMessages(HIDE);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HIDE), timeout);
            }
            if (mControllerShowChangeListener != null) {
                mControllerShowChangeListener.showChange(true, mIsFull);
            }
        }
    }

    /**
     * 刷新进度条、播放时间和播放按钮
     */
    private void showProgress() {
        // Stops the refresh loop without posting again once the overlay is hidden. show() starts
        // it again.
        if (!mShowing || mVideoView == null) {
            return;
        }

        int position = getPosition();
        int duration = mVideoView.getDuration() / 1000 * 1000;
        int percent = mVideoView.getBufferPercentage();
        if (!mDragging) {
            mTvTimeCurrent.setText(generateTime(position));
            if (duration > 0) {
                // Example: a position of 30000 and a duration of 120000 give 1000*30000/120000 =
                // 250. The long cast keeps 1000*position from overflowing for positions past about
                // 35 minutes. A zero duration leaves the bar at 0.
                mSeekbarProgress.setProgress((int) ((mSeekbarProgress.getMax() * (long) position) / duration));
            } else {
                mSeekbarProgress.setProgress(0);
            }
        }
        // The buffer percentage is scaled to the bar, so 40 percent gives 400 of 1000.
        mSeekbarProgress.setSecondaryProgress((percent * mSeekbarProgress.getMax()) / 100);

        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(R.string.ic_player_pause));
        } else {
            mItvPlayPause.setText(getResources().getString(R.string.ic_player_play));
        }

        // The next tick is timed to the next whole second, so the displayed second changes on
        // time. Example: position 30250 gives a delay of 750 ms.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(SHOW_PROGRESS), 1000 - (position % 1000));
        if (mPlayTimeListener != null) {
            mPlayTimeListener.onPlayTimeMask(getPosition());
        }
    }

    /**
     * 刷新播放暂停状态
     */
    private void updatePausePlay() {
        // Does nothing before init has bound the views and set the player.
        if (mRootView == null || mItvPlayPause == null || mVideoView == null) {
            return;
        }

        if (mVideoView.isPlaying()) {
            mItvPlayPause.setText(getResources().getString(R.string.ic_player_pause));
        } else {
            mItvPlayPause.setText(getResources().getString(R.string.ic_player_play));
        }

        // The listener hears the playing state on every call except the first one, made during
        // init.
        if (!mFirstPlay && mPausePlayListener != null) {
            mPausePlayListener.pausePlay(mVideoView.isPlaying());
        }
        mFirstPlay = false;
    }

    /**
     * 按给定播放位置刷新进度条和时间
     *
     * @param position 进度条新位置
     */
    public void changeProgressView(int position) {
        // Lets the host push a position in ms. Skipped while the user drags, so the thumb is not
        // moved from under the finger.
        if (mVideoView == null || mDragging) {
            return;
        }

        int duration = mVideoView.getDuration();

        // 进度条刷新
        if (mSeekbarProgress != null) {
            if (duration > 0) {
                // Unlike showProgress, the full duration is used here without cutting it to whole
                // seconds, and 1000 and percent*10 assume the bar maximum set in initView.
                // Example: position 45000 and duration 90000 give 500.
                mSeekbarProgress.setProgress((int) ((1000L * position) / duration));
            }
            int percent = mVideoView.getBufferPercentage();
            mSeekbarProgress.setSecondaryProgress(percent * 10);
        }

        // Also sets mDuration, so later drags map onto this duration.
        mDuration = duration;

        // 总长度刷新
        if (mTvTimeTotal != null) {
            mTvTimeTotal.setText(generateTime(mDuration));
        }

        // 已播放长度刷新
        if (mTvTimeCurrent != null && position >= 0) {
            // A negative position leaves the current-time label unchanged.
            mTvTimeCurrent.setText(generateTime(position));
        }
    }

    /**
     * 根据不同的展示类型 调节 Titlebar、BottomBar 及倍速列表的文字大小
     *
     * @param scale 缩放比例
     */
    public void changeUiSize(float scale) {
        // Each control's base dp size is multiplied by scale. At 1.2, the title goes from 14 to
        // 16.8 dp. The speed list items ignore the exact scale and use 12 dp when scale is at most
        // 1 and 14 dp otherwise.
        LogUtils.logD("播放控制器---------》缩放比例：" + scale);

        mItvPlayerBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17 * scale);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * scale);
        mItvDownload.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        mItvSwitchPlayMode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        mTvBitrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);
        mItvShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * scale);
        mTvSpeed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);

        mItvPlayPause.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * scale);
        mItvScreenSwitch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * scale);
        mTvTimeCurrent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * scale);
        mTvTimeTotal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * scale);

        mTvSpeed05.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1 ? 12 : 14);
        mTvSpeed10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1 ? 12 : 14);
        mTvSpeed12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1 ? 12 : 14);
        mTvSpeed15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1 ? 12 : 14);
        mTvSpeed20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale <= 1 ? 12 : 14);
    }

    // 触摸事件交给播放器处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on the overlay are passed to the player view, which returns whether it handled
        // them.
        return mVideoView.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // A trackball event only brings the overlay up and is not consumed.
        show(DEFAULT_TIMEOUT);
        return false;
    }

    /**
     * Empty on purpose. The overlay is placed through its own layout and not through an anchor
     * view.
     */
    @Override
    public void setAnchorView(View view) {
        // 不需要锚点视图
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnDownloadListener {
        void onDownload();
    }

    public interface OnChangeModeListener {
        void onChangeMode(String mode);
    }

    public interface OnShareListener {
        void onShare();
    }

    /**
     * Gets the playing state after each pause/play refresh except the first.
     */
    public interface OnPausePlayListener {
        void pausePlay(boolean isPlaying);
    }

    public interface OnPreNextListener {
        void onPreview();

        void onNext();
    }

    /**
     * Called after every actual show or hide, along with the current full-screen flag.
     */
    public interface OnControllerShowChangeListener {
        void showChange(boolean isShow, boolean isFull);
    }

    /**
     * The screen-switch button and the landscape Back key call these before setShowFull.
     */
    public interface OnBoardChangeListener {
        void onLandscape();

        void onPortrait();
    }

    /**
     * Gets the code in effect after a bit-rate request, 0..3.
     */
    public interface OnChangeBitRateListener {
        void onChangeBitRate(int newBitRate);
    }

    /**
     * Called only in deferred seek mode, once, with the target in ms when the drag ends.
     */
    public interface OnSeekChangeListener {
        void seekChange(long seekPosition);
    }
}
