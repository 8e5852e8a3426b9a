/*
 * Holds one user's profile as plain fields with get and set pairs, and nests two holder types:
 * DialogsBean carries a single flag and UserRoleInfoBean carries role codes and two lists, reached
 * through the dialogs and userRoleInfo fields. No method computes anything, since each getter
 * returns the stored value and each setter overwrites it, so the object carries whatever a caller
 * last wrote. Primitive fields read 0, 0.0 or false until set, which cannot be told apart from a
 * real zero, and String, list and object fields read null. The key : value sample below lists the
 * names the fields carry.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户信息
 */

public class UserCenterInfoEntity extends JsonSerializable implements Serializable {

    /**
     * userTypeCode : 4
     * articalCount : 2
     * attentionCount : 2
     * fansCount : 0
     * questionCount : 0
     * userTypeName : 资深专家
     * activeCount : 1
     * activeQuestionCount : 0
     * joinDays : 18
     * publishLink : true
     * myAttentionCount : 1
     * myInvitationCount : 3
     * praiseCount : 0
     * replyCount : 0
     * interactCount : 0
     * attestation : false
     * activeId : 0
     * description : 用户自身描述
     * tags : [{"description":"用户自身描述","name":"用户自身描述"}]
     * dialogs : {"allowDailyQuestion":true}
     */

    private String loginUser;
    /**
     * Numeric user id; an unset value reads 0, the same as a real id of 0.
     */
    private int uid;
    private String nickName;
    /**
     * The field and its accessors keep the spelling avartar, so callers must use getAvartar and
     * setAvartar.
     */
    private String avartar;
    /**
     * userTypeCode and userTypeName are stored separately, as in the sample pair 4 and 资深专家;
     * nothing here keeps the name in step with the code, so a caller that changes one must also
     * set the other.
     */
    private int userTypeCode;
    private int articalCount;
    private int attentionCount;
    private int fansCount;
    private int questionCount;
    private String userTypeName;
    private int activeCount;
    private int activeQuestionCount;
    /**
     * Kept as a String even though the sample gives 18 as a number, so any arithmetic on it needs
     * a parse first, and null must be handled.
     */
    private String joinDays;
    /**
     * Read through getIsNewbie rather than an is-prefixed getter; under JavaBeans naming that
     * gives a property called isNewbie.
     */
    private boolean isNewbie;
    private boolean publishLink;
    private int myAttentionCount;
    private int myInvitationCount;
    private int praiseCount;
    private int replyCount;
    private int interactCount;
    private boolean attestation;
    private int activeId;
    private String description;
    /**
     * Public, so it can be read or written directly as well as through getDialogs and setDialogs;
     * it stays null until set, so reading allowDailyQuestion through it needs a null check first.
     */
    public DialogsBean dialogs;
    /**
     * Holds the very list passed to setTags, not a copy, so later changes the caller makes to that
     * list show up here; null until set.
     */
    private List<UserTagBean> tags;
    /**
     * An int flag rather than a boolean; it is written through setHasFirstTag and read through
     * getIsHasFirstTag, so callers must pair those two names.
     */
    private int isHasFirstTag;


    private int XP;//xp系统
    public  int getXP() {
        return XP;
    }

    public void setXP(int XP) {
        this.XP = XP;
    }


    private int prestigeValue;
    /**
     * Inside this class the simple name UserRoleInfoBean resolves to the nested class declared at
     * the bottom, not to the top-level class of the same name in this package, so this field holds
     * the nested type.
     */
    private UserRoleInfoBean userRoleInfo;//用户角色详细信息

    /**
     * Reads 0.0 until setBalance is called, like the other numeric fields.
     */
    private double balance;

    /**
     * Held as a String, unlike the int counters around it, so it must be parsed before being used
     * as a number.
     */
    private String newsViewCount;
    public String getNewsViewCount() {
        return newsViewCount;
    }

    public void setNewsViewCount(String newsViewCount) {
        this.newsViewCount = newsViewCount;
    }

    public double getBalance() {
        return balance;
    }
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * authorAuthed, subAuthorCount and attentionUserCount are plain ints with no link to the
     * author fields inside userRoleInfo; each is set on its own.
     */
    private int authorAuthed;

    private int subAuthorCount;

    private int attentionUserCount;

    /**
     * Accessors are getVAuth and setVAuth, with a capital V.
     */
    private int vAuth;

    public int getVAuth() {
        return vAuth;
    }

    public void setVAuth(int vAuth) {
        this.vAuth = vAuth;
    }

    public int getAuthorAuthed() {
        return authorAuthed;
    }

    public void setAuthorAuthed(int authorAuthed) {
        this.authorAuthed = authorAuthed;
    }

    public int getSubAuthorCount() {
        return subAuthorCount;
    }

    public void setSubAuthorCount(int subAuthorCount) {
        this.subAuthorCount = subAuthorCount;
    }

    public int getAttentionUserCount() {
        return attentionUserCount;
    }

    public void setAttentionUserCount(int attentionUserCount) {
        this.attentionUserCount = attentionUserCount;
    }

    public UserRoleInfoBean getUserRoleInfo() {
        return userRoleInfo;
    }

