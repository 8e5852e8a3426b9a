package com.zenlavex.common.widget.wheelpicker.entity;

import java.util.List;

/**
 * First level of a linked picker, holding the entries of the second level.
 */
public interface LinkageFirst<Snd> extends LinkageItem {
    List<Snd> getSeconds();
}
