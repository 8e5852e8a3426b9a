/*
 * Shows the user's favorites as one row per category with its count. getData asks the presenter to
 * load the categories, and the presenter hands the list back through showCollectionCounts into the
 * base list. Page refresh is reported as disabled. Instead, the whole list reloads whenever any of
 * six favorite-change events arrives. Tapping a row with a type from 1 to 7 opens that category's
 * favorites list when its count is positive, and shows a toast when the count is zero.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.user.UserFavoriteTypeListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteAnswerEvent;
import com.zenlavex.common.event.user.ChangeFavoriteArticleTopicEvent;
import com.zenlavex.common.event.user.ChangeFavoriteArticlesEvent;
import com.zenlavex.common.event.user.ChangeFavoriteQuesEvent;
import com.zenlavex.common.event.user.ChangeFavoriteQuestionTopicEvent;
import com.zenlavex.common.event.user.ChangeFavoriteSentencesEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserFavoriteTypeAdapter;
import com.zenlavex.user.ui.contract.UserFavoritesFragContract;

import java.util.List;

/**
 * 个人中心-收藏分类等
 */
public class UserFavoriteTypesFragment extends BaseBindingListFragment<UserFavoritesFragContract.Presenter, CommonRefreshListBinding, UserFavoriteTypeListEntity.UserCollectionsCountBean, UserFavoriteTypeAdapter> implements UserFavoritesFragContract.FavoritesView {


    @Override
    protected void getData() {
        getPresenter().loadFavoriteTypes();
    }

    @Override
    protected UserFavoriteTypeAdapter createAdapter() {
        return new UserFavoriteTypeAdapter(mRvList);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the over-scroll bounce, since this short list cannot be pulled to refresh.
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mRvList.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
        // The list's own margin params are edited in place. The height wraps its content, so the
        // rounded background only spans the rows. The 10dp top and 8dp side margins are converted
        // to pixels for the current screen density.
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) mRvList.getLayoutParams());
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        marginLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 10f);
        marginLayoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8f);
        marginLayoutParams.rightMargin = DensityUtils.dip2px(getContext(), 8f);
        // Subscriptions are made after super.onViewCreated, so reloads triggered by events run
        // against an initialized list and presenter.
        subscribeEvents();
        setOnItemClickListener(new ItemClickListener<UserFavoriteTypeAdapter, UserFavoriteTypeListEntity.UserCollectionsCountBean>() {
            @Override
            protected void onItemClick(UserFavoriteTypeAdapter adapter, View itemView, int position, UserFavoriteTypeListEntity.UserCollectionsCountBean item) {
                // Records the tap location for event tracking before any navigation or toast, so
                // it is logged even for rows that lead nowhere.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "user::user_favorites@items");
                // Only types 1 through 7 react to a tap. A null item, type 0 or type 8 is silently
                // ignored.
                if (null != item && item.getType() > 0 && item.getType() < 8) { //7有效类型收藏
                    if (item.getCount() > 0) {
                        // Passes the row's type as the "type" extra, so the favorites screen knows
                        // which category to list.
                        RouterHelper.getInstance().navigate("/User/UserFavorites", "type", item.getType());
                    } else {
                        // A category with zero favorites shows a toast instead of opening an empty
                        // list.
                        showToast("暂无相关收藏");
                    }
                }
            }
        });
    }

    /**
     * Each subscription is tied to this fragment through toObservable(this, ...). Every one of the
     * six events leads to a full reload rather than a local count change, because all the counts
     * come from a single request.
     */
    private void subscribeEvents() {
        //订阅事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteArticlesEvent.class).subscribe(event -> onFavoriteArticlesChanged(event)).isDisposed();

        //描述：订阅金句收藏状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteSentencesEvent.class).subscribe(event -> onFavoriteSentencesChanged(event)).isDisposed();

        //描述：订阅问题收藏状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteQuesEvent.class).subscribe(event -> onFavoriteQuesChanged(event)).isDisposed();

        //描述：订阅回答收藏状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteAnswerEvent.class).subscribe(event -> onFavoriteAnswerChanged(event)).isDisposed();

        //描述：订阅话题收藏状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteArticleTopicEvent.class).subscribe(event -> onFavoriteArticleTopicChanged(event)).isDisposed();
        //描述：订阅问题话题收藏状态变换事件
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteQuestionTopicEvent.class).subscribe(event -> onFavoriteQuestionTopicChanged(event)).isDisposed();
    }

    /**
     * The event payload is not read. Any change in article favorites simply refetches every
     * category count.
     */
    private void onFavoriteArticlesChanged(ChangeFavoriteArticlesEvent event) throws Exception {
        getData();
    }

    private void onFavoriteSentencesChanged(ChangeFavoriteSentencesEvent event) throws Exception {
        getData();
    }

    private void onFavoriteQuesChanged(ChangeFavoriteQuesEvent event) throws Exception {
        getData();
    }

    private void onFavoriteAnswerChanged(ChangeFavoriteAnswerEvent event) throws Exception {
        getData();
    }

    private void onFavoriteArticleTopicChanged(ChangeFavoriteArticleTopicEvent event) throws Exception {
        getData();
    }

    private void onFavoriteQuestionTopicChanged(ChangeFavoriteQuestionTopicEvent event) throws Exception {
        getData();
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Returning false reports page refresh as disabled for this fragment, so the list only
        // reloads through the event subscriptions above.
        return false;
    }

    @Override
    public void showCollectionCounts(List<UserFavoriteTypeListEntity.UserCollectionsCountBean> beans, boolean toEnd) {
        // Forwards the counts and the end flag unchanged to the base class's updateData.
        updateData(beans, toEnd);
    }


    @Override
    protected UserFavoritesFragContract.Presenter createPresenter() {
        return new UserFavoritesFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }


}
