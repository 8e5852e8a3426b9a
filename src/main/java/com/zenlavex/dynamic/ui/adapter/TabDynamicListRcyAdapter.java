/*
 * Binds a feed of DynamicEntity posts into a multi-type RecyclerView list, where each item's type
 * selects its layout and which quoted content it shows: a link, article, question, answer, flash
 * news or video. convert fills the shared header, review state, address, topic and counter rows,
 * then switches on the item type and calls the text, image, quote and video helpers, each of which
 * wires its own tap handler. Every handler that navigates first records a tracking position
 * derived from tabType, then routes through RouterHelper. Image and video sizes come from
 * ImageInfo when its width is positive, otherwise from a bitmap fetched asynchronously, and the
 * layout params are set before the image is loaded. Several steps run in short postDelayed tasks,
 * so they finish after convert has returned.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.adapter.ActionItemAdapter;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.ExpandableTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each DynamicEntity's getItemType() selects one of the layouts registered in the constructor.
 * mContext comes from the base class and is cast to BaseBindingActivity for tracking and image
 * previews, so the adapter must live inside such an activity or those casts throw
 * ClassCastException.
 */
public class TabDynamicListRcyAdapter extends BaseMultiItemAdapter<DynamicEntity> {
    /**
     * Item-type codes that must match the values returned by DynamicEntity.getItemType(). Type 2
     * has no constant but shares TYPE_ADD's layout and branches everywhere.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_VIDEO = 7;
    private static final int TYPE_NEWS = 3;
    private static final int TYPE_QUESTION = 4;
    private static final int TYPE_ANSWER = 5;
    private static final int TYPE_SHARE = 8;
    private static final int TYPE_QUESTION_SHARE = 9;
    private static final int TYPE_ANSWER_SHARE = 10;
    private static final int TYPE_COMMENT = 6;
    private static final int TYPE_FLASH_NEWS = 11;

    /**
     * When true, convert shows the first entry of the item's tag list as a topic row. When false,
     * that row is always hidden.
     */
    private final boolean showTopic;

    /**
     * 列表类型，决定埋点位置
     * 0 最新动态
     * 3 关注动态
     * 4 话题动态
     * 其他 热门动态
     */
    private final int tabType;
    /**
     * Optional callback told about image taps after the preview page has been requested. Null
     * means nobody is told.
     */
    private ItemClickListener itemClickListener;


    /**
     * Registers one layout per item type handled in convert. TYPE_ADD and 2 share the ordinary
     * layout because convert and setQuoteInfo treat them alike.
     */
    public TabDynamicListRcyAdapter(RecyclerView recyclerView,
                                    boolean showTopic,
                                    int tabType) {
        super(recyclerView);
        addItemType(TYPE_ADD, R.layout.item_dynamic_type_ordinary);
        addItemType(2, R.layout.item_dynamic_type_ordinary);
        addItemType(TYPE_NEWS, R.layout.item_dynamic_type_publish_article);
        addItemType(TYPE_QUESTION, R.layout.item_dynamic_type_publish_question);
        addItemType(TYPE_ANSWER, R.layout.item_dynamic_type_publish_answer);
        addItemType(TYPE_COMMENT, R.layout.item_dynamic_type_article_comment);
        addItemType(TYPE_VIDEO, R.layout.item_dynamic_type_video);
        addItemType(TYPE_SHARE, R.layout.item_dynamic_type_share_article);
        addItemType(TYPE_QUESTION_SHARE, R.layout.item_dynamic_type_share_question);
        addItemType(TYPE_ANSWER_SHARE, R.layout.item_dynamic_type_share_answer);
        addItemType(TYPE_FLASH_NEWS, R.layout.item_dynamic_type_share_flash_news);

        this.showTopic = showTopic;
        this.tabType = tabType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicEntity item) {
        //不复用item
        helper.setIsRecyclable(false);
        // The holder was just marked non-recyclable, so it is not handed to another item through
        // the recycled pool. The delayed text and image tasks posted below therefore write into
        // views still showing this item.
        LogUtils.logD("列表----Adapter convert：" + helper.getLayoutPosition());
        // A null item leaves the row untouched, including any visibility left from an earlier
        // bind.
        if (item != null) {
            CircleImageView civ = helper.getView(R.id.civ_avatar);
            // setGone in this holder shows a view when its flag is true and hides it otherwise.
            // Below, the description shows only when non-empty, the recommend tag only for top
            // items, and the address label row when the item is top or has a push location or IP
            // address.
            ImageLoaderUtils.loadImage(item.getUAvatar(), civ, R.drawable.ic_default_avatar);
            //用户信息
            helper.setText(R.id.tv_user_name, item.getUName())
                    .setText(R.id.tv_desc, item.getUDesc())
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getUDesc()))
                    .setGone(R.id.lly_tag_recommend, item.isTop())
                    .setGone(R.id.lly_label_address, item.isTop() || !TextUtils.isEmpty(item.getPushLocation()) || !TextUtils.isEmpty(item.getIpAddress()))
                    .setTextColor(R.id.tv_follow_state, ContextCompat.getColor(mContext, item.isIsFollow() ? R.color.text_weak : R.color.skyblue_strong))
                    .setBackgroundRes(R.id.tv_follow_state, item.isIsFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_light_radius12);
            // On tab 3 the follow button is always hidden. On other tabs it shows only when the
            // cached user uid differs from the author's uid, and its text follows isIsFollow; its
            // colour and background were already set above for every tab.
            if (3 != tabType) {
                helper.setGone(R.id.tv_follow_state, PmCacheHelper.getInstance().getUserUid() != item.getUid())
                        .setText(R.id.tv_follow_state, item.isIsFollow() ? "已关注" : "+ 关注");
            } else {
                helper.setGone(R.id.tv_follow_state, false);
            }
            //用户标签
            TagFlowLayout tfl_user_tag = helper.getView(R.id.fly_user_badge);
            UserBadgeUtils.showUserTags(mContext, item.getTags(), tfl_user_tag);
            // State 0 shows the under-review tag and hides the lly_operate bar. Any other state
            // does the reverse.
            helper.setGone(R.id.itv_tag_under_review, item.getState() == 0)
                    .setGone(R.id.lly_operate, item.getState() != 0);

