/*
 * Renders the detail page of an open-course event and tracks how the user reads it. The host
 * activity supplies the article through initArguments before the view exists, or through
 * loadArticle later. loadArticle binds the header, price and sign-up block, loads the HTML body
 * into the web view and asks the presenter for comment page 1; the presenter answers through
 * showComments, showCommentResult and showReadComplete. When the body first overflows the scroll
 * view, showPostReadContent adds the scroll listener and starts a one-second timer. That listener,
 * the timer, onResume and onStop share pageStartTime and readDuration to sum active reading time,
 * which is reported on backgrounding and in onDestroy. Comment, reply and share popups keep their
 * own drafts and selection in fields that later callbacks read.
 */
package com.zenlavex.event.ui.frag;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.entity.other.CommentResultEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.read.AddActiveCommentEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.FragDetailOpenCourseBinding;
import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.adapter.EventCommentsAdapter;
import com.zenlavex.event.ui.adapter.EventPostersAdapter;
import com.zenlavex.event.ui.contract.OpenCourseDetailFragContract;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ResponseCode;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the presenter's view: the presenter calls the public show methods, and the fragment
 * calls the presenter to load comments, publish or reply, report reading and load poster images.
 */
public class OpenCourseDetailFragment extends BaseBindingFragment<OpenCourseDetailFragContract.Presenter, FragDetailOpenCourseBinding> implements OpenCourseDetailFragContract.OpenCourseDetailView {

    /**
     * Event id sent with every presenter request and tracking event; it is also the key of the
     * locally cached comment draft.
     */
    private int eventId;
    /**
     * Current article. It is set in initArguments and replaced on every loadArticle call; the
     * price, ad, share, sign-up and scroll code all read it.
     */
    private ArticleDetailEntity article;
    /**
     * Fraction of the web content height to restore, such as 0.25 for a quarter of the way down.
     * restoreScrollPosition sets it back to 0 after the first restore.
     */
    private float scrollRatio;
    /**
     * Cached first page of comments. It is refilled only when a non-empty page 1 arrives; the
     * inline preview shows its first three entries, and the comment list dialog starts from it.
     */
    private final List<EventCommentsEntity.CommentsBean> comments = new ArrayList<>();
    /**
     * Adapter of the comment list dialog, created each time the dialog binds. showComments updates
     * it only while it is non-null.
     */
    private EventCommentsAdapter commentsAdapter;
    /**
     * Next page to request in the comment list dialog. initCommentList sets it to 1 or 2, each
     * load-more adds one, and a failed page request moves it back.
     */
    private int commentPage = 1;
    /**
     * Refresh layout of the most recently bound comment list dialog.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Input field of the last top-level comment dialog. It is cleared after a publish or a comment
     * event, and onDestroy saves any text left in it to the local edit cache.
     */
    private EditText etInput;

    /**
     * Unsent reply text, keyed by the id of the comment being replied to. Entries are stored when
     * a reply popup is dismissed and removed after a successful reply.
     */
    private HashMap<Integer, String> replyDrafts;
    /**
     * Live text of the open reply popup, updated on every edit and moved into replyDrafts on
     * dismiss.
     */
    private String replyDraft;

    /**
     * Author UID kept as a string; onFollowUserChanged parses it back to an int to compare.
     */
    private String authorId;
    private String entrySource;
    /**
     * Flips on each move to or away from the top, so changeStatusBarDarkFont runs only on those
     * transitions and not on every scroll event.
     */
    private boolean isStatusBarFontDark;// 是否处于顶部透明状态栏状态
    /**
     * Scroll offset of the latest scroll event; onStop and reportReadProgress turn it into a
     * fraction of the web content.
     */
    private int lastScrollY;
    private String posterUrl;// 当前海报地址
    /**
     * Set to -1 by showCommentInputDialog for a top-level comment and to a comment's id before a
     * reply popup opens; it is also the key of replyDrafts.
     */
    private int replyToId;// 回复Id
    /**
     * True from the moment a comment or reply is sent until showCommentResult runs, so a second
     * tap on send only shows the publishing dialog.
     */
    private boolean isSubmitComment;
    /**
     * Once true, the scroll handler stops checking for read completion; showReadComplete
     * overwrites it with the server's result.
     */
    private boolean isReadComplete;
    /**
     * Created once by startReadTimer and stopped in onDestroy.
     */
    private TickTask pmTickTask;

    /**
     * Creation time of the fragment, passed with each read tracking event.
     */
    private final long openTime = System.currentTimeMillis();
    /**
     * Start of the reading interval now being timed, in epoch milliseconds; 0 means paused.
     * onResume sets it, onStop and the idle timer reset it to 0, and the next scroll event starts
     * a new interval.
     */
    private long pageStartTime = System.currentTimeMillis();
    private long lastScrollEventTime = System.currentTimeMillis();   //判断停留时长(滚动过程)
    /**
     * Largest scroll offset seen, used for the max_progress figure.
     */
    private int maxScrollHeight = 0;
    /**
     * Milliseconds of closed reading intervals. For example, resuming at 0 s and stopping at 40 s
     * adds 40000, and onDestroy then reports 40 seconds.
     */
    private long readDuration = 0;
    /**
     * Text of the top-level comment popup, restored when the popup opens again.
     */
    private String commentDraft;

    @Override
    protected OpenCourseDetailFragContract.Presenter createPresenter() {
        return new OpenCourseDetailFragContract.Presenter(this);
    }

    @Override
    public FragDetailOpenCourseBinding initViewBinding() {
        return FragDetailOpenCourseBinding.inflate(getLayoutInflater());
    }


