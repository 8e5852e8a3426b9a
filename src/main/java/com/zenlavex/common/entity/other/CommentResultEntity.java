/*
 * Carries a comment result: an int score, a separate String form of it, and a toast flag. score
 * reads 0 and toast reads false until their setters run.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class CommentResultEntity extends JsonSerializable {
    private String scoreStr;
    private int score;
    private boolean toast;

    private void setScoreStr(String scoreStr) {
        this.scoreStr = scoreStr;
    }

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

    public void setToast(boolean toast) {
        this.toast = toast;
    }
}
