/*
 * Wraps an existing view in a FrameLayout that holds it as the content child, alongside optional
 * loading, empty, error and custom views, and shows at most one of them at a time. The Builder
 * creates the layout, and attachTo moves a target view out of its parent, puts the layout in its
 * place with that view's layout params, and re-adds the view inside it. It then inflates default
 * empty, error and loading views for any slot not yet filled. Builder setters adjust those views
 * through child references cached at inflation. Every public show method goes through
 * switchStatus, which hops to the main thread if needed, and showStatus, which hides all views and
 * then reveals one.
 */
package com.zenlavex.basic.widget.pagestatuslayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenlavex.basic.R;
import com.zenlavex.basic.widget.IconTextView;

public class PageStatusLayout extends FrameLayout {
    /**
     * Each non-null status view is a direct child of this layout; a null slot means showing that
     * status leaves the layout blank.
     */
    private View emptyLayout;
    private View errorLayout;
    private View loadingLayout;
    private View contentLayout;
    private View customLayout;
    private Context context;
    /**
     * Last status applied by showStatus; null until the first switch, so views the Builder swaps
     * in before then start out GONE.
     */
    private StatusType currentStatus;

    public PageStatusLayout(@NonNull Context context) {
        super(context);
    }

    public PageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Records the status, hides every view, then makes visible only the matching one; if that slot
     * is null, nothing is visible afterwards.
     */
    private void showStatus(StatusType status) {
        this.currentStatus = status;
        hideAllLayouts();
        switch (status) {
            case LOADING_TYPE:
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(VISIBLE);
                }
                break;
            case EMPTY_TYPE:
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(VISIBLE);
                }
                break;
            case ERROR_TYPE:
                if (errorLayout != null) {
                    errorLayout.setVisibility(VISIBLE);
                }
                break;
            case CUSTOM_TYPE:
                if (customLayout != null) {
                    customLayout.setVisibility(VISIBLE);
                }
                break;
            case CONTENT_TYPE:
                if (contentLayout != null) {
                    contentLayout.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no part in measuring or layout of the
     * frame.
     */
    private void hideAllLayouts(){
        if (loadingLayout != null) {
            loadingLayout.setVisibility(GONE);
        }

        if (emptyLayout != null) {
            emptyLayout.setVisibility(GONE);
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(GONE);
        }

        if (contentLayout != null) {
            contentLayout.setVisibility(GONE);
        }

        if (customLayout != null) {
            customLayout.setVisibility(GONE);
        }
    }

    /**
     * View changes belong on the UI thread; from any other thread the switch is queued with post,
     * so currentStatus keeps its old value until the runnable runs.
     */
    private void switchStatus(final StatusType status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showStatus(status);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    PageStatusLayout.this.showStatus(status);
                }
            });
        }
    }

    public void showContent() {
        switchStatus(StatusType.CONTENT_TYPE);
        // This shimmer stop runs at once on the calling thread, even when the visibility change
        // above was only posted.
        if (loadingLayout instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) loadingLayout).stopShimmer();
        }
    }

    public void showCustom() {
        switchStatus(StatusType.CUSTOM_TYPE);
    }


    public void showEmpty() {
        switchStatus(StatusType.EMPTY_TYPE);
    }

    public void showError() {
        switchStatus(StatusType.ERROR_TYPE);
    }

    public void showLoading() {
        switchStatus(StatusType.LOADING_TYPE);

        // Shimmer animates only when the loading slot holds a ShimmerFrameLayout, for example one
        // given to setShimmerLayout.
        if (loadingLayout instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) loadingLayout).startShimmer();
        }
    }

    /**
     * A null argument is ignored. The shimmer view is added with whatever visibility it already
     * has; the next status switch hides or shows it.
     */
    public void setShimmerLayout(ShimmerFrameLayout shimmerFrameLayout) {
        if (shimmerFrameLayout != null) {
            loadingLayout = shimmerFrameLayout;
            addView(loadingLayout);
        }
    }

    /**
     * Selects which single child showStatus makes visible.
     */
    enum StatusType {
        EMPTY_TYPE,//显示空数据界面
        LOADING_TYPE,//显示加载中界面
        ERROR_TYPE,//显示加载错误界面
        CONTENT_TYPE,//显示内容界面
        CUSTOM_TYPE//显示自定义布局界面
    }

    /**
     * Keeps references to the text, image and button views inside the default empty, error and
     * loading layouts so setters can change them. Those references are set only when the defaults
     * are inflated. Setters that use emptyJump, emptyImage, backButton, errorRetry or errorImage
     * therefore need attachTo to have run first.
     */
    public static class Builder {

        private PageStatusLayout layout;
        private Context context;
        private LayoutInflater inflater;
        private TextView loadingText;
        private IconTextView backButton;
        private TextView errorRetry, errorStatus, errorTips;
        private TextView emptyJump, emptyStatus, emptyTips;
        private ImageView errorImage, emptyImage;
        private RetryListener retryListener;

        /**
         * The layout is created here but sits in no view hierarchy until attachTo places it.
         */
        public Builder(Context context) {
            this.context = context;
            this.layout = new PageStatusLayout(this.context);
            this.inflater = LayoutInflater.from(this.context);
        }

        /**
         * Fills only null slots, so views already given through setLoadingLayout, setEmptyLayout,
         * setErrorLayout or setErrorView are kept.
         */
        private void inflateMissingViews() {
            if (layout.emptyLayout == null) {
                inflateEmptyView();
            }
            if (layout.errorLayout == null) {
                inflateErrorView();
            }
            if (layout.loadingLayout == null) {
                inflateLoadingView();
            }
        }

        private void inflateEmptyView() {
            // Inflating with this layout as root but attachToRoot false resolves the XML layout
            // params against the FrameLayout, while addView below adds the view itself.
            layout.emptyLayout = inflater.inflate(R.layout.layout_empty, layout, false);
            backButton = layout.emptyLayout.findViewById(R.id.itv_back);
            emptyImage = layout.emptyLayout.findViewById(R.id.iv_empty_img);
            emptyStatus = layout.emptyLayout.findViewById(R.id.tv_empty_status);
            emptyTips = layout.emptyLayout.findViewById(R.id.tv_empty_tips);
            emptyJump = layout.emptyLayout.findViewById(R.id.tv_empty_jump);
            // Starts GONE so the empty view stays hidden until a status is chosen.
            layout.emptyLayout.setVisibility(GONE);
            layout.addView(layout.emptyLayout);
        }

        private void inflateErrorView() {
            layout.errorLayout = inflater.inflate(R.layout.layout_error, layout, false);
            errorImage = layout.errorLayout.findViewById(R.id.iv_error_img);
            errorStatus = layout.errorLayout.findViewById(R.id.tv_error_status);
            errorTips = layout.errorLayout.findViewById(R.id.tv_error_tips);
            errorRetry = layout.errorLayout.findViewById(R.id.tv_error_retry);
            // The listener field is read at click time, so setRetryListener may be called before
            // or after this inflation.
            errorRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
            layout.errorLayout.setVisibility(GONE);
            layout.addView(layout.errorLayout);
        }

        private void inflateLoadingView() {
            layout.loadingLayout = inflater.inflate(R.layout.layout_loading, layout, false);
            loadingText = layout.loadingLayout.findViewById(R.id.tv_loading);
            layout.loadingLayout.setVisibility(GONE);
            layout.addView(layout.loadingLayout);
        }

        /**
         * Adds a new loading child without removing any earlier one. It is visible only if the
         * layout is already in the loading state, which keeps the display consistent when the view
         * is swapped after showLoading. If loadingTextId is not found, loadingText becomes null
         * and the text setters then do nothing.
         */
        public Builder setLoadingLayout(int layoutId, int loadingTextId) {
            View loadingLayout = inflater.inflate(layoutId, layout, false);
            loadingText = loadingLayout.findViewById(loadingTextId);
            layout.loadingLayout = loadingLayout;
            loadingLayout.setVisibility(layout.currentStatus == StatusType.LOADING_TYPE ? VISIBLE : GONE);
            layout.addView(loadingLayout);
            return this;
        }

        public Builder setLoadingText(String text) {
            if (loadingText != null) {
                loadingText.setText(text);
            }
            return this;
        }

        /**
         * Takes a color resource id, resolved through ContextCompat, not a raw ARGB value.
         */
        public Builder setLoadingTextColor(int color) {
            if (loadingText != null) {
                loadingText.setTextColor(ContextCompat.getColor(this.context, color));
            }
            return this;
        }

        /**
         * backButton exists only after the default empty view has been inflated.
         */
        public Builder setBackButton(boolean isVisible, View.OnClickListener listener) {
            backButton.setVisibility(isVisible ? VISIBLE : GONE);
            backButton.setOnClickListener(listener);
            return this;
        }

        /**
         * For an Activity, the first child of the android.R.id.content frame is wrapped. For a
         * Fragment, the first child of its root view's parent is wrapped, so the Fragment's view
         * must already exist. For a View, the view itself is wrapped inside its current parent.
         * Any other object, or a view with no parent, wraps nothing, but the default views are
         * still inflated.
         */
        public Builder attachTo(Object object) {
            ViewGroup parent = null;
            if (object instanceof Activity) {
                this.context = (Activity) object;
                parent = ((Activity) object).findViewById(android.R.id.content);
            } else if (object instanceof Fragment) {
                this.context = ((Fragment) object).getContext();
                parent = (ViewGroup) ((Fragment) object).getView().getParent();
            } else if (object instanceof View) {
                this.context = ((View) object).getContext();
                parent = (ViewGroup) ((View) object).getParent();
            }

            if (parent != null) {
                int childCount = parent.getChildCount();
                View childView = object instanceof View ? ((View) object) : parent.getChildAt(0);

                layout.contentLayout = childView;
                // Clears the layout's existing children before the content view goes in.
                layout.removeAllViews();
                // The child must leave its old parent first, since a view can have only one
                // parent.
                parent.removeView(childView);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                // The layout goes in at index 0 and takes the child's own layout params, so it
                // fills the space the child had.
                parent.addView(layout, 0, layoutParams);
                layout.addView(childView);
                // Content is visible right after attaching, and on the main thread currentStatus
                // becomes CONTENT_TYPE.
                layout.showContent();
            }

            // Runs whether or not a parent was found.
            inflateMissingViews();

            return this;
        }

        public Builder setCustomView(View view) {
            layout.customLayout = view;
            // Visible only if the custom status is already current; otherwise it waits for
            // showCustom.
            view.setVisibility(layout.currentStatus == StatusType.CUSTOM_TYPE ? VISIBLE : GONE);
            layout.addView(view);
            return this;
        }

        public Builder setEmptyJumpStyle(String text, @DrawableRes int bgResourceId, View.OnClickListener listener) {
            // Null or empty text only hides the button; its text, background and listener from
            // earlier calls stay as they were.
            if (!TextUtils.isEmpty(text)) {
                this.emptyJump.setText(text);
                this.emptyJump.setBackgroundResource(bgResourceId);
                this.emptyJump.setVisibility(VISIBLE);
                this.emptyJump.setOnClickListener(listener);
            } else {
                this.emptyJump.setVisibility(GONE);
            }
            return this;
        }

        public Builder setEmptyJump(String text, View.OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                this.emptyJump.setText(text);
                this.emptyJump.setVisibility(VISIBLE);
                this.emptyJump.setOnClickListener(listener);
            } else {
                this.emptyJump.setVisibility(GONE);
            }
            return this;
        }

        /**
         * Each line is hidden when its string is null or empty. For example, ("", "Try later")
         * shows only the tips line.
         */
        public Builder setEmptyText(String status, String tips) {
            if (TextUtils.isEmpty(status)) {
                this.emptyStatus.setVisibility(GONE);
            } else {
                this.emptyStatus.setText(status);
                this.emptyStatus.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tips)) {
                this.emptyTips.setVisibility(GONE);
            } else {
                this.emptyTips.setText(tips);
                this.emptyTips.setVisibility(VISIBLE);
            }
            return this;
        }

        public Builder setErrorDefaultTips(String tips) {
            // For example, passing "" puts the string resource in the tips line, hides the status
            // line and shows retry.
            String errorTips = TextUtils.isEmpty(tips) ? context.getString(R.string.status_error_load_fail_tips) : tips;
            setErrorMessage(null, errorTips, true);
            return this;
        }

        public Builder setErrorText(String status, String tips) {
            if (TextUtils.isEmpty(status)) {
                this.errorStatus.setVisibility(GONE);
            } else {
                this.errorStatus.setText(status);
                this.errorStatus.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tips)) {
                this.errorTips.setVisibility(GONE);
            } else {
                this.errorTips.setText(tips);
                this.errorTips.setVisibility(VISIBLE);
            }
            // Unlike setErrorMessage, this always shows the retry button.
            errorRetry.setVisibility(VISIBLE);
            return this;
        }

        public Builder setErrorMessage(String status, String tips, boolean isRetryVisible) {
            if (TextUtils.isEmpty(status)) {
                this.errorStatus.setVisibility(GONE);
            } else {
                this.errorStatus.setText(status);
                this.errorStatus.setVisibility(VISIBLE);
            }
            if (TextUtils.isEmpty(tips)) {
                this.errorTips.setVisibility(GONE);
            } else {
                this.errorTips.setText(tips);
                this.errorTips.setVisibility(VISIBLE);
            }
            errorRetry.setVisibility(isRetryVisible ? VISIBLE : GONE);
            return this;
        }

        /**
         * Only emptyStatus is rebound to the new layout. This view is shown only when the current
         * status is empty.
         */
        public Builder setEmptyLayout(int layoutId, int emptyTextId) {
            final View emptyLayout = inflater.inflate(layoutId, layout, false);
            emptyStatus = emptyLayout.findViewById(emptyTextId);
            layout.emptyLayout = emptyLayout;
            // Visible only if the empty status is already current.
            emptyLayout.setVisibility(layout.currentStatus == StatusType.EMPTY_TYPE ? VISIBLE : GONE);
            layout.addView(emptyLayout);
            return this;
        }

        public Builder setEmptyImage(int imageId) {
            // A resource id of 0 names no drawable, so it is ignored and the current image is
            // kept.
            if (imageId == 0) {
                return this;
            }
            this.emptyImage.setImageResource(imageId);
            return this;
        }

        /**
         * Clicks on the view found by errorTextId call the listener passed here, not the one from
         * setRetryListener. errorStatus is rebound to that view, so later status-text setters act
         * on it.
         */
        public Builder setErrorLayout(int layoutId, int errorTextId, final RetryListener listener) {
            final View errorLayout = inflater.inflate(layoutId, layout, false);
            layout.errorLayout = errorLayout;
            errorLayout.setVisibility(layout.currentStatus == StatusType.ERROR_TYPE ? VISIBLE : GONE);
            layout.addView(errorLayout);
            errorStatus = errorLayout.findViewById(errorTextId);
            errorStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRetry();
                }
            });
            return this;
        }

        /**
         * Cached child references are not changed, so the image, tips and retry setters still act
         * on the default error view if it was inflated.
         */
        public Builder setErrorView(View view) {
            layout.errorLayout = view;
            view.setVisibility(layout.currentStatus == StatusType.ERROR_TYPE ? VISIBLE : GONE);
            layout.addView(view);
            return this;
        }

        public Builder setErrorImage(int imageId) {
            if (imageId == 0) {
                return this;
            }
            this.errorImage.setImageResource(imageId);
            return this;
        }

        public Builder setRetryListener(RetryListener listener) {
            this.retryListener = listener;
            return this;
        }

        public Builder setEmptyImageVisible(boolean isVisible) {
            this.emptyImage.setVisibility(isVisible ? VISIBLE : GONE);
            return this;
        }

        public Builder setErrorImageVisible(boolean isVisible) {
            this.errorImage.setVisibility(isVisible ? VISIBLE : GONE);
            return this;
        }

        public Builder setEmptyJumpVisible(boolean isVisible) {
            this.emptyJump.setVisibility(isVisible ? VISIBLE : GONE);
            return this;
        }

        /**
         * Returns the same instance the Builder keeps changing, so later Builder calls still
         * affect the built layout.
         */
        public PageStatusLayout build() {
            return layout;
        }

        public Builder setEmptyJumpBackground(@DrawableRes int resourceId) {
            this.emptyJump.setBackgroundResource(resourceId);
            return this;
        }

        public Builder setEmptyJumpListener(View.OnClickListener listener) {
            this.emptyJump.setOnClickListener(listener);
            return this;
        }

        public Builder setEmptyJumpColor(String colorString) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for strings it does not recognise.
            this.emptyJump.setTextColor(Color.parseColor(colorString));
            return this;
        }

        public Builder setEmptyJumpText(String text) {
            this.emptyJump.setText(text);
            return this;
        }

        /**
         * colorId is a color resource id, resolved through ContextCompat.
         */
        public Builder setEmptyStatusColor(int colorId) {
            this.emptyStatus.setTextColor(ContextCompat.getColor(this.context, colorId));
            return this;
        }

        public Builder setErrorRetryText(String errorRetrtext) {
            this.errorRetry.setText(errorRetrtext);
            return this;
        }

        public Builder setErrorRetryColor(int errorRetryColor) {
            // The argument is a color resource id, resolved through Resources.getColor with no
            // theme.
            this.errorRetry.setTextColor(context.getResources().getColor(errorRetryColor));
            return this;
        }

        public Builder setErrorStatusColor(int errorStatusColor) {
            this.errorStatus.setTextColor(context.getResources().getColor(errorStatusColor));
            return this;
        }
    }

    /**
     * Called when the default retry button is clicked, on the UI thread that delivers the click.
     */
    public interface RetryListener {
        void onRetry();
    }
}
