/*
 * Holds one page of the home feed: page number and total count, banner items wrapping ItemAdEntity
 * data, pinned top articles, live stream entries, and grouped article items. Each article item is
 * a HomeItemBaseEntity whose payload type is left open, so the kind of data in an item is told
 * apart only by its control type code.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.common.entity.article.ItemArticleEntity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class HomeLatestEntity extends JsonSerializable {
    private int pageNow;
    /**
     * Banners reuse the generic wrapper with ItemAdEntity as the payload, so each banner also
     * carries a control type code and an optional sections list.
     */
    private List<HomeItemBaseEntity<ItemAdEntity>> banners;
    private List<ItemArticleEntity> topArticles;
    private List<LiveStreamEntity> liveStreams;
    /**
     * The outer index picks a group and the inner index picks an item in it. Because of the
     * wildcard, getData on an item returns an unknown type that has to be cast before use, for
     * example to ItemArticleEntity.
     */
    private List<List<HomeItemBaseEntity<?>>> articles;
    private int totalCount;

    public List<List<HomeItemBaseEntity<?>>> getArticles() {
        return articles;
    }

    public List<HomeItemBaseEntity<ItemAdEntity>> getBanners() {
        return banners;
    }

    public List<LiveStreamEntity> getLiveStreams() {
        return liveStreams;
    }

    public int getPageNow() {
        return pageNow;
    }

    public List<ItemArticleEntity> getTopArticles() {
        return topArticles;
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

    public void setLiveStreams(List<LiveStreamEntity> liveStreams) {
        this.liveStreams = liveStreams;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setTopArticles(List<ItemArticleEntity> topArticles) {
        this.topArticles = topArticles;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
