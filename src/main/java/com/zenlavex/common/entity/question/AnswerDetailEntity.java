/*
 * Holds a comment together with its question, replies, invited users, reward data, share data and
 * tag lists, plus page-wide flags and counters, as a tree of plain beans built from nested static
 * classes. No method computes anything. Each getter returns the stored field, and each setter
 * replaces it. Values appear only after outside code calls the setters or fills the fields, and
 * unset fields keep Java defaults: 0, false or null. Lists and nested beans are held by reference,
 * so a caller that changes a returned list changes what this object holds.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 提问详情页实体
 */

public class AnswerDetailEntity extends JsonSerializable {

    /**
     * Null until setComment runs. CommentBean.questionId is a plain int that no code here ties to
     * question.id, so keeping the two consistent is up to whoever fills this object.
     */
    private CommentBean comment;
    private String commentLink;
    private QuestionBean question;
    /**
     * These flags are ints, not booleans, so any int is stored as given. Nothing here limits them
     * to 0 or 1, and an unset flag reads as 0.
     */
    private int isAllowComment;
    private int isFromActive;
    private int isInvitationQuestion;
    /**
     * Unlike the int flags above, this one is a boolean. Its getter is named isIsAdmin, which
     * under JavaBeans naming describes a property called isAdmin.
     */
    private boolean isAdmin;
    /**
     * Null, not empty, until setReplyList runs, so code that iterates it must check for null
     * first.
     */
    private List<ReplyListBean> replyList;
    private List<InvitationListBean> invitationList;
    /**
     * Plain strings, whereas totalTagList holds code/name beans. The two lists are set separately
     * and no code here relates them.
     */
    private List<String> myTagList;

    private ShareDataEntity share;
    /**
     * Both reward beans start as null. isHasReward holds an instance with no fields, so only its
     * presence can vary.
     */
    private RewardInfoBean rewardInfo;
    private IsHasRewardBean isHasReward;

    /**
     * The field name is used as it stands by both accessors, so renaming it means changing the
     * field and the getIsRewardOwer/setIsRewardOwer pair together.
     */
    private int isRewardOwer;
    private String commentQrUrl;

    private int invitationState;
    private int invitationTimes;
    /**
     * This uid is its own field, separate from comment.uid, comment.UID and question.uid. Setting
     * one never changes the others.
     */
    private int uid;
    private List<TotalTagListBean> totalTagList;

    /**
     * A boolean here, while CommentBean and QuestionBean keep their own isRecommend as an int. No
     * code converts between them.
     */
    private boolean isRecommendComment;
    private int isAllowAudio;

    /**
     * An int flag like isRewardOwer. It defaults to 0 and is independent of rewardInfo and
     * isHasReward.
     */
    private int isRewardAlready;




    public int getIsRewardAlready() {
        return isRewardAlready;
    }

    public void setIsRewardAlready(int isRewardAlready) {
        this.isRewardAlready = isRewardAlready;
    }




    /**
     * Under JavaBeans naming, a boolean getter is "is" plus the property name, so
     * isIsRecommendComment pairs with setIsRecommendComment as a property named
     * isRecommendComment.
     */
    public boolean isIsRecommendComment() {
        return isRecommendComment;
    }

    public void setIsRecommendComment(boolean isRecommendComment) {
        this.isRecommendComment = isRecommendComment;
    }




    /**
     * Declares no fields or methods, so an instance carries no values. getIsHasReward can only
     * tell a caller whether an instance was set (non-null) or not.
     */
    public static class IsHasRewardBean{

    }


    /**
     * Groups an int best-choice flag, a second question bean of type QuestionBeanX and an untyped
     * reward list. All three are independent and null or 0 until set.
     */
    public static class RewardInfoBean {

        private int isChooseBest;
        private QuestionBeanX question;
        /**
         * With the wildcard type, callers can read elements only as Object and can add nothing but
         * null. setRewardList accepts a list of any element type, and the list is stored as the
         * same object.
         */
        private List<?> rewardList;

