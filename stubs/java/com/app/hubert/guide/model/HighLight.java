// Stand-in for huburt NewbieGuide's HighLight (not served by any registry): a view left uncovered by a
// guide page's background, in a shape around it.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    /** Corner radius of a ROUND_RECTANGLE, in px. */
    public int getRound() {
        return round;
    }

    /** The view's bounds grown by the padding, relative to the given view (the guide layer). */
    public RectF getRectF(View target) {
        int[] location = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(location);
        target.getLocationInWindow(origin);
        float left = location[0] - origin[0];
        float top = location[1] - origin[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
