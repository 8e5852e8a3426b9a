// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
