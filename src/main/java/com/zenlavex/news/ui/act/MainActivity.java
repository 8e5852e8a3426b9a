/*
 * Runs the app's main screen: a ViewPager2 of tab pages tied to a bottom TabLayout, plus a chain
 * of startup prompts shown one after another. onCreate builds the tabs and reads the tab extras,
 * then posts showStartupDialogs to the decor view; that registers the event-bus handlers and posts
 * MainAsyShowDialogEvent(1). From there each step either shows one dialog or posts the next event
 * type, and dialogShowCount limits how many prompts a launch gets. The presenter loads data and
 * answers through the MainView callbacks (showUpdateDialog, showAdPop, showRewardInfo,
 * showRewardQuestions and others), which build PmDialog popups and write what was shown to local
 * DAO tables to limit repeats. Other shared state covers the red packet flip animation, the
 * double-press exit timer and a TickTask that uploads cached tracking events.
 */
package com.zenlavex.news.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocationClient;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.httpfile.HttpFileHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.EncryptUtils;
import com.zenlavex.basic.widget.IconTextLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.db.dao.AdPopRecord;
import com.zenlavex.common.db.dao.RewardAnswerDialogShowRecords;
import com.zenlavex.common.db.dao.StartPageHistory;
import com.zenlavex.common.db.util.AdPopRecordDaoUtil;
import com.zenlavex.common.db.util.RewardAnswerDialogShowRecordsDaoUtil;
import com.zenlavex.common.db.util.StartPageHistoryDaoUtil;
import com.zenlavex.common.entity.eventtracking.EventsCacheEntity;
import com.zenlavex.common.entity.other.AdPopEntity;
import com.zenlavex.common.entity.other.UpdateBean;
import com.zenlavex.common.entity.question.InvitationMsgListEntity;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.RewardQuestionListEntity;
import com.zenlavex.common.entity.question.UnReceiveRewardInfoEntity;
import com.zenlavex.common.event.UiModeChangeEvent;
import com.zenlavex.common.event.UpdateUnReadCountEvent;
import com.zenlavex.common.event.main.AudioPlayerStateEvent;
import com.zenlavex.common.event.main.ChangeMainSelectTabEvent;
import com.zenlavex.common.event.main.ChangeTickTaskStatusEvent;
import com.zenlavex.common.event.main.GetDeviceIdEvent;
import com.zenlavex.common.event.main.MainAsyShowDialogEvent;
import com.zenlavex.common.event.main.MainRefreshInviteDataEvent;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.event.question.CheckAndShowDailyQuesDialogEvent;
import com.zenlavex.common.event.question.ShowInviteLetterEvent;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.event.user.UpdatePushSwitchConfigEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.UpdateApkHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.NumberProgressBar;
import com.zenlavex.common.widget.rotate3danimation.Rotate3dAnimation;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.home.ui.MainHomeFragment;
import com.zenlavex.news.R;
import com.zenlavex.news.databinding.ActMainBinding;
import com.zenlavex.news.task.InitSdkWork;
import com.zenlavex.news.ui.adapter.MainFragmentTabAdapter;
import com.zenlavex.news.ui.contract.MainContract;
import com.zenlavex.news.ui.frag.MainSquareFragment;
import com.zenlavex.wen.ui.MainWenFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.config.DurationConstants;

/**
 * 主页：底部Tab导航及启动后按序显示的各类弹窗
 */
@Route(path = "/APP/Main")
public class MainActivity extends BaseBindingActivity<MainContract.Presenter, ActMainBinding> implements MainContract.MainView {

    /**
     * Start and end angles of the red packet flip. RotateAnimationListener swaps them after every
     * half turn, so the pairs alternate between 0→180 and 180→360.
     */
    private float currentDegrees = 0.0f;
    private float targetDegrees = 180.0f;
    /**
     * Set by showRewardDetail once the presenter returns the claimed reward. The open tap clears
     * it, so the flip loop keeps turning until a fresh detail arrives.
     */
    private RewardInfoDetailEntity redPacketInfo;
    /**
     * The red packet popup that is showing now. showRewardInfo dismisses any earlier one before it
     * builds a new one, and the end of the flip loop dismisses it before it navigates.
     */
    private BasePopupView redPacketDialog;
    /**
     * Counts the half turns finished since the open tap. playRedPacketOpenAnimation resets it to
     * 0, and the loop may stop only on an even count, which is a whole turn.
     */
    private int redPacketClickCount;
    /**
     * True only on the first creation after install, because initTabs clears the stored flag as it
     * reads it. showAdPopList uses it to show configs whose group newUser is "0" without checking
     * frequency.
     */
    private boolean isNewUser;
    /**
     * showAdPop fills these lists by popPage: "1" goes to square, "2" to course, "3" to mine, and
     * any other value to home. Configs are only ever appended, never cleared, so a second
     * showAdPop call adds entries next to the existing ones.
     */
    private final ArrayList<AdPopEntity.PopConfigListBean> homeAdPopList = new ArrayList<>();
    private final ArrayList<AdPopEntity.PopConfigListBean> squareAdPopList = new ArrayList<>();
    private final ArrayList<AdPopEntity.PopConfigListBean> courseAdPopList = new ArrayList<>();
    private final ArrayList<AdPopEntity.PopConfigListBean> mineAdPopList = new ArrayList<>();
    /**
     * Filled by showInvitationMsgs and emptied by showInvitationDialogs. Each batch therefore
     * shows at most once, the next time the Q&A tab reaches that check.
     */
    private final List<InvitationMsgListEntity.ListBean> invitationMsgList = new ArrayList<>();

    /**
     * Created lazily by whichever of showAdPopList or showAdPopAndRecord runs first, then shared
     * by both.
     */
    private AdPopRecordDaoUtil adPopRecordDao;
    /**
     * Updated in onTabSelected, written to the bundle under "mTabSelectedPos" and read back in
     * onRestoreInstanceState.
     */
    private int selectedTabPos = 0;
    /**
     * Counts the startup prompts shown so far. The notification reminder, restart prompt, update
     * dialog, red packet, reward question dialog and a home-tab ad shown from a fresh config each
     * add one, and steps 2 to 7 run only while it is below 2.
     */
    private int dialogShowCount;
    /**
     * Set on a restore that was not caused by a theme switch. Step 7 runs checkBgOperationRestart
     * only when it is set, and that method clears it, so the check runs at most once per restore.
     */
    private boolean restartCheckPending;
    /**
     * True from the moment the update dialog binds until its dismiss callback. While it is set,
     * onKeyDown ignores the back key.
     */
    private boolean updateDialogShowing;
    /**
     * The periodic uploader of cached tracking events. handleTickTaskStatus creates it, it clears
     * itself when the cache is empty, and onDestroy stops it.
     */
    private TickTask tickTask;
    /**
     * Created and attached on the first unread update. Later calls only change its number and
     * visibility on the view it was first attached to.
     */
    private BadgeDrawable badgeDrawable;
    /**
     * Time of the last back press that showed the exit toast. 0 means no press yet.
     */
    private long lastBackPressTime;
    private RewardAnswerDialogShowRecordsDaoUtil rewardRecordDao;
    /**
     * Built in initTabs. createTabView labels four positions in the review state and five
     * otherwise, and navigateToTab and openTab use getItemCount to bound requested indexes.
     */
    private MainFragmentTabAdapter tabAdapter;


    /**
     * 跳转某个主页tab
     *
     * @param firstTab  一级Tab
     * @param secondTab 二级Tab
     * @param thirdTab  三级Tab
     */
    private void navigateToTab(int firstTab, int secondTab, int thirdTab) {
        // 切换动作
        if (firstTab < tabAdapter.getItemCount() && firstTab >= 0) {
            // Only first-level indexes within the adapter's pages switch the pager. The default -1
            // from an intent with no extras leaves the current page alone.
            getBinding().vpMainFrag.setCurrentItem(firstTab, false);
        }
        // 二级Tab选中
        if (secondTab < 3 && secondTab > 0 && firstTab < 2) {
            // Second-level selection is forwarded only for values 1 or 2 with a first tab below 2,
            // and only when the adapter already holds the fragment; otherwise the request is
            // dropped. Example: index 0, position 2, thirdTab -1 switches to the home page and
            // calls MainHomeFragment.selectTab(2, -1).
            if (tabAdapter != null && tabAdapter.getCachedFragment(firstTab) instanceof MainHomeFragment) {
                ((MainHomeFragment) tabAdapter.getCachedFragment(0))
                        .selectTab(secondTab, thirdTab);
            } else if (tabAdapter != null && tabAdapter.getCachedFragment(firstTab) instanceof MainSquareFragment) {
                ((MainSquareFragment) tabAdapter.getCachedFragment(1)).selectPage(secondTab, thirdTab);
            }
        }
    }

