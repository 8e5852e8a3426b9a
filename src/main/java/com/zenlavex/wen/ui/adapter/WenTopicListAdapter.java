/*
 * Binds topic rows on a single layout. Each row always shows the image, name and description. The
 * question count and the participation count each appear only when above zero, so either label can
 * collapse on its own.
 */
package com.zenlavex.wen.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

/**
 * 话题列表适配器
 */
public class WenTopicListAdapter extends BaseAdapter<WenTopicListEntity.ListBean> {

    public WenTopicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wen_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WenTopicListEntity.ListBean bean) {
        // A null bean leaves the recycled holder's views as they were.
        if (bean != null) {
            RoundedImageView img = baseViewHolder.getView(R.id.riv_topic_img);
            TextView name = baseViewHolder.getView(R.id.tv_topic_title);
            TextView des = baseViewHolder.getView(R.id.tv_topic_des);
            TextView titleSize = baseViewHolder.getView(R.id.tv_question_count);
            TextView otherInfo = baseViewHolder.getView(R.id.tv_total_answer_count);
            ImageLoaderUtils.loadImage(bean.getImage(), img);
            name.setText(bean.getName());
            des.setText(bean.getDescription());
            if (bean.getQuestionCount() > 0) {
                // For example, a question count of 8 gives "8个问答". A count of zero or less hides
                // the label.
                titleSize.setText(String.format("%d个问答", bean.getQuestionCount()));
                titleSize.setVisibility(View.VISIBLE);
            } else {
                titleSize.setVisibility(View.GONE);
            }
            if (bean.getCommentCount() > 0) {
                // The leading "  |  " separator is part of this text, so it still shows when the
                // question count is hidden.
                otherInfo.setText(String.format("  |  %d人次参与讨论", bean.getCommentCount()));
                otherInfo.setVisibility(View.VISIBLE);
            } else {
                otherInfo.setVisibility(View.GONE);
            }
        }
    }

}
