/*
 * Binds each favorite-type row to a settings-style item showing the type name, with its count as
 * the right-hand hint.
 */
package com.zenlavex.user.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.user.UserFavoriteTypeListEntity;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public class UserFavoriteTypeAdapter extends BaseAdapter<UserFavoriteTypeListEntity.UserCollectionsCountBean> {
    public UserFavoriteTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_favorite_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFavoriteTypeListEntity.UserCollectionsCountBean item) {
        SettingItemLayout favoriteItem = helper.getView(R.id.sil_favorite_type);

        if (item != null){
            favoriteItem.setLeftText(item.getTypeName());
            // A count of zero or below clears the hint instead of showing "0".
            favoriteItem.setRightHint(item.getCount() > 0 ? String.valueOf(item.getCount()) : "");
            // Only types 1 through 7 are shown. Any other value, including 0, collapses the row
            // with GONE.
            favoriteItem.setVisibility(item.getType() > 0 && item.getType() < 8 ? View.VISIBLE : View.GONE);
        }
    }
}
