/*
 * Full-screen pager that previews a list of image URLs passed in an intent bundle. It supports a
 * shared-element enter and exit transition, drag-to-close, and saving the current image. onCreate
 * postpones the enter transition, checkParams reads the urls, start position and tag, and init
 * wires up the pager, the save button and the drag helper. The adapter restarts the transition
 * once the start page's view is about to draw. mCurrentPos tracks the selected page and is shared
 * by the drag helper, the shared-element callback and the exit event that tells the caller which
 * page to return to.
 */
package com.zenlavex.common.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.helper.imageloader.interceptor.LoadListener;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.ActImagesPreviewBinding;
import com.zenlavex.common.event.DragViewChangeEvent;
import com.zenlavex.common.event.PreviewImageIndexChangeEvent;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.utils.DragViewCloseHelper;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/Common/ImagesPreview")
@RuntimePermissions
public class ImagesPreviewActivity extends BaseBindingActivity<BasePresenter, ActImagesPreviewBinding> {

    /**
     * Stays an empty list when the bundle has no urls, so checkParams then returns false; once
     * filled it is a fixed-size Arrays.asList view of the extra array.
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Page shown first; it also decides which page shows the loading indicator and which page
     * releases the postponed enter transition.
     */
    private int mStartPos;
    /**
     * Page currently selected; starts equal to mStartPos and is updated by onPageSelected.
     */
    private int mCurrentPos;
    /**
     * Set once the user has agreed in one of the dialogs, so showRationaleToWrite goes straight to
     * the system request instead of showing the tips dialog again.
     */
    private boolean mIsReapply;
    private ImgPagerAdapter mImgPagerAdapter;
    private DragViewCloseHelper mDragCloseHelper;
    /**
     * Tag from the bundle, echoed back in PreviewImageIndexChangeEvent so the caller can match the
     * event; null if the bundle has none.
     */
    private String mSharedElementPageTag;

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(ImagesPreviewActivity.this, false);
    }

    // 检查参数
    private boolean checkParams() {
        // Without the Bundle extra all fields keep their defaults, and the empty list makes this
        // return false.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            String[] urls = bundle.getStringArray("StringArray");
            if (!ListUtils.isEmpty(urls)) {
                mImageUrls = Arrays.asList(urls);
            }
            // start position
            mStartPos = bundle.getInt("position", 0);

            // sharedElement tag
            mSharedElementPageTag = bundle.getString("tag");

            // sharedElement Current Pos
            mCurrentPos = mStartPos;
        }
        // Example: urls {a, b} with position 1 give mStartPos 1 and true; a null or empty array
        // gives false, and onCreate then closes the screen.
        return !ListUtils.isEmpty(mImageUrls);
    }

    @Override
    public ActImagesPreviewBinding initViewBinding() {
        return ActImagesPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    private void init() {
        mImgPagerAdapter = new ImgPagerAdapter();
        getBinding().vpImageViewer.setAdapter(mImgPagerAdapter);
        getBinding().vpImageViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so page index 2 of 5 shows "3 / 5".
                getBinding().tvCurrentPosition.setText(String.format("%d / %d", position + 1, mImageUrls.size()));
                // Kept in sync so the drag, shared-element and exit code all refer to the visible
                // page.
                mCurrentPos = position;
                LogUtils.logD("SharedElement  onPageSelected：" + position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinding().itvSaveImage.setOnClickListener(v -> {
            // A fresh tap resets the flag, so a rationale from the dispatcher shows the tips
            // dialog first.
            mIsReapply = false;
            // 先检查访问 SDCard 权限
            if (PermissionUtil.lacksPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // A null request tells the tips dialog to start the permission check itself when
                // the user agrees.
                showPermissionRequestSdCardTips(null);
            } else if (!TextUtils.isEmpty(mImageUrls.get(getBinding().vpImageViewer.getCurrentItem()))) {
                ShareHelper.saveImage(getApplicationContext(), mImageUrls.get(getBinding().vpImageViewer.getCurrentItem()));
            } else {
                showIconToastWarning(getString(R.string.toast_unknown_link));
            }
        });

        // Written here as well because selecting the start page need not report a page change,
        // e.g. when it is page 0.
        getBinding().tvCurrentPosition.setText(String.format("%d / %d", mStartPos + 1, mImageUrls.size()));
        // The listener is attached before this call, so moving to a nonzero start page also
        // updates mCurrentPos.
        getBinding().vpImageViewer.setCurrentItem(mStartPos);

        // 初始化拖拽退出
        initDragViewHelper();
    }

    private void initDragViewHelper() {
        mDragCloseHelper = new DragViewCloseHelper(this);
        mDragCloseHelper.setShareElementMode(true);
        mDragCloseHelper.setDragCloseViews(getBinding().clyContent, getBinding().vpImageViewer);
        mDragCloseHelper.setDragCloseListener(new DragViewCloseHelper.DragCloseListener() {

            @Override
            public void dragging(float progress) {

            }

            @Override
            public void dragCancel() {

            }

            @Override
            public void dragStart() {
                // A drag reports the start page when it begins and the current page when it
                // closes, both through DragViewChangeEvent.
                EventBusHelper.getInstance().post(new DragViewChangeEvent(mStartPos));
            }

            @Override
            public void dragClose(boolean startCloseAnim) {
                // Only a close with animation ends the screen; the event is posted after
                // onBackPressed has started the exit, which itself posts
                // PreviewImageIndexChangeEvent.
                if (startCloseAnim) {
                    onBackPressed();
                    EventBusHelper.getInstance().post(new DragViewChangeEvent(mCurrentPos));
                }
            }

            @Override
            public boolean intercept() {
                // 放大后不响应拖拽
                double scale = mImgPagerAdapter.mPhotoViews.get(mCurrentPos).getScale();
                // Reads the PhotoView cached by the adapter for the selected page; returning true
                // blocks dragging whenever zoom is more than 1% from 1, e.g. 1.5 after a pinch.
                return scale < 0.99 || scale > 1.01;
            }
        });
        // The click callback is empty; taps on a photo close the screen through the adapter's own
        // click listener.
        mDragCloseHelper.setClickListener(new DragViewCloseHelper.ClickListener() {

            @Override
            public void onClick(View view, boolean startCloseAnim) {
            }
        });
    }

    /**
     * Runs once write access is held, either from the dispatcher's check or after a granted
     * request, and saves the page currently shown.
     */
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void needWriteSdCard() {
        ShareHelper.saveImage(getApplicationContext(), mImageUrls.get(getBinding().vpImageViewer.getCurrentItem()));
    }

    @OnPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showDeniedToWrite() {
        // Shown when the request was denied but can still be asked again; agreeing sets mIsReapply
        // so the next rationale skips straight to the request.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog("",
                        getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_re_authorize),
                        isSure -> {
                            if (isSure) {
                                mIsReapply = true;
                                ImagesPreviewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(ImagesPreviewActivity.this);
                            }
                        });
    }

    // MIUI 打开安全中心，其他系统打开应用详情设置页授权
    @OnNeverAskAgain("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showNeverAskToWrite() {
        // Shown when the system will no longer prompt, so the only route is a settings screen: the
        // MIUI security center app, or the app details page elsewhere. A failed launch of the
        // security center shows a toast.
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_go_to_open),
                        isSure -> {
                            if (isSure) {
                                if (RomUtils.isMiui()) {
                                    if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(),
                                            "com.miui.securitycenter")) {
                                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                                    }
                                } else {
                                    Intent appDetailSettingIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    // The package: URI selects this app's own details page.
                                    appDetailSettingIntent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(appDetailSettingIntent);
                                }
                            } else {
                                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                            }
                        });
    }

    @OnShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")
    public void showRationaleToWrite(PermissionRequest request) {
        // Example: tap save without permission and agree in the tips dialog, which sets the flag
        // to true; when the dispatcher then asks for a rationale, this proceeds to the system
        // prompt without a second dialog.
        if (mIsReapply) {
            request.proceed();
        } else {
            showPermissionRequestSdCardTips(request);
        }
    }

    /**
     * request is null when opened from the save button and non-null when opened as a rationale;
     * cancelling a non-null request routes through the request's cancel to showDeniedToWrite.
     */
    private void showPermissionRequestSdCardTips(PermissionRequest request) {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                        getString(R.string.dialog_no_write_permission_un_download_please_open),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_authorize),
                        isSure -> {
                            if (isSure) {
                                if (request != null) {
                                    request.proceed();
                                } else {
                                    mIsReapply = true;
                                    ImagesPreviewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(ImagesPreviewActivity.this);
                                }
                            } else {
                                if (request != null) {
                                    request.cancel();
                                }
                            }
                        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can call needWriteSdCard or one of the denial
        // dialogs.
        ImagesPreviewActivityPermissionsDispatcher.onRequestPermissionsResult(ImagesPreviewActivity.this, requestCode, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the drag helper consumes the event and isViewOutOfBounds reports true for the save
        // button, the event is swallowed; otherwise normal dispatch runs, so the button still gets
        // its taps.
        if (mDragCloseHelper != null && mDragCloseHelper.handleEvent(ev)) {
            if (isViewOutOfBounds(getBinding().itvSaveImage, ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishAfterTransition, so the return event is posted and the shared
        // element animates back.
        finishAfterTransition();
    }

    // 在 finishAfterTransition 之前发送返回消息
    @Override
    public void finishAfterTransition() {
        // Carries the tag, start page and current page; photo taps, back and drag close all exit
        // through here.
        EventBusHelper.getInstance().post(new PreviewImageIndexChangeEvent(mSharedElementPageTag, mStartPos, mCurrentPos));
        super.finishAfterTransition();
        LogUtils.log("SharedElement   finishAfterTransition");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁住共享元素
        postponeEnterTransition();
        // The transition was postponed first, so a failed check finishes before it ever starts.
        if (!checkParams()) {
            showIconToastError(getString(R.string.toast_preview_picture_null));
            finish();
            return;
        }
        init();
        // 入场代理
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // Replaces whatever the system mapped with the current page's url and PhotoView,
                // so enter and return animate the page actually shown; the url serves as the
                // transition name.
                String uri = mImageUrls.get(mCurrentPos);
                View view = mImgPagerAdapter.mPhotoViews.get(mCurrentPos);
                sharedElements.clear();
                sharedElements.put(uri, view);
            }
        });
    }

    /**
     * Creates one PhotoView per page and caches it in mPhotoViews by position, so other code can
     * read a page's view and zoom.
     */
    class ImgPagerAdapter extends PagerAdapter {
        /**
         * Entries are kept after destroyItem, so a revisited page reuses its view and reloads the
         * image into it.
         */
        public final SparseArray<PhotoView> mPhotoViews = new SparseArray<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView imageView = mPhotoViews.get(position);
            if (imageView == null) {
                imageView = new PhotoView(getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                // A tap on any photo closes the screen with the exit transition.
                imageView.setOnClickListener(view -> finishAfterTransition());

                mPhotoViews.put(position, imageView);
            }

            // GIFs load without a listener and hide the loading indicator at once; only the start
            // page's static image shows the indicator until its load completes, and a failed load
            // shows a toast.
            if (ImageLoaderUtils.isGifByPath(mImageUrls.get(position))) {
                ImageLoaderUtils.loadImageGif(mImageUrls.get(position), imageView);
                getBinding().loading.setVisibility(View.GONE);
            } else {
                if (mStartPos == position) {
                    getBinding().loading.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImageByListener(mImageUrls.get(position), imageView, new LoadListener() {
                        @Override
                        public void onCompleted(boolean b) {
                            getBinding().loading.setVisibility(View.GONE);
                            if (!b) showToast("加载图片失败");
                        }
                    });
                } else {
                    ImageLoaderUtils.loadImage(mImageUrls.get(position), imageView);
                }
            }

            // Only the start page releases the postponed enter transition, on its first pre-draw;
            // the listener removes itself so it runs once, and a GIF waits a further 100 ms before
            // starting.
            if (mStartPos == position) {
                final PhotoView itemView = imageView;
                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        itemView.getViewTreeObserver().removeOnPreDrawListener(this);

                        if (ImageLoaderUtils.isGifByPath(mImageUrls.get(position))) {
                            itemView.postDelayed(() -> startPostponedEnterTransition(), 100);
                        } else {
                            startPostponedEnterTransition();
                        }
                        return true;
                    }
                });
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are keyed by the PhotoView itself, which instantiateItem returns.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Takes the cached view for this position out of the pager but leaves it in the cache.
            container.removeView(mPhotoViews.get(position));
        }

        @Override
        public int getCount() {
            // Zero pages when there are no urls.
            return ListUtils.isEmpty(mImageUrls) ? 0 : mImageUrls.size();
        }

    }
}
