/*
 * Holds one video entry with the same fields as DirectoryBean.VideosBean except courseId, timeMark
 * and videoUrl, and unlike that class it extends JsonSerializable. The two types are unrelated by
 * inheritance, so one cannot be cast to the other, and values move between them only by copying
 * fields. Public fields plus plain getters and setters store and return values unchanged.
 */
package com.zenlavex.common.entity.course.special;

import com.zenlavex.basic.util.JsonSerializable;

public class FirstNotFinishBean extends JsonSerializable {
    public int chapterId;
    public int cutFileSize;
    public int fluentFileSize;
    /**
     * freePlayTime and totalDuration are independent ints, and no check keeps freePlayTime at or
     * below totalDuration, so a value of 300 beside a total of 120 is stored as is.
     */
    public int freePlayTime;
    public int hdFileSize;
    public int id;
    public String name;
    /**
     * Progress values are held as Strings with no format enforced, so an empty or non-numeric
     * string is accepted.
     */
    public String playSchedule;
    public String schedule;
    public int sequence;
    public int totalDuration;
    public String vid;

    public int getChapterId() {
        return chapterId;
    }

    public int getCutFileSize() {
        return cutFileSize;
    }

    public int getFluentFileSize() {
        return fluentFileSize;
    }

    public int getFreePlayTime() {
        return freePlayTime;
    }

    public int getHdFileSize() {
        return hdFileSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlaySchedule() {
        return playSchedule;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getSequence() {
        return sequence;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getVid() {
        return vid;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setCutFileSize(int cutFileSize) {
        this.cutFileSize = cutFileSize;
    }

    public void setFluentFileSize(int fluentFileSize) {
        this.fluentFileSize = fluentFileSize;
    }

    public void setFreePlayTime(int freePlayTime) {
        this.freePlayTime = freePlayTime;
    }

    public void setHdFileSize(int hdFileSize) {
        this.hdFileSize = hdFileSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaySchedule(String playSchedule) {
        this.playSchedule = playSchedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
