/*
 * Collects popup options into one MyPopupInfo through a fluent nested Builder, then hands that
 * same object to a popup view, either one the caller passes to asCustom or one built by the
 * ready-made dialogs below (bottom or center choice lists, a confirm dialog, a one-shot GIF).
 * Those dialogs fill in their layout through an OnBindViewListener and route taps on registered
 * child ids through an OnViewClickListener. Setters must run before asCustom or asImageViewer,
 * because those methods attach the info at that moment. The static color accessors on the outer
 * class pass straight through to XPopup's own settings.
 */
package com.zenlavex.common.widget.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.listener.StateListener;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.xpopup.core.MyAttachListPopupView;
import com.zenlavex.common.widget.xpopup.core.MyAttachPopupView;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.core.MyImageViewerPopupView;
import com.zenlavex.common.widget.xpopup.core.MyPopupInfo;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.listener.OnMySrcViewUpdateListener;
import com.zenlavex.common.widget.xpopup.listener.OnViewClickListener;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

/**
 * The four static methods read and write XPopup's own static colors, so a change reaches every
 * popup in the process, not just views made by one Builder.
 */
public class PmDialog {

    public static int getPrimaryColor() {
        return XPopup.getPrimaryColor();
    }

    public static int getShadowBgColor() {
        return XPopup.getShadowBgColor();
    }

    public static void setPrimaryColor(int color) {
        XPopup.setPrimaryColor(color);
    }

    public static void setShadowBgColor(int color) {
        XPopup.setShadowBgColor(color);
    }

    public static class Builder {

        /**
         * One info object per Builder; every setter mutates it, and asCustom/asImageViewer hand
         * this same reference to the view rather than a copy, so calling setters after that (or
         * reusing the Builder for a second popup) changes the options the earlier popup already
         * holds.
         */
        private final MyPopupInfo mMyPopupInfo = new MyPopupInfo();
        // 显示Dialog的Context
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置自定义弹窗
         */
        public MyBasePopupView asCustom(MyBasePopupView myBasePopupView) {
            // The popup type is picked from the view's class by the first matching instanceof
            // test, so a MyBottomPopupView yields Bottom and either attach class yields
            // AttachView; a class matching none of these keeps whatever popupType was set before,
            // or MyPopupInfo's default.
            if (myBasePopupView instanceof MyCenterPopupView) {
                popupType(PopupType.Center);
            } else if (myBasePopupView instanceof MyBottomPopupView) {
                popupType(PopupType.Bottom);
            } else if (myBasePopupView instanceof MyAttachPopupView
                    || myBasePopupView instanceof MyAttachListPopupView) {
                popupType(PopupType.AttachView);
            } else if (myBasePopupView instanceof MyImageViewerPopupView) {
                popupType(PopupType.ImageViewer);
            } else if (myBasePopupView instanceof MyPositionPopupView) {
                popupType(PopupType.Position);
            }
            // The info is both assigned to the public field and passed through setPopupInfo, so
            // the view holds the builder's object whichever path it reads; the view is returned
            // unshown and the caller must call show().
            myBasePopupView.popupInfo = mMyPopupInfo;
            myBasePopupView.setPopupInfo(mMyPopupInfo);
            return myBasePopupView;
        }

        /**
         * 以浮动在指定View方式显示
         */
        public Builder atView(View atView) {
            this.mMyPopupInfo.atView = atView;
            return this;
        }

