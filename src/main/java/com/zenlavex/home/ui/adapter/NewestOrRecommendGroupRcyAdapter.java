/*
 * Binds each outer row, whose data is one section of home feed items, by building a vertical inner
 * list driven by NewestOrRecommendRcyAdapter, and handles taps on those inner items. A tap first
 * records an event location chosen by the host fragment's type. It then parses the tapped item's
 * data payload according to its item type and opens the ad's page, the article detail or the
 * question detail. When parsing gives null, a toast is shown instead. The hideTime flag is only
 * forwarded to each inner adapter.
 */
package com.zenlavex.home.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.entity.recommend.ItemRewardQaEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.frag.NewestListFragment;
import com.zenlavex.home.ui.frag.RecommendListFragment;

import java.util.List;

/**
 * 最新&推荐 外层Rcy适配器
 */
public class NewestOrRecommendGroupRcyAdapter extends BaseAdapter<List<HomeItemBaseEntity<?>>> {

    /**
     * Passed to every inner adapter, where true hides the article time label.
     */
    private final boolean hideTime;
    /**
     * Only its runtime type is read, to pick the event location string for taps; any other
     * fragment type records no location.
     */
    private final Fragment hostFragment;

    public NewestOrRecommendGroupRcyAdapter(Fragment hostFragment, RecyclerView rcy,  boolean hideTime) {
        super(rcy, R.layout.item_newst_recommend_group);
        this.hostFragment = hostFragment;
        this.hideTime = hideTime;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, List<HomeItemBaseEntity<?>> itemSections) {
        // A null section returns early, so the row's inner list stays as it was last bound.
        if (itemSections == null) return;

        RecyclerView rcySections = holder.getView(R.id.rcy_sections);
        // A fresh layout manager and a fresh inner adapter are made on every bind; the inner
        // adapter receives the RecyclerView and the section list and is not kept in a field here.
        rcySections.setLayoutManager(new LinearLayoutManager(mContext));

        final NewestOrRecommendRcyAdapter adapter = new NewestOrRecommendRcyAdapter(rcySections, itemSections, hideTime);
        // The listener captures this row's own section list, so the position it receives indexes
        // that list and not the outer adapter's data.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                onItemClick(itemSections, quickAdapter, view, position));
    }

    private void onItemClick(List data, BaseQuickAdapter adapter, View view, int position) {
        if (hostFragment instanceof NewestListFragment) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(hostFragment, "home::newest_list@items");
        } else if (hostFragment instanceof RecommendListFragment) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(hostFragment, "home::recommended_list@items");
        }

        // An item type other than the six listed matches no case, so the tap does nothing beyond
        // the event location update.
        final HomeItemBaseEntity itemEntity = (HomeItemBaseEntity) data.get(position);
        switch (itemEntity.getItemType()) {
            case Type.ItemView.AD_SMALL:
            case Type.ItemView.AD_LARGE:
                final ItemAdEntity itemAdEntity = JsonUtils.parseToObject(itemEntity.getData(), ItemAdEntity.class);
                if (itemAdEntity != null) {
                    ScenesJumpHelper.checkJumpByType(mContext, "fromAdArticleList",
                            itemAdEntity.getPageUrl());
                } else {
                    ToastUtils.showShort("未获取到数据信息");
                }
                break;
            case Type.ItemView.ARTICLE_LIST_SMALL:
            case Type.ItemView.ARTICLE_LIST_LARGE:
                final ItemArticleEntity articleEntity = JsonUtils.parseToObject(itemEntity.getData(), ItemArticleEntity.class);
                if (articleEntity != null) {
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail",
                            "id", articleEntity.getId());
                } else {
                    ToastUtils.showShort("未获取到数据信息");
                }
                break;
            case Type.ItemView.REWARD_QA_LIST_PLAIN:
            case Type.ItemView.REWARD_QA_LIST_LARGE:
                final ItemRewardQaEntity itemRewardQaEntity = JsonUtils.parseToObject(itemEntity.getData(), ItemRewardQaEntity.class);
                if (itemRewardQaEntity != null) {
                    // The numeric question id is sent as a string under the questionId key, while
                    // articles send their id under the id key.
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                            "questionId", String.valueOf(itemRewardQaEntity.getId()));
                } else {
                    ToastUtils.showShort("未获取到数据信息");
                }
                break;
        }
    }
}
