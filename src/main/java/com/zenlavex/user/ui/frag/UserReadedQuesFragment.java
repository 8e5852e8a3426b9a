/*
 * Shows the questions the user has viewed, which the presenter loads in a single batch. getData
 * asks for the whole history, and showReadQues replaces the adapter contents, finishes the refresh
 * and closes paging. An update event for the question history triggers the same full reload.
 * Tapping an item routes to question detail using the item's stored question id.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.db.dao.QuesHistory;
import com.zenlavex.common.event.user.UpdateQuesHistoryEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.ui.adapter.UserReadedQuesAdapter;
import com.zenlavex.user.ui.contract.UserReadedQuesContract;

import java.util.List;

public class UserReadedQuesFragment extends BaseBindingListFragment<UserReadedQuesContract.Presenter, CommonRefreshListBinding, QuesHistory, UserReadedQuesAdapter> implements UserReadedQuesContract.ReadedQuesView {
    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void showReadQues(List<QuesHistory> datas, boolean hasMoreData) {
        // The whole history arrives at once, so the content view is shown, the adapter's data is
        // replaced rather than appended, the refresh is finished and the list is marked as ended.
        showContent();

        getAdapter().setNewData(datas);

        finishRefresh();

        markListDataEnd();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setOnItemClickListener(new ItemClickListener<UserReadedQuesAdapter, QuesHistory>() {
            @Override
            protected void onItemClick(UserReadedQuesAdapter adapter, View view, int position, QuesHistory entity) {
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "wen::user_readed_question_list@items");

                // The stored question id is passed as-is as the route argument.
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", entity.getQuesId());
            }
        });

        EventBusHelper.getInstance()
                .toObservable(this, UpdateQuesHistoryEvent.class)
                .subscribe(this::onQuesHistoryUpdated)
                .isDisposed();
    }

    private void onQuesHistoryUpdated(UpdateQuesHistoryEvent event) throws Exception {
        // Any history update reloads the full list, since there is no cursor or page to reset.
        getData();
    }

    @Override
    protected UserReadedQuesAdapter createAdapter() {
        return new UserReadedQuesAdapter(mRvList);
    }

    @Override
    protected UserReadedQuesContract.Presenter createPresenter() {
        return new UserReadedQuesContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // Takes no cursor or page: the presenter is asked for the complete history each time.
        getPresenter().loadReadQues();
    }
}
