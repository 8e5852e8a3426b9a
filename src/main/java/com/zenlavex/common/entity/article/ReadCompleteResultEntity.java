/*
 * Holds a result made of an int score, a separate text form scoreStr and a toast flag, each set
 * and read on its own. Nothing keeps scoreStr in step with score.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

public class ReadCompleteResultEntity extends JsonSerializable {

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
