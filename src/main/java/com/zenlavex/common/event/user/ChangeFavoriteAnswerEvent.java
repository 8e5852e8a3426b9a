/*
 * Carries an answer id, a list position and a cancel flag, all of which can be replaced through
 * setters after construction.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 改变问题详情的收藏
 */

public class ChangeFavoriteAnswerEvent {
    private int answerId;  // 回答id
    private int position;  // 当前回答的位置
    private boolean isCancelFavorite;

    /**
     * Stores all three values as given with no range check, so a position of -1 stays -1 and an id
     * of 0 is kept.
     */
    public ChangeFavoriteAnswerEvent(int answerId, int position, boolean isCancelFavorite) {
        this.answerId = answerId;
        this.position = position;
        this.isCancelFavorite = isCancelFavorite;
    }

    public int getAnswerId() {
        return answerId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
