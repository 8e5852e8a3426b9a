/*
 * Event value holding the index of a reselected bottom tab, set once in the constructor and read
 * through the getter.
 */
package com.zenlavex.common.event.main;

/**
 * 主页底部tab被再次点击，tabIndex为tab的位置
 */
public class MainTabReselectedEvent {
    private int tabIndex;

    public MainTabReselectedEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
