/*
 * Shows the user's favorited questions as a paged, refreshable list, where each row opens its
 * question detail or, after confirmation, asks the presenter to cancel the favorite. Paging uses
 * the page and mIsLoadMore scheme: getData advances or resets page, and showQuestions rolls back a
 * failed load-more before updateData. Removal arrives as a ChangeFavoriteQuesEvent, whose handler
 * removes the row and decrements favoriteCount before pushing it to UserFavoritesActivity.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.common.entity.user.UserFavoriteQuestionListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteQuesEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteQuestionsAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteQuestionsFragContract;

import java.util.List;

public class UserFavoriteQuestionsFragment extends BaseBindingListFragment<UserFavoriteQuestionsFragContract.Presenter, CommonRefreshListBinding, UserFavoriteQuestionListEntity.AttentionListBean, UserFavoriteQuestionsAdapter> implements UserFavoriteQuestionsFragContract.UserFavoriteQuestionsView {
    private int page = 1;
    private int favoriteCount;

    @Override
    public void showQuestionCount(int questionCount) {
        // The server total is kept for later local decrements. The activity is updated only when
        // it is a UserFavoritesActivity.
        this.favoriteCount = questionCount;
        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(questionCount);
        }
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            page++;
        } else {
            page = 1;
        }
        getPresenter().loadFavoriteQuestions(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab view is counted each time the view is created, before the event subscription and
        // the click wiring.
        UMengHelper.onEvent(getContext(), "myFavorite_show_quesTab");
        EventBusHelper.getInstance()
                .toObservable(this, ChangeFavoriteQuesEvent.class)
                .subscribe(this::handleFavoriteChanged)
                .isDisposed();
        setupItemChildClickListener();
    }

    /**
     * Only the event's position is checked. A row is removed only when that position is in range
     * and the row's id equals the event's question id, and a stale position removes nothing
     * because there is no id scan. The event's cancel flag is not read. Example: position 2 with
     * id 9 removes row 2 only if that row holds id 9.
     */
    private void handleFavoriteChanged(ChangeFavoriteQuesEvent event) throws Exception {
        if (event.getPosition() >= 0 && getAdapter().getData().size() > event.getPosition() && getAdapter().getData().get(event.getPosition()).getId() == event.getQuesId()) {
            //移除数据
            removeData(event.getPosition());
            if (favoriteCount > 0) {
                favoriteCount--;
                if (getActivity() instanceof UserFavoritesActivity) {
                    ((UserFavoritesActivity) getActivity()).showResultCount(favoriteCount);
                }
            }
        }
    }

    private void setupItemChildClickListener() {
        setOnItemChildClickListener(new ChildClickListener<UserFavoriteQuestionsAdapter, UserFavoriteQuestionListEntity.AttentionListBean>() {
            @Override
            protected void handleItemChildClick(UserFavoriteQuestionsAdapter adapter, View view, int id, int pos, UserFavoriteQuestionListEntity.AttentionListBean bean) {
                if (R.id.lly_item_question == id) {//点击问题
                    //更新最后事件的埋点触发源
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::user_favorited_question_list@items");
                    // The question id is passed to the router as a string.
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(bean.getId()));//跳转问题详情
                    //现象统计-具体的点击事件
                    UMengHelper.onEvent(getContext(), "myFavorite_click_quesItem");//非埋点统计
                } else if (R.id.itv_delete == id) {//移除
                    // The confirm dialog appears only when the host is a BaseBindingActivity. In
                    // any other host the delete click does nothing.
                    if (getActivity() instanceof BaseBindingActivity) {
                        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "确定取消收藏该问题？", isConfirmed -> onDeleteConfirmed(bean, pos, isConfirmed));
                    }
                }
            }

            // Declining the dialog does nothing. On confirm the presenter gets the question id and
            // row position, and since handleFavoriteChanged removes rows only by position, that
            // position must still match the current list.
            private void onDeleteConfirmed(UserFavoriteQuestionListEntity.AttentionListBean bean, int position, boolean isConfirmed) {
                if (isConfirmed) {
                    getPresenter().cancelFavoriteQuestion(bean.getId(), position);
                }
            }
        });
    }

    @Override
    protected UserFavoriteQuestionsAdapter createAdapter() {
        return new UserFavoriteQuestionsAdapter(mRvList);
    }

    @Override
    protected UserFavoriteQuestionsFragContract.Presenter createPresenter() {
        return new UserFavoriteQuestionsFragContract.Presenter(this);
    }

    @Override
    public void showQuestions(List<UserFavoriteQuestionListEntity.AttentionListBean> beans, boolean isSuccess) {
        // As in the sentence list, a failed load-more decrements page so that the next attempt
        // requests the same page again.
        if (!isSuccess && mIsLoadMore) page--;
        updateData(beans, isSuccess);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
