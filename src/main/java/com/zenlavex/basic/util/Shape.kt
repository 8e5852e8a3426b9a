/*
 * Each applyTo takes the drawable built so far, or creates a new one when given null. It sets only
 * its own properties and returns that same drawable. So feeding each result into the next item's
 * applyTo gathers every setting onto one GradientDrawable. Colors are stored as Any and converted
 * through the color extension only when applied.
 */
package com.zenlavex.basic.util

import android.graphics.drawable.GradientDrawable

/**
 * 背景形状的一项设置（描边、渐变、圆角、填充）。可用 next 串成链，
 * 由 View.shape 依次应用到同一个 GradientDrawable 上。
 */
sealed class Shape {
    /** 链上的下一项 */
    var next: Shape? = null

    /** 应用到 drawable 上（为 null 时新建一个）并返回它 */
    abstract fun applyTo(drawable: GradientDrawable?): GradientDrawable

    /** 描边：dashWidth 为 0 时是实线；shapeType 为 GradientDrawable 的 RECTANGLE、OVAL 等 */
    class StrokeShape(
        private val strokeWidth: Int,
        private val dashColor: Any,
        private val dashWidth: Int,
        private val dashGap: Int,
        private val shapeType: Int
    ) : Shape() {
        override fun applyTo(drawable: GradientDrawable?): GradientDrawable {
            val target = drawable ?: GradientDrawable()
            // Only the stroke item sets the shape type; without one, the drawable keeps
            // GradientDrawable's default rectangle.
            target.setShape(shapeType)
            // Stroke width, dash width and dash gap are in pixels; the color is worked out here,
            // at apply time.
            target.setStroke(strokeWidth, dashColor.color, dashWidth.toFloat(), dashGap.toFloat())
            return target
        }
    }

    /** 两色线性渐变 */
    class GradientShape(
        private val gradientOrientation: GradientDrawable.Orientation,
        private val startColor: Any,
        private val endColor: Any
    ) : Shape() {
        override fun applyTo(drawable: GradientDrawable?): GradientDrawable {
            val target = drawable ?: GradientDrawable()
            target.setOrientation(gradientOrientation)
            // A two-entry color array gives a linear gradient in the given orientation. If a
            // SolidShape is applied later in the chain, its setColor replaces these colors, so the
            // order of the chain decides which one shows.
            target.setColors(intArrayOf(startColor.color, endColor.color))
            return target
        }
    }

    /** 圆角：四角相同，或按左上、右上、右下、左下分别设置 */
    class CornerShape private constructor(private val radius: Int, private val radii: FloatArray?) : Shape() {
        constructor(radius: Int) : this(radius, null)

        /**
         * cornerRadii expects eight values, an x and y radius for each corner, going clockwise
         * from top left. For example, (8, 0, 0, 8) rounds only the left corners. On this path
         * radius is unused.
         */
        constructor(topLeftRadius: Int, topRightRadius: Int, bottomRightRadius: Int, bottomLeftRadius: Int) : this(
            0, floatArrayOf(
                topLeftRadius.toFloat(), topLeftRadius.toFloat(),
                topRightRadius.toFloat(), topRightRadius.toFloat(),
                bottomRightRadius.toFloat(), bottomRightRadius.toFloat(),
                bottomLeftRadius.toFloat(), bottomLeftRadius.toFloat()
            )
        )

        override fun applyTo(drawable: GradientDrawable?): GradientDrawable {
            val target = drawable ?: GradientDrawable()
            if (radii != null) {
                // Per-corner radii take precedence; the uniform radius is applied only when no
                // array was given.
                target.cornerRadii = radii
            } else {
                target.cornerRadius = radius.toFloat()
            }
            return target
        }
    }

    /** 纯色填充 */
    class SolidShape(private val solidColor: Any) : Shape() {
        override fun applyTo(drawable: GradientDrawable?): GradientDrawable {
            val target = drawable ?: GradientDrawable()
            target.setColor(solidColor.color)
            return target
        }
    }

    /** 不做任何设置 */
    class EmptyShape : Shape() {
        /**
         * Returns the given drawable unchanged, or a new default one when given null.
         */
        override fun applyTo(drawable: GradientDrawable?): GradientDrawable = drawable ?: GradientDrawable()
    }
}
