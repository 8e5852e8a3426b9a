/*
 * Holds an isIndex int and a list of NewQuestionsBean records. Each record carries question data
 * (title, reward, counts, times and author fields) together with ad, activity and target fields.
 * There are three nested types: ExtendInfoBeanX with three strings, ValueBean with an img string,
 * and LUInfosBean entries with per-user strings. Every accessor reads or writes one field
 * directly, with no validation, copying or derivation, so number/string pairs and related ids must
 * be kept consistent by whoever fills the object. NewQuestionsBean and LUInfosBean extend
 * JsonSerializable, while ExtendInfoBeanX and ValueBean do not.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class NewQuesListEntity extends JsonSerializable {

    /**
     * isIndex is an int rather than a boolean, so callers compare it against values instead of
     * testing it as a flag; no range is enforced here.
     */
    private int isIndex;
    /**
     * newQuestions is null until setNewQuestions is called, and getNewQuestions hands back that
     * same list. Callers must guard against null, and any changes they make are shared with this
     * object.
     */
    private List<NewQuestionsBean> newQuestions;

    public int getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(int isIndex) {
        this.isIndex = isIndex;
    }

    public List<NewQuestionsBean> getNewQuestions() {
        return newQuestions;
    }

    public void setNewQuestions(List<NewQuestionsBean> newQuestions) {
        this.newQuestions = newQuestions;
    }

    public static class NewQuestionsBean extends JsonSerializable {

        private int activityId;
        private String activesId;
        private String activesImg;
        private String activesTitle;
        private int adCategory;
        private int adType;
        private int android_click;
        private int android_show;
        private int atTop;
        /**
         * clickCount is a double while commentCount is an int. getClickCount returns the double as
         * stored, so callers who want a whole count must cast or round it themselves; for example,
         * 12.0 casts to 12.
         */
        private double clickCount;
        /**
         * clickCountStr is stored apart from clickCount and is not derived from it, so setting the
         * number leaves the string as it was.
         */
        private String clickCountStr;
        private int clientType;
        private int commentCount;
        private long createTime;
        private boolean dailyRecommendQuestion;
        private boolean existImg;
        private ExtendInfoBeanX extendInfo;
        private int h5_click;
        private int h5_show;
        private int id;
        private String imgUrl;
        private int ios_click;
        private int ios_show;
        /**
         * latestCommentUIDS is a single String while lUInfos is a list of LUInfosBean. Nothing
         * here splits the string or checks that it matches the list.
         */
        private String latestCommentUIDS;
        private List<LUInfosBean> lUInfos;
        private String loctionType;
        /**
         * modifyTime and modifyTimeStr are independent, like clickCount and clickCountStr.
         * publishTime is a third long with its own setter and no link to either.
         */
        private long modifyTime;
        private String modifyTimeStr;
        private String name;
        private String pageURL;
        private int pc_click;
        private int pc_show;
        private long publishTime;
        private int questionType;
        private int recommendType;
        private int reward;
        private int rewardState;
        private int showCount;
        private String showCountStr;
        /**
         * state, targetId and targetType are plain ints with no range checks. targetUrl is a
         * separate String, set independently of targetId.
         */
        private int state;
        private int targetId;
        private int targetType;
        private String targetUrl;
        private String text;
        private String title;
        private int type;
        private String UDep;
        private String UVAuth;
        /**
         * getUid and setUid read and write the lowercase uid field, not UID.
         */
        private int uid;
        private int UID;
        private String UAvatar;
        private String UName;
        private ValueBean value;

        public String getActivesId() {
            return activesId;
        }

        public void setActivesId(String activesId) {
            this.activesId = activesId;
        }

        public String getActivesImg() {
            return activesImg;
        }

        public void setActivesImg(String activesImg) {
            this.activesImg = activesImg;
        }

        public String getActivesTitle() {
            return activesTitle;
        }

        public void setActivesTitle(String activesTitle) {
            this.activesTitle = activesTitle;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAtTop() {
            return atTop;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public double getClickCount() {
            return clickCount;
        }

        public void setClickCount(double clickCount) {
            this.clickCount = clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public boolean isDailyRecommendQuestion() {
            return dailyRecommendQuestion;
        }

        public void setDailyRecommendQuestion(boolean dailyRecommendQuestion) {
            this.dailyRecommendQuestion = dailyRecommendQuestion;
        }

        public boolean isExistImg() {
            return existImg;
        }

        public void setExistImg(boolean existImg) {
            this.existImg = existImg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPageURL() {
            return pageURL;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getRewardState() {
            return rewardState;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * These accessors spell their names with a lowercase u (getuAvatar/setuAvatar,
         * getuName/setuName) but read and write the UAvatar and UName fields. Under JavaBeans
         * rules the properties are therefore uAvatar and uName, while the fields keep their
         * capitalized names.
         */
        public String getuAvatar() {
            return UAvatar;
        }

        public void setuAvatar(String uAvatar) {
            this.UAvatar = uAvatar;
        }

        public String getuName() {
            return UName;
        }

        public void setuName(String uName) {
            this.UName = uName;
        }

        /**
         * value is null until setValue is called, so callers must check it before reading its img.
         */
        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

        public String getUVAuth() {
            return UVAuth;
        }

        public void setUVAuth(String UVAuth) {
            this.UVAuth = UVAuth;
        }

        public String getUDep() {
            return UDep;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        /**
         * getlUInfos and setlUInfos return and store the list reference as given, with no copy,
         * and the value is null until set. Under JavaBeans rules the property name is lUInfos,
         * which matches the field.
         */
        public List<LUInfosBean> getlUInfos() {
            return lUInfos;
        }

        public void setlUInfos(List<LUInfosBean> lUInfos) {
            this.lUInfos = lUInfos;
        }

        /**
         * ExtendInfoBeanX holds publisher, module and moduleNumber as Strings. Because
         * moduleNumber is a String, any numeric comparison needs parsing by the caller.
         */
        public static class ExtendInfoBeanX {

            private String publisher;
            private String module;
            private String moduleNumber;

            public String getPublisher() {
                return publisher;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public String getModule() {
                return module;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public String getModuleNumber() {
                return moduleNumber;
            }

            public void setModuleNumber(String moduleNumber) {
                this.moduleNumber = moduleNumber;
            }
        }

        /**
         * ValueBean wraps a single img String with plain accessors and no default value.
         */
        public static class ValueBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * LUInfosBean keeps lUid as a String, unlike the int user ids elsewhere in this file, so
         * matching it against uid needs a conversion. getLuid/setLuid and getLuavatar/setLuavatar
         * differ in case from the fields lUid and lUAvatar, while getlUName matches lUName. The
         * property names seen through the accessors are therefore luid, luavatar and lUName.
         */
        public static class LUInfosBean extends JsonSerializable{

            private String lUid;
            private String lUName;
            private String lUAvatar;

            public String getLuid() {
                return lUid;
            }

            public void setLuid(String lUid) {
                this.lUid = lUid;
            }

            public String getlUName() {
                return lUName;
            }

            public void setlUName(String lUName) {
                this.lUName = lUName;
            }

            public String getLuavatar() {
                return lUAvatar;
            }

            public void setLuavatar(String lUAvatar) {
                this.lUAvatar = lUAvatar;
            }
        }
    }
}
