/*
 * Read-only model of the user-search response, with two separate lists. Matching users sit under
 * data.records, and recommended authors sit in recommendResult. Each record bundles a user's
 * profile fields, tags, several counts and a follow flag. setFollow is the only setter, so follow
 * is the one field code changes after the object is built.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

/**
 * 搜索用户结果，无结果时有推荐作者
 */
public class SearchUsersEntity extends JsonSerializable {

    /**
     * Getters return the fields as they are, so either list is null when the response did not fill
     * it; check both before use.
     */
    private Data data;
    private List<RecommendAuthorEntity> recommendResult;

    public Data getData() {
        return data;
    }

    public List<RecommendAuthorEntity> getRecommendResult() {
        return recommendResult;
    }

    public static class Data extends JsonSerializable {
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        public static class Records extends JsonSerializable {
            private int id;
            private String nickName;
            private String avartar;
            private String description;
            private List<UserTagBean> tags;
            /**
             * The only mutable field: setFollow changes it on this record in place, and any view
             * showing the record must be refreshed separately.
             */
            private boolean follow;
            /**
             * The count fields are primitive ints, so any count never assigned reads as 0 rather
             * than null.
             */
            private int articleCount;
            private int courseCount;
            private int answerCount;
            private int followCount;
            private int fansCount;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvartar() {
                return avartar;
            }

            public String getDescription() {
                return description;
            }

            public List<UserTagBean> getTags() {
                return tags;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public int getArticleCount() {
                return articleCount;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public int getFollowCount() {
                return followCount;
            }

            public int getFansCount() {
                return fansCount;
            }
        }
    }
}
