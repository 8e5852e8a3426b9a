/*
 * Carries a favorite flag and an article topic id, both settable after construction.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 需要改变文章专题的收藏状态
 */

public class ChangeFavoriteArticleTopicEvent {
    private boolean isFavorite;
    private int articleTopicId;

    /**
     * Takes the flag before the id, unlike the id-first constructors of the answer, article and
     * question favorite events; a swapped call fails to compile because the types differ.
     */
    public ChangeFavoriteArticleTopicEvent(boolean isFavorite, int articleTopicId) {
        this.isFavorite = isFavorite;
        this.articleTopicId = articleTopicId;
    }

    public int getArticleTopicId() {
        return articleTopicId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setArticleTopicId(int articleTopicId) {
        this.articleTopicId = articleTopicId;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
