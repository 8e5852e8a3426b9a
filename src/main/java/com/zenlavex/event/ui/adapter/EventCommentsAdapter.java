/*
 * Binds one event comment per row: avatar, name, time, badges and emoji-aware text, then a nested
 * list of its replies. URL spans in the text are overlaid with NoLineClickSpan ranges, then
 * enableLinkClick makes those spans tappable and lets a long press copy the whole text. Taps on
 * the avatar, the name and the reply button are registered as child clicks, so the owner of this
 * adapter handles them.
 */
package com.zenlavex.event.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.event.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 活动评论
 */

public class EventCommentsAdapter extends BaseAdapter<EventCommentsEntity.CommentsBean> {

    @Override
    protected void convert(BaseViewHolder helper, EventCommentsEntity.CommentsBean item) {
        CircleImageView mCivCommentAvatar = helper.getView(R.id.civ_comment_avatar);//头像
        TagFlowLayout mFlyBadge = helper.getView(R.id.fly_commenter_badge);//徽章
        TextView mTvCommentContent = helper.getView(R.id.tv_comment_content);//评论内容
        RecyclerView rcyReply = helper.getView(R.id.rcy_reply);// 评论的回复列表
        if (item != null) {
            ImageLoaderUtils.loadImage(item.getUAvatar(), mCivCommentAvatar,
                    R.drawable.ic_default_avatar);
            helper.setText(R.id.tv_comment_name, item.getUName())
                    .setText(R.id.tv_comment_time, item.getCTimeStr());

            //显示徽章
            UserBadgeUtils.showUserTags(mContext, item.getTags(), mFlyBadge);
            // getFaceSupportText may return a Spannable; only then are links re-wrapped below, and
            // plain strings go straight to enableLinkClick.
            mTvCommentContent.setText(ChatFaceUtils.getFaceSupportText(mContext, item.getContent()));
            CharSequence text = mTvCommentContent.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) mTvCommentContent.getText();
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                // The builder copies the text with its existing spans, so each URLSpan stays and a
                // NoLineClickSpan is laid over the same start and end; SPAN_EXCLUSIVE_INCLUSIVE
                // lets the span grow if text is inserted at its end.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                for (URLSpan urlSpan : urlSpans) {
                    NoLineClickSpan noLineClickSpan = new NoLineClickSpan(mContext, urlSpan.getURL());
                    //设置部分文字点击事件
                    style.setSpan(noLineClickSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mTvCommentContent.setText(style);
            }
            enableLinkClick(mTvCommentContent);
            // Rows are recycled, so a row last used for a comment with replies must be hidden
            // again here, or the old reply list would show under this one.
            if (ListUtils.isEmpty(item.getReList())) {
                rcyReply.setVisibility(View.GONE);
            } else {
                EventReplyListAdapter rcyReplyAdapter;
                // A new reply adapter and layout manager are made on every bind, so the nested
                // list always shows this item's getReList.
                rcyReplyAdapter = new EventReplyListAdapter(mContext, item.getReList());
                rcyReply.setLayoutManager(new LinearLayoutManager(mContext));
                rcyReply.setAdapter(rcyReplyAdapter);
                rcyReply.setVisibility(View.VISIBLE);
            }
            // These calls only mark the views; taps reach the child-click listener that the
            // adapter's owner sets.
            helper.addOnClickListener(R.id.civ_comment_avatar);
            helper.addOnClickListener(R.id.tv_comment_name);
            helper.addOnClickListener(R.id.tv_comment_reply);
        }
    }

    public EventCommentsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_event_comment);
    }

    /**
     * 长按复制文本
     */
    private boolean copyText(final TextView textView, View view) {
        // Copies the view's current text as a plain-text clip and shows a toast; returning true
        // consumes the long press.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, textView.getText()));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.showShort("复制成功");
        return true;
    }

    private void enableLinkClick(final TextView textView) {
        // LinkMovementMethod lets taps reach the NoLineClickSpan ranges; without it the spans are
        // drawn but do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnLongClickListener(view -> copyText(textView, view));
    }

}
