/*
 * Binds a flat list of comment rows, reply rows and a trailing "more" row per comment into one
 * RecyclerView, choosing the layout by item type in convert. Comment and reply rows fill in
 * avatar, name, time, location, praise state and content. They pass their text through
 * setLinkifiedText and forward clicks to the OnCommentActionListener with the row's current layout
 * position. Reply rows find their parent comment with getParentPositionInAll and hand it to the
 * reply callbacks. The more row shows expand or fold controls from its MoreReplyBean: expanding is
 * left to OnMoreReplyListener, while folding removes the extra replies from the adapter data
 * itself.
 */
package com.zenlavex.dynamic.ui.adapter;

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
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.entity.MoreReplyBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DynamicCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Number of replies shown by default under a comment; updateFoldText subtracts it, together
     * with the already expanded count, from the total to get how many replies are still hidden.
     */
    private final int foldThreshold;
    /**
     * Viewer's uid; while it is 0 or below, no row counts as the viewer's own, so the own-row
     * badge case never applies.
     */
    private int currentUserId;
    private OnCommentActionListener listener;
    private OnMoreReplyListener moreReplyListener;
    /**
     * Callbacks for the more row; onExpand receives the row's views so the caller can switch them
     * to a loading state while it fetches replies.
     */
    public interface OnMoreReplyListener{
        void onFold(int position);
        void onExpand(LinearLayout lyExpand, ProgressBar loadingMore, MoreReplyBean moreReplyBean);
    }
    public interface OnCommentActionListener {
        void onItemClick(int position, DynamicCommentEntity item);
        void onPraiseClick(int position, DynamicCommentEntity item);
        void onItemLongClick(int position, DynamicCommentEntity item);
        void onReplyClick(int position, DynamicCommentEntity parentComment, CommentReplyEntity replyEntity);
        void onReplyLongClick(int position, DynamicCommentEntity parentComment, CommentReplyEntity replyEntity);
        void onReplyPraiseClick(int position, CommentReplyEntity replyEntity);
    }

    /**
     * Registers one layout per row type; an item whose type is not registered here has no layout
     * to inflate.
     */
    public DynamicCommentAdapter(List<MultiItemEntity> datas, int foldThreshold) {
        super(datas);
        this.foldThreshold = foldThreshold;
        addItemType(Type.CommentsView.ITEM_COMMENT, R.layout.item_common_comment);
        addItemType(Type.CommentsView.ITEM_REPLY, R.layout.item_common_reply);
        addItemType(Type.CommentsView.ITEM_MORE, R.layout.item_common_reply_load_more);
    }

    /**
     * Dispatches on the holder's view type, and each branch casts the item to the matching entity
     * class, so an item's type must agree with its class or the cast throws.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        if (holder.getItemViewType() == Type.CommentsView.ITEM_COMMENT) {
            DynamicCommentEntity commentEntity = (DynamicCommentEntity) item;
            CircleImageView circleImageView = holder.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(commentEntity.getUAvatar(), circleImageView);
            holder.setText(R.id.tv_name, commentEntity.getUName())
                    .setText(R.id.tv_time, commentEntity.getPublishTime())
                    .setText(R.id.tv_ip_location, " \u00b7 " + commentEntity.getIpAddress())
                    .setGone(R.id.tv_ip_location, !TextUtils.isEmpty(commentEntity.getIpAddress()))
                    .setText(R.id.tv_praise_num, String.valueOf(commentEntity.getPraiseCount()))
                    .setGone(R.id.tv_praise_num, commentEntity.getPraiseCount() > 0)
                    .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, commentEntity.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setText(R.id.itv_praise, mContext.getString(commentEntity.isIsPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good))
                    .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, commentEntity.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setText(R.id.tv_comment_content, commentEntity.getContent());
            // Sets the content again through setLinkifiedText so any URL spans in the stored text
            // are swapped for NoLineClickSpan.
            setLinkifiedText(holder.getView(R.id.tv_comment_content), commentEntity.getContent()); // setup link

            // comment badge
            if(currentUserId > 0 && currentUserId == commentEntity.getUid()){
                // Three badge cases: the viewer's own comment shows the author tag and hides the
                // badge flow, a comment with tags shows the badges instead, and otherwise both are
                // hidden.
                holder.setGone(R.id.tv_user_tag, true)
                        .setGone(R.id.fly_user_badge, false);
            } else if(!ListUtils.isEmpty(commentEntity.getTags())){
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, true);
                TagFlowLayout userBadge = holder.getView(R.id.fly_user_badge);
                UserBadgeUtils.showUserTags(mContext, commentEntity.getTags(), userBadge);
            }else{
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, false);
            }

            // comment avatar
            holder.getView(R.id.civ_avatar).setOnClickListener(v -> {
                // The context is cast to BaseBindingActivity, so this click works only when the
                // adapter's context is such an activity.
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity)mContext, "dynamic::video_flow@video_comment_items_user_info");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", commentEntity.getUid());
            });

            // comment like
            holder.getView(R.id.itv_praise).setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at click time rather than captured during binding, so
                    // it stays correct after rows above are inserted or removed.
                    listener.onPraiseClick(holder.getLayoutPosition(), commentEntity);
                }
            });

            // comment item
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition(), commentEntity);
                }
            });

            // Consumes the long press only when a listener exists; otherwise it returns false and
            // the event falls through.
            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    LogUtils.logD("LayoutPosition:" + holder.getLayoutPosition());
                    listener.onItemLongClick(holder.getLayoutPosition(), commentEntity);
                    return true;
                }
                return false;
            });
        } else if (holder.getItemViewType() == Type.CommentsView.ITEM_REPLY) {
            // A reply must sit below its comment in the data; if no parent is found, the row is
            // left unbound and keeps whatever a recycled holder last showed.
            int parentPosition = getParentPositionInAll(holder.getLayoutPosition());
            if (parentPosition < 0) {
                return;
            }

            int childPosition = holder.getLayoutPosition();
            // The parent comment is captured here and cast to DynamicCommentEntity only when a
            // reply click fires.
            MultiItemEntity parentItem = getData().get(parentPosition);

            CommentReplyEntity replyEntity = (CommentReplyEntity) item;
            CircleImageView circleImageView = holder.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(replyEntity.getUAvatar(), circleImageView);
            holder.setText(R.id.tv_name, replyEntity.getUName())
                    .setText(R.id.tv_time, replyEntity.getPublishTime())
                    .setText(R.id.tv_ip_location, " \u00b7 " + replyEntity.getIpAddress())
                    .setGone(R.id.tv_ip_location, !TextUtils.isEmpty(replyEntity.getIpAddress()))
                    .setText(R.id.tv_praise_num, String.valueOf(replyEntity.getPraiseCount()))

                    .setGone(R.id.tv_praise_num, replyEntity.getPraiseCount() > 0)
                    .setText(R.id.itv_praise, mContext.getString(replyEntity.isIsPraise() ? R.string.ic_common_good_fill: R.string.ic_common_good))
                    .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, replyEntity.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, replyEntity.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium));
            // Tags the content view with this reply so the posted callback below can tell whether
            // the holder was rebound to another item before it ran.
            holder.getView(R.id.tv_reply_content).setTag(replyEntity);
            // A positive reply id means this reply answers another user, so the reply-to label and
            // that user's name are shown ahead of the content.
            if (replyEntity.getReplyId() > 0) {
                holder.setGone(R.id.tv_reply_to, true)
                        .setGone(R.id.tv_name2, true)
                        .setText(R.id.tv_name2, replyEntity.getReplyName() + "：");
                TextView tvName2 = holder.getView(R.id.tv_name2);
                // Posted so it runs after layout, when tvName2.getRight() holds a measured value;
                // read during binding, it could still be 0 or stale from a recycled row.
                tvName2.post(() -> {
                    // Stops if the holder now shows another reply, since writing this content
                    // would overwrite the newer one.
                    if (holder.getView(R.id.tv_reply_content).getTag() != replyEntity) {
                        return;
                    }
                    SpannableString spannableString = new SpannableString(replyEntity.getContent());
                    // Indents only the first line by the name view's right edge, so the content
                    // starts beside the name and later lines wrap to the left edge; a name ending
                    // at 120 px gives a 120 px first-line indent and 0 after.
                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(tvName2.getRight(), 0);
                    spannableString.setSpan(span, 0, replyEntity.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    setLinkifiedText(holder.getView(R.id.tv_reply_content), spannableString);
                });
            } else {
                // Replies without a target hide the reply-to label and name and show the content
                // with no indent.
                holder.setGone(R.id.tv_reply_to, false)
                        .setGone(R.id.tv_name2, false)
                        .setText(R.id.tv_reply_content, replyEntity.getContent());
                setLinkifiedText(holder.getView(R.id.tv_reply_content), replyEntity.getContent());
            }

            // reply badge
            if(currentUserId > 0 && currentUserId == replyEntity.getUid()){
                // Same three badge cases as comment rows, keyed on the reply's uid and tags.
                holder.setGone(R.id.tv_user_tag, true)
                        .setGone(R.id.fly_user_badge, false);
            } else if(!ListUtils.isEmpty(replyEntity.getTags())){
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, true);
                TagFlowLayout userBadge = holder.getView(R.id.fly_user_badge);
                UserBadgeUtils.showUserTags(mContext, replyEntity.getTags(), userBadge);
            }else{
                holder.setGone(R.id.tv_user_tag, false)
                        .setGone(R.id.fly_user_badge, false);
            }

            // reply avatar
            holder.getView(R.id.civ_avatar).setOnClickListener(v -> {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity)mContext, "dynamic::video_flow@video_comment_items_user_info");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", replyEntity.getUid());
            });
            // reply like
            holder.getView(R.id.itv_praise).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReplyPraiseClick(holder.getLayoutPosition(), replyEntity);
                }
            });

            // reply to some one
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the parent comment along with the reply so the caller knows which
                    // thread the reply belongs to.
                    listener.onReplyClick(holder.getLayoutPosition(), (DynamicCommentEntity) parentItem, replyEntity);
                }
            });

            holder.itemView.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onReplyLongClick(holder.getLayoutPosition(), (DynamicCommentEntity) parentItem, replyEntity);
                    return true;
                }
                return false;
            });
        } else if (holder.getItemViewType() == Type.CommentsView.ITEM_MORE) {
            // The more row's views are rebuilt from MoreReplyBean on every bind, so callers change
            // the bean and refresh the row to update it.
            MoreReplyBean moreReplyBean = (MoreReplyBean) item;
            LinearLayout lyExpand = holder.getView(R.id.lly_expand_fold);
            TextView tvExpandNum = holder.getView(R.id.tv_expand_num);
            TextView tvFold = holder.getView(R.id.tv_fold);
            ProgressBar loadingMore = holder.getView(R.id.loading_more);
            // loading
            setLoadingState(lyExpand, loadingMore, moreReplyBean);
            // config text
            updateFoldText(tvExpandNum, tvFold, moreReplyBean);
            LogUtils.logD("ShowMoreSize:----------"+moreReplyBean.getShowMoreSize()+"-----ChildCache:"+moreReplyBean.getCacheReplyList().size());
            // action
            tvExpandNum.setOnClickListener(v -> onExpandClick(lyExpand, loadingMore, moreReplyBean, v));
            // Fold runs here and edits the adapter data; expand only notifies the listener.
            tvFold.setOnClickListener(v -> onFoldClick(moreReplyBean, holder, tvExpandNum, tvFold, v));
        }
    }

    /**
     * Until this is set, tapping expand does nothing and fold only removes rows locally.
     */
    public void setMoreReplyListener(OnMoreReplyListener listener){
        this.moreReplyListener = listener;
    }

    /**
     * loading state
     */
    private void setLoadingState(LinearLayout lyExpand, ProgressBar loadingMore, MoreReplyBean moreReplyBean) {
        // Loading and the expand/fold layout are mutually exclusive: while isLoading is set, only
        // the progress bar shows.
        if (moreReplyBean.isLoading) {
            lyExpand.setVisibility(View.GONE);
            loadingMore.setVisibility(View.VISIBLE);
        } else {
            lyExpand.setVisibility(View.VISIBLE);
            loadingMore.setVisibility(View.GONE);
        }
    }

    /**
     * update config text
     */
    private void updateFoldText(TextView tvExpandNum, TextView tvFold, MoreReplyBean moreReplyBean) {
        // Folded means some replies may still be hidden; unfolded means all are shown, so only the
        // fold control appears.
        if (moreReplyBean.isFold()) {
            // Hidden replies = total replies minus those expanded minus the default threshold; 10
            // replies with 3 expanded and a threshold of 2 gives 5, and the expand label shows
            // that count.
            int leftNum = moreReplyBean.getCommentEntity().getReplyList().size() - moreReplyBean.getShowMoreSize() - foldThreshold;
            if(leftNum > 0){
                tvExpandNum.setText(String.format("展开剩余 %d 条回复", leftNum));
                tvExpandNum.setVisibility(View.VISIBLE);
            } else {
                tvExpandNum.setVisibility(View.GONE);
            }
            // Fold is offered only after at least one extra reply has been expanded.
            tvFold.setVisibility(moreReplyBean.getShowMoreSize() == 0 ? View.GONE : View.VISIBLE);
        } else {
            tvExpandNum.setVisibility(View.GONE);
            tvFold.setVisibility(View.VISIBLE);
        }
    }

    /**
     * expand click
     */
    private void onExpandClick(LinearLayout lyExpand, ProgressBar loadingMore, MoreReplyBean moreReplyBean, View v) {
        if(moreReplyListener != null){
            moreReplyListener.onExpand(lyExpand, loadingMore, moreReplyBean);
        }
    }

    /**
     * fold click
     */
    private void onFoldClick(MoreReplyBean moreReplyBean, BaseViewHolder holder, TextView tvExpandNum, TextView tvFold, View v) {
        // The expanded replies sit directly above the more row, so the last of them is at its
        // index minus one.
        int start = getData().indexOf(moreReplyBean) - 1; // reduce MoreReplay Index
        // end is exclusive: with the more row at index 8 and showMoreSize 3, start is 7, end is 4,
        // and the loop removes rows 7, 6 and 5.
        int end = start - moreReplyBean.getShowMoreSize();
        // The parent is looked up before any removal, while the holder's position still matches
        // the data.
        int parentPosition = getParentPositionInAll(holder.getLayoutPosition()); // from currentPosition to find ParentPosition
        if(moreReplyListener != null){
            moreReplyListener.onFold(parentPosition);
        }

        // Removes from the highest index down, so each removal leaves the lower indices still to
        // be removed unchanged.
        for (int i = start; i > end; i--) {
            remove(i);
        }
        // Resets the bean to folded with nothing extra shown, then refreshes the labels: the
        // expand count grows back and the fold control hides.
        moreReplyBean.setFold(true);
        moreReplyBean.setShowMoreSize(0);
        updateFoldText(tvExpandNum, tvFold, moreReplyBean);
    }

    /**
     * 使链接无下划线，并处理url的显示
     */
    private void setLinkifiedText(TextView textView, CharSequence sb) {
        // Sets the text first and reads it back, so the check below sees what the TextView
        // actually stores rather than the argument.
        textView.setText(sb);
        CharSequence text = textView.getText();
        // Only Spannable text can carry URL spans; other text is left as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Spans and their ranges are read from the stored text while replacements go into a
            // copy, so removing spans does not disturb the ranges still being read.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            for (URLSpan urlSpan : urls) {
                style.removeSpan(urlSpan);
                // Each URL span is replaced by a NoLineClickSpan over the same range, carrying the
                // same URL.
                NoLineClickSpan myURLSpan = new NoLineClickSpan(mContext, urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            textView.setText(style);
        }
    }

    /**
     * Without a listener, taps on rows and praise icons are ignored and long presses are not
     * consumed.
     */
    public void setCommentListener(OnCommentActionListener listener){
        this.listener = listener;
    }
    /**
     * Rows already bound keep their old badge choice until they are bound again.
     */
    public void setCurrentUserId(int uid){
        this.currentUserId = uid;
    }
}
