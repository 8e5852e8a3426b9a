package com.zenlavex.common.widget.wheelpicker.entity;

/**
 * Third (last) level of a linked picker.
 */
public interface LinkageThird extends LinkageItem {
}
