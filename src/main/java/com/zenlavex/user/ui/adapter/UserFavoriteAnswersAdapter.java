/*
 * Binds the user's favorited answers: each row shows the answer text unparsed, and a title
 * indented by buildTitleSpan to leave room for a tag icon and an optional reward amount. convert
 * picks the tag in priority order: pinned first, then activity, then question types 1 and 2 with a
 * reward. It sets the icon views before building the span, because the span measures their current
 * visibility and text. Delete and whole-item taps are registered as child clicks for the owner to
 * handle.
 */
package com.zenlavex.user.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.zenlavex.common.entity.user.UserFavoriteAnswerListEntity;
import com.zenlavex.user.R;

public class UserFavoriteAnswersAdapter extends BaseAdapter<UserFavoriteAnswerListEntity.AttentionListBean> {

    public UserFavoriteAnswersAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_favorite_answer);
    }

    /**
     * 问答标题构建 （标签 图标偏移）
     *
     * @param rwaValue : 悬赏值 话题/置顶 为null即可
     * @param title    ：提问（专栏）标题
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String rwaValue, String title) {
        // The indent adds 16dp per icon character plus 4dp of spacing when the icon shows, and
        // 10dp per reward character when the reward shows; e.g. at density 3.0 a one-character
        // icon and reward "100" give 48 + 12 + 90 = 150px.
        SpannableString finalSpanStr = new SpannableString(title);
        int type_size = 0;
        IconTextView itv_type = helper.getView(R.id.itv_type);
        TextView tv_reward_value = helper.getView(R.id.tv_reward_value);
        int rva_size = 0;
        //如果有标识icon :红包/热推/话题 (itv_type) 那么则有间距
        int spaceSize = 0;
        if (itv_type.getVisibility() == View.VISIBLE) {
            type_size = (int) (((TextView) helper.getView(R.id.itv_type)).getText().toString().length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()));
            spaceSize = DensityUtils.dip2px(mContext, 4f);
        }
        if (tv_reward_value.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(rwaValue)) {
            rva_size = (int) (rwaValue.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        }
        finalSpanStr.setSpan(new LeadingMarginSpan.Standard(type_size + spaceSize + rva_size, 0), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return finalSpanStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFavoriteAnswerListEntity.AttentionListBean item) {
        // Registered before the null check, so both click targets are wired even when the item is
        // null.
        helper.addOnClickListener(R.id.itv_delete)
                .addOnClickListener(R.id.cly_item_answer);
        if (item != null) {
            // Unlike the answers adapter, the comment is set as raw text with no HTML parsing.
            helper.setText(R.id.tv_answer, item.getComment());
            //置顶
            if (item.getAtTop() == 1) {
                // setGone(true) shows the hot icon and setGone(false) makes the reward view GONE,
                // so buildTitleSpan adds icon width but no reward width.
                helper.setGone(R.id.itv_type, true)
                        .setGone(R.id.tv_reward_value, false)
                        .setText(R.id.itv_type, mContext.getString(R.string.ic_common_hot))
                        .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.red_default))
                        .setText(R.id.tv_question_title, buildTitleSpan(helper, null, item.getTitle()));
            } else if (item.getActivityId() > 0) {  //活动
                // Activity rows show the topic icon and hide the reward, so the indent covers only
                // the icon and its spacing.
                helper.setVisible(R.id.itv_type, true)
                        .setVisible(R.id.tv_reward_value, false)
                        .setText(R.id.itv_type, mContext.getString(R.string.ic_common_s_topic))
                        .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.orange_ultrastrong))
                        .setText(R.id.tv_question_title, buildTitleSpan(helper, null, item.getTitle()));
            } else {
                // The reward amount shows only while the reward state is 0 and the reward is
                // positive; otherwise buildTitleSpan skips its width because the view is not
                // visible.
                if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
                    helper.setVisible(R.id.itv_type, true)
                            .setText(R.id.itv_type, mContext.getString(R.string.ic_common_red_envelope))
                            .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.red_default))
                            .setVisible(R.id.tv_reward_value, item.getRewardState() == 0 && item.getReward() > 0)
                            .setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                            .setText(R.id.tv_question_title, buildTitleSpan(helper, String.valueOf(item.getReward()), item.getTitle()));
                } else {
                    // Both tag views are hidden explicitly so recycled rows drop an old tag, and
                    // the title has no indent.
                    helper.setVisible(R.id.itv_type, false)
                            .setVisible(R.id.tv_reward_value, false)
                            .setText(R.id.tv_question_title, item.getTitle());
                }
            }
        }
    }
}
