/*
 * Binds video posts as rows of item_search_video and opens the video flow when a row is tapped.
 * Each bind sets the texts and hides the praise count and icon when the count is 0, then sizes and
 * loads a cover. loadCoverImage tags the cover view with its URL, then either sizes it from known
 * image dimensions or fetches a bitmap first. applyCoverBitmap drops any bitmap whose URL no
 * longer matches the tag. adjustImageSize caps tall covers at 1.35 times a 168dp width.
 */
package com.zenlavex.search.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

import java.util.List;

public class SearchResultVideosAdapter extends BaseAdapter<DynamicVideoEntity> {

    public SearchResultVideosAdapter() {
        super(R.layout.item_search_video);
    }

    public SearchResultVideosAdapter(RecyclerView view, List<DynamicVideoEntity> data) {
        super(view, R.layout.item_search_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicVideoEntity postsEntity) {
        if (null != postsEntity) {
            helper.setText(R.id.tv_content, postsEntity.getContent())
                    .setText(R.id.tv_user_name, postsEntity.getUname())
                    .setText(R.id.tv_praise_num, String.valueOf(postsEntity.getPraiseCount())).setGone(R.id.tv_praise_num, postsEntity.getPraiseCount() > 0)
                    .setGone(R.id.itv_praise, postsEntity.getPraiseCount() > 0);
            ImageLoaderUtils.loadImage(postsEntity.getUavatar(), (ImageView) helper.getView(R.id.civ_avatar));
            //宣传图
            if (null != postsEntity.getVideoInfo()) {
                RoundedImageView roundedImageView = helper.getView(R.id.iv_player_cover);
                loadCoverImage(roundedImageView, postsEntity.getVideoInfo().getVideoImage(), postsEntity.getImageInfo());

            } else {
                // With no video info the cover is reset. Clearing the tag makes any pending bitmap
                // callback from an earlier bind return early in applyCoverBitmap. Clearing the
                // drawable and height keeps a recycled row from showing a stale cover.
                RoundedImageView roundedImageView = helper.getView(R.id.iv_player_cover);
                roundedImageView.setTag(R.id.iv_player_cover, null);
                roundedImageView.setImageDrawable(null);
                roundedImageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            helper.itemView.setOnClickListener(v -> openVideoFlow(postsEntity, v));
        }
    }

    /**
     * 加载视频封面
     *
     * @param ivCover       封装View
     * @param videoCoverUrl 封面图URL
     * @param imgInfo       图文动态关联的图片信息
     */
    private void loadCoverImage(ImageView ivCover, String videoCoverUrl, DynamicVideoEntity.ImageInfo imgInfo) {
        // The URL is written into the tag before any async load, so later callbacks can check that
        // the view still belongs to this item.
        ivCover.setTag(R.id.iv_player_cover, videoCoverUrl);
        // A positive width in imgInfo means the size is known up front, so the view is sized
        // before loading. Otherwise the bitmap must be fetched first to learn its size.
        if (null != imgInfo && imgInfo.getWidth() > 0) {
            adjustImageSize(ivCover, imgInfo.getWidth(), imgInfo.getHeight());
            //将原图加载到ImageView
            ivCover.postDelayed(() -> ImageLoaderUtils.loadOriginalImage(videoCoverUrl, ivCover), 10L);
        } else {
            //获取Media元数据
            ImageLoaderUtils.getBitMapByUrl(mContext, videoCoverUrl, t -> postCoverBitmap(ivCover, videoCoverUrl, t));
        }
    }

    private void postCoverBitmap(ImageView ivCover, String videoCoverUrl, Bitmap t) {
        // The bitmap is applied through a 10 ms post on the cover view, so applyCoverBitmap runs
        // on the view's UI thread.
        ivCover.postDelayed(() -> applyCoverBitmap(t, ivCover, videoCoverUrl), 10L);
    }

    private void applyCoverBitmap(Bitmap t, ImageView ivCover, String videoCoverUrl) {
        Object boundUrl = ivCover.getTag(R.id.iv_player_cover);
        // A null tag or a different URL means the row was rebound while the bitmap was loading, so
        // the result is dropped. For example, a tag holding URL B discards a late bitmap for URL
        // A.
        if (null == boundUrl || !boundUrl.equals(videoCoverUrl)) return;
        if (null != t) {
            //如果获取到图片数据则调整ImageView大小并设置图片
            adjustImageSize(ivCover, t.getWidth(), t.getHeight());
            ivCover.setImageBitmap(t);
        } else {
            //恢复ImageView宽高为自适应
            ivCover.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivCover.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //将原图加载到ImageView
            ImageLoaderUtils.loadImage(videoCoverUrl, ivCover);
        }
    }

    /**
     * 打开视频流
     *
     * @param postsEntity 视频实体
     */
    private void openVideoFlow(DynamicVideoEntity postsEntity, View view) {
        // The cast requires mContext to be a BaseBindingActivity; otherwise a ClassCastException
        // is thrown before navigation.
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext, "dynamic::user_favorited_video_list@items");
        // The route gets the dynamic id.
        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow", "dynamicId", postsEntity.getId());
    }

    /**
     * 调整ImageView大小
     *
     * @param ivCover       封装View
     * @param originalWidth 图片原始宽
     * @param originalHeigh 图片原始高
     */
    private void adjustImageSize(ImageView ivCover, int originalWidth, int originalHeigh) {
        // With a width of zero or less the height-to-width ratio is meaningless, so the view is
        // left unchanged.
        if (null == ivCover || originalWidth <= 0) return;
        float wWidth = DensityUtils.dip2px(mContext, 168f);
        // Tall covers are capped. 1080x1920 has a ratio of 1.78, above 1.35, so the height becomes
        // 1.35 times the 168dp width in pixels (680 px if 168dp converts to 504 px), with center
        // crop. 1080x1080, at ratio 1.0, keeps wrap-content height with adjustViewBounds. This
        // method never sets the width.
        if (((float) originalHeigh / originalWidth) > 1.35f) {
            //调整ImageView高度
            ivCover.getLayoutParams().height = (int) (wWidth * 1.35);
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LogUtils.log("ivDynamicImg \u5bbd\u9ad8>>" + ivCover.getLayoutParams().width + "-------" + ivCover.getLayoutParams().height);
        } else {
            //ImageView宽高自适应
            ivCover.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivCover.setAdjustViewBounds(true);
            LogUtils.log("ivDynamicImg \u5bbd\u9ad8>>" + ivCover.getLayoutParams().width + "-------" + ivCover.getLayoutParams().height);
        }
    }
}