    /**
     * 后台运行-跳转应用设置页面
     *
     * @param confirm 确定
     */
    private void handleBgOperationGuide(boolean confirm) {
        // Confirming opens the background-running guide and logs an analytics event. Declining
        // stores a flag that isAllowShowBgOperaDialog later reads, so checkBgOperationRestart will
        // not offer the prompt again.
        if (confirm) {
            RouterHelper.getInstance().navigate("/User/BgOperationGuide");
            UMengHelper.onEvent(getContext(), "main_click_bgOperationDialogSetUp");
        } else {
            PmCacheHelper.getInstance().updateAllowShowBgOperaDialog(false);
        }
    }

    /**
     * 显示启动引导弹窗（按序显示）
     */
    private void showStartupDialogs() {
        // Handlers are registered before the post so that the type-1 event posted next has a
        // subscriber in handleShowDialogEvent to start the chain.
        registerEventHandlers();
        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(1));
    }

    /**
     * 选中某个Tab
     */
    private void selectTab(int pos) {
        // The scroll is animated here, unlike navigateToTab, which jumps without smooth scroll.
        // requestTransform then reapplies the pager's page transform to the new position.
        getBinding().vpMainFrag.setCurrentItem(pos);
        getBinding().vpMainFrag.requestTransform();
    }

    /**
     * 广告弹窗点击事件
     */
    private void onAdPopClick(AdPopEntity.PopConfigListBean item, BindViewHolder holder, View v, BasePopupView popupView) {
        // Only a tap on the image follows the configured page URL, and only when the URL is
        // non-empty. A tap on the close icon skips this, and both taps dismiss the popup.
        if (R.id.riv_pop_img == v.getId()) {
            if (!TextUtils.isEmpty(item.getPageURL())) {
                ScenesJumpHelper.checkJumpByType(getContext(), "fromAdDialog", item.getPageURL());
            }
        }
        popupView.dismiss();
    }

    /**
     * 最佳回答问题弹窗-绑定视图
     */
    private void bindBestAnswerDialog(RewardQuestionListEntity.RewardQuestionListBean item, BindViewHolder holder, BasePopupView popupView) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTips = holder.getView(R.id.tv_tips);
        TextView tvChoiceRule = holder.getView(R.id.tv_choice_rule);
        // The comment count fills the placeholder of the answer-count tips string. The rule text
        // and the confirm label are fixed for every question.
        int countTips = item.getCommentCount();
        TextView tvConfirm = holder.getView(R.id.tv_confirm);
        tvConfirm.setText("去看看");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvTitle.setText(item.getTitle());
        tvChoiceRule.setText(getResources().getString(R.string.dialog_main_best_answer_choice_rule));
        tvTips.setText(String.format(getResources().getString(R.string.dialog_main_ques_answer_count_tips), countTips));
    }

    /**
     * 最佳回答问题弹窗-点击事件
     */
    private void onBestAnswerDialogClick(RewardQuestionListEntity.RewardQuestionListBean item, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        // Both buttons use smartDismiss, and either dismissal fires the popup callback set in
        // showBestAnswerDialog, which continues the chain.
        if (viewId == R.id.itv_close) {
            popupView.smartDismiss();
        } else if (viewId == R.id.tv_confirm) {
            popupView.smartDismiss();
            // The tracking location is stored before navigation, so it already holds this dialog's
            // tag when the question detail page opens.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MainActivity.this, "app::global_dialog@choice_best_answer");
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(item.getId()));
        }
    }

    /**
     * 多个问题邀请回答弹窗-绑定视图
     */
    private void bindMoreAnswerDialog(int number, BindViewHolder holder, BasePopupView popupView) {
        TextView title = holder.getView(R.id.tv_tips_content);
        // number is the count of pending invitations passed in by showInvitationDialogs when more
        // than one is queued.
        title.setText(String.format(getResources().getString(R.string.dialog_more_answer_invitation_count_tips), number));
    }

    /**
     * 多个问题邀请回答弹窗-点击事件
     */
    private void onMoreAnswerDialogClick(BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.tv_close) {
            popupView.dismiss();
        } else if (viewId == R.id.tv_go_see) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MainActivity.this, "app::global_dialog@invite_answer_more_question");
            // Opens the platform message page with "from" set to "fromMain" and "index" set to 1,
            // then closes the dialog.
            RouterHelper.getInstance().navigate("/Message/PlatformMsg", "from", "fromMain", "index", 1);
            popupView.dismiss();
        }
    }

    /**
     * 普通问题邀请回答弹窗-点击事件
     */
    private void onNormalInvitationDialogClick(InvitationMsgListEntity.ListBean listBean, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.tv_return) {
            popupView.dismiss();
        } else if (viewId == R.id.tv_go_answer) {
            // Records the normal-invitation tracking location, then opens the invited question by
            // id.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MainActivity.this, "app::global_dialog@invite_answer_normal_question");
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(listBean.getId()));
            popupView.dismiss();
        }
    }

    /**
     * 悬赏问题邀请回答弹窗-点击事件
     */
    private void onRewardInvitationDialogClick(InvitationMsgListEntity.ListBean listBean, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.itv_close) {
            popupView.dismiss();
        } else if (viewId == R.id.tv_go_answer) {
            // Same flow as the normal invitation, but with the reward-invitation tracking
            // location.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MainActivity.this, "app::global_dialog@invite_answer_reward_question");
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(listBean.getId()));
            popupView.dismiss();
        }
    }

    /**
     * 随机回答问题弹窗-绑定视图
     */
    private void bindRandomAnswerDialog(RewardQuestionListEntity.RewardQuestionListBean item, BindViewHolder holder, BasePopupView popupView) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTips = holder.getView(R.id.tv_tips);
        TextView tvDistributionTime = holder.getView(R.id.tv_distribution_time);
        tvTitle.setText(item.getTitle());
        // rewardState 0 uses the "undistribution" tips string and shows the reward end time. State
        // 1 uses the "distribution" string and hides the time row. Any other state leaves both
        // views as the layout defines them.
        switch (item.getRewardState()) {
            case 0:
                tvTips.setText(String.format(getResources()
                        .getString(R.string.dialog_random_answer_undistribution_count_tips), item.getCommentCount()));
                tvDistributionTime.setText(String.format(getResources().getString(R.string.dialog_random_answer_distribution_time_tips), item.getRewardEndTimeStr()));
                tvDistributionTime.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTips.setText(String.format(getResources()
                        .getString(R.string.dialog_random_answer_distribution_count_tips), item.getCommentCount()));
                tvDistributionTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 随机回答问题弹窗-点击事件
     */
    private void onRandomAnswerDialogClick(RewardQuestionListEntity.RewardQuestionListBean item, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.itv_close) {
            popupView.dismiss();
        } else if (viewId == R.id.tv_go_look) {
            // The popup is dismissed first, which fires its callback that posts type 6, and only
            // then does the question detail page open.
            popupView.dismiss();
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(MainActivity.this, "app::global_dialog@reward_answer_full_remind");
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(item.getId()));
        }
    }

    /**
     * 红包弹窗-绑定视图
     */
    private void bindRedPacketDialog(UnReceiveRewardInfoEntity.RewardInfoBean unReceiveReward, BindViewHolder holder, BasePopupView popupView) {
        RoundedImageView avatar = holder.getView(R.id.riv_avatar);
        TextView quesName = holder.getView(R.id.tv_ques_name);
        TextView tips = holder.getView(R.id.tv_tips);
        TextView quesTitle = holder.getView(R.id.tv_ques_title);
        // questionType 1 and 2 pick different tips strings. Any other type keeps the layout's
        // default tips text, while name, title and avatar are always filled.
        if (unReceiveReward.getQuestionType() == 1) {
            tips.setText(getResources().getString(R.string.dialog_red_packet_best_tips));
        } else if (unReceiveReward.getQuestionType() == 2) {
            tips.setText(getResources().getString(R.string.dialog_red_packet_random_tips));
        }
        quesName.setText(unReceiveReward.getUName());
        quesTitle.setText(unReceiveReward.getTitle());
        ImageLoaderUtils.loadImage(unReceiveReward.getUAvatar(), avatar, R.drawable.ic_default_avatar);
    }

    /**
     * 红包弹窗-点击事件
     */
    private void onRedPacketDialogClick(UnReceiveRewardInfoEntity.RewardInfoBean unReceiveReward, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.itv_close) {
            // This dialog sets no popup callback, so closing it is the only place the chain moves
            // on to step 7. Opening the packet does not post any further step.
            EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
            popupView.dismiss();
        } else if (viewId == R.id.iv_open) {
            // The detail is cleared before the flip starts and before the claim request goes out.
            // The loop can then end only on the detail for this packet, once showRewardDetail
            // stores it.
            redPacketInfo = null;
            playRedPacketOpenAnimation(v);
            getPresenter().receiveReward(unReceiveReward.getId());
            UMengHelper.onEvent(this.getContext(), "mainRead_click_redPacketDialogOpen");
        }
    }

    /**
     * 更新弹窗-绑定视图
     */
    private void bindUpdateDialog(UpdateBean updateBean, BindViewHolder holder, BasePopupView popupView) {
        TextView tvTitle = holder.getView(R.id.tv_version_title);
        TextView tvDesc = holder.getView(R.id.tv_version_desc);
        TextView itvClose = (IconTextView) holder.getView(R.id.itv_close);
        TextView tvUpdate = holder.getView(R.id.tv_update);
        View numberProgressBar = (NumberProgressBar) holder.getView(R.id.number_progress);
        TextView tvInstall = holder.getView(R.id.tv_install);
        tvTitle.setText(String.format("升级新版本：V%s", updateBean.getCurVersion()));
        tvDesc.setText(String.format("%s\n", updateBean.getTips()));
        // The close icon appears only when startfulsh is 0. For any other value the update is
        // forced and the user can only update or install.
        itvClose.setVisibility(updateBean.getStartfulsh() == 0 ? View.VISIBLE : View.GONE);
        if (1 == updateBean.getUrlType()) {
            // 本地已有该版本安装包时，隐藏更新按钮和进度条，显示安装按钮
            String apkName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(updateBean.getDownUrl()) + ".apk";
            File apkFile = new File(HttpFileHelper.getInstance().getDownloadDir(getContext()), apkName);
            if (apkFile.exists()) {
                tvUpdate.setVisibility(View.INVISIBLE);
                numberProgressBar.setVisibility(View.INVISIBLE);
                tvInstall.setVisibility(View.VISIBLE);
            }
        }
        // The flag is set at bind time so the back key is ignored for as long as the dialog is on
        // screen.
        updateDialogShowing = true;
    }

    /**
     * 更新弹窗-点击事件
     */
    private void onUpdateDialogClick(UpdateBean updateBean, BindViewHolder holder, View v, BasePopupView popupView) {
        int viewId = v.getId();
        if (viewId == R.id.itv_close) {
            // With startfulsh 0 close just dismisses the popup. A forced update exits the whole
            // app instead.
            if (updateBean.getStartfulsh() == 0) {
                popupView.dismiss();
            } else {
                AppUtils.exitApp(getApplicationContext(), false);
            }
        } else if (viewId == R.id.tv_update) {
            // Each button logs its own click event before acting. Update goes through
            // handleUpdateAction and install goes through UpdateApkHelper.checkInstall.
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "dialog_app_update", "app::global_dialog@app_update");
            handleUpdateAction(holder, popupView, updateBean);
        } else if (viewId == R.id.tv_install) {
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "dialog_app_install", "app::global_dialog@app_install");
            UpdateApkHelper.getInstance(getApplicationContext()).checkInstall(updateBean);
        }
    }

    /**
     * 记录异常重启时的页面历史
     */
    private void recordStartPageHistory() {
        // Writes one row per abnormal restart, holding the restart time string and this class's
        // simple name. checkBgOperationRestart counts these rows to decide on the memory prompt.
        StartPageHistory startPageHistory = new StartPageHistory();
        startPageHistory.setRestartTime(DateUtils2.millis2String(System.currentTimeMillis()));
        startPageHistory.setPageName(getClass().getSimpleName());
        new StartPageHistoryDaoUtil(getApplicationContext()).insertOrUpdateStartPage(startPageHistory);
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void updateUnreadBadge(View target, int count) {
        // A null target leaves the badge untouched. The badge is created only on the first
        // non-null target, so later targets are never attached.
        if (target == null) {
            return;
        }
        if (badgeDrawable == null) {
            badgeDrawable = BadgeDrawable.create(getContext());
            badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            badgeDrawable.setBackgroundColor(Color.RED);
            badgeDrawable.setBadgeTextColor(Color.WHITE);
            badgeDrawable.setHorizontalOffset(DensityUtils.dip2px(getApplicationContext(), 15));
            badgeDrawable.setVerticalOffset(DensityUtils.dip2px(getApplicationContext(), 5));
            // 设置最多显示多少字符
            badgeDrawable.setMaxCharacterCount(3);
            // 将 badgeDrawable 附加到视图上
            BadgeUtils.attachBadgeDrawable(badgeDrawable, target);
        }
        // 设置显示数字
        badgeDrawable.setNumber(count);
        // 设置未读消息为零时不显示
        badgeDrawable.setVisible(count > 0);
    }

    /**
     * 显示下一个弹窗（按主页tab显示）
     *
     * @param refreshSelection 是否由广告弹窗配置返回触发
     */
    private void showNextDialog(boolean refreshSelection) {
        // The position is read from the TabLayout. onTabSelected passes false, so switching tabs
        // only tries that tab's prompts and never moves the startup chain. showAdPop passes true,
        // which lets the home tab count a shown ad or, when none qualifies, post step 5.
        switch (getBinding().tabFrag.getSelectedTabPosition()) {
            case 0:
                if (!showAdPopList(homeAdPopList)) {
                    if (refreshSelection) {
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(5));
                    }
                } else if (refreshSelection) {
                    dialogShowCount++;
                }
                break;
            case 1:
                showAdPopList(squareAdPopList);
                break;
            case 2:
                showAdPopList(courseAdPopList);
                break;
            case 3:
                // On the Q&A tab only one prompt shows per selection, in this order: the newbie
                // invite letter once a day, the interest-tag page once per user id, pending
                // invitations, then the daily question once a day. Each earlier prompt returns
                // before the later ones are checked.
                if (tabAdapter.getCachedFragment(3) instanceof MainWenFragment) {
                    if (PmAppUtils.isLogin(getApplicationContext(), false)) {
                        if (PmCacheHelper.getInstance().getUserInfo() != null) {
                            boolean isNewUsers = PmCacheHelper.getInstance().getUserInfo().getIsNewbie();
                            if (isNewUsers) {
                                //弹出养成邀请信
                                if (!DateUtils2.isToday(PmCacheHelper.getInstance().getQuesInviteLetterDialogShowLastTime())) {
                                    EventBusHelper.getInstance().post(new ShowInviteLetterEvent());
                                    return;
                                }
                            }
                        }

                        //判断是否已添加个人专属偏好
                        boolean ispreference = PmCacheHelper.getInstance().isAddedPersonalTags();
                        if (!ispreference) {
                            //获取已跳转过兴趣页的用户列表
                            String uidList = PmCacheHelper.getInstance().getJumpAddInterestTagsPageUidListByMain();
                            // The list holds ids each followed by a comma, and a leading comma is
                            // added before matching. Example: stored "12,34," and uid 34 gives
                            // ",12,34," which contains ",34," so there is no jump; uid 3 finds no
                            // ",3," so the page opens and "12,34,3," is stored. A uid of 0 or less
                            // gives an empty string and skips the jump.
                            String userUid = PmCacheHelper.getInstance().getUserUid() > 0 ? String.valueOf(PmCacheHelper.getInstance().getUserUid()) : "";
                            if (!TextUtils.isEmpty(userUid) && !("," + uidList).contains("," + userUid + ",")) {
                                //本地没有用户个人专属偏好，跳转到选择页
                                RouterHelper.getInstance().navigate("/User/InterestSelection", "from", "fromMain");
                                uidList = uidList + userUid + ",";
                                PmCacheHelper.getInstance().updateJumpAddInterestTagsPageUidListByMain(uidList);
                                return;
                            }
                        }

                        //有问题邀请回答提示
                        if (!ListUtils.isEmpty(invitationMsgList)) {
                            showInvitationDialogs();
                            return;
                        }
                    }
                    // Once per day the daily question check is posted. Logged-out users always get
                    // it, while logged-in users need cached user info whose dialogs config allows
                    // daily questions.
                    if (!DateUtils2.isToday(PmCacheHelper.getInstance().getQuesDailyQuestionDialogShowLastTime())) {
                        if (PmAppUtils.isLogin(getApplicationContext(), false)) {
                            if (PmCacheHelper.getInstance().getUserInfo() != null
                                    && PmCacheHelper.getInstance().getUserInfo().getDialogs() != null
                                    && PmCacheHelper.getInstance().getUserInfo().getDialogs().isAllowDailyQuestion()) {
                                EventBusHelper.getInstance().post(new CheckAndShowDailyQuesDialogEvent());
                            }
                        } else {
                            EventBusHelper.getInstance().post(new CheckAndShowDailyQuesDialogEvent());
                        }
                    }
                }
                break;
            case 4:
                showAdPopList(mineAdPopList);
                break;
            default:
                break;
        }
    }

    /**
     * 显示广告弹窗
     *
     * @param popConfigListBean 广告配置
     */
    private void showAdPopDialog(AdPopEntity.PopConfigListBean popConfigListBean) {
        // The ad cannot be closed by an outside touch or by back. Only the close icon or the image
        // tap, both handled in onAdPopClick, can dismiss it.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> {
                    RoundedImageView img = holder.getView(R.id.riv_pop_img);
                    img.setAdjustViewBounds(true);
                    ImageLoaderUtils.loadImage(popConfigListBean.getImgUrl(), img, -1);
                })
                .addOnClickListener(R.id.riv_pop_img, R.id.itv_pop_close)
                .setOnViewClickListener((holder, v, popupView) -> onAdPopClick(popConfigListBean, holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_ad_pop))
                .show();
    }

    /**
     * 显示最佳回答问题弹窗
     */
    private void showBestAnswerDialog(RewardQuestionListEntity.RewardQuestionListBean item) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> bindBestAnswerDialog(item, holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.tv_confirm)
                .setOnViewClickListener((holder, v, popupView) -> onBestAnswerDialogClick(item, holder, v, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Dismissal posts step 6, so the presenter is asked for reward questions
                        // again. While fewer than two prompts have been counted, unseen questions
                        // are shown one by one until showRewardQuestions finds none and posts 7.
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(6));
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_choice_best_answer_tips))
                .show();
    }

    /**
     * 显示多个问题邀请回答弹窗
     *
     * @param number 邀请数量
     */
    private void showMoreAnswerDialog(int number) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> bindMoreAnswerDialog(number, holder, popupView))
                .addOnClickListener(R.id.tv_close, R.id.tv_go_see)
                .setOnViewClickListener((holder, v, popupView) -> onMoreAnswerDialogClick(holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_answer_invitation_more))
                .show();
        // The presenter call runs straight after show(), not when the dialog closes.
        getPresenter().checkUserInvitationsMsg();
    }

    /**
     * 显示普通问题邀请回答弹窗
     *
     * @param item 邀请信息
     */
    private void showInvitationNormalDialog(InvitationMsgListEntity.ListBean item) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> {
                    CircleImageView uAvatar = holder.getView(R.id.civ_avatar);
                    TextView title = holder.getView(R.id.tv_ques_title);
                    title.setText(item.getTitle());
                    ImageLoaderUtils.loadImage(item.getUAvatar(), uAvatar, R.drawable.ic_default_avatar);
                })
                .addOnClickListener(R.id.tv_return, R.id.tv_go_answer)
                .setOnViewClickListener((holder, v, popupView) -> onNormalInvitationDialogClick(item, holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_answer_invitation_normal))
                .show();
        getPresenter().checkUserInvitationsMsg();
    }

    /**
     * 显示悬赏问题邀请回答弹窗
     *
     * @param item 邀请信息
     */
    private void showInvitationRewardDialog(InvitationMsgListEntity.ListBean item) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> {
                    CircleImageView uAvatar = holder.getView(R.id.civ_avatar);
                    TextView title = holder.getView(R.id.tv_ques_title);
                    TextView rewardValue = holder.getView(R.id.tv_reward_value);
                    title.setText(item.getTitle());
                    rewardValue.setText(String.format("¥%d", item.getReward()));
                    ImageLoaderUtils.loadImage(item.getUAvatar(), uAvatar, R.drawable.ic_default_avatar);
                })
                .addOnClickListener(R.id.itv_close, R.id.tv_go_answer)
                .setOnViewClickListener((holder, v, popupView) -> onRewardInvitationDialogClick(item, holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_answer_invitation_reward))
                .show();
        getPresenter().checkUserInvitationsMsg();
    }

    /**
     * 显示广告弹窗并记录
     */
    private void showAdPopAndRecord(AdPopEntity.PopConfigListBean popConfigListBean) {
        // The dialog is shown first and then a record is written with the ad id, frequency, show
        // time, optional group end time and popPage. Callers must pass a config whose extendInfo
        // is non-null, and a popPage that is not an integer makes parseInt throw after the dialog
        // is already up.
        showAdPopDialog(popConfigListBean);
        AdPopRecord adPopRecord = new AdPopRecord();
        adPopRecord.setAdId(popConfigListBean.getId());
        adPopRecord.setFrequency(popConfigListBean.getExtendInfo().getFrequency());
        adPopRecord.setLastShowTime(System.currentTimeMillis());
        if (popConfigListBean.getGroupInfo() != null && popConfigListBean.getGroupInfo().getTime() != null) {
            adPopRecord.setEndTime(popConfigListBean.getGroupInfo().getTime().getEndTime());
        }
        adPopRecord.setPopPage(Integer.parseInt(popConfigListBean.getExtendInfo().getPopPage()));

        if (adPopRecordDao == null) {
            adPopRecordDao = new AdPopRecordDaoUtil(getApplicationContext());
        }
        adPopRecordDao.insertOrUpdateAdPopRecord(adPopRecord);
    }

    /**
     * 检查通知权限开关状态
     */
    private void checkNotificationSwitch() {
        // When notifications are off and the last reminder is at least 30 days old, the reminder
        // is shown, counted and its time stored. Example: a reminder 10 days ago skips straight to
        // step 3. When the reminder is shown, nothing here posts step 3.
        long lastCheckTime = PmCacheHelper.getInstance().getCheckNotificationSwitchStatusLastTime();
        if (!NotificationHelper.isNotificationEnabled(getApplicationContext())) {
            if (DateUtils2.getTimeSpanByNow(lastCheckTime, DurationConstants.Duration.DAY) >= 30) {
                // 弹窗提醒
                PmDialog.Builder builder = new PmDialog.Builder(getContext());
                builder.showTipsConfirmDialog(null, getString(R.string.dialog_notification_close_please_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_open), this::onNotificationSettingConfirmed);
                dialogShowCount++;
                PmCacheHelper.getInstance().updateCheckNotificationSwitchStatusLastTime(System.currentTimeMillis());
            } else {
                if (dialogShowCount < 2) {
                    EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(3));
                }
            }
        } else {
            if (dialogShowCount < 2) {
                EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(3));
            }
        }
    }

    /**
     * Works like showBestAnswerDialog with the random-answer layout. Its dismissal also posts step
     * 6 to look for the next question.
     */
    private void showRandomAnswerDialog(RewardQuestionListEntity.RewardQuestionListBean item) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> bindRandomAnswerDialog(item, holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.tv_go_look)
                .setOnViewClickListener((holder, v, popupView) -> onRandomAnswerDialogClick(item, holder, v, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(6));
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_random_answer_tips))
                .show();
    }

    private void showInvitationDialogs() {
        // More than one invitation shows a summary with the count. A single one shows the normal
        // dialog for type 0 or the reward dialog for type 1, and other types show nothing. The
        // list is cleared in every case, and callers must pass a non-empty list because get(0)
        // would fail on an empty one.
        if (invitationMsgList.size() > 1) {
            showMoreAnswerDialog(invitationMsgList.size());
        } else {
            switch (invitationMsgList.get(0).getQuestionType()) {
                case 0:
                    showInvitationNormalDialog(invitationMsgList.get(0));
                    break;
                case 1:
                    showInvitationRewardDialog(invitationMsgList.get(0));
                    break;
                default:
                    break;
            }
        }
        invitationMsgList.clear();
    }

    // 播放红包打开动画
    private void playRedPacketOpenAnimation(View v) {
        // The view turns around its own centre in 600 ms linear half turns, and fillAfter holds
        // the last angle between restarts.
        redPacketClickCount = 0;
        float centerX = v.getWidth() / 2.0f;
        float centerY = v.getHeight() / 2.0f;
        Animation rotation = new Rotate3dAnimation(this.getContext(), currentDegrees, targetDegrees, centerX, centerY, 1.0f, true);
        rotation.setDuration(600);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setAnimationListener(new RotateAnimationListener());
        v.startAnimation(rotation);
    }

    /**
     * Drives the flip loop: each end swaps the angle pair and restarts the same animation until
     * the claimed reward detail is present on a whole turn.
     */
    private class RotateAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Example: the detail arrives during the first half turn. That end gives count 1,
            // which is odd, so the second half from 180 to 360 plays. Its end gives count 2 with
            // info present, so the toast shows, the dialog closes and the detail page opens.
            // Without a detail the view keeps flipping.
            if (currentDegrees == 0f) {
                currentDegrees = 180f;
                targetDegrees = 360f;
            } else {
                currentDegrees = 0f;
                targetDegrees = 180f;
            }
            redPacketClickCount = redPacketClickCount + 1;
            if (redPacketInfo != null && (redPacketClickCount % 2 == 0)) {
                showIconToastOk("领取成功");
                if (redPacketDialog != null) {
                    redPacketDialog.dismiss();
                }
                RouterHelper.getInstance()
                        .navigate("/Wen/RedPacketDetail", "rewardInfo",
                                redPacketInfo, "questionId",
                                String.valueOf(redPacketInfo.getReward().getQid()), "from", "fromRewardDialog");
            } else if (animation instanceof Rotate3dAnimation) {
                ((Rotate3dAnimation) animation).setDegrees(currentDegrees, targetDegrees);
                // reset clears the finished state so start can replay the animation with the new
                // angles. A fresh listener is attached for the next round.
                animation.reset();
                animation.setAnimationListener(new RotateAnimationListener());
                animation.start();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 显示广告弹窗
     *
     * @param adPopList 当前Tab的广告配置列表
     * @return 是否显示了广告弹窗
     */
    private boolean showAdPopList(ArrayList<AdPopEntity.PopConfigListBean> adPopList) {
        // Configs are scanned from the last to the first, so later entries win, and the first
        // eligible one is shown, recorded and reported as true. A new user with group newUser "0"
        // always qualifies. Frequency "0" means once ever. Any other frequency is hours between
        // shows, counted from the stored last show time.
        if (!ListUtils.isEmpty(adPopList)) {
            if (adPopRecordDao == null) {
                adPopRecordDao = new AdPopRecordDaoUtil(getApplicationContext());
            }
            for (int i = adPopList.size() - 1; i >= 0; i--) {
                AdPopEntity.PopConfigListBean popConfigListBean = adPopList.get(i);
                if (popConfigListBean.getExtendInfo() != null) {
                    String frequency = popConfigListBean.getExtendInfo().getFrequency();
                    // 新安装用户且 newUser 为 0 时直接弹出
                    if (isNewUser && popConfigListBean.getGroupInfo() != null &&
                            "0".equals(popConfigListBean.getGroupInfo().getNewUser())) {
                        showAdPopAndRecord(popConfigListBean);
                        return true;
                    }
                    if ("0".equals(frequency)) {
                        if (adPopRecordDao.queryAdPopRecordById(popConfigListBean.getId()) == null) {
                            showAdPopAndRecord(popConfigListBean);
                            return true;
                        }
                    } else {
                        AdPopRecord adPopRecord = adPopRecordDao.queryAdPopRecordById(popConfigListBean.getId());
                        if (adPopRecord == null) {
                            showAdPopAndRecord(popConfigListBean);
                            return true;
                        } else {
                            // Example: frequency "24" and a last show 30 hours ago gives 108000000
                            // ms elapsed, which exceeds 24 × 3600000 = 86400000, so the ad shows
                            // again. The long multiplier keeps the product from overflowing int. A
                            // frequency that is not a number makes parseInt throw here, but only
                            // when a record exists.
                            int hour = Integer.parseInt(frequency);
                            if (System.currentTimeMillis() - adPopRecord.getLastShowTime() > hour * 3600000L) {
                                showAdPopAndRecord(popConfigListBean);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private void checkBgOperationRestart() {
        StartPageHistoryDaoUtil startPageHistoryDaoUtil = new StartPageHistoryDaoUtil(getApplicationContext());
        List<StartPageHistory> list = startPageHistoryDaoUtil.queryRecentHistoryByTimeMillis(DateUtils2.millis2String(DateUtils2.getTimeSpanByNow(DurationConstants.Duration.DAY, 1L)));
        // The prompt appears when the recent history holds a positive multiple of three rows, such
        // as 3 or 6 restarts, and the user has not declined it before. It is counted toward the
        // prompt limit.
        if (!ListUtils.isEmpty(list) && list.size() % 3 == 0) {
            if (PmCacheHelper.getInstance().isAllowShowBgOperaDialog()) {
                PmDialog.Builder builder = new PmDialog.Builder(getContext());
                builder.showTipsConfirmDialog(getString(R.string.dialog_title_app_restart),
                        getString(R.string.dialog_may_be_running_out_of_memory_try_to_solve_it_by_setting),
                        getString(R.string.dialog_ignore),
                        getString(R.string.dialog_to_set_up), true, this::handleBgOperationGuide);
                UMengHelper.onEvent(getContext(), "main_show_bgOperationDialog");
                dialogShowCount++;
            }
        }
        // Rows older than one day are pruned after the count, and the pending flag is cleared
        // whether the prompt showed or not.
        startPageHistoryDaoUtil.deleteHistoryByTimeMillis(DateUtils2.millis2String(System.currentTimeMillis() - DurationConstants.Duration.DAY));
        restartCheckPending = false;
    }

    private void handleUpdateAction(BindViewHolder holder, BasePopupView popupView, UpdateBean updateBean) {
        // urlType 1 downloads inside the app and urlType 2 opens the store page for this package
        // and closes the dialog. An optional download checks the network state: -1 shows the
        // no-network toast, 0 asks for confirmation before downloading, 1 starts at once, and
        // other values do nothing. A forced update downloads without checking the network.
        if (1 == updateBean.getUrlType()) {
            TextView tvUpdate = holder.getView(R.id.tv_update);
            NumberProgressBar numberProgressBar = holder.getView(R.id.number_progress);
            TextView tvInstall = holder.getView(R.id.tv_install);
            if (updateBean.getStartfulsh() == 0) {
                // 当前网络类型
                switch (NetworkUtils.getNetWorkState(getContext())) {
                    case -1:
                        showIconToastWarning(getResources().getString(R.string.toast_not_network));
                        break;
                    case 0:
                        PmDialog.Builder builder = new PmDialog.Builder(getContext());
                        builder.showTipsConfirmDialog(getString(R.string.dialog_network_reminder),
                                getString(R.string.dialog_confirm_download_app_by_mobile_network),
                                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm_download),
                                (boolean bo) -> onDownloadConfirmed(updateBean, tvUpdate, numberProgressBar, tvInstall, bo));
                        break;
                    case 1:
                        getPresenter().startManualDownload(updateBean.getDownUrl(), tvUpdate, numberProgressBar, tvInstall);
                        break;
                    default:
                        break;
                }
            } else {
                // 强制更新
                getPresenter().startManualDownload(updateBean.getDownUrl(), tvUpdate, numberProgressBar, tvInstall);
            }
        } else if (2 == updateBean.getUrlType()) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            popupView.dismiss();
        }
    }

    //绑定自定义视图
    private View createTabView(int position, boolean isReviewRestrictedState) {
        // Review state labels four positions without the square tab, while the normal state labels
        // five. Position 0 is styled as selected here because the selection listener is added
        // after the mediator attaches, so the first tab's initial selection never reaches
        // onTabSelected.
        View tabView = getLayoutInflater().inflate(R.layout.item_main_tab, null);
        IconTextLayout itl = tabView.findViewById(R.id.itv_tab_main);
        // 正常tab的名称和图标未选中状态
        if (isReviewRestrictedState) {
            switch (position) {
                case 0:
                    itl.setImageResources(R.drawable.ic_tab_home, R.drawable.ic_tab_home_select);
                    itl.setLayoutText("首页");
                    break;
                case 1:
                    itl.setImageResources(R.drawable.ic_tab_course, R.drawable.ic_tab_course_select);
                    itl.setLayoutText("课堂");
                    break;
                case 2:
                    itl.setImageResources(R.drawable.ic_tab_qa, R.drawable.ic_tab_qa_select);
                    itl.setLayoutText("问答");
                    break;
                case 3:
                    itl.setImageResources(R.drawable.ic_tab_user, R.drawable.ic_tab_user_select);
                    itl.setLayoutText("我的");
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    itl.setImageResources(R.drawable.ic_tab_home, R.drawable.ic_tab_home_select);
                    itl.setLayoutText("首页");
                    break;
                case 1:
                    itl.setImageResources(R.drawable.ic_tab_square, R.drawable.ic_tab_square_select);
                    itl.setLayoutText("广场");
                    break;
                case 2:
                    itl.setImageResources(R.drawable.ic_tab_course, R.drawable.ic_tab_course_select);
                    itl.setLayoutText("课堂");
                    break;
                case 3:
                    itl.setImageResources(R.drawable.ic_tab_qa, R.drawable.ic_tab_qa_select);
                    itl.setLayoutText("问答");
                    break;
                case 4:
                    itl.setImageResources(R.drawable.ic_tab_user, R.drawable.ic_tab_user_select);
                    itl.setLayoutText("我的");
                    break;
                default:
                    break;
            }
        }
        // 初始化第一个tab文本色和图标
        itl.setLayoutTextColorRes(position == 0 ? R.color.text_ultrastrong : R.color.text_medium);
        itl.setImageSelected(position == 0);
        itl.setMode(1);
        return tabView;
    }

    //初始化底部Tabs
    private void initTabs() {
        // Reading the install flag also clears it, so only the first MainActivity creation after
        // install sees a new user.
        boolean isNewInstallApp = PmCacheHelper.getInstance().isNewInstallApp();
        if (isNewInstallApp) {
            PmCacheHelper.getInstance().updateNewInstallApp(false);
            isNewUser = true;
        } else {
            isNewUser = false;
        }
        // The review state is read once and shared by the adapter and the tab views, so page count
        // and labels stay matched until the activity is recreated.
        boolean isReviewRestrictedState = CommonConfigCheckHelper.getInstance().checkUnderReviewState(getApplicationContext());
        LogUtils.log("reviewState:-------" + isReviewRestrictedState);
        tabAdapter = new MainFragmentTabAdapter(this, isReviewRestrictedState);
        getBinding().vpMainFrag.setAdapter(tabAdapter);
        // Swiping is disabled, so pages change only through the tabs or code. All pages up to the
        // limit stay alive, and the pager saves no state of its own, which is why the tab index is
        // saved by hand.
        getBinding().vpMainFrag.setUserInputEnabled(false);
        // 设置缓存
        getBinding().vpMainFrag.setOffscreenPageLimit(5);
        getBinding().vpMainFrag.setSaveEnabled(false);
        //配置底部导航
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(getBinding().tabFrag, getBinding().vpMainFrag, false, false, (tab, position) ->
                tab.setCustomView(createTabView(position, isReviewRestrictedState)));
        tabLayoutMediator.attach();
        getBinding().tabFrag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored for onSaveInstanceState. The styling, animation and
                // showNextDialog(false) below run only when the tab's custom view is an
                // IconTextLayout.
                selectedTabPos = tab.getPosition();
                // 选中Tab的名称和图标颜色
                if (tab.getCustomView() instanceof IconTextLayout) {
                    // 切换文字颜色
                    ((IconTextLayout) tab.getCustomView()).setLayoutTextColorRes(R.color.text_ultrastrong);
                    // 设置图标切换选中
                    ((IconTextLayout) tab.getCustomView()).setImageSelected(true);
                    // 图片动画
                    Animation tabScaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.tab_scale);
                    if (((IconTextLayout) tab.getCustomView()).getImageView() != null) {
                        ((IconTextLayout) tab.getCustomView()).getImageView().startAnimation(tabScaleAnimation);
                    }
                    //弹窗
                    showNextDialog(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中的Tab名称和图标颜色
                if (tab.getCustomView() instanceof IconTextLayout) {
                    // 切换文字颜色
                    ((IconTextLayout) tab.getCustomView()).setLayoutTextColorRes(R.color.text_medium);
                    // 设置图标切换未选中
                    ((IconTextLayout) tab.getCustomView()).setImageSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab != null) {
                    // A tap on the already selected tab is forwarded with its position, leaving
                    // the fragments to react, for example by scrolling or refreshing.
                    LogUtils.logD("重复点击主页Tab:-------" + tab.getPosition());
                    EventBusHelper.getInstance().post(new MainTabReselectedEvent(tab.getPosition()));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreate triggered by a theme switch skips initData. onResume clears the flag
        // afterwards, so later creations load normally.
        if (!PmCacheHelper.getInstance().isThemeModeSwitching()) {
            getPresenter().initData();
        }

        initTabs();

        if (getIntent() != null) {
            // Missing extras default to -1, which navigateToTab treats as "leave the current
            // page". handleIntentNavigation applies them after a delay.
            int selectMainTab = getIntent().getIntExtra("index", -1);
            int secondSelectTab = getIntent().getIntExtra("position", -1);
            int thirdSelectTab = getIntent().getIntExtra("thirdTab", -1);
            handleIntentNavigation(selectMainTab, secondSelectTab,thirdSelectTab);
        }


        //显示启动页弹窗
        getWindow().getDecorView().post(this::showStartupDialogs);
    }

    /**
     * 处理点击返回按键事件-退出应用
     *
     * @param keyCode 按键的keyCode
     * @param event   点击事件对象参数
     * @return 是否拦截该按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the update dialog shows, false is returned without calling super, so the default
        // back handling never starts. Otherwise a press within 1500 ms of the last toast passes to
        // super and leaves. Example: a toast at 0 s, then a press at 1.2 s exits, while a press at
        // 2 s shows the toast again and restarts the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (updateDialogShowing) {
                return false;
            }
            if (lastBackPressTime > 0) {
                if (System.currentTimeMillis() - lastBackPressTime > 1500L) {
                    lastBackPressTime = System.currentTimeMillis();
                    showToast("再按一次退出" + AppUtils.getAppName(getApplicationContext()));
                    return false;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast("再按一次退出" + AppUtils.getAppName(getApplicationContext()));
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Uses the same extras and defaults as onCreate, so a running main screen can be sent
            // to a tab without being recreated.
            int index = intent.getIntExtra("index", -1);
            int position = intent.getIntExtra("position", -1);
            int thirdTab = intent.getIntExtra("thirdTab", -1);
            handleIntentNavigation(index, position,thirdTab);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restore without a theme switch is treated as an abnormal restart: it records a history
        // row and marks the restart check for step 7. A theme switch only clears the activities
        // kept by ResumeActHelper.
        if (!PmCacheHelper.getInstance().isThemeModeSwitching()) {
            LogUtils.logD("uiMode-----主页-----恢复现场:  onRestoreInstanceState   异常重启");
            restartCheckPending = true;
            recordStartPageHistory();
        } else {
            LogUtils.logD("uiMode-----主页-----恢复现场:  onRestoreInstanceState   主题切换");
            ResumeActHelper.getInstance().clearAct();
        }

        // A missing key yields 0, which is the home tab. Passing 0 as the second level fails
        // navigateToTab's check, so only the first-level page is restored.
        int tabIndex = selectedTabPos = savedInstanceState.getInt("mTabSelectedPos");
        handleIntentNavigation(tabIndex, 0,0);
        initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here ends the theme-switch window. Any later restore is then treated
        // as an abnormal restart.
        if (PmCacheHelper.getInstance().isThemeModeSwitching()) {
            PmCacheHelper.getInstance().updateThemeModeSwitching(false);
        }
        LogUtils.logD("uiMode-----主页-----onResume");
        ResumeActHelper.getInstance().clearAct();
    }

    @Override
    public void onDestroy() {
        // The tick task is stopped and dropped before the activity is torn down, so it does not
        // keep posting for a destroyed screen.
        if (tickTask != null) {
            tickTask.stop();
            tickTask = null;
        }
        super.onDestroy();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super is not called, so only the tab position and the AppCompat delegate's state go into
        // the bundle.
        outState.putInt("mTabSelectedPos", selectedTabPos);
        getDelegate().onSaveInstanceState(outState);
        LogUtils.logD("uiMode-----主页-----可能被销毁:  onSaveInstanceState");
    }

    @Override
    public void showRewardQuestions(List<RewardQuestionListEntity.RewardQuestionListBean> listBeans) {
        // The first question without a record is shown (type 1 best answer, type 2 random, other
        // types nothing) and recorded, and only one dialog is shown per call. A recorded random
        // question is shown again when its rewardState rose above the stored one; for example
        // stored 0 and now 1 reshows it and saves 1. With nothing shown the chain moves to step 7,
        // otherwise the prompt is counted.
        if (rewardRecordDao == null) {
            rewardRecordDao = new RewardAnswerDialogShowRecordsDaoUtil();
        }
        boolean shown = false;
        for (int i = 0; i < listBeans.size(); i++) {
            RewardAnswerDialogShowRecords rewardAnswerDialogShowRecords = rewardRecordDao.queryAnswerDialogRecordByQuestionId(listBeans.get(i).getId());
            if (rewardAnswerDialogShowRecords == null) {
                switch (listBeans.get(i).getQuestionType()) {
                    case 1:
                        showBestAnswerDialog(listBeans.get(i));
                        break;
                    case 2:
                        showRandomAnswerDialog(listBeans.get(i));
                        break;
                    default:
                        break;
                }
                RewardAnswerDialogShowRecords records = new RewardAnswerDialogShowRecords();
                records.setQuestionId(listBeans.get(i).getId());
                records.setQuestionType(listBeans.get(i).getQuestionType());
                records.setShowPage(1);
                records.setRewardState(listBeans.get(i).getRewardState());
                rewardRecordDao.insertOrUpdateAnswerDialogRecord(records);
                shown = true;
                break;
            } else {
                if (2 == listBeans.get(i).getQuestionType()) {
                    if (listBeans.get(i).getRewardState() > rewardAnswerDialogShowRecords.getRewardState()) {
                        showRandomAnswerDialog(listBeans.get(i));
                        RewardAnswerDialogShowRecords records = new RewardAnswerDialogShowRecords();
                        records.setQuestionId(listBeans.get(i).getId());
                        records.setQuestionType(listBeans.get(i).getQuestionType());
                        records.setShowPage(1);
                        records.setRewardState(listBeans.get(i).getRewardState());
                        rewardRecordDao.insertOrUpdateAnswerDialogRecord(records);
                        shown = true;
                        break;
                    }
                }
            }
        }
        if (!shown) {
            EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
        } else {
            dialogShowCount++;
        }
    }

    private void onRefreshInviteData(MainRefreshInviteDataEvent inviteDataEvent) throws Exception {
        // A refresh event just asks the presenter to fetch invitations again. The results arrive
        // through showInvitationMsgs.
        getPresenter().fetchInvitationsMsg();
    }

    /**
     * 处理通知权限设置确认事件
     */
    private void onNotificationSettingConfirmed(boolean confirm) {
        // Only confirming opens the system notification settings. Cancelling does nothing, and the
        // 30-day timer was already reset when the dialog was shown.
        if (confirm) {
            NotificationHelper.gotoNotificationSetting(this);
        }
    }

    /**
     * 处理下载确认事件
     */
    private void onDownloadConfirmed(UpdateBean updateBean, TextView tvUpdate, NumberProgressBar numberProgressBar, TextView tvInstall, boolean confirm) {
        // Runs only after the user accepts downloading over mobile data. The same views are passed
        // on so the presenter can update progress and the install button.
        if (confirm) {
            getPresenter().startManualDownload(updateBean.getDownUrl(), tvUpdate, numberProgressBar, tvInstall);
        }
    }

    /**
     * 配置Tab
     */
    private void configureTab(boolean isReview, TabLayout.Tab tab, int position) {
        // Builds the same custom view that the mediator lambda in initTabs sets for each tab.
        tab.setCustomView(createTabView(position, isReview));
    }

    // 静态访问方法
    static float getCurrentDegrees(MainActivity activity) {
        // Package-visible static accessors read and write the flip, update and tick-task fields
        // through an activity reference. The TickTask in handleTickTaskStatus uses getTickTask and
        // setTickTask to stop and clear itself.
        return activity.currentDegrees;
    }

    static BasePopupView getRedPacketDialog(MainActivity activity) {
        return activity.redPacketDialog;
    }

    static RewardInfoDetailEntity getRedPacketInfo(MainActivity activity) {
        return activity.redPacketInfo;
    }

    static int getRedPacketClickCount(MainActivity activity) {
        return activity.redPacketClickCount;
    }

    static TickTask getTickTask(MainActivity activity) {
        return activity.tickTask;
    }

    static float getTargetDegrees(MainActivity activity) {
        return activity.targetDegrees;
    }

    // 静态赋值方法
    static void setCurrentDegrees(MainActivity activity, float value) {
        activity.currentDegrees = value;
    }

    static void setUpdateDialogShowing(MainActivity activity, boolean value) {
        activity.updateDialogShowing = value;
    }

    static void setRedPacketClickCount(MainActivity activity, int value) {
        activity.redPacketClickCount = value;
    }

    static void setTickTask(MainActivity activity, TickTask value) {
        activity.tickTask = value;
    }

    static void setTargetDegrees(MainActivity activity, float value) {
        activity.targetDegrees = value;
    }

    /**
     * 可被调用的方法入口
     */
    static void triggerShowNextDialog(MainActivity activity, boolean flag) {
        // Lets code outside the instance run showNextDialog. Passing true also moves the startup
        // chain when the home tab is selected.
        activity.showNextDialog(flag);
    }

    private void handleIntentNavigation(int selectMainTab, int secondSelectTab, int thirdTab) {
        // The 300 ms delay gives the pager time to attach its pages, because navigateToTab
        // forwards second-level selection only to fragments the adapter has already cached.
        getBinding().vpMainFrag.postDelayed(() -> {
            navigateToTab(selectMainTab, secondSelectTab,thirdTab);
        }, 300);
    }

    private void startSdkInitAfterPrivacy() {
        // true marks consent that was just given, so initSdks also enqueues InitSdkWork, which a
        // launch with earlier consent does not.
        initSdks(true);
    }

    private void onAudioPlayerStateChanged(AudioPlayerStateEvent event) throws Exception {
        // Player state changes from anywhere in the app are handed to the presenter as a playback
        // command.
        getPresenter().handlePlaybackCommand(event.playerState);
    }

    private void onChangeMainSelectTab(ChangeMainSelectTabEvent t) throws Exception {
        if (t != null) {
            // Unlike intent routing, this selects the tab at once through openTab, with no delay.
            openTab(t.getFirstTab(), t.getSecondTab(), t.getThirdTab());
        }
    }

    private void onResetAliasTags(ResetAliasTagsEvent resetAliasTagsEvent) throws Exception {
        // Pushes the event's scene type and user uid to the presenter's tag report.
        getPresenter().reportPushTags(resetAliasTagsEvent.scenesType, resetAliasTagsEvent.userUid);
    }

    private void onPushSwitchConfigChanged(UpdatePushSwitchConfigEvent event) throws Exception {
        // Any push-switch change makes the presenter reload the whole switch list.
        getPresenter().fetchPushSwitchList();
    }

    @Override
    protected void initImmersionBar() {
        // 初始化沉浸式状态栏
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    protected MainContract.Presenter createPresenter() {
        return new MainContract.Presenter(this);
    }

    @Override
    protected ActMainBinding initViewBinding() {
        return ActMainBinding.inflate(getLayoutInflater());
    }

    private void registerEventHandlers() {
        // Eleven event types are routed here. handleShowDialogEvent drives the startup chain, and
        // the others react to theme, tab, unread, login, alias tag, push switch, invitation,
        // audio, device id and tick task events, each subscription tied to this activity.
        EventBusHelper.getInstance().toObservable(this, UiModeChangeEvent.class).subscribe(this::onUiModeChange).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeMainSelectTabEvent.class).subscribe(this::onChangeMainSelectTab).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UpdateUnReadCountEvent.class).subscribe(this::onUnreadCountUpdated).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(this::onUserStatusChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ResetAliasTagsEvent.class).subscribe(this::onResetAliasTags).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UpdatePushSwitchConfigEvent.class).subscribe(this::onPushSwitchConfigChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, MainRefreshInviteDataEvent.class).subscribe(this::onRefreshInviteData).isDisposed();
        EventBusHelper.getInstance().toObservable(this, MainAsyShowDialogEvent.class).subscribe(this::handleShowDialogEvent).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AudioPlayerStateEvent.class).subscribe(this::onAudioPlayerStateChanged).isDisposed();
        EventBusHelper.getInstance().toObservable(this, GetDeviceIdEvent.class).subscribe(this::onGetDeviceIdEvent).isDisposed();
        EventBusHelper.getInstance().toObservable(this, ChangeTickTaskStatusEvent.class).subscribe(this::handleTickTaskStatus).isDisposed();
    }

    /**
     * Each startup prompt is one step in a chain driven by MainAsyShowDialogEvent types. Type 1
     * handles privacy consent and SDK setup, then posts 2. Type 2 is the notification check, which
     * posts 3. Type 3 is the update check, and the update dialog's dismiss posts 4. Type 4 loads
     * the ad config, and the home tab with no ad posts 5. Type 5 is the red packet, whose close
     * posts 7; without a red packet a logged-in user goes on to 6. Type 6 loads reward questions
     * and posts 7 when none is left to show. Type 7 is the restart check. Every step except type
     * 1 is skipped once two prompts have been shown.
     */
    private void handleShowDialogEvent(MainAsyShowDialogEvent t) throws Exception {
        switch (t.getShowDialogType()) {
            case 2:
                if (dialogShowCount < 2) {
                    checkNotificationSwitch();
                }
                break;
            case 3:
                if (dialogShowCount < 2) {
                    getPresenter().checkAppUpdate();
                }
                break;
            case 4:
                if (dialogShowCount < 2) {
                    getPresenter().fetchAdPopInfo();
                }
                break;
            case 5:
                if (dialogShowCount < 2) {
                    getPresenter().checkUnReceivedReward();
                }
                break;
            case 6:
                if (dialogShowCount < 2) {
                    getPresenter().checkRewardQuestion();
                }
                break;
            case 7:
                // The restart check also needs restartCheckPending, so it runs only after a
                // restore that onRestoreInstanceState recorded as abnormal.
                if (dialogShowCount < 2 && restartCheckPending) {
                    checkBgOperationRestart();
                }
                break;
            case 1:
                // Without consent the protocol dialog is shown and the chain resumes from its
                // callback. With consent initSdks runs directly, and both paths end by posting
                // step 2.
                if (!PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
                    showAccountProtocolDialog(this::startSdkInitAfterPrivacy);
                } else {
                    initSdks(false);
                }
                break;
            default:
                break;
        }
    }

    private void onGetDeviceIdEvent(GetDeviceIdEvent t) throws Exception {
        // Device ids are collected only after privacy consent, even when this event is posted
        // earlier.
        if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
            getPresenter().collectMsaDeviceIds();
        }
    }

    private void handleTickTaskStatus(ChangeTickTaskStatusEvent t) throws Exception {
        // A stop event stops and clears the task. A start event creates one only when none exists,
        // so at most one uploader runs, with the first run delayed by the same UPLOAD_FREQUENCY
        // interval used between runs.
        if (t.isStop()) {
            if (tickTask != null) {
                tickTask.stop();
                tickTask = null;
                LogUtils.logD("DataEvent--------定时任务停止1");
            }
        } else {
            if (tickTask == null) {
                // 定时上报缓存的埋点事件，无缓存时停止
                TickTask task = new TickTask() {
                    @Override
                    public void onTick(int tickCount) {
                        // A missing or empty cache makes the task stop and clear itself, so a
                        // later start event builds a fresh one. Otherwise the cached events are
                        // handed to collectionEvent for upload.
                        EventsCacheEntity eventCacheList = PmCacheHelper.getInstance().getEventCacheList();
                        LogUtils.logD("DataEvent--------执行定时TASK");
                        if (eventCacheList == null || ListUtils.isEmpty(eventCacheList.getEvents())) {
                            getTickTask(MainActivity.this).stop();
                            setTickTask(MainActivity.this, null);
                            LogUtils.logD("DataEvent--------定时任务停止2");
                        } else {
                            LogUtils.logD("DataEvent--------执行定时操作 SIZE：" + eventCacheList.getEvents().size());
                            EventTrackingHelper.newInstance(getApplicationContext()).collectionEvent();
                        }
                    }
                };
                // 指定任务的间隔
                int frequency = EventTrackingHelper.UPLOAD_FREQUENCY;
                tickTask = task.setIntervalWithFixedDelay(frequency);
                tickTask.postAsyncDelay(frequency);
            }
        }
    }

    private void onUiModeChange(UiModeChangeEvent t) throws Exception {
        // A system theme change recreates the page only when the app follows the system (mode -1),
        // while a user change always does. The switching flag is set first, so the recreated
        // activity skips initData and treats its restore as a theme switch.
        if (t.isSystemChange() && -1 == UiModeUtils.getUiMode()) {
            // 跟随系统模式时，系统主题变化后重建页面
            PmCacheHelper.getInstance().updateThemeModeSwitching(true);
            recreate();
        } else if (!t.isSystemChange()) {
            // 用户自己设置切换主题
            PmCacheHelper.getInstance().updateThemeModeSwitching(true);
            recreate();
        }
    }

    private void onUnreadCountUpdated(UpdateUnReadCountEvent t) throws Exception {
        if (t != null) {
            // 更新未读消息
            TabLayout.Tab tab = getBinding().tabFrag.getTabAt(4);
            if (tab != null) {
                updateUnreadBadge(tab.getCustomView(), t.getUnReadCount());
            }
        }
    }

    private void onUserStatusChanged(UserStatusChangedEvent t) throws Exception {
        // After a login, unclaimed rewards and push switches are reloaded. A logout triggers
        // nothing here.
        if (PmAppUtils.isLogin(getApplicationContext(), false)) {
            getPresenter().checkUnReceivedReward();
            getPresenter().fetchPushSwitchList();
        }
    }

    @Override
    public void showRewardInfo(UnReceiveRewardInfoEntity.RewardInfoBean rewardInfoBean) {
        // Any earlier red packet popup is dismissed first, so only one is ever on screen. Each new
        // one counts toward the prompt limit.
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
            redPacketDialog = null;
        }
        redPacketDialog = new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> bindRedPacketDialog(rewardInfoBean, holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.iv_open)
                .setOnViewClickListener((holder, v, popupView) -> onRedPacketDialogClick(rewardInfoBean, holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_open_red_packet));
        redPacketDialog.show();
        dialogShowCount++;
        UMengHelper.onEvent(this.getContext(), "mainRead_show_redPacketDialog");
    }

    @Override
    public void showAdPop(AdPopEntity adPopEntity) {
        // An empty or missing config moves straight to step 5. Otherwise the configs are sorted by
        // page and showNextDialog(true) decides; when a tab other than home is selected, nothing
        // posts step 5 from here.
        if (adPopEntity == null || ListUtils.isEmpty(adPopEntity.getPopConfigList())) {
            EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(5));
            return;
        }
        for (int i = 0; i < adPopEntity.getPopConfigList().size(); i++) {
            if (adPopEntity.getPopConfigList().get(i).getExtendInfo() == null) {
                continue;
            }
            String popPage = adPopEntity.getPopConfigList().get(i).getExtendInfo().getPopPage();
            // Configs without extendInfo were skipped above. Any popPage other than "1", "2" or
            // "3" lands in the home list.
            switch (popPage) {
                case "1":
                    squareAdPopList.add(adPopEntity.getPopConfigList().get(i));
                    break;
                case "2":
                    courseAdPopList.add(adPopEntity.getPopConfigList().get(i));
                    break;
                case "3":
                    mineAdPopList.add(adPopEntity.getPopConfigList().get(i));
                    break;
                default:
                    homeAdPopList.add(adPopEntity.getPopConfigList().get(i));
                    break;
            }
        }
        showNextDialog(true);
    }

    @Override
    public void showInvitationMsgs(List<InvitationMsgListEntity.ListBean> data) {
        // New invitations are appended after any still unshown, and duplicates are kept.
        if (!ListUtils.isEmpty(data)) {
            invitationMsgList.addAll(data);
        }
    }

    /**
     * 设置主页Tab
     *
     * @param selectMainTab 一级导航Tab类型
     * @param secondSelectTab 二级导航Tab类型
     * @param thirdTab        三级导航Tab类型
     */
    public void openTab(int selectMainTab, int secondSelectTab, int thirdTab) {
        // An index outside the adapter's range is ignored. Selecting the TabLayout tab runs
        // onTabSelected, including showNextDialog(false), and the pager switch is posted after it.
        if (getBinding() == null || selectMainTab < 0 || selectMainTab >= tabAdapter.getItemCount()) {
            return;
        }
        getBinding().tabFrag.selectTab(getBinding().tabFrag.getTabAt(selectMainTab));
        getBinding().vpMainFrag.post(() -> selectTab(selectMainTab));
        // 二级Tab选中
        switch (selectMainTab) {
            case 0:
                if (tabAdapter != null && tabAdapter.getCachedFragment(0) instanceof MainHomeFragment) {
                    ((MainHomeFragment) tabAdapter.getCachedFragment(0)).selectTab(secondSelectTab, thirdTab);
                }
                break;
            case 1:
                if (tabAdapter != null && tabAdapter.getCachedFragment(1) instanceof MainSquareFragment) {
                    ((MainSquareFragment) tabAdapter.getCachedFragment(1)).selectPage(secondSelectTab, thirdTab);
                }
                break;
            case 3:
                if (tabAdapter != null && tabAdapter.getCachedFragment(3) instanceof MainWenFragment) {
                    ((MainWenFragment) tabAdapter.getCachedFragment(3)).selectTab(secondSelectTab);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化SDKs
     */
    public void initSdks(boolean isRecall) {
        // Every SDK step needs consent: InitSdkWork only on a fresh consent, then analytics init,
        // device id upload, a push tag report with zeros and the map SDK privacy flags. Step 2 is
        // posted even without consent, so the chain never stalls here.
        if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
            if (isRecall) {
                WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class).build());
            }
            // 初始化友盟相关埋点 SDK
            UMengHelper.init(getApplicationContext());

            // 上报deviceId
            getPresenter().collectMsaDeviceIds();

            getPresenter().reportPushTags(0, 0);
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        }
        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(2));

    }

    @Override
    public void showUpdateDialog(UpdateBean updateBean) {
        // Back and outside touches cannot close the update dialog. Its dismissal clears
        // updateDialogShowing and posts step 4, and the show time is stored and counted toward the
        // limit.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .setOnBindViewListener((holder, popupView) -> bindUpdateDialog(updateBean, holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.tv_update, R.id.tv_install)
                .setOnViewClickListener((holder, v, popupView) -> onUpdateDialogClick(updateBean, holder, v, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // 检查更新弹窗关闭
                        MainActivity.this.updateDialogShowing = false;
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(4));
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_update))
                .show();
        // 记录更新弹窗显示时间
        PmCacheHelper.getInstance().updateUpdateDialogLastShowTime(System.currentTimeMillis());
        dialogShowCount++;
    }

    @Override
    public void showRewardDetail(RewardInfoDetailEntity rewardInfoDetail) {
        // Stores the claimed reward detail that the flip loop waits for before it closes the red
        // packet and opens the detail page.
        this.redPacketInfo = rewardInfoDetail;
    }

}
