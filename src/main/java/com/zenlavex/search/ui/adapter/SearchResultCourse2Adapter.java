/*
 * Binds course search results into item_search_result_course2 rows in one of two forms, chosen by
 * play type. Type 5 entries show pname with a discount price and a struck-through original price.
 * All other entries show name, cover URL, an average score and a learner count. Both branches set
 * the visibility of all four detail views, so a recycled row that switches form never keeps the
 * other form's views.
 */
package com.zenlavex.search.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.search.SearchCourseTypeEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

/**
 * 课程
 */
public class SearchResultCourse2Adapter extends BaseAdapter<SearchCourseTypeEntity.ListBean> {

    /**
     * Only a no-list constructor exists, so this adapter starts empty.
     */
    public SearchResultCourse2Adapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_result_course2);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchCourseTypeEntity.ListBean item) {

        RoundedImageView  rivCourseImg = holder.getView(R.id.riv_course_img);
        if(5==item.getPlayType()){
            holder.setText(R.id.tv_course_name,item.getPname())
                    .setGone(R.id.tv_course_score,false)
                    .setGone(R.id.tv_study_count,false)
                    .setGone(R.id.tv_price,true)
                    .setGone(R.id.tv_normal_price,true);
            TextView tvPrice =holder.getView(R.id.tv_price);
            TextView tvNormalPrice =holder.getView(R.id.tv_normal_price);
            // Both prices are formatted with %s after a ¥ sign, so they appear as the entity's
            // price values render as strings.
            tvPrice.setText(String.format("¥%s",item.getDiscountPrice()));
            tvNormalPrice.setText(String.format("¥%s",item.getPrice()));
            TextPaint tvPaint = tvNormalPrice.getPaint();
            // setFlags replaces every paint flag at once, so anti-aliasing is listed again beside
            // strike-through; the flags stay on a recycled row, but the other form hides this
            // view.
            tvPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            ImageLoaderUtils.loadImage(item.getImage(), rivCourseImg);

        }else{
            // The learner count sums the real and dummy counts inside parentheses before joining
            // them to the text, e.g. 120 and 30 give " | 150人学过", and the score gets the 分 suffix.
            holder.setText(R.id.tv_course_name,item.getName())
                    .setGone(R.id.tv_course_score,true)
                    .setGone(R.id.tv_study_count,true)
                    .setGone(R.id.tv_price,false)
                    .setGone(R.id.tv_normal_price,false)
                    //设置人均打分
                    .setText(R.id.tv_course_score,item.getGradeScore()+"分")
                    //设置学习人数
                    .setText(R.id.tv_study_count," | "+( item.getStydyUserCount()+item.getDummyStydyUserCount())+"人学过");
            ImageLoaderUtils.loadImage(item.getCoverUrl(), rivCourseImg);

        }


    }


}
