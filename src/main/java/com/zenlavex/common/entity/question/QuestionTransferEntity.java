/*
 * Holds one question's detail payload as plain fields: the question itself (QuestionInfoBean), its
 * comments, replies and replies to replies, tag lists, reward data, the invitation list, and a set
 * of int and boolean flags. Nested static classes give each sub-object its own shape. Every
 * accessor only reads or writes one field, so no method checks, copies or derives anything. Object
 * and list fields stay null until their setters run, and the entity's int fields start at 0 except
 * invitationState, which starts at 1. Callers get back the same list and bean references they
 * stored, so changes made through a returned list show up in this entity.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 问题
 */
public class QuestionTransferEntity extends JsonSerializable {
    /**
     * Held as an int while isDelComment and isDelReply below are booleans, so isAllowAudio and
     * isAllowComment are read with get accessors, not is accessors.
     */
    private int isAllowAudio;
    /**
     * The field name already starts with is, and its accessors isIsDelComment and setIsDelComment
     * both name the JavaBeans property isDelComment, so the property name matches the field.
     */
    private boolean isDelComment;
    private boolean isDelReply;
    /**
     * Stays null until setQuestionInfo runs, and getQuestionInfo hands back this same bean, so
     * code reading its fields must check for null first.
     */
    private QuestionInfoBean questionInfo;
    private List<AnswerCommentListBean> commentInfo;
    private List<ReplyListBean> replyInfo;
    /**
     * replyInfo and reply2replyInfo share the element type ReplyListBean but are two independent
     * lists; nothing here moves items between them or requires either to be non-empty.
     */
    private List<ReplyListBean> reply2replyInfo;
    private List<TagListBean> totalTagList;
    private List<TopicTagListBean> topicTagList;
    /**
     * isHasReward and rewardInfo are separate beans that both carry reward and questionType data;
     * setting one never updates the other.
     */
    private IsHasRewardBean isHasReward;
    private RewardInfoBean rewardInfo;
    /**
     * Each InvitationListBean keeps its own state, defaulting to 0, apart from the entity-level
     * invitationState.
     */
    private List<InvitationListBean> invitationList;
    /**
     * Plain strings, unlike totalTagList and topicTagList, which hold bean objects; nothing here
     * links entries across the three lists.
     */
    private List<String> myTagList;
    private int isAllowComment;
    /**
     * Starts at 1 rather than the int default of 0, so an entity whose setter never runs reports 1
     * from getInvitationState.
     */
    private int invitationState = 1;//邀请状态
    private int isInvitationQuestion;//邀请回答问题标识
    private int invitationTimes;//被邀回答次数
    /**
     * isRewardAlready, isRewardOwer and isFromActive are int flags with no range check; any int
     * passed to their setters is stored as is.
     */
    private int isRewardAlready;
    private int isRewardOwer;//是否自悬赏问题
    private int isFromActive;

    //评论二维码地址
    private String commentQrUrl;

    /**
     * Stores a reward record as its own bean. Only id and questionType have accessors, so outside
     * this file the remaining private fields can be reached only by reflection.
     */
    public static class IsHasRewardBean {

        private int id;
        private int cid;
        private String title;
        private int uid;
        private int state;
        /**
         * createTime and updateTime are longs, while rewardEndTime in the question beans is an
         * int, so these time values do not share one range.
         */
        private long createTime;
        /**
         * A double here and in RewardListBean, but an int in QuestionInfoBean and
         * RewardInfoBean.QuestionBean, so the same amount is held with different precision across
         * these beans.
         */
        private double reward;
        private long updateTime;
        private String UAvatar;
        private String UName;
        private int qid;
        private int questionType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }

    /**
     * Keeps the question's text, author fields, counters and flags in one bean. Its accessors
     * cover only part of the fields; rewardState, clickCount and activityId, for example, have
     * none and are reached only by reflection from outside this file.
     */
    public static class QuestionInfoBean {


        public String getContentSimple() {
            return contentSimple;
        }

        public void setContentSimple(String contentSimple) {
            this.contentSimple = contentSimple;
        }

        /**
         * contentSimple and content are separate strings; setting one leaves the other unchanged.
         */
        private String contentSimple;
        private int rewardState;
        private long latestCommentTime;
        private String latestCommentUIDS;
        private int commentCount;
        private int praiseCount;
        private String content;
        private boolean existImg;
        private int id;
        /**
         * Holds whole numbers only; rewardReal is a second int kept beside it, and nothing here
         * keeps the two equal.
         */
        private int reward;
        /**
         * An int, unlike the long createTime and modifyTime further down.
         */
        private int rewardEndTime;
        private boolean isAttention;
        private boolean isDel;
        private boolean isEdit;
        private String title;
        /**
         * uid and UID are two fields that differ only by case. getUid and setUid touch only the
         * lowercase uid, so a value stored in UID is not visible through them.
         */
        private int uid;
        private int count;
        private String UAvatar;
        private String UName;
        private String UDep;
        private int UID;
        private int UVAuth;
        private int state;
        private int userTypeCode;
        private String userTypeName;
        private boolean isPraise;
        private String desc;
        /**
         * Stored apart from the long modifyTime; no setter derives one from the other.
         */
        private String modifyTimeStr;
        private int trueClickCount;
        //是否专家推荐
        private int isRecommend;
        //是否精华问题
        private int isFilter;
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        //活动标题
        private String activeTitle;

