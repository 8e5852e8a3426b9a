/*
 * Shows one period of the experience ranking from fourth place onward, using a ranking object
 * handed in at construction instead of loading anything. The period string picks which user list
 * to read and which tracking location a tap records. Tapping a row opens that user's profile.
 * Lists of three users or fewer show the empty view instead.
 */
package com.zenlavex.home.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.home.databinding.FragExRankListBinding;
import com.zenlavex.home.ui.adapter.ExRankRcyAdapter;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：经验榜 - 上周/本周/今日
 */
public class ExRankListFragment extends BaseBindingFragment<BasePresenter, FragExRankListBinding> {
    /**
     * One of 今日, 本周 or 上周; it selects both the user list read from rankList and the tracking
     * location recorded on a tap.
     */
    private String rankPeriod;
    /**
     * Supplied only through the constructor; when it is null, setupRankList does nothing.
     */
    private RankListEntity rankList;
    /**
     * Holds the users from fourth place on as a sublist of the chosen period's list, so adapter
     * positions map straight onto it.
     */
    private List<RankListEntity.RankListBean> remainingUsers;


    public static ExRankListFragment newInstance(String type, RankListEntity rankListEntity) {
        return new ExRankListFragment(type, rankListEntity);
    }
    public ExRankListFragment() {}
    public ExRankListFragment(String type, RankListEntity rankListEntity) {
        rankPeriod = type;
        rankList = rankListEntity;
    }

    @Override
    public FragExRankListBinding initViewBinding() {
        return FragExRankListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter: all data comes from rankList.
        return null;
    }


    private void onRankItemClick(BaseQuickAdapter adapter, View view, int position) {
        //统计经验榜item点击事件
        String location;
        // An unknown period falls through to the last-week location, the same as the 上周 case.
        switch (rankPeriod) {
            case "今日":
                location = "home::experience_rank_list@today_items";
                break;
            case "本周":
                location = "home::experience_rank_list@this_week_items";
                break;
            case "上周":
            default:
                location = "home::experience_rank_list@last_week_items";
                break;
        }
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(requireActivity(), location);
        //进入用户详情
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", remainingUsers.get(position).getUid());
    }

    private void setupRankList() {
        if (rankList != null) {
            List<RankListEntity.RankListBean> rankUsers = new ArrayList<>();
            // A period outside the three cases keeps the empty list created above and so leads to
            // the empty view.
            switch (rankPeriod) {
                case "今日":
                    rankUsers = rankList.getTodayUserList();
                    break;
                case "本周":
                    rankUsers = rankList.getThisWeekUserList();
                    break;
                case "上周":
                    rankUsers = rankList.getLastWeekUserList();
                    break;
            }
            //如果用户列表为空或不超过三人，显示空布局
            if (ListUtils.isEmpty(rankUsers) || rankUsers.size() <= 3) {
                showEmptyView();
                return;
            }
            //第四名之后的数据，初始化列表
            if (ListUtils.isEmpty(remainingUsers)) {
                remainingUsers = new ArrayList<>();
                // subList(3, size) skips indices 0 to 2; with 10 users it holds the seven entries
                // ranked fourth to tenth.
                remainingUsers =rankUsers.subList(3, rankUsers.size());
                ExRankRcyAdapter adapter = new ExRankRcyAdapter(getBinding().rcyRank, remainingUsers);
                adapter.setOnItemClickListener((_adapter, _view, position) -> {
                    onRankItemClick(_adapter, _view, position);
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rcyRank.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        getBinding().rcyRank.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15),
                RecyclerView.VERTICAL));
        getBinding().rcyRank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        getBinding().rcyRank.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list is filled only after the RecyclerView's layout manager and divider have been
        // set above.
        setupRankList();
    }
}
