// Stand-in for the Polyv video SDK's PolyvBitRate (not served by any registry): the definitions a vid
// can be asked for.
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    /** 超清 */
    chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
