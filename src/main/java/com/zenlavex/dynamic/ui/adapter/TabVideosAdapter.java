/*
 * Binds a grid of video posts showing caption, author, praise count and a cover whose height
 * follows the image's shape. With known dimensions the cover is sized at once; otherwise the
 * bitmap is fetched first and sized from it. A URL tag on the view drops results that arrive after
 * the view was rebound. Tapping a row records a tracking location and opens the video flow page
 * for that post.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;

public class TabVideosAdapter extends BaseAdapter<DynamicVideoEntity> {

    public TabVideosAdapter() {
        super(R.layout.item_common_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicVideoEntity item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_user_name, item.getUname())
                .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseCount()))
                .setGone(R.id.tv_praise_num, item.getPraiseCount() > 0)
                .setGone(R.id.itv_praise, item.getPraiseCount() > 0);
        ImageView civAvatar = helper.getView(R.id.civ_avatar);
        ImageLoaderUtils.loadImage(item.getUavatar(), civAvatar);


        RoundedImageView ivPlayerCover = helper.getView(R.id.iv_player_cover);
        if (item.getVideoInfo() != null) {
            checkVideoImageInfo(ivPlayerCover, item.getVideoInfo().getVideoImage(), item.getImageInfo());
        } else {
            // Clearing the tag makes any pending bitmap callback for the previous cover fail its
            // URL check.
            ivPlayerCover.setTag(R.id.iv_player_cover, null);
            ivPlayerCover.setImageDrawable(null);
        }
        helper.itemView.setOnClickListener(v -> onVideoClick(item, v));

    }

    /**
     * The URL is tagged before any loading so applyBitmap can later check that the view still
     * shows this cover. A width above zero counts as a known size; a missing or zero width takes
     * the bitmap route.
     */
    private void checkVideoImageInfo(ImageView ivCover, String coverUrl, DynamicVideoEntity.ImageInfo imageInfo) {
        ivCover.setTag(R.id.iv_player_cover, coverUrl);
        if (imageInfo != null && imageInfo.getWidth() > 0) {
            adjustImageSize(ivCover, imageInfo.getWidth(), imageInfo.getHeight());
            ivCover.postDelayed(() -> ImageLoaderUtils.loadOriginalImage(coverUrl, ivCover), 10);
        } else {
            ImageLoaderUtils.getBitMapByUrl(mContext, coverUrl, bitmap -> onBitmapLoaded(ivCover, coverUrl, bitmap));
        }
    }

    private void onBitmapLoaded(ImageView ivCover, String coverUrl, Bitmap bitmap) {
        ivCover.postDelayed(() -> applyBitmap(bitmap, ivCover, coverUrl), 10);
    }

    /**
     * Returns early when the tag no longer matches, since the view now belongs to another item.
     * With no bitmap, the cover falls back to wrap-content size and a normal image load.
     */
    private void applyBitmap(Bitmap bitmap, ImageView ivCover, String coverUrl) {
        if (!TextUtils.equals(coverUrl, (String) ivCover.getTag(R.id.iv_player_cover))) {
            return;
        }
        if (bitmap != null) {
            adjustImageSize(ivCover, bitmap.getWidth(), bitmap.getHeight());
            ivCover.setImageBitmap(bitmap);
        } else {
            ivCover.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivCover.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoaderUtils.loadImage(coverUrl, ivCover);
        }
    }

    /**
     * mContext must be a BaseBindingActivity here, or the cast throws.
     */
    private void onVideoClick(DynamicVideoEntity item, View view) {

        // 用事件追踪记录页面位置
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext,
                "dynamic::user_favorited_video_list@items");

        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow", "dynamicId", item.getId());
    }

    /**
     * A height-to-width ratio above 1.35 gets a fixed height of 168 dp times 1.35 with center
     * crop. For example, 1080 by 1920 gives 1.78, and at density 3 the height is 504 px times
     * 1.35, truncated to 680. Anything flatter keeps a wrap-content height with adjusted bounds,
     * as does a zero height, whose ratio is 0.
     */
    private void adjustImageSize(ImageView imageView, int realWidth, int realHeight) {
        if (imageView == null || realWidth <= 0) {
            return;
        }
        //太长的图片特殊处理
        if ((float) realHeight / realWidth > 1.35f) {
            int height = (int) (DensityUtils.dip2px(mContext, (168.0F)) * 1.35);
            imageView.getLayoutParams().height = height;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LogUtils.log("ivDynamicImg 宽高>>" + imageView.getLayoutParams().width + "-------" + imageView.getLayoutParams().height);
        } else {
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setAdjustViewBounds(true);
            LogUtils.log("ivDynamicImg 宽高>>" + imageView.getLayoutParams().width + "-------" + imageView.getLayoutParams().height);
        }
    }
}
