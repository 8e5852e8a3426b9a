/*
 * Shows one news item received as a Parcelable under the extra "data". Title, date and author
 * appear at once, while NewsDetailTask loads the HTML body and recommendations in the background
 * and then calls renderContent on the UI thread. After every page load a script is injected that
 * makes article images call back through ImageHandlerIface. A colour picked from the clock tints
 * the bars and buttons, and scrolling fades in the toolbar title and title bar as the coloured
 * header leaves view. Praise and favourite buttons update newsBean and the local database, and
 * long-pressing an image offers save, copy and share.
 */
package com.zenlavex.news.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenlavex.news.ActivityStack;
import com.zenlavex.news.R;
import com.zenlavex.news.adapter.NewsAdapter;
import com.zenlavex.news.db.NewsDao;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.sns.AbsSnsHelperActivity;
import com.zenlavex.news.sns.SnsBean;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.AppUtil;
import com.zenlavex.news.utils.ClipboardUtils;
import com.zenlavex.news.utils.CollectionUtils;
import com.zenlavex.news.utils.ColorUtils;
import com.zenlavex.news.utils.DateUtils;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.utils.LogUtils;
import com.zenlavex.news.utils.PreferenceUtils;
import com.zenlavex.news.widget.AlphaForegroundColorSpan;
import com.zenlavex.news.widget.IconTextView;
import com.zenlavex.news.widget.ObservableScrollView;
import com.zenlavex.news.widget.ScrollListener;
import com.zenlavex.news.widget.dialog.base.ActionSheet;
import com.zenlavex.news.widget.dialog.base.ActionSheetBuilder;
import com.zenlavex.news.widget.floataction.FloatingActionsMenu;

import java.util.ArrayList;

