/*
 * Shows per-type push notification switches and a master row that mirrors the system notification
 * permission. On creation the presenter loads the saved switches, which come back through
 * showPushSwitches. Each resume re-reads the system permission, so returning from the system
 * settings screen updates the master switch and the category list. Tapping a type switch sends its
 * new state to the presenter as push value 0 for on and 1 for off, the same mapping
 * showPushSwitches reads back. The master switch cannot be clicked itself; its row opens the
 * system notification settings instead.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActPushManageBinding;
import com.zenlavex.user.ui.contract.PushManageContract;

import java.util.List;

/**
 * 消息推送管理
 */
@Route(path = "/User/PushManage")
public class PushManageActivity extends BaseBindingUiActivity<PushManageContract.Presenter, ActPushManageBinding>
        implements PushManageContract.PushManageView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type switches keep their current state until showPushSwitches applies the stored
        // values.
        getPresenter().loadPushSwitches(true);

        // Taps on the master switch are not handled by the switch; the llyPushAll row takes the
        // click and opens the system notification settings.
        getBinding().switchPushAll.setClickable(false);

        // 设置透明色背景
        mPageToolbar.setBackground(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation, so a permission change made in system
        // settings shows as soon as the user returns.
        updateNotificationSwitch();
    }

    /**
     * The category list is visible only when notifications are enabled and the user is logged in;
     * e.g. notifications enabled but logged out gives GONE.
     */
    private void updateNotificationSwitch() {
        boolean isNotificationEnabled = NotificationHelper.isNotificationEnabled(getApplicationContext());
        getBinding().switchPushAll.setChecked(isNotificationEnabled);

        if (!isNotificationEnabled) {
            getBinding().llyClassification.setVisibility(View.GONE);
        } else if (PmCacheHelper.getInstance().isUserLogin()) {
            getBinding().llyClassification.setVisibility(View.VISIBLE);
        } else {
            getBinding().llyClassification.setVisibility(View.GONE);
        }
    }

    @Override
    protected PushManageContract.Presenter createPresenter() {
        return new PushManageContract.Presenter(this);
    }

    @Override
    public ActPushManageBinding initViewBinding() {
        return ActPushManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        // Every type switch shares this activity's onClick, which picks the push type from the
        // view id.
        getBinding().switchPushReward.setOnClickListener(this);
        getBinding().switchPushComment.setOnClickListener(this);
        getBinding().switchPushNewArticle.setOnClickListener(this);
        getBinding().switchPushNewAnswer.setOnClickListener(this);
        getBinding().switchPushAnswerPrise.setOnClickListener(this);
        getBinding().switchPushFollowUserQa.setOnClickListener(this);
        getBinding().switchPushAttentionQuesAnswer.setOnClickListener(this);
        getBinding().switchPushChatMessage.setOnClickListener(this);
        getBinding().switchPushUserFollow.setOnClickListener(this);
        getBinding().switchPushDynamicComment.setOnClickListener(this);
        getBinding().switchPushDynamicCommentPrise.setOnClickListener(this);
        getBinding().llyPushAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A CompoundButton toggles itself before its click listener runs, so isChecked here is
        // already the new state. The last argument is 0 when the switch is now on and 1 when off;
        // e.g. turning reward notifications on sends ARTICLE_WAS_REWARDED with 0. The switch view
        // is passed along with its state.
        if (v.getId() == R.id.switch_push_reward) {
            getPresenter().updatePushSwitch(getBinding().switchPushReward, getBinding().switchPushReward.isChecked(), true, Keys.PushType.ARTICLE_WAS_REWARDED, getBinding().switchPushReward.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_comment) {
            getPresenter().updatePushSwitch(getBinding().switchPushComment, getBinding().switchPushComment.isChecked(), true, Keys.PushType.ARTICLE_GETS_COMMENTS, getBinding().switchPushComment.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_new_article) {
            getPresenter().updatePushSwitch(getBinding().switchPushNewArticle, getBinding().switchPushNewArticle.isChecked(), true, Keys.PushType.NEW_ARTICLE, getBinding().switchPushNewArticle.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_new_answer) {
            getPresenter().updatePushSwitch(getBinding().switchPushNewAnswer, getBinding().switchPushNewAnswer.isChecked(), true, Keys.PushType.QUESTIONS_GET_ANS_OR_COM, getBinding().switchPushNewAnswer.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_answer_prise) {
            getPresenter().updatePushSwitch(getBinding().switchPushAnswerPrise, getBinding().switchPushAnswerPrise.isChecked(), true, Keys.PushType.ANSWER_PRAISED, getBinding().switchPushAnswerPrise.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_follow_user_qa) {
            getPresenter().updatePushSwitch(getBinding().switchPushFollowUserQa, getBinding().switchPushFollowUserQa.isChecked(), true, Keys.PushType.FOLLOW_USER_QA, getBinding().switchPushFollowUserQa.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_attention_ques_answer) {
            getPresenter().updatePushSwitch(getBinding().switchPushAttentionQuesAnswer, getBinding().switchPushAttentionQuesAnswer.isChecked(), true, Keys.PushType.FAVORITE_QUE_GET_ANS, getBinding().switchPushAttentionQuesAnswer.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_chat_message) {
            getPresenter().updatePushSwitch(getBinding().switchPushChatMessage, getBinding().switchPushChatMessage.isChecked(), true, Keys.PushType.NEW_CHAT_MESSAGE, getBinding().switchPushChatMessage.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_user_follow) {
            getPresenter().updatePushSwitch(getBinding().switchPushUserFollow, getBinding().switchPushUserFollow.isChecked(), true, Keys.PushType.USER_FOLLOW, getBinding().switchPushUserFollow.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_dynamic_comment) {
            getPresenter().updatePushSwitch(getBinding().switchPushDynamicComment, getBinding().switchPushDynamicComment.isChecked(), true, Keys.PushType.NEW_DYNAMIC_COMMENT, getBinding().switchPushDynamicComment.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.switch_push_dynamic_comment_prise) {
            getPresenter().updatePushSwitch(getBinding().switchPushDynamicCommentPrise, getBinding().switchPushDynamicCommentPrise.isChecked(), true, Keys.PushType.NEW_DYNAMIC_COMMENT_PRISE, getBinding().switchPushDynamicCommentPrise.isChecked() ? 0 : 1);
        } else if (v.getId() == R.id.lly_push_all) {
            NotificationHelper.gotoNotificationSetting(this);
        }
    }

    @Override
    public void showPushSwitches(List<PushSwitchConfigEntity.PushSwitchBean> pushSwitchBeans) {
        // A null or empty list leaves every switch as it is.
        if (!ListUtils.isEmpty(pushSwitchBeans)) {
            for (int i = 0; i < pushSwitchBeans.size(); i++) {
                PushSwitchConfigEntity.PushSwitchBean bean = pushSwitchBeans.get(i);
                // Each bean sets the switch for its type, checked when its value is 0; types with
                // no switch here fall to default and are skipped, and when a type appears twice
                // the later bean wins.
                switch (bean.getPushType()) {
                    case Keys.PushType.ARTICLE_WAS_REWARDED:
                        getBinding().switchPushReward.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.ARTICLE_GETS_COMMENTS:
                        getBinding().switchPushComment.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.NEW_ARTICLE:
                        getBinding().switchPushNewArticle.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.QUESTIONS_GET_ANS_OR_COM:
                        getBinding().switchPushNewAnswer.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.ANSWER_PRAISED:
                        getBinding().switchPushAnswerPrise.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.FOLLOW_USER_QA:
                        getBinding().switchPushFollowUserQa.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.FAVORITE_QUE_GET_ANS:
                        getBinding().switchPushAttentionQuesAnswer.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.NEW_CHAT_MESSAGE:
                        getBinding().switchPushChatMessage.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.USER_FOLLOW:
                        getBinding().switchPushUserFollow.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.NEW_DYNAMIC_COMMENT:
                        getBinding().switchPushDynamicComment.setChecked(bean.getPushValue() == 0);
                        break;
                    case Keys.PushType.NEW_DYNAMIC_COMMENT_PRISE:
                        getBinding().switchPushDynamicCommentPrise.setChecked(bean.getPushValue() == 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