            LinearLayout lly_address = helper.getView(R.id.lly_address);
            TextView tv_address = helper.getView(R.id.tv_address);
            IconTextView itv_location = helper.getView(R.id.itv_location_tag);
            // Push location wins over IP address. A push location shows with the location icon, an
            // IP address alone shows without the icon, and with neither the whole address row is
            // hidden.
            if (!TextUtils.isEmpty(item.getPushLocation())) {
                lly_address.setVisibility(View.VISIBLE);
                itv_location.setVisibility(View.VISIBLE);
                tv_address.setText(item.getPushLocation());
            } else if (!TextUtils.isEmpty(item.getIpAddress())) {
                lly_address.setVisibility(View.VISIBLE);
                tv_address.setText(item.getIpAddress());
                itv_location.setVisibility(View.GONE);
            } else {
                itv_location.setVisibility(View.GONE);
                lly_address.setVisibility(View.GONE);
            }

            //话题标签数据展示
            if (showTopic && !ListUtils.isEmpty(item.getTagList())) {
                // Only the first tag is used. Its join button and divider appear when that tag's
                // isFollow is 0 and are hidden for any other value.
                helper.setText(R.id.tv_dynamic_topic, item.getTagList().get(0).getTag())
                        .setGone(R.id.lly_dynamic_topic, true)
                        .setGone(R.id.view_line_topic, 0 == item.getTagList().get(0).getIsFollow())
                        .setGone(R.id.tv_join_topic, 0 == item.getTagList().get(0).getIsFollow());
            } else {
                helper.setGone(R.id.lly_dynamic_topic, false);
            }
            //底部
            helper.setText(R.id.tv_comment_num, String.valueOf(item.getCommentCount()))
                    .setGone(R.id.tv_comment_num, item.getCommentCount() > 0)
                    .setText(R.id.tv_praise_num, String.valueOf(item.getPraiseCount()))
                    .setGone(R.id.tv_praise_num, item.getPraiseCount() > 0)
                    .setText(R.id.tv_share_num, String.valueOf(item.getShareTimes()))
                    .setGone(R.id.tv_share_num, item.getShareTimes() > 0)
                    .setText(R.id.itv_praise,
                            mContext.getString(item.isIsPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good))
                    .setTextColor(R.id.tv_praise_num, ContextCompat.getColor(mContext, item.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium))
                    .setTextColor(R.id.itv_praise, ContextCompat.getColor(mContext, item.isIsPraise() ? R.color.orange_ultrastrong : R.color.text_medium));

