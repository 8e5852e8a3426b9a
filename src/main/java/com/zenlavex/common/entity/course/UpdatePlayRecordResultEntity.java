/*
 * Holds the result of a play-record update: an int score and a boolean toast flag, which default
 * to 0 and false when absent.
 */
package com.zenlavex.common.entity.course;

import com.zenlavex.basic.util.JsonSerializable;

public class UpdatePlayRecordResultEntity extends JsonSerializable{

    private int score;
    private boolean toast;

    public int getScore() {
        return score;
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
