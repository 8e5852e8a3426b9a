/*
 * Shows one hot-article ranking as a single-page pull-to-refresh list and opens an article's
 * detail page when an item is tapped. The period string given at construction drives both the
 * presenter request and, on a tap, which tracking location is recorded. The fragment also listens
 * on the event bus for the main tab at index 0 being reselected. When that happens and the page is
 * visible, it scrolls to the top and starts a refresh.
 */
package com.zenlavex.home.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.recommend.ItemHotArticleEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.adapter.ArticlesHotRankRcyAdapter;
import com.zenlavex.home.ui.contract.ArticlesHotRankContract;

import java.util.List;

public class ArticlesHotRankFragment extends BaseBindingListFragment<ArticlesHotRankContract.Presenter, CommonRefreshListBinding, ItemHotArticleEntity, ArticlesHotRankRcyAdapter>
        implements ArticlesHotRankContract.ArticlesHotRankView {
    /**
     * This default stays only when the no-argument constructor runs and no arguments are set; it
     * matches none of the switch cases below, so taps then record the plain hot_article_list
     * location.
     */
    private String period = "home::hot_article_list@weekly_items";//周，月，日，排行榜


    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        // Reselect events for other tabs, or events that arrive while this page is hidden, are
        // ignored, so only the visible ranking jumps and reloads.
        if (event.getTabIndex() != 0 || !mIsVisible) {
            return;
        }
        mRvList.scrollToPosition(0);
        getBinding().refreshLayout.autoRefresh();
    }

    //--------------------------------- 构造方法 ---------------------------------//
    /**
     * 构造方法 排行榜
     */
    public ArticlesHotRankFragment(){
    }

    /**
     * 构造方法 排行榜
     */
    @SuppressLint("ValidFragment")
    public ArticlesHotRankFragment(String rankType){
        period = rankType;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putString("rankType", rankType);
        setArguments(args);
    }

    //--------------------------------- Inherit Methods ---------------------------------//
    @Override
    public CommonRefreshListBinding initViewBinding(){
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ArticlesHotRankContract.Presenter createPresenter() {
        return new ArticlesHotRankContract.Presenter(this);
    }

    @Override
    protected boolean isEnableLoadMore() {
        // getData fetches the whole ranking in one request with no page argument, so load-more
        // paging is switched off.
        return false;
    }

    @Override
    protected void getData() {
        // period is read at call time, so a value restored from the arguments is the one sent.
        getPresenter().loadHotArticles(period);
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left15_right114);
    }

    @Override
    protected ArticlesHotRankRcyAdapter createAdapter() {
        return new ArticlesHotRankRcyAdapter(mRvList);
    }

    @Override
    public void showHotArticles(List<ItemHotArticleEntity> itemList, boolean noMoreData) {
        updateData(itemList, noMoreData);
        // When the presenter reports no more data, the list is also marked as having reached its
        // end, on top of the update above.
        if (noMoreData) {
            markListDataEnd();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated fragment gets its period back here, before the first load at onResume.
        if (getArguments() != null) {
            period = getArguments().getString("rankType");
        }
        super.onViewCreated(view, savedInstanceState);

        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(event -> ArticlesHotRankFragment.this.onTabReselected(event)).isDisposed();
        setOnItemClickListener(new ItemClickListener<ArticlesHotRankRcyAdapter, ItemHotArticleEntity>(){
            @Override
            protected void onItemClick(ArticlesHotRankRcyAdapter adapter, View view, int position, ItemHotArticleEntity data) {
                String location;
                // period holds daily, weekly or monthly when it comes from a rank type; for
                // example, "monthly" records home::hot_article_list@monthly_items, and any other
                // value falls back to the plain list location.
                switch (period) {
                    case "daily":
                        location = "home::hot_article_list@daily_items";
                        break;
                    case "weekly":
                        location = "home::hot_article_list@weekly_items";
                        break;
                    case "monthly":
                        location = "home::hot_article_list@monthly_items";
                        break;
                    default:
                        location = "home::hot_article_list";
                        break;
                }
                EventTrackingHelper.newInstance(ArticlesHotRankFragment.this.getContext())
                        .updatePageLastEventLocation(requireActivity(), location);
                // Items without a nested data object are still tracked but do not navigate.
                if (data != null && data.getData() != null) {
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", data.getData().getId());
                }
            }
        });
    }
}
