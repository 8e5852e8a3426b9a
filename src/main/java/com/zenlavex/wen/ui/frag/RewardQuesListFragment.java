/*
 * Shows a paged list of reward questions filtered by a state string passed through newInstance.
 * getData keeps a 1-based page counter, resetting it to 1 on a first load and raising it on
 * load-more, and showRewardQuesList undoes the raise when a load-more fails before handing the
 * result to the base class's updateData. Tapping an item records a tracking location chosen by
 * whether state is empty, then opens the question detail.
 */
package com.zenlavex.wen.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.question.RewardQuesListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.ui.adapter.RewardQuesListAdapter;
import com.zenlavex.wen.ui.contract.RewardQuesListContract;

import java.util.List;

/**
 * 悬赏提问列表
 */

public class RewardQuesListFragment extends BaseBindingListFragment<RewardQuesListContract.Presenter, CommonRefreshListBinding, RewardQuesListEntity.RecordBean.RecordsBean, RewardQuesListAdapter> implements RewardQuesListContract.RewardQuesListView {
    private String state;
    /**
     * Page sent to the presenter, starting at 1; e.g. a refresh sets 1 and two load-mores make it
     * 3, and if page 3 fails it goes back to 2, so the next load-more asks for 3 again.
     */
    private int page;

    /**
     * The state is kept in the fragment arguments rather than a field.
     */
    public static RewardQuesListFragment newInstance(String state) {
        RewardQuesListFragment rewardQuesListFragment = new RewardQuesListFragment();
        //设置参数
        Bundle args = new Bundle();
        args.putString("state", state);
        rewardQuesListFragment.setArguments(args);
        return rewardQuesListFragment;
    }

    @Override
    protected void getData() {
        if (!mIsLoadMore) {
            page = 1;
        } else {
            page++;
        }
        //拿到当前悬赏提问状态
        getPresenter().loadRewardQuesList(state, page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //接收参数
        state = getArguments().getString("state");
        // state is read from the arguments before super.onViewCreated, so it is set before any
        // base-class setup runs.
        super.onViewCreated(view, savedInstanceState);
        //设置条目点击
        setOnItemClickListener(new ItemClickListener<RewardQuesListAdapter, RewardQuesListEntity.RecordBean.RecordsBean>() {
            @Override
            protected void onItemClick(RewardQuesListAdapter adapter, View view, int position, RewardQuesListEntity.RecordBean.RecordsBean data) {
                //选中，记录一次事件：点击全部问题，点击进行中问题
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), TextUtils.isEmpty(state) ? "wen::rewarded_question_list@all_items" : "wen::rewarded_question_list@processing_items");
                // Ids of 0 or below open nothing, though the tracking location is still recorded.
                if (data.getId() > 0) {
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(data.getId()));
                }
            }
        });
    }

    @Override
    public void showRewardQuesList(List<RewardQuesListEntity.RecordBean.RecordsBean> list, boolean result) {
        // Only a failed load-more past page 1 undoes the increment; a failed first load keeps page
        // at 1.
        if (!result && mIsLoadMore && page > 1) {
            page--;
        }
        updateData(list, result);
    }

    @Override
    protected RewardQuesListAdapter createAdapter() {
        return new RewardQuesListAdapter(mRvList);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RewardQuesListContract.Presenter createPresenter() {
        return new RewardQuesListContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected boolean isAddItemDecoration() {
        return true;
    }
}
