/*
 * One company search result, carrying only the company name.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

public class SearchCompanyEntity extends JsonSerializable {

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
