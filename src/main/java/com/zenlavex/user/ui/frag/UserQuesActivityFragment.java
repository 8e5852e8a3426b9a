/*
 * Shows the current user's question-activity list as a paged, refreshable list. getData picks a
 * 1-based page number and asks the presenter for that page: the first page on refresh, the next
 * page on load-more. The presenter answers through showActivities, which feeds the adapter and
 * decides whether paging has ended. The page counter is the state these two methods share. Tapping
 * an item with a positive id opens the activity detail route, and creating the view logs a
 * tab-shown event.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.common.entity.user.MyQuesActivityListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.ui.adapter.UserQuesActivityAdapter;
import com.zenlavex.user.ui.contract.UserQuesActivityContract;

import java.util.List;

public class UserQuesActivityFragment extends BaseBindingListFragment<UserQuesActivityContract.Presenter, CommonRefreshListBinding, MyQuesActivityListEntity.ListBean, UserQuesActivityAdapter> implements UserQuesActivityContract.QuesActivityView {

    /**
     * Last page requested; 0 until the first getData call sets it to 1.
     */
    private int page = 0;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    public void showActivities(List<MyQuesActivityListEntity.ListBean> datas, boolean isHasMoreData) {
        // A load-more that reports no further data rolls back the increment made in getData, so
        // the next load-more asks for the same page again. For example, if page 3 is requested and
        // comes back with no more data, page returns to 2.
        if (!isHasMoreData && mIsLoadMore) page--;
        updateData(datas, isHasMoreData);

        // A batch of fewer than 20 items is treated as the last one, even when the presenter
        // reported more data.
        if (datas.size() < 20) {
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        if (mIsLoadMore) {
            page++;
        } else {
            page = 1;
        }

        getPresenter().loadMyQuesPlaces(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setOnItemClickListener(new ItemClickListener<UserQuesActivityAdapter, MyQuesActivityListEntity.ListBean>() {
            @Override
            protected void onItemClick(UserQuesActivityAdapter adapter, View view, int position, MyQuesActivityListEntity.ListBean entity) {
                // Items without a positive id are ignored rather than opened.
                if (entity.getId() > 0) {
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(getActivity(), "wen::user_published_wen_list@activities_items");

                    RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "quesTopicId",
                            String.valueOf(entity.getId()));
                }
            }
        });

        UMengHelper.onEvent(getContext(), "myQuesAns_show_activityTab");
    }

    @Override
    protected UserQuesActivityAdapter createAdapter() {
        return new UserQuesActivityAdapter(mRvList);
    }

    @Override
    protected UserQuesActivityContract.Presenter createPresenter() {
        return new UserQuesActivityContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
