/*
 * Supplies the picture selector's ImageEngine through one shared instance, which the holder class
 * creates lazily on the first createGlideEngine call. Each load method first asks
 * ActivityCompatHelper whether the context can take a request and returns early if it cannot.
 * Preview, album-cover and pause/resume work go to Glide directly, while grid thumbnails go
 * through the app's ImageLoader.
 */
package com.zenlavex.common.helper.pictureselector;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoader;
import com.zenlavex.common.R;

/**
 * @Description: 图片加载引擎
 */
public class GlideEngine implements ImageEngine {


    /**
     * Private, so the only instance comes from InstanceHolder.
     */
    private GlideEngine() {
    }

    /**
     * @return 单例引擎
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // If the check fails, the method returns without loading; the same guard opens every load
        // method.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).load(url).into(imageView);
    }




    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // override caps the decoded size at maxWidth by maxHeight instead of using the view's
        // measured size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }



    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Decodes a bitmap for a 180x180 target, which the 0.5 multiplier scales to about 90x90
        // before decoding. CenterCrop runs before RoundedCorners(8), so the corners are rounded on
        // the square crop.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }






    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Requests a 200x200 centre-cropped thumbnail with the placeholder through ImageLoader
        // rather than Glide.
        ImageLoader.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }





    @Override
    public void pauseRequests(Context context) {
        // Pauses, and resumeRequests later resumes, the requests Glide tracks for this context;
        // neither method runs the validity check.
        Glide.with(context).pauseRequests();
    }


    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }


    /**
     * 静态内部类单例
     */
    private final static class InstanceHolder {
        /**
         * Created when the JVM first initialises InstanceHolder, which happens once, on the first
         * createGlideEngine call.
         */
        final static GlideEngine instance = new GlideEngine();
    }
}
