/*
 * Carries an article id, a list position and a cancel flag, all replaceable through setters.
 */
package com.zenlavex.common.event.user;

/**
 * 描述 : 新增收藏/移除收藏的文章
 */

public class ChangeFavoriteArticlesEvent {

    private int articleId;  // 文章id
    private int position;  // 当前文章的位置
    private boolean isCancelFavorite;


    /**
     * Leaves every field at its Java default (id 0, position 0, isCancelFavorite false), so until
     * the setters run, a reader can't tell this from new ChangeFavoriteArticlesEvent(0, 0, false).
     */
    public ChangeFavoriteArticlesEvent() {
    }

    public ChangeFavoriteArticlesEvent(int articleId, int position, boolean isCancelFavorite) {
        this.articleId = articleId;
        this.position = position;
        this.isCancelFavorite = isCancelFavorite;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCancelFavorite() {
        return isCancelFavorite;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setCancelFavorite(boolean cancelFavorite) {
        isCancelFavorite = cancelFavorite;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
