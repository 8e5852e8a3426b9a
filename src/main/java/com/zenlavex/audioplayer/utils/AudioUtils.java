/*
 * Singleton of helpers for the audio player. It provides a string store backed by
 * SharedPreferences, a bounded random integer, a hash key for an audio item, a check for running
 * tasks, a duration formatter and a cover URL lookup. init must run before the store is used;
 * until then putString does nothing and getString returns the given default.
 */
package com.zenlavex.audioplayer.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 音频播放工具：播放器配置存储、随机索引、时长格式化等
 */
public class AudioUtils {

    private static volatile AudioUtils mInstance;
    private SharedPreferences preferences;
    /**
     * One shared generator, reused by every call to getRandomInt.
     */
    private final Random random = new Random();

    private AudioUtils() {
    }

    public static AudioUtils getInstance() {
        if (mInstance == null) {
            synchronized (AudioUtils.class) {
                if (mInstance == null) {
                    mInstance = new AudioUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("audio_player_config", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String getString(String key, String defValue) {
        return preferences != null ? preferences.getString(key, defValue) : defValue;
    }

    /**
     * [min, max] 之间的随机整数（含两端）
     */
    public int getRandomInt(int min, int max) {
        // For example, min 2 and max 5 draw nextInt(4), which gives 2 to 5. When max is below min
        // the bound becomes 1, so min is returned.
        return min + random.nextInt(Math.max(max - min, 0) + 1);
    }

    /**
     * 音频的唯一标识：已有 hashKey 时直接返回，否则取播放地址的 MD5
     */
    public String computeHashKey(BaseAudioInfo audioInfo) {
        // audioInfo must be non-null; a non-empty stored key is returned as it is, without
        // hashing.
        if (!TextUtils.isEmpty(audioInfo.getAudioHashKey())) {
            return audioInfo.getAudioHashKey();
        }
        String path = audioInfo.getAudioPath();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            // getBytes uses the platform default charset. Each of the 16 digest bytes becomes two
            // lowercase hex digits, which gives a 32-character key.
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is the decimal String hashCode of the path, a different form from the
            // hex digest.
            return String.valueOf(path.hashCode());
        }
    }

    /**
     * 应用是否还有任务在运行
     */
    public boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Looks at up to 100 tasks and matches the package of each task's base activity.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 毫秒转 mm:ss，超过一小时为 HH:mm:ss
     */
    public String formatTime(long millis) {
        // Negative input is clamped to 0, and leftover milliseconds are truncated. For example,
        // 3,725,000 ms is 3725 s, which gives 01:02:05, and 65,000 ms gives 01:05.
        long totalSeconds = Math.max(millis, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 封面地址
     */
    public String resolveCoverUrl(BaseAudioInfo audioInfo) {
        // A null audioInfo yields null.
        return audioInfo != null ? audioInfo.getAudioCoverUrl() : null;
    }
}
