/*
 * Binds each favorited topic row to its cover image, name, description, question count and
 * discussion count. Each count is shown only when above zero and is set GONE otherwise, so a
 * recycled row never keeps a count from its previous topic.
 */
package com.zenlavex.user.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.UserFavoriteWenTopicListEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

import androidx.annotation.NonNull;

/**
 * 我收藏的文专题
 */

public class UserFavoriteWenTopicsAdapter extends BaseAdapter<UserFavoriteWenTopicListEntity.TopicsDataBean> {

    public UserFavoriteWenTopicsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_favorite_wen_topic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserFavoriteWenTopicListEntity.TopicsDataBean item) {
        if (item != null) {
            RoundedImageView imgTopicCover = helper.getView(R.id.riv_topic_img);
            TextView tvTopicTitle = helper.getView(R.id.tv_topic_title),
                    tvTopicDes = helper.getView(R.id.tv_topic_des),
                    tvQuesCount = helper.getView(R.id.tv_question_count),
                    tvAnsCount = helper.getView(R.id.tv_total_answer_count);

            ImageLoaderUtils.loadImage(item.getImage(), imgTopicCover);
            tvTopicTitle.setText(item.getName());
            tvTopicDes.setText(item.getDescription());
            if (item.getQuestionCount() > 0) {
                // For example, 12 gives "12个问答".
                tvQuesCount.setText(String.format("%d个问答", item.getQuestionCount()));
                tvQuesCount.setVisibility(View.VISIBLE);
            } else {
                tvQuesCount.setVisibility(View.GONE);
            }
            if (item.getCommentCount() > 0) {
                // The leading separator lets this text sit right after the question count; 30
                // gives "  |  30人次参与讨论".
                tvAnsCount.setText(String.format("  |  %d人次参与讨论", item.getCommentCount()));
                tvAnsCount.setVisibility(View.VISIBLE);
            } else {
                tvAnsCount.setVisibility(View.GONE);
            }
        }
    }
}
