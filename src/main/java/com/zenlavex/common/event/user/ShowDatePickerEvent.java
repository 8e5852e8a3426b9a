/*
 * Carries one string parameter, stored as given (null included) and replaceable through
 * setPickSelectParameter() after construction.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 显示日期选择
 */

public class ShowDatePickerEvent {
    private String pickSelectParameter;

    public ShowDatePickerEvent(String pickSelectParameter) {
        this.pickSelectParameter = pickSelectParameter;
    }

    public String getPickSelectParameter() {
        return pickSelectParameter;
    }

    public void setPickSelectParameter(String pickSelectParameter) {
        this.pickSelectParameter = pickSelectParameter;
    }
}
