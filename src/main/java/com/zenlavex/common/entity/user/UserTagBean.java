/*
 * Holds one tag as its own code, a parent code with its description, a display name, an index and
 * two icon strings. Every getter and setter reads or writes its field unchanged. The class
 * implements java.io.Serializable directly, and all of its fields are primitives or Strings.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;

public class UserTagBean implements Serializable {

    private int uid;
    private int tagCode;
    private int parentCode;
    private String tagName;
    /**
     * Stored as given; nothing in this class sorts or compares tags by it.
     */
    private int sindex;
    private String icon_1;
    private String icon_2;
    private String parentDesc;

    public int getUid() {
        return uid;
    }

    public int getTagCode() {
        return tagCode;
    }

    public int getParentCode() {
        return parentCode;
    }

    public String getTagName() {
        return tagName;
    }

    public int getSindex() {
        return sindex;
    }

    public String getIcon_1() {
        return icon_1;
    }

    public String getIcon_2() {
        return icon_2;
    }

    public String getParentDesc() {
        return parentDesc;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTagCode(int tagCode) {
        this.tagCode = tagCode;
    }

    public void setParentCode(int parentCode) {
        this.parentCode = parentCode;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setSindex(int sindex) {
        this.sindex = sindex;
    }

    public void setIcon_1(String icon_1) {
        this.icon_1 = icon_1;
    }

    public void setIcon_2(String icon_2) {
        this.icon_2 = icon_2;
    }

    public void setParentDesc(String parentDesc) {
        this.parentDesc = parentDesc;
    }
}
