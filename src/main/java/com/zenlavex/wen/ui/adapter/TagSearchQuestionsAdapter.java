/*
 * Binds tag-search question rows onto a single layout. convert sets the red-packet icon and the
 * reward value together: visible only for question types 1 and 2, and red only for an unsettled
 * positive reward. It then fills the title, read count, answer count and time. buildTitleSpan
 * reads the visibility just set to work out how far to indent the title's first line.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.LabelQuestionListEntity;
import com.zenlavex.wen.R;

/**
 * 标签问答列表
 */
public class TagSearchQuestionsAdapter extends BaseAdapter<LabelQuestionListEntity.LabelQuestionBean> {

    public TagSearchQuestionsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_similar_tag_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelQuestionListEntity.LabelQuestionBean bean) {
        switch (bean.getRewardState()) {
            case 1:
                helper.setTextColor(R.id.itv_red_packet, ContextCompat.getColor(mContext, R.color.text_ultraweak))
                        .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext, R.color.text_ultraweak));
                break;
            case 0:
                helper.setTextColor(R.id.itv_red_packet, ContextCompat.getColor(mContext, R.color.red_default))
                        .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext, R.color.red_default));
                break;
        }

        // Java finishes each call in this chain before evaluating the next call's arguments, so
        // the setGone calls run before buildTitleSpan reads visibility. For example, type 2 with
        // state 1 and reward 50 shows both views, with a gray icon and medium-colored text.
        helper.setText(R.id.tv_reward_value, String.valueOf(bean.getReward()))
                .setGone(R.id.itv_red_packet, bean.getQuestionType() == 1 || bean.getQuestionType() == 2)
                .setGone(R.id.tv_reward_value, bean.getQuestionType() == 1 || bean.getQuestionType() == 2)
                .setTextColor(R.id.itv_red_packet, ContextCompat.getColor(mContext,
                        bean.getRewardState() == 0 && bean.getReward() > 0 ?
                                R.color.red_default : R.color.icon_basegray_weak))
                .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext,
                        bean.getRewardState() == 0 && bean.getReward() > 0 ?
                                R.color.red_default : R.color.text_medium))
                .setText(R.id.tv_title, buildTitleSpan(helper, String.valueOf(bean.getReward()), bean.getTitle()))
                .setText(R.id.tv_read_count, "阅读" + bean.getClickCount() + " · ")
                .setText(R.id.tv_answer_count, "回答" + bean.getCommentCount())
                .setText(R.id.tv_time, bean.getModifyTimeStr());
    }

    /**
     * 绘制title
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String reward, String title) {

        // The first-line indent is the tag width plus the reward width plus extraGap. For example,
        // at density 2 a one-character icon (32px) with reward "20" (2 × 28 = 56px) gives an
        // indent of 88px. The icon alone, without the reward, gives 32 + 8 = 40px.
        SpannableString spannableString = new SpannableString(title);
        IconTextView itv_red_packet = helper.getView(R.id.itv_red_packet);
        TextView tv_reward = helper.getView(R.id.tv_reward_value);
        int extraGap = 0;
        int tagWidth = 0;
        int rewardWidth = 0;
        if (itv_red_packet.getVisibility() == View.VISIBLE) {
            TextView textView = helper.getView(R.id.itv_red_packet);
            String itvTagTxt = textView.getText().toString();
            float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            tagWidth = (int) (itvTagTxt.length() * w);
            // The 4dp gap applies only while the reward is hidden; a visible reward resets it to
            // zero below.
            extraGap = DensityUtils.dip2px(mContext, 4);
        }
        if (tv_reward.getVisibility() == View.VISIBLE) {
            float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            rewardWidth = (int) (reward.length() * fontSize);
            extraGap = 0;
        }

        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(tagWidth + rewardWidth + extraGap, 0);
        // The title must be non-null for the SpannableString and for length().
        spannableString.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
