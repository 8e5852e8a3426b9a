// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): loads the pictures of an image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** The picture as a local file, for saving it; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
