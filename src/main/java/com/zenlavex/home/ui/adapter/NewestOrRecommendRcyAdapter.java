/*
 * Renders one section of home feed items, choosing one of six layouts by item type: small or large
 * ads, small or large articles, and plain or large reward questions. On every bind, each item's
 * data payload is parsed with JsonUtils into the entity for its type, and the row's texts, tags,
 * images and divider are then set. Ad rows flagged as advertisements get a close button that
 * removes the row through removeItem. setItemVisible lets callers collapse a row to zero size. The
 * plain question layout nests a horizontal avatar list driven by ListWenAvatarRcyAdapter.
 */
package com.zenlavex.home.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.entity.recommend.ItemRewardQaEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.home.R;

import java.util.List;

/**
 * 最新、推荐列表中的原子项
 */
public class NewestOrRecommendRcyAdapter extends BaseMultiItemAdapter<HomeItemBaseEntity<?>> {

    /**
     * When true, the article time label is hidden in both article layouts.
     */
    private final boolean hideTime;

    /**
     * The six registrations map item type constants to layouts, and convert switches on the same
     * constants, so a new type needs both a layout here and a case there.
     */
    public NewestOrRecommendRcyAdapter(RecyclerView rcy, List<HomeItemBaseEntity<?>> data, boolean hideTime) {
        super(rcy, data);

        addItemType(Type.ItemView.AD_SMALL, R.layout.item_common_ad_small);
        addItemType(Type.ItemView.AD_LARGE, R.layout.item_common_ad_large);
        addItemType(Type.ItemView.ARTICLE_LIST_SMALL, R.layout.item_common_article_small);
        addItemType(Type.ItemView.ARTICLE_LIST_LARGE, R.layout.item_common_article_large);
        addItemType(Type.ItemView.REWARD_QA_LIST_PLAIN, R.layout.item_common_reward_qa_plain);
        addItemType(Type.ItemView.REWARD_QA_LIST_LARGE, R.layout.item_common_reward_qa_large);
        this.hideTime = hideTime;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeItemBaseEntity entity) {
        if (entity == null) return;

        View bottomLine;
        switch (entity.getItemType()) {
            case Type.ItemView.AD_SMALL:
            case Type.ItemView.AD_LARGE:
                ItemAdEntity adEntity = JsonUtils.parseToObject(entity.getData(),
                        ItemAdEntity.class);
                // In this adapter library, setGone shows the view when its flag is true and makes
                // it GONE otherwise. An empty title is therefore hidden, and the ad tag appears
                // only for advertisements.
                holder.setText(R.id.tv_title, adEntity.getAdTitle())
                        .setGone(R.id.tv_title, !TextUtils.isEmpty(adEntity.getAdTitle()))
                        .setGone(R.id.tv_tag_ad, adEntity.isAdvertisement());

                RoundedImageView rivImage = holder.getView(R.id.riv_img);
                ImageLoaderUtils.loadImage(adEntity.getImageUrl(), rivImage);

                IconTextView itvClose = holder.getView(R.id.itv_close_ad);
                // The close button is shown only for advertisement items; other ad items set it to
                // GONE explicitly, so a reused row cannot keep a button from an earlier bind.
                if (adEntity.isAdvertisement()) {
                    itvClose.setVisibility(View.VISIBLE);
                    itvClose.setOnClickListener(v -> onCloseAdClick(holder, v));
                } else {
                    itvClose.setVisibility(View.GONE);
                }

                bottomLine = holder.getView(R.id.view_bottom_line);
                if (bottomLine != null) {
                    // The divider is made INVISIBLE, which keeps its space, only on the section's
                    // last row: with 5 items, position 4 hides it and positions 0 to 3 show it.
                    bottomLine.setVisibility(holder.getLayoutPosition() != getData().size() - 1 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case Type.ItemView.ARTICLE_LIST_SMALL:
                ItemArticleEntity itemArticleEntity = JsonUtils.parseToObject(entity.getData(), ItemArticleEntity.class);
                // When parsing gives null, this layout's views are left untouched.
                if (itemArticleEntity != null) {
                    // The tag text prefers pinned over recommended, so an article that is both
                    // shows 置顶; the tag is hidden when neither flag is set. The favorite count is
                    // shown only above zero, and the time label only when hideTime is false.
                    holder.setText(R.id.tv_title, itemArticleEntity.getArticleTitle())
                            .setText(R.id.tv_user_name, itemArticleEntity.getArticleAuthor())
                            .setText(R.id.tv_article_time, itemArticleEntity.getTimeStr())
                            .setGone(R.id.tv_article_time, !hideTime)
                            .setText(R.id.tv_tag_recommend, itemArticleEntity.isStick() ? "置顶" : itemArticleEntity.isRecommend() ? "推荐" : "")
                            .setText(R.id.tv_favorite_count, itemArticleEntity.getCollectedCount() + " 收藏")
                            .setGone(R.id.tv_favorite_count, itemArticleEntity.getCollectedCount() > 0)
                            .setGone(R.id.tv_tag_recommend, itemArticleEntity.isStick() || itemArticleEntity.isRecommend())
                            .setGone(R.id.itv_tag_followed, itemArticleEntity.isFollow());

                    RoundedImageView rivSmallImg = holder.getView(R.id.riv_img);
                    ImageLoaderUtils.loadImage(itemArticleEntity.getImageUrl(), rivSmallImg);
                }
                break;
            case Type.ItemView.ARTICLE_LIST_LARGE:
                ItemArticleEntity itemArticleEntityLarge = JsonUtils.parseToObject(entity.getData(), ItemArticleEntity.class);

                // In this layout the tag's visibility follows only the recommended flag, and its
                // text comes from the layout rather than from the entity.
                holder.setText(R.id.tv_title, itemArticleEntityLarge.getArticleTitle())
                        .setText(R.id.tv_user_name, itemArticleEntityLarge.getArticleAuthor())
                        .setText(R.id.tv_article_time, itemArticleEntityLarge.getTimeStr())
                        .setGone(R.id.tv_article_time, !hideTime)
                        .setText(R.id.tv_favorite_count, itemArticleEntityLarge.getCollectedCount() + " 收藏")
                        .setGone(R.id.tv_favorite_count, itemArticleEntityLarge.getCollectedCount() > 0)
                        .setGone(R.id.tv_tag_recommend, itemArticleEntityLarge.isRecommend())
                        .setGone(R.id.iv_tag_followed, itemArticleEntityLarge.isFollow());

                RoundedImageView rivLargeArticleImg = holder.getView(R.id.riv_img);
                CircleImageView civLargeAvatar = holder.getView(R.id.civ_avatar);

                ImageLoaderUtils.loadImage(itemArticleEntityLarge.getImageUrl(), rivLargeArticleImg);
                // Unlike the small layout, this one also loads the author's avatar.
                ImageLoaderUtils.loadImage(itemArticleEntityLarge.getArticleAuthorAvatar(), civLargeAvatar);

                bottomLine = holder.getView(R.id.view_bottom_line);
                if (bottomLine != null) {
                    bottomLine.setVisibility(holder.getLayoutPosition() != getData().size() - 1 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case Type.ItemView.REWARD_QA_LIST_PLAIN:
                ItemRewardQaEntity itemRewardQaEntity = JsonUtils.parseToObject(entity.getData(), ItemRewardQaEntity.class);
                // The reward text appends the amount after the 悬赏 ¥ prefix, and the read count
                // uses the raw viewed count.
                holder.setText(R.id.tv_question_title, itemRewardQaEntity.getQuestionTitle())
                        .setText(R.id.tv_reward_value, "悬赏 ¥" + itemRewardQaEntity.getRewardAmount())
                        .setText(R.id.tv_read_count, itemRewardQaEntity.getViewedCount() + " 阅读");
                // With no commenter avatars, the row falls back to naming the question author and
                // drops the avatars a reused row may still show.
                if (ListUtils.isEmpty(itemRewardQaEntity.getCommentsAvatar())) {
                    holder.setText(R.id.tv_question_tips, itemRewardQaEntity.getQuestionAuthor() + " 发起了提问");
                    ((RecyclerView) holder.getView(R.id.rcy_avatar)).setAdapter(null);
                } else {
                    List avatarList = itemRewardQaEntity.getCommentsAvatar();
                    // At most four avatars are shown: a list of 7 keeps indexes 0 to 3, as a
                    // subList view over the entity's own list.
                    if (avatarList.size() > 4) {
                        avatarList = avatarList.subList(0, 4);
                    }

                    RecyclerView rcyAvatar = holder.getView(R.id.rcy_avatar);
                    // A new horizontal layout manager is set on every bind of this row.
                    rcyAvatar.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // A row bound again keeps the decoration it got on its first bind.
                    if (rcyAvatar.getItemDecorationCount() == 0) rcyAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Every avatar after the first gets a negative 4dp left offset so that
                            // they overlap, while the first stays at its normal place.
                            if (parent.getChildLayoutPosition(view) == 0) return;
                            outRect.left = DensityUtils.dip2px(mContext, -4);
                        }
                    });
                    // The avatar adapter is given the RecyclerView and the capped list, and is not
                    // kept here.
                    new ListWenAvatarRcyAdapter(rcyAvatar, avatarList);

                    // The tip counts the shown avatars, not the comments: 9 comments with 6
                    // avatars reads 等4人参与了讨论, while 3 comments with 3 avatars gives 3人参与了讨论.
                    if (itemRewardQaEntity.getCommentCount() > 4) {
                        holder.setText(R.id.tv_question_tips, "等" + avatarList.size() + "人参与了讨论");
                    } else {
                        holder.setText(R.id.tv_question_tips, avatarList.size() + "人参与了讨论");
                    }
                }

                bottomLine = holder.getView(R.id.view_bottom_line);
                if (bottomLine != null) {
                    bottomLine.setVisibility(holder.getLayoutPosition() != getData().size() - 1 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case Type.ItemView.REWARD_QA_LIST_LARGE:
                ItemRewardQaEntity itemRewardQaEntity2 = JsonUtils.parseToObject(entity.getData(), ItemRewardQaEntity.class);
                // Publish time and read count are hidden when their strings are empty. The read
                // count here uses the preformatted string rather than the raw number used by the
                // plain layout.
                holder.setText(R.id.tv_question_title, itemRewardQaEntity2.getQuestionTitle())
                        .setText(R.id.tv_reward_value, "悬赏 ¥" + itemRewardQaEntity2.getRewardAmount())
                        .setText(R.id.tv_user_name, itemRewardQaEntity2.getQuestionAuthor())
                        .setText(R.id.tv_publish_time, itemRewardQaEntity2.getTimeStr())
                        .setGone(R.id.tv_publish_time,!TextUtils.isEmpty(itemRewardQaEntity2.getTimeStr()))
                        .setGone(R.id.tv_read_count,!TextUtils.isEmpty(itemRewardQaEntity2.getViewedCountStr()))
                        .setText(R.id.tv_read_count, itemRewardQaEntity2.getViewedCountStr() + " 阅读");

                RoundedImageView rivLargeRewardQaImg = holder.getView(R.id.riv_img);
                ImageLoaderUtils.loadImage(itemRewardQaEntity2.getQuestionImage(), rivLargeRewardQaImg);

                CircleImageView civLargeRewardQaAvatar = holder.getView(R.id.civ_avatar);
                ImageLoaderUtils.loadImage(itemRewardQaEntity2.getQuestionAuthorAvatar(), civLargeRewardQaAvatar);

                bottomLine = holder.getView(R.id.view_bottom_line);
                if (bottomLine != null) {
                    bottomLine.setVisibility(holder.getLayoutPosition() != getData().size() - 1 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Removes only when the list is non-empty and position is below its size; an empty list or a
     * position at or past the end does nothing. It notifies just that one position, so other rows
     * are not rebound by this call.
     */
    public void removeItem(int position) {
        if (!ListUtils.isEmpty(getData()) && getData().size() > position) {
            getData().remove(position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * 设置列表项显示、隐藏
     */
    public void setItemVisible(@NonNull BaseViewHolder holder, boolean visible) {
        // The row's layout params are cast to RecyclerView.LayoutParams, so the item view must sit
        // directly in a RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (visible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            // Hiding sets GONE and also zeroes width, height and the top and bottom margins,
            // keeping the start and end margins, so the row takes no space. Showing restores
            // wrap-content height and match-parent width.
            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), 0);
        }
        // Reassigning the params makes the view lay out again at its new size.
        holder.itemView.setLayoutParams(layoutParams);
    }

    private void onCloseAdClick(BaseViewHolder holder, View v) {
        // Uses the holder's current adapter position, so it removes the row as it is now placed,
        // even after earlier removals. A row already being removed has none, and a second tap on
        // it removes nothing.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) removeItem(position);
    }
}
