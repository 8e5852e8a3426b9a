/*
 * Binds activity entries into list rows: each row loads a cover image into a rounded view, shows
 * the name and optional question and answer counts, and shows either an active label or a
 * start-end time range. The base adapter supplies the row layout and calls convert once for each
 * bound position, passing that position's entry. A margin step at the end gives only the first row
 * a leading gap.
 */
package com.zenlavex.wen.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.question.WenItemActivityEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

import java.util.List;

public class MainActivityRcyAdapter extends BaseAdapter<WenItemActivityEntity> {
    public MainActivityRcyAdapter(RecyclerView parentView, List<WenItemActivityEntity> mList) {
        super(parentView, R.layout.item_main_activity, mList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WenItemActivityEntity item) {
        // Null entries are skipped before any view is touched.
        if(item==null){
            return;
        }
        RoundedImageView riv = helper.getView(R.id.riv_activity_img);
        ImageLoaderUtils.loadImage(item.getListImg(), riv);
        // setGone(id, true) shows a view and false hides it, so each count label appears only when
        // its count is above zero; a count of 3 is formatted into the label with the number 3.
        // Active entries get the red text color and the hot icon instead of the time range.
        helper.setText(R.id.tv_activity_tips, item.getName())
                .setText(R.id.tv_ques_num, item.getCount() > 0 ? String.format("提问 %d", item.getCount()) : "")
                .setGone(R.id.tv_ques_num, item.getCount() > 0)
                .setText(R.id.tv_ans_num, item.getCommentCount() > 0 ? String.format(" · 回答 %d", item.getCommentCount()) : "")
                .setGone(R.id.tv_ans_num, item.getCommentCount() > 0)
                .setText(R.id.tv_activity_time, item.isActive() ? "火热进行中":String.format("时间:%s-%s", item.getStartTimeStr(), item.getEndTimeStr()))
                .setTextColor(R.id.tv_activity_time, ContextCompat.getColor(mContext, item.isActive()? R.color.red_default : R.color.text_medium))
                .setGone(R.id.itv_hot,item.isActive());

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        // Views are recycled and keep their old params, so every bind writes the margin: 8dp at
        // layout position 0 and 0 elsewhere. Without the 0 branch, a view that once sat first
        // would keep its gap when reused further down.
        layoutParams.leftMargin = DensityUtils.dip2px(mContext, helper.getLayoutPosition() == 0 ? 8.0F : 0.0F);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
