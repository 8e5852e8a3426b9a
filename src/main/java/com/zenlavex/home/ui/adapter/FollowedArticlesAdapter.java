/*
 * Renders the followed feed as a multi-type list with two row kinds: article rows, and a
 * horizontal strip of recommended authors. Article rows give a rounded top only to the first data
 * row and show the image, title, creator and a source tag. They show a date header only when the
 * date differs from the row above, or when the row above is an author strip. Taps record an
 * event-tracking location on the owning fragment, navigate by route path and log an analytics
 * event; follow taps on an author are handed to the fragment.
 */
package com.zenlavex.home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.adapter.RecommendAuthorRcyAdapter;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.frag.FollowedListFragment;

import com.zenlavex.home.enity.FeedItem;

import java.util.List;

import androidx.annotation.NonNull;

public class FollowedArticlesAdapter extends BaseMultiItemAdapter<FeedItem> {
    /**
     * Owning screen, used as the event-tracking page and as the handler for follow taps.
     */
    private final FollowedListFragment fragment;

    public FollowedArticlesAdapter(RecyclerView recyclerView, FollowedListFragment fragment) {
        super(recyclerView);

        this.fragment = fragment;
        // 65281: followed article, 65282: recommended authors
        addItemType(65281, R.layout.item_follow_article_center);
        addItemType(65282, R.layout.item_follow_center_recommend);
    }

    @Override
    protected boolean isAddEmptyView() {
        return false;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FeedItem feedItem) {
        switch (feedItem.getItemType()) {
            case 65281:
                    // Layout positions count header views, so subtracting the header count finds
                    // the first data row. Only that row gets the rounded top, and every other row
                    // resets to a flat fill.
                    if (holder.getLayoutPosition() - getHeaderLayoutCount() == 0) {
                        holder.itemView.setBackgroundResource(R.drawable.shape_lv_default_fill_top_radius8);
                    } else {
                        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lv_default_fill));
                    }
                    ConstraintLayout clyDate = holder.getView(R.id.cly_date);
                    TextView tvDate = holder.getView(R.id.tv_date);
                    RoundedImageView rivImg = holder.getView(R.id.riv_img);
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvUserName = holder.getView(R.id.tv_user_name);
                    IconTextView tvTagFollowed = holder.getView(R.id.itv_tag_followed);
                    TextView tvTagRecommend = holder.getView(R.id.tv_tag_recommend);

                    UserFollowArticleListEntity.ArticalListBean article = feedItem.getArticle();
                    // An article row without an article is left unbound and gets no click
                    // listener.
                    if (article == null) {
                        return;
                    }
                    // When images exist, the first list entry is loaded; an empty list shows a
                    // flat grey colour resource and loads nothing.
                    if (!ListUtils.isEmpty(article.getImageList())) {
                        ImageLoaderUtils.loadImage(ListUtils.isEmpty(article.getImageList()) ? article.getImage() : article.getImageList().get(0), rivImg);
                    } else {
                        rivImg.setImageResource(R.color.gray_4DA0A0A0);
                    }
                    tvTitle.setText(article.getTitle());
                    tvUserName.setText(article.getCreator());
                    // Data source 1 shows the followed tag and 2 shows the recommend tag, while
                    // any other value hides both. Each branch sets both views because holders are
                    // recycled.
                    if (article.getDataSource() == 1) {
                        tvTagFollowed.setVisibility(View.VISIBLE);
                        tvTagRecommend.setVisibility(View.GONE);
                    } else if (article.getDataSource() == 2) {
                        tvTagRecommend.setVisibility(View.VISIBLE);
                        tvTagFollowed.setVisibility(View.GONE);
                    } else {
                        tvTagFollowed.setVisibility(View.GONE);
                        tvTagRecommend.setVisibility(View.GONE);
                    }

