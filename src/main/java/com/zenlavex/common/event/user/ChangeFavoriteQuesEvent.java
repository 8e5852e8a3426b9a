/*
 * Carries a question id, a list position and a cancel flag; there is no no-argument constructor,
 * so all three must be given up front.
 */
package com.zenlavex.common.event.user;

public class ChangeFavoriteQuesEvent {
    private int quesId;  // 问题id
    private int position;  // 当前问题的位置
    private boolean isCancelFavorite;

    /**
     * Stores the values as given with no range check, so a position of -1 stays -1.
     */
    public ChangeFavoriteQuesEvent(int quesId, int position, boolean isCancelFavorite ) {
        this.quesId = quesId;
        this.position = position;
        this.isCancelFavorite = isCancelFavorite;
    }

    public int getPosition() {
        return position;
    }

    public int getQuesId() {
        return quesId;
    }

    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }
}
