package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

/**
 * Round (oval-clipped) image view, used for avatars; border set with setBorderWidth/setBorderColor.
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        oval = true;
    }
}
