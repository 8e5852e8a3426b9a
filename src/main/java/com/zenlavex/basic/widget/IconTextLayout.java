/*
 * A vertical, centred LinearLayout that builds three children in code: an IconTextView for a font
 * glyph, an ImageView, and a TextView label below them. The mode attribute or setMode decides
 * whether the glyph (0) or the image (1) is shown, while the label stays visible. Attributes read
 * in init give the initial sizes, colors, texts and images. The chained setters return this so
 * calls can be strung together. The image keeps a default and a selected resource, and
 * setImageSelected switches between them.
 */
package com.zenlavex.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.R;
import com.zenlavex.basic.util.DensityUtils;

public class IconTextLayout extends LinearLayout {
    private IconTextView iconTextView;
    private ImageView imageView;
    private TextView layoutTextView;

    /**
     * Resource ids for the image's selected and default states; each is -1 when its attribute is
     * absent.
     */
    private int selectImageRes;
    private int defaultImageRes;

    /**
     * 展示模式
     * 0:展示字体
     * 1:展示图片
     */
    private int mode = 0;


    /**
     * Children are added in the order glyph, image, label, so the label always sits under
     * whichever of the first two is visible. Every child is created here before any setter that
     * uses it without a null check runs.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Fallback glyph and label sizes, in px, used when the attributes are missing.
        int defaultIconSize = 40;
        int defaultTextSize = 32;
        int defaultIconColor = ContextCompat.getColor(context, R.color.text_strong);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTextLayout);

        //展示模式
        mode = ta.getInt(R.styleable.IconTextLayout_icon_mode, 0);

        //获取图片高宽
        int imgWidth = ta.getDimensionPixelSize(R.styleable.IconTextLayout_imgWidth, DensityUtils.dip2px(context, 22));
        int imgHeight = ta.getDimensionPixelSize(R.styleable.IconTextLayout_imgHeight, DensityUtils.dip2px(context, 22));
        //图片资源
        defaultImageRes = ta.getResourceId(R.styleable.IconTextLayout_imgDefaultSrc, -1);
        selectImageRes = ta.getResourceId(R.styleable.IconTextLayout_imgSelectSrc, -1);


        //存储属性
        int iconSize = ta.getDimensionPixelSize(R.styleable.IconTextLayout_iconSize, defaultIconSize);
        int iconColor = ta.getColor(R.styleable.IconTextLayout_iconColor, defaultIconColor);
        int layoutTextSize = ta.getDimensionPixelSize(R.styleable.IconTextLayout_layoutTextSize, defaultTextSize);
        int layoutTextColor = ta.getColor(R.styleable.IconTextLayout_layoutTextColor, defaultIconColor);
        // A value of zero is taken to mean the attribute is absent, so a fully transparent common
        // color cannot be chosen this way.
        int layoutCommonColor = ta.getColor(R.styleable.IconTextLayout_layoutCommonColor, 0);

        //iconTextView
        iconTextView = new IconTextView(context);
        iconTextView.setId(R.id.IconTextLayout_icon);
        LayoutParams iconTextViewLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconTextView.setLayoutParams(iconTextViewLp);
        setIconSize(iconSize);
        // At construction the hidden child is GONE and takes no space, as in setMode.
        iconTextView.setVisibility(mode == 0 ? VISIBLE : GONE);
        addView(iconTextView);

        String iconText = ta.getString(R.styleable.IconTextLayout_iconText);
        if (!TextUtils.isEmpty(iconText)) setIconText(iconText);

        //imgView
        imageView = new ImageView(context);
        imageView.setId(R.id.ImgTextLayout_icon);
        LayoutParams imageViewLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageViewLp.width = imgWidth;
        imageViewLp.height = imgHeight;
        imageView.setLayoutParams(imageViewLp);

        // Without a default resource, the image starts empty.
        if (-1 != defaultImageRes) {
            imageView.setImageResource(defaultImageRes);
        }

        // With a mode other than 0 or 1, both the glyph and the image are GONE.
        imageView.setVisibility(mode == 1 ? VISIBLE : GONE);
        addView(imageView);

        //TextView
        layoutTextView = new TextView(context);
        layoutTextView.setIncludeFontPadding(false);
        layoutTextView.setId(R.id.IconTextLayout_text);
        LayoutParams layoutTextViewLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 1 dp gap between the upper child and the label.
        layoutTextViewLp.topMargin = DensityUtils.dip2px(getContext(), 1);
        layoutTextView.setLayoutParams(layoutTextViewLp);

        setLayoutTextSize(layoutTextSize);
        addView(layoutTextView);

        String layoutText = ta.getString(R.styleable.IconTextLayout_layoutText);
        if (!TextUtils.isEmpty(layoutText)) setLayoutText(layoutText);

        // Sets both colors to text_strong first; the branch below always overrides them, so this
        // call only fixes the starting state.
        setColorRes(R.color.text_strong);
        // Either both colors come from the common attribute, or each comes from its own attribute
        // with text_strong as the fallback.
        if (layoutCommonColor == 0) {
            setIconColor(iconColor);
            setLayoutTextColor(layoutTextColor);
        } else {
            setColor(layoutCommonColor);
        }

        // The fallback 3 is in px.
        setTextPadding(ta.getDimensionPixelSize(R.styleable.IconTextLayout_iconTextPadding, 3));

        ta.recycle();
    }

    public IconTextLayout(Context context) {
        this(context, null);
    }

    public IconTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    public IconTextView getIconTextView() {
        return iconTextView;
    }

    /**
     * The glyph setters check for null, while the label setters further down do not.
     */
    public IconTextLayout setIconTextRes(@StringRes int textRes) {
        if (null != iconTextView) {
            iconTextView.setText(getContext().getString(textRes));
        }

        return this;
    }

