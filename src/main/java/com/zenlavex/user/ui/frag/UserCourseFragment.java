/*
 * Lists one user's courses in the shared list fragment, with pull-to-refresh off and no item
 * dividers. The uid comes from the intent extra or, when absent, from the signed-in user. getData
 * counts pages from 1 and passes uid and page to the presenter, and showCourses puts the results
 * into the list or shows the empty view on an empty first page. A tap opens the course through the
 * scene-jump helper when the course has a positive id, and otherwise opens its detail URL in the
 * shared web page.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.UserCourseEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserCoursesAdapter;
import com.zenlavex.user.ui.contract.UserCoursesFragContract;

import java.util.List;

/**
 * 我的课程
 */
public class UserCourseFragment extends BaseBindingListFragment<UserCoursesFragContract.Presenter, CommonRefreshListBinding,UserCourseEntity, UserCoursesAdapter >
        implements UserCoursesFragContract.UserCoursesView {
    private int uid;
    private int page = 1;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserCoursesAdapter createAdapter() {
        return new UserCoursesAdapter(mRvList);
    }

    @Override
    protected UserCoursesFragContract.Presenter createPresenter() {
        return new UserCoursesFragContract.Presenter(this);
    }

    @Override
    public void showCourses(List<UserCourseEntity> collectList, boolean hasMore) {
        // An empty first page shows the empty image and text, while an empty load-more still
        // updates the list so it receives the hasMore flag.
        if(ListUtils.isEmpty(collectList)){
            if(!mIsLoadMore){//没有更多、空页面
                showEmptyView(R.drawable.empty_data,getString(R.string.status_empty_data) + "\n\n\n\n\n\n",null);
            }else{
                updateData(collectList,hasMore);
            }
        }else {
            updateData(collectList,hasMore);
        }
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        // A refresh resets page to 1 and shows the loading view; a load-more only adds 1, with no
        // step back on a failed page.
        if(!mIsLoadMore){
            page = 1;
            showLoadingView();
        }else{
            page++;
        }
        // No request is sent while the presenter is null; the page counter has already been
        // updated above.
        if(null != getPresenter()){
            getPresenter().loadCourses(uid,page);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //判断uid,没有uid获取自己的数据
        if(null != getActivity() && (uid = getActivity().getIntent().getIntExtra("uid", -1)) == -1){
            if(null != PmCacheHelper.getInstance().getUserInfo()){
                uid = PmCacheHelper.getInstance().getUserInfo().getUid();
            }
        }
        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        //点击进入课程详情
        setOnItemClickListener(new ItemClickListener<UserCoursesAdapter, UserCourseEntity>() {
            @Override
            protected void onItemClick(UserCoursesAdapter adapter, View view, int position, UserCourseEntity entity) {
                //埋点
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"search::search_result@courses_items");
                // Courses with a positive id go through getCanWatch with the fromSearch source and
                // the same tracking location; others open the shared web route with the entity's
                // detail URL.
                if(entity.getId() > 0){
                    //跳转课程详情并埋点
                    ScenesJumpHelper.getCanWatch(getContext(), entity.getId(), "fromSearch","search::search_result@courses_items");
                }else{
                    //跳转课程详情web
                    RouterHelper.getInstance().navigate("/Common/CommonWeb","web_url",entity.getDetailUrl());
                }
            }
        });
    }
}
