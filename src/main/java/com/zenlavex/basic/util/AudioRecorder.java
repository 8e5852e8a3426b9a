/*
 * Records microphone audio into an AAC-encoded MPEG-4 file named mFileName inside mDir, with one
 * MediaRecorder at a time. start builds and starts the recorder, then schedules mProgressTask on a
 * main-looper Handler, which reposts itself every interval while mRecorder is non-null. stop and
 * release both clear mRecorder before touching the recorder, so repeated calls and a pending
 * progress task fall through. The setters take effect on the next start. stop ends in onComplete
 * or, when stopping fails, deletes the file and reports onError; release discards the recording
 * and reports onCancel.
 */
package com.zenlavex.basic.util;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 录音：AAC 编码写入 dir 下的 m4a 文件，录音中在主线程定时回调进度
 */
public class AudioRecorder {
    /**
     * Delay in milliseconds between progress callbacks; the first callback also arrives this long
     * after start.
     */
    private static final long PROGRESS_INTERVAL = 100;

    /** 录音回调，都在主线程 */
    public interface RecordListener {
        void onStart();

        /** progress 为已录时长占最长时长的比例（未设最长时长时为 0），millis 为已录毫秒数 */
        void onProgress(double progress, long millis);

        void onComplete(String filePath);

        void onError(Exception e);

        /** 录音中被 release 打断，文件已删除 */
        void onCancel();
    }

    private final String mDir;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mFileName = "record.m4a";
    private int mMaxDuration;
    private RecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    /**
     * The null check on mRecorder ends the loop if stop or release ran between posting and
     * running. Example: mMaxDuration 60000 with 15000 ms elapsed gives progress 0.25, and the
     * value is clamped to 1.0 past the limit.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) {
                return;
            }
            long millis = System.currentTimeMillis() - mStartTime;
            if (mListener != null) {
                mListener.onProgress(mMaxDuration > 0 ? Math.min(1.0, (double) millis / mMaxDuration) : 0, millis);
            }
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public AudioRecorder(String dir) {
        mDir = dir;
    }

    /** 最长录音毫秒数，到时自动结束并回调 onComplete */
    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setRecordListener(RecordListener listener) {
        mListener = listener;
    }

    /** 开始录音（覆盖同名文件），录音中再调用不做任何事 */
    public void start() {
        // A non-null mRecorder means a recording is running, so a second start changes nothing and
        // sends no callback.
        if (mRecorder != null) {
            return;
        }
        File dir = new File(mDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mFile = new File(dir, mFileName);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mFile.getAbsolutePath());
            // Zero or a negative value leaves the recording unlimited; otherwise reaching the
            // limit posts stop to the main-thread handler, so the file ends with onComplete just
            // like a manual stop.
            if (mMaxDuration > 0) {
                recorder.setMaxDuration(mMaxDuration);
                recorder.setOnInfoListener((mr, what, extra) -> {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        mHandler.post(this::stop);
                    }
                });
            }
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            if (mListener != null) {
                mListener.onError(e);
            }
            return;
        }
        // mRecorder is assigned only after start succeeded; mStartTime is the base for the elapsed
        // millis in progress callbacks.
        mRecorder = recorder;
        mStartTime = System.currentTimeMillis();
        if (mListener != null) {
            mListener.onStart();
        }
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    /** 结束录音，成功回调 onComplete，录音过短等失败时删除文件并回调 onError */
    public void stop() {
        if (mRecorder == null) {
            return;
        }
        // Clearing mRecorder before stopping makes repeated stop calls and the pending progress
        // task return early.
        MediaRecorder recorder = mRecorder;
        mRecorder = null;
        mHandler.removeCallbacks(mProgressTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            // A failed stop leaves no usable recording, so the file is removed before onError.
            mFile.delete();
            if (mListener != null) {
                mListener.onError(e);
            }
            return;
        }
        recorder.release();
        if (mListener != null) {
            mListener.onComplete(mFile.getAbsolutePath());
        }
    }

    /** 释放录音器；正在录音时放弃本次录音并回调 onCancel */
    public void release() {
        // Removing every pending message also drops the progress task and any stop posted by the
        // max-duration listener, so release never ends in onComplete.
        mHandler.removeCallbacksAndMessages(null);
        if (mRecorder == null) {
            return;
        }
        MediaRecorder recorder = mRecorder;
        mRecorder = null;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // 录音时间过短时 stop 会抛出，文件本就要删除
        }
        recorder.release();
        mFile.delete();
        if (mListener != null) {
            mListener.onCancel();
        }
    }
}
