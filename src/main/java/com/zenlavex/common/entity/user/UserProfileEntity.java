/*
 * Gathers the data behind one user's page into grouped parts: basic user info, a tag string and
 * three tag lists, share data, article counts, general counts and role information. Most parts are
 * static nested beans. The share data, the tag entries and the role-list element types come from
 * other classes, and the outer getters and setters pass them through unchanged. No method here
 * computes, converts or validates anything. Where the source sends a count both as a number and as
 * text, both arrive as they were sent. An absent key leaves its field null, 0 or false.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.common.entity.other.ShareDataEntity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * APP_用户主页信息 实体类
 */
public class UserProfileEntity extends JsonSerializable {

    /**
     * Null until it is set or parsed; check it before reading uid or the other basic fields.
     */
    private UserInfoVoBean userInfoVo;
    /**
     * A single string kept apart from the tags1 to tags3 lists. No method here builds one from the
     * others.
     */
    private String userTags;
    /**
     * The three lists share the element type UserTagBean and differ only by which field holds
     * them. Nothing here says which group belongs in which list, so a tag the source puts in tags2
     * is returned only by getTags2().
     */
    private List<UserTagBean> tags1;
    private List<UserTagBean> tags2;
    private List<UserTagBean> tags3;
    /**
     * A ShareDataEntity from another package, held and returned by reference.
     */
    private ShareDataEntity userSharePo;
    private UserArticleCountVoBean userArticleCountVo;
    private UserCommonCountVoBean userCommonCountVo;
    private UserRoleInfoBean userRoleInfo;


    public UserInfoVoBean getUserInfoVo() {
        return userInfoVo;
    }

    public String getUserTags() {
        return userTags;
    }

    public List<UserTagBean> getTags1() {
        return tags1;
    }

    public List<UserTagBean> getTags2() {
        return tags2;
    }

    public List<UserTagBean> getTags3() {
        return tags3;
    }

    public ShareDataEntity getUserSharePo() {
        return userSharePo;
    }

    public UserArticleCountVoBean getUserArticleCountVo() {
        return userArticleCountVo;
    }

    public UserCommonCountVoBean getUserCommonCountVo() {
        return userCommonCountVo;
    }

    public UserRoleInfoBean getUserRoleInfo() {
        return userRoleInfo;
    }

    public void setUserInfoVo(UserInfoVoBean userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    public void setUserTags(String userTags) {
    }

    public void setTags1(List<UserTagBean> tags1) {
        this.tags1 = tags1;
    }

    public void setTags2(List<UserTagBean> tags2) {
        this.tags2 = tags2;
    }

    public void setTags3(List<UserTagBean> tags3) {
        this.tags3 = tags3;
    }

    public void setUserSharePo(ShareDataEntity userSharePo) {
        this.userSharePo = userSharePo;
    }

    public void setUserArticleCountVo(UserArticleCountVoBean userArticleCountVo) {
        this.userArticleCountVo = userArticleCountVo;
    }

    public void setUserCommonCountVo(UserCommonCountVoBean userCommonCountVo) {
        this.userCommonCountVo = userCommonCountVo;
    }

    public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
        this.userRoleInfo = userRoleInfo;
    }

    /**
     * Static, so Gson can create it without an outer instance. Its fields are plain values with no
     * cross-checks.
     */
    public static class UserInfoVoBean {

        private int uid;
        /**
         * authenticated (an int) and attestation (a boolean) are set independently; neither is
         * derived from the other.
         */
        private int authenticated;
        private boolean attestation;
        private String avartar;
        private String nickName;
        private int sex;
        private String description;
        private String company;
        private String job;
        private String city;
        private String school;
        private String industry;
        /**
         * Kept as a String rather than a number, so it is passed on exactly as sent with no
         * parsing.
         */
        private String pmAge;
        private int state;
        /**
         * Defaults to false when the key is absent, which reads the same as an explicit false.
         */
        private boolean follow;
        private int isRecommend;
        /**
         * Stored as raw text with no format check.
         */
        private String ipAddr;

        public int getUid() {
            return uid;
        }

        public int getAuthenticated() {
            return authenticated;
        }

        public boolean isAttestation() {
            return attestation;
        }

