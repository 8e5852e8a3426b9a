/*
 * Shows one question activity (a special Q&A session) and its guests, and hosts a pager whose
 * first three pages are answered questions, open questions and the guest introduction. The
 * presenter loads the activity detail and the answer counts, then calls back into
 * showActivityDetail and showFansAnswerCount. refreshDetailViews fills the header from the loaded
 * detail and works out activityState from the start and end times; the ask button then uses that
 * state to decide what happens. Tab labels, page swipes and clicks all pass through selectTab,
 * which keeps them in step. Event-bus events reload the counts or the detail, and the "from"
 * source decides whether leaving goes to the main screen.
 */
package com.zenlavex.wen.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.common.event.question.AddNewFansQuesEvent;
import com.zenlavex.common.event.question.DeleteSpecialQuesEvent;
import com.zenlavex.common.event.question.GetGuestDesEvent;
import com.zenlavex.common.event.question.NewGuestReplyEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActQaActivityDetailBinding;
import com.zenlavex.wen.ui.adapter.GuestAvatarRcyAdapter;
import com.zenlavex.wen.ui.adapter.WenActivityDetailPageAdapter;
import com.zenlavex.wen.ui.contract.QaActivityDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * ARouter fills topicId and source from the "quesTopicId" and "from" extras through the generated
 * Autowired syringe.
 */
