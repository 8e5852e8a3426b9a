/*
 * Binds inform list rows. Each item's full text, related title and time are set in every mode,
 * with the text and title views shown only when their text is non-empty. In display mode 3 the row
 * also gets answered and reward markers, coloured grey when the reward is distributed and red
 * otherwise. The title is then replaced by a span whose first line is indented past the reward tag
 * and value. That indent is measured from the views' visibility just set in the same chain, so the
 * binding order is what makes it match the current item.
 */
package com.zenlavex.message.ui.adapter;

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
import com.zenlavex.common.entity.message.InformEntity;
import com.zenlavex.message.R;

public class UserInformsItemAdapter extends BaseAdapter<InformEntity> {
    /**
     * Only the value 3 turns on the answered and reward views; any other value binds the shared
     * text fields alone.
     */
    private final int displayMode;
    public UserInformsItemAdapter(RecyclerView recyclerView, int displayMode) {
        super(recyclerView, R.layout.item_user_inform);
        this.displayMode = displayMode;
    }

    // Indents the first line of the title so it starts after the visible reward tag and value
    private SpannableString buildIndentSpan(BaseViewHolder helper, String rewardValue, String content) {
        SpannableString spanString = new SpannableString(content);
        // Widths are rough estimates: each character counts as 14dp, so a 2-character tag at
        // density 3 is 2 × 42 = 84px, plus a 4dp (12px) gap.
        int tagWidth = 0;
        int tagPaddingEnd = 0;
        IconTextView rewardTag = helper.getView(R.id.itv_reward_tag);
        TextView rewardValueView = helper.getView(R.id.tv_reward_value);
        if (rewardTag.getVisibility() == View.VISIBLE) {
            String text = helper.<TextView>getView(R.id.itv_reward_tag).getText().toString();
            tagWidth = (int) (text.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
            tagPaddingEnd = DensityUtils.dip2px(mContext, 4);
        }
        int valueWidth = 0;
        if (rewardValueView.getVisibility() == View.VISIBLE) {
            valueWidth = (int) (rewardValue.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
            // A visible value drops the tag gap, so an 84px tag plus the value "50" at 84px gives
            // a 168px first-line indent.
            tagPaddingEnd = 0;
        }
        // Only the first line is indented; wrapped lines start at the left edge.
        spanString.setSpan(new LeadingMarginSpan.Standard(valueWidth + tagWidth + tagPaddingEnd, 0), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InformEntity item) {
        if (item != null) {
            helper.setText(R.id.tv_message_tips, item.getFullyContent())
                    .setGone(R.id.tv_message_tips, !TextUtils.isEmpty(item.getFullyContent()))
                    .setText(R.id.tv_about_title, item.getRelativeContent1())
                    .setGone(R.id.tv_about_title, !TextUtils.isEmpty(item.getRelativeContent1()))
                    .setText(R.id.tv_msg_time, item.getCreateTimeStr());
            // Reward visibility must be set before buildIndentSpan runs, because the span reads
            // it; the chained call evaluates that argument only after the earlier setters have
            // run.
            if (3 == displayMode) {
                helper.setGone(R.id.tv_answered_tag, item.isAnswered())
                        .setGone(R.id.itv_reward_tag, item.isRewardQuestion())
                        .setGone(R.id.tv_reward_value, item.isRewardQuestion())
                        .setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                        .setTextColor(R.id.itv_reward_tag, ContextCompat.getColor(mContext,
                                item.isDistributed() ? R.color.icon_basegray_medium : R.color.red_default))
                        .setTextColor(R.id.tv_reward_value, ContextCompat.getColor(mContext,
                                item.isDistributed() ? R.color.text_medium : R.color.red_default))
                        .setText(R.id.tv_about_title, buildIndentSpan(helper,
                                String.valueOf(item.getReward()), item.getRelativeContent1()));
            }
        }
    }
}