        public int getIsChooseBest() {
            return isChooseBest;
        }

        public void setIsChooseBest(int isChooseBest) {
            this.isChooseBest = isChooseBest;
        }

        public QuestionBeanX getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBeanX question) {
            this.question = question;
        }

        public List<?> getRewardList() {
            return rewardList;
        }

        public void setRewardList(List<?> rewardList) {
            this.rewardList = rewardList;
        }

        /**
         * A smaller question type, separate from QuestionBean. Field names overlap (id, title,
         * reward, rewardEndTime, state and more), but no code copies between the two, so they can
         * hold different values.
         */
        public static class QuestionBeanX {

            private int uid;
            /**
             * Stored as an int, while createTime and modifyTime elsewhere in this file are longs.
             * The int range ends at 2147483647.
             */
            private int rewardEndTime;
            private int count;
            private int rewardState;
            private int reward;
            private int questionType;
            private int state;
            private int id;
            private String title;
            private int commentCount;
            private int activityId;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getRewardEndTime() {
                return rewardEndTime;
            }

            public void setRewardEndTime(int rewardEndTime) {
                this.rewardEndTime = rewardEndTime;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getRewardState() {
                return rewardState;
            }

            public void setRewardState(int rewardState) {
                this.rewardState = rewardState;
            }

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }
        }
    }

    /**
     * A single comment with its author fields, counters, media, flags and timestamps. Every field
     * is independent: no accessor reads or derives any other field.
     */
    public static class CommentBean {

        /**
         * Null when no audio was set. RecordAudioBean holds only an int size and a url string.
         */
        private RecordAudioBean recordAudio;
        /**
         * Under JavaBeans decapitalization, getUAvatar gives a property named UAvatar rather than
         * uAvatar, because the first two letters are both upper case. The same holds for UName,
         * UVAuth and UDep.
         */
        private String UAvatar;
        private int clickCount;
        private String UName;
        private int id;
        /**
         * uid here and UID further down are two separate int fields with separate accessors,
         * getUid and getUID. Setting one leaves the other at whatever it held, which is 0 if it
         * was never set.
         */
        private int uid;
        /**
         * createTime and modifyTime are longs. modifyTimeStr is a separate string that no code
         * here derives from modifyTime.
         */
        private long createTime;
        private int UVAuth;
        private String UDep;
        private boolean isOperate;
        private int type;
        private int UID;
        private int praiseCount;
        private int state;
        /**
         * existImg is its own boolean and is not computed from this list. An empty or null
         * recordImages leaves existImg at whatever was set, and the reverse holds too.
         */
        private List<String> recordImages;
        private int isRecommend;
        private List<UserTagBean> tags;

        private String comment;
        private int replyCount;
        private boolean isAttention;
        private int isBestComment;
        private int questionId;
        /**
         * Written with the full name because this class has no import for the user package type.
         * It is a different class from QuestionBean.UserRoleInfoBean, and the two cannot be
         * assigned to each other.
         */
        private com.zenlavex.common.entity.user.UserRoleInfoBean userRoleInfo;
        private String modifyTimeStr;
        private long modifyTime;
        private boolean isPraise;
        /**
         * Kept as one raw string. No code here splits or parses it into ids.
         */
        private String latestPraiseUIDS;
        /**
         * An int that is set independently of replyCount. Nothing keeps hasReply in step with
         * replyCount being above 0.
         */
        private int hasReply;
        private int userTypeCode;
        private String userTypeName;

        /**
         * A string held beside the int clickCount and never derived from it. Both must be set if
         * both are shown.
         */
        private String clickCountStr;
        public String getClickCountStr() {
            return clickCountStr;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public int getIsRecommend() {
            return isRecommend;
        }
        /**
         * Returns existImg, which is declared just below. In Java, where a field sits in the class
         * body does not affect its use by methods.
         */
        public boolean isExistImg() {
            return existImg;
        }

        private boolean existImg;

        public void setExistImg(boolean existImg) {
            this.existImg = existImg;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public RecordAudioBean getRecordAudio() {
            return recordAudio;
        }

        public void setRecordAudio(RecordAudioBean recordAudio) {
            this.recordAudio = recordAudio;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public String getUDep() {
            return UDep;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        /**
         * The "isIs" getter pairs with setIsOperate under JavaBeans naming as a property named
         * isOperate.
         */
        public boolean isIsOperate() {
            return isOperate;
        }

        public void setIsOperate(boolean isOperate) {
            this.isOperate = isOperate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns UID, the upper-case field, not uid. getUid and getUID differ only by letter
         * case.
         */
        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<String> getRecordImages() {
            return recordImages;
        }

        public void setRecordImages(List<String> recordImages) {
            this.recordImages = recordImages;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public static class RecordAudioBean {

            private int size;
            private String url;

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        /**
         * The comment text as given. No trimming, escaping or length check happens here.
         */
        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        /**
         * Another "isIs" getter: the property is isAttention, and it pairs with setIsAttention.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        /**
         * An int flag, unrelated to RewardInfoBean.isChooseBest. Both are set separately.
         */
        public int getIsBestComment() {
            return isBestComment;
        }

        public void setIsBestComment(int isBestComment) {
            this.isBestComment = isBestComment;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public com.zenlavex.common.entity.user.UserRoleInfoBean getUserRoleInfo() {
            return userRoleInfo;
        }

        public void setUserRoleInfo(com.zenlavex.common.entity.user.UserRoleInfoBean userRoleInfo) {
            this.userRoleInfo = userRoleInfo;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        /**
         * This pair is named isPraise/setPraise, so under JavaBeans naming it describes a property
         * called praise, while the field itself is named isPraise. Code that reads fields and code
         * that reads accessors see different names.
         */
        public boolean isPraise() {
            return isPraise;
        }

        public void setPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public String getLatestPraiseUIDS() {
            return latestPraiseUIDS;
        }

        public void setLatestPraiseUIDS(String latestPraiseUIDS) {
            this.latestPraiseUIDS = latestPraiseUIDS;
        }

        public int getHasReply() {
            return hasReply;
        }

        public void setHasReply(int hasReply) {
            this.hasReply = hasReply;
        }
    }


    /**
     * One invited user: display strings, a type code and name, a state and tags. Instances are
     * kept in the outer invitationList.
     */
    public static class InvitationListBean {

        /**
         * The field and its accessors keep the spelling avartar, so all three must change
         * together.
         */
        private String avartar;
        private String nickName;
        private String description;
        private int invitationUserTagType;
        private String userTypeName;
        private int userTypeCode;
        /**
         * The explicit 0 matches the int default, so a new instance reports state 0 until setState
         * runs.
         */
        private int state = 0;
        private int uid;
        /**
         * Null until setTags runs. getTags returns the stored list object itself.
         */
        private List<UserTagBean> tags;


        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getInvitationUserTagType() {
            return invitationUserTagType;
        }

        public void setInvitationUserTagType(int invitationUserTagType) {
            this.invitationUserTagType = invitationUserTagType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }
    }


    /**
     * The full question record, with author fields, content strings, counters, reward and activity
     * fields, and timestamps. As in CommentBean, every accessor touches only its own field.
     */
    public static class QuestionBean {

        private String UAvatar;
        /**
         * content, contentSimple and desc are three separate strings. None of them is derived from
         * another here.
         */
        private String content;
        private String contentSimple;
        private int aiSpam;
        private String UName;
        private int atTop;
        private int id;
        private String title;
        private String desc;
        private int uid;
        private int attentionCount;
        private int commentCount;
        private String link;
        private int UVAuth;
        private int isRecommend;
        private int count;
        private String modifyTimeStr;
        /**
         * rewardReal and reward are separate ints with no link in code, so each must be set on its
         * own.
         */
        private int rewardReal;
        private long createTime;
        private String UDep;
        private int type;
        private int UID;
        private int praiseCount;
        private int questionStatus;
        private String latestCommentUIDS;
        private String latestPraiseUIDS;
        private List<UserTagBean> tags;
        private int state;

        /**
         * The simple name here resolves to the UserRoleInfoBean class nested at the end of
         * QuestionBean, not to the user package type CommentBean uses.
         */
        private UserRoleInfoBean userRoleInfo;


        /**
         * clickCount and trueClickCount are independent ints. Nothing here compares them or
         * derives one from the other.
         */
        private int clickCount;
        private int trueClickCount;
        /**
         * An int, like QuestionBeanX.rewardEndTime, while createTime and modifyTime in this class
         * are longs.
         */
        private int rewardEndTime;
        private int activityId;
        private int questionType;
        private String activeTitle;
        private int reward;
        private int rewardState;
        /**
         * An int code stored as given, with no range check.
         */
        private int clientType;
        private String userTypeName;
        private int userTypeCode;
        private long modifyTime;
        private boolean existImg;


        public boolean isExistImg() {
            return existImg;
        }

        public void setExistImg(boolean existImg) {
            this.existImg = existImg;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getActiveTitle() {
            return activeTitle;
        }

        public void setActiveTitle(String activeTitle) {
            this.activeTitle = activeTitle;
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

        public int getClientType() {
            return clientType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public int getUserTypeCode() {
            return userTypeCode;
        }

        public void setUserTypeCode(int userTypeCode) {
            this.userTypeCode = userTypeCode;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }


        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public int getTrueClickCount() {
            return trueClickCount;
        }

        public void setTrueClickCount(int trueClickCount) {
            this.trueClickCount = trueClickCount;
        }

        public int getRewardEndTime() {
            return rewardEndTime;
        }

        public void setRewardEndTime(int rewardEndTime) {
            this.rewardEndTime = rewardEndTime;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }


        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentSimple() {
            return contentSimple;
        }

        public void setContentSimple(String contentSimple) {
            this.contentSimple = contentSimple;
        }

        public int getAiSpam() {
            return aiSpam;
        }

        public void setAiSpam(int aiSpam) {
            this.aiSpam = aiSpam;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public int getAtTop() {
            return atTop;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public int getRewardReal() {
            return rewardReal;
        }

        public void setRewardReal(int rewardReal) {
            this.rewardReal = rewardReal;
        }

        public String getUDep() {
            return UDep;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getQuestionStatus() {
            return questionStatus;
        }

        public void setQuestionStatus(int questionStatus) {
            this.questionStatus = questionStatus;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }


        /**
         * Reads latestCommentTime, which is declared further down. Declaration order does not
         * matter for instance fields used inside methods.
         */
        public long getLatestCommentTime() {
            return latestCommentTime;
        }

        public void setLatestCommentTime(long latestCommentTime) {
            this.latestCommentTime = latestCommentTime;
        }

        /**
         * Raw strings as received. Nothing here splits them into ids or links them to
         * latestCommentTime.
         */
        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
        }

        public String getLatestPraiseUIDS() {
            return latestPraiseUIDS;
        }

        public void setLatestPraiseUIDS(String latestPraiseUIDS) {
            this.latestPraiseUIDS = latestPraiseUIDS;
        }

        /**
         * A long, defaulting to 0 until setLatestCommentTime runs.
         */
        private long latestCommentTime;

        /**
         * A nested role-info type whose list elements are the nested badge and role types of the
         * user package UserRoleInfoBean, while the wrapper class itself is separate from that
         * type.
         */
        public static class UserRoleInfoBean {
            private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserBadgeListBean> userBadgeList;
            private List<com.zenlavex.common.entity.user.UserRoleInfoBean.UserRoleListBean> userRoleList;
            /**
             * QuestionBean also has its own userTypeCode and userTypeName. Nothing keeps those in
             * step with these two.
             */
            private int userTypeCode;
            private String userTypeName;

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

            public int getUserTypeCode() {
                return userTypeCode;
            }

            public void setUserTypeCode(int userTypeCode) {
                this.userTypeCode = userTypeCode;
            }

            public String getUserTypeName() {
                return userTypeName;
            }

            public void setUserTypeName(String userTypeName) {
                this.userTypeName = userTypeName;
            }
        }

    }


    /**
     * Returns the stored CommentBean itself, or null when none was set. Changes made through it
     * show up in this object.
     */
    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public String getCommentLink() {
        return commentLink;
    }

    public void setCommentLink(String commentLink) {
        this.commentLink = commentLink;
    }

    /**
     * The same reference behaviour applies here: the returned QuestionBean is the held instance,
     * not a copy.
     */
    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public int getIsAllowComment() {
        return isAllowComment;
    }

    public void setIsAllowComment(int isAllowComment) {
        this.isAllowComment = isAllowComment;
    }

    public int getIsFromActive() {
        return isFromActive;
    }

    public void setIsFromActive(int isFromActive) {
        this.isFromActive = isFromActive;
    }

    public int getIsInvitationQuestion() {
        return isInvitationQuestion;
    }

    public void setIsInvitationQuestion(int isInvitationQuestion) {
        this.isInvitationQuestion = isInvitationQuestion;
    }

    /**
     * The getter for the boolean isAdmin. It returns false until setIsAdmin(true) runs.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's
     * replies.
     */
    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public List<InvitationListBean> getInvitationList() {
        return invitationList;
    }

    public void setInvitationList(List<InvitationListBean> invitationList) {
        this.invitationList = invitationList;
    }

    public List<String> getMyTagList() {
        return myTagList;
    }

    public void setMyTagList(List<String> myTagList) {
        this.myTagList = myTagList;
    }

    public ShareDataEntity getShare() {
        return share;
    }

    public void setShare(ShareDataEntity share) {
        this.share = share;
    }

    /**
     * Returns null unless setRewardInfo ran. Reading getRewardInfo().getQuestion() therefore needs
     * two null checks.
     */
    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public int getIsRewardOwer() {
        return isRewardOwer;
    }

    public void setIsRewardOwer(int isRewardOwer) {
        this.isRewardOwer = isRewardOwer;
    }

    public String getCommentQrUrl() {
        return commentQrUrl;
    }

    public void setCommentQrUrl(String commentQrUrl) {
        this.commentQrUrl = commentQrUrl;
    }

    public int getInvitationState() {
        return invitationState;
    }

    public void setInvitationState(int invitationState) {
        this.invitationState = invitationState;
    }

    public int getInvitationTimes() {
        return invitationTimes;
    }

    public void setInvitationTimes(int invitationTimes) {
        this.invitationTimes = invitationTimes;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Returns the held list of TotalTagListBean, or null when unset.
     */
    public List<TotalTagListBean> getTotalTagList() {
        return totalTagList;
    }

    public void setTotalTagList(List<TotalTagListBean> totalTagList) {
        this.totalTagList = totalTagList;
    }

    public int getIsAllowAudio() {
        return isAllowAudio;
    }

    public void setIsAllowAudio(int isAllowAudio) {
        this.isAllowAudio = isAllowAudio;
    }

    public IsHasRewardBean getIsHasReward() {
        return isHasReward;
    }

    public void setIsHasReward(IsHasRewardBean isHasReward) {
        this.isHasReward = isHasReward;
    }


    /**
     * A plain code/name pair. No lookup maps a code to a name here; both are set independently.
     */
    public static class TotalTagListBean {

        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
