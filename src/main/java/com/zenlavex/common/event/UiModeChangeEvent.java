/*
 * Carries the new dark-mode flag and whether the system made the change, as public fields with
 * accessors.
 */
package com.zenlavex.common.event;

/**
 * UI的dark模式改变的事件
 * 比如说用户在设置中改变了UI模式，会立即生效
 */
public class UiModeChangeEvent {


    /**
     * 改变之后的ui模式
     */
    public boolean isDarkMode;

    /**
     * 是否是系统更改的UI
     */
    public boolean isSystemChange;


    /**
     * Both parameters are booleans in a row, so callers must pass dark mode first and system
     * change second; a swap still compiles.
     */
    public UiModeChangeEvent(boolean isDarkMode,boolean isSystemChange) {
        this.isDarkMode = isDarkMode;
        this.isSystemChange = isSystemChange;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public boolean isSystemChange() {
        return isSystemChange;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }


    public void setSystemChange(boolean systemChange) {
        isSystemChange = systemChange;
    }
}
