/*
 * Describes one activity entry for a list, holding a name, images, a time range in both numeric
 * and string form, and two counters. All members are plain accessors. Nothing derives isActive
 * from the times or keeps the numeric and string times in step.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class WenItemActivityEntity extends JsonSerializable {

    private int id;
    private String name;
    private long startTime;
    private long endTime;
    private String startTimeStr;
    private String endTimeStr;
    /**
     * commentCount and count are separate stored values; neither is computed from the other.
     */
    private int commentCount;
    private int count;
    private String img;

    private String listImg;
    /**
     * 活动是否激活
     */
    private boolean isActive;

    public int getCommentCount() {
        return commentCount;
    }

    public int getCount() {
        return count;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getListImg() {
        return listImg;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    /**
     * The accessors follow the boolean property name active (isActive/setActive) while the field
     * stays isActive. Field-based mapping therefore uses the key isActive, and accessor-based
     * tools see active.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
