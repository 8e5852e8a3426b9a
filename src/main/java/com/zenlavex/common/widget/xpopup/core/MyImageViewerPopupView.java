/*
 * A full-screen image browser. Each URL becomes a ViewPager page whose ImageView the image loader
 * fills, a tap on an image dismisses the popup, and a save button copies the shown image into the
 * system gallery. The builder-style setters only store fields, which initPopupContent and the
 * adapter read later. Every pager index goes through realPosition, which folds the huge page count
 * of infinite mode back into urls. The indicator, the listener callback and saving all use that
 * folded index.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zenlavex.common.widget.xpopup.listener.OnMySrcViewUpdateListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 大图浏览弹窗，左右翻页，点击图片关闭，可保存当前图片到相册
 */
public class MyImageViewerPopupView extends MyBasePopupView {
    /**
     * These lookups run after super(context) returns, so the viewer layout must already be in the
     * view tree by then.
     */
    protected ViewPager pager = findViewById(R.id.pager);
    protected TextView tvPagerIndicator = findViewById(R.id.tv_pager_indicator);
    protected TextView tvSave = findViewById(R.id.tv_save);

    //点击放大的View及其图片下标
    protected ImageView srcView;
    /**
     * The index in urls of the clicked picture. It picks the start page and the one page that
     * first shows srcView's drawable.
     */
    protected int position;
    protected List<Object> urls = new ArrayList<>();
    protected boolean isInfinite;
    protected boolean isShowPlaceholder;
    //-1为默认值
    protected int placeholderColor = -1;
    protected int placeholderStrokeColor = -1;
    protected int placeholderRadius = -1;
    protected boolean isShowSaveButton = true;
    protected OnMySrcViewUpdateListener srcViewUpdateListener;
    protected XPopupImageLoader imageLoader;

    public MyImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public MyImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public MyImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    /**
     * 是否无限循环翻页
     */
    public MyImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    /**
     * 是否在图片下面显示与srcView同样大小的占位块
     */
    public MyImageViewerPopupView isShowPlaceholder(boolean isShowPlaceholder) {
        this.isShowPlaceholder = isShowPlaceholder;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderStrokeColor(int placeholderStrokeColor) {
        this.placeholderStrokeColor = placeholderStrokeColor;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderRadius(int placeholderRadius) {
        this.placeholderRadius = placeholderRadius;
        return this;
    }

    public MyImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        this.isShowSaveButton = isShowSaveButton;
        return this;
    }

    public MyImageViewerPopupView setSrcViewUpdateListener(OnMySrcViewUpdateListener srcViewUpdateListener) {
        this.srcViewUpdateListener = srcViewUpdateListener;
        return this;
    }

    public MyImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvSave.setVisibility(isShowSaveButton ? VISIBLE : GONE);
        tvSave.setOnClickListener(v -> saveCurrentImage());
        pager.setAdapter(new PhotoViewAdapter());
        // In infinite mode the pager starts in the middle of its pages, on the clicked picture.
        int start = isInfinite && !urls.isEmpty() ? Integer.MAX_VALUE / 4 / urls.size() * urls.size() + position : position;
        pager.setCurrentItem(start, false);
        showPagerIndicator();
        // This listener is registered after the initial setCurrentItem, so opening the viewer
        // reports no page change to srcViewUpdateListener; only later page changes do.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showPagerIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(MyImageViewerPopupView.this, realPosition(i));
                }
            }
        });
    }

    private int realPosition(int item) {
        // Maps a pager index to a url index; for example, page 7 with 3 URLs gives 1. An empty
        // list yields 0 instead of dividing by zero.
        return urls.isEmpty() ? 0 : item % urls.size();
    }

    private void showPagerIndicator() {
        // The indicator is hidden for zero or one image. Otherwise it reads like 2/5 for the
        // second of five.
        tvPagerIndicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        tvPagerIndicator.setText((realPosition(pager.getCurrentItem()) + 1) + "/" + urls.size());
    }

    /**
     * 保存当前图片到相册，在子线程取图片文件
     */
    private void saveCurrentImage() {
        // Saving needs a loader to fetch the file and at least one URL; without them the click
        // does nothing and shows no toast.
        if (imageLoader == null || urls.isEmpty()) return;
        Context context = getContext();
        // The URL is read on the UI thread before the worker starts, so the saved image is the
        // page shown at click time even if the user swipes meanwhile.
        Object uri = urls.get(realPosition(pager.getCurrentItem()));
        new Thread(() -> {
            boolean saved = false;
            // The loader's file lookup runs on this worker thread, off the UI thread. A null file
            // counts as not saved.
            File file = imageLoader.getImageFile(context, uri);
            if (file != null) {
                try {
                    // insertImage returns the new entry's URI string, or null when the insert
                    // fails, so non-null means saved. A missing file throws FileNotFoundException
                    // and leaves saved false.
                    saved = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null) != null;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            boolean result = saved;
            // The toast is posted back to the UI thread; the local copy above gives the lambda an
            // effectively final value.
            post(() -> Toast.makeText(context, result ? R.string._xpopup_image_saved : R.string._xpopup_image_not_saved,
                    Toast.LENGTH_SHORT).show());
        }).start();
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_image_viewer_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    private class PhotoViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Finite mode has exactly one page per URL. An empty list gives zero pages even when
            // isInfinite is set.
            return isInfinite && !urls.isEmpty() ? Integer.MAX_VALUE / 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int i) {
            int real = realPosition(i);
            FrameLayout page = new FrameLayout(container.getContext());
            // The placeholder is added before the image, so the image draws over it. It takes
            // srcView's current pixel size, so a srcView not yet laid out gives a zero-size block.
            if (isShowPlaceholder && srcView != null) {
                View placeholder = new View(container.getContext());
                placeholder.setBackground(createPlaceholder());
                page.addView(placeholder, new FrameLayout.LayoutParams(srcView.getWidth(), srcView.getHeight(), Gravity.CENTER));
            }
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The clicked picture shows at once; the loader then replaces it.
            if (real == position && srcView != null) imageView.setImageDrawable(srcView.getDrawable());
            // The loader gets the url index, not the pager index, so in infinite mode every repeat
            // of a page loads the same image.
            if (imageLoader != null) imageLoader.loadImage(real, urls.get(real), imageView);
            imageView.setOnClickListener(v -> dismiss());
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The page view itself is added here and returned as the key, which isViewFromObject
            // and destroyItem rely on.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private GradientDrawable createPlaceholder() {
        GradientDrawable drawable = new GradientDrawable();
        // A value of -1 in each placeholder field means unset: the fill falls back to a fixed
        // grey, no stroke is drawn and the corners stay square. A set stroke colour draws a 1 px
        // border.
        drawable.setColor(placeholderColor != -1 ? placeholderColor : Color.parseColor("#F1F1F1"));
        if (placeholderStrokeColor != -1) drawable.setStroke(1, placeholderStrokeColor);
        drawable.setCornerRadius(placeholderRadius != -1 ? placeholderRadius : 0);
        return drawable;
    }
}
