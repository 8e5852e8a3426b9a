/*
 * Shows a two-column staggered grid of video entries for a user id taken from the host activity's
 * intent, with pages loaded through the presenter. getData resets or advances pageIndex, and
 * showVideos handles the result: it undoes the advance on a failed load-more and shows an empty
 * view when the first page is empty. markListDataEnd is overridden so that the end of the list
 * stops paging and shows a footer link to the video flow page.
 */
package com.zenlavex.user.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserFavoriteVideosAdapter;
import com.zenlavex.user.ui.contract.UserVideosFragContract;

import java.util.List;

public class UserVideosFragment extends BaseBindingListFragment<UserVideosFragContract.Presenter, CommonRefreshListBinding,
        DynamicVideoEntity, UserFavoriteVideosAdapter> implements UserVideosFragContract.UserVideosView {

    private int pageIndex = 1;
    /**
     * userId is set in onViewCreated and sent with every page request; filterType holds the value
     * passed to showTotal.
     */
    private int userId, filterType;

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserVideosFragContract.Presenter createPresenter() {
        return new UserVideosFragContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void afterInitRecyclerView() {
        super.afterInitRecyclerView();
        // Replaces the list's layout manager with a vertical grid of two columns and adds 4dp of
        // horizontal padding.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvList.setPadding(DensityUtils.dip2px(getContext(), 4f), 0, DensityUtils.dip2px(getContext(), 4f), 0);
        mRvList.setItemAnimator(null);
    }

    @Override
    protected UserFavoriteVideosAdapter createAdapter() {
        UserFavoriteVideosAdapter adapter = new UserFavoriteVideosAdapter();
        // RecyclerView rejects setHasStableIds once an adapter is attached, so this call has to
        // come before setAdapter.
        adapter.setHasStableIds(true);
        mRvList.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void getData() {
        // Same paging pattern as the relation list: refresh starts at page 1 and load-more asks
        // for the next page.
        if (mIsLoadMore) pageIndex++;
        else pageIndex = 1;
        getPresenter().loadVideos(pageIndex, userId);
    }

    @Override
    public void showVideos(List<DynamicVideoEntity> videos, boolean isSuccess) {
        // Rolls back the load-more advance so a retry asks for the same page.
        if (!isSuccess && mIsLoadMore) pageIndex--;
        if (ListUtils.isEmpty(videos)) {
            // Only an empty first page shows the empty view, with trailing newlines adding blank
            // lines under the message. An empty load-more page is still passed to updateData.
            if (!mIsLoadMore) showEmptyView(R.drawable.empty_data, getString(R.string.status_empty_data) + "\n\n\n\n\n\n", null);
            else updateData(videos, isSuccess);
        } else {
            updateData(videos, isSuccess);
        }
    }

    @Override
    public void showTotal(int total) {
        filterType = total;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void markListDataEnd() {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                // Finishes the footer as successful, hides its view and sets no-more-data, so
                // load-more stops firing.
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (mSmartRefreshLayout.getRefreshFooter().getView() != null)
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                mSmartRefreshLayout.setNoMoreData(true);
            }
            // Stops whichever refresh or load-more is still running so its indicator does not stay
            // on.
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing)  mSmartRefreshLayout.finishRefresh();
            else if (mSmartRefreshLayout.getState() == RefreshState.Loading) mSmartRefreshLayout.finishLoadMore();

            // A new footer is inflated on each call. Its text opens the video flow route.
            final View footerView = getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
            final TextView tipsTv = footerView.findViewById(R.id.tv_foot_tips);
            getAdapter().setFooterView(footerView);
            // The style is Typeface.NORMAL, so only the medium family sets the weight.
            tipsTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            tipsTv.setText("查看更多视频>>");
            tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tipsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            tipsTv.setOnClickListener(v -> RouterHelper.getInstance().navigate("/Dynamic/DynamicVideoFlow"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 获取传递的UserId
        if (getActivity() != null) {
            // A "uid" of -1 means the intent carried none, so the logged-in user is used. With no
            // user the value stays -1. If getActivity() is null, userId keeps its default of 0.
            userId = getActivity().getIntent().getIntExtra("uid", -1);
            if ((userId == -1) && (PmCacheHelper.getInstance().getUserInfo() != null)) {
                userId = PmCacheHelper.getInstance().getUserInfo().getUid();
            }
        }
        // userId is set before super.onViewCreated so it is in place for any load that starts from
        // there.
        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
    }

}
