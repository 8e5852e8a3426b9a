/*
 * Holds one page of article search results: a DataBean with paging counters and a list of
 * RecordsBean entries, a separate list of recommended items, and an int sort type. Every accessor
 * only reads or writes its private field, and no paging value is derived from another, so totals,
 * row bounds and page numbers are exactly what was set. Lists are stored and handed back by
 * reference, so changing a list passed in or received also changes the one held here. Unset lists
 * are null and unset numbers are 0.
 */
package com.zenlavex.common.entity.search;

import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class SearchArticleEntity extends JsonSerializable {

    /**
     * Null until set. Both the paging counters and the result records live inside it, so a null
     * here means neither is available.
     */
    private DataBean data;
    /**
     * These items are typed as HomeItemBaseEntity wrapping ItemArticleEntity, not RecordsBean.
     * Recommended results and search records are therefore read through different types and cannot
     * share one list.
     */
    private List<HomeItemBaseEntity<ItemArticleEntity>> recommendResult;

    /**
     * Stored as a bare int with no allowed values checked here; it defaults to 0 when never set.
     */
    private int sortType;

    public DataBean getData() {
        return data;
    }

    public List<HomeItemBaseEntity<ItemArticleEntity>> getRecommendResult() {
        return recommendResult;
    }

    public int getSortType() {
        return sortType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRecommendResult(List<HomeItemBaseEntity<ItemArticleEntity>> recommendResult) {
        this.recommendResult = recommendResult;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Unlike the outer class and RecordsBean, this type does not extend JsonSerializable. The
     * class never checks its paging values against each other. For example, a totalRecords of 45
     * with a pageSize of 10 is not turned into a page count here, and records may hold any number
     * of entries whatever pageSize says.
     */
    public static class DataBean {

        private int block;
        private int blocks;
        private String containerId;
        private int firstRow;
        /**
         * Declared with a wildcard element type, so only null can be added through this reference,
         * and every element read out is an Object that callers must cast.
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
         * May be null or of any length, independent of pageSize, firstRow, lastRow and
         * totalRecords.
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
         * One search hit. The counters are ints that default to 0, while pv and publishTime are
         * strings, so nothing here compares or sums them as numbers.
         */
        public static class RecordsBean extends JsonSerializable {

            private String authorName;
            private int collectNum;
            private int commentNum;
            private int id;
            private String image;
            /**
             * Read through isIsSub and written through setSub, so tools that match accessors by
             * name see two different property names for this one field. Code that looks up either
             * accessor by name must use these exact spellings.
             */
            private boolean isSub;
            private int likeNum;
            private int postAuthor;
            private String postContent;
            private String postTitle;
            private String publishTime;
            private String pv;
            /**
             * A double that defaults to 0.0; nothing in this class sorts or ranks by it.
             */
            private double score;
            /**
             * Accessed through getcName and setcName, with a lowercase c after get and set;
             * callers must use those exact names.
             */
            private String cName;

            public String getAuthorName() {
                return authorName;
            }

            public int getCollectNum() {
                return collectNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getPostAuthor() {
                return postAuthor;
            }

            public String getPostContent() {
                return postContent;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getPv() {
                return pv;
            }

            public double getScore() {
                return score;
            }

            public String getcName() {
                return cName;
            }

            public boolean isIsSub() {
                return isSub;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public void setCollectNum(int collectNum) {
                this.collectNum = collectNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public void setPostAuthor(int postAuthor) {
                this.postAuthor = postAuthor;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setSub(boolean isSub) {
                this.isSub = isSub;
            }

            public void setcName(String cName) {
                this.cName = cName;
            }
        }
    }
}
