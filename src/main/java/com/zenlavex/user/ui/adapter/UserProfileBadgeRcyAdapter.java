/*
 * Binds each profile badge row: the badge name plus an icon. The icon is a bundled drawable for
 * two name keywords and a remote image otherwise.
 */
package com.zenlavex.user.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.user.R;

import java.util.List;

public class UserProfileBadgeRcyAdapter extends BaseAdapter<UserRoleInfoBean.UserBadgeListBean> {
    public UserProfileBadgeRcyAdapter(RecyclerView recyclerView, List<UserRoleInfoBean.UserBadgeListBean> data) {
        super(recyclerView, R.layout.item_user_profile_badge, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRoleInfoBean.UserBadgeListBean item) {

        if (item != null) {
            helper.setText(R.id.tv_tag, item.getName());

            ImageView imgBadge = helper.getView(R.id.iv_badge);

            // Keywords are matched by substring in this order, so a name containing both gets the
            // first drawable. The name must be non-null here, since contains is called on it.
            if (item.getName().contains("学龄")) {
                imgBadge.setImageResource(R.drawable.ic_pm_working_age);
            } else if (item.getName().contains("主编推荐")) {
                imgBadge.setImageResource(R.drawable.ic_editor_recommend_author);
            } else {
                // Any other badge loads its icon from the item's image URL.
                ImageLoaderUtils.loadImage(item.getImage(), imgBadge);
            }
        }
    }
}
