/*
 * Carries a sentence id, a list position and a cancel flag, all replaceable through setters.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 改变收藏状态
 */

public class ChangeFavoriteSentencesEvent {
    private int sentenceId;  // 语句id
    private int position;  // 当前语句的位置
    private boolean isCancelFavorite;


    /**
     * Leaves every field at its Java default (id 0, position 0, isCancelFavorite false), so until
     * the setters run, a reader can't tell this from new ChangeFavoriteSentencesEvent(0, 0,
     * false).
     */
    public ChangeFavoriteSentencesEvent() {
    }

    public ChangeFavoriteSentencesEvent(int sentenceId, int position, boolean isCancelFavorite) {
        this.sentenceId = sentenceId;
        this.position = position;
        this.isCancelFavorite = isCancelFavorite;
    }

    public int getPosition() {
        return position;
    }

    public int getSentenceId() {
        return sentenceId;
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

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }
}
