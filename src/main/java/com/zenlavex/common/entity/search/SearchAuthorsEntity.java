/*
 * Holds one page of author search results in the same layout as the article search entity: a sort
 * type plus a DataBean of paging values and RecordsBean entries. Each record describes an author
 * with counts, flags, and role and badge lists. All accessors only read or write their field, with
 * no derivation or checking between values. List fields are kept by reference, not copied. Unset
 * references are null, and unset numbers and booleans are 0 and false. Unlike the article entity,
 * there is no recommended-results list here.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.common.entity.user.UserRoleInfoBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class SearchAuthorsEntity extends JsonSerializable {

    /**
     * Null until set; both the paging counters and the author records live inside it.
     */
    private DataBean data;
    /**
     * A bare int with no allowed values checked here, defaulting to 0.
     */
    private int sortType;

    public DataBean getData() {
        return data;
    }

    public int getSortType() {
        return sortType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Field for field the same as the DataBean in SearchArticleEntity, yet a separate type. A page
     * object from one cannot be passed where the other is expected, so any change to the paging
     * shape must be made in both. No value here is derived from another; for example, lastRow is
     * not computed from firstRow and pageSize.
     */
    public static class DataBean {

        private int block;
        private int blocks;
        private String containerId;
        private int firstRow;
        /**
         * Wildcard element type: only null can be added through this reference, and elements read
         * out are Objects that need a cast.
         */
        private List<?> indexPageRecords;
        private int lastRow;
        private int nextPage;
        private int numbersPerBlock;
        private int page;
        private int pageNumber;
        private int pageOfNextBlock;
        private int pageOfPrevBlock;
        private int pageSize;
        private int previousPage;
        /**
         * Holds the author entries and may be null or of any length, whatever pageSize and
         * totalRecords say.
         */
        private List<RecordsBean> records;
        private boolean showPageView;
        private int totalRecords;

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

        public List<?> getIndexPageRecords() {
            return indexPageRecords;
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

        public void setIndexPageRecords(List<?> indexPageRecords) {
            this.indexPageRecords = indexPageRecords;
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
         * One author hit. Counts such as articleNum, fansCount and subsNum are ints that default
         * to 0, while pv and lastPublishTime are strings stored as given.
         */
        public static class RecordsBean extends JsonSerializable {

            private int articleNum;
            private String authorDes;
            private String authorFlag;
            private String authorName;
            private String avartar;
            private int fansCount;
            /**
             * follow and subscription are separate booleans, each defaulting to false and set
             * independently; nothing here keeps one in step with the other.
             */
            private boolean follow;
            private int id;
            private String lastPublishTime;
            private String pv;
            /**
             * A double that defaults to 0.0; nothing in this class orders records by it.
             */
            private double score;
            private int subsNum;
            private boolean subscription;
            /**
             * Two separate int fields, each with its own accessors. Each defaults to 0 when never
             * set, and no range is checked.
             */
            private int user2019AuthorRole;
            private int user2020AuthorRole;
            /**
             * Both lists use element types nested in UserRoleInfoBean, so changes to those nested
             * types change what these lists hold. Each list is stored by reference and may be
             * null.
             */
            private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;
            private List<UserRoleInfoBean.UserRoleListBean> userRoleList;

            public int getArticleNum() {
                return articleNum;
            }

            public String getAuthorDes() {
                return authorDes;
            }

            public String getAuthorFlag() {
                return authorFlag;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAvartar() {
                return avartar;
            }

            public int getFansCount() {
                return fansCount;
            }

            public int getId() {
                return id;
            }

            public String getLastPublishTime() {
                return lastPublishTime;
            }

            public String getPv() {
                return pv;
            }

            public double getScore() {
                return score;
            }

            public int getSubsNum() {
                return subsNum;
            }

            public int getUser2019AuthorRole() {
                return user2019AuthorRole;
            }

            public int getUser2020AuthorRole() {
                return user2020AuthorRole;
            }

            public List<UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
                return userBadgeList;
            }

            public List<UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
                return userRoleList;
            }

            public boolean isFollow() {
                return follow;
            }

            public boolean isSubscription() {
                return subscription;
            }

            public void setArticleNum(int articleNum) {
                this.articleNum = articleNum;
            }

            public void setAuthorDes(String authorDes) {
                this.authorDes = authorDes;
            }

            public void setAuthorFlag(String authorFlag) {
                this.authorFlag = authorFlag;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setFansCount(int fansCount) {
                this.fansCount = fansCount;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastPublishTime(String lastPublishTime) {
                this.lastPublishTime = lastPublishTime;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setSubsNum(int subsNum) {
                this.subsNum = subsNum;
            }

            public void setSubscription(boolean subscription) {
                this.subscription = subscription;
            }

            public void setUser2019AuthorRole(int user2019AuthorRole) {
                this.user2019AuthorRole = user2019AuthorRole;
            }

            public void setUser2020AuthorRole(int user2020AuthorRole) {
                this.user2020AuthorRole = user2020AuthorRole;
            }

            public void setUserBadgeList(List<UserRoleInfoBean.UserBadgeListBean> userBadgeList) {
                this.userBadgeList = userBadgeList;
            }

            public void setUserRoleList(List<UserRoleInfoBean.UserRoleListBean> userRoleList) {
                this.userRoleList = userRoleList;
            }
        }
    }
}
