/*
 * Holds the data for one question view as a tree of plain objects: the outer QuesTransferEntity
 * carries a QuestionInfo, several lists of CommentInfo, ReplyInfo and InvitationInfos, and a
 * ShareDataEntity, and each nested static class carries its own scalar fields and further nested
 * lists. Every method only reads or replaces one field, so any rule about how the parts relate,
 * such as which replies belong to which comment, is left to the code that fills and reads these
 * objects. The ReplyInfo type is reused in three lists, and UserTagBean lists appear on comments,
 * replies and invitations. No call order is required: any setter may run at any time, and unset
 * fields keep Java defaults.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Root of the tree; besides what it inherits from JsonSerializable it adds six reference fields,
 * none with an initializer and no constructor declared here, so each reads null until its setter
 * runs.
 */
public class QuesTransferEntity extends JsonSerializable {

    private QuestionInfo questionInfo;
    /**
     * Replies can sit in two places, in replyInfos or reply2replyInfos here and in each
     * CommentInfo.replyList; no code here links these lists, so a caller that edits one must
     * update any other it depends on itself.
     */
    private List<CommentInfo> commentInfos;
    /**
     * This list and replyInfos have the same element type, so only the field chosen tells them
     * apart; passing a list to the wrong setter compiles and runs without any error.
     */
    private List<ReplyInfo> reply2replyInfos;
    private List<ReplyInfo> replyInfos;
    /**
     * Separate from the shareInfo field of each CommentInfo; setting this one leaves the
     * per-comment share data untouched.
     */
    private ShareDataEntity shareInfo;
    private List<InvitationInfos> invitationInfos;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this entity; the result is null if setCommentInfos was never called, and every list getter
     * in this file behaves the same way.
     */
    public List<CommentInfo> getCommentInfos() {
        return commentInfos;
    }

    public List<InvitationInfos> getInvitationInfos() {
        return invitationInfos;
    }

    public QuestionInfo getQuestionInfo() {
        return questionInfo;
    }

    public List<ReplyInfo> getReply2replyInfos() {
        return reply2replyInfos;
    }

    public List<ReplyInfo> getReplyInfos() {
        return replyInfos;
    }

    public ShareDataEntity getShareInfo() {
        return shareInfo;
    }

    /**
     * Keeps the caller's list object rather than a copy and accepts null, so later changes the
     * caller makes to that list show through getCommentInfos; every list setter in this file works
     * the same way.
     */
    public void setCommentInfos(List<CommentInfo> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public void setInvitationInfos(List<InvitationInfos> invitationInfos) {
        this.invitationInfos = invitationInfos;
    }

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
    }

    public void setReply2replyInfos(List<ReplyInfo> reply2replyInfos) {
        this.reply2replyInfos = reply2replyInfos;
    }

    public void setReplyInfos(List<ReplyInfo> replyInfos) {
        this.replyInfos = replyInfos;
    }

