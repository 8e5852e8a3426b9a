/*
 * Shows paged question search results for a keyword and sort type, and swaps in a
 * recommended-questions header when the presenter sends one. setKeyword and setSortType reset
 * paging to page 1 and call getData, which passes pageIndex, keyword and sortType to the
 * presenter. The presenter replies through showQuestions or showRecommendQuestions. Both replies
 * update the shared fixedTop container, whose child count isListEmpty reports to SearchActivity's
 * filter for 3. Row taps route either to an answer or to a question and record the search history
 * for the current keyword.
 */
package com.zenlavex.search.ui.frag;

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
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.search.R;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchRecommendQuesAdapter;
import com.zenlavex.search.ui.adapter.SearchResultQuesAdapter;
import com.zenlavex.search.ui.contract.SearchResultQuesContract;

import java.util.List;

/**
 * 搜索结果 列表
 */
public class SearchResultQuesFragment extends
        BaseBindingListFragment<SearchResultQuesContract.Presenter,
                CommonRefreshListBinding,
                SearchQuesEntity.DataBean.RecordsBean, SearchResultQuesAdapter>
        implements SearchResultQuesContract.QuestionView {
    private String keyword = "";
    /**
     * Page number of the latest request, starting at 1. A failed load-more decrements it so that
     * the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Defaults to 0 and is changed only through setSortType.
     */
    private int sortType;

    public int getSortType() {
        return sortType;
    }

    /**
     * Answers false to the base list fragment's page-refresh hook.
     */
    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    public void showQuestions(List<SearchQuesEntity.DataBean.RecordsBean> list, boolean isSuccess) {
        // A failure shows the error view on a first page or steps pageIndex back on a load-more,
        // and the toast shows in both cases. On success the filter for 3 becomes visible.
        if (isSuccess) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(3, true);
            }
            // Only an empty first page shows the empty view, with no title and the search tips
            // text. An empty load-more page still goes through updateData.
            if (!mIsLoadMore && ListUtils.isEmpty(list)) {
                showEmptyView(null, getString(R.string.status_empty_data_search_tips));
            } else {
                updateData(list, true);
                if (!mIsLoadMore) {
                    getBinding().fixedTop.removeAllViews();
                }
                // Logged for every successful page except an empty first page, including empty
                // load-more pages.
                UMengHelper.onEvent(getContext(), "searchQues_success_execute_notEmpty");
            }
        } else {
            if (!mIsLoadMore) {
                showErrorView();
            } else {
                pageIndex--;
            }
            showToast(getString(com.zenlavex.basic.R.string.status_error_load_fail));
        }
    }

    @Override
    public void showRecommendQuestions(List<SearchQuesEntity.RecommendBean> list) {
        // A null or empty list leaves the current screen unchanged. Otherwise the filter for 3 is
        // hidden and markListDataEnd stops paging below the header, so isListEmpty returns false
        // until a non-empty first page removes the header.
        if (!ListUtils.isEmpty(list)) {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(3, false);
            }
            // Inflated without a parent and then added to headerContainer. It stays until a later
            // non-empty first page or recommendation removes it.
            View recommend = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_heaer_empty_recommend, null);
            final TextView tvRecommendTips = recommend.findViewById(R.id.tv_recommend_tips);
            tvRecommendTips.setText("大家都在看");
            final RecyclerView rvRecommend = recommend.findViewById(R.id.rcy_recommend);
            rvRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRecommend.addItemDecoration(new DividerItemDecoration(getItemDecoration(), LinearLayoutManager.VERTICAL));
            SearchRecommendQuesAdapter recommendAdapter = new SearchRecommendQuesAdapter(rvRecommend, list);
            recommendAdapter.setOnItemClickListener((parent, view, position) -> onRecommendItemClick(list, parent, view, position));
            // The header and its rows replace the previous word's header and rows
            getBinding().fixedTop.removeAllViews();
            getAdapter().setNewData(null);
            getBinding().fixedTop.addView(recommend);
            recommend.setMinimumWidth(DensityUtils.getWindowWidth(getContext()));
            showContent();
            markListDataEnd();
        }
    }

    /**
     * The size check drops taps past the end of the list, and entries without an item are skipped.
     * The question detail route then receives the item id as a string.
     */
    private void onRecommendItemClick(List<SearchQuesEntity.RecommendBean> list, BaseQuickAdapter<?, ?> parent, View view, int position) {
        if (list.size() > position && list.get(position).getItem() != null) {
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(getActivity(), "search::search_result@recommended_questions_items");
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId",
                    String.valueOf(list.get(position).getItem().getId()));
        }
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchResultQuesContract.Presenter createPresenter() {
        return new SearchResultQuesContract.Presenter(this);
    }

    @Override
    protected SearchResultQuesAdapter createAdapter() {
        return new SearchResultQuesAdapter(mRvList);
    }

    /**
     * A fresh load shows the loading view and restarts at page 1, while a load-more advances
     * first. Example: after page 1, a load-more requests page 2; if it fails, showQuestions sets
     * pageIndex back to 1. With an empty keyword or no presenter, no request is sent.
     */
    @Override
    protected void getData() {
        if (!mIsLoadMore) {
            showLoadingView();
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        if (!TextUtils.isEmpty(keyword) && getPresenter() != null) {
            getPresenter().loadQuestions(pageIndex, keyword, sortType);
        }
    }

    /**
     * 相同的关键字 不搜索
     */
    public void setKeyword(String keyword) {
        // An unchanged keyword does not search again. It only syncs the filter for 3 with
        // isListEmpty, so the filter shows when no recommendation header is in fixedTop.
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            mIsLoadMore = false;
            pageIndex = 1;
            // The first load starts here, so the page's first onResume does not load again
            mIsFirstLoad = false;
            getData();
        } else {
            if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).setFilterVisible(3, isListEmpty());
            }
        }
    }

    public void setSortType(int sortType) {
        // Reloads from page 1 only when the sort type actually changes. The same value does
        // nothing.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            mIsLoadMore = false;
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casting to MarginLayoutParams requires the list's parent to provide margin params. 8 dp
        // is converted to pixels on each side.
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8);
        ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8);
        setOnItemClickListener(new ItemClickListener<SearchResultQuesAdapter, SearchQuesEntity.DataBean.RecordsBean>() {
            @Override
            protected void onItemClick(SearchResultQuesAdapter adapter,
                                       View view, int position, SearchQuesEntity.DataBean.RecordsBean data) {
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "search::search_result@questions_items");
                // A nonzero commentId routes to the answer detail by commentId. Otherwise the
                // question detail opens by qid. The same id, as a string, is recorded with the
                // keyword and row id. Example: commentId 0 and qid 15 open question 15 and record
                // "15".
                if (data.getCommentId() != 0) {
                    RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", data.getCommentId());
                    getPresenter().recordSearchHistory(keyword, data.getId(), String.valueOf(data.getCommentId()));
                } else {
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                            "questionId", String.valueOf(data.getQid()));
                    getPresenter().recordSearchHistory(keyword, data.getId(), String.valueOf(data.getQid()));
                }
            }
        });
        getBinding().list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // States 1 and 2 are RecyclerView's dragging and settling states, so the keyboard
                // hides once scrolling starts. The getActivity check keeps requireActivity from
                // throwing when the fragment is detached.
                if (getActivity() != null && (1 == newState || 2 == newState)) {
                    KeyboardUtils.hideSoftInput(requireActivity());
                }
            }
        });
    }

    /**
     * Reports whether the recommendation header is absent, not whether result rows exist. It
     * returns false while the binding is null.
     */
    public boolean isListEmpty() {
        return getBinding() != null && getBinding().fixedTop.getChildCount() == 0;
    }
}
