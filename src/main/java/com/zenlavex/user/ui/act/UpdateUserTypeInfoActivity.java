/*
 * Edits one profile text value, either real name, nickname or description, chosen by infoType.
 * initViews sets the title and character limit, fills the field with initialText and sets the
 * remaining-count tip. The text watcher then enables or disables the save button and refreshes
 * that tip. A back key press or the back icon checks for an unsaved change and can offer a save
 * dialog. Both the dialog and the save button pass infoType and the current text to the
 * presenter's updateUserInfo.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUpdateUserTypeInfoBinding;
import com.zenlavex.user.ui.contract.UpdateUserTypeInfoContract;

@Route(path = "/User/UpdateUserTypeInfo")
public class UpdateUserTypeInfoActivity extends BaseBindingActivity<UpdateUserTypeInfoContract.Presenter, ActUpdateUserTypeInfoBinding> implements UpdateUserTypeInfoContract.UpdateUserTypeView {

    /**
     * Must be non-null by the time initViews runs, because a switch on a null String throws
     * NullPointerException; the same value is passed unchanged to the presenter.
     */
    @Autowired(name = "type")
    String infoType;
    @Autowired(name = "name")
    String initialText;

    /**
     * Stays at 20 for any infoType other than the three handled in initViews.
     */
    private int inputLength = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads the injected infoType and initialText, so it runs only after
        // super.onCreate has finished.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled, and returning true stops the default
        // finish; repeated events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvTitleBack.setOnClickListener(this::onBackClick);
        getBinding().tvSave.setOnClickListener(this::onSaveClick);
        getBinding().inputInfo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables save, including whitespace or text equal to
                // initialText; onSaveClick rejects the unchanged case.
                if (!TextUtils.isEmpty(editable.toString())) {
                    getBinding().tvSave.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
                    getBinding().tvSave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                    getBinding().tvSave.setEnabled(true);
                } else {
                    getBinding().tvSave.setBackgroundResource(R.drawable.shape_around_border_weak_or_lv_weak_fill2_radius12);
                    getBinding().tvSave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
                    getBinding().tvSave.setEnabled(false);
                }

                // Clamped at zero, e.g. with a limit of 10 and 12 characters, max(-2, 0) gives 0.
                int remain = Math.max(inputLength - editable.toString().length(), 0);
                getBinding().tvInputLengthTips.setText(String.format("还可以输入%d个字", remain));
            }
        });
    }

    private void onBackClick(View view) {
        handleBackPress();
    }

    private void handleBackPress() {
        // The trimmed check means a cleared or spaces-only field finishes without a prompt. The
        // untrimmed equality check means an added trailing space counts as a change.
        if (!TextUtils.isEmpty(getBinding().inputInfo.getEditText().getText().toString().trim())
                && !getBinding().inputInfo.getEditText().getText().toString().equals(initialText)) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    private void showSaveDialog() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, "要保存内容吗?", "取消", "保存", this::onSaveConfirmed);
    }

    /**
     * On confirm, this only sends the update and does not call finish itself; cancel discards the
     * edit and closes.
     */
    private void onSaveConfirmed(boolean isConfirm) {
        if (isConfirm) {
            getPresenter().updateUserInfo(infoType, getBinding().inputInfo.getEditText().getText().toString());
        } else {
            finish();
        }
    }

    private void initViews() {
        int headerHeight = StatusBarUtils.getStatusBarHeight();
        // Padding is applied only when a height is known; the toolbar then becomes the status bar
        // height plus 48dp.
        if (headerHeight > 0) {
            getBinding().clyToolbar.setPadding(0, headerHeight, 0, 0);
            getBinding().clyToolbar.getLayoutParams().height = headerHeight + DensityUtils.dip2px(getContext(), 48.0F);
        }

        // An unknown type leaves the title unchanged and the limit at its default of 20.
        switch (infoType) {
            case "trueName":
                getBinding().tvTitle.setText("真实姓名");
                inputLength = 10;
                break;
            case "nickName":
                getBinding().tvTitle.setText("昵称");
                inputLength = 10;
                break;
            case "description":
                getBinding().tvTitle.setText("个人简介");
                inputLength = 20;
                break;
        }
        getBinding().inputInfo.setInputLength(inputLength);

        // Prefilled text puts the cursor at the end and enables save at once, e.g. "Tom" with a
        // limit of 10 shows 7 remaining. Empty text shows the full limit and leaves the button in
        // its layout state.
        if (!TextUtils.isEmpty(initialText)) {
            getBinding().inputInfo.getEditText().setText(initialText);
            getBinding().inputInfo.getEditText().setSelection(getBinding().inputInfo.getEditText().length());

            int remain = Math.max(inputLength - getBinding().inputInfo.getEditText().length(), 0);
            getBinding().tvInputLengthTips.setText(String.format("还可以输入%d个字", remain));

            getBinding().tvSave.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
            getBinding().tvSave.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
            getBinding().tvSave.setEnabled(true);
        } else {
            getBinding().tvInputLengthTips.setText(String.format("还可以输入%d个字", inputLength));
        }

        getBinding().inputInfo.getEditText().requestFocus();
    }

    private void onSaveClick(View view) {
        // Checks the raw text, so spaces pass here; the equality test below is exact.
        if (TextUtils.isEmpty(getBinding().inputInfo.getEditText().getEditableText().toString())) {
            showToast("请输入内容后再确定");
            return;
        }
        if (getBinding().inputInfo.getEditText().getText().toString().equals(initialText)) {
            showToast("修改后才能保存哦");
        } else {
            getPresenter().updateUserInfo(infoType, getBinding().inputInfo.getEditText().getText().toString());
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    protected UpdateUserTypeInfoContract.Presenter createPresenter() {
        return new UpdateUserTypeInfoContract.Presenter(this);
    }

    @Override
    public ActUpdateUserTypeInfoBinding initViewBinding() {
        return ActUpdateUserTypeInfoBinding.inflate(getLayoutInflater());
    }

}
