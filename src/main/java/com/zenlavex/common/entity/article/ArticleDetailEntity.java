/*
 * Holds an article-detail payload as a tree of plain data holders. The root carries an ad, the
 * article itself, a recommendation list, reward text with its rewarders, and a topic, and each of
 * these is a nested static type. The only method with logic is NewsInfoBean.getFirstHighImage,
 * which returns the first imageList entry or an empty string. Every other method stores or returns
 * one field. Data comes in through the setters or through Gson field binding, where
 * @SerializedName maps a JSON key onto a field with a different name, and goes out through getters
 * that neither copy nor validate.
 */
package com.zenlavex.common.entity.article;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ArticleDetailEntity extends JsonSerializable implements Serializable {

    /**
     * Null when the payload has no ad block. Every ad field lives in AdBean, so a caller reads
     * nothing from here before checking for null.
     */
    private AdBean ad;
    /**
     * appShowHead and pmShowHead are independent flags, each bound to its own key. They read false
     * both when the key is missing and when it is explicitly false, and the two cases cannot be
     * told apart afterwards.
     */
    private boolean appShowHead;
    /**
     * The field keeps its is-prefix, so its JSON key is isForbidReward while the accessors become
     * isIsForbidReward and setIsForbidReward. Renaming the field changes the key Gson reads.
     * Renaming only the accessors does not.
     */
    private boolean isForbidReward;
    /**
     * Holds the article record: body, author data, counters, viewer flags and the optional price,
     * group, contact and event blocks nested under it.
     */
    private NewsInfoBean newsInfo;
    private boolean pmShowHead;
    /**
     * Stored and returned by reference. The getter hands out this same list object, so a caller
     * that adds or removes entries changes what every other holder of this entity sees.
     */
    private List<RecommendListBean> recommendList;
    private String rewardWord;
    /**
     * One RewardersBean per entry. The list is null, not empty, when the key is absent, so iterate
     * only after a null check.
     */
    private List<RewardersBean> rewarders;
    /**
     * Topic metadata; null when the payload has no topic block.
     */
    private TopicInfo topicInfo;

    public AdBean getAd() {
        return ad;
    }

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public String getRewardWord() {
        return rewardWord;
    }

    public List<RewardersBean> getRewarders() {
        return rewarders;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public boolean isAppShowHead() {
        return appShowHead;
    }

    public boolean isIsForbidReward() {
        return isForbidReward;
    }

    public boolean isPmShowHead() {
        return pmShowHead;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setAppShowHead(boolean appShowHead) {
        this.appShowHead = appShowHead;
    }

    public void setIsForbidReward(boolean isForbidReward) {
        this.isForbidReward = isForbidReward;
    }

    public void setNewsInfo(NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }

    public void setPmShowHead(boolean pmShowHead) {
        this.pmShowHead = pmShowHead;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to that list show up here too.
     */
    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setRewardWord(String rewardWord) {
        this.rewardWord = rewardWord;
    }

    /**
     * Same reference rule as setRecommendList: the passed list is stored as is, and null is
     * accepted and stored.
     */
    public void setRewarders(List<RewardersBean> rewarders) {
        this.rewarders = rewarders;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public static class TopicInfo implements Serializable {

        /**
         * JSON key name lands in nameX. Only the annotation ties the two together, so removing it
         * would make Gson look for a key named nameX and leave this field null.
         */
        @SerializedName("name")
        private String nameX;
        /**
         * Boxed, so null means the key was missing, while 0 means the payload sent zero.
         */
        private Integer count;
        /**
         * Same arrangement as nameX: the JSON key description fills the field descriptionX.
         */
        @SerializedName("description")
        private String descriptionX;
        private String img;
        private String slug;
        /**
         * term_id and term_taxonomy_id keep their underscores so they match their keys without
         * annotations. Both are Integer and may be null.
         */
        private Integer term_id;
        private Integer term_taxonomy_id;
        /**
         * Public as well as reachable through isCollect and setCollect. The setter only assigns,
         * so writing the field directly has the same effect. It is false when the key is missing.
         */
        public boolean collect;
        /**
         * Held as text, not as a number. Any counting or comparison needs the caller to parse it,
         * and it may be null.
         */
        private String views;

        public Integer getCount() {
            return count;
        }

        public String getDescriptionX() {
            return descriptionX;
        }

        public String getImg() {
            return img;
        }

        public String getNameX() {
            return nameX;
        }

        public String getSlug() {
            return slug;
        }

        public Integer getTerm_id() {
            return term_id;
        }

        public Integer getTerm_taxonomy_id() {
            return term_taxonomy_id;
        }

        public String getViews() {
            return views;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDescriptionX(String descriptionX) {
            this.descriptionX = descriptionX;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public void setTerm_id(Integer term_id) {
            this.term_id = term_id;
        }

        public void setTerm_taxonomy_id(Integer term_taxonomy_id) {
            this.term_taxonomy_id = term_taxonomy_id;
        }

        public void setViews(String views) {
            this.views = views;
        }

    }


    /**
     * One entry of the recommendation list. It carries a nested Info1Bean price block, tutor and
     * grade numbers, study counts, and article-style fields such as title, link and the
     * capitalised U* author fields. A given entry may leave any of these out, which leaves strings
     * null and numbers 0. Times come both as raw longs (publishTime, fixedOnlineTime) and as
     * ready-made text (publishTimeStr), and nothing here derives one from another.
     */
    public static class RecommendListBean extends JsonSerializable implements Serializable {

        /**
         * This counter arrives as text, while tClickCount below is an int. They are separate keys
         * and no code links them.
         */
        private String clickCount;
        private int courseType;
        private String coverUrl;
        private String creator;
        private String dataType;
        private String description;
        /**
         * The stydy spelling is the JSON key itself. A field with any other spelling would not be
         * filled from this key. dummyStydyUserCount and stydyUserCount are two separate keys.
         */
        private int dummyStydyUserCount;
        /**
         * EditorChild and EditorPere begin with a capital letter to match their keys exactly.
         * Gson's default key matching is case-sensitive, so lower-cased fields would stay at 0.
         */
        private int EditorChild;
        private int EditorPere;
        /**
         * Declared long, like publishTime, so values above the int limit of 2147483647 still parse
         * instead of failing as they would for an int field.
         */
        private long fixedOnlineTime;
        /**
         * gradeTotalScore and gradeTotalUser are stored separately. Any average has to be computed
         * by the caller, and it must guard against gradeTotalUser being 0.
         */
        private int gradeTotalScore;
        private int gradeTotalUser;
        private int id;
        private String image;
        /**
         * A list kept apart from the single image string. It may be null or empty, and nothing in
         * this bean picks an entry from it.
         */
        private List<String> imageList;
        /**
         * Nested price and course block; null when the entry has none, so check it before reading
         * prices.
         */
        private Info1Bean info1;
        private String introduce;
        private String link;
        private String name;
        private int playType;
        private int praiseCount;
        private long publishTime;
        private String publishTimeStr;
        private int stydyUserCount;
        /**
         * A lower-case t followed by a capital gives accessors named getTClickCount and
         * setTClickCount. The JSON key is still tClickCount, taken from the field.
         */
        private int tClickCount;
        private String tag;
        private String targetUrl;
        private String title;
        private String tutorAvatar;
        private String tutorName;
        private String tutorTitle;
        private String type;
        /**
         * UAvatar, UName and URole keep their capitalised keys. Their setters assign through this.
         * because each parameter has the same name as its field.
         */
        private String UAvatar;
        private String UName;
        private String URole;
        private int uid;

        public String getClickCount() {
            return clickCount;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreator() {
            return creator;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDescription() {
            return description;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public int getEditorChild() {
            return EditorChild;
        }

        public int getEditorPere() {
            return EditorPere;
        }

        public long getFixedOnlineTime() {
            return fixedOnlineTime;
        }

        public int getGradeTotalScore() {
            return gradeTotalScore;
        }

        public int getGradeTotalUser() {
            return gradeTotalUser;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public int getTClickCount() {
            return tClickCount;
        }

        public String getTag() {
            return tag;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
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

        public String getType() {
            return type;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUName() {
            return UName;
        }

        public String getURole() {
            return URole;
        }

        public int getUid() {
            return uid;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        /**
         * The parameter is lower-case, so the field can be assigned without this. qualification. A
         * parameter named EditorChild would shadow the field and turn this line into a
         * self-assignment.
         */
        public void setEditorChild(int editorChild) {
            EditorChild = editorChild;
        }

        /**
         * Same pattern as setEditorChild: the lower-case parameter is what keeps this from
         * assigning to itself.
         */
        public void setEditorPere(int editorPere) {
            EditorPere = editorPere;
        }

        public void setFixedOnlineTime(long fixedOnlineTime) {
            this.fixedOnlineTime = fixedOnlineTime;
        }

        public void setGradeTotalScore(int gradeTotalScore) {
            this.gradeTotalScore = gradeTotalScore;
        }

        public void setGradeTotalUser(int gradeTotalUser) {
            this.gradeTotalUser = gradeTotalUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setPublishTimeStr(String publishTimeStr) {
            this.publishTimeStr = publishTimeStr;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        /**
         * The parameter shares the field's name, so this. is required here. Without it the value
         * would go nowhere.
         */
        public void setTClickCount(int tClickCount) {
            this.tClickCount = tClickCount;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setType(String type) {
            this.type = type;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setURole(String URole) {
            this.URole = URole;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Course pricing and scheduling for a recommendation entry. Every field is a String,
         * prices and endTime included, so number or date handling falls to callers. Comparing
         * prices as strings orders them by character: "9" sorts after "10".
         */
        public static class Info1Bean implements Serializable {

            private String classNotes;
            private String courseNameTag;
            /**
             * Kept next to price with no rule tying them together. Either may be null
             * independently, and nothing here checks that the discount is lower.
             */
            private String discountPrice;
            private String endTime;
            private String liveCourseType;
            private String memberCourseType;
            private String playerType;
            private String price;

            public String getClassNotes() {
                return classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLiveCourseType() {
                return liveCourseType;
            }

            public String getMemberCourseType() {
                return memberCourseType;
            }

            public String getPlayerType() {
                return playerType;
            }

            public String getPrice() {
                return price;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLiveCourseType(String liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public void setMemberCourseType(String memberCourseType) {
                this.memberCourseType = memberCourseType;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }


    /**
     * Advertisement attached to the article. Per-platform values come as string pairs (android_,
     * ios_, pc_ and h5_, each with _show and _click). Counts appear twice, as showCount/clickCount
     * and as the ...Str variants, each bound to its own key. Only extendInfo is an object, and it
     * is null when the ad has no extended block.
     */
    public static class AdBean extends JsonSerializable implements Serializable {

        private String text;
        private String android_show;
        private String h5_show;
        /**
         * Capitalised key UID. As an int, a missing key reads as 0, which cannot be told apart
         * from a real 0.
         */
        private int UID;
        private String pc_show;
        private int projectType;
        private String clickCount;
        private String link;
        private int adType;
        private String android_click;
        private int clientType;
        private int targetType;
        private String targetUrl;
        /**
         * imgUrl and image are two separate keys. Neither falls back to the other, so a caller
         * wanting whichever is set must test both.
         */
        private String imgUrl;
        private String image;
        /**
         * long, so large numeric values fit without overflow.
         */
        private long createTime;
        private String pc_click;
        private int cornerMark;
        private String ios_click;
        private String ios_show;
        private String h5_click;
        private int targetId;
        private int id;
        private String name;
        private String pageURL;
        private int adCategory;
        /**
         * showCount and showCountStr, like clickCount and clickCountStr, are independent strings.
         * Updating one leaves the other unchanged.
         */
        private String showCount;
        /**
         * Spelled exactly as its JSON key. A field with any other spelling would stay null.
         */
        private String loctionType;
        private String showCountStr;
        private String clickCountStr;
        /**
         * Null unless the payload has an extendInfo object.
         */
        private ExtendInfoBean extendInfo;

        public int getAdCategory() {
            return adCategory;
        }

        public int getAdType() {
            return adType;
        }

        public String getAndroid_click() {
            return android_click;
        }

        public String getAndroid_show() {
            return android_show;
        }

        public String getClickCount() {
            return clickCount;
        }

        public String getClickCountStr() {
            return clickCountStr;
        }

        public int getClientType() {
            return clientType;
        }

        public int getCornerMark() {
            return cornerMark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public ExtendInfoBean getExtendInfo() {
            return extendInfo;
        }

        public String getH5_click() {
            return h5_click;
        }

        public String getH5_show() {
            return h5_show;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIos_click() {
            return ios_click;
        }

        public String getIos_show() {
            return ios_show;
        }

        public String getLink() {
            return link;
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

        public String getPc_click() {
            return pc_click;
        }

        public String getPc_show() {
            return pc_show;
        }

        public int getProjectType() {
            return projectType;
        }

        public String getShowCount() {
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

        public int getUID() {
            return UID;
        }

        public void setAdCategory(int adCategory) {
            this.adCategory = adCategory;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAndroid_click(String android_click) {
            this.android_click = android_click;
        }

        public void setAndroid_show(String android_show) {
            this.android_show = android_show;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setClickCountStr(String clickCountStr) {
            this.clickCountStr = clickCountStr;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setCornerMark(int cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtendInfo(ExtendInfoBean extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setH5_click(String h5_click) {
            this.h5_click = h5_click;
        }

        public void setH5_show(String h5_show) {
            this.h5_show = h5_show;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIos_click(String ios_click) {
            this.ios_click = ios_click;
        }

        public void setIos_show(String ios_show) {
            this.ios_show = ios_show;
        }

        public void setLink(String link) {
            this.link = link;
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

        public void setPc_click(String pc_click) {
            this.pc_click = pc_click;
        }

        public void setPc_show(String pc_show) {
            this.pc_show = pc_show;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setShowCount(String showCount) {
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

        public void setUID(int UID) {
            this.UID = UID;
        }

        /**
         * Display settings for the ad. All four values are strings, so anything numeric in
         * frequency or priorty is parsed by the caller. The priorty spelling is the key and must
         * stay as written for Gson to fill it.
         */
        public static class ExtendInfoBean implements Serializable {

            private String frequency;
            private String priorty;
            private String popSystem;
            private String popPage;

            public String getFrequency() {
                return frequency;
            }

            public String getPopPage() {
                return popPage;
            }

            public String getPopSystem() {
                return popSystem;
            }

            public String getPriorty() {
                return priorty;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public void setPopPage(String popPage) {
                this.popPage = popPage;
            }

            public void setPopSystem(String popSystem) {
                this.popSystem = popSystem;
            }

            public void setPriorty(String priorty) {
                this.priorty = priorty;
            }
        }
    }


    /**
     * The article record. It brings together body and media, counters, viewer state flags, author
     * fields, and optional blocks for price, group buying, customer contact and events. The flags
     * follow two conventions. isDisLike, isFavorite, isLogin and isSub are boolean.
     * isFollowAuthor, isForbidDialog, isRecommend and isViewed are int and are compared against
     * numbers. The class has both id and ID. Gson's default naming keeps them apart because key
     * matching is case-sensitive, and two fields with the same serialized name would make Gson
     * reject the class.
     */
    public static class NewsInfoBean extends JsonSerializable implements Serializable {

        private ActivePriceBean activePrice;
        private String audio;
        /**
         * Counters here are int while the recommendation bean keeps clickCount as text. The same
         * key name has different types in the two beans.
         */
        private int clickCount;
        private int commentCount;
        private String content;
        /**
         * Contact block; null when the payload carries none.
         */
        private CustomerUrlBean customerUrl;
        private String description;
        private int duration;
        private int evaluate;
        /**
         * Public, like goldenSentences and tags, so code may assign it directly. The setter adds
         * no checks, so both routes behave the same.
         */
        public List<EvaluateTypeBean> evaluateTypes;
        private int favoriteCount;
        /**
         * GoldenSentenceEntity has no import, so Java resolves the simple name from this package.
         */
        public List<GoldenSentenceEntity> goldenSentences;
        private int id;
        private String image;
        /**
         * image, imageList and images are three separate keys. Only imageList feeds
         * getFirstHighImage, so an article that fills only image or images gets an empty string
         * from that method.
         */
        private List<String> imageList;
        private List<String> images;

        /**
         * Returns the first imageList entry, or an empty string when the list is null or empty, so
         * a null list never causes an exception here. For example, ["a.jpg", "b.jpg"] gives
         * "a.jpg", and both null and [] give "". Only the list itself is checked, so a null
         * element at index 0 is returned as null.
         */
        public String getFirstHighImage() {
            // The null test must come first. && short-circuits, so size() is never called on a
            // null list. size() != 0 then guards get(0) against IndexOutOfBoundsException.
            if (imageList != null && imageList.size() != 0) {
                return imageList.get(0);
            }
            return "";
        }

        /**
         * Field declarations continue after getFirstHighImage. Since none has an initialiser,
         * where they sit changes nothing for Java or for Gson binding.
         */
        private boolean isDisLike;
        private boolean isFavorite;
        /**
         * One of the int-valued flags: a missing key gives 0, and callers compare it against
         * numbers rather than treating it as true or false.
         */
        private int isFollowAuthor;
        private int isForbidDialog;
        private boolean isLogin;
        private int isRecommend;
        private boolean isSub;
        private int isViewed;
        private String link;
        private int minXP;
        /**
         * A second identifier bound to the upper-case key ID, separate from id. getID and getId
         * return different fields, so picking the wrong accessor still compiles but silently reads
         * the other value.
         */
        private int ID;
        private PintuanBean pintuan;
        private int praiseCount;
        /**
         * Text here, while RecommendListBean.publishTime is a long. Moving a value between the two
         * beans needs an explicit conversion.
         */
        private String publishTime;
        private int readTime;
        private String tag;
        /**
         * Public, like evaluateTypes. A direct write and setTags have the same effect.
         */
        public List<UserTagBean> tags;
        private String title;
        private String type;
        private String UAvatar;
        private String UDes;
        /**
         * UID, XP and minXP keep their capitalisation as JSON keys. As ints, each reads 0 when
         * missing.
         */
        private int UID;
        private String UName;
        private String URole;
        /**
         * Two separate int role fields, each with its own key and 0 when absent. Nothing here
         * combines them with userRoleInfo.
         */
        private int user2019AuthorRole;
        private int user2020AuthorRole;
        private UserRoleInfoBean userRoleInfo;
        private int XP;
        /**
         * Event and sale block; null for articles without one. All ticket, price and schedule data
         * sits below it.
         */
        private YypExtendInfoBean yypExtendInfo;
        private String yypPostType;
        /**
         * Keys with a leading underscore are matched as written. _event_expiration is text and
         * _event_expiration_time is a long. They are two keys with no conversion between them.
         */
        private String _event_date;
        private String _event_expiration;
        private long _event_expiration_time;
        private String _event_location;
        private String _event_url;

        public ActivePriceBean getActivePrice() {
            return activePrice;
        }

        public String getAudio() {
            return audio;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public CustomerUrlBean getCustomerUrl() {
            return customerUrl;
        }

        public String getDescription() {
            return description;
        }

        public int getDuration() {
            return duration;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public List<EvaluateTypeBean> getEvaluateTypes() {
            return evaluateTypes;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public List<GoldenSentenceEntity> getGoldenSentences() {
            return goldenSentences;
        }

        /**
         * Reads ID, not id. See the note on the ID field before choosing between this and getId.
         */
        public int getID() {
            return ID;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public List<String> getImages() {
            return images;
        }

        public int getIsFollowAuthor() {
            return isFollowAuthor;
        }

        public int getIsForbidDialog() {
            return isForbidDialog;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public int getIsViewed() {
            return isViewed;
        }

        public String getLink() {
            return link;
        }

        public int getMinXP() {
            return minXP;
        }

        public PintuanBean getPintuan() {
            return pintuan;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getReadTime() {
            return readTime;
        }

        public String getTag() {
            return tag;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDes() {
            return UDes;
        }

        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public String getURole() {
            return URole;
        }

        public int getUser2019AuthorRole() {
            return user2019AuthorRole;
        }

        public int getUser2020AuthorRole() {
            return user2020AuthorRole;
        }

        public UserRoleInfoBean getUserRoleInfo() {
            return userRoleInfo;
        }

        public int getXP() {
            return XP;
        }

        public YypExtendInfoBean getYypExtendInfo() {
            return yypExtendInfo;
        }

        public String getYypPostType() {
            return yypPostType;
        }

        public String get_event_date() {
            return _event_date;
        }

        public String get_event_expiration() {
            return _event_expiration;
        }

        public long get_event_expiration_time() {
            return _event_expiration_time;
        }

        public String get_event_location() {
            return _event_location;
        }

        public String get_event_url() {
            return _event_url;
        }

        /**
         * The accessor pair isDisLike/setDisLike drops the is-prefix from the property name,
         * unlike isIsFavorite/setIsFavorite. JSON keys still follow the fields (isDisLike,
         * isFavorite), not these method names.
         */
        public boolean isDisLike() {
            return isDisLike;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public boolean isIsSub() {
            return isSub;
        }

        /**
         * Pairs with setLogin rather than setIsLogin. Bean-style tools see a property named login,
         * while Gson binds the key isLogin.
         */
        public boolean isLogin() {
            return isLogin;
        }

        public void setActivePrice(ActivePriceBean activePrice) {
            this.activePrice = activePrice;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCustomerUrl(CustomerUrlBean customerUrl) {
            this.customerUrl = customerUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this.
         * qualification.
         */
        public void setDisLike(boolean disLike) {
            isDisLike = disLike;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEvaluate(int evaluate) {
            this.evaluate = evaluate;
        }

        public void setEvaluateTypes(List<EvaluateTypeBean> evaluateTypes) {
            this.evaluateTypes = evaluateTypes;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setGoldenSentences(List<GoldenSentenceEntity> goldenSentences) {
            this.goldenSentences = goldenSentences;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Takes favorite and writes isFavorite. Renaming the parameter to isFavorite would make
         * this a self-assignment unless this. is added.
         */
        public void setIsFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public void setIsFollowAuthor(int isFollowAuthor) {
            this.isFollowAuthor = isFollowAuthor;
        }

        public void setIsForbidDialog(int isForbidDialog) {
            this.isForbidDialog = isForbidDialog;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        /**
         * Same pattern as setIsFavorite: the differing parameter name is what lets the bare field
         * assignment work.
         */
        public void setIsSub(boolean sub) {
            isSub = sub;
        }

        public void setIsViewed(int isViewed) {
            this.isViewed = isViewed;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLogin(boolean login) {
            isLogin = login;
        }

        public void setMinXP(int minXP) {
            this.minXP = minXP;
        }

        public void setPintuan(PintuanBean pintuan) {
            this.pintuan = pintuan;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDes(String UDes) {
            this.UDes = UDes;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setURole(String URole) {
            this.URole = URole;
        }

        public void setUser2019AuthorRole(int user2019AuthorRole) {
            this.user2019AuthorRole = user2019AuthorRole;
        }

        public void setUser2020AuthorRole(int user2020AuthorRole) {
            this.user2020AuthorRole = user2020AuthorRole;
        }

        public void setUserRoleInfo(UserRoleInfoBean userRoleInfo) {
            this.userRoleInfo = userRoleInfo;
        }

        public void setXP(int XP) {
            this.XP = XP;
        }

        public void setYypExtendInfo(YypExtendInfoBean yypExtendInfo) {
            this.yypExtendInfo = yypExtendInfo;
        }

        public void setYypPostType(String yypPostType) {
            this.yypPostType = yypPostType;
        }

        public void set_event_date(String _event_date) {
            this._event_date = _event_date;
        }

        public void set_event_expiration(String _event_expiration) {
            this._event_expiration = _event_expiration;
        }

        public void set_event_expiration_time(long _event_expiration_time) {
            this._event_expiration_time = _event_expiration_time;
        }

        public void set_event_location(String _event_location) {
            this._event_location = _event_location;
        }

        public void set_event_url(String _event_url) {
            this._event_url = _event_url;
        }

        /**
         * One evaluation option. All four fields are public as well as having accessors. click and
         * unClick are two separate strings for each option, and no flag stored here chooses
         * between them.
         */
        public static class EvaluateTypeBean implements Serializable {
            public String click;
            public int id;
            public String name;
            public String unClick;

            public String getClick() {
                return click;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUnClick() {
                return unClick;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnClick(String unClick) {
                this.unClick = unClick;
            }
        }

        /**
         * Contact block. hasCustomer is a plain boolean that reads false when its key is missing.
         * Nothing here checks it against the other fields, so idkey, key, qqNo and type may be
         * null even when it is true.
         */
        public static class CustomerUrlBean implements Serializable {

            private boolean hasCustomer;
            private String idkey;
            private String key;
            private String qqNo;
            private String type;

            public String getIdkey() {
                return idkey;
            }

            public String getKey() {
                return key;
            }

            public String getQqNo() {
                return qqNo;
            }

            public String getType() {
                return type;
            }

            public boolean isHasCustomer() {
                return hasCustomer;
            }

            public void setHasCustomer(boolean hasCustomer) {
                this.hasCustomer = hasCustomer;
            }

            public void setIdkey(String idkey) {
                this.idkey = idkey;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setQqNo(String qqNo) {
                this.qqNo = qqNo;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * hasPinTuan, pinTuanUrl and pintTuanButtonText are independent keys. The pintTuan
         * spelling of the last field is its key and must stay as written for Gson to fill it.
         */
        public static class PintuanBean implements Serializable {

            private boolean hasPinTuan;
            private String pinTuanUrl;
            private String pintTuanButtonText;

            public String getPinTuanUrl() {
                return pinTuanUrl;
            }

            public String getPintTuanButtonText() {
                return pintTuanButtonText;
            }

            public boolean isHasPinTuan() {
                return hasPinTuan;
            }

            public void setHasPinTuan(boolean hasPinTuan) {
                this.hasPinTuan = hasPinTuan;
            }

            public void setPinTuanUrl(String pinTuanUrl) {
                this.pinTuanUrl = pinTuanUrl;
            }

            public void setPintTuanButtonText(String pintTuanButtonText) {
                this.pintTuanButtonText = pintTuanButtonText;
            }
        }


        /**
         * hasPrice and price are filled independently, and price is text. A false hasPrice does
         * not clear price, so a caller that should show the price only when the flag is set must
         * test the flag itself.
         */
        public static class ActivePriceBean implements Serializable {

            private boolean hasPrice;
            private String price;

            public String getPrice() {
                return price;
            }

            public boolean isHasPrice() {
                return hasPrice;
            }

            public void setHasPrice(boolean hasPrice) {
                this.hasPrice = hasPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class YypExtendInfoBean implements Serializable {

            /**
             * zenlavexID, bannerZenlavex and bannerCover are plain string keys. They may be null
             * when the payload leaves them out.
             */
            private String zenlavexID;
            private String banner;
            private String bannerMobile;
            private String scale;
            private String location;
            private String chatlink;
            private String zhibolink;
            private String tuanlink;
            private String bannerZenlavex;
            private String bannerCover;
            /**
             * buy-end-time is not a legal Java name, so the annotation routes that key into
             * buyendtime. The blank line between annotation and field does not detach it, because
             * an annotation applies to the next declaration.
             */
            @SerializedName("buy-end-time")

            private String buyendtime;
            /**
             * A long with its own key, buyEndTimeLong. It reads 0 when missing and is not filled
             * from the buy-end-time text.
             */
            private long buyEndTimeLong;

            /**
             * Same treatment as buy-end-time: event-start-time and event-end-time reach their
             * fields only through these annotations.
             */
            @SerializedName("event-start-time")
            private String eventstarttime;
            @SerializedName("event-end-time")
            private String eventendtime;
            private String studyTime;
            private String organizer;
            private String openType;
            private String studyTitle;
            private String studyModel;
            private String studyService;
            private String buylink;
            /**
             * priceNow and priceOriginal are text, so any discount or difference is computed by
             * the caller after parsing.
             */
            private String priceNow;
            private String priceOriginal;
            private String chatlinkAfternoon;
            private String chatlinkNight;
            private String seatImage;
            /**
             * An int, so an absent key reads as 0, the same as an explicit zero.
             */
            private int onlyLeftNum;
            private String eventCity;
            /**
             * Spelled as its key. Like the other lists below, it is null when the key is missing.
             */
            private List<String> signAvartarList;
            private List<String> payService;
            private List<EventRelatedListBean> eventRelatedList;
            private List<MobileAskBean> mobileAsk;
            private List<TicketBean> ticket;

            public long getBuyEndTimeLong() {
                return buyEndTimeLong;
            }

            public void setBuyEndTimeLong(long buyEndTimeLong) {
                this.buyEndTimeLong = buyEndTimeLong;
            }

            public String getBannerCover() {
                return bannerCover;
            }

            public void setBannerCover(String bannerCover) {
                this.bannerCover = bannerCover;
            }

            public String getBannerZenlavex() {
                return bannerZenlavex;
            }

            public void setBannerZenlavex(String bannerZenlavex) {
                this.bannerZenlavex = bannerZenlavex;
            }

            public String getZenlavexID() {
                return zenlavexID;
            }

            public String getBanner() {
                return banner;
            }

            public String getBannerMobile() {
                return bannerMobile;
            }

            public String getScale() {
                return scale;
            }

            public String getLocation() {
                return location;
            }

            public String getChatlink() {
                return chatlink;
            }

            public String getZhibolink() {
                return zhibolink;
            }

            public String getTuanlink() {
                return tuanlink;
            }

            public void setZenlavexID(String zenlavexID) {
                this.zenlavexID = zenlavexID;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setBannerMobile(String bannerMobile) {
                this.bannerMobile = bannerMobile;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setChatlink(String chatlink) {
                this.chatlink = chatlink;
            }

            public void setZhibolink(String zhibolink) {
                this.zhibolink = zhibolink;
            }

            public void setTuanlink(String tuanlink) {
                this.tuanlink = tuanlink;
            }

            public String getBuyendtime() {
                return buyendtime;
            }

            public void setBuyendtime(String buyendtime) {
                this.buyendtime = buyendtime;
            }

            public String getEventstarttime() {
                return eventstarttime;
            }

            public void setEventstarttime(String eventstarttime) {
                this.eventstarttime = eventstarttime;
            }

            public String getEventendtime() {
                return eventendtime;
            }

            public void setEventendtime(String eventendtime) {
                this.eventendtime = eventendtime;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public String getOrganizer() {
                return organizer;
            }

            public void setOrganizer(String organizer) {
                this.organizer = organizer;
            }

            public String getOpenType() {
                return openType;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public String getStudyTitle() {
                return studyTitle;
            }

            public void setStudyTitle(String studyTitle) {
                this.studyTitle = studyTitle;
            }

            public String getStudyModel() {
                return studyModel;
            }

            public void setStudyModel(String studyModel) {
                this.studyModel = studyModel;
            }

            public String getStudyService() {
                return studyService;
            }

            public void setStudyService(String studyService) {
                this.studyService = studyService;
            }

            public String getBuylink() {
                return buylink;
            }

            public void setBuylink(String buylink) {
                this.buylink = buylink;
            }

            public String getPriceNow() {
                return priceNow;
            }

            public void setPriceNow(String priceNow) {
                this.priceNow = priceNow;
            }

            public String getPriceOriginal() {
                return priceOriginal;
            }

            public void setPriceOriginal(String priceOriginal) {
                this.priceOriginal = priceOriginal;
            }

            public String getChatlinkAfternoon() {
                return chatlinkAfternoon;
            }

            public void setChatlinkAfternoon(String chatlinkAfternoon) {
                this.chatlinkAfternoon = chatlinkAfternoon;
            }

            public String getChatlinkNight() {
                return chatlinkNight;
            }

            public void setChatlinkNight(String chatlinkNight) {
                this.chatlinkNight = chatlinkNight;
            }

            public String getSeatImage() {
                return seatImage;
            }

            public void setSeatImage(String seatImage) {
                this.seatImage = seatImage;
            }

            public int getOnlyLeftNum() {
                return onlyLeftNum;
            }

            public void setOnlyLeftNum(int onlyLeftNum) {
                this.onlyLeftNum = onlyLeftNum;
            }

            public String getEventCity() {
                return eventCity;
            }

            public void setEventCity(String eventCity) {
                this.eventCity = eventCity;
            }

            public List<String> getSignAvartarList() {
                return signAvartarList;
            }

            public void setSignAvartarList(List<String> signAvartarList) {
                this.signAvartarList = signAvartarList;
            }

            public List<String> getPayService() {
                return payService;
            }

            public void setPayService(List<String> payService) {
                this.payService = payService;
            }

            public List<EventRelatedListBean> getEventRelatedList() {
                return eventRelatedList;
            }

            public void setEventRelatedList(List<EventRelatedListBean> eventRelatedList) {
                this.eventRelatedList = eventRelatedList;
            }

            public List<MobileAskBean> getMobileAsk() {
                return mobileAsk;
            }

            public void setMobileAsk(List<MobileAskBean> mobileAsk) {
                this.mobileAsk = mobileAsk;
            }

            public List<TicketBean> getTicket() {
                return ticket;
            }

            public void setTicket(List<TicketBean> ticket) {
                this.ticket = ticket;
            }

            /**
             * Related event entry. The key eventCity fills eventCityX here, while the enclosing
             * bean binds the same key name into its own eventCity field, each within its own
             * object.
             */
            public static class EventRelatedListBean implements Serializable {

                @SerializedName("eventCity")
                private String eventCityX;
                private int id;
                /**
                 * camelCase key eventStartTime, unlike the hyphenated event-start-time key of the
                 * enclosing bean. The two are bound separately.
                 */
                private String eventStartTime;

                public String getEventCityX() {
                    return eventCityX;
                }

                public void setEventCityX(String eventCityX) {
                    this.eventCityX = eventCityX;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getEventStartTime() {
                    return eventStartTime;
                }

                public void setEventStartTime(String eventStartTime) {
                    this.eventStartTime = eventStartTime;
                }
            }

            /**
             * A pair of strings from one mobileAsk entry; either may be null.
             */
            public static class MobileAskBean implements Serializable {

                private String mobile;
                private String title;

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * One ticket tier. orginalPrice and originalPrice are two distinct keys bound to two
             * fields. Nothing here copies one into the other, so a caller reads whichever the
             * payload filled. dataLong is the only numeric field, and date stays text.
             */
            public static class TicketBean implements Serializable {
                private String name;
                private String area;
                private String phase;
                private String date;
                private String city;
                private String price;
                private String orginalPrice;
                private String originalPrice;
                private long dataLong;
                private String des;

                /**
                 * status and description are declared after the other fields. Member order has no
                 * effect on binding.
                 */
                private String status;
                private String description;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * The link key is bound to linkX. The field sits among the methods, which changes
                 * nothing for Java or Gson.
                 */
                @SerializedName("link")
                private String linkX;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getPhase() {
                    return phase;
                }

                public void setPhase(String phase) {
                    this.phase = phase;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getOrginalPrice() {
                    return orginalPrice;
                }

                public void setOrginalPrice(String orginalPrice) {
                    this.orginalPrice = orginalPrice;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public void setOriginalPrice(String originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public long getDataLong() {
                    return dataLong;
                }

                public void setDataLong(long dataLong) {
                    this.dataLong = dataLong;
                }

                public String getDes() {
                    return des;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public String getLinkX() {
                    return linkX;
                }

                public void setLinkX(String linkX) {
                    this.linkX = linkX;
                }
            }
        }

    }
    
    /**
     * One rewarder: an avatar string under the avartar key, whose spelling must stay for Gson to
     * fill it, and an int uid that reads 0 when absent.
     */
    public static class RewardersBean extends JsonSerializable implements Serializable{
        private String avartar;
        private int uid;

        public String getAvartar() {
            return avartar;
        }

        public int getUid() {
            return uid;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
