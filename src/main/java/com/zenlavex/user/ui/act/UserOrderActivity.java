/*
 * Shows two swipeable pages, each a web view fragment loading a configured link, with a tab strip
 * bound to the pager. onCreate builds both fragments into a map keyed by page index and hands the
 * map to the adapter. The back icon reads the same map for the page on screen. It asks that
 * fragment's checkBack first and closes the activity only when the call returns false.
 */
package com.zenlavex.user.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.act.CommonWebViewFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserOrderBinding;
import com.zenlavex.user.ui.adapter.UserOrderAdapter;
import com.zenlavex.user.ui.contract.UserOrderContract;

@Route(path = "/User/UserOrder", extras = ARouterExtras.IS_LOGIN)
public class UserOrderActivity extends BaseBindingActivity<UserOrderContract.Presenter,ActUserOrderBinding> implements UserOrderContract.UserOrderView {
    /**
     * Keys are pager positions 0 and 1. The adapter and onClick both read this map, so a key that
     * does not match a page position would ask the wrong fragment on back.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public ActUserOrderBinding initViewBinding() {
        return ActUserOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Gives the tabs a transparent divider and underline, with the selected text and the indicator
     * sharing one color. The 16 passed to dip2px is in dp and is converted to pixels before it is
     * set as the text size.
     */
    private void initIndicator() {
        getBinding().tabOrder.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        getBinding().tabOrder.setDividerColor(Color.TRANSPARENT);
        getBinding().tabOrder.setDividerPadding(10);
        getBinding().tabOrder.setIndicatorColor(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabOrder.setTextColorSelected(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabOrder.setTextColor(ContextCompat.getColor(this, R.color.text_medium));
        getBinding().tabOrder.setTextSize(DensityUtils.dip2px(this, 16));
        getBinding().tabOrder.setUnderlineColor(Color.TRANSPARENT);
        getBinding().tabOrder.setUnderlineHeight(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_back) {
            // The page on screen decides which fragment gets the back request, for example page 1
            // asks the order link's fragment.
            int lastPage = getBinding().lvpMyOrder.getCurrentItem();
            switch (lastPage) {
                case 0:
                    if (fragments.get(0) != null && fragments.get(0) instanceof CommonWebViewFragment) {
                        // A true result from checkBack keeps the screen open. Only false closes
                        // it.
                        if (!((CommonWebViewFragment) fragments.get(0)).checkBack()) {
                            finish();
                        }
                    } else {
                        // Falls back to closing when the slot is empty or holds a different
                        // fragment type.
                        finish();
                    }
                    break;
                case 1:
                    if (fragments.get(1) != null && fragments.get(1) instanceof CommonWebViewFragment) {
                        if (!((CommonWebViewFragment) fragments.get(1)).checkBack()) {
                            finish();
                        }
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Appending in key order 0 then 1 keeps the map matched to the tab order and to the switch
        // cases above.
        fragments.append(0, CommonWebViewFragment.newInstance(Configs.LINK.USER_ACTIVES));
        fragments.append(1, CommonWebViewFragment.newInstance(Configs.LINK.USER_ORDER));
        UserOrderAdapter adapter = new UserOrderAdapter(getSupportFragmentManager(), fragments);
        getBinding().lvpMyOrder.setAdapter(adapter);
        // The adapter is set before the tab strip is attached, so the indicator binds to a pager
        // that already has its pages.
        getBinding().tabOrder.setViewPager(getBinding().lvpMyOrder);
        initIndicator();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Routes back icon taps to onClick in this class, after the base listeners are set.
        getBinding().itvBack.setOnClickListener(this);
    }

    @Override
    protected UserOrderContract.Presenter createPresenter() {
        return new UserOrderContract.Presenter(this);
    }

}
