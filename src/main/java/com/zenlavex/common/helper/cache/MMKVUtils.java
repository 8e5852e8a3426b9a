/*
 * Wraps MMKV key-value stores with one cached wrapper per store id, typed getters that log every
 * read, and one encode method that chooses the storage call by runtime type. initialize must be
 * called before getInstance, because MMKV needs its root directory set up before opening a store.
 * Lists and JsonSerializable objects are stored as JSON strings and read back through decodeObject
 * or decodePureList. A null or empty id uses the "DefaultMMKV" store.
 */
package com.zenlavex.common.helper.cache;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.config.AppConfig;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * @Desc mmkv 单例
 */
public class MMKVUtils {
    private final MMKV mMMKV;
    /**
     * Wrappers cached by store id, so repeated getInstance calls reuse the same MMKV handle.
     */
    private static final Map<String, MMKVUtils> KV_UTILS_MAP = new ConcurrentHashMap<>();


    private MMKVUtils(String mmapId) {
        mMMKV = MMKV.mmkvWithID(mmapId);
    }

    /**
     * A null or "" id becomes "DefaultMMKV", so getInstance(), getInstance(null) and
     * getInstance("") all share one store.
     */
    public static MMKVUtils getInstance(@Nullable String mmapId) {
        if (TextUtils.isEmpty(mmapId)) {
            mmapId = "DefaultMMKV";
        }
        MMKVUtils kv = KV_UTILS_MAP.get(mmapId);
        if (kv == null) {
            kv = new MMKVUtils(mmapId);
            KV_UTILS_MAP.put(mmapId, kv);
        }
        return kv;
    }

    public static MMKVUtils getInstance() {
        return getInstance("DefaultMMKV");
    }

    public static void initialize(Context context) {
        // Debug-level MMKV logging only when AppConfig.IS_DEV is set, errors only otherwise. The
        // returned root directory is logged.
        String initialize = MMKV.initialize(context, AppConfig.IS_DEV ? MMKVLogLevel.LevelDebug : MMKVLogLevel.LevelError);
        LogUtils.logD("MMKV-------rootDir:" + initialize);
    }

    /**
     * A missing key reads as false.
     */
    public Boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }

    public Boolean decodeBoolean(String key, boolean defaultValue) {
        boolean value = mMMKV.decodeBool(key, defaultValue);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:"  + value);
        return value;
    }

    public byte[] decodeBytes(String key) {
        byte[] value = mMMKV.decodeBytes(key);
        // Arrays.toString prints "null" for a null array, so logging does not throw.
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + Arrays.toString(value));
        return value;
    }

    public Double decodeDouble(String key) {
        // A missing key reads as 0.0; there is no overload that takes a default.
        double value = mMMKV.decodeDouble(key, 0.00D);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + value);
        return value;
    }

    public Float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public Float decodeFloat(String key, float defaultValue) {
        float value = mMMKV.decodeFloat(key, defaultValue);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + value);
        return value;
    }

    public Integer decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public Integer decodeInt(String key, int defaultValue) {
        int value = mMMKV.decodeInt(key, defaultValue);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:"  + value);
        return value;
    }

    public Long decodeLong(String key) {
        long value = mMMKV.decodeLong(key, 0L);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:"  + value);
        return value;
    }

    @Nullable
    public <T> T decodeObject(String key, Class<T> tClass) {
        // decodeString returns "" for a missing key, so a missing key, a blank value and malformed
        // JSON all give null here. Malformed JSON only prints a stack trace.
        String json = decodeString(key);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:"  + json);
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        T t = null;
        try {
            // tClass 不能是 model list
            t = JsonUtils.parseToObject(json, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    public Parcelable decodeParcelable(String key) {
        // A missing key gives null.
        Parcelable value = mMMKV.decodeParcelable(key, null);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + value);
        return value;
    }

    /**
     * 获取普通 数据 list
     */
    @Nullable
    public <T> List<T> decodePureList(String key, Class<T> tClass) {
        // Like decodeObject, this gives null for a missing key, a blank value or a JSON syntax
        // error.
        String json = decodeString(key);
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:"  + json);
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        List<T> list = null;
        try {
            // tClass 不能是 model Class
            list = JsonUtils.parseToPureList(json, tClass);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String decodeString(String key) {
        // A missing key gives "" rather than null.
        String value = mMMKV.decodeString(key, "");
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + value);
        return value;
    }

    public Set<String> decodeStringSet(String key) {
        // A missing key gives an empty, immutable set.
        Set<String> value = mMMKV.decodeStringSet(key, Collections.<String>emptySet());
        LogUtils.logD("MMKV----GET>>\n key:" + key + "  value:" + value);
        return value;
    }

    public void clearAll() {
        mMMKV.clearAll();
    }

    /**
     * The null branch comes after the instanceof checks, which are all false for null, and removes
     * the key. Types not listed are stored through toString and can only be read back as strings.
     * Example: encode("k", 5) stores an int that decodeInt("k") returns as 5; encode("k", list)
     * stores JSON for decodePureList.
     */
    public void encode(String key, Object obj) {
        if (obj instanceof String) {
            mMMKV.encode(key, (String) obj);
        } else if (obj instanceof Integer) {
            mMMKV.encode(key, (int) obj);
        } else if (obj instanceof Boolean) {
            mMMKV.encode(key, (boolean) obj);
        } else if (obj instanceof Float) {
            mMMKV.encode(key, (float) obj);
        } else if (obj instanceof Long) {
            mMMKV.encode(key, (long) obj);
        } else if (obj instanceof Double) {
            mMMKV.encode(key, (double) obj);
        } else if (obj instanceof byte[]) {
            mMMKV.encode(key, (byte[]) obj);
        } else if (obj instanceof List) {
            mMMKV.encode(key, JsonUtils.parseToJson(obj));
        } else if (obj instanceof JsonSerializable) {
            mMMKV.encode(key, JsonUtils.parseToJson(obj));
        } else if (obj == null) {
            removeKey(key);
        } else {
            mMMKV.encode(key, obj.toString());
        }
        // JsonSerializable values are turned into JSON a second time just for this log line.
        LogUtils.logD("MMKV----SET>>\n key:" + key + "  value:" + (obj instanceof JsonSerializable ? JsonUtils.parseToJson(obj) : obj));
    }

    /**
     * Unlike encode, these pass straight to MMKV without logging.
     */
    public void encodeParcelable(String key, Parcelable obj) {
        mMMKV.encode(key, obj);
    }

    public void encodeSet(String key, Set<String> obj) {
        mMMKV.encode(key, obj);
    }

    /**
     * Every value is read through decodeString whatever type it was stored as. The method returns
     * null, not an empty map, when the store has no keys.
     */
    public Map<String, ?> getAll() {
        String[] allKeys = mMMKV.allKeys();
        if (allKeys != null && allKeys.length > 0) {
            Map<String, Object> values = new HashMap<>();
            for (String key : allKeys) {
                values.put(key, decodeString(key));
            }
            return values;
        }
        return null;
    }

    public void importOldSp(Context context) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * encode(key, null) also ends up here.
     */
    public void removeKey(String key) {
        mMMKV.removeValueForKey(key);
    }

}
