/*
 * Shows the recommended-answer tab as a pull-to-refresh, paged list. getData turns the base
 * class's mIsLoadMore flag into a page number and asks the presenter for that page. The presenter
 * answers through showRecommendAnswers, which hands the items to updateData. Tapping a row opens
 * the answer detail and tapping the question title opens the question detail, each after recording
 * a tracking location. Event-bus subscriptions made in onViewCreated scroll back and refresh on a
 * tab reselect, and reload after an answer is recommended.
 */
package com.zenlavex.wen.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.question.QualityAnswerListEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.RecommendAnswerEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.TabRecommendAnswerAdapter;
import com.zenlavex.wen.ui.contract.TabRecommendAnswerContract;

import java.util.List;

public class TabRecommendAnswerFragment
        extends BaseBindingListFragment<TabRecommendAnswerContract.Presenter, CommonRefreshListBinding, QualityAnswerListEntity.ListBean,
        TabRecommendAnswerAdapter> implements TabRecommendAnswerContract.TabRecommendAnswerView {
    /**
     * Page last requested from the presenter. getData sets it to 1 on refresh and raises it by one
     * on load more, and showRecommendAnswers can step it back by one.
     */
    private int pageIndex = 1;


    private void setupClickListeners() {
        // 列表点击事件
        setOnItemClickListener(new ItemClickListener<TabRecommendAnswerAdapter, QualityAnswerListEntity.ListBean>() {
            @Override
            protected void onItemClick(TabRecommendAnswerAdapter tabRecommendAnswerAdapter, View view, int position, QualityAnswerListEntity.ListBean listBean) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"wen::recommended_answer_list@items_answer");
                // An id of zero or below cannot be routed, so the user gets a warning toast
                // instead of a navigation.
                if (listBean.getId() > 0) {
                    RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", listBean.getId());
                } else {
                    showIconToastWarning("未知回答信息，请稍后重试");
                }
                // Logged after either branch, so every row tap is counted, including taps on rows
                // with an unusable id.
                UMengHelper.onEvent(getContext(), "mainQualityAnswer_item");
            }
        });

        setOnItemChildClickListener(new ChildClickListener<TabRecommendAnswerAdapter, QualityAnswerListEntity.ListBean>() {
            @Override
            protected void handleItemChildClick(TabRecommendAnswerAdapter tabRecommendAnswerAdapter, View view, int viewId, int position, QualityAnswerListEntity.ListBean listBean) {
                // Only the question title is handled; a click on any other child view id does
                // nothing.
                if (R.id.tv_question_title == viewId) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::recommended_answer_list@items_question");
                    // Unlike the answer route, the question id is passed as a string.
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(listBean.getQuestionId()));
                }
            }
        });
    }


    private void subscribeEvents() {
        //订阅事件总线的事件
        //首页底部Tab二次点击
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(mainTabReselectedEvent -> handleTabReselected(mainTabReselectedEvent)).isDisposed();

        //推荐回答成功事件
        EventBusHelper.getInstance().toObservable(this, RecommendAnswerEvent.class)
                .subscribe(recommendAnswerEvent -> handleRecommendAnswerEvent(recommendAnswerEvent)).isDisposed();
    }


    private void handleTabReselected(MainTabReselectedEvent mainTabReselectedEvent) throws Exception {
        //点击了当前tab且页面可见时才执行
        if (3 == mainTabReselectedEvent.getTabIndex() && this.mIsVisible) {
            this.mRvList.scrollToPosition(0);
            this.getBinding().refreshLayout.autoRefresh();
        }
    }

    private void handleRecommendAnswerEvent(RecommendAnswerEvent event) throws Exception {
        // getData recomputes pageIndex from mIsLoadMore, so page 1 is requested only while
        // mIsLoadMore is false; if it is true, the 1 set here is raised and page 2 goes out.
        pageIndex = 1;
        getData();
    }

    @Override
    protected TabRecommendAnswerAdapter createAdapter() {
        return new TabRecommendAnswerAdapter(this.mRvList);
    }

    /**
     * 不使用分割线
     */
    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        // A refresh always restarts at page 1, and each load more asks for the page after the last
        // one requested, e.g. pages 1, 2, 3 across one refresh and two load-mores.
        if (!this.mIsLoadMore) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        getPresenter().loadRecommendAnswers(pageIndex);
    }

    @Override
    protected TabRecommendAnswerContract.Presenter createPresenter() {
        return new TabRecommendAnswerContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //订阅事件总线的事件
        subscribeEvents();
        //列表item点击
        setupClickListeners();
    }

    @Override
    public void showRecommendAnswers(boolean isLoadMore, List<QualityAnswerListEntity.ListBean> listBean) {
        // Rolls back the increment made by getData when the fragment asked for more but the
        // presenter reports a non-load-more result. For example, a load more that raised pageIndex
        // from 2 to 3 comes back with isLoadMore false, so pageIndex returns to 2 and the next
        // load more asks for page 3 again. Page 1 is never lowered.
        if (!isLoadMore && mIsLoadMore && pageIndex > 1) {
            pageIndex--;
        }
        // The presenter's isLoadMore, not the fragment's flag, is what the base class receives
        // with the items.
        updateData(listBean, isLoadMore);
    }
}
