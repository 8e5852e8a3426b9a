/*
 * Wraps one XpBean that holds an int score, its String form and a toast flag. getXp returns null
 * until setXp runs, so callers must check it before reading the score.
 */
package com.zenlavex.common.entity.other;

public class CommonExpResult {

    private XpBean xp;

    public XpBean getXp() {
        return xp;
    }

    public void setXp(XpBean xp) {
        this.xp = xp;
    }

    /**
     * Because it is static, it can be built on its own and then passed to setXp.
     */
    public static class XpBean {
        private int score;
        private String scoreStr;
        private boolean toast;

        public int getScore() {
            return score;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public boolean isToast() {
            return toast;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }

        public void setToast(boolean toast) {
            this.toast = toast;
        }
    }
}
