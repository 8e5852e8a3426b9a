/*
 * Models one directory entry of a course and the videos listed under it. Each entry records its
 * own id, a parentId, a level and a sequence number. parentId holds an int like id, but no code
 * here resolves it to another entry or checks it. Nested VideosBean items carry per-video
 * identifiers, sizes, durations and progress strings, and they repeat courseId rather than
 * pointing back to the enclosing entry. All fields are public with plain accessors, so values stay
 * exactly as assigned.
 */
package com.zenlavex.common.entity.course.special;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class DirectoryBean extends JsonSerializable {
    public int courseId;
    /**
     * createTime and updateTime are longs kept as given. Nothing updates updateTime on writes or
     * keeps it at or after createTime.
     */
    public long createTime;
    public int id;
    public int level;
    public String name;
    /**
     * A plain int that defaults to 0, so nothing here distinguishes 0 from an unset parent or
     * checks it against level.
     */
    public int parentId;
    /**
     * Stored as given. The class never sorts entries or videos by it, so any ordering must be
     * applied by callers.
     */
    public int sequence;
    public long updateTime;
    /**
     * Stored and returned by reference with no copy, so a list shared between beans changes for
     * all of them at once.
     */
    public List<VideosBean> videos;

    public int getCourseId() {
        return courseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSequence() {
        return sequence;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * A static nested class that is not a subtype of FirstNotFinishBean, although both share most
     * fields. Data can move between them only by copying field by field.
     */
    public static class VideosBean {

        public int chapterId;
        public int courseId;
        /**
         * The three file sizes are separate ints, none derived from another, and each is capped at
         * 2,147,483,647 by the int range.
         */
        public int cutFileSize;
        public int fluentFileSize;
        public int freePlayTime;
        public int hdFileSize;
        public int id;
        public String name;
        /**
         * playSchedule and schedule are Strings rather than numbers, so any arithmetic on them
         * needs parsing by the caller.
         */
        public String playSchedule;
        public String schedule;
        public int sequence;
        public int timeMark;
        public int totalDuration;
        /**
         * vid and id are separate fields, an int id and a String vid, and neither is ever set from
         * the other.
         */
        public String vid;
        /**
         * Together with timeMark, this field exists here but not in FirstNotFinishBean, which has
         * neither.
         */
        public String videoUrl;

        public int getChapterId() {
            return chapterId;
        }

        public int getCourseId() {
            return courseId;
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

        public int getTimeMark() {
            return timeMark;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public String getVid() {
            return vid;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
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

        public void setTimeMark(int timeMark) {
            this.timeMark = timeMark;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }
}