@Route(path = "/Wen/QuesActivityDetail")
public class WenActivityDetailActivity extends BaseBindingActivity<QaActivityDetailContract.Presenter, ActQaActivityDetailBinding>
        implements QaActivityDetailContract.QaActivityDetailView {

    @Autowired(name = "quesTopicId")
    String topicId;
    @Autowired(name = "from")
    String source;

    private WenActivityDetailPageAdapter pagerAdapter;
    private WenActivityDetailEntity activityDetail;
    /**
     * This stays -1 until a detail has been rendered, and only refreshDetailViews changes it.
     * onClick ignores ask-question taps while it is -1.
     */
    private int activityState = -1; //0未开始，1进行中，2已结束
    /**
     * Only selectTab writes this, so it always holds the last tab that was applied.
     */
    private int currentTab = 0;

    @Override
    public ActQaActivityDetailBinding initViewBinding() {
        return ActQaActivityDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected QaActivityDetailContract.Presenter createPresenter() {
        return new QaActivityDetailContract.Presenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initPager must run before subscribeEvents, because selectTab returns at once while
        // pagerAdapter is null.
        initPager();
        subscribeEvents();

        UMengHelper.onEvent(this, "quesSpecialDetail_show");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The route and topicId are saved with ResumeActHelper on every resume, not only on the
        // first one.
        ResumeActHelper.getInstance().saveAct("/Wen/QuesActivityDetail", topicId);
    }

    @Override
    public void retryLoad() {
        // A retry reloads only the detail; the answer counts are not fetched again.
        getPresenter().loadActivityDetail();
    }

    @Override
    public String getQuesId() {
        return topicId;
    }

    private void initPager() {
        // The adapter starts without a description. refreshDetailViews supplies it later through
        // setDescription, once the detail has loaded.
        pagerAdapter = new WenActivityDetailPageAdapter(getSupportFragmentManager(), null);
        getBinding().lvContent.setAdapter(pagerAdapter);
        // A limit of 2 keeps the two pages on either side of the current one alive, so moving
        // among the first three pages does not rebuild them.
        getBinding().lvContent.setOffscreenPageLimit(2);

        getBinding().refreshLayoutDetail.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        getPresenter().loadActivityDetail();
        // Because isAnswer is false, showFansAnswerCount changes page only when feedCount is 0,
        // and then it opens the questions page.
        getPresenter().loadFansAnswerCount(false, 0);
    }

    private void onRefresh(RefreshLayout refresh) {
        // This clears the layout's no-more-data flag. The refresh spinner stops when
        // showActivityDetail calls finishRefresh with the load result.
        refresh.resetNoMoreData();

        getPresenter().loadActivityDetail();
        getPresenter().loadFansAnswerCount(false, 0);

        getBinding().lvContent.getCurrentItem();
    }

    private void subscribeEvents() {
        // Applies the label highlight and pager position for currentTab, which is 0 on a new
        // screen.
        selectTab(currentTab);

        // Each event type below maps to one handler, and every subscription is tied to this
        // activity through toObservable(this, ...).
        EventBusHelper.getInstance().toObservable(this, AddNewFansQuesEvent.class)
                .subscribe(event -> onAddNewFansEvent(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, DeleteSpecialQuesEvent.class)
                .subscribe(event -> onDeleteSpecialEvent(event)).isDisposed();

        EventBusHelper.getInstance().toObservable(this, NewGuestReplyEvent.class)
                .subscribe(event -> onNewGuestReplyEvent(event)).isDisposed();

        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(event -> onChangeFollowUserEvent(event)).isDisposed();
    }

    /**
     * 新增提问通知
     */
    private void onAddNewFansEvent(AddNewFansQuesEvent event) throws Exception {
        // The pager jumps to the questions page without animation. The counts reload with isAnswer
        // true and tab 1, so showFansAnswerCount also lands on page 1.
        getBinding().lvContent.setCurrentItem(1, false);
        getPresenter().loadFansAnswerCount(true, 1);
    }

    /**
     * 删除专场提问通知
     */
    private void onDeleteSpecialEvent(DeleteSpecialQuesEvent event) throws Exception {
        getBinding().lvContent.setCurrentItem(1, false);
        // Deleting a question has the same effect as adding one: go to the questions page and
        // reload the counts.
        getPresenter().loadFansAnswerCount(true, 1);
    }

    /**
     * 嘉宾新回答通知，刷新回答数
     */
    private void onNewGuestReplyEvent(NewGuestReplyEvent event) throws Exception {
        // With isAnswer true and tab 0, the reloaded counts move the pager to the answered page.
        getPresenter().loadFansAnswerCount(true, 0);
    }

    /**
     * 关注状态修改通知
     */
    private void onChangeFollowUserEvent(ChangeFollowUserEvent event) throws Exception {
        // The whole detail is reloaded, so the header and guest list pick up the new follow state.
        getPresenter().loadActivityDetail();
    }

    @SuppressLint("SetTextI18n")
    private void refreshDetailViews() {
        // Nothing is drawn until showActivityDetail has stored a successful, non-null result.
        if (activityDetail == null) return;

        //活动信息
        if (activityDetail.getDetail() != null) {
            //顶部信息
            getBinding().specialTitle.setText(activityDetail.getDetail().getName());
            getBinding().tvHeaderTitle.setText(activityDetail.getDetail().getName());

            getBinding().specialTime.setText(activityDetail.getDetail().getStartTimeStr() + "\u2014" + activityDetail.getDetail().getEndTimeStr());
            getBinding().tvHeaderTime.setText(activityDetail.getDetail().getStartTimeStr() + "\u2014" + activityDetail.getDetail().getEndTimeStr());
            // The state comes from comparing epoch millis with the current time. For example,
            // start 1000, end 2000 and now 1500 gives ongoing (1), and now 2500 gives ended (2).
            // If now equals the start exactly, neither the first nor the second test holds, so
            // that case falls into the ended branch.
            if (activityDetail.getDetail().getStartTime() > System.currentTimeMillis()) {
                getBinding().tvHeaderState.setText("问答未开始");
                getBinding().tvHeaderState.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
                getBinding().specialState.setText("未开始");
                getBinding().specialState.setBackgroundResource(R.drawable.shape_skyblue_strong_radius4);
                getBinding().specialState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_special_state_not_start),
                        null, null, null);
                getBinding().specialState.setVisibility(View.VISIBLE);
                getBinding().askQues.setText("问答未开始");
                getBinding().askQues.setEnabled(false);
                activityState = 0;
            } else if (activityDetail.getDetail().getStartTime() < System.currentTimeMillis() &&
                    activityDetail.getDetail().getEndTime() > System.currentTimeMillis()) {
                getBinding().tvHeaderState.setText("问答进行中");
                getBinding().tvHeaderState.setBackgroundResource(R.drawable.shape_red_default_radius21);
                getBinding().specialState.setText("进行中");
                getBinding().specialState.setBackgroundResource(R.drawable.shape_red_default_radius6);
                getBinding().specialState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_special_state_ongoing),
                        null, null, null);
                getBinding().specialState.setVisibility(View.VISIBLE);
                getBinding().askQues.setText("点击提问，将会收到嘉宾的针对回答喔");
                getBinding().askQues.setEnabled(true);
                activityState = 1;

                //显示新手指引
                getPresenter().showNewbieGuide(getBinding().askQues, getBinding().itvShare);
            } else {
                getBinding().tvHeaderState.setText("问答已结束");
                getBinding().tvHeaderState.setBackgroundResource(R.drawable.shape_lv_medium_fill_radius12);
                getBinding().specialState.setText("已结束");
                getBinding().specialState.setBackgroundResource(R.drawable.shape_lv_medium_fill_radius4);
                getBinding().specialState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_special_state_end),
                        null, null, null);
                getBinding().specialState.setVisibility(View.VISIBLE);
                getBinding().askQues.setText("活动已结束，可看看嘉宾的回答");
                // The button stays enabled after the end, so a tap shows the ended toast and
                // switches to the answered tab instead of doing nothing.
                getBinding().askQues.setEnabled(true);
                activityState = 2;
            }

            //特定头图，显示特定头图
            if (1 == activityDetail.getDetail().getImgState()) {
                ImageLoaderUtils.loadImage(activityDetail.getDetail().getImg(), getBinding().ivSpecialBg);
                getBinding().tvHeaderTitle.setVisibility(View.GONE);
                getBinding().tvHeaderTime.setVisibility(View.GONE);
                getBinding().tvHeaderState.setVisibility(View.GONE);
                getBinding().specialTitle.setVisibility(View.VISIBLE);
                getBinding().specialTime.setVisibility(View.VISIBLE);
                getBinding().specialState.setVisibility(View.VISIBLE);
                getBinding().tvGuest.setText("嘉宾：");
                getBinding().rlyGuestInfo.setVisibility(View.GONE);

                //头图时，将主讲嘉宾作为第一个嘉宾放到列表里显示
                if (activityDetail.getGuestList() == null) activityDetail.setGuestList(new ArrayList<>());
                // The main speaker is copied into a guest bean so that it appears first among the
                // avatars and is counted in the guest total. This insert happens on each call,
                // into the list of the entity currently held.
                WenActivityDetailEntity.GuestListBean guest = new WenActivityDetailEntity.GuestListBean();
                guest.setUID(activityDetail.getDetail().getUID());
                // Both the UID and uid setters receive the same id.
                guest.setUid(activityDetail.getDetail().getUID());
                guest.setNickName(activityDetail.getDetail().getUName());
                guest.setAvartar(activityDetail.getDetail().getUAvatar());
                guest.setDescription(activityDetail.getDetail().getUDep());
                guest.setIsFollow(activityDetail.isIsFollow());
                guest.setVAuth(activityDetail.getDetail().getUVAuth());
                activityDetail.getGuestList().add(0, guest);
            } else {
                getBinding().ivSpecialBg.setImageResource(R.drawable.bg_special_detail);
                getBinding().tvHeaderTitle.setVisibility(View.VISIBLE);
                getBinding().tvHeaderTime.setVisibility(View.VISIBLE);
                getBinding().tvHeaderState.setVisibility(View.VISIBLE);
                getBinding().specialTitle.setVisibility(View.GONE);
                getBinding().specialTime.setVisibility(View.GONE);
                getBinding().specialState.setVisibility(View.GONE);
                getBinding().tvGuest.setText("其他嘉宾：");
                getBinding().rlyGuestInfo.setVisibility(View.VISIBLE);

                String avatar = activityDetail.getDetail().getUAvatar();
                // An avatar URL that contains Chinese characters is converted with utf8ToGb2312
                // before loading; the default avatar is the placeholder.
                ImageLoaderUtils.loadImage(avatar != null && StringUtils.isContainChinese(avatar) ?
                        StringUtils.utf8ToGb2312(avatar) : avatar, getBinding().civGuestAvatar, R.drawable.ic_default_avatar);

                getBinding().tvGuestName.setText(activityDetail.getDetail().getUName());
                getBinding().tvGuestDes.setText(activityDetail.getDetail().getUDep());
                UserBadgeUtils.showUserTags(getContext(), activityDetail.getTags(), getBinding().flyGuestBadge);
            }

            // The description is delivered two ways: posted as a GetGuestDesEvent and stored on
            // the pager adapter.
            EventBusHelper.getInstance().post(new GetGuestDesEvent(activityDetail.getDetail().getDescription()));
            pagerAdapter.setDescription(activityDetail.getDetail().getDescription());
        }

        //嘉宾列表
        if (ListUtils.isEmpty(activityDetail.getGuestList())) {
            // With a null or empty guest list, the whole other-guests block is hidden.
            getBinding().llyOtherGuest.setVisibility(View.GONE);
        } else {
            getBinding().rcyGuestAvatar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // With more than four guests, only the first three avatars are shown, followed by the
            // "more" icon. For example, 5 guests gives 3 avatars, the icon and the text "共5位嘉宾".
            // With 4 or fewer, every guest is shown and the icon is hidden.
            if (activityDetail.getGuestList().size() > 4) {
                // subList returns a view of the guest list, not a copy.
                List<WenActivityDetailEntity.GuestListBean> guests = activityDetail.getGuestList().subList(0, 3);
                // The adapter is handed the RecyclerView in its constructor and is not kept in a
                // field.
                new GuestAvatarRcyAdapter(getBinding().rcyGuestAvatar, guests);
                getBinding().itvMoreAvatar.setVisibility(View.VISIBLE);
            } else {
                new GuestAvatarRcyAdapter(getBinding().rcyGuestAvatar, activityDetail.getGuestList());
                getBinding().itvMoreAvatar.setVisibility(View.GONE);
            }
            getBinding().llyOtherGuest.setVisibility(View.VISIBLE);
            // The total counts the full list, including the main guest inserted above in
            // custom-header mode.
            getBinding().allGuest.setText(String.format("共%d位嘉宾", activityDetail.getGuestList().size()));
        }
    }

    private void selectTab(int tab) {
        // The call is ignored before the pager exists, or when the tab index is not below the
        // adapter's page count.
        if (pagerAdapter == null || pagerAdapter.getCount() <= tab) return;
        switch (tab) {
            case 0:
                getBinding().answered.setSelected(true);
                getBinding().question.setSelected(false);
                getBinding().tvGuestIntro.setSelected(false);
                break;
            case 1:
                getBinding().answered.setSelected(false);
                getBinding().question.setSelected(true);
                getBinding().tvGuestIntro.setSelected(false);
                break;
            case 2:
                getBinding().answered.setSelected(false);
                getBinding().question.setSelected(false);
                getBinding().tvGuestIntro.setSelected(true);
                break;
            default: break;
        }
        // When the page really changes, onPageSelected calls selectTab again with the same index,
        // which only reapplies the same state.
        getBinding().lvContent.setCurrentItem(tab);
        currentTab = tab;
    }

    private void shareActivity(WenActivityDetailEntity.DetailBean mDetail, String mLinkUrl) {
        UMengHelper.onEvent(this, "quesSpecialDetail_click_share");

        // The share dialog gets the activity link, the activity name as title and a fixed
        // promotional text. The listener below runs when the user picks a platform.
        ShareHelper.shareLinkAndOperationDialog(this, mLinkUrl, null, mDetail.getName(),
                "这个专场很有意思，快来看看吧！", new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        int shareChannel = ShareHelper.getShareChannel(plat);
                        // Only platforms that map to a positive channel are tracked. topicId must
                        // be numeric here, because Integer.parseInt throws otherwise.
                        if (shareChannel > 0) {
                            Map<String, Object> eventMap = new HashMap<>();
                            eventMap.put("activity_id", Integer.parseInt(topicId));
                            eventMap.put("share_channel", shareChannel);
                            eventMap.put("share_style", 0);
                            EventTrackingHelper.newInstance(getContext()).addEvent(WenActivityDetailActivity.this,
                                    "share", "question_activity", "wen::activity_detail@share", eventMap);
                        }
                    }
                }, null);
    }

    @Override
    public void showActivityDetail(WenActivityDetailEntity detail, boolean success) {
        // On failure or a null detail, the previous detail and views stay as they were. The
        // refresh indicator is finished either way.
        if (success && detail != null) {
            activityDetail = detail;
            refreshDetailViews();
        }
        getBinding().refreshLayoutDetail.finishRefresh(success);
    }

    @Override
    public void showFansAnswerCount(int feedCount, int answerCount, boolean isAnswer, int tabIndex) {
        // A count of zero or less shows the label with no number, for example "已解答 " instead of
        // "已解答 0".
        getBinding().answered.setText("已解答 " + (feedCount > 0 ? String.valueOf(feedCount) : ""));
        getBinding().question.setText("问题 " + (answerCount > 0 ? String.valueOf(answerCount) : ""));

        if (isAnswer) {
            // On event-driven reloads, indexes of 3 and above fall back to page 0. On a normal
            // load, the questions page opens only when nothing has been answered yet.
            if (tabIndex >= 3) tabIndex = 0;
            getBinding().lvContent.setCurrentItem(tabIndex);
        } else if (feedCount == 0) {
            getBinding().lvContent.setCurrentItem(1);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // All these views share onClick below, which tells them apart by view id.
        getBinding().answered.setOnClickListener(this);
        getBinding().question.setOnClickListener(this);
        getBinding().tvGuestIntro.setOnClickListener(this);
        getBinding().allGuest.setOnClickListener(this);
        getBinding().rlyGuestInfo.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().askQues.setOnClickListener(this);

        // Swiping runs through selectTab, which keeps the tab labels and currentTab matched to the
        // visible page.
        getBinding().lvContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The superclass sees every click first, then the view id picks the action.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_answered) {
            selectTab(0);
        } else if (id == R.id.tv_question) {
            selectTab(1);
        } else if (id == R.id.tv_guest_intro) {
            selectTab(2);
        } else if (id == R.id.tv_all_guest) {
            // Nothing happens without guests. Otherwise the full list, including any inserted main
            // guest, is passed to the guest list screen along with topicId.
            if (ListUtils.isEmpty(activityDetail.getGuestList())) return;
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::activity_detail@guests_more");

            Bundle bundle = new Bundle();
            bundle.putSerializable("guestList", (ArrayList) activityDetail.getGuestList());
            RouterHelper.getInstance().navigate("/Wen/ActivityGuestList", "Bundle", bundle,
                    "quesTopicId", topicId);

        } else if (id == R.id.rly_guest_info) {
            // The profile needs the loaded speaker UID, so the user gets a toast until the detail
            // has arrived.
            if (activityDetail == null || activityDetail.getDetail() == null) {
                showToast("未获取到嘉宾信息，请返回重试");
                return;
            }
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", activityDetail.getDetail().getUID());
        } else if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.itv_share) {
            // Sharing needs the loaded detail for its name and link.
            if (activityDetail == null || activityDetail.getDetail() == null) {
                showToast("未知专场活动信息，请返回重试");
                return;
            }
            shareActivity(activityDetail.getDetail(), activityDetail.getLink());
        } else if (id == R.id.tv_ask_ques) {
            // Taps do nothing before the first detail has set a state.
            if (activityState <= -1) return;
            switch (activityState) {
                case 0:
                    showIconToastWarning("别急，活动还没有开始呢");
                    break;
                case 1:
                    if (!TextUtils.isEmpty(topicId)) {
                        // A question-publish state of 2 in the common config blocks asking and
                        // shows the ban toast.
                        if (CommonConfigCheckHelper.getInstance().getQuestionPublishState() == 2) {
                            showIconToastWarning(getString(R.string.toast_config_ban));
                            return;
                        }

                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::activity_detail@publish_question");

                        Bundle bundle = new Bundle();
                        bundle.putString("quesTopicId", topicId);
                        // The activity's tag list goes to the publish screen together with
                        // topicId.
                        bundle.putSerializable("tagList", (ArrayList) activityDetail.getTagList());
                        RouterHelper.getInstance().navigate("/Wen/ActivityPublishQuestion", "Bundle", bundle);

                        UMengHelper.onEvent(getContext(), "quesSpecialDetail_click_askQues");
                    } else {
                        showToast("未知专场活动信息，请返回重试");
                    }
                    break;
                case 2:
                    showIconToastWarning("活动已结束，暂无法提问，去看看嘉宾的回答吧");
                    // After the ended toast, the user is sent to the answered tab to read the
                    // replies.
                    selectTab(0);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to ShareHelper so the share SDK can finish its callback flow.
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back from the "fromAdWelcome" source also opens the main screen; finish then closes this
        // one.
        if (source != null && source.equals("fromAdWelcome")) {
            RouterHelper.getInstance().navigate("/APP/Main");
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key routes to the main screen for the same source and closes this screen
            // without default key handling.
            if (source != null && source.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
                finish();
                return true;
            }
        }

        // Other keys, and the back key from any other source, use the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
