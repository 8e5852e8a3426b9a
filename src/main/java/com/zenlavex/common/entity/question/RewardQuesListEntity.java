/*
 * Carries one page of reward question records as nested mutable beans. The outer entity holds a
 * RecordBean, which holds paging counters, a display flag and a list of RecordsBean items; each
 * item may point to a UserInfoBean. Nothing here is computed. Each field keeps what was last set
 * or its Java default, so the paging numbers agree with each other only if the code that fills
 * them makes them agree. Unlike RewardInfoDetailEntity, none of these classes implements
 * Serializable, and RecordsBean is the only nested type that extends JsonSerializable.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class RewardQuesListEntity extends JsonSerializable {

    /**
     * Null until setRecord is called. A reader going through getRecord().getRecords() needs both
     * levels to have been set.
     */
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * The paging fields are independent ints with no link kept between them. Setting page, for
     * instance, leaves nextPage, previousPage, firstRow, lastRow and the block fields as they
     * were.
     */
    public static class RecordBean {

        private int totalRecords;
        private int block;
        private int firstRow;
        private int lastRow;
        private int nextPage;
        private int page;
        private int pageNumber;
        private int pageOfNextBlock;
        private int pageOfPrevBlock;
        private int pageSize;
        private int previousPage;
        private int blocks;
        private String containerId;
        private int numbersPerBlock;
        /**
         * Defaults to false when never set.
         */
        private boolean showPageView;
        /**
         * getRecords returns the list reference itself, so adding or removing through it changes
         * this bean. It is null, not empty, until setRecords is called.
         */
        private List<RecordsBean> records;
        /**
         * Declared as List<?>, so no element type is enforced. Elements read from it come back as
         * Object, and setIndexPageRecords accepts a list of any element type.
         */
        private List<?> indexPageRecords;

        public int getTotalRecords() {
            return totalRecords;
        }

        public int getBlock() {
            return block;
        }

        public int getFirstRow() {
            return firstRow;
        }

        public int getLastRow() {
            return lastRow;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPage() {
            return page;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageOfNextBlock() {
            return pageOfNextBlock;
        }

        public int getPageOfPrevBlock() {
            return pageOfPrevBlock;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPreviousPage() {
            return previousPage;
        }

        public int getBlocks() {
            return blocks;
        }

        public String getContainerId() {
            return containerId;
        }

        public int getNumbersPerBlock() {
            return numbersPerBlock;
        }

        public boolean isShowPageView() {
            return showPageView;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getIndexPageRecords() {
            return indexPageRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setFirstRow(int firstRow) {
            this.firstRow = firstRow;
        }

        public void setLastRow(int lastRow) {
            this.lastRow = lastRow;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageOfNextBlock(int pageOfNextBlock) {
            this.pageOfNextBlock = pageOfNextBlock;
        }

        public void setPageOfPrevBlock(int pageOfPrevBlock) {
            this.pageOfPrevBlock = pageOfPrevBlock;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPreviousPage(int previousPage) {
            this.previousPage = previousPage;
        }

        public void setBlocks(int blocks) {
            this.blocks = blocks;
        }

        public void setContainerId(String containerId) {
            this.containerId = containerId;
        }

        public void setNumbersPerBlock(int numbersPerBlock) {
            this.numbersPerBlock = numbersPerBlock;
        }

        public void setShowPageView(boolean showPageView) {
            this.showPageView = showPageView;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setIndexPageRecords(List<?> indexPageRecords) {
            this.indexPageRecords = indexPageRecords;
        }

        /**
         * Holds only a nick name and an avartar string, with no uid. The UserInfoBean nested in
         * TopicQuesListEntity is a separate class that shares this simple name and also has a uid.
         */
        public static class UserInfoBean {

            private String nickName;
            private String avartar;

            public String getNickName() {
                return nickName;
            }

            public String getAvartar() {
                return avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }
        }

        /**
         * Each record is a flat set of values plus an optional UserInfoBean and a list of strings.
         * The class keeps no rule between its fields; for example, commentCount is not tied to the
         * size of avartarList.
         */
        public static class RecordsBean extends JsonSerializable {

            private String desc;
            private String content;
            private int uid;
            /**
             * type and questionType are separate ints, and neither setter touches the other.
             */
            private int type;
            private int rewardState;
            /**
             * commentCount and count are stored separately; nothing here derives one from the
             * other.
             */
            private int commentCount;
            private String title;
            /**
             * modifyTime and createTime are longs, while rewardEndTime below is an int. Comparing
             * them widens the int to long.
             */
            private long modifyTime;
            private long createTime;
            private int state;
            private int id;
            /**
             * An int here, although RewardInfoDetailEntity.QuestionBean holds a field of the same
             * name as a long.
             */
            private int rewardEndTime;
            private int rewardReal;
            private int questionType;
            private int attentionCount;
            /**
             * clickCount and trueClickCount are independent fields, and neither setter updates the
             * other.
             */
            private int clickCount;
            private int activityId;
            /**
             * Null unless setUserInfo was called, so callers check it before reading the nick name
             * or avartar.
             */
            private UserInfoBean userInfo;
            private int count;
            /**
             * reward and rewardReal are separate ints; this class never computes one from the
             * other.
             */
            private int reward;
            private int trueClickCount;
            private long latestCommentTime;
            /**
             * Kept as one String; this class does no splitting or parsing of it.
             */
            private String latestCommentUIDS;
            /**
             * The getter returns the stored list itself, so changes made through it show in this
             * record. It is null until set.
             */
            private List<String> avartarList;
            /**
             * isRecommend, atTop and isFilter are ints, not booleans, so callers compare them with
             * numbers. By the JavaBeans rule, getIsRecommend and getIsFilter give properties named
             * isRecommend and isFilter, matching the fields.
             */
            private int isRecommend;
            private int atTop;
            private int isFilter;

            public String getDesc() {
                return desc;
            }

            public String getContent() {
                return content;
            }

            public int getUid() {
                return uid;
            }

            public int getType() {
                return type;
            }

            public int getRewardState() {
                return rewardState;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getTitle() {
                return title;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getState() {
                return state;
            }

            public int getId() {
                return id;
            }

            public int getRewardEndTime() {
                return rewardEndTime;
            }

            public int getRewardReal() {
                return rewardReal;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getAttentionCount() {
                return attentionCount;
            }

            public int getClickCount() {
                return clickCount;
            }

            public int getActivityId() {
                return activityId;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public int getCount() {
                return count;
            }

            public int getReward() {
                return reward;
            }

            public int getTrueClickCount() {
                return trueClickCount;
            }

            public long getLatestCommentTime() {
                return latestCommentTime;
            }

            public String getLatestCommentUIDS() {
                return latestCommentUIDS;
            }

            public List<String> getAvartarList() {
                return avartarList;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public int getAtTop() {
                return atTop;
            }

            public int getIsFilter() {
                return isFilter;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setRewardState(int rewardState) {
                this.rewardState = rewardState;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setModifyTime(long modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRewardEndTime(int rewardEndTime) {
                this.rewardEndTime = rewardEndTime;
            }

            public void setRewardReal(int rewardReal) {
                this.rewardReal = rewardReal;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setAttentionCount(int attentionCount) {
                this.attentionCount = attentionCount;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setTrueClickCount(int trueClickCount) {
                this.trueClickCount = trueClickCount;
            }

            public void setLatestCommentTime(long latestCommentTime) {
                this.latestCommentTime = latestCommentTime;
            }

            public void setLatestCommentUIDS(String latestCommentUIDS) {
                this.latestCommentUIDS = latestCommentUIDS;
            }

            public void setAvartarList(List<String> avartarList) {
                this.avartarList = avartarList;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setAtTop(int atTop) {
                this.atTop = atTop;
            }

            public void setIsFilter(int isFilter) {
                this.isFilter = isFilter;
            }
        }
    }
}
