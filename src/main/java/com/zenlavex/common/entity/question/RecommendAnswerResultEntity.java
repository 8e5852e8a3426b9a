/*
 * Holds a MESSAGE string and an XpBean carrying score, scoreStr, a toast flag and
 * restRecommendCount; every accessor reads or writes one field.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 专家推荐结果
 */
public class RecommendAnswerResultEntity extends JsonSerializable {

    /**
     * The accessors keep the all-capitals spelling as getMESSAGE and setMESSAGE.
     */
    private String MESSAGE;
    private XpBean xp;

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public XpBean getXp() {
        return xp;
    }

    public void setXp(XpBean xp) {
        this.xp = xp;
    }

    /**
     * A different class from ReplyResultEntity.XpBean despite sharing its simple name; this one
     * adds restRecommendCount and has a public setScoreStr.
     */
    public static class XpBean {

        private int score;
        /**
         * Kept apart from score; no setter derives one from the other.
         */
        private String scoreStr;
        private boolean toast;
        private int restRecommendCount;//剩余推荐次数

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }

        public boolean isToast() {
            return toast;
        }

        public void setToast(boolean toast) {
            this.toast = toast;
        }

        public int getRestRecommendCount() {
            return restRecommendCount;
        }

        public void setRestRecommendCount(int restRecommendCount) {
            this.restRecommendCount = restRecommendCount;
        }
    }
}
