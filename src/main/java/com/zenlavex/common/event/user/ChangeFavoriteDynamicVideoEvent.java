/*
 * Carries a dynamic id and a favorite flag, both replaceable through setters.
 */
package com.zenlavex.common.event.user;

/**
 * @Description: 改变收藏状态
 */

public class ChangeFavoriteDynamicVideoEvent {
    private int dynamicId;
    private boolean isFavorite;

    /**
     * Leaves dynamicId at 0 and isFavorite at false, the Java defaults, until the setters are
     * called.
     */
    public ChangeFavoriteDynamicVideoEvent() {
    }

    public ChangeFavoriteDynamicVideoEvent(int dynamicId, boolean isFavorite) {
        this.dynamicId = dynamicId;
        this.isFavorite = isFavorite;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
