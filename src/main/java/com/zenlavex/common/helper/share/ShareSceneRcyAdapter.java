/*
 * RecyclerView adapter for share-dialog items built on BaseAdapter. convert sets each row's width
 * and shows either an icon-font glyph or a drawable. switchSequentialPlay flips the
 * continuous-play setting stored in PmCacheHelper and rewrites the affected item so its label and
 * icon offer the opposite action. The item at that position is changed in place, so the adapter's
 * data list holds the new state.
 */
package com.zenlavex.common.helper.share;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.other.ShareItemBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

/**
 * 分享弹窗中的分享平台 / 操作项列表。itemWidth 为每项的宽度（-1 铺满网格单元，-2 随内容）。
 */
public class ShareSceneRcyAdapter extends BaseAdapter<ShareItemBean> {

    private final int mItemWidth;

    public ShareSceneRcyAdapter(RecyclerView recyclerView, List<ShareItemBean> data, int itemWidth) {
        super(recyclerView, R.layout.item_share_scene, data);
        mItemWidth = itemWidth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareItemBean item) {
        // Layout params can be null before the view is attached, in which case the width is left
        // as inflated.
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        if (params != null) {
            params.width = mItemWidth;
        }
        // An icon font takes priority: when getResIconFont is non-null the ImageView is hidden,
        // otherwise the text icon is hidden and the drawable resource is used.
        boolean iconFont = item.getResIconFont() != null;
        helper.setText(R.id.tv_share_scene, item.getName())
                .setGone(R.id.itv_share_scene, iconFont)
                .setGone(R.id.iv_share_scene, !iconFont);
        if (iconFont) {
            helper.setText(R.id.itv_share_scene, item.getResIconFont());
        } else {
            helper.setImageResource(R.id.iv_share_scene, item.getIcResId());
        }
    }

    /**
     * 切换连播开关并刷新该项的文字和图标
     */
    public void switchSequentialPlay(int position) {
        // Reads the stored value and inverts it, so the cache is the source of truth rather than
        // the item's current label.
        boolean open = !PmCacheHelper.getInstance().isOpenSequentialPlay();
        PmCacheHelper.getInstance().updateOpenSequentialPlay(open);
        ShareItemBean item = getItem(position);
        // A null item leaves the stored setting flipped but the row unchanged.
        if (item != null) {
            // Example: with continuous play off, open becomes true, the setting is saved as on,
            // and the label and icon now offer turning it off.
            item.setName(open ? "关闭连播" : "开启连播");
            item.setResIconFont(mContext.getString(open ? R.string.ic_player_order_playback_off : R.string.ic_player_order_playback_on));
            notifyItemChanged(position);
        }
    }
}
