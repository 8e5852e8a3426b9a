/*
 * Binds each quality-answer row: answerer avatar and name, a question-type icon, answer text,
 * title, read count, user badges, and a strip of liker avatars with a count. Title taps are
 * reported through the adapter's child click listener, and each bind builds a fresh horizontal
 * avatar list.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.QualityAnswerListEntity;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import androidx.annotation.NonNull;

public class TabRecommendAnswerAdapter extends BaseAdapter<QualityAnswerListEntity.ListBean> {

    public TabRecommendAnswerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tab_recommend_answer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QualityAnswerListEntity.ListBean item) {
        // Without userInfo, the avatar falls back to the default image and the name is cleared.
        if (item.getUserInfo() != null) {
            ImageLoaderUtils.loadImage(item.getUserInfo().getAvartar(), (ImageView) helper.getView(R.id.civ_answerer_avatar), R.drawable.ic_default_avatar);
            helper.setText(R.id.tv_answerer_name, item.getUserInfo().getNickName());
        } else {
            helper.setImageResource(R.id.civ_answerer_avatar, R.drawable.ic_default_avatar)
                    .setText(R.id.tv_answerer_name, "");
        }
        //设置问题类型及标题
        helper.setImageResource(R.id.iv_type, item.getQuestionType() == 1
                        || item.getQuestionType() == 2
                ? R.drawable.ic_tag_reward_qa : R.drawable.ic_tag_qa)
                .setText(R.id.tv_recommend_answer, item.getCommentStr())
                .setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_read_count, "阅读 " + item.getClickCountStr());
        // Title taps go to the child click listener rather than the row click.
        helper.addOnClickListener(R.id.tv_question_title);

        //设置用户标签
        TagFlowLayout flyLayout = helper.getView(R.id.fly_answerer_tag);
        // The answerer's badges are drawn into the flow layout from the item's tag list.
        UserBadgeUtils.showUserTags(mContext, item.getTags(), flyLayout);

        // Starts as the full list and is replaced only when it is trimmed below.
        List<String> avatarList = item.getAvartarList();
        if (ListUtils.isEmpty(item.getAvartarList())) {
            // With no avatars, the avatar strip, like icon and "more" icon are hidden, but the count
            // view stays visible and shows this answer's count.
            helper.setGone(R.id.rcy_like_avatar, false).setGone(R.id.iv_like_tag, false).setGone(R.id.tv_prise_count, true)
                    .setGone(R.id.itv_more_avatar, false)
                    .setText(R.id.tv_prise_count, item.getPraiseCount() + "人");
        } else {
            // With more than 5 likes, at most the first 4 avatars are shown plus the "more" icon;
            // for example, 9 likes and 6 avatars give 4 avatars, "more" and "9人". With 5 or fewer
            // likes every avatar is shown, however long the list.
            if (item.getPraiseCount() > 5) {
                if (item.getAvartarList().size() > 4) {
                    avatarList = item.getAvartarList().subList(0, 4);
                }
                helper.setGone(R.id.itv_more_avatar, true);
            } else {
                helper.setGone(R.id.itv_more_avatar, false);
            }
            RecyclerView recyclerView = helper.getView(R.id.rcy_like_avatar);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            QuesAvatarRcyAdapter adapter = new QuesAvatarRcyAdapter(recyclerView, avatarList);
            // These views are shown again because the empty branch hides them on recycled rows.
            helper.setGone(R.id.rcy_like_avatar, true).setGone(R.id.iv_like_tag, true).setGone(R.id.tv_prise_count, true).
                    setText(R.id.tv_prise_count, item.getPraiseCount() + "人");
        }
    }

}
