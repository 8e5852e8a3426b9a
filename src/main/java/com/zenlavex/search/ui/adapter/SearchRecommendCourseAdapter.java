/*
 * Binds recommended courses into a course row with cover, name and price text. When a structured
 * coursePrice is present, it chooses between a discounted and a regular price. Otherwise the flat
 * price and original-price strings are shown.
 */
package com.zenlavex.search.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.search.SearchCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

import java.util.List;

public class SearchRecommendCourseAdapter extends BaseAdapter<SearchCourseEntity.RecommendBean> {
    public SearchRecommendCourseAdapter(RecyclerView recyclerView, List<SearchCourseEntity.RecommendBean> data) {
        super(recyclerView, R.layout.item_search_result_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchCourseEntity.RecommendBean item) {
        if (null == item) {
            return;
        }
        RoundedImageView imageView = helper.getView(R.id.riv_course_img);
        ImageLoaderUtils.loadImage(item.getImage(), imageView);
        helper.setText(R.id.tv_course_name, item.getCourseName());

        TextView tvNormalPrice = helper.getView(R.id.tv_normal_price);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // coursePrice takes precedence; the flat getPrice and getOriginalPrice fields are read
        // only when it is null.
        if (item.getCoursePrice() != null){
            // A discount applies only if its price is positive and its end time, compared against
            // epoch milliseconds, is still ahead. E.g. discount 19 ending tomorrow with course
            // price 99 shows ¥19 beside a struck-through ¥99, while an expired end time shows ¥99
            // alone.
            if (item.getCoursePrice().getDiscountPrice() > 0 && item.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()){
                // setFlags replaces all of the paint's flags, so anti-aliasing is set again
                // together with strike-through.
                tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvNormalPrice.setVisibility(View.VISIBLE);
                tvNormalPrice.setText(String.format("¥%s", item.getCoursePrice().getCoursePrice()));
                tvPrice.setText(String.format("¥%s", item.getCoursePrice().getDiscountPrice()));
            }else{
                tvPrice.setText(String.format("¥%s", item.getCoursePrice().getCoursePrice()));
                tvNormalPrice.setVisibility(View.GONE);
            }
        }else{
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
            // A null or empty original price hides the struck-through view instead of showing a
            // bare ¥.
            if (TextUtils.isEmpty(item.getOriginalPrice())){
                tvNormalPrice.setVisibility(View.GONE);
            }else{
                tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvNormalPrice.setVisibility(View.VISIBLE);
                tvNormalPrice.setText(String.format("¥%s", item.getOriginalPrice()));
            }
        }
    }
}
