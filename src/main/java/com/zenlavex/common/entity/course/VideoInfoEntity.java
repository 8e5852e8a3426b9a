/*
 * Holds a single video record as a wrapper around one nested VideoBean, read and written only
 * through getters and setters because every field is private. The wrapper extends
 * JsonSerializable, but the nested VideoBean does not, so anything inherited from that base
 * applies only at the outer level. No method checks or converts its argument: each setter stores
 * the value as given and each getter returns it unchanged.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class VideoInfoEntity extends JsonSerializable {

    /**
     * Null until setVideo is called, so getVideo returns null on a fresh instance and callers must
     * check before reading nested fields.
     */
    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * A static nested class, so it can be created without an enclosing VideoInfoEntity instance.
     */
    public static class VideoBean {

        /**
         * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int freePlayTime;
        private String name;
        private String previewId;
        private int scaleState;
        private String sign;
        private int timeMark;
        private int totalDuration;
        private int ts;
        private String url;
        private String videoId;
        private String watchType;
        private List<String> urlList;

        public int getFreePlayTime() {
            return freePlayTime;
        }

        public String getName() {
            return name;
        }

        public String getPreviewId() {
            return previewId;
        }

        public int getScaleState() {
            return scaleState;
        }

        public String getSign() {
            return sign;
        }

        public int getTimeMark() {
            return timeMark;
        }

        public int getTotalDuration() {
            return totalDuration;
        }

        public int getTs() {
            return ts;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getWatchType() {
            return watchType;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * this bean and in any other holder of the same list.
         */
        public List<String> getUrlList() {
            return urlList;
        }

        public void setFreePlayTime(int freePlayTime) {
            this.freePlayTime = freePlayTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreviewId(String previewId) {
            this.previewId = previewId;
        }

        public void setScaleState(int scaleState) {
            this.scaleState = scaleState;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeMark(int timeMark) {
            this.timeMark = timeMark;
        }

        public void setTotalDuration(int totalDuration) {
            this.totalDuration = totalDuration;
        }

        public void setTs(int ts) {
            this.ts = ts;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setWatchType(String watchType) {
            this.watchType = watchType;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }
    }
}
