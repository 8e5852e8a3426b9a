// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    /** Lift the popup above the soft keyboard. */
    public Boolean isMoveUpToKeyboard = true;
    /** With autoOpenSoftInput, focus the first EditText of the popup. */
    public boolean autoFocusEditText = true;
    /** Anchor of attached and positioned popups. */
    public View atView;
    /** Anchor point of an attached popup when there is no atView (screen coordinates). */
    public PointF touchPoint;
    public PopupPosition popupPosition;
    /** null: the popup's own animator. */
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public int animDuration = 300;
    public XPopupCallback xPopupCallback;
    /** 0: no limit. */
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    /** false: the popup window takes no key focus, so keys reach the activity. */
    public boolean isRequestFocus = true;
    public boolean isDarkTheme;
    /** Touches outside the popup also reach the activity below. */
    public boolean isClickThrough;
    /** Drop the popup's window after dismissing; a later show makes a new one. */
    public boolean isDestroyOnDismiss;
    public boolean hasStatusBar = true;

    // Recorded only: this stand-in draws no blur or bar shadows, has no built-in list/confirm
    // popups to auto-dismiss, has no three-stage drag and shows popups only over an activity.
    public Boolean autoDismiss = true;
    public View watchView;
    public boolean isThreeDrag;
    public boolean hasBlurBg;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBarShadow;
    public boolean enableShowWhenAppBackground;
}
