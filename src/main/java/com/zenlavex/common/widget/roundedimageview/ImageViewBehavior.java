/*
 * Moves and shrinks a RoundedImageView as an AppBarLayout collapses, and shows a small copy of it
 * inside a CollapsingToolbarLayout once the collapse is complete. CoordinatorLayout calls
 * onDependentViewChanged for both dependency types. An AppBarLayout change first fills the cached
 * geometry through _initVariables, then uses the collapsed fraction to interpolate Y, X and scale.
 * A CollapsingToolbarLayout change creates the copy, but only after that geometry holds non-zero
 * final size, X and bottom margin, so an AppBarLayout change must come first.
 */
package com.zenlavex.common.widget.roundedimageview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

public class ImageViewBehavior extends CoordinatorLayout.Behavior<RoundedImageView> {
    private static final String TAG = "ImageViewBehavior";

    private Context mContext;

    /**
     * During the first 10% of the collapse the image only moves vertically; scaling and horizontal
     * movement use the remaining 90%.
     */
    private static final float ANIM_CHANGE_POINT = 0.1f;
    private float mFinalY;
    private float mFinalX;
    /**
     * Collapsed fraction: 0 when the AppBar is at its starting Y, 1 when it has scrolled its whole
     * range.
     */
    private float mPercent;
    private int mAppBarWidth;
    private int mAppBarHeight;
    /** AppBar相对于屏幕顶端的Y轴坐标 */
    private float mAppBarStartY;
    private int mFinalSize;
    private float mOriginalX;
    private float mOriginalY;
    private int mOriginalSize;
    /** 拉伸的最大范围 */
    private int mTotalScrollRange;
    /**
     * Half the difference between the original and final sizes, i.e. how far each edge moves
     * inward when scaled about the view's centre.
     */
    private float mScaleSize;
    /**
     * Copy of the image placed in the CollapsingToolbarLayout; it is visible only when fully
     * collapsed.
     */
    private RoundedImageView mFinalView;
    /** 为最终view准确的底部坐标 */
    private int mFinalViewMarginBottom;
    /** 工具条的高度（actionBar的高度）*/
    private int mToolBarHeight;

    /** 加速移动的Interpolator（X轴）*/
    private AccelerateInterpolator mMoveXInterpolator;
    /** 减速移动的Interpolator（Y轴）*/
    private DecelerateInterpolator mMoveYInterpolator;

    /**
     * A dimension attribute left unset reads as 0, which makes _initVariables fall back to its dp
     * default.
     */
    public ImageViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        mMoveYInterpolator = new DecelerateInterpolator();
        mMoveXInterpolator = new AccelerateInterpolator();

