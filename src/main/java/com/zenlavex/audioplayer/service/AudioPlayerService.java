/*
 * Runs audio playback as an Android service around one static MediaPlayer and a static playlist of
 * BaseAudioInfo items, and carries out the AudioPlayerControl commands: play, pause, stop, next or
 * previous track, play mode and speed. A track starts with playIndex, which goes through
 * startPlay; there a new player is built and prepared, onPrepared starts it, and onCompletion or
 * onError hand over to playNextOnComplete, which picks the next index from playMode. The state
 * code playState (0 idle, 1 preparing, 2 buffering, 3 playing, 4 paused, 5 error), playIndex and
 * mAudios are shared by every method. Most changes go out to the PlaybackListener list, are saved
 * as a PlayRecord through reportPlayerState, and refresh the notification and media session.
 * onCreate must run before listeners can be added. Clicks on the notification and headset or
 * screen events come back through the broadcast receiver registered in onCreate.
 */
package com.zenlavex.audioplayer.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.bean.PlayRecord;
import com.zenlavex.audioplayer.manager.AudioFocusManager;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.utils.AudioUtils;
import com.zenlavex.audioplayer.utils.BitmapCacheManager;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.helper.NotificationHelper;

import com.zenlavex.audioplayer.control.AudioPlayerControl;
import com.zenlavex.audioplayer.listener.AudioPlayerInfoListener;
import com.zenlavex.audioplayer.listener.PlaybackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 音频播放服务
 */
public class AudioPlayerService extends Service implements AudioPlayerControl,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {
    private static final String TAG = "AudioPlayerService";
    /**
     * 当前音频播放索引
     */
    private int playIndex = 0;

    /**
     * 音频播放模式
     */
    private int playMode = AudioPlayerManager.getInstance().getDefaultPlayMode();

    /**
     * 播放速度
     */
    private float speed = 1.0f;

    /**
     * 播放器实例对象
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * wifi锁
     */
    private static WifiManager.WifiLock mWifiLock;

    /**
     * 播放状态：0 空闲，1 准备中，2 缓冲中，3 播放中，4 暂停，5 错误
     */
    private int playState = 0;

    /**
     * 进度更新 future
     */
    private ScheduledFuture<?> progressFuture = null;

    /**
     * 音频播放进度
     */
    private int playProgress = 0;

    /**
     * startProgressTimer creates these lazily. The executor has one thread and outlives single
     * tracks until onDestroy shuts it down; the task is made again after stopProgressTimer sets it
     * to null.
     */
    private ProgressTimerTask progressTask;
    private ScheduledThreadPoolExecutor progressExecutor;
    /**
     * Static, so onBind hands the same binder to every client of this instance; onDestroy sets it
     * to null so the next service instance builds its own.
     */
    private static PlayerBinder mPlayerBinder;
    /**
     * Created in onCreate and made again in startPlay when it is null, for example after
     * releasePlayer has released it.
     */
    private static AudioFocusManager mAudioFocusManager;
    /**
     * Registered in onCreate and unregistered in onDestroy; it receives both system events and the
     * actions sent by the notification buttons.
     */
    private static HeadsetBroadcastReceiver mHeadsetBroadcastReceiver;

    /**
     * A single listener, replaced rather than added to by setPlayListener; startPlay tells it
     * about the new track only after audio focus has been granted.
     */
    private static AudioPlayerInfoListener sAudioPlayerInfoListener;
    /**
     * onCreate fills this with a CopyOnWriteArrayList, so the progress task can iterate it on the
     * executor thread while the main thread adds or removes listeners without a
     * ConcurrentModificationException. Before onCreate it is null and addEventListener drops the
     * listener.
     */
    private static List<PlaybackListener> mOnPlayerEventListeners;

    /**
     * Held as Object and cast to BaseAudioInfo on every read, so an element of another type throws
     * ClassCastException when it is read. The list is static, and getPlayList returns this same
     * list object.
     */
    private static List<Object> mAudios = new ArrayList<>();

    /**
     * Class names of activities in this package, set through the setters; when a name is null or
     * empty the receiver does not open that activity.
     */
    private String rootActivityName;
    private String screenOnActivityName;

    /**
     * True only for play mode 1 once setPlayMode, switchPlayMode or loadPlayMode has run.
     * startPlay copies it onto every new player, so in that mode MediaPlayer repeats the track
     * itself.
     */
    private boolean looping;
    /**
     * 暂停原因是焦点被抢占
     */
    private boolean pausedByFocus;

    /**
     * 缓冲百分比
     */
    private int bufferPercent;

    /**
     * Cached by getNotificationManager. updateNotificationState also needs it to be non-null
     * before it patches the stored notification in place.
     */
    private NotificationManager notificationManager;
    /**
     * Only onCoverLoaded stores a built notification here. While it is null,
     * updateNotificationState falls back to a full rebuild through updateNotification.
     */
    private Notification notification;

    /**
     * Kept so that updateRemoteViews can change the play icon and texts when customNotification is
     * on.
     */
    private RemoteViews customContentView;  // 小尺寸的自定义通知view
    private RemoteViews customBigContentView;   // 大尺寸的自定义通知view

    /**
     * Created by buildNotification in the non-custom mode and released in onDestroy.
     */
    MediaSessionCompat mediaSession;
    /**
     * Reused by updatePlaybackState. The allowed actions are set only when it is first created,
     * and the builder keeps them for later builds.
     */
    private PlaybackStateCompat.Builder playbackStateBuilder;

    /**
     * 是否前台运行
     */
    private boolean foregroundEnabled = true;

    /**
     * 是否显示通知
     */
    private boolean notificationEnabled = true;

    /**
     * 正在播放通知id
     */
    private int notificationId = 10001;

    /**
     * 是否开启自定义通知
     */
    private boolean customNotification = false;

