// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): the popup base class.
// A popup is shown in its own full-screen transparent Dialog over the activity. Show and dismiss run the
// popup's animator and a shadow fade, and report to popupInfo.xPopupCallback.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** The window the popup is shown in; null until the first show and after a destroying dismiss. */
    public Dialog dialog;
    protected PopupAnimator popupContentAnimator;

    private boolean isCreated;
    private ValueAnimator shadowAnimator;
    private float downX;
    private float downY;
    private boolean downOutside;
    private final Runnable afterShowTask = this::doAfterShow;
    private final Runnable afterDismissTask = this::doAfterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // The popup layout (child 0) exists from construction on, so subclasses find their containers in it.
        addView(LayoutInflater.from(context).inflate(getPopupLayoutId(), this, false));
    }

    /** Layout of the popup frame: a container that holds the implementation layout. */
    protected abstract int getPopupLayoutId();

    /** Layout of the popup's own content; 0 if the popup layout has none. */
    protected int getImplLayoutId() {
        return 0;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isFinishing()) return this;
        popupStatus = PopupStatus.Showing;
        if (dialog == null) dialog = createDialog(activity);
        // Hidden until the first layout, when the show animation puts it in its start state.
        getPopupContentView().setAlpha(0f);
        dialog.show();
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        post(this::startShow);
        return this;
    }

    private Dialog createDialog(Activity activity) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        Dialog newDialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        newDialog.setContentView(this);
        Window window = newDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (!popupInfo.hasStatusBar) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!popupInfo.isRequestFocus) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        newDialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) onBackKey();
            return true;
        });
        return newDialog;
    }

    private void onBackKey() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    private void startShow() {
        if (popupStatus != PopupStatus.Showing) return;
        popupContentAnimator = resolveAnimator();
        if (popupContentAnimator != null) popupContentAnimator.animationDuration = getAnimationDuration();
        getPopupContentView().setAlpha(1f);
        doShowAnimation();
        postDelayed(afterShowTask, getAnimationDuration());
    }

    private PopupAnimator resolveAnimator() {
        if (popupInfo.customAnimator != null) return popupInfo.customAnimator;
        if (popupInfo.popupAnimation == null) return getPopupAnimator();
        switch (popupInfo.popupAnimation) {
            case NoAnimation:
                return null;
            case ScaleAlphaFromCenter:
                return new ScaleAlphaAnimator(getPopupContentView(), popupInfo.popupAnimation);
            // Every value besides NoAnimation and ScaleAlphaFromCenter gets TranslateAnimator
            // here, so the content slides in from the top or bottom. XPopup instead gives each
            // family of animation values its own animator.
            default:
                return new TranslateAnimator(getPopupContentView(), popupInfo.popupAnimation);
        }
    }

    /** Called once, on the first show, after the popup is in its window and before it animates. */
    protected void initPopupContent() {
    }

    /** Recolours the popup for popupInfo.isDarkTheme; nothing to do for the base frame. */
    protected void applyDarkTheme() {
    }

    /** The popup's default animator, used when popupInfo names none; null for no animation. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public void doShowAnimation() {
        if (popupInfo.hasShadowBg) animateShadow(true);
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
    }

    public void doDismissAnimation() {
        if (popupInfo.hasShadowBg) animateShadow(false);
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    private void animateShadow(boolean show) {
        int shadow = XPopup.getShadowBgColor();
        if (shadowAnimator != null) shadowAnimator.cancel();
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                show ? Color.TRANSPARENT : shadow, show ? shadow : Color.TRANSPARENT);
        shadowAnimator.addUpdateListener(animation -> setBackgroundColor((Integer) animation.getAnimatedValue()));
        shadowAnimator.setDuration(getAnimationDuration()).start();
    }

    /** Runs when the show animation has finished. */
    protected void doAfterShow() {
        removeCallbacks(afterShowTask);
        if (popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        if (popupInfo.autoOpenSoftInput && popupInfo.autoFocusEditText) {
            EditText editText = findEditText(getPopupImplView());
            if (editText != null) KeyboardUtils.showSoftInput(editText);
        }
    }

    protected void onShow() {
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        removeCallbacks(afterShowTask);
        if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
        clearFocus();
        doDismissAnimation();
        postDelayed(afterDismissTask, getAnimationDuration());
    }

    /** Closes the soft keyboard as well as the popup. */
    public void smartDismiss() {
        KeyboardUtils.hideSoftInput(this);
        dismiss();
    }

    /** Runs when the dismiss animation has finished: takes the popup off the screen. */
    protected void doAfterDismiss() {
        removeCallbacks(afterDismissTask);
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        if (dialog != null) dialog.dismiss();
        if (popupInfo.isDestroyOnDismiss) dialog = null;
        View content = getPopupContentView();
        content.animate().cancel();
        content.setTranslationX(0f);
        content.setTranslationY(0f);
        content.setScaleX(1f);
        content.setScaleY(1f);
        popupContentAnimator = null;
        if (callback != null) callback.onDismiss(this);
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public int getAnimationDuration() {
        return popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 0 : popupInfo.animDuration;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** The popup layout (child 0). */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The implementation layout inside the popup layout. */
    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** The view whose bounds are the popup: a touch outside them is a touch outside the popup. */
    protected View getTargetSizeView() {
        return getPopupContentView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo == null) return super.onTouchEvent(event);
        boolean outside = !contains(getTargetSizeView(), event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOutside = outside;
                break;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (downOutside && outside && Math.hypot(event.getX() - downX, event.getY() - downY) < slop
                        && popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        if (downOutside && popupInfo.isClickThrough) passTouchThrough(event);
        return true;
    }

    private boolean contains(View target, float x, float y) {
        float left = 0;
        float top = 0;
        for (View v = target; v != null && v != this; v = (View) v.getParent()) {
            left += v.getX();
            top += v.getY();
        }
        return x >= left && x < left + target.getWidth() && y >= top && y < top + target.getHeight();
    }

    private void passTouchThrough(MotionEvent event) {
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        int[] decor = new int[2];
        activity.getWindow().getDecorView().getLocationOnScreen(decor);
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setLocation(event.getRawX() - decor[0], event.getRawY() - decor[1]);
        activity.dispatchTouchEvent(copy);
        copy.recycle();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
