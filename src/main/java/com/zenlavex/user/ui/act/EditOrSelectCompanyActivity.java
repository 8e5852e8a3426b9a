/*
 * Lets the user type a company name, shows matching companies while typing, and returns the final
 * text to the caller. Each non-empty edit asks the presenter to search, results come back through
 * showCompanies, and tapping a result copies its name into the input. The confirm button is styled
 * and enabled only while the input has text. Confirming sets RESULT_OK with the text in the
 * "SelectedCompany" extra and finishes. An initial name can arrive in that same extra.
 */
package com.zenlavex.user.ui.act;

import android.app.Activity;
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
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActEditOrSelectCompanyBinding;
import com.zenlavex.user.ui.adapter.SearchCompanyResultRcyAdapter;
import com.zenlavex.user.ui.contract.EditOrSelectCompanyContract;

import java.util.List;

@Route(path = "/User/EditOrSelectCompany",extras = ARouterExtras.IS_LOGIN)
public class EditOrSelectCompanyActivity extends BaseBindingActivity<EditOrSelectCompanyContract.Presenter, ActEditOrSelectCompanyBinding> implements EditOrSelectCompanyContract.EditOrSelectCompanyView {

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    private SearchCompanyResultRcyAdapter adapter;

    /**
     * Copies the tapped name cut to its first 20 characters, so a 25-character name keeps 20. A
     * position beyond the list or an empty name is ignored.
     */
    private void onCompanyItemClick(List<SearchCompanyEntity> companyList,BaseQuickAdapter adapter, View view, int position){
        if(companyList.size() > position && !TextUtils.isEmpty(companyList.get(position).getCompanyName())){
            String company = companyList.get(position).getCompanyName().length()>20 ? companyList.get(position).getCompanyName().substring(0,20) :
                    companyList.get(position).getCompanyName();
            getBinding().companyInput.getEditText().setText(company);
            getBinding().companyInput.getEditText().setSelection(company.length());
        }
    }

    @Override
    public void showCompanies(List<SearchCompanyEntity> companyList) {
        // The first result list creates the adapter on the company list view, and later lists
        // replace its data. The click listener is set again on each call so it indexes into the
        // latest list.
        if (adapter == null) {
            adapter = new SearchCompanyResultRcyAdapter(getBinding().companyList, companyList);
        } else {
            adapter.setNewData(companyList);
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view,position) -> onCompanyItemClick(companyList,baseQuickAdapter,view,position));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.itv_title_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Checked again here so an empty name is never returned as a result.
            if (TextUtils.isEmpty(getBinding().companyInput.getEditText().getEditableText().toString())) {
                showToast("请输入内容后再确定");
            } else {
                Intent result = new Intent();
                result.putExtra("SelectedCompany", getBinding().companyInput.getEditText().getEditableText().toString());
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // The toolbar is padded down by the status bar height and made that much taller than 48dp;
        // a height h gives h plus 48dp converted to pixels.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
            getBinding().toolbarLayout.getLayoutParams().height = statusBarHeight + DensityUtils.dip2px(getContext(), 48.0F);
        }
        getBinding().companyList.setLayoutManager(new LinearLayoutManager(getContext()));
        String company = getIntent().getStringExtra("SelectedCompany");
        // A prefilled name gets the cursor at its end and the same counter and enabled confirm
        // state that the text watcher sets.
        if (!TextUtils.isEmpty(company)) {
            getBinding().companyInput.getEditText().setText(company);
            getBinding().companyInput.getEditText().setSelection(company.length());

            int leftWordCount = Math.max(20-company.length(),0);
            getBinding().inputLengthTipsText.setText(String.format("还可以输入%d个字",leftWordCount));

            getBinding().confirmText.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
            getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
            getBinding().confirmText.setEnabled(true);
        }

        KeyboardUtils.showSoftInput(this,getBinding().companyInput.getEditText());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().titleBackIcon.setOnClickListener(this);
        getBinding().confirmText.setOnClickListener(this);

        getBinding().companyInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search runs on every non-empty edit, including text set by tapping a result.
                // Clearing the input greys out and disables confirm.
                if (!TextUtils.isEmpty(s.toString())) {
                    getPresenter().searchCompanies(s.toString());
                    getBinding().confirmText.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
                    getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
                    getBinding().confirmText.setEnabled(true);
                } else {
                    getBinding().confirmText.setBackgroundResource(R.drawable.shape_around_border_weak_or_lv_weak_fill2_radius12);
                    getBinding().confirmText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
                    getBinding().confirmText.setEnabled(false);
                }

                // Characters left out of 20, floored at zero: a 5-character input leaves 15, and a
                // 25-character one leaves 0.
                int leftWordCount = Math.max(20-s.toString().length(),0);
                getBinding().inputLengthTipsText.setText(String.format("还可以输入%d个字",leftWordCount));
            }
        });
    }

    @Override
    protected EditOrSelectCompanyContract.Presenter createPresenter() {
        return new EditOrSelectCompanyContract.Presenter(this);
    }

    @Override
    protected ActEditOrSelectCompanyBinding initViewBinding() {
        return ActEditOrSelectCompanyBinding.inflate(getLayoutInflater());
    }
}
