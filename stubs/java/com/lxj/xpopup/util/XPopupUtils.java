// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): popup sizing helpers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Once laid out, caps the content's first child at maxWidth / maxHeight (0: no cap).
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight) {
        content.post(() -> {
            View impl = content.getChildAt(0);
            if (impl == null) return;
            ViewGroup.LayoutParams params = impl.getLayoutParams();
            boolean changed = false;
            if (maxWidth > 0 && impl.getMeasuredWidth() > maxWidth) {
                params.width = maxWidth;
                changed = true;
            }
            if (maxHeight > 0 && impl.getMeasuredHeight() > maxHeight) {
                params.height = maxHeight;
                changed = true;
            }
            if (changed) impl.setLayoutParams(params);
        });
    }
}
