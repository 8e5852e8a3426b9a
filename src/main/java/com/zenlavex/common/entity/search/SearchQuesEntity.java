/*
 * Holds a question search result in two parts: data.records with matched entries, and
 * recommendResult with recommended items that reuse QuesRecommendListEntity.ListBean.ItemBean. Any
 * level can be null, so reading a record goes through getData, then getRecords, then each
 * RecordsBean, checking each step.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;

import java.util.List;

/**
 * 搜索问答结果，无结果时有推荐问题
 */
public class SearchQuesEntity extends JsonSerializable {

    private DataBean data;
    private List<RecommendBean> recommendResult;

    public DataBean getData() {
        return data;
    }

    public List<RecommendBean> getRecommendResult() {
        return recommendResult;
    }

    public static class DataBean extends JsonSerializable {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends JsonSerializable {
            /**
             * id is a String while qid, commentId and activityId are ints, so one record carries
             * identifiers of two types.
             */
            private String id;
            private int qid;
            private int commentId;
            private int activityId;
            private int questionType;
            private String title;
            /**
             * descrition is spelled this way in both field and getter, so callers must use
             * getDescrition.
             */
            private String descrition;
            private String name;
            /**
             * pv is a String and counts an int; both are stored as given, with no conversion here.
             */
            private String pv;
            private int counts;

            public String getId() {
                return id;
            }

            public int getQid() {
                return qid;
            }

            public int getCommentId() {
                return commentId;
            }

            public int getActivityId() {
                return activityId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getTitle() {
                return title;
            }

            public String getDescrition() {
                return descrition;
            }

            public String getName() {
                return name;
            }

            public String getPv() {
                return pv;
            }

            public int getCounts() {
                return counts;
            }
        }
    }

    /**
     * Wraps exactly one item, so a recommendation is read through getItem; changes to the reused
     * ItemBean class alter what this holds.
     */
    public static class RecommendBean extends JsonSerializable {
        private QuesRecommendListEntity.ListBean.ItemBean item;

        public QuesRecommendListEntity.ListBean.ItemBean getItem() {
            return item;
        }
    }
}
