/*
 * Lists recommended authors with a tips header; the user picks several and follows them in one
 * batch. Tapping a row opens that author's profile, and tapping its choice view toggles the
 * selection, which is kept as position strings and broadcast as a count on the event bus. A
 * follow-button event from elsewhere triggers submitFollow, which joins the selected uids and
 * calls the presenter's batchFollow. On success the selection is cleared, the list reloads from
 * page 1, and the parent FollowCenterFragment is updated and may show a push dialog. Paging
 * compares currentPage with totalPages to mark the end of the list.
 */
package com.zenlavex.home.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.read.TabFollowBtnStatusEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.home.R;
import com.zenlavex.home.ui.adapter.RecommendFollowAuthorsAdapter;
import com.zenlavex.home.ui.contract.NoFollowRecommendAuthorFragContract;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *      推荐的关注作者
 * <p>
 */
public class NoFollowRecommendAuthorFragment extends BaseBindingListFragment<NoFollowRecommendAuthorFragContract.Presenter, CommonRefreshListBinding, RecommendAuthorEntity, RecommendFollowAuthorsAdapter>
implements NoFollowRecommendAuthorFragContract.RecommendAuthorView{
    /**
     * Reset to 1 on a refresh and incremented before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Positions are stored as strings, so contains and remove match by value. Adds skip
     * duplicates, and submitFollow parses the strings back into indexes.
     */
    private final List<String> selectedPositions = new ArrayList<>();
    /**
     * Set by the presenter through setTotalCount; while it is 0 the list end is never marked.
     */
    private int totalPages;

    @Override
    protected boolean isEnablePageRefresh() {
        // Returning false turns off page refresh for this list.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds 8dp side margins to the list; the cast requires the list's layout params to be
        // margin params.
        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) mRvList.getLayoutParams();
        linearLayoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8);
        linearLayoutParams.rightMargin = DensityUtils.dip2px(getContext(), 8);
        // Without an item animator, the partial notifyItemChanged updates below don't animate.
        mRvList.setItemAnimator(null);

        //头部提示
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_follow_author_tips, null, false);
        // Keeps the header at least as wide as the window even though the list has side margins.
        headView.setMinimumWidth(DensityUtils.getWindowWidth(getActivity()));
        getAdapter().addHeaderView(headView);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);

        //item点击事件
        setupItemListeners();
    }

    /**
     * 设置item点击、选择及关注按钮事件
     */
    private void setupItemListeners(){
        //item点击
        setOnItemClickListener(new ItemClickListener<RecommendFollowAuthorsAdapter, RecommendAuthorEntity>() {
            @Override
            protected void onItemClick(RecommendFollowAuthorsAdapter adapter, View view, int position, RecommendAuthorEntity data) {
                // Records the tracking location, then opens the profile by the item's uid.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "home::followed_list@recommended_authors_notfollow_items");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getUid());
            }
        });
        //选择
        setOnItemChildClickListener(new ChildClickListener<RecommendFollowAuthorsAdapter, RecommendAuthorEntity>() {
            @Override
            protected void handleItemChildClick(RecommendFollowAuthorsAdapter adapter, View view, int id, int position, RecommendAuthorEntity data) {
                // Selection changes only when checkLogin passes; otherwise the row is left as it
                // is.
                if(PmAppUtils.checkLogin(getContext(), true)){
                    IconTextView itvChoice = view.findViewById(R.id.itv_choice);
                    // The state lives on the entity and in selectedPositions; the clicked row's
                    // icon and color are also updated directly before the partial refresh.
                    if(data.isSelected()){
                        //取消选择
                        itvChoice.setText(R.string.ic_common_editor_unselect);
                        itvChoice.setTextColor(ContextCompat.getColor(getContext(), R.color.border_ultrastrong));
                        data.setSelected(false);
                        if(selectedPositions.contains(String.valueOf(position))) selectedPositions.remove(String.valueOf(position));
                    } else {
                        //选择
                        itvChoice.setText(R.string.ic_common_editor_select);
                        itvChoice.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                        data.setSelected(true);
                        if(!selectedPositions.contains(String.valueOf(position))){
                            selectedPositions.add(String.valueOf(position));
                        }
                    }
                    //局部刷新
                    getAdapter().notifyItemChanged(position, data);
                    //刷新选择数量
                    updateSelectionCount();
                }
            }
        });

        //提交关注按钮事件
        EventBusHelper.getInstance().toObservable(this, TabFollowBtnStatusEvent.TvFollowOnClick.class)
                .subscribe(tvFollowOnClick -> submitFollow(tvFollowOnClick)).isDisposed();
    }

    /**
     * 更新选择数量显示
     */
    private void updateSelectionCount(){
        // Posts the number of selected positions, or 0 when there are none.
        EventBusHelper.getInstance().post(new TabFollowBtnStatusEvent.SelectedChange(ListUtils.isEmpty(selectedPositions) ? 0 : selectedPositions.size()));
    }

    /**
     * 提交关注
     */
    private void submitFollow(TabFollowBtnStatusEvent.TvFollowOnClick tvFollowOnClick) throws Exception {
        if(ListUtils.isEmpty(selectedPositions)) showToast("请先选择关注的作者");
        else {
            List<RecommendAuthorEntity> datas = getAdapter().getData();
            StringBuilder uids = new StringBuilder();
            for(int i = 0, size = selectedPositions.size(); i < size; ++i){
                int selectedIndex = Integer.parseInt(selectedPositions.get(i));
                // Positions beyond the current data are skipped; for example, "0" and "3" with two
                // items send only item 0's uid.
                if(datas.size() <= selectedIndex) continue;
                if(uids.length() > 0) uids.append(",");
                uids.append(datas.get(selectedIndex).getUid());
            }
            // If every stored position was out of range, no request is made.
            if(uids.length() == 0) {
                showToast("请先选择关注的作者");
                return;
            }
            showLoadingDialog(getString(R.string.loading_follows));
            getPresenter().batchFollow(uids, (result, msg) -> onFollowResult(result, msg));
        }
    }

    /**
     * 关注结果返回
     */
    private void onFollowResult(boolean result, String msg){
        if(result) {
            //通知关注数发生变化
            EventBusHelper.getInstance().post(new ChangeFollowUserEvent(-1, true));
            // The rest needs the fragment to be attached and its parent to be
            // FollowCenterFragment; otherwise only the follow-change event is posted.
            if(isAdded() && getParentFragment() instanceof FollowCenterFragment){
                //清空选择数据
                selectedPositions.clear();
                //刷新数据
                mIsLoadMore = false;
                // getData reads mIsLoadMore, so clearing it first makes this a reload from page 1.
                getData();

                //更新选择数量
                updateSelectionCount();

                ((FollowCenterFragment)getParentFragment()).updateLoginState(false);

                //检测是否开启推送
                if(!NotificationHelper.isNotificationEnabled(getContext())){
                    //检测上次弹框时间
                    long openPushSceneDialogLastTime = PmCacheHelper.getInstance().getOpenPushSceneDialogLastTime();
                    // A stored time of 0 means the dialog has never been shown, so it shows now.
                    // Otherwise it shows again only when getTimeDifference(…, 3) is at least 7.
                    if(openPushSceneDialogLastTime == 0)((FollowCenterFragment)getParentFragment()).showPushDialog();
                    else if(openPushSceneDialogLastTime > 0 && DateUtils.getTimeDifference(openPushSceneDialogLastTime, 3) >= 7){
                        ((FollowCenterFragment)getParentFragment()).showPushDialog();
                    }
                }
            }
        } else showIconToastWarning("关注失败:" + msg);
    }

    @Override
    public void setTotalCount(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public void showAuthors(boolean isLoadMore, List<RecommendAuthorEntity> datas) {
        updateData(datas, isLoadMore);
        // The end is marked only on a load-more whose page equals the known total; for example,
        // with 3 pages, the load that fetches page 3 marks the end.
        if(isLoadMore && totalPages > 0 && totalPages == currentPage) markListDataEnd();
    }

    @Override
    protected RecommendFollowAuthorsAdapter createAdapter() {
        return new RecommendFollowAuthorsAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected NoFollowRecommendAuthorFragContract.Presenter createPresenter() {
        return new NoFollowRecommendAuthorFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getData() {
        // Load-more increments the page before the request, so the first load-more asks for page
        // 2.
        if(!mIsLoadMore) currentPage = 1;
        else ++currentPage;
        //获取推荐关注作者
        getPresenter().loadRecommendAuthors(currentPage);
    }
}
