// Stand-in for zzhoujay RichText 3.x (not served by any registry): from/fromHtml start a
// RichTextConfig that renders HTML into a TextView (see RichTextConfig). Images are fetched with Glide.
package com.zzhoujay.richtext;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class RichText {
    /** Image loads still running, by the context of the TextView they are for. */
    private static final WeakHashMap<Object, List<Target<?>>> LOADS = new WeakHashMap<>();

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    /** Glide keeps images in its own disk cache, so there is no directory to set up. */
    public static void initCacheDir(Context context) {
    }

    /** Cancels the image loads started for TextViews of this context (e.g. an activity being destroyed). */
    public static void clear(Object tag) {
        List<Target<?>> targets = LOADS.remove(tag);
        if (targets != null && tag instanceof Context) {
            for (Target<?> target : targets) {
                Glide.with(((Context) tag).getApplicationContext()).clear(target);
            }
        }
    }

    static void register(Object tag, Target<?> target) {
        List<Target<?>> targets = LOADS.get(tag);
        if (targets == null) {
            targets = new ArrayList<>();
            LOADS.put(tag, targets);
        }
        targets.add(target);
    }

    static void unregister(Object tag, Target<?> target) {
        List<Target<?>> targets = LOADS.get(tag);
        if (targets != null) {
            targets.remove(target);
        }
    }
}
