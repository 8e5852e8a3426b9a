/*
 * A county entry for a linkage picker: through LinkageThird it reports adcode as its id and name
 * as its display name.
 */
package com.zenlavex.common.entity.address;

import com.zenlavex.common.widget.wheelpicker.entity.LinkageThird;

public class County implements LinkageThird {

    /**
     * Neither constructor sets cityId, so it stays null until setCityId is called.
     */
    private String cityId;
    public String adcode;
    public String name;
    public String citycode;
    public String level;

    /**
     * Only the name is set here, so getId returns null until setAdcode is called.
     */
    public County(String name){
        this.name= name;
    }

    public County(String adcode,String name) {
        this.adcode = adcode;
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCitycode() {
        return citycode;
    }

    /**
     * Returns the adcode field itself, so a later setAdcode changes what the picker receives as
     * this item's id.
     */
    @Override
    public Object getId() {
        return adcode;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
