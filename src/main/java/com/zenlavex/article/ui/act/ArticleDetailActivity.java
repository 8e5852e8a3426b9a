/*
 * Shows one article. It loads the detail through the presenter and renders the HTML body in a
 * custom web view inside a nested scroll view. Once the body overflows the first screen or
 * finishes loading, it fills the tags, ratings, rewards, topic, recommendations, ad and a paged,
 * foldable comment list. The presenter answers through the ArticleDetailView callbacks, which
 * change the shared articleDetail and the comment adapter's flat row list and then refresh the
 * matching views. Reading time builds up in totalReadTime across resume, stop, scrolling and a
 * one-second tick task that pauses counting after 15 s without scrolling, and the scroll offset
 * becomes a progress fraction that is saved on stop and reported on destroy or when the app goes
 * to the background. Text selection in the web view drives golden-sentence marks, favorites and
 * share cards, and a player listener keeps the audio icon in step with playback.
 */
package com.zenlavex.article.ui.act;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActArticleDetailBinding;
import com.zenlavex.article.enity.MoreReplyBean;
import com.zenlavex.article.enity.PublishCommentBean;
import com.zenlavex.article.ui.adapter.ArticleCommentsAdapter;
import com.zenlavex.article.ui.adapter.ArticleEvaluateRcyAdapter;
import com.zenlavex.article.ui.adapter.ArticlePostersAdapter;
import com.zenlavex.article.ui.adapter.RecommendArticleRcyAdapter;
import com.zenlavex.article.ui.adapter.RewardAvatarRcyAdapter;
import com.zenlavex.article.ui.contract.ArticleDetailContract;
import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.utils.ClickThrottle;
import com.zenlavex.audioplayer.view.floatingview.FloatingViewManager;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.EncryptUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.article.GoldenSentenceEntity;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.web.MarkMetaInfoBean;
import com.zenlavex.common.entity.web.MarkRectInfoBean;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.main.AudioPlayerStateEvent;
import com.zenlavex.common.event.read.FavoriteRrfreshEvent;
import com.zenlavex.common.event.user.ChangeFavoriteArticleTopicEvent;
import com.zenlavex.common.event.user.ChangeFavoriteArticlesEvent;
import com.zenlavex.common.event.user.ChangeFavoriteSentencesEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.utils.WebViewUtils;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.seekbar.SignSeekBar;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.SimpleCallback;

import pl.droidsonroids.gif.GifDrawable;

import com.zenlavex.audioplayer.listener.PlaybackListener;

/**
 * 文章详情页
 */
@Route(path = "/Article/ArticleDetail")
public class ArticleDetailActivity extends BaseBindingActivity<ArticleDetailContract.Presenter, ActArticleDetailBinding> implements ArticleDetailContract.ArticleDetailView, PlaybackListener {
    /**
     * 文章id
     */
    @Autowired(name = "id")
    int articleId;
    /**
     * 需要定位的金句Id
     */
    @Autowired(name = "sentenceId")
    int sentenceId;
    /**
     * 来源标识
     */
    @Autowired(name = "from")
    String fromSource;
    /**
     * 文章数据
     */
    @Autowired(name = "ArticleDetailEntity")
    ArticleDetailEntity articleDetail;
    /**
     * 作者Id
     */
    private int authorUid;
    /**
     * 文章标题
     */
    private String articleTitle;
    /**
     * 文章内容MD5
     */
    private String contentMd5;
    /**
     * 分享引导
     */
    private boolean shareGuideShown;
    /**
     * 阅读时间任务
     */
    private TickTask readTimeTask;
    /**
     * 滚动距离
     */
    private int scrollY;
    /**
     * Built once by initAudioInfo from the article's audio fields and kept for the life of the
     * page. Its audio id is the article id, which isCurrentAudio compares with the player's
     * current track to decide whether this page's icon should react to player callbacks.
     */
    private BaseAudioInfo audioBean;
    /**
     * Throttle for the play button, configured in initViews. onClick ignores any tap for which
     * isClickAllowed returns false, so quick repeated taps cannot replace the playlist twice in a
     * row.
     */
    private ClickThrottle playTimer;
    /**
     * 是否已上报读完
     */
    private boolean readTimeReported;

    /**
     * Created by initHighLightListener before initWebView hands it to enableCustomActionMenu. Its
     * markCreate callback is the only path by which a new text selection turns into a
     * golden-sentence favorite request.
     */
    private OriginalWebView.HighLightListener highLightListener;

    /**
     * Restarted whenever detail data arrives. It is read only by the elapsed-milliseconds log
     * lines, so changing it does not alter behaviour.
     */
    private long loadStartTime = System.currentTimeMillis();

    /**
     * Passed to the comment adapter's constructor. dataBinding splits replies at its own fixed
     * count of two and does not read this field.
     */
    private final int visibleReplyCount = 2;
    /**
     * Holds one flat list that mixes ArticleCommentEntity rows, CommentReplyEntity rows and
     * MoreReplyBean fold rows. Every position the presenter hands back (praise, delete, reply
     * insert) is an index into this list, so any change to row order must keep those positions
     * valid.
     */
    private ArticleCommentsAdapter commentAdapter;
    /**
     * Set only when the input dialog opens for a top-level comment, never for replies. onDestroy
     * reads it to keep unsent text in the local edit cache under the article id.
     */
    private EditText commentInput;
    /**
     * Unsent reply drafts keyed by the id of the reply or comment being answered, so both kinds of
     * id share one map. Entries are written when the dialog dismisses, read by restoreDraft and
     * removed after a successful reply.
     */
    private HashMap<Integer, String> commentDrafts;
    /**
     * The user's favorited sentences for this article. Each entry's highlight source id equals a
     * mark id inside the web view, which is how a tap on a mark is matched back to its sentence
     * for copy, card and unfavorite.
     */
    private List<GoldenSentenceEntity> goldenSentences;
    /**
     * Poster URL handed to the share dialog through getSelectedImage. It starts at the first valid
     * poster and follows the carousel as the centred item changes.
     */
    private String selectedPosterUrl;
    /**
     * 刚创建的金句标记
     */
    private MarkMetaInfoBean pendingMarkMeta;
    /**
     * 文章举报类型
     */
    private List<ReportTypeEntity> articleReportTypes;
    /**
     * 收藏操作防重入
     */
    private boolean favoriting;
    /**
     * In-flight flag for removing the favorite, paired with favoriting for adding it.
     * toggleFavorite sets it and onFavoriteArticleResult clears it on success and on failure, so a
     * lost result would leave further taps showing only the in-progress toast.
     */
    private boolean unFavoriting;
    /**
     * 是否生成金句卡片
     */
    private boolean isCardMode;
    /**
     * The comment dialog shown last. Both publish callbacks dismiss it once the server has
     * accepted the text.
     */
    private MyBasePopupView commentPopup;
    /**
     * Text of the unsent top-level comment. It is rewritten on every edit, put back into the field
     * when the dialog reopens, and set to null after every publish result.
     */
    private String draftComment;
    /**
     * 1-based number of the comment page last requested. loadComments resets it to 1 or increments
     * it before each request.
     */
    private int commentPage = 1;
    /**
     * Reply text being typed. The dialog's onDismiss moves it into commentDrafts, unless a
     * successful reply cleared it first.
     */
    private String pendingCommentText;
    /**
     * Once true, scrolling requests no more comment pages. It is set when the last known page or
     * an empty page arrives, or when a later page fails.
     */
    private boolean allCommentsLoaded;
    /**
     * True while a comment page request is outstanding, so the many scroll events near the bottom
     * send one request instead of several.
     */
    private boolean loadingComments;
    /**
     * Blocks a second send: set just before publishComment and reset by both onCommentPublished
     * and onReplyPublished.
     */
    private boolean commentSubmitting;
    /**
     * Page count from onCommentCountLoaded. It stays 0 until known, and any value below 2 makes
     * loadComments refuse to page further.
     */
    private int commentTotalPage;
    /**
     * 评论举报类型
     */
    private List<ReportTypeEntity> commentReportTypes;
    /**
     * 页面创建时间
     */
    private final long createdTime = System.currentTimeMillis();
    /**
     * 重新计时
     */
    private long resumeTime = System.currentTimeMillis();
    /**
     * 阅读时长
     */
    private long totalReadTime = 0;
    /**
     * 上次滚动时间
     */
    private long lastScrollTime = System.currentTimeMillis();
    /**
     * 最大滑动范围
     */
    private int maxScrollY = 0;

