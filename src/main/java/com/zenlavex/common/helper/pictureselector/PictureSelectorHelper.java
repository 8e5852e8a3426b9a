/*
 * Configures and launches the picture selector library with one shared UI style. newInstance keeps
 * the application context in a static field and creates the helper once. At that moment it also
 * builds the static PictureSelectorStyle from colours, drawables and animations. openPreview and
 * showPictureSelector then hand that style and the GlideEngine singleton to each PictureSelector
 * call. newInstance has to run before the instance methods because they read the style it builds,
 * and all state is static and shared by every caller.
 */
package com.zenlavex.common.helper.pictureselector;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectFilterListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.R;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorHelper {

    /**
     * 单例
     */
    private static PictureSelectorHelper sSelectorHelper;


    /**
     * 上下文
     */
    private static Context sContext;

    /**
     * 图片选择器样式
     */
    private static PictureSelectorStyle sSelectorStyle;




    /**
     * Keeps only the application context, so the static field holds no activity. sContext is
     * replaced on every call, but the style is built only when the helper is first created, so
     * later calls reuse colours resolved from the first context.
     */
    public static PictureSelectorHelper newInstance(Context context) {
        sContext = context.getApplicationContext();
        if (null == sSelectorHelper) {



            // Creating the helper and building the style happen together under the class lock.
            synchronized (PictureSelectorHelper.class) {
                sSelectorHelper = new PictureSelectorHelper();
                //初始化图片选择器列表配置
                initPictureSelectorConfigs();
            }
        }
        return sSelectorHelper;
    }



    /**
     * 初始化图片选择器列表的配置
     */
    private static void initPictureSelectorConfigs() {
        // Without a context nothing is built and sSelectorStyle keeps its previous value, which is
        // null on the first run.
        if (null == sContext) {
            return;
        }

        //动态自定义相册主题
        sSelectorStyle = new PictureSelectorStyle();

        //相册标题
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        // Colours are resolved to ints once, here, and stored in the style objects, so the pickers
        // keep these values for as long as the style lives.
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(sContext, R.color.skyblue_strong));

        //底部预览
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(sContext, R.color.text_strong));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(sContext, R.color.skyblue_strong));
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(sContext, R.color.lv_default_bg));
        // Drawable resources are passed as ids, unlike the colours, which are resolved first.
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.shape_oval_skyblue_strong);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(sContext, R.color.lv_strong_bg));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(sContext, R.color.lv_strong_bg));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(sContext, R.color.skyblue_strong));
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        selectMainStyle.setSelectBackground(R.drawable.selector_oval_skyblue_strong);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(sContext, R.color.lv_default_fill));
        selectMainStyle.setPreviewSelectBackground(R.drawable.selector_oval_skyblue_strong);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(sContext, R.color.lv_default_fill));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(sContext, R.color.skyblue_strong));
        selectMainStyle.setSelectText(sContext.getString(R.string.ps_completed));
        // The three sub-styles take effect only once they are attached to the shared style here.
        sSelectorStyle.setTitleBarStyle(titleBarStyle);
        sSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        sSelectorStyle.setSelectMainStyle(selectMainStyle);

        //window动画
        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
        // Enter and exit animations for the selector's activities, set on the same shared style.
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        sSelectorStyle.setWindowAnimationStyle(windowAnimationStyle);
    }


    /**
     * 打开图片预览
     *
     * @param activity    所属的activity
     * @param clApp       预览缩放效果所用的容器
     * @param list        数据
     * @param clickImgPos 点击item
     */
    public void openPreview(Activity activity,
                            ViewGroup clApp,
                            ArrayList<LocalMedia> list,
                            int clickImgPos) {
        // 预览图片 自定义相册UI风格
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(sSelectorStyle)
                .isPreviewZoomEffect(true, clApp)
                .startActivityPreview(clickImgPos, false, list);
    }


    /**
     * 图片选择器
     *
     * @param activity      所属的activity
     * @param selectData    已经选择的
     * @param maxSelectNum  最大选择数量
     * @param resultCallback 结果回调
     */
    public void showPictureSelector(Activity activity,
                                    List<LocalMedia> selectData,
                                    int maxSelectNum,
                                    OnResultCallbackListener resultCallback) {
        // Opens an image-only gallery that includes GIFs, pre-selects selectData and caps picks at
        // maxSelectNum, with the library's max-select mask turned on. forResult delivers the
        // chosen media to resultCallback.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage()) //仅图片
                .isGif(true) //是否显示gif
                .setSelectorUIStyle(sSelectorStyle) //自定义相册UI风格
                .setImageEngine(GlideEngine.createGlideEngine()) //Glide加载
                .setMaxSelectNum(maxSelectNum) //最大选择数量
                .setMaxVideoSelectNum(1)
                .setSelectedData(selectData)
                .isPageSyncAlbumCount(true)
                .isMaxSelectEnabledMask(true)
                .setSelectFilterListener(new OnSelectFilterListener() {
                    @Override
                    public boolean onSelectFilter(LocalMedia media) {
                        // The filter returns false for every item; the MIME check only decides
                        // whether the item's size is logged.
                        boolean isHas = PictureMimeType.isHasImage(media.getMimeType());
                        if (isHas) {
                            LogUtils.log("media.getSize:-----" + media.getSize());
                        }
                        return false;
                    }
                })
                .setGridItemSelectAnimListener((View content, boolean selected) -> {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Selecting scales the item from 1 to 1.12 on both axes, and deselecting runs
                    // from 1.12 back to 1. Both animators play together over 350 ms, so the item
                    // scales uniformly.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(content,
                            "scaleX",
                            selected ? 1F : 1.12F,
                            selected ? 1.12F : 1F);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(content,
                            "scaleY",
                            selected ? 1F : 1.12F,
                            selected ? 1.12F : 1F);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(350);
                    animatorSet.start();
                }) //自定义选择图片的动画
                .forResult(resultCallback);
    }


}
