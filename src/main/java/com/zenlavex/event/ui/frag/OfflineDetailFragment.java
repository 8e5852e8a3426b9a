/*
 * Shows an offline course event: a course header, an HTML body in a WebView, schedule tickets, a
 * comment preview and dialogs for the full comment list, comment and reply input, sharing and
 * posters. The host calls setArgs or bindArticle, and onViewCreated binds the stored article.
 * bindArticle fills the header, loads the HTML and waits for layout before bindHeaderInfo starts
 * scroll tracking and the read timer. Reading time is shared through resumeTime, spendTime and
 * lastScrollTime, which onResume, onStop, timer ticks and scrolling update and onDestroy reports.
 * Presenter results return through showComments, showCommentResult and showReadComplete.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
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
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.helper.share.UMengHelper;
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
import com.zenlavex.event.databinding.FragDetailOfflineBinding;
import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.adapter.EventCommentsAdapter;
import com.zenlavex.event.ui.adapter.EventPostersAdapter;
import com.zenlavex.event.ui.contract.OfflineDetailFragContract;
import com.zenlavex.news.wxapi.WxApiHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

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
 * Fragment that acts as the view of OfflineDetailFragContract. It keeps article, ticket, comment,
 * draft and reading-time state in fields that several dialogs and lifecycle callbacks read and
 * write, so a change to one field often affects a distant method.
 */
public class OfflineDetailFragment extends BaseBindingFragment<OfflineDetailFragContract.Presenter, FragDetailOfflineBinding> implements OfflineDetailFragContract.OfflineDetailView {

    //文章信息
    private ArticleDetailEntity article;
    /**
     * Event identifier given by setArgs. It keys every presenter request, the tracking properties
     * and the local comment-draft cache record.
     */
    private int eventId; //文章ID
    /**
     * Entry marker from setArgs; the back button reads it and compares it only with
     * "fromAdWelcome".
     */
    private String from;
    /**
     * Created once by startReadTimer after the header binds, and stopped in onDestroy; stays null
     * if bindHeaderInfo never ran.
     */
    private TickTask readTimer;//阅读计时器
    /**
     * In-memory copy of the comment input text, updated on every edit; restoreDraft prefers it
     * over the database cache.
     */
    private String draftComment;//评论草稿

    //文章评论
    private SmartRefreshLayout refreshLayout;
    /**
     * Adapter of the full comment-list dialog, null until initCommentList runs; showComments
     * applies later pages only when it exists.
     */
    private EventCommentsAdapter commentsAdapter;
    /**
     * Holds the first comment page; the inline preview shows up to three of these, and the list
     * dialog starts from them.
     */
    private final List<EventCommentsEntity.CommentsBean> comments = new ArrayList<>();
    /**
     * EditText of the most recently bound comment input dialog; it is cleared after a successful
     * post, and onDestroy reads it to persist the draft.
     */
    private EditText commentInput;
    /**
     * Target of the current reply, or -1 after showCommentInput opens a top-level comment; it keys
     * replyDrafts and becomes the parent id of a posted reply.
     */
    private int replyTargetId;
    /**
     * Created lazily in beforeDismiss of the reply dialog; one unsent draft per replied comment
     * id.
     */
    private HashMap<Integer, String> replyDrafts;//回复草稿，按被回复评论ID保存
    /**
     * Ticket list of the current article, assigned in bindStudyInfo only when the article is still
     * open and has tickets.
     */
    private List<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean> tickets;
    /**
     * Live text of the open reply dialog; moved into replyDrafts and set to null when the dialog
     * closes.
     */
    private String replyDraft;//回复草稿
    /**
     * Poster URL the poster dialog reports as selected: the first valid card after loading, then
     * whichever card the user swipes to.
     */
    private String selectedImage;
    /**
     * True between a publish or reply request and showCommentResult, which clears it on both
     * success and failure; a second send tap in that window only shows a loading dialog.
     */
    private boolean isPublishing;//是否在提交评论

    // 选中票据
    private int selectedTicket = -1;
    /**
     * Guards the read-complete request in onPageScroll; showReadComplete overwrites it with the
     * server's answer.
     */
    private boolean readCompleted; //是否读完
    /**
     * Fraction of webContent height to restore (0.25 means a quarter down). restoreScroll uses it
     * once and resets it to 0.
     */
    private float scrollProgress; //文章阅读进度
    /**
     * Last vertical offset of scrollViewContent; onStop and reportReadEvent turn it into a reading
     * progress.
     */
    private int scrollY; //滚动高度
    /**
     * True while the page sits at the top; onPageScroll flips it so changeStatusBarDarkFont runs
     * only when leaving or returning to the top.
     */
    private boolean darkStatusBar = true;//状态栏字体
    /**
     * Creation timestamp passed to the read tracking event as the page entry time.
     */
    private long enterTime = System.currentTimeMillis();
    /**
     * Start of the current timing span; 0 means timing is paused (by onStop or by 15 idle seconds)
     * until onResume or the next scroll.
     */
    private long resumeTime = System.currentTimeMillis(); //恢复可见或初次创建的时间
    /**
     * Milliseconds of reading accumulated from closed timing spans; an open span is added only
     * when it closes.
     */
    private long spendTime = 0L;
    /**
     * Time of the latest scroll, refreshed at most every 500 ms; the timer compares it against a
     * 15 second idle limit.
     */
    private long lastScrollTime = System.currentTimeMillis();//最后一次滚动时间
    /**
     * Largest scroll offset seen, used for the max_progress tracking value.
     */
    private int maxScrollY = 0;
    /**
     * Page number of the comment list dialog; load-more increments it, and a failed page load
     * rolls it back.
     */
    private int pageIndex = 1;

