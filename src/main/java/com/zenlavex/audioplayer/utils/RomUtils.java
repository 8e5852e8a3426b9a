/*
 * Identifies the device's ROM family and version by reading vendor system properties through the
 * getprop command, falling back to Build.DISPLAY and Build.MANUFACTURER. Detection runs lazily
 * inside isRom on first use and caches the name and version in static fields. Once a name is
 * cached, later calls only compare strings. getRomName and getRomVersion trigger detection with an
 * empty argument when nothing is cached yet.
 */
package com.zenlavex.audioplayer.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * ROM工具类
 */
public class RomUtils {

    /**
     * These are the exact strings detection stores in sName. QIKU has no property key, so it can
     * match only through the upper-cased manufacturer fallback.
     */
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_QIKU = "QIKU";
    private static final String TAG = "Rom";
    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    /**
     * sName stays null until a detection pass assigns it, and isRom checks that to skip detection.
     */
    private static String sName;
    private static String sVersion;

    private volatile static RomUtils mInstance = null;

    /**
     * The instance is created under the class lock on the first call; every caller then shares it
     * and the static caches.
     */
    public static RomUtils getInstance() {
        synchronized (RomUtils.class) {
            synchronized (RomUtils.class) {
                if (null == mInstance) {
                    mInstance = new RomUtils();
                }
            }
        }
        return mInstance;
    }

    private RomUtils() {
    }

    public boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    public boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public boolean isQiku() {
        // "360" can only come from the manufacturer fallback, because sName is then the exact
        // upper-cased Build.MANUFACTURER string.
        return isRom(ROM_QIKU) || isRom("360");
    }

    public boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    /**
     * The comparison is exact and case-sensitive: isRom("miui") is false on a MIUI device because
     * sName holds "MIUI".
     */
    public boolean isRom(String rom) {

        if (sName != null) {
            return sName.equals(rom);
        }

        String miuiVersion = getSystemProperty(KEY_VERSION_MIUI);
        if (miuiVersion == null) {
            // property could not be read; detection is retried on the next call
            return false;
        }

        try {
            // The first non-empty property in this order wins, and each assignment also stores
            // that property's value as sVersion, so a MIUI device keeps its MIUI version name
            // there.
            if (!TextUtils.isEmpty(sVersion = miuiVersion)) {
                sName = ROM_MIUI;
            } else if (!TextUtils.isEmpty(sVersion = getSystemProperty(KEY_VERSION_EMUI))) {
                sName = ROM_EMUI;
            } else if (!TextUtils.isEmpty(sVersion = getSystemProperty(KEY_VERSION_OPPO))) {
                sName = ROM_OPPO;
            } else if (!TextUtils.isEmpty(sVersion = getSystemProperty(KEY_VERSION_VIVO))) {
                sName = ROM_VIVO;
            } else if (!TextUtils.isEmpty(sVersion = getSystemProperty(KEY_VERSION_SMARTISAN))) {
                sName = ROM_SMARTISAN;
            } else {
                // With no vendor property set, Flyme is recognised by "FLYME" anywhere in the
                // upper-cased display string, which then serves as the version. Otherwise the
                // version becomes "unknown" and the name becomes the manufacturer.
                sVersion = Build.DISPLAY;
                if (sVersion.toUpperCase(Locale.getDefault()).contains(ROM_FLYME)) {
                    sName = ROM_FLYME;
                } else {
                    sVersion = "unknown";
                    sName = Build.MANUFACTURER.toUpperCase(Locale.getDefault());
                }
            }

            return sName.equals(rom);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Runs "getprop <name>" as a child process and returns the first line it prints. The result is
     * null when the command cannot run or read, or when it prints nothing, because readLine
     * returns null at end of stream. The process is destroyed in finally.
     */
    public String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * The empty argument matches no ROM name, so the call is made only to fill the caches. The
     * result can still be null if the MIUI property could not be read.
     */
    public String getRomName() {
        if (sName == null) {
            isRom("");
        }
        return sName;
    }

    /**
     * Same as getRomName: it triggers detection for its side effect, and the result stays null if
     * detection did not run.
     */
    public String getRomVersion() {
        if (sVersion == null) {
            isRom("");
        }
        return sVersion;
    }
}
