/*
 * Shows one image-and-text article: a swipeable image banner sized to its first picture, the
 * author's card with a follow button, a web-rendered body and a paged comment list with nested
 * replies. onCreate builds the comment adapter and asks the presenter for the article. Presenter
 * results come back through the on...Loaded, on...Published and on...Changed view callbacks, which
 * update the entity, the adapter's flat item list and the views. Comments and replies are written
 * in a bottom input dialog whose unsent text survives between dialogs in commentDraft, replyDraft
 * and the drafts map. Follow results are posted as an event bus event, and the subscription to
 * that event updates the button, so matching events from any poster refresh it too.
 */
package com.zenlavex.article.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActImgTextDetailBinding;
import com.zenlavex.article.enity.MoreReplyBean;
import com.zenlavex.article.enity.PublishCommentBean;
import com.zenlavex.article.ui.adapter.ArticleCommentsAdapter;
import com.zenlavex.article.ui.contract.ImgTextDetailContract;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Routed as "/Article/ImgTextDetail"; the ARouter injector reads articleId from the int extra
 * "id", so a launcher passes the article id under that key.
 */
@Route(path = "/Article/ImgTextDetail")
public class ImgTextDetailActivity extends BaseBindingUiActivity<ImgTextDetailContract.Presenter
        , ActImgTextDetailBinding> implements ImgTextDetailContract.ImgTextDetailView {
    /**
     * 文章id
     */
    @Autowired(name = "id")
    int articleId;
    /**
     * Null until onImageTextDetailLoaded succeeds; the profile, follow and button methods all
     * check it first, so taps before the load do nothing.
     */
    private ImageTextEntity imageTextEntity;

    /**
     * 评论
     */
    private int pageCount;// 总页数
    /**
     * Holds one flat list in display order: each ArticleCommentEntity, then its visible
     * CommentReplyEntity rows and, when replies are folded, one MoreReplyBean; the positions used
     * by the callbacks below index into this list.
     */
    private ArticleCommentsAdapter commentsAdapter;
    /**
     * Set true when a page request goes out and false at the end of onCommentsLoaded, success or
     * not.
     */
    private boolean isLoadingComments;
    /**
     * Becomes true once load-more is ended: on the last page, on an empty page or on a failed
     * later page.
     */
    private boolean isAllLoaded;
    /**
     * Guards the send button: set just before publishComment and cleared in both publish
     * callbacks, whether the publish succeeded or not.
     */
    private boolean isPublishing;
    /**
     * The input of the latest top-level comment dialog, emptied after a comment is published;
     * reply dialogs never set it.
     */
    private EditText commentInput;
    /**
     * commentDraft is the top-level comment draft and replyDraft the draft of the reply dialog now open.
     * Both hold the text as typed.
     */
    private String commentDraft, replyDraft;
    /**
     * Maps a reply id, or a comment id when replying to the comment itself, to unsent reply text;
     * created on the first save in onDismiss, and onReplyPublished removes an entry.
     */
    private HashMap<Integer, String> drafts;
    /**
     * The latest input dialog; the publish callbacks dismiss it, which also runs its onDismiss
     * draft save.
     */
    private MyBasePopupView mBasePopupView;
    /**
     * Report reasons cached after the first fetch; an empty or null response leaves the cache
     * empty, so the next report fetches again.
     */
    private List<ReportTypeEntity> articleReportTypes;
    /**
     * Same caching as articleReportTypes, shared by every comment and reply.
     */
    private List<ReportTypeEntity> commentReportTypes;
    /**
     * Same value as the literal 2 that buildCommentItems uses as the number of replies shown
     * before folding; handed to the adapter.
     */
    private final int visibleReplyCount = 2;
    /**
     * 当前页码
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before any presenter call, so callbacks that touch commentsAdapter
        // find it set.
        initCommentList();
        getPresenter().loadImageTextDetail(articleId);
        registerFollowEvent();
    }

    /**
     * 恢复草稿
     */
    private void restoreDraft(EditText et_input, CommentReplyEntity replyEntity, TextView tv_input_count, ArticleCommentEntity commentEntity) {
        //打开软键盘
        KeyboardUtils.showSoftInput(getContext(), et_input);
        // Lookup order: a reply's draft is keyed by the reply id, a comment's by the comment id,
        // and a top-level comment's lives in commentDraft; with nothing stored the input stays
        // empty.
        if (replyEntity != null) {
            if (!(drafts == null) && !TextUtils.isEmpty(drafts.get(replyEntity.getId()))) {
                // setText runs the TextWatcher from bindInputView, which copies the restored text
                // back into replyDraft or commentDraft, so dismissing again without edits saves it
                // again.
                et_input.setText(drafts.get(replyEntity.getId()));
                et_input.setSelection(et_input.length());
                // Runs after the watcher has already written its count with spaces and newlines
                // stripped, so the raw length is shown; e.g. restored "a b" shows 3/300 here,
                // while the watcher would show 2/300.
                tv_input_count.setText(String.format("%d/300", et_input.length()));
            }
        } else if (commentEntity != null) {
            if (!(drafts == null) && !TextUtils.isEmpty(drafts.get(commentEntity.getId()))) {
                et_input.setText(drafts.get(commentEntity.getId()));
                et_input.setSelection(et_input.length());
                tv_input_count.setText(String.format("%d/300", et_input.length()));
            }
        } else {
            if (!TextUtils.isEmpty(commentDraft)) {
                et_input.setText(commentDraft);
                et_input.setSelection(et_input.length());
                tv_input_count.setText(String.format("%d/300", et_input.length()));
            }
        }
    }

    /**
     * 绘制视图
     */
    private void bindInputView(CommentReplyEntity replyEntity, ArticleCommentEntity commentEntity, BindViewHolder holder, BasePopupView basePopupView) {
        // 是否显示评论文章的View
        LinearLayout llyObj = (LinearLayout) holder.getView(R.id.lly_obj);
        // 评论类型
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        // 被评论的人
        TextView tvObj = (TextView) holder.getView(R.id.tv_obj);
        EditText et_input = (EditText) holder.getView(R.id.et_input);
        TextView tv_input_count = (TextView) holder.getView(R.id.tv_input_count);
        // Both entities null means a top-level comment: the target row and the sync icon are
        // hidden, and this input is kept so onCommentPublished can empty it.
        if (replyEntity == null && commentEntity == null) {
            llyObj.setVisibility(View.GONE);
            commentInput = et_input;
            ((IconTextView) holder.getView(R.id.itv_syn_dynamic)).setVisibility(View.GONE);
        } else {
            // A reply's nickname wins over its comment's, matching the reply-first lookup in
            // restoreDraft.
            String objName = replyEntity != null ? replyEntity.getNickName() :
                    commentEntity.getNickName();
            tvObj.setText(objName);
            tvType.setText("回复");
            llyObj.setVisibility(View.VISIBLE);
        }
        // Delayed 50 ms, so it runs after the watcher below is attached and the restored text
        // passes through it.
        et_input.postDelayed(() -> restoreDraft(et_input, replyEntity, tv_input_count, commentEntity), 50);
        // 输入框内容改变时候
        et_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter leaves out spaces and newlines, e.g. "a b\nc" counts 3.
                String content = s.toString().replace(" ", "").replace("\n", "");
                tv_input_count.setText(String.format("%d/%d", content.length(), 300));
                // Top-level text goes to commentDraft; text typed to any comment or reply goes to
                // replyDraft.
                if (replyEntity == null && commentEntity == null) {
                    commentDraft = s.toString();
                } else {
                    replyDraft = s.toString();
                }
            }
        });
    }

    /**
     * 监听事件点击
     */
    private void onInputViewClick(CommentReplyEntity replyEntity, ArticleCommentEntity commentEntity, BindViewHolder holder, View childView, BasePopupView basePopupView) {
        if (R.id.itv_syn_dynamic == childView.getId()) {
            // Flips the cached sync flag and hides the icon, so it can be toggled once per dialog.
            PmCacheHelper.getInstance().updateSynCreateDynamic(!PmCacheHelper.getInstance().isSynCreateDynamic());
            ((IconTextView) holder.getView(R.id.itv_syn_dynamic)).setVisibility(View.GONE);
        } else if (R.id.tv_send == childView.getId()) {
            // Trimmed only at the ends, so inner spaces are sent.
            String commentContent = ((EditText) holder.getView(R.id.et_input)).getText().toString().trim();
            // Rejects text that is blank after trimming, such as only spaces or newlines.
            if (TextUtils.isEmpty(commentContent)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
                return;
            }

            // A second tap while a publish is in flight only shows the loading dialog;
            // onReplyPublished or onCommentPublished clears the flag.
            if (isPublishing) {
                showLoadingDialog(R.string.toast_comment_publishing);
                return;
            }

            isPublishing = true;
            PublishCommentBean publishCommentBean = new PublishCommentBean(commentContent);
            // Stays -1 unless a comment entity is given.
            int insertIndex = -1;

            if (replyEntity == null && commentEntity == null) {
                publishCommentBean.setCreateDynamic(false);
            }

            // Replying to a comment sends the comment id; replying to a reply under it sends the
            // reply id below instead. Either way the index points just after the comment row, e.g.
            // a comment at index 4 gives 5.
            if (commentEntity != null) {
                if (replyEntity == null) {
                    publishCommentBean.setReplyToId(commentEntity.getId());
                }

                // 记住被评论或者被回复的是哪一条记录的position
                insertIndex = commentsAdapter.getData().indexOf(commentEntity) + 1;
            }

            if (replyEntity != null) {
                publishCommentBean.setReplyToId(replyEntity.getId());
            }

            getPresenter().publishComment(articleId, publishCommentBean, insertIndex);
        }
    }

    /**
     * 点击查看更多
     */
    private void showReplyLoading(MoreReplyBean moreReplyBean, LinearLayout lly_reply_loading, ProgressBar pb_reply_loading) {
        // Only switches the row to its progress bar and marks the bean as loading; no replies are
        // appended here.
        setReplyLoading(true, lly_reply_loading, pb_reply_loading, moreReplyBean);
    }

    /**
     * Reveals up to 5 cached replies per tap, inserted just before the MoreReplyBean row so the
     * bean moves down; e.g. 8 cached and 0 shown adds 5 (shown 5), the next tap adds 3 (shown 8)
     * and unfolds the bean.
     */
    private void appendMoreReplies(MoreReplyBean moreReplyBean) {
        int position = commentsAdapter.getData().indexOf(moreReplyBean);
        // When all cached replies are already shown this is 0, the sublist is empty and nothing
        // changes.
        int needAppendSize = Math.min(moreReplyBean.getCacheReplyList().size() - moreReplyBean.getShowMoreSize()
                , 5);//还能加多少条数据

        List<CommentReplyEntity> cacheReply = moreReplyBean.getCacheReplyList().subList(moreReplyBean.getShowMoreSize()
                , moreReplyBean.getShowMoreSize() + needAppendSize);
        if (!ListUtils.isEmpty(cacheReply)) {
            commentsAdapter.addData(position, cacheReply);
            moreReplyBean.setShowMoreSize(moreReplyBean.getShowMoreSize() + cacheReply.size());

            if (moreReplyBean.getShowMoreSize() >= moreReplyBean.getCacheReplyList().size()) {// 已经加载了所有数据
                moreReplyBean.setFold(false);
            }

            // position + size is the bean's index after the insert, so only the bean row is
            // rebound to show its new fold state.
            commentsAdapter.notifyItemRangeChanged(position + cacheReply.size(), 1);
        }
    }

    /**
     * Dispatches on the menu label text, so the labels must equal the R.string.copy and
     * R.string.report strings added in showCommentMenu; a reply's content or id is used before its
     * comment's.
     */
    private void handleCommentAction(CommentReplyEntity reply, ArticleCommentEntity comment, String text, int position) {
        if (getString(R.string.copy).equals(text)) {
            String content = null;
            if (reply != null) {
                content = reply.getContent();
            } else if (comment != null) {
                content = comment.getContent();
            }

            // Empty or absent content copies nothing and shows no toast.
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, content));

                ClipData clipData = null;
                if (clipboard.hasPrimaryClip()) {
                    clipData = clipboard.getPrimaryClip();
                    clipData.getItemAt(0).getText();
                }
                showToast(getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (getString(R.string.report).equals(text)) {
            // Reporting needs login, and one's own comment or reply only gets a warning;
            // showCommentMenu already leaves the report item out for own content.
            if (PmAppUtils.checkLogin(getContext())) {
                if (reply != null && PmCacheHelper.getInstance().getUserUid() == reply.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (reply == null && comment != null && PmCacheHelper.getInstance().getUserUid() == comment.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (reply != null) {
                    reportComment(true, reply.getId());
                } else if (comment != null) {
                    reportComment(true, comment.getId());
                }
            }
        }
    }

    /**
     * Flattens a page into adapter rows and also records each shown reply and bean as sub items of
     * its comment; e.g. 5 replies yield comment, reply 0, reply 1 and a folded bean caching
     * replies 2 to 4, while 2 replies yield all 3 rows and no bean.
     */
    private List<MultiItemEntity> buildCommentItems(List<ArticleCommentEntity> list) {
        // Returns null, not an empty list, for a null or empty page; onCommentsLoaded treats that
        // as an empty page.
        if (ListUtils.isEmpty(list)) {
            return null;
        }

        List<MultiItemEntity> parentItemList = new ArrayList<>();
        for (ArticleCommentEntity commentEntity : list) {
            // A null entry is still added as a row; only its replies are skipped.
            parentItemList.add(commentEntity);
            if (commentEntity != null && !ListUtils.isEmpty(commentEntity.getReplies())) {

                // 回复多于两条，需要增加折叠机制
                if (commentEntity.getReplies().size() > 2) {

                    // 只展示前两条评论，其余折叠，点击查看更多展示
                    for (int i = 0; i < 2; i++) {
                        commentEntity.addSubItem(commentEntity.getReplies().get(i));
                        parentItemList.add(commentEntity.getReplies().get(i));
                    }

                    MoreReplyBean moreReplyBean = new MoreReplyBean();
                    moreReplyBean.setCommentEntity(commentEntity);
                    moreReplyBean.setFold(true);
                    // The cache already holds every remaining reply, so onMoreRepliesRequested
                    // only pages through it.
                    moreReplyBean.setLoadedAllData(true);
                    moreReplyBean.getCacheReplyList().addAll(commentEntity.getReplies().subList(2,
                            commentEntity.getReplies().size()));
                    commentEntity.addSubItem(moreReplyBean);
                    parentItemList.add(moreReplyBean);
                } else {
                    // 都显示出来
                    for (CommentReplyEntity replyEntity : commentEntity.getReplies()) {
                        commentEntity.addSubItem(replyEntity);
                        parentItemList.add(replyEntity);
                    }
                }
            }
        }

        return parentItemList;
    }

    private void initCommentList() {
        getBinding().commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemAnimator animator = (SimpleItemAnimator) getBinding().commentRecyclerView.getItemAnimator();
        if (animator != null) {
            // Change animations are off, so rebinding a row, such as after a praise, does not
            // cross-fade it.
            animator.setSupportsChangeAnimations(false);
        }
        commentsAdapter = new ArticleCommentsAdapter(null, visibleReplyCount);
        commentsAdapter.setLoadMoreView(new CommonLoadMoreView());
        commentsAdapter.setOnLoadMoreListener(() -> {
            // loadComments returns at once while pageCount is 1 or less, so load-more then
            // requests nothing.
            loadNextPage();
        }, getBinding().commentRecyclerView);

        commentsAdapter.setCommentListener(new ArticleCommentsAdapter.CommentActionListener() {
            @Override
            public void onCommentClicked(int position, ArticleCommentEntity entity) {
                // Every listener checks login first; the praise and long-click ones also ignore a
                // null entity.
                if (!PmAppUtils.checkLogin(getApplicationContext())) {
                    return;
                }

                showInputDialog(entity, null);
            }

            @Override
            public void onCommentPraised(int position, ArticleCommentEntity entity) {
                if (!PmAppUtils.checkLogin(getApplicationContext()) || entity == null) {
                    return;
                }

                // The request follows the entity's current state; the row changes only when
                // onCommentPraiseChanged reports back.
                if (entity.isPraised()) {
                    getPresenter().cancelPraiseComment(position, articleId, entity.getId());
                } else {
                    getPresenter().praiseComment(position, articleId, entity.getId());
                }
            }

            @Override
            public void onReplyClicked(int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
                if (!PmAppUtils.checkLogin(getApplicationContext())) {
                    return;
                }

                showInputDialog(comment, reply);
            }

            @Override
            public void onReplyLongClicked(int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
                if (!PmAppUtils.checkLogin(getApplicationContext()) || reply == null) {
                    return;
                }

                showCommentMenu(position, comment, reply);
            }

            @Override
            public void onReplyPraised(int position, CommentReplyEntity entity) {
                if (!PmAppUtils.checkLogin(getApplicationContext()) || entity == null) {
                    return;
                }

                if (entity.isPraised()) {
                    getPresenter().cancelPraiseComment(position, articleId, entity.getId());
                } else {
                    getPresenter().praiseComment(position, articleId, entity.getId());
                }
            }

            @Override
            public void onCommentLongClicked(int position, ArticleCommentEntity entity) {
                if (!PmAppUtils.checkLogin(getApplicationContext()) || entity == null) {
                    return;
                }

                showCommentMenu(position, entity, null);
            }
        });

        commentsAdapter.setMoreReplyListener(new ArticleCommentsAdapter.MoreReplyListener() {
            @Override
            public void onMoreRepliesRequested(LinearLayout lly_reply_loading, ProgressBar pb_reply_loading, MoreReplyBean moreReplyBean) {
                // A bean with all data loaded pages through its cache; otherwise it appends only
                // when at least 5 cached replies remain, e.g. 3 left shows the loading state
                // instead.
                if (moreReplyBean.isLoadedAllData()) {
                    appendMoreReplies(moreReplyBean);
                } else {
                    if (moreReplyBean.getCacheReplyList().size() - moreReplyBean.getShowMoreSize() >= 5) {
                        appendMoreReplies(moreReplyBean);
                    } else {
                        // 缓存数据的数量不足5条，显示加载状态
                        showReplyLoading(moreReplyBean, lly_reply_loading, pb_reply_loading);
                    }
                }
            }

            @Override
            public void onReplyFolded(int position) {
                LogUtils.logD("滚动到：" + position);
            }
        });
        getBinding().commentRecyclerView.setAdapter(commentsAdapter);
    }

    private void loadNextPage() {
        loadComments(false);
    }

    /**
     * Swaps the "more" link for the progress bar and mirrors the state in the bean's isLoading;
     * false restores the link.
     */
    private void setReplyLoading(boolean isLoading, LinearLayout lly_reply_loading, ProgressBar pb_reply_loading, MoreReplyBean moreReplyBean) {
        if (isLoading) {
            lly_reply_loading.setVisibility(View.GONE);
            pb_reply_loading.setVisibility(View.VISIBLE);
            moreReplyBean.isLoading = true;
        } else {
            lly_reply_loading.setVisibility(View.VISIBLE);
            pb_reply_loading.setVisibility(View.GONE);
            moreReplyBean.isLoading = false;
        }
    }

    /**
     * A refresh restarts at page 1; otherwise it needs pageCount above 1 and bumps the page. The
     * end is found in onCommentsLoaded when currentPage equals pageCount, e.g. pageCount 3
     * requests pages 2 and 3, then stops.
     */
    private void loadComments(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            if (pageCount <= 1) {
                return;
            }
            currentPage++;
        }
        isLoadingComments = true;
        getPresenter().loadArticleComments(articleId, currentPage);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.cly_user == v.getId()) {
            if (imageTextEntity != null) {
                // Opens the author's profile with the author id under "uid"; ignored until the
                // article has loaded.
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", imageTextEntity.getAuthorId());
            }
        } else if (R.id.tv_follow_state == v.getId()) {//关注
            toggleFollow();
        } else if (R.id.tv_go_comment == v.getId() || R.id.tv_add_comment == v.getId()) {//去评论/添加评论
            // Comment state 2 blocks commenting with a warning; showInputDialog repeats the check
            // for comment and reply taps from the list.
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            if (PmAppUtils.checkLogin(getContext())) {
                showInputDialog(null, null);
            }
        }
    }

    private void showInputDialog(ArticleCommentEntity commentEntity, CommentReplyEntity replyEntity) {
        if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
            showIconToastWarning(getString(R.string.toast_config_ban));
            return;
        }
        // isDestroyOnDismiss makes each open build a fresh dialog, so a new TextWatcher is bound
        // and drafts are restored every time.
        mBasePopupView = new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((bindViewHolder, basePopupView)
                        -> bindInputView(replyEntity, commentEntity, bindViewHolder, basePopupView))
                .addOnClickListener(R.id.itv_syn_dynamic, R.id.tv_send)
                .setOnViewClickListener((bindViewHolder, childView, basePopupView)
                        -> onInputViewClick(replyEntity, commentEntity, bindViewHolder, childView, basePopupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 关闭时如果有回复内容，按回复或评论的id保存草稿
                        if (!TextUtils.isEmpty(replyDraft)) {
                            if (drafts == null) {
                                drafts = new HashMap<>();
                            }
                            if (replyEntity != null) {
                                drafts.put(replyEntity.getId(), replyDraft);
                            } else if (commentEntity != null) {
                                drafts.put(commentEntity.getId(), replyDraft);
                            }
                            // Cleared after saving so the next dialog starts without this reply
                            // text.
                            replyDraft = null;
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment));
        mBasePopupView.show();
    }

    /**
     * 显示评论长按弹窗
     */
    private void showCommentMenu(int position, ArticleCommentEntity comment, CommentReplyEntity reply) {
        // A reply without its parent comment gets no menu.
        if (comment == null && reply != null) {
            return;
        }

        List<String> pmMenuItems = new ArrayList<>();
        pmMenuItems.add(getString(R.string.copy));
        // Copy is always offered; report only when the current user is not the author.
        if (reply != null && PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            pmMenuItems.add(getString(R.string.report));
        } else if (reply == null && comment != null && PmCacheHelper.getInstance().getUserUid() != comment.getUid()) {
            pmMenuItems.add(getString(R.string.report));
        }

        new PmDialog.Builder(getContext()).showBottomOperationDialog(pmMenuItems, (content, p) -> {
            handleCommentAction(reply, comment, content, p);
        });
    }

    /**
     * 举报文章
     */
    public void reportArticle(boolean forceShowReportTypes) {
        // The first call fetches the reasons and, when forced, shows the dialog from the callback;
        // later calls reuse the cache, and an unforced call with a cache does nothing.
        if (ListUtils.isEmpty(articleReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ARTICLE, (rsp, msg) -> onArticleReportTypes(forceShowReportTypes, rsp, msg));
        } else if (forceShowReportTypes) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE, articleId, articleReportTypes);
        }
    }

    /**
     * 评论举报
     */
    public void reportComment(boolean forceShowReportTypes, int objId) {
        if (ListUtils.isEmpty(commentReportTypes)) {
            // objId is captured in the callback, so the reasons fetched on the first call report
            // the tapped item.
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, (rsp, msg) -> onCommentReportTypes(forceShowReportTypes, objId, rsp, msg));
        } else if (forceShowReportTypes) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, objId, commentReportTypes);
        }
    }

    private void onArticleReportTypes(boolean isForce, List<ReportTypeEntity> rsp, String msg) {
        // Stored even when empty, so a failed fetch is retried next time; the message is shown
        // only on a forced request.
        articleReportTypes = rsp;
        if (isForce) {
            if (ListUtils.isEmpty(rsp)) {
                showIconToastWarning(msg);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE, articleId, articleReportTypes);
            }
        }
    }

    private void onCommentReportTypes(boolean isForce, int objId, List<ReportTypeEntity> rsp, String msg) {
        commentReportTypes = rsp;
        if (isForce) {
            if (ListUtils.isEmpty(rsp)) {
                showIconToastWarning(msg);
            } else {
                ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ARTICLE_COMMENT_OR_REPLY, objId, commentReportTypes);
            }
        }
    }

    /**
     * 删除评论回调
     */
    @Override
    public void onCommentDeleted(boolean isSuccess, int position, int id) {
        // Nothing changes on failure or when position is past the end of the list.
        if (isSuccess) {
            if (commentsAdapter.getData().size() > position) {
                if (commentsAdapter.getData().get(position) instanceof ArticleCommentEntity) {
                    // Sub items are read before removal to size the refresh, e.g. a comment with 2
                    // shown replies refreshes 3 rows from position.
                    List<MultiItemEntity> parentItems = ((ArticleCommentEntity) commentsAdapter.getData().get(position)).getSubItems();
                    commentsAdapter.remove(position);
                    // 还有数据，局部更新
                    if (commentsAdapter.getData().size() > 0) {
                        commentsAdapter.notifyItemRangeChanged(position, (parentItems == null ? 0 : parentItems.size()) + 1);
                    } else {
                        // With the last row gone, the whole list is refreshed.
                        commentsAdapter.notifyDataSetChanged();
                    }
                } else if (commentsAdapter.getData().get(position) instanceof CommentReplyEntity) {
                    commentsAdapter.remove(position);
                    commentsAdapter.notifyItemRangeChanged(position, 1);
                }
            }
        }
    }

    /**
     * 点赞回调
     */
    @Override
    public void onCommentPraiseChanged(boolean isPraised, int position, int id) {
        // Adjusts the count by one locally instead of refetching, e.g. 7 becomes 8 on praise and 6
        // on cancel; a MoreReplyBean position is only rebound.
        if (commentsAdapter.getData().size() > position) {
            if (commentsAdapter.getData().get(position) instanceof ArticleCommentEntity) {
                ArticleCommentEntity articleCommentEntity = (ArticleCommentEntity) commentsAdapter.getData().get(position);
                articleCommentEntity.setPraised(isPraised);
                if (isPraised) {
                    articleCommentEntity.setPraiseCount(articleCommentEntity.getPraiseCount() + 1);
                } else {
                    articleCommentEntity.setPraiseCount(articleCommentEntity.getPraiseCount() - 1);
                }
            } else if (commentsAdapter.getData().get(position) instanceof CommentReplyEntity) {
                CommentReplyEntity commentReplyEntity = (CommentReplyEntity) commentsAdapter.getData().get(position);
                commentReplyEntity.setPraised(isPraised);
                if (isPraised) {
                    commentReplyEntity.setPraiseCount(commentReplyEntity.getPraiseCount() + 1);
                } else {
                    commentReplyEntity.setPraiseCount(commentReplyEntity.getPraiseCount() - 1);
                }
            }
            commentsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onReplyPublished(boolean isSuccess, CommentReplyEntity newReply, int insertPoint, int replyId) {
        if (isSuccess) {
            // 插入位置的前一项是一级评论时，把新回复加入它的子项
            if (insertPoint > 0) {
                if (commentsAdapter.getData().get(insertPoint - 1) instanceof ArticleCommentEntity) {
                    ((ArticleCommentEntity) commentsAdapter.getData().get(insertPoint - 1)).addSubItem(newReply);
                }
            }

            // Inserted at insertPoint as given; when that is a comment's index plus one, the reply
            // shows first under that comment.
            commentsAdapter.addData(insertPoint, newReply);
            // Cleared before dismiss so onDismiss finds nothing to save and the sent text is not
            // kept as a draft.
            replyDraft = null;
            if (mBasePopupView != null)
                mBasePopupView.dismiss();

            if (drafts != null) {
                // Drops the saved draft keyed by replyId once the reply is sent.
                drafts.remove(replyId);
            }

        }
        // Cleared on failure too, so send can be tapped again.
        isPublishing = false;
    }

    @Override
    public void onCommentPublished(boolean isSuccess, ArticleCommentEntity entity) {
        if (isSuccess) {
            // Inserted at index 0, and the empty state is swapped for the list, which covers the
            // first comment on an article.
            commentsAdapter.addData(0, entity);
            if (getBinding().commentRecyclerView.getVisibility() == View.GONE) {
                getBinding().commentRecyclerView.setVisibility(View.VISIBLE);
            }
            if (getBinding().commentEmptyLayout.getVisibility() == View.VISIBLE) {
                getBinding().commentEmptyLayout.setVisibility(View.GONE);
            }
            // Scrolls the page so the comment section's top edge is at the top of the scroll view.
            getBinding().scrollContent.scrollTo(0, getBinding().commentLayout.getTop());
            if (mBasePopupView != null)
                mBasePopupView.dismiss();
            if (commentInput != null)
                commentInput.setText("");
        }
        // commentDraft is cleared whether or not the publish succeeded.
        commentDraft = null;
        isPublishing = false;
    }

    @Override
    public void onCommentsLoaded(boolean isSuccess, List<ArticleCommentEntity> list) {
        if (isSuccess) {
            List<MultiItemEntity> parentItemList = buildCommentItems(list);
            // Page 1 replaces the list or shows the empty layout; later pages append, and a null
            // result appends nothing.
            if (currentPage == 1) {
                if (ListUtils.isEmpty(parentItemList)) {
                    getBinding().commentRecyclerView.setVisibility(View.GONE);
                    getBinding().commentEmptyLayout.setVisibility(View.VISIBLE);
                } else {
                    commentsAdapter.setNewData(parentItemList);
                    getBinding().commentRecyclerView.setVisibility(View.VISIBLE);
                    getBinding().commentEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                if (parentItemList != null) {
                    commentsAdapter.addData(parentItemList);
                }
            }

            commentsAdapter.expandAll();
            // Ends on the last known page, e.g. pageCount 3 and currentPage 3; with pageCount 0
            // only an empty page ends it.
            if ((pageCount > 0 && pageCount == currentPage) || ListUtils.isEmpty(parentItemList)) {// 本页为空也视为最后一页
                commentsAdapter.loadMoreEnd();
                isAllLoaded = true;
            } else {
                commentsAdapter.loadMoreComplete();
            }
        } else {
            // A failed first page shows the error layout as the adapter's empty view; a failed
            // later page stops load-more and sets isAllLoaded.
            if (currentPage == 1) {
                commentsAdapter.setEmptyView(R.layout.layout_error, getBinding().commentRecyclerView);
            } else {
                commentsAdapter.loadMoreEnd();
                isAllLoaded = true;
            }
        }
        isLoadingComments = false;
    }

    /**
     * 作品 banner展示
     */
    private void initBanner(List<String> images) {
        if (!ListUtils.isEmpty(images)) {
            // The counter starts at 1/N, e.g. 1/4, and all N pages are kept offscreen so swiping
            // back does not rebuild them.
            getBinding().currentPageText.setText(String.format("1/%d", images.size()));
            getBinding().bannerView.getViewPager2().setOffscreenPageLimit(images.size());
            // The first image's bitmap is fetched only to size the banner; the banner stays unset
            // until it arrives.
            ImageLoaderUtils.getBitMapByUrl(getContext(), images.get(0), bitmap -> scheduleBannerSetup(images, bitmap));
        }
    }

    private void scheduleBannerSetup(List<String> images, Bitmap bitmap) {
        // Posted 20 ms later on the banner view, so setBannerData runs in a later main-thread pass
        // where the banner's width is read.
        getBinding().bannerView.postDelayed(() -> setBannerData(bitmap, images), 20L);
    }

    /**
     * 添加banner资源
     */
    private void setBannerData(Bitmap bitmap, List<String> images) {
        // A null bitmap leaves the banner unset.
        if (bitmap != null) {
            LogUtils.logD("width:---Height>>", bitmap.getHeight() + " width:" + bitmap.getWidth() + "  >> bannerPpt.getWidth:--" + getBinding().bannerView.getWidth() + " h:-" + (bitmap.getHeight() * getBinding().bannerView.getWidth() / bitmap.getWidth()));
            // Height keeps the first image's aspect ratio at the banner's width, multiplying
            // before dividing to keep integer precision, e.g. a 1080x1440 image in a 720 px banner
            // gives 1440*720/1080 = 960.
            getBinding().bannerView.getLayoutParams().height = bitmap.getHeight() * getBinding().bannerView.getWidth() / bitmap.getWidth();
            getBinding().bannerView.setAdapter(new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    if (data != null) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ImageLoaderUtils.loadImage(data, holder.imageView, R.drawable.bg_loading);
                    }
                }
            }).isAutoLoop(false).setUserInputEnabled(true)//banner轮播效果禁掉
                    .setOnBannerListener((object, position) -> {
                //预览图片
                Bundle bundle = new Bundle();
                // Tapping opens the preview with every URL and the tapped index.
                bundle.putStringArray("StringArray", ListUtils.list2Array(images));
                bundle.putInt("position", position);
                RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
            }).addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so page 0 shows 1/N.
                    getBinding().currentPageText.setText(String.format("%d/%d", position + 1, images.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    //-----------------------------关注------------------------------------
    private void toggleFollow() {//关注/取消关注
        // Needs login, a loaded article and an author other than the current user; the request
        // direction comes from the entity's current isFollow.
        if (PmAppUtils.checkLogin(getContext())) {
            if (imageTextEntity != null && PmCacheHelper.getInstance().getUserUid() != imageTextEntity.getAuthorId()) {
                if (imageTextEntity.isFollow()) {
                    getPresenter().unfollowAuthor(imageTextEntity.getAuthorId());
                } else {
                    getPresenter().followAuthor(imageTextEntity.getAuthorId());
                }
            }
        }
    }

    /**
     * 关注
     */
    @Override
    public void onFollowChanged(boolean isSuccess, boolean isBegFollow) {
        // Leaves imageTextEntity alone; the posted event comes back through registerFollowEvent
        // and updates the button the same way as events from elsewhere.
        if (isSuccess && imageTextEntity != null)
            EventBusHelper.getInstance().post(new ChangeFollowUserEvent(imageTextEntity.getAuthorId(), isBegFollow));
    }

    /***
     * 注册关注监听
     */
    private void registerFollowEvent() {
        // Receives every ChangeFollowUserEvent; onFollowUserChanged keeps only those for this
        // article's author.
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class).subscribe(this::onFollowUserChanged).isDisposed();
    }

    /**
     * 关注与取消关注的事件回调
     */
    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        if (event != null && imageTextEntity != null && imageTextEntity.getAuthorId() == event.getUserId()) {//事件中的用户是当前作者时更新关注状态
            imageTextEntity.setFollow(event.isFollow());
            updateFollowButton();
        }
    }

    /**
     * 更新关注按钮
     */
    private void updateFollowButton() {
        if (imageTextEntity != null) {
            // Followed shows 已关注 in the weak color and fill, otherwise +关注 in sky blue; this is
            // the only place the button is made visible, so it appears once the article loads.
            getBinding().userInfoBinding.tvFollowState.setText(imageTextEntity.isFollow() ? "已关注" : "+关注");
            getBinding().userInfoBinding.tvFollowState.setTextColor(ContextCompat.getColor(getContext(), imageTextEntity.isFollow() ? R.color.text_weak : R.color.skyblue_strong));
            getBinding().userInfoBinding.tvFollowState.setBackgroundResource(imageTextEntity.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);
            getBinding().userInfoBinding.tvFollowState.setText(!imageTextEntity.isFollow() ? "+关注" : "已关注");
            getBinding().userInfoBinding.tvFollowState.setTextColor(ContextCompat.getColor(getContext(), imageTextEntity.isFollow() ? R.color.text_weak : R.color.skyblue_strong));
            getBinding().userInfoBinding.tvFollowState.setBackgroundResource(imageTextEntity.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);
            getBinding().userInfoBinding.tvFollowState.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onImageTextDetailLoaded(boolean isSuccess, ImageTextEntity textEntity) {
        if (isSuccess) {
            // Stored even when null, after which every entity check stays closed.
            imageTextEntity = textEntity;
            if (textEntity != null) {
                LogUtils.logD("ImageTextEntity:--------", JsonUtils.parseToJson(textEntity));
                if (!ListUtils.isEmpty(textEntity.getImages())) {
                    initBanner(textEntity.getImages());
                }
                getBinding().userInfoBinding.tvUserName.setText(textEntity.getTutorNickName());
                // The description view is shown only for non-empty text; otherwise its visibility
                // is left as it was.
                if (!TextUtils.isEmpty(textEntity.getTutorDesc())) {
                    getBinding().userInfoBinding.tvDesc.setText(textEntity.getTutorDesc());
                    getBinding().userInfoBinding.tvDesc.setVisibility(View.VISIBLE);
                }
                getBinding().userInfoBinding.civAvatar.setBorderWidth(DensityUtils.dip2px(getContext(), 1.0F));
                getBinding().userInfoBinding.civAvatar.setBorderColor(ContextCompat.getColor(getContext(),R.color.white));
                ImageLoaderUtils.loadImage(textEntity.getTutorAvatar(), getBinding().userInfoBinding.civAvatar);

                UserBadgeUtils.showUserTags(getContext(), textEntity.getTags(), getBinding().userInfoBinding.flyUserBadge);
                updateFollowButton();
                getBinding().titleText.setText(textEntity.getTitle());
                getBinding().webContentView.initConfigs();
                getBinding().webContentView.loadDataOrUrl(textEntity.getPostContent());
                getBinding().tagText.setText(textEntity.getTagTitle());
                // Shows the article's comment count, e.g. 评论12.
                getBinding().commentText.setText(String.format("评论%d", textEntity.getCommentCount()));
            }
        }
    }

    @Override
    public void onCommentCountLoaded(int count) {
        // Used as the last page number: loadComments stops paging at 1 or less, and
        // onCommentsLoaded ends load-more when currentPage equals it.
        pageCount = count;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // All four views route to onClick, which tells them apart by id.
        getBinding().userInfoBinding.clyUser.setOnClickListener(this);
        getBinding().userInfoBinding.tvFollowState.setOnClickListener(this);

        getBinding().goCommentText.setOnClickListener(this);
        getBinding().addCommentText.setOnClickListener(this);
    }

    @Override
    protected ImgTextDetailContract.Presenter createPresenter() {
        // The presenter receives this activity as its view.
        return new ImgTextDetailContract.Presenter(this);
    }

    @Override
    protected ActImgTextDetailBinding initViewBinding() {
        return ActImgTextDetailBinding.inflate(getLayoutInflater());
    }
}
