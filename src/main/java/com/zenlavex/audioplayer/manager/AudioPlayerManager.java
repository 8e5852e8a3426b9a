/*
 * Process-wide singleton that starts and binds AudioPlayerService, configures the bound
 * AudioPlayerControl and forwards playback commands to it. Playlist and index commands issued
 * before binding are queued in pendingActions and run once onServiceConnected obtains the player;
 * other commands are ignored while no player is bound. Service events arrive on eventBridge and
 * infoBridge, which expand each one into alias callbacks and hand them to dispatch for delivery on
 * the main thread. Settings are copied into the player by applySettings on connection, or again by
 * restoreSettings.
 */
package com.zenlavex.audioplayer.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.bean.PlayRecord;
import com.zenlavex.audioplayer.control.AudioPlayerControl;
import com.zenlavex.audioplayer.listener.AudioPlayerInfoListener;
import com.zenlavex.audioplayer.listener.PlaybackListener;
import com.zenlavex.audioplayer.model.PlayConfig;
import com.zenlavex.audioplayer.service.AudioPlayerService;
import com.zenlavex.audioplayer.service.PlayerBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音频播放管理：启动并绑定 AudioPlayerService，转发播放控制，
 * 把服务的播放事件分发给所有 PlaybackListener（回调在主线程）。
 * 播放状态：0 空闲，1 准备中，2 缓冲中，3 播放中，4 暂停，5 错误
 */
public class AudioPlayerManager {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AudioPlayerManager mInstance;

    private Context context;
    private PlayConfig config;
    /**
     * Copied into the player by applySettings, so a change after binding takes effect only after
     * restoreSettings or a reconnection.
     */
    private boolean backgroundPlay = true;
    private boolean notificationEnabled = true;
    private String rootActivityName;
    private String screenOnActivityName;
    private AudioPlayerInfoListener infoListener;
    private Runnable disconnectCallback;

    /**
     * Non-null only between onServiceConnected and a disconnection or release; commands test this
     * field, not bound.
     */
    private AudioPlayerControl player;
    /**
     * Result of bindService; prepare uses it to avoid binding twice, and release uses it to decide
     * whether to unbind.
     */
    private boolean bound;
    /**
     * Filled by whenConnected and drained once on connection; ServiceConnection callbacks run on
     * the main thread.
     */
    private final List<Runnable> pendingActions = new ArrayList<>();
    /**
     * Copy-on-write, so dispatch can iterate while listeners add or remove themselves inside a
     * callback.
     */
    private final List<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    private final PlayerObservable observable = new PlayerObservable();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AudioPlayerManager() {
    }

