// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): the popup lifecycle callbacks.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void beforeShow(BasePopupView popupView);

    /** The show animation has finished. */
    void onShow(BasePopupView popupView);

    /** The dismiss animation has finished; the popup is about to leave the window. */
    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Return true to consume the back key; otherwise the popup applies isDismissOnBackPressed. */
    boolean onBackPressed(BasePopupView popupView);
}
