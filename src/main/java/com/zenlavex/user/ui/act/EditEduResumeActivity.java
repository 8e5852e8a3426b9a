/*
 * Edits one education entry of a resume (school, degree, major, and a start and end year-month)
 * and hands the result to the presenter for saving. An existing entry arrives through the injected
 * userEducationInfo and prefills the form in onCreate. The year and month strings parsed there are
 * the same fields that the date pickers update and that validation later reads. onClick routes
 * taps by view id to the school chooser screen, the degree picker, the two date pickers or save.
 * Save runs validateAndBuildBean first and calls the presenter only when every field passes.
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
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.EditEducationBean;
import com.zenlavex.common.entity.user.UserEducationInfoEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.UserResumeUtils;
import com.zenlavex.common.widget.wheelpicker.picker.DatePicker;
import com.zenlavex.common.widget.wheelpicker.picker.OptionPicker;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActEditEduResumeBinding;
import com.zenlavex.user.ui.contract.EditEduResumeContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 修改教育经历界面
 */
@Route(path = "/User/EditEduResume",extras = ARouterExtras.IS_LOGIN)
public class EditEduResumeActivity extends BaseBindingUiActivity<EditEduResumeContract.Presenter, ActEditEduResumeBinding> implements EditEduResumeContract.EditEduResumeView {

