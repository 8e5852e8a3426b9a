/*
 * Pairs a list of stick articles, each a HomeItemBaseEntity over ItemArticleEntity, with an
 * ArticlesEntity holding a hasMore flag and mixed records. It is plain storage with no
 * computation.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class TypeArticlesEntity extends JsonSerializable {

    private ArticlesEntity articles;
    private List<HomeItemBaseEntity<ItemArticleEntity>> stickArticles;

    public ArticlesEntity getArticles() {
        return articles;
    }

    public List<HomeItemBaseEntity<ItemArticleEntity>> getStickArticles() {
        return stickArticles;
    }

    public void setArticles(ArticlesEntity articles) {
        this.articles = articles;
    }

    public void setStickArticles(List<HomeItemBaseEntity<ItemArticleEntity>> stickArticles) {
        this.stickArticles = stickArticles;
    }


    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * TypeArticlesEntity and is created as outer.new ArticlesEntity().
     */
    public class ArticlesEntity extends JsonSerializable {
        private boolean hasMore;
        /**
         * The wildcard gives readers no compile-time payload type, so elements must be cast by the
         * caller.
         */
        private List<HomeItemBaseEntity<?>> records;

        public List<HomeItemBaseEntity<?>> getRecords() {
            return records;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setRecords(List<HomeItemBaseEntity<?>> records) {
            this.records = records;
        }
    }
}
