/*
 * A tag entry with an int code, a name, a selected flag and two int index fields, all plain stored
 * values.
 */
package com.zenlavex.common.entity.question;

import java.io.Serializable;

import com.zenlavex.basic.util.JsonSerializable;

public class TagListBean extends JsonSerializable implements Serializable {
    private int code;
    private String name;
    /**
     * isSelected() and setSelected form the JavaBeans property selected, while the field is named
     * isSelected. It starts false until set.
     */
    private boolean isSelected;
    /**
     * groupIndex and childIndex are set independently, and nothing here keeps them in any range.
     */
    private int groupIndex;
    private int childIndex;

    public int getChildIndex() {
        return childIndex;
    }

    public int getCode() {
        return code;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
