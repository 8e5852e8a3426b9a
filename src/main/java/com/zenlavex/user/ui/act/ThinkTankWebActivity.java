/*
 * Shows a web page on the common web activity and answers the page's date-picking requests. A
 * ShowDatePickerEvent carries a JSON parameter; handleShowDatePicker parses it and uses its type
 * string to open either a DatePicker or a DateTimePicker. The picker is bounded by the optional
 * start, end and default epoch-millisecond times. The picked values are trimmed, put into a
 * PickerSelectTimeBean and passed as JSON to the page's setTime JavaScript function on the UI
 * thread. When the addRightMore extra is false, onCreate clears the right side of the title bar.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.other.PickSelectParameterBean;
import com.zenlavex.common.entity.other.PickerSelectTimeBean;
import com.zenlavex.common.event.user.ShowDatePickerEvent;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.common.widget.wheelpicker.picker.DatePicker;
import com.zenlavex.common.widget.wheelpicker.picker.DateTimePicker;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;

import java.util.Calendar;

/**
 * 智库系统的web
 */
@Route(path = "/User/ThinkTankWeb", extras = ARouterExtras.IS_LOGIN)
public class ThinkTankWebActivity extends CommonWebViewActivity {

    /**
     * 是否保留标题栏右侧的更多功能
     */
    @Autowired(name = "web_isAddRightMore")
    boolean addRightMore = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //订阅事件
        subEvent();

