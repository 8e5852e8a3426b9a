package com.zenlavex.common.widget.wheelpicker.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Conversions used around the pickers and web views.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String toString(InputStream is) throws IOException {
        try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        }
    }
}
