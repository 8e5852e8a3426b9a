/*
 * Lists the questions a user has published, paged by a creation-time cursor instead of page
 * numbers. The user comes from the host activity's "uid" extra or, failing that, from the
 * logged-in user. getData sends the presenter that id, a time cursor and the load-more flag, and
 * the presenter replies through showQuestions. A question-deleted event restarts the list from its
 * first batch, and tapping an item routes to question detail.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.QuestionListEntity;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserProfileActivity;
import com.zenlavex.user.ui.adapter.UserQuestionsAdapter;
import com.zenlavex.user.ui.contract.UserQuestionsFragContract;

import java.util.List;

public class UserQuestionsFragment extends BaseBindingListFragment<UserQuestionsFragContract.Presenter, CommonRefreshListBinding,
        QuestionListEntity.QuestionListBean, UserQuestionsAdapter> implements UserQuestionsFragContract.QuestionsFragView {

    /**
     * Target user id. It stays 0 when there is no activity, and it stays -1 when no extra was
     * passed and no user info is cached.
     */
    private int userId;


    /**
     * Turns off pull-to-refresh for this list, so a reload from the top comes from code such as
     * the delete handler rather than from a swipe.
     */
    @Override
    protected boolean isEnablePageRefresh() {

        return false;
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    public void showQuestions(List<QuestionListEntity.QuestionListBean> datas, boolean hasMoreData) {
        // An empty first batch swaps the list for the empty view. An empty load-more batch still
        // goes through updateData, so its hasMoreData flag reaches the list.
        if (ListUtils.isEmpty(datas)) {
            if (!mIsLoadMore) {
                showEmptyView(R.drawable.empty_data, getString(R.string.status_empty_data) + "\n\n\n\n\n\n", null);

            } else {
                updateData(datas, hasMoreData);
            }

        } else {
            updateData(datas, hasMoreData);
        }
    }

    @Override
    protected void getData() {
        long lastCreateTime;

        if (mIsLoadMore) {
            // Load-more uses the createTime of the last loaded item as the cursor for the next
            // request, so the adapter must already hold at least one item here.
            int lastPosition = getAdapter().getData().size() - 1;

            lastCreateTime = getAdapter().getData().get(lastPosition).getCreateTime();

        } else {
            // A fresh load uses the current time as the cursor, which places every question
            // created so far before it.
            lastCreateTime = System.currentTimeMillis();

        }

        getPresenter().loadUserQuestions(userId, lastCreateTime, mIsLoadMore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fall back to the logged-in user when no uid was passed in
        if (getActivity() != null) {
            userId = getActivity().getIntent().getIntExtra("uid", -1);

            if (userId == -1 && PmCacheHelper.getInstance().getUserInfo() != null) {
                userId = PmCacheHelper.getInstance().getUserInfo().getUid();
            }
        }

        // userId is resolved above so that it is set before the base class sets up the view.
        super.onViewCreated(view, savedInstanceState);

        mSmartRefreshLayout.setEnableOverScrollBounce(false);

        // Reload the list when a question is deleted
        EventBusHelper.getInstance()
                .toObservable(this, DeleteNewQuesEvent.class)
                .subscribe(this::onDeleteQuesEvent)
                .isDisposed();

        setOnItemClickListener(new ItemClickListener<UserQuestionsAdapter, QuestionListEntity.QuestionListBean>() {
            @Override
            protected void onItemClick(UserQuestionsAdapter adapter, View view, int position, QuestionListEntity.QuestionListBean entity) {
                if (entity.getId() > 0) {
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(getActivity(), getActivity() instanceof UserProfileActivity ? "user::profile@question_items" : "wen::user_published_wen_list@questions_items");

                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(entity.getId()));

                    UMengHelper.onEvent(getContext(), "personalPageQuesTab_click_item");

                } else {
                    // Items without a positive id show a toast instead of navigating.
                    showToast(getString(R.string.toast_unknown_ques_id));
                }
            }
        });
    }

    @Override
    protected UserQuestionsAdapter createAdapter() {
        return new UserQuestionsAdapter(mRvList);
    }

    @Override
    protected UserQuestionsFragContract.Presenter createPresenter() {
        return new UserQuestionsFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    private void onDeleteQuesEvent(DeleteNewQuesEvent event) throws Exception {
        // Clearing the load-more flag makes getData take the fresh-load branch, so after a
        // deletion the list restarts from the current time.
        mIsLoadMore = false;

        getData();
    }

}
