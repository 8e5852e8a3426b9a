/*
 * Shows topic chips for publishing a post, with at most one selected. selectedPosition, starting
 * at -1 for none, drives the highlighted style in convert. It changes through setSelectedPosition,
 * which redraws only the affected rows, and getSelectedTopicId maps it back to a topic id.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.dynamic.R;

import java.util.List;

public class PublishDynamicSelectTopicRcyAdapter extends BaseAdapter<TopicEntity> {

    /**
     * Selected row index, -1 when nothing is selected.
     */
    private int selectedPosition = -1;

    public PublishDynamicSelectTopicRcyAdapter(RecyclerView recyclerView, List<TopicEntity> data) {
        super(recyclerView, R.layout.item_select_topic, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicEntity item) {
        if (item != null) {
            TextView tvDynamicTopic = helper.getView(R.id.tv_dynamic_topic);
            helper.setText(R.id.tv_dynamic_topic, item.getTag());
            if (selectedPosition == helper.getLayoutPosition()) {
                tvDynamicTopic.setBackgroundResource(R.drawable.shape_skyblue_weakest_radius12);
                tvDynamicTopic.setTextColor(ContextCompat.getColor(mContext, R.color.skyblue_strong));
            } else {
                tvDynamicTopic.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
                tvDynamicTopic.setTextColor(ContextCompat.getColor(mContext, R.color.text_ultrastrong));
            }
        }
    }

    /**
     * Returns -1 when nothing is selected, the data is empty, or the index lies past the end of
     * the data.
     */
    public int getSelectedTopicId() {
        if (selectedPosition > -1 && !ListUtils.isEmpty(getData()) && getData().size() > selectedPosition) {
            return getData().get(selectedPosition).getId();
        } else {
            return -1;
        }
    }

    /**
     * Moving from 2 to 5 redraws rows 2 and 5. Repeating 5 returns without redrawing, so a second
     * tap never clears the choice. A first selection from -1 redraws only the new row.
     */
    public void setSelectedPosition(int pos) {
        if (selectedPosition > -1 && selectedPosition != pos) {
            int lastSelectedPosition = selectedPosition;
            selectedPosition = pos;
            notifyItemChanged(lastSelectedPosition);
        } else if (selectedPosition == pos) {
            return;
        } else {
            selectedPosition = pos;
        }
        notifyItemChanged(pos);
    }
}