    public IconTextLayout setIconText(String text) {
        if (null != iconTextView) {
            iconTextView.setText(text);
        }

        return this;
    }

    public IconTextLayout setIconAndText(String iconText, String layoutText) {
        setIconText(iconText);
        setLayoutText(layoutText);

        return this;
    }

    public IconTextLayout setIconColor(int color) {
        if (null != iconTextView) {
            iconTextView.setTextColor(color);
        }

        return this;
    }

    public IconTextLayout setIconColorRes(int colorRes) {
        if (null != iconTextView) {
            iconTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }

        return this;
    }

    /**
     * The size arrives in px and is converted with DensityUtils.px2sp before being applied in sp
     * units, so callers pass pixels.
     */
    public IconTextLayout setIconSize(int textSize) {
        if (null != iconTextView) {
            iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.px2sp(getContext(), textSize));
        }

        return this;
    }

    /**
     * 设置图片
     */
    public IconTextLayout setImageRes(@DrawableRes int imgRes) {
        if (null != imageView) {
            imageView.setImageResource(imgRes);
        }

        return this;
    }

    /**
     * 设置图片
     *
     * @param defaultImgRes 默认图片
     * @param selectImgRes  选中图片
     */
    public IconTextLayout setImageResources(@DrawableRes int defaultImgRes, @DrawableRes int selectImgRes) {
        // Stores both ids for setImageSelected but shows the default one at once.
        this.defaultImageRes = defaultImgRes;
        this.selectImageRes = selectImgRes;
        if (null != imageView) {
            imageView.setImageResource(defaultImageRes);
        }

        return this;
    }

    /**
     * 图片焦点样式
     *
     * @param isSelect 是否选中
     *                 更改图片样式
     */
    public IconTextLayout setImageSelected(boolean isSelect) {
        // Chooses between the ids stored from attributes or from setImageResources; it does not
        // change the ImageView's own selected state.
        if (null != imageView) {
            imageView.setImageResource(isSelect ? selectImageRes : defaultImageRes);
        }

        return this;
    }

    /**
     * 设置图标跟文字通用颜色
     *
     * @param color 通用颜色
     *              {@link IconTextLayout#setIconColor(int)}
     *              {@link IconTextLayout#setLayoutTextColor(int)}
     */
    public IconTextLayout setColor(int color) {
        setIconColor(color);
        setLayoutTextColor(color);

        return this;
    }

    /**
     * 设置图标跟文字通用颜色
     *
     * @param colorRes 通用颜色
     *                 {@link IconTextLayout#setIconColorRes(int)}
     *                 {@link IconTextLayout#setLayoutTextColorRes(int)}
     */
    public IconTextLayout setColorRes(int colorRes) {
        // Each child resolves the resource separately through ContextCompat.
        setIconColorRes(colorRes);
        setLayoutTextColorRes(colorRes);

        return this;
    }

    public IconTextLayout setTextPadding(int padding) {
        // The padding argument, in px, is used as the top padding.
        layoutTextView.setPadding(0, padding, 0, 0);
        return this;
    }

    public IconTextLayout setLayoutText(String text) {
        layoutTextView.setText(text);
        return this;
    }

    public IconTextLayout setLayoutTextColor(int color) {
        layoutTextView.setTextColor(color);
        return this;
    }

    public IconTextLayout setLayoutTextColorRes(int colorRes) {
        layoutTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * As in setIconSize, the value is taken in px and converted to sp.
     */
    public IconTextLayout setLayoutTextSize(int textSize) {
        layoutTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtils.px2sp(getContext(), textSize));
        return this;
    }

    /**
     * 设置显示模式
     */
    public IconTextLayout setMode(int mode) {
        // Only 1 shows the image and only 0 shows the glyph; any other value hides both.
        this.mode = mode;

        imageView.setVisibility(mode == 1 ? VISIBLE : GONE);
        iconTextView.setVisibility(this.mode == 0 ? VISIBLE : GONE);

        // Requests a redraw after the visibility change.
        postInvalidate();

        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
