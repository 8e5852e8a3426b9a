/*
 * Builds the question tab: a toolbar with search and publish buttons, two pages in a ViewPager2
 * joined to a TabLayout, and two popups anchored to the top of the screen, one for the invite
 * letter and one for the daily question. Event-bus subscriptions drive the popups and exposure
 * reporting, so the daily question must be set through setDailyQuestion before a check event can
 * show it. The popup fields hold the shown popup, or null when none is open, and they decide which
 * popup may appear. Closing the daily question popup every third time leads to a close-reason
 * dialog, whose choice is kept in selectedReasonIndex until the presenter replies.
 */
package com.zenlavex.wen.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.loper7.tab_expand.indicator.LinearIndicator;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.event.main.MainSelectChangeEvent;
import com.zenlavex.common.event.question.CheckAndShowDailyQuesDialogEvent;
import com.zenlavex.common.event.question.ShowInviteLetterEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.ViewGestureUtils;
import com.zenlavex.common.widget.MyTabLayoutMediator;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.FragMainTabWenBinding;
import com.zenlavex.wen.ui.adapter.MainQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;
import retry.ApiConfig;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 问Tab
 */
public class MainWenFragment extends BaseBindingFragment<TabWenFragContract.Presenter, FragMainTabWenBinding> implements TabWenFragContract.TabWenFragView {

    /**
     * Position of the selected tab, set by the tab-selected listener and read by reportTabShown.
     */
    private int tabIndex;
    /**
     * Page titles in tab order; the page count here drives the index shifts in reportTabShown and
     * selectTab.
     */
    private List<String> tabTitles;

    /**
     * Stays null until setDailyQuestion is called, and while null no daily question popup is
     * built.
     */
    private QuesRecommendListEntity.ListBean.ItemBean dailyQuestion;

    /**
     * Open daily question popup or null; its dismiss callback clears it, so a later check event
     * can build a new one.
     */
    private BasePopupView dailyQuestionPopup;
    /**
     * Open invite letter popup or null; while it is set, daily question checks are skipped.
     */
    private BasePopupView inviteLetterPopup;

    /**
     * Built lazily by showCloseReasonDialog and then reused.
     */
    private List<String> closeReasons;
    /**
     * Index of the chosen close reason, or -1 for none; the adapter uses it to mark the selected
     * row.
     */
    private int selectedReasonIndex = -1;

    @Override
    protected TabWenFragContract.Presenter createPresenter() {
        return new TabWenFragContract.Presenter(this);
    }

    @Override
    protected FragMainTabWenBinding initViewBinding() {
        return FragMainTabWenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The tracking location is recorded before navigation so that the next page's events are
        // attributed to this button.
        if (id == R.id.itv_search) {
            //搜索
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::wen@search");

            RouterHelper.getInstance().navigate("/Search/Search", "index", 3);
        } else if (id == R.id.itv_push) {
            //发布问题
            if (PmAppUtils.checkLogin(getContext())) {
                // Login is checked here and again for each choice in onPushTypeViewClick.
                showPushTypeDialog();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist before the subscriptions, because the event handlers read the
        // binding and the tab state.
        initView();
        subscribeEvents();
    }

    /**
     * 订阅消息
     */
    private void subscribeEvents() {
        EventBusHelper.getInstance().toObservable(this, MainSelectChangeEvent.class)
                .subscribe(this::onMainSelectChanged).isDisposed();

        EventBusHelper.getInstance().toObservable(this, ShowInviteLetterEvent.class)
                .subscribe(this::onShowInviteLetter).isDisposed();
        EventBusHelper.getInstance().toObservable(this, CheckAndShowDailyQuesDialogEvent.class)
                .subscribe(this::onCheckAndShowDailyQuesDialog).isDisposed();
    }

    private void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            // Padding goes on only when a status bar height is known: status bar plus 10dp at the
            // top and 4dp at the bottom.
            getBinding().clyToolbarWen.setPadding(0, statusBarHeight + DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 4));
        }

        tabTitles = new ArrayList<>();
        tabTitles.add("最新");
        tabTitles.add("回答亮了");