    public void setShareInfo(ShareDataEntity shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * One comment on the question, with author fields, counters, state flags and attached media;
     * as a static nested class it can be created without an outer QuesTransferEntity, and since it
     * does not override equals or hashCode, two instances with equal fields still compare unequal.
     */
    public static class CommentInfo {

        private String avatar;
        /**
         * An int that reads 0 when never set, so this class alone cannot tell an id of 0 from a
         * missing id.
         */
        private int id;
        private String nickName;
        /**
         * praiseCount and praised are set independently; setPraised(true) does not raise the
         * count, so a caller recording a praise must change both, for example count 4 with flag
         * false becoming 5 with flag true.
         */
        private int praiseCount;
        private int questionId;
        private String content;
        private boolean bestComment;
        private boolean praised;
        private boolean editable;
        private boolean attention;
        /**
         * Nothing here ties replyCount to replyList.size(); after setReplyList with a list of 3
         * replies, a count previously set to 12 still reads 12.
         */
        private int replyCount;
        private boolean recommend;
        private String qrUrl;
        /**
         * A separate flag, not derived from recordImages; a comment with a non-empty image list
         * still reads false here until setIncludePicture(true) is called.
         */
        private boolean includePicture;
        private String description;
        private int type;
        private String headTitle;
        private ShareDataEntity shareInfo;
        private int attentionCount;
        /**
         * modifyTime and modifyTimeStr are separate fields; setModifyTime does not refresh
         * modifyTimeStr, so code that shows the string must set it as well.
         */
        private long modifyTime;
        private String modifyTimeStr;
        private List<ReplyInfo> replyList;
        private List<String> recordImages;
        /**
         * Holds UserTagBean objects, as do the tags of ReplyInfo and InvitationInfos, whereas
         * QuestionInfo.tags holds plain strings, so tag lists cannot be passed between these types
         * unchanged.
         */
        private List<UserTagBean> tags;
        private boolean recommendable;
        private int uid;
        /**
         * Null until setRecordAudio runs, so a caller must check it before reading getUrl or
         * getSize from it.
         */
        private RecordAudioBean recordAudio;

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        /**
         * Boolean fields use is-prefixed getters, so JavaBeans introspection exposes this pair as
         * the property attention; renaming either half of the pair changes that property.
         */
        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isBestComment() {
            return bestComment;
        }

        public void setBestComment(boolean bestComment) {
            this.bestComment = bestComment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public String getHeadTitle() {
            return headTitle;
        }

        public void setHeadTitle(String headTitle) {
            this.headTitle = headTitle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIncludePicture() {
            return includePicture;
        }

        public void setIncludePicture(boolean includePicture) {
            this.includePicture = includePicture;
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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public void setQrUrl(String qrUrl) {
            this.qrUrl = qrUrl;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public List<String> getRecordImages() {
            return recordImages;
        }

        public void setRecordImages(List<String> recordImages) {
            this.recordImages = recordImages;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public List<ReplyInfo> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyInfo> replyList) {
            this.replyList = replyList;
        }

        public ShareDataEntity getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareDataEntity shareInfo) {
            this.shareInfo = shareInfo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public boolean isRecommendable() {
            return recommendable;
        }

        public void setRecommendable(boolean recommendable) {
            this.recommendable = recommendable;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public RecordAudioBean getRecordAudio() {
            return recordAudio;
        }

        public void setRecordAudio(RecordAudioBean recordAudio) {
            this.recordAudio = recordAudio;
        }

        /**
         * The only nested type in this file that implements Serializable; its fields are a String
         * and an int, so default Java serialization handles it, but the enclosing CommentInfo does
         * not implement Serializable and cannot be written by ObjectOutputStream through it.
         */
        public static class RecordAudioBean implements Serializable {
            private String url;
            /**
             * An int, so values above Integer.MAX_VALUE, 2147483647, cannot be stored; the setter
             * takes any int, negative ones included.
             */
            private int size;

            public int getSize() {
                return size;
            }

            public String getUrl() {
                return url;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * One reply, used by the replyInfos and reply2replyInfos lists of the root and by
     * CommentInfo.replyList; like the other nested types it keeps default equals, so two replies
     * with equal fields are still distinct in a list.
     */
    public static class ReplyInfo {

        private String avatar;
        private String content;
        /**
         * Holds a comment id as an int; nothing here checks that it matches the id of the
         * CommentInfo whose replyList contains this reply.
         */
        private int commentId;
        /**
         * Only a string time is kept here, unlike CommentInfo, which has both modifyTime and
         * modifyTimeStr.
         */
        private String createTimeStr;
        private int id;
        private String nickName;
        /**
         * reply2Uid and reply2NickName are set apart from each other and from uid and nickName;
         * when neither is set, reply2Uid reads 0 and reply2NickName reads null.
         */
        private int reply2Uid;
        private String reply2NickName;
        private boolean deletable;
        private List<UserTagBean> tags;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getReply2Uid() {
            return reply2Uid;
        }

        public void setReply2Uid(int reply2Uid) {
            this.reply2Uid = reply2Uid;
        }

        public String getReply2NickName() {
            return reply2NickName;
        }

        public void setReply2NickName(String reply2NickName) {
            this.reply2NickName = reply2NickName;
        }

        public boolean isDeletable() {
            return deletable;
        }

        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The question itself: author and text fields, counters, reward data, a nested StateInfo of
     * flags and a topic list; all getters come before all setters, and each accessor only reads or
     * writes its own field.
     */
    public static class QuestionInfo {

        private String avatar;
        /**
         * collapseContent and content are independent strings; setting content does not derive or
         * clear collapseContent.
         */
        private String collapseContent;
        /**
         * Not tied to the size of the root's commentInfos list; each must be set by the caller.
         */
        private int commentCount;
        private String content;
        private int id;
        private String link;
        private String modifyTimeStr;
        private String nickName;
        private int praiseCount;
        private int questionType;
        /**
         * reward, rewardLogId, rewardNeedCount and rewardState are four independent ints that read
         * 0 until set; none is checked against the others or against the size of rewardUsers.
         */
        private int reward;
        private int rewardLogId;
        private int rewardNeedCount;
        private int rewardState;
        private List<RewardUser> rewardUsers;
        /**
         * Null until setStateInfo runs, so calling getStateInfo().isPraised() on a fresh
         * QuestionInfo throws NullPointerException.
         */
        private StateInfo stateInfo;
        /**
         * Plain strings, unlike the UserTagBean lists used on comments, replies and invitations.
         */
        private List<String> tags;
        private String title;
        private List<Topic> topics;
        private int uid;
        private int activityId;
        private UserRoleInfoBean userRoleInfo;

        public int getActivityId() {
            return activityId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCollapseContent() {
            return collapseContent;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getModifyTimeStr() {
            return modifyTimeStr;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardLogId() {
            return rewardLogId;
        }

        public int getRewardNeedCount() {
            return rewardNeedCount;
        }

        public int getRewardState() {
            return rewardState;
        }

        public List<RewardUser> getRewardUsers() {
            return rewardUsers;
        }

        public StateInfo getStateInfo() {
            return stateInfo;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public List<Topic> getTopics() {
            return topics;
        }

        public int getUid() {
            return uid;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCollapseContent(String collapseContent) {
            this.collapseContent = collapseContent;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setModifyTimeStr(String modifyTimeStr) {
            this.modifyTimeStr = modifyTimeStr;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardLogId(int rewardLogId) {
            this.rewardLogId = rewardLogId;
        }

        public void setRewardNeedCount(int rewardNeedCount) {
            this.rewardNeedCount = rewardNeedCount;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public void setRewardUsers(List<RewardUser> rewardUsers) {
            this.rewardUsers = rewardUsers;
        }

        public void setStateInfo(StateInfo stateInfo) {
            this.stateInfo = stateInfo;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopics(List<Topic> topics) {
            this.topics = topics;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public UserRoleInfoBean getUserRoleInfo() {
            return userRoleInfo;
        }

        public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
            this.userRoleInfo = userRoleInfo;
        }

        /**
         * An id and name pair for one entry of topics; an unset Topic reads id 0 and name null.
         */
        public static class Topic {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Fifteen booleans and one int, all false or 0 until set; no setter checks combinations,
         * so for example invited and invitable can both be true and restInviteCount can be set
         * negative.
         */
        public static class StateInfo {
            private boolean allowAudio;
            private boolean allowComment;
            private boolean attention;
            private boolean chooseBest;
            private boolean commentDeleted;
            private boolean commented;
            private boolean includePicture;
            /**
             * A question-level flag, stored apart from the praised flag of each CommentInfo;
             * setting one does not change the other.
             */
            private boolean praised;
            private boolean questionDeletable;
            private boolean questionEditable;
            private boolean questionOwner;
            private boolean fromActive;
            private boolean replyDeleted;
            private boolean invitable;
            private boolean invited;
            /**
             * Any int is accepted, and no method here lowers it when an invitation is made; the
             * caller must set the new value, such as 3 becoming 2.
             */
            private int restInviteCount;

            public int getRestInviteCount() {
                return restInviteCount;
            }

            public boolean isAllowAudio() {
                return allowAudio;
            }

            public boolean isAllowComment() {
                return allowComment;
            }

            public boolean isAttention() {
                return attention;
            }

            public boolean isChooseBest() {
                return chooseBest;
            }

            public boolean isCommentDeleted() {
                return commentDeleted;
            }

            public boolean isCommented() {
                return commented;
            }

            public boolean isFromActive() {
                return fromActive;
            }

            public boolean isIncludePicture() {
                return includePicture;
            }

            public boolean isInvitable() {
                return invitable;
            }

            public boolean isInvited() {
                return invited;
            }

            public boolean isPraised() {
                return praised;
            }

            public boolean isQuestionDeletable() {
                return questionDeletable;
            }

            public boolean isQuestionEditable() {
                return questionEditable;
            }

            public boolean isQuestionOwner() {
                return questionOwner;
            }

            public boolean isReplyDeleted() {
                return replyDeleted;
            }

            public void setAllowAudio(boolean allowAudio) {
                this.allowAudio = allowAudio;
            }

            public void setAllowComment(boolean allowComment) {
                this.allowComment = allowComment;
            }

            public void setAttention(boolean attention) {
                this.attention = attention;
            }

            public void setChooseBest(boolean chooseBest) {
                this.chooseBest = chooseBest;
            }

            public void setCommentDeleted(boolean commentDeleted) {
                this.commentDeleted = commentDeleted;
            }

            public void setCommented(boolean commented) {
                this.commented = commented;
            }

            public void setFromActive(boolean fromActive) {
                this.fromActive = fromActive;
            }

            public void setIncludePicture(boolean includePicture) {
                this.includePicture = includePicture;
            }

            public void setInvitable(boolean invitable) {
                this.invitable = invitable;
            }

            public void setInvited(boolean invited) {
                this.invited = invited;
            }

            public void setPraised(boolean praised) {
                this.praised = praised;
            }

            public void setQuestionDeletable(boolean questionDeletable) {
                this.questionDeletable = questionDeletable;
            }

            public void setQuestionEditable(boolean questionEditable) {
                this.questionEditable = questionEditable;
            }

            public void setQuestionOwner(boolean questionOwner) {
                this.questionOwner = questionOwner;
            }

            public void setReplyDeleted(boolean replyDeleted) {
                this.replyDeleted = replyDeleted;
            }

            public void setRestInviteCount(int restInviteCount) {
                this.restInviteCount = restInviteCount;
            }
        }

        /**
         * Only an avatar and a nick name are kept, with no uid, so entries cannot be matched to
         * user ids from this class alone.
         */
        public static class RewardUser {

            private String avatar;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }

    /**
     * One entry of the root's invitationInfos list, describing a user by uid, display fields, tags
     * and an int state code.
     */
    public static class InvitationInfos {

        private String avatar;
        private String description;
        private int invitationUserTagType;
        private String nickName;
        /**
         * The explicit 0 equals Java's default for int, so a new entry reads 0 from getState
         * before setState runs; changing this initializer changes what every new entry reports.
         */
        private int state = 0;
        private List<UserTagBean> tags;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public int getInvitationUserTagType() {
            return invitationUserTagType;
        }

        public String getNickName() {
            return nickName;
        }

        public int getState() {
            return state;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public int getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setInvitationUserTagType(int invitationUserTagType) {
            this.invitationUserTagType = invitationUserTagType;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Stores any int with no range check, so values outside whatever codes callers expect are
         * kept as given.
         */
        public void setState(int state) {
            this.state = state;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
