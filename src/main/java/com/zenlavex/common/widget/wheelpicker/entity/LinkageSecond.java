package com.zenlavex.common.widget.wheelpicker.entity;

import java.util.List;

/**
 * Second level of a linked picker, holding the entries of the third level.
 */
public interface LinkageSecond<Trd> extends LinkageItem {
    List<Trd> getThirds();
}
