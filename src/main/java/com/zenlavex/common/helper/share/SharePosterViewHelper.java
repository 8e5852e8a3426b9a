/*
 * The listener argument is not read; every call returns null.
 */
package com.zenlavex.common.helper.share;

/**
 * 海报分享的默认取图：没有另选的图片，返回 null，由 ShareHelper 把海报视图本身转成图片。
 */
public final class SharePosterViewHelper {

    public static String getSelectedImage(ShareHelper.OnSharePosterViewListener listener) {
        return null;
    }
}
