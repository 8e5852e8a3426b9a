/*
 * Binds recommended-author entries into spaced cards: the name, the recommendation text, a
 * new-author tag, an avatar, and a follow button whose text, colour and background switch on the
 * follow state. Taps on the follow button are registered as child clicks for the adapter's
 * listener. Each card also gets its margins set, with extra space on the outer side of the first
 * and last cards.
 */
package com.zenlavex.common.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 推荐作者列表adapter
 */
public class RecommendAuthorRcyAdapter extends BaseAdapter<RecommendAuthorEntity> {

    /**
     * Extra margin in pixels, added on top of the usual 6dp to the outer edge of the first and
     * last items.
     */
    private final int mMarginOffset;

    public RecommendAuthorRcyAdapter(RecyclerView recyclerView, List<RecommendAuthorEntity> data, int marginOffset) {
        super(recyclerView, R.layout.item_common_recommend_follow_author, data);
        mMarginOffset = marginOffset;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendAuthorEntity item) {
        // Null entries are skipped, which leaves the recycled view showing whatever was bound to
        // it before.
        if (item == null) return;

        helper.setText(R.id.tv_author_name, item.getNickName())
                .setText(R.id.tv_author_desc, item.getRecommendInfo())
                .setGone(R.id.tv_new_author_tag, item.isNewAuthor())
                .setText(R.id.tv_follow_author, item.isFollow() ? "已关注" : "+关注")
                .setTextColor(R.id.tv_follow_author, ContextCompat.getColor(mContext, item.isFollow() ? R.color.text_weak : R.color.text_default))
                .setBackgroundRes(R.id.tv_follow_author, item.isFollow() ? R.drawable.shape_lv_weak_fill2_radius14 : R.drawable.shape_skyblue_strong_radius14)
                .addOnClickListener(R.id.tv_follow_author);
        CircleImageView civ_author_avatar = helper.getView(R.id.civ_author_avatar);
        ImageLoaderUtils.loadImage(item.getAvatar(), civ_author_avatar, R.drawable.ic_default_avatar);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.fly_author_badge);

        // The item's own layout params are edited in place. Each branch sets all four margins, so
        // no value left over from a recycled position carries over.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

        params.topMargin = DensityUtils.dip2px(mContext, 6);
        params.bottomMargin = DensityUtils.dip2px(mContext, 6);

        // With a single item, position 0 matches first, so that item gets the offset only on its
        // left. With 5 items and an offset of 20px, position 4 gets a right margin of 6dp plus
        // 20px.
        if (helper.getLayoutPosition() == 0) {
            params.leftMargin = DensityUtils.dip2px(mContext, 6) + mMarginOffset;
            params.rightMargin = DensityUtils.dip2px(mContext, 6);
        } else if (getData().size() - 1 == helper.getLayoutPosition()) {
            params.leftMargin = DensityUtils.dip2px(mContext, 6);
            params.rightMargin = DensityUtils.dip2px(mContext, 6) + mMarginOffset;
        } else {
            params.leftMargin = DensityUtils.dip2px(mContext, 6);
            params.rightMargin = DensityUtils.dip2px(mContext, 6);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
