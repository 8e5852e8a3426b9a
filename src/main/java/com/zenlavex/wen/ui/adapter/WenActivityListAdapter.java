/*
 * Binds a list that mixes activity rows (type 0) with a recommended-guest strip (type 1). Activity
 * rows show the image, name, question and answer counts, and either a live label or a start–end
 * time. A guest row is bound only at layout position 4. There it gets a horizontal
 * RecommendGuestRcyAdapter whose item clicks go to onGuestItemClick, which records a tracking
 * location when possible and opens the tapped guest's profile by uid.
 */
package com.zenlavex.wen.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.QuesActivityListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.wen.R;

import androidx.annotation.NonNull;
import com.zenlavex.wen.entity.ListItemEntry;

/**
 * 问集列表适配器
 */
public class WenActivityListAdapter extends BaseMultiItemAdapter<ListItemEntry> {

    /**
     * Not used here except to pass on to each guest strip adapter.
     */
    BaseView guestClickListener;

    public WenActivityListAdapter(RecyclerView recyclerView, BaseView guestClickListener) {
        super(recyclerView);
        this.guestClickListener = guestClickListener;
        addItemType(0, R.layout.item_wen_activity);
        addItemType(1, R.layout.item_recommend_guest);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListItemEntry entry) {
        // Read for every row, but only the activity branch uses it.
        QuesActivityListEntity.IndexActivesBean item = entry.getActiveBean();
        switch (entry.getItemType()) {
            case 0://问集
                ImageView riv_ques_activity = helper.getView(R.id.riv_ques_activity);
                ImageLoaderUtils.loadImage(item.getListImg(), riv_ques_activity);
                helper.setText(R.id.tv_ques_activity, item.getName());
                // Each count label appears only when its count is positive. For example, count 0
                // with commentCount 3 hides the question label and shows " · 回答 3".
                if (item.getCount() > 0) {
                    helper.setText(R.id.tv_ques_num, "提问 " + item.getCount())
                            .setVisible(R.id.tv_ques_num, true);
                } else {
                    helper.setVisible(R.id.tv_ques_num, false);
                }
                if (item.getCommentCount() > 0) {
                    helper.setText(R.id.tv_ans_num, " · 回答 " + item.getCommentCount())
                            .setVisible(R.id.tv_ans_num, true);
                } else {
                    helper.setVisible(R.id.tv_ans_num, false);
                }
                // A live activity shows red "火热进行中" text and the hot icon. Otherwise the time
                // range is shown in the medium color.
                if (item.isIsActive()) {
                    helper.setText(R.id.tv_activity_time, "火热进行中")
                            .setTextColor(R.id.tv_activity_time, ContextCompat.getColor(mContext, R.color.red_default))
                            .setVisible(R.id.itv_hot, true);
                } else {
                    //time
                    helper.setText(R.id.tv_activity_time, "时间：" + item.getStartTimeStr() + "-" + item.getEndTimeStr())
                            .setTextColor(R.id.tv_activity_time, ContextCompat.getColor(mContext, R.color.text_medium))
                            .setVisible(R.id.itv_hot, false);
                }
                break;
            case 1://嘉宾
                //4 坑位
                int posi = helper.getLayoutPosition();
                // Binds the strip only when this holder sits at layout position 4. At any other
                // position this branch sets nothing.
                if (posi == 4) {
                    RecyclerView guestRcyView = helper.getView(R.id.rcy_recommend_guest);
                    // An empty or null guest list collapses the row instead of showing an empty
                    // strip.
                    if (!ListUtils.isEmpty(entry.getGuestList())) {
                        guestRcyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        RecommendGuestRcyAdapter guest_adapter = new RecommendGuestRcyAdapter(guestRcyView, entry.getGuestList(), guestClickListener);
                        // The lambda captures guest_adapter so the handler can read the tapped
                        // guest from its data.
                        guest_adapter.setOnItemClickListener((adapter, view, position) -> onGuestItemClick(guest_adapter, adapter, view, position));
                        helper.itemView.setVisibility(View.VISIBLE);
                    } else {
                        helper.itemView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 嘉宾区域item被点击
     */
    private void onGuestItemClick(RecommendGuestRcyAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tracking needs an Activity, so it is skipped for any other context type.
        if (mContext instanceof Activity) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((Activity) mContext, "wen::activity_list@guests_items");
        }
        // i indexes the guest adapter's data. A uid that is not numeric makes Integer.parseInt
        // throw NumberFormatException.
        QuesActivityListEntity.GuestListBean guestBean = (QuesActivityListEntity.GuestListBean) adapter.getData().get(i);
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", Integer.parseInt(guestBean.getUid()));

    }
}
