package com.zenlavex.common.widget.discretescrollview.transform;

import android.view.View;

/**
 * Changes an item of a DiscreteScrollView by its place: position 0 is the centre, -1/1 one item
 * to the left/right.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
