/*
 * Shows the image-text articles of the user whose id arrives as the intent extra "uid", in a
 * two-column grid. getData resets the page to 1 or moves to the next page, then asks the presenter
 * for that page and user. The presenter reports the total through showTotalCount, which is kept in
 * pageSize, and each page through showImageTexts. Once the loaded items reach that total,
 * markListDataEnd finishes and hides the refresh footer.
 */
package com.zenlavex.user.ui.frag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.UserImgTextAdapter;
import com.zenlavex.user.ui.contract.UserImgTextFragContract;

import java.util.List;

/**
 * 我的-账号中心-文章-图文文章
 */
public class UserImgTextFragment extends BaseBindingListFragment<UserImgTextFragContract.Presenter, CommonRefreshListBinding, ImageTextEntity, UserImgTextAdapter> implements UserImgTextFragContract.ImgTextView {

    private int page = 1;
    /**
     * Holds the total reported by showTotalCount rather than a per-request size. Until that total
     * arrives, 100 is used as the end-of-list threshold.
     */
    private int pageSize = 100;
    /**
     * Id of the user whose articles are listed, or -1 when the "uid" extra is missing.
     */
    private int userId;

    @Override
    protected void afterInitRecyclerView() {
        super.afterInitRecyclerView();
        // Two-column grid with 4dp side padding. With the item animator set to null, updates
        // redraw without animation.
        mRvList.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRvList.setPadding(DensityUtils.dip2px(getContext(), 4f), 0, DensityUtils.dip2px(getContext(), 4f), 0);
        mRvList.setItemAnimator(null);
    }

    @Override
    protected UserImgTextAdapter createAdapter() {
        UserImgTextAdapter adapter = new UserImgTextAdapter();
        // Stable ids are set before setAdapter, because RecyclerView refuses to change this flag
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        mRvList.setAdapter(adapter);
        return adapter;
    }


    @Override
    public void showImageTexts(List<ImageTextEntity> bean, boolean isEnd) {
        updateData(bean, isEnd);
        // For example, with a reported total of 8, the list is marked as ended once the adapter
        // holds 8 articles, whatever isEnd says.
        if (!ListUtils.isEmpty(getAdapter().getData()) && pageSize > 0 && getAdapter().getData().size() >= pageSize) {
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        if(mIsLoadMore){
            page+=1;
        }else {
            page= 1;
        }
        // Sends the page together with the userId read from the intent, so the request targets
        // that user.
        getPresenter().loadImageTexts(page, userId);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void markListDataEnd() {
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.getRefreshFooter() != null) {
                // Finishes the footer's loading animation, hides its view and blocks further
                // load-more.
                mSmartRefreshLayout.getRefreshFooter().onFinish(mSmartRefreshLayout, true);
                if (null != mSmartRefreshLayout.getRefreshFooter().getView()) {
                    mSmartRefreshLayout.getRefreshFooter().getView().setVisibility(View.GONE);
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }

            // Closes whichever refresh or load-more is still running, so no spinner stays visible.
            if (mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.getState() == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
            getLayoutInflater().inflate(R.layout.layout_footer_normal, null);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (null != getActivity()) {
            // userId is read before super.onViewCreated, so it is set before the base class's
            // setup runs.
            userId = getActivity().getIntent().getIntExtra("uid", -1);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserImgTextFragContract.Presenter createPresenter() {
        return new UserImgTextFragContract.Presenter(this);
    }

    @Override
    public void showTotalCount(int count) {
        // Stores the total so showImageTexts can tell when every article has been loaded.
        pageSize = count;
    }
}
