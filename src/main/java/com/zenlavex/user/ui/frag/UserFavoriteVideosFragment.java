/*
 * Shows the user's favorited videos in a paged, two-column staggered grid. getData works out the
 * page number and asks the presenter to load it. The presenter reports the server total through
 * setTotalCount and each page through showVideos. totalCount is shown in the host
 * UserFavoritesActivity and goes down locally when an unfavorite event removes a card. When the
 * loaded items reach totalCount, markListDataEnd stops further loading and adds a footer link to
 * the video flow screen.
 */
package com.zenlavex.user.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.event.user.ChangeFavoriteDynamicVideoEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteVideosAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteVideosFragContract;

import java.util.List;

/**
 * 个人中心收藏,我的-账号中心-收藏视频
 */
public class UserFavoriteVideosFragment extends BaseBindingListFragment<UserFavoriteVideosFragContract.Presenter, CommonRefreshListBinding, DynamicVideoEntity, UserFavoriteVideosAdapter> implements UserFavoriteVideosFragContract.FavoriteVideosView {

    /**
     * One-based page number. It goes back to 1 on a fresh load and goes up by one for each
     * load-more.
     */
    private int page = 1;
    /**
     * Server-side total from setTotalCount. While it is 0, the end-of-list check in showVideos
     * never fires.
     */
    private int totalCount;

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //描述:订阅动态视频收藏状态改变事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteDynamicVideoEvent.class).subscribe(event -> onDynamicVideoChanged(event));

    }

    private void onDynamicVideoChanged(ChangeFavoriteDynamicVideoEvent event) throws Exception {
        // Negative ids are ignored. Only unfavorite events remove cards, and only when the grid
        // has data.
        if (event.getDynamicId() >= 0) {
            if (!event.isFavorite() && getAdapter().getData().size() > 0) {
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if (getAdapter().getData().get(i).getId() == event.getDynamicId()) {
                        removeData(i);
                        // When the last card is removed, the host activity is closed rather than
                        // showing an empty grid.
                        if (getAdapter().getData().size() == 0 && null != getActivity()) {
                            getActivity().finish();
                        }else {
                            // The count only goes down while it is positive, so it never drops
                            // below zero. For example, a total of 5 becomes 4 and is shown to the
                            // host right away.
                            if (totalCount > 0) {
                                totalCount -= 1;
                                if (getActivity() instanceof UserFavoritesActivity) {
                                    ((UserFavoritesActivity) getActivity()).showResultCount(totalCount);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Stores the total for the end-of-list check and shows it in the host activity, if that
        // activity is UserFavoritesActivity.
        this.totalCount = totalCount;
        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(totalCount);
        }
    }

    @Override
    protected void afterInitRecyclerView() {
        super.afterInitRecyclerView();
        // Two vertical columns with 4dp side padding. With the item animator set to null, removals
        // and updates redraw without animation.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvList.setPadding(DensityUtils.dip2px(getContext(), 4f), 0, DensityUtils.dip2px(getContext(), 4f), 0);
        mRvList.setItemAnimator(null);
    }

    @Override
    public void showVideos(List<DynamicVideoEntity> bean, boolean isEnd) {
        updateData(bean, isEnd);
        // Ends the list once the loaded count reaches the server total, even when isEnd is false.
        // For example, with a total of 12, the end is marked after page 2 brings the adapter to 12
        // items.
        if (!ListUtils.isEmpty(getAdapter().getData()) && totalCount > 0 && getAdapter().getData().size() >= totalCount) {
            markListDataEnd();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void markListDataEnd() {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                // Finishes the footer's loading animation, hides its view and blocks further
                // load-more, so only the custom footer below is visible.
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (null != mSmartRefreshLayout.getRefreshFooter().getView()) {
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }

            // Closes whichever refresh or load-more is still running, so its spinner does not stay
            // on screen.
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }

            // Each call inflates a new footer with no parent and sets it on the adapter as its
            // footer view. Its text opens the video flow route when tapped.
            View footer = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
            TextView tvTips = (TextView) footer.findViewById(R.id.tv_foot_tips);
            getAdapter().setFooterView(footer);
            tvTips.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            tvTips.setText("查看更多视频>>");
            tvTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            tvTips.setOnClickListener(v -> RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow"));
        }
    }

    @Override
    protected void getData() {
        // mIsLoadMore decides between the next page and a restart at page 1.
        if (mIsLoadMore) {
            page += 1;
        } else {
            page = 1;
        }
        getPresenter().loadFavoriteVideos(page);
    }

    @Override
    protected UserFavoriteVideosAdapter createAdapter() {
        UserFavoriteVideosAdapter adapter = new UserFavoriteVideosAdapter();
        // Stable ids are set before setAdapter, because RecyclerView refuses to change this flag
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        // The adapter is attached here, right after it is created, rather than being left for
        // later.
        mRvList.setAdapter(adapter);
        return adapter;
    }


    @Override
    protected Drawable getItemDecoration() {
        // Returning null means the grid items get no divider decoration.
        return null;
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserFavoriteVideosFragContract.Presenter createPresenter() {
        return new UserFavoriteVideosFragContract.Presenter(this);
    }

}
