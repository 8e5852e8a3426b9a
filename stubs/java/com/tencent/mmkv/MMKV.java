// Stand-in for MMKV (com.tencent:mmkv; its native library does not load on the JVM): a key-value store per mmap id,
// written in Java. Each store lives in memory and is saved to <files dir>/mmkv/<id> after every change, so a value written
// is there on the next read, in a new MMKV instance and after a restart. Like MMKV, values carry no type: a number reads
// back through any numeric getter; a value of another type gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String TAG = "MMKV";
    private static String rootDir;
    /** Loaded stores by file path; initialize with another root (a new test's files dir) starts afresh. */
    private static final Map<String, HashMap<String, Object>> STORES = new HashMap<>();

    private final String mmapId;

    private MMKV(String mmapId) {
        this.mmapId = mmapId;
    }

    /**
     * The log level only decides whether one debug line is written here; unlike MMKV, no native
     * log level is set and nothing else is done with it.
     */
    public static String initialize(Context context, MMKVLogLevel logLevel) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        synchronized (STORES) {
            if (!dir.equals(rootDir)) {
                STORES.clear();
                rootDir = dir;
            }
        }
        if (logLevel == MMKVLogLevel.LevelDebug) {
            Log.d(TAG, "Java MMKV stand-in, root dir " + dir);
        }
        return dir;
    }

    public static MMKV mmkvWithID(String mmapId) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapId);
    }

    /** The store of this id under the current root dir, read from its file on first use. */
    @SuppressWarnings("unchecked")
    private HashMap<String, Object> data() {
        // The file is read as a Java-serialized HashMap, so a file in MMKV's own format gives a
        // logged error and an empty store here, where MMKV would load its values.
        File file = new File(rootDir, mmapId);
        HashMap<String, Object> data = STORES.get(file.getPath());
        if (data == null) {
            data = new HashMap<>();
            if (file.isFile()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    data = (HashMap<String, Object>) in.readObject();
                } catch (IOException | ClassNotFoundException | ClassCastException e) {
                    Log.e(TAG, "cannot read " + file, e);
                }
            }
            STORES.put(file.getPath(), data);
        }
        return data;
    }

    private Object get(String key) {
        synchronized (STORES) {
            return data().get(key);
        }
    }

    private boolean put(String key, Serializable value) {
        synchronized (STORES) {
            HashMap<String, Object> data = data();
            if (value == null) {
                data.remove(key);
            } else {
                data.put(key, value);
            }
            return save(data);
        }
    }

    /**
     * Unlike MMKV, which writes into a memory-mapped file, each change rewrites the whole map to a
     * .tmp file and renames it over the store, so a failed write or rename makes the encode call
     * return false.
     */
    private boolean save(HashMap<String, Object> data) {
        File file = new File(rootDir, mmapId);
        File tmp = new File(rootDir, mmapId + ".tmp");
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(data);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
        return tmp.renameTo(file);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    /** Stored as the parcel's bytes, as MMKV does. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number ? ((Number) value).longValue() != 0 : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object value = get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    /** Needs the class to find its CREATOR, as MMKV does: a null class gives null. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (tClass == null || !(value instanceof byte[])) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "cannot read parcelable " + key, e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public String[] allKeys() {
        synchronized (STORES) {
            return data().keySet().toArray(new String[0]);
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public void clearAll() {
        synchronized (STORES) {
            HashMap<String, Object> data = data();
            data.clear();
            save(data);
        }
    }
}
