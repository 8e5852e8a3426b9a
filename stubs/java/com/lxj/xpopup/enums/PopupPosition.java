// Stand-in for XPopup 2.x (com.lxj:xpopup, JitPack only, not served by any registry): on which side of its anchor an attached popup opens.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
