/*
 * Binds one topic question row: it sets top padding by position, decides which tag icon and reward
 * value are visible, indents the title past those badges, and fills the read count, the
 * recommended answer and an avatar strip. convert must settle the tag and reward visibility before
 * calling buildTitleSpan, because the indent is measured from the views' current visibility.
 * Avatar URLs gathered by collectAvatarUrls go to QuesAvatarRcyAdapter along with the row's
 * horizontal RecyclerView.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.TopicQuesListEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题提问列表 Adapter
 */
public class WenTopicQuesListAdapter extends BaseAdapter<TopicQuesListEntity.ListBean> {

    public WenTopicQuesListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_question);
    }

    @Override
    protected boolean isAddEmptyView() {
        // Returning false opts this list out of the base adapter's empty-view hook.
        return false;
    }

    /**
     * Appends each avatar from avartarUidList to avatarUrls in place and returns that same list. A
     * null avatarUrls becomes a new list, and a null or empty uid list returns it unchanged.
     */
    private List<String> collectAvatarUrls(List<String> avatarUrls,
                                                   List<TopicQuesListEntity.ListBean.AvartarUidListBean> avartarUidList) {
        List<String> avatarUrlsFinal = avatarUrls == null ? new ArrayList<>() : avatarUrls;
        if (ListUtils.isEmpty(avartarUidList)) {
            return avatarUrlsFinal;
        }
        for (TopicQuesListEntity.ListBean.AvartarUidListBean avartarUidListBean : avartarUidList) {
            avatarUrlsFinal.add(avartarUidListBean.getAvartar());
        }
        return avatarUrlsFinal;
    }

    /**
     * Returns the title with a LeadingMarginSpan that indents only the first line, leaving room
     * for the tag and reward views drawn over it.
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String reward, String title) {
        SpannableString spannableString = new SpannableString(title);
        int rewardTipPadding = 0;
        int tagPadding = 0;
        int rewardPadding = 0;
        IconTextView itvTag = helper.getView(R.id.itv_tag);
        TextView tvRewardValue = helper.getView(R.id.tv_reward_value);
        // The tag width is estimated as its character count times 14dp, plus a 4dp gap. For
        // example, at density 3 a one-character icon gives 42px + 12px = 54px.
        if (itvTag.getVisibility() == View.VISIBLE) {
            tagPadding = (int) (((TextView) helper.getView(R.id.itv_tag)).getText().toString().length() * TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 14,
                    mContext.getResources().getDisplayMetrics()));
            rewardTipPadding = DensityUtils.dip2px(mContext, 4);
        }
        // A visible reward adds 14dp per character and drops the 4dp gap. For example, at density
        // 3 a reward "50" with a one-character tag gives 84 + 42 + 0 = 126px.
        if (tvRewardValue.getVisibility() == View.VISIBLE) {
            rewardPadding = (int) (reward.length() *
                    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                            mContext.getResources().getDisplayMetrics())));
            rewardTipPadding = 0;
        }
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(rewardPadding
                + tagPadding + rewardTipPadding, 0);
        spannableString.setSpan(leadingMarginSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicQuesListEntity.ListBean item) {

        ConstraintLayout clyContent = helper.getView(R.id.cly_content);
        // Rows at layout positions 0 and 1 get 5dp of top padding, and every later row gets 17dp.
        // Both sides get 13dp and the bottom gets 0.
        if (1 < helper.getLayoutPosition()) {
            clyContent.setPadding(DensityUtils.dip2px(mContext, 13),
                    DensityUtils.dip2px(mContext, 17), DensityUtils.dip2px(mContext, 13), 0);
        } else {
            clyContent.setPadding(DensityUtils.dip2px(mContext, 13),
                    DensityUtils.dip2px(mContext, 5), DensityUtils.dip2px(mContext, 13), 0);
        }

        RecyclerView rcyQuesAvatar = helper.getView(R.id.rcy_ques_avatar);
        // In BRVAH, setGone(id, true) shows the view and false sets it GONE. A pinned item shows
        // only the hot icon, even if it has a reward.
        if (item.getAtTop() == 1) {
            //置顶贴
            helper.setGone(R.id.itv_tag, true)
                    .setGone(R.id.tv_reward_value, false)
                    .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_hot));
        } else if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
            helper.setGone(R.id.itv_tag, true)
                    .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_red_envelope));
            if (item.getRewardState() == 0 && item.getReward() > 0) {
                helper.setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                        .setGone(R.id.tv_reward_value, true);
            } else {
                helper.setGone(R.id.tv_reward_value, false);
            }
        } else {
            helper.setGone(R.id.itv_tag, false)
                    .setGone(R.id.tv_reward_value, false);
        }

        // The reward string is passed for every item but counts toward the indent only when
        // tv_reward_value is visible.
        helper.setText(R.id.tv_question_title, buildTitleSpan(helper,
                String.valueOf(item.getReward()), item.getTitle()))
                .setText(R.id.tv_read_count, "阅读 " + item.getClickCountStr());
        // The answer line needs both a commenter name and text; if either is missing, it is
        // hidden.
        if (!TextUtils.isEmpty(item.getCommentUserName()) && !TextUtils.isEmpty(item.getCommentStr())) {
            helper.setText(R.id.tv_recommend_answer, item.getCommentUserName() + "：" + item.getCommentStr())
                    .setVisible(R.id.tv_recommend_answer, true);
        } else {
            helper.setGone(R.id.tv_recommend_answer, false);
        }

        List<String> imgUrls = new ArrayList<>();
        rcyQuesAvatar.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));

        // With no participant avatars, the row shows only the asker's avatar.
        if (ListUtils.isEmpty(item.getAvartarUidList())) {
            helper.setText(R.id.tv_ques_tips, "发起了提问")
                    .setGone(R.id.itv_more_avatar, false);
            imgUrls = new ArrayList<>();
            imgUrls.add(item.getUserInfo().getAvartar());
        } else {
            rcyQuesAvatar.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));
            // Above 5 comments, at most 4 avatars show, and the more icon appears when there are
            // more than 4. For example, 8 comments and 6 avatars give 4 avatars, the more icon and
            // "等8人参与讨论".
            if (item.getCommentCount() > 5) {
                if (item.getAvartarUidList().size() > 4) {
                    imgUrls = collectAvatarUrls(imgUrls,
                            item.getAvartarUidList().subList(0, 4));
                    helper.setGone(R.id.itv_more_avatar, true);
                } else {
                    imgUrls = collectAvatarUrls(imgUrls,
                            item.getAvartarUidList());
                    helper.setGone(R.id.itv_more_avatar, false);
                }
                helper.setText(R.id.tv_ques_tips, "等" + item.getCommentCount() + "人参与讨论");
            } else {
                imgUrls = collectAvatarUrls(imgUrls,
                        item.getAvartarUidList());
                helper.setText(R.id.tv_ques_tips, item.getCommentCount() + "人参与讨论")
                        .setGone(R.id.itv_more_avatar, false);
            }
        }
        QuesAvatarRcyAdapter quesAvatarRcyAdapter = new QuesAvatarRcyAdapter(rcyQuesAvatar, imgUrls);
    }
}
