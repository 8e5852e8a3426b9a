/*
 * Binds the list of reward givers: name, amount with a 元 suffix, avatar, and a tap that opens that
 * user's profile. The row whose uid equals the cached current user's uid is tinted orange_weak and
 * every other row lv_default_fill. The tint is set on each bind, so a recycled row loses an
 * earlier highlight.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * 悬赏人列表适配器
 */
public class RewardUsersAdapter extends BaseAdapter<RewardInfoDetailEntity.RewardInfoBean.ListBean> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RewardInfoDetailEntity.RewardInfoBean.ListBean item) {
        if (null == item) {
            return;
        }
        helper.setText(R.id.tv_reward_name, item.getUName())
                .setText(R.id.tv_reward_value, item.getReward() + "元");
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                item.getUid() == PmCacheHelper.getInstance().getUserUid() ? R.color.orange_weak : R.color.lv_default_fill));
        ImageView riv_reward_avatar = helper.getView(R.id.riv_reward_avatar);
        ImageLoaderUtils.loadImage(item.getUAvatar(), riv_reward_avatar, R.drawable.ic_default_avatar);
        // Passes the row's uid under the key uid to the /User/UserProfile route.
        helper.itemView.setOnClickListener(v -> RouterHelper.getInstance().navigate("/User/UserProfile",
                "uid", item.getUid()));
    }

    public RewardUsersAdapter(RecyclerView recyclerView, List<RewardInfoDetailEntity.RewardInfoBean.ListBean> data) {
        super(recyclerView, R.layout.item_reward_user, data);
    }
}
