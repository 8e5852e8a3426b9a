/*
 * Shows the recommended-question feed with an optional banner header, paging through the presenter
 * and refreshing itself when bus events arrive. getData decides whether to request, from pageNow,
 * pageTotal and mIsLoadMore, and stores the requested page in requestType. showRecommendList then
 * uses requestType and mIsLoadMore to replace the list, insert rows at the top or append rows. The
 * presenter reports back through showPageNumber, setNextPage and showLoadFinished, which move the
 * two page counters and can start the next getData. Each event handler and retryLoad resets the
 * counters to 1 and 2 first, so that the next response replaces the whole list.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.viewpager2.widget.MarginPageTransformer;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.entity.question.QuesRecommendListEntity.ListBean;
import com.zenlavex.common.entity.question.QuesRecommendListEntity.RecommendBannerBean;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.DeleteNewQuesEvent;
import com.zenlavex.common.event.question.RecommendAnswerEvent;
import com.zenlavex.common.event.question.SinkQuesEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.MainWenFragment;
import com.zenlavex.wen.ui.adapter.TaWenRecommendAdapter;
import com.zenlavex.wen.ui.contract.TabQuestionRecommendContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/*
 * 首页 问题推荐列表
 */
public class TabWenRecommendFragment extends BaseBindingListFragment<TabQuestionRecommendContract.Presenter, CommonRefreshListBinding, ListBean, TaWenRecommendAdapter>
        implements TabQuestionRecommendContract.TabQuestionRecommendView {

    /**
     * Not referenced by the code shown here; left null.
     */
    private LinearSnapHelper snapHelper;
    /**
     * Inflated in onViewCreated with no parent, then attached to the adapter by
     * showRecommendHeader; it stays null before onViewCreated, so the header methods check it
     * first.
     */
    private View headerView;//头部banner view

    /**
     * Both animations are loaded in onCreateView, before the view exists, so showListCount and
     * startHideAnimation always have them.
     */
    private Animation showAnim;
    private Animation hideAnim;

    /**
     * Starts at 1. showPageNumber overwrites it with any positive page number. The reset paths set
     * it back to 1, which makes requestType 1 and turns the next response into a full replace.
     */
    private int pageNow = 1; //当前页数
    /**
     * Sent as the page when loading more. setNextPage overwrites it, and every reset path puts it
     * back to 2.
     */
    private int pageTotal = 2; //加载更多时请求的页数
    /**
     * Set in getData to pageTotal on load-more and to pageNow otherwise. showRecommendList only
     * replaces the list when this equals 1; any other value inserts or appends rows.
     */
    private int requestType;//本次请求的页码

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected TaWenRecommendAdapter createAdapter() {
        return new TaWenRecommendAdapter(mRvList, this);
    }

    @Override
    protected TabQuestionRecommendContract.Presenter createPresenter() {
        return new TabQuestionRecommendContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void hideLoading() {
        // Hands the end-of-list state to the base class instead of hiding a loading view.
        markListDataEnd();
    }

    private void initListeners() {
        setOnItemClickListener(new ItemClickListener<TaWenRecommendAdapter, ListBean>() {
            @Override
            protected void onItemClick(TaWenRecommendAdapter adapter, View view, int position, ListBean listBean) {
                //电子表积点：发现（问题），Item 点击
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "wen::recommended_question_list@questions_items");
                ListBean.ItemBean quesData = listBean.getItem();
                // Type 0 opens the question detail, but only when the id is positive. Type 2 does
                // nothing here, because its clicks are handled by the child listener. Type 3 opens
                // the ad link, but only when pageURL is non-empty. The analytics event after the
                // switch is logged for every type, including types the switch ignores.
                switch (listBean.getItemType()) {
                    //推荐问题
                    case 0:
                        if (quesData.getId() > 0)
                            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(quesData.getId()));
                        break;
                    //悬赏问题列表无内容跳转
                    case 2:
                        break;
                    //广告类型 跳转
                    case 3:
                        //跳转
                        if (!TextUtils.isEmpty(quesData.getPageURL()))
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdQuesItem", quesData.getPageURL());
                        break;
                }
                UMengHelper.onEvent(getContext(), "mainQuesRecommend_click_item");
            }
        });
        setOnItemChildClickListener(new ChildClickListener<TaWenRecommendAdapter, ListBean>() {
            @Override
            protected void handleItemChildClick(TaWenRecommendAdapter adapter, View view, int viewId, int position, ListBean listBean) {
                ListBean.ItemBean quesData = listBean.getItem();
                // Child clicks are only handled for reward rows (type 2): one view opens that
                // question's detail, the other opens the full reward list.
                if (listBean.getItemType() == 2) {
                    if (viewId == R.id.lly_reward_qa) {
                        //悬赏item 点击
                        //电子埋点：发现（问题），悬赏 Item 查看详细
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(getActivity(), "wen::recommended_question_list@reward");
                        //跳转问题详情
                        if (quesData.getId() > 0)
                            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(quesData.getId()));
                    } else if (viewId == R.id.tv_all_reward) {
                        //所有悬赏跳转
                        //电子埋点：发现，悬赏 Item 查看全部点击
                        EventTrackingHelper.newInstance(getContext())
                                .updatePageLastEventLocation(getActivity(), "wen::recommended_question_list@reward_all");
                        //悬赏问题列表
                        RouterHelper.getInstance().navigate("/Wen/RewardQuesList");
                    }
                }
            }
        });

    }

    private void hideTipView() {
        // Also runs as a delayed runnable, so the binding may already be gone when it fires.
        if (getBinding() == null) return;
        getBinding().refreshTips.setVisibility(View.GONE);
    }

    private void startHideAnimation() {
        if (getBinding() == null) return;
        // The fade-out is given 1000 ms before the tip is set to GONE. Together with the 2000 ms
        // delay in showListCount, the tip is visible for about three seconds.
        getBinding().refreshTips.startAnimation(hideAnim);
        getBinding().refreshTips.postDelayed(this::hideTipView, 1000);
    }

    /**
     * 主页面被点击时，刷新数据
     *
     * @param event 主页面TAB Reselect 事件监听
     * @throws Exception
     */
    private void onTabReselected(MainTabReselectedEvent event) throws Exception {
        // Reacts only to reselection of tab index 3, and only while this fragment is visible, so a
        // hidden instance does not scroll or refresh.
        if (3 != event.getTabIndex()) return;
        if (!mIsVisible) return;
        //滑动到顶部
        mRvList.scrollToPosition(0);
        //刷新数据
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * 删除新问题 刷新列表
     *
     * @param event 删除新问题事件
     * @throws Exception
     */
    private void onDeleteNewQues(DeleteNewQuesEvent event) throws Exception {
        // The same reset appears in onRecommendAnswer, onSinkQues and retryLoad. With pageNow 1,
        // the check in getData passes and requestType becomes 1, so the response replaces the list
        // instead of being prepended.
        pageNow = 1;
        pageTotal = 2;
        mIsLoadMore = false;
        getData();
    }

    /**
     * 回答新问题  刷新列表
     *
     * @param event 回答新问题事件
     * @throws Exception
     */
    private void onRecommendAnswer(RecommendAnswerEvent event) throws Exception {
        pageNow = 1;
        pageTotal = 2;
        mIsLoadMore = false;
        getData();
    }

    /**
     * 问题下沉后，重新刷新列表
     *
     * @param event 问题下沉事件
     * @throws Exception
     */
    private void onSinkQues(SinkQuesEvent event) throws Exception {
        pageNow = 1;
        pageTotal = 2;
        mIsLoadMore = false;
        getData();
    }

    private void onBannerItemClick(List list, Object data, int position) {
        // The clicked item object is ignored; the banner entry is looked up again by position in
        // the list the banner was built with.
        onBannerClick(position, list);
    }

    private void onBannerClick(int position, List<RecommendBannerBean> list) {
        RecommendBannerBean data = list.get(position);
        if (data != null) {
            //电子积点：发现（问题），Banner点击
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(getActivity(), "wen::recommended_question_list@banner");
            //点击广告 跳转
            if (!TextUtils.isEmpty(data.getPageURL()))
                ScenesJumpHelper.checkJumpByType(getContext(), "fromAdQuesBanner", data.getPageURL());
        }
    }

    @Override
    public void showListCount(int count) {
        if (getBinding() == null) return;
        // For example, a count of 5 gives "已重新加载5条内容", while 0 or a negative count gives the
        // no-more-data text.
        String contentTip = (count > 0) ? String.format("已重新加载%d条内容", count) : "暂无更多数据";
        getBinding().refreshTips.setText(contentTip);
/* 开始展示动画与结束动画 */
        getBinding().refreshTips.setVisibility(View.VISIBLE);
        getBinding().refreshTips.startAnimation(showAnim);
        // Fade-in now; after 2000 ms startHideAnimation fades the tip out and hides it.
        getBinding().refreshTips.postDelayed(this::startHideAnimation, 2000);
    }


    /**
     * headerView 问题推荐列表顶部信息
     */
    @Override
    public void showRecommendHeader(QuesRecommendListEntity entity) {
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
            Banner banner = headerView.findViewById(R.id.banner);
            //添加Header到RecyclerView顶部
            getAdapter().setHeaderView(headerView);
            if (banner != null) {
                List<RecommendBannerBean> bannerList = entity.getRecommendBanner();
                if (!ListUtils.isEmpty(bannerList)) {
                    // The banner is only configured when the entity has banner items: a rectangle
                    // indicator, an 8dp page margin, an image adapter and a click callback bound
                    // to this bannerList.
                    banner.setIndicator(new RectangleIndicator(getContext()), false)
                            .setPageTransformer(new MarginPageTransformer(DensityUtils.dip2px(getContext(), 8)))
                            .setAdapter(new CommonBannerAdapter<RecommendBannerBean>(bannerList) {
                                @Override
                                public void onBindView(BannerHolder holder, RecommendBannerBean data, int position, int size) {
                                    // Entries with no image URL keep whatever the holder already
                                    // shows. Other entries get the default rounded background
                                    // first, so something is visible while the image loads.
                                    if (data == null || TextUtils.isEmpty(data.getImgUrl())) return;
                                    holder.rivBg.setBackgroundResource(R.drawable.shape_lv_default_fill_radius8);
                                    holder.rivBg.setCornerRadius(8);
                                    ImageLoaderUtils.loadImage(data.getImgUrl(), holder.rivBg);
                                }
                            })
                            .setOnBannerListener((data, position) -> onBannerItemClick(bannerList, data, position));
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * 推荐问题列表 数据信息
     *
     * @param newsList  列表数据
     * @param hasMore 是否有更多
     */
    @Override
    public void showRecommendList(List<ListBean> newsList, boolean hasMore) {
        // requestType 1 means a first-page load, so the adapter data is replaced outright.
        if (requestType == 1) {
// 刷新
            //展示首页推荐问题
            getAdapter().setNewData(newsList);
            // Success is reported whenever the list is non-null, even when it is empty.
            mSmartRefreshLayout.finishRefresh(newsList != null);
            //设置每日一问答
            if (!ListUtils.isEmpty(newsList)) {
                // Only the first item flagged as the daily recommended question is passed on, and
                // only when the parent is a MainWenFragment; the break stops the search at the
                // first match.
                for (int i = 0; i < newsList.size(); i++) {
                    if (newsList.get(i).getItem() != null && newsList.get(i).getItem().isDailyRecommendQuestion()) {
                        if (getParentFragment() instanceof MainWenFragment) {
                            ((MainWenFragment) getParentFragment()).setDailyQuestion(newsList.get(i).getItem());
                        }
                        break;//跳出
                    }
                }
            }
        } else {
            //判断是否是上拉加载更多，然后添加下拉刷新的数据
            if (!mIsLoadMore) {
                if (!ListUtils.isEmpty(newsList)) {
                    // When a later page arrives through a pull-down, its rows go in front of the
                    // existing rows. The notify starts after the header rows, so with one header
                    // and 3 new rows, positions 1 to 3 are inserted.
                    if (!ListUtils.isEmpty(getAdapter().getData())) {
                        getAdapter().getData().addAll(0, newsList);
                        getAdapter().notifyItemRangeInserted(getAdapter().getHeaderLayoutCount(), newsList.size());
                    } else {
                        getAdapter().addData(newsList);
                    }
                    // Only runs when rows were actually added, so the user sees the new items at
                    // the top.
                    mRvList.smoothScrollToPosition(0);
                }
                mSmartRefreshLayout.finishRefresh(newsList != null);
            } else {
                if (!ListUtils.isEmpty(newsList)) {
                    getAdapter().addData(newsList);
                }
                // On load-more, rows are appended and the footer is finished; empty results add
                // nothing but still report success.
                mSmartRefreshLayout.finishLoadMore(newsList != null);
            }
        }
        // Runs for every branch, so the content state is shown even when nothing was added.
        showContent();
    }

    @Override
    protected void getData() {
        // No request is made when pageNow is above 1 and at most one above pageTotal. For example,
        // pageNow 3 with pageTotal 2 gives 3 - 2 = 1, so the matching refresh or load-more
        // indicator is closed and a toast is shown. pageNow 1 always goes on to request.
        if (pageNow > 1 && (pageNow - pageTotal <= 1)) {
            if (mIsLoadMore)
                mSmartRefreshLayout.finishLoadMore(true);
            else
                mSmartRefreshLayout.finishRefresh(true);
            showToast("没有更多数据");
        } else {
            LogUtils.logD("mRefreshPageNow2:----" + pageNow);
            // Load-more asks for pageTotal, and a pull-down asks for pageNow. Both counters are
            // also passed so the presenter can work out what to report back.
            requestType = (mIsLoadMore) ? pageTotal : pageNow;
            getPresenter().loadRecommendList(requestType, mIsLoadMore, pageNow, pageTotal);
        }

    }

    /**
     * 刷新 无Header 隐藏推荐列表的Header
     */
    @Override
    public void hideRecommendHeader() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRefreshing() {
        // The header is hidden while a refresh runs; showRecommendHeader shows it again.
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isOverrideOnRefreshListener(RefreshLayout refreshLayout) {
        // Clears the no-more-data footer state before reloading. pageNow is not reset here, so a
        // pull-down requests whatever page the presenter last reported, and the rows it returns
        // are inserted at the top unless that page is 1.
        refreshLayout.resetNoMoreData();
        mIsLoadMore = false;
        getData();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Loaded before super.onCreateView, so the animations exist before any view callback can
        // use them.
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_show);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_hide);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are made once per view creation, before the header is inflated and the
        // click listeners are set.
        registerEvents();
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_recommend, null);
        initListeners();
    }

    private void registerEvents() {
        //订阅页面底部TAB 被点击时的事件处理
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();
        //订阅删除新问题后事件
        EventBusHelper.getInstance().toObservable(this, DeleteNewQuesEvent.class).subscribe(this::onDeleteNewQues).isDisposed();
        //订阅回答新问题后事件
        EventBusHelper.getInstance().toObservable(this, RecommendAnswerEvent.class).subscribe(this::onRecommendAnswer).isDisposed();
        //订阅问题下沉后事件
        EventBusHelper.getInstance().toObservable(this, SinkQuesEvent.class).subscribe(this::onSinkQues).isDisposed();
    }

    @Override
    public void retryLoad() {
        pageNow = 1;
        pageTotal = 2;
        mIsLoadMore = false;
        getData();
    }

    @Override
    public void showPageNumber(int pageNumber) {
        if (pageNumber > 0) {
            // Zero or negative page numbers are ignored, so pageNow keeps its previous value.
            pageNow = pageNumber;
        }
    }

    @Override
    public void setNextPage(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    @Override
    public void showLoadFinished() {
        // The presenter calls this to continue loading, which runs the page check in getData again
        // with the counters it has just updated.
        getData();
    }
}
