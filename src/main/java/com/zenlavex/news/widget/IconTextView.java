/*
 * A TextView that draws its text in the application's icon typeface. Once setColors is called, it
 * sits centered on a square oval background that changes color when focused or pressed. All three
 * constructors end in the three-argument one, so the typeface is set however the view is created.
 * The background's size comes from two dimension resources, and its colors from setColors.
 */
package com.zenlavex.news.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zenlavex.news.PmApplication;

public class IconTextView extends TextView{

	private Context context;
	private int normalColor;
	private int pressedColor;
	private float iconSize = 50;
	
	public IconTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Typeface border_font= PmApplication.getInstance().getIconTypeface();
		setTypeface(border_font);
		this.context = context;
	}

	public IconTextView(Context context){
		this(context, null);
	}
	
	public IconTextView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	/**
	 * 设置正常及按下的颜色
	 * 调用本方法时需要在xml中设置icon的文字及颜色
	 * @param normalColor
	 * @param pressedColor
	 */
	public void setColors(int normalColor, int pressedColor){
		// Colors take effect only here; a view on which setColors is never called keeps its normal
		// background.
		this.normalColor = normalColor;
		this.pressedColor = pressedColor;
		setGravity(Gravity.CENTER);
		initBackground();
	}

	/**
	 * 根据按下去跟按下来对比，初始化背景色
	 */
	private void initBackground() {
		Resources res = getResources();
		float mHeight = res.getDimension(2131165263);
		float mVersionItemPadding = res.getDimension(2131165270);
		// The icon's side is one dimension minus another; width and height both use it, truncated
		// to whole pixels.
		iconSize=mHeight - mVersionItemPadding;
		setWidth((int)iconSize);
		setHeight((int)iconSize);
		// The state list becomes the only layer of a LayerDrawable.
		setBackgroundDrawable(new LayerDrawable(
                new Drawable[] { createStateDrawable() }));
	}
	
	private StateListDrawable createStateDrawable() {
        // StateListDrawable picks the first entry whose states match, so the empty default set
        // must be added last; otherwise it would match every state and hide the pressed color.
        StateListDrawable stateDrawable = new StateListDrawable();
        // focused
        stateDrawable.addState(new int[] { android.R.attr.state_focused },
        		createOvalDrawable(pressedColor));
        // pressed
        stateDrawable
                .addState(new int[] { android.R.attr.state_pressed },
                		createOvalDrawable(pressedColor));
        // default
        stateDrawable.addState(new int[] {},
                createOvalDrawable(normalColor));
        return stateDrawable;
    }
	
	private Drawable createOvalDrawable(int color) {
        // Alpha is dropped so that the ovals are always opaque; for example, 0x80FF0000 becomes
        // 0xFFFF0000.
        color = stripAlpha(color);
        OvalShape mOvalShape = new OvalShape();
        ShapeDrawable oval = new ShapeDrawable(mOvalShape);
        Paint mPaint = oval.getPaint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        return oval;
    }
	
	private int stripAlpha(int color) {
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }
}