        private long modifyTime;
        private long createTime;
        private int activityId;
        private int type;
        private int atTop;
        private int clickCount;
        private int attentionCount;
        private int questionType;
        private int rewardReal;

        private UserRoleInfoBean userRoleInfo;

        /**
         * Under JavaBeans naming this getter names the property isPraise.
         */
        public boolean isIsPraise() {
            return isPraise;
        }

        /**
         * Writes the same isPraise field that isIsPraise reads, though by JavaBeans naming this
         * setter names the property praise rather than isPraise.
         */
        public void setPraise(boolean praise) {
            isPraise = praise;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        /**
         * Pairs with setIsAttention further down; both name the property isAttention.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        /**
         * A stored number only; nothing recomputes it from the outer entity's commentInfo list, so
         * the two can differ.
         */
        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        public boolean isIsEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public UserRoleInfoBean getUserRoleInfo() {
            return userRoleInfo;
        }

        public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
            this.userRoleInfo = userRoleInfo;
        }

        /**
         * Set independently of isPraise; changing one does not adjust the other.
         */
        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        /**
         * Shares its simple name with com.zenlavex.common.entity.user.UserRoleInfoBean. Inside
         * QuestionInfoBean the simple name resolves to this nested class, which is why the badge
         * and role lists below spell the other one out in full.
         */
        public static class UserRoleInfoBean {

            /**
             * None of the int fields or userTypeName has an accessor; only the badge and role
             * lists are read and written through methods.
             */
            private int tutorRole;
            private int isMember;
            private int isGuest;
            private int userTypeCode;
            private String userTypeName;
            private int isAdvancedMember;
            private int isExpiredMember;
            private int isAuthor;

            private int memberRole;
            private int authorRole;
            private int guestRole;

            private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;
            private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;

            public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
                return userBadgeList;
            }

            public void setUserBadgeList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
                this.userBadgeList = userBadgeList;
            }

