/*
 * Lists the replies under one event comment, from a list handed in by EventCommentsAdapter. Each
 * row shows the replier, an optional reply target with its icon, the time and emoji-aware text
 * whose links get NoLineClickSpan overlays. Tapping either name opens that user's profile by uid
 * through the router, or shows a toast when the uid is not positive. Long-pressing the text copies
 * it.
 */
package com.zenlavex.event.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.ItemEventReplyBinding;

import java.util.List;


/**
 * 活动评论的回复列表
 */
public class EventReplyListAdapter extends RecyclerView.Adapter<EventReplyListAdapter.ReplyViewHolder> {

    /**
     * Needed for emoji text, link spans, string lookup, toasts and the clipboard service.
     */
    private final Context context;

    /**
     * Kept as passed in rather than copied, so getItemCount reads whatever that list holds at the
     * time.
     */
    private final List<EventCommentsEntity.CommentsBean.ReListBean> replies;

    public EventReplyListAdapter(Context context, List<EventCommentsEntity.CommentsBean.ReListBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        EventCommentsEntity.CommentsBean.ReListBean item = replies.get(position);
        if (item != null) {
            ImageLoaderUtils.loadImage(item.getUAvatar(), holder.avatar, R.drawable.ic_default_avatar);
            holder.nameText.setText(item.getFromName());
            // The target name and its icon are shown or hidden together, and both branches set
            // visibility because rows are recycled.
            if (!TextUtils.isEmpty(item.getToName())) {
                holder.toNameText.setText(item.getToName());
                holder.toNameText.setVisibility(View.VISIBLE);
                holder.hotIcon.setVisibility(View.VISIBLE);
            } else {
                holder.toNameText.setVisibility(View.GONE);
                holder.hotIcon.setVisibility(View.GONE);
            }
            holder.timeText.setText(item.getCTimeStr());
            holder.contentText.setText(ChatFaceUtils.getFaceSupportText(context, item.getContent()));
            CharSequence text = holder.contentText.getText();
            // Only spannable text can carry URLSpans; each one gets a NoLineClickSpan over the
            // same range in a copy of the text, which then replaces the view's text.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) holder.contentText.getText();
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                for (URLSpan urlSpan : urlSpans) {
                    NoLineClickSpan noLineClickSpan = new NoLineClickSpan(context, urlSpan.getURL());
                    //设置部分文字点击事件
                    style.setSpan(noLineClickSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.contentText.setText(style);
            }
            enableLinkClick(holder.contentText);
            // Listeners are replaced on every bind, and each lambda captures this bind's item, so
            // a tap always uses the uid of the reply now shown.
            holder.nameText.setOnClickListener(v -> {
                // A uid of 0 or below counts as unknown: the profile route is skipped and a toast
                // is shown.
                if (item.getUID() > 0) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUID());
                } else {
                    ToastUtils.showShort(context.getString(R.string.toast_unknown_user_id));
                }
            });
            holder.toNameText.setOnClickListener(v -> {
                // Same rule for the reply target, using getToUid instead of getUID.
                if (item.getToUid() > 0) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getToUid());
                } else {
                    ToastUtils.showShort(context.getString(R.string.toast_unknown_user_id));
                }
            });
        }
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        ItemEventReplyBinding binding = ItemEventReplyBinding.inflate(LayoutInflater.from(parent.getContext()), parent
                , false);
        return new ReplyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ListUtils.isEmpty reports no replies, so onBindViewHolder is not
        // asked for any position.
        return ListUtils.isEmpty(replies) ? 0 : replies.size();
    }

    /**
     * Looks up the binding's views once per row so that each bind uses the cached fields.
     */
    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nameText;
        IconTextView hotIcon;
        TextView toNameText;
        TextView contentText;
        TextView timeText;

        public ReplyViewHolder(@NonNull ItemEventReplyBinding binding) {
            super(binding.getRoot());
            this.avatar = binding.civReplyAvatar;
            this.nameText = binding.tvReplyerName;
            this.hotIcon = binding.itvReply;
            this.toNameText = binding.tvToName;
            this.contentText = binding.tvReplyContent;
            this.timeText = binding.tvReplyTime;
        }
    }

    /**
     * 长按复制文本
     */
    private boolean copyText(final TextView textView, View view) {
        // Copies the view's current text as a plain-text clip and shows a toast; returning true
        // consumes the long press.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, textView.getText()));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.showShort("复制成功");
        return true;
    }

    private void enableLinkClick(final TextView textView) {
        // LinkMovementMethod is needed for taps to reach the link spans; the long-press listener
        // adds copying.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnLongClickListener(view -> copyText(textView, view));
    }
}
