/*
 * Shows a live course screen for the course whose id arrives through routing, together with a from
 * marker saying where the user came from. onCreate asks the presenter to check access and load the
 * course, and the presenter answers through showCourseDetail. That method stores the result in
 * learningEntity and then fills the header, intro, recent-live card and the room list or the
 * single study button. Study and room taps go through openLiveUrl, which offers another installed
 * app through a dialog or else opens an in-app web page. The recent room and the countdown timer
 * are kept in fields, and onDestroy cancels the timer.
 */
package com.zenlavex.course.ui.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.live.ChatRoomBean;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActLiveCourseBinding;
import com.zenlavex.course.ui.adapter.LiveRoomRcyAdapter;
import com.zenlavex.course.ui.adapter.LiveStudyAvatarRcyAdapter;

import app.config.AppConfig;

@Route(path = "/Course/LiveCourseDetail")
public class LiveCourseActivity extends BaseBindingActivity<LiveCourseContract.LiveCoursePresenter, ActLiveCourseBinding> implements LiveCourseContract.LiveCourseView {

    //课程id
    @Autowired(name = "courseId")
    int courseId;
    //表明从哪里进入课程
    @Autowired(name = "from")
    String from;

    /**
     * Set only by showCourseDetail when a non-null entity arrives and null before that;
     * shareCourse checks for null, and bindRecentLive and the room click handler run only after it
     * is set.
     */
    private LiveCourseLearningEntity learningEntity;

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }

    @Override
    protected LiveCourseContract.LiveCoursePresenter createPresenter() {
        return new LiveCourseContract.LiveCoursePresenter(this);
    }

    @Override
    public ActLiveCourseBinding initViewBinding() {
        return ActLiveCourseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A courseId of zero or below is treated as invalid, and this includes the default 0 when
        // the extra is missing.
        if (courseId > 0) {
            getPresenter().loadCourseAuthority(true, courseId);
        } else {
            showIconToastWarning(getString(R.string.toast_unknown_id_please_back_retry));
            finish();
        }
        getBinding().layoutIntro.webCourseDes.initConfigs();
        // When a status bar height is known, the toolbar is padded down by it and made taller by
        // the same amount. For a 72px status bar the height becomes dip2px(52) + 72, so the
        // transparent status bar set in initImmersionBar does not cover the toolbar content.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(),
                    0, DensityUtils.dip2px(getContext(), 12.0F));
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            lp.height = DensityUtils.dip2px(getContext(), 52.0F) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(lp);
        }
        // Each change in the collapsing offset re-runs the title and blur visibility check.
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset));
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().tvStudy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.itv_back == id) {
            // When the screen was entered from fromAdWelcome, the main route is opened before
            // finishing, and onBackPressed applies the same rule.
            if (!TextUtils.isEmpty(from) && from.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            finish();
        } else if (R.id.itv_share == id) {
            shareCourse();
        } else if (id == R.id.tv_study) {
            // recentChatRoom is set only by bindRecentLive, so with no recent live the tap does
            // nothing.
            if (recentChatRoom != null) {
                openLiveUrl(recentChatRoom.getLiveJumpUrl());
            }
        }
    }

    /**
     * 更新头部透明度
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is expanded and grows negative as it collapses. With a
        // scroll range of 300, an offset of -90 gives 270 and keeps the title transparent. An
        // offset of -120 gives 360, which turns the title white, while 1.5 × 120 = 180 keeps the
        // blur hidden. An offset of -240 gives 1.5 × 240 = 360, which also shows the blurred
        // cover.
        if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
            getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            if (Math.abs(verticalOffset) * 1.5f > appBarLayout.getTotalScrollRange()) {
                getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.VISIBLE);
            } else {
                getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
            }
        } else {
            getBinding().layoutLiveHeader.ivCoverBlur.setVisibility(View.GONE);
            getBinding().tvLiveCourseTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
    }

    /**
     * 设置课程详情信息
     */
    @Override
    public void showCourseDetail(boolean isSuccess, LiveCourseLearningEntity learningEntity) {
        // A failed load shows the error view and leaves any earlier data on screen as it was.
        if (isSuccess) {
            showContent();
            if (learningEntity != null) {
                this.learningEntity = learningEntity;
                if (!ListUtils.isEmpty(learningEntity.getStuAvatar())) {
                    getBinding().layoutLiveHeader.rcyAvatar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    getBinding().layoutLiveHeader.rcyAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Every avatar after the first gets a negative 11dp left offset so
                            // that neighbours overlap, while the first one stays at the edge.
                            if (parent.getChildLayoutPosition(view) != 0) {
                                outRect.left = DensityUtils.dip2px(getContext(), -11.0F);
                            }
                        }
                    });
                    new LiveStudyAvatarRcyAdapter(getBinding().layoutLiveHeader.rcyAvatar, this.learningEntity.getStuAvatar());
                }
                // bindRecentLive reads the learningEntity field rather than a parameter, so it
                // must run after the assignment above.
                bindCourse(this.learningEntity.getCourse());
                bindRecentLive();
                // More than one room shows the room list and hides the bottom bar, exactly one
                // room shows the single study button, and a null or empty list changes the
                // visibility of neither.
                if (!ListUtils.isEmpty(this.learningEntity.getChatRoomList()) && this.learningEntity.getChatRoomList().size() > 1) {
                    getBinding().llyBottom.setVisibility(View.GONE);
                    getBinding().tvAllLiveRoom.setVisibility(View.VISIBLE);
                    getBinding().rcyLiveRoom.setVisibility(View.VISIBLE);
                    getBinding().rcyLiveRoom.setLayoutManager(new LinearLayoutManager(getContext()));
                    LiveRoomRcyAdapter adapter = new LiveRoomRcyAdapter(getBinding().rcyLiveRoom, this.learningEntity.getChatRoomList());
                    // The click position indexes the same chat room list that was given to the
                    // adapter, and onChatRoomClick relies on that.
                    adapter.setOnItemClickListener((adapter1, view, position) -> onChatRoomClick(adapter1, view, position));
                } else if (!ListUtils.isEmpty(this.learningEntity.getChatRoomList())) {
                    getBinding().tvAllLiveRoom.setVisibility(View.GONE);
                    getBinding().rcyLiveRoom.setVisibility(View.GONE);
                    getBinding().llyBottom.setVisibility(View.VISIBLE);
                    getBinding().tvStudy.setVisibility(View.VISIBLE);
                    // For an enterable room the label follows liveState: -1 shows replay, 0 shows
                    // the start time and 1 shows live; any other state leaves the text unchanged.
                    // A room that cannot be entered shows the start time and disables the button.
                    if (this.learningEntity.getChatRoomList().get(0).isCanEnter()) {
                        switch (this.learningEntity.getChatRoomList().get(0).getLiveState()) {
                            case -1:
                                getBinding().tvStudy.setText("直播回放");
                                break;
                            case 0:
                                getBinding().tvStudy.setText(String.format("离直播还有 %s", this.learningEntity.getChatRoomList().get(0).getStartTimeStr()));
                                break;
                            case 1:
                                getBinding().tvStudy.setText("正在直播");
                                break;
                        }
                    } else {
                        getBinding().tvStudy.setText(String.format("离直播还有 %s", this.learningEntity.getChatRoomList().get(0).getStartTimeStr()));
                        getBinding().tvStudy.setEnabled(false);
                    }
                }
            }
        } else {
            showErrorView();
        }
    }

    /**
     * A null course leaves the title, header and intro unbound.
     */
    private void bindCourse(CourseBean item) {
        if (item != null) {
            getBinding().tvLiveCourseTitle.setText(item.getName());
            getBinding().tvLiveCourseTitle2.setText(item.getName());
            ImageLoaderUtils.loadImage(item.getCoverUrl(), getBinding().layoutLiveHeader.ivCover);
            // The cover is fetched off the main thread, and the result is posted to the blur view
            // so the view is updated on the UI thread. If no bitmap comes back, the plain cover
            // URL is loaded into the blur view instead.
            SingleTaskPool.execute(() -> {
                Bitmap bitmap = BitmapUtils.getUrlBitmap(item.getCoverUrl(), 5);
                if (null != bitmap) {
                    getBinding().layoutLiveHeader.ivCoverBlur.post(() -> setBlurredCover(bitmap));
                } else {
                    getBinding().layoutLiveHeader.ivCoverBlur.post(() -> ImageLoaderUtils.loadImage(item.getCoverUrl(), getBinding().layoutLiveHeader.ivCoverBlur));
                }
            });
            // The shown count adds the real and dummy counts, so 120 real and 30 dummy users read
            // as 150.
            getBinding().layoutLiveHeader.tvStudyCounts.setText(String.format("等%d人正参与", item.getStudyUserCount() + item.getDummyStudyUserCount()));
            ImageLoaderUtils.loadImage(item.getTutorAvatar(), getBinding().layoutIntro.civTeacherImg, R.drawable.ic_default_avatar);
            getBinding().layoutIntro.tvTeacherName.setText(item.getTutorName());
            getBinding().layoutIntro.tvTeacherTag.setText(item.getTutorTitle());
            getBinding().layoutIntro.tvTeacherDes.setText(item.getTutorDescription());
            if (getBinding() != null && !TextUtils.isEmpty(item.getDescription())) {
                // Every img tag gets an inline max-width style, for example "<img src=x>" becomes
                // "<img style=max-width:100% src=x>", so description images are limited to the web
                // view's width.
                String description = item.getDescription().replace("<img", "<img style=max-width:100%");
                getBinding().layoutIntro.webCourseDes.loadDataOrUrl(description);
            }
        }
    }

    private void setBlurredCover(Bitmap bitmap) {
        getBinding().layoutLiveHeader.ivCoverBlur.setImageBitmap(bitmap);
    }

    /**
     * The room the study button opens. It is set only by bindRecentLive and stays null when there
     * is no recent or listed room.
     */
    private ChatRoomBean recentChatRoom;

    /**
     * Holds at most one running countdown, because startCountdown cancels the previous timer and
     * onDestroy cancels the current one.
     */
    private CountDownTimer liveCountDownTimer;

    private void bindRecentLive() {
        // With no recent live from the server, the last room in the chat room list is used, and
        // with no rooms the card is hidden.
        ChatRoomBean recentLive = learningEntity.getRecentLive();
        if (recentLive == null) {
            if (!ListUtils.isEmpty(learningEntity.getChatRoomList()) && learningEntity.getChatRoomList().size() > 0) {
                recentLive = learningEntity.getChatRoomList().get(learningEntity.getChatRoomList().size() - 1);
            }
        }
        if (recentLive != null) {
            recentChatRoom = recentLive;
            getBinding().clyRecentLive.setVisibility(View.VISIBLE);
            getBinding().tvLastLiveTime.setText(String.format("直播时间：%s", recentLive.getStartTimeDes()));
            // An enterable room chooses its text by state and counts down only in state 0. A room
            // that cannot be entered always counts down and also disables the study button, which
            // overrides a button enabled by the single-room branch.
            if (recentLive.isCanEnter()) {
                switch (recentLive.getLiveState()) {
                    case -1:
                        getBinding().tvTimeRemain.setText("直播已结束,可观看回放");
                        break;
                    case 0:
                        startCountdown(recentLive.getStartTime(), getBinding().tvTimeRemain, "距离直播还剩 %s", true);
                        break;
                    case 1:
                        getBinding().tvTimeRemain.setText("正在直播");
                        break;
                }
            } else {
                startCountdown(recentLive.getStartTime(), getBinding().tvTimeRemain, "距离直播还剩 %s", true);
                getBinding().tvStudy.setEnabled(false);
            }
        } else {
            getBinding().clyRecentLive.setVisibility(View.GONE);
        }
    }

    /**
     * endTime is epoch milliseconds. Nothing happens unless it is still in the future. Remaining
     * time is passed as whole seconds in an int, so 90,061,000 ms becomes 90061. The timer ticks
     * every second; any earlier timer is cancelled first, and the current one at destroy.
     */
    private void startCountdown(long endTime, TextView textView, String format, boolean isLive) {
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
            liveCountDownTimer = null;
        }
        if (endTime > System.currentTimeMillis()) {
            // The remaining time is computed once and shown at once, so the text is correct before
            // the timer's first callback.
            long allTime = endTime - System.currentTimeMillis();
            textView.setText(String.format(format, DateUtils2.transToDay((int) (allTime / 1000L), isLive)));
            liveCountDownTimer = new CountDownTimer(allTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    textView.setText(String.format(format, DateUtils2.transToDay((int) (millisUntilFinished / 1000L), isLive)));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends only the text changes; the room state and the study
                    // button are not reloaded.
                    textView.setText("正在直播");
                }
            }.start();
        }
    }

    private void onChatRoomClick(BaseQuickAdapter adapter, View view, int position) {
        // States 0, 1 and -1 all open the room's link, and any other state does nothing. A room
        // that cannot be entered shows a toast with its start time instead.
        if (learningEntity.getChatRoomList().get(position).isCanEnter()) {
            switch (learningEntity.getChatRoomList().get(position).getLiveState()) {
                case 0:
                case 1:
                case -1:
                    openLiveUrl(learningEntity.getChatRoomList().get(position).getLiveJumpUrl());
                    break;
            }
        } else {
            showToast(String.format("距离直播还有%s", learningEntity.getChatRoomList().get(position).getStartTimeStr()));
        }
    }

    private void openLiveUrl(String liveJumpUrl) {
        // When the given package is installed, a confirm dialog asks the user, and the callback's
        // boolean chooses between launching that app and the web page. Otherwise the link opens in
        // the common web route under the key web_url.
        if (AppUtils.isAppInstalled(getContext(), "com.zenlavex.startschool")) {
            PmDialog.Builder builder = new PmDialog.Builder(LiveCourseActivity.this.getContext());
            builder.showTipsConfirmDialog(null, "是否前往星河学院App学习", "继续跳转链接",
                    getString(R.string.dialog_confirm), true, (isCheck) -> {
                        launchStudyApp(liveJumpUrl, isCheck);
                    });
        } else {
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", liveJumpUrl);
        }
    }

    private void launchStudyApp(String liveJumpUrl, boolean isEnter) {
        if (isEnter) {
            String appUrl = "studyapp://app.school.example/open-app?params=";
            // The payload is a JSON object whose pageURL points to this course's live detail page,
            // and its host is chosen by AppConfig.IS_DEBUG.
            String param = "{\"pageURL\":\"https://" + (AppConfig.IS_DEBUG ? "v.school.example" : "vip.school.example")
                    + "/page/course/detail/live.html?courseId=" + courseId + "\"}";
            // The JSON bytes are Base64-encoded and appended as the params query value of the
            // app-scheme URI.
            appUrl = appUrl + Base64.encodeToString(param.getBytes(), Base64.DEFAULT);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // If the user declines the app, the original live link opens in the in-app web page.
            RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", liveJumpUrl);
        }
    }

    /**
     * 课程分享
     */
    private void shareCourse() {
        // Sharing needs both the loaded entity and its share info, so a tap before the details
        // load only shows the warning toast.
        if (learningEntity != null && learningEntity.getCourseShare() != null) {
            ShareHelper.shareLinkDialog(this, learningEntity.getCourseShare().getUrl(),
                    learningEntity.getCourseShare().getImage(),
                    learningEntity.getCourseShare().getTitle(),
                    learningEntity.getCourseShare().getIntroduce(), null, null);
        } else {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that its ticks stop updating the text view after the activity
        // is destroyed.
        if (liveCountDownTimer != null) {
            liveCountDownTimer.cancel();
            liveCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This keeps the same fromAdWelcome rule as the toolbar back button.
        if (!TextUtils.isEmpty(from) && from.equals("fromAdWelcome")) {
            RouterHelper.getInstance().navigate("/APP/Main");
        }
        finish();
    }

    @Override
    public void retryLoad() {
        // A retry repeats the whole chain from the access check, with the loading view, the same
        // as onCreate.
        getPresenter().loadCourseAuthority(true, courseId);
    }

}
