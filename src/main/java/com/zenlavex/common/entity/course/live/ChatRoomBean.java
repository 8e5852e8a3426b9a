/*
 * Describes one chat room entry with public fields that also have matching getters and setters, so
 * callers can read or write either way with the same effect. Unlike the other course entities
 * here, it does not extend JsonSerializable. No accessor validates or derives anything. Times are
 * held both as longs and as separate strings, and nothing in the class keeps the string forms in
 * step with startTime.
 */
package com.zenlavex.common.entity.course.live;

public class ChatRoomBean {
    /**
     * Every field is public, so direct assignment bypasses the setters, and any logic later added
     * to a setter would not run for such writes.
     */
    public int courseId;
    /**
     * endTime, entryTime and startTime are independent longs, and nothing here checks their order,
     * so a start later than the end is stored as given.
     */
    public long endTime;
    public long entryTime;
    public int id;
    public String liveJumpUrl;
    public int liveState;
    public String name;
    public int roomType;
    public long startTime;
    public String startTimeDes;
    public String startTimeStr;
    public int stuCount;
    public String url;
    /**
     * Defaults to false, and its getter follows the isX boolean pattern (isCanEnter) rather than
     * the getX form used by the other fields.
     */
    public boolean canEnter;


    public int getCourseId() {
        return courseId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEntryTime() {
        return entryTime;
    }

    public int getId() {
        return id;
    }

    public String getLiveJumpUrl() {
        return liveJumpUrl;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getName() {
        return name;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimeDes() {
        return startTimeDes;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public int getStuCount() {
        return stuCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanEnter() {
        return canEnter;
    }

    public void setCanEnter(boolean canEnter) {
        this.canEnter = canEnter;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveJumpUrl(String liveJumpUrl) {
        this.liveJumpUrl = liveJumpUrl;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeDes(String startTimeDes) {
        this.startTimeDes = startTimeDes;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStuCount(int stuCount) {
        this.stuCount = stuCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
