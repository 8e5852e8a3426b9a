/*
 * Plays one audio at a time through a single static MediaPlayer that every method shares and
 * replaces. Local files are prepared on a single-thread executor, while network URLs are prepared
 * on the calling thread. Once playback starts, a static handler polls the player every 400 ms
 * while isPlaying holds and reports progress to the static listener. isPlaying stops playAudio
 * from starting a second local playback, and playEndOrFail tears the player down and clears it.
 * Because all state is static, the instance from getInstance is just a way to call the methods.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zenlavex.basic.widget.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：音频播放工具
 *
 */
public class PlayAudioUtils {
    /**
     * Replaced by each play call and read by the player callbacks and the progress handler.
     */
    public static AudioControlListener mAudioControlListener;
    private static PlayAudioUtils mPlayAudioUtil;
    private static ExecutorService mExecutorService;
    static MediaPlayer mediaPlayer;
    /**
     * Set by playAudio before preparation starts and cleared by completion, error or
     * playEndOrFail.
     */
    static boolean isPlaying;

    /**
     * Lazy double-checked creation of the single wrapper instance.
     */
    public static PlayAudioUtils getInstance() {
        if (mPlayAudioUtil == null) {
            synchronized (PlayAudioUtils.class) {
                if (mPlayAudioUtil == null) {
                    mPlayAudioUtil = new PlayAudioUtils();
                }
            }
        }
        return mPlayAudioUtil;
    }

    /**
     * Releases any earlier player before creating a new one, so only one MediaPlayer is live at a
     * time.
     */
    private void startPlay(File audioFile, int currentPosition) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                // currentPosition is a percentage: e.g. 25 on a 200000 ms file seeks to 50000 ms.
                if (currentPosition > 0 && currentPosition < mediaPlayer.getDuration()) {
                    mediaPlayer.seekTo(currentPosition * mediaPlayer.getDuration() / 100);
                }
                mediaPlayer.setVolume(1.0f, 1.0f);
                isPlaying = true;
                if (mAudioControlListener != null) {
                    mAudioControlListener.onAudioControllerReady(mediaPlayer);
                }
                // Starts the progress polling loop.
                handler.sendEmptyMessage(1);
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    if (mAudioControlListener != null) {
                        mAudioControlListener.onEndPlay();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int i, int i1) {
                    isPlaying = false;
                    if (mAudioControlListener != null) {
                        mAudioControlListener.onEndPlay();
                    }
                    // The error path releases the player; returning true marks the error as
                    // handled, so MediaPlayer does not then call the completion listener.
                    playEndOrFail(false);
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            isPlaying = false;
            if (mAudioControlListener != null) {
                mAudioControlListener.onEndPlay();
            }
            playEndOrFail(false);
        }
    }

    /**
     * Message 1 reports progress and posts itself again every 400 ms until isPlaying is false;
     * e.g. position 30000 ms of 120000 ms gives progress 25.
     */
    static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isPlaying) {
                        if (mAudioControlListener != null && mediaPlayer != null) {
                            mAudioControlListener.updatePlayingProgress(
                                    mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration(),
                                    mediaPlayer.getCurrentPosition(),
                                    mediaPlayer.getDuration());
                        }
                        handler.sendEmptyMessageDelayed(1, 400);
                    }
                    break;
            }

            return false;
        }
    });

    /**
     * 获取音频文件总时长
     *
     * @param audioFilePath
     * @return 总时长(单位秒，获取失败或无效为-1)
     */
    public int getAudioDuration(String audioFilePath) {
        // Reuses the shared player, so reset() discards any playback that is in progress.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            //设置数据源
            mediaPlayer.setDataSource(audioFilePath);
            //准备就绪
            mediaPlayer.prepare();
            //获取音频总时长
            return mediaPlayer.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 播放本地文件
     *
     * @param audioPath
     * @param currentPosition
     * @param audioControlListener
     */
    public void playAudio(String audioPath, int currentPosition, AudioControlListener audioControlListener) {
        // With a null path, or while something is already playing, only the listener is replaced.
        mAudioControlListener = audioControlListener;
        // One single-thread executor is created on first use and reused afterwards.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        if (null != audioPath && !isPlaying) {
            // Set before submitting, so repeated calls are ignored while the executor is still
            // preparing.
            isPlaying = true;
            mExecutorService.submit(() -> {
                File audioFile = new File(audioPath);
                startPlay(audioFile, currentPosition);
            });
        }
    }

    /**
     * Clears the completion and error listeners first so they cannot fire during teardown; stop()
     * can throw IllegalStateException in some player states, and catching it lets reset and
     * release still run.
     */
    public void playEndOrFail(boolean isToast) {
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulled so the next play creates a fresh player.
            mediaPlayer = null;
        }
    }

    /**
     * 播放网络音频文件
     *
     * @param context
     * @param audioUrl             网络地址
     * @param currentPosition      进度控制
     * @param audioControlListener 事件监听
     */
    public void playToUrl(Context context, String audioUrl, int currentPosition, AudioControlListener audioControlListener) {
        // prepare() here is synchronous and runs on the calling thread, even for a network stream.
        mAudioControlListener = audioControlListener;
        try {
            if (null != mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    if (currentPosition > 0) {
                        mediaPlayer.seekTo(currentPosition * mediaPlayer.getDuration() / 100);
                    }
                    mediaPlayer.setVolume(1.0f, 1.0f);//0-1.0f
                    isPlaying = true;
                    // These callbacks use the listener passed to this method directly, with no
                    // null check.
                    audioControlListener.onAudioControllerReady(mediaPlayer);
                    handler.sendEmptyMessage(1);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    audioControlListener.onEndPlay();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // MEDIA_ERROR_UNKNOWN with extra Integer.MIN_VALUE gets the initialisation
                    // message, and every other pair shows its codes.
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == Integer.MIN_VALUE) {
                        ToastUtils.showShort("播放初始化失败");
                    } else {
                        ToastUtils.showShort("播放错误:" + what + "-" + extra);
                    }
                    isPlaying = false;
                    audioControlListener.onPlayError();
                    // Returning false lets MediaPlayer go on to call the completion listener, so
                    // onEndPlay follows onPlayError.
                    return false;
                }
            });
        } catch (IOException e) {
            // A failed setup reports onPlayError and clears isPlaying, but it leaves the new
            // player in place.
            isPlaying = false;
            audioControlListener.onPlayError();
            e.printStackTrace();
        }
    }

    /**
     * updatePlayingProgress receives a percent, the current position and the total duration, the
     * last two in milliseconds as the handler reads them.
     */
    public interface AudioControlListener {
        /**
         * 音频控件准备就绪
         *
         * @param mediaPlayer
         */
        void onAudioControllerReady(MediaPlayer mediaPlayer);

        /**
         * 播放初始化错误
         */
        void onPlayError();

        /**
         * 播放结束或失败
         */
        void onEndPlay();

        /**
         * 刷新播放进度
         *
         * @param progress
         * @param currentSecond
         * @param remainTime
         */
        void updatePlayingProgress(int progress, int currentSecond, int remainTime);
    }
}