        // When false, every child view of the title bar's right area is removed for this page.
        if (!addRightMore) {
            getBinding().llyTitleRight.removeAllViews();
        }
    }

    @Override
    public void subEvent() {
        super.subEvent();
        // Subscribes to ShowDatePickerEvent through the shared EventBus helper, with this activity
        // passed as owner. Each event opens a picker via onShowDatePickerEvent.
        EventBusHelper.getInstance()
                .toObservable(this, ShowDatePickerEvent.class)
                .subscribe(this::onShowDatePickerEvent)
                .isDisposed();
    }

    private void onShowDatePickerEvent(ShowDatePickerEvent event) throws Exception {
        // Null events are skipped; the parameter string is passed on still unparsed.
        if (event != null) {
            handleShowDatePicker(event.getPickSelectParameter());
        }
    }

    /**
     * 开始展示时间选择器
     *
     * @param datePickerParameter 选择器参数的 JSON
     */
    private void handleShowDatePicker(String datePickerParameter) {
        PickSelectParameterBean selectParameterBean = JsonUtils.parseToObject(datePickerParameter, PickSelectParameterBean.class);
        // A null parse result ends the request without any reply to the page.
        if (selectParameterBean == null) {
            return;
        }
        // Type strings map to picker modes: "YM" 1, "MD" 2, "YMD" 0, and "YMDHM" a date-time
        // picker with date mode 0 and time mode 3. Any other type falls back to the "YMD" picker.
        switch (selectParameterBean.getType()) {
            case "YM":
                //年月选择器
                showDatePicker(selectParameterBean, 1);
                break;
            case "MD":
                //月日选择器
                showDatePicker(selectParameterBean, 2);
                break;
            case "YMD":
                //年月日选择器
                showDatePicker(selectParameterBean, 0);
                break;
            case "YMDHM":
                //年月日 时分 选择器
                showDateTimePicker(selectParameterBean, 0, 3);
                break;
            default:
                showDatePicker(selectParameterBean, 0);
                break;
        }
    }

    /**
     * 展示日期选择器
     */
    private void showDatePicker(PickSelectParameterBean pickSelectParameterBean, int dateMode) {
        DatePicker picker = new DatePicker(this, dateMode);
        picker.setCanceledOnTouchOutside(true);
        //设置可选范围
        if (pickSelectParameterBean.getStartTime() > 0) {
            // Times are epoch milliseconds, and 0 or a negative value means unset. Only year and
            // month are used, and Calendar.MONTH is zero-based: a March timestamp gives MONTH 2,
            // so 3 is passed.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(pickSelectParameterBean.getStartTime());
            picker.setRangeStart(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1);
        }
        // Without an end time, the range ends at the current year and month in the device's time
        // zone.
        if (pickSelectParameterBean.getEndTime() > 0) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(pickSelectParameterBean.getEndTime());
            picker.setRangeEnd(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1);
        }else {
            //结束时间取当前时间
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(System.currentTimeMillis());
            picker.setRangeEnd(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1);
        }
        //设置默认值
        if (pickSelectParameterBean.getDefaultTime() > 0) {
            // The default selection is the given time, or else the current month. The day is not
            // preset in either case.
            Calendar defaultCalendar = Calendar.getInstance();
            defaultCalendar.setTimeInMillis(pickSelectParameterBean.getDefaultTime());
            picker.setSelectedItem(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1);
        }else {
            //取当前时间
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            picker.setSelectedItem(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1);
        }

        // A confirmed pick reports the year, month and day strings to onDatePicked.
        picker.setOnDatePickListener((year, month, day) -> onDatePicked(year, month, day));
        picker.show();
    }

    /**
     * 日期选择后的回调
     */
    private void onDatePicked(String year, String month, String day) {
        LogUtils.logD("选择了：" + year + "--" + month);
        // All three parts are stored and reach the page as one JSON object.
        PickerSelectTimeBean selectTimeBean = new PickerSelectTimeBean();
        //去掉补限制的0
        selectTimeBean.setYear(DateUtils.trimZero(year));
        selectTimeBean.setMonth(DateUtils.trimZero(month));
        // The page call is posted to the UI thread, where WebView methods must run.
        selectTimeBean.setDay(DateUtils.trimZero(day));
        // 回调页面，应该相应的时间，格式
        runOnUiThread(() -> sendDateToWeb(selectTimeBean));
    }

    /**
     * 将选择的内容告诉页面
     */
    private void sendDateToWeb(PickerSelectTimeBean selectTimeBean) {
        // The JSON is placed inside a JavaScript template literal, so setTime receives it as a
        // string. The null callback discards the script's result.
        getBinding().webContent.evaluateJavascript("javascript:setTime(`" + JsonUtils.parseToJson(selectTimeBean) + "`);", null);
    }

    /**
     * 展示日期--时间选择器
     */
    private void showDateTimePicker(PickSelectParameterBean pickSelectParameterBean, int dateMode, int timeMode) {
        // Uses the same range and default rules as showDatePicker, applied to the date columns
        // only.
        DateTimePicker picker = new DateTimePicker(this, dateMode, timeMode);
        picker.setCanceledOnTouchOutside(true);
        //设置可选范围
        if (pickSelectParameterBean.getStartTime() > 0) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(pickSelectParameterBean.getStartTime());
            picker.setDateRangeStart(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1);
        }
        if (pickSelectParameterBean.getEndTime() > 0) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(pickSelectParameterBean.getEndTime());
            picker.setDateRangeEnd(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1);
        }else {
            //结束时间取当前时间
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(System.currentTimeMillis());
            picker.setDateRangeEnd(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1);
        }
        //设置默认值
        if (pickSelectParameterBean.getDefaultTime() > 0) {
            Calendar defaultCalendar = Calendar.getInstance();
            defaultCalendar.setTimeInMillis(pickSelectParameterBean.getDefaultTime());
            // The default's hour and minute are fixed at 0, whatever time of day the default
            // timestamp has.
            picker.setSelectedItem(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1, 0, 0);
        }else {
            //取当前时间
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            picker.setSelectedItem(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1, 0, 0);
        }

        // All five parts reach onDateTimePicked, which keeps only year and month.
        picker.setOnDateTimePickListener((year, month, day, hour, minute) -> onDateTimePicked(year, month, day, hour, minute));
        picker.show();
    }

    /**
     * 时间选择后的回调，只回传年和月
     */
    private void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        LogUtils.logD("选择了：" + year + "--" + month);
        PickerSelectTimeBean selectTimeBean = new PickerSelectTimeBean();
        //去掉补限制的0
        selectTimeBean.setYear(DateUtils.trimZero(year));
        selectTimeBean.setMonth(DateUtils.trimZero(month));
        // 回调页面，应该相应的时间，格式
        runOnUiThread(() -> sendDateTimeToWeb(selectTimeBean));
    }

    /**
     * 将选择的内容告诉页面
     */
    private void sendDateTimeToWeb(PickerSelectTimeBean selectTimeBean) {
        // Uses the same setTime function as sendDateToWeb, so the page receives both kinds of
        // reply through one entry point.
        getBinding().webContent.evaluateJavascript("javascript:setTime(`" + JsonUtils.parseToJson(selectTimeBean) + "`);", null);
    }
}
