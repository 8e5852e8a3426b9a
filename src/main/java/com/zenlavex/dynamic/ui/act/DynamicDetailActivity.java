/*
 * Shows the detail screen of one post, identified by dynamicId, together with its paged comment
 * list and nested replies. onCreate sets up the comment adapter, event subscriptions and click
 * handling, then asks the presenter for the post, the first comment page and three report-type
 * lists. The overridden view callbacks store results in dynamicEntity and the flat adapter list,
 * and many of them post bus events; the subscribed handlers then update the same dynamicEntity and
 * redraw the counters. dynamicEntity stays null until showDynamicDetail succeeds. pageNumber,
 * draftText, isPublishing and selectedReportIndex carry state between requests and dialogs, and
 * imagePosition, sharedImageView and sharedImageList link the image preview transitions to the
 * views that opened them.
 */
package com.zenlavex.dynamic.ui.act;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.adapter.TextRcyAdapter;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.event.DragViewChangeEvent;
import com.zenlavex.common.event.PreviewImageIndexChangeEvent;
import com.zenlavex.common.event.dynamic.DeleteDynamicSuccessEvent;
import com.zenlavex.common.event.dynamic.DynamicCommentCountChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicPraiseChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicShareCountChangeEvent;
import com.zenlavex.common.event.dynamic.TopicFollowChangeEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.banner.view.CustomRoundImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.databinding.ActDynamicDetailBinding;
import com.zenlavex.dynamic.entity.CommentReplyBean;
import com.zenlavex.dynamic.entity.DynamicCommentBean;
import com.zenlavex.dynamic.entity.MoreReplyBean;
import com.zenlavex.dynamic.ui.adapter.DynamicCommentAdapter;
import com.zenlavex.dynamic.ui.adapter.DynamicImgRcyAdapter;
import com.zenlavex.dynamic.ui.contract.DynamicDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The router opens this screen at this path. The Autowired field below takes the route parameter
 * named "id", so callers must pass the post id under that key.
 */
