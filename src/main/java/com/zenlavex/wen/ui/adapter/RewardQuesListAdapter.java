/*
 * Binds reward-question cards: a colour scheme and label chosen by reward state, the reward
 * amount, title, HTML-rendered description, and a horizontal avatar strip with a participation
 * caption. The strip gets a new layout manager and a new QuesAvatarRcyAdapter on every bind, fed
 * by a list chosen from the comment count and the item's avatar list.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.RewardQuesListEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏问题列表Adapter
 */
public class RewardQuesListAdapter extends BaseAdapter<RewardQuesListEntity.RecordBean.RecordsBean> {
    public RewardQuesListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reward_ques);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardQuesListEntity.RecordBean.RecordsBean item) {
        RecyclerView rcy_ques_avatar = helper.getView(R.id.rcy_ques_avatar);
        // State 0 paints icon, amount and label red with 火热进行中; state 1 uses grey and medium
        // colours with 已派发. Other values leave these views as the holder last set them.
        switch (item.getRewardState()) {
            case 0:
                helper.setTextColor(R.id.itv_red_packet, ContextCompat.getColor(mContext, R.color.red_default))
                        .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext, R.color.red_default))
                        .setTextColor(R.id.tv_reward_state, ContextCompat.getColor(mContext, R.color.red_default))
                        .setText(R.id.tv_reward_state, "火热进行中");
                break;
            case 1:
                helper.setTextColor(R.id.itv_red_packet, ContextCompat.getColor(mContext, R.color.icon_basegray_weak))
                        .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext, R.color.text_medium))
                        .setTextColor(R.id.tv_reward_state, ContextCompat.getColor(mContext, R.color.text_medium))
                        .setText(R.id.tv_reward_state, "已派发");
                break;
        }
        // The description renders as HTML, while its visibility flag is based on the trimmed raw
        // text, so whitespace-only content counts as empty.
        helper.setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                .setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_question_des, Html.fromHtml(item.getContent()))
                .setGone(R.id.tv_question_des, !TextUtils.isEmpty(item.getContent().trim()));
        rcy_ques_avatar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        List<String> avatarList;
        // Above 5 comments, at most 4 avatars show, with the more icon and an 等 caption: 7
        // comments and 6 avatars give the first 4 and 等7人参与讨论. At 5 or fewer, every avatar shows
        // with N人参与讨论.
        if (!ListUtils.isEmpty(item.getAvartarList())) {
            if (item.getCommentCount() > 5) {
                if (item.getAvartarList().size() > 4) {
                    // subList is a view over the item's own list, not a copy.
                    avatarList = item.getAvartarList().subList(0, 4);
                } else {
                    avatarList = item.getAvartarList();
                }
                helper.setText(R.id.tv_ques_tips, "等" + item.getCommentCount() + "人参与讨论")
                        .setGone(R.id.itv_more_avatar, true);
            } else {
                avatarList = item.getAvartarList();
                helper.setText(R.id.tv_ques_tips, item.getCommentCount() + "人参与讨论")
                        .setGone(R.id.itv_more_avatar, false);
            }
        } else {
            // With no avatars, the caption is 发起了提问 and the strip holds only the asker's avatar,
            // or stays empty when userInfo is null.
            helper.setText(R.id.tv_ques_tips, "发起了提问")
                    .setGone(R.id.itv_more_avatar, false);
            avatarList=new ArrayList<>();
            if (item.getUserInfo()!=null) {
                avatarList.add(item.getUserInfo().getAvartar());
            }
        }
        // 头像适配器在构造时绑定到头像列表
        new QuesAvatarRcyAdapter(rcy_ques_avatar, avatarList);
    }
}
