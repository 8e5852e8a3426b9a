/*
 * A TextView that draws glyphs from an icon font loaded from assets and switches to a focus text
 * color while focused. It can also get an oval background that changes color when focused or
 * pressed. Both setTextColor overrides record the caller's colors in defaultTextColors, so
 * onFocusChanged can restore them when focus leaves. setDotColors builds the oval background on
 * demand; until it is called, the view keeps its normal background.
 */
package com.zenlavex.basic.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.R;

@SuppressLint("AppCompatCustomView")
public class IconTextView extends TextView {

    /**
     * Cleared by disableColorOnFocus, and nothing here sets it back.
     */
    private boolean colorOnFocus = true;

    // Used for the oval backgrounds
    private int focusColor;
    private int normalColor;
    /**
     * Text color applied while focused, read from color_primary in the constructor.
     */
    private int focusTextColor;

    // Used to remember what color the user wanted for the text
    private ColorStateList defaultTextColors;

    /**
     * Alpha is dropped, so for example 0x80FF0000 becomes opaque red.
     */
    private Drawable createOval(int color) {
        color = stripAlpha(color);
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());

        Paint paint = oval.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return oval;
    }

    /**
     * StateListDrawable uses the first entry whose states match, so the empty set, which matches
     * any state, must come last. Focused and pressed each get their own oval in the same color.
     */
    private StateListDrawable createStateDrawable() {
        StateListDrawable states = new StateListDrawable();
        Drawable shape;

        shape = createOval(focusColor);
        states.addState(new int[] {android.R.attr.state_focused}, shape);

        shape = createOval(focusColor);
        states.addState(new int[] {android.R.attr.state_pressed}, shape);

        shape = createOval(normalColor);
        states.addState(new int[] {}, shape);
        return states;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyBackground() {
        // Wraps the state list in a one-layer LayerDrawable; setBackground needs API 16.
        this.setBackground(new LayerDrawable(new Drawable[] {createStateDrawable()}));
    }

    /**
     * Also centres the text so the glyph sits in the middle of the oval.
     */
    public void setDotColors(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        setGravity(Gravity.CENTER);
        applyBackground();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Only change the text color on focus while enabled
        if (colorOnFocus) {
            // The focused branch calls super, which skips the override below, so the focus color
            // is never stored as the default. The unfocused branch goes through the ColorStateList
            // override, which stores the same colors again.
            if (focused) {
                // Use the focus text color when it gets focus
                super.setTextColor(focusTextColor);
            } else {
                // Return the text to the default color when it loses focus
                setTextColor(defaultTextColors);
            }
        }
    }

    private int stripAlpha(int color) {
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    public void disableColorOnFocus() {
        colorOnFocus = false;
    }

    /**
     * Stores the resulting state list, so a later loss of focus restores this color.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        //Store the color set in the XML when it gets set
        defaultTextColors = super.getTextColors();
    }


    private float size = 50f;

    public IconTextView(Context context) {
        this(context, null, 0, null);
    }

    public IconTextView(Context context, String assetPath) {
        this(context, null, 0, assetPath);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    /**
     * Font lookup order is the assetPath argument, then the iconAsset attribute, then
     * iconfont.ttf. ".ttf" is appended to the first two, so their names are given without an
     * extension.
     */
    public IconTextView(Context context, AttributeSet attrs, int defStyle, String assetPath) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        String iconAsset = ta.getString(R.styleable.IconTextView_iconAsset);
        ta.recycle();
        if (!TextUtils.isEmpty(assetPath)) {
            //优先使用直接传递的assetPath引用font地址
            setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath + ".ttf"));
        } else if (!TextUtils.isEmpty(iconAsset)) {
            //其次使用自定义属性属性引用font地址
            setTypeface(Typeface.createFromAsset(context.getAssets(), iconAsset + ".ttf"));
        } else {
            //最后使用默认font地址
            setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont.ttf"));
        }

        //默认字体颜色
        defaultTextColors = getTextColors();
        //获取聚焦字体颜色
        focusTextColor = ContextCompat.getColor(context, R.color.color_primary);
    }


    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);

        //Store the color set in the XML when it gets set
        defaultTextColors = colors;
    }

    /**
     * Sets the typeface from an asset
     *
     * @param fontName The name of the font file
     */
    public void setTypeface(String fontName) {
        // The name is likewise given without the .ttf extension.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName + ".ttf"));
    }

}
