/*
 * Shows a refreshable list of events of one type, with no header or banner. The type, passed to
 * the constructor and kept in the arguments, goes with a paging cursor to the presenter on each
 * load and picks the tracking label on item clicks. As in the main event list, a refresh resets
 * the cursor to 1 and later pages use the timestamp the presenter hands back through setLastTime.
 */
package com.zenlavex.event.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.event.ui.adapter.EventsRcyAdapter;
import com.zenlavex.event.ui.contract.EventsByTypeContract;

import java.util.List;

public class EventsByTypeFragment extends BaseBindingListFragment<EventsByTypeContract.Presenter, CommonRefreshListBinding, EventListEntity.NewsBean, EventsRcyAdapter>
        implements EventsByTypeContract.EventsByTypeView {

    /**
     * 1 selects the lecture tracking label, and any other value the course label. The framework
     * recreates fragments through the no-argument constructor, which leaves this 0 until
     * onViewCreated reads it back from the arguments.
     */
    private int type;

    private long page;

    public EventsByTypeFragment(){}

    public EventsByTypeFragment(int type){
        this.type = type;
        // The key "type" must match the one read back in onViewCreated.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    private void initListeners(){
        setOnItemClickListener(new ItemClickListener<EventsRcyAdapter, EventListEntity.NewsBean>() {
            @Override
            protected void onItemClick(EventsRcyAdapter adapter, View view, int position, EventListEntity.NewsBean info) {

                // Tracking is recorded on the host activity before routing; the routing matches
                // EventListFragment: active items jump only with a non-empty URL, every other data
                // type opens the detail route by id.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(EventsByTypeFragment.this.getActivity(),
                        1 == type ? "event::lectures_event_list@items" : "event::course_event_list@items");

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
    }

    @Override
    protected void getData() {
        if (!mIsLoadMore) {
            // For example a refresh sends (false, type, 1), and a load more after setLastTime(t)
            // sends (true, type, t).
            page=1L;
        }
        getPresenter().loadEventsByType(mIsLoadMore, type, page);
    }

    @Override
    public void setLastTime(long timestamp) {
        page=timestamp;
    }

    @Override
    protected EventsByTypeContract.Presenter createPresenter() {
        return new EventsByTypeContract.Presenter(this);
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated fragment gets its type back here, before the first load at onResume.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        super.onViewCreated(view, savedInstanceState);
        initListeners();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Adds nothing to the base class view creation.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showEventList(List<EventListEntity.NewsBean> list, boolean canLoadMore) {
        updateData(list, canLoadMore);
    }
}
