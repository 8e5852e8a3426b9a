/*
 * Second level of a linkage picker: its id is the adcode, its name is shown, and its districts
 * form the third level.
 */
package com.zenlavex.common.entity.address;

import com.zenlavex.common.widget.wheelpicker.entity.LinkageSecond;

import java.util.List;

/**
 * 市级行政区，districts为下辖的区县
 */
public class City implements LinkageSecond<County> {

    public String adcode;
    public String name;
    public String citycode;
    public String level;
    /**
     * getThirds returns this list itself, so a null here stays null.
     */
    public List<County> districts;

    @Override
    public Object getId() {
        return adcode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<County> getThirds() {
        return districts;
    }
}
