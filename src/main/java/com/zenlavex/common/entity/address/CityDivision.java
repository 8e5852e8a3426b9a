/*
 * Carries a list of Province entries and a version string. Both fields are public and also have
 * accessors, so direct field writes and setter calls change the same state, and the setter stores
 * the list reference as given.
 */
package com.zenlavex.common.entity.address;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class CityDivision extends JsonSerializable implements Serializable {

    public String versionCode;
    public List<Province> allCityData;

    public List<Province> getAllCityData() {
        return allCityData;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAllCityData(List<Province> allCityData) {
        this.allCityData = allCityData;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
