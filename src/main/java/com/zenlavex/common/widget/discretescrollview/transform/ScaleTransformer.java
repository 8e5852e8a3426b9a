/*
 * Scales carousel items linearly by their distance from the centre, with the scale limits set
 * through the Builder.
 */
package com.zenlavex.common.widget.discretescrollview.transform;

import android.view.View;

/**
 * Scales the centred item to maxScale and items one place away (or more) to minScale.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;
    private float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        // Example: with limits 0.8 and 1, position 0.5 gives closeness 0.5 and scale 0.9; any
        // |position| of 1 or more gives 0.8.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        // The pivot sits at the item's middle, so the item shrinks toward its own centre rather
        // than its top-left corner.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
