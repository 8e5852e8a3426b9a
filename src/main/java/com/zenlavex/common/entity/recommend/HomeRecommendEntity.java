/*
 * Holds one page of recommended content with the same shape as HomeLatestEntity, minus top
 * articles and live streams: page number, total count, ad banners and grouped feed items.
 */
package com.zenlavex.common.entity.recommend;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class HomeRecommendEntity extends JsonSerializable {
    private int pageNow;
    private List<HomeItemBaseEntity<ItemAdEntity>> banners;
    /**
     * The outer list holds groups and each inner list holds items. The wildcard payload means each
     * item's data must be cast according to its type code.
     */
    private List<List<HomeItemBaseEntity<?>>> articles;
    private int totalCount;

    public List<List<HomeItemBaseEntity<?>>> getArticles() {
        return articles;
    }

    public List<HomeItemBaseEntity<ItemAdEntity>> getBanners() {
        return banners;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setArticles(List<List<HomeItemBaseEntity<?>>> articles) {
        this.articles = articles;
    }

    public void setBanners(List<HomeItemBaseEntity<ItemAdEntity>> banners) {
        this.banners = banners;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
