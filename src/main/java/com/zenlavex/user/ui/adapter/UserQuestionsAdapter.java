/*
 * Binds question list rows: time, read count and answer count, then an icon and an optional reward
 * beside the title. Activity questions always show the topic icon. Question types 1 and 2 show a
 * red envelope icon and, when the reward is positive, its value; any other type shows a bare
 * title. createTitleSpannable reads which of the icon and reward views are visible and indents the
 * title's first line to leave room for them, so their visibility must be set before it runs.
 */
package com.zenlavex.user.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.user.QuestionListEntity;
import com.zenlavex.user.R;

public class UserQuestionsAdapter extends BaseAdapter<QuestionListEntity.QuestionListBean> {
    public UserQuestionsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_ques);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionListEntity.QuestionListBean item) {
        if(item!=null){
            holder.setText(R.id.tv_question_time, item.getModifyTimeStr())
                    .setText(R.id.tv_ques_read_num, "阅读" + item.getClickCountStr())
                    .setText(R.id.tv_ques_answer_num, " · 回答" + item.getCommentCount());
            //活动问答：只展示活动图标
            if(item.getActivityId()>0){
                // The chain runs left to right, so itv_type is made visible and tv_reward_value
                // hidden before createTitleSpannable measures them; with reward null, the indent
                // is the icon width plus 4dp.
                holder.setVisible(R.id.itv_type, true)
                        .setVisible(R.id.tv_reward_value, false)
                        .setText(R.id.itv_type, mContext.getString(R.string.ic_common_s_topic))
                        .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.orange_ultrastrong))
                        .setText(R.id.tv_question_title, createTitleSpannable(holder, null, item.getTitle()));
            }else{
                switch (item.getQuestionType()){
                    case 1:
                    case 2: {
                        // Example: a reward of 25 with a one-character icon gives 16dp + 2 × 10dp
                        // + 4dp = 40dp of first-line indent; a reward of 0 hides the value, so
                        // only the 20dp icon indent remains.
                        holder.setVisible(R.id.itv_type, true)
                                .setText(R.id.itv_type, mContext.getString(R.string.ic_common_red_envelope))
                                .setVisible(R.id.tv_reward_value, item.getReward()>0)
                                .setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                                .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.red_default))
                                .setText(R.id.tv_question_title, createTitleSpannable(holder, String.valueOf(item.getReward()), item.getTitle()));
                        break;
                    }
                    default: {
                        // A plain string replaces any span left on this recycled row's title, so
                        // no indent carries over.
                        holder.setVisible(R.id.itv_type, false)
                                .setVisible(R.id.tv_reward_value, false)
                                .setText(R.id.tv_question_title, item.getTitle());
                        break;
                    }
                }
            }
        }
    }

    //动态提问标题样式设置
    private SpannableString createTitleSpannable(@NonNull BaseViewHolder holder, String reward, String title) {
        // Width is estimated, not measured: 16dp per character of icon text and 10dp per character
        // of reward text, plus 4dp padding when the icon shows.
        SpannableString spannableString = new SpannableString(title);
        IconTextView iconTextView = holder.getView(R.id.itv_type);
        TextView tvReward = holder.getView(R.id.tv_reward_value);

        int iconSize = 0;
        int paddingLeft = 0;
        if (iconTextView.getVisibility() == View.VISIBLE) {
            TextView tv = holder.getView(R.id.itv_type);
            iconSize = (int) (tv.getText().toString().length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()));
            paddingLeft = DensityUtils.dip2px(mContext, 4F);
        }

        int rewardLeft = 0;
        if (tvReward.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(reward)) {
                rewardLeft = (int) (reward.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
            }
        }

        // The first argument indents only the first line; later lines use 0 and start at the left
        // edge.
        LeadingMarginSpan.Standard stan = new LeadingMarginSpan.Standard(iconSize + rewardLeft + paddingLeft, 0);
        spannableString.setSpan(stan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
