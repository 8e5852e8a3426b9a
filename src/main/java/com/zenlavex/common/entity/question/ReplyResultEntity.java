/*
 * Wraps a single XpBean holding score, scoreStr and a toast flag.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class ReplyResultEntity extends JsonSerializable {

    private XpBean xp;

    public XpBean getXp() {
        return xp;
    }

    public void setXp(XpBean xp) {
        this.xp = xp;
    }

    public static class XpBean {

        private String scoreStr;
        private int score;
        private boolean toast;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        /**
         * Private, so only code inside ReplyResultEntity can call it; elsewhere scoreStr stays
         * null unless set without this setter.
         */
        private void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }

        public boolean isToast() {
            return toast;
        }

        public void setToast(boolean toast) {
            this.toast = toast;
        }
    }
}