    /**
     * Set from the "UserEducationInfo" intent extra by the companion injector, which writes it
     * directly, so it must stay non-private. When it is null the form starts blank and the saved
     * bean carries no id.
     */
    @Autowired(name = "UserEducationInfo")
    UserEducationInfoEntity userEducationInfo;
    /**
     * Created on the first save attempt and reused afterwards, so fields written by an earlier
     * failed attempt stay in it until they are overwritten.
     */
    private EditEducationBean educationBean;
    /**
     * The date strings are shared by onCreate, the pickers and validation. An empty startYear or
     * endYear means that date is unset, and endYear holds "-1" for the to-present choice.
     */
    private String startYear;
    private String startMonth,endYear,endMonth;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started; results go to onSchoolSelected.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onSchoolSelected(result));

    /**
     * Checks the fields in the order school, degree, major, start, end, and writes each into
     * educationBean as it passes. The first missing field shows a toast and returns false, leaving
     * the fields before it already set.
     */
    private boolean validateAndBuildBean() {
        if (educationBean == null) {
            educationBean = new EditEducationBean();
            if (userEducationInfo != null) {
                educationBean.setId(userEducationInfo.getId());
            }
        }
        // The row's placeholder text "请输入" counts as empty, the same as no text.
        if (TextUtils.isEmpty(getBinding().schoolNameItem.getItemRightText()) || "请输入".equals(getBinding().schoolNameItem.getItemRightText())) {
            showToast("请输入学校名称");
            return false;
        }
        educationBean.setSchool(getBinding().schoolNameItem.getItemRightText());

        if (TextUtils.isEmpty(getBinding().eduBackgroundItem.getItemRightText())) {
            showToast("请选择学历");
            return false;
        }
        // The displayed degree label is converted back to its stored form.
        educationBean.setDegree(UserResumeUtils.changeToDegree(getBinding().eduBackgroundItem.getItemRightText()));

        if (TextUtils.isEmpty(getBinding().specialtyNameEdit.getText())) {
            showToast("请输入专业名称");
            return false;
        }
        educationBean.setMajor(getBinding().specialtyNameEdit.getText().toString());
        if (TextUtils.isEmpty(startYear)) {
            showToast("请选择开始时间");
            return false;
        }
        // Year and month are concatenated with no separator, which is the six-character form that
        // onCreate splits.
        educationBean.setFromTime(startYear + startMonth);

        if (TextUtils.isEmpty(endYear)) {
            showToast("请选择结束时间");
            return false;
        }
        // A null endMonth becomes "" so the text "null" never ends up in the end time.
        educationBean.setEndTime(endYear + (endMonth == null ? "" : endMonth));
        return true;
    }

    /**
     * 是否已经是未来的时间了
     */
    private boolean isFutureDate(int year, int month) {
        Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
        // Compares the year first, then the month. Calendar.MONTH is zero-based, hence the +1. In
        // current month 5 of year Y, (Y, 6) is future and (Y, 5) is not, and any later year is
        // future.
        if (year > Calendar.getInstance().get(Calendar.YEAR)) {
            return true;
        } else if (year == Calendar.getInstance().get(Calendar.YEAR)) {
            if (month > Calendar.getInstance().get(Calendar.MONTH)+1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A cancelled result or missing data leaves the school row unchanged.
     */
    private void onSchoolSelected(ActivityResult result) {
        if (RESULT_OK == result.getResultCode() && result.getData() != null) {
            String company = result.getData().getStringExtra("SelectedSchool");
            LogUtils.logD("选择了：---" + company);
            getBinding().schoolNameItem.setRightText(company);
        }
    }

    /**
     * Picking one end while the other is still empty opens the other picker, so a user who picks
     * the start first is led straight into choosing the end. Once both dates are set, no picker
     * reopens.
     */
    private void onDatePicked(boolean start, String year, String month, String day) {
        if (start) {
            getBinding().startTimeText.setHint(null);
            getBinding().startTimeText.setText(String.format("%s.%s", year, month));
            startYear = year;
            startMonth = month;
            if(TextUtils.isEmpty(endYear))
                showDatePicker(false);
        } else {
            getBinding().endTimeText.setHint(null);
            // The end picker reports the to-present choice as the year "至今", which is shown as
            // that text and stored as "-1".
            getBinding().endTimeText.setText("至今".equals(year) ? "至今" : String.format("%s.%s", year, month));
            // "-1" 表示 "至今"
            endYear = "至今".equals(year) ? "-1" : year;
            endMonth = month;
            if(TextUtils.isEmpty(startYear))
                showDatePicker(true);
        }
    }

    /**
     * Builds a new picker on each call, with its range and initial selection derived from the
     * other date. This keeps the start from falling after the end and the end from falling before
     * the start, and caps both at the current month.
     */
    private void showDatePicker(boolean start) {
        DatePicker picker = new DatePicker(this, 1);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText(start ? "开始时间" : "结束时间");
        // For the start picker, the range ends at the saved end date if it is a past or current
        // month, otherwise at the current month.
        if (start) {
            if (!TextUtils.isEmpty(endYear)) {
                if("-1".equals(endYear)){
                    Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
                    picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
                }else {
                    if (isFutureDate(Integer.parseInt(endYear), Integer.parseInt(endMonth))) {
                        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
                    }else {
                        picker.setRangeEnd(Integer.parseInt(endYear), Integer.parseInt(endMonth));
                    }
                }
            } else {
                Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
            }
            // A saved start later than the range end is clamped to it. For example, a range end of
            // Y/3 with a saved start of Y/7 selects Y/3.
            if (!TextUtils.isEmpty(startYear)) {
                if(Integer.parseInt(startYear) > picker.getEndYear() ||
                        (Integer.parseInt(startYear) == picker.getEndYear() &&  Integer.parseInt(startMonth) > picker.getEndMonth())){
                    picker.setSelectedItem(picker.getEndYear(),picker.getEndMonth());
                }else {
                    picker.setSelectedItem(Integer.parseInt(startYear), Integer.parseInt(startMonth));
                }
            } else {
               picker.setSelectedItem(picker.getEndYear(), picker.getEndMonth());
            }
        } else {
            // For the end picker, the to-present entry is offered and the range starts at the
            // chosen start, or at the current month if the start is in the future.
            picker.setShowToDate(true);
            if (!TextUtils.isEmpty(startYear)) {
                if (isFutureDate(Integer.parseInt(startYear), Integer.parseInt(startMonth))) {
                    picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
                }else {
                    picker.setRangeStart(Integer.parseInt(startYear), Integer.parseInt(startMonth));
                }
            }
            picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);

            if (!TextUtils.isEmpty(endYear)) {
                if ("-1".equals(endYear)) {
                    // A stored "-1" end is reselected by passing -1 as the year, matching the
                    // marker used for the to-present choice.
                    picker.setSelectedItem(-1, 1);
                }else {
                    if(isFutureDate(Integer.parseInt(endYear), Integer.parseInt(endMonth))){
                        picker.setSelectedItem(picker.getEndYear(),picker.getEndMonth());
                    }else {
                        picker.setSelectedItem(Integer.parseInt(endYear), Integer.parseInt(endMonth));
                    }
                }

            } else {
                picker.setSelectedItem(picker.getEndYear(), picker.getEndMonth());
            }
        }
        picker.setOnDatePickListener((year, month, day) -> {
            onDatePicked(start,year, month, day);
        });
        picker.show();
    }

    /**
     * These display labels are what validateAndBuildBean converts with
     * UserResumeUtils.changeToDegree. Picking one only changes the row text.
     */
    private void showDegreePicker() {
        List<String> degreeList = new ArrayList<>();
        degreeList.add("博士");
        degreeList.add("研究生");
        degreeList.add("本科");
        degreeList.add("大专");
        degreeList.add("高中");
        degreeList.add("其他");
        OptionPicker picker = new OptionPicker(this, degreeList);
        picker.setSelectedItem("本科");
        picker.setTitleText("学历");
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                getBinding().eduBackgroundItem.setRightText(item);
            }
        });

        picker.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sends the current name to the chooser unless the row still shows its placeholder.
        if (v.getId() == R.id.sil_school_name) {
            Intent intent = new Intent(this, EditOrSelectSchoolActivity.class);
            if (!TextUtils.isEmpty(getBinding().schoolNameItem.getItemRightText()) && !"请输入".equals(getBinding().schoolNameItem.getItemRightText())) {
                intent.putExtra("SelectedSchool", getBinding().schoolNameItem.getItemRightText());
            }
            resultLauncher.launch(intent);
        } else if (v.getId() == R.id.sil_edu_background) {
            showDegreePicker();
        } else if (v.getId() == R.id.tv_start_time) {
            showDatePicker(true);
        } else if (v.getId() == R.id.tv_end_time) {
            showDatePicker(false);
        } else if (v.getId() == R.id.tv_save) {
            if (validateAndBuildBean()) {
                getPresenter().saveEducation(educationBean);
            }
        }
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);

        mPageToolbar.setBackground(null);

        // Times of exactly six characters are split into a four-character year and a two-character
        // month and shown with a dot. For example, "123456" becomes "1234" and "56" and is shown
        // as "1234.56". Other values are shown as they are.
        if (userEducationInfo != null) {
            getBinding().schoolNameItem.setRightText(userEducationInfo.getSchool());
            getBinding().schoolNameItem.setRightTextStyle(15,R.color.text_ultrastrong);

            getBinding().eduBackgroundItem.setRightText(UserResumeUtils.changeToDegreeStr(userEducationInfo.getDegree()));
            getBinding().eduBackgroundItem.setRightTextStyle(15,R.color.text_ultrastrong);

            getBinding().specialtyNameEdit.setText(userEducationInfo.getMajor());

            String startTime = userEducationInfo.getFromTime(), endTime = userEducationInfo.getEndTime();
            if(userEducationInfo.getFromTime().length() == 6){
                startYear = userEducationInfo.getFromTime().substring(0, 4);
                startMonth = userEducationInfo.getFromTime().substring(4);
                startTime = startYear+"."+startMonth;
            }
            if(userEducationInfo.getEndTime().length() == 6){
                endYear = userEducationInfo.getEndTime().substring(0, 4);
                endMonth = userEducationInfo.getEndTime().substring(4);
                endTime = endYear+"."+endMonth;
            }
            // An end time of exactly "-1" is the to-present marker. Setting endYear lets the
            // pickers and validation treat the end as chosen.
            if("-1".equals(userEducationInfo.getEndTime())){
                endYear = "-1";
            }
            getBinding().startTimeText.setHint(null);
            getBinding().startTimeText.setText(startTime);
            getBinding().endTimeText.setHint(null);
            getBinding().endTimeText.setText("-1".equals(endTime) ? "至今" : endTime);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().schoolNameItem.setOnClickListener(this);
        getBinding().eduBackgroundItem.setOnClickListener(this);
        getBinding().startTimeText.setOnClickListener(this);
        getBinding().endTimeText.setOnClickListener(this);
        getBinding().saveText.setOnClickListener(this);
    }

    @Override
    protected EditEduResumeContract.Presenter createPresenter() {
        return new EditEduResumeContract.Presenter(this);
    }

    @Override
    protected ActEditEduResumeBinding initViewBinding() {
        return ActEditEduResumeBinding.inflate(getLayoutInflater());
    }
}
