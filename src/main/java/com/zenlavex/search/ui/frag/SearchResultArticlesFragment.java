/*
 * Shows paged article results for a keyword and a type filter. setKeyword and setTypeId reset to
 * page 1 and load when their value changes; getData advances pageNum on load-more, and the
 * presenter replies through showArticles or showRecommendedArticles. When recommended articles
 * arrive, they are drawn in a header placed in the fixedTop container above an emptied result
 * list, and isResultEmpty is true only while fixedTop holds no such header. The hosting search
 * activity is told whether to show filter 1 as results or recommendations arrive. Tapping a result
 * opens the article detail route, records the search with the article id and logs an analytics
 * event.
 */
package com.zenlavex.search.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.search.SearchArticleEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchRecommendArticlesRcyAdapter;
import com.zenlavex.search.ui.adapter.SearchResultArticlesAdapter;
import com.zenlavex.search.ui.contract.SearchResultArticlesContract;

import java.util.List;

/**
 * 搜索的文章列表 Fragment
 */
public class SearchResultArticlesFragment extends BaseBindingListFragment<SearchResultArticlesContract.Presenter,
        CommonRefreshListBinding,
        SearchArticleEntity.DataBean.RecordsBean,
        SearchResultArticlesAdapter>
        implements SearchResultArticlesContract.SearchResultArticlesView {

    /**
     * Starts empty, so getData sends no request until setKeyword supplies a non-empty word.
     */
    private String keyword = "";

    /**
     * Type filter sent with every request; 0 until setTypeId changes it.
     */
    private int typeId;

    /**
     * Page last requested: 1 for a fresh load, raised by each load-more and stepped back when a
     * load-more fails, so the next attempt asks for the same page.
     */
    private int pageNum = 1;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // A fresh load shows the loading view and restarts at page 1; a load-more asks for the
        // next page. Example: after pages 1 and 2 have loaded, a load-more sets pageNum to 3.
        if (!mIsLoadMore) {
            showLoadingView();
            pageNum = 1;
        } else {
            pageNum++;
        }
        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().searchArticles(pageNum, keyword, typeId);
        }
    }

    public void setKeyword(String keyword) {
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            pageNum = 1;
            getData();
        } else {
            // Same keyword: nothing reloads, but filter 1's visibility is refreshed from
            // isResultEmpty, which is true when no recommendation header is shown.
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(1, isResultEmpty());
            }
        }
    }

    public void setTypeId(int typeId) {
        // A new type restarts paging at page 1 for the same keyword; an equal type is ignored.
        if (this.typeId != typeId) {
            this.typeId = typeId;
            mIsLoadMore = false;
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rounded background with 8dp side margins; the casts need the list's layout params to be
        // MarginLayoutParams.
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8.0F);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8.0F);

        setOnItemClickListener(new ItemClickListener<SearchResultArticlesAdapter, SearchArticleEntity.DataBean.RecordsBean>() {
            @Override
            protected void onItemClick(SearchResultArticlesAdapter adapter, View view, int position,
                                       SearchArticleEntity.DataBean.RecordsBean data) {
                // Records the tracking location before navigating to the detail route with the
                // article id and a fromSearch marker.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@articles_items");
                RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", data.getId(), "from", "fromSearch");

                // The search is recorded with the tapped article's id as a string.
                getPresenter().recordSearch(keyword, String.valueOf(data.getId()));

                UMengHelper.onEvent(getContext(), "searchArticles_click_item");
            }
        });

        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() != null) {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                        KeyboardUtils.hideSoftInput(requireActivity());
                    }
                }
            }
        });
    }

    @Override
    public void showArticles(List<SearchArticleEntity.DataBean.RecordsBean> data, boolean isSuccess) {
        if (isSuccess) {
            // Index of the last row held before this page is added; on load-more that row is
            // redrawn afterwards. Example: 20 rows held gives 19, refreshed at 19 plus the header
            // count.
            int position = getAdapter().getData().size() - 1;
            // Only an empty first page shows the empty view; an empty load-more page still goes to
            // updateData.
            if (!mIsLoadMore && ListUtils.isEmpty(data)) {
                showEmptyView(null, getString(R.string.status_empty_data_search_tips));
            } else {
                updateData(data, true);

                // A fresh page removes any recommendation header from an earlier search, which
                // makes isResultEmpty true again, and shows filter 1.
                if (!mIsLoadMore) {
                    // 清空推荐列表
                    getBinding().fixedTop.removeAllViews();

                    if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).setFilterVisible(1, true);
                    }
                } else {
                    // Posted with no delay so the redraw runs after the current message finishes,
                    // once the new rows are in place.
                    mRvList.postDelayed(() -> refreshItem(position), 0L);
                }
                UMengHelper.onEvent(getContext(), "searchArticles_success_execute_notEmpty");
            }
            // Returning here keeps a successful reply out of the failure path below.
            return;
        }

        // On failure, a first page shows the error view, while a load-more undoes its page step so
        // a retry asks for the same page; a toast follows in both cases.
        if (!mIsLoadMore) {
            showErrorView();
        } else {
            pageNum--;
        }
        showToast(getString(com.zenlavex.basic.R.string.status_error_load_fail));
    }

    @Override
    public void showRecommendedArticles(List<HomeItemBaseEntity<ItemArticleEntity>> data) {
        // A null or empty recommendation list changes nothing.
        if (!ListUtils.isEmpty(data)) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(1, false);
            }

            // Inflated without a parent, so the XML root's layout params are not applied; the
            // minimum width set after adding makes the header span the window.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_heaer_empty_recommend, null);
            ((TextView) header.findViewById(R.id.tv_recommend_tips)).setText("大家都在看");
            RecyclerView rcy = header.findViewById(R.id.rcy_recommend);
            rcy.setLayoutManager(new LinearLayoutManager(getContext()));

            new SearchRecommendArticlesRcyAdapter(rcy, data)
                    .setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(data, adapter, view, position));

            // Replaces any earlier header and drops rows left from a previous keyword, and
            // isResultEmpty counts the header.
            getBinding().fixedTop.removeAllViews();
            getAdapter().setNewData(null);
            getBinding().fixedTop.addView(header);
            header.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));

            // The content view is shown even though the result list is now empty, and the list is
            // marked ended.
            showContent();
            markListDataEnd();
        }
    }

    private void onRecommendItemClick(List<HomeItemBaseEntity<ItemArticleEntity>> list, BaseQuickAdapter adapter, View view, int position) {
        // Positions past the list end and entries without data are ignored; these taps send no
        // fromSearch marker and record no search.
        if (list.size() > position && list.get(position).getData() != null) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "search::search_result@recommended_articles_items");
            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", list.get(position).getData().getId());
        }
    }

    private void refreshItem(int position) {
        // Adds the header count because adapter positions include header rows while data indexes
        // do not.
        getAdapter().notifyItemChanged(position + getAdapter().getHeaderLayoutCount());
    }

    @Override
    protected SearchResultArticlesAdapter createAdapter() {
        return new SearchResultArticlesAdapter(mRvList);
    }

    @Override
    protected SearchResultArticlesContract.Presenter createPresenter() {
        return new SearchResultArticlesContract.Presenter(this);
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    /**
     * True only when the binding exists and fixedTop holds no recommendation header, so it is
     * false before the view exists; the result rows are not counted.
     */
    public boolean isResultEmpty() {
        return getBinding() != null && getBinding().fixedTop.getChildCount() == 0;
    }

}
