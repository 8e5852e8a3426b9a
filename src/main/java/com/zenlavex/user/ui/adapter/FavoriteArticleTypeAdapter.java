/*
 * Shows article categories as chips and highlights the one whose layout position equals the stored
 * selected position, using blue text and an outlined background.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.user.FavoriteArticlesTypesEntity;
import com.zenlavex.user.R;

import java.util.List;

public class FavoriteArticleTypeAdapter extends BaseAdapter<FavoriteArticlesTypesEntity.TypeListBean> {
    /**
     * Layout position of the highlighted chip; every bound row is compared against it.
     */
    private int selectedPosition;

    public FavoriteArticleTypeAdapter(RecyclerView mRecyclerView, List<FavoriteArticlesTypesEntity.TypeListBean> mDatas, int selectedPosition) {
        super(mRecyclerView, R.layout.item_article_category, mDatas);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoriteArticlesTypesEntity.TypeListBean item) {
        if (item != null) {
            // A positive count is added after a space, so a count of 12 shows as the name followed
            // by 12; a count of 0 shows the name alone.
            helper.setText(R.id.tv_column_category, item.getCount() > 0 ? item.getCName() + " " + item.getCount() : item.getCName())
                    .setTextColor(R.id.tv_column_category,
                            ContextCompat.getColor(mContext, selectedPosition == helper.getLayoutPosition() ? R.color.skyblue_strong : R.color.text_ultrastrong));
            helper.itemView.setBackgroundResource(selectedPosition == helper.getLayoutPosition() ? R.drawable.shape_around_skyblue_strong_radius4 : R.drawable.shape_around_border_strong_radius4);
        }
    }

    /**
     * Only stores the value; the caller must notify the adapter before the old and new chips
     * repaint.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
