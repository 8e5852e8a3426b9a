/*
 * Binds a user's activity entries (DynamicEntity) into a multi-layout RecyclerView list, with one
 * layout per entry type code. For every row, convert first fills the parts all layouts share:
 * review state, location, first topic tag, counters and praise state. It then branches on the type
 * to fill text, an image grid or single image, a quoted resource or a video cover. Image boxes are
 * sized by scaleImageView from widths and heights in the entity, or from a fetched bitmap when
 * those are missing. Each click handler records the same event location before navigating through
 * RouterHelper routes, and an optional ImageActionListener hears about image previews after they
 * are requested.
 */
package com.zenlavex.user.ui.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.ExpandableTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

import java.util.List;

/**
 * Each row's layout is picked from the entity's item type code registered in the constructor, and
 * the RecyclerView given to the constructor is passed on to the base adapter.
 */
public class UserDynamicsRcyAdapter extends BaseMultiItemAdapter<DynamicEntity> {
    /**
     * Optional; while it is null, image clicks still open the preview and nothing else is
     * notified.
     */
    private ImageActionListener listener;

    /**
     * Callbacks run after the preview route has been requested: the single image view for a
     * one-image entry, or the grid and its URL list for several images.
     */
    public interface ImageActionListener {
        void onSingleImageClick(ImageView imageView);

        void onImageListClick(RecyclerView recyclerView, List<String> imageList);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public UserDynamicsRcyAdapter setImageActionListener(ImageActionListener imageActionListener) {
        this.listener = imageActionListener;
        return this;
    }

    public UserDynamicsRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Codes 0 and 2 share the ordinary layout; no layout is registered for code 1, and convert
        // hides any row whose code has no case there.
        addItemType(0, R.layout.item_dynamic_type_ordinary);
        addItemType(2, R.layout.item_dynamic_type_ordinary);
        addItemType(3, R.layout.item_dynamic_type_publish_article);
        addItemType(4, R.layout.item_dynamic_type_publish_question);
        addItemType(5, R.layout.item_dynamic_type_publish_answer);
        addItemType(6, R.layout.item_dynamic_type_article_comment);
        addItemType(7, R.layout.item_dynamic_type_video);
        addItemType(8, R.layout.item_dynamic_type_share_article);
        addItemType(9, R.layout.item_dynamic_type_share_question);
        addItemType(10, R.layout.item_dynamic_type_share_answer);
        addItemType(11, R.layout.item_dynamic_type_share_flash_news);
    }

    @Override
    protected boolean isAddEmptyView() {
        return true;
    }

    @Override
    protected int addEmptyView() {
        return super.addEmptyView();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {
        // Returns before touching any view, so nothing in the holder is changed for a null entry.
        if (item == null) return;
        // setGone here shows the view when its flag is true and removes it from layout when false,
        // so the user block is always hidden in this list.
        helper.setGone(R.id.lly_user, false);
        helper.setGone(R.id.lly_tag_recommend, item.isTop());
        helper.setGone(R.id.lly_label_address, item.isTop() || !TextUtils.isEmpty(item.getPushLocation()) || !TextUtils.isEmpty(item.getIpAddress()));
        // State 0 shows the under-review tag, and the next line hides the operation bar for that
        // same state, so exactly one of the two is visible.
        helper.setGone(R.id.itv_tag_under_review, item.getState() == 0);//动态的状态：0待审核
        helper.setGone(R.id.lly_operate, item.getState() != 0);

        // Every branch below sets both the row and the icon, because a recycled holder may carry
        // the visibility from the last entry it showed.
        LinearLayout llyAddress = helper.getView(R.id.lly_address);
        IconTextView itvLocationTag = helper.getView(R.id.itv_location_tag);
        TextView tvAddress = helper.getView(R.id.tv_address);
        // The push location wins over the IP address, and only the push location gets the location
        // icon; with neither, the whole address row is hidden.
        if (!TextUtils.isEmpty(item.getPushLocation())) {
            llyAddress.setVisibility(View.VISIBLE);
            itvLocationTag.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getPushLocation());
        } else if (!TextUtils.isEmpty(item.getIpAddress())) {
            llyAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getIpAddress());
            itvLocationTag.setVisibility(View.GONE);
        } else {
            itvLocationTag.setVisibility(View.GONE);
            llyAddress.setVisibility(View.GONE);
        }

