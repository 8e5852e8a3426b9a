/*
 * Plays a list of videos in a draggable overlay window drawn over other apps, driven by intents
 * sent to this started service. onStartCommand reads the list, start index, resume position and
 * return-route extras. It inflates the overlay once through showFloatingWindow, then configures
 * the player, attaches listeners and calls startPlay. startPlay loads the current entry, sizes the
 * window and requests audio focus, and the prepared, completion and progress listeners then resize
 * the window, advance the index and update the progress bars. The close and restore buttons or
 * onDestroy tear down the window, player and static audio focus manager, and the buttons set
 * mFloatView to null so onDestroy does not remove the view a second time.
 */
package com.zenlavex.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.zenlavex.audioplayer.manager.AudioFocusManager;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

public class VideoFloatingWindowService extends Service {
    /**
     * Index into mVideoList of the entry being played; it is set from the "index" extra and
     * advanced or wrapped by the completion listener.
     */
    private int mPlayingIndex = 0;

    private PolyvVideoView mVideoView;
    /**
     * Offset in milliseconds to seek to once the first video is prepared; it is cleared afterwards
     * so later videos start from the beginning.
     */
    private int mLastCurrentPosition = 0;
    private boolean mIsFromFavorite;
    private int mFromUid;

    private View mFloatView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * True only when losing audio focus paused playback, so regaining focus resumes it; a pause by
     * the play/pause button sets it false.
     */
    private boolean mIsPassive;

    private ImageView mIvPlayerCover;
    private ProgressBar mProgressLoading;
    private ProgressBar mProgressPlay;
    private ConstraintLayout mClyPlayController;
    private IconTextView mItvPlayPause;
    /**
     * Entries received in the start intent; playback and restore check mPlayingIndex against its
     * size before use.
     */
    private List<DynamicVideoEntity> mVideoList;

    /**
     * Applied before each startPlay from onStartCommand; autoplay starts playback as soon as a vid
     * is set, and the loading spinner is handed to the player to show while buffering.
     */
    private void initVideoView() {
        mVideoView.setAutoPlay(true);
        mVideoView.setAutoContinue(false);
        mVideoView.setOpenPreload(true, 10);
        mVideoView.setMaxCacheSize(30 * 1048576);   // 设置缓存大小为 30M
        mVideoView.setMaxCacheDuration(50 * 1000);     // 设置缓存时长为 50s
        mVideoView.setBufferTimeoutSecond(true, 30);
        mVideoView.setLoadTimeoutSecond(true, 30);
        mVideoView.setSeekType(0);// 设置拖动模式
        mVideoView.setAspectRatio(0);//默认原始比例模式
        mVideoView.setMediaBufferingIndicator(mProgressLoading);
    }

    /**
     * Static, so it is shared rather than owned by one instance; startPlay creates it lazily and
     * onDestroy releases and clears it.
     */
    private static AudioFocusManager mAudioFocusManager;
    /**
     * Bridges audio focus events to the player: losing focus pauses through passivePause, and
     * regaining it resumes only a passive pause.
     */
    AudioFocusManager.AudioFocusListener mAudioFocusListener = new AudioFocusManager.AudioFocusListener() {
        @Override
        public void onFocusGet() {
            if (mIsPassive) {
                mVideoView.start();
            }
        }

        @Override
        public boolean isPlaying() {
            return mVideoView.isPlaying();
        }

        @Override
        public void onFocusOut() {
            passivePause();
        }
    };

