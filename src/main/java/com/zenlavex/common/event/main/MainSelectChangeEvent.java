/*
 * Carries one int index, fixed at construction because there is no setter.
 */
package com.zenlavex.common.event.main;

/**
 * @Description: Main Tab Select Change
 */

public class MainSelectChangeEvent {
    private int index;

    public MainSelectChangeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