    /**
     * 结果处理
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onActivityResultReturn);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads the view binding, so it runs only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        initViews();
        // setupArticle may call onArticleDetailLoaded synchronously when an entity came with the
        // route, and that path needs the configured web view and commentAdapter, so it must follow
        // initViews.
        setupArticle();
        // Subscriptions start after the first render, so a follow or mode event handled from now
        // on finds articleDetail and the views in place.
        subEvent();
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::article_detail");
    }

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy while the binding can still be read, because
        // reportReadTime computes progress from view positions.
        reportReadTime(false);
        super.onDestroy();
        // Everything below, including the draft save, the player listener removal and the timer
        // stop, runs only for a positive article id.
        if (articleId <= 0) {
            return;
        }
        // Accumulated milliseconds are sent as whole seconds, truncated: 95,400 ms becomes 95.
        getPresenter().updateReadTime2(articleId, (int) (totalReadTime / 1000));
        getPresenter().viewReading2(articleId, "read");
        AudioPlayerManager.getInstance().removePlayerListener(this);
        // Unsent top-level comment text outlives the page. It is stored in the local edit cache of
        // the article-content type with the article id as edit id, through insertOrUpdate, so a
        // later save for the same article takes its place.
        if (commentInput != null) {
            String content = commentInput.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                LocalEditCacheDaoUtil daoUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                LocalEditCache localEditCache = new LocalEditCache();
                localEditCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                localEditCache.setEditId(String.valueOf(articleId));
                localEditCache.setContent(content);
                daoUtil.insertOrUpdateLocalEditCache(localEditCache);
            }
        }
        // The tick task keeps posting ticks independently of the activity, so it is stopped and
        // dropped here.
        if (null != readTimeTask) {
            readTimeTask.stop();
            readTimeTask = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press first asks shouldShowFollowGuide. When that opens the follow-author dialog,
        // the key is consumed and the page stays, leaving the dialog's choices to close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shouldShowFollowGuide()) {
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the page was opened from the ad splash, a saved resume record for this route is
        // cleared instead of saved. Any other entry records this route and article id with
        // ResumeActHelper. Either way a new timing span starts at resume.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromAdWelcome")) {
            if (ResumeActHelper.getInstance().getCacheResumeActName().equals("/Article/ArticleDetail")) {
                ResumeActHelper.getInstance().clearAct();
            }
        } else {
            ResumeActHelper.getInstance().saveAct("/Article/ArticleDetail", String.valueOf(articleId));
        }
        //重新启动计时
        resumeTime = System.currentTimeMillis();
        LogUtils.logD("DataEvent:------重新计时 Article:" + resumeTime);
    }

    @Override
    public void onStop() {
        // A resumeTime of 0 means timing is already paused, by the idle tick or an earlier stop.
        // Otherwise the open span is added to totalReadTime and timing pauses until the next
        // resume or scroll.
        if (resumeTime > 0) {
            totalReadTime += (System.currentTimeMillis() - resumeTime);
            LogUtils.logD("DataEvent:------updateReadTime Article:" + totalReadTime);
            resumeTime = 0;
        }
        //退出时阅读进度
        if (articleDetail != null && getBinding().clyContent.getHeight() > 0) {
            // Progress is the scroll offset past the top of the article body (web container top
            // plus 64 dp), divided by the content height, floored at 0, rounded half-up to five
            // decimals and capped at 1 when saved. With scrollY 2000, top 300, 64 dp = 192 px and
            // height 6000: 1508 / 6000 gives 0.25133.
            float readProgressValue = BigDecimal.valueOf(Math.max(0, (float) (scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().clyContent.getHeight())).setScale(5, RoundingMode.HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置----实际滚动高度：" + scrollY + " ----top:" + getBinding().flyParentWeb.getTop() + " >> " + DensityUtils.dip2px(getContext(), 64) + " ----webHeight:" + getBinding().clyContent.getHeight() + " ----readProgress:" + readProgressValue);
            getPresenter().updateReadHistory(articleDetail, Math.min(readProgressValue, 1.0f));
        }
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // mIsViewDispatch is recomputed on every touch. It is true only when the binding exists,
        // showFloatingView() holds, the floating player is showing and isViewOutOfBounds returns
        // false for the play icon.
        mIsViewDispatch = getBinding() != null && showFloatingView()
                && FloatingViewManager.get().isShowing()
                && !isViewOutOfBounds(getBinding().itvPlayAudio, event);
        // While the selection menu is open, a press or drag within 40 dp above the bottom bar
        // scrolls the content down by 20 dp per event, so a selection can be extended past the
        // bar. At density 3 with the bar at y 2000, a finger at 1900 is 100 px away, under 120 px,
        // so the view scrolls 60 px.
        if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                && getBinding().webContent.mShowingActionMenu) {
            int[] location = new int[2];
            getBinding().llyBottomBar.getLocationInWindow(location);
            LogUtils.logD("\u9009\u4e2d\u5185\u5bb9\u89e6\u6478>>----\u6309\u538b\u4f4d\u7f6e\uff1a" + event.getY()
                    + "  \u5e95\u90e8\u680f\uff1a" + location[1]);
            //选中内容靠近底部栏时向上滚动
            if (location[1] - event.getY() < DensityUtils.dip2px(getContext(), 40)) {
                getBinding().scrollViewContent.scrollBy(0, DensityUtils.dip2px(getContext(), 20));
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Flattens comments into adapter rows. A null or empty input returns null rather than an empty
     * list, and onCommentsLoaded treats that null as "no rows".
     */
    private List<MultiItemEntity> dataBinding(List<ArticleCommentEntity> articleCommentEntities) {
        /*构建item*/
        if (ListUtils.isEmpty(articleCommentEntities)) {
            return null;
        }
        List<MultiItemEntity> result = new ArrayList<>();
        for (ArticleCommentEntity entity : articleCommentEntities) {
            result.add(entity);
            // Replies are also registered as sub-items of their comment. expandAll and the count
            // in onCommentDeleted depend on that registration.
            if (entity != null && !ListUtils.isEmpty(entity.getReplies())) {
                //构建折叠的回复节点
                if (entity.getReplies().size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        entity.addSubItem(entity.getReplies().get(i));
                        result.add(entity.getReplies().get(i));
                    }
                    //添加折叠Item
                    MoreReplyBean moreReplyBean = new MoreReplyBean();
                    moreReplyBean.setCommentEntity(entity);
                    moreReplyBean.setFold(true);
                    // Marked as fully loaded because every remaining reply is already in its
                    // cache, so the more-replies listener pages these rows from memory through
                    // appendReplyPage.
                    moreReplyBean.setLoadedAllData(true);
                    //缓存所有的折叠消息
                    moreReplyBean.getCacheReplyList().addAll(entity.getReplies().subList(2, entity.getReplies().size()));
                    entity.addSubItem(moreReplyBean);
                    result.add(moreReplyBean);
                } else {
                    for (CommentReplyEntity entity2 : entity.getReplies()) {
                        entity.addSubItem(entity2);
                        result.add(entity2);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Bottom sheet holding the text-size seek bar. bindTextZoomDialog wires the bar, and a tap on
     * tv_close dismisses the sheet through showSetTextZoomDialogHolder.
     */
    public void showTextZoomDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popup) -> bindTextZoomDialog(holder, popup))
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((holder, view, popup) -> showSetTextZoomDialogHolder(holder, view, popup))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_set_text_zoom))
                .show();
    }

    @Override
    public void onTopicFavoriteResult(boolean subscribeMode, boolean isSuccess, String message) {
        // The topic flag and button style change only on success with topic info present. When the
        // server sends no message, the generic favorite or unfavorite text is used.
        if (isSuccess && articleDetail.getTopicInfo() != null) {
            articleDetail.getTopicInfo().setCollect(subscribeMode);
            if (TextUtils.isEmpty(message)) {
                if (subscribeMode) {
                    message = getString(R.string.toast_favorite_success);
                } else {
                    message = getString(R.string.toast_un_favorite_success);
                }
            }
            showIconToastOk(message);
            if (articleDetail.getTopicInfo().isCollect()) {
                getBinding().tvFavoriteTopic.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
                getBinding().tvFavoriteTopic.setText("已收藏");
                getBinding().tvFavoriteTopic.setBackgroundResource(R.drawable.shape_lv_medium_fill_radius14);
            } else {
                getBinding().tvFavoriteTopic.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().tvFavoriteTopic.setBackgroundResource(R.drawable.shape_around_skyblue_strong_radius14);
                getBinding().tvFavoriteTopic.setText("+ 收藏");
            }
            // Tells other pages the topic's new favorite state along with its taxonomy id.
            EventBusHelper.getInstance().post(new ChangeFavoriteArticleTopicEvent(subscribeMode, articleDetail.getTopicInfo().getTerm_taxonomy_id()));
        } else {
            // On failure the server message is shown if there is one, otherwise a retry prompt
            // that matches the direction attempted.
            if (TextUtils.isEmpty(message)) {
                showIconToastError(getString(subscribeMode ? R.string.toast_favorite_fail_please_retry : R.string.toast_un_favorite_fail_please_retry));
            } else {
                showIconToastError(message);
            }
        }
    }

    @Override
    public void onCommentsLoaded(boolean success, List<ArticleCommentEntity> list) {
        // Page 1 replaces the whole list, or shows the empty block when nothing came back. Later
        // pages append, and a null result on a later page adds nothing.
        if (success) {
            List<MultiItemEntity> multiItemEntities = dataBinding(list);
            if (commentPage == 1) {
                if (ListUtils.isEmpty(multiItemEntities)) {
                    getBinding().rcyComment.setVisibility(View.GONE);
                    getBinding().llyCommentEmpty.setVisibility(View.VISIBLE);
                } else {
                    commentAdapter.setNewData(multiItemEntities);
                    getBinding().rcyComment.setVisibility(View.VISIBLE);
                    getBinding().llyCommentEmpty.setVisibility(View.GONE);
                }
            } else {
                if (multiItemEntities != null) {
                    commentAdapter.addData(multiItemEntities);
                }
            }
            // Expands every comment so its registered sub-items show as rows beneath it.
            commentAdapter.expandAll();
            // && binds tighter than ||, so paging ends when the known last page has just loaded,
            // or when a page produced no rows. With 3 pages, commentPage 3 marks the list
            // complete; commentPage 2 leaves it open for loading driven by scrolling.
            if (commentTotalPage > 0 && commentTotalPage == commentPage
                    || ListUtils.isEmpty(multiItemEntities)) {
                commentAdapter.loadMoreEnd();
                allCommentsLoaded = true;
            } else {
                // loadMoreEnd(true) closes this load cycle without setting allCommentsLoaded, so
                // onScrollChanged can still ask for the next page.
                commentAdapter.loadMoreEnd(true);
            }
        } else {
            // A failed first page puts the error layout inside the list. A failed later page stops
            // paging for the rest of the page's life.
            if (commentPage == 1) {
                commentAdapter.setEmptyView(R.layout.layout_error, getBinding().rcyComment);
            } else {
                commentAdapter.loadMoreEnd();
                allCommentsLoaded = true;
            }
        }
        // Cleared last so that every outcome, success or failure, lets the next request start.
        loadingComments = false;
    }

    @Override
    public void onFollowResult(boolean success, boolean follow) {
        // Broadcast rather than applied here: onFollowUserChanged in this page receives the same
        // event and refreshes both follow buttons with the new state.
        if (success && articleDetail != null) {
            EventBusHelper.getInstance().post(new ChangeFollowUserEvent(authorUid, follow));
        }
    }

    @Override
    public void onCommentPraiseResult(boolean isPraise, int position, int commentId) {
        // The position comes from the adapter click. The bounds check skips a result that arrives
        // after the list has shrunk.
        if (commentAdapter.getData().size() > position) {
            if (commentAdapter.getData().get(position) instanceof ArticleCommentEntity) {
                ArticleCommentEntity commentEntity = (ArticleCommentEntity) commentAdapter.getData().get(position);
                commentEntity.setPraised(isPraise);
                // The count moves by one in the direction of the result, and notifyItemChanged
                // then rebinds only that row.
                if (isPraise) {
                    commentEntity.setPraiseCount(commentEntity.getPraiseCount() + 1);
                } else {
                    commentEntity.setPraiseCount(commentEntity.getPraiseCount() - 1);
                }
            } else if (commentAdapter.getData().get(position) instanceof CommentReplyEntity) {
                CommentReplyEntity replyEntity = (CommentReplyEntity) commentAdapter.getData().get(position);
                replyEntity.setPraised(isPraise);
                if (isPraise) {
                    replyEntity.setPraiseCount(replyEntity.getPraiseCount() + 1);
                } else {
                    replyEntity.setPraiseCount(replyEntity.getPraiseCount() - 1);
                }
            }
            commentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onGoldenSentenceUnfavoriteResult(boolean success, int sentenceId, String message) {
        if (success) {
            // Removes the first favorite whose mark id equals the last clicked mark, so later taps
            // on that spot no longer find a sentence.
            if (!TextUtils.isEmpty(getBinding().webContent.mLastClickMarkId) && !ListUtils.isEmpty(goldenSentences)) {
                for (int i = 0; i < goldenSentences.size(); i++) {
                    if (goldenSentences.get(i).getHighlightSource() != null && getBinding().webContent.mLastClickMarkId.equals(goldenSentences.get(i).getHighlightSource().id)) {
                        goldenSentences.remove(i);
                        break;
                    }
                }
            }
            getBinding().webContent.removeMark(null);
            showToast(getString(R.string.toast_un_favorite_success));
            // Tells other pages that this sentence id was unfavorited, so their lists can drop it.
            EventBusHelper.getInstance().post(new ChangeFavoriteSentencesEvent(sentenceId, -1, true));
            LogUtils.logD("最新金句收藏记录：\n" + (ListUtils.isEmpty(goldenSentences) ? "没有记录" : JsonUtils.parseToJson(goldenSentences)));
        } else {
            // On failure both the local list and the mark stay as they were.
            showToast(TextUtils.isEmpty(message) ? getString(R.string.toast_un_favorite_fail_please_retry) : "取消收藏失败：" + message);
        }
    }

    @Override
    public void onGoldenSentenceFavoriteResult(boolean success, GoldenSentenceEntity sentence, int type, String message) {
        if (success) {
            // Type 2 is what favoriteMark sends in card mode, so a successful card request opens
            // the poster for the new sentence. Any other type only confirms the favorite with a
            // toast.
            if (2 == type) {
                if (sentence != null) {
                    showSharePoster(sentence.getShareCardUrl(), sentence.getId());
                } else {
                    showIconToastWarning(TextUtils.isEmpty(message) ? getString(R.string.toast_share_card_not_available_please_retry) : message);
                }
            } else {
                showToast(getString(R.string.toast_favorite_success));
            }
            // The new sentence joins the local list so that its mark can be copied, shared or
            // unfavorited without reloading the article.
            if (goldenSentences == null) {
                goldenSentences = new ArrayList<>();
            }
            if (sentence != null) {
                goldenSentences.add(sentence);
            }
            LogUtils.logD("最新金句收藏记录：\n" + (ListUtils.isEmpty(goldenSentences) ? "没有记录" : JsonUtils.parseToJson(goldenSentences)));
            if (sentence != null) {
                EventBusHelper.getInstance().post(new ChangeFavoriteSentencesEvent(sentence.getId(), -1, false));
            }
        } else {
            // On failure the mark just drawn for the selection is removed, so the page shows no
            // highlight that the server did not save.
            if (pendingMarkMeta != null) {
                getBinding().webContent.removeMark(pendingMarkMeta.getId());
                pendingMarkMeta = null;
            }
            showToast(TextUtils.isEmpty(message) ? getString(R.string.toast_favorite_fail_please_retry) : "收藏失败：" + message);
        }
    }

    /**
     * Caches the fetched types so the next showCommentReport opens the dialog without fetching
     * again. When show is false, this call only fills the cache.
     */
    private void onCommentReportResult(boolean show, int objId, List<ReportTypeEntity> types, String message) {
        this.commentReportTypes = types;
        if (show) {
            // An empty type list shows the server message instead of a dialog.
            if (ListUtils.isEmpty(types)) {
                showIconToastWarning(message);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, objId, commentReportTypes);
            }
        }
    }

    @Override
    public void onCommentPublished(boolean isSuccess, ArticleCommentEntity commentEntity) {
        // The new comment goes to the top of the list. Top-level comments are sent with insert
        // position -1, so that value is not used here.
        if (isSuccess) {
            commentAdapter.addData(0, commentEntity);
            if (getBinding().rcyComment.getVisibility() == View.GONE) {
                getBinding().rcyComment.setVisibility(View.VISIBLE);
            }
            if (getBinding().llyCommentEmpty.getVisibility() == View.VISIBLE) {
                getBinding().llyCommentEmpty.setVisibility(View.GONE);
            }
            // Scrolls to the comments block, computed as its offset inside llyContentBottom plus
            // that container's own top within the scroll content.
            getBinding().scrollViewContent.scrollTo(0, getBinding().llyContentBottom.getTop() + getBinding().clyComments.getTop());
            if (commentPopup != null) {
                commentPopup.dismiss();
            }
            if (commentInput != null) {
                commentInput.setText("");
            }
            if (articleDetail != null && articleDetail.getNewsInfo() != null) {
                articleDetail.getNewsInfo().setCommentCount(articleDetail.getNewsInfo().getCommentCount() + 1);
                updateCommentCount();
                // After commenting on an author the user does not follow, the follow dialog is
                // offered with source 1.
                if (1 != articleDetail.getNewsInfo().getIsFollowAuthor()) {
                    showFollowAuthorGuide(1);
                }
            }
            // With the sync-to-dynamic option on, other pages are told a dynamic was published
            // alongside the comment.
            if (PmCacheHelper.getInstance().isSynCreateDynamic()) {
                EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
            }
        }
        // Reset on every result, so the next send can start and the top-level draft is not
        // restored into the next dialog.
        draftComment = null;
        commentSubmitting = false;
    }

    @Override
    public void onReplyPublished(boolean isSuccess, CommentReplyEntity replyEntity, int position, int dynamicDraftId) {
        if (isSuccess) {
            // position is the slot right under the parent comment, its index plus one, fixed when
            // the reply was sent. The row above it is the parent, which also gets the reply as a
            // sub-item so that a later delete counts it.
            if (position > 0) {
                List<MultiItemEntity> cacheList = commentAdapter.getData();
                if (cacheList.get(position - 1) instanceof ArticleCommentEntity) {
                    ArticleCommentEntity parent = ((ArticleCommentEntity) commentAdapter.getData().get(position - 1));
                    parent.addSubItem(replyEntity);
                }
            }
            // The reply row goes directly under its comment, ahead of earlier replies.
            commentAdapter.addData(position, replyEntity);
            // Cleared before the dismiss so the dialog's onDismiss does not save the text just
            // sent back into commentDrafts.
            pendingCommentText = null;
            if (commentPopup != null) {
                commentPopup.dismiss();
            }
            if (articleDetail != null && articleDetail.getNewsInfo() != null) {
                articleDetail.getNewsInfo().setCommentCount(articleDetail.getNewsInfo().getCommentCount() + 1);
                updateCommentCount();
            }
            // The draft entry is removed under the id the presenter returns for it.
            if (commentDrafts != null) {
                commentDrafts.remove(dynamicDraftId);
            }
        }
        commentSubmitting = false;
    }

    @Override
    public void onCommentDeleted(boolean success, int position, int commentId) {
        if (success) {
            // Sub-items are read before the row is removed, because they decide how many comments
            // the deletion takes off the total.
            if (commentAdapter.getData().size() > position) {
                if (commentAdapter.getData().get(position) instanceof ArticleCommentEntity) {
                    ArticleCommentEntity entity = ((ArticleCommentEntity) commentAdapter.getData().get(position));
                    List<MultiItemEntity> multiItemEntities = entity.getSubItems();
                    commentAdapter.remove(position);
                    //更新评论数量
                    if (commentAdapter.getData().size() > 0) {
                        // The refresh range covers the removed comment plus one row for each
                        // sub-item.
                        int deleteNum = multiItemEntities == null ? 1 : multiItemEntities.size() + 1;
                        commentAdapter.notifyItemRangeChanged(position, deleteNum);
                        // The total drops by one for the comment, one for each shown reply, and
                        // for a fold row by the number of replies it caches. A comment with two
                        // shown replies and a fold caching three gives 1 + 1 + 1 + 3 = 6, so 20
                        // becomes 14. The result is never allowed below 0.
                        int countNum = 1;
                        if (multiItemEntities != null) {
                            for (MultiItemEntity item : multiItemEntities) {
                                countNum += item instanceof MoreReplyBean ? ((MoreReplyBean) item).getCacheReplyList().size() : 1;
                            }
                        }
                        if (articleDetail != null && articleDetail.getNewsInfo().getCommentCount() > 0) {
                            articleDetail.getNewsInfo().setCommentCount(Math.max(articleDetail.getNewsInfo().getCommentCount() - countNum, 0));
                        }
                    } else {
                        // Deleting the last row sets the article's count straight to 0.
                        commentAdapter.notifyDataSetChanged();
                        if (articleDetail.getNewsInfo() != null) {
                            articleDetail.getNewsInfo().setCommentCount(0);
                        }
                    }
                    updateCommentCount();
                } else if (commentAdapter.getData().get(position) instanceof CommentReplyEntity) {
                    // Removing a reply takes exactly one off the count, and only while the count
                    // is above 0.
                    commentAdapter.remove(position);
                    commentAdapter.notifyItemRangeChanged(position, 1);
                    //更新评论数量
                    if (articleDetail != null && articleDetail.getNewsInfo().getCommentCount() > 0) {
                        articleDetail.getNewsInfo().setCommentCount(articleDetail.getNewsInfo().getCommentCount() - 1);
                        updateCommentCount();
                    }
                }
            }
        }
    }

    @Override
    public void onPraiseArticleResult(boolean isSuccess, boolean isPraise) {
        // The praise count rises only for a praise. An unpraise result just switches the icon back
        // and leaves the number.
        if (isSuccess) {
            if (articleDetail != null) {
                if (isPraise) {
                    articleDetail.getNewsInfo().setPraiseCount(articleDetail.getNewsInfo().getPraiseCount() + 1);
                }
                updatePraiseView(isPraise);
            }
        }
    }

    private void onArticleReportResult(boolean show, List<ReportTypeEntity> reportTypeEntities, String message) {
        // Same caching as onCommentReportResult, but for report types of the article itself.
        this.articleReportTypes = reportTypeEntities;
        if (show) {
            if (ListUtils.isEmpty(reportTypeEntities)) {
                showIconToastWarning(message);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE, articleId, articleReportTypes);
            }
        }
    }

    @Override
    public void onFavoriteArticleResult(boolean favorite, boolean success, String message) {
        if (success) {
            // Each direction clears its own in-flight flag, on success here and on failure below,
            // so toggleFavorite accepts the next tap.
            if (favorite) {
                favoriting = false;
                showIconToastOk(getString(R.string.toast_favorite_success));
                articleDetail.getNewsInfo().setIsFavorite(true);
                articleDetail.getNewsInfo().setFavoriteCount(articleDetail.getNewsInfo().getFavoriteCount() + 1);
            } else {
                unFavoriting = false;
                showToast(getString(R.string.toast_un_favorite_success));
                articleDetail.getNewsInfo().setIsFavorite(false);
                articleDetail.getNewsInfo().setFavoriteCount(articleDetail.getNewsInfo().getFavoriteCount() - 1);
            }
            // false marks a user action: updateFavoriteView plays the un-favorite animation when
            // needed and posts a refresh event.
            updateFavoriteView(false);
            EventBusHelper.getInstance().post(new ChangeFavoriteArticlesEvent());
        } else {
            if (favorite) {
                favoriting = false;
                showToast(TextUtils.isEmpty(message) ? getString(R.string.toast_favorite_fail_please_retry) : message);
            } else {
                unFavoriting = false;
                showIconToastWarning(TextUtils.isEmpty(message) ? getString(R.string.toast_un_favorite_fail_please_retry) : message);
            }
        }
    }

    @Override
    public void onCommentCountLoaded(int totalPage) {
        // Kept for loadComments and onCommentsLoaded. A value of 0 or 1 disables paging.
        commentTotalPage = totalPage;
    }

    @Override
    public void onReadCompleteResult(boolean success, String exp) {
        // A failed report leaves readTimeReported false, so the next qualifying scroll in
        // onScrollChanged sends it again.
        readTimeReported = success;
        if (success && !TextUtils.isEmpty(exp)) {
            // The experience gained is formatted into the resource string, and other pages are
            // told that the user's experience changed.
            showIconToastOk(String.format(getResources().getString(R.string.toast_exp_read_complete_tips), exp));
            EventBusHelper.getInstance().post(new UserExpChangeEvent());
        }
    }

    @Override
    public void onArticleDetailLoaded(ArticleDetailEntity detail, boolean refresh) {
        if (detail != null) {
            // Articles of type "active" belong to the event page, which is opened with the same id
            // while this page finishes.
            if ("active".equals(detail.getNewsInfo().getType())) {
                RouterHelper.getInstance().navigate("/Event/EventDetail", "id", articleId);
                finish();
            }
            // Runs both for the entity passed in the route, from setupArticle, and for each
            // presenter response, so every step below has to tolerate running more than once.
            loadStartTime = System.currentTimeMillis();
            LogUtils.logD("文章加载>>----------回显 设置数据开始");
            articleDetail = detail;
            if (detail.getNewsInfo() != null) {
                // The server id replaces the id from the route only when it is positive.
                if (articleDetail.getNewsInfo().getId() > 0) {
                    articleId = articleDetail.getNewsInfo().getId();
                }
                authorUid = detail.getNewsInfo().getUID();
                articleTitle = detail.getNewsInfo().getTitle();
                goldenSentences = detail.getNewsInfo().getGoldenSentences();
                bindArticleInfo();
                // The body is fingerprinted so a refresh with identical content keeps the loaded
                // web page and its scroll position, and only rebuilds the surrounding sections. A
                // routed entity loads the body and stores its MD5; the server response with the
                // same body then goes straight to renderArticleDetail.
                String md5 = EncryptUtils.encryptMD5ToString(detail.getNewsInfo().getContent());
                //内容未变化时不重新加载网页
                if (!TextUtils.isEmpty(contentMd5) && contentMd5.equals(md5)) {
                    renderArticleDetail();
                } else {
                    LogUtils.logD("文章加载>>----------回显 首次加载：" + md5);
                    contentMd5 = md5;
                    // A new body is loaded and the content block is shown. The rest of the page
                    // waits for the layout listener below.
                    getBinding().webContent.loadDataOrUrl(detail.getNewsInfo().getContent());
                    getBinding().clyContent.setVisibility(View.VISIBLE);
                    // This listener is removed once the web view plus 64 dp is taller than
                    // the scroll view, meaning the body overflows the first screen, or once a
                    // shorter body has finished loading. Until then
                    // renderArticleDetail is not called from here, and the listener runs on every
                    // layout pass.
                    getBinding().webContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener can still fire when its ViewTreeObserver is no longer
                            // alive, and the platform throws on calls to such an observer, so the
                            // check comes first.
                            if (getBinding().webContent.getViewTreeObserver().isAlive()) {
                                LogUtils.logD("WebContent:-----onGlobalLayout>> scrollViewHeight:" + getBinding().scrollViewContent.getHeight() + "   webViewHeight:" + getBinding().webContent.getHeight());
                                //正文超出首屏后再渲染其余内容
                                if (getBinding().webContent.getHeight() + DensityUtils.dip2px(getContext(), 64) > getBinding().scrollViewContent.getHeight()
                                        || getBinding().webContent.getProgress() == 100 && getBinding().webContent.getHeight() > 0) {
                                    renderArticleDetail();
                                    getBinding().webContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    LogUtils.logD("文章加载>>----------回显 正文已加载超出首屏:耗时ms>>" + (System.currentTimeMillis() - loadStartTime));
                                }
                            }
                        }
                    });
                }
            }
        } else {
            // A null detail shows the base class's empty view.
            showEmptyView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share helper so callbacks from share targets reach the
        // listeners registered in the share dialogs.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The title-bar back button runs the same follow-guide check as the back key.
        if (R.id.itv_title_back == view.getId()) {
            if (!shouldShowFollowGuide()) {
                finish();
            }
        } else if (R.id.itv_play_audio == view.getId()) {
            //播放音频
            if (playTimer.isClickAllowed()) {
                //禁止重复点击播放
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::article_detail@audio");
                // isCurrentAudio(false) leaves the icon colour alone; only its answer matters
                // here.
                if (!isCurrentAudio(false)) {
                    //未播放，添加到播放列表
                    if (AudioPlayerManager.getInstance().getCurrentAudio() == null) {
                        EventBusHelper.getInstance().post(new AudioPlayerStateEvent(1));
                    }
                    if (NetworkUtils.isConnected(getContext())) {
                        UMengHelper.onEvent(getContext(), "articlesDetail_click_audio_play");
                        // The audio bean is built on the first play. An article without audio
                        // leaves it null, and the tap ends with a warning.
                        initAudioInfo();
                        if (audioBean == null) {
                            showIconToastWarning("未获取到音频数据");
                            return;
                        }
                        List<BaseAudioInfo> addList = new ArrayList<>();
                        addList.add(audioBean);
                        // The playlist is replaced by this single track, index 0 is played, and
                        // setFloatingView shows the floating player.
                        AudioPlayerManager.getInstance().setPlaylist(addList, 0);
                        AudioPlayerManager.getInstance().playIndex(0);
                        setFloatingView();
                    } else {
                        showIconToastWarning(getString(R.string.status_error_un_connect_net));
                    }
                } else {
                    //已经添加到播放列表，播放或暂停
                    if (AudioPlayerManager.getInstance().getPlaybackState() == 3) {
                        UMengHelper.onEvent(getContext(), "articlesDetail_click_audio_pause");
                    } else {
                        if (NetworkUtils.isConnected(getContext()))
                            UMengHelper.onEvent(getContext(), "articlesDetail_click_audio_play");
                        else {
                            ToastUtils.showShort(getString(R.string.status_error_un_connect_net));
                            return;
                        }
                    }
                    AudioPlayerManager.getInstance().togglePlayPause();
                }
            }
        } else if (R.id.itv_more == view.getId()) {
            showShareDialog();
        } else if (R.id.lly_recommend_article_tag == view.getId()) {
            showRecommendTipsDialog();
        } else if (R.id.lly_title_user == view.getId() || R.id.cly_author_top == view.getId()) {
            // Opens the author's profile once detail has loaded. The analytics event is logged
            // even when it has not.
            if (articleDetail != null) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::article_detail@author_info");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", articleDetail.getNewsInfo().getUID());
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_author");
        } else if (R.id.tv_title_follow_state == view.getId() || R.id.tv_follow_state == view.getId()) {
            onFollowAuthorClick();
        } else if (R.id.tv_go_reward == view.getId()) {
            // The reward page is launched through resultLauncher. When it returns RESULT_OK,
            // onActivityResultReturn reloads the detail, which refreshes the rewarder list.
            if (authorUid > 0 && articleDetail != null) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::article_detail@reward");
                Intent intent = new Intent(this, RewardAuthorActivity.class);
                intent.putExtra("authorId", authorUid);
                intent.putExtra("title", articleTitle);
                intent.putExtra("id", articleId);
                intent.putExtra("name", getBinding().tvAuthorNick.getText());
                intent.putExtra("avatarUrl", articleDetail.getNewsInfo().getUAvatar());
                resultLauncher.launch(intent);
            }
        } else if (R.id.riv_ad_img == view.getId()) {
            // 打开广告链接
            openAdLink();
            UMengHelper.onEvent(getContext(), "articlesDetail_click_ad");
        } else if (R.id.cly_article_topic == view.getId()) {
            if (articleDetail != null && articleDetail.getTopicInfo() != null) {
                RouterHelper.getInstance().navigate("/Article/ArticleTopicDetail", "TopicId", articleDetail.getTopicInfo().getTerm_taxonomy_id());
            }
        } else if (R.id.tv_favorite_topic == view.getId()) {
            if (articleDetail != null && articleDetail.getTopicInfo() != null) {
                // Favoriting a topic needs login. The current collect flag chooses unsubscribe or
                // subscribe, and onTopicFavoriteResult then restyles the button.
                if (PmAppUtils.checkLogin(getContext())) {
                    if (articleDetail.getTopicInfo().isCollect()) {
                        //取消收藏
                        getPresenter().unsubscribeArticleTopic(articleDetail.getTopicInfo().getTerm_taxonomy_id());
                    } else {
                        //收藏
                        getPresenter().subscribeArticleTopic(articleDetail.getTopicInfo().getTerm_taxonomy_id());
                    }
                }
            }
        } else if (R.id.tv_add_comment == view.getId()
                || R.id.tv_comment == view.getId()
                || R.id.tv_publish_comment == view.getId()) {
            //创建评论
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog(null, null);
                // The analytics event differs by entry point. tv_add_comment opens the dialog
                // without logging one.
                if (R.id.tv_comment == view.getId()) {
                    UMengHelper.onEvent(getContext(), "articlesDetail_click_commentSofa");
                } else if (R.id.tv_publish_comment == view.getId()) {
                    UMengHelper.onEvent(getContext(), "articlesDetail_click_comment");
                }
            }
        } else if (R.id.cly_comment == view.getId()) {
            //跳转评论列表
            if (commentAdapter != null && !ListUtils.isEmpty(commentAdapter.getData())) {
                getBinding().scrollViewContent.scrollTo(0, getBinding().llyContentBottom.getTop() + getBinding().clyComments.getTop());
                UMengHelper.onEvent(getContext(), "articlesDetail_click_allComment");
            } else {
                if (PmAppUtils.checkLogin(getContext())) {
                    showCommentInputDialog(null, null);
                }
                UMengHelper.onEvent(getContext(), "articlesDetail_click_comment");
            }
        } else if (R.id.cly_praise == view.getId()) {
            // The praise is sent with no login check here.
            getPresenter().praiseArticle(articleId);
        } else if (R.id.cly_follow == view.getId()) {
            if (PmAppUtils.checkLogin(getContext())) {
                toggleFavorite();
                UMengHelper.onEvent(getContext(), "articlesDetail_click_collection");
            }
        } else if (R.id.cly_share == view.getId()) {
            showShareDialog();
            UMengHelper.onEvent(getContext(), "articlesDetail_click_share");
        } else if (R.id.itv_back_top == view.getId()) {
            // Smooth-scrolls to the top. onScrollChanged hides this button once y is at or below
            // 100 dp.
            getBinding().scrollViewContent.smoothScrollTo(0, 0);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    /**
     * 初始化
     */
    private void initViews() {
        //状态栏空间
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // With a known status bar height, the title bar is padded by it and grows to status bar
        // plus 48 dp: 72 px at density 3 gives 72 + 144 = 216 px.
        if (statusBarHeight > 0) {
            getBinding().clyTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().clyTitle.getLayoutParams().height = statusBarHeight + DensityUtils.dip2px(getContext(), 48);
        }
        playTimer = new ClickThrottle();
        // setup(1, 600) configures the throttle that onClick consults before each play tap.
        playTimer.setup(1, 600);
        // The web view and comment list are configured before any data can arrive, so
        // onArticleDetailLoaded can rely on both.
        initWebView();
        initCommentList();
        setShimmerLayout(R.layout.act_article_detail_shimmer);
    }

    /**
     * 初始化Web
     */
    private void initWebView() {
        // The highlight listener must exist before enableCustomActionMenu receives it in the chain
        // below.
        initHighLightListener();
        // The selection menu and the mark menu are both 220 × 72 dp, wide enough for their words.
        getBinding().webContent.initConfigs().enableCustomActionMenu(true, highLightListener)
                .setActionOperationView(createActionOperationView(), new FrameLayout.LayoutParams(DensityUtils.dip2px(getContext(), 220), DensityUtils.dip2px(getContext(), 72)))
                .setMarkOperationView(createMarkOperationView(), new FrameLayout.LayoutParams(DensityUtils.dip2px(getContext(), 220), DensityUtils.dip2px(getContext(), 72)))
                .setWebViewLoadCallBack(new WebViewUtils.Builder.WebViewLoadCallBack() {
                    @Override
                    public void fetchBodySize(String s) {
                        LogUtils.logD("文章加载>>----------回显 WebView fetchBodySize\n" +
                                s + ":耗时ms>>" + (System.currentTimeMillis() - loadStartTime));
                    }

                    @Override
                    public void onPageFinish(WebView webView, String url) {
                        // Guarded because the page can finish loading after the activity has
                        // started finishing. showContent below still runs in that case.
                        if (!ArticleDetailActivity.this.isFinishing()) {
                            // Comment and share are enabled here, once the page has loaded.
                            getBinding().clyComment.setEnabled(true);
                            getBinding().clyShare.setEnabled(true);
                            // The saved text size is applied as soon as the page exists.
                            setWebFontSize(PmCacheHelper.getInstance().getLastArticleTextZoomValue());
                            LogUtils.logD("文章加载>>WebContent:-----onPageFinish>>    CacheReadProgress:" + getPresenter().readProgress + "   webViewHeight:" + getBinding().webContent.getHeight());
                            // A saved read position is restored after 300 ms unless the page was
                            // opened to show a specific sentence. In that case, or with no saved
                            // position, the content starts at the top and
                            // restoreSentenceHighlights does the sentence scroll.
                            if (getPresenter().readProgress > 0 && sentenceId <= 0) {
                                getBinding().webContent.postDelayed(this::scrollToReadPosition, 300);
                            } else {
                                getBinding().webContent.postDelayed(this::scrollToTop, 20);
                            }
                            getBinding().webContent.getBuilder().getBodySize();
                            // Marks and their colours are applied only now, because they go into
                            // the loaded page.
                            restoreSentenceHighlights();
                        }
                        showContent();
                        LogUtils.logD("文章加载>>----------回显 WebView onPageFinish:耗时ms>>" + (System.currentTimeMillis() - loadStartTime));
                    }

                    @Override
                    public void onReadyStateChange(String s) {
                        LogUtils.logD("文章加载>>PmExtension:--------onReadyStateChange:\n" + s);
                    }

                    // Both this helper and scrollToReadPosition make the web view visible and
                    // attach the scroll listener and read timer, so counting starts only after the
                    // content has been placed.
                    private void scrollToTop() {
                        getBinding().scrollViewContent.scrollTo(0, 0);
                        getBinding().webContent.setVisibility(View.VISIBLE);
                        bindScrollListener();
                    }

                    private void scrollToReadPosition() {
                        // The listener is bound before the jump, so the restored position updates
                        // scrollY and maxScrollY.
                        bindScrollListener();
                        // The inverse of the progress formula in onStop: progress × content height
                        // + web container top + 64 dp. 0.25133 × 6000 gives 1508, and adding 300
                        // and 192 gives 2000 again.
                        int scrollToY = (int) (getPresenter().readProgress * getBinding().clyContent.getHeight()) + getBinding().flyParentWeb.getTop() + DensityUtils.dip2px(getContext(), 64);
                        getBinding().scrollViewContent.scrollTo(0, scrollToY);
                        LogUtils.logD("WebContent:滚动位置-----scrollToY>>   webViewHeight:" + getBinding().clyContent.getHeight() + "  scrollY:" + scrollToY);
                        // Reset so the saved position is applied once per load.
                        getPresenter().readProgress = 0;
                        getBinding().webContent.setVisibility(View.VISIBLE);
                    }
                });
        // Starts hidden and only becomes visible once scrollToTop or scrollToReadPosition has
        // placed the content, so the page is not seen jumping.
        getBinding().webContent.setVisibility(View.INVISIBLE);
    }

    /**
     * 渲染数据
     */
    private void renderArticleDetail() {
        // Runs once the body overflows the first screen or finishes loading, and again on every
        // refresh with an unchanged body, so each section below is rebuilt from articleDetail
        // every time. A null binding means the page is already gone.
        if (getBinding() == null) {
            return;
        }
        //标签
        if (!TextUtils.isEmpty(articleDetail.getNewsInfo().getTag())) {
            // Tags are split on runs of whitespace: "a  b c" gives three tags, shown as "#a", "#b"
            // and "#c".
            List<String> tags = ListUtils.transArrayToList(articleDetail.getNewsInfo().getTag().split("\\s+"));
            if (!ListUtils.isEmpty(tags)) {
                TagAdapter<String> flowLayoutAdapter = new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // A finishing activity gets a bare TextView rather than inflating into a
                        // layout that is going away.
                        if (!isFinishing()) {
                            TextView temp = (TextView) getLayoutInflater().inflate(R.layout.item_article_detail_tag, getBinding().tagFly, false);
                            temp.setText(String.format("#%s", s));
                            return temp;
                        } else {
                            return new TextView(getContext());
                        }
                    }
                };
                if (getBinding() != null) {
                    getBinding().tagFly.setAdapter(flowLayoutAdapter);
                    getBinding().tagFly.setVisibility(View.VISIBLE);
                }
            }
        } else if (getBinding() != null) {
            getBinding().tagFly.setVisibility(View.GONE);
        }

        //文章评分
        if (ListUtils.isEmpty(articleDetail.getNewsInfo().getEvaluateTypes())) {
            getBinding().rcyEvaluate.setVisibility(View.GONE);
        } else {
            getBinding().rcyEvaluate.setVisibility(View.VISIBLE);
            // Rating options are laid out in a five-column grid, and taps go to onEvaluateClick.
            getBinding().rcyEvaluate.setLayoutManager(new GridLayoutManager(getContext(), 5));
            ArticleEvaluateRcyAdapter evaluateRcyAdapter = new ArticleEvaluateRcyAdapter(getBinding().rcyEvaluate, articleDetail.getNewsInfo().getEvaluate(), articleDetail.getNewsInfo().getEvaluateTypes());
            evaluateRcyAdapter.setOnItemClickListener(this::onEvaluateClick);
        }

        // A positive evaluate value means the user has already rated, so the prompt title is
        // hidden.
        if (articleDetail.getNewsInfo().getEvaluate() > 0) {
            getBinding().tvEvaluateTitle.setVisibility(View.GONE);
        }

        //文章打赏
        if (articleDetail.isIsForbidReward()) {
            // Forbidden rewards hide the whole block. Otherwise the count line shows either the
            // number of rewarders or a prompt, and avatars appear only when isAppShowHead is true,
            // with showRewarders limiting them to five.
            getBinding().llyReward.setVisibility(View.GONE);
        } else {
            getBinding().llyReward.setVisibility(View.VISIBLE);
            getBinding().tvGoReward.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmpty(articleDetail.getRewarders())) {
                getBinding().tvRewardCount.setVisibility(View.VISIBLE);
                getBinding().tvRewardCount.setText(String.format("%d人赞赏", articleDetail.getRewarders().size()));
                if (articleDetail.isAppShowHead()) {
                    getBinding().rcyRewardAvatar.setVisibility(View.VISIBLE);
                    showRewarders(articleDetail.getRewarders());
                } else {
                    getBinding().rcyRewardAvatar.setVisibility(View.GONE);
                }
            } else {
                getBinding().rcyRewardAvatar.setVisibility(View.GONE);
                getBinding().tvRewardCount.setVisibility(View.VISIBLE);
                getBinding().tvRewardCount.setText("文章好不好，用打赏说话");
            }
        }

        //加载文章专题
        if (articleDetail.getTopicInfo() != null) {
            // The topic card's favorite button uses the same two styles that onTopicFavoriteResult
            // switches between.
            getBinding().clyArticleTopic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(articleDetail.getTopicInfo().getImg(), getBinding().rivTopicImg, R.drawable.ic_default_avatar);
            getBinding().tvTopicTitle.setText(articleDetail.getTopicInfo().getNameX());
            getBinding().tvTopicData.setText("共" + articleDetail.getTopicInfo().getCount() + "篇文章 · " + articleDetail.getTopicInfo().getViews() + "人已学习");
            if (articleDetail.getTopicInfo().isCollect()) {
                getBinding().tvFavoriteTopic.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
                getBinding().tvFavoriteTopic.setText("已收藏");
                getBinding().tvFavoriteTopic.setBackgroundResource(R.drawable.shape_lv_medium_fill_radius14);
            } else {
                getBinding().tvFavoriteTopic.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                getBinding().tvFavoriteTopic.setBackgroundResource(R.drawable.shape_around_skyblue_strong_radius14);
                getBinding().tvFavoriteTopic.setText("+ 收藏");
            }
        }

        getBinding().llyArticleTail.setVisibility(View.VISIBLE);

        //推荐文章
        if (!ListUtils.isEmpty(articleDetail.getRecommendList())) {
            initRecommendList();
        } else {
            getBinding().rcyArticleRecommend.setVisibility(View.GONE);
        }

        // Saves read history with the presenter's stored progress, which scrollToReadPosition sets
        // back to 0 once it has used it.
        getPresenter().updateReadHistory(articleDetail, getPresenter().readProgress);

        if (articleDetail.getAd() != null && !TextUtils.isEmpty(articleDetail.getAd().getImgUrl())) {
            getBinding().clyAd.setVisibility(View.VISIBLE);
            // A corner mark of 1 shows the ad tag over the image.
            getBinding().tvTagAd.setVisibility(articleDetail.getAd().getCornerMark() == 1 ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.loadImage(articleDetail.getAd().getImgUrl(), getBinding().rivAdImg, -1);
        } else {
            getBinding().clyAd.setVisibility(View.GONE);
        }
        // The adapter receives the author's uid for its row binding.
        commentAdapter.setCurrentUid(authorUid);
        //评论区
        getBinding().llyContentBottom.setVisibility(View.VISIBLE);
        if (getBinding() != null) {
            // The web view is given the scroll offset relative to its own top and the viewport
            // height, the same pair onScrollChanged keeps sending.
            getBinding().webContent.updateScrollLocation(scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64), getBinding().scrollViewContent.getHeight());
            LogUtils.logD("WebKit:----webLocation init>>" + (scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64)) + "----" + getBinding().scrollViewContent.getHeight());
        }
        // The sentence-favorite guide opens a second later, once the tail sections are laid out.
        // With alwaysShow(false), repeats are left to the guide library's record for the label.
        getBinding().llyContentBottom.postDelayed(this::showFollowGuide, 1000);
    }

    private void setReplyLoadingState(boolean isLoading, LinearLayout footer, ProgressBar loadingIv, MoreReplyBean moreEntity) {
        // Swaps the "more" footer for a spinner, or back, and mirrors the state in the fold row's
        // isLoading flag.
        if (isLoading) {
            footer.setVisibility(View.GONE);
            loadingIv.setVisibility(View.VISIBLE);
            moreEntity.isLoading = true;
        } else {
            footer.setVisibility(View.VISIBLE);
            loadingIv.setVisibility(View.GONE);
            moreEntity.isLoading = false;
        }
    }

    private void loadMoreReplyPage(MoreReplyBean moreBean, LinearLayout lly_loading, ProgressBar prb_loading) {
        setReplyLoadingState(true, lly_loading, prb_loading, moreBean);
    }

    private void appendReplyPage(MoreReplyBean moreReplyBean) {
        // Reveals up to five cached replies just above the fold row, which moves down. With 8
        // cached and none shown, 5 rows are inserted and the shown count becomes 5; the next tap
        // inserts min(3, 5) = 3, reaching 8, and the fold flag clears.
        int moreReplyIndex = commentAdapter.getData().indexOf(moreReplyBean);
        int appendDataSize = Math.min(moreReplyBean.getCacheReplyList().size() - moreReplyBean.getShowMoreSize(), 5);
        List<CommentReplyEntity> appendDatas = moreReplyBean.getCacheReplyList().subList(moreReplyBean.getShowMoreSize(), moreReplyBean.getShowMoreSize() + appendDataSize);
        if (!ListUtils.isEmpty(appendDatas)) {
            commentAdapter.addData(moreReplyIndex, appendDatas);
            moreReplyBean.setShowMoreSize(moreReplyBean.getShowMoreSize() + appendDatas.size());
            // The fold clears once every cached reply has been shown.
            if (moreReplyBean.getShowMoreSize() >= moreReplyBean.getCacheReplyList().size()) {
                moreReplyBean.setFold(false);
            }
            // Refreshes the fold row at its new index, just past the inserted replies, so it
            // redraws its state.
            commentAdapter.notifyItemRangeChanged(moreReplyIndex + appendDatas.size(), 1);
        }
    }

    private void bindCommentInput(CommentReplyEntity reply, ArticleCommentEntity comment, BindViewHolder holder, BasePopupView popup) {
        LinearLayout llyObject = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObj = holder.getView(R.id.tv_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        LinearLayout llySynDynamic = holder.getView(R.id.lly_syn_dynamic);
        // Top-level mode hides the reply target, keeps the field for onDestroy and shows the
        // sync-to-dynamic toggle. Reply mode shows "回复" and the nickname of the reply being
        // answered, or of the comment when there is no reply.
        if (reply == null && comment == null) {
            llyObject.setVisibility(View.GONE);
            commentInput = etInput;
            llySynDynamic.setVisibility(View.VISIBLE);
            updateSynDynamicIcon(holder.getView(R.id.itv_syn_dynamic));
        } else {
            tvObj.setText(reply != null ? reply.getNickName() : comment.getNickName());
            tvType.setText("回复");
            llyObject.setVisibility(View.VISIBLE);
        }

        // The draft restore and keyboard wait 50 ms, giving the popup time to attach the field
        // first.
        etInput.postDelayed(() -> restoreDraft(etInput, reply, tvInputCount, comment), 50);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces and newlines are left out of the counter: "a b\nc" counts as 3. The draft
                // keeps the text as typed.
                String content = editable.toString().replace(" ", "").replace("\n", "");
                tvInputCount.setText(String.format("%d/300", content.length()));
                // Top-level edits feed draftComment directly. Reply edits feed pendingCommentText,
                // which onDismiss files under the target's id.
                if (reply == null && comment == null) {
                    draftComment = editable.toString();
                } else {
                    pendingCommentText = editable.toString();
                }
            }
        });
    }

    private void onCommentInputClick(CommentReplyEntity reply, ArticleCommentEntity comment,
                                     BindViewHolder holder, View view, BasePopupView popup) {
        // The sync option is a cached preference that applies to all later comments, and the icon
        // is redrawn from the new value.
        if (R.id.itv_syn_dynamic == view.getId()) {
            PmCacheHelper.getInstance().updateSynCreateDynamic(!PmCacheHelper.getInstance().isSynCreateDynamic());
            updateSynDynamicIcon(holder.getView(R.id.itv_syn_dynamic));
        } else if (R.id.tv_send == view.getId()) {
            //发送评论
            EditText etInput = holder.getView(R.id.et_input);
            // The trimmed text is what gets sent, so input of only spaces or newlines counts as
            // empty.
            String content = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                // Pressing send again while a publish is outstanding shows the loading dialog and
                // sends nothing.
                if (commentSubmitting) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                commentSubmitting = true;
                PublishCommentBean commentBean = new PublishCommentBean(content);
                int insertPosition = -1;
                // Only top-level comments carry the create-dynamic option.
                if (reply == null && comment == null) {
                    commentBean.setCreateDynamic(PmCacheHelper.getInstance().isSynCreateDynamic());
                }
                // With a comment as target, the reply row will go right under it: its index plus
                // one, so index 4 gives 5. Top-level comments keep -1. The reply id is assigned
                // after the comment id, so it wins when both are set.
                if (comment != null) {
                    if (reply == null) {
                        commentBean.setReplyToId(comment.getId());
                    }
                    insertPosition = commentAdapter.getData().indexOf(comment) + 1;
                }
                if (reply != null) {
                    commentBean.setReplyToId(reply.getId());
                }
                getPresenter().publishComment(articleId, commentBean, insertPosition);
            }
        }
    }

    private void showCommentInputDialog(ArticleCommentEntity comment, CommentReplyEntity reply) {
        // The same ban check as in onClick, needed because comment and reply taps in the list
        // reach this method directly.
        if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
            showIconToastWarning(getString(R.string.toast_config_ban));
            return;
        }
        // Each call builds a new popup bound to this target; the dismiss callback below turns any
        // pending reply text into a draft.
        commentPopup = new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popup) -> bindCommentInput(reply, comment, holder, popup))
                .addOnClickListener(R.id.itv_syn_dynamic, R.id.tv_send)
                .setOnViewClickListener((holder, view, popup) -> onCommentInputClick(reply, comment, holder, view, popup))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        //保存回复草稿
                        if (!TextUtils.isEmpty(pendingCommentText)) {
                            if (commentDrafts == null) {
                                commentDrafts = new HashMap<>();
                            }
                            // The reply's id is preferred over the comment's as the key, matching
                            // the lookup order in restoreDraft. pendingCommentText is then cleared
                            // so the next dialog starts empty.
                            if (reply != null) {
                                commentDrafts.put(reply.getId(), pendingCommentText);
                            } else if (comment != null) {
                                commentDrafts.put(comment.getId(), pendingCommentText);
                            }
                            pendingCommentText = null;
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment));
        commentPopup.show();
    }

    /**
     * 还原评论草稿数据
     */
    private void restoreDraft(EditText etInput, CommentReplyEntity reply, TextView tvInputCount, ArticleCommentEntity comment) {
        // Shows the keyboard, then fills the field from the draft for the same target: reply id
        // first, then comment id, then the top-level draft, with the cursor placed at the end.
        KeyboardUtils.showSoftInput(getContext(), etInput);
        if (reply != null) {
            if (commentDrafts != null && !TextUtils.isEmpty(commentDrafts.get(reply.getId()))) {
                etInput.setText(commentDrafts.get(reply.getId()));
                etInput.setSelection(etInput.length());
                tvInputCount.setText(String.format("%d/300", etInput.length()));
            }
        } else if (comment != null) {
            if (commentDrafts != null && !TextUtils.isEmpty(commentDrafts.get(comment.getId()))) {
                etInput.setText(commentDrafts.get(comment.getId()));
                etInput.setSelection(etInput.length());
                tvInputCount.setText(String.format("%d/300", etInput.length()));
            }
        } else if (!TextUtils.isEmpty(draftComment)) {
            etInput.setText(draftComment);
            etInput.setSelection(etInput.length());
            tvInputCount.setText(String.format("%d/300", etInput.length()));
        }
    }

    private void updateCommentCount() {
        // At 0 the badge hides, but the section title keeps whatever text it had before.
        if (articleDetail.getNewsInfo().getCommentCount() > 0) {
            getBinding().tvCommentTitle.setText(String.format("评论 %d", articleDetail.getNewsInfo().getCommentCount()));
            getBinding().tvCommentNum.setText(String.valueOf(articleDetail.getNewsInfo().getCommentCount()));
            getBinding().tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvCommentNum.setVisibility(View.GONE);
        }
    }

    /**
     * 同步动态图标
     */
    public void updateSynDynamicIcon(IconTextView itvSynDynamic) {
        // The selected or unselected icon and colour follow the cached sync preference.
        if (PmCacheHelper.getInstance().isSynCreateDynamic()) {
            itvSynDynamic.setTextColor(ContextCompat.getColor(this, R.color.azure_ultrastrong));
            itvSynDynamic.setText(getString(R.string.ic_common_editor_select));
        } else {
            itvSynDynamic.setTextColor(ContextCompat.getColor(this, R.color.text_medium));
            itvSynDynamic.setText(getString(R.string.ic_common_editor_unselect));
        }
    }

    private void initCommentList() {
        // Change animations are off, so notifyItemChanged after a praise rebinds the row in place
        // without a cross-fade.
        getBinding().rcyComment.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = getBinding().rcyComment.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        commentAdapter = new ArticleCommentsAdapter(null, visibleReplyCount);
        commentAdapter.setLoadMoreView(new CommonLoadMoreView());
        // The adapter's load-more trigger and onScrollChanged both end in loadComments(false),
        // whose guards decide whether a request goes out.
        commentAdapter.setOnLoadMoreListener(this::onLoadMoreComments, getBinding().rcyComment);
        commentAdapter.setCommentListener(new ArticleCommentsAdapter.CommentActionListener() {
            @Override
            public void onReplyLongClicked(int position, ArticleCommentEntity fatherComment, CommentReplyEntity reply) {
                // Every comment action first passes checkLogin, which handles the logged-out case.
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    if (reply != null) {
                        showCommentOperationDialog(position, fatherComment, reply);
                    }
                }
            }

            @Override
            public void onReplyClicked(int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    showCommentInputDialog(comment, reply);
                }
            }

            @Override
            public void onReplyPraised(int position, CommentReplyEntity reply) {
                // The current praised flag chooses unpraise or praise. onCommentPraiseResult then
                // updates the row at the same position.
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    if (reply != null) {
                        if (reply.isPraised()) {
                            getPresenter().unpraiseComment(position, articleId, reply.getId());
                        } else {
                            getPresenter().praiseComment(position, articleId, reply.getId());
                        }
                    }
                }
            }

            @Override
            public void onCommentClicked(int position, ArticleCommentEntity comment) {
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    showCommentInputDialog(comment, null);
                }
            }

            @Override
            public void onCommentPraised(int position, ArticleCommentEntity comment) {
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    if (comment != null) {
                        if (comment.isPraised()) {
                            getPresenter().unpraiseComment(position, articleId, comment.getId());
                        } else {
                            getPresenter().praiseComment(position, articleId, comment.getId());
                        }
                    }
                }
            }

            @Override
            public void onCommentLongClicked(int position, ArticleCommentEntity articleCommentEntity) {
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    if (articleCommentEntity != null) {
                        showCommentOperationDialog(position, articleCommentEntity, null);
                    }
                }
            }
        });
        commentAdapter.setMoreReplyListener(new ArticleCommentsAdapter.MoreReplyListener() {
            @Override
            public void onMoreRepliesRequested(LinearLayout llyLoading, ProgressBar prbLoading, MoreReplyBean moreReplyBean) {
                //展开所有的回复
                if (moreReplyBean.isLoadedAllData()) {
                    appendReplyPage(moreReplyBean);
                } else {
                    if (moreReplyBean.getCacheReplyList().size() - moreReplyBean.getShowMoreSize() >= 5) {
                        appendReplyPage(moreReplyBean);
                    } else {
                        //重新加载数据
                        loadMoreReplyPage(moreReplyBean, llyLoading, prbLoading);
                    }
                }
            }

            @Override
            public void onReplyFolded(int position) {
                // Folding is only logged; the list is not scrolled.
                LogUtils.logD("滚动到：" + position);
            }
        });
        getBinding().rcyComment.setAdapter(commentAdapter);
    }

    /**
     * 评论操作
     */
    private void showCommentOperationDialog(int position, ArticleCommentEntity fatherComment, CommentReplyEntity reply) {
        // A reply without its parent comment gets no menu.
        if (fatherComment == null && reply != null) {
            return;
        }
        // Copy is always offered. Report appears only for other users' content and delete only for
        // the user's own, so the two never appear together.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.copy));
        //评论不是自己则可以举报
        if (reply != null && PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            strings.add(getString(R.string.report));
        } else if (reply == null && fatherComment != null && PmCacheHelper.getInstance().getUserUid() != fatherComment.getUid()) {
            strings.add(getString(R.string.report));
        }
        //评论是自己则可以删除
        if (reply != null && PmCacheHelper.getInstance().getUserUid() == reply.getUid()) {
            strings.add(getString(R.string.delete));
        } else if (reply == null && fatherComment != null && PmCacheHelper.getInstance().getUserUid() == fatherComment.getUid()) {
            strings.add(getString(R.string.delete));
        }
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(strings, (text, index) ->
                        onCommentMenuSelected(reply, fatherComment, position, text, index));
    }

    private void onCommentMenuSelected(CommentReplyEntity reply, ArticleCommentEntity fatherComment, int position, String text, int which) {
        // Entries are matched by label, not by index, because the menu's length depends on whether
        // report or delete was added.
        if (getString(R.string.copy).equals(text)) {
            String content = null;
            if (reply != null) {
                content = reply.getContent();
            } else if (fatherComment != null) {
                content = fatherComment.getContent();
            }
            if (!TextUtils.isEmpty(content)) {
                // Copies the reply's text, or the comment's when no reply is given. Empty text
                // copies nothing and shows no toast.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE); //得到剪切版管理员
                cmb.setPrimaryClip(ClipData.newPlainText(null, content));  //设置内容到 剪切版
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
                showToast(getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (getString(R.string.report).equals(text)) {
            // Ownership is checked again after login before the report dialog opens.
            if (PmAppUtils.checkLogin(getContext())) {
                //不能举报自己
                if (reply != null && PmCacheHelper.getInstance().getUserUid() == reply.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (reply == null && fatherComment != null && PmCacheHelper.getInstance().getUserUid() == fatherComment.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (reply != null) {
                    showCommentReport(true, reply.getId());
                } else if (fatherComment != null) {
                    showCommentReport(true, fatherComment.getId());
                }
            }
        } else if (getString(R.string.delete).equals(text)) {
            // The adapter position travels with the request, so onCommentDeleted can remove that
            // row and adjust the counts.
            if (reply != null) {
                getPresenter().deleteComment2(position, reply.getId());
            } else if (fatherComment != null) {
                getPresenter().deleteComment2(position, fatherComment.getId());
            } else {
                showIconToastWarning(getString(R.string.toast_unknown_data));
            }
        }
    }

    private void initRecommendList() {
        // The list and adapter are rebuilt on each render from the current recommendations.
        getBinding().rcyArticleRecommend.setVisibility(View.VISIBLE);
        getBinding().rcyArticleRecommend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        RecommendArticleRcyAdapter adapter = new RecommendArticleRcyAdapter(getBinding().rcyArticleRecommend);
        adapter.setNewData(articleDetail.getRecommendList());
        adapter.setOnItemClickListener(new ItemClickListener<RecommendArticleRcyAdapter, ArticleDetailEntity.RecommendListBean>() {
            @Override
            protected void onItemClick(RecommendArticleRcyAdapter recommendAdapter, View view, int position, ArticleDetailEntity.RecommendListBean data) {
                if (data != null) {
                    // "course" entries open the course page and "articles" entries open a new
                    // instance of this route marked as coming from an article. Other types do
                    // nothing.
                    switch (data.getDataType()) {
                        case "course":
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ArticleDetailActivity.this, "article::article_detail@tail_recommended_items");
                            ScenesJumpHelper.getCanWatch(getContext(), data.getId(), "fromArticleDetail", "article::article_detail@tail_recommended_items");
                            UMengHelper.onEvent(getContext(), "articlesDetail_click_recommendCourse");
                            break;
                        case "articles":
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(ArticleDetailActivity.this, "article::article_detail@tail_recommended_items");
                            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", data.getId(), "from", "fromArticleDetail");
                            UMengHelper.onEvent(getContext(), "articlesDetail_click_recommendArticle");
                            break;
                    }

                }
            }
        });
    }

    /**
     * 显示分享
     */
    private void showShareDialog() {
        // Sharing needs loaded detail with news info.
        if (articleDetail == null || articleDetail.getNewsInfo() == null) {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }
        // The first article image, when there is one, is the share thumbnail and also the image
        // passed to the dynamic editor.
        final String shareImage = !ListUtils.isEmpty(articleDetail.getNewsInfo().getImageList())
                ? articleDetail.getNewsInfo().getImageList().get(0) : null;
        List<String> bottomOperations = new ArrayList<>();
        // The labels in these two rows come back as plat in onPlatSelected, alongside the share
        // platform names.
        bottomOperations.add("Poster");
        bottomOperations.add("Dynamic");
        List<String> bottomOperations2 = new ArrayList<>();
        bottomOperations2.add("Report");
        bottomOperations2.add("TextZoom");
        bottomOperations2.add("DarkMode");
        ShareHelper.shareLinkAndOperationDialog(this, articleDetail.getNewsInfo().getLink(), shareImage,
                articleDetail.getNewsInfo().getTitle(), articleDetail.getNewsInfo().getDescription(), bottomOperations, bottomOperations2,
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        // Every selection passes through trackShareChannel first, and "Poster" is
                        // handled there by opening the poster dialog.
                        trackShareChannel(plat, 0);
                        if ("Dynamic".equals(plat)) {
                            if (PmAppUtils.checkLogin(getContext())) {
                                // The article id is sent under the "sentenceId" key with type 8.
                                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic", "type", 8, "sentenceId", articleId, "title", articleDetail.getNewsInfo().getTitle(), "imgUrl", shareImage);
                            }
                        } else if ("Copy".equals(plat)) {
                            ClipboardManager myClipboard;
                            myClipboard = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);
                            ClipData myClip;
                            // The copied text is the title in 《》, then "作者：" with the author name,
                            // then the link, each on its own line.
                            String text = "《" + articleDetail.getNewsInfo().getTitle() + "》\n作者：" + articleDetail.getNewsInfo().getUName()
                                    + "\n" + articleDetail.getNewsInfo().getLink();
                            myClip = ClipData.newPlainText("text", text);
                            if (myClipboard != null) {
                                myClipboard.setPrimaryClip(myClip);
                            }
                        } else if ("TextZoom".equals(plat)) {
                            showTextZoomDialog();
                        } else if ("DarkMode".equals(plat)) {
                            // Switches the mode, then posts UiModeChangeEvent after 70 ms. This
                            // page's onUiModeChanged saves progress and relaunches itself under
                            // the new mode.
                            if (UiModeUtils.isDarkMode(getApplicationContext())) {
                                UiModeUtils.applyLightMode();
                                getBinding().webContent.postDelayed(() -> EventBusHelper.getInstance().post(new UiModeChangeEvent(false, false)), 70);
                            } else {
                                UiModeUtils.applyDarkMode();
                                getBinding().webContent.postDelayed(() -> EventBusHelper.getInstance().post(new UiModeChangeEvent(true, false)), 70);
                            }
                        } else if ("Report".equals(plat)) {
                            if (PmAppUtils.checkLogin(getContext())) {
                                // Reporting one's own article is refused.
                                if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getUid() == authorUid) {
                                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                                } else {
                                    showArticleReport(true);
                                }
                            }
                        }
                    }
                }, new ShareHelper.OnShareResultListener() {

                    @Override
                    public void onResult(String platName) {
                        // A completed share credits a logged-in user through shareArticle, while a
                        // logged-out user gets a thank-you toast.
                        runOnUiThread(this::rewardShare);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onError(String platName, Throwable err) {
                        closeLoadingDialog();
                        showToast(getString(R.string.toast_share_fail));
                    }

                    @Override
                    public void onCancel(String platName) {
                        closeLoadingDialog();
                        showToast(getString(R.string.toast_share_cancel));
                    }

                    private void rewardShare() {
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().shareArticle();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                    }
                });
    }

    private void setupArticle() {
        // A routed entity renders at once behind the mode-switch overlay, whose icon matches the
        // current mode. The overlay fades out 50 ms later.
        if (articleDetail != null) {
            getBinding().itvSwitchingMode.setText(UiModeUtils.isDarkMode(getContext()) ? R.string.ic_article_dark_model : R.string.ic_common_light_model);
            getBinding().llySwitchingModeTips.setVisibility(View.VISIBLE);
            onArticleDetailLoaded(articleDetail, false);
            getBinding().getRoot().postDelayed(this::hideLoadingOverlay, 50);
        }
        // With a valid id, fresh detail is always requested, even after rendering the routed
        // entity. With neither an id nor an entity, the page warns and closes.
        if (articleId > 0) {
            requestArticleDetail();
        } else if (articleDetail == null) {
            showIconToastWarning("无效文章ID");
            finish();
        }
    }

    public void requestArticleDetail() {
        // The last argument is true only while no entity is held. retryLoad uses the same request.
        getPresenter().loadArticleDetail(articleId, DensityUtils.getWindowWidth(this), articleDetail == null);
    }

    private void hideLoadingOverlay() {
        // The fade takes 400 ms. An AlphaAnimation without fillAfter snaps back when it ends, so
        // the overlay is set GONE in onAnimationEnd.
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0f);
        alphaAnimation1.setDuration(400);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding().llySwitchingModeTips.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding().llySwitchingModeTips.startAnimation(alphaAnimation1);
    }

    private void initAudioInfo() {
        // Built only once per page. The duration field is multiplied by 1000, so 185 becomes
        // 185,000, and the first image, if any, becomes the cover.
        if (articleDetail != null && articleDetail.getNewsInfo().getAudio() != null
                && audioBean == null) {
            audioBean = new BaseAudioInfo();
            audioBean.setAudioId(articleId);
            audioBean.setAudioName(articleDetail.getNewsInfo().getTitle());
            audioBean.setAudioPath(articleDetail.getNewsInfo().getAudio());
            audioBean.setAudioDuration(articleDetail.getNewsInfo().getDuration() * 1000L);
            audioBean.setNickName(articleDetail.getNewsInfo().getUName());
            audioBean.setUid(articleDetail.getNewsInfo().getUID());
            if (!ListUtils.isEmpty(articleDetail.getNewsInfo().getImageList())) {
                audioBean.setAudioCoverUrl(articleDetail.getNewsInfo().getImageList().get(0));
            }
            audioBean.setAudioDescribe(articleDetail.getNewsInfo().getDescription());
        }
    }

    private boolean isCurrentAudio(boolean showIcon) {
        // Current when the player's track id equals this article's audio id. When not current and
        // showIcon is true, the play icon is greyed.
        BaseAudioInfo currentInfo = AudioPlayerManager.getInstance().getCurrentAudio();
        if (currentInfo != null && audioBean != null && currentInfo.getAudioId() == audioBean.getAudioId())
            return true;
        if (showIcon && getBinding() != null) {
            getBinding().itvPlayAudio.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_medium));
        }
        return false;
    }

    @Override
    public void showPushGuideDialog(int from) {
        // Index 0 opens push settings, 1 stops future prompts, and 2 only closes. The show time is
        // stored in the cache as soon as the dialog opens.
        List<String> bottomOperations = new ArrayList<>();
        bottomOperations.add(getString(R.string.dialog_operation_open_push));
        bottomOperations.add(getString(R.string.dialog_operation_don_not_remind_again));
        bottomOperations.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext()).showCenterOperationDialog(getString(R.string.dialog_open_push_tips_sub_article_updates), bottomOperations, (text, index) -> onPushGuideSelected(from, text, index));
        PmCacheHelper.getInstance().updateSubArticleUpdatesPushGuideDialogLastTime(System.currentTimeMillis());
    }

    /**
     * favoriteLoad true is the initial bind: no animation and no refresh event. A user-driven
     * un-favorite plays anim_hide_like on the floating view, which is visible only while the
     * animation runs.
     */
    private void updateFavoriteView(boolean favoriteLoad) {
        if (articleDetail != null && articleDetail.getNewsInfo() != null) {
            if (articleDetail.getNewsInfo().getFavoriteCount() > 0) {
                getBinding().tvFollowNum.setText(String.valueOf(articleDetail.getNewsInfo().getFavoriteCount()));
                getBinding().tvFollowNum.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvFollowNum.setVisibility(View.GONE);
            }
            if (articleDetail.getNewsInfo().isIsFavorite()) {
                getBinding().itvFollow.setText(getString(R.string.ic_common_collect_fill));
                getBinding().itvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
            } else {
                getBinding().itvFollow.setText(getString(R.string.ic_common_collect));
                getBinding().itvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
                if (!favoriteLoad) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_hide_like);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            getBinding().llyFollowFloating.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            getBinding().llyFollowFloating.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    getBinding().llyFollowFloating.startAnimation(anim);
                }
            }
            if (!favoriteLoad) {
                EventBusHelper.getInstance().post(new FavoriteRrfreshEvent());
            }
        }
    }

    /**
     * Used by shouldShowFollowGuide: true for a history entry by this author whose last read falls
     * after the start of today.
     */
    private boolean isRecentReadByAuthor(ArticleReadLocalRecordEntity historyEntity) {
        return authorUid == historyEntity.getAuthorId() && historyEntity.getLastReadTime() > DateUtils2.getWeeOfToday();
    }

    private void updatePraiseView(boolean isPraise) {
        // The count badge shows only above 0. The icon is filled and orange when praised, outlined
        // and grey otherwise.
        if (articleDetail.getNewsInfo().getPraiseCount() > 0) {
            getBinding().tvPraiseNum.setText(String.valueOf(articleDetail.getNewsInfo().getPraiseCount()));
            getBinding().tvPraiseNum.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPraiseNum.setVisibility(View.GONE);
        }
        if (isPraise) {
            getBinding().itvPraise.setText(getString(R.string.ic_common_good_fill));
            getBinding().itvPraise.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
        } else {
            getBinding().itvPraise.setText(getString(R.string.ic_common_good));
            getBinding().itvPraise.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
        }
    }

    private void updateFollowButtons() {
        if (articleDetail != null && articleDetail.getNewsInfo() != null) {
            // isFollowAuthor 1 means followed. The title-bar button and the author-card button get
            // the same text, colour and background.
            getBinding().tvTitleFollowState.setText(1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? "已关注" : "+关注");
            getBinding().tvTitleFollowState.setTextColor(ContextCompat.getColor(getContext(), 1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? R.color.text_weak : R.color.skyblue_strong));
            getBinding().tvTitleFollowState.setBackgroundResource(1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);
            getBinding().tvFollowState.setText(1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? "已关注" : "+关注");
            getBinding().tvFollowState.setTextColor(ContextCompat.getColor(getContext(), 1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? R.color.text_weak : R.color.skyblue_strong));
            getBinding().tvFollowState.setBackgroundResource(1 == articleDetail.getNewsInfo().getIsFollowAuthor() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);
        }
    }

    private void bindArticleInfo() {
        getBinding().tvArticleTitle.setText(articleDetail.getNewsInfo().getTitle());
        // Recommended articles show the tag. The author opening an article that is not yet viewed
        // and not dialog-forbidden gets the share-poster prompt.
        if (1 == articleDetail.getNewsInfo().getIsRecommend()) {
            getBinding().llyRecommendArticleTag.setVisibility(View.VISIBLE);
            if (PmCacheHelper.getInstance().isUserLogin()) {
                //首次查看
                if (authorUid == PmCacheHelper.getInstance().getUserUid()
                        && articleDetail.getNewsInfo().getIsViewed() == 0
                        && articleDetail.getNewsInfo().getIsForbidDialog() == 0) {
                    showRecommendShareDialog();
                }
            }
        }
        // Audio needs both a positive duration and a path. The page then registers as a player
        // listener, which onDestroy removes, and the play icon shows.
        if (articleDetail.getNewsInfo().getDuration() > 0 && !TextUtils.isEmpty(articleDetail.getNewsInfo().getAudio())) {
            initAudioInfo();
            AudioPlayerManager.getInstance().addPlayerListener(this);
            AudioPlayerManager.getInstance().refreshState();
            AudioPlayerManager.getInstance().restoreSettings();
            getBinding().itvPlayAudio.setVisibility(View.VISIBLE);
        } else {
            getBinding().itvPlayAudio.setVisibility(View.GONE);
        }
        //头像
        ImageLoaderUtils.loadImage(articleDetail.getNewsInfo().getUAvatar(), getBinding().civAvatar, R.drawable.ic_default_avatar);
        getBinding().tvUserName.setText(articleDetail.getNewsInfo().getUName());
        ImageLoaderUtils.loadImage(articleDetail.getNewsInfo().getUAvatar(), getBinding().civAuthorAvatar, R.drawable.ic_default_avatar);
        getBinding().tvAuthorNick.setText(articleDetail.getNewsInfo().getUName());

        //标签
        if (articleDetail.getNewsInfo().getTags() != null) {
            UserBadgeUtils.showUserTags(getApplicationContext(), articleDetail.getNewsInfo().getTags(), getBinding().flyAuthorBadge);
        } else {
            getBinding().flyAuthorBadge.setVisibility(View.INVISIBLE);
        }
        getBinding().tvArticleTime.setText(articleDetail.getNewsInfo().getPublishTime());
        updateCommentCount();
        // The follow buttons are hidden on the user's own article.
        if (PmCacheHelper.getInstance().getUserUid() == articleDetail.getNewsInfo().getUID()) {
            getBinding().tvTitleFollowState.setVisibility(View.GONE);
            getBinding().tvFollowState.setVisibility(View.GONE);
        } else {
            updateFollowButtons();
            getBinding().tvTitleFollowState.setVisibility(View.VISIBLE);
            getBinding().tvFollowState.setVisibility(View.VISIBLE);
        }
        //点赞
        updatePraiseView(false);
        //收藏
        updateFavoriteView(true);
    }

    private void subEvent() {
        // Three handlers are subscribed: a mode change relaunches the page, going to the
        // background reports read time, and a follow change refreshes the buttons.
        EventBusHelper.getInstance().toObservable(this, UiModeChangeEvent.class).subscribe(this::onUiModeChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class).subscribe(this::onAppFrontBackChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onFollowUserChanged).isDisposed();
    }

    private void onActivityResultReturn(ActivityResult result) {
        // Reloads only when the reward page returns RESULT_OK and this page is not finishing.
        if (Activity.RESULT_OK == result.getResultCode() && !isFinishing()) {
            //重新请求数据
            getPresenter().loadArticleDetail(articleId, DensityUtils.getWindowWidth(this), false);
        }
    }

    private void onEvaluateClick(BaseQuickAdapter adapter, View view, int position) {
        // An article can be rated once. The chosen type's id is sent, and the result comes back to
        // onEvaluateResult together with the tapped item's view.
        if (articleDetail.getNewsInfo().getEvaluate() <= 0) {
            getPresenter().evaluateArticle2(articleId, articleDetail.getNewsInfo().getEvaluateTypes().get(position).getId(), (success, grade, message) -> onEvaluateResult(view, position, success, grade, message));
        } else {
            showToast(getString(R.string.toast_evaluate_unchangeable_tips));
        }
    }

    private void onEvaluateResult(View view, int position, boolean success, int grade, String message) {
        if (success) {
            // The stored grade blocks later rating. The tapped item switches to its type's click
            // image, and its label turns darker.
            articleDetail.getNewsInfo().setEvaluate(grade);
            ImageView iv = view.findViewById(R.id.iv_evaluate_emoji);
            TextView tv = view.findViewById(R.id.tv_evaluate_level);
            ImageLoaderUtils.loadImage(articleDetail.getNewsInfo().getEvaluateTypes().get(position).getClick(), iv);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        } else {
            showIconToastError(TextUtils.isEmpty(message) ? getString(R.string.toast_evaluate_fail_please_try_again) : message);
        }
    }

    private void bindScrollListener() {
        // The cast picks NestedScrollView's listener type, since the lambda would also fit View's
        // own setOnScrollChangeListener. The read timer starts at the same moment.
        getBinding().scrollViewContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, x, y, oldX, oldY)
                -> onScrollChanged(nestedScrollView, x, y, oldX, oldY));
        startReadTimer();
    }

    private void onScrollChanged(NestedScrollView v, int x, int y, int oldX, int oldY) {
        // This branch runs once the scroll has reached within one window height of the content
        // bottom.
        if (y > getBinding().clyContent.getBottom() - DensityUtils.getWindowHeight(getContext()) && articleDetail != null) {
            // Only the current timing span counts toward the required read time. With 120 s
            // required and 130 s since the last resume, the report goes out with the span plus
            // earlier time: (130,000 + 60,000) / 1000 gives 190 s.
            int readTime = resumeTime > 0 ? (int) ((System.currentTimeMillis() - resumeTime) / 1000) : 0;
            if (!readTimeReported) {
                int needReadTime = articleDetail.getNewsInfo().getReadTime();
                if (needReadTime > 0 && readTime > needReadTime) {
                    // Set before the request, so the stream of scroll events sends one report.
                    // onReadCompleteResult sets it back to false on failure.
                    readTimeReported = true;
                    int totalTime = (int) ((System.currentTimeMillis() - resumeTime + totalReadTime) / 1000);
                    getPresenter().completeRead2(articleId, totalTime);
                }
            }
            // After more than 420 s of accumulated reading, the share guide shows the first time,
            // then again once getTimeDifference(lastTime, 3) reaches 7. shareGuideShown limits it
            // to once per page.
            if (!shareGuideShown && totalReadTime / 1000 > 420) {
                long lastTime = PmCacheHelper.getInstance().getShowGuideShareArticleDetailLastTime();
                if (lastTime == 0) {
                    showShareGuide();
                } else if (lastTime > 0 && DateUtils.getTimeDifference(lastTime, 3) >= 7) {
                    showShareGuide();
                }
            }
            // The next comment page is requested within a window height plus 10 px of the scroll
            // view's bottom, while paging is open and no request is in flight.
            if (y > getBinding().scrollViewContent.getBottom() - DensityUtils.getWindowHeight(getContext()) - 10
                    && !allCommentsLoaded && !loadingComments) {
                loadComments(false);
            }
        }
        // Past 42 dp the author appears in the title bar, and past 100 dp the back-to-top button
        // appears. Visibility is only set when it actually changes.
        if (y > DensityUtils.dip2px(getContext(), 42)) {
            getBinding().llyTitleUser.setVisibility(View.VISIBLE);
            if (y > DensityUtils.dip2px(getContext(), 100)) {
                if (getBinding().itvBackTop.getVisibility() != View.VISIBLE) {
                    getBinding().itvBackTop.setVisibility(View.VISIBLE);
                }
            } else if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                getBinding().itvBackTop.setVisibility(View.GONE);
            }
        } else {
            getBinding().llyTitleUser.setVisibility(View.INVISIBLE);
            if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                getBinding().itvBackTop.setVisibility(View.GONE);
            }
        }
        // scrollY feeds the progress computed in onStop, reportReadTime and onUiModeChanged, while
        // maxScrollY keeps the deepest point reached.
        scrollY = y;
        if (getBinding() != null) {
            getBinding().webContent.updateScrollLocation(scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64), getBinding().scrollViewContent.getHeight());
        }
        if (y > maxScrollY) {
            maxScrollY = y;
        }
        // Scrolling resumes a span paused by the idle tick or by onStop.
        if (resumeTime == 0) {
            resumeTime = System.currentTimeMillis();
            LogUtils.logD("DataEvent:------重新计时:" + resumeTime);
        }
        // lastScrollTime moves at most every 500 ms, so the 15 s idle check in the timer works
        // from a time up to half a second old.
        if (System.currentTimeMillis() - lastScrollTime > 500) {
            lastScrollTime = System.currentTimeMillis();
        }
    }

    private void startReadTimer() {
        // One task per page, ticking every second after the previous tick ends. After 15 s without
        // scroll updates, the open span is added to totalReadTime and timing pauses. The added
        // span includes the idle wait: resumed at 0 s, last scroll at 10 s, a tick at 25.1 s adds
        // 25.1 s.
        if (readTimeTask == null) {
            readTimeTask = new TickTask() {
                @Override
                public void onTick(int tickCount) {
                    //超过15秒未滚动则停止计时
                    if (System.currentTimeMillis() - lastScrollTime > 15000) {
                        if (resumeTime > 0) {
                            totalReadTime += (System.currentTimeMillis() - resumeTime);
                            LogUtils.logD("DataEvent:------updateReadTime Article(停止记录):" + totalReadTime);
                        }
                        resumeTime = 0;
                    } else {
                        LogUtils.logD("DataEvent:------updateReadTime Article(停止计时):" + (15 - (System.currentTimeMillis() - lastScrollTime) / 1000) + "S TotalReadTime:" + totalReadTime);
                    }
                }
            };
            readTimeTask.setIntervalWithFixedDelay(1000).postAsync();
        }
    }

    private void reportReadTime(boolean isBackground) {
        // Sends the "read" event with spend_time in milliseconds. max_progress uses the deepest
        // scroll rounded to two decimals and last_progress the current scroll rounded to five,
        // both limited to 0..1, or 0 when the page was never scrolled. maxScrollY 3500 with top
        // 300, 192 px and height 6000 gives 3008 / 6000, reported as 0.5.
        if (articleId > 0 && articleDetail != null) {
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("article_id", articleId);
            mapData.put("spend_time", totalReadTime);
            if (maxScrollY > 0 && getBinding() != null) {
                double maxProgress = BigDecimal.valueOf((float) (maxScrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().clyContent.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mapData.put("max_progress", maxProgress > 0.0 ? Math.min(maxProgress, 1.0) : 0.0);
                float lastProgress = BigDecimal.valueOf(Math.max(0.0F, (float) (scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().clyContent.getHeight())).setScale(5, RoundingMode.HALF_UP).floatValue();
                mapData.put("last_progress", lastProgress > 0.0F ? Math.min(lastProgress, 1.0F) : 0.0F);
            } else {
                mapData.put("max_progress", 0);
                mapData.put("last_progress", 0);
            }
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "article", "article::article_detail", createdTime, mapData, isBackground);
        }
    }

    /**
     * Adding and removing each have their own in-flight flag. A tap while the same request is
     * still out only shows a toast.
     */
    private void toggleFavorite() {
        if (articleDetail != null && articleDetail.getNewsInfo() != null) {
            if (articleDetail.getNewsInfo().isIsFavorite()) {
                if (unFavoriting) {
                    showToast(getString(R.string.toast_cancel_favoriting));
                    return;
                }
                unFavoriting = true;
                getPresenter().cancelFavoriteArticle(articleId);
            } else {
                if (favoriting) {
                    showToast(getString(R.string.toast_favoriting));
                    return;
                }
                favoriting = true;
                getPresenter().favoriteArticle2(articleId);
            }
        }
    }

    private void initHighLightListener() {
        // markCreate keeps the mark as pendingMarkMeta so that a failed favorite can remove it,
        // and runs the request through runOnUiThread whichever thread the web view calls back on.
        highLightListener = new OriginalWebView.HighLightListener() {
            @Override
            public void markCreate(MarkMetaInfoBean markMetaInfoBean, boolean fromWeb) {
                if (markMetaInfoBean != null && !isFinishing()) {
                    pendingMarkMeta = markMetaInfoBean;
                    runOnUiThread(() -> favoriteMark(markMetaInfoBean));
                }
            }

            @Override
            public void markRemove(String markId, boolean fromWeb) {

            }

            private void favoriteMark(MarkMetaInfoBean markMetaInfoBean) {
                // Sends type 2 in card mode and 1 otherwise, with the last selected text alongside
                // the mark data.
                getPresenter().favoriteGoldenSentence2(articleId, isCardMode ? 2 : 1, getBinding().webContent.mLastSelectText, markMetaInfoBean);
            }
        };
    }

    /**
     * Menu for a tap on an existing mark: copy its saved text, share its card, or unfavorite it.
     */
    private View createMarkOperationView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_mark_operation_view, null, false);
        if (root != null) {
            root.findViewById(R.id.lly_text_copy).setOnClickListener(this::onCopyMarkClick);
            root.findViewById(R.id.lly_generate_picture).setOnClickListener(this::onCardMarkClick);
            root.findViewById(R.id.lly_sentence_unfavorite).setOnClickListener(this::onUnfavoriteMarkClick);
        }
        return root;
    }

    /**
     * Menu for a fresh selection: copy it, make a card, or favorite it.
     */
    private View createActionOperationView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_action_operation_view, null, false);
        if (root != null) {
            root.findViewById(R.id.lly_text_copy).setOnClickListener(this::onCopySentenceClick);
            root.findViewById(R.id.lly_generate_picture).setOnClickListener(this::onCardSentenceClick);
            root.findViewById(R.id.lly_sentence_favorite).setOnClickListener(this::onFavoriteSentenceClick);
        }
        return root;
    }

    private void onCopySentenceClick(View v) {
        // Copies the selection, then logs the copy event with the article id.
        getBinding().webContent.copySelectText();
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("article_id", articleId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "copy", "article_sentence", "article::article_detail@sentence_menu_copy", mapData);
        UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_menu_copy");
    }

    private void onCardSentenceClick(View v) {
        // Logged in: selections over 2000 characters are refused, otherwise card mode is set and a
        // mark is created, so markCreate favorites it with type 2 and the result opens the poster.
        // Logged out: a card is generated straight from the text, with no mark and no favorite.
        if (PmAppUtils.isLogin(getContext(), false)) {
            //生成金句卡片
            if (getBinding().webContent.mLastSelectText != null && getBinding().webContent.mLastSelectText.length() > 2000) {
                showIconToastWarning(getString(R.string.toast_selected_content_too_long_limit_less_than_max_words));
                return;
            }
            isCardMode = true;
            getBinding().webContent.createMarkForCurrentSelection();
            getBinding().webContent.removeActionOperatingView();
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("article_id", articleId);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "create", "article_sentence_card", "article::article_detail@sentence_menu_card", mapData);
        } else {
            //未登录时直接生成卡片
            generateSentenceCard(getBinding().webContent.mLastSelectText);
        }
        UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_menu_card");
    }

    private void onFavoriteSentenceClick(View v) {
        LogUtils.logD("收藏金句：\n" + getBinding().webContent.mLastSelectText);
        // The length limit is checked before the login check. Card mode is cleared so the mark
        // becomes a plain favorite.
        if (getBinding().webContent.mLastSelectText != null && getBinding().webContent.mLastSelectText.length() > 2000) {
            showIconToastWarning(getString(R.string.toast_selected_content_too_long_limit_less_than_max_words));
            return;
        }
        isCardMode = false;
        if (PmAppUtils.checkLogin(getContext())) {
            //收藏金句
            getBinding().webContent.createMarkForCurrentSelection();
            getBinding().webContent.removeActionOperatingView();
        }
        UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_menu_favorite");
    }

    /**
     * 根据标记Id查找金句
     */
    private GoldenSentenceEntity findGoldenSentence(String id) {
        // Linear search by mark id. An empty id or an empty list returns null at once.
        if (TextUtils.isEmpty(id) || ListUtils.isEmpty(goldenSentences)) {
            return null;
        }
        for (int i = 0; i < goldenSentences.size(); i++) {
            if (goldenSentences.get(i).getHighlightSource() != null && id.equals(goldenSentences.get(i).getHighlightSource().id)) {
                return goldenSentences.get(i);
            }
        }
        return null;
    }

    private void onCopyMarkClick(View view) {
        //通过Id找金句
        GoldenSentenceEntity sentence = findGoldenSentence(getBinding().webContent.mLastClickMarkId);
        if (sentence == null || sentence.getHighlightSource() == null) {
            showToast(getString(R.string.toast_no_tagged_content));
        } else {
            if (!TextUtils.isEmpty(sentence.getContent())) {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(CLIPBOARD_SERVICE);//得到剪切版管理员
                cmb.setPrimaryClip(ClipData.newPlainText(null, sentence.getContent()));  //设置内容到 剪切版
                if (cmb.hasPrimaryClip()) {
                    cmb.getPrimaryClip().getItemAt(0).getText();
                }
                showToast(getString(R.string.toast_content_copied_to_the_clipboard));
                getBinding().webContent.removeMarkOperationView();
            } else {
                showToast(getString(R.string.toast_no_tagged_content));
            }
        }
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("article_id", articleId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "copy", "article_sentence", "article::article_detail@sentence_menu_copy", mapData);
        UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_menu_copy");
    }

    private void onCardMarkClick(View view) {
        // Uses the sentence's saved card URL, or fetches the card by sentence id when that URL is
        // empty, as showSharePoster does.
        GoldenSentenceEntity sentence = findGoldenSentence(getBinding().webContent.mLastClickMarkId);
        if (sentence != null) {
            showSharePoster(sentence.getShareCardUrl(), sentence.getId());
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("article_id", articleId);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "create", "article_sentence_card", "article::article_detail@sentence_menu_card", mapData);
        } else {
            showToast(getString(R.string.toast_unknown_golden_id_unable_to_perform_operation));
        }
        UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_menu_card");
    }

    private void onUnfavoriteMarkClick(View view) {
        // Unfavorites by the sentence id; the result arrives in onGoldenSentenceUnfavoriteResult.
        GoldenSentenceEntity sentence = findGoldenSentence(getBinding().webContent.mLastClickMarkId);
        if (sentence != null) {
            getPresenter().unFavoriteGoldenSentence2(sentence.getId());
        } else {
            showToast(getString(R.string.toast_unknown_golden_id_unable_to_perform_operation));
        }
    }

    private void generateSentenceCard(String content) {
        LogUtils.logD("WebKit:-----金句内容>>\n" + content);
        // A card without any favorite. The result is handled by onSentenceCardResult.
        getPresenter().createSentenceCard2(articleId, content, this::onSentenceCardResult);
    }

    private void onSentenceCardResult(List<String> list, String message) {
        // The first returned URL is shown, with -1 as the card id because no saved sentence
        // exists.
        if (!ListUtils.isEmpty(list)) {
            showSharePoster(list.get(0), -1);
        } else {
            showIconToastWarning(TextUtils.isEmpty(message) ? getString(R.string.toast_share_card_not_available_please_retry) : message);
        }
    }

    @Override
    public void onAudioChanged(BaseAudioInfo info, int state) {

    }

    @Override
    public void onPlaybackTick(long progress) {
        if (isCurrentAudio(true)) {
            getBinding();
        }
    }

    @Override
    public void onAudioPlaying(BaseAudioInfo info, int state) {
        // The icon turns blue only for this article's track while the player reports playing.
        if (isCurrentAudio(true) && AudioPlayerManager.getInstance().isPlaying() && info.getAudioId() == audioBean.getAudioId()) {
            if (getBinding() != null) {
                getBinding().itvPlayAudio.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            }
        }
    }

    @Override
    public void onPlayModeChanged(int playMode, boolean shuffle) {

    }

    @Override
    public void onPlaybackStateChanged(int state, String message) {
        // For this article's track, state 5 with a message shows it as a toast. States 0, 4 and 5
        // grey the icon, state 3 colours it blue, and other states leave it as it is.
        if (isCurrentAudio(true)) {
            if (state == 5 && !TextUtils.isEmpty(message)) {
                showToast(message);
            }
            switch (state) {
                case 0:
                case 4:
                case 5:
                    if (getBinding() != null) {
                        getBinding().itvPlayAudio.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_medium));
                    }
                    break;
                case 3:
                    if (getBinding() != null) {
                        getBinding().itvPlayAudio.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                    }
                    break;
            }
        }
    }

    private void setupMarkBackground2() {
        // Mark colours are set even with nothing to restore, using the same two colours as
        // restoreMarks, so new marks look like restored ones.
        getBinding().webContent.setupMarkBackground(ColorUtils2.colorToHex(ContextCompat.getColor(getContext(), R.color.blue_C6D3FC)), ColorUtils2.colorToHex(ContextCompat.getColor(getContext(), R.color.blue_4A5F8A)));
    }

    private void restoreSentenceHighlights() {
        // Marks are restored after 100 ms. The scroll to a requested sentence waits 300 ms, so
        // that its mark exists when its rectangle is asked for.
        if (!ListUtils.isEmpty(goldenSentences)) {
            List markList = new ArrayList<>();
            for (int i = 0; i < goldenSentences.size(); i++) {
                markList.add(goldenSentences.get(i).getHighlightSource());
            }
            String markJson = JsonUtils.parseToJson(markList);
            LogUtils.logD("文章加载>>------收藏金句回显>>\n" + markJson);
            if (!TextUtils.isEmpty(markJson)) {
                getBinding().webContent.postDelayed(() -> restoreMarks(markJson), 100);
            }
            if (sentenceId > 0) {
                getBinding().scrollViewContent.postDelayed(this::scrollToSentence, 300);
            }
        } else {
            getBinding().webContent.postDelayed(this::setupMarkBackground2, 100);
        }
    }

    private void scrollToSentence() {
        String markId = null;
        // Finds the first sentence with the requested id. Its rectangle comes back as JSON to
        // scrollToMarkRect.
        for (int i = 0; i < goldenSentences.size(); i++) {
            if (sentenceId == goldenSentences.get(i).getId()) {
                markId = goldenSentences.get(i).getHighlightSource().id;
                break;
            }
        }
        if (!TextUtils.isEmpty(markId)) {
            getBinding().webContent.getMarkRect(markId, (ValueCallback<String>) this::scrollToMarkRect);
        }
    }

    private void restoreMarks(String markJson) {
        getBinding().webContent.setupMarkBackground(ColorUtils2.colorToHex(ContextCompat.getColor(getContext(), R.color.blue_C6D3FC)), ColorUtils2.colorToHex(ContextCompat.getColor(getContext(), R.color.blue_4A5F8A)));
        // Colours are set before the marks are restored, so the restored marks take them.
        getBinding().webContent.restoreMarks(markJson);
    }

    private void scrollToMarkRect(String rectJson) {
        LogUtils.logD("文章加载>>----rectContent:\n" + rectJson);
        // The rectangle's y is treated as dp: 400 at density 3 scrolls to 1200 px. A zero or
        // missing y leaves the scroll alone. scrollY is also set directly.
        MarkRectInfoBean.RectBean rectBean = JsonUtils.parseToObject(rectJson, MarkRectInfoBean.RectBean.class);
        if (rectBean != null && rectBean.y > 0) {
            scrollY = DensityUtils.dip2px(getContext(), (float) rectBean.y);
            getBinding().scrollViewContent.scrollTo(0, scrollY);
        }
    }

    private void showSharePoster(String url, int cardId) {
        // An empty URL fetches the card by id; the result comes back here with a URL to show.
        if (TextUtils.isEmpty(url)) {
            requestSharePoster(cardId);
        } else {
            ShareHelper.showShareLeafletPosterDialog(this, url, new ShareHelper.OnSharePosterViewListener() {
                @Override
                public void initStubPoster(View posterView) {
                    if (posterView != null) {
                        RoundedImageView imageView = posterView.findViewById(R.id.riv_share_img);
                        // The image is loaded 10 ms after the poster view is available.
                        imageView.postDelayed(() -> ImageLoaderUtils.showBigImage(url, imageView, -1), 10);
                    }
                }
            }, new ShareHelper.OnPlatSelectedListener() {
                @Override
                public void onPlatSelected(String plat) {
                    // The share channel defaults to 11. "SavePoster" gives 101 and the moments
                    // label gives 12. share_style 1 marks a sentence card.
                    int channel = 11;
                    switch (plat) {
                        case "SavePoster":
                            channel = 101;
                            break;
                        case "WechatMoments":
                            channel = 12;
                            break;
                        case "Wechat":
                        default:
                            break;
                    }
                    Map<String, Object> mapData = new HashMap<>();
                    mapData.put("article_id", articleId);
                    mapData.put("share_channel", channel);
                    mapData.put("share_style", 1);
                    EventTrackingHelper.newInstance(getContext()).addEvent(ArticleDetailActivity.this, "share", "article_sentence_card", "article::article_detail@sentence_card_share", mapData);
                    UMengHelper.onEvent(getContext(), "articlesDetail_click_sentence_card_share");
                }
            }, new ShareHelper.OnShareResultListener() {
                @Override
                public void onResult(String platName) {
                    // Same credit rule as the link share: shareArticle for logged-in users, a
                    // thank-you toast otherwise.
                    closeLoadingDialog();
                    runOnUiThread(this::rewardShare);
                }

                @Override
                public void onError(String platName, Throwable err) {
                    closeLoadingDialog();
                    showIconToastError(getString(R.string.share_fail));
                }

                @Override
                public void onCancel(String platName) {
                    closeLoadingDialog();
                    showIconToastWarning(getString(R.string.share_cancel));
                }

                private void rewardShare() {
                    if (PmAppUtils.isLogin(getContext(), false)) {
                        getPresenter().shareArticle();
                    } else {
                        showIconToastOk(getString(R.string.toast_thank_share_tips));
                    }
                }
            });
        }
    }

    private void requestSharePoster(int cardId) {
        // The card id is passed through as onSharePosterResult's shareStyle parameter and comes
        // back into showSharePoster as the card id.
        getPresenter().getSentenceCard2(cardId, (s, message) -> onSharePosterResult(cardId, s, message));
    }

    private void showPosterDialog() {
        ShareHelper.showShareDsvPosterDialog(this, new ShareHelper.OnSharePosterViewListener() {
            @Override
            public String getSelectedImage() {
                return selectedPosterUrl;
            }

            @Override
            public void initStubPoster(View posterView) {
                if (posterView != null) {
                    DiscreteScrollView dsvPoster = posterView.findViewById(R.id.dsv_poster);
                    ProgressBar progressBar = posterView.findViewById(R.id.progress_loading);
                    progressBar.setVisibility(View.VISIBLE);
                    // The spinner stays until the article's poster list arrives in loadPosters.
                    getPresenter().getArticleShareCard2(articleId, (list, s) -> loadPosters(progressBar, dsvPoster, list, s));
                }
            }

            private void loadPosters(ProgressBar progressBar, DiscreteScrollView dsvPoster, List<String> list, String message) {
                progressBar.setVisibility(View.GONE);
                //过滤无效的海报地址
                if (!ListUtils.isEmpty(list)) {
                    // Drops entries that are empty or don't start with "http", walking backwards
                    // so that removals don't shift indexes still to be visited. Four entries with
                    // entries 1 and 3 empty lose 3, then 1.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(list.get(i)) || !list.get(i).startsWith("http")) {
                            list.remove(i);
                        }
                    }
                }
                if (!ListUtils.isEmpty(list)) {
                    dsvPoster.setItemTransitionTimeMillis(100);
                    // Moving the carousel updates selectedPosterUrl, and the first poster is
                    // selected until it moves.
                    dsvPoster.addOnItemChangedListener((viewHolder, position) -> bindPosterItem(list, viewHolder, position));
                    // Items scale between 0.96 and 1.037 as they move through the carousel.
                    ScaleTransformer scale = new ScaleTransformer.Builder().setMinScale(0.96f).setMaxScale(1.037f).build();
                    dsvPoster.setItemTransformer(scale);
                    new ArticlePostersAdapter(dsvPoster, list);
                    selectedPosterUrl = list.get(0);
                } else {
                    showIconToastWarning(TextUtils.isEmpty(message) ? getString(R.string.toast_poster_not_available_please_retry) : message);
                }
            }

            private void bindPosterItem(List<String> list, RecyclerView.ViewHolder viewHolder, int position) {
                if (!ListUtils.isEmpty(list)) {
                    selectedPosterUrl = list.get(position);
                }
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String plat) {
                // Poster shares are tracked with share_style 1.
                trackShareChannel(plat, 1);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platName) {
                runOnUiThread(this::rewardShare);
                closeLoadingDialog();
            }

            @Override
            public void onError(String platName, Throwable err) {
                closeLoadingDialog();
                // The failure toast includes the error's message.
                showIconToastError(getString(R.string.share_fail) + err.getMessage());
            }

            @Override
            public void onCancel(String platName) {
                closeLoadingDialog();
                showIconToastWarning(getString(R.string.share_cancel));
            }

            private void rewardShare() {
                if (PmAppUtils.isLogin(getContext(), false)) {
                    getPresenter().shareArticle();
                } else {
                    showIconToastOk(getString(R.string.toast_thank_share_tips));
                }
            }
        });
    }

    private void onSharePosterResult(int shareStyle, List<String> list, String message) {
        if (!ListUtils.isEmpty(list)) {
            showSharePoster(list.get(0), shareStyle);
        } else {
            showIconToastWarning(TextUtils.isEmpty(message) ? getString(R.string.toast_share_card_not_available_please_retry) : message);
        }
    }

    private void trackShareChannel(String plat, int shareStyle) {
        // "Poster" opens the poster dialog instead of being tracked. Other labels are tracked only
        // when the helper maps them to a positive channel, with style 0 from the link dialog and 1
        // from the poster dialog.
        if ("Poster".equals(plat)) {
            closeLoadingDialog();
            showPosterDialog();
        } else {
            int channel = ShareHelper.getShareChannel(plat);
            if (channel > 0) {
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("article_id", articleId);
                mapData.put("share_channel", channel);
                mapData.put("share_style", shareStyle);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "article", "article::article_detail@share", mapData);
            }
        }
    }

    private void showShareGuide() {
        // Set first so later scroll events cannot open it again on this page. The guide fades in
        // and out over 150 ms, highlights the share button, and its show time is stored for the
        // seven-day check in onScrollChanged.
        shareGuideShown = true;
        //进场动画
        AlphaAnimation enterAnim = new AlphaAnimation(0f, 1f);
        enterAnim.setDuration(150);
        enterAnim.setFillAfter(true);
        //退场动画
        AlphaAnimation exitAnim = new AlphaAnimation(1f, 0);
        exitAnim.setDuration(150);
        exitAnim.setFillAfter(true);
        if (getContext() != null) {
            com.app.hubert.guide.NewbieGuide.with(this).setLabel("ArticleShare")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(getBinding().clyShare, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                            .setLayoutRes(R.layout.layout_guide_article_share)
                            .setEverywhereCancelable(true)
                            .setEnterAnimation(enterAnim)
                            .setExitAnimation(exitAnim)
                            .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_tsp_40)))
                    .show();
            PmCacheHelper.getInstance().updateShowGuideShareArticleDetailLastTime(System.currentTimeMillis());
        }
    }

    private void showRecommendShareDialog() {
        // Offered to the author of a recommended article. onShareGuideSelected records the choice
        // through the presenter.
        List<String> bottomOperations = new ArrayList<>();
        bottomOperations.add(getString(R.string.dialog_operation_generate_poster));
        bottomOperations.add(getString(R.string.dialog_operation_don_not_remind_again));
        bottomOperations.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext()).showCenterOperationDialog(getString(R.string.dialog_recommend_article_share_tips), bottomOperations, (text, index) -> onShareGuideSelected(text, index));
    }

    private void onShareGuideSelected(String text, int index) {
        // Generate poster opens the poster dialog and records 1, don't remind records 2, and close
        // records 1.
        switch (index) {
            case 0:
                showPosterDialog();
                getPresenter().recordGuideShareViewed(articleId, 1);
                break;
            case 1:
                getPresenter().recordGuideShareViewed(articleId, 2);
                break;
            case 2:
                getPresenter().recordGuideShareViewed(articleId, 1);
                break;
        }
    }

    private void showRecommendTipsDialog() {
        // Information dialog with a single confirm button and no callbacks.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_recommend_article_tips_title),
                getString(R.string.dialog_recommend_article_tips_desc),
                null,
                getString(R.string.dialog_respect),
                null
        );
    }

    private void showFollowGuide() {
        if (getContext() != null) {
            // Shows the golden-sentence favorite guide, whose GIF showSentenceGuide starts once
            // the layout inflates.
            com.app.hubert.guide.NewbieGuide.with(this).setLabel("ArticleSentenceFavorite")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_article_sentence_favorite, R.id.tv_confirm)
                            .setOnLayoutInflatedListener(this::showSentenceGuide)
                            .setEverywhereCancelable(true)
                            .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_tsp_40)))
                    .show();
        }
    }

    private void showSentenceGuide(View view, Controller controller) {
        ImageView guideView = view.findViewById(R.id.iv_favorite);
        // GifDrawable throws when the resource cannot be read as a GIF. The exception is printed
        // and the guide still shows.
        try {
            guideView.setImageDrawable(new GifDrawable(getResources(), R.drawable.guide_sentence_favorite));
            if (guideView.getDrawable() instanceof GifDrawable) {
                ((GifDrawable) guideView.getDrawable()).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        // Follow events come from any page. Only a change for this article's author updates the
        // flag and the buttons.
        if (event != null && authorUid == event.getUserId()) {
            articleDetail.getNewsInfo().setIsFollowAuthor(event.isFollow() ? 1 : 0);
            updateFollowButtons();
        }
    }

    private void onUiModeChanged(UiModeChangeEvent event) throws Exception {
        // Saves progress as onStop does but without the floor at 0, then finishes and relaunches
        // this route with the current entity, so the new instance renders at once under the new
        // mode.
        if (articleDetail != null && getBinding().clyContent.getHeight() > 0) {
            float readProgressValue = BigDecimal.valueOf((float) (scrollY - getBinding().flyParentWeb.getTop() - DensityUtils.dip2px(getContext(), 64)) / getBinding().clyContent.getHeight()).setScale(5, BigDecimal.ROUND_HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置--------实际滚动高度：" + scrollY + "----readProgress" + readProgressValue);
            getPresenter().updateReadHistory(articleDetail, Math.min(readProgressValue, 1.0f));
        }
        finish();
        //重新刷新页面
        RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", articleId, "ArticleDetailEntity", articleDetail, "from", "fromArticleDetail");
    }

    private void onAppFrontBackChanged(AppFrontBackEvent event) throws Exception {
        // Going to the background reports read time with the background flag set. onDestroy
        // reports with it unset.
        if (!event.isFront()) {
            reportReadTime(true);
        }
    }

    /**
     * 设置字号
     *
     * @param textZoomValue 15-21
     */
    private void setWebFontSize(float textZoomValue) {
        if (getBinding() != null) {
            // The size is cast to int for the web view. Replacing the params with MATCH_PARENT by
            // WRAP_CONTENT requests a new layout, so the height follows the re-flowed text.
            getBinding().webContent.setWebContentFontSize((int) textZoomValue);
            if (getBinding().webContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                getBinding().webContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 拖拽字号
     */
    private void bindTextZoomDialog(BindViewHolder holder, BasePopupView popupView) {
        SignSeekBar mHorizontalSignSeekBar = holder.getView(R.id.seek_text_zoom);
        // Four stops, 0 to 3, starting at the stop that matches the saved size from
        // getTextZoomProgress.
        mHorizontalSignSeekBar.getConfigBuilder()
                .min(0)
                .max(3)
                .progress(getTextZoomProgress())
                .sectionCount(3)
                .trackColor(ContextCompat.getColor(getContext(), R.color.lv_weak_fill2))
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.lv_medium_fill))
                .thumbColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))
                .sectionColor(ContextCompat.getColor(getContext(), R.color.transparent))
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong))
                .sectionTextSize(14)
                .sectionTextPosition(2)
                .build();
        mHorizontalSignSeekBar.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat));
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat));
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat));
                float textZoom;
                // The released stop maps to one of the four size constants, which is saved and
                // applied at once. Any other value gives 1.
                switch (progress) {
                    case 0:
                        textZoom = Keys.TextZoomValue.SMALL;
                        break;
                    case 1:
                        textZoom = Keys.TextZoomValue.NORMAL;
                        break;
                    case 2:
                        textZoom = Keys.TextZoomValue.LARGE;
                        break;
                    case 3:
                        textZoom = Keys.TextZoomValue.EXTRA_LARGE;
                        break;
                    default:
                        textZoom = 1;
                        break;
                }
                PmCacheHelper.getInstance().updateLastArticleTextZoomValue(textZoom);
                setWebFontSize(textZoom);
            }
        });
    }

    private static void showSetTextZoomDialogHolder(BindViewHolder holder, View view, BasePopupView popupView) {
        // Static because it needs only the popup: a tap on tv_close dismisses it.
        if (R.id.tv_close == view.getId()) {
            popupView.smartDismiss();
        }
    }

    /**
     * Index 0 logs the location. From source -1 it calls updatePushGuideSwitch(false) and opens
     * push settings, and from source 0 it calls it with true. Index 1 stops future prompts, and
     * index 2 does nothing.
     */
    private void onPushGuideSelected(int from, String text, int index) {
        switch (index) {
            case 0:
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::article_detail@push_guide_dialog");
                if (-1 == from) {
                    getPresenter().updatePushGuideSwitch(false);
                    RouterHelper.getInstance().navigate("/User/PushManage");
                } else if (0 == from) {
                    getPresenter().updatePushGuideSwitch(true);
                }
                break;
            case 1:
                PmCacheHelper.getInstance().updateStopShowSubArticleUpdatesPushGuideDialog(true);
                break;
        }
    }

    public void showArticleReport(boolean show) {
        // Types are fetched once and cached by onArticleReportResult. With show false, the call
        // only fills the cache.
        if (ListUtils.isEmpty(articleReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ARTICLE, (list, message) -> onArticleReportResult(show, list, message));
        } else if (show) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE, articleId, articleReportTypes);
        }
    }

    public void showCommentReport(boolean show, int commentId) {
        // Same scheme for comment and reply report types, with the comment id carried to the
        // dialog.
        if (ListUtils.isEmpty(commentReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, (list, message) -> onCommentReportResult(show, commentId, list, message));
        } else if (show) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, commentId, commentReportTypes);
        }
    }

    @Override
    public void setOnClickListener() {
        // Every view listed here routes its taps to onClick, which branches on the view id.
        super.setOnClickListener();
        getBinding().itvTitleBack.setOnClickListener(this);
        //音频播放
        getBinding().itvPlayAudio.setOnClickListener(this);
        getBinding().llyRecommendArticleTag.setOnClickListener(this);
        //顶部作者
        getBinding().llyTitleUser.setOnClickListener(this);
        getBinding().tvTitleFollowState.setOnClickListener(this);
        getBinding().itvMore.setOnClickListener(this);

        //作者信息
        getBinding().clyAuthorTop.setOnClickListener(this);
        getBinding().tvFollowState.setOnClickListener(this);

        //赞赏
        getBinding().tvGoReward.setOnClickListener(this);

        //广告
        getBinding().rivAdImg.setOnClickListener(this);

        //评论区
        getBinding().tvAddComment.setOnClickListener(this);
        getBinding().tvComment.setOnClickListener(this);
        getBinding().tvPublishComment.setOnClickListener(this);
        getBinding().clyComment.setOnClickListener(this);
        getBinding().clyPraise.setOnClickListener(this);
        //收藏
        getBinding().clyFollow.setOnClickListener(this);
        //分享
        getBinding().clyShare.setOnClickListener(this);
        getBinding().itvBackTop.setOnClickListener(this);
        getBinding().clyArticleTopic.setOnClickListener(this);
        getBinding().tvFavoriteTopic.setOnClickListener(this);
    }

    /**
     * 连续阅读同一作者文章时引导关注
     */
    public boolean shouldShowFollowGuide() {
        // Needs a logged-in user, a non-followed author other than the user, and no read-many
        // prompt shown today. It then counts history entries by this author read today; exactly
        // three opens the dialog with source 2 and returns true to consume the back press. The
        // stream call needs API 24, so older devices skip the prompt.
        if (PmCacheHelper.getInstance().isUserLogin()
                && articleDetail != null
                && 1 != articleDetail.getNewsInfo().getIsFollowAuthor()
                && authorUid > 0 && authorUid != PmCacheHelper.getInstance().getUserUid()
                && !DateUtils2.isToday(PmCacheHelper.getInstance().getReadManyArticleGuideFollowAuthorDialogLastTime())) {
            List<ArticleReadLocalRecordEntity> historyList = PmCacheHelper.getInstance().getArticleReadHistoryList();
            if (!ListUtils.isEmpty(historyList)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List collections = historyList.stream().filter(this::isRecentReadByAuthor).collect(Collectors.toList());
                    if (!ListUtils.isEmpty(collections) && collections.size() == 3 &&
                            !PmCacheHelper.getInstance().isStopReadManyArticleGuideFollowAuthorDialog()) {
                        //弹窗提示
                        showFollowAuthorGuide(2);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showFollowAuthorGuide(int from) {
        // Source 1 is the after-comment prompt and source 2 the read-many prompt; they differ in
        // message and in which cached timestamp is updated.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.dialog_operation_follow_author));
        strings.add(getString(R.string.dialog_operation_don_not_remind_again));
        strings.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext())
                .showCenterOperationDialog(1 == from ? getString(R.string.dialog_comment_article_guide_follow_author_tips) : getString(R.string.dialog_read_many_article_guide_follow_author_tips), strings, (text, index) -> onFollowGuideSelected(from, text, index));
        if (1 == from) {
            PmCacheHelper.getInstance().updateArticleCommentGuideFollowAuthorDialogLastTime(System.currentTimeMillis());
        } else if (2 == from) {
            PmCacheHelper.getInstance().updateReadManyArticleGuideFollowAuthorDialogLastTime(System.currentTimeMillis());
        }
    }

    private void onFollowAuthorClick() {
        if (PmAppUtils.checkLogin(getContext())) {
            // The user cannot follow themselves. The current state chooses unfollow or follow, and
            // a follow carries its source location.
            if (articleDetail != null && articleDetail.getNewsInfo() != null && PmCacheHelper.getInstance().getUserUid() != articleDetail.getNewsInfo().getUID()) {
                if (1 == articleDetail.getNewsInfo().getIsFollowAuthor()) {
                    //已关注
                    getPresenter().unfollowUser(articleDetail.getNewsInfo().getUID());
                } else {
                    //关注
                    getPresenter().followUser(authorUid, "article::article_detail@author_follow");
                }
            }
        }
    }

    private void onFollowGuideSelected(int from, String text, int index) {
        // Follow never closes the page. For source 2, whose back press the guide held, both "don't
        // remind" and "close" finish the page to complete the back navigation. "Don't remind"
        // stores the stop flag for its source.
        switch (index) {
            case 0:
                //关注作者
                getPresenter().followUser(authorUid, "article::article_detail@follow_author_guide_dialog");
                break;
            case 1:
                //不再提醒
                if (1 == from) {
                    PmCacheHelper.getInstance().updateStopShowArticleCommentGuideFollowAuthorDialog(true);
                } else if (2 == from) {
                    PmCacheHelper.getInstance().updateStopReadManyArticleGuideFollowAuthorDialog(true);
                    finish();
                }
                break;
            case 2:
                if (2 == from) {
                    finish();
                }
                break;
        }
    }

    private void showRewarders(List<ArticleDetailEntity.RewardersBean> rewarders) {
        getBinding().rcyRewardAvatar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // At most five avatars are shown: eight rewarders give the first five.
        List<ArticleDetailEntity.RewardersBean> datas = rewarders.size() > 5 ? rewarders.subList(0, 5) : rewarders;
        new RewardAvatarRcyAdapter(getBinding().rcyRewardAvatar, datas);
    }

    private void openAdLink() {
        // The ad's page URL goes to the scene jump helper. An empty URL shows an unknown-data
        // toast.
        if (articleDetail.getAd() != null) {
            if (!TextUtils.isEmpty(articleDetail.getAd().getPageURL())) {
                ScenesJumpHelper.checkJumpByType(getContext(), "fromAdArticleDetail", articleDetail.getAd().getPageURL());
            } else {
                showToast(getString(R.string.toast_unknown_data));
            }
        }
    }

    private void onLoadMoreComments() {
        // The adapter's load-more callback asks for the next page, not a reset.
        loadComments(false);
    }

    private void loadComments(boolean reset) {
        // A reset starts at page 1. Otherwise paging needs at least two known pages, and the page
        // number is increased before the request; onCommentsLoaded ends paging at the last page.
        if (reset) {
            commentPage = 1;
        } else {
            if (commentTotalPage < 2) {
                return;
            }
            commentPage++;
        }
        loadingComments = true;
        getPresenter().loadArticleComments(articleId, commentPage);
    }

    /**
     * 当前字号对应的进度
     */
    public int getTextZoomProgress() {
        // Exact float matches against the same constants the dialog stores. Any other value gives
        // stop 1, the normal size.
        float lastArticleTextZoomValue = PmCacheHelper.getInstance().getLastArticleTextZoomValue();
        if (Keys.TextZoomValue.SMALL == lastArticleTextZoomValue) {
            return 0;
        }
        if (Keys.TextZoomValue.NORMAL == lastArticleTextZoomValue) {
            return 1;
        }
        if (Keys.TextZoomValue.LARGE == lastArticleTextZoomValue) {
            return 2;
        }
        if (Keys.TextZoomValue.EXTRA_LARGE == lastArticleTextZoomValue) {
            return 3;
        }
        return 1;
    }

    @Override
    protected ArticleDetailContract.Presenter createPresenter() {
        return new ArticleDetailContract.Presenter(this);
    }

    @Override
    protected ActArticleDetailBinding initViewBinding() {
        return ActArticleDetailBinding.inflate(getLayoutInflater());
    }

    public void onExtraRefresh(float readProgressTarget, boolean show_floating_in_start) {

    }

    @Override
    public void retryLoad() {
        // Retrying repeats the detail request with the current article id.
        requestArticleDetail();
    }
}
