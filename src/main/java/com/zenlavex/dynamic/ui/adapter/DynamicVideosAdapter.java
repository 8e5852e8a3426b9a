/*
 * Binds full-screen video posts into a RecyclerView page, where each row shows the cover, author,
 * expandable caption and the praise, favorite, share and comment counters. convert fills the row
 * from a DynamicVideoEntity and hands the caption to setTextContent. It registers child click ids
 * so taps reach the base adapter's item-child callback instead of being handled here. The status
 * bar height, read once at construction, pushes the more button down by that amount.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.ExpandableTextView;
import com.zenlavex.dynamic.R;

public class DynamicVideosAdapter extends BaseAdapter<DynamicVideoEntity> {

    /**
     * Status bar height in pixels, fetched once; zero or less leaves the more button's top margin
     * untouched.
     */
    private final int statusBarHeight;

    public DynamicVideosAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dynamic_video_play);
        statusBarHeight = StatusBarUtils.getStatusBarHeight();
    }

    /**
     * Hides the caption view when the text is empty; otherwise makes it visible at once and
     * applies the text 20 ms later. The delayed task first tries a two-line fold and folds the
     * text if the widget reports it can fold. If not, it shows the full text with unlimited lines
     * and a wrap-content height.
     */
    private void setTextContent(@NonNull BaseViewHolder helper, String content) {
        ExpandableTextView tvContent = helper.getView(R.id.tv_video_desc);
        // A layout lacking the caption view leaves nothing to bind.
        if (tvContent == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.postDelayed(() -> {
                tvContent.setMFoldedLines(2);
                tvContent.setExpandableText(content);
                boolean canFold = tvContent.getCanFold();
                if (canFold) {
                    if (!tvContent.isFolded()) {
                        tvContent.fold();
                    }
                } else {
                    tvContent.setMFoldedLines(1);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvContent.setText(content);
                    tvContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }, 20);
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicVideoEntity item) {
        // The layout position is tagged on the row before the null check, so even a row with no
        // item carries its position.
        helper.itemView.setTag(helper.getLayoutPosition());
        if (item == null) {
            return;
        }

        if (item.getVideoInfo() != null) {
            ImageView ivPlayerCover = helper.getView(R.id.iv_player_cover);
            ImageLoaderUtils.loadOriginalImage(item.getVideoInfo().getVideoImage(), ivPlayerCover);
        }

        LinearLayout llySwitchScreen = helper.getView(R.id.lly_switch_screen);
        if (llySwitchScreen != null && item.getImageInfo() != null) {
            if (item.getImageInfo().getWidth() > 0 && item.getImageInfo().getHeight() > 0) {
                // Multiplying by 1.0 forces floating division. For example, a 1920 by 1080 image
                // gives 1.78, above 1.3, so the switch-screen control shows, while 1080 by 1080
                // gives 1.0 and hides it.
                float ratio = (float) ((item.getImageInfo().getWidth() * 1.0) / item.getImageInfo().getHeight());
                llySwitchScreen.setVisibility(ratio > 1.3f ? View.VISIBLE : View.GONE);
            } else {
                // A zero or negative width or height hides the control instead of dividing by it.
                llySwitchScreen.setVisibility(View.GONE);
            }

        }


        IconTextView itvMore = helper.getView(R.id.itv_more);
        // The cast requires the more button's parent to be a ConstraintLayout; the margin moves
        // the button down by the status bar height.
        if (statusBarHeight > 0) {
            ((ConstraintLayout.LayoutParams) itvMore.getLayoutParams()).topMargin = statusBarHeight;
        }

        ImageView civAvatar = helper.getView(R.id.civ_avatar);
        ImageLoaderUtils.loadImage(item.getUavatar(), civAvatar);

        setTextContent(helper, item.getContent());

        ((IconTextView) helper.getView(R.id.itv_follow_state)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.isFollow() ? 5f : 8f);
        // In this holder setGone takes a visible flag, so the description shows only when
        // non-empty. The follow control is hidden when the post's uid equals the cached user uid.
        // Each counter shows its number when above zero and a fixed label otherwise, e.g. a praise
        // count of 0 shows the label and 12 shows 12. The listed child ids are reported through
        // the adapter's child-click callback.
        helper.setText(R.id.tv_user_name, item.getUname())
                .setText(R.id.tv_user_desc, item.getUdesc())
                .setGone(R.id.tv_user_desc, !TextUtils.isEmpty(item.getUdesc()))
                .setText(R.id.itv_follow_state, mContext.getString(item.isFollow() ? R.string.ic_common_check_mask : R.string.ic_common_add))
                .setTextColor(R.id.itv_follow_state, ContextCompat.getColor(mContext, item.isFollow() ? R.color.skyblue_strong : R.color.white))
                .setGone(R.id.itv_follow_state, PmCacheHelper.getInstance().getUserUid() != item.getUid())
                .setBackgroundRes(R.id.itv_follow_state, item.isFollow() ? R.drawable.shape_oval_white : R.drawable.shape_oval_skyblue_strong)
                .setText(R.id.itv_dynamic_praise, mContext.getString(item.isPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good))
                .setTextColor(R.id.itv_dynamic_praise, ContextCompat.getColor(mContext, item.isPraise() ? R.color.orange_ultrastrong : R.color.white_tsp_60))
                .setTextColor(R.id.tv_dynamic_praise_num, ContextCompat.getColor(mContext, item.isPraise() ? R.color.orange_ultrastrong : R.color.white_tsp_60))
                .setText(R.id.tv_dynamic_praise_num, item.getPraiseCount() > 0 ? String.valueOf(item.getPraiseCount()) : "点赞")
                .setText(R.id.itv_dynamic_favorite, mContext.getString(item.isCollection() ? R.string.ic_common_collect_fill : R.string.ic_common_collect))
                .setTextColor(R.id.itv_dynamic_favorite, ContextCompat.getColor(mContext, item.isCollection() ? R.color.orange_ultrastrong : R.color.white_tsp_60))
                .setTextColor(R.id.tv_dynamic_favorite_num, ContextCompat.getColor(mContext, item.isCollection() ? R.color.orange_ultrastrong : R.color.white_tsp_60))
                .setText(R.id.tv_dynamic_favorite_num, item.getCollectionCount() > 0 ? String.valueOf(item.getCollectionCount()) : "收藏")
                .setText(R.id.tv_share_num, item.getShareTimes() > 0 ? String.valueOf(item.getShareTimes()) : "分享")
                .setText(R.id.tv_comment_num, item.getCommentCount() > 0 ? String.valueOf(item.getCommentCount()) : "评论")
                .addOnClickListener(R.id.itv_more, R.id.cly_bottom, R.id.lly_follow_state,
                        R.id.lly_praise, R.id.lly_favorite, R.id.lly_share, R.id.lly_comment);

    }
}