    public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
        this.userRoleInfo = userRoleInfo;
    }

    public int getPrestigeValue() {
        return prestigeValue;
    }

    public void setPrestigeValue(int prestigeValue) {
        this.prestigeValue = prestigeValue;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvartar() {
        return avartar;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public int getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(int userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public int getArticalCount() {
        return articalCount;
    }

    public void setArticalCount(int articalCount) {
        this.articalCount = articalCount;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public int getActiveQuestionCount() {
        return activeQuestionCount;
    }

    public void setActiveQuestionCount(int activeQuestionCount) {
        this.activeQuestionCount = activeQuestionCount;
    }

    public String getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(String joinDays) {
        this.joinDays = joinDays;
    }

    public boolean getIsNewbie() {
        return isNewbie;
    }

    public void setIsNewbie(boolean isNewbie) {
        this.isNewbie = isNewbie;
    }

    public boolean isPublishLink() {
        return publishLink;
    }

    public void setPublishLink(boolean publishLink) {
        this.publishLink = publishLink;
    }

    public int getMyAttentionCount() {
        return myAttentionCount;
    }

    public void setMyAttentionCount(int myAttentionCount) {
        this.myAttentionCount = myAttentionCount;
    }

    public int getMyInvitationCount() {
        return myInvitationCount;
    }

    public void setMyInvitationCount(int myInvitationCount) {
        this.myInvitationCount = myInvitationCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getInteractCount() {
        return interactCount;
    }

    public void setInteractCount(int interactCount) {
        this.interactCount = interactCount;
    }

    public boolean isAttestation() {
        return attestation;
    }

    public void setAttestation(boolean attestation) {
        this.attestation = attestation;
    }

    public int getActiveId() {
        return activeId;
    }

    public void setActiveId(int activeId) {
        this.activeId = activeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsHasFirstTag() {
        return isHasFirstTag;
    }

    public void setHasFirstTag(int hasFirstTag) {
        isHasFirstTag = hasFirstTag;
    }

    public DialogsBean getDialogs() {
        return dialogs;
    }

    public void setDialogs(DialogsBean dialogs) {
        this.dialogs = dialogs;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Wraps the dialogs object of the sample, which carries one flag; that flag is a public field,
     * also reachable through the accessors, and reads false until set.
     */
    public static class DialogsBean implements Serializable {
        /**
         * allowDailyQuestion : true
         */

        public boolean allowDailyQuestion;

        public boolean isAllowDailyQuestion() {
            return allowDailyQuestion;
        }

        public void setAllowDailyQuestion(boolean allowDailyQuestion) {
            this.allowDailyQuestion = allowDailyQuestion;
        }
    }

    /**
     * No setter here checks the range of any code, so any int is accepted, including values
     * outside those named in the comments beside the fields.
     */
    public static class UserRoleInfoBean implements Serializable {
        /**
         * isMember : 1
         * memberRole : 1
         * isAdvancedMember : 1
         * isGuest : 1
         * guestRole : 10
         * isAuthor : 1
         * authorRole : 1
         * thinkTankRole : 3
         * isExpiredMember : 10
         * tutorRole : 1
         * userRoleList : [{"id":0,"sorted":0,"status":0,"creatTime":0,"modifyTime":0,"name":"xxx","nameCN":"未上线的新角色","describe":"系统判定此用户无效的判断标志"}]
         * userBadgeList : [{"id":0,"sorted":0,"status":0,"creatTime":0,"modifyTime":0,"name":"finish","describe":"xxx","imageUrl":"xxxx"}]
         */

        private int isMember;       //普通会员状态，0是非会员，1是普通会员，2是高级会员
        /**
         * memberRole is kept apart from isMember; nothing here derives one from the other.
         */
        private int memberRole;
        private int isAdvancedMember;//是否是有效高级会员状态0是非
        private int isGuest;         //是否是嘉宾权限
        /**
         * The sample gives 10 for guestRole and 3 for thinkTankRole, so the role fields are not
         * limited to 0 and 1.
         */
        private int guestRole;
        private int isAuthor;       //是否是作者
        private int authorRole;
        private int thinkTankRole;
        private int isExpiredMember;//是否是过期高级会员状态0是非
        private int tutorRole;
        // the list element types live in the top-level UserRoleInfoBean, which this nested class shadows
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;
        /**
         * Both lists keep the caller's list as given and are null until set.
         */
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public int getMemberRole() {
            return memberRole;
        }

        public void setMemberRole(int memberRole) {
            this.memberRole = memberRole;
        }

        public int getIsAdvancedMember() {
            return isAdvancedMember;
        }

        public void setIsAdvancedMember(int isAdvancedMember) {
            this.isAdvancedMember = isAdvancedMember;
        }

        public int getIsGuest() {
            return isGuest;
        }

        public void setIsGuest(int isGuest) {
            this.isGuest = isGuest;
        }

        public int getGuestRole() {
            return guestRole;
        }

        public void setGuestRole(int guestRole) {
            this.guestRole = guestRole;
        }

        public int getIsAuthor() {
            return isAuthor;
        }

        public void setIsAuthor(int isAuthor) {
            this.isAuthor = isAuthor;
        }

        public int getAuthorRole() {
            return authorRole;
        }

        public void setAuthorRole(int authorRole) {
            this.authorRole = authorRole;
        }

        public int getThinkTankRole() {
            return thinkTankRole;
        }

        public void setThinkTankRole(int thinkTankRole) {
            this.thinkTankRole = thinkTankRole;
        }

        public int getIsExpiredMember() {
            return isExpiredMember;
        }

        public void setIsExpiredMember(int isExpiredMember) {
            this.isExpiredMember = isExpiredMember;
        }

        public int getTutorRole() {
            return tutorRole;
        }

        public void setTutorRole(int tutorRole) {
            this.tutorRole = tutorRole;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
        }

        public void setUserRoleList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public void setUserBadgeList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

    }
}
