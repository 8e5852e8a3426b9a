/*
 * Builds the discovery tab from three presenter-fed sections: a daily news block, a horizontal
 * strip of up to eight recommended authors, and a top-five XP ranking. Pull-to-refresh asks the
 * presenter for all three again, and so does a change to WIFI or CELLULAR. The presenter answers
 * through the show methods, which fill a section or hide it. Follow state lives in the items of
 * authorAdapter. It changes in two ways: updateFollowState applies the result of a follow request
 * made here, and ChangeFollowUserEvent applies changes made elsewhere in the app. Each click
 * handler records a tracking location and then routes to a page.
 */
package com.zenlavex.home.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlavex.basic.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.RecommendAuthorRcyAdapter;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.entity.recommend.DailyNewsEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.home.R;
import com.zenlavex.home.databinding.FragTabDiscoveryBinding;
import com.zenlavex.home.ui.adapter.PaperNewsRcyAdapter;
import com.zenlavex.home.ui.contract.TabDiscoveryFragContract;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 首页-发现页
 */
public class TabDiscoveryFragment extends BaseBindingFragment<TabDiscoveryFragContract.Presenter, FragTabDiscoveryBinding> implements TabDiscoveryFragContract.DiscoveryView {

    /**
     * 作者Adapter
     */
    private RecommendAuthorRcyAdapter authorAdapter;

    @Override
    protected TabDiscoveryFragContract.Presenter createPresenter() {
        return new TabDiscoveryFragContract.Presenter(this);
    }

    @Override
    protected FragTabDiscoveryBinding initViewBinding() {
        return FragTabDiscoveryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers the bus listeners and the pull-to-refresh listener after the base setup has
        // run.
        super.onViewCreated(view, savedInstanceState);
        //监听事件
        registerEventListeners();
        //下拉刷新
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 注册事件监听
     */
    private void registerEventListeners() {
        //关注和取消关注用户
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(this::onFollowUserChanged)
                .isDisposed();
        //网络状态改变
        EventBusHelper.getInstance().toObservable(this, NetWorkStateChangeEvent.class)
                .subscribe(this::onNetworkStateChanged)
                .isDisposed();
    }

    /** 事件处理 */

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //根据网络状况选择刷新逻辑
        if (NetworkUtils.hasNetworkCapability(getContext())) {
            //重新加载日报
            getPresenter().loadDailyNews();
            //重新加载推荐作者
            getPresenter().loadRecommendAuthors();
            //重新加载XP排行榜
            getPresenter().loadRankList();
        } else {
            // Offline, passing false and null stops the refresh animation as failed. showDailyNews
            // then returns early, so the content already shown stays as it was.
            showDailyNews(false, null);
            showToast("网络异常，请检查网络后重试");
        }
    }

