/*
 * Binds a mixed question feed to a RecyclerView. The constructor registers three item type codes
 * with their layouts, and convert fills each row from the item's NewQuestionsBean according to its
 * type. For plain question rows, convert first sets the visibility of the tag icon, the reward
 * value and the daily tag. It then calls buildTitleSpan, which reads those visibilities back to
 * indent the title's first line past whichever badges are showing. The same branch builds a
 * horizontal avatar strip from collectAvatars and a new QuesAvatarRcyAdapter. Rows of unknown
 * type, and reward rows with no image, are collapsed.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.NewQuesListEntity;
import com.zenlavex.common.entity.question.QuestionNewMultiItemEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * 问（最新）列表适配器-2
 */
public class TabWenNewestAdapter2 extends BaseMultiItemAdapter<QuestionNewMultiItemEntity> {

    public TabWenNewestAdapter2(RecyclerView recyclerView) {
        super(recyclerView);
        // Each type code is paired with one layout, and convert switches on the same codes, so a
        // new type needs both a registration here and a case there.
        addItemType(65285, R.layout.item_tab_wen_recommend_ad);
        addItemType(65282, R.layout.item_tab_wen_normal);
        addItemType(65287, R.layout.item_tab_ques_new_reward);
    }


    /**
     * 绘制title
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String reward, String title) {
        // Indents only the first line of the whole title by an estimated badge width; later lines
        // start at zero. The title must be non-null, because both the constructor and
        // title.length() use it.
        SpannableString spannableString = new SpannableString(title);
        TextView tv_ques_title = helper.getView(R.id.tv_question_title);
        IconTextView itv_tag = helper.getView(R.id.itv_tag);
        TextView tv_reward = helper.getView(R.id.tv_reward_value);
        ImageView iv_daily_ques_tag = helper.getView(R.id.iv_daily_ques_tag);
        int tagWidth = 0;
        int rewardWidth = 0;
        // The tag width is estimated at 16dp per character of the icon text rather than measured.
        // For example, a one-character glyph at density 3 gives 48px.
        if (itv_tag.getVisibility() == View.VISIBLE) {
            TextView textView = helper.getView(R.id.itv_tag);
            String itvTagTxt = textView.getText().toString();
            float w = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
            tagWidth = (int) (itvTagTxt.length() * w);
        }

        // The reward width is estimated at 14dp per character. For example, reward "100" at
        // density 2 gives 3 × 28 = 84px. A hidden reward still reserves a 4dp gap.
        if (tv_reward.getVisibility() == View.VISIBLE) {
            float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            rewardWidth = (int) (reward.length() * fontSize);
        } else {
            rewardWidth = DensityUtils.dip2px(mContext, 4);
        }

        // Both branches set the margin, because recycled holders would otherwise keep the 5dp
        // shift from an earlier daily row.
        if (iv_daily_ques_tag.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams quesTitleLayoutParams = ((ConstraintLayout.LayoutParams) tv_ques_title.getLayoutParams());
            quesTitleLayoutParams.leftMargin = DensityUtils.dip2px(mContext,5);
        } else {
            ((ConstraintLayout.LayoutParams) tv_ques_title.getLayoutParams()).leftMargin = 0;
        }
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(tagWidth + rewardWidth, 0);
        spannableString.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionNewMultiItemEntity quesEntity) {
        NewQuesListEntity.NewQuestionsBean entity = quesEntity.getData();
        // Restores visibility, because a recycled holder may have been collapsed by the ad, reward
        // or default branch.
        helper.itemView.setVisibility(View.VISIBLE);
        switch (quesEntity.getItemType()) {
            case 65282://普通问题
                RecyclerView avatarRecyclerView = helper.getView(R.id.rcy_ques_avatar);
                TextView recommend_answer = helper.getView(R.id.tv_recommend_answer);
                // Clears the padding first, so only daily rows end up with the 20dp top padding.
                recommend_answer.setPadding(0, 0, 0, 0);
                // Daily recommended rows show only the daily tag image. With tag and reward
                // hidden, the title indent comes down to the 4dp fallback.
                if (entity.isDailyRecommendQuestion()) {//推荐问题
                    helper.setGone(R.id.itv_tag, false)
                            .setGone(R.id.tv_reward_value, false)
                            .setGone(R.id.iv_daily_ques_tag, true);
                    recommend_answer.setPadding(0, DensityUtils.dip2px(mContext, 20), 0, 0);
                } else {
                    // Pinned rows (atTop == 1) reuse the tag view for the hot icon and hide the
                    // reward.
                    if (entity.getAtTop() == 1) {
                        helper.setGone(R.id.itv_tag, true)
                                .setGone(R.id.tv_reward_value, false)
                                .setGone(R.id.iv_daily_ques_tag, false)
                                .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_hot));
                    } else {
                        //问题类型：1、2 显示红包标签
                        switch (entity.getQuestionType()) {
                            case 1:
                            case 2:
                                helper.setGone(R.id.itv_tag, true)
                                        .setGone(R.id.iv_daily_ques_tag, false)
                                        .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_red_envelope));

                                // The amount shows only for an unsettled reward (state 0) that is
                                // above zero. Otherwise only the envelope icon remains.
                                if (entity.getRewardState() == 0 && entity.getReward() > 0) {
                                    helper.setText(R.id.tv_reward_value, String.valueOf(entity.getReward()))
                                            .setGone(R.id.tv_reward_value, true);
                                } else {
                                    helper.setGone(R.id.tv_reward_value, false);
                                }
                                break;
                            default:
                                helper.setGone(R.id.itv_tag, false)
                                        .setGone(R.id.iv_daily_ques_tag, false)
                                        .setGone(R.id.tv_reward_value, false);
                                break;
                        }
                    }
                }
                // Must run after the visibility calls above, because buildTitleSpan sizes the
                // indent from the current visibility. The reward string is passed even when
                // hidden, but it is then ignored.
                helper.setText(R.id.tv_question_title, buildTitleSpan(helper, String.valueOf(entity.getReward()), entity.getTitle()))
                        .setText(R.id.tv_read_count, "阅读 " + entity.getClickCountStr());
                // Starts empty; collectAvatars appends to it and returns the same list.
                List<String> mLUBeans = new ArrayList<>();
                avatarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if (!ListUtils.isEmpty(entity.getlUInfos())) {
                    avatarRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // Above five participants, at most four avatars plus a "more" icon are shown.
                    // For example, commentCount 12 with 7 avatar entries gives the first 4, the
                    // more icon, and "等12人参与讨论". At five or fewer, every avatar entry is shown.
                    if (entity.getCommentCount() > 5) {
                        if (entity.getlUInfos().size() > 4) {
                            mLUBeans = collectAvatars(mLUBeans, entity.getlUInfos().subList(0, 4));
                            helper.setGone(R.id.itv_more_avatar, true);
                        } else {
                            mLUBeans = collectAvatars(mLUBeans, entity.getlUInfos());
                            helper.setGone(R.id.itv_more_avatar, false);
                        }
                        helper.setText(R.id.tv_ques_tips, "等" + entity.getCommentCount() + "人参与讨论");
                    } else {
                        helper.setText(R.id.tv_ques_tips, entity.getCommentCount() + "人参与讨论");
                        helper.setGone(R.id.itv_more_avatar, false);
                        mLUBeans = collectAvatars(mLUBeans, entity.getlUInfos());
                    }
                } else {
                    // With no participant avatars, the row falls back to the asker's own avatar
                    // and the "asked a question" text.
                    helper.setText(R.id.tv_ques_tips, "发起了提问");
                    helper.setGone(R.id.itv_more_avatar, false);
                    mLUBeans.add(entity.getuAvatar());
                }
                // Rebuilds the avatar adapter on every bind, using the list just collected.
                new QuesAvatarRcyAdapter(avatarRecyclerView, mLUBeans);
                break;
            case 65285://广告
                // TextUtils.isEmpty treats null the same as "", so both hide the ad title.
                if (!TextUtils.isEmpty(entity.getText())) {
                    helper.setGone(R.id.tv_ad_title, true);
                    helper.setText(R.id.tv_ad_title, entity.getText());
                } else {
                    helper.setGone(R.id.tv_ad_title, false);
                }
                ImageView riv_img = helper.getView(R.id.riv_ad_img);
                ImageLoaderUtils.loadImage(entity.getImgUrl(), riv_img);
                break;
            case 65287://悬赏问题
                // getValue() must be non-null here. Without an image URL the whole reward row is
                // collapsed.
                if (!TextUtils.isEmpty(entity.getValue().getImg())) {
                    ImageView ad_img = helper.getView(R.id.riv_img);
                    ImageLoaderUtils.loadImage(entity.getValue().getImg(), ad_img);
                } else {
                    helper.itemView.setVisibility(View.GONE);
                }
                break;
            default:
                helper.itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 收集头像url
     */
    private List<String> collectAvatars(List<String> mLUBeans, List<NewQuesListEntity.NewQuestionsBean.LUInfosBean> lUInfos) {
        // Appends each avatar URL in order, creating a list if given null. A null or empty source
        // returns the list unchanged, and null URLs are added as they are.
        if (mLUBeans == null) {
            mLUBeans = new ArrayList<>();
        }
        if (ListUtils.isEmpty(lUInfos)) {
            return mLUBeans;
        }
        for (NewQuesListEntity.NewQuestionsBean.LUInfosBean luBean : lUInfos) {
            mLUBeans.add(luBean.getLuavatar());
        }
        return mLUBeans;
    }

}
