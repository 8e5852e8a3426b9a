// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served by any registry): an image to share, kept only as a description for the log.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final String source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, File file) {
        source = file.getAbsolutePath();
    }

    public UMImage(Context context, int resId) {
        source = "res:" + resId;
    }

    @Override
    public String toString() {
        return "UMImage{" + source + "}";
    }
}