    /**
     * 音频焦点发生变化
     */
    AudioFocusManager.AudioFocusListener focusListener = new AudioFocusManager.AudioFocusListener() {
        // Resumes only when the earlier pause came from losing focus (pausePlayback sets
        // pausedByFocus), so regaining focus does not undo a pause the user made.
        @Override
        public void onFocusGet() {
            if (pausedByFocus) {
                play();
            }
        }

        // Goes by the service's state code, not by MediaPlayer.isPlaying, so preparing and
        // buffering also count as playing.
        @Override
        public boolean isPlaying() {
            return AudioPlayerService.this.isPlaying();
        }

        // Pauses through pausePlayback rather than pause(), which keeps the focus request alive
        // and sets pausedByFocus so onFocusGet can resume.
        @Override
        public void onFocusOut() {
            pausePlayback();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Created once per service instance and kept in a static field for later binds.
        if (mPlayerBinder == null) {
            mPlayerBinder = new PlayerBinder(this);
        }
        return mPlayerBinder;
    }

    /**
     * Sets up everything the service needs before any command: the foreground placeholder, the
     * focus manager, the stored play mode, the Wi-Fi lock, the receiver and the listener list.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // From Android O the service goes to the foreground at once with a placeholder
        // notification; onStartCommand removes it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(102, NotificationHelper.getInstance(getApplication())
                    .setFlags(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR)
                    .getChannelNotification("", "音频服务正在启动")
                    .build());
        }
        mAudioFocusManager = new AudioFocusManager(getApplicationContext());
        // AudioUtils has to be initialised before loadPlayMode, which reads the stored mode
        // through it.
        AudioUtils.getInstance().init(getApplication());
        loadPlayMode();
        // The lock is only created here. startPlay acquires it, and onStop or releasePlayer
        // release it.
        mWifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "AUDIO_LOCK");
        // Besides the system events, the filter lists the custom actions that the notification
        // PendingIntents send as implicit broadcasts; only this receiver, registered at runtime,
        // handles them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("PM_INTENT_ACTION_CLICK_ROOT_VIEW");
        filter.addAction("PM_INTENT_ACTION_CLICK_LAST");
        filter.addAction("PM_INTENT_ACTION_CLICK_NEXT");
        filter.addAction("PM_INTENT_ACTION_CLICK_BACKWARD");
        filter.addAction("PM_INTENT_ACTION_CLICK_FORWARD");
        filter.addAction("PM_INTENT_ACTION_CLICK_PAUSE");
        filter.addAction("PM_INTENT_ACTION_CLICK_CLOSE");
        mHeadsetBroadcastReceiver = new HeadsetBroadcastReceiver();
        registerReceiver(mHeadsetBroadcastReceiver, filter);
        // Created last, so an addEventListener call that comes earlier is dropped because the list
        // is still null.
        mOnPlayerEventListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * releasePlayer runs first, which stops the progress timer and the player before the listeners
     * and playlist are cleared. reportPlayerState then saves the state -1.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        releasePlayer();
        if (null != mHeadsetBroadcastReceiver) {
            unregisterReceiver(mHeadsetBroadcastReceiver);
            mHeadsetBroadcastReceiver = null;
        }
        reportPlayerState(0, -1);
        stopNotificationService();
        mWifiLock = null;
        pausedByFocus = false;
        mAudioFocusManager = null;
        // Clearing the static lists here also affects any code that still holds the list returned
        // by getPlayList.
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            mOnPlayerEventListeners.clear();
        }
        if (null != mAudios) {
            mAudios.clear();
        }
        if (null != mAudioFocusManager) {
            mAudioFocusManager.release();
            mAudioFocusManager = null;
        }
        notificationManager = null;
        if (null != mediaSession) {
            mediaSession.release();
            mediaSession = null;
        }
        mPlayerBinder = null;

        // shutdownNow also interrupts a progress tick that is running; startProgressTimer builds a
        // new executor only when the field is null.
        if (null != progressExecutor) {
            progressExecutor.shutdownNow();
        }
    }

    /**
     * On O and later this removes the placeholder foreground notification that onCreate showed.
     * START_NOT_STICKY means the system does not recreate the service after killing it unless a
     * new start request comes.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        return START_NOT_STICKY;
    }

    /**
     * Called once the player has finished preparing. It starts playback, sets state 3, sends each
     * listener the duration and then the state, and saves state 2.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        playState = 3;
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onDurationChanged(mp.getDuration());
                listener.onPlayStateChanged(playState, "播放中");
            }
        }
        reportPlayerState(0, 2);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * A full stop: buffer and progress go back to 0, the player is rewound while it still exists,
     * the timer and notification stop, and focus is given up. After that the player and the Wi-Fi
     * lock are released. The finally block sets the player to null and the state to 0 even if
     * release throws, so a later play() rebuilds through playIndex.
     */
    @Override
    public void onStop() {
        bufferPercent = 0;
        setPlayProgress(0);
        seekTo(0L);
        stopProgressTimer();
        stopNotificationService();
        if (null != mAudioFocusManager) {
            mAudioFocusManager.abandonFocus();
        }
        try {
            if (null != mMediaPlayer) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
            if (null != mWifiLock && mWifiLock.isHeld()) {
                mWifiLock.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            mMediaPlayer = null;
            playState = 0;
            reportPlayerState(0, 0);
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, null);
                }
            }
        }
    }

    /**
     * Sets state 4 and tells the listeners even when there is no player or it was not playing. It
     * gives up focus, so no focus gain will resume it; only an explicit play does.
     */
    @Override
    public void pause() {
        try {
            if (null != mMediaPlayer) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            playState = 4;
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, null);
                }
            }
            reportPlayerState(0, 1);
            updateNotificationState();
            if (null != mAudioFocusManager) {
                mAudioFocusManager.abandonFocus();
            }
        }
    }

    /**
     * Returns at once when already in state 3. With an existing player it resumes that player;
     * without one it starts the track at playIndex through playIndex and startPlay.
     */
    @Override
    public void play() {
        if (playState == 3) {
            return;
        }
        // failed stays false when the player start did not throw, and the finally block uses it.
        boolean failed = false;
        try {
            if (null != mMediaPlayer) {
                pausedByFocus = false;
                mMediaPlayer.start();
                reportPlayerState(0, 2);
            } else {
                playIndex(playIndex);
            }
        } catch (RuntimeException e) {
            // 启动失败时不刷新为播放中
            e.printStackTrace();
            failed = true;
        } finally {
            // State 3 is set only when a player now exists and starting it did not throw.
            // Otherwise the state set earlier stands.
            if (mMediaPlayer != null && !failed) {
                playState = 3;
                if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                    for (PlaybackListener listener : mOnPlayerEventListeners) {
                        listener.onPlayStateChanged(playState, null);
                    }
                }
                updateNotificationState();
            }
        }
    }

    /**
     * The notification is refreshed before the state drops to 0. The next track is then chosen
     * with isComplete true, which makes mode 4 pause on the finished track instead of replaying
     * it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        updateNotificationState();
        playState = 0;
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onPlayStateChanged(playState, null);
            }
        }
        playNextOnComplete(true);
    }

    /**
     * Picks what follows a finished or failed track. With 3 items at index 2: mode 0 wraps to 0,
     * mode 2 plays nothing more, mode 1 replays 2, and mode 3 draws a random index that may be the
     * same one. Mode 4 on completion pauses, rewinds to 0, sends progress (duration, 0, -1) and
     * sets state 4; with isComplete false it replays the same index.
     */
    private void playNextOnComplete(boolean isComplete) {
        // An empty or null playlist ends here, so completion leaves the player idle.
        if (null == mAudios || mAudios.size() <= 0) {
            return;
        }
        int playMode = getPlayMode();
        if (playMode == 0) {   // 列表循环
            if (playIndex >= mAudios.size() - 1) {
                playIndex = 0;
            } else {
                playIndex += 1;
            }
            notifyPlayIndexChanged(playIndex);
            playIndex(playIndex);
        } else if (playMode == 1) {    // 单曲循环
            playIndex(playIndex);
        } else if (playMode == 2) {  // 列表播放
            // At the last index nothing is started and the state 0 set by onCompletion stays.
            if ((mAudios.size() - 1) > playIndex) {
                playIndex += 1;
                notifyPlayIndexChanged(playIndex);
                playIndex(playIndex);
            }
        } else if (playMode == 3) {  // 随机播放
            playIndex = AudioUtils.getInstance()
                    .getRandomInt(0, mAudios.size() - 1);
            notifyPlayIndexChanged(playIndex);
            playIndex(playIndex);
        } else if (playMode == 4) { // 单曲播放
            if (isComplete) {
                playState = 4;
                if (null != mMediaPlayer) {
                    mMediaPlayer.pause();
                    mMediaPlayer.seekTo(0);
                    if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                        for (PlaybackListener listener : mOnPlayerEventListeners) {
                            listener.onProgressChanged(mMediaPlayer.getDuration(),
                                    0,
                                    -1);
                        }
                    }
                    updatePlaybackState();
                }
                reportPlayerState(0, 1);
                updateNotificationState();
            } else {
                playIndex(playIndex);
            }
        }
    }

    /**
     * Releases the failed player first and then reports state 5 with a readable message, which is
     * the offline text when there is no network. The result is saved as state 0. When the device
     * is connected it moves on with isComplete false, so modes 1 and 4 retry the same track and
     * the others advance.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.d(TAG, "onError--EVENT:" + i + ",EXTRA:" + i1);
        playState = 5;
        releaseMediaPlayer();
        String msg = getErrorMessage(i);
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onPlayStateChanged(playState, msg);
            }
        }
        reportPlayerState(0, 0);
        updateNotificationState();
        if (NetworkUtils.isConnected(getApplicationContext())) {
            playNextOnComplete(false);
        }
        return false;
    }

    /**
     * Buffering start maps to 2; buffering end or rendering start maps to 3. Other info codes keep
     * the current state, and the listeners still receive it.
     */
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        int state = -1;
        switch (i) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                state = 2;
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                state = 3;
                break;
        }
        if (state > -1) {
            playState = state;
        }
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onPlayStateChanged(playState, null);
            }
        }
        return false;
    }

    /**
     * Stored only here and read by the progress task and notifyProgressToListeners; onStop and
     * releaseMediaPlayer set it back to 0.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        this.bufferPercent = i;
    }

    /**
     * Sends the unchanged state again so listeners can refresh after a seek.
     */
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onPlayStateChanged(playState, null);
            }
        }
    }

    /**
     * Does nothing without a player; a RuntimeException such as IllegalStateException from a
     * player in the wrong state is only printed.
     */
    @Override
    public void seekTo(long position) {
        try {
            if (null != mMediaPlayer) {
                mMediaPlayer.seekTo((int) position);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null in state 0 (idle, stopped or finished) even when the playlist has items.
     * playAudio and the notification code depend on that.
     */
    @Override
    public BaseAudioInfo getCurrentAudio() {
        if (playState == 0) {
            return null;
        }
        return (null != mAudios && mAudios.size() > playIndex) ? (BaseAudioInfo) mAudios.get(playIndex) : null;
    }

    /**
     * Negative or too large indexes give null instead of throwing.
     */
    @Override
    public BaseAudioInfo getAudioAt(int index) {
        if (index < 0) {
            return null;
        }
        return (null != mAudios && mAudios.size() > index) ? (BaseAudioInfo) mAudios.get(index) : null;
    }

    /**
     * Changes the current item in place and then restarts it, so a new address takes effect at
     * once. An empty or null address is ignored.
     */
    @Override
    public void setCurrentAudioUrl(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (null != mAudios && mAudios.size() > playIndex) {
            ((BaseAudioInfo) mAudios.get(playIndex)).setAudioPath(audioUrl);
            playIndex(playIndex);
        }
    }

    /**
     * Same as setCurrentAudioUrl for a given index; playIndex then makes that index current. A
     * negative index makes playIndex throw IndexOutOfBoundsException.
     */
    @Override
    public void setAudioUrlAt(String audioUrl, int index) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (null != mAudios && mAudios.size() > index) {
            ((BaseAudioInfo) mAudios.get(index)).setAudioPath(audioUrl);
            playIndex(index);
        }
    }

    /**
     * Returns the item's hash key rather than its path, and an empty string when idle or out of
     * range.
     */
    @Override
    public String getCurrentAudioPath() {
        return (playState == 0)
                ? ""
                : ((null != mAudios && mAudios.size() > playIndex) ? ((BaseAudioInfo) mAudios.get(playIndex)).getAudioHashKey() : "");
    }

    /**
     * Returns 0 when idle or when playIndex is outside the playlist.
     */
    @Override
    public long getCurrentAudioId() {
        return (playState == 0)
                ? 0
                : ((null != mAudios && mAudios.size() > playIndex) ? ((BaseAudioInfo) mAudios.get(playIndex)).getAudioId() : 0);
    }

    /**
     * Returns -1 for an empty playlist, otherwise a random index from AudioUtils over 0 to size -
     * 1.
     */
    @Override
    public int getRandomIndex() {
        if (null != mAudios && mAudios.size() > 0) {
            return AudioUtils.getInstance().getRandomInt(0, mAudios.size() - 1);
        }
        return -1;
    }

    /**
     * Changes only the flag and the current player; playMode stays as it is, and the next
     * setPlayMode or switchPlayMode overwrites the flag.
     */
    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        try {
            if (null != mMediaPlayer) {
                mMediaPlayer.setLooping(looping);
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * Replaces the contents of the shared playlist without touching the player. startIndex is not
     * checked here; playIndex later ignores it when it is too large. A null list makes addAll
     * throw NullPointerException.
     */
    @Override
    public void setPlayListWithoutPlay(List<?> data, int startIndex) {
        if (null == mAudios) {
            mAudios = new ArrayList<>();
        }
        mAudios.clear();
        mAudios.addAll(data);
        playIndex = startIndex;
    }

    /**
     * A null list is ignored. Otherwise the list is replaced and playback starts at startIndex: a
     * negative index throws, and one past the end leaves playIndex as it was and plays nothing.
     */
    @Override
    public void setPlayList(List<?> data, int startIndex) {
        if (null != data) {
            mAudios.clear();
            mAudios.addAll(data);
            playIndex(startIndex);
        }
    }

    @Override
    public List<?> getPlayList() {
        return mAudios;
    }

    @Override
    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * Only previews the next index and does not change playIndex. Modes 0, 1 and 4 wrap around,
     * mode 2 stays on the last item, and mode 3 draws a fresh random index on each call, so it can
     * differ from what playNext later picks. With 3 items at index 2: mode 0 gives 0 and mode 2
     * gives 2.
     */
    @Override
    public int getNextIndex() {
        int nextIndex = playIndex;
        if (null != mAudios && mAudios.size() > 0) {
            int playMode = getPlayMode();
            switch (playMode) {
                case 0:   // 列表循环
                    if (playIndex < mAudios.size() - 1) {
                        nextIndex += 1;
                    } else {
                        nextIndex = 0;
                    }
                    break;
                case 1:    // 单曲循环
                    if (playIndex < mAudios.size() - 1) {
                        nextIndex += 1;
                    } else {
                        nextIndex = 0;
                    }
                    break;
                case 2:  // 列表播放
                    if ((mAudios.size() - 1) > playIndex) {
                        nextIndex += 1;
                    }
                    break;
                case 3:  // 随机播放
                    nextIndex = AudioUtils.getInstance()
                            .getRandomInt(0, mAudios.size() - 1);
                    break;
                case 4: // 单曲播放
                    if (playIndex < mAudios.size() - 1) {
                        nextIndex += 1;
                    } else {
                        nextIndex = 0;
                    }
                    break;
            }
        }
        Log.d(TAG, "playNextIndex--NEXT_INDEX:" + nextIndex + ",MODE:" + getPlayMode() + ",CURRENT_INDEX:" + playIndex);
        return nextIndex;
    }

    /**
     * Preview of the previous index in the same way. With 3 items at index 0: modes 0, 1 and 4
     * give 2, mode 2 stays at 0, and mode 3 is random. An empty playlist returns playIndex
     * unchanged.
     */
    @Override
    public int getLastIndex() {
        int lastIndex = playIndex;
        if (null != mAudios && mAudios.size() > 0) {
            int playMode = getPlayMode();
            switch (playMode) {
                case 0:  // 列表循环
                    lastIndex -= 1;
                    if (lastIndex < 0) {
                        lastIndex = mAudios.size() - 1;
                    }
                    break;
                case 1:   // 单曲循环
                    lastIndex -= 1;
                    if (lastIndex < 0) {
                        lastIndex = mAudios.size() - 1;
                    }
                    break;
                case 2:  // 列表播放
                    if ((lastIndex - 1) > -1) {
                        lastIndex -= 1;
                    }
                    break;
                case 3: // 随机播放
                    lastIndex = AudioUtils.getInstance()
                            .getRandomInt(0, mAudios.size() - 1);
                    break;
                case 4: // 单曲播放
                    lastIndex -= 1;
                    if (lastIndex < 0) {
                        lastIndex = mAudios.size() - 1;
                    }
                    break;
            }
        }
        Log.d(TAG, "playLastIndex--LAST_INDEX:" + lastIndex + ",MODE:" + getPlayMode() + ",CURRENT_INDEX：" + playIndex);
        return lastIndex;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public int getPlayProgress() {
        return playProgress;
    }

    /**
     * A player must exist and the state must be 1, 2 or 3; the player's own isPlaying is not
     * asked.
     */
    @Override
    public boolean isPlaying() {
        try {
            return null != mMediaPlayer && (playState == 1
                    || playState == 3
                    || playState == 2);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Gives 0 without a player or when the player throws, so callers cannot tell "no player" from
     * "at the start".
     */
    @Override
    public long getCurrentPosition() {
        try {
            return null != mMediaPlayer ? mMediaPlayer.getCurrentPosition() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return null != mMediaPlayer ? mMediaPlayer.getDuration() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public int getPlayMode() {
        return playMode;
    }

    /**
     * Saves a preference string for each known mode and sets looping true only for mode 1, then
     * applies it to the current player. A mode outside 0 to 4 is still stored in playMode, but
     * nothing is saved and looping is false.
     */
    @Override
    public int setPlayMode(int mode) {
        playMode = mode;
        looping = false;
        if (mode == 4) {
            AudioUtils.getInstance().putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_single");
            looping = false;
        } else if (mode == 1) {
            AudioUtils.getInstance().putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_single_loop");
            looping = true;
        } else if (mode == 0) {
            AudioUtils.getInstance().putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_loop");
        } else if (mode == 2) {
            AudioUtils.getInstance().putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_order");
        } else if (mode == 3) {
            AudioUtils.getInstance().putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_random");
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.setLooping(looping);
        }
        return playMode;
    }

    /**
     * Sends the current mode with false, while switchPlayMode sends true after a user toggle.
     */
    @Override
    public void notifyPlayMode() {
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            for (PlaybackListener listener : mOnPlayerEventListeners) {
                listener.onPlayModeChanged(playMode, false);
            }
        }
    }

    /**
     * A negative index throws. An index at or past the end is ignored without changing playIndex.
     * Otherwise playIndex is updated before startPlay, so startPlay and the listeners see the new
     * index.
     */
    @Override
    public void playIndex(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("start play index must > 0");
        }
        if (null != mAudios && mAudios.size() > index) {
            this.playIndex = index;
            BaseAudioInfo musicInfo = (BaseAudioInfo) mAudios.get(index);
            startPlay(musicInfo);
        }
    }

    /**
     * Does nothing when the same id is already current (getCurrentAudio is null in state 0, so an
     * idle player does not skip). Otherwise an existing entry with the same id is removed and the
     * new one is put at the front and played. Example: [A, B, C] with B requested gives [B, A, C],
     * and every other item's index moves up by one.
     */
    @Override
    public void playAudio(BaseAudioInfo config) {
        if (null == config) {
            return;
        }
        if (null == mAudios) {
            mAudios = new ArrayList<>();
        }
        BaseAudioInfo currentAudio = getCurrentAudio();
        if (null != currentAudio && currentAudio.getAudioId() == config.getAudioId()) {
            return;
        }
        if (mAudios.size() > 0) {
            int index = -1;
            for (int i = 0; i < mAudios.size(); i++) {
                BaseAudioInfo info = (BaseAudioInfo) mAudios.get(i);
                if (config.getAudioId() == info.getAudioId()) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                // The running player is released before the list changes; startPlay would release
                // it too, but this stops it before the removal.
                releaseMediaPlayer();
                mAudios.remove(index);
            }
        }
        mAudios.add(0, config);
        playIndex(0);
    }

    @Override
    public void updateCurrentNotification() {
        if (null != getCurrentAudio()) {
            updateNotificationState();
        }
    }

    /**
     * Does nothing with an empty playlist. States 0 and 5 rebuild the track at playIndex, 1 to 3
     * pause, and 4 asks for focus again before play(), because pause() gave it up.
     */
    @Override
    public void togglePlayPause() {
        if (null != mAudios && mAudios.size() > 0) {
            switch (getPlayState()) {
                case 0:
                    playIndex(playIndex);
                    break;
                case 1:
                case 2:
                case 3:
                    pause();
                    break;
                case 4:
                    if (null != mAudioFocusManager) {
                        mAudioFocusManager.requestFocus(focusListener);
                    }
                    play();
                    break;
                case 5:
                    playIndex(playIndex);
                    break;
            }
        }
    }

    /**
     * Used by onDestroy. Unlike releaseMediaPlayer it also stops the progress timer, releases the
     * focus manager and frees the Wi-Fi lock. The nested finally blocks set the player to null and
     * the state to 0 even if a release throws.
     */
    private void releasePlayer() {
        stopProgressTimer();
        if (null != mAudioFocusManager) {
            mAudioFocusManager.abandonFocus();
            mAudioFocusManager.release();
            mAudioFocusManager = null;
        }
        try {
            if (null != mMediaPlayer) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
                mMediaPlayer.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != mWifiLock && mWifiLock.isHeld()) {
                    mWifiLock.release();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                mMediaPlayer = null;
                playState = 0;
            }
        }
    }

    /**
     * A lighter release used before a new start, on error and in playAudio. It leaves the timer,
     * Wi-Fi lock and listeners alone, and changes playState only when a player existed.
     */
    @Override
    public void releaseMediaPlayer() {
        bufferPercent = 0;
        pausedByFocus = false;
        try {
            if (null != mMediaPlayer) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
                playState = 0;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends each listener a full snapshot: state, current item and index, then progress. playIndex
     * has to be inside the playlist here, because get runs outside the try.
     */
    @Override
    public void notifyProgressToListeners() {
        if (null == mMediaPlayer || null == mAudios || mAudios.size() <= 0) {
            return;
        }
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            BaseAudioInfo currentAudio = (BaseAudioInfo) mAudios.get(playIndex);
            try {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, null);
                    listener.onPlayIndexChanged(currentAudio, playIndex);
                    if (null != mMediaPlayer) {
                        // The position sent is the player's position plus 500 ms, the same offset
                        // the progress task uses; at 10000 ms listeners see 10500.
                        listener.onProgressChanged(mMediaPlayer.getDuration(),
                                mMediaPlayer.getCurrentPosition() + 500,
                                bufferPercent);
                    } else {
                        listener.onProgressChanged(0, 0, bufferPercent);
                    }
                }
                updatePlaybackState();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses one task object and one single-thread executor, cancels an earlier schedule, then
     * runs the task at once and every 300 ms after that.
     */
    private void startProgressTimer() {
        if (null == progressTask) {
            progressTask = new ProgressTimerTask();
        }
        if (null == progressExecutor) {
            progressExecutor = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.CallerRunsPolicy());
        }
        if (null != progressFuture) {
            progressFuture.cancel(true);
        }
        progressFuture = progressExecutor
                .scheduleAtFixedRate(progressTask,
                        0,
                        300,
                        TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) interrupts a tick that is running. The executor stays for later reuse, and the
     * task is set to null so startProgressTimer creates a new one.
     */
    private void stopProgressTimer() {
        if (progressFuture != null) {
            progressFuture.cancel(true);
        }
        if (null != progressTask) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * 自定义通知栏，调用此方法刷新通知栏UI
     */
    private void updateRemoteViews(RemoteViews remoteViews) {
        // Does nothing without views or a current item. A network cover loads asynchronously and
        // is written into the RemoteViews inside the callback, which does not post the
        // notification again. A local cover is not reloaded; the one set by buildCustomRemoteViews
        // remains.
        if (null == remoteViews || null == getCurrentAudio()) {
            return;
        }
        if (getCurrentAudio().getAudioCoverUrl().startsWith("http:")
                || getCurrentAudio().getAudioCoverUrl().startsWith("https:")) {
            ImageLoaderUtils.getBitMapByUrl(
                    BaseApp.getInstance(),
                    getCurrentAudio().getAudioCoverUrl(),
                    bitmap -> {
                        if (bitmap != null) {
                            remoteViews.setImageViewBitmap(R.id.iv_def_cover, bitmap);
                        }
                    });
        }
        remoteViews.setImageViewResource(R.id.iv_play_pause, getPlayIcon(getPlayState()));
        remoteViews.setTextViewText(R.id.tv_def_title, getCurrentAudio().getAudioName());
        remoteViews.setTextViewText(R.id.tv_def_nickname, getCurrentAudio().getNickName());
    }

    /**
     * Maps the MediaPlayer error code to a message; an unknown code keeps the default text. When
     * the device is offline the offline message wins whatever the code is.
     */
    private String getErrorMessage(int what) {
        String errorMsg = "播放失败，未知错误";
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SYSTEM:
                errorMsg = "系统错误";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                errorMsg = "请求播放失败：403";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorMsg = "网络连接超时";
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorMsg = "播放器内部错误";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorMsg = "媒体流错误";
                break;
        }
        return !NetworkUtils.isConnected(getApplicationContext()) ? "设备未连网，请检查网络连接！" : errorMsg;
    }

    /**
     * 网络地址原样返回，本地地址取文件路径
     */
    private String getPlayPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            return !path.startsWith("http:") && !path.startsWith("https:") ? Uri.parse(path).getPath() : path;
        }
        return null;
    }

    /**
     * 播放音频
     */
    @SuppressLint("MissingPermission")
    private synchronized void startPlay(BaseAudioInfo info) {
        // Synchronized, so overlapping starts run one after another. The connectivity check comes
        // first for every path, so without a network even a local file is not started; the state
        // is left as it was and only a toast appears.
        if (!NetworkUtils.isConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.status_error_un_connect_net));
            return;
        }
        // The old player is released before the path is checked, so a track with no path still
        // stops the previous one.
        releaseMediaPlayer();
        // A missing item or empty path sets state 5, hands the item and index to onEmptyAudio,
        // removes the notification and saves state 4 with the item's id, or 0 when there is no
        // item.
        if (null == info || TextUtils.isEmpty(info.getAudioPath())) {
            playState = 5;
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, null);
                    listener.onEmptyAudio((info), playIndex);
                }
            }
            stopNotificationService();
            reportPlayerState(null != info ? info.getAudioId() : 0, 4);
            return;
        }
        //开启进度更新定时器
        startProgressTimer();
        if (null == mAudioFocusManager) {
            mAudioFocusManager = new AudioFocusManager(getApplicationContext());
        }
        pausedByFocus = false;
        // State 1 and a notification refresh happen whatever the focus result is; only
        // AUDIOFOCUS_GAIN goes on to build a player.
        int result = mAudioFocusManager.requestFocus(focusListener);
        playState = 1;
        refreshNotification();
        if (result == AudioManager.AUDIOFOCUS_GAIN) {
            //通知当前播放音频切换
            if (null != sAudioPlayerInfoListener) {
                sAudioPlayerInfoListener.onAudioChanged(info, playIndex);
            }
            try {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioAttributes(attributes);
                mMediaPlayer.setVolume(1, 1);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setOnSeekCompleteListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.setOnInfoListener(this);
                // Copies the looping flag from the play mode, so in mode 1 the new player repeats
                // the track itself.
                mMediaPlayer.setLooping(looping);
                // A partial wake lock keeps the CPU running while the player plays with the screen
                // off.
                mMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
                // Saves state 3 before the data source is set, so the record marks the step before
                // preparing.
                reportPlayerState(0, 3);
                String url = getPlayPath(info.getAudioPath());
                mMediaPlayer.setDataSource(url);
                Log.d(TAG, "startPlay-->: ID:" + info.getAudioId() + ",TITLE:" + info.getAudioName() + ",PATH:" + url);
                if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                    for (PlaybackListener listener : mOnPlayerEventListeners) {
                        listener.onPlayStateChanged(playState, "播放准备中");
                    }
                }
                if (null != mWifiLock && !mWifiLock.isHeld()) {
                    mWifiLock.acquire();
                }
                // An empty result from getPlayPath is turned into an IOException so the catch
                // block below handles it like any other start failure.
                if (TextUtils.isEmpty(url)) {
                    throw new IOException();
                }
                // Network streams prepare asynchronously and start in onPrepared. Local files
                // prepare on the calling thread, which blocks until the file is ready.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    mMediaPlayer.prepareAsync();
                } else {
                    mMediaPlayer.prepare();
                }
            } catch (Exception e) {
                e.printStackTrace();
                playState = 5;
                if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                    for (PlaybackListener listener : mOnPlayerEventListeners) {
                        listener.onPlayStateChanged(playState, "播放失败，" + e.getMessage());
                    }
                }
                reportPlayerState(info.getAudioId(), 0);
                updateNotificationState();
            }
            String audioPath = info.getAudioPath();
            // When RomUtils.isEmui() is true, local files fall back to normal speed; the speed
            // below is then applied to the new player.
            if (RomUtils.isEmui()) {
                if (!audioPath.startsWith("http:") && !audioPath.startsWith("https:")) {
                    speed = 1.0f;
                }
            }
            // Speed can only be set from Android M on; on older systems the player keeps normal
            // speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
            }
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onSpeedChanged(speed, false);
                }
            }
        } else {
            // Focus was refused: no player is built, state 5 is reported with a message and state
            // 0 is saved.
            playState = 5;
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, "未成功获取音频输出焦点");
                }
            }
            reportPlayerState(info.getAudioId(), 0);
            updateNotificationState();
        }
    }

    /**
     * 播放上一首
     */
    @Override
    public void playPrevious() {
        // A manual previous step. Modes 1 and 4 restart the current track, mode 2 at index 0
        // restarts index 0, and mode 0 wraps, so with 4 items at index 0 it moves to 3. Listeners
        // hear the new index before startPlay runs.
        if (null != mAudios && mAudios.size() > 0) {
            int playMode = getPlayMode();
            switch (playMode) {
                case 0:  // 列表循环
                    if (--playIndex < 0) {
                        playIndex = mAudios.size() - 1;
                    }
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 1:   // 单曲循环
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 2:  // 列表播放
                    if ((playIndex - 1) > -1) {
                        playIndex -= 1;
                    }
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 3: // 随机播放
                    playIndex = AudioUtils.getInstance()
                            .getRandomInt(0, mAudios.size() - 1);
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 4: // 单曲播放
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
            }
        }
        Log.d(TAG, "playLastAudio--newPlayIndex:" + playIndex + ",MODE:" + getPlayMode());
    }

    /**
     * 播放下一首
     */
    @Override
    public void playNext() {
        // A manual next step that differs from playNextOnComplete: in mode 2 at the last item it
        // replays that item instead of stopping, and modes 1 and 4 restart the current track
        // instead of pausing. With 4 items at index 3, mode 0 goes to 0.
        if (null != mAudios && mAudios.size() > 0) {
            int playMode = getPlayMode();
            switch (playMode) {
                case 0:  // 列表循环
                    if (playIndex >= mAudios.size() - 1) {
                        playIndex = 0;
                    } else {
                        playIndex += 1;
                    }
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 1:    // 单曲循环
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 2:  // 列表播放
                    if ((mAudios.size() - 1) > playIndex) {
                        playIndex += 1;
                    }
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 3:  // 随机播放
                    playIndex = AudioUtils.getInstance()
                            .getRandomInt(0, mAudios.size() - 1);
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
                case 4: // 单曲播放
                    notifyPlayIndexChanged(playIndex);
                    playIndex(playIndex);
                    break;
            }
        }
        Log.d(TAG, "playNextAudio--newPlayIndex:" + playIndex + ",MODE:" + getPlayMode());
    }

    /**
     * 切换播放模式
     */
    @Override
    public void switchPlayMode() {
        // Cycles 0 to 1 to 3 to 4 and back to 0, saving each new mode. Mode 2 is not in the cycle:
        // in mode 2 nothing changes, but the listeners are still told about the unchanged mode.
        switch (playMode) {
            case 0:   // 列表循环->单曲循环
                playMode = 1;
                looping = true;
                AudioUtils.getInstance()
                        .putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_single_loop");
                break;
            case 1:   // 单曲循环->随机播放
                playMode = 3;
                looping = false;
                AudioUtils.getInstance()
                        .putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_random");
                break;
            case 3:  // 随机播放->单曲播放
                playMode = 4;
                AudioUtils.getInstance()
                        .putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_single");
                looping = false;
                break;
            case 4:  // 单曲播放->列表循环
                playMode = 0;
                AudioUtils.getInstance()
                        .putString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_loop");
                looping = false;
                break;
        }
        try {
            if (null != mMediaPlayer) {
                mMediaPlayer.setLooping(looping);
            }
        } catch (RuntimeException e) {
        } finally {
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayModeChanged(playMode, true);
                }
            }
        }
    }

    /**
     * 上报播放器状态
     */
    public void reportPlayerState(long audioId, int state) {
        // Reads the current item from AudioPlayerManager, not from this service's getCurrentAudio.
        // A positive audioId replaces that item's id, and with no current item the record carries
        // only the state. Callers pass -1 from onDestroy, 0 on stop and errors, 1 on pause, 2 once
        // playback starts, 3 before the data source is set and 4 for an empty path.
        BaseAudioInfo currentAudio = AudioPlayerManager.getInstance().getCurrentAudio();
        PlayRecord record = new PlayRecord();
        if (null != currentAudio) {
            record.setAudioId(audioId > 0 ? audioId : currentAudio.getAudioId());
            record.setAudioHashKey(AudioUtils.getInstance()
                    .computeHashKey(currentAudio));
            record.setAudioName(currentAudio.getAudioName());
        }
        record.setPlayState(state);
        AudioPlayerManager.getInstance().savePlayRecord(record);
    }

    /**
     * 显示或者更新默认通知
     */
    private void updateNotification() {
        // Stops when setNotificationEnabled turned notifications off or the user blocked them for
        // the app. A network cover loads asynchronously and shows the notification in
        // onCoverLoaded. A local cover is taken from the cache, then loaded, then replaced by the
        // placeholder, and shown at once.
        if (!notificationEnabled) {
            return;
        }
        if (!NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            return;
        }
        BaseAudioInfo audioInfo = getCurrentAudio();
        if (null != audioInfo) {
            if (audioInfo.getAudioCoverUrl().startsWith("http:")
                    || audioInfo.getAudioCoverUrl().startsWith("https:")) {
                ImageLoaderUtils.getBitMapByUrl(
                        getApplicationContext(),
                        audioInfo.getAudioCoverUrl(),
                        bitmap -> onCoverLoaded(bitmap));
            } else {
                Bitmap bitmap = BitmapCacheManager.getInstance()
                        .getCachedBitmap(audioInfo.getAudioCoverUrl());
                if (null == bitmap) {
                    bitmap = BitmapCacheManager.getInstance().loadBitmap(audioInfo.getAudioCoverUrl());
                }
                if (null == bitmap) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_placeholder);
                }
                showNotification(buildNotification(getCurrentAudio(), bitmap), notificationId, foregroundEnabled);
            }
        }
    }

    /**
     * 显示通知栏并更新内容
     *
     * @param notification      通知对象
     * @param notificationId    通知id
     * @param foregroundEnabled 是否显示为前台
     */
    private void showNotification(Notification notification, int notificationId, boolean foregroundEnabled) {
        // A null notification, as buildNotification returns when no item is current, is ignored.
        // Otherwise the id and foreground flag are stored so later updates and
        // stopNotificationService use the same id, and startForeground reuses that id.
        if (null != notification) {
            this.notificationId = notificationId;
            this.foregroundEnabled = foregroundEnabled;
            getNotificationManager().notify(this.notificationId, notification);
            if (this.foregroundEnabled) {
                startForeground(this.notificationId, notification);
            }
        }
    }

    /**
     * Synchronized lazy lookup, so the system service is fetched once and cached.
     */
    private synchronized NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Falls back to the placeholder when the download gives nothing, and stores the built
     * notification so that updateNotificationState can patch it later.
     */
    private void onCoverLoaded(Bitmap bitmap) {
        if (null == bitmap) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_placeholder);
        }
        this.notification = buildNotification(getCurrentAudio(), bitmap);
        showNotification(this.notification, notificationId, foregroundEnabled);
    }

    /**
     * 创建通知栏
     */
    private Notification buildNotification(BaseAudioInfo musicInfo, Bitmap bitmap) {
        // Returns null when there is no item, so showNotification does nothing. Creating a channel
        // with an existing id again keeps the user's settings for that channel.
        if (null == musicInfo) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotificationHelper.CHANNEL_ID[2],
                    "音频",
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            getNotificationManager().createNotificationChannel(channel);
        }
        Intent rootViewIntent = new Intent("PM_INTENT_ACTION_CLICK_ROOT_VIEW");
        rootViewIntent.putExtra("MUSIC_KEY_MEDIA_ID", musicInfo.getAudioId());
        // From Android S a PendingIntent must state its mutability, so it is immutable there; on
        // older systems FLAG_UPDATE_CURRENT replaces the extras of a matching intent.
        int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent rootViewPendingIntent = PendingIntent.getBroadcast(
                this,
                1,
                rootViewIntent,
                flag);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getInstance(),
                NotificationHelper.CHANNEL_ID[2]);
        builder
                .setContentIntent(rootViewPendingIntent)
                .setTicker("产品经理")
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(bitmap)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setOnlyAlertOnce(true) // 是否只响一次
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        // The custom mode builds a small and a big layout; otherwise a media-style notification is
        // used together with the media session.
        if (customNotification) {
            this.customContentView = buildCustomRemoteViews(musicInfo, bitmap, R.layout.audio_notify_default_controller);
            this.customBigContentView = buildCustomRemoteViews(musicInfo, bitmap, R.layout.audio_notify_big_controller);
            builder
                    .setCustomContentView(customContentView)
                    .setCustomBigContentView(customBigContentView);
        } else {
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle
                    = new androidx.media.app.NotificationCompat.MediaStyle();
            // The first build creates the session; later builds only refresh its metadata. If
            // creation failed and left it null, a bare session without callback is created so the
            // style still gets a token.
            if (null == mediaSession) {
                initMediaSession();
            } else {
                updateMediaMetadata();
            }
            if (null == mediaSession) {
                mediaSession = new MediaSessionCompat(
                        BaseApp.getInstance(),
                        "PMMediaSession",
                        new ComponentName(BaseApp.getInstance(), Intent.ACTION_MEDIA_BUTTON),
                        rootViewPendingIntent);
            }
            // The compact view shows actions 0, 1 and 2, which are rewind, play/pause and forward
            // in the order they are added. updateNotificationState replaces index 1, so this order
            // must stay.
            mediaStyle
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession(mediaSession.getSessionToken())
                    .setShowCancelButton(true);
            builder.addAction(R.drawable.ic_notify_fast_rewind, "快退", createActionIntent("PM_INTENT_ACTION_CLICK_BACKWARD"))
                    .addAction(getPlayIcon(getPlayState()), "播放/暂停", createActionIntent("PM_INTENT_ACTION_CLICK_PAUSE"))
                    .addAction(R.drawable.ic_notify_fast_forward, "快进", createActionIntent("PM_INTENT_ACTION_CLICK_FORWARD"))
                    .setContentTitle(musicInfo.getAudioName())
                    .setContentText(musicInfo.getNickName())
                    .setStyle(mediaStyle);
        }
        return builder.build();
    }

    /**
     * Used for both layouts, so each layout must contain these view ids; the four buttons send
     * broadcasts that the service's own receiver handles.
     */
    private RemoteViews buildCustomRemoteViews(BaseAudioInfo musicInfo, Bitmap bitmap, int layoutId) {
        RemoteViews view = new RemoteViews(getPackageName(), layoutId);
        view.setImageViewBitmap(R.id.iv_def_cover, bitmap);
        view.setImageViewResource(R.id.iv_play_pause, getPlayIcon(getPlayState()));
        view.setTextViewText(R.id.tv_def_title, musicInfo.getAudioName());
        view.setTextViewText(R.id.tv_def_nickname, musicInfo.getNickName());
        view.setOnClickPendingIntent(R.id.iv_backward, createActionIntent("PM_INTENT_ACTION_CLICK_BACKWARD"));
        view.setOnClickPendingIntent(R.id.iv_forward, createActionIntent("PM_INTENT_ACTION_CLICK_FORWARD"));
        view.setOnClickPendingIntent(R.id.iv_play_pause, createActionIntent("PM_INTENT_ACTION_CLICK_PAUSE"));
        view.setOnClickPendingIntent(R.id.tv_close, createActionIntent("PM_INTENT_ACTION_CLICK_CLOSE"));
        return view;
    }

    /**
     * 创建广播通知
     */
    private PendingIntent createActionIntent(String action) {
        // Every action uses request code 1. The intents still stay apart because their actions
        // differ, and PendingIntent matching compares the action.
        int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(this,
                1,
                new Intent(action),
                flag);
    }

    @Override
    public synchronized void ensureNotification() {
        updateNotification();
    }

    /**
     * 焦点丢失，停止播放
     */
    private void pausePlayback() {
        // Sets pausedByFocus only when the player was really playing, so onFocusGet resumes only
        // that case. Unlike pause(), it does not give up focus, so a later focus gain can still
        // arrive.
        try {
            if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                pausedByFocus = true;
                mMediaPlayer.pause();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            playState = 4;
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayStateChanged(playState, null);
                }
            }
            reportPlayerState(0, 1);
            updateNotificationState();
        }
    }

    /**
     * Preparing, buffering and playing show the pause icon; idle, paused, error and unknown states
     * show the play icon.
     */
    private int getPlayIcon(int playState) {    //播放/暂停
        switch (playState) {
            case 0:
            case 4:
            case 5:
                return R.drawable.ic_notify_play_arrow;
            case 1:
            case 2:
            case 3:
                return R.drawable.ic_notify_pause_arrow;
            default:
                return R.drawable.ic_notify_play_arrow;
        }
    }

    /**
     * An index past the end is not reported.
     */
    private void notifyPlayIndexChanged(int newPlayIndex) {
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            if (null != mAudios && mAudios.size() > newPlayIndex) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onPlayIndexChanged((BaseAudioInfo) mAudios.get(newPlayIndex), newPlayIndex);
                }
            }
        }
    }

    /**
     * Runs on the executor thread every 300 ms. While the player is really playing it sends
     * duration, position plus 500 ms and the buffer value; otherwise (-1, -1, buffer).
     * RuntimeExceptions are caught because an exception escaping a fixed-rate task stops all later
     * runs.
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                    for (PlaybackListener listener : mOnPlayerEventListeners) {
                        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                            listener.onProgressChanged(mMediaPlayer.getDuration(),
                                    mMediaPlayer.getCurrentPosition() + 500,
                                    bufferPercent);
                        } else {
                            listener.onProgressChanged(-1, -1, bufferPercent);
                        }
                    }
                }
                updatePlaybackState();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the system events and the notification button actions; every branch calls the same
     * service methods that the public API uses.
     */
    private class HeadsetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive:action:" + action);
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) { // 耳机状态变化
                pause();
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {   //屏幕点亮
                // Opens the configured activity only while preparing or playing, and only when a
                // class name has been set.
                if (!TextUtils.isEmpty(screenOnActivityName)) {
                    int playState = getPlayState();
                    if (playState == 1 || playState == 3) {
                        Intent screenOnIntent = new Intent();
                        screenOnIntent.setClassName(getPackageName(), screenOnActivityName);
                        screenOnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        screenOnIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        getApplicationContext().startActivity(screenOnIntent);
                    }
                }
            } else if ("PM_INTENT_ACTION_CLICK_ROOT_VIEW".equals(action)) {
                long mediaId = intent.getIntExtra("MUSIC_KEY_MEDIA_ID", 0);
                // Needs a positive id and a configured root activity; otherwise a click on the
                // notification does nothing.
                if (mediaId > 0 && !TextUtils.isEmpty(rootActivityName)) {
                    boolean isAppRunning = AudioUtils.getInstance()
                            .isAppRunning(getApplicationContext(), getApplicationContext().getPackageName());
                    // When the app is running, CLEAR_TOP with SINGLE_TOP brings an existing
                    // instance of the activity forward instead of stacking a new one; otherwise
                    // the package's launch intent starts the app with the id attached.
                    if (isAppRunning) {
                        Intent openRootIntent = new Intent();
                        openRootIntent.setClassName(getPackageName(), rootActivityName);
                        openRootIntent.putExtra("KEY_MUSIC_ID", mediaId);
                        openRootIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        openRootIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        openRootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(openRootIntent);
                    } else {
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        launchIntent.putExtra("KEY_MUSIC_ID", mediaId);
                        context.startActivity(launchIntent);
                    }
                }
            } else if ("PM_INTENT_ACTION_CLICK_LAST".equals(action)) {
                playPrevious();
            } else if ("PM_INTENT_ACTION_CLICK_NEXT".equals(action)) {
                playNext();
            } else if ("PM_INTENT_ACTION_CLICK_BACKWARD".equals(action)) {
                // Backward and forward move by 15 seconds through seekBy, which also resumes a
                // paused player.
                seekBy(-15000L);
            } else if ("PM_INTENT_ACTION_CLICK_FORWARD".equals(action)) {
                seekBy(15000L);
            } else if ("PM_INTENT_ACTION_CLICK_PAUSE".equals(action)) {
                togglePlayPause();
            } else if ("PM_INTENT_ACTION_CLICK_CLOSE".equals(action)) {
                // Removes only the notification and foreground status; playback itself goes on.
                stopNotificationService();
            }
        }
    }

    private void cancelNotificationById(int id) {
        getNotificationManager().cancel(id);
    }

    @SuppressLint("ShowToast")
    @Override
    public void switchSpeed() {
        if (speed == 0.7f) {
            speed = 1.0f;
        } else if (speed == 1.0f) {
            speed = 1.2f;
        } else if (speed == 1.2f) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            BaseAudioInfo audioInfo = getCurrentAudio();
            if (RomUtils.isEmui() && !audioInfo.getAudioPath().startsWith("http:") && !audioInfo.getAudioPath().startsWith("https:")) {
                speed = 1.8f;
            } else {
                speed = 2.0f;
            }
        } else if (speed == 1.8f) {
            speed = 0.7f;
        } else if (speed == 2.0f) {
            speed = 0.7f;
        } else {
            speed = 1.0f;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (null == mMediaPlayer) {
                // No player yet: the new speed is applied when startPlay creates one.
            } else if (mMediaPlayer.isPlaying()) {
                // While playing, the new speed is set and the player is paused and started again.
                try {
                    mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                    mMediaPlayer.pause();
                    mMediaPlayer.start();
                } catch (IllegalStateException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                // When paused, setting the speed is followed by play(), so the new speed also
                // resumes playback and updates state and listeners.
                try {
                    mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                    play();
                } catch (IllegalStateException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onSpeedChanged(speed, true);
                }
            }
        } else {
            ToastUtils.showShort("倍速播放暂只支持Android6.0及以上系统使用");
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void stopNotificationService() {
        // Cancels by the stored notificationId, then leaves the foreground and removes the
        // notification; Android N and later take the STOP_FOREGROUND_REMOVE constant.
        cancelNotificationById(notificationId);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ShowToast")
    @Override
    public float setSpeed2(float speed) {
        // Without a player the requested value is ignored and the speed goes back to 1.0.
        if (null == mMediaPlayer) {
            this.speed = 1.0f;
            return 1.0f;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                mMediaPlayer.pause();
                mMediaPlayer.start();
            } else {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                // The pause after setting the speed keeps a player that was not playing from being
                // started by the new non-zero speed.
                mMediaPlayer.pause();
            }
            this.speed = speed;
            if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
                for (PlaybackListener listener : mOnPlayerEventListeners) {
                    listener.onSpeedChanged(speed, true);
                }
            }
            // The requested speed is returned on Android M and later; below M the old speed is
            // returned unchanged after a toast.
            return speed;
        } else {
            ToastUtils.showShort("倍速播放暂只支持Android6.0及以上系统使用");
        }
        return this.speed;
    }

    /**
     * 时长快进或者快退
     */
    private void seekBy(long milliseconds) {
        // Does nothing without a player and resumes a paused one first. The target is clamped to
        // the range 0 to duration: at 10000 ms a -15000 step gives -5000 and then 0; with a 60000
        // ms track at 50000 a +15000 step gives 65000 and then 60000. No seek happens when the
        // duration is unknown or the position is already at the end.
        if (null == mMediaPlayer) {
            return;
        }
        if (!mMediaPlayer.isPlaying()) {
            play();
        }
        if (mMediaPlayer.getDuration() > 0
                && (mMediaPlayer.getCurrentPosition() < mMediaPlayer.getDuration())) {
            long newPosition = (mMediaPlayer.getCurrentPosition() + milliseconds);
            if (newPosition < 0) {
                newPosition = 0;
            } else if (newPosition > mMediaPlayer.getDuration()) {
                newPosition = mMediaPlayer.getDuration();
            }
            seekTo(newPosition);
        }
    }

    /**
     * The session handles media buttons and transport controls through mediaCallback and is made
     * active right away. Metadata and playback state are set before activation. An exception is
     * only logged and can leave a session that is set up only in part.
     */
    public void initMediaSession() {
        try {
            mediaSession = new MediaSessionCompat(
                    BaseApp.getInstance(),
                    "PMMediaSession",
                    new ComponentName(BaseApp.getInstance(), Intent.ACTION_MEDIA_BUTTON),
                    createActionIntent("PM_MEDIA_BUTTON"));
            updateMediaMetadata();
            mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            updatePlaybackState();
            mediaSession.setCallback(mediaCallback);
            mediaSession.setActive(true);
            LogUtils.logD("通知栏 initSession:-----" + mediaSession);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logD("通知栏 initSession:----Exception>>" + e.getLocalizedMessage());
        }
    }

    /**
     * When a stored notification and manager exist, it patches in place: the custom views are
     * updated, or action 1 gets the play/pause icon for the current state. It then posts again
     * under notificationId. Otherwise it rebuilds through updateNotification; for example, in
     * state 4 the button shows the play icon.
     */
    public void updateNotificationState() {
        if (this.notification != null && null != notificationManager) {
            if (customNotification) {
                updateRemoteViews(customContentView);
                updateRemoteViews(customBigContentView);
            } else {
                notification.actions[1] = new Notification.Action(getPlayIcon(getPlayState()), "播放/暂停", createActionIntent("PM_INTENT_ACTION_CLICK_PAUSE"));
                updatePlaybackState();
            }
            getNotificationManager().notify(notificationId, this.notification);
        } else {
            updateNotification();
        }
    }

    @Override
    public void refreshNotification() {
        updateNotification();
    }

    /**
     * Routes session transport controls to the service: play and pause go to the same methods as
     * the app, fast forward and rewind move 15 seconds, and a seek also pushes the new playback
     * state.
     */
    private final MediaSessionCompat.Callback mediaCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onFastForward() {
            super.onFastForward();
            seekBy(15000);
        }

        @Override
        public void onPause() {
            super.onPause();
            pause();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            play();
        }

        @Override
        public void onRewind() {
            super.onRewind();
            seekBy(-15000);
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            seekTo(pos);
            updatePlaybackState();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            seekBy(15000);
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            seekBy(-15000);
        }
    };

    /**
     * The duration comes from the item's stored value, not from the player. With no current item
     * nothing is sent; exceptions, including a null session, are only printed.
     */
    public void updateMediaMetadata() {
        try {
            if (null != getCurrentAudio()) {
                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getCurrentAudio().getAudioName());
                builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getCurrentAudio().getNickName());
                builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, getCurrentAudio().getAudioDescribe());
                builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getCurrentAudio().getAudioDuration());
                mediaSession.setMetadata(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call also sets the allowed actions, which later builds keep. Each call sets
     * playing or paused with the player position and a fixed rate of 1.0. The check compares the
     * library's playing constant directly with the service's own state code.
     */
    public void updatePlaybackState() {
        if (null == playbackStateBuilder) {
            playbackStateBuilder = new PlaybackStateCompat.Builder();
            playbackStateBuilder
                    .setState((PlaybackStateCompat.STATE_PLAYING == getPlayState())
                                    ? PlaybackStateCompat.STATE_PLAYING
                                    : PlaybackStateCompat.STATE_PAUSED,
                            null != mMediaPlayer ? mMediaPlayer.getCurrentPosition() : 0,
                            1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_PLAY_PAUSE
                            | PlaybackStateCompat.ACTION_SEEK_TO
                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                            | PlaybackStateCompat.ACTION_FAST_FORWARD
                            | PlaybackStateCompat.ACTION_REWIND)
                    .build();
        } else {
            playbackStateBuilder
                    .setState((PlaybackStateCompat.STATE_PLAYING == getPlayState())
                                    ? PlaybackStateCompat.STATE_PLAYING
                                    : PlaybackStateCompat.STATE_PAUSED,
                            null != mMediaPlayer ? mMediaPlayer.getCurrentPosition() : 0,
                            1.0f)
                    .build();
        }
        // Without a session the built state is kept in the builder but not sent anywhere.
        if (null != mediaSession) {
            mediaSession.setPlaybackState(playbackStateBuilder.build());
        }
    }

    /**
     * Only stores the flag; it takes effect at the next updateNotification.
     */
    @Override
    public AudioPlayerManager setNotificationEnabled(boolean enabled) {
        this.notificationEnabled = enabled;
        return null;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setPlayProgress(int progress) {
        this.playProgress = progress;
    }

    /**
     * Replaces any earlier listener; only one can be set.
     */
    @Override
    public AudioPlayerManager setPlayListener(AudioPlayerInfoListener listener) {
        sAudioPlayerInfoListener = listener;
        return null;
    }

    @Override
    public void clearPlayListener() {
        sAudioPlayerInfoListener = null;
    }

    /**
     * Dropped before onCreate. The list allows duplicates, so a listener added twice gets every
     * event twice.
     */
    @Override
    public void addEventListener(PlaybackListener onPlayerEventListener) {
        if (null != mOnPlayerEventListeners) {
            mOnPlayerEventListeners.add(onPlayerEventListener);
        }
    }

    /**
     * Removes one occurrence of the listener.
     */
    @Override
    public void removeEventListener(PlaybackListener onPlayerEventListener) {
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            mOnPlayerEventListeners.remove(onPlayerEventListener);
        }
    }

    @Override
    public void clearEventListeners() {
        if (!ListUtils.isEmpty(mOnPlayerEventListeners)) {
            mOnPlayerEventListeners.clear();
        }
    }

    /**
     * Only stores the flag; later showNotification calls without their own flag use it.
     */
    @Override
    public AudioPlayerManager setForegroundNotification(boolean enabled) {
        this.foregroundEnabled = enabled;
        return null;
    }

    /**
     * Always shows in the foreground and keeps the current id.
     */
    @Override
    public void showNotificationWithFlag(Notification notification) {
        showNotification(notification, this.notificationId, true);
    }

    @Override
    public void cancelNotification() {
        cancelNotificationById(notificationId);
    }

    @Override
    public AudioPlayerManager setScreenOnActivityName(String activityName) {
        this.screenOnActivityName = activityName;
        return null;
    }

    @Override
    public AudioPlayerManager setRootActivityName(String activityName) {
        this.rootActivityName = activityName;
        return null;
    }

    /**
     * The new id replaces the stored one, so stopNotificationService and cancelNotification later
     * cancel this id, not the previous one.
     */
    @Override
    public void showNotificationWithId(Notification notification, int notificationId) {
        showNotification(notification, notificationId, foregroundEnabled);
    }

    @Override
    public void showDefaultNotification(Notification notification) {
        showNotification(notification, notificationId, foregroundEnabled);
    }

    @Override
    public void showForegroundNotification(Notification notification, int notificationId) {
        showNotification(notification, notificationId, true);
    }

    /**
     * A missing preference reads as the single-track value and gives mode 4. An unknown stored
     * string keeps AudioPlayerManager's default mode, and looping keeps its current value.
     */
    private void loadPlayMode() {
        String playModeValue = AudioUtils.getInstance().getString("SP_KEY_PLAYER_MODEL", "sp_value_music_model_single");
        int mPlayMode = AudioPlayerManager.getInstance().getDefaultPlayMode();
        if (playModeValue.equals("sp_value_music_model_single")) {   // 单曲播放
            looping = false;
            mPlayMode = 4;
        } else if (playModeValue.equals("sp_value_music_model_single_loop")) {   // 单曲循环
            looping = true;
            mPlayMode = 1;
        } else if (playModeValue.equals("sp_value_music_model_loop")) {  // 列表循环
            looping = false;
            mPlayMode = 0;
        } else if (playModeValue.equals("sp_value_music_model_order")) {    // 列表播放
            mPlayMode = 2;
            looping = false;
        } else if (playModeValue.equals("sp_value_music_model_random")) {  // 随机播放
            mPlayMode = 3;
            looping = false;
        }
        this.playMode = mPlayMode;
    }
}
