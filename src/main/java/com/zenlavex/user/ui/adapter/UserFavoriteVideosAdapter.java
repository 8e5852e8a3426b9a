/*
 * Binds each favorited video row (text, praise count, avatar, cover image) and opens the video
 * flow page on tap. Covers load asynchronously, so the cover view's tag under iv_player_cover
 * holds the URL the row currently wants. loadCoverImage sets that tag, applyCoverBitmap drops
 * results whose URL no longer matches, and convert clears it for rows without video info.
 * adjustImageSize sizes the cover box before the image is set, so tall images are capped.
 */
package com.zenlavex.user.ui.adapter;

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
import com.zenlavex.user.R;

/**
 * 我收藏的视频
 */
public class UserFavoriteVideosAdapter extends BaseAdapter<DynamicVideoEntity> {

    public UserFavoriteVideosAdapter() {
        super(R.layout.item_common_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicVideoEntity item) {
        if (item != null) {
            // setGone(id, true) makes a view visible and false makes it GONE, so the praise number
            // and icon appear only for counts above zero.
            helper.setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_user_name, item.getUname())
                    .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseCount()))
                    .setGone(R.id.tv_praise_num, item.getPraiseCount() > 0)
                    .setGone(R.id.itv_praise, item.getPraiseCount() > 0);

            ImageView imgAvatar = helper.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(item.getUavatar(), imgAvatar);

            // The cover is loaded only when video info exists. Otherwise the cover view is
            // cleared.
            if (item.getVideoInfo() != null) {
                RoundedImageView imgCover = helper.getView(R.id.iv_player_cover);
                loadCoverImage(imgCover
                        , item.getVideoInfo().getVideoImage()
                        , item.getImageInfo());
            } else {
                ImageView imgCover = helper.getView(R.id.iv_player_cover);
                // Clearing the tag makes any pending bitmap callback for this view's previous URL
                // fail its match, so the recycled row stays blank.
                imgCover.setTag(R.id.iv_player_cover, null);
                imgCover.setImageDrawable(null);
            }

            // The lambda captures this bind's item, so a recycled row opens the video it now
            // shows.
            helper.itemView.setOnClickListener(view -> openVideoDetail(item, view));
        }
    }

    /**
     * When the entity carries a positive width, the box is sized from those dimensions and the
     * image loads 10 ms later. Otherwise the bitmap is fetched first, so its own size can set the
     * box.
     */
    private void loadCoverImage(ImageView img, String imgUrl, DynamicVideoEntity.ImageInfo imageInfo) {
        // The wanted URL is recorded before any async work, so later callbacks can be checked
        // against it.
        img.setTag(R.id.iv_player_cover, imgUrl);
        if (imageInfo != null && imageInfo.getWidth() > 0) {
            adjustImageSize(img, imageInfo.getWidth(), imageInfo.getHeight());
            img.postDelayed(() ->
                    ImageLoaderUtils.loadOriginalImage(imgUrl, img), 10);
        }else{
            ImageLoaderUtils.getBitMapByUrl(mContext, imgUrl, bitmap -> scheduleCoverBitmap(img, imgUrl, bitmap));
        }
    }

    /**
     * Posting runs the apply step from the view's message queue after the fetch callback has
     * returned.
     */
    private void scheduleCoverBitmap(ImageView img, String imgUrl, Bitmap bitmap) {
        img.postDelayed(() ->
                applyCoverBitmap(bitmap,img,imgUrl), 10);
    }


    private void applyCoverBitmap(Bitmap bitmap, ImageView img, String imgUrl) {
        // The row may have been rebound to another URL while the fetch ran; that result is then
        // discarded.
        if (!TextUtils.equals(imgUrl, (String) img.getTag(R.id.iv_player_cover))) {
            return;
        }
        if (bitmap != null) {
            adjustImageSize(img, bitmap.getWidth(), bitmap.getHeight());
            img.setImageBitmap(bitmap);
        } else {
            // With no bitmap, the size is reset to wrap content and the regular loader is used
            // instead.
            img.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            img.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            ImageLoaderUtils.loadImage(imgUrl, img);
        }
    }

    private void openVideoDetail(DynamicVideoEntity item, View view) {

        // mContext must be a BaseBindingActivity or this cast throws. The recorded location tags
        // the tap as coming from this list before navigating with the video id and the favorite
        // flag.
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity)mContext
                        ,"dynamic::user_favorited_video_list@items");
        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow"
                , "dynamicId", item.getId(),"isFavorite",true);

    }


    /**
     * Decides the box by the height-to-width ratio. 1080x1920 gives 1.78, above 1.35, so the
     * height becomes 168 dp x 1.35 (about 227 dp) with center crop. 1080x1080 gives 1.0, so the
     * height wraps and the bounds follow the image's aspect. A zero or negative width changes
     * nothing.
     */
    private void adjustImageSize(ImageView img, int imgW, int imgH) {
        if (img != null && imgW > 0) {
            float widthHeightRatio = imgH / (float) imgW;
            if (widthHeightRatio > 1.35F) {
                img.getLayoutParams().height = (int) (DensityUtils.dip2px(mContext, 168) * 1.35);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LogUtils.log("ivDynamicImg 宽高>>" + img.getLayoutParams().width + "-------" + img.getLayoutParams().height);
            } else {
                img.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                img.setAdjustViewBounds(true);
                LogUtils.log("ivDynamicImg 宽高>>" + img.getLayoutParams().width + "-------" + img.getLayoutParams().height);
            }
        }
    }
}