        public String getAvartar() {
            return avartar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getDescription() {
            return description;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public String getCity() {
            return city;
        }

        public String getSchool() {
            return school;
        }

        public String getIndustry() {
            return industry;
        }

        public int getState() {
            return state;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAuthenticated(int authenticated) {
            this.authenticated = authenticated;
        }

        public void setAttestation(boolean attestation) {
            this.attestation = attestation;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        /**
         * These accessors sit after the setters, but their order has no effect on behaviour.
         */
        public String getPmAge() {
            return pmAge;
        }

        public void setPmAge(String pmAge) {
            this.pmAge = pmAge;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getIpAddr() {
            return ipAddr;
        }

        public void setIpAddr(String ipAddr) {
            this.ipAddr = ipAddr;
        }
    }

    /**
     * Article counts come in paired number and text forms that are set separately. Nothing keeps a
     * pair in step; for example, setNewsViewCountInt(1200) leaves getNewsViewCount() unchanged.
     * The suffixes run in opposite directions: for the artical fields the bare name is the int and
     * Str marks the text, while for the news fields the bare name is the text and Int marks the
     * number.
     */
    public static class UserArticleCountVoBean {

        private int articalCount;
        private int articalPraiseCount;
        private String newsCommentCount;
        private int newsCommentCountInt;
        private String newsViewCount;
        private int newsViewCountInt;
        private String articalCountStr;
        private String articalPraiseCountStr;
        private String newsFavoritesCount;
        private int newsFavoritesCountInt;
        /**
         * The only count here with no text counterpart.
         */
        private int imageTextCount;

        public int getArticalCount() {
            return articalCount;
        }

        public int getArticalPraiseCount() {
            return articalPraiseCount;
        }

        public String getNewsCommentCount() {
            return newsCommentCount;
        }

        public int getNewsCommentCountInt() {
            return newsCommentCountInt;
        }

        public String getNewsViewCount() {
            return newsViewCount;
        }

        public int getNewsViewCountInt() {
            return newsViewCountInt;
        }

        public String getArticalCountStr() {
            return articalCountStr;
        }

        public String getArticalPraiseCountStr() {
            return articalPraiseCountStr;
        }

        public String getNewsFavoritesCount() {
            return newsFavoritesCount;
        }

        public int getNewsFavoritesCountInt() {
            return newsFavoritesCountInt;
        }

        public int getImageTextCount() {
            return imageTextCount;
        }

        public void setArticalCount(int articalCount) {
            this.articalCount = articalCount;
        }

        public void setArticalPraiseCount(int articalPraiseCount) {
            this.articalPraiseCount = articalPraiseCount;
        }

        public void setNewsCommentCount(String newsCommentCount) {
            this.newsCommentCount = newsCommentCount;
        }

        public void setNewsCommentCountInt(int newsCommentCountInt) {
            this.newsCommentCountInt = newsCommentCountInt;
        }

        public void setNewsViewCount(String newsViewCount) {
            this.newsViewCount = newsViewCount;
        }

        public void setNewsViewCountInt(int newsViewCountInt) {
            this.newsViewCountInt = newsViewCountInt;
        }

        public void setArticalCountStr(String articalCountStr) {
            this.articalCountStr = articalCountStr;
        }

        public void setArticalPraiseCountStr(String articalPraiseCountStr) {
            this.articalPraiseCountStr = articalPraiseCountStr;
        }

        public void setNewsFavoritesCount(String newsFavoritesCount) {
            this.newsFavoritesCount = newsFavoritesCount;
        }

        public void setNewsFavoritesCountInt(int newsFavoritesCountInt) {
            this.newsFavoritesCountInt = newsFavoritesCountInt;
        }

        public void setImageTextCount(int imageTextCount) {
            this.imageTextCount = imageTextCount;
        }
    }

    /**
     * Plain counters; fansCountStr is a text form of fansCount, but no code here derives one from
     * the other. xp here has no annotation, so its key is "xp", unlike ProfileBean.xp in
     * UserInfoEntity, which reads "XP".
     */
    public static class UserCommonCountVoBean {

        private int attentionUserCount;
        private int fansCount;
        private int courseCount;
        private int questionCount;
        private int replyCount;
        private int praiseCount;
        private int videoCount;
        private int dynamicCount;
        private int xp;
        /**
         * Null when the source omits it even though fansCount is present, so callers that show
         * text need their own fallback.
         */
        private String fansCountStr;

        public int getAttentionUserCount() {
            return attentionUserCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getDynamicCount() {
            return dynamicCount;
        }

        public int getXp() {
            return xp;
        }

        public String getFansCountStr() {
            return fansCountStr;
        }

        public void setAttentionUserCount(int attentionUserCount) {
            this.attentionUserCount = attentionUserCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setDynamicCount(int dynamicCount) {
            this.dynamicCount = dynamicCount;
        }

        public void setXp(int xp) {
            this.xp = xp;
        }

        public void setFansCountStr(String fansCountStr) {
            this.fansCountStr = fansCountStr;
        }
    }

    /**
     * The list element types are named in full, so they resolve to types nested in the top-level
     * UserRoleInfoBean class of this package and not in this nested class. A simple name here
     * would resolve against this nested class, which declares no such types.
     */
    public static class UserRoleInfoBean {

        private String userTypeName;
        /**
         * userTypeName and userTypeCode are set independently; nothing here maps a code to a name.
         */
        private int userTypeCode;
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;

        public String getUserTypeName() {
            return userTypeName;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        /**
         * Stores the caller's list reference; null and empty lists are both accepted.
         */
        public void setUserRoleList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

        /**
         * Same reference-keeping behaviour as setUserRoleList.
         */
        public void setUserBadgeList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

    }
}
