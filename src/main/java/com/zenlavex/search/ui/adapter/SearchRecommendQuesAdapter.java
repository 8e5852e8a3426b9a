/*
 * Binds each recommended search question into an item_search_result_ques row: the title, an
 * optional red-envelope type icon, a one-line commenter excerpt, the author's nickname, and read
 * and answer counts. The base adapter supplies the context and calls convert for each row. All
 * shown data comes from the item's nested question object, so a null item or a null nested object
 * leaves the row's views as they were.
 */
package com.zenlavex.search.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.search.R;

import java.util.List;

public class SearchRecommendQuesAdapter extends BaseAdapter<SearchQuesEntity.RecommendBean> {


    /**
     * Hands the row layout and the starting list to the base adapter; the list holds the items
     * that convert receives.
     */
    public SearchRecommendQuesAdapter(RecyclerView recyclerView, List<SearchQuesEntity.RecommendBean> answerInviterEntities) {
        super(recyclerView, R.layout.item_search_result_ques, answerInviterEntities);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchQuesEntity.RecommendBean item) {
        if(item !=null && item.getItem()!=null){

            // 问题类型 1、2 显示红包图标
            IconTextView itvType = holder.getView(R.id.itv_type);
            TextView tvQuestionTitle = holder.getView(R.id.tv_question_title);
            TextView tvQuestionDes = holder.getView(R.id.tv_question_des);
            TextView tvUserName = holder.getView(R.id.tv_user_name);
            TextView tvReadNum = holder.getView(R.id.tv_read_num);
            TextView tvAnswerNum = holder.getView(R.id.tv_answer_num);
            // The title is wrapped in a SpannableString so the type switch below can add an indent
            // span before the text is set on the view.
            SpannableString spannableString = new SpannableString(item.getItem().getTitle());
            switch (item.getItem().getQuestionType()) {
                // Types 1 and 2 show the red-envelope glyph in red and indent only the title's
                // first line by 18 dp, with a rest-of-lines margin of 0, so the first line clears
                // the icon while wrapped lines start at the left edge.
                case 1:
                case 2:
                    itvType.setVisibility(View.VISIBLE);
                    itvType.setText(mContext.getString(R.string.ic_common_red_envelope));
                    itvType.setTextColor(ContextCompat.getColor(mContext,R.color.red_default));
                    //首行缩进，给类型图标留出位置
                    spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils.dip2px(mContext,18), 0), 0, item.getItem().getTitle().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    // Any other type hides the icon with INVISIBLE, which keeps its space in the
                    // layout, and the title gets no indent span.
                    itvType.setVisibility(View.INVISIBLE);
                    break;
            }
            tvQuestionTitle.setText(spannableString);


            // The description shows only for a non-empty commenter name and comment text, as
            // "name：text" with a full-width colon, for example "Li：good point".
            if(!TextUtils.isEmpty(item.getItem().getCommentUserName()) && !TextUtils.isEmpty(item.getItem().getCommentStr())){
                tvQuestionDes.setVisibility(View.VISIBLE);
                tvQuestionDes.setText(String.format("%s：%s",item.getItem().getCommentUserName() ,item.getItem().getCommentStr()));
            }else{
                tvQuestionDes.setVisibility(View.GONE);
            }

            // getUserInfo() is read without a null check, so every item that has a nested question
            // must also carry user info.
            tvUserName.setText(item.getItem().getUserInfo().getNickName());
            // The read count is shown as a preformatted string after 阅读, while the answer count on
            // the next line goes through %d, which needs an integral value.
            tvReadNum.setText(String.format("阅读%s", item.getItem().getClickCountStr()));
            tvAnswerNum.setText(String.format("回答%d", item.getItem().getCommentCount()));


        }

    }
}
