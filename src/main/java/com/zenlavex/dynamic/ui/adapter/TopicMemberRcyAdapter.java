/*
 * Binds topic member rows: name, optional description, badge tags, avatar and a follow button. The
 * button's label, color and background follow the member's follow state. It is hidden on the
 * signed-in user's own row and only registered for child clicks, so following is handled outside
 * this adapter. The adapter also answers true to the base adapter's empty-view flag.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.dynamic.TopicMembersEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.dynamic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TopicMemberRcyAdapter extends BaseAdapter<TopicMembersEntity.UserBean> {

    public TopicMemberRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_member);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicMembersEntity.UserBean item) {
        if (item != null) {
            helper.setText(R.id.tv_user_name, item.getUName())
                    .setText(R.id.tv_desc, item.getUDesc())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getUDesc()))
                    .setGone(R.id.tv_follow, PmCacheHelper.getInstance().getUserUid() != item.getUid())
                    .setText(R.id.tv_follow, item.isIsFollow() ? "已关注" : "+ 关注")
                    .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, item.isIsFollow() ? R.color.text_weak : R.color.text_default))
                    .setBackgroundRes(R.id.tv_follow, item.isIsFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius12);
            TagFlowLayout flyUserBadge = helper.getView(R.id.fly_user_badge);
            // Badge tags are rendered into the flow layout by UserBadgeUtils from the member's tag
            // list.
            UserBadgeUtils.showUserTags(mContext, item.getTags(), flyUserBadge);
            CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getUAvatar(), civAvatar);

            // Taps on the follow button go to the adapter's child-click callback.
            helper.addOnClickListener(R.id.tv_follow);
        }

    }

    /**
     * Always true; the base adapter decides what this enables.
     */
    @Override
    protected boolean isAddEmptyView() {
        return true;
    }

}
