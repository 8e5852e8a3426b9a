/*
 * Read-only page of followed question topics. totalSize is given apart from the topicsData list.
 * Each topic holds its name, image, description and two counts.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 关注的问答话题
 */
public class UserFavoriteWenTopicListEntity extends JsonSerializable {

    /**
     * Taken from the response, not from topicsData.size(), so it can exceed the list length on a
     * partial page.
     */
    private int totalSize;
    private List<TopicsDataBean> topicsData;

    public int getTotalSize() {
        return totalSize;
    }

    public List<TopicsDataBean> getTopicsData() {
        return topicsData;
    }

    public static class TopicsDataBean extends JsonSerializable {
        private int id;
        private String name;
        private String image;
        private String description;
        /**
         * Both counts are primitive ints and read 0 when never assigned.
         */
        private int questionCount;
        private int commentCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
