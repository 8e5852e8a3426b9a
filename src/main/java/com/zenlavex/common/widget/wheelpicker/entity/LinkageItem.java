package com.zenlavex.common.widget.wheelpicker.entity;

/**
 * An entry of a linked (province / city / county) picker.
 */
public interface LinkageItem {
    Object getId();

    String getName();
}
