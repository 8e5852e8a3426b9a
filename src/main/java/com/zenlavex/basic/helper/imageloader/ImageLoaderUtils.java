/*
 * Wraps Glide for loading images into ImageViews and also acts as the app's Glide module that
 * configures the shared Glide instance. Most loaders first drop the request when the view's
 * context is missing or belongs to a destroyed Activity. They then rewrite string URLs for
 * recognised hosts so the server is asked for an image sized to the view, and build the request
 * from initOptions plus one shared placeholder and error drawable. loadImageByListener registers a
 * ProgressInterceptor listener under the rewritten URL before loading and removes it under the
 * same key on success or failure. applyOptions and registerComponents run when Glide builds its
 * singleton: they set cache sizes, an RGB_565 default and an OkHttp client carrying the progress
 * interceptor.
 */
package com.zenlavex.basic.helper.imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlavex.basic.R;
import com.zenlavex.basic.helper.imageloader.interceptor.LoadListener;
import com.zenlavex.basic.helper.imageloader.interceptor.ProgressInterceptor;
import com.zenlavex.basic.helper.imageloader.interceptor.ProgressModelLoader;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ThreadPool;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;

import okhttp3.OkHttpClient;

/**
 * 根据Glide封装加载图片
 */
@com.bumptech.glide.annotation.GlideModule
public class ImageLoaderUtils extends AppGlideModule {
    /**
     * Receives the resource bitmap from getBitMapByUrl. It is only called from the target's
     * onResourceReady override, so callers get no call for any other outcome of the request.
     */
    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Receives the cached file from checkCache, or null when the cache lookup throws; the call is
     * made on a pool thread, not on the main thread.
     */
    public interface FileCallback {
        void onLoaded(File file);
    }

