/*
 * Binds each reward giver's avatar in a question-detail strip, loading it into civ_ques_avatar
 * with ic_default_avatar as the placeholder.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.QuestionDetailEntity;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * 问题详情，悬赏人头像列表适配器
 */
public class RewardAvatarRcyAdapter extends BaseAdapter<QuestionDetailEntity.RewardInfoBean.RewardListBean> {
    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailEntity.RewardInfoBean.RewardListBean item) {
        // Null entries bind nothing.
        if (null == item) {
            return;
        }
        ImageView civ_ques_avatar = helper.getView(R.id.civ_ques_avatar);
        ImageLoaderUtils.loadImage(item.getUAvatar(), civ_ques_avatar, R.drawable.ic_default_avatar);
    }


    /**
     * Rows use the item_ques_details_reward_avatar layout.
     */
    public RewardAvatarRcyAdapter(RecyclerView recyclerView, List<QuestionDetailEntity.RewardInfoBean.RewardListBean> data) {
        super(recyclerView, R.layout.item_ques_details_reward_avatar, data);

    }
}
