/*
 * Holds the result of posting a comment: the new comment id and a nested score bean, filled
 * through plain setters with no logic.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 提交评论后的响应实体
 *
 */

public class AnswerResultEntity extends JsonSerializable {

    private int commentId;
    private XpBean xp;



    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public XpBean getXp() {
        return xp;
    }

    public void setXp(XpBean xp) {
        this.xp = xp;
    }

    public static class XpBean {

        private int score;
        private String scoreStr;
        private boolean toast;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        /**
         * Private, so only code inside AnswerResultEntity or reflection can assign scoreStr.
         * Otherwise getScoreStr returns null.
         */
        private void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public boolean isToast() {
            return toast;
        }

        public void setToast(boolean toast) {
            this.toast = toast;
        }
    }
}
