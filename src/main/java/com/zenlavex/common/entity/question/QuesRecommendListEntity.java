/*
 * Holds one page of the question-recommendation feed as parsed JSON: a single advertisement, a
 * single top entry, two paging counters, a focus list, the feed rows and a banner list. Gson fills
 * each object field by field, matching JSON keys to field names, and uses @SerializedName only
 * where a Java field name differs from its key. Any key missing from the JSON leaves the Java
 * default: 0 for numbers, false for booleans and null for strings, objects and lists. ListBean
 * implements the adapter library's MultiItemEntity, so a multi-type list adapter calls getItemType
 * to pick a row layout and then binds the row from its ItemBean. No method computes or checks
 * anything: each getter returns the stored value or reference, each setter replaces it, and
 * nothing is synchronized.
 */
package com.zenlavex.common.entity.question;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QuesRecommendListEntity extends JsonSerializable {

    /**
     * Null when the response has no "advertisement" key or sends null for it, so readers must
     * check before calling its getters.
     */
    private AdvertisementBean advertisement;
    /**
     * Filled from the "top" object. It is null under the same conditions as advertisement.
     */
    private TopBean top;
    /**
     * Taken as sent with no bounds check. Nothing here keeps pageNow within pageNumber, so paging
     * code has to compare the two itself. A missing key reads as 0, which cannot be told apart
     * from a real 0.
     */
    private int pageNow;
    private int pageNumber;
    /**
     * Gson builds a new list in JSON array order. An empty array gives an empty list, but a
     * missing key gives null, so callers must check for null before calling size() or iterating.
     */
    private List<FocusListBean> focusList;
    /**
     * The feed rows, in the order the server sent them. Each element's recommendType picks its
     * layout. This list is null, not empty, when the key is absent.
     */
    private List<ListBean> list;
    /**
     * Banner entries in JSON order, or null when the key is absent.
     */
    private List<RecommendBannerBean> recommendBanner;

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public TopBean getTop() {
        return top;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Returns the held list itself, not a copy. Adding or removing through the result changes this
     * object's state.
     */
    public List<FocusListBean> getFocusList() {
        return focusList;
    }

    /**
     * Gives the adapter the same list instance that Gson built. Changes made through the returned
     * list are seen by every holder of this entity.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<RecommendBannerBean> getRecommendBanner() {
        return recommendBanner;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public void setTop(TopBean top) {
        this.top = top;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list show through
     * getFocusList.
     */
    public void setFocusList(List<FocusListBean> focusList) {
        this.focusList = focusList;
    }

    /**
     * Replaces the feed rows by reference. Passing null makes getList return null until another
     * list is set.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommendBanner(List<RecommendBannerBean> recommendBanner) {
        this.recommendBanner = recommendBanner;
    }

    /**
     * One advertisement record whose fields map one-to-one onto JSON keys of the same spelling. It
     * keeps per-platform click and show counters as separate ints beside overall counts, and
     * nothing here sums or checks them.
     */
    public static class AdvertisementBean extends JsonSerializable {

        /**
         * The JSON key is the uppercase "UID". Gson matches keys case-sensitively, so a lowercase
         * "uid" key would not fill this field.
         */
        private int UID;
        private int adCategory;
        private int adType;
        /**
         * The four platforms each have their own click and show pair (android, ios, h5, pc).
         * clickCount and showCount are separate keys, and nothing here adds the platform counters
         * into them, so they can disagree.
         */
        private int android_click;
        private int android_show;
        private int clickCount;
        /**
         * A text form sent next to clickCount. Nothing here derives either value from the other,
         * so code that displays one and sorts by the other may show mismatched numbers.
         */
        private String clickCountStr;
        private int clientType;
        /**
         * Declared long so that a 13-digit value such as 1000000000000 fits. That value is well
         * past int's maximum of 2147483647, and storing it in an int field would make Gson's parse
         * fail.
         */
        private long createTime;
        /**
         * Refers to AdvertisementBean.ExtendInfoBean, which has three string fields. It is a
         * different class from ItemBean.ExtendInfoBean further down, and instances of one cannot
         * be assigned to the other.
         */
        private ExtendInfoBean extendInfo;
        private int h5_click;
        private int h5_show;
        private int id;
        private String imgUrl;
        private int ios_click;
        private int ios_show;
        private String loctionType;
        private String name;
        private int pc_click;
        private int pc_show;
        private int showCount;
        /**
         * Text form kept apart from showCount and never computed from it.
         */
        private String showCountStr;
        /**
         * targetId, targetType and targetUrl are read independently. A missing targetUrl is null,
         * while a missing targetId or targetType is 0, so for those two ints 0 cannot be told
         * apart from absent.
         */
        private int targetId;
        private int targetType;
        private String targetUrl;

        public int getUID() {
            return UID;
        }

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        public int getAndroid_click() {
            return android_click;
        }

        public int getAndroid_show() {
            return android_show;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getClientType() {
            return clientType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public int getH5_click() {
            return h5_click;
        }

        public int getH5_show() {
            return h5_show;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIos_click() {
            return ios_click;
        }

        public int getIos_show() {
            return ios_show;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getName() {
            return name;
        }

        public int getPc_click() {
            return pc_click;
        }

        public int getPc_show() {
            return pc_show;
        }

        public int getShowCount() {
            return showCount;
        }

        public String getShowCountStr() {
            return showCountStr;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAndroid_click(int android_click) {
            this.android_click = android_click;
        }

        public void setAndroid_show(int android_show) {
            this.android_show = android_show;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setH5_click(int h5_click) {
            this.h5_click = h5_click;
        }

        public void setH5_show(int h5_show) {
            this.h5_show = h5_show;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIos_click(int ios_click) {
            this.ios_click = ios_click;
        }

        public void setIos_show(int ios_show) {
            this.ios_show = ios_show;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPc_click(int pc_click) {
            this.pc_click = pc_click;
        }

        public void setPc_show(int pc_show) {
            this.pc_show = pc_show;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setShowCountStr(String showCountStr) {
            this.showCountStr = showCountStr;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        /**
         * A plain nested holder with no JsonSerializable base. Because all three fields are
         * Strings, Gson keeps a numeric JSON value as its text; for example, a moduleNumber of 12
         * is stored as "12".
         */
        public static class ExtendInfoBean {

            private String module;
            private String moduleNumber;
            private String publisher;

            public String getModule() {
                return module;
            }

            public String getModuleNumber() {
                return moduleNumber;
            }

            public String getPublisher() {
                return publisher;
            }

            public void setModule(String module) {
                this.module = module;
            }

            public void setModuleNumber(String moduleNumber) {
                this.moduleNumber = moduleNumber;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }
        }
    }

    /**
     * The single top entry of the page, with question-style fields such as title, comment counts
     * and reward, plus poster data held both as flat fields and as the nested userInfo.
     */
    public static class TopBean extends JsonSerializable {

        /**
         * Both "UID" and "uid" are read, as two separate keys because Java and Gson are
         * case-sensitive. getUID and getUid return different fields, and either one may be 0 while
         * the other is set.
         */
        private int UID;
        private int atTop;
        /**
         * The flat avartar string, userInfo, avartarList and avartarUidList are all filled
         * independently. Nothing here keeps them consistent, so one may be null while another is
         * populated.
         */
        private String avartar;
        private int clickCount;
        private String clickCountStr;
        /**
         * commentCount and commentStr are two separate keys. The text is not built from the count
         * here.
         */
        private int commentCount;
        private String commentStr;
        private String commentUserName;
        private int id;
        /**
         * An int, not a boolean. A JSON true or false for "isRecommend" makes Gson's parse fail,
         * because the int adapter expects a number; numeric values such as 0 or 1 are read as
         * sent.
         */
        private int isRecommend;
        /**
         * A long for the same range reason as createTime in the advertisement.
         */
        private long latestCommentTime;
        /**
         * Kept as one unparsed string. Nothing here splits it into separate ids, so any reader
         * must do its own splitting.
         */
        private String latestCommentUIDS;
        private int questionType;
        /**
         * reward and rewardState are plain ints with no range check. A missing key reads as 0.
         */
        private int reward;
        private int rewardState;
        private String title;
        private int uid;
        private UserInfoBean userInfo;
        /**
         * A list of plain strings, while avartarUidList holds objects. Their lengths and order are
         * not tied together here, so pairing them by index is not guaranteed to line up.
         */
        private List<String> avartarList;
        private List<AvartarUidListBean> avartarUidList;

        public int getUID() {
            return UID;
        }

        public int getAtTop() {
            return atTop;
        }

        public String getAvartar() {
            return avartar;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCommentStr() {
            return commentStr;
        }

        public String getCommentUserName() {
            return commentUserName;
        }

        public int getId() {
            return id;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public long getLatestCommentTime() {
            return latestCommentTime;
        }

        public String getLatestCommentUIDS() {
            return latestCommentUIDS;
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

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<String> getAvartarList() {
            return avartarList;
        }

        public List<AvartarUidListBean> getAvartarUidList() {
            return avartarUidList;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setAtTop(int atTop) {
            this.atTop = atTop;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommentStr(String commentStr) {
            this.commentStr = commentStr;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLatestCommentTime(long latestCommentTime) {
            this.latestCommentTime = latestCommentTime;
        }

        public void setLatestCommentUIDS(String latestCommentUIDS) {
            this.latestCommentUIDS = latestCommentUIDS;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public void setAvartarList(List<String> avartarList) {
            this.avartarList = avartarList;
        }

        public void setAvartarUidList(List<AvartarUidListBean> avartarUidList) {
            this.avartarUidList = avartarUidList;
        }

        /**
         * Holder for the poster's avatar, nickname and uid inside the top entry. It has no
         * JsonSerializable base.
         */
        public static class UserInfoBean {

            private String avartar;
            private String nickName;
            private int uid;

            public String getAvartar() {
                return avartar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUid() {
                return uid;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Has the same three fields as UserInfoBean but is a separate class. Code cannot pass one
         * where the other is expected, even though the JSON shapes match.
         */
        public static class AvartarUidListBean {

            private String avartar;
            private String nickName;
            private int uid;

            public String getAvartar() {
                return avartar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUid() {
                return uid;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }

    /**
     * One focus-list entry. Every field maps to the JSON key of the same name.
     */
    public static class FocusListBean extends JsonSerializable {

        private int clickCount;
        private long createTime;
        /**
         * startTime and endTime are stored as sent. Nothing here checks that start comes before
         * end, or drops entries outside that window, so any time filtering happens elsewhere.
         */
        private long endTime;
        /**
         * flag and state are opaque ints. A missing key gives 0.
         */
        private int flag;
        private int id;
        private String imgUrl;
        private int pageType;
        /**
         * The list is not sorted by sequence here. Entries stay in JSON array order unless a
         * caller sorts them.
         */
        private int sequence;
        private int showCount;
        private int sid;
        private long startTime;
        private int state;
        private String title;
        private long updateTime;

        public int getClickCount() {
            return clickCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPageType() {
            return pageType;
        }

        public int getSequence() {
            return sequence;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getSid() {
            return sid;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * A feed row: the payload sits in item, and recommendType chooses how the adapter draws it.
     */
    public static class ListBean extends JsonSerializable implements MultiItemEntity {

        /**
         * Null when the row has no "item" object, so code binding a row must check getItem()
         * before reading from it.
         */
        private ItemBean item;
        /**
         * When the row JSON omits "recommendType", this stays 0, and getItemType then reports view
         * type 0 to the adapter.
         */
        private int recommendType;

        public ItemBean getItem() {
            return item;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        // The recommend type doubles as the adapter's view type
        @Override
        public int getItemType() {
            // Tracks setRecommendType directly. Changing the type of a row that is already shown
            // has no visible effect until the adapter rebinds or recreates that row.
            return recommendType;
        }

        /**
         * One class holds both question-style and ad-style fields, because the rows of the list
         * share it. Only the keys present in a given row are filled; the rest keep their defaults
         * (0, false or null), so a field's value alone does not show whether the server sent it.
         */
        public static class ItemBean {

            /**
             * As in TopBean, "UID" and "uid" are distinct keys with distinct getters.
             */
            private int UID;
            private int adCategory;
            private int adType;
            private int android_click;
            private int android_show;
            private int atTop;
            private String avartar;
            private int clickCount;
            private String clickCountStr;
            private int clientType;
            private int commentCount;
            private String commentStr;
            private String commentUserName;
            /**
             * Read from the "projectType" key. Its getter and setter sit among the others in
             * alphabetical order, not next to this field.
             */
            private int projectType;
            private long createTime;
            /**
             * Inside ItemBean the simple name ExtendInfoBean resolves to the innermost nested
             * class, ItemBean.ExtendInfoBean, which holds only publisher. Gson skips unknown keys
             * by default, so any module or moduleNumber sent in a row's extendInfo is dropped
             * without an error.
             */
            private ExtendInfoBean extendInfo;
            private int h5_click;
            private int h5_show;
            private int id;
            private int ios_click;
            private int ios_show;
            private int isRecommend;
            private long latestCommentTime;
            private String latestCommentUIDS;
            private String loctionType;
            private String name;
            /**
             * The key is "pageURL" with uppercase URL. It is a field separate from targetUrl, and
             * each can be set without the other.
             */
            private String pageURL;
            private int pc_click;
            private int pc_show;
            private int questionType;
            private int reward;
            private int rewardState;
            private int showCount;
            private String showCountStr;
            private int targetId;
            private int targetType;
            private String targetUrl;
            private String text;
            private String title;
            private int uid;
            /**
             * Declared after userInfo's neighbours, but its getter and setter are at the end of
             * the class. It is still filled from the "imgUrl" key like any other field.
             */
            private String imgUrl;
            /**
             * Of type UserInfoBeanX, which is not interchangeable with TopBean.UserInfoBean
             * despite having the same fields.
             */
            private UserInfoBeanX userInfo;
            /**
             * A boolean read from the "dailyRecommendQuestion" key. It defaults to false when the
             * key is missing.
             */
            private boolean dailyRecommendQuestion;
            /**
             * Gson reads fields, not accessors, so the JSON key must be
             * "isShowInsiteNotification", including the "is". The accessor pair
             * isShowInsiteNotification and setShowInsiteNotification does not change which key is
             * read.
             */
            private boolean isShowInsiteNotification;
            /**
             * WenItemActivityEntity is neither imported nor nested here, so Java resolves it to a
             * class in this same package. Gson builds the elements as that type, not as the nested
             * ActivesBean below.
             */
            private List<WenItemActivityEntity> actives;
            private List<String> avartarList;
            private List<AvartarUidListBeanX> avartarUidList;
            /**
             * Elements are the nested TopicTagListBean, whose id and name keys are remapped by
             * annotation.
             */
            private List<TopicTagListBean> topicTagList;
            /**
             * Likewise resolves to WenItemTopicEntity from this package rather than the nested
             * TopicsBean.
             */
            private List<WenItemTopicEntity> topics;

            public int getUID() {
                return UID;
            }

            public int getAdCategory() {
                return adCategory;
            }

            public int getAdType() {
                return adType;
            }

            public int getAndroid_click() {
                return android_click;
            }

            public int getAndroid_show() {
                return android_show;
            }

            public int getAtTop() {
                return atTop;
            }

            public String getAvartar() {
                return avartar;
            }

            public int getClickCount() {
                return clickCount;
            }

            public String getClickCountStr() {
                return clickCountStr;
            }

            public int getClientType() {
                return clientType;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getCommentStr() {
                return commentStr;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public ExtendInfoBean getExtendInfo() {
                return extendInfo;
            }

            public int getH5_click() {
                return h5_click;
            }

            public int getH5_show() {
                return h5_show;
            }

            public int getId() {
                return id;
            }

            public int getIos_click() {
                return ios_click;
            }

            public int getIos_show() {
                return ios_show;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public long getLatestCommentTime() {
                return latestCommentTime;
            }

            public String getLatestCommentUIDS() {
                return latestCommentUIDS;
            }

            public String getLoctionType() {
                return loctionType;
            }

            public String getName() {
                return name;
            }

            public String getPageURL() {
                return pageURL;
            }

            public int getPc_click() {
                return pc_click;
            }

            public int getPc_show() {
                return pc_show;
            }

            public int getProjectType() {
                return projectType;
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

            public int getShowCount() {
                return showCount;
            }

            public String getShowCountStr() {
                return showCountStr;
            }

            public int getTargetId() {
                return targetId;
            }

            public int getTargetType() {
                return targetType;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getUid() {
                return uid;
            }

            public UserInfoBeanX getUserInfo() {
                return userInfo;
            }

            public boolean isDailyRecommendQuestion() {
                return dailyRecommendQuestion;
            }

            public boolean isShowInsiteNotification() {
                return isShowInsiteNotification;
            }

            public List<WenItemActivityEntity> getActives() {
                return actives;
            }

            public List<String> getAvartarList() {
                return avartarList;
            }

            public List<AvartarUidListBeanX> getAvartarUidList() {
                return avartarUidList;
            }

            public List<TopicTagListBean> getTopicTagList() {
                return topicTagList;
            }

            public List<WenItemTopicEntity> getTopics() {
                return topics;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public void setAdCategory(int adCategory) {
                this.adCategory = adCategory;
            }

            public void setAdType(int adType) {
                this.adType = adType;
            }

            public void setAndroid_click(int android_click) {
                this.android_click = android_click;
            }

            public void setAndroid_show(int android_show) {
                this.android_show = android_show;
            }

            public void setAtTop(int atTop) {
                this.atTop = atTop;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setClickCount(int clickCount) {
                this.clickCount = clickCount;
            }

            public void setClickCountStr(String clickCountStr) {
                this.clickCountStr = clickCountStr;
            }

            public void setClientType(int clientType) {
                this.clientType = clientType;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setCommentStr(String commentStr) {
                this.commentStr = commentStr;
            }

            public void setCommentUserName(String commentUserName) {
                this.commentUserName = commentUserName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setExtendInfo(ExtendInfoBean extendInfo) {
                this.extendInfo = extendInfo;
            }

            public void setH5_click(int h5_click) {
                this.h5_click = h5_click;
            }

            public void setH5_show(int h5_show) {
                this.h5_show = h5_show;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIos_click(int ios_click) {
                this.ios_click = ios_click;
            }

            public void setIos_show(int ios_show) {
                this.ios_show = ios_show;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public void setLatestCommentTime(long latestCommentTime) {
                this.latestCommentTime = latestCommentTime;
            }

            public void setLatestCommentUIDS(String latestCommentUIDS) {
                this.latestCommentUIDS = latestCommentUIDS;
            }

            public void setLoctionType(String loctionType) {
                this.loctionType = loctionType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPageURL(String pageURL) {
                this.pageURL = pageURL;
            }

            public void setPc_click(int pc_click) {
                this.pc_click = pc_click;
            }

            public void setPc_show(int pc_show) {
                this.pc_show = pc_show;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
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

            public void setShowCount(int showCount) {
                this.showCount = showCount;
            }

            public void setShowCountStr(String showCountStr) {
                this.showCountStr = showCountStr;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public void setTargetType(int targetType) {
                this.targetType = targetType;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserInfo(UserInfoBeanX userInfo) {
                this.userInfo = userInfo;
            }

            public void setDailyRecommendQuestion(boolean dailyRecommendQuestion) {
                this.dailyRecommendQuestion = dailyRecommendQuestion;
            }

            /**
             * The parameter name lacks the "is" prefix, so it does not shadow the field, and the
             * unqualified assignment writes the field directly.
             */
            public void setShowInsiteNotification(boolean showInsiteNotification) {
                isShowInsiteNotification = showInsiteNotification;
            }

            public void setActives(List<WenItemActivityEntity> actives) {
                this.actives = actives;
            }

            public void setAvartarList(List<String> avartarList) {
                this.avartarList = avartarList;
            }

            public void setAvartarUidList(List<AvartarUidListBeanX> avartarUidList) {
                this.avartarUidList = avartarUidList;
            }

            public void setTopicTagList(List<TopicTagListBean> topicTagList) {
                this.topicTagList = topicTagList;
            }

            public void setTopics(List<WenItemTopicEntity> topics) {
                this.topics = topics;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Holds only publisher. Any other keys in a row's extendInfo object are ignored during
             * parsing.
             */
            public static class ExtendInfoBean {

                private String publisher;

                public String getPublisher() {
                    return publisher;
                }

                public void setPublisher(String publisher) {
                    this.publisher = publisher;
                }
            }

            /**
             * Poster data for a feed row: avatar, nickname and uid, filled from keys of the same
             * names.
             */
            public static class UserInfoBeanX {

                private String avartar;
                private String nickName;
                private int uid;

                public String getAvartar() {
                    return avartar;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getUid() {
                    return uid;
                }

                public void setAvartar(String avartar) {
                    this.avartar = avartar;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * Same shape as UserInfoBeanX, but used for the list elements in avartarUidList.
             */
            public static class AvartarUidListBeanX {

                private String avartar;
                private String nickName;
                private int uid;

                public String getAvartar() {
                    return avartar;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getUid() {
                    return uid;
                }

                public void setAvartar(String avartar) {
                    this.avartar = avartar;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * A topic tag attached to a feed row. The two Java fields with an X suffix are still
             * read from the plain JSON keys.
             */
            public static class TopicTagListBean {

                /**
                 * The annotation makes Gson read the "id" key into idX. Removing it would make
                 * Gson look for a key named "idX" and leave this field 0.
                 */
                @SerializedName("id")
                private int idX;
                /**
                 * Maps the "name" key onto nameX in the same way. Without the annotation the field
                 * would stay null.
                 */
                @SerializedName("name")
                private String nameX;
                /**
                 * No annotation, so the key is "questionId" exactly.
                 */
                private int questionId;

                public int getIdX() {
                    return idX;
                }

                public String getNameX() {
                    return nameX;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public void setIdX(int idX) {
                    this.idX = idX;
                }

                public void setNameX(String nameX) {
                    this.nameX = nameX;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }
            }

            /**
             * Activity data with several remapped fields: "UID" goes to UIDX, "commentCount" to
             * commentCountX, and "id" to idX. The remaining fields, such as UAvatar and UVAuth,
             * are read from keys spelled like the field names, with the same capitals.
             */
            public static class ActivesBean {

                private String UAvatar;
                private String UDep;
                /**
                 * The key "UID" fills UIDX. The setter's parameter is named UID, but only the
                 * field name and the annotation matter to Gson.
                 */
                @SerializedName("UID")
                private int UIDX;
                private String UName;
                private int UVAuth;
                @SerializedName("commentCount")
                private int commentCountX;
                private int count;
                private long endTime;
                /**
                 * endTimeStr and startTimeStr are sent beside the long times. They are not
                 * formatted from them here, so the two forms can differ.
                 */
                private String endTimeStr;
                @SerializedName("id")
                private int idX;
                private String img;
                /**
                 * The key is "isActive", and the getter is named isIsActive because of the field's
                 * own "is" prefix.
                 */
                private boolean isActive;
                /**
                 * A String, not a boolean, so values arrive as text and nothing here turns them
                 * into a flag. A JSON true is stored as "true" by Gson's string adapter.
                 */
                private String isOpen;
                private String listImg;
                private String name;
                private long startTime;
                private String startTimeStr;

                public String getUAvatar() {
                    return UAvatar;
                }

                public String getUDep() {
                    return UDep;
                }

                public int getUIDX() {
                    return UIDX;
                }

                public String getUName() {
                    return UName;
                }

                public int getUVAuth() {
                    return UVAuth;
                }

                public int getCommentCountX() {
                    return commentCountX;
                }

                public int getCount() {
                    return count;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getEndTimeStr() {
                    return endTimeStr;
                }

                public int getIdX() {
                    return idX;
                }

                public String getImg() {
                    return img;
                }

                /**
                 * Reads the boolean field. It returns false both when the key was false and when
                 * it was missing.
                 */
                public boolean isIsActive() {
                    return isActive;
                }

                public String getIsOpen() {
                    return isOpen;
                }

                public String getListImg() {
                    return listImg;
                }

                public String getName() {
                    return name;
                }

                public long getStartTime() {
                    return startTime;
                }

                public String getStartTimeStr() {
                    return startTimeStr;
                }

                public void setUAvatar(String UAvatar) {
                    this.UAvatar = UAvatar;
                }

                public void setUDep(String UDep) {
                    this.UDep = UDep;
                }

                public void setUIDX(int UID) {
                    this.UIDX = UID;
                }

                public void setUName(String UName) {
                    this.UName = UName;
                }

                public void setUVAuth(int UVAuth) {
                    this.UVAuth = UVAuth;
                }

                public void setCommentCountX(int commentCount) {
                    this.commentCountX = commentCount;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setEndTimeStr(String endTimeStr) {
                    this.endTimeStr = endTimeStr;
                }

                public void setIdX(int id) {
                    this.idX = id;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setIsActive(boolean active) {
                    isActive = active;
                }

                public void setIsOpen(String isOpen) {
                    this.isOpen = isOpen;
                }

                public void setListImg(String listImg) {
                    this.listImg = listImg;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setStartTimeStr(String startTimeStr) {
                    this.startTimeStr = startTimeStr;
                }
            }

            /**
             * Topic summary with counts and display text. All keys match the field names, and
             * missing counts read as 0.
             */
            public static class TopicsBean {

                private int commentCount;
                private String description;
                private int id;
                private String image;
                private String name;
                private int questionCount;

                public int getCommentCount() {
                    return commentCount;
                }

                public String getDescription() {
                    return description;
                }

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public int getQuestionCount() {
                    return questionCount;
                }

                public void setCommentCount(int commentCount) {
                    this.commentCount = commentCount;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setQuestionCount(int questionCount) {
                    this.questionCount = questionCount;
                }
            }
        }
    }

    /**
     * A banner entry with the ad-style identity and target fields of AdvertisementBean but none of
     * its click or show counters. It adds pageURL and text.
     */
    public static class RecommendBannerBean extends JsonSerializable {

        private int UID;
        private int adCategory;
        private int adType;
        private int clientType;
        private long createTime;
        private int id;
        private String imgUrl;
        private String loctionType;
        private String name;
        /**
         * The key is "pageURL", matched case-sensitively, so a key spelled "pageUrl" would leave
         * this null.
         */
        private String pageURL;
        private int targetId;
        /**
         * Like the advertisement's target fields, targetType reads as 0 when missing, while
         * targetUrl reads as null.
         */
        private int targetType;
        private String targetUrl;
        /**
         * Free text from the "text" key. It is null when absent and is never trimmed or checked
         * here.
         */
        private String text;

        public int getUID() {
            return UID;
        }

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        public int getClientType() {
            return clientType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLoctionType() {
            return loctionType;
        }

        public String getName() {
            return name;
        }

        public String getPageURL() {
            return pageURL;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getTargetType() {
            return targetType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getText() {
            return text;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLoctionType(String loctionType) {
            this.loctionType = loctionType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
