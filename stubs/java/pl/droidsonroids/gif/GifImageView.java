// Stand-in for android-gif-drawable (pl.droidsonroids.gif; its native library does not load on the JVM): an ImageView that
// shows a GIF source (android:src or setImageResource) as a GifDrawable and any other source as ImageView does.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0) {
            setGifIfPossible(src);
        }
    }

    @Override
    public void setImageResource(int resId) {
        if (!setGifIfPossible(resId)) {
            super.setImageResource(resId);
        }
    }

    private boolean setGifIfPossible(int resId) {
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
