/*
 * Holds one comment as a bundle of author details, text, optional audio and images, counters,
 * viewer flags, nested replies, tags and share data, and the object can also be written with Java
 * serialization. The accessors only store and return fields. Counts such as praiseCount and
 * replyCount are not kept in step with the lists or flags beside them.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * It implements Serializable with no serialVersionUID declared, so the JVM computes one from the
 * class shape, and adding or renaming fields makes older serialized copies unreadable. Serializing
 * an instance also walks replyList, tags, share, recordAudio and the role and badge lists, so the
 * objects held in them must be serializable too.
 */
public class AnswerCommentListBean extends JsonSerializable implements Serializable {

    private String UDep;
    private String UName;
    private String UAvatar;
    private String comment;
    /**
     * uid and UID are two separate fields; getUid/setUid reach only the lower-case uid, and no
     * accessor in this class reaches UID.
     */
    private int uid;
    private String commentQrUrl; // 评论二维码图片url
    private int UID;
    private int attentionCount;
    private int praiseCount;
    private long createTime;
    private int id;
    private long modifyTime;
    private int questionId;
    private int state;
    private RecordAudioBean recordAudio;
    /**
     * recordImages is a list of String that is null when unset; setRecordImages keeps the caller's
     * list reference.
     */
    private List<String> recordImages;
    private int type;
    private int replyCount;
    /**
     * replyList and replyCount are set separately, so replyCount need not equal replyList.size().
     */
    private List<ReplyListBean> replyList;
    private List<UserTagBean> tags; // 标签
    private boolean hasAttention;
    private boolean hasPraise;
    private String headTitle;
    private boolean headExistImg;
    private String headContent;
    private int hasReply;
    private int replypn; // 第几页
    private int replyps; // 每页有几个
    private String latestPraiseUIDS;
    private boolean existImg;
    private boolean showOpen;
    private String userTypeName;
    private int userTypeCode;
    private int UVAuth;
    private boolean isOperate; // 是否可以操作
    private boolean admin;
    private boolean canRecommend; // 是否可以设置推荐
    private int isBestComment;
    private int isRecommend;
    private List<UserRoleInfoBean.UserRoleListBean> userRoleList; // 角色标签列表
    private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList; // 徽章标签

    /**
     * share reuses ShareDataEntity, which implements Serializable, so this field meets the
     * serialization rule above.
     */
    private ShareDataEntity share;

    public int getAttentionCount() {
        return attentionCount;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentQrUrl() {
        return commentQrUrl;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public int getId() {
        return id;
    }

    /**
     * isBestComment and isRecommend are ints, not booleans, and this class accepts any value for
     * them.
     */
    public int getIsBestComment() {
        return isBestComment;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getModifyTimeStr() {
        return modifyTimeStr;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getQuestionId() {
        return questionId;
    }

    public RecordAudioBean getRecordAudio() {
        return recordAudio;
    }

    public List<String> getRecordImages() {
        return recordImages;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public ShareDataEntity getShare() {
        return share;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    /**
     * The accessor names use lower-case tails (getUavatar, setUdep, getUname, getUvauth) while the
     * fields keep their capitals, so JavaBeans introspection sees properties named uavatar, udep,
     * uname and uvauth, not the field names.
     */
    public String getUavatar() {
        return UAvatar;
    }

    public String getUdep() {
        return UDep;
    }

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return UName;
    }

    public int getUvauth() {
        return UVAuth;
    }

    public boolean isCanRecommend() {
        return canRecommend;
    }

    public boolean isExistImg() {
        return existImg;
    }

    public boolean isHasAttention() {
        return hasAttention;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    /**
     * isIsOperate/setIsOperate map to a property named isOperate; the setter's parameter operate
     * writes the field isOperate.
     */
    public boolean isIsOperate() {
        return isOperate;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setCanRecommend(boolean canRecommend) {
        this.canRecommend = canRecommend;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentQrUrl(String commentQrUrl) {
        this.commentQrUrl = commentQrUrl;
    }

    public void setExistImg(boolean existImg) {
        this.existImg = existImg;
    }

    public void setHasAttention(boolean hasAttention) {
        this.hasAttention = hasAttention;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBestComment(int isBestComment) {
        this.isBestComment = isBestComment;
    }

    public void setIsOperate(boolean operate) {
        isOperate = operate;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyTimeStr(String modifyTimeStr) {
        this.modifyTimeStr = modifyTimeStr;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setRecordAudio(RecordAudioBean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void setRecordImages(List<String> recordImages) {
        this.recordImages = recordImages;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public void setShare(ShareDataEntity share) {
        this.share = share;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUavatar(String uavatar) {
        UAvatar = uavatar;
    }

    public void setUdep(String udep) {
        UDep = udep;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        UName = uname;
    }

    public void setUvauth(int uvauth) {
        UVAuth = uvauth;
    }

    /**
     * This field is declared after its accessors getModifyTimeStr and setModifyTimeStr, which Java
     * allows because fields are in scope across the whole class; its value is set on its own and
     * is not derived from modifyTime.
     */
    private String modifyTimeStr;

    /**
     * Static nested class that is Serializable on its own; it holds an audio url with an int size,
     * which is 0 if never set.
     */
    public static class RecordAudioBean implements Serializable {

        private int size;
        private String url;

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