        // Only the first tag is shown; its divider and join button appear only while that tag's
        // follow flag is 0.
        if (ListUtils.isEmpty(item.getTagList())) {
            helper.setGone(R.id.lly_dynamic_topic, false);
        } else {
            helper.setText(R.id.tv_dynamic_topic, item.getTagList().get(0).getTag())
                    .setGone(R.id.lly_dynamic_topic, true)
                    .setGone(R.id.view_line_topic, 0 == item.getTagList().get(0).getIsFollow())//0未关注
                    .setGone(R.id.tv_join_topic, 0 == item.getTagList().get(0).getIsFollow());
        }
        // Each counter's text is set but the counter is hidden at zero, e.g. 0 comments shows just
        // the icon. The praise glyph and both praise colours follow the same isIsPraise flag.
        helper.setText(R.id.tv_comment_num, String.valueOf(item.getCommentCount()))
                .setGone(R.id.tv_comment_num, item.getCommentCount() > 0)
                .setText(R.id.tv_share_num, String.valueOf(item.getShareTimes()))
                .setGone(R.id.tv_share_num, item.getShareTimes() > 0)
                .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseCount()))
                .setGone(R.id.tv_praise_num, item.getPraiseCount() > 0)
                .setText(R.id.itv_praise, mContext.getString(item.isIsPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good))
                .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, item.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium))
                .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, item.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium));
        // These child ids go through the base adapter's child-click mechanism, while the content,
        // image and quote clicks below get direct listeners.
        helper.addOnClickListener(R.id.tv_follow_state, R.id.lly_dynamic_topic, R.id.tv_join_topic, R.id.lly_share,
                R.id.lly_praise, R.id.itv_more);
        // Resets visibility first, because the default branch hides the item view and a recycled
        // holder could otherwise stay hidden.
        helper.itemView.setVisibility(View.VISIBLE);
        switch (item.getItemType()) {
            case 0:
            case 2:
                setTextContent(helper, item.getContent(), item.getId());
                setupImages(helper, item);
                setQuoteView(helper, item);
                // openLink checks for a missing link itself, so this listener is set without a
                // null check, unlike the cases below.
                helper.getView(R.id.cly_quote).setOnClickListener(view -> openLink(item, view));
                break;
            case 3:
                setQuoteView(helper, item);
                // In the remaining cases the quote listener is attached only when the referenced
                // object exists, because each open method reads that object without checking it.
                if (item.getNewsBasicInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openArticleFromNews(item, view));
                }
                break;
            case 4:
                setQuoteView(helper, item);
                if (item.getQuestionInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openQuestionFromQuote(item, view));
                }
                break;
            case 5:
                setTextContent(helper, item.getContent(), item.getId());
                setQuoteView(helper, item);
                if (item.getQuestionInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openAnswerQuestion(item, view));
                }
                break;
            case 8:
            case 6:
                setTextContent(helper, item.getContent(), item.getId());
                setQuoteView(helper, item);
                if (item.getNewsBasicInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openArticleQuote(item, view));
                }
                break;
            case 7:
                setTextContent(helper, item.getContent(), item.getId());
                // Types 7 show a video cover instead of a quote; without video info the cover and
                // its click handler are cleared so a recycled view shows neither.
                RoundedImageView imageView = helper.getView(R.id.iv_player_cover);
                if (item.getVideoInfo() != null) {
                    loadVideoCover(imageView, item.getVideoInfo().getVideoImage(), item.getImageInfo());
                    imageView.setOnClickListener(view -> openVideoFlow(item, view));
                } else {
                    imageView.setImageDrawable(null);
                    imageView.setOnClickListener(null);
                }
                break;
            case 9:
                setTextContent(helper, item.getContent(), item.getId());
                setQuoteView(helper, item);
                if (item.getQuestionInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openQuestionQuote(item, view));
                }
                break;
            case 10:
                setTextContent(helper, item.getContent(), item.getId());
                setQuoteView(helper, item);
                if (item.getCommentInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openAnswer(item, view));
                }
                break;
            case 11:
                setTextContent(helper, item.getContent(), item.getId());
                setQuoteView(helper, item);
                if (item.getFlashNewsInfo() != null) {
                    helper.getView(R.id.cly_quote).setOnClickListener(view -> openFlashNews(item, view));
                }
                break;
            // Any code without a case here, including unregistered ones, gives a hidden row rather
            // than a half-filled one.
            default:
                helper.itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the text for empty content and shows a foldable text for anything else; a click on the
     * text opens the entry's detail page by id.
     */
    private void setTextContent(@NonNull BaseViewHolder helper, String content, int id) {
        final ExpandableTextView tvContent = helper.getView(R.id.tv_content);
        // Returns when the current layout has no tv_content view.
        if (tvContent == null) return;
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            // The fold setup is posted to run 10 ms later, after this binding pass, while
            // visibility and the click listener are set right away.
            tvContent.postDelayed(() -> {
                tvContent.setMFoldedLines(5);
                tvContent.setExpandableText(content);
                // Text that can fold is folded to the five lines set above; text that cannot is
                // reset to a single fold line, unlimited lines and wrap-content height.
                if (tvContent.getCanFold()) {
                    if (!tvContent.isFolded()) {
                        tvContent.fold();
                    }
                } else {
                    //不可折叠
                    tvContent.setMFoldedLines(1);
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvContent.setText(content);
                    tvContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }, 10);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setOnClickListener(view -> {
                // Casts mContext to BaseBindingActivity, so the adapter must be built with such an
                // activity as its context; this holds for every click handler below.
                EventTrackingHelper.newInstance(mContext)
                        .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
                RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", id);
            });
        }
    }

    /**
     * Picks one of three image layouts from the list size: none hides the image block, more than
     * one uses a grid, and exactly one uses a single sized image view.
     */
    private void setupImages(@NonNull BaseViewHolder helper, DynamicEntity item) {
        if (ListUtils.isEmpty(item.getImageList())) {
            helper.setGone(R.id.cly_append_img, false);
        } else if (item.getImageList().size() > 1) {
            helper.setGone(R.id.cly_append_img, true)
                    .setGone(R.id.tv_img_tag, false)
                    .setGone(R.id.riv_dynamic_img, false)
                    .setGone(R.id.rcy_dynamic_img, true);
            final RecyclerView rcyImages = helper.getView(R.id.rcy_dynamic_img);
            // Two or four images use 2 columns (2x1 or 2x2); any other count above one uses 3,
            // e.g. 5 images become a row of 3 and a row of 2.
            if (item.getImageList().size() == 4 || item.getImageList().size() == 2) {
                rcyImages.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                rcyImages.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            // A fresh grid adapter is created on each bind with this entry's list, and a cell
            // click previews the image at that cell's position.
            new DynamicImgRcyAdapter(rcyImages, item.getImageList())
                    .setOnItemClickListener((adapter, view, position) ->
                            previewImageAt(item, rcyImages, adapter, view, position)
                    );
        } else {
            helper.setGone(R.id.cly_append_img, true)
                    .setGone(R.id.riv_dynamic_img, true)
                    .setGone(R.id.tv_img_tag, false)
                    .setGone(R.id.rcy_dynamic_img, false);
            // The tag text starts hidden and is shown later only for a GIF or a long image.
            final ImageView imageView = helper.getView(R.id.riv_dynamic_img);
            final TextView tvImageTag = helper.getView(R.id.tv_img_tag);
            loadSingleImage(item, imageView, tvImageTag);
            imageView.setOnClickListener(view -> previewFirstImage(imageView, item, view));
        }
    }

    /**
     * Runs as the getBitMapByUrl callback; applying the bitmap is posted 20 ms later on the image
     * view itself.
     */
    private void onSingleImageFetched(ImageView imageView, TextView tvImageTag, DynamicEntity item, Bitmap bitmap) {
        imageView.postDelayed(() -> applySingleBitmap(bitmap, imageView, tvImageTag, item), 20);
    }

    /**
     * With a bitmap, the view is sized from its pixel dimensions and shows it directly; without
     * one, the view falls back to wrap-content and the loader fetches the first URL again, with a
     * GIF label and GIF loader for GIF paths.
     */
    private void applySingleBitmap(Bitmap bitmap, ImageView imageView, TextView tvImageTag, DynamicEntity item) {
        if (bitmap != null) {
            scaleImageView(imageView, tvImageTag, bitmap.getWidth(), bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (ImageLoaderUtils.isGifByPath(item.getImageList().get(0))) {
                tvImageTag.setText("GIF");
                tvImageTag.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImageGif(item.getImageList().get(0), imageView);
            } else {
                ImageLoaderUtils.loadImage(item.getImageList().get(0), imageView);
            }
        }
    }

    /**
     * When the entity carries a positive width, the box is sized at once from that metadata and
     * the load is posted 20 ms later with a fill colour as placeholder; otherwise the bitmap is
     * fetched first so its own size can drive the layout.
     */
    private void loadVideoCover(ImageView imageView, final String url, DynamicEntity.ImageInfoBean item) {
        if (item != null && item.getWidth() > 0) {
            // Passes no tag view, so a tall cover is cropped without the long-image label.
            scaleImageView(imageView, null, item.getWidth(), item.getHeight());
            imageView.postDelayed(() -> ImageLoaderUtils.loadImage(url, imageView, R.color.lv_strong_fill), 20);
        } else {
            ImageLoaderUtils.getBitMapByUrl(mContext, url, bitmap -> onCoverFetched(imageView, url, bitmap));
        }
    }

    private void onCoverFetched(ImageView imageView, String url, Bitmap bitmap) {
        imageView.postDelayed(() -> applyCoverBitmap(bitmap, imageView, url), 20);
    }

    /**
     * Same fallback as applySingleBitmap, but with no tag view and no GIF handling.
     */
    private void applyCoverBitmap(Bitmap bitmap, ImageView imageView, String url) {
        if (bitmap != null) {
            //缩略图展示 处理未接口返回宽高的情况
            scaleImageView(imageView, null, bitmap.getWidth(), bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoaderUtils.loadImage(url, imageView);
        }
    }

    /**
     * Mirrors loadVideoCover for the first image of a one-image entry: known metadata width sizes
     * the view first and loads after 20 ms, otherwise the bitmap is fetched to learn its size.
     */
    private void loadSingleImage(DynamicEntity item, final ImageView imageView, final TextView tvImageTag) {
        //缩略图展示 处理未接口返回宽高的情况
        if (item.getImageInfo() != null && item.getImageInfo().getWidth() > 0) {
            scaleImageView(imageView, tvImageTag, item.getImageInfo().getWidth(), item.getImageInfo().getHeight());
            imageView.postDelayed(() -> {
                if (ImageLoaderUtils.isGifByPath(item.getImageList().get(0))) {
                    tvImageTag.setText("GIF");
                    tvImageTag.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImageGif(item.getImageList().get(0), imageView);
                } else {
                    ImageLoaderUtils.loadImage(item.getImageList().get(0), imageView, R.color.lv_strong_fill);
                }
            }, 20);
        } else {
            ImageLoaderUtils.getBitMapByUrl(mContext, item.getImageList().get(0), bitmap -> onSingleImageFetched(imageView, tvImageTag, item, bitmap));
        }
    }

    /**
     * Opens the preview screen for the whole list at index 0, using the single image view as the
     * shared element and the first URL as its transition name.
     */
    private void previewFirstImage(ImageView imageView, DynamicEntity item, View v) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseBindingActivity) mContext, imageView, item.getImageList().get(0));
        Bundle bundle = new Bundle();
        String[] imgs = ListUtils.list2Array(item.getImageList());
        bundle.putStringArray("StringArray", imgs);
        bundle.putInt("position", 0);
        bundle.putString("tag", "UserDynamics");
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", option);
        // The listener runs after navigation was requested, so it sees the click only after the
        // preview is on its way.
        if (listener != null) {
            listener.onSingleImageClick(imageView);
        }
    }

    /**
     * Like previewFirstImage, but the shared element is the image inside the clicked grid cell and
     * the start index is the cell position, which also picks the transition name from the list.
     */
    private void previewImageAt(DynamicEntity item, RecyclerView rcyImages, BaseQuickAdapter adapter, View view, int position) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseBindingActivity) mContext, view.findViewById(R.id.riv_dynamic_img), item.getImageList().get(position));
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(item.getImageList()));
        bundle.putInt("position", position);
        bundle.putString("tag", "UserDynamics");
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", option);
        if (listener != null) {
            listener.onImageListClick(rcyImages, item.getImageList());
        }
    }

    /**
     * Sets the view's layout width and height from an image size. Landscape or square images are
     * capped at 198 dp wide with height kept in ratio. Portrait images use a 100 dp minimum width,
     * a 226 dp maximum height and a 168 dp default width. Integer maths multiply before dividing,
     * so results are truncated, not rounded.
     */
    private void scaleImageView(final ImageView imageView, final TextView tvImageTag, int mImageWidth, int mImageHeight) {
        // A null view or non-positive width leaves the layout params as they were.
        if (imageView == null || mImageWidth <= 0) {
            return;
        }
        // FIT_XY is set on each call and replaced by CENTER_CROP only for long images, so a
        // recycled view does not keep a crop from an earlier image.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mImageWidth >= mImageHeight) {
            //横图
            imageView.getLayoutParams().width = Math.min(mImageWidth, DensityUtils.dip2px(mContext, 198F));
            // If the 198 dp cap is 396 px, a 1000x500 image becomes 396x198; a 300x200 image stays
            // 300x200 because it is under the cap.
            imageView.getLayoutParams().height = imageView.getLayoutParams().width * mImageHeight / mImageWidth;
        } else {
            int defaultWidth = DensityUtils.dip2px(mContext, 168F);
            int maxHeight = DensityUtils.dip2px(mContext, 226F);
            int minWidth = DensityUtils.dip2px(mContext, 100F);
            if (mImageWidth > minWidth) {
                // The 2.26 limit equals the 226:100 dp proportion of the fixed long-image box. If
                // dip2px gives 2 px per dp, a 300x900 image (ratio 3) becomes a 200x452 box,
                // cropped and labelled.
                if (((float) mImageHeight / mImageWidth) > 2.26F) {
                    //长图
                    imageView.getLayoutParams().width = minWidth;
                    imageView.getLayoutParams().height = maxHeight;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (tvImageTag != null) {
                        tvImageTag.setText("长图");
                        tvImageTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    // At the same density, 400x600 is taller than 452, so height becomes 452 and
                    // width 452*400/600 = 301; 300x400 fits, so width becomes 336 and height
                    // 336*400/300 = 448.
                    if (mImageHeight > maxHeight) {
                        imageView.getLayoutParams().height = maxHeight;
                        imageView.getLayoutParams().width = imageView.getLayoutParams().height * mImageWidth / mImageHeight;
                    } else {
                        //N倍长度
                        imageView.getLayoutParams().width = defaultWidth;
                        imageView.getLayoutParams().height = imageView.getLayoutParams().width * mImageHeight / mImageWidth;
                    }
                }
            } else {
                // Images no wider than the minimum are stretched to it with height in ratio and no
                // cap, e.g. 150x300 at 2 px per dp becomes 200x400.
                imageView.getLayoutParams().width = minWidth;
                imageView.getLayoutParams().height = minWidth * mImageHeight / mImageWidth;
            }
        }
        imageView.setAdjustViewBounds(true);
    }

    /**
     * 引用资源
     */
    private void setQuoteView(@NonNull BaseViewHolder helper, DynamicEntity item) {
        // Title, icon and visibility are gathered per type first, then applied in one place below.
        String quoteTitle = null;
        String quoteIcon = null;
        boolean isQuoteVisible = false;

        switch (item.getItemType()) {
            case 3:
            case 8:
            case 6:
                if (item.getNewsBasicInfo() != null) {
                    quoteTitle = item.getNewsBasicInfo().getTitle();
                    quoteIcon = item.getNewsBasicInfo().getImage();
                    isQuoteVisible = true;
                }
                break;
            case 4:
            case 5:
            case 9:
                if (item.getQuestionInfo() != null) {
                    quoteTitle = item.getQuestionInfo().getTitle();
                    // Question types 1 and 2 both get the reward tag; every other question type
                    // gets the plain question tag.
                    final boolean isReward = (1 == item.getQuestionInfo().getQuestionType()
                            || 2 == item.getQuestionInfo().getQuestionType());
                    helper.setImageResource(R.id.iv_type_tag, isReward ? R.drawable.ic_tag_reward_qa : R.drawable.ic_tag_qa);
                    isQuoteVisible = true;
                }
                break;
            case 10:
                if (item.getCommentInfo() != null) {
                    quoteTitle = item.getCommentInfo().getTitle();
                    helper.setImageResource(R.id.iv_type_tag, R.drawable.ic_tag_qa);
                    isQuoteVisible = true;
                }
                break;
            case 11:
                if (item.getFlashNewsInfo() != null) {
                    quoteTitle = item.getFlashNewsInfo().getTitle();
                    isQuoteVisible = true;
                }
                // Set outside the null check, so type 11 always carries the flash-news tag even
                // when the quote itself is hidden.
                helper.setImageResource(R.id.iv_type_tag, R.drawable.ic_tag_flashnews);
                break;
            case 0:
            case 2:
                if (item.getLink() != null) {
                    // An untitled link falls back to showing its URL as the title.
                    quoteTitle = (TextUtils.isEmpty(item.getLink().getTitle()) ? item.getLink().getLink()
                            : item.getLink().getTitle());
                    quoteIcon = item.getLink().getImage();
                    isQuoteVisible = true;
                }
                break;
        }

        if (isQuoteVisible) {
            // The quote is shown with setVisible but hidden with setGone, so a hidden quote takes
            // no space.
            helper.setVisible(R.id.cly_quote, true)
                    .setText(R.id.tv_quote_title, quoteTitle);
            // A non-empty icon is loaded with the link tag as placeholder and hides the type tag;
            // with no icon the type tag is shown instead, so exactly one of them marks the quote.
            if (!TextUtils.isEmpty(quoteIcon)) {
                RoundedImageView ivQuoteImg = helper.getView(R.id.riv_quote_img);
                ImageLoaderUtils.loadImage(quoteIcon, ivQuoteImg, R.drawable.ic_tag_link);
                helper.setGone(R.id.iv_type_tag, false);
            } else {
                helper.setGone(R.id.iv_type_tag, true);
            }
        } else {
            helper.setGone(R.id.cly_quote, false);
        }
    }

    /**
     * Records the event location even when there is no link, and then only opens the web page if a
     * link exists.
     */
    private void openLink(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getLink() != null) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_url", item.getLink().getLink());
        }
    }

    /**
     * Prefers the in-app article page when the article id is positive, then the article's web
     * link, and shows a short toast when neither exists.
     */
    private void openArticleFromNews(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getNewsBasicInfo().getIdX() > 0) {
            RouterHelper.getInstance().navigate("/Article/ArticleDetail",
                    "id", item.getNewsBasicInfo().getIdX());
        } else if (!TextUtils.isEmpty(item.getNewsBasicInfo().getLink())) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_url", item.getNewsBasicInfo().getLink());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * Opens the question only for a positive id, which this route receives as a string.
     */
    private void openQuestionFromQuote(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * Same id check and route as openQuestionFromQuote, used for answer entries so the click opens
     * the question being answered.
     */
    private void openAnswerQuestion(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * Same lookup order as openArticleFromNews: article id, then web link, then a toast.
     */
    private void openArticleQuote(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getNewsBasicInfo().getIdX() > 0) {
            RouterHelper.getInstance().navigate("/Article/ArticleDetail",
                    "id", item.getNewsBasicInfo().getIdX());
        } else if (!TextUtils.isEmpty(item.getNewsBasicInfo().getLink())) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_url", item.getNewsBasicInfo().getLink());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * Opens the video flow with both the entry id and its owner's uid, without any id check.
     */
    private void openVideoFlow(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow",
                "dynamicId", item.getId(), "uid", item.getUid());
    }

    /**
     * Same id check and route as the other question openers, for shared questions.
     */
    private void openQuestionQuote(DynamicEntity item, View view) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * Unlike the question routes, the answer id is passed as a number rather than a string.
     */
    private void openAnswer(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getCommentInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/AnswerDetail",
                    "answerId", item.getCommentInfo().getIdXX());
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * Opens the flash-news page only for a positive id and shows a short toast otherwise.
     */
    private void openFlashNews(DynamicEntity item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation((BaseBindingActivity) mContext, "user::profile@dynamic_items");
        if (item.getFlashNewsInfo().getId() > 0) {
            RouterHelper.getInstance().navigate("/Article/FlashNewsDetail",
                    "id", item.getFlashNewsInfo().getId());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

}
