/*
 * Hosts the follow centre, which switches between a recommended-authors page for logged-out users
 * and a followed list for logged-in users, both added as child fragments. Its state comes from
 * event-bus messages. Login changes toggle the two containers, and selection and followed-author
 * events update the count and flag that decide whether the follow button shows and what it says.
 * Tapping that button only posts an event, which other listeners may handle.
 */
package com.zenlavex.home.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.event.read.TabFollowBtnStatusEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.home.R;
import com.zenlavex.home.databinding.FragFollowCenterBinding;

/**
 * description：关注中心
 */
public class FollowCenterFragment extends BaseBindingFragment<BasePresenter, FragFollowCenterBinding> {
    //是否已关注任何作者
    private boolean hasFollowAuthor;
    //当前选择的作者数量
    private int selectedCount;


    public FollowCenterFragment() {
    }

    @Override
    public FragFollowCenterBinding initViewBinding() {
        return FragFollowCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void onPushDialogResult(boolean gotoOpen) {
        if (gotoOpen) {
            // Only a true result opens the system notification settings; otherwise nothing
            // happens.
            NotificationHelper.gotoNotificationSetting(requireActivity());
        }
    }

    /**
     * 更新是否可见
     */
    public void updateFollowButtonVisibility() {
        if (getBinding() != null) {
            // Example: no author followed yet and 2 selected shows the button; any followed
            // author, or a count of 0, hides it.
            if (hasFollowAuthor || selectedCount <= 0) {
                getBinding().tvFollowAuthor.setVisibility(View.GONE);
            } else {
                getBinding().tvFollowAuthor.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateLoginState(boolean logout) {
        // Exactly one of the two containers is visible: the recommend page when logged out, the
        // followed list otherwise.
        if (getBinding() != null) {
            getBinding().llyNoFollow.setVisibility(logout ? View.VISIBLE : View.GONE);
        }
        if (getBinding() != null) {
            getBinding().llyMyFollow.setVisibility(logout ? View.GONE : View.VISIBLE);
        }
        // Posted every time login state is applied, including from initView; this fragment also
        // listens for this event type, so the post can feed back into hasFollowAuthor.
        EventBusHelper.getInstance().post(new TabFollowBtnStatusEvent.SubScribedArticleFragShow(!logout));
    }

    public void showPushDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_open_push_tips_sub),
                        null, getString(R.string.dialog_cancel),
                        getString(R.string.dialog_open), this::onPushDialogResult);
        // Stores, through the cache helper, the time the push dialog was shown.
        PmCacheHelper.getInstance().updateOpenPushSceneDialogLastTime(System.currentTimeMillis());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindEvents();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
       getBinding().tvFollowAuthor.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The button only announces the click; this fragment does not follow the selected
               // authors itself.
               EventBusHelper.getInstance().post(new TabFollowBtnStatusEvent.TvFollowOnClick());
           }
       });
    }

    private void onUserStatusChanged(UserStatusChangedEvent userStatusChangedEvent) throws Exception {
        // The login state is read again from the cache rather than from the event.
        updateLoginState(!PmCacheHelper.getInstance().isUserLogin());
    }

    private void onSelectedChange(TabFollowBtnStatusEvent.SelectedChange selectedChange) throws Exception {
        selectedCount = selectedChange.getSelectedSize();
        if (getBinding() != null) {
            // The label is updated even when the button ends up hidden, so it is correct once the
            // button shows again.
            getBinding().tvFollowAuthor.setText(selectedCount > 0
                    ? "关注所选 " + selectedCount + " 人" : "请先选择关注的作者");
        }
        updateFollowButtonVisibility();

    }

    private void onSubscribedArticleShow(TabFollowBtnStatusEvent.SubScribedArticleFragShow subScribedArticleFragShow) throws Exception {
        hasFollowAuthor = subScribedArticleFragShow.isHaveFollowAuthor();
        updateFollowButtonVisibility();


    }

    private void bindEvents() {
        //用户状态修改事件
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> FollowCenterFragment.this.onUserStatusChanged(event)).isDisposed();
        //订阅文章页显示事件
        EventBusHelper.getInstance().toObservable(this, TabFollowBtnStatusEvent.SubScribedArticleFragShow.class)
                .subscribe(event -> FollowCenterFragment.this.onSubscribedArticleShow(event)).isDisposed();
        //关注作者传递的选择列表变化事件
        EventBusHelper.getInstance().toObservable(this, TabFollowBtnStatusEvent.SelectedChange.class)
                .subscribe(event -> FollowCenterFragment.this.onSelectedChange(event)).isDisposed();
    }

    private void initView() {
        // Child fragments are restored when the fragment is recreated, so they are added only when
        // the no-follow container is still empty; otherwise a second copy of each would be added.
        if (getChildFragmentManager().findFragmentById(R.id.lly_no_follow) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            NoFollowRecommendAuthorFragment noFollowRecommendAuthorFragment;
            //添加未关注时的推荐作者界面
            noFollowRecommendAuthorFragment = new NoFollowRecommendAuthorFragment();
            transaction.add(R.id.lly_no_follow, noFollowRecommendAuthorFragment);
            //添加已关注界面
            FollowedListFragment followedListFragment = new FollowedListFragment();
            transaction.add(R.id.lly_my_follow, followedListFragment);

            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that it may be lost if the activity is then destroyed and restored.
            transaction.commitAllowingStateLoss();
        }
        // Applied on every view creation, so the containers match the current login state even
        // when the children already existed.
        updateLoginState(!PmCacheHelper.getInstance().isUserLogin());
    }

}