    /**
     * 阅读计时器
     */
    private void startReadTimer() {
        // Each tick is posted to the main looper so the timing fields are only touched on the UI
        // thread. Example: span opened at t, last scroll at t+5s, tick at t+21s: idle 16s exceeds
        // 15s, so spendTime gains 21s and resumeTime becomes 0; later ticks add nothing until a
        // scroll reopens the span.
        if (readTimer == null) {
            readTimer = new TickTask() {
                @Override
                public void onTick(int count) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (System.currentTimeMillis() - lastScrollTime > 15 * 1000L) {
                            //超过15秒停止计时
                            if (resumeTime > 0) {
                                spendTime = spendTime + System.currentTimeMillis() - resumeTime;
                                LogUtils.logD("DataEvent:------updateReadTime offline(停止计时):" + spendTime);
                            }
                            resumeTime = 0L;
                        }
                    });
                }
            };
            // One-second fixed delay, so the idle cutoff lands at most about a second past the 15
            // second limit.
            readTimer.setIntervalWithFixedDelay(1000);
            readTimer.postAsync();
        }
    }

    @Override
    protected OfflineDetailFragContract.Presenter createPresenter() {
        return new OfflineDetailFragContract.Presenter(this);
    }

    @Override
    public FragDetailOfflineBinding initViewBinding() {
        return FragDetailOfflineBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Every listed view routes to onClick below, which dispatches on the view id.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().ivAdImg.setOnClickListener(this);
        getBinding().itvAddComment.setOnClickListener(this);
        getBinding().tvAddComment.setOnClickListener(this);
        getBinding().tvComment.setOnClickListener(this);
        getBinding().tvMoreComment.setOnClickListener(this);
        getBinding().llyScheduleStatus.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvSignUp.setOnClickListener(this);
        getBinding().tvConsultation.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().itvBackTop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches compare resource ids of the clicked view; clicks on unlisted views fall through
        // doing nothing.
        if (R.id.iv_ad_img == v.getId()) {
            openAdPage();
        } else if (R.id.itv_add_comment == v.getId() || R.id.tv_add_comment == v.getId()
                || R.id.tv_comment == v.getId()) {
            //评论
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                // A comment state of 2 blocks both new comments here and replies in the comment
                // click handlers, with the same toast.
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            // The tracking location is written before the login check, so it is recorded even when
            // the user is not logged in.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::offline_course_event_detail@comment");
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInput();
            }

        } else if (R.id.tv_more_comment == v.getId()) {
            //查看更多评论
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::offline_course_event_detail@comment");
            // With no loaded comments the "more" button opens the input dialog instead of an empty
            // list, after a login check.
            if (ListUtils.isEmpty(comments)) {
                //没有评论时进入评论
                if (PmAppUtils.checkLogin(getContext(), true)) {
                    showCommentInput();
                }
            } else {
                //评论列表
                showCommentList();
            }

        } else if (R.id.lly_schedule_status == v.getId()) {
            //选择票
            showTicketDialog();
        } else if (R.id.itv_back == v.getId()) {
            //返回
            if (from != null && from.equals("fromAdWelcome")) {
                //从广告页进入时打开首页
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            // Finishing the host activity runs after the optional navigation, so the main route is
            // requested before this screen closes.
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (R.id.tv_sign_up == v.getId()) {
            //活动报名
            if (article.getNewsInfo().get_event_expiration_time() > System.currentTimeMillis()) {
                // Sign-up needs both a selected ticket index and a non-empty list; the expiry test
                // above compares the event expiration in milliseconds with the current time.
                if (selectedTicket >= 0 && !ListUtils.isEmpty(tickets)) {
                    //埋点打印
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("event_id", eventId);
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "apply", "event", "event::offline_course_event_detail@apply", properties);
                    // The selected ticket's link is opened through the common web route; the apply
                    // tracking event is sent first.
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", tickets.get(selectedTicket).getLinkX());
                    UMengHelper.onEvent(getContext(), "offlineDetail_click_signUp");
                    UMengHelper.onEvent(getContext(), "activeCategoryDetail_click_signUpOrBuy");
                } else {
                    showIconToastWarning("未获取到可报名期数");
                }
            } else {
                showIconToastWarning(getString(R.string.toast_sign_up_end));
            }

        } else if (R.id.tv_consultation == v.getId()) {
            //活动咨询
            if (article != null && article.getNewsInfo() != null && article.getNewsInfo().getYypExtendInfo() != null) {
                // The link is chosen by time of day with fallbacks; an empty result means none of
                // the three links is set or no window matched.
                String chatLink = getChatLinkByTime();
                if (!TextUtils.isEmpty(chatLink)) {
                    //埋点打印
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("event_id", eventId);
                    properties.put("consult_type", 2);
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "consult", "event", "event::offline_course_event_detail@consult", properties);

                    // The chat link goes to WxApiHelper only after the tracking event with
                    // consult_type 2 is sent.
                    WxApiHelper.getInstance(getContext()).openChatLink(chatLink);//客服链接
                    UMengHelper.onEvent(getContext(), "offlineDetail_click_consultation");
                } else {
                    showIconToastWarning("未获取到客服信息");
                }
            } else {
                showIconToastWarning("未获取到客服信息");
            }

        } else if (R.id.itv_share == v.getId()) {
            //分享
            showShareDialog();
            // The analytics event fires after showShareDialog returns, even when that method
            // returns early with a warning.
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share");
        } else if (R.id.itv_back_top == v.getId()) {
            //返回顶部
            getBinding().scrollViewContent.smoothScrollTo(0, 0);
        }

    }

    /**
     * setArgs may store an article before the view exists; it is bound here with the saved scrollY
     * once initView has configured the WebView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        subscribeEvents();
        if (article != null) {
            bindArticle(article, scrollY);
        }
    }

    /**
     * Opens a new timing span; onStop closes it, and the idle timer or scroll handler may close
     * and reopen it in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        LogUtils.logD("DataEvent:------重新计时 offline:" + resumeTime);
    }

    @Override
    public void onStop() {
        // Adds the current span and pauses timing until onResume opens a new one, so nothing is
        // counted twice.
        if (resumeTime > 0) {
            //计算阅读时长
            spendTime = spendTime + System.currentTimeMillis() - resumeTime;
            // spendTime is now complete up to this stop; resetting resumeTime below keeps this
            // span from being added again by the timer.
            LogUtils.logD("DataEvent:------updateReadTime offline:" + spendTime);
        }
        resumeTime = 0L;

        // Progress is measured from the WebView top. Example: scrollY 1500, top 500, height 4000
        // gives 1000/4000 = 0.25, clamped at 0, rounded to five decimals, then capped at 1 before
        // the activity reloads with it.
        if (article != null && getBinding().webContent.getHeight() > 0) {
            //退出时记录当前阅读进度
            float readProgress = BigDecimal.valueOf(
                    Math.max(0.0f, ((float) scrollY - getBinding().webContent.getTop()) / getBinding().webContent.getHeight()))
                    .setScale(5, RoundingMode.HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置----实际滚动高度：" + scrollY
                    + " ----webHeight:" + getBinding().webContent.getHeight()
                    + " ----readProgress:" + readProgress);
            if (getActivity() != null) {
                ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, Math.min(readProgress, 1.0f));
            }
        }
        // super.onStop runs last so the binding views are still measured while progress is
        // computed.
        super.onStop();
    }

    /**
     * Order: stop the timer, send the read event with readState false, then report whole seconds
     * of spendTime (65432 ms becomes 65), count the read and save the draft.
     */
    @Override
    public void onDestroy() {
        if (readTimer != null) {
            readTimer.stop();
        }
        reportReadEvent(false);
        super.onDestroy();
        //上报阅读时长
        getPresenter().reportReadTime(eventId, (int) (spendTime / 1000));
        //上报计数
        getPresenter().trackReading(eventId, "read");
        //保存评论草稿
        if (commentInput != null) {
            // Only non-empty input is written; empty input leaves any earlier cached draft
            // untouched.
            String sendStr = commentInput.getText().toString();
            if (!TextUtils.isEmpty(sendStr)) {
                // The draft is keyed by TYPE_ARTICLE_CONTENT and the event id as a string, the
                // same key restoreDraft queries.
                LocalEditCacheDaoUtil daoUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                LocalEditCache localEditCache = new LocalEditCache();
                localEditCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                localEditCache.setEditId(String.valueOf(eventId));
                localEditCache.setContent(sendStr);
                // insertOrUpdate means a later save for the same event replaces the earlier draft
                // rather than adding a second one.
                daoUtil.insertOrUpdateLocalEditCache(localEditCache);
            }
        }
    }

    /**
     * Only stores values; no view work happens here, so it can run before the view exists.
     * onViewCreated then binds the article.
     */
    public void setArgs(int eventId, String from, ArticleDetailEntity article, float scrollProgress) {
        this.eventId = eventId;
        this.from = from;
        this.article = article;
        //恢复文章阅读进度
        this.scrollProgress = scrollProgress;
    }

    /**
     * With no news info it skips all view binding but still requests the first comment page.
     */
    public void bindArticle(ArticleDetailEntity article, int scrollY) {
        this.article = article;
        if (article.getNewsInfo() != null) {
            bindStudyInfo();
            // The HTML body is loaded with a null base URL, as text/html in UTF-8.
            getBinding().webContent.loadDataWithBaseURL(null, article.getNewsInfo().getContent(), "text/html", "utf-8", null);
            getBinding().webContent.setVisibility(View.VISIBLE);
            // The saved offset is stored before layout so onStop and the read event have a value
            // even if the user never scrolls.
            this.scrollY = scrollY;
            // Header binding waits for layout because restoring progress and scroll tracking need
            // the real WebView height.
            getBinding().webContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // isAlive guards against a replaced ViewTreeObserver; calls on a dead observer
                    // throw.
                    if (getBinding().webContent.getViewTreeObserver().isAlive()) {
                        LogUtils.logD("WebContent:-----onGlobalLayout>> scrollViewHeight:" + getBinding().scrollViewContent.getHeight()
                                + "   webViewHeight:" + getBinding().webContent.getHeight());
                        // Fires once the WebView bottom (top plus height) passes the viewport
                        // height. If the content never grows that tall, the listener stays
                        // attached and bindHeaderInfo does not run.
                        if (getBinding().webContent.getHeight() + getBinding().webContent.getTop() > getBinding().scrollViewContent.getHeight()) {
                            //WebView内容超出滚动区域后再绑定数据
                            bindHeaderInfo();
                            // Removing the listener inside the callback makes bindHeaderInfo run
                            // at most once per bindArticle call.
                            getBinding().webContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
        // Page 1 is requested whether or not the header bound; the result arrives in
        // showComments(data, pageIndex, isSuccess).
        getPresenter().loadComments(1, eventId);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The load callback leads to onWebPageFinished, which applies the font size, restores
        // scroll and switches the layer type.
        getBinding().webContent.initConfigs().setWebViewLoadCallBack((view, url) -> onWebPageFinished(view, url));
        // Software layer until loading ends; onWebPageFinished switches the WebView to a hardware
        // layer.
        getBinding().webContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // webContent stays INVISIBLE until restoreScroll or showWebContent runs, so a restored
        // position is never seen jumping from the top.
        getBinding().webContent.setVisibility(View.INVISIBLE);

        // The placeholder view takes the real status bar height so content begins below it; with
        // height 0 the layout keeps its own value.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            //将状态栏的高度设置给状态栏占位视图
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding().v21StatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight();
            getBinding().v21StatusBar.setLayoutParams(params);
        }

        //底部栏
        SpannableString spannableString = new SpannableString("更改班期 >");
        // INCLUSIVE_EXCLUSIVE across the whole text underlines every character, including the
        // trailing arrow.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvChangeSchedule.setText(spannableString);

        // Marks this page as the current tracking location before any click updates it to a more
        // specific location.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::offline_course_event_detail");
    }

    /**
     * 订阅事件
     */
    private void subscribeEvents() {
        // 订阅App进入前后台的变化
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class)
                .subscribe(event -> onAppFrontBack(event)).isDisposed();

        // 订阅添加评论事件
        EventBusHelper.getInstance().toObservable(this, AddActiveCommentEvent.class)
                .subscribe(event -> onCommentAdded(event)).isDisposed();
    }

    /**
     * app 进入前后台回调
     */
    private void onAppFrontBack(AppFrontBackEvent event) throws Exception {
        // Only moving to the background reports progress here (readState true); returning to the
        // foreground does nothing.
        if (!event.isFront()) {
            //App退到后台，上报阅读进度
            reportReadEvent(true);
        }
    }

    /**
     * 评论添加回调
     */
    private void onCommentAdded(AddActiveCommentEvent event) throws Exception {
        // Clearing the input also clears draftComment through the TextWatcher, so the posted text
        // is not restored next time.
        if (commentInput != null) {
            commentInput.setText("");
        }
        // The local comment in the event is not inserted directly; page 1 is reloaded so the list
        // comes from the server.
        getPresenter().loadComments(1, eventId);
    }

    /**
     * 顶部：课程图片、课程信息、服务及特色、班期信息
     */
    private void bindStudyInfo() {
        // Callers reach this only after checking news info; without extended info the header and
        // bottom bar keep their layout defaults.
        if (article.getNewsInfo().getYypExtendInfo() != null) {
            //课程banner
            ImageLoaderUtils.loadImage(article.getNewsInfo().getYypExtendInfo().getBannerMobile(), getBinding().ivCourseHeader);
            getBinding().tvCourseTitle.setText(article.getNewsInfo().getYypExtendInfo().getStudyTitle());
            getBinding().tvCourseTime.setText(article.getNewsInfo().getYypExtendInfo().getStudyTime());
            getBinding().tvCourseForm.setText(article.getNewsInfo().getYypExtendInfo().getStudyModel());
            getBinding().tvCourseService.setText(article.getNewsInfo().getYypExtendInfo().getStudyService());
            //服务及特色
            if (ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getPayService())) {
                getBinding().tagPromise.setVisibility(View.GONE);
            } else {
                // Each pay service string becomes one inflated tag view; the adapter is rebuilt on
                // every bind.
                TagAdapter<String> promiseAdapter = new TagAdapter<String>(article.getNewsInfo().getYypExtendInfo().getPayService()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String itemInfo) {
                        View itemView = getLayoutInflater().inflate(R.layout.item_tag_promise, getBinding().tagPromise, false);
                        TextView ivPromiseTag = itemView.findViewById(R.id.tv_promise_tag);
                        ivPromiseTag.setText(itemInfo);
                        return itemView;
                    }
                };
                getBinding().tagPromise.setAdapter(promiseAdapter);
                getBinding().tagPromise.setVisibility(View.VISIBLE);
            }
            //有客服则展示咨询按钮
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink()) ||
                    !TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon()) ||
                    !TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                // Consultation shows if any of the three time-slot links is set, matching the
                // fallbacks in getChatLinkByTime.
                getBinding().tvConsultation.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvConsultation.setVisibility(View.GONE);
            }

            // Expiry is in milliseconds since the epoch; at or past it the bottom bar shows the
            // ended state.
            if (article.getNewsInfo().get_event_expiration_time() > System.currentTimeMillis()) {
                //报名未截止
                getBinding().tvSignUp.setEnabled(true);
                // The full ticket list is kept, including expired entries, so the dialog can show
                // them disabled.
                if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTicket())) {
                    tickets = article.getNewsInfo().getYypExtendInfo().getTicket();
                    int totalTicket = 0;
                    ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean lastTicket = null;
                    // Selects the first unexpired ticket and counts all unexpired ones. Example:
                    // [expired, future, future] gives selectedTicket 1, binds the second ticket,
                    // totalTicket 2. selectedTicket is not reset before the loop.
                    for (int i = 0; i < article.getNewsInfo().getYypExtendInfo().getTicket().size(); i++) {
                        if (article.getNewsInfo().getYypExtendInfo().getTicket().get(i).getDataLong() > System.currentTimeMillis()) {
                            if (lastTicket == null) {
                                lastTicket = article.getNewsInfo().getYypExtendInfo().getTicket().get(i);
                                bindTicket(lastTicket);
                                selectedTicket = i;
                            }
                            totalTicket++;
                        }
                    }
                    // INVISIBLE rather than GONE keeps the row's layout space when only one
                    // schedule is open.
                    getBinding().tvChangeSchedule.setVisibility(totalTicket > 1 ? View.VISIBLE : View.INVISIBLE);
                    // With no unexpired ticket and selectedTicket still -1, the schedule row hides
                    // while sign-up stays enabled.
                    getBinding().llyScheduleStatus.setVisibility(selectedTicket >= 0 ? View.VISIBLE : View.GONE);
                } else {
                    //未找到票
                    getBinding().llyScheduleStatus.setVisibility(View.GONE);
                    getBinding().tvDiscountTips.setVisibility(View.GONE);
                    // No tickets at all is treated like an expired event: sign-up disabled with
                    // the ended label.
                    getBinding().tvSignUp.setEnabled(false);
                    getBinding().tvSignUp.setText("报名已结束");
                }

            } else {
                //报名截止
                getBinding().llyScheduleStatus.setVisibility(View.GONE);
                getBinding().tvDiscountTips.setVisibility(View.GONE);
                getBinding().tvSignUp.setEnabled(false);
                getBinding().tvSignUp.setText("报名已结束");
            }
        }
    }

    /**
     * 开始监听滚动，绑定广告图和班期描述
     */
    private void bindHeaderInfo() {
        // Reached only from the layout listener, so scroll tracking and the idle timer start only
        // once the content is tall enough.
        setupScrollListener();

        // Hands the saved progress to the activity; restoreScroll later consumes scrollProgress
        // and sets it to 0.
        if (getActivity() != null) {
            ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, scrollProgress);
        }

        //广告图
        if (article.getAd() != null && !TextUtils.isEmpty(article.getAd().getImgUrl())) {
            // The ad frame shows only with a non-empty image URL; a click then goes to openAdPage,
            // which needs a page URL.
            getBinding().flyAd.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(article.getAd().getImgUrl(), getBinding().ivAdImg, -1);
        } else {
            getBinding().flyAd.setVisibility(View.GONE);
        }

        //班期描述
        getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
        // The price description starts collapsed with the toggle visible; toggleDescription flips
        // both.
        getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
        getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(v -> toggleDescription(v));
        // The bottom content appears only here, after layout, not when the article is first bound.
        getBinding().llyContentBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 显示班期的价格、城市日期和描述
     */
    private void bindTicket(ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean ticket) {
        //商品价格
        if (!TextUtils.isEmpty(ticket.getPrice()) && !TextUtils.isEmpty(ticket.getOrginalPrice())) {
            // Prices are compared as strings. Example: "99"/"99" shows ¥99 alone; "0"/"199" shows
            // the free label with ¥199 struck; "79"/"99" shows ¥79 and struck ¥99. "99" and
            // "99.00" count as different.
            if (!"0".equals(ticket.getPrice()) && ticket.getOrginalPrice().equals(ticket.getPrice())) {
                //现价和原价相同则不显示原价
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                getBinding().tvNowPrice.setText(String.format("¥%s", ticket.getPrice()));
            } else {
                //现价和原价不同则显示原价，现价为0显示免费
                if ("0".equals(ticket.getPrice())) {
                    getBinding().tvNowPrice.setText("免费");
                    getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvNowPrice.setText(String.format("¥%s", ticket.getPrice()));
                    getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
                }
            }

            // The original price text and strike-through are set in every branch where both prices
            // exist, even when that view is hidden.
            getBinding().tvNormalPrice.setText(String.format("¥%s", ticket.getOrginalPrice()));
            getBinding().tvNormalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线

        } else if (TextUtils.isEmpty(ticket.getPrice()) && TextUtils.isEmpty(ticket.getOrginalPrice())) {
            // Neither price gives a placeholder amount with no original price.
            getBinding().tvNormalPrice.setVisibility(View.GONE);
            getBinding().tvNowPrice.setText("¥--");
        } else if (TextUtils.isEmpty(ticket.getPrice())) {
            // Only the original price known: it is shown as the current price, or the free label
            // when it is "0".
            getBinding().tvNormalPrice.setVisibility(View.GONE);
            if ("0".equals(ticket.getOrginalPrice())) {
                getBinding().tvNowPrice.setText("免费");
            } else {
                getBinding().tvNowPrice.setText(String.format("¥%s", ticket.getOrginalPrice()));
            }
        } else if (TextUtils.isEmpty(ticket.getOrginalPrice())) {
            // Only the current price known: it is shown as is, and "0" prints ¥0 here since the
            // free check is not made.
            getBinding().tvNormalPrice.setVisibility(View.GONE);
            getBinding().tvNowPrice.setText(String.format("¥%s", ticket.getPrice()));
        }
        //商品简介
        getBinding().tvSchedule.setText(String.format("%s %s", ticket.getCity(), ticket.getDate()));

        //商品描述
        if (!TextUtils.isEmpty(ticket.getDescription())) {
            // The description doubles as the discount tip; the ticket dialog uses the same field
            // for its discount tag.
            getBinding().tvDiscountTips.setVisibility(View.VISIBLE);
            getBinding().tvDiscountTips.setText(ticket.getDescription());
        } else {
            getBinding().tvDiscountTips.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the scroll handler and starts the idle-aware read timer; runs from bindHeaderInfo
     * after layout.
     */
    private void setupScrollListener() {
        //页面滚动监听
        getBinding().scrollViewContent.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        onPageScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));

        //滚动计算阅读时长
        startReadTimer();
    }

    /**
     * Three jobs per scroll: recolour the status bar, check for read completion, and update scroll
     * and timing bookkeeping. The scrollY parameter shadows the field until the end.
     */
    private void onPageScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //Bar变化
        if (article != null) {
            // At offset 0 the bar becomes transparent and the dark-font flag is restored once.
            if (scrollY == 0) {
                //滚动置0标题栏透明
                getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

                //恢复状态栏字体
                if (!darkStatusBar) {
                    darkStatusBar = true;
                    changeStatusBarDarkFont(false);
                }
            } else if (v.getHeight() + scrollY - v.getPaddingTop() - v.getPaddingBottom() < v.getChildAt(0).getHeight()) {
                // The measured height of llyBottom is the threshold for full bar colour and the
                // divisor for the fade below it.
                View view = getBinding().llyBottom;
                int headerHeight = view.getMeasuredHeight(); //顶部headerLayout高度
                // Past the threshold the bar is solid. The back-to-top button needs more than 100
                // dp of scroll, so it can stay hidden just past a short threshold.
                if (scrollY > headerHeight) {
                    //滚动超过标题栏
                    getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));
                    if (scrollY > DensityUtils.dip2px(getContext(), 100)) {
                        if (getBinding().itvBackTop.getVisibility() != View.VISIBLE) {
                            getBinding().itvBackTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Visibility is compared before setting so repeated scroll events do not
                        // re-set the same state.
                        if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                            getBinding().itvBackTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //未超过标题栏时按滚动比例渐变背景
                    getBinding().v21StatusBar.setBackgroundColor(ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.lv_default_fill), Math.abs((float) scrollY * 1f) / (float) headerHeight));

                    // Below the threshold alpha is scrollY / headerHeight. Example: scrollY 60,
                    // headerHeight 240 gives 0.25 of the fill colour; back-to-top stays hidden.
                    if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                        getBinding().itvBackTop.setVisibility(View.GONE);
                    }
                }

                //浅色模式下改变黑色字体
                if (darkStatusBar) {
                    // Runs once per departure from the top; dark font is requested only outside
                    // dark mode.
                    darkStatusBar = false;
                    changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }
            }
        }

        //判断是否读完
        int headerHeight = getBinding().llyBottom.getMeasuredHeight(); //顶部headerLayout高度
        // Read-complete threshold. Example: webBottom 5000, window 2000, header 150, bar 80 leaves
        // 1770 visible, so scrolling past 3230 counts as reaching the end.
        int maxBarHeight = getBinding().v21StatusBar.getMeasuredHeight(); //标题栏高度
        int webBottom = getBinding().webContent.getBottom();
        int screenHeight = DensityUtils.getWindowHeight(getContext());
        // resumeTime must be positive, so scrolls while timing is paused never mark the article
        // read.
        if (scrollY > (webBottom - (screenHeight - headerHeight - maxBarHeight)) && article != null && resumeTime > 0) {
            // Whole seconds of the current span only; earlier spans in spendTime are not counted
            // against readTime.
            int spendSeconds = (int) ((System.currentTimeMillis() - resumeTime) / 1000);//当前阅读时长
            if (!readCompleted) {
                int readTime = article.getNewsInfo().getReadTime();
                // A readTime of 0 or less means completion is never requested.
                if (readTime > 0) {
                    //完成阅读时长
                    if (spendSeconds > readTime) {
                        readCompleted = true;
                        // The reported duration adds earlier spans. Example: 40 s open span plus
                        // 25000 ms spendTime gives 65.
                        spendSeconds = (int) ((System.currentTimeMillis() - resumeTime + spendTime) / 1000);//完成阅读的时长
                        // readCompleted is set before the request, so later scrolls do not repeat
                        // it; showReadComplete may set it back to false.
                        getPresenter().markReadComplete(eventId, spendSeconds);
                    }
                }
            }
        }

        //滚动高度
        this.scrollY = scrollY;
        // maxScrollY only grows; reportReadEvent divides it by the WebView height for
        // max_progress.
        if (scrollY > maxScrollY) {
            maxScrollY = scrollY;
        }
        // A scroll after an idle or stop pause opens a new span; scroll events alone do not close
        // one.
        if (resumeTime == 0L) {
            resumeTime = System.currentTimeMillis();
            LogUtils.logD("DataEvent:------重新计时:" + resumeTime);
        }
        // lastScrollTime is refreshed at most every 500 ms, which is enough for the 15 s idle
        // check.
        if (System.currentTimeMillis() - lastScrollTime > 500) {
            lastScrollTime = System.currentTimeMillis();
        }
    }

    private void toggleDescription(View v) {
        // 8 is the value of View.GONE, so a collapsed description opens and anything else
        // collapses.
        if (8 == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_up_arrow));
        } else {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_on_arrow));
        }
    }

    /**
     * 恢复滚动位置
     */
    private void restoreScroll() {
        //恢复上次滚动位置
        int scrollToY = (int) (scrollProgress * getBinding().webContent.getHeight()) + getBinding().webContent.getTop();
        // Example: scrollProgress 0.25, height 4000, top 500 gives 0.25 × 4000 + 500 = 1500; the
        // int cast drops any fraction.
        getBinding().scrollViewContent.scrollTo(0, scrollToY);
        LogUtils.logD("WebContent:-----scrollToY>>" + "   webViewHeight:" + getBinding().webContent.getHeight()
                + "  scrollY:" + scrollToY);
        // Zeroing the progress keeps a later page-finish callback from jumping back to the same
        // place.
        scrollProgress = 0.0f;

        //页面显示
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示web界面
     */
    private void showWebContent() {
        //页面显示
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    /**
     * 网页加载完成回调（供 OfflineDetailWebCallback 调用）
     */
    public static void dispatchWebPageFinished(OfflineDetailFragment fragment, WebView view, String url) {
        // Static entry point for an outside WebView callback; it only forwards to the private
        // onWebPageFinished.
        fragment.onWebPageFinished(view, url);
    }

    /**
     * web加载完成
     */
    private void onWebPageFinished(WebView view, String url) {
        // View work is skipped when the activity is gone or finishing, but the layer switch and
        // showContent below still run.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Sharing is enabled only after the page loads, so the share dialog does not open over
            // a blank body.
            getBinding().itvShare.setEnabled(true);
            //设置字体大小
            applyWebFontSize(PmCacheHelper.getInstance().getLastArticleTextZoomValue());

            // A positive saved progress restores the position 200 ms later and then makes
            // webContent visible. Otherwise webContent is shown after 10 ms.
            if (scrollProgress > 0.0f) {
                //恢复阅读进度
                getBinding().webContent.postDelayed(() -> restoreScroll(), 200);
            } else {
                getBinding().webContent.postDelayed(() -> showWebContent(), 10);
                // The transparent status bar is forced only on the no-restore path; the restore
                // path shows the page via restoreScroll.
                ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
            }

            getBinding().webContent.getBuilder().getBodySize();
        }
        // Loading is done, so the layer changes from the software layer set in initView to a
        // hardware layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // showContent runs whether or not the activity guard passed.
        showContent();
    }

    /**
     * 应用web字体的尺寸
     */
    private void applyWebFontSize(float size) {
        // The cast drops any fraction of the size (17.8 becomes 17) before setWebContentFontSize.
        if (getBinding() != null) {
            getBinding().webContent.setWebContentFontSize((int) size);
            // Only LinearLayout params are replaced, with MATCH_PARENT width and WRAP_CONTENT
            // height, so the WebView height can re-measure to the resized text.
            if (getBinding().webContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                getBinding().webContent.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 开启广告页面
     */
    private void openAdPage() {
        // Needs a non-empty page URL; the ad image alone does not make the click do anything.
        if (article.getAd() != null && !TextUtils.isEmpty(article.getAd().getPageURL())) {
            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdActiveDetail", article.getAd().getPageURL());
        }
    }

    /**
     * 报名信息分享
     */
    private void showShareDialog() {
        // Without news info there is no link or title to share, so only a warning shows.
        if (article == null || article.getNewsInfo() == null) {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }

        // The first image is the share thumbnail; an empty list passes null.
        String imageUrl = ListUtils.isEmpty(article.getNewsInfo().getImageList()) ? null : article.getNewsInfo().getImageList().get(0);

        // "Poster" is an extra share target and "TextZoom" an extra operation; choosing either
        // comes back through onPlatSelected.
        List<String> platCustom = new ArrayList<>();
        platCustom.add("Poster");
        List<String> platCustomOperation = new ArrayList<>();
        platCustomOperation.add("TextZoom");

        ShareHelper.shareLinkAndOperationDialog(((EventDetailActivity) getActivity()),
                article.getNewsInfo().getLink(), imageUrl, article.getNewsInfo().getTitle(), article.getNewsInfo().getDescription(), platCustom, platCustomOperation,
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        // Every choice is tracked first with style 0; for "Poster", trackShare
                        // itself opens the poster dialog.
                        trackShare(plat, 0);
                        if ("Copy".equals(plat)) {
                            //复制标题和链接到剪贴板
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copied text is the title in book-title brackets, a newline, then the
                            // link.
                            ClipData clip = ClipData.newPlainText("text", "《" + article.getNewsInfo().getTitle() + "》\n"
                                    + article.getNewsInfo().getLink());
                            if (cmb != null) {
                                cmb.setPrimaryClip(clip);
                            }
                        } else if ("TextZoom".equals(plat)) {
                            //设置正文大小
                            if (getActivity() instanceof EventDetailActivity) {
                                ((EventDetailActivity) getActivity()).showSetTextZoomDialog(size -> applyZoom(size));
                            }
                        }
                    }

                    // Sizes picked in the activity zoom dialog are applied to the WebView through
                    // applyWebFontSize.
                    private void applyZoom(float size) {
                        applyWebFontSize(size);
                    }
                }, new ShareHelper.OnShareResultListener() {
                    // onStart calls ShareResultHelper.notifyShareSuccess with this listener and
                    // the plat.
                    @Override
                    public void onStart(String plat) {
                        //分享开始
                        ShareResultHelper.notifyShareSuccess(this, plat);
                    }

                    // The thanks step runs on the UI thread and the loading dialog is closed, but
                    // only while the fragment has an activity.
                    @Override
                    public void onResult(String plat) {
                        //分享成功
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> onShareThanks());
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                        }
                    }

                    // Logged-in users get the share experience request; others only see a
                    // thank-you toast.
                    private void onShareThanks() {
                        //分享致谢
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().shareExperience();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                    }

                    @Override
                    public void onCancel(String plat) {
                        //分享取消
                        if (getActivity() != null) {
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                            // Cancel closes the loading dialog and shows a toast only while an
                            // activity is attached.
                            showToast(getString(R.string.toast_share_cancel));
                        }
                    }

                    @Override
                    public void onError(String plat, Throwable t) {
                        //分享失败
                        if (getActivity() != null) {
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                            // Errors are reported with a fixed message; the Throwable is not shown
                            // here.
                            showToast(getString(R.string.toast_share_fail));
                        }
                    }
                });

    }

    /**
     * options is 0 from the link share dialog and 1 from the poster dialog; it picks the analytics
     * name for two targets and becomes share_style.
     */
    private void trackShare(String plat, int options) {
        // channelId stays -1 for "Poster", "SavePoster" and unknown plats, so no share tracking
        // event is sent for them.
        int channelId = -1;
        if ("Poster".equals(plat)) {
            //打开海报窗口
            closeLoadingDialog();
            // Choosing "Poster" closes the loading dialog before the poster dialog opens.
            showPosterDialog();
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_poster");
        } else if ("Wechat".equals(plat)) {
            //好友
            channelId = 11;
            UMengHelper.onEvent(getContext(), options == 0 ? "offlineDetail_click_share_weChat" : "offlineDetail_click_share_poster_weChat");
        } else if ("WechatMoments".equals(plat)) {
            //朋友圈
            channelId = 12;
            UMengHelper.onEvent(getContext(), options == 0 ? "offlineDetail_click_share_moments" : "offlineDetail_click_share_poster_moments");
        } else if ("WechatFavorite".equals(plat)) {
            //微信收藏
            channelId = 13;
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_weChatFavorite");
        } else if ("QQ".equals(plat)) {
            //QQ
            channelId = 14;
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_qq");
        } else if ("Evernote".equals(plat)) {
            //印象笔记
            channelId = 17;
        } else if ("SinaWeibo".equals(plat)) {
            //微博
            channelId = 15;
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_weibo");
        } else if ("Copy".equals(plat)) {
            //复制链接
            channelId = 100;
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_copy");
        } else if ("SavePoster".equals(plat)) {
            //保存海报
            UMengHelper.onEvent(getContext(), "offlineDetail_click_share_poster_save");
        }

        // Only plats with a positive channel id produce the share tracking event.
        if (channelId > 0) {
            //埋点打印
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_id", eventId);
            properties.put("share_channel", channelId);
            properties.put("share_style", options);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "event", "event::offline_course_event_detail@share", properties);
        }
    }

    /**
     * 海报
     */
    private void showPosterDialog() {
        // Three listeners: one loads and shows poster cards, one tracks the chosen target with
        // style 1, one handles the share result.
        ShareHelper.showShareDsvPosterDialog(((EventDetailActivity) getActivity()), new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View view) {
                // A null stub view skips loading; otherwise the progress bar shows until the card
                // request answers.
                if (view != null) {
                    DiscreteScrollView dsvPoster = view.findViewById(R.id.dsv_poster);
                    ProgressBar progressBar = view.findViewById(R.id.progress_loading);
                    progressBar.setVisibility(View.VISIBLE);
                    // Cards load asynchronously; bindPosters receives the URL list or a message.
                    getPresenter().loadShareCards(eventId, (cards, msg) -> bindPosters(progressBar, dsvPoster, cards, msg));
                }
            }

            // Entries are removed from the end so removals do not shift indices still to be
            // checked; anything not starting with "http" (including "https") is dropped from the
            // received list.
            private void bindPosters(ProgressBar progressBar, DiscreteScrollView dsvPoster, List<String> cards, String msg) {
                progressBar.setVisibility(View.GONE);
                if (!ListUtils.isEmpty(cards)) {
                    for (int i = cards.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(cards.get(i)) || !cards.get(i).startsWith("http")) {
                            //移除空地址和非http地址
                            cards.remove(i);
                        }
                    }
                }
                if (!ListUtils.isEmpty(cards)) {
                    // 100 ms item transition with cards scaled between 0.96 and 1.037 as they
                    // move.
                    dsvPoster.setItemTransitionTimeMillis(100); //手指切换平滑过渡度
                    dsvPoster.addOnItemChangedListener((viewHolder, adapterPosition) -> onPosterChanged(cards, viewHolder, adapterPosition));
                    dsvPoster.setItemTransformer(new ScaleTransformer.Builder()
                            .setMinScale(0.96f)
                            .setMaxScale(1.037f)
                            .build());
                    // The adapter is built with the poster view and the filtered cards; no
                    // reference is kept here.
                    new EventPostersAdapter(dsvPoster, cards);
                    // The first card is the default selection if the user never swipes.
                    selectedImage = cards.get(0);
                } else {
                    // With no usable cards the server message is shown, or a default retry text
                    // when it is empty.
                    showIconToastWarning(TextUtils.isEmpty(msg) ? getString(R.string.toast_poster_not_available_please_retry) : msg);
                }
            }

            // adapterPosition indexes the filtered list, the same list the adapter shows.
            private void onPosterChanged(List<String> cards, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                if (!ListUtils.isEmpty(cards)) {
                    selectedImage = cards.get(adapterPosition);
                }
            }

            // Returns the last selected card URL, or null if no valid card was loaded.
            @Override
            public String getSelectedImage() {
                return selectedImage;
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String plat) {
                //平台选择
                trackShare(plat, 1);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onStart(String plat) {
                //分享开始
                ShareResultHelper.notifyShareSuccess(this, plat);
            }

            @Override
            public void onResult(String plat) {
                //分享成功
                closeLoadingDialog();
                // Poster shares ask for share experience without the login check used on the
                // link-share path.
                getPresenter().shareExperience();
            }

            @Override
            public void onCancel(String plat) {
                //分享取消
                closeLoadingDialog();
                // Cancel and error close the loading dialog before the toast.
                showIconToastWarning(getString(R.string.share_cancel));
            }

            @Override
            public void onError(String plat, Throwable t) {
                //分享失败
                closeLoadingDialog();
                // The error text is the fixed failure string plus the Throwable's message.
                showIconToastError(getString(R.string.share_fail) + t.getMessage());
            }
        });
    }

    /**
     * 显示当次浏览经验
     */
    @Override
    public void showReadComplete(boolean readCompleted, String count) {
        // The server result replaces the local flag; false lets a later scroll past the end ask
        // again.
        this.readCompleted = readCompleted;
        // The experience toast and UserExpChangeEvent need both completion and a non-empty count.
        if (readCompleted && !TextUtils.isEmpty(count)) {
            //显示阅读完成提示
            showIconToastOk(String.format(getResources().getString(R.string.toast_exp_read_complete_tips2), count));
            //增加经验
            EventBusHelper.getInstance().post(new UserExpChangeEvent());
        }
    }

    /**
     * 显示评论
     */
    private void showComments() {
        // Null check on the binding view before hiding the empty layout.
        if (getBinding().llyCommentEmpty != null) {
            getBinding().llyCommentEmpty.setVisibility(View.GONE);
        }
        getBinding().rcyComment.setVisibility(View.VISIBLE);
        // Example: 7 comments show the first three (indices 0 to 2) and the more button; 3 or
        // fewer hide it.
        getBinding().tvMoreComment.setVisibility(comments.size() > 3 ? View.VISIBLE : View.GONE);
        getBinding().rcyComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A new adapter and layout manager are made on each call; the dialog's commentsAdapter is
        // separate.
        EventCommentsAdapter adapter = new EventCommentsAdapter(getBinding().rcyComment);
        adapter.setNewData(comments.size() > 3 ? comments.subList(0, 3) : comments); //最多展示三条
        getBinding().rcyComment.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onCommentChildClick(adapter1, view, position));
    }

    /**
     * position indexes comments directly, which holds because the preview shows the leading items
     * in the same order.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {
            //点击头像跳转个人中心
            if (comments.get(position).getUID() > 0) {
                // Profiles open only for positive user ids; others get a short toast.
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comments.get(position).getUID());
            } else {
                ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
            }
        } else if (view.getId() == R.id.tv_comment_reply) {
            // Replies obey the same state-2 ban as new comments.
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            //点击回复
            replyTargetId = comments.get(position).getId();
            // replyTargetId is set first, as showReplyInput and its draft handling read it.
            showReplyInput(comments.get(position));
        }
    }

    /**
     * 评论列表
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void showComments(List<EventCommentsEntity.CommentsBean> data, int pageIndex, boolean isSuccess) {
        // Presenter callback. Page 1 updates the preview and, when open, the dialog; later pages
        // reach only the open dialog.
        if (isSuccess) {
            if (pageIndex == 1) {//第一页
                // An empty first page shows the empty layout but leaves comments unchanged.
                if (ListUtils.isEmpty(data)) {//无数据
                    getBinding().rcyComment.setVisibility(View.GONE);
                    if (getBinding() != null) {
                        getBinding().llyCommentEmpty.setVisibility(View.VISIBLE);//显示空布局
                    }
                } else {//有数据
                    // A non-empty first page replaces the stored list, then the preview is rebuilt
                    // from it.
                    comments.clear();
                    comments.addAll(data);
                    showComments();
                }
                // With the dialog open its adapter takes the raw page and the pull-to-refresh
                // spinner closes as successful.
                if (commentsAdapter != null) {
                    commentsAdapter.setNewData(data); //刷新data
                    if (refreshLayout != null) refreshLayout.finishRefresh(true);
                }

            } else if (commentsAdapter != null) {
                if (!ListUtils.isEmpty(data)) {//有数据
                    // Later pages are appended into a new list of existing items plus the page,
                    // then set on the adapter.
                    List<EventCommentsEntity.CommentsBean> childComments = new ArrayList<>();
                    childComments.addAll(commentsAdapter.getData());
                    childComments.addAll(data);
                    commentsAdapter.setNewData(childComments); //加载更多
                    if (refreshLayout != null) refreshLayout.finishLoadMore(true);
                } else if (refreshLayout != null) {
                    // An empty later page finishes the footer and sets the footer "nothing" text
                    // before stopping load-more.
                    if (refreshLayout.getRefreshFooter() != null) {
                        //没数据
                        refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                    }
                    // REFRESH_FOOTER_NOTHING is a static field, so the text applies to every
                    // ClassicsFooter.
                    ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // Failure rolls back the page counter. Example: page 3 fails, pageIndex becomes 2, so
            // the next load-more asks for page 3 again.
            if (pageIndex > 1) this.pageIndex = pageIndex - 1;
            if (commentsAdapter != null && refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 评论上传结果
     */
    @Override
    public void showCommentResult(CommentResultEntity stringBaseResultEntity, String optionsType, boolean isReply, boolean isSuccess, int code) {
        // Cleared first, so a failed post also unlocks the send button.
        isPublishing = false;
        if (isSuccess) {
            if (commentInput != null) {
                commentInput.setText("");
            }
            // The verify code only shows the review toast; the local comment is still built and
            // the reload event posted below.
            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                showToast(getString(R.string.toast_config_check));
            } else if (stringBaseResultEntity != null && stringBaseResultEntity.isToast()) {
                //评论成功提示
                String point = stringBaseResultEntity.getScoreStr();
                // The experience toast needs a non-empty score string; otherwise the toast branch
                // shows nothing.
                if (!TextUtils.isEmpty(point)) {
                    showIconToastOk(String.format(getResources().getString(R.string.toast_exp_comment_tips), point));
                    //增加经验
                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                }
            } else {
                showIconToastOk(getString(R.string.toast_comment_success_tips));
            }

            //上传成功后本地添加
            EventCommentsEntity.CommentsBean commentBean = new EventCommentsEntity.CommentsBean();
            // The local comment takes the current user's name and avatar from the cache.
            UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
            commentBean.setId(eventId);
            // A reply keeps replyTargetId as its parent and drops that target's saved draft.
            if (isReply) {
                commentBean.setParentId(replyTargetId);
                //删除已被回复的草稿
                if (replyDrafts != null) {
                    replyDrafts.remove(replyTargetId);
                }
            }
            // On success optionsType carries the posted text; on failure it carries the error
            // message.
            commentBean.setContent(optionsType);
            commentBean.setUName(userInfo.getNickName());
            commentBean.setUAvatar(userInfo.getAvartar());
            //重新刷新评论
            EventBusHelper.getInstance().post(new AddActiveCommentEvent(commentBean));
        } else {
            // Failure shows the returned message, or a default text when it is empty.
            showIconToastWarning(TextUtils.isEmpty(optionsType) ? "发表评论失败" : optionsType);
        }
    }

    /**
     * 评论列表
     */
    public void showCommentList() {
        // The dialog is destroyed on dismiss, so each opening rebuilds the list through
        // bindCommentListDialog.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> bindCommentListDialog(holder, dialog))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_comment)
                .setOnViewClickListener((holder, view, dialog) -> onCommentListClick(holder, view, dialog))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_event_comment_list))
                .show();
        UMengHelper.onEvent(getContext(), "offlineDetail_show_commentListDialog");
    }

    /**
     * The avatar falls back to the default image when no user info is cached, then the list is set
     * up.
     */
    private void bindCommentListDialog(BindViewHolder holder, BasePopupView dialog) {
        CircleImageView civAvatar = holder.getView(R.id.civ_my_avatar);
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), civAvatar, R.drawable.ic_default_avatar);
        } else {
            civAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        initCommentList(holder);
    }

    /**
     * Close dismisses; avatar opens the own profile after login; add comment opens the input over
     * this dialog.
     */
    private void onCommentListClick(BindViewHolder holder, View view, BasePopupView popup) {
        if (view.getId() == R.id.itv_close) {
            popup.dismiss();
        } else if (view.getId() == R.id.civ_my_avatar) {
            //进入个人主页
            if (PmAppUtils.checkLogin(getContext()) && PmCacheHelper.getInstance().getUserInfo() != null) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserUid());
            }
        } else if (view.getId() == R.id.tv_add_comment) {
            //添加评论
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInput();
            }
            UMengHelper.onEvent(getContext(), "offlineDetail_click_commentListDialogComment");
        }
    }

    /**
     * Resets paging. Loaded comments are reused and pageIndex set to 2 so load-more fetches the
     * second page; otherwise page 1 is requested.
     */
    private void initCommentList(BindViewHolder holder) {
        pageIndex = 1;
        refreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Fixed size and the default animator suit a list that only grows through setNewData.
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        commentsAdapter = new EventCommentsAdapter(rvList);
        commentsAdapter.setNewData(comments);

        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        // Pull-to-refresh and load-more go through onRefresh and onLoadMore; results return in
        // showComments.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout)); //下拉刷新
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout)); //上拉加载更多

        if (!ListUtils.isEmpty(comments)) {
            commentsAdapter.setNewData(comments);
            pageIndex = 2;
        } else {
            getPresenter().loadComments(pageIndex, eventId);
        }

        //评论点击事件
        setupCommentClick(commentsAdapter);
    }

    /**
     * Refresh always restarts at page 1, which also refreshes the inline preview.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        getPresenter().loadComments(pageIndex, eventId);
    }

    /**
     * The counter is raised before the request; showComments lowers it again if the request fails.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        pageIndex++;
        getPresenter().loadComments(pageIndex, eventId);
    }

    /**
     * childPosition indexes the dialog adapter's data, not comments, since the dialog list can
     * hold more pages.
     */
    private void setupCommentClick(EventCommentsAdapter adapter) {
        adapter.setOnItemChildClickListener(new ChildClickListener<EventCommentsAdapter, EventCommentsEntity.CommentsBean>() {

            @Override
            protected void handleItemChildClick(EventCommentsAdapter adapter, View view, int parentPosition, int childPosition, EventCommentsEntity.CommentsBean commentsBean) {
                if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {
                    //点击头像跳转个人中心
                    if (adapter.getData().get(childPosition).getUID() > 0) {
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", adapter.getData().get(childPosition).getUID());
                    } else {
                        ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
                    }
                } else if (view.getId() == R.id.tv_comment_reply) {
                    //点击回复
                    if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }
                    // Sets the reply target before the dialog opens, like the preview handler.
                    replyTargetId = adapter.getData().get(childPosition).getId();
                    showReplyInput(adapter.getData().get(childPosition));
                    UMengHelper.onEvent(getContext(), "offlineDetail_click_commentListDialogReply");
                }
            }
        });
    }

    /**
     * 评论输入框
     */
    private void showCommentInput() {
        // -1 marks a top-level comment, so showCommentResult does not treat the next result as a
        // reply unless a reply dialog reset it.
        replyTargetId = -1;
        // The keyboard opens automatically and the dialog is destroyed on dismiss, so each opening
        // binds a new EditText.
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> bindCommentInput(holder, dialog))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, dialog) -> onSendComment(holder, view, dialog))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    /**
     * Stores the new EditText in commentInput and hides the reply-target row, which only replies
     * use.
     */
    private void bindCommentInput(BindViewHolder holder, BasePopupView popupView) {
        LinearLayout llyObj = holder.getView(R.id.lly_obj);
        EditText editText = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        commentInput = editText;
        llyObj.setVisibility(View.GONE);

        //延时恢复草稿
        editText.postDelayed(() -> restoreDraft(editText, tvInputCount), 50L);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter ignores spaces and newlines. Example: "a b\nc" counts as 3 and shows
                // "3/300".
                String tempStr = s.toString().replace(" ", "").replace("\n", "");
                // The in-memory draft keeps the text as typed, as the request sends it.
                draftComment = s.toString();
                tvInputCount.setText(String.format("%d/300", tempStr.length()));
            }
        });
    }

    /**
     * Memory first, then the database cache keyed by event id; the loaded cache text also becomes
     * draftComment.
     */
    private void restoreDraft(EditText editText, TextView tvInputCount) {
        if (!TextUtils.isEmpty(draftComment)) {
            //恢复草稿
            editText.setText(draftComment);
            editText.setSelection(editText.length());
            // The restored count uses the full text length, spaces included.
            tvInputCount.setText(String.format("%d/300", editText.length()));
        } else {
            //直接读取草稿
            LocalEditCacheDaoUtil daoUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
            LocalEditCache editCache = daoUtil.queryCacheByTypeId(String.valueOf(eventId));
            if (editCache != null) {
                // Assigning draftComment inside setText keeps the memory draft and field in step
                // even before the TextWatcher fires.
                editText.setText(draftComment = editCache.getContent());
                editText.setSelection(editText.length());
                tvInputCount.setText(String.format("%d/300", editText.length()));
            }
        }
    }

    /**
     * Whitespace-only input is rejected, but the untrimmed text is what gets sent.
     */
    private void onSendComment(BindViewHolder holder, View view, BasePopupView popupView) {
        if (R.id.tv_send == view.getId()) {
            EditText editText = holder.getView(R.id.et_input);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                // A send while a request is pending only shows the publishing dialog; the input
                // dialog stays open.
                if (isPublishing) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                isPublishing = true;
                // The dialog closes right after the request starts; the result comes back in
                // showCommentResult.
                getPresenter().publishComment(eventId, editText.getText().toString());
                popupView.dismiss();
            }
            // The send analytics event fires on every tap, including empty or blocked ones.
            UMengHelper.onEvent(getContext(), "articlesDetail_click_comment_send");
        }
    }

    /**
     * Uses the same layout as the comment input; before it closes, any typed text is stored under
     * replyTargetId.
     */
    private void showReplyInput(EventCommentsEntity.CommentsBean item) {
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyDialog(item, holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, dialog) -> onSendReply(holder, view, dialog))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        //关闭前暂存草稿
                        if (!TextUtils.isEmpty(replyDraft)) {
                            // An empty reply draft leaves any earlier saved draft for that target
                            // as it was.
                            if (replyDrafts == null) {
                                replyDrafts = new HashMap<>();
                            }
                            replyDrafts.put(replyTargetId, replyDraft);
                            // Clearing replyDraft keeps this text from being stored again under
                            // the next reply target.
                            replyDraft = null;
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    /**
     * The reply-target row shows only when the comment has a non-empty user name.
     */
    private void bindReplyDialog(EventCommentsEntity.CommentsBean item, BindViewHolder holder, BasePopupView popupView) {
        LinearLayout llyObj = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObj = holder.getView(R.id.tv_obj);
        EditText editText = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        if (item != null && !TextUtils.isEmpty(item.getUName())) {
            tvObj.setText(item.getUName());
            tvType.setText("回复");
            llyObj.setVisibility(View.VISIBLE);
        } else {
            llyObj.setVisibility(View.GONE);
        }

        //延时恢复草稿
        editText.postDelayed(() -> restoreReplyDraft(editText, tvInputCount), 50L);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tempStr = s.toString().replace(" ", "").replace("\n", "");
                // The whole text is kept as the draft; only the counter strips spaces and
                // newlines.
                replyDraft = s.toString();
                tvInputCount.setText(String.format("%d/300", tempStr.length()));
            }
        });
    }

    /**
     * Shows the keyboard explicitly, then restores the saved draft for replyTargetId if there is
     * one.
     */
    private void restoreReplyDraft(EditText editText, TextView tvInputCount) {
        KeyboardUtils.showSoftInput(getContext(), editText);
        if (replyDrafts != null && !TextUtils.isEmpty(replyDrafts.get(replyTargetId))) {
            //恢复草稿
            editText.setText(replyDrafts.get(replyTargetId));
            editText.setSelection(editText.length());
            tvInputCount.setText(String.format("%d/300", editText.length()));
        }
    }

    /**
     * Same rules as onSendComment, but the request includes replyTargetId as the comment being
     * answered.
     */
    private void onSendReply(BindViewHolder holder, View view, BasePopupView popupView) {
        if (R.id.tv_send == view.getId()) {
            EditText editText = holder.getView(R.id.et_input);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                if (isPublishing) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                isPublishing = true;
                // showCommentResult later reads replyTargetId for the parent id and draft removal,
                // so it must not change while this request is pending.
                getPresenter().replyComment(eventId, replyTargetId, editText.getText().toString());
                popupView.dismiss();
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_replySend");
        }
    }

    /**
     * 票据
     */
    private void showTicketDialog() {
        // Returns without a dialog when the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, dialog) -> bindTicketDialog(holder, dialog))
                .addOnClickListener(R.id.tv_cancel)
                .setOnViewClickListener((holder, view, dialog) -> {
                    if (view.getId() == R.id.tv_cancel) {
                        dialog.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_select_course_ticket))
                .show();
    }

    /**
     * Two-column grid over the full ticket list; expired tickets are drawn disabled.
     */
    private void bindTicketDialog(BindViewHolder holder, BasePopupView popupView) {
        RecyclerView rvList = holder.getView(R.id.recycler_view);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        new BaseAdapter<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean>(rvList, R.layout.item_course_schedule, tickets) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean item) {
                holder.setText(R.id.tv_schedule, item.getCity() + "\n" + item.getDate());
                // A ticket counts as open while its date in milliseconds is after now, the same
                // test bindStudyInfo uses.
                holder.getView(R.id.tv_schedule).setEnabled(item.getDataLong() > System.currentTimeMillis()); //未过期可选
                holder.itemView.setEnabled(item.getDataLong() > System.currentTimeMillis()); //未过期可选
                // The selected mark compares layout position with selectedTicket, so the indices
                // line up with tickets.
                holder.itemView.setSelected(selectedTicket == holder.getLayoutPosition()); //选中
                holder.setGone(R.id.tv_select_tag, selectedTicket == holder.getLayoutPosition());//选中标签
                // The discount tag depends on a non-empty description and an unexpired date.
                holder.setGone(R.id.iv_discount_tag, !TextUtils.isEmpty(item.getDescription()) //折扣标签
                        && item.getDataLong() > System.currentTimeMillis());
            }
        }.setOnItemClickListener((adapter, view, position) -> onTicketSelected(popupView, adapter, view, position));
    }

    /**
     * The chosen index becomes selectedTicket and the bottom bar shows that ticket's price and
     * schedule.
     */
    private void onTicketSelected(BasePopupView popup, BaseQuickAdapter adapter, View view, int position) {
        selectedTicket = position;
        bindTicket(tickets.get(position));
        popup.dismiss();
    }

    /**
     * Each time window tries its own link first. From 9 to 14: morning, afternoon, night. From 14
     * to 19: afternoon, morning, night. From 19 to 9: night, afternoon, morning. Returns null when
     * no link is set.
     */
    private String getChatLinkByTime() {
        if (DateUtils2.isCurrentInTimeScope(9, 0, 14, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlink();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            }
        } else if (DateUtils2.isCurrentInTimeScope(14, 0, 19, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlink();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            }
        } else if (DateUtils2.isCurrentInTimeScope(19, 0, 9, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                return article.getNewsInfo().getYypExtendInfo().getChatlink();
            }
        }
        return null;
    }

    /**
     * Sent only for articles whose post type is "offline"; readState is true from the background
     * event and false from onDestroy.
     */
    private void reportReadEvent(boolean readState) {
        if (article != null && "offline".equals(article.getNewsInfo().getYypPostType())) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_id", eventId);
            properties.put("spend_time", spendTime);
            if (maxScrollY > 0 && getBinding() != null) {
                // max_progress is rounded to two places and clamped to 0..1. Example: maxScrollY
                // 3000, top 500, height 5000 gives 0.5.
                double maxProgress = BigDecimal.valueOf(((float) (maxScrollY - getBinding().webContent.getTop())) / getBinding().webContent.getHeight())
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                properties.put("max_progress", maxProgress > 0.0 ? Math.min(maxProgress, 1.0) : 0.0);

                // last_progress also subtracts 64 dp from the offset before dividing, rounds to
                // five places and clamps to 0..1.
                float readProgress = BigDecimal.valueOf(
                        Math.max(0.0f, ((float) scrollY - getBinding().webContent.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().webContent.getHeight()))
                        .setScale(5, RoundingMode.HALF_UP).floatValue();
                properties.put("last_progress", readProgress > 0.0f ? Math.min(readProgress, 1.0f) : 0.0f);
            } else {
                // Without any recorded scroll both progress values are sent as 0.
                properties.put("max_progress", 0);
                properties.put("last_progress", 0);
            }
            // enterTime is the fragment creation time, and spend_time holds only closed spans in
            // milliseconds.
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "event_detail", "event::offline_course_event_detail", enterTime, properties, readState);
        }
    }
}
