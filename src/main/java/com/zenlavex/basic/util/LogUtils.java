/*
 * Sends messages to android.util.Log under the default tag or a given one. Output depends on a
 * debug switch and a level ceiling, both set through setDebug. Nothing prints until setDebug(true,
 * …) is called; after that a message passes only when its level is at or below the ceiling.
 * printJson indents JSON objects and arrays by two spaces and then goes through the same check.
 */
package com.zenlavex.basic.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具：setDebug 打开后才输出
 */
public class LogUtils {
    private static final String TAG = "ZenlaVex";
    /** 级别 0xFF01(E) ~ 0xFF04(D)：不高于 setDebug 所给级别的日志才输出 */
    private static final int LEVEL_E = 0xFF01;
    private static final int LEVEL_W = 0xFF02;
    private static final int LEVEL_I = 0xFF03;
    private static final int LEVEL_D = 0xFF04;

    private static boolean sDebug;
    /**
     * The default ceiling is the debug level, the highest constant, so all four levels pass once
     * debugging is turned on.
     */
    private static int sLevel = LEVEL_D;

    public static void setDebug(boolean debug, int level) {
        sDebug = debug;
        sLevel = level;
    }

    public static void log(String msg) {
        print(LEVEL_I, TAG, msg);
    }

    public static void logD(String msg) {
        print(LEVEL_D, TAG, msg);
    }

    public static void logD(String tag, String msg) {
        print(LEVEL_D, tag, msg);
    }

    public static void logE(String msg) {
        print(LEVEL_E, TAG, msg);
    }

    public static void logE(String tag, String msg) {
        print(LEVEL_E, tag, msg);
    }

    /**
     * JSON 内容缩进后输出，其它内容原样输出
     */
    public static void printJson(String msg, int level) {
        String text = msg;
        if (msg != null) {
            try {
                String trimmed = msg.trim();
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException ignored) {
            }
        }
        print(level, TAG, text);
    }

    private static void print(int level, String tag, String msg) {
        // Levels are compared as numbers. With a ceiling of LEVEL_W, LEVEL_E and LEVEL_W print
        // while LEVEL_I and LEVEL_D are dropped.
        if (!sDebug || level > sLevel) {
            return;
        }
        // String.valueOf turns a null message into the text "null".
        String text = String.valueOf(msg);
        switch (level) {
            case LEVEL_E:
                Log.e(tag, text);
                break;
            case LEVEL_W:
                Log.w(tag, text);
                break;
            case LEVEL_I:
                Log.i(tag, text);
                break;
            // Any level outside the four constants, such as one passed to printJson, goes to
            // Log.d.
            default:
                Log.d(tag, text);
                break;
        }
    }
}