public class NewsDetailActivity extends AbsSnsHelperActivity implements
        View.OnClickListener, View.OnLongClickListener, ScrollListener {

    private ObservableScrollView scrollView;
    private LinearLayout toggleBar, titleBar;
    private IconTextView backButton;

    private TextView toolbarTitle, dateView, titleView;
    private WebView webView;
    private LinearLayout recommendLayout, recommendContainer;

    private FloatingActionsMenu actionMenu;
    private IconTextView favoriteButton, praiseButton;
    private int themeColor, statusBarColor;

    /**
     * Package-private so NewsDetailTask can fill the content and recommendations from its
     * background thread before renderContent reads them.
     */
    NewsBean newsBean;
    ArrayList<NewsBean> recommendList;

    /**
     * Palette for applyTheme, indexed by the current second modulo its five entries.
     */
    private String[] themeColors = { "#ffa800", "#77bf10", "#0e9dd9",
            "#f16a6a", "#07a99f" };

    /**
     * Packs the bean under "data", the key onCreate reads back. Recommendation items in
     * renderContent reuse it to open another detail page.
     */
    public static void showPage(BaseActivity activity, NewsBean newsBean) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", newsBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing bean end the activity before any view is set up, so the rest
        // of the class can assume newsBean is non-null.
        if (bundle == null) {
            showToastAndFinish("数据错误");
            return;
        } else {
            newsBean = bundle.getParcelable("data");
            if (newsBean == null) {
                showToastAndFinish("数据错误");
                return;
            }

            initViews();
            // The task's onPostExecute hides this loading state and then renders the content.
            NewsDetailTask task = new NewsDetailTask(this);
            task.execute();
            showLoadingFor(task);
        }
    }

    private void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        dateView = (TextView) findViewById(R.id.date_view);
        titleView = (TextView) findViewById(R.id.title_view);
        webView = (WebView) findViewById(R.id.web_view);
        recommendLayout = (LinearLayout) findViewById(R.id.layout_recommend);
        recommendContainer = (LinearLayout) findViewById(R.id.news_container);

        backButton = (IconTextView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        findViewById(R.id.comment_button).setOnClickListener(this);
        findViewById(R.id.share_button).setOnClickListener(this);
        praiseButton = (IconTextView) findViewById(R.id.praise_button);
        praiseButton.setOnClickListener(this);
        favoriteButton = (IconTextView) findViewById(R.id.favorite_button);
        favoriteButton.setOnClickListener(this);
        findViewById(R.id.font_button).setOnClickListener(this);

        actionMenu = (FloatingActionsMenu) findViewById(R.id.action_menu);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Needed for both the javascript: URL built by loadImageScript and the imageHandler bridge
        // it calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnLongClickListener(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        // If registration throws, the page still shows; only the image tap callbacks are lost.
        try {
            webView.addJavascriptInterface(new ImageHandlerIface(this),
                    "imageHandler");
        } catch (Exception e) {
            // ignore exception
        }

        dateView.setText(DateUtils.getDate("yyyy年M月dd日",
                newsBean.getPublishTime()) + "  " + newsBean.getCreator());
        titleView.setText(newsBean.getTitle());

        applyTheme();
    }

    private void applyTheme() {
        // Example: at 1,000,003 seconds since the epoch, 1000003 % 5 = 3 selects "#f16a6a". The
        // index moves with each new second, so reopening the page can give a different colour.
        themeColor = Color.parseColor(themeColors[(int) (System.currentTimeMillis() / 1000 % themeColors.length)]);
        statusBarColor = ColorUtils.colorBurn(themeColor);
        // Window.setStatusBarColor and setNavigationBarColor exist only from API 21, so older
        // devices keep their default bars.
        if (AppUtil.hasLollipop()) {
            Window window = getWindow();
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(statusBarColor);
        }

        toggleBar = (LinearLayout) findViewById(R.id.toggle_bar);
        toggleBar.setBackgroundColor(themeColor);

        // Both must exist before the scroll listener is registered below, because updateTitleAlpha
        // uses them on every scroll.
        titleSpannable = new SpannableString(newsBean.getTitle());
        alphaSpan = new AlphaForegroundColorSpan(getResources().getColor(
                R.color.white));

        actionMenu.setColors(statusBarColor, themeColor);
        favoriteButton.setColors(themeColor, statusBarColor);
        praiseButton.setColors(themeColor, statusBarColor);
        ((IconTextView) findViewById(R.id.comment_button)).setColors(themeColor,
                statusBarColor);
        ((IconTextView) findViewById(R.id.font_button)).setColors(themeColor,
                statusBarColor);

        // The flag is cleared before expanding, so the menu opens by itself only on the first
        // detail page ever viewed.
        if (PreferenceUtils.getBoolean(activity, "is_first_view_detail",
                true)) {
            PreferenceUtils.saveBoolean(activity,
                    "is_first_view_detail", false);
            actionMenu.expand();

        }

        // The bars have not been laid out yet during onCreate, so their heights come from an
        // explicit measure pass.
        DensityUtils.measureView(titleBar);
        titleHeight = titleBar.getMeasuredHeight();
        DensityUtils.measureView(toggleBar);
        toggleHeight = toggleBar.getMeasuredHeight();

        // updateTitleAlpha divides by titleHeight, so a zero height would give an infinite or NaN
        // alpha. In that case the listener is not set and no fading happens.
        if (toggleHeight != 0 && titleHeight != 0) {
            scrollView.setOnViewScrollListener(this);
        }
        LogUtils.d(className, "title height : " + titleHeight
                + ", toggle height : " + toggleHeight);
    }

    private int titleHeight, toggleHeight;

    /**
     * Maps the scroll offset t onto the title alpha in three bands. Example with toggleHeight 300
     * and titleHeight 100: t below 200 gives 0, and t = 250 gives (250 - 300 + 100) / 100 = 0.5.
     * Past 300 the alpha is set to 1 only on the event that crosses the line from below, so
     * further scrolling skips redundant redraws.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t > toggleHeight) {
            if (oldt < toggleHeight) {
                updateTitleAlpha(1f);
            }
        } else if (t < toggleHeight - titleHeight) {
            updateTitleAlpha(0f);
        } else {
            updateTitleAlpha((t - toggleHeight + titleHeight) * 1f / titleHeight);
        }
    }

    private AlphaForegroundColorSpan alphaSpan;
    private SpannableString titleSpannable;

    private void updateTitleAlpha(float alpha) {
        // The same span object is set again on every call, which moves it rather than stacking
        // spans; setText then redraws with the new alpha.
        alphaSpan.setAlpha(alpha);
        titleSpannable.setSpan(alphaSpan, 0, titleSpannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toolbarTitle.setText(titleSpannable);
        // Example: alpha 0.5 gives (int) 127.5 = 127; anything past 0xff is clamped to 0xff.
        int alpha_int = (int) (alpha * 0xff);
        alpha_int = alpha_int <= 0xff ? alpha_int : 0xff;
        titleBar.setBackgroundColor(Color.argb(alpha_int,
                Color.red(statusBarColor), Color.green(statusBarColor),
                Color.blue(statusBarColor)));
        // The back button in the title bar shows only once the bar is fully opaque.
        backButton.setVisibility(alpha >= 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds a javascript: URL that walks every img in the loaded page. Images without flag="ad"
     * get a running pos and have their src collected, so with images A, ad, B the array is [A.src,
     * B.src] and B gets pos 1. Tapping an ad image sends its parent link's href to loadUrl, but
     * only when that parent is an a element. Tapping any other image calls imageClicked with its
     * pos and the whole array.
     */
    final void loadImageScript() {
        final StringBuilder sb = new StringBuilder();
        sb.append("javascript:(function()");
        sb.append("{  var imgItems = document.getElementsByTagName(\"img\"); ");
        sb.append("  var imgUrls = new Array();  var index = 0;");

        sb.append("  for(var i=0;i<imgItems.length;i++) {     var imgItem = imgItems[i];");

        sb.append("     if(\"ad\" != imgItem.getAttribute(\"flag\")){");

        sb.append("         imgUrls.push(imgItem.src);");
        sb.append("         imgItem.setAttribute(\"pos\", \"\" + index);");
        sb.append("         index++;      }");

        sb.append("     imgItem.onclick=function() {");

        sb.append("         if(\"ad\" == this.getAttribute(\"flag\")){");
        sb.append("             var parent = this.parentNode;");

        sb.append("             if(parent.nodeName.toLowerCase() != \"a\")");
        sb.append("                 return;");
        sb.append("             window.imageHandler.loadUrl(parent.href);");
        sb.append("         }else{");

        sb.append("             var pos = parseInt(this.getAttribute(\"pos\"));");
        sb.append("             window.imageHandler.imageClicked(pos, imgUrls);");
        sb.append("         }     }  }})()");
        // Runs in the currently loaded document, which is why it is called from onPageFinished.
        webView.loadUrl(sb.toString());
    }

    @Override
    public boolean onLongClick(View view) {
        // Only plain images and linked images are handled. For any other hit false is returned, so
        // the long press is not consumed.
        WebView.HitTestResult result = webView.getHitTestResult();
        boolean handled = false;
        LogUtils.d(
                className,
                "webview long clicked : " + result.getType() + ", "
                        + result.getExtra());
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                handled = showImageDialog(result.getExtra());
                break;
        }
        return handled;
    }

    /**
     * Returns true only when the pressed image has a URL. The positions handled below follow the
     * order of items.
     */
    private boolean showImageDialog(final String imageUrl) {
        boolean handled = false;
        if (!TextUtils.isEmpty(imageUrl)) {
            handled = true;

            String[] items = new String[] { "本地保存", "复制链接", "分享图片" };
            ActionSheetBuilder builder = new ActionSheetBuilder(activity,
                    "图片操作", items);
            ActionSheet actionSheet = builder.build();
            actionSheet.setOnSelectedListener(new ActionSheet.OnSelectedListener() {

                @Override
                public void onSelected(AdapterView<?> parent, int position,
                        View view) {
                    switch (position) {
                        case 0:
                            // Saving runs off the UI thread through executeInBackground.
                            executeInBackground(new ImageSaveRunnable(activity,
                                    imageUrl));
                            break;
                        case 1:
                            ClipboardUtils.copy(activity, imageUrl);
                            showToast("复制成功");
                            break;
                        case 2:
                            // The bitmap is fetched through Universal Image Loader first. The
                            // share sheet opens only when loading completes; a cancel or failure
                            // shows a retry toast instead.
                            ImageLoader.getInstance().loadImage(imageUrl,
                                    new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(
                                                String imageUri, View view,
                                                Bitmap loadedImage) {
                                            shareWithTitle("share_image",
                                                    "分享图片",
                                                    SnsBean.buildImageContent(
                                                            loadedImage, false));
                                        }

                                        @Override
                                        public void onLoadingCancelled(
                                                String imageUri, View view) {
                                            showToast("图片加载失败,请重试");
                                        }

                                        @Override
                                        public void onLoadingFailed(
                                                String imageUri, View view,
                                                FailReason failReason) {
                                            showToast("图片加载失败,请重试");
                                        }
                                    });
                            break;
                    }
                }
            });
            actionSheet.show();
        }
        return handled;
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

    };

    /**
     * onPageFinished fires for each page this view finishes loading, so the image script is
     * injected again every time.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            loadImageScript();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
            case R.id.comment_button:
                // Back and comment both finish this activity through ActivityStack.
                ActivityStack.getInstance().finishActivity(getClass());
                break;
            case R.id.share_button:
                // The first image, if any, becomes the share thumbnail; otherwise an empty string
                // is passed.
                String imageUrl = CollectionUtils.isEmpty(newsBean.getImages())
                        ? "" : (String) newsBean.getImages().get(0);
                share("share_news",
                        new SnsBean(newsBean.getTitle(), newsBean
                                .getDescription(), newsBean.getLink(), imageUrl));
                break;
            case R.id.praise_button:
                // The button, toast and newsBean switch to praised at once without waiting for
                // PraiseTask's result. The running check keeps a second request from starting
                // while one is in flight.
                if (!newsBean.isPraise()) {
                    if (praiseTask == null || !praiseTask.isRunning()) {
                        praiseTask = new PraiseTask(this);
                        praiseTask.execute();
                    }
                    showToast("点赞成功");
                    praiseButton.setText(getString(R.string.ic_thumb_up));
                    praiseButton.setClickable(false);
                    newsBean.setPraise(true);
                }
                break;
            case R.id.favorite_button:
                // Toggles the favourite in the database and in newsBean together, so renderContent
                // and later clicks see the same state.
                if (newsBean.isFavorite()) {
                    NewsDao.cancelNewsFavorite(activity, newsBean.getId());
                    favoriteButton.setText(getString(R.string.ic_heart_outline));
                    showToast("取消收藏");
                    newsBean.setFavorite(false);
                } else {
                    NewsDao.markNewsFavorited(activity, newsBean.getId());
                    favoriteButton.setText(getString(R.string.ic_heart));
                    showToast("收藏成功");
                    newsBean.setFavorite(true);
                }
                break;
        }
    }

    /**
     * Kept so a repeat click can check whether the previous request is still running.
     */
    private PraiseTask praiseTask;

    /**
     * Called by NewsDetailTask.onPostExecute once content and recommendations are in place. The
     * HTML is loaded with no base URL. An empty body hides the WebView, and the toast tells a
     * network outage apart from a failed fetch.
     */
    final void renderContent() {
        webView.loadDataWithBaseURL(null, newsBean.getContent(), "text/html", "UTF-8", null);
        if (TextUtils.isEmpty(newsBean.getContent())) {
            webView.setVisibility(View.GONE);
            showToast(AppUtil.isNetworkAvailable(activity)
                    ? "文章内容获取失败-_-!" : "当前网络不可用，请稍后重试");
        }

        if (CollectionUtils.isEmpty(recommendList)) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);

            // Cleared first so a repeat render does not duplicate the list.
            recommendContainer.removeAllViews();
            int index = 0;
            for (NewsBean news : recommendList) {
                View itemView = NewsAdapter.getNewsItem(activity, null, news);
                itemView.setTag(news);
                itemView.setOnClickListener(recommendClickListener);
                recommendContainer.addView(itemView);
                // Every item but the first gets a top margin of 5 pixels. The params are read
                // after addView, which supplies LinearLayout params to a child that has none.
                if (index != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView
                            .getLayoutParams();
                    params.topMargin = 5;
                }
                index++;
            }
        }

        // 收藏与点赞
        if (newsBean.isFavorite()) {
            // Only the on states are applied here; an unset flag leaves the icon as the layout
            // defines it.
            favoriteButton.setText(getString(R.string.ic_heart));
        }
        // A praised item's button is disabled so the praise cannot be sent again.
        if (newsBean.isPraise()) {
            praiseButton.setText(getString(R.string.ic_thumb_up));
            praiseButton.setClickable(false);
        }
    }

    /**
     * Each item carries its NewsBean as the view tag, set in renderContent. A tap opens that bean
     * in a new detail page on top of this one.
     */
    private View.OnClickListener recommendClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            showPage(activity, (NewsBean) view.getTag());
        }
    };

}
