/*
 * Binds each favorited question row. It wires clicks for the delete icon and the row container,
 * fills in the time and the read and answer counts, then picks a type icon. The title is indented
 * so its first line starts after that icon and any reward figure. convert sets the icon and reward
 * views' text and visibility first; buildTitleSpan then reads that state back from the same holder
 * to size the indent, so the two must run in that order.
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
import com.zenlavex.common.entity.user.UserFavoriteQuestionListEntity;
import com.zenlavex.user.R;

/**
 * 我收藏的问题列表
 */

public class UserFavoriteQuestionsAdapter extends BaseAdapter<UserFavoriteQuestionListEntity.AttentionListBean> {

    public UserFavoriteQuestionsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_favorite_ques);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserFavoriteQuestionListEntity.AttentionListBean item) {
        // Listeners are registered on every bind, before the null check, so the delete and row
        // views stay clickable for every row; taps go to the adapter's item-child click listener,
        // keyed by view id.
        holder.addOnClickListener(R.id.itv_delete)
                .addOnClickListener(R.id.lly_item_question);

        if (item != null) {

            holder.setText(R.id.tv_question_time, item.getModifyTimeStr())
                    .setText(R.id.tv_ques_read_num, "阅读" + item.getClickCountStr())
                    .setText(R.id.tv_ques_answer_num, " · 回答" + item.getCommentCount());

            // A positive activity id takes precedence over the question type.
            if (item.getActivityId() > 0) {
                // The receiver chain runs before buildTitleSpan is evaluated as the last argument,
                // so the icon text and visibility it measures are the ones just set; the reward
                // view is hidden here, so no reward width is added.
                holder.setVisible(R.id.itv_type, true)
                        .setVisible(R.id.tv_reward_value, false)
                        .setText(R.id.itv_type, mContext.getString(R.string.ic_common_s_topic))
                        .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext,R.color.orange_ultrastrong))
                        .setText(R.id.tv_question_title, buildTitleSpan(holder, null, item.getTitle()));
            } else {
                switch (item.getQuestionType()) {
                    //普通提问，有无悬赏
                    case 2:
                    case 1:
                        // The reward figure shows only when the reward state is 0 and the reward
                        // is above zero. Its value is still passed to buildTitleSpan, which counts
                        // it only if the reward view ended up visible.
                        holder.setVisible(R.id.itv_type, true)
                                .setText(R.id.itv_type, mContext.getString(R.string.ic_common_red_envelope))
                                .setVisible(R.id.tv_reward_value, item.getRewardState() == 0 && item.getReward() > 0)
                                .setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                                .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext,R.color.red_default))
                                .setText(R.id.tv_question_title, buildTitleSpan(holder
                                        , String.valueOf(item.getReward()), item.getTitle()));
                        break;
                    default:
                        // Without an icon the title is set as plain text, which drops any indent
                        // span left from a recycled row.
                        holder.setVisible(R.id.itv_type, false)
                                .setVisible(R.id.tv_reward_value, false)
                                .setText(R.id.tv_question_title, item.getTitle());
                        break;
                }
            }
        }
    }

    /**
     * Estimates the row space taken by the icon and the reward per character: 16 dp per icon
     * character plus a 4 dp gap, and 10 dp per reward character. Example at density 2 with a
     * one-character icon and reward "50": 32 px, plus the gap, plus 40 px. Only the first line is
     * indented; later lines start at the left edge.
     */
    private SpannableString buildTitleSpan(BaseViewHolder holder, String reward, String title) {
        SpannableString titleSpan = new SpannableString(title);
        int iconWidth = 0, iconMargin = 0, rewardWidth = 0;

        IconTextView itvType = holder.getView(R.id.itv_type);
        TextView tvReward = holder.getView(R.id.tv_reward_value);

        // In this library setVisible(false) leaves a view INVISIBLE, not GONE, so only a view
        // explicitly made visible passes this check.
        if (itvType.getVisibility() == View.VISIBLE) {
            String itvStr = ((TextView)holder.getView(R.id.itv_type)).getText().toString();
            iconWidth = (int) (itvStr.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16
                    , mContext.getResources().getDisplayMetrics()));
            iconMargin = DensityUtils.dip2px(mContext, 4);
        }

        // A null or empty reward adds nothing, even when the reward view is showing.
        if (tvReward.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(reward)) {
            rewardWidth = (int) (reward.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10
                    , mContext.getResources().getDisplayMetrics()));
        }

        LeadingMarginSpan myMargin = new LeadingMarginSpan.Standard(iconWidth + iconMargin + rewardWidth, 0);
        titleSpan.setSpan(myMargin, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return titleSpan;
    }
}
