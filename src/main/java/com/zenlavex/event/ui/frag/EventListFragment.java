/*
 * Shows the event list screen: a header with a banner and lecture and course entry rows sits above
 * a refreshable list of events. getData asks the presenter for the banner and first page on
 * refresh, or the next page on load more. The presenter answers through showBanner, showEventList,
 * setLastTime and showNoMoreEvents. The header is inflated and attached in onViewCreated before
 * listeners are set, and clicks record a tracking location before routing to a detail page, a
 * typed list or a scene jump.
 */
package com.zenlavex.event.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.event.EventBannerEntity;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.event.R;
import com.zenlavex.event.ui.adapter.EventsRcyAdapter;
import com.zenlavex.event.ui.contract.EventListFragContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 运营活动
 */
public class EventListFragment extends BaseBindingListFragment<EventListFragContract.Presenter, CommonRefreshListBinding, EventListEntity.NewsBean, EventsRcyAdapter>
        implements EventListFragContract.EventListView {

    /**
     * Paging cursor sent with each request: 1 after a refresh, then the timestamp the presenter
     * last passed to setLastTime.
     */
    private long page;

    /**
     * Inflated without a parent and added as the adapter header; showBanner makes it visible.
     */
    private View headerView;

    private Banner banner;

    private LinearLayout lectureLayout;

    private LinearLayout courseLayout;

    private void initListeners(){

        setOnItemClickListener(new ItemClickListener<EventsRcyAdapter, EventListEntity.NewsBean>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void onItemClick(EventsRcyAdapter adapter, View view, int position, EventListEntity.NewsBean info) {

                // Tracking is recorded before the switch, so it happens even for an active item
                // whose empty URL opens nothing.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(EventListFragment.this.getActivity(), "event::event_list@items");

                // Active items jump by URL only when it is non-empty; articles and every other
                // data type open the event detail route with the item id.
                switch (info.getDataType()){
                    case "active": //跳到与Banner相同的活动类型
                        if (!TextUtils.isEmpty(info.getPageURL())) {
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdActiveList", info.getPageURL());
                        }
                        break;
                    case "articles": //跳到常规活动
                    default:
                        RouterHelper.getInstance().navigate("/Event/EventDetail", "id", info.getId());
                        break;
                }
            }
        });

        // Each layout is skipped while null; type 1 routes to the lecture list and type 2 below to
        // the course list, matching EventsByTypeFragment, which reads 1 as its lecture label.
        if(null != lectureLayout) lectureLayout.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(EventListFragment.this, "event::event_list@lecture");
            RouterHelper.getInstance().navigate("/Event/EventsByType", "type", 1);
            UMengHelper.onEvent(getContext(), "mainReadActive_click_actLectures");
        });

        if(null != courseLayout) courseLayout.setOnClickListener(v -> {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(EventListFragment.this, "event::event_list@course");
            RouterHelper.getInstance().navigate("/Event/EventsByType", "type", 2);
            UMengHelper.onEvent(getContext(), "mainReadActive_click_excellentCourse");
        });
    }

    @Override
    public void showEventList(List<EventListEntity.NewsBean> list, boolean canLoadMore) {
        updateData(list, canLoadMore);
    }

    @Override
    public void showBanner(final List<EventBannerEntity.ActivesBean> list) {

        // The header becomes visible even for an empty list, in which case only the banner inside
        // it is hidden.
        if(null != headerView) headerView.setVisibility(View.VISIBLE);

        if(null != banner) {
            if (ListUtils.isEmpty(list)) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setIndicator(new RectangleIndicator(getContext()))
                        .setAdapter(new CommonBannerAdapter<EventBannerEntity.ActivesBean>(list) {

                            @Override
                            public void onBindView(BannerHolder holder, EventBannerEntity.ActivesBean data, int position, int size) {
                                if (null != data) {
                                    ImageLoaderUtils.loadImage(data.getImgUrl(), holder.rivBg);
                                    holder.tvTitle.setText(data.getName());
                                }
                            }
                        }).setOnBannerListener((o, position) -> {
                            // position indexes the captured list, the same one given to the banner
                            // adapter; the click is counted even when the URL is empty.
                            if(null != list.get(position)) {
                                if (!TextUtils.isEmpty(list.get(position).getPageURL())) {
                                    ScenesJumpHelper.checkJumpByType(getContext(), "fromAdActiveBanner", list.get(position).getPageURL());
                                }
                                UMengHelper.onEvent(getContext(), "mainReadActive_click_banner");
                            }
                        });
                banner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideBanner() {
        if(null != banner) banner.setVisibility(View.GONE);
    }

    @Override
    public void showNoMoreEvents() {
        markListDataEnd();
    }

    @Override
    protected void getData() {
        //如果不是加载更多的操作就需要获取Banner
        if (!mIsLoadMore) {
            // For example a pull to refresh reloads the banner and sends page 1, while a load more
            // after setLastTime(t) sends t and leaves the banner alone.
            getPresenter().loadBanner();
            page=1L;
        }
        getPresenter().loadEventList(mIsLoadMore, page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //header view的初始化
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_event_banner, null);
        banner = headerView.findViewById(R.id.banner);
        lectureLayout = headerView.findViewById(R.id.lly_act_lectures);
        courseLayout = headerView.findViewById(R.id.lly_excellent_course);
        getAdapter().addHeaderView(headerView);

        // Runs after the header lookups because it reads lectureLayout and courseLayout.
        initListeners();
    }

    @Override
    public void setLastTime(long timestamp) {
        // Receives the cursor that the next load-more request in getData will send.
        page=timestamp;
    }

    @Override
    protected EventListFragContract.Presenter createPresenter() {
        return new EventListFragContract.Presenter(this);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected EventsRcyAdapter createAdapter() {
        return new EventsRcyAdapter(mRvList);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
