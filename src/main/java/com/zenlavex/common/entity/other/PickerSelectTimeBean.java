/*
 * Has setters and no getters, so year, month and day are written here and can only be read out
 * reflectively, such as when serialized. Any of the three left unset stays null.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 回传给网页的选择结果
 */
public class PickerSelectTimeBean extends JsonSerializable {

    private String year;
    private String month;
    private String day;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
