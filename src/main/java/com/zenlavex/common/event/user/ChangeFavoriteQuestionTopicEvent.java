/*
 * Carries a favorite flag and a question topic id, both settable after construction.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 关注问答专题
 */

public class ChangeFavoriteQuestionTopicEvent {
    private boolean isFavorite;
    private int questionTopicId;

    /**
     * Takes the flag first and then the id; passing them in the other order fails to compile,
     * since a boolean and an int can't stand in for each other.
     */
    public ChangeFavoriteQuestionTopicEvent(boolean isFavorite, int questionTopicId) {
        this.isFavorite = isFavorite;
        this.questionTopicId = questionTopicId;
    }

    public int getQuestionTopicId() {
        return questionTopicId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setQuestionTopicId(int questionTopicId) {
        this.questionTopicId = questionTopicId;
    }
}
