/*
 * Holds the data for one user's home page: profile strings, activity and follower counts,
 * relationship and membership flags, and a nested UserRoleInfoBean with role codes and badge and
 * role lists. Every member is a private field behind a plain getter and setter. The class does no
 * computing, checking or defaulting of its own, so unset ints stay 0, booleans stay false and
 * references stay null. The nested class is public and static, so it is built and filled
 * separately and then attached through setUserRoleInfo.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 个人主页Entity
 */
public class PersonPageEntity extends JsonSerializable {

    /**
     * The count fields are plain ints with no bounds check, so a negative or overflowed value is
     * kept exactly as given.
     */
    private int activeCount;
    private int activeId;
    private int activeQuestionCount;
    private int articalCount;
    private String authorRole;
    /**
     * The field and its accessors share the avartar spelling, so rename them together or not at
     * all.
     */
    private String avartar;
    private String description;
    private int fansCount;
    /**
     * These isX flags are booleans. By contrast, isRecommend below is an int, and UserRoleInfoBean
     * keeps its own isAdvancedMember, isAuthor and isMember as ints. Nothing converts between the
     * two sets, so the outer and nested copies can disagree.
     */
    private boolean isAdvancedMember;
    private boolean isAuthor;
    private boolean isFollow;
    private boolean isGuestUser;
    private boolean isMember;
    /**
     * This is an int despite the is prefix, and it is read through getIsRecommend rather than an
     * isX getter; the class gives its values no meaning.
     */
    private int isRecommend;
    private boolean isSub;
    private String nickName;
    private int praiseCount;
    private int prestigeValue;
    private int questionCount;
    private int replyCount;
    private String shareUrl;
    private int subAuthorCount;
    private int uid;
    private String user2019AuthorPage;
    private int user2019AuthorRole;
    private String user2020AuthorPage;
    private int user2020AuthorRole;
    private int userId;
    /**
     * Stays null until setUserRoleInfo is called, so callers that read its lists need a null check
     * on this object and then on each list.
     */
    private UserRoleInfoBean userRoleInfo;
    private int userTypeCode;
    private String userTypeName;
    private int vAuth;//作者认证
    /**
     * Kept as a String, unlike the other counts. Callers get text or null and must parse it
     * themselves if they need a number.
     */
    private String newsViewCount;

    public int getActiveCount() {
        return activeCount;
    }

    public int getActiveId() {
        return activeId;
    }

    public int getActiveQuestionCount() {
        return activeQuestionCount;
    }

    public int getArticalCount() {
        return articalCount;
    }

    public String getAuthorRole() {
        return authorRole;
    }

    public String getAvartar() {
        return avartar;
    }

    public String getDescription() {
        return description;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getNewsViewCount() {
        return newsViewCount;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPrestigeValue() {
        return prestigeValue;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSubAuthorCount() {
        return subAuthorCount;
    }

    public int getUid() {
        return uid;
    }

    public String getUser2019AuthorPage() {
        return user2019AuthorPage;
    }

    public int getUser2019AuthorRole() {
        return user2019AuthorRole;
    }

    public String getUser2020AuthorPage() {
        return user2020AuthorPage;
    }

    public int getUser2020AuthorRole() {
        return user2020AuthorRole;
    }

    public int getUserId() {
        return userId;
    }

    public UserRoleInfoBean getUserRoleInfo() {
        return userRoleInfo;
    }

    public int getUserTypeCode() {
        return userTypeCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getVAuth() {
        return vAuth;
    }

    /**
     * These boolean getters take the form isIsX because the fields themselves start with "is";
     * each pairs with a setIsX setter.
     */
    public boolean isIsAdvancedMember() {
        return isAdvancedMember;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsGuestUser() {
        return isGuestUser;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public boolean isIsSub() {
        return isSub;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public void setActiveQuestionCount(int activeQuestionCount) {
        this.activeQuestionCount = activeQuestionCount;
    }

    public void setArticalCount(int articalCount) {
        this.articalCount = articalCount;
    }

    public void setAuthorRole(String authorRole) {
        this.authorRole = authorRole;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setIsAdvancedMember(boolean isAdvancedMember) {
        this.isAdvancedMember = isAdvancedMember;
    }

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsGuestUser(boolean isGuestUser) {
        this.isGuestUser = isGuestUser;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    public void setNewsViewCount(String newsViewCount) {
        this.newsViewCount = newsViewCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPrestigeValue(int prestigeValue) {
        this.prestigeValue = prestigeValue;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSubAuthorCount(int subAuthorCount) {
        this.subAuthorCount = subAuthorCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser2019AuthorPage(String user2019AuthorPage) {
        this.user2019AuthorPage = user2019AuthorPage;
    }

    public void setUser2019AuthorRole(int user2019AuthorRole) {
        this.user2019AuthorRole = user2019AuthorRole;
    }

    public void setUser2020AuthorPage(String user2020AuthorPage) {
        this.user2020AuthorPage = user2020AuthorPage;
    }

    public void setUser2020AuthorRole(int user2020AuthorRole) {
        this.user2020AuthorRole = user2020AuthorRole;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
        this.userRoleInfo = userRoleInfo;
    }

    public void setUserTypeCode(int userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setVAuth(int vAuth) {
        this.vAuth = vAuth;
    }

    /**
     * Role summary made of int flags and codes plus two lists. Inside PersonPageEntity the simple
     * name UserRoleInfoBean means this nested class. That is why the list element types spell out
     * com.zenlavex.common.entity.user.UserRoleInfoBean in full: it is the only way to reach that
     * package-level class's nested beans from here.
     */
    public static class UserRoleInfoBean {

        /**
         * Each int here is stored as given; the class defines no constants or ranges for them.
         */
        private int authorRole;
        private int guestRole;
        private int isAdvancedMember;
        private int isAuthor;
        private int isExpiredMember;
        private int isGuest;
        private int isMember;
        private int memberRole;
        private int tutorRole;
        /**
         * Both lists start as null. The setters keep the caller's list reference rather than a
         * copy, so later changes to that list show through the getters.
         */
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;

        public int getAuthorRole() {
            return authorRole;
        }

        public int getGuestRole() {
            return guestRole;
        }

        public int getIsAdvancedMember() {
            return isAdvancedMember;
        }

        public int getIsAuthor() {
            return isAuthor;
        }

        public int getIsExpiredMember() {
            return isExpiredMember;
        }

        public int getIsGuest() {
            return isGuest;
        }

        public int getIsMember() {
            return isMember;
        }

        public int getMemberRole() {
            return memberRole;
        }

        public int getTutorRole() {
            return tutorRole;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
        }

        public void setAuthorRole(int authorRole) {
            this.authorRole = authorRole;
        }

        public void setGuestRole(int guestRole) {
            this.guestRole = guestRole;
        }

        public void setIsAdvancedMember(int isAdvancedMember) {
            this.isAdvancedMember = isAdvancedMember;
        }

        public void setIsAuthor(int isAuthor) {
            this.isAuthor = isAuthor;
        }

        public void setIsExpiredMember(int isExpiredMember) {
            this.isExpiredMember = isExpiredMember;
        }

        public void setIsGuest(int isGuest) {
            this.isGuest = isGuest;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public void setMemberRole(int memberRole) {
            this.memberRole = memberRole;
        }

        public void setTutorRole(int tutorRole) {
            this.tutorRole = tutorRole;
        }

        public void setUserBadgeList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

        public void setUserRoleList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

    }
}