    public static AudioPlayerManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayerManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayerManager();
                }
            }
        }
        return mInstance;
    }

    // ---------------- 初始化 ----------------

    public AudioPlayerManager withContext(Context context) {
        // Keeps the application context, so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        return this;
    }

    public AudioPlayerManager withConfig(PlayConfig config) {
        this.config = config;
        return this;
    }

    /**
     * 后台播放：服务以前台通知运行
     */
    public AudioPlayerManager enableBackgroundPlay(boolean enabled) {
        this.backgroundPlay = enabled;
        return this;
    }

    public AudioPlayerManager enableNotification(boolean enabled) {
        this.notificationEnabled = enabled;
        return this;
    }

    /**
     * 点击通知栏打开的界面
     */
    public AudioPlayerManager setActivityClass(String activityName) {
        this.rootActivityName = activityName;
        return this;
    }

    /**
     * 播放中亮屏时打开的界面，null 表示不打开
     */
    public AudioPlayerManager setNotificationIntent(String activityName) {
        this.screenOnActivityName = activityName;
        return this;
    }

    public AudioPlayerManager setListener(AudioPlayerInfoListener listener) {
        this.infoListener = listener;
        return this;
    }

    /**
     * 启动并绑定播放服务，onDisconnected 在服务断开时回调
     */
    public void start(Context context, Runnable onDisconnected) {
        withContext(context);
        this.disconnectCallback = onDisconnected;
        Intent intent = new Intent(this.context, AudioPlayerService.class);
        // Starting the service before binding keeps it alive after an unbind, until
        // release(Context) stops it.
        this.context.startService(intent);
        // bound records only whether the bind was accepted; player stays null until
        // onServiceConnected.
        bound = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 确保播放服务已启动并绑定
     */
    public void prepare() {
        // Does nothing without a context, so withContext or start must have run once. A service
        // that is bound but not yet connected is not bound again.
        if (player == null && !bound && context != null) {
            start(context, disconnectCallback);
        }
    }

    /**
     * 设置系统音频模式（AudioManager.MODE_*，0 为普通模式）
     */
    public void setMode(int mode) {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setMode(mode);
            }
        }
    }

    public int getDefaultPlayMode() {
        // Returns 4 when withConfig was never called.
        return config != null ? config.getPlayMode() : 4;
    }

    /**
     * 把初始化设置重新交给服务，并通知当前播放模式
     */
    public void restoreSettings() {
        if (player != null) {
            applySettings(player);
            player.notifyPlayMode();
        }
    }

    /**
     * 解除绑定，断开与服务的连接
     */
    public void release() {
        if (bound && context != null) {
            // bound is cleared before unbinding, so a repeated release does not unbind twice.
            bound = false;
            context.unbindService(connection);
        }
        // onServiceDisconnected is not called for an intentional unbind, so disconnectCallback
        // does not run on this path.
        player = null;
    }

    /**
     * 解除绑定并停止播放服务
     */
    public void release(Context context) {
        release();
        context.stopService(new Intent(context, AudioPlayerService.class));
    }

    // ---------------- 播放列表与控制 ----------------

    /**
     * 替换播放列表，不开始播放
     */
    public void setPlayList(List<?> list, int startIndex) {
        // The lambda reads the player field when it runs, so a queued call uses the player
        // obtained on connection.
        whenConnected(() -> player.setPlayListWithoutPlay(list, startIndex));
    }

    public void setPlaylist(List<?> list, int startIndex) {
        setPlayList(list, startIndex);
    }

    /**
     * 播放列表中指定位置的音频
     */
    public void playIndex(int index) {
        whenConnected(() -> player.playIndex(index));
    }

    public void setPlayIndex(int index) {
        playIndex(index);
    }

    public void play() {
        // While no player is bound the call is dropped, not queued.
        if (player != null) {
            player.play();
        }
    }

    public void togglePlayPause() {
        if (player != null) {
            player.togglePlayPause();
        }
    }

    public void playOrPause() {
        togglePlayPause();
    }

    /**
     * 停止播放并释放播放器
     */
    public void onStop() {
        if (player != null) {
            player.onStop();
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
            // onSeek is sent from here, not from the service, and only when a player exists.
            dispatch(l -> l.onSeek(position));
        }
    }

    /**
     * 切换到下一档倍速
     */
    public void changeSpeed() {
        if (player != null) {
            player.switchSpeed();
        }
    }

    /**
     * 把当前状态、条目和进度重新推送给监听者
     */
    public void refreshState() {
        if (player != null) {
            player.notifyProgressToListeners();
        }
    }

    // ---------------- 查询 ----------------

    public BaseAudioInfo getCurrentAudio() {
        return player != null ? player.getCurrentAudio() : null;
    }

    public BaseAudioInfo getCurrentAudioInfo() {
        return getCurrentAudio();
    }

    public int getPlayState() {
        // Reports 0 (idle) while no player is bound.
        return player != null ? player.getPlayState() : 0;
    }

    public int getPlaybackState() {
        return getPlayState();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public float getSpeed() {
        return player != null ? player.getSpeed() : 1.0f;
    }

    // ---------------- 监听 ----------------

    public void addPlaybackListener(PlaybackListener listener) {
        // Adding the same listener twice is a no-op, so it is never notified twice for one event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addPlayerListener(PlaybackListener listener) {
        addPlaybackListener(listener);
    }

    public void removePlaybackListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    public void removePlayerListener(PlaybackListener listener) {
        removePlaybackListener(listener);
    }

    public void clearPlaybackListeners() {
        listeners.clear();
    }

    /**
     * 观察播放记录（PlayRecord）
     */
    public void addObserver(Observer observer) {
        // Observers receive each PlayRecord as the arg of update.
        observable.addObserver(observer);
    }

    /**
     * 服务上报的播放记录，通知给观察者
     */
    public void savePlayRecord(PlayRecord record) {
        observable.notifyRecord(record);
    }

    // ---------------- 内部 ----------------

    private void applySettings(AudioPlayerControl control) {
        control.setNotificationEnabled(notificationEnabled);
        control.setForegroundNotification(backgroundPlay);
        control.setRootActivityName(rootActivityName);
        control.setScreenOnActivityName(screenOnActivityName);
        // The player receives infoBridge, not infoListener, so a listener set later through
        // setListener still gets item changes.
        control.setPlayListener(infoBridge);
    }

    /**
     * 已连接时立即执行，否则连接后执行
     */
    private void whenConnected(Runnable action) {
        // For example, setPlayList followed by playIndex before binding queues both and calls
        // prepare twice. The second prepare sees bound as true and does nothing, and both actions
        // run in order on connection.
        if (player != null) {
            action.run();
        } else {
            pendingActions.add(action);
            prepare();
        }
    }

    private interface Event {
        void send(PlaybackListener listener);
    }

    private void dispatch(Event event) {
        // Off the main thread the whole event is reposted, so each listener registered when the
        // post runs receives it on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (PlaybackListener listener : listeners) {
                event.send(listener);
            }
        } else {
            mainHandler.post(() -> dispatch(event));
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of another type leaves player null, so queued actions stay pending.
            if (!(service instanceof PlayerBinder)) {
                return;
            }
            player = ((PlayerBinder) service).getPlayer();
            if (player == null) {
                return;
            }
            applySettings(player);
            // Removing before adding avoids a second registration when the same player is bound
            // again.
            player.removeEventListener(eventBridge);
            player.addEventListener(eventBridge);
            // The queue is copied and cleared before the actions run, so each queued action runs
            // once.
            List<Runnable> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Runnable action : actions) {
                action.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true, so prepare does not bind again, and queued commands wait for
            // onServiceConnected to fire once more.
            player = null;
            if (disconnectCallback != null) {
                disconnectCallback.run();
            }
        }
    };

    /**
     * Sends each item change to the single info listener directly, on the calling thread. It also
     * sends it to every PlaybackListener on the main thread, as onAudioChanged followed by
     * onAudioStart.
     */
    private final AudioPlayerInfoListener infoBridge = (audioInfo, index) -> {
        if (infoListener != null) {
            infoListener.onAudioChanged(audioInfo, index);
        }
        dispatch(l -> {
            l.onAudioChanged(audioInfo, index);
            l.onAudioStart(audioInfo, index);
        });
    };

    /**
     * Callbacks not overridden here, including onInfo and onBufferChanged, run the interface
     * defaults on this bridge and reach no registered listener.
     */
    private final PlaybackListener eventBridge = new PlaybackListener() {
        @Override
        public void onPlayStateChanged(int playState, String message) {
            // For example, state 4 gives onStateChanged(4, true), onPlayerStatusChanged(4, false)
            // and no onAudioPlaying. State 5 additionally gives onError(5, message).
            dispatch(l -> {
                l.onPlayStateChanged(playState, message);
                l.onPlayerStateChanged(playState, message);
                l.onPlaybackStateChanged(playState, message);
                l.onStateChanged(playState, playState == 4);
                l.onPlayerStatusChanged(playState, playState == 3);
                // Read inside the dispatched block, so it reflects the current item at the time
                // the main thread runs the block, not when the event arrived.
                BaseAudioInfo current = getCurrentAudio();
                if (playState == 3 && current != null) {
                    l.onAudioPlaying(current, playState);
                }
                if (playState == 5) {
                    l.onError(playState, message);
                }
            });
        }

        @Override
        public void onPlayIndexChanged(BaseAudioInfo audioInfo, int index) {
            dispatch(l -> {
                l.onPlayIndexChanged(audioInfo, index);
                l.onTrackChanged(audioInfo, index);
            });
        }

        @Override
        public void onEmptyAudio(BaseAudioInfo audioInfo, int index) {
            dispatch(l -> l.onEmptyAudio(audioInfo, index));
        }

        @Override
        public void onDurationChanged(long duration) {
            dispatch(l -> l.onDurationChanged(duration));
        }

        @Override
        public void onProgressChanged(long duration, long position, int bufferPercent) {
            // One progress event becomes three calls per listener: onProgressChanged, onProgress
            // with the same values, and onPlaybackTick with only the position.
            dispatch(l -> {
                l.onProgressChanged(duration, position, bufferPercent);
                l.onProgress(duration, position, bufferPercent);
                l.onPlaybackTick(position);
            });
        }

        @Override
        public void onSpeedChanged(float speed, boolean playWhenReady) {
            dispatch(l -> l.onSpeedChanged(speed, playWhenReady));
        }

        @Override
        public void onPlayModeChanged(int playMode, boolean manual) {
            dispatch(l -> l.onPlayModeChanged(playMode, manual));
        }
    };
}
