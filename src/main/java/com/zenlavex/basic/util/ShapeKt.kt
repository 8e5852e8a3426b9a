/*
 * Builds view backgrounds from Shape objects chained through next. The factory functions wrap the
 * Shape constructors. The color and dp extensions convert colors and sizes, and the View.shape
 * setter walks the chain to produce one GradientDrawable. Any GradientShape in the chain creates
 * the drawable, and every other shape is then applied to it.
 */
package com.zenlavex.basic.util

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

fun stroke(
    strokeWidth: Int,
    dashColor: Any, dashWidth: Int = 0, dashGap: Int = 0,
    shapeType: Int = GradientDrawable.RECTANGLE
): Shape.StrokeShape {
    return Shape.StrokeShape(strokeWidth, dashColor, dashWidth, dashGap, shapeType)
}

fun gradient(
    orientation: GradientDrawable.Orientation,
    startColor: Any, endColor: Any
): Shape.GradientShape {
    return Shape.GradientShape(orientation, startColor, endColor)
}

fun corner(radius: Int): Shape.CornerShape {
    return Shape.CornerShape(radius)
}

fun corner(
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomRightRadius: Int,
    bottomLeftRadius: Int
): Shape.CornerShape {
    return Shape.CornerShape(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
}

fun solid(color: Any): Shape.SolidShape {
    return Shape.SolidShape(color)
}

/**
 * An Int is used as is and a String goes through Color.parseColor, so "#FF0000" gives opaque red.
 * Any other type throws.
 */
val Any.color: Int
    get() {
        return when (this) {
            is Int -> this
            is String -> Color.parseColor(this)
            else -> throw Exception("please input color")
        }
    }

/**
 * Example: 10.dp on a density of 2.0 gives 20f.
 */
val Int.dp: Float
    get() {
        // pixels per dp taken from the screen density
        return this * Resources.getSystem().displayMetrics.density
    }

var View.shape: Shape
    get() {
        // Returns a fresh EmptyShape, so reading the property never gives back what was set.
        return Shape.EmptyShape()
    }
    set(value) {
        val otherShapes = mutableListOf<Shape>()
        val drawable = kotlin.run {
            var shape: Shape? = value
            var drawable: GradientDrawable? = null
            while (shape != null) {
                if (shape is Shape.GradientShape) {
                    // Each GradientShape replaces the drawable, so with two of them only the last
                    // one is kept.
                    drawable = shape.applyTo(null)
                } else {
                    otherShapes.add(shape)
                }
                shape = shape.next
            }
            // Without a GradientShape, a plain GradientDrawable is the base.
            drawable ?: GradientDrawable()
        }
        // These run after the loop, so each shape styles the final drawable wherever it sits
        // relative to the gradient in the chain.
        otherShapes.forEach {
            it.applyTo(drawable)
        }
        background = drawable
    }