    /**
     * Called on focus loss; it marks the pause as passive and, if the controller is hidden,
     * simulates a tap on the window so the click listener shows the controls. Runtime exceptions
     * from the player are caught and printed rather than propagated.
     */
    private void passivePause() {
        try {
            if (mVideoView != null && mVideoView.isPlaying()) {
                mIsPassive = true;
                mVideoView.pause();
                if (mClyPlayController != null && mClyPlayController.getVisibility() == View.GONE) {
                    mFloatView.performClick();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示视频悬浮窗
     */
    private void showFloatingWindow() {
        // Below API 23, or without overlay permission, nothing is inflated, so mVideoView stays
        // null and onStartCommand skips playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(this)) {
                mFloatView = LayoutInflater.from(this).inflate(R.layout.floating_video_display, null);
                //映射层
                mIvPlayerCover = mFloatView.findViewById(R.id.iv_player_cover);
                mVideoView = mFloatView.findViewById(R.id.video_view);
                mProgressLoading = mFloatView.findViewById(R.id.progress_loading);
                mProgressPlay = mFloatView.findViewById(R.id.progress_play);
                mClyPlayController = mFloatView.findViewById(R.id.cly_play_controller);
                mItvPlayPause = mFloatView.findViewById(R.id.itv_play_pause);

                // The window is added with the shared mLayoutParams from onCreate, so it first
                // appears at the default size and bottom-right position.
                mWindowManager.addView(mFloatView, mLayoutParams);

                mFloatView.setOnTouchListener(new FloatingOnTouchListener());
                //关闭按钮
                mFloatView.findViewById(R.id.itv_close).setOnClickListener(v -> {
                    // The player is released first, then the service is stopped, the view removed
                    // and mFloatView cleared so onDestroy skips removeView.
                    if (mVideoView != null) {
                        mVideoView.release();
                        mVideoView.destroy();
                    }
                    stopSelf();
                    mWindowManager.removeView(mFloatView);
                    mFloatView = null;
                });
                //恢复视频
                mFloatView.findViewById(R.id.itv_restore).setOnClickListener(v -> {
                    // Restore opens the video flow screen at the current entry with the favorite
                    // flag and uid from the start intent, then tears down like the close button;
                    // with an empty list or an out-of-range index the tap does nothing.
                    if (!ListUtils.isEmpty(mVideoList) && mVideoList.size() > mPlayingIndex) {
                        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow", "dynamicId", mVideoList.get(mPlayingIndex).getId(), "isFavorite", mIsFromFavorite, "uid", mFromUid);

                        if (mVideoView != null) {
                            mVideoView.release();
                            mVideoView.destroy();
                        }
                        stopSelf();
                        mWindowManager.removeView(mFloatView);
                        mFloatView = null;
                    }
                });

                mItvPlayPause.setOnClickListener(view -> {
                    // 如果正在播放则暂停
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        // A user pause clears the passive flag and gives up audio focus, so a
                        // later focus gain does not restart the video.
                        mIsPassive = false;
                        if (mAudioFocusManager != null) {
                            mAudioFocusManager.abandonAudioFocus();
                        }
                    } else {
                        mVideoView.start();
                        if (mAudioFocusManager != null) {
                            mAudioFocusManager.requestAudioFocus(mAudioFocusListener);
                        }
                    }
                });
                //后退15秒
                mFloatView.findViewById(R.id.itv_backward).setOnClickListener(v -> {
                    if (mVideoView != null && mVideoView.getDuration() > 0) {
                        // Steps back 15000 ms, clamped at 0: position 10000 seeks to 0, and 40000
                        // seeks to 25000. Taps are ignored until the duration is known.
                        mVideoView.seekTo(mVideoView.getCurrentPosition() > 15000 ? mVideoView.getCurrentPosition() - 15000 : 0);
                    }

                });
                //前进15秒
                mFloatView.findViewById(R.id.itv_forward).setOnClickListener(v -> {
                    if (mVideoView != null && mVideoView.getDuration() > 0) {
                        // Near the end the seek lands 2000 ms before the end instead: with
                        // duration 60000 at position 50000 only 10000 ms remain, so it seeks to
                        // 58000.
                        if (mVideoView.getDuration() - mVideoView.getCurrentPosition() < 15000) {
                            mVideoView.seekTo(mVideoView.getDuration() - 2000);
                        } else {
                            mVideoView.seekTo((mVideoView.getCurrentPosition() + 15000));
                        }
                    }

                });
            }
        }
    }

    private void startPlay(boolean isRebuild) {
        // Does nothing without a list, with an index past its end, or without an inflated player.
        if (ListUtils.isEmpty(mVideoList) || mVideoList.size() <= mPlayingIndex || mVideoView == null) {
            return;
        }

        if (mIvPlayerCover != null) {
            ImageLoaderUtils.loadOriginalImage(mVideoList.get(mPlayingIndex).getVideoInfo().getVideoImage(), mIvPlayerCover);
        }
        // Setting the vid starts loading the selected entry at the chaoQing bitrate.
        mVideoView.setVid(mVideoList.get(mPlayingIndex).getVideoInfo().getVid(), PolyvBitRate.chaoQing.getNum());
        mVideoView.start();
        if (mVideoList.get(mPlayingIndex).getImageInfo() != null) {
            // Sizes the window from the entry's image dimensions before the stream is prepared;
            // the prepared listener resizes it again from the real video size.
            updateViewLayout(mVideoList.get(mPlayingIndex).getImageInfo().getWidth(), mVideoList.get(mPlayingIndex).getImageInfo().getHeight());
            if (isRebuild) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatView.getLayoutParams();
                // On a fresh start the window is moved back to the default spot, 10 dp from the
                // right and 100 dp from the bottom, using the current width and height.
                mLayoutParams.x = ScreenUtils.getWindowWidth() - mLayoutParams.width - DensityUtils.dip2px(this, 10);
                mLayoutParams.y = ScreenUtils.getWindowHeight() - mLayoutParams.height - DensityUtils.dip2px(this, 100);
                mWindowManager.updateViewLayout(mFloatView, params);
            }
        }

        // Focus is requested on every play, including each automatic advance from the completion
        // listener.
        if (mAudioFocusManager == null) {
            mAudioFocusManager = new AudioFocusManager(getApplicationContext());
        }
        mAudioFocusManager.requestAudioFocus(mAudioFocusListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取WindowManager
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // One LayoutParams instance is kept for the service lifetime; the drag listener and
        // startPlay change its x and y.
        mLayoutParams = new WindowManager.LayoutParams();
        // API levels from O onwards take TYPE_APPLICATION_OVERLAY. Older levels use the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mLayoutParams.gravity = Gravity.TOP | Gravity.START;
        // Not focusable, so keys and the back button go to the app below; not touch-modal, so
        // touches outside the window reach other windows.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        //悬浮窗默认宽高
        mLayoutParams.width = DensityUtils.dip2px(this, 180);
        mLayoutParams.height = DensityUtils.dip2px(this, 320);
        //窗口默认位置
        mLayoutParams.x = ScreenUtils.getWindowWidth() - mLayoutParams.width - DensityUtils.dip2px(this, 10);
        mLayoutParams.y = ScreenUtils.getWindowHeight() - mLayoutParams.height - DensityUtils.dip2px(this, 100);
        mLayoutParams.windowAnimations = R.style.VideoFloatingViewAnimation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after stopSelf from either button and on system teardown; the mFloatView check
        // avoids removing a view that a button already removed.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView.destroy();
        }
        if (mAudioFocusManager != null) {
            mAudioFocusManager.release();
            mAudioFocusManager = null;
        }
        if (mWindowManager != null && mFloatView != null) {
            mWindowManager.removeView(mFloatView);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the "Bundle" extra, takes the else branch, which shows a
        // toast and stops the service.
        Bundle bundle = intent != null ? intent.getBundleExtra("Bundle") : null;
        if (bundle != null) {
            // A repeated start reuses the existing window but replaces the list, index and
            // position and restarts playback.
            if (mFloatView == null) {
                showFloatingWindow();
            }
            mVideoList = (List<DynamicVideoEntity>) bundle.getSerializable("tagList");
            LogUtils.log("FloatingWindowService---------mVideoList:\n" + JsonUtils.parseToJson(mVideoList));

            mPlayingIndex = intent.getIntExtra("index", 0);
            mLastCurrentPosition = intent.getIntExtra("position", 0);
            mIsFromFavorite = intent.getBooleanExtra("isFavorite", false);
            mFromUid = intent.getIntExtra("uid", -1);

            // The player setup and listeners are reapplied on each start; mVideoView is null when
            // showFloatingWindow could not inflate the window.
            if (!ListUtils.isEmpty(mVideoList) && mVideoView != null) {
                initVideoView();
                setVideoViewListener(mVideoView);
                startPlay(true);
            }
        } else {
            ToastUtils.showShort("未获取到播放数据");
            stopSelf();
            if (mFloatView != null) {
                mWindowManager.removeView(mFloatView);
            }
            mFloatView = null;
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 记录悬浮窗移动信息
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Window position (x, y) and raw pointer position (px, py) captured at ACTION_DOWN; each
         * move adds the pointer delta to the saved window position.
         */
        double x;
        double y;
        double px;
        double py;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = mLayoutParams.x;
                    y = mLayoutParams.y;
                    px = event.getRawX();
                    py = event.getRawY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    // Horizontal position is clamped between 10 dp and the screen width minus the
                    // window width minus 10 dp; vertical position is not clamped.
                    mLayoutParams.x = (int) Math.min(Math.max(x + event.getRawX() - px, DensityUtils.dip2px(getApplicationContext(), 10)), ScreenUtils.getWindowWidth() - mLayoutParams.width - DensityUtils.dip2px(getApplicationContext(), 10));
                    mLayoutParams.y = (int) (y + event.getRawY() - py);
                    mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                    break;
            }
            // Returning false lets the view's own touch handling run, so taps still reach the
            // click listener that toggles the controller.
            return false;
        }
    }

