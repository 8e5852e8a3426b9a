/*
 * Shows the avatars of reward users from a transfer question entity, one per row, loading each
 * avatar URL with the default avatar drawable passed to the loader.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.QuesTransferEntity;
import com.zenlavex.wen.R;

import java.util.List;

public class QuesTranAvatarRcyAdapter extends BaseAdapter<QuesTransferEntity.QuestionInfo.RewardUser> {
    public QuesTranAvatarRcyAdapter(RecyclerView parentView, List<QuesTransferEntity.QuestionInfo.RewardUser> list) {
        super(parentView, R.layout.item_ques_details_reward_avatar, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuesTransferEntity.QuestionInfo.RewardUser item) {
        // Returns before loading, so a null entry leaves the view as it was last bound.
        if(item ==null){
            return;
        }
        ImageLoaderUtils.loadImage(item.getAvatar(),  (ImageView) helper.getView(R.id.civ_ques_avatar), R.drawable.ic_default_avatar);
    }
}
