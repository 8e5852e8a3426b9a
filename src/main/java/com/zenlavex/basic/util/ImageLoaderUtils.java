/*
 * Static helpers around Glide that load images into ImageViews or bitmaps, plus one that decodes a
 * drawable resource directly. init must run first, because every Glide call uses the static
 * context it stores. setDefaultPic supplies the placeholder and error resources that the shorter
 * showImage overloads read.
 */
package com.zenlavex.basic.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.InputStream;

/**
 * @description 作用:Glide加载封装类
 */
public class ImageLoaderUtils extends AppGlideModule {

    /**
     * 占位图
     */
    private static int mPlaceholderPic;

    /**
     * 错误图
     */
    private static int mErrorPic;

    /**
     * 上下文对象
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * 通过URL获取Bitmap
     */
    public static void getBitMapByUrl(String url, @DrawableRes int resourceId, final BitmapCallback callback) {
        // Needs init to have run first. The callback runs only from onResourceReady, so a failed
        // load never reaches it.
        Glide.with(mContext).asBitmap().load(url).dontAnimate().placeholder(resourceId).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 通过Resources获取
     *
     * @param mContext 上下文
     * @param id       drawable ID
     * @return BitmapDrawable
     */
    public static BitmapDrawable getBitMapDrawable(Context mContext, int id) {
        // Uses its own context parameter rather than the stored one, so it works before init.
        InputStream is = null;
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel with no alpha, so any transparency in the resource is
        // lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        is = mContext.getResources().openRawResource(id);
        // decodeStream returns null if decoding fails, and the drawable is still built around that
        // null bitmap.
        bitmap = BitmapFactory.decodeStream(is, null, opt);
        BitmapDrawable bd = new BitmapDrawable(mContext.getResources(), bitmap);
        try {
            // Close failures are only printed; the drawable is returned either way.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bd;
    }

    /**
     * @param placeholderPic 占位图
     * @param errorPic       错误图
     */
    public static void setDefaultPic(@DrawableRes int placeholderPic, @DrawableRes int errorPic) {
        // Both static fields hold 0 until this runs.
        ImageLoaderUtils.mPlaceholderPic = placeholderPic;
        ImageLoaderUtils.mErrorPic = errorPic;
    }

    /**
     * 普通加载图片
     *
     * @param url       图片地址
     * @param imageView ImageView
     */
    public static <V extends ImageView> void showImage(Object url, final V imageView) {
        // Uses the default placeholder but sets no error image. url may be any model Glide
        // accepts, such as a String, Uri or resource id.
        Glide.with(mContext)
                .load(url)
                .placeholder(mPlaceholderPic)
                .into(imageView);
    }

    /**
     * 普通加载图片
     *
     * @param url                图片地址
     * @param imageView          ImageView
     * @param placeholderDrawRes 占位图
     */
    public static <V extends ImageView> void showImage(Object url, final V imageView, @DrawableRes int placeholderDrawRes) {
        // The caller's placeholder replaces the default, while the error image still comes from
        // setDefaultPic.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderDrawRes)
                .error(mErrorPic)
                .into(imageView);
    }

    public static <V extends ImageView> void showImage(Object url, final V imageView, @DrawableRes int placeholderDrawRes, @DrawableRes int erroeDrawRes) {
        // Both images come from the caller, so neither default resource is read.
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderDrawRes)
                .error(erroeDrawRes)
                .into(imageView);
    }

    /**
     * @param context 上下文
     */
    public static void init(Context context) {
        // Storing the application context keeps no activity in a static field, and Glide.with ties
        // these requests to the application's lifecycle.
        ImageLoaderUtils.mContext = context.getApplicationContext();
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
