/*
 * Holds one list of comment records, each a CommentlistBean made of plain fields that are read and
 * written only through their getters and setters. The outer object keeps just the list reference.
 * No method here fills, sorts or filters the list, and each value stays exactly as the caller last
 * set it. Both classes extend JsonSerializable.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class AnswerListEntity extends JsonSerializable {
    /**
     * Stays null until setCommentlist is called, so code that loops over getCommentlist() has to
     * handle null as well as an empty list.
     */
    private List<CommentlistBean> commentlist;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents too.
     */
    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    /**
     * Keeps the given reference as it is, with no check; null, an empty list and a list with
     * repeated records are all accepted.
     */
    public void setCommentlist(List<CommentlistBean> commentlist) {
        this.commentlist = commentlist;
    }

    /**
     * One entry of the list: every field starts at the Java default (0, 0L or null), and no method
     * checks a value or ties two fields together.
     */
    public static class CommentlistBean extends JsonSerializable {
        private String sourceUrl;
        private int activityId;
        private int id;
        /**
         * modifyTime and modifyTimeStr are stored apart, and setting one never updates the other,
         * so both must be set for them to agree.
         */
        private long modifyTime;
        private String modifyTimeStr;
        private int commentCount;
        private int praiseCount;
        private String title;
        /**
         * clickCount and clickCountStr are likewise independent; for example, setClickCount(1200)
         * leaves clickCountStr null or at its old text.
         */
        private int clickCount;
        private String clickCountStr;
        private int type;
        private String comment;
        /**
         * reward and rewardState are separate ints with no range check, so any int, negative ones
         * included, is kept as given.
         */
        private int reward;
        private int questionType;
        private int rewardState;

        public int getActivityId() {
            return activityId;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public String getComment() {
            return comment;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getId() {
            return id;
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

        public int getQuestionType() {
            return questionType;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardState() {
            return rewardState;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
