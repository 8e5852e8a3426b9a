/*
 * Holds user messages grouped by day. The outer class keeps a list of MessageListBean groups; each
 * group pairs a messageDate string with its list of MessageDayListBean entries, and each entry may
 * carry lists of LUInfosBean user summaries. Every class only stores and returns values, with no
 * grouping, sorting or counting done here, so order and grouping are whatever was put into the
 * lists. MessageDayListBean extends JsonSerializable, while MessageListBean and LUInfosBean do
 * not.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 用户消息
 */

public class MyMsgEntity extends JsonSerializable {
    /**
     * Null until setMessageList runs. The getter returns the stored list itself, so adding a group
     * through it changes this entity.
     */
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageListBean {
        /**
         * The group date here and the messageDate field on each entry are separate strings, and
         * nothing keeps them equal.
         */
        private String messageDate;
        private List<MessageDayListBean> messageDayList;

        public String getMessageDate() {
            return messageDate;
        }

        public List<MessageDayListBean> getMessageDayList() {
            return messageDayList;
        }

        public void setMessageDate(String messageDate) {
            this.messageDate = messageDate;
        }

        public void setMessageDayList(List<MessageDayListBean> messageDayList) {
            this.messageDayList = messageDayList;
        }

        /**
         * Static nested inside MessageListBean, so from outside this file it is written
         * MyMsgEntity.MessageListBean.MessageDayListBean and needs no enclosing instance.
         */
        public static class MessageDayListBean extends JsonSerializable {
            private int id;
            /**
             * relatedCount and the relatedIds string are stored independently, and neither is
             * computed from the other.
             */
            private int relatedCount;
            private int receiver;             // 该消息的接收者Uid
            private int sourceId;
            private int type;
            /**
             * isRead is an int rather than a boolean, and readTime is an int while time is a long.
             * No code here converts between them or checks their range.
             */
            private int isRead;
            private long time;
            private int readTime;
            private String messageContent;
            private String sourceUrl;
            private String messageTitle;      // 消息标题
            private String messageDate;
            private String QTitle;            // problem名称
            private String topicName;
            private String relatedIds;
            private String activityName;
            /**
             * senders is a single string while per-user details sit in the LUInfosBean lists. No
             * code here parses senders or checks it against those lists.
             */
            private String senders;
            /**
             * commentId and replyId are plain ints that default to 0, so a stored 0 cannot be told
             * apart from a value never set.
             */
            private int commentId;
            private int replyId;
            /**
             * Exposed as getLDate/setLDate, which JavaBeans introspection names property LDate,
             * while the field itself is lDate.
             */
            private int lDate;

            /**
             * Defaults to false. The isIsTransToDetail/setIsTransToDetail pair makes the bean
             * property name isTransToDetail.
             */
            private boolean isTransToDetail;


            /**
             * lUInfos and LUInfos are two distinct fields that differ only in case.
             * getLUInfos/setLUInfos read and write lUInfos, and getLUInfos2/setLUInfos2 read and
             * write LUInfos, so a list set through one pair is never seen through the other. Both
             * start null.
             */
            private List<LUInfosBean> lUInfos;
            private List<LUInfosBean> LUInfos;

            public String getActivityName() {
                return activityName;
            }

            public int getCommentId() {
                return commentId;
            }

            public int getId() {
                return id;
            }

            public int getIsRead() {
                return isRead;
            }

            public int getLDate() {
                return lDate;
            }

            public List<LUInfosBean> getLUInfos() {
                return lUInfos;
            }

            public List<LUInfosBean> getLUInfos2() {
                return LUInfos;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageDate() {
                return messageDate;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getQTitle() {
                return QTitle;
            }

            public int getReadTime() {
                return readTime;
            }

            public int getReceiver() {
                return receiver;
            }

            public int getRelatedCount() {
                return relatedCount;
            }

            public String getRelatedIds() {
                return relatedIds;
            }

            public int getReplyId() {
                return replyId;
            }

            public String getSenders() {
                return senders;
            }

            public int getSourceId() {
                return sourceId;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public long getTime() {
                return time;
            }

            public String getTopicName() {
                return topicName;
            }

            public int getType() {
                return type;
            }

            public boolean isIsTransToDetail() {
                return isTransToDetail;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setIsTransToDetail(boolean transToDetail) {
                isTransToDetail = transToDetail;
            }

            public void setLDate(int lDate) {
                this.lDate = lDate;
            }

            /**
             * The parameter is named LUInfos but is stored in the lower-case lUInfos, the field
             * that getLUInfos returns.
             */
            public void setLUInfos(List<LUInfosBean> LUInfos) {
                this.lUInfos = LUInfos;
            }

            public void setLUInfos2(List<LUInfosBean> LUInfos2) {
                this.LUInfos = LUInfos2;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public void setMessageDate(String messageDate) {
                this.messageDate = messageDate;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public void setQTitle(String QTitle) {
                this.QTitle = QTitle;
            }

            public void setReadTime(int readTime) {
                this.readTime = readTime;
            }

            public void setReceiver(int receiver) {
                this.receiver = receiver;
            }

            public void setRelatedCount(int relatedCount) {
                this.relatedCount = relatedCount;
            }

            public void setRelatedIds(String relatedIds) {
                this.relatedIds = relatedIds;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setSenders(String senders) {
                this.senders = senders;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Static nested summary of one user. Under JavaBeans introspection its getters
             * getLUAvatar, getLUName and getLUid expose properties LUAvatar, LUName and LUid,
             * whose case differs from the fields lUAvatar, lUName and lUid.
             */
            public static class LUInfosBean {
                private String lUAvatar;
                private String lUName;
                private int lUid;

                public String getLUAvatar() {
                    return lUAvatar;
                }

                public String getLUName() {
                    return lUName;
                }

                public int getLUid() {
                    return lUid;
                }

                public void setLUAvatar(String LUAvatar) {
                    this.lUAvatar = LUAvatar;
                }

                public void setLUName(String LUName) {
                    this.lUName = LUName;
                }

                public void setLUid(int LUid) {
                    this.lUid = LUid;
                }
            }
        }
    }
}