        if(attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RoundedImageBehavior);
            mFinalSize = (int) ta.getDimension(R.styleable.RoundedImageBehavior_finalSize, 0);
            mFinalX = ta.getDimension(R.styleable.RoundedImageBehavior_finalX, 0);
            mToolBarHeight = (int) ta.getDimension(R.styleable.RoundedImageBehavior_toolBarHeight, 0);
            ta.recycle();
        }
    }

    /**
     * 初始化变量
     */
    private void _initVariables(RoundedImageView imageContainer, View dependency) {
        // Zero doubles as "not yet set" for every field here, so each is captured on the first
        // call and then kept; a field whose measured value is 0 is read again on later calls.
        if(mAppBarHeight == 0) {
            mAppBarHeight = dependency.getHeight();
            mAppBarStartY = dependency.getY();
        }

        if(mTotalScrollRange == 0) {
            mTotalScrollRange = ((AppBarLayout)dependency).getTotalScrollRange();
        }

        if(mOriginalSize == 0) {
            mOriginalSize = imageContainer.getWidth();
        }

        if(mFinalSize == 0) {
            mFinalSize = DensityUtils.dip2px(mContext, 26);
        }

        if(mAppBarWidth == 0) {
            mAppBarWidth = dependency.getWidth();
        }

        if(mOriginalX == 0) {
            mOriginalX = imageContainer.getX();
        }

        if(mFinalX == 0) {
            mFinalX = DensityUtils.dip2px(mContext, 65);
        }

        if(mOriginalY == 0) {
            mOriginalY = imageContainer.getY();
        }

        if(mFinalY == 0) {
            if(mToolBarHeight == 0) {
                mToolBarHeight = DensityUtils.dip2px(mContext, 42);
            }
            // Reads the platform's status_bar_height dimension so the final Y sits below the
            // status bar; the toolbar-centring term uses integer division, e.g. (42 - 26) / 2 = 8.
            Resources res = Resources.getSystem();
            int tempStatusBarHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height",
                    "dimen", "android"));

            // AppBar的Y轴坐标 + 工具条高度的一半 - 小图片的高度的一半 + 状态栏高度 = 小图片的最终Y轴坐标
            mFinalY = mAppBarStartY + (mToolBarHeight - mFinalSize) / 2 + tempStatusBarHeight;
        }

        if(mScaleSize == 0) {
            // Example: original 100 px, final 26 px gives 37.
            this.mScaleSize = (mOriginalSize - mFinalSize) * 1f / 2;
        }

        if(mFinalViewMarginBottom == 0) {
            mFinalViewMarginBottom = (mToolBarHeight - mFinalSize) / 2;
        }
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RoundedImageView child, View dependency) {
        // Accepting both types makes CoordinatorLayout report changes of each to
        // onDependentViewChanged.
        return dependency instanceof AppBarLayout || dependency instanceof CollapsingToolbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RoundedImageView child, View dependency) {
        if(dependency instanceof AppBarLayout) { // 拖动AppBarLayout
            _initVariables(child, dependency);

            // Example: start Y 0, current Y -150, scroll range 300 gives 0.5.
            mPercent = (mAppBarStartY - dependency.getY()) * 1f / mTotalScrollRange;

            float yChangeRatio = mMoveYInterpolator.getInterpolation(mPercent);
            // Scaling keeps the default centre pivot, so the unscaled top must be mScaleSize above
            // the target for the visible image to land on mFinalY; the same offset is used for X.
            setViewY(child, mOriginalY, mFinalY - mScaleSize, yChangeRatio);

            if (mPercent > ANIM_CHANGE_POINT) {
                // Remaps 0.1..1 to 0..1; at mPercent 0.5 this is 0.444, which the accelerate curve
                // squares to about 0.198.
                float xChangeRatio = mMoveXInterpolator.getInterpolation((mPercent - ANIM_CHANGE_POINT) / (1 - ANIM_CHANGE_POINT));
                scaleView(child, mOriginalSize, mFinalSize, (mPercent - ANIM_CHANGE_POINT) / (1 - ANIM_CHANGE_POINT));
                setViewX(child, mOriginalX, mFinalX - mScaleSize, xChangeRatio);
            } else {
                // 头像还原
                scaleView(child, mOriginalSize, mFinalSize, 0);
                setViewX(child, mOriginalX, mFinalX - mScaleSize, 0);
            }

            if(mFinalView != null) {
                // The decelerate curve returns exactly 1 only at input 1, so the copy appears only
                // at full collapse.
                if (yChangeRatio == 1) {
                    mFinalView.setVisibility(View.VISIBLE);
                } else {
                    mFinalView.setVisibility(View.GONE);
                }
            }
        } else if (dependency instanceof CollapsingToolbarLayout){ // 拖动Toolbar
            if(mFinalView == null && mFinalSize != 0 && mFinalX != 0 && mFinalViewMarginBottom != 0) {
                mFinalView = new RoundedImageView(mContext);
                mFinalView.setVisibility(View.GONE);
                ((CollapsingToolbarLayout) dependency).addView(mFinalView);
                // The cast works because CollapsingToolbarLayout is a FrameLayout, so addView gave
                // the copy FrameLayout layout params.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFinalView.getLayoutParams();
                params.height = params.width = mFinalSize;
                params.gravity = Gravity.BOTTOM;
                params.leftMargin = (int) mFinalX;
                params.bottomMargin = mFinalViewMarginBottom;
                mFinalView.setLayoutParams(params);
                mFinalView.setImageDrawable(child.getDrawable());
                mFinalView.setBorderColor(child.getBorderColor());
                // Keeps the border in proportion to the smaller size, e.g. 26 / 100 × 4 px gives 1
                // px.
                float scaleSize = mFinalSize * 1.0f / mOriginalSize;
                int newBorderWidth = (int) (scaleSize * child.getBorderWidth());
                mFinalView.setBorderWidth(newBorderWidth);
            }
            // Copies the drawable on every toolbar change so the copy follows changes to the main
            // image.
            if(mFinalView != null && mFinalSize != 0 && mFinalX != 0 && mFinalViewMarginBottom != 0) {
                mFinalView.setImageDrawable(child.getDrawable());
            }
        }
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }

    private static void scaleView(View v, float startScale, float endScale, float factor) {
        // The result is relative to startScale because setScale multiplies the view's own size,
        // e.g. 100 → 26 at factor 0.5 gives 63 / 100 = 0.63.
        float scale = startScale + (endScale - startScale) * factor;
        float curScale = scale / startScale;
        v.setScaleX(curScale);
        v.setScaleY(curScale);
    }

    private void setViewX(View view, float originX, float finalX, float factor) {
        float curX = originX + (finalX - originX) * factor;
        view.setX(curX);
    }

    private void setViewY(View view, float originY, float finalY, float factor) {
        float curY = originY + (finalY - originY) * factor;
        view.setY(curY);
    }
}
