/*
 * Read-only list of question-and-answer activities the user took part in. Each entry holds a name,
 * a list image, two counts, an active flag and preformatted start and end times.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 我参与的问答活动
 */
public class MyQuesActivityListEntity extends JsonSerializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends JsonSerializable {
        private int id;
        private String name;
        private String listImg;
        private int count;
        private int commentCount;
        /**
         * Exposed through the getter isIsActive, so code looking for isActive() will not find it.
         */
        private boolean isActive;
        /**
         * Start and end times arrive as ready strings, so nothing here parses dates or handles
         * time zones.
         */
        private String startTimeStr;
        private String endTimeStr;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getListImg() {
            return listImg;
        }

        public int getCount() {
            return count;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public boolean isIsActive() {
            return isActive;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }
    }
}
