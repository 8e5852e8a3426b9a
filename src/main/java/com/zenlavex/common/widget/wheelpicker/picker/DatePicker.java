/*
 * Builds one, two or three wheels according to mode and keeps the selection in selectedYear,
 * selectedMonth and selectedDay. Every wheel change updates one of these fields and calls
 * refreshWheels. That method clamps the selection into the start–end range and refills the wheels,
 * because the month bounds depend on the year and the day bounds depend on both. A selected year
 * of −1 stands for the TO_DATE row when showToDate is on. pickedDate turns the selection into
 * zero-padded labels for onSubmit, and DateTimePicker reuses this path.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;

import java.util.Calendar;

/**
 * Date picker with year / month / day wheels (mode 0: all three, YEAR_MONTH, MONTH_DAY), limited to a range; the year
 * wheel can end with "至今" (picked as year "至今", preselected with year -1).
 * Two-number range and selection setters take a year and a month.
 */
public class DatePicker extends BasePicker {
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    private static final String TO_DATE = "至今";
    private final int mode;
    /**
     * The range starts at 1900-01-01 unless setRangeStart is called; the end defaults to today,
     * set in the constructor.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear;
    private int endMonth;
    private int endDay;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private boolean showToDate;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        /** Year ("至今" for the to-date row), month and day as shown, e.g. "2020", "05", "08"; day is "" without a day wheel. */
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        endYear = selectedYear = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to keep every month field here 1-based.
        endMonth = selectedMonth = now.get(Calendar.MONTH) + 1;
        endDay = selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month) {
        // Day 31 stands for the end of the month. dayEnd caps it at the real month length, for
        // example 30 for April.
        setRangeEnd(year, month, 31);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    /** Adds "至今" after the last year. */
    public void setShowToDate(boolean showToDate) {
        this.showToDate = showToDate;
    }

    public void setSelectedItem(int year, int month) {
        // Keeps the day already selected, which is today unless it was changed earlier.
        setSelectedItem(year, month, selectedDay);
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        addDateWheels(row);
        return row;
    }

    /** Adds this mode's wheels to row and fills them. */
    protected void addDateWheels(LinearLayout row) {
        if (mode != MONTH_DAY) {
            yearWheel = addWheel(row, 1f);
            yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                // Positions past the last real year are the TO_DATE row. With years 2000–2020,
                // positions 0–20 are years and position 21 stores −1.
                selectedYear = showToDate && newVal > endYear - startYear ? -1 : startYear + newVal;
                refreshWheels();
            });
        }
        monthWheel = addWheel(row, 1f);
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Wheel positions are relative to the first month shown. When the first year starts in
            // March, position 0 is month 3.
            selectedMonth = monthStart() + newVal;
            refreshWheels();
        });
        if (mode != YEAR_MONTH) {
            dayWheel = addWheel(row, 1f);
            // Days affect no other wheel, so only the field is updated and nothing is refilled.
            dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = dayStart() + newVal);
        }
        refreshWheels();
    }

    private int monthStart() {
        // Only the first year of the range starts after January. The −1 year matches neither end
        // and shows all 12 months.
        return selectedYear == startYear ? startMonth : 1;
    }

    private int monthEnd() {
        return selectedYear == endYear ? endMonth : 12;
    }

    private int dayStart() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int dayEnd() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Month lengths come from Calendar. For the −1 year, endYear is used so February gets a
        // real year.
        month.set(selectedYear == -1 ? endYear : selectedYear, selectedMonth - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, an end of 2023-02 with endDay 31 gives min(31, 28) = 28.
        return selectedYear == endYear && selectedMonth == endMonth ? Math.min(endDay, days) : days;
    }

    /** Keeps the selection inside the range and refills the wheels around it. */
    private void refreshWheels() {
        // −1 is kept only while TO_DATE is shown. Otherwise the year is clamped, which also turns
        // a leftover −1 into startYear.
        if (selectedYear != -1 || !showToDate) {
            selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        }
        // Month is clamped before day because dayStart and dayEnd read selectedMonth. A day of 31
        // moved into April becomes 30.
        selectedMonth = Math.max(monthStart(), Math.min(monthEnd(), selectedMonth));
        selectedDay = Math.max(dayStart(), Math.min(dayEnd(), selectedDay));
        if (yearWheel != null) {
            int count = Math.max(0, endYear - startYear + 1);
            String[] years = new String[count + (showToDate ? 1 : 0)];
            for (int i = 0; i < count; i++) {
                years[i] = String.valueOf(startYear + i);
            }
            if (showToDate) {
                years[count] = TO_DATE;
            }
            // The TO_DATE row sits just after the last year, at index count.
            setWheelValues(yearWheel, years, selectedYear == -1 ? count : selectedYear - startYear);
        }
        setWheelValues(monthWheel, labels(monthStart(), monthEnd()), selectedMonth - monthStart());
        if (dayWheel != null) {
            setWheelValues(dayWheel, labels(dayStart(), dayEnd()), selectedDay - dayStart());
        }
    }

    private static String[] labels(int from, int to) {
        // A reversed range gives an empty array, which setWheelValues shows as one blank row.
        String[] labels = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = DateUtils.fillZero(from + i);
        }
        return labels;
    }

    /** The picked year, month and day labels. */
    protected String[] pickedDate() {
        String year = selectedYear == -1 ? TO_DATE : String.valueOf(selectedYear);
        // Without a day wheel, the day label is empty, as the listener's contract says.
        String day = mode == YEAR_MONTH ? "" : DateUtils.fillZero(selectedDay);
        return new String[]{year, DateUtils.fillZero(selectedMonth), day};
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            String[] date = pickedDate();
            listener.onDatePicked(date[0], date[1], date[2]);
        }
    }
}
