/*
 * First level of a linkage picker: its id is the adcode, its name is shown, and its districts form
 * the second level.
 */
package com.zenlavex.common.entity.address;

import com.zenlavex.common.widget.wheelpicker.entity.LinkageFirst;

import java.util.List;

/**
 * 省级行政区，districts为下辖的市
 */
public class Province implements LinkageFirst<City> {

    public String adcode;
    public String name;
    public String citycode;
    public String level;
    /**
     * getSeconds returns this list itself, so a null here stays null.
     */
    public List<City> districts;

    @Override
    public Object getId() {
        return adcode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<City> getSeconds() {
        return districts;
    }
}