    /**
     * Returns false for a null view, a view without a context, or a view whose context is an
     * Activity that is already destroyed. A context that is not itself an Activity always passes.
     * Callers return without loading when this is false, so a view from a closed screen is
     * silently skipped.
     */
    private static boolean checkContext(ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) {
            return false;
        }
        if (imageView.getContext() instanceof Activity) {
            if (((Activity) imageView.getContext()).isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the URL unchanged when the view is not laid out yet (width or height 0), the URL is
     * null, the URL is not an http(s) address, or its host is not recognised. Local paths and
     * other schemes therefore pass through untouched.
     */
    private static String checkStationImg(String url, ImageView imageView) {
        if (imageView == null || imageView.getWidth() == 0 || imageView.getHeight() == 0 || url == null)
            return url;
        if (!url.startsWith("https") && !url.startsWith("http")) {
            return url;
        }
        if (url.contains("static.portal.example") || url.contains("static.studio.example")) {
            // Any existing query string is cut off so that the appended size parameters form the
            // only query. For a 300x200 view, a.jpg?x=1 becomes
            // a.jpg?imageView2/1/format/webp/w/300/h/200/size-limit/200k!.
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            url = url + "?imageView2/1/format/webp/w/" + imageView.getWidth() + "/h/" + imageView.getHeight()
                    + "/size-limit/200k!";
        } else if (url.contains("image.portal.example") || url.contains("image.media.example")) {
            // For the second host pair, only the text before the first ! is kept, and !/both/WxH
            // is appended to it. A webp lossless format segment is inserted unless the base
            // contains .jpg. At 300x200, b.png!old becomes
            // b.png!/format/webp/lossless/true/both/300x200, while b.jpg becomes
            // b.jpg!/both/300x200.
            String[] split = url.split("!");
            String resultImg = split[0];
            String imgFormat;
            if (resultImg.contains(".jpg")) {
                imgFormat = "";
            } else {
                imgFormat = "/format/webp/lossless/true";
            }
            resultImg = resultImg + "!" + imgFormat + "/both/" + imageView.getWidth() + "x" + imageView.getHeight();
            return resultImg;
        }
        // Reached by the first host pair with its rewritten URL, and by unrecognised hosts with
        // the URL unchanged.
        return url;
    }

    /**
     * 加载图片
     *
     * @param model
     * @param imageView
     */
    public static void loadImage(Object model, ImageView imageView) {
        if (!checkContext(imageView)) return;
        // Only String, Bitmap and Drawable models are loaded. Any other type, including null, is
        // ignored without even showing the placeholder.
        if (model instanceof String) {
            String url = checkStationImg((String) model, imageView);
            LogUtils.logD("checkImgUrl:" + model + "\n --------" + url);
            // The GIF test runs on the rewritten URL. Matches go to loadImageGif, which applies
            // neither initOptions nor an error or fallback drawable.
            if (isGifByPath(url)) {
                loadImageGif(url, imageView);
            } else {
                // skipMemoryCache repeats the value initOptions already set. Both values come from
                // isSkipMemoryCache, so changing that one method covers both.
                ImageLoader.with(imageView.getContext()).load(url)
                        .apply(initOptions())
                        .skipMemoryCache(isSkipMemoryCache())
                        .error(getErrorImage())
                        .fallback(getErrorImage())
                        .placeholder(getPlaceholder())
                        .into(imageView);
            }
        } else if (model instanceof Bitmap) {
            ImageLoader.with(imageView.getContext()).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(imageView);
        } else if (model instanceof Drawable) {
            ImageLoader.with(imageView.getContext()).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param url
     * @param imageView
     * @param loadListener
     */
    public static void loadImageByListener(String url, ImageView imageView, LoadListener loadListener) {
        // Passes isOriginImg as false, so the view-sized initOptions path is used.
        loadImageByListener(url, imageView, false, loadListener);
    }

    /**
     * 加载图片
     *
     * @param url
     * @param imageView
     * @param isOriginImg
     * @param listener
     */
    public static void loadImageByListener(String url, ImageView imageView, boolean isOriginImg, LoadListener listener) {
        if (!checkContext(imageView)) return;
        String imgUrl = checkStationImg(url, imageView);
        // Without a listener, this falls back to loadImage with the original URL rather than the
        // rewritten one, since loadImage performs the same rewrite itself.
        if (listener != null) {
            //OkHttp进度监听
            ProgressInterceptor.addListener(imgUrl, listener);
            // The same rewritten string is used to register, load and remove the listener, which
            // keeps the three in step. Loading into a CustomTarget with no size requests the
            // original dimensions, and Glide does not touch the view, so the callbacks below must
            // set every drawable themselves. With isOriginImg true, an original-size override
            // replaces initOptions and so drops its cache settings.
            ImageLoader.with(imageView.getContext()).load(imgUrl)
                    .apply(isOriginImg ? new RequestOptions().override(Integer.MIN_VALUE) : initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ProgressInterceptor.removeListener(imgUrl);
                            // errorDrawable is the bg_placeholder resource supplied through
                            // error(), shown here by hand because the target is not the view.
                            imageView.setImageDrawable(errorDrawable);
                            listener.onCompleted(false);
                        }

                        @Override
                        public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            ProgressInterceptor.removeListener(imgUrl);
                            // onCompleted(true) fires before the size check, so callers see
                            // success even when a thumbnail reload follows.
                            listener.onCompleted(true);
                            //限制大小，过大的图片改为加载缩略图
                            if (drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                // A bitmap wider or taller than 4000 px, such as 4032x3024, is
                                // never put on the view. The URL is instead requested again
                                // through loadThumbnailImage with a 0.5 multiplier, and that
                                // request is sized to the view.
                                if (bitmap != null && (bitmap.getWidth() > 4000 || bitmap.getHeight() > 4000)) {
                                    loadThumbnailImage(imgUrl, imageView, 0.5f);
                                } else {
                                    imageView.setImageDrawable(drawable);
                                }
                            } else {
                                imageView.setImageDrawable(drawable);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Showing the placeholder on clear means the view stops referencing a
                            // bitmap that Glide may reuse once the request is cleared.
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }
                    });
        } else {
            loadImage(url, imageView);
        }
    }

    /**
     * gif图片
     *
     * @param model
     * @param imageView
     */
    public static void loadImageGif(Object model, ImageView imageView) {
        if (!checkContext(imageView)) return;
        if (model instanceof String) {
            // A non-GIF string is handed to loadImage. loadImage sends the rewritten URL back here
            // only if it still passes isGifByPath, so the two methods cannot bounce the same
            // string back and forth.
            if (isGifByPath((String) model)) {
                // GIF loads set only a placeholder: no initOptions and no error or fallback
                // drawable.
                ImageLoader.with(imageView.getContext()).load(model)
                        .placeholder(getPlaceholder())
                        .into(imageView);
            } else {
                loadImage(model, imageView);
            }
        } else if (model instanceof Bitmap) {
            // A Bitmap is loaded as it is. Drawables and all other types are ignored here.
            ImageLoader.with(imageView.getContext()).load(model)
                    .placeholder(getPlaceholder())
                    .into(imageView);
        }
    }

    /**
     * 原始图片，没有压缩
     *
     * @param model 加载的图片模型
     * @param view  显示图片的ImageView
     */
    public static void loadOriginalImage(Object model, ImageView view) {
        if (!checkContext(view)) return;
        // Integer.MIN_VALUE: 按原始尺寸加载
        if (model instanceof String) {
            // Calls Glide directly, with no URL rewrite. ARGB_8888 overrides the RGB_565 default
            // from applyOptions so the full-size image keeps full color depth.
            Glide.with(view.getContext()).load(model)
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Integer.MIN_VALUE))
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(view);
        } else if (model instanceof Bitmap) {
            Glide.with(view.getContext()).load(model)
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Integer.MIN_VALUE))
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(view);
        } else if (model instanceof Drawable) {
            Glide.with(view.getContext()).load(model)
                    .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(Integer.MIN_VALUE))
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(view);
        }
    }

    /**
     * 加载图片
     *
     * @param model
     * @param imageView
     * @param placeholder
     */
    public static void loadImage(Object model, ImageView imageView, @DrawableRes int placeholder) {
        if (!checkContext(imageView)) return;
        if (model instanceof String) {
            String url = checkStationImg((String) model, imageView);
            LogUtils.logD("checkImgUrl:" + model + "\n --------" + url);
            if (isGifByPath(url)) {
                loadImageGif(url, imageView);
            } else {
                // String URLs are decoded asBitmap, so an animated source that escapes the GIF
                // test shows a single still frame. The given resource serves as the error,
                // fallback and placeholder drawable.
                ImageLoader.with(imageView.getContext()).asBitmap().load(url)
                        .apply(initOptions())
                        .skipMemoryCache(isSkipMemoryCache())
                        .error(placeholder)
                        .fallback(placeholder)
                        .placeholder(placeholder)
                        .into(imageView);
            }
        } else if (model instanceof Bitmap) {
            // For Bitmap and Drawable models, the fallback stays the shared error image, while the
            // error and placeholder drawables use the given resource.
            ImageLoader.with(imageView.getContext()).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(placeholder)
                    .fallback(getErrorImage())
                    .placeholder(placeholder)
                    .into(imageView);
        } else if (model instanceof Drawable) {
            ImageLoader.with(imageView.getContext()).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(placeholder)
                    .fallback(getErrorImage())
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param model
     * @param imageView
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        // This overload has no checkContext guard and no URL rewrite. The caller's context decides
        // which lifecycle the request follows, and Glide.with throws if that context is a
        // destroyed Activity.
        if (model instanceof String) {
            Glide.with(context).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(imageView);
        } else if (model instanceof Bitmap) {
            Glide.with(context).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(imageView);
        } else if (model instanceof Drawable) {
            Glide.with(context).load(model)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder())
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param imgUrl
     * @param imageView
     * @param percent
     */
    public static void loadThumbnailImage(String imgUrl, ImageView imageView, float percent) {
        // thumbnail(percent) starts a second, smaller load of the same URL that is shown until the
        // full image arrives; for a 600x400 view, 0.5 asks for 300x200. apply comes after
        // placeholder, but initOptions sets no placeholder, so the placeholder survives the merge.
        // There is no checkContext guard.
        Glide.with(imageView.getContext()).load(imgUrl)
                .skipMemoryCache(isSkipMemoryCache())
                .thumbnail(percent)
                .placeholder(getPlaceholder())
                .apply(initOptions())
                .into(imageView);
    }

    public static void loadTransformImage(String imgUrl, ImageView imageView, int radius) {
        // radius is passed unchanged to BlurTransformation.
        Glide.with(imageView.getContext()).load(imgUrl)
                .skipMemoryCache(isSkipMemoryCache())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .error(getErrorImage())
                .apply(initOptions(new jp.wasabeef.glide.transformations.BlurTransformation(radius)))
                .into(imageView);
    }

    /**
     * circleCrop is chained after apply, so it is the transformation used in place of the crop
     * implied by the view's scale type.
     */
    public static void loadCircleImage(Context context, String model, ImageView view) {
        Glide.with(context).load(model)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .circleCrop()
                .into(view);
    }

    /**
     * 显示圆形,并加边框
     */
    public static void loadCircleWithBorderImage(Context context, String model, ImageView view, int borderWidthDp, @ColorInt int borderColor) {
        // borderWidthDp and borderColor are passed unchanged to the library transformation, which
        // draws the border around the circular crop.
        Glide.with(context).load(model)
                .apply(initOptions(new CropCircleWithBorderTransformation(borderWidthDp, borderColor)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadSquareImage(Context context, String model, ImageView view) {
        Glide.with(context).load(model)
                .apply(initOptions(new CropSquareTransformation()))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadBrightnessFilterTransformationImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(initOptions(new BrightnessFilterTransformation(0.5f)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    /**
     * Behaves like the overload below with CropType.CENTER: the image is cropped to width by
     * height around its center.
     */
    public static void loadCropTransformationImage(Context context, String model, ImageView view, int width, int height) {
        Glide.with(context).load(model)
                .apply(initOptions(new CropTransformation(width, height, CropTransformation.CropType.CENTER)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadCropTransformationImage(Context context, String model, ImageView view, int width, int height, CropTransformation.CropType cropType) {
        Glide.with(context).load(model)
                .apply(initOptions(new CropTransformation(width, height, cropType)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadSepiaFilterTransformationImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(initOptions(new SepiaFilterTransformation(1f)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadPixelationFilterTransformationImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(initOptions(new PixelationFilterTransformation(20f)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadSketchFilterTransformationImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(initOptions(new SketchFilterTransformation()))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    /**
     * Despite its name, this overload applies no grayscale filter. It rounds all four corners with
     * radius mScale and a margin of 0.
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView view, int mScale) {
        Glide.with(context).load(url)
                .apply(initOptions(new RoundedCornersTransformation(mScale, 0, RoundedCornersTransformation.CornerType.ALL)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    /**
     * Same corner rounding as above, but mulValue chooses which corners are rounded.
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView view, int mScale, RoundedCornersTransformation.CornerType mulValue) {
        Glide.with(context).load(url)
                .apply(initOptions(new RoundedCornersTransformation(mScale, 0, mulValue)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    /**
     * This is the only loadGrayscaleImage overload that applies GrayscaleTransformation.
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(initOptions(new GrayscaleTransformation()))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(view);
    }

    public static void loadGifImage(Context context, String model, ImageView view) {
        // asGif makes a non-GIF source fail, which shows the error drawable. Options are set
        // before load(model), and circleCrop clips every frame to a circle.
        Glide.with(context)
                .asGif()
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .load(model)
                .circleCrop()
                .into(view);
    }

    public static void loadGifImage(String model, ImageView view) {
        // Same as the overload above without the circle crop. It uses the view's own context and
        // has no checkContext guard.
        Glide.with(view.getContext())
                .asGif()
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .load(model)
                .into(view);
    }

    public static <V extends ImageView> void showBigImage(Object model, ImageView view, @DrawableRes int loadingResId) {
        if (checkContext(view)) {
            // dontTransform stops the crop implied by the view's scale type, dontAnimate skips the
            // crossfade, and ARGB_8888 replaces the RGB_565 default. No error drawable is set, so
            // the placeholder covers a failed load.
            Glide.with(view.getContext())
                    .load(model)
                    .dontTransform()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(loadingResId)
                    .dontAnimate()
                    .into(view);
        }
    }

    /**
     * @param context
     * @param url
     * @param target
     */
    public static void getBitMapByUrl(Context context, String url, final BitmapCallback target) {
        // With no size given, the CustomTarget loads at original dimensions. The Bitmap passed to
        // the callback stays owned by Glide and can be reused after this target is cleared.
        Glide.with(context).asBitmap().load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (target != null) {
                            target.onLoaded(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * The view is used only for the context check and to supply its context; the bitmap is never
     * set on it.
     */
    public static void getBitMapByUrl(String url, ImageView imageView, final BitmapCallback target) {
        if (!checkContext(imageView)) return;
        getBitMapByUrl(imageView.getContext(), url, target);
    }

    /**
     * @param context  activity 或者application
     * @param url
     * @param callback
     */
    public static void checkCache(Context context, String url, FileCallback callback) {
        // Runs on a cached pool thread because submit().get() blocks until the lookup ends, and
        // Glide throws when get() is called on the main thread. The callback therefore also runs
        // off the main thread.
        ThreadPool.getCachedPool().execute(() -> {
            try {
                // onlyRetrieveFromCache makes the request fail instead of downloading. On a cache
                // miss, get() throws ExecutionException and the callback receives null.
                File file = Glide.with(context).asFile()
                        .load(url)
                        .apply(new ImageOptions().onlyRetrieveFromCache(true))
                        .submit()
                        .get();
                LogUtils.logD("图片缓存：------" + (file != null ? file.getAbsolutePath() : "无"));
                if (callback != null) {
                    callback.onLoaded(file);
                }
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }
        });
    }

    /**
     * 删除硬盘缓存
     *
     * @param context
     */
    public static void clearDiskCache(Context context) {
        // Glide requires this to run on a background thread and throws if it is called on the main
        // thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        // Unlike clearDiskCache, Glide requires this to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * Base options for most loaders. AUTOMATIC lets Glide choose what to keep on disk based on the
     * data source, and onlyRetrieveFromCache(false) allows network fetches.
     */
    private static RequestOptions initOptions() {
        return new RequestOptions()
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Setting a transformation through transform() marks one as set, so into(ImageView) no longer
     * adds the crop implied by the view's scale type. The given transformation alone shapes the
     * result.
     */
    private static RequestOptions initOptions(BitmapTransformation transformation) {
        return new RequestOptions()
                .transform(transformation)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    private static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        return new RequestOptions().transform(transformation);
    }

    @Override
    @SuppressLint("CheckResult")
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
        //定义缓存大小
        long memoryCacheSizeBytes = 1024 * 1024 * 200;//200mb内存缓存
        // The same 200 MB budget (1024*1024*200 = 209,715,200 bytes, which fits in an int) goes
        // separately to the bitmap pool and the memory cache, so together they may hold up to
        // twice that.
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSizeBytes));
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        // The disk cache lives in the app's internal cache directory, at the factory's default
        // size.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor());
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor());
        builder.setLogLevel(Log.VERBOSE);
        // PREFER_RGB_565 decodes opaque images at 2 bytes per pixel instead of 4. A 1080x1920
        // image takes about 4 MB rather than 8 MB. loadOriginalImage and showBigImage override
        // this per request.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Replacing the GlideUrl-to-InputStream loader sends network URL loads through this OkHttp
        // client. This gives ProgressInterceptor the responses that loadImageByListener's
        // listeners rely on.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .build();
        registry.replace(GlideUrl.class, InputStream.class, new ProgressModelLoader.Factory(client));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }

    /**
     * Error and placeholder return the same resource. Changing either method changes every loader
     * that uses it.
     */
    @DrawableRes
    private static int getErrorImage() {
        return R.drawable.bg_placeholder;
    }

    @DrawableRes
    private static int getPlaceholder() {
        return R.drawable.bg_placeholder;
    }

    /**
     * Fixed at false, so every skipMemoryCache call in this class keeps the memory cache in use.
     */
    private static boolean isSkipMemoryCache() {
        return false;
    }

    /**
     * Matches .gif or .GIF at the end, or .gif& anywhere in the path. a.gif&w=100 matches, but
     * a.Gif and a.gif?x=1 do not. Null or empty input returns false.
     */
    public static boolean isGifByPath(String path) {
        return !TextUtils.isEmpty(path) && (path.endsWith(".GIF") || path.endsWith(".gif") || path.contains(".gif&"));
    }
}
