/*
 * Hosts web content (a URL or an HTML fragment) and, when the custom action menu is enabled,
 * replaces the system text-selection menu with app-supplied views added to the parent FrameLayout.
 * Page script reports selection cancels, mark creation and removal, and taps through the
 * "pm_markBridge" object. Native code calls page functions under window.pm_mark with javascript:
 * URLs or evaluateJavascript. The selected or tapped rectangle is kept in mNowRectBean or
 * mNowMarkInfoBean, and updateScrollLocation supplies the scroll offset and visible height used to
 * choose one of five menu placements. Operation views and the listener must be set before a
 * selection or tap arrives, or no custom menu is shown.
 */
package com.zenlavex.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.web.ClickRectInfoBean;
import com.zenlavex.common.entity.web.MarkMetaInfoBean;
import com.zenlavex.common.entity.web.MarkRectInfoBean;
import com.zenlavex.common.entity.web.WebSelectionRectBean;
import com.zenlavex.common.utils.WebViewUtils;
import com.zenlavex.common.widget.wheelpicker.utils.ConvertUtils;

import java.io.IOException;
import java.util.List;

import app.config.AppConfig;

public class OriginalWebView extends WebView {
    /**
     * Text of the selection whose menu was last laid out; set in showCustomActionOperationView and
     * read by copySelectText.
     */
    public String mLastSelectText;
    public View mActionOperationView;
    public FrameLayout.LayoutParams mActionViewParams;
    public ActionMode mActionMode;
    /**
     * Geometry of the current selection parsed from page script; non-null while the action menu is
     * meant to be shown, cleared when that menu is removed.
     */
    public WebSelectionRectBean mNowRectBean;
    public boolean mCustomActionMenu;
    /**
     * Placement case of whichever menu was last laid out: -1 for none, 0 to 4 for the vertical
     * cases in the layout methods; both menus share it, and updateScrollLocation relayouts only
     * when the case changes.
     */
    public int mShowLocationType = -1;
    public HighLightListener mHighLightListener;
    public View mMarkOperationView;
    public FrameLayout.LayoutParams mMarkViewParams;
    public MarkRectInfoBean mNowMarkInfoBean;
    /**
     * Id of the mark whose menu was last shown; removeMark falls back to it when called without an
     * id.
     */
    public String mLastClickMarkId;
    /**
     * Scroll offset and visible height in pixels, supplied only by updateScrollLocation; both
     * start at 0, so until it is called any rect with a non-negative y lands in case 0 and no top
     * margin is set.
     */
    public int mScrollTopY;
    public int mShowHeight;

    public OriginalWebView(Context context) {
        super(context);
        // Each constructor runs initConfigs so mBuilder exists and the view is configured before
        // any load call.
        initConfigs();
    }