        /**
         * 设置点击是否自动关闭弹窗
         */
        public Builder autoDismiss(Boolean autoDismiss) {
            // Boxed Boolean, as in several setters here, so a null argument is stored as null
            // rather than rejected.
            this.mMyPopupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 是否自动获取焦点以显示键盘
         */
        public Builder autoFocusEditText(boolean autoFocusEditText) {
            this.mMyPopupInfo.autoFocusEditText = autoFocusEditText;
            return this;
        }

        /**
         * 是否自动弹出输入法
         */
        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            this.mMyPopupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * 自定义弹窗动画器的实现
         */
        public Builder customAnimator(PopupAnimator customAnimator) {
            this.mMyPopupInfo.customAnimator = customAnimator;
            return this;
        }

        /**
         * 是否在按返回键的时候关闭弹窗
         */
        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            this.mMyPopupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        /**
         * 是否在点击外面的时候关闭弹窗
         */
        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            this.mMyPopupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        /**
         * 是否启用拖拽
         */
        public Builder enableDrag(boolean enableDrag) {
            this.mMyPopupInfo.enableDrag = enableDrag;
            return this;
        }

        /**
         * 是否支持在APP在后台的时候显示弹窗
         */
        public Builder enableShowWhenAppBackground(boolean enableShowWhenAppBackground) {
            this.mMyPopupInfo.enableShowWhenAppBackground = enableShowWhenAppBackground;
            return this;
        }

        /**
         * 是否是深色主题
         */
        public Builder isDarkTheme(boolean isDarkTheme) {
            this.mMyPopupInfo.isDarkTheme = isDarkTheme;
            return this;
        }

        /**
         * 是否在关闭时销毁弹窗
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            this.mMyPopupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /**
         * 是否水平居中显示
         */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            this.mMyPopupInfo.isCenterHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * 是否开启弹窗模糊背景
         */
        public Builder hasBlurBg(boolean hasBlurBg) {
            this.mMyPopupInfo.hasBlurBg = hasBlurBg;
            return this;
        }

        /**
         * 是否显示NavigationBar
         */
        public Builder hasNavigationBar(boolean hasNavigationBar) {
            this.mMyPopupInfo.hasNavigationBar = hasNavigationBar;
            return this;
        }

        /**
         * 是否有阴影背景
         */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.mMyPopupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * 是否显示状态栏
         */
        public Builder hasStatusBar(boolean hasStatusBar) {
            this.mMyPopupInfo.hasStatusBar = hasStatusBar;
            return this;
        }

        /**
         * 是否显示状态栏的阴影
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            this.mMyPopupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        /**
         * 弹窗是否请求焦点
         */
        public Builder isRequestFocus(boolean isRequestFocus) {
            this.mMyPopupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        /**
         * 是否开启三阶拖拽
         */
        public Builder isThreeDrag(boolean isThreeDrag) {
            this.mMyPopupInfo.isThreeDrag = isThreeDrag;
            return this;
        }

        /**
         * 弹窗以外区域的点击事件是否穿透
         */
        public Builder isClickThrough(boolean isClickThrough) {
            this.mMyPopupInfo.isClickThrough = isClickThrough;
            return this;
        }

        /**
         * 设置View的最大宽度
         */
        public Builder maxWidth(int maxWidth) {
            this.mMyPopupInfo.maxWidth = maxWidth;
            return this;
        }

        /**
         * 设置View的最大高度
         */
        public Builder maxHeight(int maxHeight) {
            this.mMyPopupInfo.maxHeight = maxHeight;
            return this;
        }

        /**
         * 是否在弹出输入法之后上移弹窗
         */
        public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
            this.mMyPopupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
            return this;
        }

        /**
         * 设置需要响应点击的View ID
         */
        public Builder addOnClickListener(int... ids) {
            // Replaces the stored id array instead of appending, so addOnClickListener(a) followed
            // by addOnClickListener(b) leaves only b registered; the tips dialog therefore passes
            // both of its ids in one call.
            this.mMyPopupInfo.ids = ids;
            return this;
        }

        /**
         * x方向的偏移
         */
        public Builder offsetX(int offsetX) {
            this.mMyPopupInfo.offsetX = offsetX;
            return this;
        }

        /**
         * y方向的偏移
         */
        public Builder offsetY(int offsetY) {
            this.mMyPopupInfo.offsetY = offsetY;
            return this;
        }

        /**
         * 自定义弹窗动画
         */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.mMyPopupInfo.popupAnimation = popupAnimation;
            return this;
        }

        /**
         * 自定义弹窗位置
         */
        public Builder popupPosition(PopupPosition popupPosition) {
            this.mMyPopupInfo.popupPosition = popupPosition;
            return this;
        }


        /**
         * 自定义弹窗动画的时间，负数忽略
         */
        public Builder setAnimationDuration(int animDuration) {
            // A negative duration leaves the previous value untouched, while 0 is stored as given.
            if (animDuration >= 0) {
                this.mMyPopupInfo.animDuration = animDuration;
            }
            return this;
        }

