/*
 * Holds one topic's detail together with the articles listed under it. Topic metadata such as
 * name, slug, image, view text, the two term ids and the subscribed flag sits on the outer object,
 * and each listed article is an ArticlesBean in the articles list. Every field is public and also
 * has a plain getter and setter, so direct field writes and setter calls change the same state. No
 * accessor checks, copies or derives anything: unset reference fields read as null, and unset
 * numbers and flags read as 0 and false.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.other.ShareDataEntity;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleTopicDetailEntity extends JsonSerializable implements Serializable {
    /**
     * Set independently of totalSize and of the articles list, and nothing here keeps it equal to
     * articles.size(). For example, a list of 10 entries may sit beside any articleSize value, so
     * callers must read each count as given.
     */
    public int articleSize;
    /**
     * Stored by reference: setArticles keeps the caller's own list, so later changes to that list
     * show through getArticles. It stays null until set, so callers iterating it must handle null.
     */
    public List<ArticlesBean> articles;
    public String description;
    public String img;
    public String name;
    /**
     * Share data is a nested ShareDataEntity here, whereas the topic list entity keeps its share
     * data as four flat strings.
     */
    public ShareDataEntity share;
    public String slug;
    /**
     * term_id and term_taxonomy_id are two separate ints with no check that they agree, and both
     * read 0 until set.
     */
    public int term_id;
    public int term_taxonomy_id;
    public int totalSize;
    /**
     * Held as text rather than a number, so any arithmetic on the view count needs the caller to
     * parse it first.
     */
    public String views;
    /**
     * Defaults to false, so an object whose flag was never set reads as not subscribed.
     */
    public boolean subscribedTopic;

    public int getArticleSize() {
        return articleSize;
    }

    public List<ArticlesBean> getArticles() {
        return articles;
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

    public ShareDataEntity getShare() {
        return share;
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

    public int getTotalSize() {
        return totalSize;
    }

    public String getViews() {
        return views;
    }

    public boolean isSubscribedTopic() {
        return subscribedTopic;
    }

    public void setArticleSize(int articleSize) {
        this.articleSize = articleSize;
    }

    public void setArticles(List<ArticlesBean> articles) {
        this.articles = articles;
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

    public void setShare(ShareDataEntity share) {
        this.share = share;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSubscribedTopic(boolean subscribedTopic) {
        this.subscribedTopic = subscribedTopic;
    }

    public void setTerm_id(int term_id) {
        this.term_id = term_id;
    }

    public void setTerm_taxonomy_id(int term_taxonomy_id) {
        this.term_taxonomy_id = term_taxonomy_id;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * One article row in the topic's list. All its fields are public except collectCount, which
     * can be reached only through getCollectCount and setCollectCount.
     */
    public static class ArticlesBean extends JsonSerializable{
        public int id;
        public String type;
        public String cName;
        public String link;
        public String image;
        public String title;
        public String creator;
        /**
         * Held as a raw long, and the class does no conversion of it to text.
         */
        public long publishTime;
        /**
         * clickCount and clickCountStr are separate fields. Setting one leaves the other
         * unchanged, so a caller that updates the count and shows both must set both.
         */
        public int clickCount;
        private int collectCount;
        public String clickCountStr;
        /**
         * followedAuthor and isSub are independent flags. The isSub accessors are named isIsSub
         * and setIsSub, keeping the whole field name after the is or set prefix.
         */
        public boolean followedAuthor;
        public boolean isSub;
        public int praiseCount;

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public String getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getcName() {
            return cName;
        }

        public boolean isFollowedAuthor() {
            return followedAuthor;
        }

        public boolean isIsSub() {
            return isSub;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setFollowedAuthor(boolean followedAuthor) {
            this.followedAuthor = followedAuthor;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsSub(boolean isSub) {
            this.isSub = isSub;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setcName(String cName) {
            this.cName = cName;
        }
    }

}
