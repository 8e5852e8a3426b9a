/*
 * Hosts the course tab: a pull-to-refresh list filled from TabCourseContract.Presenter, plus a
 * customer-service entry. Initial load, pull and tab reselect go through autoRefresh and the
 * refresh listener. User-status changes and retry call loadTabCourse directly. The presenter
 * answers through showTabCourseIndex, which stops the refresh header and picks the list, empty or
 * error state. onViewCreated wires the listener and starts the first refresh before subscribing to
 * bus events.
 */
package com.zenlavex.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.entity.course.CourseTabEntity;
import com.zenlavex.common.entity.other.GlobalConfigEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragTabCourseBinding;
import com.zenlavex.course.ui.adapter.TabCourseRcyAdapter;
import com.zenlavex.news.wxapi.WxApiHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TabCourseFragment extends BaseBindingFragment<TabCourseContract.Presenter, FragTabCourseBinding> implements TabCourseContract.TabCourseView {


    /**
     * Subscribes to tab-reselect and user-status events on the shared bus, passing this fragment
     * along with each event type to toObservable.
     */
    private void subscribeEvents(){
        EventBusHelper.getInstance().toObservable(this,MainTabReselectedEvent.class)
                .subscribe(this::onMainTabReselected)
                .isDisposed();

        EventBusHelper.getInstance().toObservable(this,UserStatusChangedEvent.class)
                .subscribe(this::onUserStatusChanged)
                .isDisposed();
    }

    /**
     * Acts only when the reselected tab matches and the fragment is visible. It scrolls the list
     * to the top and lets autoRefresh trigger the refresh listener, which reloads through the
     * presenter.
     */
    private void onMainTabReselected(MainTabReselectedEvent event) throws Exception {
        // the course tab sits at index 2
        if (2 == event.getTabIndex() && mIsVisible) {
            getBinding().rcyContent.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        // The listener must be registered before autoRefresh on the next line, since the automatic
        // refresh reports through it and is what issues the first load.
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().refreshLayout.autoRefresh();
    }


    @Override
    public void showTabCourseIndex(boolean isSuccess, CourseTabEntity index, String msg) {
        // Stopping the header first ends the spinner on every outcome, with the success flag
        // choosing the finished state it shows.
        getBinding().refreshLayout.finishRefresh(isSuccess);

        // A non-null entity is drawn even when isSuccess is false, so cached data from a failed
        // load still fills the list. A null entity shows the empty view after success and the
        // error view after failure; an empty message falls back to the generic load-fail text
        // there.
        if (index != null ){

            // Each result gets a new layout manager and a new TabCourseRcyAdapter built from the
            // RecyclerView and the entity's sections; the adapter is not kept in a field.
            getBinding().rcyContent.setLayoutManager(new LinearLayoutManager(getContext()));
            new TabCourseRcyAdapter(getBinding().rcyContent,index.getSections());

        }else if(isSuccess){
            showEmptyView();
        }else{
            showErrorView(TextUtils.isEmpty(msg)?getString(R.string.status_error_load_fail):msg,getString(R.string.status_error_load_fail_tips));
        }

    }


    @Override
    public void onClick(View v) {
        // Opens customer service only when the cached global config holds a non-empty service URL
        // and WeChat is installed. A missing config or URL gives a warning toast, and a missing
        // app gives a plain toast.
        if (v.getId()==R.id.lly_cs){
            GlobalConfigEntity entity=PmCacheHelper.getInstance().getGlobalConfig();
            if (entity!=null && entity.getKfConfig()!=null && !TextUtils.isEmpty(entity.getKfConfig().getKfUrl())){
                if (AppUtils.isWeChatInstalled(getContext())) {
                    String meiqiaMenu = entity.getKfConfig().getKfUrl();
                    if (TextUtils.isEmpty(meiqiaMenu)) return;
                    // URLs containing the fragment checked here first ask for consent in a confirm
                    // dialog and open only if the user agrees; any other URL opens straight away.
                    if (meiqiaMenu.contains("work.weixin.qq.com/kfid")) {
                        new PmDialog.Builder(getContext()).showTipsConfirmDialog("关联启动提示", "即将调起微信APP为您提供客服服务，是否同意？", "取消", "同意", isConfirmed -> {
                            if (isConfirmed) {
                                WxApiHelper.getInstance(getContext()).openCustomerService(entity.getKfConfig().getKfUrl());
                            }
                        });
                    } else {
                        WxApiHelper.getInstance(getContext()).openCustomerService(entity.getKfConfig().getKfUrl());
                    }
                } else {
                    showToast(getString(R.string.toast_not_check_we_chat_app));
                }
            }else {
                showIconToastWarning("未获取到客服信息，请刷新后重试");
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        subscribeEvents();
    }


    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Registers the entry view after the base registration; onClick then filters on this
        // view's id.
        getBinding().llyCs.setOnClickListener(this);
    }

    /**
     * Reloads directly, without the refresh animation, whether or not the fragment is visible.
     */
    private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
        getPresenter().loadTabCourse();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        getPresenter().loadTabCourse();
    }

    @Override
    protected TabCourseContract.Presenter createPresenter() {
        return new TabCourseContract.Presenter(this);
    }

    @Override
    public FragTabCourseBinding initViewBinding() {
        return FragTabCourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        getPresenter().loadTabCourse();
    }
}
