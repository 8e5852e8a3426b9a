/*
 * Renders a view and all its children in grayscale by giving its hardware layer a paint with a
 * zero-saturation color filter.
 */
package com.zenlavex.common.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 页面置灰（如哀悼日）
 */
public class ViewGrayscaleUtils {

    /**
     * 以饱和度为 0 的图层绘制该视图及其子视图
     */
    public static void setGrayscale(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The filter applies when the layer is composited, so the whole subtree turns gray;
        // setting another layer type later removes it.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
