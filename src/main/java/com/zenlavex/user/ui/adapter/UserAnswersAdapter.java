/*
 * Binds a user's answer list: each row shows the answer HTML, the modify time, read and answer
 * counts, and a title whose first line is indented to leave room for a tag icon and a reward
 * amount. convert sets the icon's visibility and text first and only then calls buildTitleSpan,
 * which measures those views to size the indent, so that order must be kept. Rows with an activity
 * id get a topic icon, question types 1 and 2 get a red-envelope icon with the reward, and all
 * others get a plain title.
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
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.user.AnswerListEntity;
import com.zenlavex.common.utils.CImageGetter;
import com.zenlavex.common.utils.MyHtmlTagHandler;
import com.zenlavex.user.R;

public class UserAnswersAdapter extends BaseAdapter<AnswerListEntity.CommentlistBean> {
    /**
     * No initial data is passed; items reach the adapter later through the base class.
     */
    public UserAnswersAdapter(RecyclerView rcyView) {
        super(rcyView, R.layout.item_user_answer);
    }

    /**
     * 问答标题构建 （标签 图标偏移）
     *
     * @param rwaValue : 悬赏值 活动类型 为null即可
     * @param title    ：提问（专栏）标题
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String rwaValue, String title) {
        // The span covers the whole title; with a rest margin of 0 only the first line is indented
        // and wrapped lines start at the left edge.
        SpannableString finalSpanStr = new SpannableString(title);
        int type_size = 0;
        IconTextView itv_type = helper.getView(R.id.itv_type);
        TextView tv_reward_value = helper.getView(R.id.tv_reward_value);
        int rva_size = 0;
        //如果有标识icon :红包/热推/话题 (itv_type) 那么则有间距
        int spaceSize = 0;
        if (itv_type.getVisibility() == View.VISIBLE) {
            // The icon width is estimated as 16dp per icon-font character, plus 4dp of spacing;
            // e.g. one character at density 2.0 gives 32px + 8px = 40px.
            type_size = (int) (itv_type.getText().toString().length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()));
            spaceSize = DensityUtils.dip2px(mContext, 4f);
        }

        // The reward width is 10dp per character and is counted only while the reward view is
        // visible and the value is non-empty; e.g. "50" at density 2.0 adds 40px, and activity
        // rows pass null so add nothing.
        if (tv_reward_value.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(rwaValue)) {
            rva_size = (int) (rwaValue.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        }
        finalSpanStr.setSpan(new LeadingMarginSpan.Standard(type_size + rva_size + spaceSize, 0), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return finalSpanStr;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswerListEntity.CommentlistBean item) {
        if (item != null) {
            TextView tv_answer = helper.getView(R.id.tv_answer);
            // Comments without an img tag are parsed without image support; ones with it get an
            // image getter bound to this TextView and a custom tag handler. getComment must not be
            // null here.
            if (!item.getComment().contains("<img src")) {
                tv_answer.setText(HtmlCompat.fromHtml(item.getComment(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                tv_answer.setText(HtmlCompat.fromHtml(item.getComment(), HtmlCompat.FROM_HTML_MODE_LEGACY, new CImageGetter(mContext, tv_answer), new MyHtmlTagHandler(mContext)));
            }
            helper.setText(R.id.tv_modify_time, item.getModifyTimeStr())
                    .setText(R.id.tv_ques_read_num, "阅读" + item.getClickCountStr())
                    .setText(R.id.tv_ques_answer_num, "回答" + item.getCommentCount());
            //活动或悬赏类型
            if (item.getActivityId() > 0) {
                // The icon is shown and the reward view hidden before buildTitleSpan runs, so the
                // indent covers only the icon and its spacing.
                helper.setVisible(R.id.itv_type, true)
                        .setVisible(R.id.tv_reward_value, false)
                        .setText(R.id.itv_type, mContext.getString(R.string.ic_common_s_topic))
                        .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.orange_ultrastrong))
                        .setText(R.id.tv_question_title, buildTitleSpan(helper, null, item.getTitle()));
            } else {
                // The reward view shows only for a positive reward, yet the reward string is
                // always passed; buildTitleSpan adds its width only when that view is visible.
                if (item.getQuestionType() == 1 || item.getQuestionType() == 2) {
                    helper.setVisible(R.id.itv_type, true)
                            .setText(R.id.itv_type, mContext.getString(R.string.ic_common_red_envelope))
                            .setTextColor(R.id.itv_type, ContextCompat.getColor(mContext, R.color.red_default))
                            .setVisible(R.id.tv_reward_value, item.getReward() > 0)
                            .setText(R.id.tv_reward_value, String.valueOf(item.getReward()))
                            .setText(R.id.tv_question_title, buildTitleSpan(helper, String.valueOf(item.getReward()), item.getTitle()));
                } else {
                    // Both tag views are hidden explicitly because a recycled row may still show
                    // them, and the title is set without a span so it has no indent.
                    helper.setVisible(R.id.itv_type, false)
                            .setVisible(R.id.tv_reward_value, false)
                            .setText(R.id.tv_question_title, item.getTitle());
                }
            }
        }
    }
}
