/*
 * Binds each question-activity row: cover image, name, question and answer counts, and a status
 * line that is either a hot label or the activity's time range. Each count shows only when above
 * zero; in this library setVisible(false) makes a view INVISIBLE, so a hidden count keeps its
 * space in the row.
 */
package com.zenlavex.user.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.MyQuesActivityListEntity;
import com.zenlavex.user.R;

/**
 * 我的问答 - 活动列表
 */

public class UserQuesActivityAdapter extends BaseAdapter<MyQuesActivityListEntity.ListBean> {
    public UserQuesActivityAdapter(RecyclerView view) {
        super(view, R.layout.item_user_ques_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuesActivityListEntity.ListBean item) {
        if (item != null){
            ImageView imgAct = helper.getView(R.id.riv_ques_activity);
            ImageLoaderUtils.loadImage(item.getListImg(), imgAct);
            helper.setText(R.id.tv_ques_activity, item.getName());
            if (item.getCount() > 0){
                // For example, a count of 5 shows "提问 5".
                helper.setText(R.id.tv_ques_num, "提问 " + item.getCount())
                        .setVisible(R.id.tv_ques_num, true);
            }else {
                helper.setVisible(R.id.tv_ques_num, false);
            }

            if (item.getCommentCount() > 0){
                // Starts with a separator so it reads after the question count, e.g. " · 回答 3".
                helper.setText(R.id.tv_ans_num, " · 回答 " + item.getCommentCount())
                        .setVisible(R.id.tv_ans_num, true);
            }else {
                helper.setVisible(R.id.tv_ans_num, false);
            }

            // Active activities show a red "火热进行中" label with the hot icon; others show "时间:"
            // followed by the start and end strings in medium text. Both branches set the color
            // and the icon, so a recycled row never keeps the other state.
            if (item.isIsActive()){
                helper.setText(R.id.tv_activity_time, "火热进行中")
                        .setTextColor(R.id.tv_activity_time, ContextCompat.getColor(mContext,R.color.red_default))
                        .setVisible(R.id.itv_hot, true);
            }else {
                helper.setText(R.id.tv_activity_time, "时间:" + item.getStartTimeStr() + "-" + item.getEndTimeStr())
                        .setTextColor(R.id.tv_activity_time, ContextCompat.getColor(mContext,R.color.text_medium))
                        .setVisible(R.id.itv_hot, false);
            }
        }
    }
}
