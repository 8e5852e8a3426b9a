/*
 * A search-and-pick screen for a school name, returned to the caller as the "SelectedSchool"
 * result extra. Every edit that leaves the input non-empty asks the presenter to search with the
 * whole current text. The presenter's answer comes back through showSchools, and tapping a result
 * copies its name into the input, which starts another search. Whether the text is empty decides
 * the confirm button's style and whether it is enabled. A counter shows 20 minus the length, never
 * below 0. A name passed in under the same key pre-fills the input.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.common.SearchUniversityEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActEditOrSelectSchoolBinding;
import com.zenlavex.user.ui.adapter.SearchSchoolResultRcyAdapter;
import com.zenlavex.user.ui.contract.EditOrSelectSchoolContract;

import java.util.List;

@Route(path = "/User/EditOrSelectSchool", extras = ARouterExtras.IS_LOGIN)
public class EditOrSelectSchoolActivity extends BaseBindingActivity<EditOrSelectSchoolContract.Presenter, ActEditOrSelectSchoolBinding>
        implements EditOrSelectSchoolContract.EditOrSelectSchoolView {
    /**
     * Stays null until the first showSchools call, which creates it. Later calls reuse it.
     */
    private SearchSchoolResultRcyAdapter schoolResultAdapter;

    /**
     * Copies the tapped school's name into the edit text of schoolInput. Names over 20 characters are cut to
     * the same 20 used for the remaining-count text. A position past the end of the list, or an
     * empty name, does nothing.
     */
    private void fillSchoolNameOnClick(List<SearchUniversityEntity> schools, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A tap whose position is past the list that the listener captured is ignored instead of
        // throwing.
        if (schools.size() > position) {
            if (!TextUtils.isEmpty(schools.get(position).getSchoolName())) {
                // A 25-character name keeps its first 20 characters. A 12-character name is kept
                // whole.
                final String schoolName = schools.get(position).getSchoolName().length() > 20 ?
                        schools.get(position).getSchoolName().substring(0, 20) :
                        schools.get(position).getSchoolName();
                // Setting the text fires the text watcher, so the counter, the confirm state and a
                // fresh search all follow from this line.
                getBinding().schoolInput.getEditText().setText(schoolName);
                // Puts the cursor after the last character so further typing appends.
                getBinding().schoolInput.getEditText().setSelection(schoolName.length());
            }
        }
    }

    @Override
    public void showSchools(List<SearchUniversityEntity> schools) {
        // The adapter is created once, bound to schoolList. Later searches only swap its data.
        if (schoolResultAdapter == null) {
            schoolResultAdapter = new SearchSchoolResultRcyAdapter(getBinding().schoolList, schools);
        } else {
            schoolResultAdapter.setNewData(schools);
        }

        // The listener is set again on every call so that the closure's list is the one just given
        // to the adapter. Positions then index the data that is shown.
        schoolResultAdapter.setOnItemClickListener((adapter, view, position) -> fillSchoolNameOnClick(schools, adapter, view, position));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        final int viewId = view.getId();
        if (viewId == R.id.itv_title_back) finish();
        else if (viewId == R.id.tv_confirm) {
            // Rejects an empty input with a toast. The watcher normally disables this button when
            // the text is empty.
            if (TextUtils.isEmpty(getBinding().schoolInput.getEditText().getEditableText().toString())) {
                showToast("请输入内容后再确定");
                return;
            }
            final Intent intent = new Intent();
            // The caller reads the raw input text under "SelectedSchool", the same key onCreate
            // reads to pre-fill.
            intent.putExtra("SelectedSchool", getBinding().schoolInput.getEditText().getEditableText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent in initImmersionBar, so the toolbar is pushed down by
        // its height. If that height is 0, the layout is left alone.
        final int statusBarMargin = StatusBarUtils.getStatusBarHeight();
        if (statusBarMargin > 0) {
            getBinding().toolbarLayout.setPadding(0, statusBarMargin, 0, 0);
            // The toolbar height becomes the status bar height plus 48dp. For example, 24px plus
            // 48dp converted to pixels.
            getBinding().toolbarLayout.getLayoutParams().height = statusBarMargin + DensityUtils.dip2px(getContext(), 48.0f);
        }

        // The layout manager is set here, before showSchools can attach an adapter.
        getBinding().schoolList.setLayoutManager(new LinearLayoutManager(getContext()));

        final String schoolName = getIntent().getStringExtra("SelectedSchool");
        if (!TextUtils.isEmpty(schoolName)) {
            getBinding().schoolInput.getEditText().setText(schoolName);
            getBinding().schoolInput.getEditText().setSelection(schoolName.length());
            // Sets the counter and the confirm state directly, the same way the watcher's
            // non-empty branch does. An 8-character name shows 12.
            int lastNum = 20 - schoolName.length();
            // Clamps at 0, so a 23-character pre-filled name shows 0 rather than -3.
            lastNum = Math.max(lastNum, 0);
            getBinding().inputLengthTipsText.setText(String.format("还可以输入%d个字", lastNum));
            getBinding().confirmText.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
            getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
            getBinding().confirmText.setEnabled(true);
        }

        // 开启输入框并弹出输入法
        KeyboardUtils.showSoftInput(this, getBinding().schoolInput.getEditText());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        getBinding().titleBackIcon.setOnClickListener(this);
        getBinding().confirmText.setOnClickListener(this);

        getBinding().schoolInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches with the full current text on each non-empty change. The button is
                // enabled here and disabled with the weak style when the text is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    getPresenter().searchSchools(s.toString());

                    getBinding().confirmText.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
                    getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                    getBinding().confirmText.setEnabled(true);
                } else {
                    getBinding().confirmText.setBackgroundResource(R.drawable.shape_around_border_weak_or_lv_weak_fill2_radius12);
                    getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
                    getBinding().confirmText.setEnabled(false);
                }

                // Remaining count, for example 5 characters gives 15. Anything over 20 gives 0.
                int lastNum = 20 - s.toString().length();
                lastNum = Math.max(lastNum, 0);
                getBinding().inputLengthTipsText.setText(String.format("还可以输入%d个字", lastNum));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // 初始化状态栏
        ImmersionBarUtil.statusBarTransparent(this);
    }

    // region MVP
    @Override
    protected EditOrSelectSchoolContract.Presenter createPresenter() {
        // The presenter holds this view and reports results through showSchools.
        return new EditOrSelectSchoolContract.Presenter(this);
    }

    @Override
    protected ActEditOrSelectSchoolBinding initViewBinding() {
        // Inflates the binding that getBinding returns throughout the class.
        return ActEditOrSelectSchoolBinding.inflate(getLayoutInflater());
    }
    // endregion
}