    /**
     * 关注用户更改回调，更新当前推荐用户列表中的相关状态
     *
     * @param event 关注改变事件
     */
    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        // authorAdapter stays null until a non-empty author list has arrived, so follow events
        // before that are ignored. isAdded keeps the handler from running on a detached fragment.
        if (isAdded() && null != event && null != authorAdapter) {
            // A user id of -1 means the whole author list is reloaded from the presenter, not
            // patched.
            if (-1 == event.getUserId()) {
                //如果用户id==-1，则重新加载
                getPresenter().loadRecommendAuthors();
            } else if (event.getUserId() > 0) {
                // Patches the adapter's own data items in place, which are the first-eight sublist
                // shown in the strip.
                List<RecommendAuthorEntity> followers = authorAdapter.getData();
                // The loop does not stop at the first match, so every row with that uid is
                // updated.
                for (int i = 0; i < followers.size(); i++) {
                    if (event.getUserId() == followers.get(i).getUid()) {
                        followers.get(i).setFollow(event.isFollow());
                        // Re-checks the binding and the adapter before notifying, so only the
                        // changed row is redrawn.
                        if (null != getBinding() && null != authorAdapter) {
                            authorAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 网络状态变化回调，通知重新加载数据
     *
     * @param event 网络状态改变事件
     * @throws Exception e
     */
    private void onNetworkStateChanged(NetWorkStateChangeEvent event) throws Exception {
        // Only WIFI and CELLULAR trigger a reload; every other network state is ignored.
        switch (event.getNetworkState()) {
            case WIFI:
            case CELLULAR:
                //重新加载日报
                getPresenter().loadDailyNews();
                //重新加载推荐作者
                getPresenter().loadRecommendAuthors();
                //重新加载XP排行榜
                getPresenter().loadRankList();
                break;
            default:
                break;
        }
    }

    /**
     * 推荐日报文章点击
     */
    private void onPaperNewsItemClick(DailyNewsEntity entities, BaseQuickAdapter adapter, View view, int position) {
        // Both daily news handlers record the same paper tracking location.
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::discovery@paper");
        // Opens the common web page with an empty title and caching turned off. An empty URL falls
        // back to a fixed news address. Like onPaperNewsClick, it opens the daily entity's URL,
        // whichever row was tapped.
        RouterHelper.getInstance()
                .navigate("/Common/CommonWeb", "web_title", "", "web_url", TextUtils.isEmpty(entities.getUrl()) ? "http://www.portal.example/news" : entities.getUrl(), "web_canCache", false);

    }

    //日报文章更多点击

    /**
     * 日报文章更多点击
     */
    private void onPaperNewsClick(DailyNewsEntity entity, View view) {
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::discovery@paper");
        // Uses the same route and fallback rule as the item click, so the more button and the rows
        // open the same page.
        RouterHelper.getInstance()
                .navigate("/Common/CommonWeb", "web_title", "", "web_url", TextUtils.isEmpty(entity.getUrl()) ? "http://www.portal.example/news" : entity.getUrl(), "web_canCache", false);
    }

    /**
     * 经验排行榜点击
     */
    private void onExperienceRankClick(View view) {
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::discovery@ranks");
        // Navigates to the experience rank list route with no extras.
        RouterHelper.getInstance().navigate("/Home/ExperienceRankList");
    }

    /**
     * 推荐作者列表项点击
     */
    private void onAuthorItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::discovery@recommended_authors_items");
        // The list is the sublist captured when the adapter was built, so the position maps to the
        // author shown in that row. Its uid goes to the profile route.
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", ((RecommendAuthorEntity)list.get(position)).getUid());
    }

    /**
     * 推荐作者关注点击
     */
    private void onAuthorFollowClick(BaseQuickAdapter adapter, View view, int position) {
        // The child click listener reacts only to the follow button; clicks on other child views
        // are ignored.
        if (R.id.tv_follow_author == view.getId()) {
            // Acts only if the login check passes and the position still points at a non-null item
            // in the adapter's data.
            if (PmAppUtils.checkLogin(getContext()) && authorAdapter.getData().size() > position && authorAdapter.getData().get(position) != null) {
                // Sends unfollow for a followed author and follow otherwise. The position goes
                // along so updateFollowState can patch that row.
                if (authorAdapter.getData().get(position).isFollow()) {
                    getPresenter().unfollowAuthor(authorAdapter.getData().get(position).getUid(), position);
                } else {
                    getPresenter().followAuthor(authorAdapter.getData().get(position).getUid(), position);
                }
            }
        }
    }

    /**
     * 推荐作者查看全部点击
     */
    private void onAuthorsAllClick(View view) {
        EventTrackingHelper
                .newInstance(getContext())
                .updatePageLastEventLocation(this, "home::discovery@recommended_authors_all");
        // Navigates to the full recommended authors page.
        RouterHelper.getInstance().navigate("/Article/AuthorsRecommend");
    }

    /** Presenter回调接口实现 */

    /**
     * 刷新推荐作者
     */
    @Override
    public void showRecommendAuthors(List<RecommendAuthorEntity> authorEntities) {
        if (ListUtils.isEmpty(authorEntities)) {
            // A null or empty list hides the whole author section and leaves any earlier
            // authorAdapter in place.
            getBinding().recommendAuthorLayout.setVisibility(View.GONE);
        } else {
            //设置布局管理器
            getBinding().recommendAuthorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With no item animator, follow-state notifications redraw rows without change
            // animations.
            getBinding().recommendAuthorRecyclerView.setItemAnimator(null);
            // The adapter holds at most the first 8 authors. For example, 12 authors gives items
            // 0 to 7, and 5 authors gives items 0 to 4. subList is a view backed by the incoming
            // list.
            if (authorEntities.size() > 0) {
                //取前8条数据
                List<RecommendAuthorEntity> availableEntities = authorEntities.subList(0, Math.min(authorEntities.size(), 8));
                // A new adapter is built on each call and given the recycler view, the sublist and
                // 2dp converted to pixels.
                authorAdapter = new RecommendAuthorRcyAdapter(getBinding().recommendAuthorRecyclerView, availableEntities, DensityUtils.dip2px(getContext(), 2f));
                authorAdapter.setOnItemClickListener((adapter, view, position) ->
                        onAuthorItemClick(availableEntities, adapter, view, position));
                // Follow and unfollow clicks arrive here as child clicks, handled in
                // onAuthorFollowClick.
                authorAdapter.setOnItemChildClickListener(this::onAuthorFollowClick);
            }
            //展示数据
            getBinding().recommendAuthorLayout.setVisibility(View.VISIBLE);
            getBinding().moreAuthorsText.setOnClickListener(this::onAuthorsAllClick);
        }
    }

    /**
     * 获取日报数据返回
     *
     * @param hasDailyNews 是否有日报数据
     * @param dailyNews    日报数据
     */
    @Override
    public void showDailyNews(boolean hasDailyNews, DailyNewsEntity dailyNews) {
        //取消刷新动画
        getBinding().refreshLayout.finishRefresh(hasDailyNews);
        // The refresh animation is stopped before this check, so a failed or empty response still
        // ends the spinner.
        if (!hasDailyNews || null == dailyNews) {
            return;
        }
        //显示日期
        getBinding().paperDateText.setText(dailyNews.getDate());
        //显示具体文章
        if (ListUtils.isEmpty(dailyNews.getNews())) {
            // A daily entity with no news rows hides the news block, but the date text is still
            // updated above.
            getBinding().newsPaperLayout.setVisibility(View.GONE);
        } else {
            //设置布局管理器
            getBinding().newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            //设置适配Adapter
            PaperNewsRcyAdapter paperNewsAdapter = new PaperNewsRcyAdapter(getBinding().newsRecyclerView, dailyNews.getNews());
            //注册列表项点击事件
            paperNewsAdapter.setOnItemClickListener((adapter, view, position) ->
                    this.onPaperNewsItemClick(dailyNews, adapter, view, position));
            // The recycler view is made visible before the enclosing layout, so the block appears
            // with its list already filled.
            getBinding().newsRecyclerView.setVisibility(View.VISIBLE);
            //查看当日全部文章点击
            getBinding().allNewsText.setOnClickListener(view -> onPaperNewsClick(dailyNews, view));
            //展示
            getBinding().newsPaperLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新关注状态
     */
    @Override
    public void updateFollowState(boolean isSuccess, boolean isFollowed, int position) {
        // A failed request, or a position no longer inside the adapter's data, leaves the follow
        // state unchanged.
        if (isSuccess && authorAdapter.getData().size() > position) {
            authorAdapter.getData().get(position).setFollow(isFollowed);
            // Notifies a range of one item at the given position, so only that author's row is
            // redrawn.
            authorAdapter.notifyItemRangeChanged(position, 1);
        }
    }

    /**
     * 显示经验XP排行榜
     *
     * @param results 当前XP排行榜用户信息
     */
    @Override
    public void showRankList(List<RankListEntity.RankListBean> results) {
        // At least five entries are needed; with four or fewer, the rank views keep whatever they
        // showed before. With 12 results, entries 0 to 4 fill slots 1 to 5.
        if (!ListUtils.isEmpty(results) && results.size() > 4) {
            List<RankListEntity.RankListBean> rankListBeans = results.subList(0, 5);
            //头像
            ImageLoaderUtils.loadImage(
                    rankListBeans.get(0).getAvartar(),
                    getBinding().civAvatar1, R.drawable.ic_default_avatar);
            //用户名
            getBinding().nameText1.setText(rankListBeans.get(0).getNickName());
            //XP数值
            getBinding().quesScoreText1.setText(String.valueOf(rankListBeans.get(0).getXp()));

            //头像
            ImageLoaderUtils.loadImage(
                    rankListBeans.get(1).getAvartar(),
                    getBinding().civAvatar2, R.drawable.ic_default_avatar);
            //用户名
            getBinding().nameText2.setText(rankListBeans.get(1).getNickName());
            //XP数值
            getBinding().quesScoreText2.setText(String.valueOf(rankListBeans.get(1).getXp()));

            //头像
            ImageLoaderUtils.loadImage(
                    rankListBeans.get(2).getAvartar(),
                    getBinding().civAvatar3, R.drawable.ic_default_avatar);
            //用户名
            getBinding().nameText3.setText(rankListBeans.get(2).getNickName());
            //XP数值
            getBinding().quesScoreText3.setText(String.valueOf(rankListBeans.get(2).getXp()));

            //头像
            ImageLoaderUtils.loadImage(
                    rankListBeans.get(3).getAvartar(),
                    getBinding().civAvatar4, R.drawable.ic_default_avatar);
            //用户名
            getBinding().nameText4.setText(rankListBeans.get(3).getNickName());
            //XP数值
            getBinding().quesScoreText4.setText(String.valueOf(rankListBeans.get(3).getXp()));

            //头像
            ImageLoaderUtils.loadImage(
                    rankListBeans.get(4).getAvartar(),
                    getBinding().civAvatar5, R.drawable.ic_default_avatar);
            //用户名
            getBinding().nameText5.setText(rankListBeans.get(4).getNickName());
            //XP数值
            getBinding().quesScoreText5.setText(String.valueOf(rankListBeans.get(4).getXp()));
            //显示
            getBinding().rankText.setVisibility(View.VISIBLE);
            //经验排行榜
            getBinding().rankTopLayout.setVisibility(View.VISIBLE);
            // The rank header becomes clickable only once it has been filled, and the click opens
            // the full ranking.
            getBinding().rankTopLayout.setOnClickListener(this::onExperienceRankClick);
        }
    }


}
