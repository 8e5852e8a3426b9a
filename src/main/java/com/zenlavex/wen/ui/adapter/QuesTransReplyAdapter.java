/*
 * Binds QuesTransferEntity reply entries into the same row layout the answer-reply list uses:
 * avatar, nickname, time, an optional target nickname, badge tags, and content text with face
 * codes converted and URL spans replaced by NoLineClickSpans. isDeletable chooses between the
 * delete action and the reply action. Taps on the avatar, both names and both actions reach the
 * adapter's child-click listener. A long press on the content copies it and shows a toast.
 */
package com.zenlavex.wen.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuesTransReplyAdapter extends BaseAdapter<QuesTransferEntity.ReplyInfo> {
    public QuesTransReplyAdapter(RecyclerView parentView) {
        super(parentView, R.layout.item_question_answer_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuesTransferEntity.ReplyInfo item) {
        // Child clicks are dispatched by view id, so whatever listener handles them must check
        // against these ids.
        helper.addOnClickListener(R.id.civ_reply_avatar)
                .addOnClickListener(R.id.tv_reply_name1)
                .addOnClickListener(R.id.tv_reply_name2)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_go_reply);
        ImageLoaderUtils.loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.civ_reply_avatar), R.drawable.ic_default_avatar);

        helper.setText(R.id.tv_reply_name1, item.getNickName())
                .setText(R.id.tv_reply_time, item.getCreateTimeStr());

        // Only a positive getReply2Uid shows the reply arrow and the target nickname. Zero or
        // below hides both, which also clears whatever a recycled row showed before.
        if (item.getReply2Uid() > 0) {
            helper.setText(R.id.tv_reply_name2, item.getReply2NickName())
                    .setGone(R.id.itv_reply, true)
                    .setGone(R.id.tv_reply_name2, true);
        } else {
            helper.setGone(R.id.itv_reply, false).setGone(R.id.tv_reply_name2, false);
        }

        // When isDeletable is true only the delete action shows; when it is false only the reply
        // action shows, so the two never appear together.
        if (item.isDeletable()) {
            helper.setGone(R.id.tv_delete, true).setGone(R.id.tv_go_reply, false);
        } else {
            helper.setGone(R.id.tv_delete, false).setGone(R.id.tv_go_reply, true);
        }

        TextView tv_reply_content = helper.getView(R.id.tv_reply_content);
        tv_reply_content.setText(ChatFaceUtils.getFaceSupportText(mContext, item.getContent()));
        // The face-converted text may be a Spannable. Each URLSpan gets a NoLineClickSpan over the
        // same range in a copy of the text, and the copy is set back. The original URLSpans are
        // removed from the copy.
        CharSequence text = tv_reply_content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv_reply_content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan url : urls) {
                NoLineClickSpan myURLSpan = new NoLineClickSpan(mContext, url.getURL());
                style.removeSpan(url);
                // Offsets are read from sp because, after removeSpan, the span is no longer in
                // style and style.getSpanStart would return -1. Each new span keeps the URL of the
                // span it replaces.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_reply_content.setText(style);
        }

        // Sets LinkMovementMethod so taps reach the clickable spans and installs the long-press
        // copy handler. Both are applied again on every bind.
        setupLinkAndCopy(tv_reply_content);


        TagFlowLayout tagFlowLayout = helper.getView(R.id.fly_replyer_tag);
        UserBadgeUtils.showUserTags(mContext, item.getTags(), tagFlowLayout);
    }

    /**
     * Takes the TextView's text at the moment of the long press and places it on the clipboard as
     * plain text with no label. It then shows the toast and returns true, so the long press counts
     * as handled.
     */
    private boolean copyTextToClipboard(TextView tv, View v){
        // 获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, tv.getText());
        // 添加ClipData对象到剪切板中
        cmb.setPrimaryClip(clipData);
        if (cmb.hasPrimaryClip()){
            CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.showShort("复制成功");
        return true;
    }

    private void setupLinkAndCopy(TextView tv_reply_content) {
        tv_reply_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_reply_content.setOnLongClickListener(v -> {
            return copyTextToClipboard(tv_reply_content, v);
        });
    }

}
