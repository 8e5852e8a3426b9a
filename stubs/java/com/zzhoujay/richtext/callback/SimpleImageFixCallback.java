// Stand-in for zzhoujay RichText's SimpleImageFixCallback (not served by any registry): an
// ImageFixCallback that keeps the size the image was given.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public class SimpleImageFixCallback implements ImageFixCallback {
    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
    }
}