    /**
     * Chooses the price layout from two price strings, comparing them as text, so "99" and "99.00"
     * count as different. With both set: equal non-zero prices such as "99"/"99" show only ¥99; a
     * current price "0" shows the free label with the original struck through; any other pair,
     * such as "59"/"99", shows both prices. With one or neither price set, there is no
     * struck-through price.
     */
    private void bindPriceViews(ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean yypExtendInfo) {

        // Both prices are present; only this branch can show the struck-through original price.
        if (!TextUtils.isEmpty(yypExtendInfo.getPriceNow()) && !TextUtils.isEmpty(yypExtendInfo.getPriceOriginal())) {

            if (!"0".equals(yypExtendInfo.getPriceNow()) && yypExtendInfo.getPriceOriginal().equals(yypExtendInfo.getPriceNow())) {
                getBinding().tvInfoNormalPrice.setVisibility(View.GONE);
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                getBinding().tvNowPrice.setText(String.format("¥%s", yypExtendInfo.getPriceNow()));
                getBinding().tvInfoNowPrice.setText(yypExtendInfo.getPriceNow());
            } else if ("0".equals(yypExtendInfo.getPriceNow())) {

                // A zero current price shows the free label in both places and hides the unit next
                // to the info price.
                getBinding().tvInfoNowPrice.setText("免费");
                getBinding().tvNowPrice.setText("免费");
                getBinding().tvInfoNowPriceUnit.setVisibility(View.GONE);

                getBinding().tvInfoNormalPrice.setVisibility(View.VISIBLE);
                getBinding().tvNormalPrice.setVisibility(View.VISIBLE);

            } else {
                // A discount: the current price keeps its unit, and the original price stays
                // visible so that it can be drawn struck through below.
                getBinding().tvInfoNowPriceUnit.setVisibility(View.VISIBLE);
                getBinding().tvInfoNowPrice.setText(yypExtendInfo.getPriceNow());
                getBinding().tvNowPrice.setText(String.format("¥%s", yypExtendInfo.getPriceNow()));

                getBinding().tvInfoNormalPrice.setVisibility(View.VISIBLE);
                getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
            }

            // The original price text is set in all three sub-cases, including the equal-price
            // case where its views were just hidden.
            getBinding().tvInfoNormalPrice.setText(String.format("¥%s", yypExtendInfo.getPriceOriginal()));
            getBinding().tvNormalPrice.setText(String.format("¥%s", yypExtendInfo.getPriceOriginal()));
            // setFlags replaces the paint's flags with strike-through plus anti-alias, instead of
            // adding to the existing flags.
            getBinding().tvInfoNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            getBinding().tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (TextUtils.isEmpty(yypExtendInfo.getPriceNow()) && TextUtils.isEmpty(yypExtendInfo.getPriceOriginal())) {

            // Neither price is known, so dashes are shown as placeholders.
            getBinding().tvInfoNormalPrice.setVisibility(View.GONE);
            getBinding().tvInfoNowPrice.setText("--");
            getBinding().tvNormalPrice.setVisibility(View.GONE);
            getBinding().tvNowPrice.setText("¥--");
        } else if (!TextUtils.isEmpty(yypExtendInfo.getPriceNow())) {
            // Only the current price is set, so there is no original price to strike through.
            getBinding().tvInfoNormalPrice.setVisibility(View.GONE);

            if ("0".equals(yypExtendInfo.getPriceNow())){
                getBinding().tvInfoNowPrice.setText("免费");
                getBinding().tvNowPrice.setText("免费");
            }else {

                getBinding().tvInfoNowPrice.setText(yypExtendInfo.getPriceNow());
                getBinding().tvNowPrice.setText(String.format("¥%s", yypExtendInfo.getPriceNow()));
            }


            getBinding().tvNormalPrice.setVisibility(View.GONE);
            // The sign-up button label changes here only when the sole price given is a zero
            // current price.
            if ("0".equals(yypExtendInfo.getPriceNow())) {
                getBinding().tvSignUp.setText("立即免费报名");
            }
        } else if (!TextUtils.isEmpty(yypExtendInfo.getPriceOriginal())) {
            // Only the original price is set, so it is shown as the current price without
            // strike-through.
            getBinding().tvInfoNormalPrice.setVisibility(View.GONE);

            if ("0".equals(yypExtendInfo.getPriceOriginal())){
                getBinding().tvInfoNowPrice.setText("免费");
                getBinding().tvNowPrice.setText("免费");
            }else {
                getBinding().tvInfoNowPrice.setText(yypExtendInfo.getPriceOriginal());
                getBinding().tvNowPrice.setText(String.format("¥%s", yypExtendInfo.getPriceOriginal()));
            }
            getBinding().tvNormalPrice.setVisibility(View.GONE);
        }

        // Reads the start time through the article field; bindArticleInfo passes that same field's
        // extend info, so both refer to the same object.
        getBinding().tvSchedule.setText(String.format("%s 开课", article.getNewsInfo().getYypExtendInfo().getEventstarttime()));


    }

    /**
     * Only stores the values. onViewCreated renders the article if it is non-null, so calling this
     * before the view is created is what makes the first render happen without a later loadArticle
     * call.
     */
    public void initArguments(int eventId, String entrySource, ArticleDetailEntity activeEntity, float readProgress) {
        this.eventId = eventId;
        this.entrySource = entrySource;
        this.article = activeEntity;
        this.scrollRatio = readProgress;
    }

    /**
     * Sets the page-finished callback before any HTML is loaded. The web view stays invisible and
     * uses a software layer until handleWebPageFinished shows it and switches it to a hardware
     * layer.
     */
    private void initView() {
        getBinding().webContent.initConfigs().setWebViewLoadCallBack((view, url) -> handleWebPageFinished(view, url));
        getBinding().webContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getBinding().webContent.setVisibility(View.INVISIBLE);

        // Sizes the status bar spacer to the real status bar height; when that height is 0, the
        // layout's own height stays.
        if (StatusBarUtils.getStatusBarHeight()>0){
            ConstraintLayout.LayoutParams rootViewLp = (ConstraintLayout.LayoutParams) getBinding().v21StatusBar.getLayoutParams();
            rootViewLp.height = StatusBarUtils.getStatusBarHeight();
            getBinding().v21StatusBar.setLayoutParams(rootViewLp);
        }

        // Records this screen as the last tracking location, which later share and apply events
        // are reported against.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::open_class_event_detail");
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before loadArticle, because loadArticle starts the HTML load that the
        // page-finished callback from initView must catch.
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerBusEvents();
        if (article != null) {
            loadArticle(article);
        }


    }

    /**
     * 展示活动详情内容，并加载评论
     *
     * @param activeEntity
     */

    public void loadArticle(ArticleDetailEntity activeEntity) {
        // Binds the header and price block, loads the HTML body, and requests comment page 1 even
        // when the article has no news info. Each call adds another layout listener.
        article = activeEntity;

        // Without news info, nothing is bound and no HTML is loaded, but comments are still
        // requested.
        if (article.getNewsInfo() != null) {
            authorId = String.valueOf(activeEntity.getNewsInfo().getUID());

            bindArticleInfo();

            // The body is an HTML string loaded with a null base URL, so relative links in it have
            // no base.
            getBinding().webContent.loadDataWithBaseURL(null, activeEntity.getNewsInfo().getContent(), "text/html", "utf-8", null);

            getBinding().webContent.setVisibility(View.VISIBLE);

            // 监听文章高度发生变化的监听器
            getBinding().webContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass until the web view's bottom (top plus height) goes
                    // past the scroll view's height. For example, top 600 and height 1500 against
                    // a scroll view of 1800 gives 2100 > 1800. The listener then removes itself so
                    // showPostReadContent runs once. If the body never overflows, the scroll
                    // listener and read timer are never started.
                    if (getBinding().webContent.getViewTreeObserver().isAlive()) {
                        LogUtils.logD("WebContent:-----onGlobalLayout>>" + " scrollViewHeight:" + getBinding().scrollViewContent.getHeight() + "   webViewHeight:" + getBinding().webContent.getHeight());
                        if (getBinding().webContent.getHeight() + getBinding().webContent.getTop() > getBinding().scrollViewContent.getHeight()) {
                            showPostReadContent();
                            getBinding().webContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });


        }

        //初始化评论列表
        getPresenter().loadComments(1, eventId);


    }


    /**
     * Truncates the zoom to an int for the web view. LinearLayout params are replaced with
     * match-parent by wrap-content so the height is measured again for the new text size; other
     * layout param types are left alone.
     */
    private void applyWebFontSize(float textZoom) {

        if (getBinding() != null) {
            getBinding().webContent.setWebContentFontSize((int) textZoom);
            if (getBinding().webContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getBinding().webContent.setLayoutParams(layoutParams);
            }

        }

    }


    /**
     * 网页加载完成回调（供 OpenCourseDetailWebCallback 调用）
     */
    public static void onWebPageFinished(OpenCourseDetailFragment fragment, WebView view, String url) {
        // Static entry point that forwards to the instance handler for callers outside this class.
        fragment.handleWebPageFinished(view, url);
    }

    /**
     * Enables sharing once the page has loaded and applies the cached text zoom. If a saved
     * position is pending, the scroll waits 200 ms so the web view has its measured height;
     * otherwise the body is shown after 10 ms and the status bar is made transparent. The layer
     * switch and showContent run even when the activity is finishing.
     */
    private void handleWebPageFinished(WebView view, String url) {
        if (getActivity() != null && !getActivity().isFinishing()) {

            getBinding().itvShare.setEnabled(true);

            applyWebFontSize(PmCacheHelper.getInstance().getLastArticleTextZoomValue());

            if (scrollRatio > 0) {
                getBinding().webContent.postDelayed(() -> restoreScrollPosition(), 200);
            } else {
                getBinding().webContent.postDelayed(() -> showWebContent(), 10);
                ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
            }


            getBinding().webContent.getBuilder().getBodySize();
        }

        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        showContent();
    }

    /**
     * Converts the saved fraction back to pixels. For example, ratio 0.25, web height 4000 and web
     * top 600 scroll to 0.25 × 4000 + 600 = 1600. The ratio is then reset, so a later
     * page-finished event shows the body without scrolling.
     */
    private void restoreScrollPosition() {
        int webViewHeight = getBinding().webContent.getHeight();
        int y1 = (int) (scrollRatio * webViewHeight);
        int finalScrollTo = y1 + getBinding().webContent.getTop();
        getBinding().scrollViewContent.scrollTo(0, finalScrollTo);
        LogUtils.logD("WebContent:-----scrollToY>>   webViewHeight:" + webViewHeight + "  scrollY:" + finalScrollTo);
        scrollRatio = 0;
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    private void showWebContent() {
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    /**
     * Called once the body overflows the viewport. It starts scroll tracking and the read timer,
     * hands the article and the current scrollRatio to the host activity, shows the ad only when
     * it has an image URL, collapses the price description and reveals the bottom section. The
     * cast requires the host to be EventDetailActivity.
     */
    private void showPostReadContent() {
        bindScrollListener();

        if (getActivity() != null) {
            ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, scrollRatio);
        }


        if (article.getAd() != null && !TextUtils.isEmpty(article.getAd().getImgUrl())) {
            getBinding().flyAd.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(article.getAd().getImgUrl(), getBinding().ivAdImg, -1);

        } else {
            getBinding().flyAd.setVisibility(View.GONE);
        }


        getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
        getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);

        getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(this::toggleExpandContent);

        getBinding().llyContentBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Treats only GONE as collapsed; INVISIBLE counts as expanded, so a tap collapses it. The
     * arrow icon text follows the new state.
     */
    private void toggleExpandContent(View view) {


        if (View.GONE == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_up_arrow));
        } else {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_on_arrow));
        }


    }

    /**
     * The scroll listener and the timer start together, so idle detection only begins once scroll
     * events can arrive.
     */
    private void bindScrollListener() {
        getBinding().scrollViewContent.setOnScrollChangeListener(this::onContentScrolled);
        startReadTimer();
    }

    /**
     * Does three things on each scroll: tints the status bar and shows or hides the back-to-top
     * button, checks for read completion near the end of the web body, and updates the scroll
     * statistics and the reading interval.
     */
    private void onContentScrolled(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (article != null) {
            // At the very top the spacer is transparent, and changeStatusBarDarkFont(false) runs
            // once for each arrival at the top.
            if (scrollY == 0) {
                getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                if (!isStatusBarFontDark) {
                    isStatusBarFontDark = true;
                    changeStatusBarDarkFont(false);
                }
            } else if (nsv.getHeight() + scrollY - nsv.getPaddingTop() - nsv.getPaddingBottom() < nsv.getChildAt(0).getHeight()) {

                // Reached only while the bottom of the viewport is above the end of the scroll
                // child. For example, with height 1800, no padding and a child of 5000, this holds
                // up to scrollY 3199; at the very bottom neither branch runs. The bottom bar's
                // height is the fade distance.
                int toolbarHeight = getBinding().llyBottom.getMeasuredHeight();

                if (scrollY > toolbarHeight) {
                    getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));
                    // The back-to-top button appears only after scrolling past 100 dp, converted
                    // to pixels for the device.
                    if (scrollY > DensityUtils.dip2px(getContext(), 100)) {
                        if (getBinding().itvBackTop.getVisibility() != View.VISIBLE) {
                            getBinding().itvBackTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                            getBinding().itvBackTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Fades the spacer in over the first toolbarHeight pixels: scrollY 60 with a
                    // height of 120 gives alpha 0.5. scrollY is positive here, so a zero
                    // toolbarHeight takes the earlier branch and never reaches this division.
                    getBinding().v21StatusBar.setBackgroundColor(ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.lv_default_fill), Math.abs(scrollY * 1.0f) / toolbarHeight));

                    if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                        getBinding().itvBackTop.setVisibility(View.GONE);
                    }
                }


                // The font switches once on leaving the top, to dark unless the app is in dark
                // mode.
                if (isStatusBarFontDark) {
                    isStatusBarFontDark = false;
                    changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }
            }
        }


        // The threshold is the scroll offset at which the web view's bottom edge enters the
        // visible area. For example, with a web bottom of 5000, a window of 2000 and bars of 120
        // and 60, the threshold is 5000 − 1820 = 3180.
        int titleBarHeight = getBinding().llyBottom.getMeasuredHeight();
        int rootViewHeight = getBinding().v21StatusBar.getMeasuredHeight();
        if (scrollY > getBinding().webContent.getBottom() - (DensityUtils.getWindowHeight(getContext()) - titleBarHeight - rootViewHeight)) {

            if (article != null) {
                // Compares only the current interval with the article's read time in seconds. The
                // reported time also adds the closed intervals: 50 s now plus 20000 ms stored
                // gives 70. The flag is set before the request, so at most one report is pending.
                int readSeconds = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
                //下面是阅读奖励的代码
                if (!isReadComplete) {
                    int readTime = article.getNewsInfo().getReadTime();
                    if (readTime > 0) {
                        if (readSeconds > readTime) {
                            //只需要判断一次（就算拉到底也不做判断）
                            isReadComplete = true;
                            int trulyReadTime = (int) ((System.currentTimeMillis() - pageStartTime + readDuration) / 1000);
                            getPresenter().reportReadComplete(eventId, trulyReadTime);
                        }
                    }
                }
            }


        }

        // lastScrollY and maxScrollHeight are updated on every event, including ones where no
        // article is bound.
        lastScrollY = scrollY;

        if (scrollY > maxScrollHeight) {
            maxScrollHeight = scrollY;
        }

        // A zero start means timing was paused by onStop or by the idle timer, so scrolling starts
        // a new interval.
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
            LogUtils.logD("DataEvent:------重新计时:" + pageStartTime);
        }
        // Refreshes the idle marker at most every 500 ms; the timer treats 15 s without a refresh
        // as idle.
        if (System.currentTimeMillis() - lastScrollEventTime > 500) {
            lastScrollEventTime = System.currentTimeMillis();
        }
    }

    /**
     * The title is always bound; the image, format, time, price, countdown, seat count, avatars
     * and sign-up state need the extend info.
     */
    private void bindArticleInfo() {

        getBinding().tvCourseTitle.setText(article.getNewsInfo().getTitle());
        if(article.getNewsInfo().getYypExtendInfo()!=null){
            ImageLoaderUtils.loadImage(article.getNewsInfo().getYypExtendInfo().getBannerMobile(), getBinding().ivCourseHeader);
            getBinding().tvCourseForm.setText(article.getNewsInfo().getYypExtendInfo().getOpenType());
            getBinding().tvCourseTime.setText(article.getNewsInfo().getYypExtendInfo().getEventstarttime());

            bindPriceViews(article.getNewsInfo().getYypExtendInfo());

            // A positive end time starts the countdown, which closes sign-up when it reaches zero;
            // otherwise the countdown shows zeros.
            if (article.getNewsInfo().getYypExtendInfo().getBuyEndTimeLong() > 0) {
                getBinding().countDownView.setTimeBackGroundResource(R.drawable.shape_fill_default_radius2)
                        .setTimeTextSize(11)
                        .setTimeTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))
                        .setUnitTextSize(11)
                        .setUnitTextColor(ContextCompat.getColor(getContext(), R.color.white))
                        .initEndTime(article.getNewsInfo().getYypExtendInfo().getBuyEndTimeLong())
                        .calcTime()
                        .startRun()
                        .setCountDownEndListener(() -> {
                            showSignUpClosed();
                        });
            } else {
                getBinding().countDownView.setTvDayText("00")
                        .setTvHourText("00")
                        .setTvMinuteText("00")
                        .setTvMinuteText("00");
            }

            getBinding().tvOnlyNum.setText(String.valueOf(article.getNewsInfo().getYypExtendInfo().getOnlyLeftNum()));

            // Shows at most six sign-up avatars; nine avatars, for example, show the first six
            // plus the more icon. subList returns a view of the entity's list, not a copy.
            if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getSignAvartarList())) {
                List<String> lists;
                if (article.getNewsInfo().getYypExtendInfo().getSignAvartarList().size() > 6) {

                    lists = article.getNewsInfo().getYypExtendInfo().getSignAvartarList().subList(0, 6);

                    getBinding().itvMoreAvatar.setVisibility(View.VISIBLE);
                } else {
                    lists = article.getNewsInfo().getYypExtendInfo().getSignAvartarList();

                    getBinding().itvMoreAvatar.setVisibility(View.GONE);
                }

                getBinding().rcyLastSignUp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                BaseAdapter<String> baseAdapter = new BaseAdapter<String>(getBinding().rcyLastSignUp, R.layout.item_meeting_sign_up, lists) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, String item) {
                        ImageLoaderUtils.loadImage(item, holder.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);

                    }
                };

                getBinding().rcyLastSignUp.setVisibility(View.VISIBLE);

            } else {
                getBinding().rcyLastSignUp.setVisibility(View.GONE);
            }


            // The end time is compared with the current epoch milliseconds, so a zero or past
            // value disables sign-up and hides the schedule status at bind time, without waiting
            // for the countdown.
            if (article.getNewsInfo().getYypExtendInfo().getBuyEndTimeLong() > System.currentTimeMillis()) {
                getBinding().tvSignUp.setEnabled(true);
            } else {
                getBinding().tvSignUp.setEnabled(false);
                getBinding().tvSignUp.setText("报名已结束");
                getBinding().llyScheduleStatus.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Countdown end callback. The binding check covers the callback firing after the view is gone.
     */
    private void showSignUpClosed() {
        if (getBinding() != null) {
            getBinding().countDownView.setTvDayText("00")
                    .setTvHourText("00")
                    .setTvMinuteText("00")
                    .setTvMinuteText("00");

            getBinding().tvSignUp.setEnabled(false);
            getBinding().tvSignUp.setText("报名已结束");

            getBinding().llyScheduleStatus.setVisibility(View.GONE);

        }
    }

    /**
     * Routes these views to onClick; the base class registers its own views first.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().ivAdImg.setOnClickListener(this);
        getBinding().itvAddComment.setOnClickListener(this);
        getBinding().tvAddComment.setOnClickListener(this);
        getBinding().tvComment.setOnClickListener(this);
        getBinding().tvMoreComment.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvSignUp.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().itvBackTop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch compares view ids, so each tap is handled by the first matching id only.
        if (R.id.iv_ad_img == v.getId()) {
            openAdPage();
        } else if (R.id.itv_add_comment == v.getId() || R.id.tv_add_comment == v.getId() || R.id.tv_comment == v.getId()) {
            // Comment state 2 blocks commenting here and in both reply paths; the check comes
            // before the login check.
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
        } else if (R.id.tv_more_comment == v.getId()) {
            // With no cached comments, "more" opens the input popup instead of an empty list,
            // after the login check called with its extra flag set to true.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::open_class_event_detail@comment");


            if (ListUtils.isEmpty(comments)) {
                if (PmAppUtils.checkLogin(getContext(), true)) {
                    showCommentInputDialog();
                }
            } else {
                showCommentList();
            }
        } else if (R.id.itv_back == v.getId()) {


            // When the page was opened from the ad welcome screen, the main screen is opened first
            // so that finishing does not leave an empty task.
            if (entrySource != null && entrySource.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (R.id.tv_sign_up == v.getId()) {
            // Sign-up does nothing without a buy link; with one, it tracks the apply event and
            // opens the link in the common web page.
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getBuylink())) {
                Map<String, Object> extras = new HashMap<>();
                extras.put("event_id", eventId);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "apply", "event", "event::open_class_event_detail@apply", extras);
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getBuylink());
                UMengHelper.onEvent(getContext(), "openCourseDetail_click_signUp");
                UMengHelper.onEvent(getContext(), "activeCategoryDetail_click_signUpOrBuy");
            }
        } else if (R.id.itv_share == v.getId()) {
            showShareDialog();
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share");
        } else if (R.id.itv_back_top == v.getId()) {
            getBinding().scrollViewContent.smoothScrollTo(0, 0);

        }
    }

    private void openAdPage() {
        // Ad taps are ignored unless the ad has a page URL, which is handed to the scene jump
        // helper with this page's source tag.
        if (article.getAd() != null && !TextUtils.isEmpty(article.getAd().getPageURL())) {
            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdActiveDetail", article.getAd().getPageURL());
        }
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void showComments(List<EventCommentsEntity.CommentsBean> commentsList, int page, boolean success) {
        // Page 1 sets the inline preview and, if the list dialog is open, its adapter; later pages
        // append to the dialog adapter only. A failed page above 1 moves commentPage back: if page
        // 3 fails, commentPage becomes 2, so the next load-more asks for page 3 again.
        if (success) {
            if (page == 1) {
                if (ListUtils.isEmpty(commentsList)) {
                    getBinding().rcyComment.setVisibility(View.GONE);
                    if (getBinding() != null) {
                        getBinding().llyCommentEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The cache is replaced only by a non-empty first page.
                    comments.clear();
                    comments.addAll(commentsList);

                    showCommentPreview();

                }

                if (commentsAdapter != null) {
                    commentsAdapter.setNewData(commentsList);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                if (commentsAdapter != null) {
                    if (!ListUtils.isEmpty(commentsList)) {
                        final List<EventCommentsEntity.CommentsBean> newData = new ArrayList<>();
                        newData.addAll(commentsAdapter.getData());
                        newData.addAll(commentsList);
                        commentsAdapter.setNewData(newData);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        if (refreshLayout != null) {
                            if (refreshLayout.getRefreshFooter() != null) {
                                refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                            }
                            // REFRESH_FOOTER_NOTHING is a static field, so this text applies to
                            // every ClassicsFooter in the process, not only this dialog's footer.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        } else {
            if (page > 1) {
                commentPage = page - 1;
            }
            if (commentsAdapter != null) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        }
    }

    @Override
    public void showCommentResult(CommentResultEntity entity, String desc, boolean success, boolean isPublish, int code) {
        // The guard is cleared first, so the user can send again whatever the outcome.
        isSubmitComment = false;

        // The published branch clears the input, shows a toast and posts AddActiveCommentEvent;
        // this fragment also receives that event and reloads comment page 1.
        if (isPublish) {

            if (etInput != null) {
                etInput.setText("");
            }

            // A verify-submit code shows the pending-review toast instead of the success or
            // experience toast.
            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                showToast(getString(R.string.toast_config_check));
            } else {
                if (entity != null && entity.isToast()) {
                    String scoreStr = entity.getScoreStr();
                    if (!TextUtils.isEmpty(scoreStr)) {
                        showIconToastOk(String.format(getResources().getString(R.string.toast_exp_comment_tips), scoreStr));

                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    }
                } else {

                    showIconToastOk(getString(R.string.toast_comment_success_tips));
                }

            }

            // Builds a local comment from the sent text and the cached user's nickname and avatar.
            // Its id is the event id, and it gets the reply target as parent only on success.
            EventCommentsEntity.CommentsBean comment = new EventCommentsEntity.CommentsBean();
            final UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
            comment.setId(eventId);

            if (success) {
                comment.setParentId(replyToId);
                if (replyDrafts != null) {
                    // The stored draft for this reply target is dropped. beforeDismiss stored it
                    // when the popup closed on send, before this result arrived.
                    replyDrafts.remove(replyToId);
                }
            }
            comment.setContent(desc);

            comment.setUName(userInfo.getNickName());
            comment.setUAvatar(userInfo.getAvartar());
            EventBusHelper.getInstance().post(new AddActiveCommentEvent(comment));
        } else {
            showIconToastWarning(TextUtils.isEmpty(desc) ? "发表评论失败" : desc);
        }
    }

    @Override
    public void showReadComplete(boolean result, String msg) {
        // A false result resets the flag, so the next qualifying scroll reports completion again.
        this.isReadComplete = result;

        if (result && !TextUtils.isEmpty(msg)) {
            showIconToastOk(String.format(getResources().getString(R.string.toast_exp_read_complete_tips2), msg));
            EventBusHelper.getInstance().post(new UserExpChangeEvent());
        }
    }

    /**
     * 社会化分享
     */
    private void showShareDialog() {
        // Without news info there is nothing to share, so a retry warning is shown instead.
        if (article == null || article.getNewsInfo() == null) {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }

        // The first article image, if any, becomes the share thumbnail.
        String imageUrl = null;
        if (!ListUtils.isEmpty(article.getNewsInfo().getImageList())) {
            imageUrl = article.getNewsInfo().getImageList().get(0);
        }

        // Adds a poster entry to the platform row and a text-zoom entry to the operations row of
        // the share dialog.
        List<String> platList = new ArrayList<>();
        platList.add("Poster");

        List<String> otherList = new ArrayList<>();

        otherList.add("TextZoom");

        ShareHelper.shareLinkAndOperationDialog((EventDetailActivity) getActivity(), article.getNewsInfo().getLink(), imageUrl, article.getNewsInfo().getTitle(), article.getNewsInfo().getDescription(), platList, otherList, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String platName) {
                // Every choice in this dialog is reported with style 0. Copy puts the title in
                // brackets, a newline and the link on the clipboard; TextZoom opens the host's
                // zoom dialog and applies the chosen size.
                reportShareChannel(platName, 0);
                if ("Copy".equals(platName)) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", "《" + article.getNewsInfo().getTitle() + "》" + "\n" + article.getNewsInfo().getLink());
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                    }
                } else if ("TextZoom".equals(platName)) {
                    if (getActivity() instanceof EventDetailActivity) {

                        ((EventDetailActivity) getActivity()).showSetTextZoomDialog((msg) -> {
                            applyWebZoom(msg);
                        });
                    }
                }

            }

            private void applyWebZoom(float msg) {
                applyWebFontSize(msg);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onStart(String shareMedia) {
                // Hands the start of each share to the shared result helper.
                ShareResultHelper.notifyShareSuccess(this, shareMedia);
            }

            @Override
            public void onResult(String shareMedia) {
                // The follow-up runs on the UI thread: logged-in users get share experience
                // through the presenter, and others see a thank-you toast.
                if (getActivity() != null) {

                    getActivity().runOnUiThread(() -> checkLoginAndShare());
                    ((EventDetailActivity) getActivity()).closeLoadingDialog();
                }

            }

            private void checkLoginAndShare() {
                if (PmAppUtils.isLogin(getContext(), false)) {
                    getPresenter().shareExperience();
                } else {
                    showIconToastOk(getString(R.string.toast_thank_share_tips));
                }
            }

            @Override
            public void onCancel(String shareMedia) {
                if (getActivity() != null) {
                    ((EventDetailActivity) getActivity()).closeLoadingDialog();

                    // A cancelled share closes the host's loading dialog before showing the toast.
                    showToast(getString(R.string.toast_share_cancel));
                }
            }

            @Override
            public void onError(String shareMedia, Throwable throwable) {

                if (getActivity() != null) {
                    ((EventDetailActivity) getActivity()).closeLoadingDialog();
                    showToast(getString(R.string.toast_share_fail));
                }

            }
        });
    }


    /**
     * Maps a platform name to a share channel code and an analytics event. Poster opens the poster
     * dialog and SavePoster only logs, so both leave the code at -1 and send no share tracking
     * event. shareStyle is 0 from the link dialog and 1 from the poster dialog.
     */
    private void reportShareChannel(String platName, int shareStyle) {
        int shareChannel = -1;
        if ("Poster".equals(platName)) {
            closeLoadingDialog();

            showPosterShareDialog();

            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_poster");
        } else if ("Wechat".equals(platName)) {
            shareChannel = 11;
            String eventName = shareStyle == 0 ? "openCourseDetail_click_share_weChat" : "openCourseDetail_click_share_poster_weChat";
            UMengHelper.onEvent(getContext(), eventName);
        } else if ("WechatMoments".equals(platName)) {
            shareChannel = 12;
            String eventName = shareStyle == 0 ? "openCourseDetail_click_share_moments" : "openCourseDetail_click_share_poster_moments";
            UMengHelper.onEvent(getContext(), eventName);
        } else if ("WechatFavorite".equals(platName)) {
            shareChannel = 13;
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_weChatFavorite");
        } else if ("QQ".equals(platName)) {

            shareChannel = 14;
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_qq");
        } else if ("Evernote".equals(platName)) {

            shareChannel = 17;

        } else if ("SinaWeibo".equals(platName)) {
            shareChannel = 15;
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_weibo");
        } else if ("Copy".equals(platName)) {

            shareChannel = 100;
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_copy");
        } else if ("SavePoster".equals(platName)) {
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_share_poster_save");
        }

        // Only names that set a positive channel code produce a share tracking event.
        if (shareChannel > 0) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("event_id", eventId);
            extras.put("share_channel", shareChannel);
            extras.put("share_style", shareStyle);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "event", "event::open_class_event_detail@share", extras);

        }


    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so it cannot change the reading fields during the final
        // reports.
        if (pmTickTask != null) {
            pmTickTask.stop();
        }

        // Reports progress and then read seconds. readDuration already includes the interval
        // closed by onStop, and dividing truncates it: 45900 ms is sent as 45.
        reportReadProgress(false);

        getPresenter().reportReadTime(eventId, (int) (readDuration / 1000));

        getPresenter().recordReading(eventId, "read");


        // Saves unsent comment text under the event id; bindCommentInputDialog loads it back when
        // there is no draft in memory.
        if (etInput != null && !TextUtils.isEmpty(etInput.getText().toString())) {
            LocalEditCacheDaoUtil localEditUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);

            LocalEditCache lastCache = new LocalEditCache();
            lastCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
            lastCache.setEditId(String.valueOf(eventId));
            lastCache.setContent(etInput.getText().toString());
            localEditUtil.insertOrUpdateLocalEditCache(lastCache);
        }

        if (getBinding() != null) {
            // Stops the countdown before the view is released.
            getBinding().countDownView.deStory();
        }
        super.onDestroy();
    }

    /**
     * Creates the timer only once. Each one-second tick posts to the main thread, which owns the
     * shared timing fields. After 15 s with no idle-marker refresh, the open interval is added to
     * readDuration and timing pauses. For example, a start at 80 s and a last refresh at 100 s
     * close 35 s at about 115 s.
     */
    private void startReadTimer() {
        if (pmTickTask == null) {
            pmTickTask = new TickTask() {
                @Override
                public void onTick(int i) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (System.currentTimeMillis() - lastScrollEventTime > 15000L) {

                            // Later idle ticks find the start at 0 and add nothing until a scroll
                            // starts a new interval.
                            if (pageStartTime > 0) {
                                readDuration += (System.currentTimeMillis() - pageStartTime);
                                LogUtils.logD("DataEvent:------updateReadTime open(停止计时):" + readDuration);
                            }
                            pageStartTime = 0;


                        }
                    });
                }
            }.setIntervalWithFixedDelay(1000);
            pmTickTask.postAsync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new interval. onStop closes it, so time spent in the background is
        // not counted.
        pageStartTime = System.currentTimeMillis();
        LogUtils.logD("DataEvent:------重新计时 open:" + pageStartTime);
    }

    @Override
    public void onStop() {
        // Closes the open interval. Setting the start to 0 afterwards stops the timer task from
        // adding the same span a second time.
        if (pageStartTime > 0) {
            readDuration += (System.currentTimeMillis() - pageStartTime);
            LogUtils.logD("DataEvent:------updateReadTime open:" + readDuration);
        }
        // 已计入阅读时长，避免计时任务重复累加
        pageStartTime = 0;

        // Saves reading progress as the fraction of web content above lastScrollY, clamped to be
        // at least 0, rounded to five places and capped at 1. For example, lastScrollY 2600, web
        // top 600 and height 8000 give 0.25.
        if (article != null && getBinding().webContent.getHeight() > 0) {
            int webViewTop = getBinding().webContent.getTop();
            int webContentHeight = getBinding().webContent.getHeight();
            float scrolledYOverflowRatio = Math.max(0f, (lastScrollY - webViewTop) * 1.0f / webContentHeight);
            float readProgress = BigDecimal.valueOf(scrolledYOverflowRatio).setScale(5, BigDecimal.ROUND_HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置----实际滚动高度：" + lastScrollY + " ----webHeight:" + getBinding().webContent.getHeight() + " ----readProgress:" + readProgress);

            if (getActivity() != null) {
                ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, Math.min(readProgress, 1));
            }
        }

        super.onStop();
    }

    /**
     * Public hook to reload comment page 1 from outside the fragment.
     */
    public void refreshComments() {
        getPresenter().loadComments(1, eventId);
    }

    private void bindCommentClicks(EventCommentsAdapter eventCommentsAdapter) {
        // Handles taps inside the list dialog's rows; the listener passes the tapped item
        // directly, so no index into comments is needed.
        eventCommentsAdapter.setOnItemChildClickListener(new ChildClickListener<EventCommentsAdapter, EventCommentsEntity.CommentsBean>() {

            @Override
            protected void handleItemChildClick(EventCommentsAdapter adapter, View view, int adapterPosition, int position, EventCommentsEntity.CommentsBean comment) {

                if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {

                    // A UID of 0 or below cannot open a profile, so a toast is shown instead.
                    if (comment.getUID() > 0) {
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comment.getUID());
                    } else {
                        ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
                    }
                } else if (view.getId() == R.id.tv_comment_reply) {
                    if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }

                    // replyToId must be set before the reply popup opens, because its bind and
                    // dismiss callbacks read it.
                    replyToId = comment.getId();
                    showReplyDialog(comment);

                    UMengHelper.onEvent(getContext(), "openCourseDetail_click_commentListDialogReply");
                }
            }

        });
    }

    private void registerBusEvents() {

        // Each subscription is registered with this fragment as owner and handles app foreground
        // changes, followed users or added comments.
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class).subscribe(event -> onAppFrontBackChanged(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(event -> onFollowUserChanged(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddActiveCommentEvent.class).subscribe(event -> onActiveCommentAdded(event)).isDisposed();
    }

    private void reportReadProgress(boolean isPauseRead) {
        // Only articles whose post type is "open" are reported.
        if (article != null && article.getNewsInfo() != null && "open".equals(article.getNewsInfo().getYypPostType())) {
            Map<String, Object> extras = new HashMap<>();
            extras.put("event_id", eventId);
            extras.put("spend_time", readDuration);

            if (maxScrollHeight > 0 && getBinding() != null) {
                // max_progress is the deepest scroll past the web top as a fraction of web height,
                // rounded to two places and clamped to 0 to 1. For example, max 4600, top 600 and
                // height 8000 give 0.5.
                double max_progress = BigDecimal.valueOf((float) (maxScrollHeight - getBinding().webContent.getTop()) / getBinding().webContent.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                extras.put("max_progress", max_progress > 0 ? Math.min(max_progress, 1) : 0);


                // last_progress also subtracts 64 dp before dividing and keeps five places:
                // lastScrollY 2600, top 600, 192 px at 3x density and height 8000 give 0.226.
                float last_progress = BigDecimal.valueOf(Math.max(0, (float) (lastScrollY - getBinding().webContent.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().webContent.getHeight())).setScale(5, RoundingMode.HALF_UP).floatValue();
                extras.put("last_progress", last_progress > 0 ? Math.min(last_progress, 1) : 0);
            } else {
                extras.put("max_progress", 0);
                extras.put("last_progress", 0);
            }


            // isPauseRead is true when the app goes to the background and false for the final
            // report in onDestroy.
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "event_detail", "event::open_class_event_detail", openTime, extras, isPauseRead);
        }
    }

    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {


        // Only a follow change for this article's author makes the host activity load the article
        // again.
        if (event.getUserId() > 0 && authorId != null && event.getUserId() == Integer.parseInt(authorId) && getActivity() != null && getActivity() instanceof EventDetailActivity) {

            ((EventDetailActivity) getActivity()).loadArticle();
        }
    }

    private void onActiveCommentAdded(AddActiveCommentEvent event) throws Exception {

        //刷新评论列表
        if (etInput != null) {
            // Runs for every added-comment event, including the one this fragment posts after
            // publishing; the page 1 reload then replaces the preview through showComments.
            etInput.setText("");
        }
        getPresenter().loadComments(1, eventId);
    }

    private void onAppFrontBackChanged(AppFrontBackEvent event) throws Exception {

        // Only a move to the background sends a paused progress report.
        if (!event.isFront()) {
            reportReadProgress(true);
        }
    }

    private void onRefreshComments(RefreshLayout layout) {
        // Pull-to-refresh starts paging again at 1.
        commentPage = 1;
        getPresenter().loadComments(commentPage, eventId);
    }

    /**
     * Load-more handler of the list dialog, called for manual and automatic load-more.
     */
    private void onLoadMoreComments(RefreshLayout layout) {
        // Pages are numbered from 1. A failed load moves commentPage back in showComments.
        commentPage++;
        getPresenter().loadComments(commentPage, eventId);
    }

    /**
     * ----------------------------------------------------------------------评论代码集---------------------------------------------------------------------------
     */
    private void showCommentPreview() {
        // Builds a new preview adapter on every call. At most three comments appear inline, and
        // "more" is shown only above three. Tap positions index into comments, which is valid
        // because the preview shows the list's first entries.
        if (getBinding() != null) {
            getBinding().llyCommentEmpty.setVisibility(View.GONE);
        }

        getBinding().rcyComment.setVisibility(View.VISIBLE);
        getBinding().tvMoreComment.setVisibility(comments.size() > 3 ? View.VISIBLE : View.GONE);

        getBinding().rcyComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        final EventCommentsAdapter ca = new EventCommentsAdapter(getBinding().rcyComment);
        // subList gives a view into comments, so the preview reads the cached list, not a copy.
        ca.setNewData(comments.size() > 3 ? comments.subList(0, 3) : comments);
        getBinding().rcyComment.setAdapter(ca);

        ca.setOnItemChildClickListener((adapter, view, position) -> {


            if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {

                if (comments.get(position).getUID() > 0) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comments.get(position).getUID());
                } else {
                    ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
                }
            } else if (view.getId() == R.id.tv_comment_reply) {
                // Replies from the preview follow the same rule as the dialog: state 2 blocks them
                // before replyToId changes.
                if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                    showIconToastWarning(getString(R.string.toast_config_ban));
                    return;
                }
                replyToId = comments.get(position).getId();
                showReplyDialog(comments.get(position));
            }
        });

    }

    public void showCommentList() {
        // The popup is destroyed on dismiss, so each opening binds a new list, adapter and refresh
        // layout.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindCommentListDialog(holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_comment)
                .setOnViewClickListener((holder, view, popupView) -> onCommentListDialogClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_event_comment_list)).show();

        UMengHelper.onEvent(getContext(), "openCourseDetail_show_commentListDialog");
    }

    private void bindCommentListDialog(BindViewHolder holder, BasePopupView popupView) {

        CircleImageView civAvatar = holder.getView(R.id.civ_my_avatar);
        // Without cached user info, the default avatar is shown.
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), civAvatar, R.drawable.ic_default_avatar);
        } else {
            civAvatar.setImageResource(R.drawable.ic_default_avatar);
        }

        initCommentList(holder);
    }

    private void onCommentListDialogClick(BindViewHolder holder, View view, BasePopupView popupView) {
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.civ_my_avatar) {
            // The profile opens only after the login check passes and user info is cached.
            if (PmAppUtils.checkLogin(getContext())) {
                if (PmCacheHelper.getInstance().getUserInfo() != null) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserUid());
                }
            }
        } else if (view.getId() == R.id.tv_add_comment) {
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
            UMengHelper.onEvent(getContext(), "openCourseDetail_click_commentListDialogComment");
        }
    }

    private void initCommentList(BindViewHolder holder) {

        // Paging restarts with each dialog. When the first page is already cached, the dialog
        // shows it and sets the next page to 2; otherwise it requests page 1, which reaches the
        // new adapter through showComments.
        commentPage = 1;

        refreshLayout = (SmartRefreshLayout) holder.getView(R.id.refresh_layout);
        RecyclerView recyclerView = holder.getView(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Replaces the field, so showComments only updates the latest dialog's adapter.
        commentsAdapter = new EventCommentsAdapter(recyclerView);
        commentsAdapter.setNewData(comments);

        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);

        refreshLayout.setOnRefreshListener(this::onRefreshComments);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreComments);

        if (!ListUtils.isEmpty(comments)) {
            commentsAdapter.setNewData(comments);
            commentPage = 2; // 第一页评论列表已加载，接着加载第二页
        } else {
            getPresenter().loadComments(commentPage, eventId);
        }

        bindCommentClicks(commentsAdapter);
    }


    private void bindCommentInputDialog(BindViewHolder holder, BasePopupView popupView) {

        LinearLayout llyObj = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObjName = holder.getView(R.id.tv_obj);
        EditText etCommentInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        // The field points at this popup's input so onDestroy and the comment callbacks can clear
        // or save it.
        etInput = etCommentInput;
        llyObj.setVisibility(View.GONE);
        // The draft is restored after 50 ms. The in-memory draft comes first, then the locally
        // cached text for this event. The counter shows the restored length out of 300.
        etCommentInput.postDelayed(() -> {
            if (!TextUtils.isEmpty(commentDraft)) {
                etCommentInput.setText(commentDraft);
                etCommentInput.setSelection(etCommentInput.length());
                tvInputCount.setText(String.format("%d/300", etCommentInput.length()));
            } else {
                LocalEditCacheDaoUtil localEditCacheDaoUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                LocalEditCache lastCache = localEditCacheDaoUtil.queryCacheByTypeId(String.valueOf(eventId));
                if (lastCache != null) {
                    commentDraft = lastCache.getContent();
                    etCommentInput.setText(commentDraft);
                    etCommentInput.setSelection(etCommentInput.length());
                    tvInputCount.setText(String.format("%d/300", etCommentInput.length()));
                }
            }

        }, 50);

        etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter excludes spaces and newlines, so it can read lower than the field's
                // real length. The draft keeps the text as typed.
                String content = editable.toString();
                content = content.replace(" ", "");
                content = content.replace("\n", "");

                // The draft is updated on every edit, so closing the popup without sending keeps
                // it for the next opening.
                commentDraft = editable.toString();

                tvInputCount.setText(String.format("%d/300", content.length()));
            }
        });
    }

    private void showCommentInputDialog() {
        // -1 marks a top-level comment. This popup has no dismiss callback, so its draft lives
        // only in commentDraft and the field.
        replyToId = -1;
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindCommentInputDialog(holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> onCommentSendClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    private void onCommentSendClick(BindViewHolder holder, View view, BasePopupView popupView) {

        if (R.id.tv_send == view.getId()) {
            // This local input shadows the field and belongs to the popup that received the tap.
            EditText etInput = holder.getView(R.id.et_input);
            // Input that is blank after trimming is rejected. Otherwise the untrimmed text is
            // sent.
            if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {

                // While a send is pending, the loading dialog shows and the popup stays open with
                // its text.
                if (isSubmitComment) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                isSubmitComment = true;
                getPresenter().publishComment(eventId, etInput.getText().toString());

                popupView.dismiss();
            }
            // The analytics event is sent on every send tap, including blank ones.
            UMengHelper.onEvent(getContext(), "articlesDetail_click_comment_send");
        }
    }


    private void showReplyDialog(EventCommentsEntity.CommentsBean focusComment) {

        // On dismiss, a non-empty reply draft is stored under the current replyToId and the live
        // draft is cleared, so each target keeps its own text.
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyDialog(focusComment, holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> onReplySendClick(holder, view, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        if (!TextUtils.isEmpty(replyDraft)) {
                            if (replyDrafts == null) {
                                replyDrafts = new HashMap<>();
                            }
                            replyDrafts.put(replyToId, replyDraft);
                            replyDraft = null;
                        }
                    }

                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    private void bindReplyDialog(EventCommentsEntity.CommentsBean focusComment, BindViewHolder holder, BasePopupView popupView) {

        LinearLayout llyObj = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObjName = holder.getView(R.id.tv_obj);
        EditText etReplyInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);

        // The target row shows the replied-to user's name only when it is present.
        if (focusComment != null && !TextUtils.isEmpty(focusComment.getUName())) {
            tvObjName.setText(focusComment.getUName());
            tvType.setText("回复");
            llyObj.setVisibility(View.VISIBLE);
        } else {
            llyObj.setVisibility(View.GONE);
        }

        etReplyInput.postDelayed(() -> {
            // Opens the keyboard and restores this target's stored draft after 50 ms.
            KeyboardUtils.showSoftInput(getContext(), etReplyInput);
            if (replyDrafts != null && !TextUtils.isEmpty(replyDrafts.get(replyToId))) {
                etReplyInput.setText(replyDrafts.get(replyToId));
                etReplyInput.setSelection(etReplyInput.length());
                tvInputCount.setText(String.format("%d/300", etReplyInput.length()));
            }
        }, 50);

        etReplyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                content = content.replace(" ", "");
                content = content.replace("\n", "");

                // Only this popup's text goes into replyDraft; the counter ignores spaces and
                // newlines.
                replyDraft = editable.toString();

                tvInputCount.setText(String.format("%d/300", content.length()));
            }
        });
    }

    private void onReplySendClick(BindViewHolder holder, View view, BasePopupView popupView) {

        if (R.id.tv_send == view.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {

                if (isSubmitComment) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                isSubmitComment = true;
                // The reply goes to replyToId, set when the popup was opened from a comment's
                // reply button.
                getPresenter().replyComment(eventId, replyToId, etInput.getText().toString());

                popupView.dismiss();
            }

            UMengHelper.onEvent(getContext(), "articlesDetail_click_replySend");
        }
    }


    private void showPosterShareDialog() {
        // The poster dialog loads the event's share images on demand and reports the poster that
        // is in view as the selected image.
        ShareHelper.showShareDsvPosterDialog((EventDetailActivity) getActivity(), new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View inflate) {

                if (inflate != null) {


                    DiscreteScrollView dsvPoster = inflate.findViewById(R.id.dsv_poster);
                    final ProgressBar progress_loading = inflate.findViewById(R.id.progress_loading);
                    progress_loading.setVisibility(View.VISIBLE);
                    // A loading bar stays visible until the presenter returns the poster list or a
                    // message.
                    getPresenter().loadShareCards(eventId, (lists, msg) -> showPosters(progress_loading, dsvPoster, lists, msg));
                }


            }


            @Override
            public String getSelectedImage() {
                return posterUrl;
            }


            private void showPosters(ProgressBar progress_loading, DiscreteScrollView dsvPoster, List<String> lists, String msg) {
                progress_loading.setVisibility(View.GONE);
                int size = ListUtils.isEmpty(lists) ? 0 : lists.size();
                // Walks backwards so removing by index does not skip entries. Empty entries and
                // entries not starting with "http" are dropped, so entries 0 and 2 failing the
                // test leave only entry 1.
                for (int i = size - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(lists.get(i))) {
                        lists.remove(i);
                    } else if (!lists.get(i).startsWith("http")) {
                        lists.remove(i);
                    }
                }

                if (!ListUtils.isEmpty(lists)) {

                    dsvPoster.setItemTransitionTimeMillis(100);
                    dsvPoster.addOnItemChangedListener((viewHolder, adapterPosition) -> handlePosterChanged(lists, viewHolder, adapterPosition));
                    dsvPoster.setItemTransformer(new ScaleTransformer.Builder()
                            .setMinScale(0.96f)
                            .setMaxScale(1.037f)
                            .build());
                    final EventPostersAdapter eventPostersAdapter = new EventPostersAdapter(dsvPoster, lists);

                    // The first poster is selected until the user swipes to another.
                    posterUrl = lists.get(0);

                } else {

                    // With no usable posters, the presenter's message is shown, or a default retry
                    // warning when it is empty.
                    showIconToastWarning(TextUtils.isEmpty(msg) ? getString(R.string.toast_poster_not_available_please_retry) : msg);
                }

            }

            private void handlePosterChanged(List<String> lists, RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                if (!ListUtils.isEmpty(lists)) {
                    // Keeps posterUrl in step with the poster in view, which getSelectedImage
                    // hands to the share.
                    posterUrl = lists.get(adapterPosition);
                }

            }

        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String platName) {
                // Choices in the poster dialog are reported with style 1.
                reportShareChannel(platName, 1);
            }

        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onStart(String shareMedia) {
                ShareResultHelper.notifyShareSuccess(this, shareMedia);
            }

            @Override
            public void onResult(String shareMedia) {


                // Unlike the link dialog, a finished poster share asks for share experience
                // without a login check.
                OpenCourseDetailFragment.this.closeLoadingDialog();

                getPresenter().shareExperience();

            }

            @Override
            public void onCancel(String shareMedia) {

                OpenCourseDetailFragment.this.closeLoadingDialog();
                showIconToastWarning(getString(R.string.share_cancel));
            }

            @Override
            public void onError(String shareMedia, Throwable throwable) {


                OpenCourseDetailFragment.this.closeLoadingDialog();
                // The error toast adds the throwable's message to the share-failed text.
                showIconToastError(getString(R.string.share_fail) + throwable.getMessage());
            }
        });
    }
}
