/*
 * Holds a topic list: two lists of TopicsBean, one in hotTopice and one in topics, plus a share
 * title, description, image and URL kept as flat strings. All fields are private, with plain
 * getters and setters that store and return values unchanged. Both lists are kept by reference and
 * read null until set. TopicsBean carries a lighter topic record than the detail entity: it has
 * its own shareUrl but no article list, total size or subscription flag.
 */
package com.zenlavex.common.entity.article;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleTopicListEntity extends JsonSerializable {

    /**
     * Same element type as topics. Nothing here keeps the two lists disjoint or ordered, so the
     * same topic may sit in both.
     */
    private List<TopicsBean> hotTopice;
    private String shareDes;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    private List<TopicsBean> topics;

    public List<TopicsBean> getHotTopice() {
        return hotTopice;
    }

    public String getShareDes() {
        return shareDes;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public void setHotTopice(List<TopicsBean> hotTopice) {
        this.hotTopice = hotTopice;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public static class TopicsBean extends JsonSerializable{
        /**
         * A plain count set from outside, and it is not tied to any list held here.
         */
        private int articleSize;
        private String description;
        private String img;
        private String name;
        private String shareUrl;
        private String slug;
        private int term_id;
        private int term_taxonomy_id;
        /**
         * Text, like the views field of the detail entity, not a number.
         */
        private String views;

        public int getArticleSize() {
            return articleSize;
        }

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSlug() {
            return slug;
        }

        public int getTerm_id() {
            return term_id;
        }

        public int getTerm_taxonomy_id() {
            return term_taxonomy_id;
        }

        public String getViews() {
            return views;
        }

        public void setArticleSize(int articleSize) {
            this.articleSize = articleSize;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setTerm_id(int term_id) {
            this.term_id = term_id;
        }

        public void setTerm_taxonomy_id(int term_taxonomy_id) {
            this.term_taxonomy_id = term_taxonomy_id;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
