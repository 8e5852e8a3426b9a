/*
 * Lists the answers posted by one user: the user named by the launching intent or, without one,
 * the signed-in user. Paging is by time rather than page number. A refresh asks for answers before
 * the current time, and a load-more asks for those before the last loaded item's modify time. A
 * delete event from the event bus forces a fresh reload, and tapping an item with a positive id
 * opens its answer detail and records tracking events.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.AnswerListEntity;
import com.zenlavex.common.event.user.DeleteAnsTransAnsEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserProfileActivity;
import com.zenlavex.user.ui.adapter.UserAnswersAdapter;
import com.zenlavex.user.ui.contract.UserAnswersFragContract;

import java.util.List;

/**
 * [个人中心 - 回答列表]
 */
public class UserAnswersFragment extends BaseBindingListFragment<UserAnswersFragContract.Presenter, CommonRefreshListBinding ,AnswerListEntity.CommentlistBean, UserAnswersAdapter >
        implements UserAnswersFragContract.UserAnswersView {

    private int uid;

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
    protected UserAnswersAdapter createAdapter() {
        return new UserAnswersAdapter(mRvList);
    }

    @Override
    protected UserAnswersFragContract.Presenter createPresenter() {
        return new UserAnswersFragContract.Presenter(this);
    }

    @Override
    public void showAnswers(List<AnswerListEntity.CommentlistBean> answerLists, boolean hasMore) {
        // An empty first load shows the empty view instead of updating the list; an empty
        // load-more still goes through updateData so the list receives the hasMore flag.
        if(ListUtils.isEmpty(answerLists)){
            if(!mIsLoadMore){//没有更多、空页面
                showEmptyView(R.drawable.empty_data,getString(R.string.status_empty_data) + "\n\n\n\n\n\n",null);
            }else{
                updateData(answerLists,hasMore);
            }
            return;
        }
        updateData(answerLists,hasMore);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData() {
        long time;
        if(mIsLoadMore){
            // Load-more expects the adapter to hold at least one item, because the cursor is the
            // modify time of the last item shown.
            time = getAdapter().getData().get(getAdapter().getData().size()-1).getModifyTime();
        }else{
            time = System.currentTimeMillis();
            showLoadingView();
        }
        getPresenter().loadAnswers(uid,time, mIsLoadMore);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The uid extra defaults to -1 when absent, and only then is the cached user's uid used.
        // With no activity the field stays 0, and with no cached user it stays -1. This runs
        // before super.onViewCreated so uid already holds its final value during the base setup.
        if(null != getActivity() && (uid = getActivity().getIntent().getIntExtra("uid", -1)) == -1){
            if(null != PmCacheHelper.getInstance().getUserInfo()){
                uid = PmCacheHelper.getInstance().getUserInfo().getUid();
            }
        }
        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        //回答删除后监听刷新数据
        EventBusHelper.getInstance()
                .toObservable(this ,DeleteAnsTransAnsEvent.class)
                .subscribe(event -> onDeleteAnsEvent(event))
                .isDisposed();

        //点击进入回答详情
        setOnItemClickListener(new ItemClickListener<UserAnswersAdapter, AnswerListEntity.CommentlistBean>() {
            @Override
            protected void onItemClick(UserAnswersAdapter holder, View view, int position, AnswerListEntity.CommentlistBean item) {
                if(item.getId() > 0){
                    //进入回答详情
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(getActivity(), (getActivity() instanceof UserProfileActivity ? "user::profile@answer_items" : "wen::user_published_wen_list@answers_items"));
                    RouterHelper.getInstance().navigate("/Wen/AnswerDetail","answerId",item.getId());
                    //页面埋点
                    UMengHelper.onEvent(getContext(), "personalPageAnsTab_click_item");
                }
            }
        });
    }

    /**
     * 刷新回答列表
     */
    private void onDeleteAnsEvent(DeleteAnsTransAnsEvent event) throws Exception {
        // Clearing the load-more flag makes getData take the refresh branch, so the list reloads
        // from the current time with the loading view shown.
        mIsLoadMore = false;
        getData();
    }
}