        /**
         * 注册弹窗View绑定的监听
         */
        public Builder setOnBindViewListener(OnBindViewListener bindViewListener) {
            this.mMyPopupInfo.bindViewListener = bindViewListener;
            return this;
        }

        /**
         * 弹窗的View的子View点击事件
         */
        public Builder setOnViewClickListener(OnViewClickListener mOnViewClickListener) {
            this.mMyPopupInfo.mOnViewClickListener = mOnViewClickListener;
            return this;
        }

        /**
         * 注册弹窗回调与监听
         */
        public Builder setPopupCallback(XPopupCallback xPopupCallback) {
            this.mMyPopupInfo.xPopupCallback = xPopupCallback;
            return this;
        }

        /**
         * 设置弹窗类型
         */
        public Builder popupType(PopupType popupType) {
            // asCustom and asImageViewer overwrite this for the view classes they recognise, so an
            // explicit type mostly matters for other views.
            this.mMyPopupInfo.popupType = popupType;
            return this;
        }

        /**
         * 根据绑定的View记录触摸点来定位PopupView
         *
         * @param watchView：触发弹窗的View
         */
        public Builder watchView(View watchView) {
            // watchView is dereferenced at once, so it must be non-null; setOnTouchListener
            // replaces any touch listener the view already had.
            this.mMyPopupInfo.watchView = watchView;
            watchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Records the raw screen position on each ACTION_DOWN, or on the first event
                    // seen if none is stored yet, so later MOVE or UP events do not shift the
                    // anchor point from where the finger first landed.
                    if (mMyPopupInfo.touchPoint == null || event.getAction() == MotionEvent.ACTION_DOWN) {
                        mMyPopupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
                    }
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // long-press handling still run.
                    return false;
                }
            });
            return this;
        }

        /**
         * 图片点击放大功能
         */
        public MyImageViewerPopupView asImageViewer(ImageView srcView, int position, List<Object> urls,
                                                    OnMySrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
            // Fills in the long overload's defaults: no infinite paging, no placeholder, -1 for
            // placeholder color, stroke color and radius, and the save button shown.
            return asImageViewer(srcView, position, urls, false,
                    false, -1, -1, -1, true,
                    srcViewUpdateListener, imageLoader);
        }

        /**
         * 图片点击放大功能
         */
        public MyImageViewerPopupView asImageViewer(final ImageView srcView, int position, List<Object> urls,
                                                    boolean isInfinite, boolean isShowPlaceholder,
                                                    int placeholderColor, int placeholderStrokeColor, int placeholderRadius,
                                                    boolean isShowSaveButton, OnMySrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
            // The type is set before the view is made so the shared info already says ImageViewer
            // when it is attached below.
            popupType(PopupType.ImageViewer);
            // The view is built and configured through its chained setters but not shown; the
            // caller receives it and decides when to call show().
            final MyImageViewerPopupView popupView = new MyImageViewerPopupView(context)
                    .setSrcView(srcView, position)
                    .setImageUrls(urls)
                    .isInfinite(isInfinite)
                    .isShowPlaceholder(isShowPlaceholder)
                    .setPlaceholderColor(placeholderColor)
                    .setPlaceholderStrokeColor(placeholderStrokeColor)
                    .setPlaceholderRadius(placeholderRadius)
                    .isShowSaveButton(isShowSaveButton)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .setXPopupImageLoader(imageLoader);
            popupView.popupInfo = mMyPopupInfo;
            popupView.setPopupInfo(mMyPopupInfo);
            return popupView;
        }

        /**
         * 底部列表操作弹窗
         *
         * @param textArray 操作项文本
         */
        public BasePopupView showBottomOperationDialog(List<String> textArray, OperationChoiceListener choiceListener) {
            // Like the other ready-made dialogs, this mutates the Builder's shared info (destroy
            // on dismiss, the bind and click listeners, click ids) before attaching it, so those
            // values persist on the Builder after the call.
            return isDestroyOnDismiss(true)
                    .setOnBindViewListener((holder, popupView) -> {
                        // Runs when the popup's layout is bound; holder looks up views inside the
                        // bottom-sheet layout and popupView is the popup being shown.
                        RecyclerView mRecyclerView = holder.getView(R.id.rcy_operation);
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView.setLayoutManager(manager);
                        // Divider drawn between rows with the inset drawable; the second argument
                        // is passed as 1 to this project's decoration class.
                        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context,
                                R.drawable.divider_line_border_weak_left15_right15), 1);
                        mRecyclerView.addItemDecoration(itemDecoration);
                        BaseAdapter<String> mAdapter = new BaseAdapter<String>(mRecyclerView, R.layout.item_operation_text, textArray) {
                            @Override
                            protected void convert(@NonNull final BaseViewHolder holder, final String item) {
                                holder.setText(R.id.tv_operation, item);
                            }
                        };
                        // A row tap reports the tapped text and its zero-based position, then
                        // closes the sheet; tapping the third of ["Copy","Share","Delete"] calls
                        // choiceResult("Delete", 2).
                        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
                            // A null choiceListener is allowed; the tap then only closes the
                            // popup.
                            if (choiceListener != null)
                                choiceListener.choiceResult(textArray.get(pos), pos);
                            popupView.smartDismiss();
                        });
                    })
                    .addOnClickListener(R.id.tv_cancel)
                    .setOnViewClickListener((view1, clickView, pop) -> {
                        // Cancel closes the sheet without calling choiceListener, so callers hear
                        // nothing when the user backs out this way.
                        if (clickView.getId() == R.id.tv_cancel) {
                            pop.dismiss();
                        }
                    })
                    .asCustom(new MyBottomPopupView(context, R.layout.dialog_bottom_operation))
                    .show();
        }

        /**
         * 中心列表操作弹窗
         *
         * @param textArray 操作项文本
         */
        public BasePopupView showCenterOperationDialog(String title, List<String> textArray, OperationChoiceListener choiceListener) {
            // Outside touches and the back key are both switched off for this dialog, and no click
            // ids are set in this method, so in this method the dialog closes only through a row
            // tap or a call the caller makes; any ids registered on the Builder earlier still
            // apply.
            return isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setOnBindViewListener((holder, popupView) -> {
                        TextView mTitle = holder.getView(R.id.tv_content);
                        RecyclerView mRecyclerView = holder.getView(R.id.rcy_operation);

                        // The title goes into the view with id tv_content; a null title is passed
                        // straight to setText.
                        mTitle.setText(title);
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        mRecyclerView.setLayoutManager(manager);
                        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(context,
                                R.drawable.divider_line_border_weak_left15_right15), 1);
                        mRecyclerView.addItemDecoration(itemDecoration);
                        BaseAdapter<String> mAdapter = new BaseAdapter<String>(mRecyclerView, R.layout.item_operation_center, textArray) {
                            @Override
                            protected void convert(@NonNull final BaseViewHolder holder, final String item) {
                                TextView tvOperation = holder.getView(R.id.tv_operation);
                                tvOperation.setText(item);
                            }
                        };
                        // Same contract as the bottom sheet: report text and zero-based index,
                        // then smartDismiss.
                        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
                            if (choiceListener != null)
                                choiceListener.choiceResult(textArray.get(pos), pos);
                            popupView.smartDismiss();
                        });
                    })
                    .asCustom(new MyCenterPopupView(context, R.layout.dialog_center_operation))
                    .show();
        }

        /**
         * 显示对话框
         *
         * @param title     标题
         * @param content   内容
         * @param listener  点击按钮回调，确认为true，取消为false
         */
        public BasePopupView showTipsConfirmDialog(String title, String content, StateListener listener) {
            // Fills in the cancel and confirm labels from string resources, so both buttons are
            // shown.
            return showTipsConfirmDialog(title, content,
                    context.getString(R.string.dialog_cancel),
                    context.getString(R.string.dialog_confirm), listener);
        }

        /**
         * 显示对话框
         *
         * @param title             标题
         * @param content           内容
         * @param cancelBtnContent  "取消"按钮内容
         * @param confirmBtnContent "确认"按钮内容
         * @param listener          点击按钮回调，确认为true，取消为false
         */
        public BasePopupView showTipsConfirmDialog(String title, String content,
                                                   String cancelBtnContent,
                                                   String confirmBtnContent,
                                                   StateListener listener) {
            // Defaults canceledOnTouch to false, so outside taps and the back key do not close
            // this dialog.
            return showTipsConfirmDialog(title, content, cancelBtnContent,
                    confirmBtnContent, false, listener);
        }

        /**
         * 显示对话框
         *
         * @param title             标题
         * @param content           内容
         * @param cancelBtnContent  "取消"按钮内容
         * @param confirmBtnContent "确认"按钮内容
         * @param canceledOnTouch   点击弹窗以外区域或返回键时是否关闭弹窗
         * @param listener          点击按钮回调，确认为true，取消为false
         */
        public BasePopupView showTipsConfirmDialog(String title, String content,
                                                   String cancelBtnContent,
                                                   String confirmBtnContent,
                                                   boolean canceledOnTouch,
                                                   StateListener listener) {
            // Passes null tips text, which hides the icon, so the skyblue_strong color is never
            // applied here; the content text is centred.
            return showTipsConfirmDialog(title, content, cancelBtnContent, confirmBtnContent,
                    null, R.color.skyblue_strong, canceledOnTouch, Gravity.CENTER, listener);
        }

        /**
         * 显示对话框
         *
         * @param title             标题
         * @param content           内容
         * @param cancelBtnContent  "取消"按钮内容，为空则不显示"取消"按钮
         * @param confirmBtnContent "确认"按钮内容
         * @param tipsContent       图标提示文本
         * @param tipsColor         图标提示文本颜色
         * @param canceledOnTouch   点击弹窗以外区域或返回键时是否关闭弹窗
         * @param contentGravity    内容文本显示位置(Gravity)
         * @param listener          点击按钮回调，确认为true，取消为false
         */
        public BasePopupView showTipsConfirmDialog(String title, String content,
                                                   String cancelBtnContent,
                                                   String confirmBtnContent,
                                                   String tipsContent,
                                                   int tipsColor,
                                                   boolean canceledOnTouch,
                                                   int contentGravity,
                                                   StateListener listener) {
            // Outside-touch and back-key dismissal both follow canceledOnTouch; neither path calls
            // listener, which fires only from the two buttons.
            return isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(canceledOnTouch)
                    .dismissOnBackPressed(canceledOnTouch)
                    .setOnBindViewListener((holder, popupView) -> {
                        IconTextView itvTips = holder.getView(R.id.itv_tips);
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvContent = holder.getView(R.id.tv_msg_content);
                        TextView tvSubCancel = holder.getView(R.id.tv_cancel);
                        TextView tvSubConfirm = holder.getView(R.id.tv_confirm);
                        View vLine = holder.getView(R.id.view_line);

                        // An empty or null tipsContent hides the icon; tipsColor is a color
                        // resource id resolved through ContextCompat.getColor, not a packed ARGB
                        // value.
                        if (TextUtils.isEmpty(tipsContent)) {
                            itvTips.setVisibility(View.GONE);
                        } else {
                            itvTips.setText(tipsContent);
                            itvTips.setTextColor(ContextCompat.getColor(context, tipsColor));
                            itvTips.setVisibility(View.VISIBLE);
                        }
                        // Null or empty title and content hide their views, so a content-only
                        // dialog shows no title row.
                        if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                            tvTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvTitle.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            tvContent.setText(content);
                            tvContent.setVisibility(View.VISIBLE);
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        // Gravity is only applied when positive, so Gravity.CENTER (17) is set,
                        // while 0 keeps whatever gravity the layout defines.
                        if (contentGravity > 0) {
                            tvContent.setGravity(contentGravity);
                        }
                        // An empty cancel label hides both the cancel button and the divider line
                        // beside it, leaving a single confirm button.
                        if (!TextUtils.isEmpty(cancelBtnContent)) {
                            tvSubCancel.setVisibility(View.VISIBLE);
                            vLine.setVisibility(View.VISIBLE);
                            tvSubCancel.setText(cancelBtnContent);
                        } else {
                            tvSubCancel.setVisibility(View.GONE);
                            vLine.setVisibility(View.GONE);
                        }
                        // An empty confirm label keeps the text already in the layout rather than
                        // clearing it.
                        if (!TextUtils.isEmpty(confirmBtnContent)) {
                            tvSubConfirm.setText(confirmBtnContent);
                        }
                    })
                    .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                    .setOnViewClickListener((pop, view, popup) -> {
                        // The listener runs before dismiss, with false for cancel and true for
                        // confirm; a null listener just closes the dialog.
                        if (view.getId() == R.id.tv_cancel) {
                            if (listener != null) {
                                listener.onStateChanged(false);
                            }
                            popup.dismiss();
                        } else if (view.getId() == R.id.tv_confirm) {
                            if (listener != null) {
                                listener.onStateChanged(true);
                            }
                            popup.dismiss();
                        }
                    })
                    .asCustom(new MyCenterPopupView(context, R.layout.dialog_common_confirm))
                    .show();
        }

        /**
         * 操作选择监听
         */
        public interface OperationChoiceListener {
            /**
             * Receives the chosen row's text and its zero-based position in the list given to the
             * dialog.
             */
            void choiceResult(String text, int index);
        }

        /**
         * 显示GIF动图弹窗，播放一次后自动关闭
         *
         * @param resID GIF资源ID，为-1时不显示图片
         */
        public void showCustomImgDialog(int resID) {
            // Uses 1.8 seconds as the fallback display time when the GIF reports no positive
            // duration.
            showCustomImgDialog(resID, 1.8f);
        }

        /**
         * 显示GIF动图弹窗，播放一次后自动关闭
         *
         * @param resID                 GIF资源ID，为-1时不显示图片
         * @param defaultDismissSeconds GIF时长无效时的展示时间(秒)
         */
        public void showCustomImgDialog(int resID, float defaultDismissSeconds) {
            // Returns nothing, so the caller has no handle on the popup; closing depends on the
            // delayed dismiss scheduled when the layout is bound.
            isDestroyOnDismiss(true)
                    .setOnBindViewListener((holder, popupView) -> {
                        GifImageView gifImageView = holder.getView(R.id.gif_content);

                        // With resID -1 no image is loaded and no delayed dismiss is scheduled, so
                        // the popup stays until something else closes it.
                        if (-1 != resID) {
                            try {
                                // GifDrawable can throw IOException while decoding the resource;
                                // that is caught below.
                                GifDrawable gifDrawable = new GifDrawable(context.getResources(), resID);
                                gifImageView.setImageDrawable(gifDrawable);
                                if (gifImageView.getDrawable() != null) {
                                    if (gifImageView.getDrawable() instanceof GifDrawable) {
                                        ((GifDrawable) gifImageView.getDrawable()).setSpeed(1.0F);
                                        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(1);
                                        // Duration of one loop in milliseconds, read before start
                                        // so the dismiss delay lines up with a single play.
                                        long gifImageDelay = ((GifDrawable) gifImageView.getDrawable()).getDuration();
                                        ((GifDrawable) gifImageView.getDrawable()).start();
                                        // A GIF reporting 1200 ms is dismissed after 1200 ms; one
                                        // reporting 0 falls back to defaultDismissSeconds, so 1.8
                                        // gives 1800 ms; if that is also 0 or negative, nothing is
                                        // scheduled.
                                        if (gifImageDelay > 0) {
                                            popupView.postDelayed(popupView::dismiss, gifImageDelay);
                                        } else if (defaultDismissSeconds > 0f) {
                                            // The cast truncates, so 1.2345 seconds becomes 1234
                                            // ms.
                                            long defaultDismissMillis = (long) (defaultDismissSeconds * 1000f);
                                            popupView.postDelayed(popupView::dismiss, defaultDismissMillis);
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                // On a decode failure only the stack trace is printed; the popup
                                // still shows with an empty image and no timed dismissal.
                                e.printStackTrace();
                            }
                        }
                    })
                    .asCustom(new MyCenterPopupView(context, R.layout.dialog_img_toast))
                    .show();
        }
    }

}
