/*
 * Shows an article's comments as one flat list that mixes three row kinds: top-level comments, the
 * replies placed after them, and a trailing row that expands or folds further replies. convert
 * picks the binding by view type. Reply rows look back through the data for their parent comment,
 * and the more row reads and updates its MoreReplyBean. Clicks, long clicks and praise taps go to
 * an optional CommentActionListener with the row's layout position, while fetching more replies is
 * left to a MoreReplyListener. setCurrentUid marks rows written by that user with an author tag.
 */
package com.zenlavex.article.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.article.R;
import com.zenlavex.article.enity.MoreReplyBean;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ArticleCommentEntity;
import com.zenlavex.common.entity.article.CommentReplyEntity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ArticleCommentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Number of replies a comment shows before its more row; together with the extra shown count,
     * it is subtracted from the total to get how many replies are still hidden.
     */
    private final int visibleReplyCount;

    /**
     * Both listeners are optional: while one is unset, taps do nothing and long clicks return
     * false, so the long press is not consumed.
     */
    private CommentActionListener commentListener;
    private MoreReplyListener moreReplyListener;
    /**
     * Uid whose rows get the author tag; the default 0 turns the tag off because convert requires
     * a value above zero.
     */
    private int currentUid;

    /**
     * Callbacks for comment and reply rows; positions are the holder's layout position at tap
     * time, and reply callbacks also receive the parent comment found earlier in the data.
     */
    public interface CommentActionListener {

        void onCommentClicked(int position, ArticleCommentEntity commentEntity);

        void onCommentLongClicked(int position, ArticleCommentEntity commentEntity);

        void onCommentPraised(int position, ArticleCommentEntity commentEntity);

        void onReplyClicked(int parentPosition, ArticleCommentEntity parentComment, CommentReplyEntity replyEntity);

        void onReplyLongClicked(int parentPosition, ArticleCommentEntity parentComment, CommentReplyEntity replyEntity);

        void onReplyPraised(int position, CommentReplyEntity replyEntity);
    }

    /**
     * Called from the more row: onMoreRepliesRequested gets the row's fold container, its progress
     * bar and its bean, and onReplyFolded gets the parent comment position before the extra
     * replies are removed.
     */
    public interface MoreReplyListener {

        void onMoreRepliesRequested(LinearLayout llyReplyFold, ProgressBar pLoadMore, MoreReplyBean bean);

        void onReplyFolded(int position);
    }

    /**
     * Types: 0 = comment, 1 = reply, 2 = load-more/fold row.
     */
    public ArticleCommentsAdapter(List<MultiItemEntity> data, int visibleReplyCount) {
        // Each view type is bound to its own layout, and convert casts items by that type, so an
        // item's type must match its class.
        super(data);
        this.visibleReplyCount = visibleReplyCount;
        addItemType(Type.CommentsView.ITEM_COMMENT, R.layout.item_common_comment);
        addItemType(Type.CommentsView.ITEM_REPLY, R.layout.item_common_reply);
        addItemType(Type.CommentsView.ITEM_MORE, R.layout.item_common_reply_load_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        if (holder.getItemViewType() == Type.CommentsView.ITEM_COMMENT) {

            ArticleCommentEntity commentEntity = (ArticleCommentEntity) item;

            ImageLoaderUtils.loadImage(commentEntity.getAvatar(), (CircleImageView) holder.getView(R.id.civ_avatar));

            // A true second argument to setGone shows the view, so the location appears only when
            // non-empty and the praise count only when above zero; praised rows color both the
            // count and the icon orange.
            holder.setText(R.id.tv_name, commentEntity.getNickName())
                    .setText(R.id.tv_time, commentEntity.getPublishTime())
                    .setText(R.id.tv_ip_location, " · " + commentEntity.getLocation())
                    .setGone(R.id.tv_ip_location, !TextUtils.isEmpty(commentEntity.getLocation()))
                    .setText(R.id.tv_praise_num, String.valueOf(commentEntity.getPraiseCount()))
                    .setGone(R.id.tv_praise_num, commentEntity.getPraiseCount() > 0)
                    .setText(R.id.itv_praise, mContext.getString(commentEntity.isPraised() ? R.string.ic_common_good: R.string.ic_common_good))
                    .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, commentEntity.isPraised() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, commentEntity.isPraised() ? R.color.orange_ultrastrong : R.color.icon_basegray_medium))
                    .setText(R.id.tv_comment_content, commentEntity.getContent());

            // Replaces the plain content set above with a copy whose links use NoLineClickSpan.
            setLinkifiedText(holder.getView(R.id.tv_comment_content), commentEntity.getContent());

           //uid与设置的uid一致时显示作者标签
            if (currentUid > 0 && currentUid == commentEntity.getUid()) {
                holder.setGone(R.id.tv_user_tag, true)
                        .setGone(R.id.fly_user_badge, false);
            } else if (ListUtils.isEmpty(commentEntity.getTags())) {
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, false);
            } else {
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, true);
                TagFlowLayout flowLayout = holder.getView(R.id.fly_user_badge);
                UserBadgeUtils.showUserTags(mContext, commentEntity.getTags(), flowLayout);
            }

            //评论item的点击监听
            holder.getView(R.id.civ_avatar).setOnClickListener(v -> RouterHelper.getInstance().navigate("/User/UserProfile", "uid", commentEntity.getUid()));
            // The listeners are reassigned on every bind, so a recycled holder acts on the entity
            // it currently shows.
            holder.getView(R.id.itv_praise).setOnClickListener(v -> onCommentPraiseClicked(holder, commentEntity, v));
            holder.itemView.setOnClickListener(v -> onCommentClicked(holder, commentEntity, v));
            holder.itemView.setOnLongClickListener(v -> onCommentLongClicked(holder, commentEntity, v));
        } else if (holder.getItemViewType() == Type.CommentsView.ITEM_REPLY) {
            //Item为回复的数据
            int parentPositionInData = getParentPositionInAll(holder.getLayoutPosition());

            if (parentPositionInData < 0) {
                return;
            }
            MultiItemEntity parentEntity = getData().get(parentPositionInData);
            CommentReplyEntity commentReplyEntity = (CommentReplyEntity) item;

            ImageLoaderUtils.loadImage(commentReplyEntity.getAvatar(), (CircleImageView) holder.getView(R.id.civ_avatar));

            //Item为回复信息
            holder.setText(R.id.tv_name, commentReplyEntity.getNickName())
                    .setText(R.id.tv_time, commentReplyEntity.getPublishTime())
                    .setText(R.id.tv_ip_location, " · " + commentReplyEntity.getLocation())
                    .setGone(R.id.tv_ip_location, !TextUtils.isEmpty(commentReplyEntity.getLocation()))
                    .setText(R.id.tv_praise_num, String.valueOf(commentReplyEntity.getPraiseCount()))
                    .setGone(R.id.tv_praise_num, commentReplyEntity.getPraiseCount() > 0)
                    .setText(R.id.itv_praise, mContext.getString(!commentReplyEntity.isPraised() ? R.string.ic_common_good : R.string.ic_common_good))
                    .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, commentReplyEntity.isPraised() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, commentReplyEntity.isPraised() ? R.color.orange_ultrastrong : R.color.icon_basegray_medium));


            // A positive reply-to uid shows the reply label and the target's nickname with a
            // colon, and the content's first line is then indented past that label.
            if (commentReplyEntity.getReplyToUid() > 0) {
                holder.setGone(R.id.tv_reply_to, true)
                        .setGone(R.id.tv_name2, true)
                        .setText(R.id.tv_name2, commentReplyEntity.getReplyToNickName() + "：");

                TextView textNv = holder.getView(R.id.tv_name2);
                // The tag records which reply this view was last bound to. post runs after layout
                // so getRight is measured; if the holder was rebound in the meantime, the tag no
                // longer matches and the stale indent is skipped.
                textNv.setTag(commentReplyEntity);
                textNv.post(() -> {
                    if (textNv.getTag() == commentReplyEntity) {
                        applyReplyIndent(commentReplyEntity, textNv, holder);
                    }
                });
            } else {
                holder.setGone(R.id.tv_reply_to, false)
                        .setGone(R.id.tv_name2, false)
                        .setText(R.id.tv_reply_content, commentReplyEntity.getContent());

                // Clearing the tag makes any indent still queued from an earlier binding of this
                // holder skip itself.
                holder.getView(R.id.tv_name2).setTag(null);
                setLinkifiedText(holder.getView(R.id.tv_reply_content), commentReplyEntity.getContent());
            }

            //uid与设置的uid一致时显示作者标签
            if (currentUid > 0 && currentUid == commentReplyEntity.getUid()) {
                holder.setGone(R.id.tv_user_tag, true)
                        .setGone(R.id.fly_user_badge, false);
            } else if (ListUtils.isEmpty(commentReplyEntity.getTags())) {
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, false);
            } else {
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, true);

                TagFlowLayout flowLayout = holder.getView(R.id.fly_user_badge);
                UserBadgeUtils.showUserTags(mContext, commentReplyEntity.getTags(), flowLayout);
            }


            //Item为回复的列表框点击监听
            holder.getView(R.id.civ_avatar).setOnClickListener(v -> RouterHelper.getInstance()
                    .navigate("/User/UserProfile", "uid", commentReplyEntity.getUid()));
            holder.getView(R.id.itv_praise).setOnClickListener(v -> onReplyPraiseClicked(holder, commentReplyEntity, v));
            // parentEntity is captured here and cast to ArticleCommentEntity in the handlers, so a
            // reply's parent must be a comment.
            holder.itemView.setOnClickListener(v -> onReplyItemClicked(holder, parentEntity, commentReplyEntity, v));
            holder.itemView.setOnLongClickListener(v -> onReplyItemLongClicked(holder, parentEntity, commentReplyEntity, v));
        } else if (holder.getItemViewType() == Type.CommentsView.ITEM_MORE) {
            MoreReplyBean moreReplyBean = (MoreReplyBean) item;

            LinearLayout llyReplyFold = holder.getView(R.id.lly_expand_fold);
            TextView tvExpandNum = holder.getView(R.id.tv_expand_num);
            TextView tvFold = holder.getView(R.id.tv_fold);
            ProgressBar pLoadMore = holder.getView(R.id.loading_more);

            // While the bean reports loading, the progress bar replaces the expand and fold
            // buttons.
            updateLoadingState(llyReplyFold, pLoadMore, moreReplyBean);
            updateMoreReplyViews(tvExpandNum, tvFold, moreReplyBean);

            LogUtils.logD("ShowMoreSize:----------" + moreReplyBean.getShowMoreSize() + "-----ChildCache:" + moreReplyBean.getCacheReplyList().size());

            //加载更多点击监听
            tvExpandNum.setOnClickListener(view -> onMoreRepliesClicked(llyReplyFold, pLoadMore, moreReplyBean, view));
            //折叠回复的点击监听
            tvFold.setOnClickListener(view -> foldReplies(moreReplyBean, holder, tvExpandNum, tvFold, view));
        }
    }

    /**
     * Only forwards the tap; without a MoreReplyListener nothing happens and no loading state is
     * set here.
     */
    private void onMoreRepliesClicked(LinearLayout llyReplyFold, ProgressBar pLoadMore, MoreReplyBean bean, View view) {
        //请求更多回复数据
        if (moreReplyListener != null) {
            moreReplyListener.onMoreRepliesRequested(llyReplyFold, pLoadMore, bean);
        }
    }

    private void updateLoadingState(LinearLayout llyReplyFold, ProgressBar pLoadMore, MoreReplyBean moreReplyBean) {
        //加载中时显示进度条
        if (moreReplyBean.isLoading) {
            llyReplyFold.setVisibility(View.GONE);
            pLoadMore.setVisibility(View.VISIBLE);
        } else {
            llyReplyFold.setVisibility(View.VISIBLE);
            pLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true consumes the long press so no click follows; it returns false when there is
     * no listener.
     */
    private boolean onReplyItemLongClicked(BaseViewHolder holder, MultiItemEntity parentEntity, CommentReplyEntity commentReplyEntity, View v) {
        if (commentListener != null) {
            commentListener.onReplyLongClicked(holder.getLayoutPosition(), (ArticleCommentEntity) parentEntity, commentReplyEntity);
            return true;
        }
        return false;
    }

    private void onReplyItemClicked(BaseViewHolder holder, MultiItemEntity parentEntity, CommentReplyEntity commentReplyEntity, View v) {
        if (commentListener != null) {
            commentListener.onReplyClicked(holder.getLayoutPosition(), (ArticleCommentEntity) parentEntity, commentReplyEntity);
        }
    }

    /**
     * Removes the replies revealed since the last fold, which sit directly above the more row.
     * Example: a bean at index 10 with showMoreSize 3 gives removePosition 9 and maxPosition 6, so
     * indices 9, 8 and 7 are removed. Removing from the highest index down keeps the remaining
     * indices valid.
     */
    private void foldReplies(MoreReplyBean bean, BaseViewHolder holder, TextView tvExpandNum, TextView tvFold, View view) {
        // Position of the last reply shown before the more reply item
        int removePosition = getData().indexOf(bean) - 1;
        int maxPosition = removePosition - bean.getShowMoreSize();
        // Parent comment item position
        int parentPosition = getParentPositionInAll(holder.getLayoutPosition());

        if (moreReplyListener != null) {
            // The listener is told before any rows are removed, so the parent position still
            // points at the same comment.
            moreReplyListener.onReplyFolded(parentPosition);
        }

        while (removePosition > maxPosition) {
            remove(removePosition--);
        }

        // Resetting the bean means it reports no extra replies; updateMoreReplyViews then hides
        // the fold button and recounts the hidden replies.
        bean.setFold(true);
        bean.setShowMoreSize(0);

        updateMoreReplyViews(tvExpandNum, tvFold, bean);
    }

    private void onReplyPraiseClicked(BaseViewHolder holder, CommentReplyEntity commentReplyEntity, View v) {
        if (commentListener != null) {
            commentListener.onReplyPraised(holder.getLayoutPosition(), commentReplyEntity);
        }
    }

    private void applyReplyIndent(CommentReplyEntity commentReplyEntity, TextView textNv, BaseViewHolder holder) {
        SpannableString spannableString = new SpannableString(commentReplyEntity.getContent());

        //首行缩进到回复对象昵称的右侧
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(textNv.getRight(), 0);
        spannableString.setSpan(leadingMarginSpan, 0, commentReplyEntity.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        setLinkifiedText(holder.getView(R.id.tv_reply_content), spannableString);
    }

    private boolean onCommentLongClicked(BaseViewHolder holder, ArticleCommentEntity commentEntity, View v) {
        if (commentListener != null) {
            commentListener.onCommentLongClicked(holder.getLayoutPosition(), commentEntity);
            return true;
        }
        return false;
    }

    private void onCommentClicked(BaseViewHolder holder, ArticleCommentEntity commentEntity, View v) {
        if (commentListener != null) {
            commentListener.onCommentClicked(holder.getLayoutPosition(), commentEntity);
        }
    }

    /**
     * When folded, hidden = all replies − showMoreSize − visibleReplyCount. Example: 12 replies,
     * visibleReplyCount 2 and showMoreSize 4 give 6, shown as 展开剩余 6 条回复, and zero or less hides
     * the button. The fold button shows only while extra replies are on screen.
     */
    private void updateMoreReplyViews(TextView tvExpandNum, TextView tvFold, MoreReplyBean moreReplyBean) {
        if (moreReplyBean.isFold()) {
            int expandNum = moreReplyBean.getCommentEntity().getReplies().size() - moreReplyBean.getShowMoreSize() - visibleReplyCount;
            if (expandNum > 0) {
                tvExpandNum.setText(String.format("展开剩余 %d 条回复", expandNum));
                tvExpandNum.setVisibility(View.VISIBLE);
            } else {
                tvExpandNum.setVisibility(View.GONE);
            }

            tvFold.setVisibility(moreReplyBean.getShowMoreSize() != 0 ? View.VISIBLE : View.GONE);
        } else {
            //展开状态：隐藏展开按钮，显示收起按钮
            tvExpandNum.setVisibility(View.GONE);
            tvFold.setVisibility(View.VISIBLE);
        }
    }

    private void onCommentPraiseClicked(BaseViewHolder holder, ArticleCommentEntity commentEntity, View v) {
        if (commentListener != null) {
            commentListener.onCommentPraised(holder.getLayoutPosition(), commentEntity);
        }
    }

    /**
     * Sets the text, then reads it back. URLSpans are looked for only when the view stores the
     * text as Spannable, and each link's range gets a NoLineClickSpan for the same URL on a copy
     * that replaces the text; otherwise the text stays as set.
     */
    private void setLinkifiedText(TextView tView, CharSequence chars){
        tView.setText(chars);
        CharSequence text = tView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) tView.getText();
            //获取所有链接
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            // The builder copies the text along with its existing spans, and the new spans are
            // added on top of them.
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);

            for (URLSpan urlSpan : urlSpans) {
                //重新构建没有点击下划线的点击事件
                ssb.setSpan(new NoLineClickSpan(mContext, urlSpan.getURL()),
                        spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tView.setText(ssb);
        }
    }

    /**
     * Not followed by a refresh, so rows already shown keep their old tag until they are rebound.
     */
    public void setCurrentUid(int currentUid) {
        this.currentUid = currentUid;
    }

    public void setCommentListener(CommentActionListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setMoreReplyListener(MoreReplyListener moreReplyListener) {
        this.moreReplyListener = moreReplyListener;
    }
}
