// Stand-in for the Polyv video SDK's PolyvVideoView (not served by any registry): a FrameLayout that
// plays a local file or an http(s) url (setVideoPath) through android.media.MediaPlayer on a
// TextureView, with its listeners, gestures, brightness and volume. A Polyv vid (setVid) can only be
// resolved by Polyv's video cloud, which the stand-in doesn't have: it is reported to the status and
// play-error listeners as ERROR_NO_VIDEO_CLOUD. Cache, preload, buffer, timeout, teaser and seek-type
// settings have nothing to act on and are only accepted; there is one definition and no audio mode.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    private static final String TAG = "PolyvVideoView";
    /** Error code for a vid: there is no video cloud to resolve it. */
    public static final int ERROR_NO_VIDEO_CLOUD = 20001;
    /** Error code for a url that MediaPlayer could not open or play. */
    public static final int ERROR_PLAYER = 20002;
    private static final String MODE_VIDEO = "video";

    private final TextureView textureView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Surface surface;
    private String vid;
    private int bitRate;
    private boolean prepared;
    private boolean wantPlay;
    private boolean completed;
    private boolean exceptionCompleted;
    private boolean autoPlay = true;
    private long pendingSeek = -1;
    private int lastPosition;
    private int bufferPercent;
    private float speed = 1f;
    private int aspectRatio;
    private View bufferingIndicator;
    private GestureDetector gestureDetector;
    /** Kind of the scroll in progress: 0 none, 1 horizontal, 2 left half vertical, 3 right half vertical. */
    private int scrollKind;
    private boolean lastScrollForward;

    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            if (onGetCurrentPositionListener != null && isPlaying()) {
                onGetCurrentPositionListener.onGet(vid, getCurrentPosition());
            }
            if (isPlaying()) {
                handler.postDelayed(this, Math.max(100, currentPositionInterval));
            }
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (player != null) {
                    player.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    // ---- sources ----

    public void setVid(String vid) {
        setVid(vid, 0);
    }

    /** Asks for a cloud vid; the stand-in reports it as not playable (see the file comment). */
    public void setVid(String vid, int bitRate) {
        releasePlayer();
        lastPosition = 0;
        this.vid = vid;
        this.bitRate = bitRate;
        Log.w(TAG, "setVid " + vid + ": no video cloud, reporting error " + ERROR_NO_VIDEO_CLOUD);
        handler.post(() -> {
            if (!TextUtils.equals(vid, this.vid)) {
                return;
            }
            exceptionCompleted = true;
            if (onVideoStatusListener != null) {
                onVideoStatusListener.onStatus(0);
            }
            if (onVideoPlayErrorListener != null) {
                onVideoPlayErrorListener.onVideoPlayError(ERROR_NO_VIDEO_CLOUD);
            }
        });
    }

    /** Plays a file path, a file/content uri or an http(s) url. */
    public void setVideoPath(String path) {
        releasePlayer();
        lastPosition = 0;
        vid = null;
        wantPlay = autoPlay;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(this::onPlayerPrepared);
        mp.setOnCompletionListener(p -> onPlayerCompleted());
        mp.setOnErrorListener((p, what, extra) -> {
            Log.w(TAG, "MediaPlayer error " + what + "/" + extra + " for " + path);
            reportPlayerError();
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showBuffering(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                showBuffering(false);
            }
            return onInfoListener != null && onInfoListener.onInfo(what, extra);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
        mp.setOnVideoSizeChangedListener((p, w, h) -> requestLayout());
        try {
            Uri uri = Uri.parse(path);
            if (uri.getScheme() == null) {
                mp.setDataSource(path);
                bufferPercent = 100;
            } else {
                mp.setDataSource(getContext(), uri);
                bufferPercent = "file".equals(uri.getScheme()) ? 100 : 0;
            }
            if (surface != null) {
                mp.setSurface(surface);
            }
            showBuffering(true);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "setVideoPath " + path, e);
            handler.post(this::reportPlayerError);
        }
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        prepared = true;
        showBuffering(false);
        if (pendingSeek >= 0) {
            mp.seekTo((int) pendingSeek);
            pendingSeek = -1;
        }
        requestLayout();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (wantPlay && player == mp) {
            start();
        }
    }

    private void onPlayerCompleted() {
        completed = true;
        wantPlay = false;
        handler.removeCallbacks(positionTick);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    private void reportPlayerError() {
        exceptionCompleted = true;
        wantPlay = false;
        showBuffering(false);
        handler.removeCallbacks(positionTick);
        if (onVideoPlayErrorListener != null) {
            onVideoPlayErrorListener.onVideoPlayError(ERROR_PLAYER);
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    // ---- playback ----

    @Override
    public void start() {
        wantPlay = true;
        if (!prepared || player.isPlaying()) {
            return;
        }
        completed = false;
        player.start();
        applySpeed();
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
        handler.removeCallbacks(positionTick);
        handler.post(positionTick);
    }

    @Override
    public void pause() {
        wantPlay = false;
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(positionTick);
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPause();
            }
        }
    }

    /** Before the video is prepared the position is kept and applied once it is. */
    @Override
    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
            completed = false;
        } else {
            pendingSeek = position;
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        if (prepared) {
            return player.getCurrentPosition();
        }
        return pendingSeek >= 0 ? (int) pendingSeek : lastPosition;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    public boolean canPause() {
        return prepared;
    }

    public boolean isPlayState() {
        return isPlaying();
    }

    public boolean isPauseState() {
        return prepared && !completed && !player.isPlaying();
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isExceptionCompleted() {
        return exceptionCompleted;
    }

    /** There are no teasers or ads: playback is always the main video. */
    public boolean isPlayStageMain() {
        return true;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    public float getSpeed() {
        return speed;
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            } catch (RuntimeException e) {
                Log.w(TAG, "setSpeed " + speed, e);
            }
        }
    }

    /** Stops and releases the player; the position is kept for getCurrentPosition. */
    public void stopPlayback() {
        releasePlayer();
    }

    public void release() {
        releasePlayer();
    }

    public void release(boolean clearPosition) {
        releasePlayer();
        if (clearPosition) {
            lastPosition = 0;
            pendingSeek = -1;
        }
    }

    public void destroy() {
        release(true);
        vid = null;
    }

    private void releasePlayer() {
        handler.removeCallbacks(positionTick);
        if (player != null) {
            if (prepared) {
                lastPosition = player.getCurrentPosition();
            }
            player.release();
            player = null;
        }
        prepared = false;
        wantPlay = false;
        completed = false;
        exceptionCompleted = false;
        showBuffering(false);
    }

    // ---- video info ----

    public String getCurrentVid() {
        return vid;
    }

    /** Cloud information about the vid; none without a video cloud. */
    public PolyvVideoVO getVideo() {
        return null;
    }

    public int getBitRate() {
        return bitRate;
    }

    /** There is only the one stream, so no other definition can be switched to. */
    public boolean changeBitRate(int bitRate) {
        return false;
    }

    public String getCurrentMode() {
        return MODE_VIDEO;
    }

    public String getPriorityMode() {
        return MODE_VIDEO;
    }

    /** There is no audio-only stream: the listener is told the mode stays "video". */
    public void changeMode(String mode) {
        if (onChangeModeListener != null) {
            onChangeModeListener.onChangeMode(MODE_VIDEO);
        }
    }

    public int getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    // ---- display ----

    /** 0 fits the video inside the view, 1 fills the view (cropping), anything else stretches it. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int vw = getVideoWidth();
        int vh = getVideoHeight();
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (vw <= 0 || vh <= 0 || w <= 0 || h <= 0 || aspectRatio > 1) {
            return;
        }
        float scale = aspectRatio == 0 ? Math.min((float) w / vw, (float) h / vh) : Math.max((float) w / vw, (float) h / vh);
        textureView.measure(MeasureSpec.makeMeasureSpec(Math.round(vw * scale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.round(vh * scale), MeasureSpec.EXACTLY));
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.setMediaPlayer(this);
    }

    /** The view is shown while the video loads or buffers. */
    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        setMediaBufferingIndicator(indicator);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    // Settings of the original's cloud loader (resume from the last position, preloading, cache,
    // buffer and timeouts, seek mode, teaser); there is nothing here for them to act on.

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setOpenPreload(boolean openPreload) {
    }

    public void setOpenPreload(boolean openPreload, int seconds) {
    }

    public void setMaxCacheSize(long bytes) {
    }

    public void setMaxCacheDuration(int ms) {
    }

    public void setMaxBuffer(int bytes) {
    }

    public void setBufferTimeoutSecond(boolean enable, int seconds) {
    }

    public void setLoadTimeoutSecond(boolean enable, int seconds) {
    }

    public void setSeekType(int seekType) {
    }

    public void setOpenTeaser(boolean openTeaser) {
    }

    /** Blocks (or allows) screenshots of the activity's window. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** Window brightness 0..100; the system brightness while the window sets none. */
    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        if (b >= 0) {
            return Math.round(b * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness / 100f));
        activity.getWindow().setAttributes(lp);
    }

    /** Music stream volume 0..100. */
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max > 0 ? am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max : 0;
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.max(0, Math.min(100, volume)) * max / 100f), 0);
    }

    // ---- gestures ----

    public void setNeedGestureDetector(boolean need) {
        gestureDetector = need ? new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrollKind = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(true, true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onGestureDoubleClickListener != null) {
                    onGestureDoubleClickListener.callback();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scrollKind == 0) {
                    boolean leftHalf = e1 == null || e1.getX() < getWidth() / 2f;
                    scrollKind = Math.abs(dx) >= Math.abs(dy) ? 1 : leftHalf ? 2 : 3;
                }
                if (scrollKind == 1) {
                    lastScrollForward = dx < 0;
                } else {
                    lastScrollForward = dy > 0;
                }
                dispatchScroll(true);
                return true;
            }
        }) : null;
    }

    /** Calls the listener of the scroll in progress; forward is right for swipes and up otherwise. */
    private void dispatchScroll(boolean moving) {
        boolean start = moving;
        boolean end = !moving;
        if (scrollKind == 1) {
            int times = moving ? 1 : 0;
            if (lastScrollForward && onGestureSwipeRightListener != null) {
                onGestureSwipeRightListener.callback(start, times, end);
            } else if (!lastScrollForward && onGestureSwipeLeftListener != null) {
                onGestureSwipeLeftListener.callback(start, times, end);
            }
        } else if (scrollKind == 2) {
            if (lastScrollForward && onGestureLeftUpListener != null) {
                onGestureLeftUpListener.callback(start, end);
            } else if (!lastScrollForward && onGestureLeftDownListener != null) {
                onGestureLeftDownListener.callback(start, end);
            }
        } else if (scrollKind == 3) {
            if (lastScrollForward && onGestureRightUpListener != null) {
                onGestureRightUpListener.callback(start, end);
            } else if (!lastScrollForward && onGestureRightDownListener != null) {
                onGestureRightDownListener.callback(start, end);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollKind != 0) {
            dispatchScroll(false);
            scrollKind = 0;
        }
        return true;
    }

}
