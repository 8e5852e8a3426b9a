/*
 * Binds each row of a further flash-news list to its title and creation time from the given data.
 */
package com.zenlavex.article.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.recommend.FlashNewsEntity;

import java.util.List;

/**
 * @describe 更多快讯
 */
public class MoreFlashNewsRcyAdapter extends BaseAdapter<FlashNewsEntity.NextFlashNewsEntity> {
    public MoreFlashNewsRcyAdapter(RecyclerView recyclerView, List<FlashNewsEntity.NextFlashNewsEntity> data) {
        super(recyclerView, R.layout.item_more_flash_news, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FlashNewsEntity.NextFlashNewsEntity item) {
        // A null item is skipped, so a recycled row keeps the text it last showed.
        if (null != item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }
}
