/*
 * Shows the user's favorited answers as a paged, refreshable list fed by the contract presenter.
 * getData picks the page and the presenter loads it, and results come back through showAnswers and
 * showTotalCount. The running total in count is mirrored to the host whenever the host is a
 * UserFavoritesActivity. Tapping a row opens the answer detail route. Tapping delete asks for
 * confirmation and hands the removal to the presenter, and the row itself is dropped only when a
 * ChangeFavoriteAnswerEvent arrives whose position and id still match.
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
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.common.entity.user.UserFavoriteAnswerListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteAnswerEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteAnswersAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteAnswersFragContract;

import java.util.List;

/**
 * Lists the answers the user has favorited
 */
public class UserFavoriteAnswersFragment extends BaseBindingListFragment<UserFavoriteAnswersFragContract.Presenter,
        CommonRefreshListBinding, UserFavoriteAnswerListEntity.AttentionListBean, UserFavoriteAnswersAdapter> implements UserFavoriteAnswersFragContract.UserFavoriteAnswersView {

    /**
     * Starts at 1, and getData either advances it or resets it to 1.
     */
    private int page = 1;
    /**
     * Total favorites as last reported by the presenter, decremented locally on each removal so
     * the host's counter stays in step without a reload.
     */
    private int count;

    @Override
    public void showTotalCount(int count) {
        this.count = count;

        // The fragment may sit in another host, so the cast below happens only when the host is
        // UserFavoritesActivity.
        boolean hasActivity = getActivity() instanceof UserFavoritesActivity;

        if (hasActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(count);
        }
    }

    @Override
    protected void getData() {
        // mIsLoadMore comes from the base list fragment. A load-more request fetches the next page
        // (page 1 becomes 2), while a refresh restarts at 1.
        if (mIsLoadMore) {
            page = page + 1;
        } else {
            page = 1;
        }

        getPresenter().loadFavoriteAnswers(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UMengHelper.onEvent(getContext(),"myFavorite_show_ansTab");

        // Register events
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteAnswerEvent.class)
                .subscribe(this::handleFavoriteChanged)
                .isDisposed();

        initView();
    }

    private void initView() {
        setOnItemChildClickListener(new ChildClickListener<UserFavoriteAnswersAdapter, UserFavoriteAnswerListEntity.AttentionListBean>() {
            @Override
            protected void handleItemChildClick(UserFavoriteAnswersAdapter adapter, View view, int viewId, int position, UserFavoriteAnswerListEntity.AttentionListBean data) {
                // A tap on the whole card records the tap location for event tracking, then opens
                // the answer detail keyed by the answer id.
                if (R.id.cly_item_answer == viewId) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"wen::user_favorited_answer_list@items");

                    RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", data.getId());
                    UMengHelper.onEvent(getContext(),"myFavorite_click_ansItem");
                } else if (R.id.itv_delete == viewId && getActivity() instanceof BaseBindingActivity) {
                    // The delete button acts only when the host is a BaseBindingActivity. The
                    // presenter is called only after the user confirms, and the row position is
                    // passed along so the later event can name the row.
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "确定取消收藏该回答？", isConfirmed -> {
                        if (isConfirmed) {
                            getPresenter().unFavoriteAnswer(data.getId(), position);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showAnswers(List<UserFavoriteAnswerListEntity.AttentionListBean> answers, boolean isSuccess) {
        updateData(answers, isSuccess);
    }

    @Override
    protected UserFavoriteAnswersAdapter createAdapter() {
        return new UserFavoriteAnswersAdapter(mRvList);
    }

    @Override
    protected UserFavoriteAnswersFragContract.Presenter createPresenter() {
        return new UserFavoriteAnswersFragContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    private void handleFavoriteChanged(ChangeFavoriteAnswerEvent event) throws Exception {
        // Removes a row only if the event position is within range and the row there still carries
        // the event's answer id. With 3 rows, a position of 3 or a mismatched id is ignored, so a
        // stale position cannot delete the wrong item.
        if (event.getPosition() >= 0 && getAdapter().getData().size() > event.getPosition() && getAdapter().getData().get(event.getPosition()).getId() == event.getAnswerId()) {
            removeData(event.getPosition());

            // Decrements only while positive, so the total shown by the host never drops below
            // zero.
            if (count > 0) {
                -- count;

                if (getActivity() instanceof UserFavoritesActivity) {
                    ((UserFavoritesActivity) getActivity()).showResultCount(count);
                }
            }
        }
    }
}
