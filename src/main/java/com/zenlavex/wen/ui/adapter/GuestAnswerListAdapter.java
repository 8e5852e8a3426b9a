/*
 * Binds rows of guest answers: question title, asker, guest name, praise count and state, time,
 * badges, rich-text answer, avatar and an edit button. Clicks on five child views go to the
 * adapter's child click listener. Images in the answer open an image preview route with all image
 * URLs and the tapped index. Links are drawn in the link color without underline, and clicking one
 * goes through a scene-jump helper.
 */
package com.zenlavex.wen.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.GuestReplyListEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.RichText;

/**
 * 嘉宾回答列表
 */
public class GuestAnswerListAdapter extends BaseAdapter<GuestReplyListEntity.AnswerListBean> {

    public GuestAnswerListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_guest_answer);
    }

    @Override
    protected void convert(BaseViewHolder holder, GuestReplyListEntity.AnswerListBean item) {
        // Only registers the ids; what each click does is up to the adapter's child click
        // listener.
        holder.addOnClickListener(R.id.tv_questioner)
                .addOnClickListener(R.id.tv_question_des)
                .addOnClickListener(R.id.civ_guest_avatar)
                .addOnClickListener(R.id.lly_praise)
                .addOnClickListener(R.id.tv_answer_edit);
        // The praise flag sets the selected state of both the count and the icon, and also picks
        // the icon's glyph.
        holder.getView(R.id.tv_praise_num).setSelected(item.isHasPraise());
        holder.getView(R.id.itv_praise).setSelected(item.isHasPraise());
        ((IconTextView) holder.getView(R.id.itv_praise)).setText(mContext.getString(item.isHasPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good));
        // The title is prefixed with a wide space, and the asker with a middle dot.
        holder.setText(R.id.tv_question_title, "　 " + item.getQuestion())
                .setText(R.id.tv_questioner, "· " + item.getUName())
                .setText(R.id.tv_guest_name, item.getANickName())
                .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseCount()))
                .setText(R.id.tv_answer_time, item.getCreateTimeStr());

        TagFlowLayout tagFLY = holder.getView(R.id.fly_guest_badge);
        UserBadgeUtils.showUserTags(mContext, item.getTags(), tagFLY);

        // The description view is only shown or hidden here; its text is not set in this bind.
        if (TextUtils.isEmpty(item.getQuestionDesc())) {
            holder.setGone(R.id.tv_question_des, false);
        } else {
            holder.setGone(R.id.tv_question_des, true);
        }

        final TextView answerContentTV = holder.getView(R.id.tv_answer_content);
        if (TextUtils.isEmpty(item.getAnswer())) {
            answerContentTV.setVisibility(View.GONE);
        } else {
            // Images pass the URL list as a string array plus the tapped index to the preview
            // route. An empty list opens nothing.
            RichText.from(item.getAnswer())
                    .clickable(true)
                    .imageClick((imageUrls, position) -> {
                        if (!ListUtils.isEmpty(imageUrls)) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("StringArray", ListUtils.list2Array(imageUrls));
                            bundle.putInt("position", position);
                            RouterHelper.getInstance()
                                    .navigate("/Common/ImagesPreview", "Bundle", bundle);
                        }
                    })
                    .linkFix(richTextBuilder -> GuestAnswerListAdapter.this.configureRichText(richTextBuilder))
                    .urlClick(url -> GuestAnswerListAdapter.this.onLinkClicked(url))
                    .into(answerContentTV);
            answerContentTV.setVisibility(View.VISIBLE);
        }
        // Loads the guest avatar, falling back to the default avatar drawable.
        ImageLoaderUtils.loadImage(item.getAAvartar(), (ImageView) holder.getView(R.id.civ_guest_avatar), R.drawable.ic_default_avatar);

        // The edit button shows only when the answer is marked editable.
        holder.setGone(R.id.tv_answer_edit, item.isIsEdit());
    }

    /**
     * Returning true marks the link click as handled. The jump uses the application context and
     * the adapter's TAG.
     */
    private boolean onLinkClicked(String url) {
        ScenesJumpHelper.urlLinkJumpAct(mContext.getApplicationContext(), BaseQuickAdapter.TAG, url);
        return true;
    }

    /**
     * Sets how links in the answer are drawn: link color and no underline.
     */
    private void configureRichText(LinkHolder richTextBuilder) {
        // 链接颜色
        richTextBuilder.setColor(ContextCompat.getColor(mContext, R.color.text_link));
        richTextBuilder.setUnderLine(false);
    }
}
