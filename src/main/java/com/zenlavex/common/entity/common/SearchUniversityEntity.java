/*
 * One university search result, carrying only the school name.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

public class SearchUniversityEntity extends JsonSerializable {

    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }
}
