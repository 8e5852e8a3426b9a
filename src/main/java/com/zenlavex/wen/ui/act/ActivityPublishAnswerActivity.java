/*
 * Lets a guest write an answer to a question and submit it through
 * GuestPublishAnswerContract.Presenter. The question arrives as HTML and is shown read-only above
 * an input box. Every edit copies the box into answerContent. That single value drives the publish
 * button colour, the character counter, whether publish submits or warns, and whether back asks
 * before leaving. initViews reads the Autowired fields, so they must hold the launch values by the
 * time onCreate reaches it.
 */
package com.zenlavex.wen.ui.act;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.CImageGetter;
import com.zenlavex.common.utils.MyHtmlTagHandler;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActGuestPublishAnswerBinding;
import com.zenlavex.wen.ui.contract.GuestPublishAnswerContract;

/**
 * 活动嘉宾回答提问
 */
@Route(path = "/Wen/ActivityPublishAnswer", extras = ARouterExtras.IS_LOGIN)
public class ActivityPublishAnswerActivity extends BaseBindingUiActivity<GuestPublishAnswerContract.Presenter, ActGuestPublishAnswerBinding>
        implements GuestPublishAnswerContract.GuestPublishView {

    /**
     * 回答内容
     */
    private String answerContent;

    /**
     * 问题Id
     */
    @Autowired(name = "questionId")
    String questionId;

    /**
     * 标题（HTML 格式）
     */
    @Autowired(name = "title")
    String htmlContent;

    /**
     * 显示的名称
     */
    @Autowired(name = "name")
    String authorName;

    /**
     * 判断正文是否存在图片
     */
    @Autowired(name = "isExistImg")
    boolean hasImages = false;

    /**
     * 发表按钮
     */
    private TextView publishMenu;

    /**
     * Builds the screen once from the launch values. An empty authorName hides the questioner row.
     */
    private void initViews() {
        getBinding().tvQuestioner.setText(authorName);

        getBinding().tvQuestioner.setVisibility(TextUtils.isEmpty(authorName) ? View.GONE : View.VISIBLE);
        // Without images, the HTML is parsed with no image getter. With images, CImageGetter loads
        // pictures into tvQuesTitle and MyHtmlTagHandler receives the tags Html does not handle
        // itself. Both branches use the flag-taking fromHtml on API 24 and later, and the older
        // overload below that.
        if (!hasImages) {
            getBinding().tvQuesTitle.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(htmlContent));
        } else {
            // 显示HTML的图片
            getBinding().tvQuesTitle.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY,
                    new CImageGetter(getContext(), getBinding().tvQuesTitle),
                    new MyHtmlTagHandler(getContext()))
                    : Html.fromHtml(htmlContent, new CImageGetter(getContext(), getBinding().tvQuesTitle),
                    new MyHtmlTagHandler(getContext())));
        }
        // Kept in a field so the text watcher can recolour the button as the answer changes.
        publishMenu = addToolbarRightMenuWithTextView(getString(R.string.publish), this::onPublishClick);
        getBinding().etAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Takes the whole box untrimmed, so an answer of only spaces still counts as
                // content for publish and back.
                answerContent = getBinding().etAnswerContent.getText().toString();
                if (!TextUtils.isEmpty(answerContent)) {
                    publishMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                } else {
                    publishMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                }
                // Shows the current length against 1000; for example, 12 characters displays
                // 12/1000.
                getBinding().tvInputCount.setText(String.format("%d/1000", answerContent.length()));
            }
        });
    }


    /**
     * 点击发表按钮
     */
    private void onPublishClick(View view) {
        // answerContent stays null until the first edit. isEmpty treats null and empty alike, so
        // an untouched box warns instead of submitting.
        if (!TextUtils.isEmpty(answerContent)) {
            getPresenter().submitReply(questionId, answerContent);
        } else {
            showIconToastWarning(getString(R.string.toast_please_enter_answers_and_publish));
        }
    }

    @Override
    public void clickBack() {
        // Unsent text makes back ask first; an empty box simply closes.
        if (!TextUtils.isEmpty(answerContent)) {
            showQuitConfirm();
        } else {
            finish();
        }
    }

    /**
     * 显示退出对话框
     */
    private void showQuitConfirm() {
        // onQuitConfirmed finishes only when the dialog reports the OK button, here labelled quit.
        // The cancel choice leaves the user editing.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit),
                getString(R.string.dialog_cancel), getString(R.string.dialog_quit), this::onQuitConfirmed);
    }

    /**
     * 是否强行退出编辑
     */
    private void onQuitConfirmed(boolean isOkButton) {
        if (isOkButton) {
            finish();
        }
    }

    @Override
    protected GuestPublishAnswerContract.Presenter createPresenter() {
        return new GuestPublishAnswerContract.Presenter(this);
    }

    @Override
    protected boolean showTitleElevation() {
        return false;
    }

    @Override
    public ActGuestPublishAnswerBinding initViewBinding() {
        return ActGuestPublishAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }
}