        getBinding().vpQueAns.setAdapter(new MainQuestionAdapter(this, tabTitles));
        // With two pages, a limit of 3 keeps both pages alive while switching.
        getBinding().vpQueAns.setOffscreenPageLimit(3);

        MyTabLayoutMediator myTabLayoutMediator = new MyTabLayoutMediator(getBinding().tabMainQa, getBinding().vpQueAns, false, false, this::bindTabTitle);
        // attach() creates the tabs, so the loop below and initTabIndicator find them in place.
        myTabLayoutMediator.attach();

        for (int i = 0; i < getBinding().tabMainQa.getTabCount(); i++) {
            TabLayout.Tab tab = getBinding().tabMainQa.getTabAt(i);
            if (tab != null) {
                // Long press is switched off, and from API 26 the tooltip is cleared, so holding a
                // tab shows no title popup.
                tab.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //API 26及以上，可调用此行代码
                    tab.view.setTooltipText(null);
                }
            }
        }

        initTabIndicator(getBinding().tabMainQa);

        getBinding().tabMainQa.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                LogUtils.logD("onTabSelected:---------" + tab);
                tabIndex = tab.getPosition();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                LogUtils.logD("onTabReselected:---------" + tab);
            }
        });

        getBinding().itvSearch.setOnClickListener(this);
        getBinding().itvPush.setOnClickListener(this);

    }

    private void initTabIndicator(TabLayout tabLayout) {
        com.loper7.tab_expand.indicator.BaseIndicator indicator = new LinearIndicator();
        indicator.bindTabLayout(tabLayout);
        // Underline indicator 4dp high and 14dp wide; the text below is 16sp normal and 18sp bold
        // when selected.
        indicator.setHeight(DensityUtils.dip2px(getContext(), 4))
                .setWidth(DensityUtils.dip2px(getContext(), 14))
                .bind();

        // tab title text style
        com.loper7.tab_expand.text.BaseText textIndicator = new com.loper7.tab_expand.text.BaseText();
        textIndicator.bindTabLayout(tabLayout);
        textIndicator.setNormalTextBold(false)
                .setSelectTextBold(true)
                .setNormalTextSize(16f)
                .setSelectTextSize(18f).bind();
    }


    private void bindTabTitle(TabLayout.Tab mTab, int position) {
        // Called by the mediator for each page position, so the position must be a valid index
        // into tabTitles.
        mTab.setText(tabTitles.get(position));
    }


    private void onMainSelectChanged(MainSelectChangeEvent event) throws Exception {
        if (event != null) {
            // Only one popup is toggled: when both exist, the invite letter wins. Index 1 shows
            // its content and any other index hides it without dismissing it.
            if (inviteLetterPopup != null) {
                inviteLetterPopup.getPopupContentView().setVisibility(1 == event.getIndex() ? View.VISIBLE : View.INVISIBLE);
            } else if (dailyQuestionPopup != null) {
                dailyQuestionPopup.getPopupContentView().setVisibility(1 == event.getIndex() ? View.VISIBLE : View.INVISIBLE);
            }

            // The exposure event is sent each time index 1 arrives, using the last tabIndex.
            if (1 == event.getIndex()) {
                reportTabShown();
            }
        }
    }

    private void onShowInviteLetter(ShowInviteLetterEvent event) throws Exception {
        showInviteLetterDialog();
    }

    private void onCheckAndShowDailyQuesDialog(CheckAndShowDailyQuesDialogEvent event) throws Exception {
        // An open invite letter takes precedence, so the daily question waits for a later check
        // event.
        if (inviteLetterPopup != null) {
            return;
        }

        // Both the data and its notification flag must be present before the popup is shown.
        if (dailyQuestion != null && dailyQuestion.isShowInsiteNotification()) {
            showDailyQuestionDialog();
        }
    }

    /**
     * 邀请函弹窗
     */
    private void showInviteLetterDialog() {
        // A popup that is still referenced is shown again; a fresh one is built only after a swipe
        // or a click has cleared the field.
        if (inviteLetterPopup == null) {
            MyPositionPopupView positionPopupView = new MyPositionPopupView(getContext(), R.layout.dialog_invite_letter_top_tips);
            inviteLetterPopup = new PmDialog.Builder(getContext())
                    .isClickThrough(true)
                    .atView(getBinding().viewTop)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isRequestFocus(false)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .enableDrag(true)
                    .hasShadowBg(false)
                    .offsetY(0)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .addOnClickListener(R.id.cly_content_invite)
                    .setOnViewClickListener(this::onInviteLetterViewClick)
                    .asCustom(positionPopupView);

            ViewGestureUtils.getInstance().addTouchEventCallBack(positionPopupView.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
                @Override
                public void scrollToTop(float distanceX, float distanceY) {
                    if (inviteLetterPopup != null) {
                        // Swiping up dismisses the popup and clears the field, so the next call
                        // builds a new one, since it is destroyed on dismiss.
                        inviteLetterPopup.smartDismiss();
                        inviteLetterPopup = null;
                    }
                }
            });
        }

        inviteLetterPopup.show();

        // Every call marks the user as not a newbie and stores the time of showing, including when
        // an existing popup is reshown.
        getPresenter().markNotNewbie();

        PmCacheHelper.getInstance().updateQuesInviteLetterDialogShowLastTime(System.currentTimeMillis());
    }

    /**
     * 每日一问弹窗
     */
    private void showDailyQuestionDialog() {
        // The null check on the popup keeps repeated check events from stacking more than one
        // daily question popup.
        if (dailyQuestion != null && dailyQuestionPopup == null) {
            MyPositionPopupView positionPopupView = new MyPositionPopupView(getContext(), R.layout.dialog_daily_question);
            dailyQuestionPopup = new PmDialog.Builder(getContext())
                    .isClickThrough(true)
                    .atView(getBinding().viewTop)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .offsetY(0)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .setOnBindViewListener(this::bindDailyQuestionView)
                    .addOnClickListener(R.id.cly_content_question, R.id.itv_close)
                    .setOnViewClickListener(this::onDailyQuestionViewClick)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            // Clearing the field here covers every way the popup can close: the
                            // content click, the close icon and the swipe.
                            dailyQuestionPopup = null;
                        }
                    })
                    .asCustom(positionPopupView)
                    .show(3000);

            ViewGestureUtils.getInstance().addTouchEventCallBack(positionPopupView.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
                @Override
                public void scrollToTop(float distanceX, float distanceY) {
                    if (positionPopupView != null) {
                        // Only dismiss() is called here; the field is cleared by the onDismiss
                        // callback above.
                        positionPopupView.dismiss();
                    }
                }
            });

            // The show time is stored only when a new popup has been built.
            PmCacheHelper.getInstance().updateQuesDailyQuestionDialogShowLastTime(System.currentTimeMillis());
        }
    }

    private void bindDailyQuestionView(BindViewHolder holder, BasePopupView popupView) {
        // This runs after showDailyQuestionDialog has checked that dailyQuestion is not null.
        holder.setText(R.id.tv_question_title, dailyQuestion.getTitle());
    }

    /**
     * 模块曝光上报
     */
    private void reportTabShown() {
        LogUtils.logD("主页Tab切换---问答" + tabIndex);
        // With two titles the index is shifted by one to line up with the three event cases: tab 0
        // sends mainQuesNew_show and tab 1 sends mainQualityAnswer_show.
        switch (tabTitles.size() == 2 ? tabIndex + 1 : tabIndex) {
            case 0:
                UMengHelper.onEvent(getContext(), "mainQuesRecommend_show");
                break;
            case 1:
                UMengHelper.onEvent(getContext(), "mainQuesNew_show");
                break;
            case 2:
                UMengHelper.onEvent(getContext(), "mainQualityAnswer_show");
                break;
        }
    }

    private void onInviteLetterViewClick(BindViewHolder bindViewHolder, View view, BasePopupView mBasePopupView) {
        if (view.getId() == R.id.cly_content_invite) {
            // The page URL is built from the configured API host, so it follows the current
            // environment.
            String letterInvitationWebUrl = ApiConfig.HostEnv.API_HOST + "m/thinktank/invitationLetter.html";

            RouterHelper.getInstance().navigate("/Common/CommonWeb",
                    "web_title", "邀请函",
                    "web_url", letterInvitationWebUrl,
                    "web_isAddRightMore", false);

            EventTrackingHelper.newInstance(getContext()).addEvent(this,
                    "click",
                    "insite_notification",
                    "wen::recommended_question_list@invitation_letter_insite_notification");
        }

        // Any registered click dismisses the popup and clears the field, so the letter can be
        // built again later.
        if (mBasePopupView != null) {
            mBasePopupView.smartDismiss();
            inviteLetterPopup = null;
        }
    }

    private void onDailyQuestionViewClick(BindViewHolder bindViewHolder, View view, BasePopupView mBasePopupView) {
        if (view.getId() == R.id.cly_content_question) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::recommended_question_list@daily_question_insite_notification");

            // The question id is sent as a string in the route extras.
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(dailyQuestion.getId()));
            mBasePopupView.dismiss();
        } else if (view.getId() == R.id.itv_close) {
            if (PmCacheHelper.getInstance().isUserLogin()) {
                PmCacheHelper.getInstance().addQuesLoginUserCloseDailyQuestionDialogCount();

                // The counter is raised before the check, so the reason dialog comes on the 3rd,
                // 6th, 9th close and so on. For example, the count goes from 2 to 3, and 3 % 3 ==
                // 0 shows the dialog.
                if (PmCacheHelper.getInstance().getQuesLoginUserCloseDailyQuestionDialogCount() > 0 && PmCacheHelper.getInstance().getQuesLoginUserCloseDailyQuestionDialogCount() % 3 == 0) {
                    showCloseReasonDialog();
                }
            }
            // The daily popup closes whether or not the reason dialog opened.
            mBasePopupView.dismiss();
        }
    }

    /**
     * 显示关闭弹窗
     */
    private void showCloseReasonDialog() {
        // The reason list is filled only when it is empty or null, so the same texts and indexes
        // are kept across dialogs.
        if (ListUtils.isEmpty(closeReasons)) {
            closeReasons = new ArrayList<>();
            closeReasons.add("这样提醒太过打扰");
            closeReasons.add("经常遇到不感兴趣的选题");
            closeReasons.add("不太关注每日一问");
            closeReasons.add("纯粹就是想关掉");
        }

        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnBindViewListener(this::bindCloseReasonView)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener(this::onCloseReasonViewClick)
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_feedback_daily_ques))
                .show();
    }

    private void bindCloseReasonView(BindViewHolder bindViewHolder, BasePopupView mBasePopupView) {
        RecyclerView rcyBackground = bindViewHolder.getView(R.id.rcy_option);
        rcyBackground.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter receives the RecyclerView in its constructor; each row shows the selected
        // icon and color only when its position equals selectedReasonIndex.
        BaseAdapter<String> adapter = new BaseAdapter<String>(rcyBackground, R.layout.item_select_close_reason, closeReasons) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
                baseViewHolder.setText(R.id.tv_reason, item);
                baseViewHolder.setText(R.id.itv_selection, selectedReasonIndex == baseViewHolder.getLayoutPosition() ? MainWenFragment.this.getString(R.string.ic_common_editor_select) : MainWenFragment.this.getString(R.string.ic_common_editor_unselect));
                baseViewHolder.setTextColor(R.id.itv_selection, selectedReasonIndex == baseViewHolder.getLayoutPosition() ? ContextCompat.getColor(MainWenFragment.this.getContext(), R.color.skyblue_strong) : ContextCompat.getColor(MainWenFragment.this.getContext(), R.color.icon_basegray_weak));
            }
        };
        adapter.setOnItemClickListener(this::onCloseReasonSelected);
    }

    private void onCloseReasonSelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already selected does nothing; any other row becomes the choice,
        // and a full refresh moves the mark.
        if (selectedReasonIndex != position) {
            selectedReasonIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    private void onCloseReasonViewClick(BindViewHolder bindViewHolder, View view, BasePopupView mBasePopupView) {
        if (view.getId() == R.id.tv_cancel) {
            mBasePopupView.dismiss();
            selectedReasonIndex = -1;
            // Cancel clears the choice and resets the close counter, so the next reason dialog
            // comes only after three more closes.
            PmCacheHelper.getInstance().resetQuesLoginUserCloseDailyQuestionDialogCount();
        } else if (view.getId() == R.id.tv_confirm) {
            // A request is sent only when the index is valid for the list; confirming with no
            // choice just closes the dialog.
            if (selectedReasonIndex >= 0 && !ListUtils.isEmpty(closeReasons)
                    && closeReasons.size() > selectedReasonIndex) {

                // The reason text, not its index, goes to the presenter; the callback clears the
                // choice whether the request succeeded or not.
                getPresenter().forbidDailyQuestion(closeReasons.get(selectedReasonIndex), this::resetSelectedReason);
            }
            mBasePopupView.dismiss();
        }
    }

    private void resetSelectedReason(boolean isSuccess, String message) {
        selectedReasonIndex = -1;
    }

    /**
     * 初始化每日一问数据
     */
    public void setDailyQuestion(QuesRecommendListEntity.ListBean.ItemBean item) {
        // Call this before a CheckAndShowDailyQuesDialogEvent arrives; a null value stops the
        // daily popup from showing.
        this.dailyQuestion = item;
    }

    /**
     * 发布类型选择弹窗
     */
    private void showPushTypeDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, popupView) -> {
                    // The join-days tip is filled only when user info exists and its join-day text
                    // is not empty; otherwise the tip is set with false.
                    if (PmCacheHelper.getInstance().getUserInfo() != null
                            && !TextUtils.isEmpty(PmCacheHelper.getInstance().getUserInfo().getJoinDays())) {
                        viewHolder.setText(R.id.tv_join_date_tips, String.format("与你相遇的第%s", PmCacheHelper.getInstance().getUserInfo().getJoinDays()));
                        viewHolder.setGone(R.id.tv_join_date_tips, true);
                    } else {
                        viewHolder.setGone(R.id.tv_join_date_tips, false);
                    }
                })
                .addOnClickListener(R.id.itv_close, R.id.cly_push_dynamic, R.id.cly_push_question)
                .setOnViewClickListener(this::onPushTypeViewClick)
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_select_push_type))
                .show();
    }

    private void onPushTypeViewClick(BindViewHolder bindViewHolder, View view, BasePopupView mBasePopupView) {

        if (view.getId() == R.id.itv_close) {
            mBasePopupView.dismiss();
        } else if (view.getId() == R.id.cly_push_dynamic) {
            // Each publish choice checks login again before tracking and navigating, and the sheet
            // closes in every case.
            if (PmAppUtils.checkLogin(getContext())) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::wen@publish_dynamic");
                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic");
            }
            mBasePopupView.dismiss();
        } else if (view.getId() == R.id.cly_push_question) {
            if (PmAppUtils.checkLogin(getContext())) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "app::wen@publish_question");
                RouterHelper.getInstance().navigate("/Wen/QuestionPublish");
            }
            mBasePopupView.dismiss();
        }
    }

    /**
     * 选中Tab
     */
    public void selectTab(int tabIndex) {
        // Callers pass indexes for a three-tab layout; with two titles, any index above 0 drops by
        // one. For example, 2 becomes 1, while 0 stays 0.
        if (tabTitles != null && tabTitles.size() == 2 && tabIndex > 0) {
            tabIndex--;
        }

        // The binding and bounds checks ignore calls made before the views exist and any index
        // outside the adapter's page count.
        if (getBinding() != null && tabIndex >= 0 && getBinding().vpQueAns.getAdapter() != null && tabIndex < getBinding().vpQueAns.getAdapter().getItemCount()) {
            getBinding().vpQueAns.setCurrentItem(tabIndex);
        }
    }
}
