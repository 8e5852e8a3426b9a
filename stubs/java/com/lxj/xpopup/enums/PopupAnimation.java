// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromTop,
    TranslateFromBottom,
    NoAnimation
}
