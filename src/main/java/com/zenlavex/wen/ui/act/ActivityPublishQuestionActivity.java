/*
 * Edits a question for an activity topic and saves it through
 * ActivityPublishQuestionContract.Presenter. The topic id comes from a Bundle extra named Bundle;
 * without it, initViews returns early and nothing is wired up. The activity is the TextWatcher for
 * both the title and description boxes, so any edit recomputes questionTitle and questionContent
 * together. A draft is kept in the local edit cache, keyed by topic: it is written in
 * onSaveInstanceState, read back in initViews, and deleted when the user leaves through the
 * discard choice.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActAskQuesForGuestBinding;
import com.zenlavex.wen.ui.contract.ActivityPublishQuestionContract;

/**
 * 编写提问页面
 */
@Route(path = "/Wen/ActivityPublishQuestion", extras = ARouterExtras.IS_LOGIN)
public class ActivityPublishQuestionActivity extends BaseBindingUiActivity<ActivityPublishQuestionContract.Presenter, ActAskQuesForGuestBinding>
        implements ActivityPublishQuestionContract.PublishQuestionView, TextWatcher {

    /**
     * 保存按钮
     */
    private TextView publishMenu;

    /**
     * 提问的题目
     */
    private String topicId;

    /**
     * 问题标题
     */
    private String questionTitle = "";

    /**
     * 问题内容
     */
    private String questionContent = "";

    /**
     * The last description text accepted within the 500-character cap; afterTextChanged puts it
     * back when an edit goes over. It is null until the first edit.
     */
    private String previousContent;

    private void initViews() {
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        // With no Bundle extra, the method returns before topicId, the save menu or the watchers
        // are set up.
        if (bundle == null) return;
        topicId = bundle.getString("quesTopicId");
        publishMenu = addToolbarRightMenuWithTextView(getString(R.string.dialog_save), this::onSaveClick);

        UMengHelper.onEvent(getContext(), "askQuesForGuest_show");
        getBinding().etQueTitle.addTextChangedListener(this);
        getBinding().etQueDesc.addTextChangedListener(this);

        // The watchers are already attached, so restoring a draft with setText fires
        // afterTextChanged. That recomputes both fields, the counters and the menu colour from the
        // restored boxes.
        LocalEditCache localEditCache = new LocalEditCacheDaoUtil(this, LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES).queryCacheByTypeId(topicId);
        if (localEditCache != null) {
            questionTitle = localEditCache.getTitle();
            if (!TextUtils.isEmpty(questionTitle)) {
                getBinding().etQueTitle.setText(questionTitle);
                getBinding().etQueTitle.setSelection(getBinding().etQueTitle.getText().length());
            }
            questionContent = localEditCache.getContent();
            if (!TextUtils.isEmpty(questionContent)) {
                getBinding().etQueDesc.setText(questionContent);
            }
            LogUtils.logD("编辑记录:异常恢复\n" + topicId + "-------" + questionTitle + "-------" + questionContent);
        }
        getBinding().etQueTitle.requestFocus();
    }

    /**
     * 点击保存按钮
     */
    private void onSaveClick(View view) {
        // Only the title is required; the description may be empty.
        if (!TextUtils.isEmpty(questionTitle)) {
            getPresenter().publishQuestion(topicId, questionTitle, questionContent);
            UMengHelper.onEvent(getContext(), "askQuesForGuest_click_save");
        } else {
            showToast(getString(R.string.toast_please_enter_questions_and_save_them));
        }
    }

    @Override
    public void clickBack() {
        // Only a non-empty title triggers the confirm; text in the description alone does not.
        if (!TextUtils.isEmpty(questionTitle)) {
            showQuitConfirm();
        } else {
            finish();
        }
    }

    /**
     * 显示退出对话框
     */
    private void showQuitConfirm() {
        // Here the OK button means continue asking, so the cancel choice is the way out.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit),
                getString(R.string.dialog_cancel), getString(R.string.dialog_continue_to_ask_questions), this::onQuitConfirmed);
    }

    /**
     * 是否强行退出编辑
     */
    private void onQuitConfirmed(boolean isOkButton) {
        // The non-OK choice deletes this topic's draft, so it is not restored on the next visit,
        // and then closes. OK keeps the user editing.
        if (!isOkButton) {
            // 退出编辑态
            new LocalEditCacheDaoUtil(getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES).deleteCacheByTypeId(topicId);
            finish();
        }
    }

    @Override
    protected ActivityPublishQuestionContract.Presenter createPresenter() {
        return new ActivityPublishQuestionContract.Presenter(this);
    }

    @Override
    protected boolean showTitleElevation() {
        return false;
    }

    @Override
    public ActAskQuesForGuestBinding initViewBinding() {
        return ActAskQuesForGuestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The title passes through getInputStr before use; for example, 15 characters show 15/60.
        // Nothing here stops input beyond 60.
        questionTitle = StringUtils.getInputStr(getBinding().etQueTitle.getText().toString());
        if (!TextUtils.isEmpty(questionTitle)) {
            publishMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        } else {
            publishMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
        }
        getBinding().tvTitleCount.setText(String.format("%d/60", questionTitle.length()));

        // When the trimmed description exceeds 500, the box is reset to previousContent and the
        // cursor moved to its end. That setText re-enters this same watcher, which sees the
        // shorter text and records it before this call continues.
        questionContent = StringUtils.getInputStr(getBinding().etQueDesc.getText().toString().trim());
        if (questionContent.length() > 500) {
            getBinding().etQueDesc.setText(previousContent);
            getBinding().etQueDesc.setSelection(getBinding().etQueDesc.getText().length());
        }
        // Stores the accepted text, untrimmed, as the fallback for the next oversized edit.
        previousContent = getBinding().etQueDesc.getText().toString();
        getBinding().tvDescCount.setText(StringUtils.getInputStr(getBinding().etQueDesc.getText().toString().trim()).length() + "/500");
        // questionContent ends as the trimmed box text without getInputStr. This is the value that
        // gets published and cached.
        questionContent = getBinding().etQueDesc.getText().toString().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this route and topic id with ResumeActHelper on every resume.
        ResumeActHelper.getInstance().saveAct("/Wen/ActivityPublishQuestion", topicId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 设置保存编辑记录
        if (!TextUtils.isEmpty(questionTitle) || !TextUtils.isEmpty(questionContent)) {
            // 保存到数据库
            LocalEditCache localEditCache = new LocalEditCache();
            localEditCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES);
            localEditCache.setEditId(topicId);
            localEditCache.setTitle(questionTitle);
            localEditCache.setContent(questionContent);
            new LocalEditCacheDaoUtil(this, LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES).insertOrUpdateLocalEditCache(localEditCache);
            LogUtils.logD("编辑记录:异常保存\n" + topicId + "-------" + questionTitle + "-------" + questionContent);
        }
        // The draft is written before calling super, and only when the title or description has
        // text. An empty form leaves any earlier draft in the cache untouched.
        super.onSaveInstanceState(outState);
    }
}
