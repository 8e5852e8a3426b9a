/*
 * Holds a second shape of course search result: a list of this class's own flat ListBean entries,
 * plus recommended courses typed as SearchCourseEntity.RecommendBean. As in SearchCourseEntity,
 * each getter returns what its setter last stored, and nothing is computed or validated. The
 * recommendations share one class with SearchCourseEntity, so a change to RecommendBean changes
 * both results. This ListBean is unrelated to SearchCourseEntity.ListBean despite the same simple
 * name.
 */
package com.zenlavex.common.entity.search;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Both lists start null and are stored and returned by reference, with no copying.
 */
public class SearchCourseTypeEntity extends JsonSerializable{

    private List<ListBean> list;
    /**
     * Uses the other entity's nested type instead of declaring its own, so recommendResult lists
     * can be passed between the two entities directly.
     */
    private List<SearchCourseEntity.RecommendBean> recommendResult;

    public List<ListBean> getList() {
        return list;
    }

    public List<SearchCourseEntity.RecommendBean> getRecommendResult() {
        return recommendResult;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommendResult(List<SearchCourseEntity.RecommendBean> recommendResult) {
        this.recommendResult = recommendResult;
    }

    /**
     * A flat entry with no nested beans; prices sit here as int fields rather than inside an info
     * object, and it does not extend JsonSerializable. Where both entities are imported, refer to
     * it as SearchCourseTypeEntity.ListBean, since the simple names clash.
     */
    public static class ListBean {

        /**
         * The link fields are independent Strings; none is derived from another, so each must be
         * set on its own.
         */
        private String askUrl;
        private String buyUrl;
        private int contentCatagory;
        private int contentOrientation;
        private int courseType;
        private String courseUrl;
        private String coverUrl;
        /**
         * A boxed Long, so an unset or cleared time reads as null, and unboxing getCreateTime()
         * into a long on such an entry throws NullPointerException.
         */
        private Long createTime;
        private int dealUser;
        private String desc;
        private String detailUrl;
        private int difficulty;
        /**
         * Prices are ints here, unlike the String prices in SearchCourseEntity. A discountPrice of
         * 0 cannot be told apart from one never set, and it is not compared with price.
         */
        private int discountPrice;
        private int dummyStydyUserCount;
        private String extInfo;
        /**
         * A float here but a String in SearchCourseEntity.ListBean.
         */
        private float gradeScore;
        private int groupItemId;
        private int id;
        private String image;
        /**
         * A plain String here, whereas SearchCourseEntity.ListBean holds an Info1Bean object under
         * the same name, so the two cannot be copied field by field.
         */
        private String info1;
        private String introduce;
        private String keyWord;
        private String name;
        private String orderCode;
        private int pcode1;
        private int playType;
        private String pname;
        private int price;
        private String shortDesc;
        private String shortName;
        private String spuUrl;
        /**
         * Stored apart from spuUrl, and nothing here ties the int to the link it describes.
         */
        private int spuUrlType;
        /**
         * Defaults to 0 when unset; no range is checked.
         */
        private int status;
        /**
         * Like dummyStydyUserCount, a separate count that nothing here combines with the other.
         */
        private int stydyUserCount;
        private String tutorAvatar;
        private String tutorName;
        private String tutorTitle;
        /**
         * Sits beside courseType, contentCatagory and spuUrlType as independent ints, with no
         * check between them.
         */
        private int type;
        /**
         * Boxed like createTime, so it reads null when unset. Nothing here checks that it is not
         * earlier than createTime.
         */
        private Long updateTime;
        private String url;

        public String getAskUrl() {
            return askUrl;
        }

        public String getBuyUrl() {
            return buyUrl;
        }

        public int getContentCatagory() {
            return contentCatagory;
        }

        public int getContentOrientation() {
            return contentOrientation;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * May return null; assign it to a Long, or check it first, rather than unboxing directly.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public int getDealUser() {
            return dealUser;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public float getGradeScore() {
            return gradeScore;
        }

        public int getGroupItemId() {
            return groupItemId;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getInfo1() {
            return info1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getName() {
            return name;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getPcode1() {
            return pcode1;
        }

        public int getPlayType() {
            return playType;
        }

        public String getPname() {
            return pname;
        }

        public int getPrice() {
            return price;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getShortName() {
            return shortName;
        }

        public String getSpuUrl() {
            return spuUrl;
        }

        public int getSpuUrlType() {
            return spuUrlType;
        }

        public int getStatus() {
            return status;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public int getType() {
            return type;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setAskUrl(String askUrl) {
            this.askUrl = askUrl;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public void setContentCatagory(int contentCatagory) {
            this.contentCatagory = contentCatagory;
        }

        public void setContentOrientation(int contentOrientation) {
            this.contentOrientation = contentOrientation;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        /**
         * Accepts null, which makes getCreateTime return null again.
         */
        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDealUser(int dealUser) {
            this.dealUser = dealUser;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public void setGradeScore(int gradeScore) {
            this.gradeScore = gradeScore;
        }

        public void setGroupItemId(int groupItemId) {
            this.groupItemId = groupItemId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInfo1(String info1) {
            this.info1 = info1;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setPcode1(int pcode1) {
            this.pcode1 = pcode1;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        /**
         * Stored as given; negative or zero values are not rejected.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setSpuUrl(String spuUrl) {
            this.spuUrl = spuUrl;
        }

        public void setSpuUrlType(int spuUrlType) {
            this.spuUrlType = spuUrlType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Accepts null, which makes getUpdateTime return null again.
         */
        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Independent of courseUrl, detailUrl and the other links; setting one leaves the rest
         * unchanged.
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
