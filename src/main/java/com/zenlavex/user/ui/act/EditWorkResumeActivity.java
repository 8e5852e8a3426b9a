/*
 * An editor for one work-history entry: company, industry, job title and start and end year-month.
 * Company and industry come back from other screens through result launchers, and dates come from
 * a DatePicker that bounds start and end against each other and the current month. An end of "至今"
 * is stored as "-1". Saving runs buildWorkBean, which validates and copies the fields into an
 * EditWorkBean, then hands it to the presenter. An injected workInfo pre-fills the fields, with
 * times in a six-character year-then-month form.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.EditWorkBean;
import com.zenlavex.common.entity.user.UserWorkInfoEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.wheelpicker.picker.DatePicker;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActEditWorkResumeBinding;
import com.zenlavex.user.ui.contract.EditWorkResumeContract;

import java.util.Calendar;

@Route(path = "/User/EditWorkResume", extras = ARouterExtras.IS_LOGIN)
public class EditWorkResumeActivity extends BaseBindingUiActivity<EditWorkResumeContract.Presenter, ActEditWorkResumeBinding>
        implements EditWorkResumeContract.EditWorkResumeView {
    /**
     * Null when adding a new entry. Otherwise it pre-fills the form and supplies the id sent on
     * save.
     */
    @Autowired(name = "UserWorkInfo")
    UserWorkInfoEntity workInfo;

    /**
     * Created on the first save attempt and reused on later attempts, so the id set then is kept.
     */
    private EditWorkBean workBean;

    /**
     * Year and month strings from the picker or split from saved data. An empty start year means
     * no start has been chosen.
     */
    private String startYear, startMonth;
    /**
     * An endYear of "-1" means the end is up to now. endMonth is then either the picker's month or
     * null.
     */
    private String endYear, endMonth;

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast. Fields set
     * before the failure stay on workBean. Placeholder texts count as empty. Returns true only
     * when all five pass.
     */
    private boolean buildWorkBean() {
        if (workBean == null) {
            workBean = new EditWorkBean();
            if (workInfo != null) workBean.setId(workInfo.getId());
        }

        if (TextUtils.isEmpty(getBinding().silCompanyName.getItemRightText()) || "请输入".equals(getBinding().silCompanyName.getItemRightText())) {
            showToast("请输入公司名称");
            return false;
        }
        workBean.setCompany(getBinding().silCompanyName.getItemRightText());

        if (TextUtils.isEmpty(getBinding().silIndustry.getItemRightText()) || "请选择".equals(getBinding().silIndustry.getItemRightText())) {
            showToast("请选择行业");
            return false;
        }
        workBean.setIndustry(getBinding().silIndustry.getItemRightText());

        if (TextUtils.isEmpty(getBinding().etPositionName.getText())) {
            showToast("请输入职位名称");
            return false;
        }
        workBean.setJob(getBinding().etPositionName.getText().toString());

        if (TextUtils.isEmpty(startYear)) {
            showToast("请选择开始时间");
            return false;
        }
        // Year "2019" and month "03" give "201903", the form that onCreate splits again.
        workBean.setFromTime(String.format("%s%s", startYear, startMonth));

        if (TextUtils.isEmpty(endYear)) {
            showToast("请选择结束时间");
            return false;
        } else if ("-1".equals(endYear)) {
            // The "-1" marker is stored alone, without a month.
            workBean.setEndTime(endYear);
        } else {
            workBean.setEndTime(String.format("%s%s", endYear, endMonth));
        }

        return true;
    }

    private boolean isFutureYearMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // 获取当前系统时间
        c.setTimeInMillis(System.currentTimeMillis());

        // Calendar.MONTH counts from 0, hence the +1. If the current year is Y and the month is 5,
        // then (Y,6) and (Y+1,1) are future and (Y,5) is not.
        return year > c.get(Calendar.YEAR) || year == c.get(Calendar.YEAR) && month > c.get(Calendar.MONTH) + 1;
    }

    // 选择公司的返回
    ActivityResultLauncher<Intent> companyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCompanyResult);

    /**
     * Only RESULT_OK with a non-empty "SelectedCompany" replaces the text. Cancelling keeps what
     * was there.
     */
    private void onCompanyResult(ActivityResult result) {
        if (RESULT_OK == result.getResultCode() && result.getData() != null) {
            final String companyName = result.getData().getStringExtra("SelectedCompany");
            if (!TextUtils.isEmpty(companyName)) {
                getBinding().silCompanyName.setRightText(companyName);
            }
        }
    }

    // 选择行业的返回
    ActivityResultLauncher<Intent> industryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onIndustryResult);

    /**
     * Same rule as the company result, keyed by "SelectedIndustry".
     */
    private void onIndustryResult(ActivityResult result) {
        if (RESULT_OK == result.getResultCode() && result.getData() != null) {
            final String industry = result.getData().getStringExtra("SelectedIndustry");
            if (!TextUtils.isEmpty(industry)) {
                getBinding().silIndustry.setRightText(industry);
            }
        }
    }

    /**
     * The day argument is not used. A "至今" year is saved as endYear "-1" and shown as "至今".
     */
    private void onDatePicked(boolean isStart, String year, String month, String day) {
        if (isStart) {
            getBinding().tvStartTime.setHint(null);
            getBinding().tvStartTime.setText(String.format("%s.%s", year, month));
            startYear = year;
            startMonth = month;

            // After a start is picked with no end set, the end picker opens next. The other branch
            // does the reverse, so one click can lead through both pickers.
            if (TextUtils.isEmpty(endYear)) showDatePicker(false);
        } else {
            getBinding().tvEndTime.setHint(null);
            getBinding().tvEndTime.setText("至今".equals(year) ? "至今" : String.format("%s.%s", year, month));
            endYear = "至今".equals(year) ? "-1" : year;
            endMonth = month;

            if (TextUtils.isEmpty(startYear)) showDatePicker(true);
        }
    }

    /**
     * A new picker is built on each call. For the start, the latest month allowed is the earlier
     * of the chosen end and now. For the end, the range runs from the start, capped at now, up to
     * now.
     */
    private void showDatePicker(boolean isStart) {
        DatePicker startDatePicker = new DatePicker(this, 1);
        startDatePicker.setCanceledOnTouchOutside(true);
        startDatePicker.setTitleText(isStart ? "开始时间" : "结束时间");

        if (isStart) {
            // 设置可选的最新日期
            if (!TextUtils.isEmpty(endYear)) {
                // An end of up to now, or an end in the future, limits the start to the current
                // month.
                if ("-1".equals(endYear)) {
                    Calendar c = Calendar.getInstance();
                    // 获取当前系统时间
                    c.setTimeInMillis(System.currentTimeMillis());
                    // 设置最新可选日期为当前日期
                    startDatePicker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                } else if (isFutureYearMonth(Integer.parseInt(endYear), Integer.parseInt(endMonth))) {
                    Calendar c = Calendar.getInstance();
                    // 获取当前系统时间
                    c.setTimeInMillis(System.currentTimeMillis());
                    // 设置最新可选日期为当前日期
                    startDatePicker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                } else {
                    // A past end bounds the start. An end at (Y,3) means no start after (Y,3) can
                    // be chosen.
                    startDatePicker.setRangeEnd(Integer.parseInt(endYear), Integer.parseInt(endMonth));
                }
            } else {
                Calendar c = Calendar.getInstance();
                // 获取当前系统时间
                c.setTimeInMillis(System.currentTimeMillis());
                // 设置最新可选日期为当前日期
                startDatePicker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            }

            // 设置当前选中的日期
            if (!TextUtils.isEmpty(startYear)) {
                // A saved start later than the range end is pulled back to the range end so the
                // selection stays inside the range.
                if (Integer.parseInt(startYear) > startDatePicker.getEndYear() || Integer.parseInt(startYear) == startDatePicker.getEndYear() && Integer.parseInt(startMonth) > startDatePicker.getEndMonth()) {
                    startDatePicker.setSelectedItem(startDatePicker.getEndYear(), startDatePicker.getEndMonth());
                } else {
                    startDatePicker.setSelectedItem(Integer.parseInt(startYear), Integer.parseInt(startMonth));
                }
            } else {
                startDatePicker.setSelectedItem(startDatePicker.getEndYear(), startDatePicker.getEndMonth());
            }
        } else {
            // The end picker offers the "至今" choice alongside real dates.
            startDatePicker.setShowToDate(true);

            // 设置可选的最早日期
            if (!TextUtils.isEmpty(startYear)) {
                // A future start, such as one from saved data, is clamped to now. Otherwise the
                // range start would lie after its end.
                if (isFutureYearMonth(Integer.parseInt(startYear), Integer.parseInt(startMonth))) {
                    Calendar c = Calendar.getInstance();
                    // 获取当前系统时间
                    c.setTimeInMillis(System.currentTimeMillis());
                    startDatePicker.setRangeStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
                } else {
                    startDatePicker.setRangeStart(Integer.parseInt(startYear), Integer.parseInt(startMonth));
                }
            }

            // 设置最新可选日期为当前日期
            Calendar c = Calendar.getInstance();
            // 获取当前系统时间
            c.setTimeInMillis(System.currentTimeMillis());
            startDatePicker.setRangeEnd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);

            // 设置当前选中的日期
            if (!TextUtils.isEmpty(endYear)) {
                if ("-1".equals(endYear)) {
                    // The -1 marker is handed to the picker as the year when the end is up to now.
                    startDatePicker.setSelectedItem(-1, 1);
                } else if (isFutureYearMonth(Integer.parseInt(endYear), Integer.parseInt(endMonth))) {
                    startDatePicker.setSelectedItem(startDatePicker.getEndYear(), startDatePicker.getEndMonth());
                } else {
                    startDatePicker.setSelectedItem(Integer.parseInt(endYear), Integer.parseInt(endMonth));
                }
            } else {
                startDatePicker.setSelectedItem(startDatePicker.getEndYear(), startDatePicker.getEndMonth());
            }
        }

        // The lambda captures isStart so that onDatePicked updates the matching pair of fields.
        startDatePicker.setOnDatePickListener((year, month, day) -> onDatePicked(isStart, year, month, day));

        startDatePicker.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        final int viewId = view.getId();
        if (viewId == R.id.sil_company_name) {
            final Intent intent = new Intent(this, EditOrSelectCompanyActivity.class);
            // The placeholder "请输入" is not passed on as a current company.
            if (!TextUtils.isEmpty(getBinding().silCompanyName.getItemRightText()) && !"请输入".equals(getBinding().silCompanyName.getItemRightText())) {
                intent.putExtra("SelectedCompany", getBinding().silCompanyName.getItemRightText());
            }
            companyLauncher.launch(intent);
        } else if (viewId == R.id.sil_industry) {
            final Intent intent = new Intent(this, SelectIndustryActivity.class);
            if (!TextUtils.isEmpty(getBinding().silIndustry.getItemRightText())) {
                intent.putExtra("SelectedIndustry", getBinding().silIndustry.getItemRightText());
            }
            industryLauncher.launch(intent);
        } else if (viewId == R.id.tv_start_time) showDatePicker(true);
        else if (viewId == R.id.tv_end_time) showDatePicker(false);
        else if (viewId == R.id.tv_save) {
            // Nothing is sent unless every field passes validation.
            if (buildWorkBean()) {
                getPresenter().saveWorkResume(workBean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 覆盖底色为透明
        mPageToolbar.setBackground(null);

        if (workInfo != null) {
            getBinding().silCompanyName.setRightText(workInfo.getCompany());
            getBinding().silIndustry.setRightText(workInfo.getIndustry());
            getBinding().etPositionName.setText(workInfo.getJob());

            String startTime = workInfo.getFromTime();
            String endTime = workInfo.getEndTime();

            // "201903" becomes startYear "2019" and startMonth "03", shown as "2019.03". Any other
            // length is shown raw and leaves the start unset.
            if (workInfo.getFromTime().length() == 6) {
                startYear = workInfo.getFromTime().substring(0, 4);
                startMonth = workInfo.getFromTime().substring(4);
                startTime = String.format("%s.%s", startYear, startMonth);
            }

            if (workInfo.getEndTime().length() == 6) {
                endYear = workInfo.getEndTime().substring(0, 4);
                endMonth = workInfo.getEndTime().substring(4);
                endTime = String.format("%s.%s", endYear, endMonth);
            }
            // An end of "-1" sets the marker so the pickers and validation treat it as up to now,
            // and the text shows "至今".
            if ("-1".equals(workInfo.getEndTime())) {
                endYear = "-1";
            }

            getBinding().tvStartTime.setHint(null);
            getBinding().tvStartTime.setText(startTime);

            getBinding().tvEndTime.setHint(null);
            getBinding().tvEndTime.setText("-1".equals(endTime) ? "至今" : endTime);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        // All five views route their clicks to onClick.
        getBinding().silCompanyName.setOnClickListener(this);
        getBinding().silIndustry.setOnClickListener(this);
        getBinding().tvStartTime.setOnClickListener(this);
        getBinding().tvEndTime.setOnClickListener(this);
        getBinding().tvSave.setOnClickListener(this);
    }

    @Override
    protected EditWorkResumeContract.Presenter createPresenter() {
        // The presenter holds this view for the save call.
        return new EditWorkResumeContract.Presenter(this);
    }

    @Override
    protected ActEditWorkResumeBinding initViewBinding() {
        // Inflates the binding that getBinding returns throughout the class.
        return ActEditWorkResumeBinding.inflate(getLayoutInflater());
    }
}
