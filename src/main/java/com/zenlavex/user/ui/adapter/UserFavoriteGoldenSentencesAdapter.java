/*
 * Binds favorited quotations: each row shows the sentence, its source title wrapped in book-title
 * marks, and the date it was favorited, with the copy, picture and more buttons registered as
 * child clicks for the owner to handle.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.common.entity.user.FavoriteGoldenSentencesEntity;
import com.zenlavex.user.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class UserFavoriteGoldenSentencesAdapter extends BaseAdapter<FavoriteGoldenSentencesEntity.GoldenSentencesBean> {

    public UserFavoriteGoldenSentencesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_favorite_golden_sentence);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FavoriteGoldenSentencesEntity.GoldenSentencesBean item) {
        if (item != null) {
            // createTime is formatted as yyyy-MM-dd in the default locale through a
            // SimpleDateFormat built anew for each bind.
            helper.setText(R.id.tv_golden_sentence,item.getContent())
                    .setText(R.id.tv_favorite_source,String.format("摘自《%s》",item.getTitle()))
                    .setText(R.id.tv_favorite_time, DateUtils2.millis2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))
                    .addOnClickListener(R.id.itv_text_copy,R.id.itv_generate_picture,R.id.itv_more);
        }
    }
}
