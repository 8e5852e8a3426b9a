/*
 * Adds hour and minute wheels after DatePicker's date wheels in the same row. It keeps the hour
 * and minute as plain 0-based indices that also equal the values. On submit, it reuses pickedDate
 * and appends the zero-padded hour and minute.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;

/**
 * DatePicker followed by 24-hour hour and minute wheels.
 */
public class DateTimePicker extends DatePicker {
    private int selectedHour;
    private int selectedMinute;
    private OnYearMonthDayTimePickListener listener;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    /** dateMode as for DatePicker; timeMode is the 24-hour mode the app uses (3). */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity, dateMode);
    }

    public void setDateRangeStart(int year, int month) {
        setRangeStart(year, month);
    }

    public void setDateRangeEnd(int year, int month) {
        setRangeEnd(year, month);
    }

    /**
     * Goes through the two-number DatePicker setter, so the day keeps its earlier value.
     */
    public void setSelectedItem(int year, int month, int hour, int minute) {
        setSelectedItem(year, month);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        addDateWheels(row);
        NumberPicker hourWheel = addWheel(row, 1f);
        // The hour labels are "00".."23", so the index equals the hour. Values outside that range
        // are clamped by setWheelValues, for example 25 shows as 23.
        setWheelValues(hourWheel, labels(24), selectedHour);
        hourWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedHour = newVal);
        NumberPicker minuteWheel = addWheel(row, 1f);
        setWheelValues(minuteWheel, labels(60), selectedMinute);
        minuteWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedMinute = newVal);
        return row;
    }

    private static String[] labels(int count) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = DateUtils.fillZero(i);
        }
        return labels;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            String[] date = pickedDate();
            listener.onDateTimePicked(date[0], date[1], date[2], DateUtils.fillZero(selectedHour), DateUtils.fillZero(selectedMinute));
        }
    }
}
