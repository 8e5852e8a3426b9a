/*
 * Wraps every subclass layout in a shared title-bar shell. setContentView inflates
 * act_common_title and caches the toolbar, back, close, label and right-container views. It places
 * the subclass view inside the content frame and attaches a page status layout whose retry shows
 * loading and then calls retryLoad. The toolbar fields stay null until setContentView runs, so the
 * right-side helpers, setOnClickListener and setTitleToolbarBackground need it to have run first.
 * Clicks are routed through onClick to the clickBack, clickClose and clickRight hooks, and
 * activity titles are mirrored into the label.
 */
package com.zenlavex.common.ui.act;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.basic.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.pagestatuslayout.PageStatusLayout;
import com.zenlavex.common.utils.ImmersionBarUtil;

/**
 * Activity的基类 该类实现了默认的头部布局
 */
public abstract class BaseBindingUiActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseBindingActivity<P, VB> {

    /**
     * 包装内容的FrameLayout
     */
    protected FrameLayout mFlyBaseContent;
    /**
     * 页面头部
     */
    protected RelativeLayout mPageToolbar;
    /**
     * 标题栏返回
     */
    public IconTextView mItvBack;
    /**
     * 标题栏关闭
     */
    public IconTextView mItvClose;
    /**
     * 标题
     */
    public TextView mTvPageLabel;
    /**
     * 头部右侧的布局集合容器
     */
    public LinearLayout mLlyTitleRight;

    /**
     * Appends to the right-side container, so it only works once setContentView has bound
     * mLlyTitleRight.
     */
    protected void addToolbarRightView(View view) {
        mLlyTitleRight.addView(view);
    }

