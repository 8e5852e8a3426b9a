// Stand-in for zzhoujay RichText's ImageFixCallback (not served by any registry): lets the caller resize an image once its bitmap size is known.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {
    void onImageReady(ImageHolder holder, int width, int height);
}
