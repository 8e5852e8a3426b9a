/*
 * Rounded image view with a 4dp default corner radius. The XML attributes are read a second time
 * only to check whether a radius was given, and the default is applied after the parent
 * constructor has run.
 */
package com.zenlavex.common.widget.banner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

/**
 * Image view with rounded corners: 4dp unless the layout gives riv_corner_radius.
 */
public class CustomRoundImageView extends RoundedImageView {

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Without the attribute the parent leaves the radius at 0, which draws square corners.
        if (!ta.hasValue(R.styleable.RoundedImageView_riv_corner_radius)) {
            setCornerRadius(DensityUtils.dip2px(context, 4));
        }
        ta.recycle();
    }
}
