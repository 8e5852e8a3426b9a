/*
 * Binds the guest users of an activity detail: an avatar with the default avatar drawable passed
 * to the loader, the nickname, the description, badge tags and a follow button. The button is
 * hidden on the signed-in user's own entry and is otherwise styled by the guest's follow state.
 * Taps on it go through the adapter's child-click listener, so the screen that owns the adapter
 * handles the follow action.
 */
package com.zenlavex.wen.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QaActivityGuestListAdapter extends BaseAdapter<WenActivityDetailEntity.GuestListBean> {

    public QaActivityGuestListAdapter(RecyclerView parentView) {
        super(parentView, R.layout.item_common_user_relationship);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenActivityDetailEntity.GuestListBean item) {
        ImageLoaderUtils.loadImage(item.getAvartar(), (ImageView) helper.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);

        helper.setText(R.id.tv_user_name, item.getNickName())
                .setText(R.id.tv_user_desc, item.getDescription());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.fly_user_badge);
        UserBadgeUtils.showUserTags(mContext, item.getTags(), tagFlowLayout);

        // The entry's UID is compared with the cached user's uid. When no user info is cached, the
        // comparison is skipped and the follow button is shown.
        if (PmCacheHelper.getInstance().getUserInfo() != null && item.getUID() == PmCacheHelper.getInstance().getUserInfo().getUid()) {
            // 自己
            helper.setGone(R.id.tv_follow, false);
        } else {
            helper.setGone(R.id.tv_follow, true);
            // Followed guests get muted text on a filled background. All others get the default
            // text color on the sky-blue shape with a plus label.
            if(item.isIsFollow()){
                helper.setText(R.id.tv_follow, "已关注")
                        .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_medium))
                        .setBackgroundRes(R.id.tv_follow, R.drawable.shape_lv_medium_fill_radius12);
            }else{
                helper.setText(R.id.tv_follow,"+ 关注")
                        .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.text_default))
                        .setBackgroundRes(R.id.tv_follow, R.drawable.shape_skyblue_strong_radius12);
            }
        }

        // Registered on every bind so a recycled view also forwards the tap.
        helper.addOnClickListener(R.id.tv_follow);
    }
}