    /**
     * 添加菜单按钮
     *
     * @param listener {@link View.OnClickListener}
     * @return 返回创建的TextView
     */
    protected TextView addToolbarRightIconDefault(View.OnClickListener listener) {
        // Shows the "more" glyph string in the icon text view, centred in a fixed 42dp width, with
        // 15dp text in the base grey icon color.
        TextView tv = new IconTextView(this);
        tv.setText(getResources().getString(R.string.ic_common_more));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_medium));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setWidth(DensityUtils.dip2px(this, 42));
        tv.setGravity(Gravity.CENTER);
        mLlyTitleRight.addView(tv);
        tv.setOnClickListener(listener);
        return tv;
    }

    /**
     * @param content  自定义标题栏按钮的文字内容
     * @param listener {@link View.OnClickListener}
     * @return 返回创建的TextView
     */
    protected TextView addToolbarRightIconTextView(String content, View.OnClickListener listener) {
        // Unlike addToolbarRightIconDefault, no gravity is set here, and the width is 38dp with
        // 16dp text; the caller's content is shown as given.
        TextView tv = new IconTextView(this);
        tv.setText(content);
        tv.setTextColor(ContextCompat.getColor(this, R.color.icon_basegray_medium));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setWidth(DensityUtils.dip2px(this, 38));
        mLlyTitleRight.addView(tv);
        tv.setOnClickListener(listener);
        return tv;
    }


    protected TextView addToolbarRightMenuWithTextView(String content, View.OnClickListener listener) {
        // -1 is the sentinel that selects the default text_medium color in the three-argument
        // overload.
        return addToolbarRightMenuWithTextView(content, -1, listener);
    }

    /**
     * @param content  文字内容
     * @param color    文字颜色
     * @param listener {@link View.OnClickListener}
     * @return 返回创建的TextView
     */
    protected TextView addToolbarRightMenuWithTextView(String content, int color,
                                                       View.OnClickListener listener) {
        LinearLayout.LayoutParams lParams = newToolbarRightMenuLayoutParams();
        TextView tv = new IconTextView(this);
        tv.setLayoutParams(lParams);
        tv.setText(content);
        // A caller cannot ask for the color int -1 itself: that value is 0xFFFFFFFF, opaque white,
        // and it falls back to text_medium instead.
        if (color != -1) {
            tv.setTextColor(color);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
        }
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(listener);
        mLlyTitleRight.addView(tv);
        return tv;
    }

    protected LinearLayout.LayoutParams newToolbarRightMenuLayoutParams() {
        // Builds a 48dp square cell. At a display density of 2.0, applyDimension gives 96px. The
        // 0.5dp bottom margin becomes 1px after the int cast, but at density 1.0 it truncates to
        // 0.
        int dimen = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimen, dimen);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                getResources().getDisplayMetrics());
        return params;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated with no parent and then routed through the View overload, so both
        // entry points get the title shell.
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View contentView) {
        View rootView = getLayoutInflater().inflate(R.layout.act_common_title, null);
        mPageToolbar = rootView.findViewById(R.id.page_toolbar);
        int headerHeight = StatusBarUtils.getStatusBarHeight();
        // When the status bar height is positive, the toolbar is padded down by it and its height
        // becomes that height plus 48dp. This keeps the title row at 48dp under the transparent
        // status bar that initImmersionBar sets up.
        if (headerHeight > 0) {
            mPageToolbar.setPadding(0, headerHeight, 0, 0);
            mPageToolbar.getLayoutParams().height = headerHeight + DensityUtils.dip2px(getContext(), 48);
        }
        if (showTitleElevation()) {
            mPageToolbar.setElevation(DensityUtils.dip2px(getContext(), 2));
        }
        mItvBack = rootView.findViewById(R.id.itv_title_back);
        mItvClose = rootView.findViewById(R.id.itv_close);
        mTvPageLabel = rootView.findViewById(R.id.tv_page_label);
        mLlyTitleRight = rootView.findViewById(R.id.lly_title_right);
        mFlyBaseContent = rootView.findViewById(R.id.fly_base_content);
        // Clears whatever the shell layout put in the content frame, so only the subclass view is
        // inside it.
        mFlyBaseContent.removeAllViews();
        mFlyBaseContent.addView(contentView);
        // This hook runs after every toolbar field is bound but before the root reaches
        // super.setContentView, so overrides can adjust toolbar views before the window receives
        // the layout.
        afterBaseUiInit();
        super.setContentView(rootView);
        // The status layout is built only for non-null content. Its retry listener shows loading
        // before calling retryLoad, so the page is in the loading state while the reload runs.
        if (contentView != null) {
            mStatusBuilder = new PageStatusLayout.Builder(this);
            mPageLayout = mStatusBuilder.attachTo(contentView).setRetryListener(() -> {
                mPageLayout.showLoading();
                retryLoad();
            }).build();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids other than the three toolbar ids do nothing.
        int id = v.getId();
        if (id == R.id.itv_title_back) {
            clickBack();
        } else if (id == R.id.itv_close) {
            clickClose();
        } else if (id == R.id.lly_title_right) {
            clickRight();
        }
    }

    @Override
    public void setOnClickListener() {
        mItvBack.setOnClickListener(this);
        mItvClose.setOnClickListener(this);
        mLlyTitleRight.setOnClickListener(this);
    }

    /**
     * Subclasses return true to give the toolbar a 2dp elevation when the shell is built.
     */
    protected boolean showTitleElevation() {
        return false;
    }

    /**
     * 在setContentView调用
     */
    protected void afterBaseUiInit() {

    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The label is null until setContentView binds it, so title changes before then only reach
        // the superclass.
        if (mTvPageLabel != null) {
            mTvPageLabel.setText(title);
        }
    }

    /**
     * 点击头部左边图标 默认finish
     */
    public void clickBack() {
        finish();
    }

    public void clickClose() {
        finish();
    }

    /**
     * 点击头部右边部分区域
     */
    public void clickRight() {

    }

    /**
     * Needs mPageToolbar, which is bound in setContentView.
     */
    protected void setTitleToolbarBackground(int resID) {
        mPageToolbar.setBackgroundResource(resID);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

}