    public OriginalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfigs();
    }

    public OriginalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfigs();
    }

    private WebViewUtils.Builder mBuilder;
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Copies only a non-empty selection, but the action menu is dismissed either way.
     */
    public void copySelectText() {
        if (!TextUtils.isEmpty(mLastSelectText)) {
            ClipboardManager cm = (ClipboardManager)
                    getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, mLastSelectText);
            cm.setPrimaryClip(mClipData);
            if (cm.hasPrimaryClip()) {
                cm.getPrimaryClip().getItemAt(0).getText();
            }
            ToastUtils.showShort(getContext().getString(R.string.toast_content_copied_to_the_clipboard));

        }
        removeActionOperatingView();
    }

    /**
     * The bridge is registered only when customer is true; as with any addJavascriptInterface
     * call, it becomes visible to pages loaded after this call.
     */
    public OriginalWebView enableCustomActionMenu(boolean customer, HighLightListener highLightListener) {
        this.mCustomActionMenu = customer;
        this.mHighLightListener = highLightListener;
        if (customer) {
            addJavascriptInterface(new PmMarkNativeInterface(), "pm_markBridge");
        }
        return this;
    }

    /**
     * Bridge methods run on a WebView background thread, so view changes go through the layout
     * helpers, which post to the parent and run on the UI thread.
     */
    public class PmMarkNativeInterface {

        @JavascriptInterface
        public void onSelectionCancel() {
            LogUtils.logD("OriginalWebView:选区取消----onSelectionCancel>>");
            removeActionOperatingView();
        }

        @JavascriptInterface
        public void onSelectionChange(String rect) {
            // Only logs; placement comes from getCurrentSelectionContent when the action mode
            // starts, not from this callback.
            LogUtils.logD("OriginalWebView:选区变更----onSelectionChange>>\n" + rect);
        }

        @JavascriptInterface
        public void onMarkCreate(String sources) {
            /**
             * @param sources {List<MarkMetaInfoBean>}
             */
            List<MarkMetaInfoBean> markMetaInfoBeans = JsonUtils.parseToPureList(sources, MarkMetaInfoBean.class);
            // Only the first parsed mark reaches the listener, flagged as coming from the web; the
            // action menu is removed even when parsing yields nothing.
            LogUtils.logD("OriginalWebView:标记被创建----sources>>\n" + sources + "------" + markMetaInfoBeans);

            if (!ListUtils.isEmpty(markMetaInfoBeans)) {
                //回调
                if (mHighLightListener != null) {
                    LogUtils.logD("OriginalWebView:标记被创建---->>回调--" + markMetaInfoBeans.size());
                    mHighLightListener.markCreate(markMetaInfoBeans.get(0), true);
                }

            }
            removeActionOperatingView();
        }

        @JavascriptInterface
        public void onMarkRemove(String ids) {
            /**
             * @param ids {String}
             */
            removeMarkOperationView();
            // The mark menu is hidden before the listener runs, and the ids string is passed on
            // without being split.
            LogUtils.logD("OriginalWebView:标记被移除----ids>>" + ids);
            if (!TextUtils.isEmpty(ids)) {
                if (mHighLightListener != null) {
                    mHighLightListener.markRemove(ids, true);
                }
            }
        }

        @JavascriptInterface
        public void onContentTap(String info) {
            /**
             * @param info {ClickRectInfoBean}
             */
            LogUtils.logD("OriginalWebView:内容被点击----onContentTap>>\n" + info);
            // The tap type picks the action: "mark" swaps the action menu for the mark menu,
            // "other" hides the mark menu, and "selection" hides the action menu; an unparsable
            // payload or an unknown type does nothing.
            ClickRectInfoBean clickRectInfoBean = JsonUtils.parseToObject(info, ClickRectInfoBean.class);
            if (clickRectInfoBean != null) {
                if ("mark".equals(clickRectInfoBean.getType())) {
                    removeActionOperatingView();
                    // The nested data string is parsed separately; the mark menu is shown only if
                    // a mark view was configured.
                    MarkRectInfoBean markRectInfoBean = JsonUtils.parseToObject(clickRectInfoBean.getData(), MarkRectInfoBean.class);
                    if (mMarkOperationView != null) {
                        mNowMarkInfoBean = markRectInfoBean;
                        showCustomMarkOperationView();
                    }
                } else if ("other".equals(clickRectInfoBean.getType())) {
                    removeMarkOperationView();
                } else if ("selection".equals(clickRectInfoBean.getType())) {
                    removeActionOperatingView();
                }
            }

        }

    }

    /**
     * Finishes and drops the tracked mode so later calls do not finish it twice.
     */
    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * Empties the system menu, hides it for 2000 ms on API 23+, then finishes it through
     * releaseAction; mActionMode is assigned first so releaseAction finishes this mode, and the
     * caller still receives a non-null mode.
     */
    private ActionMode resolveActionMode(ActionMode actionMode) {
        if (actionMode != null) {
            actionMode.getMenu().clear();
        }
        mActionMode = actionMode;

        // 隐藏系统的ActionMode菜单
        if (actionMode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            actionMode.hide(2000);
        }
        releaseAction();
        return actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        LogUtils.logD("OriginalWebView:----startActionMode");

        // Without the custom flag the system mode is returned untouched.
        return mCustomActionMenu ? resolveActionMode(super.startActionMode(callback)) : super.startActionMode(callback);
    }

    public boolean mShowingActionMenu;

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        LogUtils.logD("OriginalWebView:----startActionMode1");
        // Set on every call, even when the system menu is used; removeActionOperatingView clears
        // it.
        mShowingActionMenu = true;

        // The custom path needs both the flag and a configured action view; the selection rect
        // arrives asynchronously and places the menu from its callback.
        if (mCustomActionMenu && mActionOperationView != null) {
            getCurrentSelectionContent();
            return resolveActionMode(super.startActionMode(callback, type));
        } else {
            return super.startActionMode(callback, type);
        }
    }

    public OriginalWebView setActionOperationView(View view, FrameLayout.LayoutParams frameLayoutParams) {
        mActionOperationView = view;
        mActionViewParams = frameLayoutParams;
        return this;
    }


    /**
     * Remote debugging follows AppConfig.IS_DEV, and the builder is created with initView applied.
     */
    public OriginalWebView initConfigs() {
        //调试H5
        WebView.setWebContentsDebuggingEnabled(AppConfig.IS_DEV);
        //关闭多余的过度滚动
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        mBuilder = new WebViewUtils.Builder(getContext(), this).initView();
        return this;
    }

    /**
     * Lazily creates a builder without initView if none exists.
     */
    public WebViewUtils.Builder getBuilder() {
        if (mBuilder == null) {
            mBuilder = new WebViewUtils.Builder(getContext(), this);

        }
        return mBuilder;
    }

    public OriginalWebView setWebViewLoadCallBack(WebViewUtils.Builder.WebViewLoadCallBack callBack) {
        // Silently does nothing when no builder exists.
        if (mBuilder != null) {
            mBuilder.setWebViewLoadCallBack(callBack);
        }
        return this;
    }

    /**
     * 内容装载
     *
     * @param content 可以是HTML字符串 也可以是 URL
     */
    public void loadDataOrUrl(String content) {
        loadDataOrUrl(content, "text/html", "utf-8");

    }

    public void loadDataOrUrl(String content, @Nullable String mimeType, @Nullable String encoding) {

        if (content.startsWith("http://") || content.startsWith("https://")) {
            //网址形式
            this.loadUrl(content);

        } else {
            //html字符串
            if (!content.contains("<html>") && !content.contains("</html>")) {
                // Wraps the fragment only when neither "<html>" nor "</html>" appears, e.g.
                // "<p>Hi</p>" becomes a full document with that paragraph in the body; the content
                // is a format argument, so any '%' inside it is kept literally.
                content = String.format("<!DOCTYPE html><html lang=\"en\"><head>" +
                        "    <meta name=\"color-scheme\" content=\"dark light\"/>" +
                        "    <meta charset=\"UTF-8\">" +
                        "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1, user-scalable=no\">" +
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                        "    <title>Document</title>" +
                        "</head><body> %1$s</body></html>", content);
            }
            this.loadDataWithBaseURL(null, content, mimeType, encoding, null);
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Bottom is detected when scaled content height is within 5 px of the viewport bottom,
        // e.g. contentHeight 1000 at scale 2.0 is 2000, and height 800 with scrollY 1197 gives
        // 1997, a difference of 3, so onPageEnd fires; each scroll change raises exactly one of
        // the three callbacks, with bottom checked before top.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 5) {
            LogUtils.logD("OriginalWebView:----onScrollChanged:到底了--" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {
            LogUtils.logD("OriginalWebView:----onScrollChanged:到顶了---" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        } else {
            LogUtils.logD("OriginalWebView:----onScrollChanged:" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }

    }

    public OriginalWebView setScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        mOnScrollChangeListener = onScrollChangeListener;
        return this;
    }


    public interface HighLightListener {
        void markCreate(MarkMetaInfoBean markMetaInfo, boolean fromWeb);

        void markRemove(String markId, boolean fromWeb);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }


    public OriginalWebView setMarkOperationView(View view, FrameLayout.LayoutParams frameLayoutParams) {
        mMarkOperationView = view;
        mMarkViewParams = frameLayoutParams;
        return this;
    }

    /**
     * The whole layout is posted to the parent, so a view already attached is detached and
     * re-added on the UI thread, and mLastClickMarkId is reset before a possible early return.
     */
    private void showCustomMarkOperationView() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }

        ((ViewGroup) getParent()).post(() -> {
            if (mMarkOperationView != null) {
                ((ViewGroup) getParent()).removeView(mMarkOperationView);
                mLastClickMarkId = null;
            }

            if (!(((ViewGroup) getParent()) instanceof FrameLayout)) {
                return;
            }

            if (mMarkOperationView == null) {
                return;
            }
            if (mNowMarkInfoBean == null || mNowMarkInfoBean.rect == null) {
                return;
            }

            mLastClickMarkId = mNowMarkInfoBean.getId();

            // Rect values are treated as dp. With a 360 dp screen and a 200 dp menu, centerX 300
            // gives 300+100 > 340, so the left edge is 360-200-20 = 140 dp; centerX 50 gives
            // 50-100 < 20, so the left edge is clamped to 20 dp.
            float screenWidthDp = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity();
            // Screen width relative to 360 dp; it scales the 65 dp offset above the rect, e.g.
            // about 1.14 on a 411 dp screen, giving an offset near 74 dp.
            float screenWithPropotion = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity() / 360;
            double centerX = mNowMarkInfoBean.rect.x + mNowMarkInfoBean.rect.width / 2.0;

            int menuWidth = DensityUtils.px2dip(getContext(), mMarkViewParams.width);
            LogUtils.logD("OriginalWebView:----screenWithPropotion >>" + menuWidth + "----" + screenWithPropotion + " centerX:" + centerX);
            if (centerX + menuWidth / 2 > screenWidthDp - 20) {//到达最右边
                mMarkViewParams.leftMargin = DensityUtils.dip2px(getContext(), screenWidthDp - menuWidth - 20);
            } else {
                mMarkViewParams.leftMargin = DensityUtils.dip2px(getContext(),
                        centerX - menuWidth / 2 < 20 ? 20 : ((int) (centerX - menuWidth / 2)));
            }
            // Cases are tested in order against pixel scroll values: 0, rect top plus 100 dp is
            // past the visible bottom; 1, top more than 20 dp below the visible top, so the menu
            // goes above; 4, rect bottom more than 20 dp above the visible top; 3, at least 140 dp
            // free below the rect, so the menu goes below; 2 otherwise, so the menu is centred.
            // Cases 0 and 4 leave topMargin at its previous value.
            int locationY = DensityUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.y);
            int rectHeight = DensityUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.height);
            //是否包含这个弹出区域内
            LinearLayout linearLayout = mMarkOperationView.findViewById(R.id.lly_menu);
            if (locationY + DensityUtils.dip2px(getContext(), 100f) > this.mScrollTopY + mShowHeight) {
                //底部不可见
                LogUtils.logD("OriginalWebView:----webLocation 底部不可见");
                mShowLocationType = 0;
            } else if (locationY > this.mScrollTopY + DensityUtils.dip2px(getContext(), 20f)) {
                //顶部可见
                LogUtils.logD("OriginalWebView:----webLocation 顶部");

                ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 0f);
                // Example at density 2: rect.y 500 dp gives locationY 1000 px; with scrollTop 600
                // and showHeight 1600, 1200 is not past 2200 and 1000 exceeds 640, so case 1
                // applies and the top margin is 500 - 65 × proportion dp.
                mMarkViewParams.topMargin = DensityUtils.dip2px(getContext(),
                        (int) mNowMarkInfoBean.rect.y - 65 * screenWithPropotion);
                mShowLocationType = 1;
            } else if (this.mScrollTopY > locationY + rectHeight + DensityUtils.dip2px(getContext(), 20f)) {
                LogUtils.logD("OriginalWebView:----webLocation 顶部不可见");

                mShowLocationType = 4;
            } else if (this.mScrollTopY + mShowHeight > locationY + rectHeight + DensityUtils.dip2px(getContext(), 140f)) {
                LogUtils.logD("OriginalWebView:----webLocation 底部");
                //底部
                ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 12f);
                mMarkViewParams.topMargin = DensityUtils.dip2px(getContext(),
                        (int) (mNowMarkInfoBean.rect.y + mNowMarkInfoBean.rect.height));
                mShowLocationType = 3;
            } else {
                LogUtils.logD("OriginalWebView:----webLocation 选区填充");
                //中间
                ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 0f);
                // Already in pixels: half the visible height below the scroll top, less 140 dp,
                // keeps the menu inside the visible area when the rect fills it.
                mMarkViewParams.topMargin = this.mScrollTopY + mShowHeight / 2
                        - DensityUtils.dip2px(getContext(), 140f);
                mShowLocationType = 2;

            }

            ((ViewGroup) getParent()).addView(mMarkOperationView, mMarkViewParams);
        });
    }


    /**
     * Runs synchronously on the caller's thread, unlike the mark variant; it is called from the
     * evaluateJavascript callback and from updateScrollLocation, both on the UI thread.
     */
    private void showCustomActionOperationView() {
        if (mActionOperationView != null && getParent() != null) {
            ((ViewGroup) getParent()).removeView(mActionOperationView);
        }

        if (!(getParent() instanceof FrameLayout)) {
            return;
        }

        if (mActionOperationView == null) {
            return;
        }
        if (mNowRectBean == null || mNowRectBean.rect == null) {
            return;
        }

        // Captured before the layout checks so copySelectText copies this selection.
        mLastSelectText = mNowRectBean.text;

        float screenWidthDp = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity();
        float screenWithPropotion = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity() / 360;
        double centerX = mNowRectBean.rect.x + mNowRectBean.rect.width / 2.0;

        int menuWidth = DensityUtils.px2dip(getContext(), mActionViewParams.width);
        LogUtils.logD("OriginalWebView:----screenWithPropotion >>" + menuWidth + "----" + screenWithPropotion + " centerX:" + centerX);
        if (centerX + menuWidth / 2 > screenWidthDp - 20) {//到达最右边
            mActionViewParams.leftMargin = DensityUtils.dip2px(getContext(), screenWidthDp - menuWidth - 20);
        } else {
            mActionViewParams.leftMargin = DensityUtils.dip2px(getContext(),
                    centerX - menuWidth / 2 < 20 ? 20 : ((int) (centerX - menuWidth / 2)));
        }
        int locationY = DensityUtils.dip2px(getContext(), (float) mNowRectBean.rect.y);
        int rectHeight = DensityUtils.dip2px(getContext(), (float) mNowRectBean.rect.height);
        //是否包含这个弹出区域内
        LinearLayout linearLayout = mActionOperationView.findViewById(R.id.lly_menu);
        // Same five-case vertical placement as the mark menu, written into mActionViewParams.
        if (locationY + DensityUtils.dip2px(getContext(), 100f) > this.mScrollTopY + mShowHeight) {
            //底部不可见
            LogUtils.logD("OriginalWebView:----webLocation 底部不可见");
            mShowLocationType = 0;
        } else if (locationY > this.mScrollTopY + DensityUtils.dip2px(getContext(), 20f)) {
            //顶部可见
            LogUtils.logD("OriginalWebView:----webLocation 顶部");

            ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 0f);
            mActionViewParams.topMargin = DensityUtils.dip2px(getContext(),
                    (int) mNowRectBean.rect.y - 65 * screenWithPropotion);
            mShowLocationType = 1;
        } else if (this.mScrollTopY > locationY + rectHeight + DensityUtils.dip2px(getContext(), 20f)) {
            LogUtils.logD("OriginalWebView:----webLocation 顶部不可见");

            mShowLocationType = 4;
        } else if (this.mScrollTopY + mShowHeight > locationY + rectHeight + DensityUtils.dip2px(getContext(), 140f)) {
            LogUtils.logD("OriginalWebView:----webLocation 底部");
            //底部
            ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 12f);
            mActionViewParams.topMargin = DensityUtils.dip2px(getContext(),
                    (int) (mNowRectBean.rect.y + mNowRectBean.rect.height));
            mShowLocationType = 3;
        } else {
            LogUtils.logD("OriginalWebView:----webLocation 选区填充");
            //中间
            ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 0f);
            mActionViewParams.topMargin = this.mScrollTopY + mShowHeight / 2
                    - DensityUtils.dip2px(getContext(), 140f);
            mShowLocationType = 2;

        }

        LogUtils.logD("OriginalWebView:----topMargin >>" + mActionViewParams.topMargin);
        ((ViewGroup) getParent()).addView(mActionOperationView, mActionViewParams);
    }


    /**
     * mShowingActionMenu clears at once, but detaching and the state reset happen later in the
     * posted runnable, and only when an action view is configured.
     */
    public void removeActionOperatingView() {
        mShowingActionMenu = false;

        if (!(getParent() instanceof ViewGroup)) {
            return;
        }

        ((ViewGroup) getParent()).post(() -> {
            if (mActionOperationView != null) {
                ((ViewGroup) getParent()).removeView(mActionOperationView);
                mNowRectBean = null;
                // The placement case is shared, so resetting it here also makes the next
                // updateScrollLocation relayout a visible mark menu.
                mShowLocationType = -1;
                releaseAction();
            }
        });

    }


    /**
     * mLastClickMarkId is not cleared here, so removeMark without an id can still target the last
     * tapped mark.
     */
    public void removeMarkOperationView() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }

        ((ViewGroup) getParent()).post(() -> {
            if (mMarkOperationView != null) {
                ((ViewGroup) getParent()).removeView(mMarkOperationView);
                mNowMarkInfoBean = null;
                mShowLocationType = -1;
            }
        });
    }


    /**
     * 滚动位置信息更新
     *
     * @param scrollY
     * @param showHeight
     */
    public void updateScrollLocation(int scrollY, int showHeight) {
        // The values are stored before the checks so any relayout below reads them; the selection
        // takes priority, and the mark branch runs only when no selection rect is held.
        this.mScrollTopY = scrollY;
        this.mShowHeight = showHeight;
        if (mNowRectBean != null && mNowRectBean.rect != null) {

            int locationY = DensityUtils.dip2px(getContext(), (float) mNowRectBean.rect.y);
            int rectHeight = DensityUtils.dip2px(getContext(), (float) mNowRectBean.rect.height);
            int location = 3;
            // Recomputes the same case order as the layout method; the initial 3 is always
            // overwritten, e.g. a rect scrolled from case 1 to more than 20 dp above the top
            // becomes case 4 and triggers a relayout.
            if (locationY + DensityUtils.dip2px(getContext(), 100f) > this.mScrollTopY + this.mShowHeight) {
                //底部不可见
                location = 0;
            } else if (locationY > scrollY + DensityUtils.dip2px(getContext(), 20f)) {
                //顶部可见
                location = 1;
            } else if (this.mScrollTopY > locationY + rectHeight + DensityUtils.dip2px(getContext(), 20f)) {
                location = 4;
            } else if (this.mScrollTopY + this.mShowHeight > locationY + rectHeight + DensityUtils.dip2px(getContext(), 140f)) {
                //底部
                location = 3;
            } else {
                //中间
                location = 2;

            }

            if (mShowLocationType != location) {
                showCustomActionOperationView();
            }
        } else if (mNowMarkInfoBean != null && mNowMarkInfoBean.rect != null) {
            //更新标记菜单布局
            int locationY = DensityUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.y);
            int rectHeight = DensityUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.height);
            int location = 3;
            // The same test for the mark menu; a relayout goes through the posted show method.
            if (locationY + DensityUtils.dip2px(getContext(), 100f) > this.mScrollTopY + this.mShowHeight) {
                //底部不可见
                location = 0;
            } else if (locationY > scrollY + DensityUtils.dip2px(getContext(), 20f)) {
                //顶部可见
                location = 1;
            } else if (this.mScrollTopY > locationY + rectHeight + DensityUtils.dip2px(getContext(), 20f)) {
                location = 4;
            } else if (this.mScrollTopY + this.mShowHeight > locationY + rectHeight + DensityUtils.dip2px(getContext(), 140f)) {
                //底部
                location = 3;
            } else {
                //中间
                location = 2;

            }

            if (mShowLocationType != location) {
                showCustomMarkOperationView();
            }

        }

    }


    /**************************
     * 标记相关
     **************************/

    /**
     * 为当前选区创建标记
     */
    public void createMarkForCurrentSelection() {
        // Runs the page's mark creation on the current selection; the native menus are not changed
        // here.
        loadUrl("javascript:window.pm_mark.createMarkForCurrentSelection();");
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }

    public void getCurrentSelectionContent() {
        // A non-empty result hides the mark menu, replaces the selection rect, and lays out the
        // action menu.
        evaluateJavascript("javascript:window.pm_mark.getCurrentSelectionContent();", value -> {
            LogUtils.logD("OriginalWebView:----onTextSelection1:\n" + value);
            if (!TextUtils.isEmpty(value)) {
                removeMarkOperationView();
                mNowRectBean = JsonUtils.parseToObject(value, WebSelectionRectBean.class);
                showCustomActionOperationView();
            }

        });
        // Reads the plain selection text for logging only.
        evaluateJavascript("(function(){return window.getSelection().toString()})()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.logD("OriginalWebView:----onTextSelection:\n" + value);
            }
        });

    }

    /**
     * A null or empty id falls back to mLastClickMarkId; the id is inserted inside single quotes
     * in the script.
     */
    public void removeMark(@Nullable String markId) {
        if (TextUtils.isEmpty(markId)) {
            loadUrl("javascript:window.pm_mark.removeMark('" + mLastClickMarkId + "');");

        } else {
            loadUrl("javascript:window.pm_mark.removeMark('" + markId + "');");
        }
        removeMarkOperationView();

    }


    /**
     * 设置标记的背景和边框颜色
     *
     * @param backgroundColor
     * @param borderColor
     */
    public OriginalWebView setupMarkBackground(String backgroundColor, String borderColor) {
        // Both colours are inserted inside backtick template literals; the call returns this for
        // chaining.
        String jsStr = "javascript:window.pm_mark.setupMarkBackground(`" + backgroundColor
                + "`,`" + borderColor + "`);";
        LogUtils.logD("jsStr:--------------\n" + jsStr);
        this.loadUrl(jsStr);
        return this;
    }

    public void restoreMarks(String marks) {
        // The marks string is handed to the page inside a template literal.
        loadUrl("javascript:window.pm_mark.restoreMarks(`" + marks
                + "`);");
    }


    public void setWebContentFontSize(int size) {
        LogUtils.logD("OriginalWebView:-------WebContentZoom contentSize:" + size);
        try {
            // The font-size script is read from assets and injected on every call before the size
            // is set; both menus are then removed because their stored rects no longer match the
            // reflowed text. On an IOException the size call is skipped and the menus stay.
            this.loadUrl(String.format(
                    "javascript:%s",
                    ConvertUtils.toString(getContext().getAssets().open("pm-article-fontsize.js"))));
            this.loadUrl("javascript:window.pm_articleFontSize.setTextFontSize(`" + size + "`);");
            removeActionOperatingView();
            removeMarkOperationView();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.logD("OriginalWebView:-------WebContentZoom:" + e.getMessage());
        }

    }

    public void getMarkRect(String markId, ValueCallback valueCallback) {
        // With an empty id no script runs and valueCallback is never invoked.
        if (!TextUtils.isEmpty(markId)) {
            evaluateJavascript("javascript:window.pm_mark.getMarkRect('" + markId + "');", valueCallback);
        }

    }

}