            public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
                return userRoleList;
            }

            public void setUserRoleList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList) {
                this.userRoleList = userRoleList;
            }

        }
    }

    /**
     * Groups the reward question, the list of reward contributors and an isChooseBest flag; each
     * part has its own getter and setter, and none is derived from the others.
     */
    public static class RewardInfoBean {

        private int isChooseBest;
        private QuestionBean question;//悬赏问题信息
        private List<RewardListBean> rewardList;//参与悬赏用户列表
        public int getIsChooseBest() {
            return isChooseBest;
        }

        public void setIsChooseBest(int isChooseBest) {
            this.isChooseBest = isChooseBest;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public List<RewardListBean> getRewardList() {
            return rewardList;
        }

        public void setRewardList(List<RewardListBean> rewardList) {
            this.rewardList = rewardList;
        }

        /**
         * Accessors exist only for count, questionType, reward and rewardState; id, title, uid,
         * state, commentCount, rewardEndTime and activityId have none.
         */
        public static class QuestionBean {
            private int id;
            private String title;
            private int uid;
            private int reward;
            private int state;
            private int rewardState;
            private int questionType;
            /**
             * count and commentCount are separate ints; getCount returns count, not commentCount.
             */
            private int count;
            private int commentCount;
            private int rewardEndTime;
            private int activityId;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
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
        }

        /**
         * uid and UID are distinct fields; only UAvatar and UName have accessors.
         */
        public static class RewardListBean {

            private int UID;
            private int uid;
            private String UDep;
            private String UName;
            private String UAvatar;
            private int UVAuth;
            /**
             * A double, so it can carry fractions that the int reward in QuestionBean cannot.
             */
            private double reward;//悬赏金额

            public String getUAvatar() {
                return UAvatar;
            }

            public void setUAvatar(String UAvatar) {
                this.UAvatar = UAvatar;
            }

            public String getUName() {
                return UName;
            }

            public void setUName(String UName) {
                this.UName = UName;
            }
        }
    }

    /**
     * A minimal id and name pair; the outer entity's topicTagList holds these.
     */
    public static class TopicTagListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Describes one invited user: avatar, description, nickname, uid, user type, badges and roles,
     * plus a per-invitee state.
     */
    public static class InvitationListBean {

        /**
         * The field and both accessors use the spelling avartar, so getAvartar and setAvartar form
         * one property.
         */
        private String avartar;
        private String   description;

        private int invitationUserTagType;
        private String nickName;
        private int uid;
        private int userTypeCode;
        private String userTypeName;
        /**
         * Both lists reuse the nested classes of com.zenlavex.common.entity.user.UserRoleInfoBean,
         * written out in full because this file imports no class of that name.
         */
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;
        private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;
        /**
         * The explicit 0 equals the int default; getState returns 0 until setState runs.
         */
        private int state = 0;

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
            return userBadgeList;
        }

        public void setUserBadgeList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
            this.userBadgeList = userBadgeList;
        }

        public List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
            return userRoleList;
        }

        public void setUserRoleList(List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList) {
            this.userRoleList = userRoleList;
        }

        public int getInvitationUserTagType() {
            return invitationUserTagType;
        }

        public void setInvitationUserTagType(int invitationUserTagType) {
            this.invitationUserTagType = invitationUserTagType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * Returns the stored list itself, or null if none was set; adding to or removing from it
     * changes this entity's comments.
     */
    public List<AnswerCommentListBean> getCommentInfo() {
        return commentInfo;
    }

    public List<InvitationListBean> getInvitationList() {
        return invitationList;
    }

    /**
     * Returns 1 unless setInvitationState has stored another value, because of the field
     * initializer.
     */
    public int getInvitationState() {
        return invitationState;
    }

    public int getInvitationTimes() {
        return invitationTimes;
    }

    public int getIsAllowAudio() {
        return isAllowAudio;
    }

    public int getIsAllowComment() {
        return isAllowComment;
    }

    public int getIsFromActive() {
        return isFromActive;
    }

    /**
     * Returns the reward bean as stored, or null when no setter call has supplied one.
     */
    public IsHasRewardBean getIsHasReward() {
        return isHasReward;
    }

    public int getIsInvitationQuestion() {
        return isInvitationQuestion;
    }

    public int getIsRewardAlready() {
        return isRewardAlready;
    }

    public int getIsRewardOwer() {
        return isRewardOwer;
    }

    public List<String> getMyTagList() {
        return myTagList;
    }

    public QuestionInfoBean getQuestionInfo() {
        return questionInfo;
    }

    public List<ReplyListBean> getReply2replyInfo() {
        return reply2replyInfo;
    }

    public List<ReplyListBean> getReplyInfo() {
        return replyInfo;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public List<TopicTagListBean> getTopicTagList() {
        return topicTagList;
    }

    public List<TagListBean> getTotalTagList() {
        return totalTagList;
    }

    /**
     * The doubled is prefix makes the read property name match the field isDelComment;
     * setIsDelComment below writes the same property.
     */
    public boolean isIsDelComment() {
        return isDelComment;
    }

    public boolean isIsDelReply() {
        return isDelReply;
    }

    /**
     * Setters store the passed reference without copying or null checks, so passing null clears a
     * field and a list shared with the caller stays shared.
     */
    public void setCommentInfo(List<AnswerCommentListBean> commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setInvitationList(List<InvitationListBean> invitationList) {
        this.invitationList = invitationList;
    }

    /**
     * Overwrites the default of 1; passing 0 is stored like any other value.
     */
    public void setInvitationState(int invitationState) {
        this.invitationState = invitationState;
    }

    public void setInvitationTimes(int invitationTimes) {
        this.invitationTimes = invitationTimes;
    }

    public void setIsAllowAudio(int isAllowAudio) {
        this.isAllowAudio = isAllowAudio;
    }

    public void setIsAllowComment(int isAllowComment) {
        this.isAllowComment = isAllowComment;
    }

    public void setIsDelComment(boolean isDelComment) {
        this.isDelComment = isDelComment;
    }

    public void setIsDelReply(boolean isDelReply) {
        this.isDelReply = isDelReply;
    }

    public void setIsFromActive(int isFromActive) {
        this.isFromActive = isFromActive;
    }

    public void setIsHasReward(IsHasRewardBean isHasReward) {
        this.isHasReward = isHasReward;
    }

    public void setIsInvitationQuestion(int isInvitationQuestion) {
        this.isInvitationQuestion = isInvitationQuestion;
    }

    public void setIsRewardAlready(int isRewardAlready) {
        this.isRewardAlready = isRewardAlready;
    }

    public void setIsRewardOwer(int isRewardOwer) {
        this.isRewardOwer = isRewardOwer;
    }

    public void setMyTagList(List<String> myTagList) {
        this.myTagList = myTagList;
    }

    public void setQuestionInfo(QuestionInfoBean questionInfo) {
        this.questionInfo = questionInfo;
    }

    /**
     * Independent of setReplyInfo; setting one reply list leaves the other as it was.
     */
    public void setReply2replyInfo(List<ReplyListBean> reply2replyInfo) {
        this.reply2replyInfo = reply2replyInfo;
    }

    public void setReplyInfo(List<ReplyListBean> replyInfo) {
        this.replyInfo = replyInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public void setTopicTagList(List<TopicTagListBean> topicTagList) {
        this.topicTagList = topicTagList;
    }

    public void setTotalTagList(List<TagListBean> totalTagList) {
        this.totalTagList = totalTagList;
    }
}