                    int headerViewCount = getHeaderLayoutCount();
                    // The first data row always starts a date group: that is position 0, or
                    // position 1 when headers exist.
                    if (holder.getLayoutPosition() == 0 || (headerViewCount > 0 && holder.getLayoutPosition() == 1)) {
                        tvDate.setText(article.getDateTime());
                        clyDate.setVisibility(View.VISIBLE);
                    } else {
                        if (!ListUtils.isEmpty(getData())) {
                            // Converts back to a data index: with one header, the row at layout
                            // position 3 is data index 2 and the previous item is index 1. The
                            // size check keeps the current index inside the data list.
                            if (getData().size() > holder.getLayoutPosition() - headerViewCount) {
                                FeedItem preFeedItem = getData().get(holder.getLayoutPosition() - 1 - headerViewCount);
                                // An author strip above breaks the date group, so the header is
                                // shown again.
                                if (65282 == preFeedItem.getItemType()) {
                                    clyDate.setVisibility(View.VISIBLE);
                                    tvDate.setText(article.getDateTime());
                                } else {
                                    UserFollowArticleListEntity.ArticalListBean lastArticle = preFeedItem.getArticle();
                                    // This article's date must be non-null here. A previous item
                                    // without an article counts as a date change.
                                    if (lastArticle != null && article.getDateTime().equals(lastArticle.getDateTime())) {
                                        clyDate.setVisibility(View.GONE);
                                    } else {
                                        clyDate.setVisibility(View.VISIBLE);
                                        tvDate.setText(article.getDateTime());
                                    }
                                }
                            }
                        }
                    }
                    // The listener captures this row's article, so a tap opens the article bound
                    // most recently.
                    holder.itemView.setOnClickListener(v -> {
                        onArticleClick(article, v);
                    });
                break;
            case 65282:
                    TextView tvAllAuthors = holder.getView(R.id.tv_all_authors);
                    RecyclerView rcyRecommend = holder.getView(R.id.rcy_recommend_author);
                    List<RecommendAuthorEntity> recommendAuthors = feedItem.getRecommendAuthors();
                    if (!ListUtils.isEmpty(recommendAuthors)) {
                        rcyRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                        // Only lists of more than seven authors are shown, cut to the first eight
                        // with subList, which is a view backed by the feed item's list. Shorter
                        // lists hide the strip.
                        if (recommendAuthors.size() > 7) {
                            List<RecommendAuthorEntity> subRecommendAuthors = recommendAuthors.subList(0, 8);
                            RecommendAuthorRcyAdapter recommendAdapter = new RecommendAuthorRcyAdapter(rcyRecommend, subRecommendAuthors, DensityUtils.dip2px(mContext, 6));
                            // Both click handlers use the trimmed list, so the inner adapter's
                            // position indexes the same eight authors it shows.
                            recommendAdapter.setOnItemClickListener((adapter, v, position) -> {
                                onRecommendAuthorClick(subRecommendAuthors, adapter, v, position);
                            });
                            recommendAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                                onRecommendAuthorChildClick(subRecommendAuthors, adapter, v, position);
                            });
                            rcyRecommend.setVisibility(View.VISIBLE);
                        } else {
                            rcyRecommend.setVisibility(View.GONE);
                        }
                    }
                    // The all-authors link is wired even when the strip is hidden.
                    tvAllAuthors.setOnClickListener(v -> {
                        onRecommendAllClick(v);
                    });
                break;
            default:
        }
    }

    /**
     * Records the tap location against the fragment, then opens the article detail route with the
     * article id under "id", then logs the analytics event.
     */
    private void onArticleClick(UserFollowArticleListEntity.ArticalListBean article, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(fragment, "home::followed_list@items");
        RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", article.getId());
        UMengHelper.onEvent(mContext, "mainReadSub_click_subCenter_item");
    }

    /**
     * Records the strip-item location, then opens the profile of the author at the inner adapter's
     * position, keyed by uid.
     */
    private void onRecommendAuthorClick(List<RecommendAuthorEntity> subRecommendAuthors, BaseQuickAdapter<RecommendAuthorEntity, BaseViewHolder> adapter, View v, int position) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "home::followed_list@recommended_authors_items");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", subRecommendAuthors.get(position).getUid());
        UMengHelper.onEvent(mContext, "mainReadSub_click_subCenter_recommend_item");
    }

    /**
     * The fragment handles the follow, given the author and the tapped view; only an analytics
     * event is logged here, with no tracking location.
     */
    private void onRecommendAuthorChildClick(List<RecommendAuthorEntity> subRecommendAuthors, BaseQuickAdapter<RecommendAuthorEntity, BaseViewHolder> adapter, View v, int position) {
        fragment.onFollowClick(subRecommendAuthors.get(position), v);

        UMengHelper.onEvent(mContext, "mainReadSub_click_subCenter_recommendSub");
    }

    /**
     * Records the all-authors location, then opens the full recommended-authors route with no
     * arguments.
     */
    private void onRecommendAllClick(View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(fragment, "home::followed_list@recommended_authors_all");
        RouterHelper.getInstance().navigate("/Article/AuthorsRecommend");
    }
}