@Route(path = "/Dynamic/DynamicDetail")
public class DynamicDetailActivity extends BaseBindingActivity<DynamicDetailContract.Presenter, ActDynamicDetailBinding>
        implements DynamicDetailContract.DynamicDetailView {

    /**
     * Every presenter request about the post or its comments uses this id. Bus events are compared
     * against dynamicEntity.getId(), which is only available after the detail has loaded.
     */
    @Autowired(name = "id")
    int dynamicId;

    /**
     * Null until showDynamicDetail gets a successful, non-null result, and replaced as a whole on
     * every reload (retryLoad, onUserStatusChanged). Most handlers guard on null because clicks,
     * scrolls and events can arrive before the first load.
     */
    private DynamicEntity dynamicEntity;

    /**
     * 当前Adapter的模式
     */
    private final int adapterMode = 2;
    /**
     * 评论列表
     */
    private DynamicCommentAdapter commentAdapter;

    /**
     * 是否正在发布回复
     */
    private boolean isPublishing;

    /**
     * 回复草稿
     */
    private String draftText;

    /**
     * 输入框弹窗
     */
    private MyBasePopupView inputPopupView;

    //图片共享位置
    private int imagePosition = -1;
    //记录点击的单张图片View
    private ImageView sharedImageView;
    // 记录点击的图片列表View
    private RecyclerView sharedImageList;

    //举报类型列表（动态）
    private List<ReportTypeEntity> dynamicReportTypes;
    //举报类型列表（评论）
    private List<ReportTypeEntity> commentReportTypes;
    //举报类型列表（回复）
    private List<ReportTypeEntity> replyReportTypes;

    /**
     * One-based comment page. loadComments resets it to 1 or increments it before each request,
     * and showComments reads it to choose between replacing the list (page 1) and appending.
     */
    private int pageNumber = 1;
    /**
     * Index into the report list shown in the open report dialog, with -1 meaning nothing is
     * picked. showReportDialog resets it, updateReportSelection sets it and onReportCommitClick
     * reads it.
     */
    private int selectedReportIndex;

    /**
     * The presenter is given this activity, so results come back through the overridden
     * DynamicDetailView callbacks below.
     */
    @Override
    protected DynamicDetailContract.Presenter createPresenter() {
        return new DynamicDetailContract.Presenter(this);
    }

    @Override
    protected ActDynamicDetailBinding initViewBinding() {
        // Provides the view binding behind every getBinding() call in this class.
        return ActDynamicDetailBinding.inflate(getLayoutInflater());
    }

    /***************************Activity Method start***********************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // commentAdapter must exist before any comment request is sent, because showComments and
        // the praise and delete callbacks all read it.
        initCommentList();
        // Subscribes eight handlers to the event bus. Each is declared throws Exception so it can
        // serve as an RxJava Consumer method reference. The returned Disposables are not stored.
        registerEventBus();
        // Registers this activity as the click listener of the header, topic and bottom-bar
        // controls, and attaches the scroll listener that switches the title bar.
        bindClickListeners();
        //加载动态
        getPresenter().loadDynamicDetail(dynamicId);

        //加载评论列表
        loadComments(true);

        // Preloads the post, comment and reply report-type lists with the flag false. The
        // show*ReportTypes callbacks store a list whatever the flag, but open a dialog only when
        // it is true, so this preload never shows UI. If the preload gives nothing, the report
        // menu requests again later.
        getPresenter().loadUserReportTypes(false, dynamicId);
        getPresenter().loadDynamicReportTypes(false, -1);
        getPresenter().loadCommentReportTypes(false, -1);

    }



    /***************************Activity Method end***********************/



    /**
     * 设置滚动监听
     *
     * @param view       View
     * @param scrollX    scrollX
     * @param scrollY    scrollY
     * @param oldScrollX oldScrollX
     * @param oldScrollY oldScrollY
     */
    private void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll events can fire before the detail has loaded. The uid comparisons below need the
        // entity, so scrolling does nothing until then.
        if (dynamicEntity == null) {
            return;
        }

        // Once the content has scrolled past 42 dp, the plain title is replaced by the compact
        // author row. Scrolling back above that point restores the plain title.
        if (scrollY > DensityUtils.dip2px(getContext(), 42)) {//大于一定值时展示标题栏

            getBinding().titleText.setVisibility(View.GONE);
            getBinding().titleUserLayout.setVisibility(View.VISIBLE);
            // Skipped on the viewer's own entry. bindDynamicInfo sets titleFollowStateText to GONE
            // there, and this check keeps scrolling from showing it again.
            if (PmCacheHelper.getInstance().getUserUid() != dynamicEntity.getUid()) {
                getBinding().titleFollowStateText.setVisibility(View.VISIBLE);
            }
        } else {//隐藏标题栏

            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().titleUserLayout.setVisibility(View.GONE);
            if (PmCacheHelper.getInstance().getUserUid() != dynamicEntity.getUid()) {
                getBinding().titleFollowStateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新分享数量
     */
    private void refreshShareCount() {
        // The badge is hidden both when the post is not loaded yet and when the count is zero or
        // negative, so a missing badge means "no shares to show".
        if (dynamicEntity != null && dynamicEntity.getShareTimes() > 0) {
            getBinding().shareNumText.setText(String.valueOf(dynamicEntity.getShareTimes()));
            getBinding().shareNumText.setVisibility(View.VISIBLE);
        } else {
            getBinding().shareNumText.setVisibility(View.GONE);
        }
    }

    /**
     * 分享次数修改
     *
     * @param event DynamicShareCountChangeEvent
     * @throws Exception Exception
     */
    @SuppressLint("CheckResult")
    private void onShareCountChange(DynamicShareCountChangeEvent event) throws Exception {
        // Handlers receive events for any post, including the ones this screen posts itself, so
        // only events whose id matches the loaded post change anything.
        if (event != null && dynamicEntity != null && event.getDynamicId() == dynamicEntity.getId()) {
            dynamicEntity.setShareTimes(event.getCount());
            refreshShareCount();
        }
    }

    /**
     * 点赞数量修改
     *
     * @param event DynamicPraiseChangeEvent
     * @throws Exception exception
     */
    @SuppressLint("CheckResult")
    private void onPraiseChange(DynamicPraiseChangeEvent event) throws Exception {
        // onDynamicPraiseChanged only adjusts the count and posts this event. The praise flag is
        // set and the icon redrawn only here, when that event is delivered back to this screen.
        if (event != null && dynamicEntity != null && event.getDynamicId() == dynamicEntity.getId()) {
            dynamicEntity.setIsPraise(event.isPraise());
            dynamicEntity.setPraiseCount(event.getCount());
            refreshPraiseView();
        }
    }

    /**
     * 评论数量修改
     *
     * @param event DynamicCommentCountChangeEvent
     * @throws Exception exception
     */
    @SuppressLint("CheckResult")
    private void onCommentCountChange(DynamicCommentCountChangeEvent event) throws Exception {
        // onCommentPublished, onReplyPublished and the delete callbacks change the count and post
        // this event. The "评论" header and the badge are redrawn here when the event arrives.
        if (event != null && dynamicEntity != null && event.getDynamicId() == dynamicEntity.getId()) {
            dynamicEntity.setCommentCount(event.getCount());
            refreshCommentCount();
        }
    }

    /**
     * 关注状态修改
     *
     * @param event ChangeFollowUserEvent
     * @throws Exception exception
     */
    @SuppressLint("CheckResult")
    private void onChangeFollowUser(ChangeFollowUserEvent event) throws Exception {
        // Matches on the author uid rather than the post id, so a follow change made from any
        // screen for this author updates both follow buttons.
        if (dynamicEntity != null && dynamicEntity.getUid() == event.getUserId()) {
            dynamicEntity.setFollow(event.isFollow());
            refreshFollowButton();
        }
    }

    /**
     * 刷新关注按钮
     */
    private void refreshFollowButton() {
        // Called from bindDynamicInfo, from onChangeFollowUser and from onUserFollowChanged, so
        // the title-bar control and the header control always get the same text, color and
        // background together.
        if (dynamicEntity == null) {
            return;
        }

        // Each control takes its text, text color and background from the same isIsFollow() value.
        // A followed author gets the weak gray look, otherwise the sky-blue "+ 关注" look.
        getBinding().titleFollowStateText.setText(dynamicEntity.isIsFollow() ? "已关注" : "+ 关注");
        getBinding().titleFollowStateText.setTextColor(ContextCompat.getColor(getContext(), dynamicEntity.isIsFollow() ? R.color.text_weak : R.color.skyblue_strong));
        getBinding().titleFollowStateText.setBackgroundResource(dynamicEntity.isIsFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);

        getBinding().userBinding.tvFollowState.setText(dynamicEntity.isIsFollow() ? "已关注" : "+ 关注");
        getBinding().userBinding.tvFollowState.setTextColor(ContextCompat.getColor(getContext(), dynamicEntity.isIsFollow() ? R.color.text_weak : R.color.skyblue_strong));
        getBinding().userBinding.tvFollowState.setBackgroundResource(dynamicEntity.isIsFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);

    }

    /**
     * 刷新评论数量
     */
    private void refreshCommentCount() {
        // The section header and the bottom badge show the same number. For example, a count of 12
        // gives "评论 12" and a badge of "12", while zero or less gives the plain label "评论" and
        // hides the badge.
        if (dynamicEntity != null && dynamicEntity.getCommentCount() > 0) {
            getBinding().commentText.setText(String.format("评论 %d", dynamicEntity.getCommentCount()));
            getBinding().commentNumText.setText(String.valueOf(dynamicEntity.getCommentCount()));
            getBinding().commentNumText.setVisibility(View.VISIBLE);
        } else {
            getBinding().commentText.setText("评论");
            getBinding().commentNumText.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新点赞
     */
    private void refreshPraiseView() {
        // No null check here: callers must have dynamicEntity set. bindDynamicInfo runs only after
        // it is assigned, and onPraiseChange checks it first.
        if (dynamicEntity.getPraiseCount() > 0) {
            getBinding().praiseNumText.setText(String.valueOf(dynamicEntity.getPraiseCount()));
            getBinding().praiseNumText.setVisibility(View.VISIBLE);
        } else {
            getBinding().praiseNumText.setVisibility(View.GONE);
        }

        // The icon is a font glyph held in a string resource. Praised posts get the filled glyph
        // in orange, the rest get the outline glyph in gray.
        if (dynamicEntity.isIsPraise()) {
            getBinding().praiseIcon.setText(getString(R.string.ic_common_good_fill));
            getBinding().praiseIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
        } else {
            getBinding().praiseIcon.setText(getString(R.string.ic_common_good));
            getBinding().praiseIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
        }
    }

    /**
     * 用户状态修改
     *
     * @param event UserStatusChangedEvent
     * @throws Exception Exception
     */
    @SuppressLint("CheckResult")
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        // Any change to the user's status refetches the whole post. showDynamicDetail then rebinds
        // the header and rebuilds the content views from the new entity.
        getPresenter().loadDynamicDetail(dynamicId);
    }

    /**
     * 话题关注状态修改
     *
     * @param event TopicFollowChangeEvent
     * @throws Exception exception
     */
    @SuppressLint("CheckResult")
    private void onTopicFollowChange(TopicFollowChangeEvent event) throws Exception {
        // Only the first tag of the post is ever shown, followed or opened, so events for any
        // other topic are ignored.
        if (dynamicEntity == null || ListUtils.isEmpty(dynamicEntity.getTagList())) {
            return;
        }

        if (event != null && dynamicEntity.getTagList().get(0).getTagId() == event.getTopicId()) {
            // The tag keeps its follow flag as an int, 1 for followed and 0 for not, and
            // refreshTagList reads it back in that form.
            dynamicEntity.getTagList().get(0).setIsFollow(event.isFollow() ? 1 : 0);
            refreshTagList();
        }
    }

    /**
     * 刷新标签列表
     */
    private void refreshTagList() {
        // Precondition: dynamicEntity is non-null. The join button and its divider appear only
        // while the first tag's follow flag is 0, so a followed topic shows just the topic name.
        if (ListUtils.isEmpty(dynamicEntity.getTagList())) {
            getBinding().dynamicTopicLayout.setVisibility(View.GONE);
        } else {
            getBinding().dynamicTopicText.setText(dynamicEntity.getTagList().get(0).getTag());
            if (dynamicEntity.getTagList().get(0).getIsFollow() == 0) {
                getBinding().lineTopicView.setVisibility(View.VISIBLE);
                getBinding().joinTopicText.setVisibility(View.VISIBLE);
            } else {
                getBinding().lineTopicView.setVisibility(View.GONE);
                getBinding().joinTopicText.setVisibility(View.GONE);
            }
            getBinding().dynamicTopicLayout.setVisibility(View.VISIBLE);
        }

    }

    private void bindClickListeners() {
        // onClick below dispatches all of these by view id, so a new control registered here also
        // needs a matching branch there.
        getBinding().titleBackIcon.setOnClickListener(this);
        getBinding().titleUserLayout.setOnClickListener(this);

        getBinding().titleFollowStateText.setOnClickListener(this);
        getBinding().userBinding.clyUser.setOnClickListener(this);
        getBinding().userBinding.tvFollowState.setOnClickListener(this);

        getBinding().dynamicTopicLayout.setOnClickListener(this);
        getBinding().joinTopicText.setOnClickListener(this);

        getBinding().moreIcon.setOnClickListener(this);
        getBinding().addCommentText.setOnClickListener(this);
        getBinding().shareLayout.setOnClickListener(this);
        getBinding().commentLayout.setOnClickListener(this);
        getBinding().praiseLayout.setOnClickListener(this);

        // NestedScrollView has both its own setOnScrollChangeListener and the one inherited from
        // View. The cast tells the method reference which listener type to target, and so which
        // overload is used.
        getBinding().scrollContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

    }

    /**
     * 注册事件
     */
    @SuppressLint("CheckResult")
    private void registerEventBus() {
        //拖拽view状态修改 显示原始View
        EventBusHelper.getInstance().toObservable(this, DragViewChangeEvent.class).subscribe(this::onDragViewChange).isDisposed();
        //图片预览 图片位置变化
        EventBusHelper.getInstance().toObservable(this, PreviewImageIndexChangeEvent.class).subscribe(this::onPreviewIndexChange).isDisposed();
        //用户状态修改
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        //话题关注状态修改
        EventBusHelper.getInstance().toObservable(this, TopicFollowChangeEvent.class).subscribe(this::onTopicFollowChange).isDisposed();
        //关注状态修改
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onChangeFollowUser).isDisposed();
        //点赞数修改
        EventBusHelper.getInstance().toObservable(this, DynamicPraiseChangeEvent.class).subscribe(this::onPraiseChange).isDisposed();
        //评论数修改
        EventBusHelper.getInstance().toObservable(this, DynamicCommentCountChangeEvent.class).subscribe(this::onCommentCountChange).isDisposed();
        //分享数修改
        EventBusHelper.getInstance().toObservable(this, DynamicShareCountChangeEvent.class).subscribe(this::onShareCountChange).isDisposed();
    }

    /**
     * 展示图片、链接、问题
     */
    private void buildContentView() {
        // Rebuilt on every successful detail load, so the old content views are removed first.
        // Without this, a reload would stack a second copy of the body under the first.
        if (dynamicEntity == null) {
            return;
        }

        getBinding().contentLayout.removeAllViews();
        // View types 0 and 2 give text, images and a link card. Types 3, 4, 6 and 8 to 11 give a
        // tip line, optional text and a quote card for an article, question, answer or flash news.
        // Type 5 gives a tip, clickable answer text and a question quote, and type 7 gives text
        // and a video cover. Any other value leaves the body empty.
        switch (dynamicEntity.getViewType()) {
            case 0:
            case 2:
                addTextContent(0);
                //图片内容
                addImageContent();
                //链接内容
                addLinkQuote();
                break;
            case 3:
                //发布文章
                addTipView("发布了文章");
                //添加文章引用信息
                addArticleQuote();
                break;
            case 4:
                //发布问题
                addTipView("发布了提问");
                //添加问题信息
                addQuestionQuote();
                break;
            case 5:
                //发布回答
                addTipView("发布了回答");
                // addTextContent returns null when the post has no text, so the click that opens
                // the answer is attached only when there is text to tap.
                TextView tvContent = addTextContent(6);
                //添加回答内容的点击操作
                if (tvContent != null) {
                    tvContent.setOnClickListener(this::onAnswerContentClick);
                }
                //添加问题引用
                addQuestionQuote();
                break;
            case 6:
                //评论文章
                addTipView("评论了文章");
                //文本内容
                addTextContent(6);
                //添加文章引用
                addArticleQuote();
                break;
            case 7:
                addTextContent(0);
                // A video post with no video info shows only its text. The cover is sized from the
                // post's imageInfo when that has a width.
                if (dynamicEntity.getVideoInfo() != null) {
                    // This and the other item views are inflated without a parent. addView then
                    // gives them default params, which the code treats as LinearLayout params when
                    // setting topMargin, so the margin can only be set after addView.
                    View dynamicVideo = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_video, null);
                    getBinding().contentLayout.addView(dynamicVideo);
                    ((LinearLayout.LayoutParams) dynamicVideo.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
                    RoundedImageView ivCover = dynamicVideo.findViewById(R.id.iv_player_cover);
                    loadVideoCover(ivCover, dynamicEntity.getVideoInfo().getVideoImage(), dynamicEntity.getImageInfo());
                    dynamicVideo.setOnClickListener(this::onVideoQuoteClick);
                }
                break;
            case 8:
                //添加文章
                addTipView("分享了文章");
                //文本
                addTextContent(6);
                //文章
                addArticleQuote();
                break;
            case 9:
                //添加问题
                addTipView("分享了问题");
                //问题文本
                addTextContent(6);
                //添加问题引用
                addQuestionQuote();
                break;
            case 10:
                //添加回答
                addTipView("分享了回答");
                //文本
                addTextContent(6);
                //添加回答引用
                addAnswerQuote();
                break;
            case 11:
                addTipView("分享了快讯");
                //文本
                addTextContent(6);
                //添加快讯引用
                addFlashNewsQuote();
                break;
        }
    }

    /**
     * 添加提示
     *
     * @param tip 提示语
     */
    private void addTipView(String tip) {
        // An empty tip adds nothing, so callers may pass text without checking it.
        if (!TextUtils.isEmpty(tip)) {
            View actionView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_tips, null);
            getBinding().contentLayout.addView(actionView);
            TextView action = actionView.findViewById(R.id.tv_dynamic_tips);
            action.setText(tip);
        }
    }

    /**
     * 添加文本内容
     *
     * @param paddingTop marginTop 单位dp
     * @return 返回TextView
     */
    private TextView addTextContent(int paddingTop) {
        // The argument is the top margin in dp, despite its name. No view is added for empty text,
        // and the text is made selectable so readers can copy part of it.
        if (!TextUtils.isEmpty(dynamicEntity.getContent())) {
            //文本内容
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_text_content, null);
            getBinding().contentLayout.addView(contentView);
            ((LinearLayout.LayoutParams) contentView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), paddingTop);
            TextView contentText = contentView.findViewById(R.id.tv_content);
            contentText.setText(dynamicEntity.getContent());
            contentText.setTextIsSelectable(true);
            return contentText;
        }
        return null;
    }

    /**
     * 添加图片内容
     */
    private void addImageContent() {
        // Posts with no images add nothing. More than one image gives a grid, and a single image
        // gets its own sized view with an optional GIF or long-image tag.
        if (!ListUtils.isEmpty(dynamicEntity.getImageList())) {
            View dynamicImg = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_append_imgs, null);
            getBinding().contentLayout.addView(dynamicImg);
            ((LinearLayout.LayoutParams) dynamicImg.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 6);

            if (dynamicEntity.getImageList().size() > 1) {
                RecyclerView rcyImgs = dynamicImg.findViewById(R.id.rcy_dynamic_img);
                // Four images are laid out two per row, as a 2 x 2 block. Any other count of two
                // or more uses three columns, so five images fill one row of three and one of two.
                if (dynamicEntity.getImageList().size() == 4) {
                    rcyImgs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                } else {
                    rcyImgs.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                }
                DynamicImgRcyAdapter imgRcyAdapter = new DynamicImgRcyAdapter(rcyImgs, dynamicEntity.getImageList());
                // 图片点击事件
                imgRcyAdapter.setOnItemClickListener((adapter, view, position) ->
                        // 打开图片预览
                        openImagePreview(rcyImgs, adapter, view, position)
                );
            } else {
                CustomRoundImageView imageView = dynamicImg.findViewById(R.id.riv_dynamic_img);
                TextView tvTag = dynamicImg.findViewById(R.id.tv_img_tag);
                // Sizes the view first and then loads the image. imageView.setOnClickListener
                // below only sets up the preview.
                loadImageSize(imageView, tvTag);
                imageView.setOnClickListener(view -> openSingleImagePreview(imageView, view));
            }
        }
    }

    /**
     * 按图片尺寸设置单张图片大小并加载
     *
     * @param imageView ImageView
     * @param tvTag     图片标签
     */
    private void loadImageSize(ImageView imageView, TextView tvTag) {
        // When the server sent the image size, the box is sized right away and loading is posted
        // 10 ms later. With no usable width, the bitmap is fetched first so its real size can be
        // used.
        if (dynamicEntity.getImageInfo() != null && dynamicEntity.getImageInfo().getWidth() > 0) {
            resizeImageView(imageView, tvTag, dynamicEntity.getImageInfo().getWidth(), dynamicEntity.getImageInfo().getHeight());
            imageView.postDelayed(() -> loadSingleImage(tvTag, imageView), 10L);
        } else {
            // 无尺寸信息时先获取图片
            ImageLoaderUtils.getBitMapByUrl(getContext(), dynamicEntity.getImageList().get(0),
                    bitmap -> onSingleBitmapLoaded(imageView, tvTag, bitmap));
        }
    }

    /**
     * 加载单张图片，GIF显示标签，超大图加载缩略图
     *
     * @param tvTag     图片标签
     * @param imageView ImageView
     */
    private void loadSingleImage(TextView tvTag, ImageView imageView) {
        // Precondition: imageInfo is non-null, which loadImageSize has checked. GIFs get the "GIF"
        // tag. Images up to 4000 px on both sides load in full, while a 5000 x 3000 image, for
        // example, goes through loadThumbnailImage with factor 0.5F.
        if (ImageLoaderUtils.isGifByPath(dynamicEntity.getImageList().get(0))) {
            tvTag.setText("GIF");
            tvTag.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImageGif(dynamicEntity.getImageList().get(0), imageView);
        } else if (dynamicEntity.getImageInfo().getWidth() <= 4000 && dynamicEntity.getImageInfo().getHeight() <= 4000) {
            ImageLoaderUtils.loadImage(dynamicEntity.getImageList().get(0), imageView);
        } else {
            ImageLoaderUtils.loadThumbnailImage(dynamicEntity.getImageList().get(0), imageView, 0.5F);
        }
    }

    /**
     * 单张图片Bitmap获取完成
     *
     * @param imageView ImageView
     * @param tvTag     图片标签
     * @param bitmap    Bitmap
     */
    private void onSingleBitmapLoaded(ImageView imageView, TextView tvTag, Bitmap bitmap) {
        // When the fetch fails (null bitmap), the view keeps its layout size and the normal or GIF
        // load still runs. Only the size-based thumbnail choice needs the bitmap.
        if (bitmap != null) {
            resizeImageView(imageView, tvTag, bitmap.getWidth(), bitmap.getHeight());
        }
        if (ImageLoaderUtils.isGifByPath(dynamicEntity.getImageList().get(0))) {
            tvTag.setText("GIF");
            tvTag.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImageGif(dynamicEntity.getImageList().get(0), imageView);
        } else if (bitmap != null && (bitmap.getWidth() > 4000 || bitmap.getHeight() > 4000)) {
            ImageLoaderUtils.loadThumbnailImage(dynamicEntity.getImageList().get(0), imageView, 0.5F);
        } else {
            ImageLoaderUtils.loadImage(dynamicEntity.getImageList().get(0), imageView);
        }
    }

    /**
     * 加载视频封面
     *
     * @param imageView ImageView
     * @param url       封面地址
     * @param imageInfo 图片尺寸信息
     */
    private void loadVideoCover(ImageView imageView, String url, DynamicEntity.ImageInfoBean imageInfo) {
        // Same approach as the single image: the known size from imageInfo sizes the cover first.
        // Otherwise the bitmap is fetched and handled 20 ms later on the view's thread, with
        // lv_strong_fill as the placeholder color while the cover loads.
        if (imageInfo != null && imageInfo.getWidth() > 0) {
            resizeImageView(imageView, null, imageInfo.getWidth(), imageInfo.getHeight());
            imageView.postDelayed(() -> ImageLoaderUtils.loadImage(url, imageView, R.color.lv_strong_fill), 20L);
        } else {
            ImageLoaderUtils.getBitMapByUrl(getContext(), url,
                    bitmap -> imageView.postDelayed(() -> onCoverBitmapLoaded(bitmap, imageView, url), 20L));
        }
    }

    /**
     * 视频封面Bitmap获取完成
     *
     * @param bitmap    Bitmap
     * @param imageView ImageView
     * @param url       封面地址
     */
    private void onCoverBitmapLoaded(Bitmap bitmap, ImageView imageView, String url) {
        // A fetched bitmap sets the size and is shown directly, with no second download. Without
        // one, the view falls back to wrap_content and loads the URL normally.
        if (bitmap != null) {
            resizeImageView(imageView, null, bitmap.getWidth(), bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoaderUtils.loadImage(url, imageView);
        }
    }

    /**
     * 按图片宽高设置ImageView大小
     *
     * @param imageView ImageView
     * @param tvTag     图片标签，长图时显示
     * @param width     图片宽
     * @param height    图片高
     */
    private void resizeImageView(ImageView imageView, TextView tvTag, int width, int height) {
        // A width of 0 or less means the size is unknown. The early return also keeps the height /
        // width divisions below from dividing by zero. A null tvTag (video covers) just skips the
        // long-image label.
        if (imageView == null || width <= 0) {
            return;
        }
        // Square and landscape images use a width capped at 198 dp and a wrap_content height, and
        // adjustViewBounds below then sets the height from the aspect ratio.
        if (width >= height) {
            imageView.getLayoutParams().width = Math.min(width, DensityUtils.dip2px(getContext(), 198));
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Portrait images are bounded by three dp sizes converted to px. Note that the test
            // that follows compares the image's raw pixel width with the px value of 100 dp.
            int normalWidth = DensityUtils.dip2px(getContext(), 168);
            int maxHeight = DensityUtils.dip2px(getContext(), 226);
            int minWidth = DensityUtils.dip2px(getContext(), 100);
            if (width > minWidth) {
                // Taller than 2.26 times the width counts as a long image. It is cropped into a
                // fixed 100 x 226 dp box and tagged "长图". For example, a 600 x 1500 image has a
                // ratio of 2.5, so it takes this branch.
                if ((float) height / width > 2.26F) {
                    // 长图
                    imageView.getLayoutParams().width = minWidth;
                    imageView.getLayoutParams().height = maxHeight;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (tvTag != null) {
                        tvTag.setText("长图");
                        tvTag.setVisibility(View.VISIBLE);
                    }
                } else if (height > maxHeight) {
                    // The height is capped and the width scaled in integer math. If the 226 dp cap
                    // is 678 px, a 600 x 1200 image (ratio 2.0) becomes 678 x 678*600/1200 = 339
                    // px.
                    imageView.getLayoutParams().height = maxHeight;
                    imageView.getLayoutParams().width = imageView.getLayoutParams().height * width / height;
                } else {
                    // Portrait images below the height cap get the fixed 168 dp width and a
                    // proportional height. If that width is 504 px, a 400 x 600 image gets height
                    // 504*600/400 = 756 px.
                    imageView.getLayoutParams().width = normalWidth;
                    imageView.getLayoutParams().height = imageView.getLayoutParams().width * height / width;
                }
            } else {
                // Narrow images are widened to 100 dp with a proportional height. If 100 dp is 300
                // px, a 200 x 500 image becomes 300 x 300*500/200 = 750 px.
                imageView.getLayoutParams().width = minWidth;
                imageView.getLayoutParams().height = minWidth * height / width;
            }
        }
        // Lets a wrap_content dimension set earlier follow the drawable's aspect ratio, which the
        // landscape branch and the wrap_content fallback rely on.
        imageView.setAdjustViewBounds(true);
    }

    /**
     * 预览单张图片
     *
     * @param imageView ImageView
     * @param view      View
     */
    private void openSingleImagePreview(CustomRoundImageView imageView, View view) {
        // The image URL is used as the shared-element transition name. The preview receives every
        // URL, start index 0 and this screen's TAG under the keys "StringArray", "position" and
        // "tag".
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseBindingActivity) getContext(), imageView, dynamicEntity.getImageList().get(0));
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(dynamicEntity.getImageList()));
        bundle.putInt("position", 0);
        bundle.putString("tag", TAG);
        RouterHelper.getInstance().navigate(getContext(), "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);

        // Only one of the two shared-view fields is set at a time. onDragViewChange uses this pair
        // to find which view to make fully opaque again.
        sharedImageView = imageView;
        sharedImageList = null;
    }

    /**
     * 图片点击事件
     *
     * @param rcyImgs RecyclerView
     * @param adapter BaseQuickAdapter
     * @param view    View
     * @param position position
     */
    private void openImagePreview(RecyclerView rcyImgs, BaseQuickAdapter adapter, View view, int position) {
        // The transition name is the URL of the tapped image, and the preview starts at that
        // index.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseBindingActivity) this.getContext(), view.findViewById(R.id.riv_dynamic_img), dynamicEntity.getImageList().get(position));
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(dynamicEntity.getImageList()));
        bundle.putInt("position", position);
        bundle.putString("tag", TAG);
        RouterHelper.getInstance().navigate(this.getContext(), "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);

        sharedImageView = null;
        sharedImageList = rcyImgs;
        // 返回共享元素回调
        ActivityCompat.setExitSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // imagePosition is -1 unless onPreviewIndexChange has reported a page change since
                // the last return. In that case the default mapping to the originally tapped cell
                // stays as it is.
                if (imagePosition < 0 || ListUtils.isEmpty(dynamicEntity.getImageList())) {
                    return;
                }
                ImageView imageView = rcyImgs.getChildAt(imagePosition).findViewById(R.id.riv_dynamic_img);
                // The default mapping is cleared and replaced by the single pair URL at
                // imagePosition to that cell's image view, so the return animation lands on the
                // image that was being viewed.
                sharedElements.clear();
                if ((imagePosition >= 0) && (imagePosition < dynamicEntity.getImageList().size())) {
                    sharedElements.put(dynamicEntity.getImageList().get(imagePosition), imageView);
                }
                // A GIF cell is reloaded 500 ms later, after the return transition has had time to
                // play, and imagePosition is reset to -1 only then. A still image resets it at
                // once.
                if (ImageLoaderUtils.isGifByPath(dynamicEntity.getImageList().get(imagePosition))) {
                    rcyImgs.postDelayed(() -> loadGifImage(imageView), 500);
                } else {
                    imagePosition = -1;
                }
            }

            /**
             * 加载Gif图片
             */
            private void loadGifImage(ImageView imageView) {
                // Runs from the delayed post, so it reads imagePosition before clearing it. The -1
                // reset makes the next return use the default mapping.
                ImageLoaderUtils.loadImageGif(dynamicEntity.getImageList().get(imagePosition), imageView);
                imagePosition = -1;
            }

        });
    }

    /**
     * 初始化评论
     */
    private void initCommentList() {
        // The comment list sits inside the outer NestedScrollView. Scroll targets elsewhere are
        // therefore computed from row tops plus the list's own top.
        getBinding().commentList.setLayoutManager(new LinearLayoutManager(this));
        // 不播放局部刷新动画，防止闪烁
        RecyclerView.ItemAnimator animator = getBinding().commentList.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Starts with no data. The adapter holds one flat list in display order: each comment row,
        // then its reply rows, then an optional MoreReplyBean row. Every position passed to and
        // from the presenter indexes into this flat list.
        commentAdapter = new DynamicCommentAdapter(null, adapterMode);
        commentAdapter.setLoadMoreView(new CommonLoadMoreView());
        // Load-more calls go through onLoadMoreComments, which refuses to page while the list is
        // empty.
        commentAdapter.setOnLoadMoreListener(this::onLoadMoreComments, getBinding().commentList);
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setCommentListener(new DynamicCommentAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(int position, DynamicCommentEntity commentEntity) {
                // Every action from a comment row first checks login. A tap on a comment opens the
                // reply dialog with no reply target, so the reply is addressed to the comment's
                // author.
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    showCommentInputDialog(commentEntity, null);
                }
            }

            @Override
            public void onPraiseClick(int position, DynamicCommentEntity commentEntity) {
                // The current praise state of the row picks the request. The row position is sent
                // along so onCommentPraiseChanged can update that row when the result comes back.
                if (PmAppUtils.checkLogin(getApplicationContext()) && commentEntity != null) {
                    if (commentEntity.isIsPraise()) {
                        getPresenter().unpraiseComment(position, commentEntity.getId());
                    } else {
                        getPresenter().praiseComment(position, commentEntity.getId());
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, DynamicCommentEntity commentEntity) {
                if (PmAppUtils.checkLogin(getApplicationContext()) && commentEntity != null) {
                    // A long press opens the copy, report or delete menu for the comment itself,
                    // with replyEntity null.
                    showCommentMenu(position, commentEntity, null);
                }
            }

            @Override
            public void onReplyClick(int position, DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
                if (PmAppUtils.checkLogin(getApplicationContext())) {
                    // A tap on a reply passes both entities. The dialog then shows the reply
                    // author's name, and the reply bean records that reply's id and uid.
                    showCommentInputDialog(commentEntity, replyEntity);
                }
            }

            @Override
            public void onReplyLongClick(int position, DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
                if (PmAppUtils.checkLogin(getApplicationContext()) && replyEntity != null) {
                    // A long press on a reply needs a non-null reply. showCommentMenu then builds
                    // the menu for that reply.
                    showCommentMenu(position, commentEntity, replyEntity);
                }
            }

            @Override
            public void onReplyPraiseClick(int position, CommentReplyEntity replyEntity) {
                if (PmAppUtils.checkLogin(getApplicationContext()) && replyEntity != null) {
                    // Works like comment praise, but the result comes back through
                    // onReplyPraiseChanged, which checks that the row is a reply.
                    if (replyEntity.isIsPraise()) {
                        getPresenter().unpraiseReply(position, replyEntity.getId());
                    } else {
                        getPresenter().praiseReply(position, replyEntity.getId());
                    }
                }
            }
        });

        commentAdapter.setMoreReplyListener(new DynamicCommentAdapter.OnMoreReplyListener() {
            @Override
            public void onFold(int position) {
                // When replies are folded, the outer scroll view moves so the row at that position
                // is at the top: its top inside the list plus the list's top. If the row is not
                // laid out (no child found), nothing scrolls.
                View child = getBinding().commentList.getLayoutManager().findViewByPosition(position);
                if (child != null) {
                    getBinding().scrollContent.scrollTo(0, child.getTop() + getBinding().commentList.getTop());
                }
                LogUtils.logD("滚动到：" + position);
            }

            @Override
            public void onExpand(LinearLayout lly_expand, ProgressBar pb_loading, MoreReplyBean moreReplyEntity) {
                // When all replies are already cached (loadedAllData), the next batch of up to
                // five is revealed from the cache. Otherwise a cache with at least five unshown
                // replies also reveals a batch, and anything smaller only switches the row to its
                // loading state.
                if (moreReplyEntity.isLoadedAllData()) {
                    loadMoreReplies(moreReplyEntity);
                } else {
                    if (moreReplyEntity.getCacheReplyList().size() - moreReplyEntity.getShowMoreSize() >= 5) {
                        loadMoreReplies(moreReplyEntity);
                    } else {
                        setLoadingState(true, lly_expand, pb_loading, moreReplyEntity);
                    }
                }
            }
        });
        getBinding().commentList.setAdapter(commentAdapter);
    }

    /**
     * 加载更多评论
     */
    private void onLoadMoreComments() {
        // Avoids asking for page 2 while the first page is still empty or failed, which would move
        // pageNumber past an empty list.
        if (!ListUtils.isEmpty(commentAdapter.getData())) {
            loadComments(false);
        }
    }

    /**
     * 设置加载中
     *
     * @param isLoading       是否加载中
     * @param lly_expand      展开按钮
     * @param pb_loading      加载进度
     * @param moreReplyEntity 更多回复Entity
     */
    private void setLoadingState(boolean isLoading, LinearLayout lly_expand, ProgressBar pb_loading, MoreReplyBean moreReplyEntity) {
        // Swaps the expand button for the spinner and keeps the bean's isLoading flag in step with
        // what is shown.
        if (isLoading) {
            lly_expand.setVisibility(View.GONE);
            pb_loading.setVisibility(View.VISIBLE);
            moreReplyEntity.isLoading = true;
        } else {
            lly_expand.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            moreReplyEntity.isLoading = false;
        }
    }

    /***
     * 加载更多回复
     * @param moreReplyEntity 更多回复Entity
     */
    private void loadMoreReplies(MoreReplyBean moreReplyEntity) {
        // The new replies are inserted at the MoreReplyBean row's own position, which pushes that
        // row down so it stays directly below them.
        int index = commentAdapter.getData().indexOf(moreReplyEntity);
        int count = moreReplyEntity.getCacheReplyList().size() - moreReplyEntity.getShowMoreSize();
        int realCount = Math.min(count, 5);
        // Takes the next window of at most five cached replies. With seven cached and five shown,
        // count is 2, so replies 5 and 6 are inserted and showMoreSize becomes 7.
        List<CommentReplyEntity> replyEntities = moreReplyEntity.getCacheReplyList().subList(moreReplyEntity.getShowMoreSize(), moreReplyEntity.getShowMoreSize() + realCount);
        if (!ListUtils.isEmpty(replyEntities)) {
            commentAdapter.addData(index, replyEntities);
            moreReplyEntity.setShowMoreSize(moreReplyEntity.getShowMoreSize() + replyEntities.size());
            // A batch smaller than five means the cache has run out, so the row switches out of
            // the fold state.
            if (realCount < 5) {
                moreReplyEntity.setFold(false);
            }
            // Rebinds the MoreReplyBean row, now at index plus the number inserted, so it shows
            // its new fold state.
            commentAdapter.notifyItemRangeChanged(index + replyEntities.size(), 1);
        }

    }

    /**
     * 显示评论输入框
     *
     * @param commentEntity commentEntity
     * @param replyEntity   replyEntity
     */
    private void showCommentInputDialog(DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
        // destroyOnDismiss means each open builds a new dialog view, which setupCommentInputView
        // binds again. The popup is kept in inputPopupView so the publish callbacks can close it.
        // Both targets null means a new top-level comment.
        inputPopupView = new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popup) -> setupCommentInputView(replyEntity, commentEntity, holder, popup))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popup) -> onSendCommentClick(commentEntity, replyEntity, holder, view, popup))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment));
        inputPopupView.show();
    }


    /**
     * 初始化输入框
     *
     * @param replyEntity   CommentReplyEntity
     * @param commentEntity CommentEntity
     * @param holder        ViewHolder
     * @param popupView     BasePopupView
     */
    private void setupCommentInputView(CommentReplyEntity replyEntity, DynamicCommentEntity commentEntity, BindViewHolder holder, BasePopupView popupView) {
        // Runs on every dialog bind. Text typed earlier survives only through draftText.
        LinearLayout lly_obj = holder.getView(R.id.lly_obj);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_obj = holder.getView(R.id.tv_obj);
        EditText et_input = holder.getView(R.id.et_input);
        TextView tv_input_count = holder.getView(R.id.tv_input_count);

        // Shows the name of the person being replied to, preferring the reply's author over the
        // comment's author. A new top-level comment hides the label row.
        if (replyEntity != null || commentEntity != null) {
            tv_obj.setText(replyEntity != null ? replyEntity.getUName() : commentEntity.getUName());
            tv_type.setText("回复");
            lly_obj.setVisibility(View.VISIBLE);
        } else {
            lly_obj.setVisibility(View.GONE);
        }

        // After 50 ms the keyboard is shown and any draft is restored with the cursor at its end.
        // setText also fires the watcher added below, since that watcher is registered before this
        // runs, so the watcher's space-free count replaces the count written here.
        et_input.postDelayed(() -> {
            KeyboardUtils.showSoftInput(getContext(), et_input);
            if (!TextUtils.isEmpty(draftText)) {
                et_input.setText(draftText);
                et_input.setSelection(et_input.length());
                tv_input_count.setText(String.format("%d/300", et_input.length()));
            }
        }, 50);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter drops spaces and newlines. For example, "a b\nc" is counted as
                // 3/300, while the draft keeps the text as typed. One draft is shared by every
                // comment and reply dialog.
                String content = s.toString().replace(" ", "").replace("\n", "");
                draftText = s.toString();
                tv_input_count.setText(String.format("%d/300", content.length()));
            }
        });
    }

    /**
     * 发送评论/回复
     *
     * @param commentEntity 评论Entity
     * @param replyEntity   回复Entity
     * @param holder        BindViewHolder
     * @param view          点击的View
     * @param popupView     PopupView
     */
    private void onSendCommentClick(DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity, BindViewHolder holder, View view, BasePopupView popupView) {
        // Only tv_send is registered through addOnClickListener, but the id is checked anyway
        // before the input is read.
        if (R.id.tv_send == view.getId()) {
            EditText et_input = holder.getView(R.id.et_input);
            // The text is trimmed before sending, so input made only of spaces or newlines gets
            // the empty-comment warning and no request.
            String content = et_input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                // While a publish is pending, another tap only shows the loading dialog. The flag
                // is cleared in onCommentPublished and onReplyPublished whether the request
                // succeeded or not.
                if (isPublishing) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                isPublishing = true;
                if (commentEntity == null && replyEntity == null) {//发布评论
                    getPresenter().publishComment(dynamicId, new DynamicCommentBean(content));
                } else {//发布回复
                    // A reply needs its parent comment's id. Without it the flag is cleared again
                    // and nothing is sent.
                    if (commentEntity == null) {
                        isPublishing = false;
                        return;
                    }
                    CommentReplyBean replyBean = new CommentReplyBean();
                    replyBean.setContent(content);
                    if (replyEntity != null) {
                        replyBean.setReplyId(replyEntity.getId());
                        replyBean.setReplyUid(replyEntity.getUid());
                    }
                    // The new reply is placed directly below its comment row. The presenter
                    // receives this index, and onReplyPublished gets it back as commentPosition.
                    int insertPosition = commentAdapter.getData().indexOf(commentEntity) + 1;
                    getPresenter().publishReply(commentEntity.getId(), replyBean, insertPosition);
                }
            }
        }
    }

    /**
     * 显示评论菜单
     *
     * @param position      int
     * @param commentEntity CommentEntity
     * @param replyEntity   ReplyEntity
     */
    private void showCommentMenu(int position, DynamicCommentEntity commentEntity, CommentReplyEntity replyEntity) {
        if (commentEntity == null && replyEntity != null) {//多条回复被折叠
            return;
        }

        // Copy is always offered. Report appears only for another user's content and delete only
        // for the viewer's own, so at most one of the two is added. With no target at all, only
        // copy is shown.
        List<String> strings = new ArrayList<>();

        strings.add(getString(R.string.copy));
        if ((replyEntity != null && PmCacheHelper.getInstance().getUserUid() != replyEntity.getUid())
                || (replyEntity == null && commentEntity != null && PmCacheHelper.getInstance().getUserUid() != commentEntity.getUid())) {
            strings.add(getString(R.string.report));
        }
        if ((replyEntity != null && PmCacheHelper.getInstance().getUserUid() == replyEntity.getUid())
                || (replyEntity == null && commentEntity != null && PmCacheHelper.getInstance().getUserUid() == commentEntity.getUid())) {
            strings.add(getString(R.string.delete));
        }

        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(strings, (text, pos) -> onCommentMenuAction(replyEntity, commentEntity, position, text, pos));
    }

    /**
     * 处理评论底部菜单项点击事件
     *
     * @param replyEntity   CommentReplyEntity
     * @param commentEntity CommentEntity
     * @param position      点击的位置
     * @param text          点击的文本
     * @param pos           点击的位置索引
     */
    private void onCommentMenuAction(CommentReplyEntity replyEntity, DynamicCommentEntity commentEntity, int position, String text, int pos) {
        // Copies the reply's text when a reply was long-pressed, otherwise the comment's text.
        // Empty text copies nothing and sends no tracking event.
        if (getString(R.string.copy).equals(text)) {//复制内容
            String content = null;
            if (replyEntity != null) {
                content = replyEntity.getContent();
            } else if (commentEntity != null) {
                content = commentEntity.getContent();
            }

            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
                if (clipboardManager.hasPrimaryClip()) {
                    clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
                showToast(getString(R.string.toast_content_copied_to_the_clipboard));

                // The tracking payload always has dynamic_id, plus reply_id or comment_id
                // depending on what was copied, and the event name changes with it.
                Map<String, Object> map = new HashMap<>();
                map.put("dynamic_id", dynamicId);
                if (replyEntity != null) {
                    map.put("reply_id", replyEntity.getId());
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "copy", "dynamic_reply", "dynamic::dynamic_detail@reply", map);
                } else if (commentEntity != null) {
                    map.put("comment_id", commentEntity.getId());
                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "copy", "dynamic_comment", "dynamic::dynamic_detail@comment", map);
                }
            }

        } else if (getString(R.string.report).equals(text)) {//举报内容
            // Login is checked again because the menu can outlive a session. Reporting one's own
            // reply or comment is refused with a warning.
            if (!PmAppUtils.checkLogin(getContext())) {
                return;
            }

            if (replyEntity != null && PmCacheHelper.getInstance().getUserUid() == replyEntity.getUid()) {
                showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
            } else if (replyEntity == null && commentEntity != null && PmCacheHelper.getInstance().getUserUid() == commentEntity.getUid()) {
                showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
            } else {
                // Report types are loaded lazily. When the cached list is empty, replies call
                // loadCommentReportTypes and comments call loadDynamicReportTypes with the flag
                // true, and the menu returns. showCommentReportTypes stores replyReportTypes and
                // showDynamicReportTypes stores commentReportTypes, and with the flag set they
                // open the dialog themselves.
                if (ListUtils.isEmpty(replyEntity != null ? replyReportTypes : commentReportTypes)) { //加载评论举报配置
                    if (replyEntity != null) {
                        getPresenter().loadCommentReportTypes(true, replyEntity.getId());
                    } else if (commentEntity != null) {
                        getPresenter().loadDynamicReportTypes(true, commentEntity.getId());
                    }
                    return;
                }
                if (replyEntity != null) {//回复
                    showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY, replyEntity.getId(), replyReportTypes);
                } else if (commentEntity != null) {//评论
                    showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT, commentEntity.getId(), commentReportTypes);
                }

            }

        } else if (getString(R.string.delete).equals(text)) {//删除评论
            if (!PmAppUtils.checkLogin(getContext())) {
                return;
            }
            // Nothing is deleted until the user confirms. The row position goes to the presenter
            // so the delete callback can remove that row.
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog("删除后不可恢复，确认删除吗？", null, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), confirm -> {
                        if (confirm) {
                            if (replyEntity != null) {//删除回复
                                getPresenter().deleteReply(position, replyEntity.getId());
                            } else if (commentEntity != null) {//删除评论
                                getPresenter().deleteComment(position, commentEntity.getId());
                            }
                        }
                    });
        }
    }

    /**
     * 发布评论
     *
     * @param success       Boolean
     * @param commentEntity CommentEntity
     */
    @Override
    public void onCommentPublished(boolean success, DynamicCommentEntity commentEntity) {
        // A new comment goes to the top of the flat list, and the scroll view moves to the start
        // of the list to show it. The comment count is bumped and the event posted, and
        // onCommentCountChange redraws the header and the badge.
        if (success) {
            commentAdapter.addData(0, commentEntity);

            getBinding().scrollContent.scrollTo(0, getBinding().commentList.getTop());

            if (inputPopupView != null) {
                inputPopupView.dismiss();
            }

            if (dynamicEntity != null) {
                dynamicEntity.setCommentCount(dynamicEntity.getCommentCount() + 1);
                EventBusHelper.getInstance().post(new DynamicCommentCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getCommentCount()));
            }
        }
        // The draft and the publishing flag are cleared on failure as well, so a failed send drops
        // the text that was typed.
        this.draftText = null;
        isPublishing = false;
    }

    /**
     * 点赞动态
     *
     * @param success Boolean
     * @param isLiked boolean
     */
    @Override
    public void onDynamicPraiseChanged(boolean success, boolean isLiked) {
        // The count moves by one in the direction of the result, and the event carries the new
        // praise state. onPraiseChange stores both when the event is delivered and redraws the
        // icon.
        if (success && dynamicEntity != null) {
            if (isLiked) {
                dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() + 1);
            } else {
                dynamicEntity.setPraiseCount(dynamicEntity.getPraiseCount() - 1);
            }
            EventBusHelper.getInstance().post(new DynamicPraiseChangeEvent(dynamicEntity.getId(), isLiked, dynamicEntity.getPraiseCount()));
        }
    }

    /**
     * 删除动态
     *
     * @param success boolean
     * @param pos     int position
     */
    @Override
    public void onDynamicDeleted(boolean success, int pos) {
        // Posts the delete result so other screens can drop the post, then closes this screen.
        if (success) {
            EventBusHelper.getInstance().post(new DeleteDynamicSuccessEvent(pos));
            finish();
        }
    }

    /**
     * 关注用户
     *
     * @param success    Boolean
     * @param isFollowed boolean
     */
    @Override
    public void onUserFollowChanged(boolean success, boolean isFollowed) {
        if (success) {
            // The follow state is stored and both buttons are redrawn. The ChangeFollowUserEvent
            // handler does the same when the change comes from elsewhere.
            if (dynamicEntity != null) {
                dynamicEntity.setIsFollow(isFollowed);
                refreshFollowButton();
            }
        }
    }

    /**
     * 动态回复点赞
     *
     * @param success         Boolean
     * @param isPraised       Boolean
     * @param commentPosition int
     */
    @Override
    public void onReplyPraiseChanged(boolean isPraised, int commentPosition, int replyId) {
        // The position may be stale if the list changed while the request was running, so the row
        // is used only if it still exists and is a reply. The count moves by one, and only that
        // row is rebound.
        if (commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof CommentReplyEntity) {
            CommentReplyEntity replyEntity = (CommentReplyEntity) commentAdapter.getData().get(commentPosition);
            replyEntity.setIsPraise(isPraised);
            if (isPraised) {
                replyEntity.setPraiseCount(replyEntity.getPraiseCount() + 1);
            } else {
                replyEntity.setPraiseCount(replyEntity.getPraiseCount() - 1);
            }
            commentAdapter.notifyItemRangeChanged(commentPosition, 1);
        }
    }

    /**
     * 动态评论点赞
     *
     * @param success         Boolean
     * @param isPraised       Boolean
     * @param commentPosition int
     */
    @Override
    public void onCommentPraiseChanged(boolean isPraised, int commentPosition, int commentId) {
        // Same checks as for replies, but the row must be a comment. Rebinding only one row works
        // without flashing because change animations are off.
        if (commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof DynamicCommentEntity) {
            DynamicCommentEntity commentEntity = (DynamicCommentEntity) commentAdapter.getData().get(commentPosition);
            commentEntity.setIsPraise(isPraised);
            if (isPraised) {
                commentEntity.setPraiseCount(commentEntity.getPraiseCount() + 1);
            } else {
                commentEntity.setPraiseCount(commentEntity.getPraiseCount() - 1);
            }
            commentAdapter.notifyItemRangeChanged(commentPosition, 1);
        }
    }

    /**
     * 动态评论删除
     *
     * @param success         Boolean
     * @param pos             int pos
     * @param commentPosition commentPosition
     */
    @Override
    public void onDynamicCommentDeleted(boolean success, int pos, int commentPosition) {
        if (success) {
            if (commentAdapter.getData().size() > pos && commentAdapter.getData().get(pos) instanceof DynamicCommentEntity) {
                DynamicCommentEntity commentEntity = (DynamicCommentEntity) commentAdapter.getData().get(pos);
                // The sub-items are read before removal. They hold the shown replies plus any
                // MoreReplyBean row. For example, a comment listed with three replies has three
                // sub-items (two replies and the more row), so count is 3 and the total drops by
                // 4, never below zero.
                List<MultiItemEntity> subItems = commentEntity.getSubItems();
                commentAdapter.remove(pos);
                // If the list is now empty, the count is set to 0 and page 1 is reloaded, so
                // showComments can put up the empty view again.
                if (commentAdapter.getData().size() > 0) {
                    int count = subItems == null ? 0 : subItems.size();
                    commentAdapter.notifyItemRangeChanged(pos, 1 + count);
                    // 评论数变更
                    if (dynamicEntity != null && dynamicEntity.getCommentCount() > 0) {
                        int commentCount = dynamicEntity.getCommentCount() - (1 + count);
                        dynamicEntity.setCommentCount(Math.max(commentCount, 0));
                    }
                } else {
                    commentAdapter.notifyDataSetChanged();
                    if (dynamicEntity != null) {
                        dynamicEntity.setCommentCount(0);
                    }
                    loadComments(true);
                }
                // The event carries the updated total, and onCommentCountChange redraws the header
                // and the badge from it.
                EventBusHelper.getInstance().post(new DynamicCommentCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getCommentCount()));
            }
        }
    }

    /**
     * 动态回复删除
     *
     * @param success         Boolean
     * @param commentPosition int
     * @param replyPosition   int
     */
    @Override
    public void onReplyDeleted(boolean success, int commentPosition, int replyPosition) {
        if (success) {
            // Only a row that is still a reply is removed, and the total drops by one when it is
            // above zero.
            if (commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof CommentReplyEntity) {
                commentAdapter.remove(commentPosition);
                commentAdapter.notifyItemRangeChanged(commentPosition, 1);

                // 评论数变更
                if (dynamicEntity != null && dynamicEntity.getCommentCount() > 0) {
                    int commentCount = dynamicEntity.getCommentCount() - 1;
                    dynamicEntity.setCommentCount(commentCount);
                    EventBusHelper.getInstance().post(new DynamicCommentCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getCommentCount()));
                }
            }
        }
    }

    /**
     * 动态回复发布
     *
     * @param success         Boolean
     * @param replyEntity     ReplyEntity
     * @param commentPosition int
     */
    @Override
    public void onReplyPublished(boolean success, CommentReplyEntity replyEntity, int commentPosition) {
        if (success) {
            // commentPosition is the row below the comment. When the row above it is still that
            // comment, the reply is added to the comment's sub-items as well, so folding and
            // deleting the comment include it.
            if (commentPosition > 0) {
                if (commentAdapter.getData().get(commentPosition - 1) instanceof DynamicCommentEntity) {
                    DynamicCommentEntity commentEntity = (DynamicCommentEntity) commentAdapter.getData().get(commentPosition - 1);
                    commentEntity.addSubItem(replyEntity);
                }
            }
            // The reply is placed at the same index that onSendCommentClick computed, directly
            // under its comment.
            commentAdapter.addData(commentPosition, replyEntity);

            if (inputPopupView != null) {
                inputPopupView.dismiss();
            }
            if (dynamicEntity != null) {
                dynamicEntity.setCommentCount(dynamicEntity.getCommentCount() + 1);
                EventBusHelper.getInstance().post(new DynamicCommentCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getCommentCount()));
            }
        }
        // As for comments, the draft and the publishing flag are reset whatever the outcome.
        this.draftText = null;
        isPublishing = false;
    }

    @Override
    public void onViewRecorded(boolean success) {
        if (success) {
            // Called after a successful share. The count goes up by one with a floor of 1: 0
            // becomes 1 and 5 becomes 6. The posted event then redraws the share badge.
            dynamicEntity.setShareTimes(Math.max(1, dynamicEntity.getShareTimes() + 1));
            EventBusHelper.getInstance().post(new DynamicShareCountChangeEvent(dynamicEntity.getId(), dynamicEntity.getShareTimes()));
        }
    }

    /**
     * 关注话题
     *
     * @param success Boolean
     */
    @Override
    public void onTopicFollowed(boolean success) {
        // Hides the join button at once. The posted event reaches onTopicFollowChange, which sets
        // the first tag's flag to 1 and refreshes the row.
        if (success && dynamicEntity != null) {
            getBinding().lineTopicView.setVisibility(View.GONE);
            getBinding().joinTopicText.setVisibility(View.GONE);
            if (dynamicEntity != null && !ListUtils.isEmpty(dynamicEntity.getTagList())) {
                EventBusHelper.getInstance().post(new TopicFollowChangeEvent(dynamicEntity.getTagList().get(0).getTagId(), true));
            }
        }
    }

    /**
     * 展示评论列表
     *
     * @param success  Boolean
     * @param comments List<DynamicCommentEntity>
     */
    @Override
    public void showComments(boolean success, List<DynamicCommentEntity> comments) {
        if (success) {
            // Flattens each comment into comment, reply and more rows before adding them to the
            // adapter.
            List<MultiItemEntity> multiItemEntities = expandComments(comments);
            // 第一页
            if (pageNumber == 1) {
                // An empty first page installs an empty view before the list is replaced. Its text
                // depends on whether the viewer wrote the post, and falls back to the invitation
                // text when the post is not loaded.
                if (ListUtils.isEmpty(multiItemEntities)) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, getBinding().commentList, false);
                    if (emptyView != null) {
                        TextView tvStatus = emptyView.findViewById(R.id.tv_empty_status);
                        TextView tvTips = emptyView.findViewById(R.id.tv_empty_tips);
                        tvTips.setVisibility(View.GONE);
                        if (dynamicEntity != null && PmCacheHelper.getInstance().getUserUid() == dynamicEntity.getUid()) {
                            tvStatus.setText("还没有评论哦");
                        } else {
                            tvStatus.setText("成为第一个评论者吧");
                        }
                        commentAdapter.setEmptyView(emptyView);
                    }
                }
                commentAdapter.setNewData(multiItemEntities);
            } else {
                commentAdapter.addData(multiItemEntities);
            }
            commentAdapter.expandAll();
            // 加载更多状态
            if (ListUtils.isEmpty(multiItemEntities) && !ListUtils.isEmpty(commentAdapter.getData())) {
                commentAdapter.loadMoreEnd();
            } else {
                commentAdapter.loadMoreComplete();
            }
        } else {
            // A failed first page shows the error view with a retry that reloads page 1. A failed
            // later page ends load-more instead.
            if (pageNumber == 1) {
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, getBinding().commentList, false);
                TextView tvRetry = emptyView.findViewById(R.id.tv_error_retry);
                tvRetry.setOnClickListener(this::onRetryClick);
                commentAdapter.setEmptyView(emptyView);
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 动态详情
     *
     * @param success      Boolean
     * @param dynamicBasic DynamicBasic
     */
    @Override
    public void showDynamicDetail(boolean success, DynamicEntity dynamicBasic) {
        // The entity is stored first, because bindDynamicInfo, buildContentView and the refresh
        // helpers all read the field. The author uid is passed to the adapter for per-row display.
        if (success && dynamicBasic != null) {
            this.dynamicEntity = dynamicBasic;
            bindDynamicInfo();
            showContent();
            buildContentView();
            commentAdapter.setCurrentUserId(dynamicEntity.getUid());
            // State 0 hides bottomLayout and state 1 shows it. Any other state leaves it as it was.
            if (dynamicBasic.getState() == 0) {
                getBinding().bottomLayout.setVisibility(View.GONE);
            } else if (1 == dynamicBasic.getState()) {
                getBinding().bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 展开评论
     */
    private List<MultiItemEntity> expandComments(List<DynamicCommentEntity> commentEntityList) {
        // Each comment is followed by its replies in the flat list. A null comment is still added
        // as a row but gets no replies.
        List<MultiItemEntity> entities = new ArrayList<>();
        for (DynamicCommentEntity commentEntity : commentEntityList) {
            entities.add(commentEntity);
            if (commentEntity == null || ListUtils.isEmpty(commentEntity.getReplyList())) {
                continue;
            }
            // More than two replies: the first two are shown and the rest go into a folded
            // MoreReplyBean marked loadedAllData. With seven replies the rows are comment, r0, r1
            // and the more row, and r2 to r6 (five) are cached.
            if (commentEntity.getReplyList().size() > 2) {
                for (int i = 0; i < 2; i++) {
                    commentEntity.addSubItem(commentEntity.getReplyList().get(i));
                    entities.add(commentEntity.getReplyList().get(i));
                }
                MoreReplyBean moreReplyEntity = new MoreReplyBean();
                moreReplyEntity.setCommentEntity(commentEntity);
                moreReplyEntity.setFold(true);
                moreReplyEntity.setLoadedAllData(true);
                moreReplyEntity.getCacheReplyList().addAll(commentEntity.getReplyList().subList(2, commentEntity.getReplyList().size()));
                commentEntity.addSubItem(moreReplyEntity);
                entities.add(moreReplyEntity);
            } else {
                // Two replies or fewer are all shown, and each is also registered as a sub-item of
                // its comment.
                for (CommentReplyEntity replyEntity : commentEntity.getReplyList()) {
                    commentEntity.addSubItem(replyEntity);
                    entities.add(replyEntity);
                }
            }
        }
        return entities;
    }

    /**
     * 加载评论
     *
     * @param isRefresh boolean
     */
    private void loadComments(boolean isRefresh) {
        // A refresh restarts at page 1. Otherwise the page number is advanced before the request,
        // and showComments uses that value to append.
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        getPresenter().loadComments(dynamicId, pageNumber);
    }

    /**
     * 绑定动态信息
     */
    private void bindDynamicInfo() {
        if (dynamicEntity == null) {
            return;
        }

        // The same avatar, name and badges are bound to both the body header and the compact title
        // row, so both stay in step when scrolling.
        ImageLoaderUtils.loadImage(dynamicEntity.getUAvatar(), getBinding().avatar, R.drawable.ic_default_avatar);
        getBinding().userNameText.setText(dynamicEntity.getUName());
        ImageLoaderUtils.loadImage(dynamicEntity.getUAvatar(), getBinding().userBinding.civAvatar, R.drawable.ic_default_avatar);
        getBinding().userBinding.tvUserName.setText(dynamicEntity.getUName());
        // An empty description hides its line rather than leaving a blank one.
        if (!TextUtils.isEmpty(dynamicEntity.getUDesc())) {
            getBinding().userBinding.tvDesc.setText(dynamicEntity.getUDesc());
            getBinding().userBinding.tvDesc.setVisibility(View.VISIBLE);
        } else {
            getBinding().userBinding.tvDesc.setVisibility(View.GONE);
        }
        // 用户标签
        UserBadgeUtils.showUserTags(getContext(), dynamicEntity.getTags(), getBinding().userBadgeFlow);
        UserBadgeUtils.showUserTags(getContext(), dynamicEntity.getTags(), getBinding().userBinding.flyUserBadge);

        // On the viewer's own entry, both follow controls are hidden. Otherwise
        // titleFollowStateText is INVISIBLE, which keeps its space, and only the scroll listener
        // shows it past 42 dp.
        if (PmCacheHelper.getInstance().getUserUid() == dynamicEntity.getUid()) {
            getBinding().titleFollowStateText.setVisibility(View.GONE);
            getBinding().userBinding.tvFollowState.setVisibility(View.GONE);
        } else {
            refreshFollowButton();
            getBinding().titleFollowStateText.setVisibility(View.INVISIBLE);
            getBinding().userBinding.tvFollowState.setVisibility(View.VISIBLE);
        }

        // The push location takes precedence over the IP address. locationTagIcon is shown only
        // with the push location, and with neither value addressLayout and locationTagIcon are
        // hidden.
        if (!TextUtils.isEmpty(dynamicEntity.getPushLocation())) {
            getBinding().addressLayout.setVisibility(View.VISIBLE);
            getBinding().locationTagIcon.setVisibility(View.VISIBLE);
            getBinding().addressText.setText(dynamicEntity.getPushLocation());
        } else if (!TextUtils.isEmpty(dynamicEntity.getIpAddress())) {
            getBinding().addressLayout.setVisibility(View.VISIBLE);
            getBinding().locationTagIcon.setVisibility(View.GONE);
            getBinding().addressText.setText(dynamicEntity.getIpAddress());
        } else {
            getBinding().locationTagIcon.setVisibility(View.GONE);
            getBinding().addressLayout.setVisibility(View.GONE);
        }

        // These refresh helpers assume a non-null dynamicEntity, which the guard above ensures.
        refreshTagList();
        refreshShareCount();
        refreshCommentCount();
        refreshPraiseView();

        // State 0 shows tagUnderReviewIcon and hides bottomLayout. showDynamicDetail sets
        // bottomLayout again after this call.
        if (dynamicEntity.getState() == 0) {
            getBinding().tagUnderReviewIcon.setVisibility(View.VISIBLE);
            getBinding().bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 拖拽View状态修改 显示原始View
     *
     * @param event DragViewChangeEvent
     * @throws Exception Exception
     */
    @SuppressLint("CheckResult")
    private void onDragViewChange(DragViewChangeEvent event) throws Exception {
        // Restores full opacity on the view that opened the last preview. For a grid, the child at
        // the event's target position is used.
        if (sharedImageView != null) {
            sharedImageView.setAlpha(1f);
        } else if (sharedImageList != null) {
            ImageView imageView = sharedImageList.getChildAt(event.getTargetPosition()).findViewById(R.id.riv_dynamic_img);
            if (imageView != null) {
                imageView.setAlpha(1f);
            }
        }
    }


    /**
     * 图片预览 图片位置变化
     *
     * @param event PreviewImageIndexChangeEvent
     * @throws Exception Exception
     */
    @SuppressLint("CheckResult")
    private void onPreviewIndexChange(PreviewImageIndexChangeEvent event) throws Exception {
        if (event != null) {
            // Records the preview's current page. The exit shared-element callback reads it when
            // the screen returns.
            imagePosition = event.getCurrentPosition();
        }
    }

    /**
     * 添加回答引用
     */
    private void addAnswerQuote() {
        // The quote builders all use the same card with a 10 dp top margin and a 53 dp height.
        // Each returns early when its source info is missing, so that body part is skipped.
        if (dynamicEntity == null || dynamicEntity.getCommentInfo() == null) {
            return;
        }
        // 回答
        View quoteView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_quote, null);
        getBinding().contentLayout.addView(quoteView);
        ((LinearLayout.LayoutParams) quoteView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
        quoteView.getLayoutParams().height = DensityUtils.dip2px(getContext(), 53);

        TextView tvQuoteTitle = quoteView.findViewById(R.id.tv_quote_title);
        // Answer quotes show the referenced title with the Q&A tag, and a tap opens the answer via
        // onAnswerQuoteClick.
        tvQuoteTitle.setText(dynamicEntity.getCommentInfo().getTitle());

        ImageView iv_type_tag = quoteView.findViewById(R.id.iv_type_tag);
        iv_type_tag.setImageResource(R.drawable.ic_tag_qa);
        iv_type_tag.setVisibility(View.VISIBLE);

        quoteView.setOnClickListener(this::onAnswerQuoteClick);
    }

    /**
     * 添加快讯引用
     */
    private void addFlashNewsQuote() {
        if (dynamicEntity == null || dynamicEntity.getFlashNewsInfo() == null) {
            return;
        }
        // 快讯
        View quoteView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_quote, null);
        getBinding().contentLayout.addView(quoteView);
        ((LinearLayout.LayoutParams) quoteView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
        quoteView.getLayoutParams().height = DensityUtils.dip2px(getContext(), 53);

        TextView tvQuoteTitle = quoteView.findViewById(R.id.tv_quote_title);
        // Flash-news quotes show the title with the flash-news tag, and a tap opens the flash news
        // by id.
        tvQuoteTitle.setText(dynamicEntity.getFlashNewsInfo().getTitle());

        ImageView iv_type_tag = quoteView.findViewById(R.id.iv_type_tag);
        iv_type_tag.setImageResource(R.drawable.ic_tag_flashnews);
        iv_type_tag.setVisibility(View.VISIBLE);
        quoteView.setOnClickListener(this::onFlashNewsQuoteClick);
    }

    /**
     * 添加问题引用
     */
    private void addQuestionQuote() {
        if (dynamicEntity == null || dynamicEntity.getQuestionInfo() == null) {
            return;
        }

        // 问答
        View quoteView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_quote, null);
        getBinding().contentLayout.addView(quoteView);
        ((LinearLayout.LayoutParams) quoteView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
        quoteView.getLayoutParams().height = DensityUtils.dip2px(getContext(), 53);

        TextView tvQuoteTitle = quoteView.findViewById(R.id.tv_quote_title);
        tvQuoteTitle.setText(dynamicEntity.getQuestionInfo().getTitle());

        // Question types 1 and 2 use the reward Q&A tag, and every other type uses the plain Q&A
        // tag.
        boolean isReward = 1 == dynamicEntity.getQuestionInfo().getQuestionType() || 2 == dynamicEntity.getQuestionInfo().getQuestionType();
        ImageView iv_type_tag = quoteView.findViewById(R.id.iv_type_tag);
        iv_type_tag.setImageResource(isReward ? R.drawable.ic_tag_reward_qa : R.drawable.ic_tag_qa);
        iv_type_tag.setVisibility(View.VISIBLE);

        quoteView.setOnClickListener(this::onQuestionQuoteClick);
    }

    /**
     * 添加文章引用
     */
    private void addArticleQuote() {
        if (dynamicEntity == null || dynamicEntity.getNewsBasicInfo() == null) {
            return;
        }

        // 文章
        View quoteView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_quote, null);
        getBinding().contentLayout.addView(quoteView);
        ((LinearLayout.LayoutParams) quoteView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
        quoteView.getLayoutParams().height = DensityUtils.dip2px(getContext(), 53);

        TextView tvQuoteTitle = quoteView.findViewById(R.id.tv_quote_title);
        tvQuoteTitle.setText(dynamicEntity.getNewsBasicInfo().getTitle());

        RoundedImageView riv_quote_img = quoteView.findViewById(R.id.riv_quote_img);
        ImageView iv_type_tag = quoteView.findViewById(R.id.iv_type_tag);
        // An article with an image shows it in place of the type tag. Without one, the tag icon is
        // shown.
        if (!TextUtils.isEmpty(dynamicEntity.getNewsBasicInfo().getImage())) {
            ImageLoaderUtils.loadImage(dynamicEntity.getNewsBasicInfo().getImage(), riv_quote_img);
            riv_quote_img.setVisibility(View.VISIBLE);
            iv_type_tag.setVisibility(View.GONE);
        } else {
            riv_quote_img.setVisibility(View.GONE);
            iv_type_tag.setVisibility(View.VISIBLE);
        }
        quoteView.setOnClickListener(this::onArticleQuoteClick);

    }


    /**
     * 添加链接引用
     */
    private void addLinkQuote() {
        // A link card needs a non-empty URL. The title and image are optional, and the tag icon
        // takes the place of a missing image.
        if (dynamicEntity == null || dynamicEntity.getLink() == null || TextUtils.isEmpty(dynamicEntity.getLink().getLink())) {
            return;
        }
        // 链接
        View quoteView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_quote, null);
        getBinding().contentLayout.addView(quoteView);
        ((LinearLayout.LayoutParams) quoteView.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 10);
        quoteView.getLayoutParams().height = DensityUtils.dip2px(getContext(), 53);

        TextView tvQuoteTitle = quoteView.findViewById(R.id.tv_quote_title);
        tvQuoteTitle.setText(dynamicEntity.getLink().getTitle());

        RoundedImageView riv_quote_img = quoteView.findViewById(R.id.riv_quote_img);
        ImageView iv_type_tag = quoteView.findViewById(R.id.iv_type_tag);
        if (!TextUtils.isEmpty(dynamicEntity.getLink().getImage())) {
            ImageLoaderUtils.loadImage(dynamicEntity.getLink().getImage(), riv_quote_img);
            riv_quote_img.setVisibility(View.VISIBLE);
            iv_type_tag.setVisibility(View.GONE);
        } else {
            iv_type_tag.setVisibility(View.VISIBLE);
            riv_quote_img.setVisibility(View.GONE);
        }
        quoteView.setOnClickListener(this::onLinkQuoteClick);

    }

    /**
     * Handles the post's bottom menu by label. Report checks login and ownership, then uses the
     * cached post report list or requests it with the flag true. Delete asks for confirmation
     * first.
     */
    private void onDynamicMenuAction(String text, int pos) {
        if (getString(R.string.report).equals(text)) {//举报动态
            if (!PmAppUtils.checkLogin(getContext())) {
                return;
            }

            // Ownership here is checked through getUserInfo() instead of getUserUid(). With no
            // user info, the post is treated as not the viewer's own.
            if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getUid() == dynamicEntity.getUid()) {
                showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
            } else {
                // An empty cache triggers a request with the flag true, and showUserReportTypes
                // then opens the dialog when the list arrives.
                if (ListUtils.isEmpty(dynamicReportTypes)) { // 动态举报类型
                    getPresenter().loadUserReportTypes(true, dynamicId);
                    return;
                }
                // 动态举报
                showReportDialog(Type.REPORT_MODULE.DYNAMIC, dynamicId, dynamicReportTypes);
            }
        } else if (getString(R.string.delete).equals(text)) {//删除动态
            if (!PmAppUtils.checkLogin(getContext())) {
                return;
            }
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_can_not_recover_sure_delete)
                            , null, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm), this::onDeleteDynamicConfirmed);
        }
    }

    /**
     * 删除动态确认
     */
    private void onDeleteDynamicConfirmed(boolean confirm) {
        if (confirm) {
            // The result arrives in onDynamicDeleted, which posts the delete event and closes the
            // screen.
            getPresenter().deleteDynamic(dynamicId);
        }
    }

    /**
     * 展示举报类型
     *
     * @param types        List<ReportTypeEntity>
     * @param dynamicId    int
     * @param requestServer boolean
     */
    @Override
    public void showUserReportTypes(List<ReportTypeEntity> types, int dynamicId, boolean requestServer) {
        // The list is stored even when empty, so a failed preload leaves the cache empty and the
        // next report tries again. The id argument shadows the field and is passed straight to the
        // dialog.
        this.dynamicReportTypes = types;
        if (requestServer) {
            if (ListUtils.isEmpty(types)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC, dynamicId, dynamicReportTypes);
            }
        }
    }

    @Override
    public void showDynamicReportTypes(List<ReportTypeEntity> types, int dynamicId, boolean requestServer) {
        // Despite the method name, this list is cached as the comment report types and opens the
        // comment report dialog.
        this.commentReportTypes = types;
        if (requestServer) {
            if (ListUtils.isEmpty(types)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT, dynamicId, commentReportTypes);
            }
        }
    }

    @Override
    public void showCommentReportTypes(List<ReportTypeEntity> types, int dynamicId, boolean requestServer) {
        // This list is cached as the reply report types and opens the reply report dialog.
        this.replyReportTypes = types;
        if (requestServer) {
            if (ListUtils.isEmpty(types)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY, dynamicId, replyReportTypes);
            }
        }
    }

    /**
     * 展示举报弹窗
     *
     * @param reportType 举报类型 201-动态，202-评论，203-回复
     * @param dynamicId  动态/评论/回复id
     * @param reportList List<ReportTypeEntity>
     */
    public void showReportDialog(int reportType, int dynamicId, List<ReportTypeEntity> reportList) {
        // An empty argument falls back to the cached list for the module constant, and a warning
        // toast is shown if that is empty too.
        if (ListUtils.isEmpty(reportList)) {
            if (reportType == Type.REPORT_MODULE.DYNAMIC) {
                reportList = dynamicReportTypes;
            } else if (reportType == Type.REPORT_MODULE.DYNAMIC_COMMENT) {
                reportList = commentReportTypes;
            } else if (reportType == Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY) {
                reportList = replyReportTypes;
            }
        }

        if (ListUtils.isEmpty(reportList)) {
            showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }
        // Each dialog starts with nothing selected, so a choice made in an earlier dialog is not
        // carried over.
        selectedReportIndex = -1;

        // Copied into an effectively final local so the two lambdas below can capture it.
        List<ReportTypeEntity> finalReportList = reportList;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popup) -> fillReportTypeList(finalReportList, holder, popup))
                .addOnClickListener(R.id.tv_commit, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, popup) -> onReportCommitClick(finalReportList, reportType, dynamicId, holder, view, popup))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_report_type_select))
                .show();
    }

    /**
     * 填充举报类型列表
     *
     * @param reportList List<ReportTypeEntity>
     * @param holder     ViewHolder
     * @param popup      BasePopupView
     */
    private void fillReportTypeList(List<ReportTypeEntity> reportList, BindViewHolder holder, BasePopupView popup) {
        // Null entries become empty strings, so list indices stay aligned with reportList and
        // selectedReportIndex can index straight into it.
        RecyclerView rcy_report = holder.getView(R.id.rcy_report_type);
        List<String> textList = new ArrayList<>();

        if (!ListUtils.isEmpty(reportList)) {
            for (int i = 0; i < reportList.size(); i++) {
                textList.add(reportList.get(i) != null ? reportList.get(i).getName() : "");
            }
        }
        this.showReportTypeDialog(rcy_report, textList);
    }

    /**
     * 提交举报
     *
     * @param reportList List<ReportTypeEntity>
     * @param reportType 举报类型，201-动态，202-评论，203-回复
     * @param targetId   目标id，如动态/评论/回复id
     * @param holder     ViewHolder
     * @param view       View
     * @param popup      BasePopupView
     */
    private void onReportCommitClick(List<ReportTypeEntity> reportList, int reportType, int targetId, BindViewHolder holder, View view, BasePopupView popup) {
        // Only submit and cancel are registered. Submitting needs a selection inside the list's
        // range, sends the chosen entry's code with the target id, and closes the dialog only when
        // the request was sent.
        if (R.id.tv_commit == view.getId()) {
            if (!ListUtils.isEmpty(reportList)) {
                if (selectedReportIndex < 0) {
                    showIconToastWarning(getString(R.string.toast_please_select_report_item));
                } else {
                    if (reportList.size() > selectedReportIndex) {
                        getPresenter().reportDynamic(reportType, reportList.get(selectedReportIndex).getCode(), targetId);
                        popup.dismiss();
                    } else {
                        showIconToastWarning(getString(R.string.toast_unknown_report_type));
                    }
                }
            }
        } else if (R.id.tv_cancel == view.getId()) {
            popup.dismiss();
        }
    }

    /**
     * 初始化举报类型列表
     *
     * @param rcy_report RecyclerView
     * @param textList   List<String>
     */
    public void showReportTypeDialog(RecyclerView rcy_report, List<String> textList) {
        // The check map is keyed by the index as a string, and only selectedReportIndex starts
        // checked. After showReportDialog that value is -1, so no row starts checked.
        Map<String, Boolean> checkedState = new ConcurrentHashMap<>();
        for (int i = 0; i < textList.size(); i++) {
            checkedState.put(String.valueOf(i), i == selectedReportIndex);
        }
        rcy_report.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider to the list of each newly built dialog.
        rcy_report.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15), 1));

        // The adapter gets the same map instance, so changes made to it on a click show up after
        // notifyDataSetChanged.
        BaseQuickAdapter adapter = new TextRcyAdapter(rcy_report, textList, checkedState, true);
        rcy_report.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onTextRcyItemClick(checkedState, baseQuickAdapter, view, position));
    }

    /**
     * 文本选择列表 项点击事件
     *
     * @param checkedState     Map<String, Boolean> 选择状态
     * @param baseQuickAdapter BaseQuickAdapter
     * @param view             View
     * @param position         position
     */
    private void onTextRcyItemClick(Map<String, Boolean> checkedState, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter is checked to be a TextRcyAdapter before the selection is updated.
        if (baseQuickAdapter instanceof TextRcyAdapter) {
            TextRcyAdapter textRcyAdapter = (TextRcyAdapter) baseQuickAdapter;
            // 设置选择状态
            updateReportSelection(checkedState, position, textRcyAdapter);
        }
    }

    /**
     * 刷新选择状态
     *
     * @param checkedState    Map<String, Boolean>
     * @param position        int
     * @param textRcyAdapter  TextRcyAdapter
     */
    private void updateReportSelection(Map<String, Boolean> checkedState, int position, TextRcyAdapter textRcyAdapter) {
        // Single choice: every key is cleared first, then the tapped index is set. A position
        // missing from the map leaves everything cleared and the old index in selectedReportIndex.
        for (String key : checkedState.keySet()) {
            checkedState.put(key, false);
        }
        if (checkedState.containsKey(String.valueOf(position))) {
            checkedState.put(String.valueOf(position), true);
            selectedReportIndex = position;
        }
        textRcyAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the post's bottom menu. Other users' posts get only report and the viewer's own posts
     * get only delete. Nothing opens before the detail has loaded.
     */
    private void showDynamicMenu() {
        if (dynamicEntity == null) {
            return;
        }
        //底部菜单
        List<String> strings = new ArrayList<>();
        if (PmCacheHelper.getInstance().getUserUid() != dynamicEntity.getUid()) {
            strings.add(getString(R.string.report));
        }
        if (PmCacheHelper.getInstance().getUserUid() == dynamicEntity.getUid()) {
            strings.add(getString(R.string.delete));
        }
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(strings, this::onDynamicMenuAction);
    }

    /**
     * 点击跳转问题详情
     *
     * @param view View
     */
    private void onQuestionQuoteClick(View view) {
        // Each quote tap records its tracking location before navigating. An id of 0 or less shows
        // a toast instead of opening an empty detail page.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@quote");
        if (dynamicEntity.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(dynamicEntity.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * 点击跳转Q&A回答
     *
     * @param view View
     */
    private void onAnswerQuoteClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@quote");
        if (dynamicEntity.getCommentInfo().getIdXX() > 0) {
            // Answer quotes open the answer detail with the commentInfo id.
            RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", dynamicEntity.getCommentInfo().getIdXX());
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * 点击跳转快讯详情
     *
     * @param view View
     */
    private void onFlashNewsQuoteClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@quote");
        // Flash-news quotes open by their id, or toast when it is 0 or less.
        if (dynamicEntity.getFlashNewsInfo().getId() > 0) {
            RouterHelper.getInstance().navigate("/Article/FlashNewsDetail", "id", dynamicEntity.getFlashNewsInfo().getId());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * 跳转外链
     *
     * @param view View
     */
    private void onLinkQuoteClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@quote");
        // Link quotes have no id check. addLinkQuote only builds the card when the URL is
        // non-empty.
        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", dynamicEntity.getLink().getLink());
    }

    /**
     * 跳转文章详情
     *
     * @param view View
     */
    private void onArticleQuoteClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@quote");
        // Articles open by id when it is positive, otherwise fall back to a web view of the
        // article's link, and toast when neither exists.
        if (dynamicEntity.getNewsBasicInfo().getIdX() > 0) {
            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", dynamicEntity.getNewsBasicInfo().getIdX());
        } else if (!TextUtils.isEmpty(dynamicEntity.getNewsBasicInfo().getLink())) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", dynamicEntity.getNewsBasicInfo().getLink());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * 视频流
     *
     * @param view view
     */
    private void onVideoQuoteClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@content");
        // The video card opens the video flow keyed by the loaded post's id, not by dynamicId.
        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow", "dynamicId", dynamicEntity.getId());
    }

    /**
     * 跳转Q&A回答
     *
     * @param view View
     */
    private void onAnswerContentClick(View view) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@content");
        // For answer posts the sid is used as the answer id. Zero or less shows a toast.
        if (dynamicEntity.getSid() > 0) {
            RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", dynamicEntity.getSid());
        } else {
            showToast("未获取到对应ID");
        }
    }

    /**
     * 一键分享
     */
    public void shareDynamic() {
        // Sharing needs the loaded post's share info. Before the detail arrives, a retry toast is
        // shown instead.
        if (dynamicEntity == null || dynamicEntity.getShareInfo() == null) {
            showToast("未获取到分享信息，请稍后重试");
            return;
        }
        ShareHelper.shareLinkAndOperationDialog(DynamicDetailActivity.this,
                dynamicEntity.getShareInfo().getShareUrl(),
                dynamicEntity.getShareInfo().getShareImg(),
                dynamicEntity.getShareInfo().getShareTitle(),
                dynamicEntity.getShareInfo().getShareDes(),
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String platform) {
                        // The tracking event is sent when a platform is picked, before the share
                        // result is known.
                        reportShare(platform);
                    }
                }, new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onStart(String platform) {
                        // Inside the anonymous listener, this refers to the listener, not the
                        // activity.
                        ShareResultHelper.notifyShareSuccess(this, platform);
                    }

                    @Override
                    public void onResult(String platform) {
                        showToast(getString(R.string.toast_share_success));
                        closeLoadingDialog();
                        // After a successful share the presenter records it, and onViewRecorded
                        // then raises the share count.
                        getPresenter().recordView(dynamicId);
                    }

                    @Override
                    public void onError(String platform, Throwable throwable) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String platform) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }

                });
    }

    /**
     * 分享埋点上报
     *
     * @param platform 分享平台
     */
    private void reportShare(String platform) {
        // Only platforms that map to a positive channel are tracked. The payload always uses
        // share_style 0 and the route's dynamicId.
        int channel = ShareHelper.getShareChannel(platform);
        if (channel > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("share_channel", channel);
            map.put("share_style", 0);
            map.put("dynamic_id", dynamicId);
            EventTrackingHelper.newInstance(getContext()).addEvent(DynamicDetailActivity.this, "share", "dynamic", "dynamic::dynamic_detail@share", map);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the view id selects one action here.
        super.onClick(v);

        if (v.getId() == R.id.itv_title_back) {
            this.finish();
        } else if (v.getId() == R.id.tv_title_follow_state || v.getId() == R.id.tv_follow_state) {//关注用户
            // Follow taps need a login, a loaded post and an author other than the viewer. The
            // current follow state picks follow or unfollow, and the result arrives in
            // onUserFollowChanged.
            if (PmAppUtils.checkLogin(getContext()) && dynamicEntity != null && PmCacheHelper.getInstance().getUserUid() != dynamicEntity.getUid()) {
                //关注用户
                if (dynamicEntity.isIsFollow()) {
                    getPresenter().unfollowUser(dynamicEntity.getUid());
                } else {
                    getPresenter().followUser(dynamicEntity.getUid());
                }
            }
        } else if (v.getId() == R.id.lly_title_user || v.getId() == R.id.lly_user) {//打开用户详情
            // The title row and the header row both open the author's profile by uid.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@user_info");
            //用户详情
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", dynamicEntity.getUid());
        } else if (v.getId() == R.id.lly_dynamic_topic) {//动态关联的话题
            // Both topic actions use only the first tag. The join result arrives in
            // onTopicFollowed.
            if (dynamicEntity != null && !ListUtils.isEmpty(dynamicEntity.getTagList())) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@topic");
                RouterHelper.getInstance().navigate("/Dynamic/TopicDetail", "id", dynamicEntity.getTagList().get(0).getTagId());
            }
        } else if (v.getId() == R.id.tv_join_topic) {//关注当前动态关联的话题
            if (!PmAppUtils.checkLogin(getApplicationContext())) {
                return;
            }
            if (dynamicEntity != null && !ListUtils.isEmpty(dynamicEntity.getTagList())) {//关联的话题，取第一个
                getPresenter().followTopic(dynamicEntity.getTagList().get(0).getTagId());
            }
        } else if (v.getId() == R.id.itv_more) {//底部弹窗
            // Tapping the more icon opens the post menu.
            showDynamicMenu();
        } else if (v.getId() == R.id.tv_add_comment) {//添加评论
            if (PmAppUtils.checkLogin(getApplicationContext())) {
                // A new top-level comment has no targets, so the dialog hides its reply label.
                showCommentInputDialog(null, null);
            }
        } else if (v.getId() == R.id.cly_share) {
            shareDynamic();
        } else if (v.getId() == R.id.cly_comment) {//评论
            // The comment-bar tap records its tracking location before opening the input or
            // scrolling.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(DynamicDetailActivity.this, "dynamic::dynamic_detail@comment");
            // With no comments, this opens the input dialog after a login check. Otherwise it
            // scrolls to commentContainer.
            if (commentAdapter == null || ListUtils.isEmpty(commentAdapter.getData())) {//打开评论输入框
                if (!PmAppUtils.checkLogin(getApplicationContext())) {
                    return;
                }
                showCommentInputDialog(null, null);
            } else {//滚动到默认评论位置
                getBinding().scrollContent.scrollTo(0, getBinding().commentContainer.getTop());
            }
        } else if (v.getId() == R.id.cly_praise) {//动态点赞
            if (!PmAppUtils.checkLogin(getApplicationContext())) {
                return;
            }
            // Praise needs a loaded post after the login check. The result goes to
            // onDynamicPraiseChanged.
            if (dynamicEntity.isIsPraise()) {
                getPresenter().unpraiseDynamic(dynamicEntity.getId());
            } else {
                getPresenter().praiseDynamic(dynamicEntity.getId());
            }
        }
    }

    @Override
    public void retryLoad() {
        // Retrying reloads only the post. A comment list that failed to load is retried from its
        // own error view.
        getPresenter().loadDynamicDetail(dynamicId);
    }

    /**
     * 点击重试
     *
     * @param v 重试按钮
     */
    private void onRetryClick(View v) {
        //触发重新加载
        loadComments(true);
    }

}