    /**
     * 设置播放监听
     *
     * @param videoView 播放器
     */
    public void setVideoViewListener(PolyvVideoView videoView) {
        //加载监听
        videoView.setOnInfoListener((what, extra) -> {
            switch (what) {
                // 701 and 702 match the buffering start and end info codes of Android's
                // MediaPlayer.
                case 701:
                    LogUtils.logD("FloatingWindowService----开始缓冲：CurrentPosition>>" + videoView.getCurrentPosition() + "  Duration>>" + videoView.getDuration());
                    // 开始缓冲
                    videoView.getCurrentPosition();
                    videoView.getDuration();
                    break;
                case 702:
                    // 缓冲结束
                    break;
                case 10005:
                    break;
                case 10004:
                    if (mProgressPlay != null) {
                        //缓冲百分比
                        mProgressPlay.setProgress(videoView.getDuration() > 0 ? (int) ((long) videoView.getCurrentPosition() * 1000 / videoView.getDuration()) : 0);
                        mProgressPlay.setSecondaryProgress(mProgressPlay.getMax() * mVideoView.getBufferPercentage() / 100);
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        //准备监听
        videoView.setOnPreparedListener(() -> {
            LogUtils.logD("FloatingWindowService----onPrepared：");
            videoView.setAspectRatio(0);
            //数据源准备好之后，按视频尺寸更新悬浮窗
            updateViewLayout(videoView.getVideoWidth(), videoView.getVideoHeight());
            // The saved position is applied once, then zeroed so entries prepared later start at
            // 0.
            if (mLastCurrentPosition > 0) {
                LogUtils.logD("FloatingWindowService----mLastCurrentPosition：" + mLastCurrentPosition);

                mVideoView.seekTo(mLastCurrentPosition);
                mLastCurrentPosition = 0;
            }
        });

        //轮询进度监听
        videoView.setOnGetCurrentPositionListener(1000, (vid, currentPosition) -> {
            // Position times getMax() divided by the duration, computed in long: 30000 ms of
            // 120000 ms with a max of 1000 gives 250. The secondary bar shows the buffered share
            // of the same max.
            int progress = videoView.getDuration() > 0 ? (int) (((long) videoView.getCurrentPosition() * mProgressPlay.getMax()) / videoView.getDuration()) : 0;
            if (mProgressPlay != null) {
                mProgressPlay.setProgress(progress);
                mProgressPlay.setSecondaryProgress(mProgressPlay.getMax() * mVideoView.getBufferPercentage() / 100);
            }
        });

        //播放监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtils.logD("FloatingWindowService----onPause：");
                if (mItvPlayPause != null) {
                    // The icon font string shows the play glyph while paused and the pause glyph
                    // while playing.
                    mItvPlayPause.setText(getString(R.string.ic_player_play));
                }
            }

            @Override
            public void onPlay() {
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(getString(R.string.ic_player_pause));
                }
            }

            @Override
            public void onCompletion() {
                LogUtils.logD("FloatingWindowService----onCompletion");

            }
        });

        //完成监听
        videoView.setOnCompletionListener(() -> {
            LogUtils.logD("FloatingWindowService----setOnCompletionListener:onCompletion");
            // With sequential play on, the index advances and wraps, so a list of 3 at index 2
            // goes back to 0; otherwise the same entry is replayed. Both paths pass false, so the
            // window keeps its dragged position.
            if (PmCacheHelper.getInstance().isOpenSequentialPlay()) {
                if (mPlayingIndex >= mVideoList.size() - 1) {
                    mPlayingIndex = 0;
                } else {
                    mPlayingIndex++;
                }
                startPlay(false);
            } else {
                startPlay(false);
            }
        });

        //状态监听
        videoView.setOnVideoStatusListener(status -> {
            // 视频状态小于60为错误
            if (status < 60) {
                LogUtils.logD(String.format("视频状态错误 %d", status));
            } else {
                LogUtils.logD(String.format("视频状态正常 %d", status));
            }
        });


        //悬浮窗点击监听
        mFloatView.setOnClickListener(view -> {
            // Tapping the window toggles the controller; once shown, it hides itself after 5000 ms
            // if it is still visible.
            if (mClyPlayController != null) {
                if (mClyPlayController.getVisibility() == View.GONE) {
                    mClyPlayController.setVisibility(View.VISIBLE);
                    mClyPlayController.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mClyPlayController != null && mClyPlayController.getVisibility() == View.VISIBLE) {
                                mClyPlayController.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                } else {
                    mClyPlayController.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 更新悬浮窗大小
     *
     * @param videoWidth
     * @param videoHeight
     */
    public void updateViewLayout(int videoWidth, int videoHeight) {
        // Zero or negative sizes leave the window unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatView.getLayoutParams();
            Rational rational = new Rational(videoWidth, videoHeight);
            LogUtils.logD("FloatingWindowService----更新悬浮窗大小比例>> " + rational.doubleValue());

            // Landscape videos get a width of 280 dp when wider than 1.2:1 (1920x1080 has a ratio
            // of 1.78) or 240 dp otherwise, and the height follows the ratio. Portrait and square
            // videos get a height of 320 dp, or 240 dp when the ratio exceeds 0.8 (900x1000 has
            // 0.9), and the width follows, so a square video ends up 240 dp by 240 dp.
            if (videoWidth > videoHeight) {
                params.width = DensityUtils.dip2px(this, rational.doubleValue() > 1.2 ? 280 : 240);
                params.height = (int) (params.width / rational.doubleValue());
            } else {
                params.height = DensityUtils.dip2px(this, rational.doubleValue() > 0.8 ? 240 : 320);
                params.width = (int) (params.height * rational.doubleValue());
            }
            mWindowManager.updateViewLayout(mFloatView, params);
        }
    }

}
