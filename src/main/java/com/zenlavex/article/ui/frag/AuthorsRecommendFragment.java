/*
 * Shows a paged list of recommended authors and lets the user follow or unfollow each one. getData
 * works out the page number and asks the presenter for it. The presenter answers through
 * showTotalCount and showRecommendAuthors, and those two calls share totalPages and currentPage to
 * decide when the list has ended. A tap on a follow button goes to the presenter, which reports
 * back through showFollowResult. A ChangeFollowUserEvent from the event bus updates the matching
 * row, so a follow made elsewhere shows up here too.
 */
package com.zenlavex.article.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.article.R;
import com.zenlavex.article.ui.adapter.AuthorsRecommendAdapter;
import com.zenlavex.article.ui.contract.AuthorsRecommendContract;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;

import java.util.List;

public class AuthorsRecommendFragment
        extends BaseBindingListFragment<AuthorsRecommendContract.Presenter, CommonRefreshListBinding, RecommendAuthorEntity, AuthorsRecommendAdapter>
        implements AuthorsRecommendContract.AuthorsRecommendView {
    /**
     * Set only by showTotalCount. While it is 0 the end of the list is never marked.
     */
    private int totalPages;
    /**
     * Starts at 0 and becomes 1 on the first getData, so page numbers sent to the presenter begin
     * at 1.
     */
    private int currentPage;

    /**
     * Called from onViewCreated, so a new subscription is made each time the view is created.
     */
    private void subscribeFollowEvents(){
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(this::onFollowChanged).isDisposed();
    }

    private void onFollowChanged(ChangeFollowUserEvent e) throws Exception{
        // Skips events that arrive while the fragment is not added, and events with a null or
        // non-positive user id.
        if(!isAdded() || e == null || e.getUserId()<=0) return;
        List<RecommendAuthorEntity> list = getAdapter().getData();
        // Linear search that stops at the first row whose uid matches, so only that row is updated
        // if the same author appears twice.
        for(int i=0; i<list.size(); i++){
            if(e.getUserId() == list.get(i).getUid()){
                list.get(i).setFollow(e.isFollow());
                // The follow flag in the data is changed either way; the redraw is requested only
                // while the recycler view has an adapter attached.
                if(getRecyclerView() != null && getRecyclerView().getAdapter() != null){
                    getAdapter().notifyItemChanged(i);
                }
                return;
            }
        }
    }

    private void setItemListeners(){
        setOnItemClickListener(new ItemClickListener<AuthorsRecommendAdapter, RecommendAuthorEntity>() {
            @Override
            protected void onItemClick(AuthorsRecommendAdapter adapter, View view,  int position,   RecommendAuthorEntity item) {
                // The event location is recorded before the null check, so it is logged even when
                // no navigation follows.
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(AuthorsRecommendFragment.this, "user::recommended_author_list@items");
                if(item != null){
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
                }
            }
        });
        setOnItemChildClickListener(new ChildClickListener<AuthorsRecommendAdapter, RecommendAuthorEntity>() {
            @Override
            protected void handleItemChildClick(AuthorsRecommendAdapter adapter, View view, int viewId, int position, RecommendAuthorEntity item) {
                // The login check runs only for taps on the follow button, and before the null
                // check on the item. The current flag decides whether to unfollow or follow, and
                // position is passed to the presenter as is.
                if(R.id.tv_follow == view.getId() &&
                        PmAppUtils.checkLogin(getContext()) &&
                        item != null){
                    if(item.isFollow()){
                        getPresenter().unfollowAuthor(item.getUid(), position);
                    }else{
                        getPresenter().followAuthor(item.getUid(), position);
                    }
                }
            }
        });
    }

    @Override
    public void showRecommendAuthors(boolean success, List<RecommendAuthorEntity> list) {
        // Called on failure as well, with success false, so the base list can handle both cases.
        updateData(list, success);
        // The end is marked only on a successful page whose number equals the total. With a total
        // of 3, loading pages 2 and 3 marks the end only after page 3.
        if (success && totalPages > 0 && totalPages == currentPage) {
            markListDataEnd();
        }
    }

    @Override
    public void showFollowResult(boolean result, boolean isFollow, int position) {
        // Positions at or past the current data size are ignored, for example position 5 with 5
        // rows. A failed result leaves the row unchanged.
        if (result && getAdapter().getData().size() > position) {
            getAdapter().getData().get(position).setFollow(isFollow);
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    protected void getData() {
        // A refresh resets to page 1. Two load-mores after it request pages 2 and then 3.
        if (mIsLoadMore) {
            currentPage += 1;
        } else {
            currentPage = 1;
        }
        getPresenter().loadRecommendAuthors(currentPage);
    }

    @Override
    public void showPushSceneDialog() {
        // The title argument is null. Cancel does nothing, and confirm goes to
        // onPushDialogConfirmed.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_open_push_tips_sub), null, getString(R.string.dialog_cancel), getString(R.string.dialog_open), this::onPushDialogConfirmed);
        // The time is stored as soon as the dialog is shown, whatever the user later picks.
        PmCacheHelper.getInstance().updateOpenPushSceneDialogLastTime(System.currentTimeMillis());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup.MarginLayoutParams)mRvList.getLayoutParams()).leftMargin = DensityUtils.dip2px(getContext(), 8f);
        ((ViewGroup.MarginLayoutParams)mRvList.getLayoutParams()).rightMargin = DensityUtils.dip2px(getContext(), 8f);
        ((ViewGroup.MarginLayoutParams)mRvList.getLayoutParams()).topMargin = DensityUtils.dip2px(getContext(), 4f);

        // With no item animator, notifyItemChanged after a follow change redraws the row without a
        // change animation.
        mRvList.setItemAnimator(null);
        setItemListeners();
        subscribeFollowEvents();
    }

    private void onPushDialogConfirmed(boolean confirmed){
        if(confirmed){
            // requireActivity throws if the fragment is no longer attached to an activity.
            NotificationHelper.gotoNotificationSetting(requireActivity());
        }
    }

    @Override
    public void showTotalCount(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    protected AuthorsRecommendAdapter createAdapter() {
        return new AuthorsRecommendAdapter(mRvList);
    }

    @Override
    protected AuthorsRecommendContract.Presenter createPresenter() {
        return new AuthorsRecommendContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        // Supplies no divider drawable for the list.
        return null;
    }
}
