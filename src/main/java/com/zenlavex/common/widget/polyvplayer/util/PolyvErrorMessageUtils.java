package com.zenlavex.common.widget.polyvplayer.util;

/**
 * Text shown to the user when the Polyv player reports a play error.
 */
public final class PolyvErrorMessageUtils {

    private PolyvErrorMessageUtils() {
    }

    public static String getPlayErrorMessage(int errorCode) {
        return "视频播放失败，请稍后重试(错误码：" + errorCode + ")";
    }
}
