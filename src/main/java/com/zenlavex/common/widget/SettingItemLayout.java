/*
 * A horizontal settings row built entirely in code. The constructor reads the SettingItemLayout
 * styleable attributes and adds child views in a fixed left-to-right order: an image, an icon-font
 * label, left text, a weighted spacer, right text with a hint, a red dot and an arrow glyph. Every
 * public setter changes one of those children and returns the layout, so calls can be chained.
 * Most text setters hide their view on empty input and show it otherwise. Both icon views share
 * the font asset name that is read once at construction.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public class SettingItemLayout extends LinearLayout {


    private IconTextView iconLabel;
    private ImageView ivImg;
    private TextView tvLeft;
    private TextView tvRight;
    private View viewDot;
    private IconTextView iconArrowRight;


    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass down to this one, so initView runs exactly once, after
     * LinearLayout has been set up by super.
     */
    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
        // If no attribute array is obtained, no child is created and every child field stays null,
        // so the null-checked setters below then do nothing.
        if (null == typedArray) {
            return;
        }

        String iconAssets = typedArray.getString(R.styleable.SettingItemLayout_iconAssets);
        if (TextUtils.isEmpty(iconAssets)) {
            // Falls back to the "iconfont" asset when the attribute is missing or empty; the label
            // and the arrow both use this value.
            iconAssets = "iconfont";
        }
        //图标
        ivImg = new ImageView(context);
        // The image is always added, even when hidden, so the child order stays the same whether
        // or not a picture is set.
        addView(ivImg);
        int showImgRes = typedArray.getResourceId(R.styleable.SettingItemLayout_showImgRes, 0);
        if (showImgRes != 0) {
            // The width is fixed at 22dp, converted to pixels, and the height follows the
            // drawable.
            ivImg.setLayoutParams(new LayoutParams(DensityUtils.dip2px(context, 22f), ViewGroup.LayoutParams.WRAP_CONTENT));
            ivImg.setImageResource(showImgRes);
        } else {
            ivImg.setVisibility(GONE);
        }

        //图标label
        LayoutParams layoutParamsLabelRight = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The label and tvLeft share the same wrap-content LayoutParams instance.
        iconLabel = new IconTextView(context, iconAssets);
        iconLabel.setLayoutParams(layoutParamsLabelRight);
        iconLabel.setText(typedArray.getString(R.styleable.SettingItemLayout_itemIconText));
        // The 17sp default is converted to pixels here and the size is set in pixels, so it is
        // scaled once; for example, at a scaled density of 2 it becomes 34px.
        iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_itemIconTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics())));
        iconLabel.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemIconTextColor, ContextCompat.getColor(context, R.color.icon_basegray_strong)));
        // The label is visible unless showIconLabel is set to false.
        iconLabel.setVisibility(typedArray.getBoolean(R.styleable.SettingItemLayout_showIconLabel, true) ? View.VISIBLE : View.GONE);
        addView(iconLabel);


        //左侧文字
        tvLeft = new TextView(context);
        tvLeft.setLayoutParams(layoutParamsLabelRight);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_itemLeftTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics())));
        tvLeft.setText(typedArray.getString(R.styleable.SettingItemLayout_itemLeftText));
        tvLeft.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemLeftTextColor,ContextCompat.getColor(context,R.color.text_ultrastrong) ));
        // The fallback 21 is taken as raw pixels, because getDimensionPixelSize returns its
        // default unchanged.
        tvLeft.setPadding(typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_iconLeftTextPadding, 21), 0, 0, 0);
        tvLeft.setSingleLine(true);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvLeft);

        //中间分割
        View vLine = new View(context);
        // The zero-width spacer with weight 1 takes all the leftover width. This pushes the right
        // text, dot and arrow to the far edge. The 30px minimum width keeps a gap when the texts
        // are long.
        LayoutParams lineLP = new LayoutParams(0, 10);
        lineLP.weight = 1f;
        vLine.setLayoutParams(lineLP);
        vLine.setMinimumWidth(30);
        addView(vLine);

        //右边文字
        tvRight = new TextView(context);
        LayoutParams textlLayoutParamsRight = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8dp margins on both sides separate the right text from the spacer and from the dot.
        textlLayoutParamsRight.setMargins(DensityUtils.dip2px(context, 8f), 0, DensityUtils.dip2px(context, 8f), 0);
        tvRight.setLayoutParams(textlLayoutParamsRight);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_itemRightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics())));
        tvRight.setText(typedArray.getString(R.styleable.SettingItemLayout_itemRightText));
        tvRight.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemRightTextColor, ContextCompat.getColor(context,R.color.text_strong) ));
        tvRight.setHint(typedArray.getString(R.styleable.SettingItemLayout_itemRightHint));
        tvRight.setHintTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemRightHintColor,  ContextCompat.getColor(context,R.color.text_medium) ));
        tvRight.setSingleLine(true);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvRight);


        viewDot = new View(context);
        viewDot.setBackgroundResource(R.drawable.shape_red_dot);
        // The dot is a 5dp square, and its 5dp right margin keeps it off the arrow.
        LayoutParams layoutParamsRight = new LayoutParams(DensityUtils.dip2px(context, 5f), DensityUtils.dip2px(context, 5f));
        layoutParamsRight.setMargins(0, 0, DensityUtils.dip2px(context, 5f), 0);
        viewDot.setLayoutParams(layoutParamsRight);
        // The dot is hidden unless showRedBot is true.
        viewDot.setVisibility(typedArray.getBoolean(R.styleable.SettingItemLayout_showRedBot, false) ? View.VISIBLE : View.GONE);
        addView(viewDot);

        iconArrowRight = new IconTextView(context, iconAssets);
        iconArrowRight.setTextColor(ContextCompat.getColor(context, R.color.icon_basegray_medium));
        // The arrow reads the same itemRightTextSize attribute as the right text. The 12sp default
        // applies only when that attribute is absent.
        iconArrowRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_itemRightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics())));
        iconArrowRight.setText(getResources().getString(R.string.ic_common_right_arrow));
        addView(iconArrowRight);
        // The arrow is visible by default and is hidden only when showRightArrow is false.
        if (typedArray.getBoolean(R.styleable.SettingItemLayout_showRightArrow, true)) {
            showRightArrow();
        } else {
            hideRightArrow();
        }
        // The array is recycled only after every attribute above has been read.
        typedArray.recycle();
    }

    /**
     * Returns null when the view is missing or no hint has been set.
     */
    public String getItemRightHint() {
        return null != tvRight && null != tvRight.getHint() ? tvRight.getHint().toString() : null;
    }

    public String getItemRightText() {
        return null != tvRight ? tvRight.getText().toString() : null;
    }

    /**
     * This method, showDot, hideRightArrow and showRightArrow have no null check, unlike the other
     * setters.
     */
    public SettingItemLayout hideDot() {
        viewDot.setVisibility(GONE);
        return SettingItemLayout.this;
    }


    public SettingItemLayout hideRightArrow() {
        iconArrowRight.setVisibility(View.GONE);
        return SettingItemLayout.this;
    }

    public SettingItemLayout setIconArrowStyle(int size, int color) {
        if (iconArrowRight != null) {
            // The size is taken in dp and converted to pixels. The color is a color resource id,
            // which is resolved through ContextCompat.
            iconArrowRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(getContext(), size));
            iconArrowRight.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public SettingItemLayout setIconArrowText(String iconArrowText) {
        if (iconArrowRight != null) {
            // An empty or null string hides the arrow and leaves its previous glyph in place.
            if (TextUtils.isEmpty(iconArrowText))
                iconArrowRight.setVisibility(View.GONE);
            else {
                iconArrowRight.setText(iconArrowText);
                iconArrowRight.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public SettingItemLayout setIconLabelStyle(int size, int color) {
        if (iconLabel != null) {
            iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(getContext(), size));
            iconLabel.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public SettingItemLayout setIconLabelText(String iconLabelText) {
        if (iconLabel != null) {
            // An empty string hides the label. Any other text replaces the label and makes it
            // visible again.
            if (TextUtils.isEmpty(iconLabelText))
                iconLabel.setVisibility(View.GONE);
            else {
                iconLabel.setText(iconLabelText);
                iconLabel.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public SettingItemLayout setImgRes(int resId) {
        if (ivImg != null) {
            // A positive id loads and shows the image. Zero or a negative id hides it and keeps
            // the old drawable.
            if (resId > 0) {
                ivImg.setImageResource(resId);
                ivImg.setVisibility(View.VISIBLE);
            } else {
                ivImg.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public SettingItemLayout setLeftText(String leftText) {
        if (tvLeft != null) {
            // An empty value hides the left text and keeps its old text.
            if (TextUtils.isEmpty(leftText))
                tvLeft.setVisibility(View.GONE);
            else {
                tvLeft.setText(leftText);
                tvLeft.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public SettingItemLayout setLeftTextStyle(int size, int color) {
        if (tvLeft != null) {
            // The size is taken in dp and converted to pixels, as with the icon setters.
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(getContext(), size));
            tvLeft.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public SettingItemLayout setRightHint(String rightHint) {
        if (tvRight != null) {
            // The text is cleared so that the hint is displayed. The view is shown even when the
            // hint is empty or null.
            tvRight.setHint(rightHint);
            tvRight.setText(null);
            tvRight.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SettingItemLayout setRightText(String rightText) {
        if (tvRight != null) {
            // An empty value hides the view without clearing its old text. A non-empty value
            // clears the hint so that only the text remains.
            if (TextUtils.isEmpty(rightText))
                tvRight.setVisibility(View.GONE);
            else {
                tvRight.setText(rightText);
                tvRight.setHint(null);
                tvRight.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public SettingItemLayout setRightTextStyle(int size, int color) {
        if (tvRight != null) {
            // The single-argument setTextSize treats size as sp, unlike the other style setters,
            // which convert dp to pixels.
            tvRight.setTextSize(size);
            tvRight.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }


    /**
     * This only changes visibility; the dot's size and drawable stay as set in initView.
     */
    public SettingItemLayout showDot() {
        viewDot.setVisibility(VISIBLE);
        return SettingItemLayout.this;
    }


    public SettingItemLayout showRightArrow() {
        iconArrowRight.setVisibility(View.VISIBLE);
        return SettingItemLayout.this;
    }
}
