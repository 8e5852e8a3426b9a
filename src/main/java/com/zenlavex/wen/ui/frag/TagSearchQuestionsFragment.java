/*
 * Lists the questions found for one tag, taken from the fragment arguments, sorted by answer count
 * or by time. getData sends the tag, sort type and page to the presenter, and showSearchTags
 * passes the result to the base class's updateData. Choosing a sort option, or a sink event,
 * restarts loading from page 1. The list and refresh views come from a nested binding and are
 * assigned before the base class's onViewCreated runs.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.common.entity.question.LabelQuestionListEntity;
import com.zenlavex.common.event.question.SinkQuesEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.dialog.ListSelectPopupWindow;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.FragLabelQuestionsBinding;
import com.zenlavex.wen.ui.adapter.TagSearchQuestionsAdapter;
import com.zenlavex.wen.ui.contract.TagSearchQuestionsFragContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 搜索 标签跳转结果 页面
 */
public class TagSearchQuestionsFragment extends BaseBindingListFragment<TagSearchQuestionsFragContract.Presenter, FragLabelQuestionsBinding, LabelQuestionListEntity.LabelQuestionBean, TagSearchQuestionsAdapter>
        implements TagSearchQuestionsFragContract.TagSearchQuestionsView {

    /**
     * Set to 1 on refresh and incremented on load-more. showSearchTags rolls it back by one when a
     * later page reports no more data.
     */
    private int pageNow;
    private String tag; // 当前标签

    /**
     * Starts at 0, which matches the answer-count option that initSortOptions passes true for.
     */
    private int sortType;//排列方式,0：按回答数量排列，1：按时间排列

    private List<ListSelectPopupWindow.ListSelectBean> sortOptions;
    private ListSelectPopupWindow sortPopup;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected TagSearchQuestionsAdapter createAdapter() {
        return new TagSearchQuestionsAdapter(mRvList);
    }

    @Override
    protected TagSearchQuestionsFragContract.Presenter createPresenter() {
        return new TagSearchQuestionsFragContract.Presenter(this);
    }

    @Override
    public FragLabelQuestionsBinding initViewBinding() {
        return FragLabelQuestionsBinding.inflate(getLayoutInflater());
    }

    private void initSortOptions() {
        sortOptions = new ArrayList<>();
        // Type 0 sorts by answer count and type 1 by time; the labels are also shown in the sort
        // button as "按" plus the label.
        sortOptions.add(new ListSelectPopupWindow.ListSelectBean(0, "回答量排序", true));
        sortOptions.add(new ListSelectPopupWindow.ListSelectBean(1, "时间排序", false));
    }

    /**
     * 问题下沉后，重新刷新列表
     */
    private void onSinkQues(SinkQuesEvent event) throws Exception {
        // The next getData then resets pageNow to 1, so the list reloads from the start with the
        // current tag and sort.
        mIsLoadMore = false;
        getData();
    }

    /**
     * 排序选择
     */
    private void onSortSelected(ListSelectPopupWindow.ListSelectBean selectBean) {
        sortType = selectBean.getType();
        getBinding().tvSortType.setText("按" + selectBean.getContent());
        // Reloads so the list reflects the new sort type right away.
        retryLoad();
    }

    /**
     * 生成排序菜单window
     */
    private void showSortPopup() {
        // The popup is built once, with its options and callback, and reused afterwards. Both
        // branches show it under the sort label, offset horizontally by the window width minus 10.
        if (sortPopup == null) {
            sortPopup = new ListSelectPopupWindow(getContext(), 120)
                    .setData(sortOptions)
                    .setOnItemClickListener(this::onSortSelected);
            sortPopup.showAsDropDown(getBinding().tvSortType, ScreenUtils.getWindowWidth() - 10, 0);
        } else {
            sortPopup.showAsDropDown(getBinding().tvSortType, ScreenUtils.getWindowWidth() - 10, 0);
        }
    }

    @Override
    protected void getData() {
        if (!mIsLoadMore) {
            pageNow = 1;
        } else {
            pageNow++;
        }
        // The current tag and sort are sent with every page request.
        getPresenter().searchTagQuestions(tag,sortType, pageNow);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sort_type) {
            showSortPopup();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The nested list and refresh layout are assigned before super.onViewCreated, so that call
        // runs with these fields already set.
        mRvList = getBinding().commonRefreshList.list;
        mSmartRefreshLayout = getBinding().commonRefreshList.refreshLayout;
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            // The tag is shown inside Chinese quotation marks, for example “abc” for the tag abc.
            getBinding().tvTag.setText("“" +
                    tag +
                    "”");
        }
        super.onViewCreated(view, savedInstanceState);
        initSortOptions();
        setOnItemClickListener(new ItemClickListener<TagSearchQuestionsAdapter, LabelQuestionListEntity.LabelQuestionBean>() {
            @Override
            protected void onItemClick(TagSearchQuestionsAdapter adapter, View view, int position, LabelQuestionListEntity.LabelQuestionBean labelQuestionBean) {
                //电子表积点：发现（问题），Item 点击
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(TagSearchQuestionsFragment.this, "wen::tag_search_question@item");
                //跳转问题详情
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(labelQuestionBean.getId()));
            }
        });
        //订阅问题下沉后事件
        EventBusHelper.getInstance().toObservable(this, SinkQuesEvent.class).subscribe(this::onSinkQues).isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Adds the sort label to the click handling, where onClick opens the sort popup.
        getBinding().tvSortType.setOnClickListener(this);
    }

    @Override
    public void showSearchTags(List<LabelQuestionListEntity.LabelQuestionBean> tagQuestionsEntry, boolean hasMore) {
        // Undoes the increment from getData when a later page is the last one. For example, a
        // load-more that moved pageNow from 2 to 3 and got hasMore false leaves pageNow at 2.
        if (!hasMore && mIsLoadMore && pageNow > 1) {
            pageNow--;
        }
        updateData(tagQuestionsEntry, hasMore);
    }

    /**
     * 返回标签搜索问题的页面实例
     */
    public static TagSearchQuestionsFragment newInstance(String tag) {
        // The tag is stored under "tag", the same key onViewCreated reads back.
        TagSearchQuestionsFragment fragment = new TagSearchQuestionsFragment();
        Bundle data = new Bundle();
        data.putString("tag", tag);
        fragment.setArguments(data);
        return fragment;
    }
}
