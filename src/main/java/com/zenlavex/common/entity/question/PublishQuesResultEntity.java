/*
 * Holds a questionId, a words string and a nested XpBean, which carries an int score, a string
 * scoreStr and a boolean toast flag, all behind plain accessors.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class PublishQuesResultEntity extends JsonSerializable {

    private XpBean xp;
    private int questionId;
    private String words;

    public XpBean getXp() {
        return xp;
    }

    public void setXp(XpBean xp) {
        this.xp = xp;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public static class XpBean {

        private int score;
        private boolean toast;
        private String scoreStr;

        /**
         * setScoreStr is private, so code outside XpBean can only read scoreStr through
         * getScoreStr. Calling setScore does not update scoreStr.
         */
        private void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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
