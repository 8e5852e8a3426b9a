/*
 * Models an article listing with two lists, news and title, whose elements carry ids, target and
 * ad fields, counters, timestamps and media links. NewsBean is the richer entry and nests an
 * Info1Bean with course-related strings and an end time. TitleBean repeats a subset of NewsBean's
 * fields. Every class is a plain mutable holder: setters store references and primitives as given,
 * and no field is derived from another. Unset ints read as 0, while unset strings and lists read
 * as null.
 */
package com.zenlavex.common.entity.article;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleListEntity extends JsonSerializable {

    /**
     * getNews returns this stored list itself, so adding or removing through the returned
     * reference changes this object's contents.
     */
    private List<NewsBean> news;
    /**
     * Elements are TitleBean, not NewsBean, and there is no conversion between the two, so moving
     * an entry from one list to the other means copying fields by hand.
     */
    private List<TitleBean> title;

    public List<NewsBean> getNews() {
        return news;
    }

    public List<TitleBean> getTitle() {
        return title;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setTitle(List<TitleBean> title) {
        this.title = title;
    }

    /**
     * Extends JsonSerializable, unlike its nested Info1Bean and the sibling TitleBean, so only
     * this entry type and the outer container share that base class.
     */
    public static class NewsBean extends JsonSerializable {

        private int id;
        private String name;
        /**
         * type and dataType are separate strings, both here and in TitleBean, and neither is
         * derived from the other.
         */
        private String type;
        private int targetId;
        private int targetType;
        private int adType;
        private String loctionType;
        private String pageURL;
        /**
         * The accessors for this field are spelled getCReadCount and setCReadCount, with a capital
         * C.
         */
        private int cReadCount;
        private int clickCount;
        /**
         * Kept apart from clickCount, and setting either leaves the other unchanged. A value of
         * 1200 in clickCount says nothing about what clickCountStr holds.
         */
        private String clickCountStr;
        /**
         * Stored as a long, independently of publishTimeStr; neither setter converts or fills the
         * other.
         */
        private long publishTime;
        private String cName;
        private String text;
        private int state;
        private int praiseCount;
        private int readTime;
        private String creator;
        private int wordsCount;
        private int score;
        /**
         * A double held apart from the int score field; the two are set separately and never
         * combined here.
         */
        private double gradeScore;
        /**
         * UID and uid are two distinct int fields with their own accessors, getUID/setUID and
         * getUid/setUid. Calling setUID(7) leaves getUid returning its previous value, so callers
         * must pick the right spelling.
         */
        private int UID;
        private int dislikeCount;
        private int collectCount;
        private int outCount;
        private int studyCount;
        /**
         * Null until setInfo1 is called, so callers reading its course fields need a null check
         * first.
         */
        private Info1Bean info1;
        private String tag;
        private int courseType;
        private int playType;
        private long updateTime;
        /**
         * EditorPere and EditorChild start with a capital letter, so their setters assign without
         * this: the lowercase parameter names do not shadow them.
         */
        private int EditorPere;
        private int EditorChild;
        private int shareCount;
        private String link;
        /**
         * Read through isIsSub and written through setIsSub.
         */
        private boolean isSub;
        private String dataType;
        /**
         * imgUrl and imageList are separate lists, and image and coverUrl are separate strings.
         * None of them falls back to another when empty.
         */
        private List<String> imgUrl;
        private String coverUrl;
        /**
         * Independent of clickCount and cReadCount. Its accessors are spelled getTClickCount and
         * setTClickCount.
         */
        private int tClickCount;
        private String classMethods;
        private String description;
        private String image;
        private List<String> imageList;
        /**
         * An int here, while Info1Bean keeps its own playerType as a String; the two are never
         * kept in step.
         */
        private int playerType;
        private String publishTimeStr;
        /**
         * targetUrl, link and pageURL are three separate strings alongside targetId and
         * targetType, and none is built from the others in this class.
         */
        private String targetUrl;
        private String title;
        private String tutorName;
        private String tutorTitle;
        private int uid;

        public int getAdType() {
            return adType;
        }

        public int getCReadCount() {
            return cReadCount;
        }

        public String getClassMethods() {
            return classMethods;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreator() {
            return creator;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDescription() {
            return description;
        }

        public int getDislikeCount() {
            return dislikeCount;
        }

        public int getEditorChild() {
            return EditorChild;
        }

        public int getEditorPere() {
            return EditorPere;
        }

        public double getGradeScore() {
            return gradeScore;
        }

        /**
         * Like every int getter in this file, returns 0 when the value was never set, so an id of
         * 0 looks the same as an absent one.
         */
        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public String getLink() {
            return link;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getName() {
            return name;
        }

        public int getOutCount() {
            return outCount;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getPlayType() {
            return playType;
        }

        public int getPlayerType() {
            return playerType;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }

        public int getReadTime() {
            return readTime;
        }

        public int getScore() {
            return score;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getState() {
            return state;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public int getTClickCount() {
            return tClickCount;
        }

        public String getTag() {
            return tag;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public String getType() {
            return type;
        }

        public int getUID() {
            return UID;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getWordsCount() {
            return wordsCount;
        }

        public String getcName() {
            return cName;
        }

        /**
         * Returns the primitive isSub, which is false until setIsSub(true) is called.
         */
        public boolean isIsSub() {
            return isSub;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setCReadCount(int cReadCount) {
            this.cReadCount = cReadCount;
        }

        public void setClassMethods(String classMethods) {
            this.classMethods = classMethods;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDislikeCount(int dislikeCount) {
            this.dislikeCount = dislikeCount;
        }

        public void setEditorChild(int editorChild) {
            EditorChild = editorChild;
        }

        public void setEditorPere(int editorPere) {
            EditorPere = editorPere;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setIsSub(boolean isSub) {
            this.isSub = isSub;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutCount(int outCount) {
            this.outCount = outCount;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setPublishTimeStr(String publishTimeStr) {
            this.publishTimeStr = publishTimeStr;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }

        public void setTClickCount(int tClickCount) {
            this.tClickCount = tClickCount;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setWordsCount(int wordsCount) {
            this.wordsCount = wordsCount;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }

        /**
         * Does not extend JsonSerializable. Holds mostly strings, including price, plus endTime as
         * a long, and is reached only through NewsBean.info1 in this file.
         */
        public static class Info1Bean {

            private String autoAddSevenDay;
            private String classNotes;
            private String courseNameTag;
            private String memberCourseType;
            private String liveCourseType;
            private String playerType;
            /**
             * Price is kept as text and nothing here parses it, so any arithmetic needs a
             * caller-side conversion that can fail on non-numeric input.
             */
            private String price;
            /**
             * A long that defaults to 0 when unset; this class never compares it with the current
             * time.
             */
            private long endTime;

            public String getAutoAddSevenDay() {
                return autoAddSevenDay;
            }

            public String getClassNotes() {
                return classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public String getMemberCourseType() {
                return memberCourseType;
            }

            public String getPlayerType() {
                return playerType;
            }

            public String getPrice() {
                return price;
            }

            public void setAutoAddSevenDay(String autoAddSevenDay) {
                this.autoAddSevenDay = autoAddSevenDay;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public void setMemberCourseType(String memberCourseType) {
                this.memberCourseType = memberCourseType;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * A smaller record than NewsBean, without JsonSerializable. It shares field names such as
     * type, adType, targetId, targetType, publishTime and cName with NewsBean.
     */
    public static class TitleBean {

        private String type;
        private int adType;
        private int targetId;
        private int targetType;
        private String loctionType;
        private String title;
        private String image;
        private String link;
        private String creator;
        private int clickCount;
        /**
         * Stored as a long like NewsBean.publishTime, but TitleBean has no publishTimeStr
         * companion.
         */
        private long publishTime;
        private int praiseCount;
        private String dataType;
        private int id;
        private String pageURL;
        private String cName;
        /**
         * clickCountStr sits beside clickCount with no link between them, as in NewsBean.
         */
        private String clickCountStr;
        private String targetUrl;

        public int getAdType() {
            return adType;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public String getCreator() {
            return creator;
        }

        public String getDataType() {
            return dataType;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        /**
         * Like NewsBean, TitleBean keeps targetUrl, link and pageURL as unrelated strings.
         */
        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * TitleBean offers only the getcName/setcName spelling for cName.
         */
        public String getcName() {
            return cName;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }
    }
}
