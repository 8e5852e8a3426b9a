/*
 * Holds one page of invitation records together with the paging counters that describe that page.
 * The outer class wraps a single PageBean, and the PageBean owns the counters and a list of
 * RecordsBean entries. All three types only store and return values. No method computes a counter,
 * checks that the counters agree with each other or with the size of records, or converts a time.
 * Only the outer class extends JsonSerializable; PageBean and RecordsBean are plain classes.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class MyInviteMsgEntity extends JsonSerializable {

    /**
     * Null until setPage runs, so callers reach the records through getPage().getRecords() only
     * after a page has been set. Both calls return stored references without copying.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Static nested, so instances need no enclosing MyInviteMsgEntity and can be created and
     * filled on their own.
     */
    public static class PageBean {

        /**
         * The block-related counters (block, blocks, numbersPerBlock, pageOfPrevBlock,
         * pageOfNextBlock) are independent ints like the others, and setting one never updates
         * another. A caller changing page or pageSize must therefore also set firstRow, lastRow
         * and the rest if those are read later.
         */
        private int block;
        private int blocks;
        private String containerId;
        private int firstRow;
        private int lastRow;
        private int nextPage;
        private int numbersPerBlock;
        /**
         * page and pageNumber are separate fields. The outer class also has a property named page,
         * but that one holds this PageBean, not this int.
         */
        private int page;
        private int pageNumber;
        private int pageOfNextBlock;
        private int pageOfPrevBlock;
        private int pageSize;
        private int previousPage;
        private boolean showPageView;
        /**
         * Stored as given and never compared with records.size(), so it can differ from the number
         * of entries actually held.
         */
        private int totalRecords;
        /**
         * Null until setRecords runs. getRecords returns the stored list itself, so edits through
         * it change this page's contents.
         */
        private List<RecordsBean> records;

        public int getBlock() {
            return block;
        }

        public int getBlocks() {
            return blocks;
        }

        public String getContainerId() {
            return containerId;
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

        public int getNumbersPerBlock() {
            return numbersPerBlock;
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public boolean isShowPageView() {
            return showPageView;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setBlocks(int blocks) {
            this.blocks = blocks;
        }

        public void setContainerId(String containerId) {
            this.containerId = containerId;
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

        public void setNumbersPerBlock(int numbersPerBlock) {
            this.numbersPerBlock = numbersPerBlock;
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

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setShowPageView(boolean showPageView) {
            this.showPageView = showPageView;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        /**
         * One row per invitation, combining the U-prefixed person fields, the inviter/invited pair
         * and the question fields in a flat structure with no nested objects.
         */
        public static class RecordsBean {

            /**
             * The U-prefixed accessors keep the field capitals (getUAvatar, getUID, getUVAuth and
             * so on), so JavaBeans introspection reports properties UAvatar, UDep, UID, UName and
             * UVAuth with the leading capitals kept.
             */
            private String UAvatar;
            private String UDep;
            /**
             * UID is stored separately from inviterUid and invitedUid, and nothing here links it
             * to either one.
             */
            private int UID;
            private String UName;
            private int UVAuth;
            /**
             * answerState, like rewardState, is a raw int with no range check, so any value its
             * setter receives is kept.
             */
            private int answerState;
            /**
             * createTime and updateTime are longs held apart from the text in timeStr. None of the
             * three is derived from the others, so changing a time leaves timeStr as it was.
             */
            private long createTime;
            private int id;
            private int invitedUid;
            private int inviterUid;
            private int questionId;
            private int questionType;
            private int reward;
            private int rewardState;
            private String timeStr;
            private String title;
            private long updateTime;

            public String getUAvatar() {
                return UAvatar;
            }

            public String getUDep() {
                return UDep;
            }

            public int getUID() {
                return UID;
            }

            public String getUName() {
                return UName;
            }

            public int getUVAuth() {
                return UVAuth;
            }

            public int getAnswerState() {
                return answerState;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getInvitedUid() {
                return invitedUid;
            }

            public int getInviterUid() {
                return inviterUid;
            }

            public int getQuestionId() {
                return questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardState() {
                return rewardState;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public String getTitle() {
                return title;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUAvatar(String UAvatar) {
                this.UAvatar = UAvatar;
            }

            public void setUDep(String UDep) {
                this.UDep = UDep;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public void setUName(String UName) {
                this.UName = UName;
            }

            public void setUVAuth(int UVAuth) {
                this.UVAuth = UVAuth;
            }

            public void setAnswerState(int answerState) {
                this.answerState = answerState;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInvitedUid(int invitedUid) {
                this.invitedUid = invitedUid;
            }

            public void setInviterUid(int inviterUid) {
                this.inviterUid = inviterUid;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardState(int rewardState) {
                this.rewardState = rewardState;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
