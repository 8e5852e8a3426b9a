/*
 * Holds a count and a list of topic entries, each TopicsDataBean giving a topic's name,
 * description, image, article count, termTaxonomyId and views. Every field is public and also has
 * a get and set pair, so code can bypass the setters, and nothing checks that totalSize equals
 * topicsData's size.
 */
package com.zenlavex.common.entity.user;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class UserFavoriteArticleTopicsEntity extends JsonSerializable implements Serializable{

    public int totalSize;
    /**
     * Null until set; the setter keeps the given list itself rather than a copy.
     */
    public List<TopicsDataBean> topicsData;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<TopicsDataBean> getTopicsData() {
        return topicsData;
    }

    public void setTopicsData(List<TopicsDataBean> topicsData) {
        this.topicsData = topicsData;
    }

    public static class TopicsDataBean implements Serializable {

        public int articleSize;
        public String description;
        public String img;
        public String name;
        public int termTaxonomyId;
        /**
         * views is a String while articleSize is an int, so views needs parsing before any numeric
         * use.
         */
        public String views;

        public int getArticleSize() {
            return articleSize;
        }

        public void setArticleSize(int articleSize) {
            this.articleSize = articleSize;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTermTaxonomyId() {
            return termTaxonomyId;
        }

        public void setTermTaxonomyId(int termTaxonomyId) {
            this.termTaxonomyId = termTaxonomyId;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
