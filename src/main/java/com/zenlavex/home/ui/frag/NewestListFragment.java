/*
 * Shows the home feed of newest content as a refreshable grouped list, with an optional header
 * that holds an ad banner and a paged carousel of hot live streams. The presenter sends results
 * back through showBannersAndStreams and showArticles, and getData drives paging. On a refresh
 * getData resets the page number and two publish-time cursors; on a load-more it advances the
 * page. After each batch, showArticles records the latest article and question publish times so
 * the next load-more can send them as cursors. Reselecting the first main tab while this list is
 * visible scrolls it to the top and refreshes it.
 */
package com.zenlavex.home.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.entity.recommend.ItemRewardQaEntity;
import com.zenlavex.common.entity.recommend.LiveStreamEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.adapter.HotLivesAdapter;
import com.zenlavex.home.ui.adapter.NewestOrRecommendGroupRcyAdapter;
import com.zenlavex.home.ui.contract.NewestListFragContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * <p>
 *      首页最新内容列表
 * <p>
 */
public class NewestListFragment extends BaseBindingListFragment<NewestListFragContract.Presenter, CommonRefreshListBinding, List<HomeItemBaseEntity<?>>, NewestOrRecommendGroupRcyAdapter>
implements NewestListFragContract.NewestListView{
    /**
     * Inflated lazily in showBannersAndStreams and reused on every later refresh; bindBanner and
     * bindHotLives look up their views in it, so they must only run after it has been set.
     */
    private View headerView;

    /**
     * Page number sent to the presenter: 1 after a refresh, then incremented by each load-more.
     */
    private int pageNum;
    /**
     * Publish time of the last article found in the latest non-empty batch, or 0 after a refresh;
     * sent as a cursor on load-more.
     */
    private long articleTimestamp;
    /**
     * Same cursor as articleTimestamp, but taken from reward question items.
     */
    private long questionTimestamp;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each reselect event posted on the bus is handed to onMainTabReselected for as long as
        // this subscription lives.
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class)
                .subscribe(mainTabReselectedEvent -> onMainTabReselected(mainTabReselectedEvent)).isDisposed();
    }

    /**
     * 主界面的底部tab被重选
     */
    private void onMainTabReselected(MainTabReselectedEvent mainTabReselectedEvent) throws Exception {
        // Only tab index 0 is handled, and only while this fragment is visible, so reselecting
        // other tabs or reselecting while hidden does nothing.
        if(mainTabReselectedEvent.getTabIndex() != 0 || !mIsVisible) return;
        //回到顶部
        mRvList.scrollToPosition(0);
        // Starts the refresh layout's refresh programmatically, as if the user had pulled down,
        // after the list has already jumped to the top.
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * 数据为空的时候隐藏headerView
     */
    @Override
    public void showBannersAndStreams(List<HomeItemBaseEntity<ItemAdEntity>> banners, List<LiveStreamEntity> liveStreams) {
        // When both lists are empty the whole header is removed. When only one is empty the header
        // stays, and the matching section inside it is hidden by bindBanner or bindHotLives.
        if(ListUtils.isEmpty(banners) && ListUtils.isEmpty(liveStreams)){
            getAdapter().removeAllHeaderView();
            return;
        }
        // The same header instance is kept and set again on each call, so its sections keep
        // whatever state the previous bind left.
        if(headerView == null) headerView =  LayoutInflater.from(getContext()).inflate(R.layout.layout_header_frag_newest, null);
        getAdapter().setHeaderView(headerView);

        //设置Banner
        bindBanner(banners);
        //设置热门直播
        bindHotLives(liveStreams);
    }

    private void bindBanner(List<HomeItemBaseEntity<ItemAdEntity>> banners){
        // Visibility is set on every call because the header is reused: a banner hidden by an
        // earlier empty result must be shown again when data returns.
        Banner banner = headerView.findViewById(R.id.banner);
        if(ListUtils.isEmpty(banners)){
            banner.setVisibility(View.GONE);
            return;
        } else banner.setVisibility(View.VISIBLE);
        // A new adapter is built over this call's list, and the click listener captures the same
        // list, so the clicked position indexes the banners being shown.
        banner.setIndicator(new RectangleIndicator(getContext()))
                .setAdapter(new CommonBannerAdapter<HomeItemBaseEntity<ItemAdEntity>>(banners) {
                    @Override
                    public void onBindView(BannerHolder holder, HomeItemBaseEntity<ItemAdEntity> data, int position, int size) {
                        // Items with no wrapper or no payload are left unbound.
                        if(data == null || data.getData() == null) return;
                        if(!TextUtils.isEmpty(data.getData().getImageUrl())) ImageLoaderUtils.loadImage(data.getData().getImageUrl(), holder.rivBg);
                        // Uses the banner title, falling back to the ad title when the banner
                        // title is empty.
                        holder.tvTitle.setText(TextUtils.isEmpty(data.getData().getBannerTitle()) ? data.getData().getAdTitle() : data.getData().getBannerTitle());
                        //角标
                        if(data.getData().isAdvertisement()){
                            holder.tvTypeTag.setText("广告");
                            holder.tvTypeTag.setBackgroundResource(R.drawable.shape_lv_mask_radius2);
                            holder.tvTypeTag.setVisibility(View.VISIBLE);
                        } else if(data.getData().isRecommend()) {
                            holder.tvTypeTag.setText("推荐");
                            holder.tvTypeTag.setBackgroundResource(R.drawable.shape_skyblue_strong_radius2);
                            holder.tvTypeTag.setVisibility(View.VISIBLE);
                        } else holder.tvTypeTag.setVisibility(View.GONE);
                    }
                }).setOnBannerListener((data, position) -> onBannerClick(banners, data, position));
    }

    /**
     * banner点击事件
     */
    private void onBannerClick(List<HomeItemBaseEntity<ItemAdEntity>> banners, Object data, int position){
        //首页轮播图点击
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"home::newest_list@banner");
        // The tracking location is recorded before this check, so a tap counts even when nothing
        // opens. The jump only happens when the position is in range and the page URL is
        // non-empty.
        if(banners.size() > position && !TextUtils.isEmpty(banners.get(position).getData().getPageUrl()))
            ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", banners.get(position).getData().getPageUrl());
    }

    /**
     * 绑定热门直播
     */
    private void bindHotLives(List<LiveStreamEntity> liveStreams){
        // Shown or hidden on each call for the same reuse reason as the banner.
        ConstraintLayout mclyHotLive = headerView.findViewById(R.id.cly_hot_live);
        if(ListUtils.isEmpty(liveStreams)){
            mclyHotLive.setVisibility(View.GONE);
            return;
        } else mclyHotLive.setVisibility(View.VISIBLE);
        Banner mBannerLive = headerView.findViewById(R.id.banner_live);

        TextView mTvTotalPage = headerView.findViewById(R.id.tv_page_total);
        TextView mTvSelectedPage = headerView.findViewById(R.id.tv_page_selected);
        // 每页两个直播
        List<List<LiveStreamEntity>> streamEntities = ListUtils.sequenceAssign(liveStreams, 2);
        // The page counters only appear when there is more than one page; for example, three pages
        // show "/3".
        if(streamEntities.size() > 1){
            mTvTotalPage.setText(String.format("/%d", streamEntities.size()));
            mTvTotalPage.setVisibility(View.VISIBLE);
            mTvSelectedPage.setVisibility(View.VISIBLE);
        } else {
            mTvTotalPage.setVisibility(View.GONE);
            mTvSelectedPage.setVisibility(View.GONE);
        }

        //设置banner
        mBannerLive.setLoopTime(5000)
                .setScrollTime(1500)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so the first page shows "1" next to the total.
                        mTvSelectedPage.setText(String.valueOf(position+1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setAdapter(new HotLivesAdapter(streamEntities) {
                    @Override
                    public void onBindView(BannerHolder holder, List<LiveStreamEntity> data, int position, int size) {
                        // An empty page is skipped and the holder keeps its previous content.
                        if(ListUtils.isEmpty(data)) return;
                        holder.liveImage1.setColorFilter(ContextCompat.getColor(NewestListFragment.this.getContext(), R.color.orange_FF9B00));
                        holder.liveImage2.setColorFilter(ContextCompat.getColor(NewestListFragment.this.getContext(), R.color.orange_FF9B00));

                        holder.liveName1.setText(data.get(0).getName());
                        // The first slot is always filled. The second is shown only when the page
                        // has two streams, and is hidden otherwise so a recycled holder doesn't
                        // keep an old stream.
                        holder.liveContainer1.setOnClickListener(view -> openFirstLive(data, view));
                        if(data.size() > 1){
                            holder.liveName2.setText(data.get(1).getName());
                            holder.liveContainer2.setVisibility(View.VISIBLE);
                            holder.liveContainer2.setOnClickListener(view -> openSecondLive(data, view));
                        } else holder.liveContainer2.setVisibility(View.GONE);
                    }

                    private void openFirstLive(List<LiveStreamEntity> data, View view){
                        openLiveStream(data.get(0));
                    }

                    // Reached only from liveContainer2, whose listener is set only when the page
                    // has more than one stream, so index 1 exists.
                    private void openSecondLive(List<LiveStreamEntity> data, View view){
                        openLiveStream(data.get(1));
                    }
                });
    }

    /**
     * 打开直播
     */
    private void openLiveStream(LiveStreamEntity streamEntity){
        // Tracking is updated before the null check, so a tap is recorded even for a null entity.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "home::newest_list@hot_lives_items");
        if(streamEntity == null) return;
        // Branches on plat type. Type 5 goes through getCanWatch with the source tags. Types 41
        // and 42 show a confirm dialog offering to forward to WeChat. Any other type opens the
        // common web page, using the sign URL or, when that is empty, the course URL.
        if(5 == streamEntity.getPlatType()){
            ScenesJumpHelper.getCanWatch(getContext(), streamEntity.getId(), "fromMain", "home::newest_list@hot_lives_items");
        } else if(41 == streamEntity.getPlatType() || 42 == streamEntity.getPlatType()) {
            String title = getString(R.string.dialog_please_sign_up_and_learn_in_wechat);
            String content = getString(R.string.dialog_learn_by_wechat_tips);
            String leftBtnName = getString(R.string.dialog_close);
            String rightBtnName = getString(R.string.dialog_forward_to_wechat);
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(title, content, leftBtnName, rightBtnName, true, doConfirm -> {
                        // The dialog's choice is passed on; shareLiveToWechat returns at once when
                        // it is false.
                        shareLiveToWechat(streamEntity, doConfirm);
                    });
        } else {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", TextUtils.isEmpty(streamEntity.getSignUrl()) ? streamEntity.getCourseUrl() : streamEntity.getSignUrl());
        }
    }

    /**
     * 分享到微信
     */
    private void shareLiveToWechat(LiveStreamEntity streamEntity, boolean doConfirm) {
        // Stops when the user declined or the fragment has no context.
        if(!doConfirm || getContext() == null) return;
        //检查是否安装微信客户端
        if(!AppUtils.isWeChatInstalled(getContext())) ToastUtils.showShort(getContext().getString(R.string.toast_not_check_we_chat_app));
        else {
            //分享到微信
            showLoadingDialog(getString(R.string.loading_sharing));
            // Shares the stream name and sign URL to the "Wechat" platform. The loading dialog
            // shown just before is closed by onResult, onError and onCancel, each with its own
            // toast.
            ShareHelper.shareUrl(getActivity(), "Wechat", streamEntity.getName(), null, streamEntity.getSignUrl(), null, new ShareHelper.OnShareResultListener() {
                @Override
                public void onStart(String platForm) {
                    ShareResultHelper.notifyShareSuccess(this, platForm);
                }

                @Override
                public void onResult(String platForm) {
                    showIconToastOk(getString(R.string.toast_share_success));
                    closeLoadingDialog();
                }

                @Override
                public void onError(String platForm, Throwable throwable) {
                    showIconToastError(getString(R.string.toast_share_fail));
                    closeLoadingDialog();
                }

                @Override
                public void onCancel(String platForm) {
                    showIconToastWarning(getString(R.string.toast_share_cancel));
                    closeLoadingDialog();
                }
            });
        }
    }

    /**
     * 文章数据加载完成
     * 首次、下拉、上拉都会调用
     * @param isLoadMore 是否是加载更多
     * @param datas 加载的数据
     */
    @Override
    public void showArticles(boolean isLoadMore, List<List<HomeItemBaseEntity<?>>> datas) {
        // Passes the load-more flag on with the batch, then takes the cursors from this batch
        // only.
        updateData(datas, isLoadMore);
        //重新记录时间戳
        updateLastTimestamps(datas);
    }

    /**
     * 记录最后一个贴子的时间戳，上拉加载更多的时候传递这个时间戳
     */
    private void updateLastTimestamps(List<List<HomeItemBaseEntity<?>>> datas){
        // An empty batch leaves both cursors unchanged, so a load-more that returns nothing reuses
        // the previous cursors.
        if(!ListUtils.isEmpty(datas)) {
            long lastArticleTimestamp = 0, lastQuestionTimestamp = 0;
            // Walks groups from last to first, and items within each group from last to first, so
            // the first article and the first question met are the last ones in the batch. It
            // stops once both have been found.
            for (int i = datas.size() - 1; i >= 0; --i) {
                if (lastArticleTimestamp > 0 && lastQuestionTimestamp > 0) break;
                //同组数据的最后面的数据
                if (ListUtils.isEmpty(datas.get(i))) continue;
                for (int j = datas.get(i).size() - 1; j >= 0; --j) {
                    if (lastArticleTimestamp > 0 && lastQuestionTimestamp > 0) break;
                    HomeItemBaseEntity<?> model = datas.get(i).get(j);
                    // Example: for the batch [[A1, Q1], [A2]], A2 sets the article time first,
                    // then Q1 sets the question time and the loops stop, so A1 is never read.
                    if (lastArticleTimestamp == 0 && (Type.ItemView.ARTICLE_LIST_SMALL == model.getItemType()
                            || Type.ItemView.ARTICLE_LIST_LARGE == model.getItemType())) {
                        // The generic payload is converted to the entity type only to read its
                        // publish time. A time of 0 leaves the article search open for earlier
                        // items.
                        ItemArticleEntity article = JsonUtils.parseToObject(model.getData(), ItemArticleEntity.class);
                        lastArticleTimestamp = article.getPublishTime();
                    } else if (lastQuestionTimestamp == 0 && (Type.ItemView.REWARD_QA_LIST_PLAIN == model.getItemType() || Type.ItemView.REWARD_QA_LIST_LARGE == model.getItemType())) {
                        ItemRewardQaEntity question = JsonUtils.parseToObject(model.getData(), ItemRewardQaEntity.class);
                        lastQuestionTimestamp = question.getPublishTime();
                    }
                }
            }
            // Only positive values overwrite, so a batch with no questions keeps the previous
            // question cursor.
            if (lastArticleTimestamp > 0) this.articleTimestamp = lastArticleTimestamp;
            if (lastQuestionTimestamp > 0) this.questionTimestamp = lastQuestionTimestamp;
        }
        LogUtils.logD("ListLastTimestamp>>---------mArticleTimestamp:"+articleTimestamp+"  mQuestionTimestamp:"+ questionTimestamp);
    }

    @Override
    protected NewestOrRecommendGroupRcyAdapter createAdapter() {
        return new NewestOrRecommendGroupRcyAdapter(this, mRvList, true);
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_transparent_height8);
    }

    @Override
    protected NewestListFragContract.Presenter createPresenter() {
        return new NewestListFragContract.Presenter(this);
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // Example: a refresh requests (1, 0, 0); after that batch, a load-more requests page 2
        // with the last article and question publish times.
        if(mIsLoadMore) ++pageNum;
        else {
            this.pageNum = 1;
            this.articleTimestamp = 0;
            this.questionTimestamp = 0;
        }
        getPresenter().loadNewest(pageNum, articleTimestamp, questionTimestamp);
    }
}
