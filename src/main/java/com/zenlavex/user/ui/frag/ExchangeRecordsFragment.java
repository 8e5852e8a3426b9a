/*
 * Shows the user's exchange records as a paged list on top of the shared list fragment. getData
 * keeps the page number, starting at 1 on refresh and advancing on load-more, and asks the
 * presenter for that page. The presenter hands back the total through showTotalCount and each page
 * through showRecords, which uses that total to decide when the list has ended.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.common.entity.user.ExchangeRecordsEntity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.adapter.ExchangeRecordsAdapter;
import com.zenlavex.user.ui.contract.ExchangeRecordsFragContract;

import java.util.List;

/**
 * 我的页面 - 兑换记录列表页面
 */
public class ExchangeRecordsFragment extends BaseBindingListFragment<ExchangeRecordsFragContract.Presenter, CommonRefreshListBinding,ExchangeRecordsEntity.LogsBean, ExchangeRecordsAdapter >
        implements ExchangeRecordsFragContract.ExchangeRecordsView {
    private int page;
    private int total;//总条数

    @Override
    public void showRecords(List<ExchangeRecordsEntity.LogsBean> list, boolean hasMore) {
        // A null list during load-more means the page was not received, so the counter steps back
        // and the next load-more asks for the same page again.
        if(null == list && mIsLoadMore) page--;
        updateData(list,hasMore);
        // Paging ends once the adapter holds at least the reported total, for example 25 or more
        // items against a total of 25. A total of 0, as before any count arrives, skips this
        // check.
        if(total > 0 && null != list && getAdapter().getItemCount() >= total){
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        if(mIsLoadMore){
            page++;
        }else{
            page = 1;
        }
        getPresenter().loadExchangeRecords(page);
    }

    @Override
    public void showTotalCount(int type) {
        // The value passed in is the total record count despite the parameter name, and it is kept
        // for the end-of-list check in showRecords.
        this.total = type;
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15);
    }

    @Override
    protected boolean isAddItemDecoration() {
        return true;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ExchangeRecordsAdapter createAdapter() {
        return new ExchangeRecordsAdapter(mRvList);
    }

    @Override
    protected ExchangeRecordsFragContract.Presenter createPresenter() {
        return new ExchangeRecordsFragContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
