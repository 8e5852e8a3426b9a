/*
 * Wraps a list of reward question summaries. Each entry is a RewardQuestionListBean of plain
 * fields with getters and setters and no logic. The outer list is null until setRewardQuestionList
 * is called, and getRewardQuestionList hands back that same list rather than a copy.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 悬赏问题
 */

public class RewardQuestionListEntity extends JsonSerializable {

    private List<RewardQuestionListBean> rewardQuestionList;

    public List<RewardQuestionListBean> getRewardQuestionList() {
        return rewardQuestionList;
    }

    public void setRewardQuestionList(List<RewardQuestionListBean> rewardQuestionList) {
        this.rewardQuestionList = rewardQuestionList;
    }

    public static class RewardQuestionListBean {

        /**
         * createTime is a long, while rewardEndTime below is an int.
         */
        private long createTime;
        private int rewardState;
        private int id;
        private String title;
        /**
         * rewardEndTime and rewardEndTimeStr are stored separately, and neither setter updates the
         * other. The text matches the number only if the caller sets both.
         */
        private int rewardEndTime;
        private int questionType;
        private String rewardEndTimeStr;
        /**
         * An int that nothing here ties to any list of comments.
         */
        private int commentCount;

        public long getCreateTime() {
            return createTime;
        }

        public int getRewardState() {
            return rewardState;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getRewardEndTime() {
            return rewardEndTime;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getRewardEndTimeStr() {
            return rewardEndTimeStr;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setRewardState(int rewardState) {
            this.rewardState = rewardState;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRewardEndTime(int rewardEndTime) {
            this.rewardEndTime = rewardEndTime;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setRewardEndTimeStr(String rewardEndTimeStr) {
            this.rewardEndTimeStr = rewardEndTimeStr;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