            // The counters above stay hidden at zero; for example, a comment count of 0 hides
            // tv_comment_num. Taps on the child views listed here reach the base adapter's child
            // click listener set by the host, not handlers in this class.
            helper.addOnClickListener(R.id.lly_user,
                    R.id.tv_follow_state,
                    R.id.lly_dynamic_topic,
                    R.id.tv_join_topic,
                    R.id.lly_share,
                    R.id.lly_praise,
                    R.id.itv_more);
            // Visibility is set on every bind before the switch, so only the default branch, for
            // an unhandled type, ends with the row hidden.
            helper.itemView.setVisibility(View.VISIBLE);
            // Each branch fills its type-specific views. It attaches a cly_quote handler only when
            // the matching info object is non-null, because those handlers dereference it without
            // checking.
            switch (item.getItemType()) {
                case TYPE_VIDEO:
                    setTextContent(helper, item.getContent(), item.getId());
                    // Without video info, no cover is loaded and no tap handler is attached. The
                    // cover's size comes from item.getImageInfo(), while its URL comes from the
                    // video info.
                    if (null != item.getVideoInfo()) {
                        RoundedImageView iv_player_cover = helper.getView(R.id.iv_player_cover);
                        setVideoCover(iv_player_cover, item.getVideoInfo().getVideoImage(), item.getImageInfo());
                        iv_player_cover.setOnClickListener(v -> onVideoClick(item, v));
                    }
                    break;
                case TYPE_ADD://普通
                case 2:
                    setTextContent(helper, item.getContent(), item.getId());
                    setupImages(helper, item);
                    setQuoteInfo(helper, item);
                    // Unlike the other branches, this handler is attached unconditionally, and
                    // onLinkClick itself ignores items without a link.
                    helper.getView(R.id.cly_quote)
                            .setOnClickListener(v -> onLinkClick(item, v));
                    break;
                case TYPE_NEWS://文章
                    // Published articles and questions get no body text, only the quote box.
                    setQuoteInfo(helper, item);
                    if (null != item.getNewsBasicInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onNewsClick(item, v));
                    }
                    break;
                case TYPE_QUESTION://问题
                    setQuoteInfo(helper, item);
                    if (null != item.getQuestionInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onQuestionClick(item, v));
                    }
                    break;
                case TYPE_ANSWER://回答
                    setTextContent(helper, item.getContent(), item.getId());
                    // Answer posts show their own text but route to the question they quote.
                    setQuoteInfo(helper, item);
                    if (null != item.getQuestionInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onAnswerQuoteClick(item, v));
                    }
                    break;
                case TYPE_COMMENT://文章评论
                case TYPE_SHARE://分享文章
                    // Article comments and shared articles share one branch and open the article
                    // by the same rule as TYPE_NEWS.
                    setTextContent(helper, item.getContent(), item.getId());
                    setQuoteInfo(helper, item);
                    if (null != item.getNewsBasicInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onNewsQuoteClick(item, v));
                    }
                    break;
                case TYPE_QUESTION_SHARE://分享问题
                    setTextContent(helper, item.getContent(), item.getId());
                    setQuoteInfo(helper, item);
                    if (null != item.getQuestionInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onShareQuestionClick(item, v));
                    }
                    break;
                case TYPE_ANSWER_SHARE://分享回答
                    setTextContent(helper, item.getContent(), item.getId());
                    setQuoteInfo(helper, item);
                    // Shared answers depend on comment info, not question info, and open the
                    // answer detail page.
                    if (null != item.getCommentInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onCommentClick(item, v));
                    }
                    break;
                case TYPE_FLASH_NEWS://分享快讯
                    setTextContent(helper, item.getContent(), item.getId());
                    setQuoteInfo(helper, item);
                    if (null != item.getFlashNewsInfo()) {
                        helper.getView(R.id.cly_quote)
                                .setOnClickListener(v -> onFlashNewsClick(item, v));
                    }
                    break;
                default:
                    // A type with no branch hides the whole row instead of showing a half-filled
                    // layout.
                    helper.itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stores the position chosen by tabType as the page's last event location. Each navigating
     * handler calls this first, so the location is recorded before the route changes.
     */
    private void updateEventLocation() {
        String position;
        switch (tabType) {
            case 0:
                position = "dynamic::newest_dynamic_list@items";//最新动态
                break;
            case 3:
                position = "dynamic::user_followed_dynamic_list@items";//关注动态
                break;
            case 4:
                position = "dynamic::dynamic_topic_detail@dynamic_items";//话题动态
                break;
            default:
                position = "dynamic::hot_dynamic_list@items";//热门动态
                break;
        }
        // This cast throws if mContext is not a BaseBindingActivity.
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext, position);

    }

    /**
     * Does nothing when the item has no link object, so taps on such a quote box are ignored and
     * tracking is not updated.
     */
    private void onLinkClick(DynamicEntity item, View v) {
        if (null != item.getLink()) {
            updateEventLocation();
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", item.getLink().getLink());
        }
    }

    /**
     * Prefers the native article page when getIdX() is positive, falls back to the web page when
     * the link is non-empty, and otherwise shows a toast. Tracking is updated first in all three
     * cases. For example, idX 0 with a link opens the web page. The caller guarantees that
     * getNewsBasicInfo() is non-null.
     */
    private void onNewsClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getNewsBasicInfo().getIdX() > 0) {
            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", item.getNewsBasicInfo().getIdX());
        } else if (!TextUtils.isEmpty(item.getNewsBasicInfo().getLink())) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", item.getNewsBasicInfo().getLink());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * Opens question detail with getIdXX() passed as a String. An id of 0 or below only shows a
     * toast.
     */
    private void onQuestionClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }

    }

    /**
     * Answer posts open the question they quote, not the answer itself, by the same rule as
     * onQuestionClick.
     */
    private void onAnswerQuoteClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }

    }

    /**
     * Same routing as onNewsClick, reached from article comments and shared articles.
     */
    private void onNewsQuoteClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getNewsBasicInfo().getIdX() > 0) {
            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", item.getNewsBasicInfo().getIdX());
        } else if (!TextUtils.isEmpty(item.getNewsBasicInfo().getLink())) {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", item.getNewsBasicInfo().getLink());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * Always navigates, passing the post's own id to the video flow page with no id check.
     */
    private void onVideoClick(DynamicEntity item, View v) {
        updateEventLocation();
        RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow", "dynamicId", item.getId());
    }

    /**
     * Shared questions use the same id rule and destination as onQuestionClick.
     */
    private void onShareQuestionClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getQuestionInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                    "questionId", String.valueOf(item.getQuestionInfo().getIdXX()));
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }


    /**
     * Passes the comment info's getIdXX() as the answer id. Unlike the question routes, the id is
     * not converted to a String.
     */
    private void onCommentClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getCommentInfo().getIdXX() > 0) {
            RouterHelper.getInstance().navigate("/Wen/AnswerDetail",
                    "answerId", item.getCommentInfo().getIdXX());
        } else {
            ToastUtils.showShort("未获取到对应ID");
        }
    }

    /**
     * A flash news id of 0 or below only shows a toast; a positive id opens the flash news detail.
     */
    private void onFlashNewsClick(DynamicEntity item, View v) {
        updateEventLocation();
        if (item.getFlashNewsInfo().getId() > 0) {
            RouterHelper.getInstance().navigate("/Article/FlashNewsDetail", "id", item.getFlashNewsInfo().getId());
        } else {
            ToastUtils.showShort("未获取到对应信息");
        }
    }

    /**
     * Uses a grid for several images or one sized image view for a single image, and hides the
     * image container when ListUtils.isEmpty reports the list empty. For the grid, 2 or 4 images
     * give 2 columns and any other count above one gives 3, so 5 images lay out as a row of 3 and
     * a row of 2.
     */
    private void setupImages(@NonNull BaseViewHolder helper, DynamicEntity item) {
        if (ListUtils.isEmpty(item.getImageList())) {
            helper.setGone(R.id.cly_append_img, false);
        } else {
            if (item.getImageList().size() > 1) {
                helper.setGone(R.id.cly_append_img, true)
                        .setGone(R.id.tv_img_tag, false)
                        .setGone(R.id.riv_dynamic_img, false)
                        .setGone(R.id.rcy_dynamic_img, true);
                RecyclerView rcy_dynamic_img = helper.getView(R.id.rcy_dynamic_img);
                if (item.getImageList().size() == 4 || item.getImageList().size() == 2) {
                    rcy_dynamic_img.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    rcy_dynamic_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // Tapping a grid cell opens the preview at that cell's index.
                DynamicImgRcyAdapter adapter = new DynamicImgRcyAdapter(rcy_dynamic_img, item.getImageList());
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        openMultiImagePreview(item, rcy_dynamic_img, adapter1, view, position));
            } else {
                helper.setGone(R.id.cly_append_img, true)
                        .setGone(R.id.riv_dynamic_img, true)
                        .setGone(R.id.tv_img_tag, false)
                        .setGone(R.id.rcy_dynamic_img, false);
                // tv_img_tag starts hidden here and is shown later only for a GIF or a long image.
                ImageView riv_dynamic_img = helper.getView(R.id.riv_dynamic_img);
                TextView tv_img_tag = helper.getView(R.id.tv_img_tag);
                setImageWithInfo(item, riv_dynamic_img, tv_img_tag);
                //图片设置点击监听
                riv_dynamic_img.setOnClickListener(v ->
                        openSingleImagePreview(riv_dynamic_img, item, v));
            }
        }
    }

    /**
     * Only the first image of the list is used. With a positive stored width, the view is sized at
     * once from ImageInfo and the image loads 20ms later, once the new layout params are queued.
     * Otherwise the bitmap is fetched first, and its real size drives the layout through
     * onBitmapReady.
     */
    private void setImageWithInfo(DynamicEntity item, ImageView riv_dynamic_img, TextView tv_img_tag) {
        if (null != item.getImageInfo() && item.getImageInfo().getWidth() > 0) {
            setImageSize(riv_dynamic_img, tv_img_tag,
                    item.getImageInfo().getWidth(), item.getImageInfo().getHeight());
            riv_dynamic_img.postDelayed(() -> {
                if (ImageLoaderUtils.isGifByPath(item.getImageList().get(0))) {
                    //GIF图
                    tv_img_tag.setText("GIF");
                    tv_img_tag.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImageGif(item.getImageList().get(0), riv_dynamic_img);
                } else {
                    ImageLoaderUtils.loadImage(item.getImageList().get(0), riv_dynamic_img,
                            R.color.lv_strong_fill);
                }
            }, 20);

        } else {
            ImageLoaderUtils.getBitMapByUrl(mContext, item.getImageList().get(0), bitmap -> {
                onBitmapReady(riv_dynamic_img, tv_img_tag, item, bitmap);
            });
        }

    }

    /**
     * Sets layout params from an image's pixel size. A landscape or square image takes width
     * min(imgWidth, 198dp) and a proportional height: where 198dp is 594px, a 1200x800 image
     * becomes 594x396. A portrait image uses a 168dp width, a 226dp maximum height and a 100dp
     * minimum width.
     */
    private void setImageSize(ImageView riv_dynamic_img, TextView tv_img_tag, int imgWidth, int imgHeight) {
        // A width of zero or less leaves the params untouched, which also keeps every division
        // below off zero. A null tag view is allowed, as for video covers.
        if (riv_dynamic_img != null && imgWidth > 0) {
            riv_dynamic_img.setScaleType(ImageView.ScaleType.FIT_XY);
            if (imgWidth >= imgHeight) {//图片宽大于高
                int width = Math.min(imgWidth, DensityUtils.dip2px(mContext, 198));//宽选取指定最大值
                riv_dynamic_img.getLayoutParams().width = width;
                // Integer arithmetic multiplies before dividing and truncates the result.
                riv_dynamic_img.getLayoutParams().height = width * imgHeight / imgWidth;//重新设置图片高度W:H = w:h
            } else {
                //设置宽高
                int width = DensityUtils.dip2px(mContext, 168);
                int maxHeight = DensityUtils.dip2px(mContext, 226);
                int minWidth = DensityUtils.dip2px(mContext, 100);
                if (imgWidth > minWidth) {
                    // Worked numbers with 100dp=300px, 168dp=504px and 226dp=678px: 600x1800 has a
                    // ratio of 3.0, above 2.26, so it is drawn 300x678, centre-cropped and tagged
                    // as long. 800x1000 is taller than 678, so its height is 678 and its width
                    // 678*800/1000=542. 400x600 becomes 504x756, since that branch does not cap
                    // the proportional height.
                    if ((float) imgHeight / imgWidth > 2.26f) {
                        //长图：高宽比 > 2.26
                        riv_dynamic_img.getLayoutParams().width = minWidth;
                        riv_dynamic_img.getLayoutParams().height = maxHeight;
                        riv_dynamic_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        //长图标记设置
                        if (null != tv_img_tag) {
                            tv_img_tag.setText("长图");
                            tv_img_tag.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //高超过最大值，高选取指定最大值，宽按比例缩小
                        if (imgHeight > maxHeight) {
                            riv_dynamic_img.getLayoutParams().height = maxHeight;
                            riv_dynamic_img.getLayoutParams().width = riv_dynamic_img.getLayoutParams().height * imgWidth / imgHeight;
                        } else {
                            //高不超过最大值，宽取指定值，高按比例设置
                            riv_dynamic_img.getLayoutParams().width = width;
                            riv_dynamic_img.getLayoutParams().height = riv_dynamic_img.getLayoutParams().width * imgHeight / imgWidth;
                        }
                    }
                } else {
                    //宽不大于最小宽度时，按最小宽度等比设置
                    riv_dynamic_img.getLayoutParams().width = minWidth;
                    // With 100dp=300px, a 200x300 image becomes 300 wide and 300*300/200=450 tall.
                    riv_dynamic_img.getLayoutParams().height = minWidth * imgHeight / imgWidth;
                }
            }
        }
    }

    /**
     * Fills the quote box for the item's type. Links and articles get a title and thumbnail;
     * questions, answers, shared answers and flash news get a title plus a type tag icon. A link
     * without a title shows its URL instead. When the info object for the type is missing, the box
     * is hidden.
     */
    private void setQuoteInfo(@NonNull BaseViewHolder helper, DynamicEntity item) {
        String img = null;
        String title = null;
        boolean visible = false;
        switch (item.getItemType()) {
            case TYPE_ADD://链接
            case 2:
                if (null != item.getLink()) {
                    visible = true;
                    title = TextUtils.isEmpty(item.getLink().getTitle()) ? item.getLink().getLink() : item.getLink().getTitle();
                    img = item.getLink().getImage();
                }
                break;
            case TYPE_NEWS://文章
            case TYPE_COMMENT://评论
            case TYPE_SHARE://分享
                if (null != item.getNewsBasicInfo()) {
                    visible = true;
                    title = item.getNewsBasicInfo().getTitle();
                    img = item.getNewsBasicInfo().getImage();
                }
                break;
            case TYPE_QUESTION://问题
            case TYPE_ANSWER://回答
            case TYPE_QUESTION_SHARE://分享问题
                if (null != item.getQuestionInfo()) {
                    visible = true;
                    title = item.getQuestionInfo().getTitle();
                    // Question types 1 and 2 get the reward tag icon; any other value gets the
                    // plain one.
                    boolean boo = 1 == item.getQuestionInfo().getQuestionType()
                            || 2 == item.getQuestionInfo().getQuestionType();
                    helper.setImageResource(R.id.iv_type_tag, boo ? R.drawable.ic_tag_reward_qa : R.drawable.ic_tag_qa);
                }
                break;
            case TYPE_ANSWER_SHARE://分享回答
                if (null != item.getCommentInfo()) {
                    visible = true;
                    title = item.getCommentInfo().getTitle();
                    helper.setImageResource(R.id.iv_type_tag, R.drawable.ic_tag_qa);
                }
                break;
            case TYPE_FLASH_NEWS://分享快讯
                if (null != item.getFlashNewsInfo()) {
                    visible = true;
                    title = item.getFlashNewsInfo().getTitle();
                }
                // The icon is set before the visibility check, so it is assigned even when the box
                // ends up hidden.
                helper.setImageResource(R.id.iv_type_tag, R.drawable.ic_tag_flashnews);
                break;
            default:
                break;
        }

        if (visible) {
            helper.setVisible(R.id.cly_quote, true)
                    .setText(R.id.tv_quote_title, title);
            // A non-empty thumbnail replaces the type tag icon. Only the link and article branches
            // set img, so question, answer and flash news boxes always show the tag icon.
            if (!TextUtils.isEmpty(img)) {
                RoundedImageView riv_quote_img = helper.getView(R.id.riv_quote_img);
                ImageLoaderUtils.loadImage(img, riv_quote_img, R.drawable.ic_tag_link);
                helper.setGone(R.id.iv_type_tag, false);
            } else {
                helper.setGone(R.id.iv_type_tag, true);
            }
        } else {
            helper.setGone(R.id.cly_quote, false);
        }
    }


    /**
     * Shows text folded with an expand control when it is long enough, or in full when it is not;
     * empty text hides the view. The int named position is the item id passed by convert, and a
     * tap sends it as the id of the detail page.
     */
    private void setTextContent(@NonNull BaseViewHolder helper, String text, int position) {
        ExpandableTextView tv_content = helper.getView(R.id.tv_content);
        if (null != tv_content) {
            if (TextUtils.isEmpty(text)) {
                tv_content.setVisibility(View.GONE);
            } else {
                /*
                 * 折叠状态，默认展示
                 *  5行，更多
                 *
                 * 两种情况：
                 * 1. 内容行数足够大，比折叠的行数大，可折叠
                 * 2. 内容行数较少，说明可展示完全，不可折叠，隐藏更多
                 */
                tv_content.postDelayed(() -> {
                    // This block runs 10ms later, after convert returns and after the visibility
                    // change below, so the line count is judged on a visible view.
                    int length = 5;//折叠行数一致
                    tv_content.setMFoldedLines(length);
                    tv_content.setExpandableText(text);
                    LogUtils.logD("列表----Adapter Position：" + helper.getLayoutPosition() + " CanFold：" + tv_content.getCanFold() + "\n text:" + text);
                    // Foldable text is forced into the folded state. Short text is reset so that
                    // earlier fold settings do not clip it: one folded line, no max-line limit,
                    // plain text and wrap-content height.
                    if (tv_content.getCanFold()) {
                        if (!tv_content.isFolded()) {
                            tv_content.fold();
                        }
                    } else {
                        //重置
                        tv_content.setMFoldedLines(1);
                        tv_content.setMaxLines(Integer.MAX_VALUE);
                        tv_content.setText(text);
                        tv_content.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                }, 10);
                tv_content.setVisibility(View.VISIBLE);
                //点击监听
                tv_content.setOnClickListener(v ->
                        RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", position));

            }
        }
    }

    /**
     * Opens the preview at the tapped index, animating from that cell's riv_dynamic_img with the
     * image URL as the transition name. The bundle carries the full URL array, the index, and
     * tabType as a string tag. The listener, if set, is told after the navigation is requested.
     */
    private void openMultiImagePreview(DynamicEntity item, RecyclerView rcy_dynamic_img, BaseQuickAdapter adapter, View view, int position) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation((BaseBindingActivity) mContext,
                        view.findViewById(R.id.riv_dynamic_img),
                        item.getImageList().get(position));
        Bundle params = new Bundle();
        params.putStringArray("StringArray", ListUtils.list2Array(item.getImageList()));
        params.putInt("position", position);
        params.putString("tag", String.valueOf(tabType));
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview", "Bundle", params, "ActivityOptionsCompat", options);
        if (null != itemClickListener) {
            itemClickListener.onImagesClick(rcy_dynamic_img, item.getImageList());
        }
    }

    /**
     * Single-image version of the preview: the index is always 0, and the shared element is the
     * post's own image view.
     */
    private void openSingleImagePreview(ImageView riv_dynamic_img, DynamicEntity item, View v) {
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation((BaseBindingActivity) mContext,
                        riv_dynamic_img, item.getImageList().get(0));
        Bundle params = new Bundle();
        params.putStringArray("StringArray", ListUtils.list2Array(item.getImageList()));
        params.putInt("position", 0);
        params.putString("tag", String.valueOf(tabType));
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview", "Bundle", params, "ActivityOptionsCompat", options);
        if (null != itemClickListener) {
            itemClickListener.onSingleImageClick(riv_dynamic_img);
        }
    }

    /**
     * Returns this so the call can be chained after construction. Passing null clears the
     * callback.
     */
    public TabDynamicListRcyAdapter setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * onImagesClick fires for grid posts with the whole URL list. onSingleImageClick fires for
     * one-image posts with the tapped view.
     */
    public interface ItemClickListener {
        void onImagesClick(RecyclerView recyclerView, List<String> imgs);

        void onSingleImageClick(ImageView imageView);
    }

    /**
     * Sizes a video cover like a single image but without a tag view. A positive stored width
     * sizes the view first and loads the cover 20ms later; otherwise the fetched bitmap's own size
     * is applied by setBitmapOrLoad.
     */
    private void setVideoCover(ImageView imageView, String coverUrl, DynamicEntity.ImageInfoBean imageInfo) {
        if (null != imageInfo && imageInfo.getWidth() > 0) {
            setImageSize(imageView, null,
                    imageInfo.getWidth(), imageInfo.getHeight());
            imageView.postDelayed(() ->
                            ImageLoaderUtils.loadImage(coverUrl, imageView, R.color.lv_strong_fill),
                    20);
        } else {
            ImageLoaderUtils.getBitMapByUrl(mContext, coverUrl, bitmap ->
                    onVideoBitmapReady(imageView, coverUrl, bitmap));
        }
    }

    /**
     * Shows a horizontal action popup above anchorView. A TextView anchor gets a single copy
     * entry; any other anchor gets an empty list.
     */
    private void showPopupMenu(View anchorView, String shareText) {
        if (null != anchorView) {
            View popView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.dialog_action_operation, null);
            PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
            if (null != recyclerView) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                List<String> keyWords = new ArrayList<>();
                //针对文本  添加 复制
                if (anchorView instanceof TextView) {
                    keyWords.add("复制");
                }
                ActionItemAdapter adapter = new ActionItemAdapter(recyclerView, keyWords);
                adapter.setOnItemClickListener((adapter1, view1, position) -> {
                    onCopyMenuClick(keyWords, shareText, popupWindow, adapter1, view1, position);
                });
                // 设置PopupWindow的动画效果
                popupWindow.setAnimationStyle(R.style.popup_anim_top_style);
                // 设置PopupWindow的背景
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x00, 0x00, 0x00, 0x00)));
                // 设置PopupWindow是否可以获取焦点
                popupWindow.setOutsideTouchable(true);
                // With a background drawable set, outside touches dismiss the popup, and focusable
                // lets it take key events.
                popupWindow.setFocusable(true);
                popupWindow.setElevation(2.0f);//设置阴影

                int[] location = new int[2];
                // 获取itemView在屏幕上的位置
                anchorView.getLocationOnScreen(location);
                // 计算itemView中心点的X坐标
                int centerX = (location[0] + location[0] + anchorView.getWidth()) / 2;
                LogUtils.logD("Item " + "  centerX:" + centerX + " ---location[0]:" + location[0] + " -----Width:" + anchorView.getWidth());
                // 计算PopupWindow的X坐标
                int popupWidth = keyWords.size() * 23 + 5;
                int popupX = centerX - DensityUtils.dip2px(mContext, popupWidth);
                // 计算PopupWindow的Y坐标
                int popupY = location[1];
                popupY = popupY - DensityUtils.dip2px(mContext, 45);
                // 显示PopupWindow在指定位置
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);
            }
        }
    }

    /**
     * For the copy entry with non-empty text, places the text on the clipboard as a plain clip
     * with no label and confirms with a toast. Empty text copies nothing and shows no toast. The
     * popup is dismissed in every case.
     */
    private void onCopyMenuClick(List<String> keyWords, String shareText, PopupWindow popupWindow, @NonNull BaseQuickAdapter adapter, View view, int menuPosition) {
        String keyWord = keyWords.get(menuPosition);
        switch (keyWord) {
            case "复制":
                if (!TextUtils.isEmpty(shareText)) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, shareText);
                    clipboardManager.setPrimaryClip(clipData);
                    //判断是否赋值成功
                    if (clipboardManager.hasPrimaryClip()) {
                        //点击复制之后获取到复制的内容
                        clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    }
                    ToastUtils.showShort(mContext.getString(R.string.toast_content_copied_to_the_clipboard));
                }
                break;
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }


    @Override
    protected int addEmptyView() {
        // Only delegates to the base implementation.
        return super.addEmptyView();
    }

    @Override
    protected boolean isAddEmptyView() {
        // Returning true asks the base adapter to add its empty view.
        return true;
    }

    private void onBitmapReady(ImageView finalRiv_dynamic_img, TextView finalTv_img_tag, DynamicEntity item, Bitmap bitmap) {
        // postDelayed queues the sizing and loading on the view's UI thread, whatever thread
        // delivered the bitmap, after the same 20ms delay used when the size is known.
        finalRiv_dynamic_img.postDelayed(() -> onBitmapLoaded(bitmap, finalRiv_dynamic_img, finalTv_img_tag, item), 20);
    }

    /**
     * A fetched bitmap sizes the cover and is shown directly. A null bitmap resets the view to
     * wrap-content and loads the URL through ImageLoaderUtils instead.
     */
    private void setBitmapOrLoad(Bitmap bitmap, ImageView imageView, String coverUrl) {
        if (null != bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            setImageSize(imageView, null,
                    width, height);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ImageLoaderUtils.loadImage(coverUrl, imageView);
        }
    }

    /**
     * Image version of the same rule. Only the null-bitmap path checks for a GIF, labels it and
     * loads it animated; a non-null bitmap is set as a still image.
     */
    private void onBitmapLoaded(Bitmap bitmap, ImageView riv_dynamic_img, TextView tv_img_tag, DynamicEntity item) {
        if (null != bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            setImageSize(riv_dynamic_img, tv_img_tag,
                    width, height);
            riv_dynamic_img.setImageBitmap(bitmap);
        } else {
            riv_dynamic_img.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            riv_dynamic_img.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (ImageLoaderUtils.isGifByPath(item.getImageList().get(0))) {
                //GIF图
                tv_img_tag.setText("GIF");
                tv_img_tag.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImageGif(item.getImageList().get(0), riv_dynamic_img);
            } else {
                ImageLoaderUtils.loadImage(item.getImageList().get(0), riv_dynamic_img);
            }
        }
    }

    private void onVideoBitmapReady(ImageView finalRiv_dynamic_img, String coverUrl, Bitmap bitmap) {
        // Deferred for the same reason as onBitmapReady, so the cover's params and bitmap are set
        // through the view's own queue.
        finalRiv_dynamic_img.postDelayed(() -> setBitmapOrLoad(bitmap, finalRiv_dynamic_img, coverUrl), 20);
    }
}
