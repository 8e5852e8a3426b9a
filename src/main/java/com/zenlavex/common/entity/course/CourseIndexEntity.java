/*
 * Holds a course index as a tree of mutable value objects. The top-level class keeps a member flag
 * plus one reference per section, and each section type is a static nested class with its own
 * nested item and detail classes. No method computes, validates or copies anything: every getter
 * hands back the stored reference and every setter replaces it, so the object graph is the only
 * shared state. Fields start at Java defaults (null, 0, false) and stay there until a setter runs,
 * so readers must allow for a null section or list. Several nested classes repeat one field set
 * under different names, yet they stay distinct types and a change to one reaches none of the
 * others.
 */
package com.zenlavex.common.entity.course;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Declares no constructor, so instances come from the implicit public no-argument constructor,
 * which calls the JsonSerializable no-argument constructor and leaves all twelve fields below at
 * their defaults: ten references at null, isMember at false, and the remaining section objects at
 * null until set.
 */
public class CourseIndexEntity extends JsonSerializable {
    /**
     * pmAd, pmAdLast and banner all use AdBean as their element type, so adding or retyping an
     * AdBean field changes the shape of all three lists at once. The lists themselves are
     * independent references; nothing here keeps them disjoint, ordered or in step with one
     * another.
     */
    private List<AdBean> pmAd;
    private List<AdBean> pmAdLast;
    /**
     * Each TrumpetBean carries its own nested TargetUserBean, so a list of n trumpets can hold up
     * to n separate target-user objects, any of which may be null.
     */
    private List<TrumpetBean> trumpet;
    /**
     * Unlike the hot, free and album sections, the live section is a bare List with no wrapper
     * object, so there is no title or desc stored for it at this level.
     */
    private List<LiveCourseListBean> liveCourseList;
    private List<AdBean> banner;
    /**
     * trainingCamp and studyClass share a title, desc and list layout, but their item classes
     * carry different info types, so their lists cannot be assigned to each other.
     */
    private TrainingCampBean trainingCamp;
    /**
     * freeCourseList, hotCourseList and courseAlbumList each wrap two lists, allList and list. A
     * null wrapper and a wrapper whose lists are null are different states, and a reader must
     * check both levels before iterating.
     */
    private FreeCourseListBean freeCourseList;
    private HotCourseListBean hotCourseList;
    private CourseAlbumListBean courseAlbumList;
    /**
     * Starts null, so isOldStudyFlag cannot be read through this entity until setOldStudy has been
     * called with a non-null object.
     */
    private OldStudyBean oldStudy;
    private StudyClassBean studyClass;
    /**
     * Under JavaBeans naming, the accessor pair isMember and setMember names a property called
     * member, while the field itself is named isMember. A mapper that goes by fields and one that
     * goes by accessors therefore see different names, and renaming either side changes only one
     * of them.
     */
    private boolean isMember;

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes elements changes
     * what every later getBanner call on this entity returns.
     */
    public List<AdBean> getBanner() {
        return banner;
    }

    public CourseAlbumListBean getCourseAlbumList() {
        return courseAlbumList;
    }

    public FreeCourseListBean getFreeCourseList() {
        return freeCourseList;
    }

    public HotCourseListBean getHotCourseList() {
        return hotCourseList;
    }

    /**
     * Returns null until setLiveCourseList runs; an empty list and null are kept apart because the
     * setter stores whatever it is given.
     */
    public List<LiveCourseListBean> getLiveCourseList() {
        return liveCourseList;
    }

    public OldStudyBean getOldStudy() {
        return oldStudy;
    }

    /**
     * pmAd and pmAdLast are read through separate getters and nothing here merges them. A caller
     * wanting both must fetch each one and handle null for each on its own.
     */
    public List<AdBean> getPmAd() {
        return pmAd;
    }

    public List<AdBean> getPmAdLast() {
        return pmAdLast;
    }

    public StudyClassBean getStudyClass() {
        return studyClass;
    }

    public TrainingCampBean getTrainingCamp() {
        return trainingCamp;
    }

    public List<TrumpetBean> getTrumpet() {
        return trumpet;
    }

    /**
     * Reads the boolean field directly; with no setter call it reports false, the Java default.
     */
    public boolean isMember() {
        return isMember;
    }

    /**
     * Stores the caller's list reference as given, so passing null clears the banner and a later
     * change to the passed list shows through getBanner.
     */
    public void setBanner(List<AdBean> banner) {
        this.banner = banner;
    }

    public void setCourseAlbumList(CourseAlbumListBean courseAlbumList) {
        this.courseAlbumList = courseAlbumList;
    }

    public void setFreeCourseList(FreeCourseListBean freeCourseList) {
        this.freeCourseList = freeCourseList;
    }

    public void setHotCourseList(HotCourseListBean hotCourseList) {
        this.hotCourseList = hotCourseList;
    }

    public void setLiveCourseList(List<LiveCourseListBean> liveCourseList) {
        this.liveCourseList = liveCourseList;
    }

    /**
     * The parameter is named member and the field isMember, so the assignment needs no this
     * qualifier; any rename that made the two names equal would then need one.
     */
    public void setMember(boolean member) {
        isMember = member;
    }

    public void setOldStudy(OldStudyBean oldStudy) {
        this.oldStudy = oldStudy;
    }

    public void setPmAd(List<AdBean> pmAd) {
        this.pmAd = pmAd;
    }

    public void setPmAdLast(List<AdBean> pmAdLast) {
        this.pmAdLast = pmAdLast;
    }

    public void setStudyClass(StudyClassBean studyClass) {
        this.studyClass = studyClass;
    }

    public void setTrainingCamp(TrainingCampBean trainingCamp) {
        this.trainingCamp = trainingCamp;
    }

    /**
     * Replaces the whole list reference; to change a single trumpet, callers edit an element of
     * the list returned by getTrumpet instead.
     */
    public void setTrumpet(List<TrumpetBean> trumpet) {
        this.trumpet = trumpet;
    }

    /**
     * Declared static, so an AdBean can be created without a CourseIndexEntity instance; it has
     * only the implicit no-argument constructor, and every field is set one by one through its
     * setter.
     */
    public static class AdBean {

        /**
         * targetType, targetId, targetUrl and pageURL are four separate target fields. Nothing in
         * this class chooses between them or checks that they agree, so a reader decides which one
         * to use.
         */
        private int targetType;
        private int projectType;
        private int adType;
        /**
         * loctionType is the only type-like field held as a String; targetType, projectType,
         * adType, adCategory and clientType are ints, so comparisons on it need equals rather than
         * ==.
         */
        private String loctionType;
        private int adCategory;
        private String text;
        private String imgUrl;
        private String targetUrl;
        private String pageURL;
        private int targetId;
        private int clientType;
        /**
         * showCount and showCountStr are kept separately and never derived from each other: after
         * setShowCount(5) alone, getShowCountStr still returns null. clickCount and clickCountStr
         * behave the same way.
         */
        private int showCount;
        private int clickCount;
        private String showCountStr;
        private String clickCountStr;
        /**
         * The four show fields and four click fields sit beside showCount and clickCount, and
         * nothing here sums them. For example, setH5_show(2) and setIos_show(3) leave getShowCount
         * at 0 unless it is set too.
         */
        private int h5_show;
        private int ios_show;
        private int android_show;
        private int pc_show;
        private int h5_click;
        private int ios_click;
        private int android_click;
        private int pc_click;
        /**
         * Held as a long, unlike the int counters, and left at 0 when never set, so a zero value
         * cannot be told apart from a missing one.
         */
        private long createTime;
        private int id;
        private String name;
        /**
         * Because the first two letters of UID are capitals, JavaBeans decapitalisation leaves the
         * property name as UID, which matches the field name exactly, unlike isMember on the outer
         * class.
         */
        private int UID;
        private int cornerMark;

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

        public int getCornerMark() {
            return cornerMark;
        }

        public long getCreateTime() {
            return createTime;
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

        /**
         * Returns the int as stored; the JavaBeans property read through this getter is UID, not
         * uID.
         */
        public int getUID() {
            return UID;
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

        public void setCornerMark(int cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        /**
         * The parameter shares the field's name UID and shadows it, so the this qualifier is what
         * makes the assignment reach the field; without it the setter would do nothing.
         */
        public void setUID(int UID) {
            this.UID = UID;
        }
    }

    /**
     * A static nested bean pairing a title with the same four target fields as AdBean plus a
     * targetUser object. It shares no type with AdBean, so code that handles targets must be
     * written once for each.
     */
    public static class TrumpetBean {

        private int id;
        private String title;
        private int targetId;
        private int targetType;
        private String targetUrl;
        private String pageURL;
        /**
         * A reference to a nested TargetUserBean that stays null until setTargetUser runs, so
         * reading any of its ints through getTargetUser needs a null check first.
         */
        private TargetUserBean targetUser;

        public int getId() {
            return id;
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

        public TargetUserBean getTargetUser() {
            return targetUser;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setTargetUser(TargetUserBean targetUser) {
            this.targetUser = targetUser;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Five independent int fields with no rule linking them: all five may be 0, or several may
         * be non-zero at once, and nothing here checks that their values are consistent with one
         * another.
         */
        public static class TargetUserBean {

            /**
             * All five ints default to 0, so a TargetUserBean that is created but never filled
             * reads as 0 in every field.
             */
            private int pastMember;
            private int nonMember;
            private int beToPastMember;
            private int highMember;
            private int member;

            public int getBeToPastMember() {
                return beToPastMember;
            }

            public int getHighMember() {
                return highMember;
            }

            public int getMember() {
                return member;
            }

            public int getNonMember() {
                return nonMember;
            }

            public int getPastMember() {
                return pastMember;
            }

            public void setBeToPastMember(int beToPastMember) {
                this.beToPastMember = beToPastMember;
            }

            public void setHighMember(int highMember) {
                this.highMember = highMember;
            }

            public void setMember(int member) {
                this.member = member;
            }

            public void setNonMember(int nonMember) {
                this.nonMember = nonMember;
            }

            public void setPastMember(int pastMember) {
                this.pastMember = pastMember;
            }
        }
    }

    /**
     * A section object holding a title, a desc and a list of ListBeanXXX items. It has the same
     * outer shape as StudyClassBean but a different item type.
     */
    public static class TrainingCampBean {

        private String title;
        private String desc;
        /**
         * May be null or empty; this class never creates the list, so a reader must not assume
         * getList returns a usable collection.
         */
        private List<ListBeanXXX> list;

        public String getDesc() {
            return desc;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBeanXXX> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Has the same eleven fields as StudyClassBean.ListBeanXXXX, but its info field points to
         * a different InfoBean class, so items cannot move between the two sections without
         * copying field by field.
         */
        public static class ListBeanXXX {

            private String title;
            private String description;
            private String imgUrl;
            private String creative;
            private String type;
            private int id;
            /**
             * index is a stored int separate from the item's position in the list. Nothing here
             * sorts by it or checks it, so an item holding index 3 can sit at position 0.
             */
            private int index;
            private int targetId;
            private int targetType;
            private String targetUrl;
            /**
             * Refers to TrainingCampBean.ListBeanXXX.InfoBean. That simple name also names a
             * different class under StudyClassBean, and inside this class the unqualified name
             * resolves to the nearest enclosing declaration.
             */
            private InfoBean info;

            public String getCreative() {
                return creative;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIndex() {
                return index;
            }

            public InfoBean getInfo() {
                return info;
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

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCreative(String creative) {
                this.creative = creative;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Holds coursePrice as an int, whereas the Info1 classes in the other sections hold
             * price and discountPrice as Strings, so code that moves prices between them must
             * convert.
             */
            public static class InfoBean {
                private int coursePrice;
                private String courseTag;

                public int getCoursePrice() {
                    return coursePrice;
                }

                public String getCourseTag() {
                    return courseTag;
                }

                public void setCoursePrice(int coursePrice) {
                    this.coursePrice = coursePrice;
                }

                public void setCourseTag(String courseTag) {
                    this.courseTag = courseTag;
                }
            }
        }
    }

    /**
     * Same outer shape as TrainingCampBean (title, desc, list), but its list holds ListBeanXXXX
     * items, whose info field carries start-time data instead of price data.
     */
    public static class StudyClassBean {

        private String title;
        private String desc;
        private List<ListBeanXXXX> list;

        public String getDesc() {
            return desc;
        }

        public List<ListBeanXXXX> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBeanXXXX> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Has a field set identical to ListBeanXXX; only the type of info differs, and that
         * difference alone makes the two classes incompatible.
         */
        public static class ListBeanXXXX {

            private String title;
            private String description;
            private String imgUrl;
            private String creative;
            private String type;
            private int id;
            private int index;
            private int targetId;
            private int targetType;
            private String targetUrl;
            private InfoBean info;

            public String getCreative() {
                return creative;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIndex() {
                return index;
            }

            public InfoBean getInfo() {
                return info;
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

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCreative(String creative) {
                this.creative = creative;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Keeps courseStartTime as a long and courseStartTimeStr as a String with no link
             * between them: setting the long to any value leaves the String null until it is set
             * on its own.
             */
            public static class InfoBean {
                private long courseStartTime;
                private String courseStartTimeStr;

                public long getCourseStartTime() {
                    return courseStartTime;
                }

                public String getCourseStartTimeStr() {
                    return courseStartTimeStr;
                }

                public void setCourseStartTime(long courseStartTime) {
                    this.courseStartTime = courseStartTime;
                }

                public void setCourseStartTimeStr(String courseStartTimeStr) {
                    this.courseStartTimeStr = courseStartTimeStr;
                }
            }
        }
    }

    /**
     * A static nested bean for one entry of the top-level liveCourseList. It mixes several long
     * time fields, their String forms and an info1 detail object.
     */
    public static class LiveCourseListBean {

        private String url;
        private String name;
        private String targetUrl;
        /**
         * liveState, playType and courseType are plain ints with no range check, so any int,
         * negative values included, is stored as given.
         */
        private int liveState;
        /**
         * afterLiveTime, startTime, endTime and entryTime are separate longs, and no order among
         * them is enforced. For instance, setStartTime(10) followed by setEndTime(5) is accepted
         * without complaint.
         */
        private long afterLiveTime;
        private long startTime;
        private long endTime;
        /**
         * startTimeDes and startTimeStr are Strings stored beside startTime, and none of the three
         * is computed from the others.
         */
        private String startTimeDes;
        private String startTimeStr;
        private long entryTime;
        /**
         * Under JavaBeans naming, isCanEnter and setCanEnter describe a property called canEnter,
         * while the field is named isCanEnter. This is the same split between field and accessor
         * names as isMember on the outer class.
         */
        private boolean isCanEnter;
        private int playType;
        private int courseId;
        private int courseType;
        /**
         * Points to LiveCourseListBean.Info1Bean, whose endTime is a long. The Info1 classes under
         * the hot and free sections hold endTime as a String, so the two cannot share parsing code
         * without converting.
         */
        private Info1Bean info1;

        public long getAfterLiveTime() {
            return afterLiveTime;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getEntryTime() {
            return entryTime;
        }

        public Info1Bean getInfo1() {
            return info1;
        }

        public int getLiveState() {
            return liveState;
        }

        public String getName() {
            return name;
        }

        public int getPlayType() {
            return playType;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStartTimeDes() {
            return startTimeDes;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the stored flag, which is false until setCanEnter(true) runs.
         */
        public boolean isCanEnter() {
            return isCanEnter;
        }

        public void setAfterLiveTime(long afterLiveTime) {
            this.afterLiveTime = afterLiveTime;
        }

        /**
         * The parameter canEnter differs from the field name isCanEnter, so the bare assignment
         * already reaches the field.
         */
        public void setCanEnter(boolean canEnter) {
            isCanEnter = canEnter;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEntryTime(long entryTime) {
            this.entryTime = entryTime;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeDes(String startTimeDes) {
            this.startTimeDes = startTimeDes;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Holds every field as a String except endTime. That endTime is a separate value from the
         * outer LiveCourseListBean endTime, and either can change without the other.
         */
        public static class Info1Bean {

            private String playerType;
            private long endTime;
            private String courseNameTag;
            private String classNotes;
            /**
             * price is a String, so it is not checked to be numeric; a value that is not a number
             * is stored as is, and any arithmetic on it needs parsing first.
             */
            private String price;
            private String memberCourseType;
            private String autoAddSevenDay;
            private String liveCourseType;

            public String getAutoAddSevenDay() {
                return autoAddSevenDay;
            }

            public String getClassNotes() {
                return classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public long getEndTime() {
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

            public void setAutoAddSevenDay(String autoAddSevenDay) {
                this.autoAddSevenDay = autoAddSevenDay;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
            }

            public void setEndTime(long endTime) {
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
     * A two-field bean: a URL String and a boolean flag, stored separately with no rule tying one
     * to the other.
     */
    public static class OldStudyBean {

        private String oldStudyUrl;
        /**
         * Defaults to false while oldStudyUrl defaults to null, and setting the flag to true does
         * not require a URL to be present.
         */
        private boolean oldStudyFlag;

        public String getOldStudyUrl() {
            return oldStudyUrl;
        }

        public boolean isOldStudyFlag() {
            return oldStudyFlag;
        }

        public void setOldStudyFlag(boolean oldStudyFlag) {
            this.oldStudyFlag = oldStudyFlag;
        }

        public void setOldStudyUrl(String oldStudyUrl) {
            this.oldStudyUrl = oldStudyUrl;
        }
    }

    /**
     * A section wrapper with title, desc, courseCode, courseIds and two item lists.
     * FreeCourseListBean has the same layout, but its nested item and info types are separate
     * classes.
     */
    public static class HotCourseListBean {

        private String title;
        private String desc;
        /**
         * courseCode and courseIds are stored as single Strings; nothing here splits or parses
         * courseIds into separate ids.
         */
        private String courseCode;
        private String courseIds;
        /**
         * allList and list are filled independently; list is never derived from allList. If
         * allList has ten items and setList is never called, getList still returns null.
         */
        private List<AllListBeanX> allList;
        private List<ListBeanX> list;

        public List<AllListBeanX> getAllList() {
            return allList;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setAllList(List<AllListBeanX> allList) {
            this.allList = allList;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Carries the same twelve scalar fields and info1 field as ListBeanX,
         * FreeCourseListBean.AllListBean and FreeCourseListBean.ListBean, yet each is its own
         * type, so converting between them means copying field by field.
         */
        public static class AllListBeanX {

            private int id;
            private String name;
            private int playType;
            private String targetUrl;
            private String coverUrl;
            private String introduce;
            /**
             * dummyStydyUserCount and stydyUserCount are two independent ints; neither is computed
             * from the other, and setting one to 100 leaves the other at 0.
             */
            private int dummyStydyUserCount;
            private int stydyUserCount;
            /**
             * freeEndTimeInfo is an int here, while the various endTime fields are long or String,
             * so the different time-like fields in these beans use no shared type.
             */
            private int freeEndTimeInfo;
            /**
             * gradeTotalUser and gradeTotalScore are stored as raw ints and nothing here divides
             * them. A caller computing an average must handle gradeTotalUser of 0, since int
             * division by zero throws ArithmeticException, and 7 divided by 2 gives 3 in int
             * arithmetic.
             */
            private int gradeTotalUser;
            private int gradeTotalScore;
            private int courseType;
            /**
             * Typed as Info1BeanXX, which is the detail type for hot-section allList items; the
             * sibling ListBeanX uses Info1BeanXXX, which has the same fields under a different
             * class.
             */
            private Info1BeanXX info1;

            public int getCourseType() {
                return courseType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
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

            public Info1BeanXX getInfo1() {
                return info1;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public int getPlayType() {
                return playType;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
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

            public void setInfo1(Info1BeanXX info1) {
                this.info1 = info1;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            /**
             * All nine fields are Strings, endTime included, unlike the long endTime in
             * LiveCourseListBean.Info1Bean, so times read from here must be parsed before any
             * numeric comparison.
             */
            public static class Info1BeanXX {

                private String playerType;
                private String endTime;
                private String courseNameTag;
                private String classNotes;
                private String price;
                private String memberCourseType;
                private String autoAddSevenDay;
                private String liveCourseType;
                /**
                 * discountPrice sits beside price, and nothing here compares them or requires one
                 * to be lower than the other; either may be null on its own.
                 */
                private String discountPrice;

                public String getAutoAddSevenDay() {
                    return autoAddSevenDay;
                }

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

                public void setAutoAddSevenDay(String autoAddSevenDay) {
                    this.autoAddSevenDay = autoAddSevenDay;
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
         * Field for field the same as AllListBeanX, including the int counters and the info1
         * reference, but typed separately so that list and allList keep distinct element types.
         */
        public static class ListBeanX {

            private int id;
            private String name;
            private int playType;
            private String targetUrl;
            private String coverUrl;
            private String introduce;
            private int dummyStydyUserCount;
            private int stydyUserCount;
            private int freeEndTimeInfo;
            private int gradeTotalUser;
            private int gradeTotalScore;
            private int courseType;
            private Info1BeanXXX info1;

            public int getCourseType() {
                return courseType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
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

            public Info1BeanXXX getInfo1() {
                return info1;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public int getPlayType() {
                return playType;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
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

            public void setInfo1(Info1BeanXXX info1) {
                this.info1 = info1;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            /**
             * Same nine String fields as Info1BeanXX. A change to one of these two classes does
             * not carry over to the other.
             */
            public static class Info1BeanXXX {

                private String playerType;
                private String endTime;
                private String courseNameTag;
                private String classNotes;
                private String price;
                private String memberCourseType;
                private String autoAddSevenDay;
                private String liveCourseType;
                private String discountPrice;

                public String getAutoAddSevenDay() {
                    return autoAddSevenDay;
                }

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

                public void setAutoAddSevenDay(String autoAddSevenDay) {
                    this.autoAddSevenDay = autoAddSevenDay;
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
    }

    /**
     * Mirrors HotCourseListBean in layout: title, desc, courseCode, courseIds, allList and list,
     * each starting null.
     */
    public static class FreeCourseListBean {

        private String title;
        private String desc;
        private String courseCode;
        private String courseIds;
        /**
         * Like the hot section, the two lists are set separately, and an item present in one is
         * not added to the other by anything here.
         */
        private List<AllListBean> allList;
        private List<ListBean> list;

        public List<AllListBean> getAllList() {
            return allList;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setAllList(List<AllListBean> allList) {
            this.allList = allList;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Matches the hot-section item classes field for field; its info1 field is
         * FreeCourseListBean.AllListBean.Info1Bean.
         */
        public static class AllListBean {

            private int id;
            private String name;
            private int playType;
            private String targetUrl;
            private String coverUrl;
            private String introduce;
            private int dummyStydyUserCount;
            private int stydyUserCount;
            private int freeEndTimeInfo;
            private int gradeTotalUser;
            private int gradeTotalScore;
            private int courseType;
            private Info1Bean info1;

            public int getCourseType() {
                return courseType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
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

            public Info1Bean getInfo1() {
                return info1;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public int getPlayType() {
                return playType;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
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

            public void setInfo1(Info1Bean info1) {
                this.info1 = info1;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            /**
             * Shares its simple name with LiveCourseListBean.Info1Bean but is a different class
             * with String endTime and a discountPrice field. Inside AllListBean the unqualified
             * name resolves to this nested declaration.
             */
            public static class Info1Bean {

                /**
                 * Declares the same nine String fields as the hot-section Info1 classes, only in a
                 * different order; declaration order does not affect the getters or setters.
                 */
                private String autoAddSevenDay;
                private String endTime;
                private String courseNameTag;
                private String classNotes;
                private String discountPrice;
                private String price;
                private String memberCourseType;
                private String liveCourseType;
                private String playerType;

                public String getAutoAddSevenDay() {
                    return autoAddSevenDay;
                }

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

                public void setAutoAddSevenDay(String autoAddSevenDay) {
                    this.autoAddSevenDay = autoAddSevenDay;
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
         * Same fields as AllListBean; its info1 is Info1BeanX, so getInfo1 results from list and
         * from allList cannot be assigned to each other.
         */
        public static class ListBean {

            private int id;
            private String name;
            private int playType;
            private String targetUrl;
            private String coverUrl;
            private String introduce;
            private int dummyStydyUserCount;
            private int stydyUserCount;
            private int freeEndTimeInfo;
            private int gradeTotalUser;
            private int gradeTotalScore;
            private int courseType;
            private Info1BeanX info1;

            public int getCourseType() {
                return courseType;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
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

            public Info1BeanX getInfo1() {
                return info1;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public int getPlayType() {
                return playType;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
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

            public void setInfo1(Info1BeanX info1) {
                this.info1 = info1;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            /**
             * Field set and types match FreeCourseListBean.AllListBean.Info1Bean exactly, yet the
             * two stay separate types.
             */
            public static class Info1BeanX {

                private String autoAddSevenDay;
                private String endTime;
                private String courseNameTag;
                private String classNotes;
                private String discountPrice;
                private String price;
                private String memberCourseType;
                private String liveCourseType;
                private String playerType;

                public String getAutoAddSevenDay() {
                    return autoAddSevenDay;
                }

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

                public void setAutoAddSevenDay(String autoAddSevenDay) {
                    this.autoAddSevenDay = autoAddSevenDay;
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
    }

    /**
     * Album section wrapper, with the same six outer fields as the hot and free sections; its
     * items add video and course counts, and its info objects add a module list.
     */
    public static class CourseAlbumListBean {

        private String title;
        private String desc;
        private String courseCode;
        private String courseIds;
        /**
         * allList holds AllListBeanXX and list holds ListBeanXX. The two types have identical
         * fields, but each list accepts only its own type.
         */
        private List<AllListBeanXX> allList;
        private List<ListBeanXX> list;

        public List<AllListBeanXX> getAllList() {
            return allList;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public String getDesc() {
            return desc;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setAllList(List<AllListBeanXX> allList) {
            this.allList = allList;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Extends the hot and free item layout with videoCount, courseCount and a per-item
         * courseIds, and its info1 type carries detailImage and moduleList in place of the String
         * tag fields.
         */
        public static class AllListBeanXX {

            private int id;
            private String name;
            private String introduce;
            private String targetUrl;
            private int dummyStydyUserCount;
            private String coverUrl;
            private int playType;
            private int courseType;
            /**
             * videoCount and courseCount are stored ints; neither is checked against the size of
             * info1's moduleList or against the number of ids in courseIds.
             */
            private int videoCount;
            private int courseCount;
            private int freeEndTimeInfo;
            private int stydyUserCount;
            private int gradeTotalUser;
            private int gradeTotalScore;

            /**
             * courseIds appears at three levels, the section, this item and each module, as
             * independent Strings, so updating one level leaves the others as they were.
             */
            private String courseIds;
            private Info1BeanXXXX info1;
            public int getCourseType() {
                return courseType;
            }

            public String getCourseIds() {
                return courseIds;
            }

            public void setCourseIds(String courseIds) {
                this.courseIds = courseIds;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public int getGradeTotalUser() {
                return gradeTotalUser;
            }

            /**
             * May return null, in which case detailImage, the prices, endTime and moduleList are
             * all unavailable for this item.
             */
            public Info1BeanXXXX getInfo1() {
                return info1;
            }

            public void setInfo1(Info1BeanXXXX info1) {
                this.info1 = info1;
            }

            public void setGradeTotalUser(int gradeTotalUser) {
                this.gradeTotalUser = gradeTotalUser;
            }

            public int getGradeTotalScore() {
                return gradeTotalScore;
            }

            public void setGradeTotalScore(int gradeTotalScore) {
                this.gradeTotalScore = gradeTotalScore;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getPlayType() {
                return playType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            /**
             * Holds endTime as a long, like LiveCourseListBean.Info1Bean, while price and
             * discountPrice stay Strings as in the hot and free sections.
             */
            public static class Info1BeanXXXX {

                private String detailImage;
                /**
                 * A list of ModuleListBean, null by default; the getter returns the stored list,
                 * so callers that edit it change this object directly.
                 */
                private List<ModuleListBean> moduleList;

                private String discountPrice;
                private String price;
                private long endTime;

                public String getDetailImage() {
                    return detailImage;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public long getEndTime() {
                    return endTime;
                }

                public List<ModuleListBean> getModuleList() {
                    return moduleList;
                }

                public String getPrice() {
                    return price;
                }

                public void setDetailImage(String detailImage) {
                    this.detailImage = detailImage;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setModuleList(List<ModuleListBean> moduleList) {
                    this.moduleList = moduleList;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Each module pairs a title with its own courseIds String; nothing here checks
                 * that these ids also appear in the enclosing item's courseIds.
                 */
                public static class ModuleListBean {

                    private String courseIds;
                    private String title;

                    public String getCourseIds() {
                        return courseIds;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCourseIds(String courseIds) {
                        this.courseIds = courseIds;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }

        /**
         * Same fields as AllListBeanXX; its info1 field uses Info1BeanXXXXX, so the two lists of
         * the album section keep separate detail types.
         */
        public static class ListBeanXX {

            private int id;
            private String name;
            private String introduce;
            private String targetUrl;
            private int dummyStydyUserCount;
            private String coverUrl;
            private int playType;

            private int courseType;
            private int videoCount;
            private int courseCount;
            private int freeEndTimeInfo;
            private int stydyUserCount;
            private int gradeTotalUser;
            private int gradeTotalScore;

            private String courseIds;
            /**
             * Typed as Info1BeanXXXXX, whose moduleList holds ModuleListBeanX, not the
             * ModuleListBean used under allList items.
             */
            private Info1BeanXXXXX info1;
            public int getCourseType() {
                return courseType;
            }

            public String getCourseIds() {
                return courseIds;
            }

            public void setCourseIds(String courseIds) {
                this.courseIds = courseIds;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public void setCourseCount(int courseCount) {
                this.courseCount = courseCount;
            }

            public int getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(int videoCount) {
                this.videoCount = videoCount;
            }

            public int getFreeEndTimeInfo() {
                return freeEndTimeInfo;
            }

            public void setFreeEndTimeInfo(int freeEndTimeInfo) {
                this.freeEndTimeInfo = freeEndTimeInfo;
            }

            public int getStydyUserCount() {
                return stydyUserCount;
            }

            public void setStydyUserCount(int stydyUserCount) {
                this.stydyUserCount = stydyUserCount;
            }

            public int getGradeTotalUser() {
                return gradeTotalUser;
            }

            public Info1BeanXXXXX getInfo1() {
                return info1;
            }

            public void setInfo1(Info1BeanXXXXX info1) {
                this.info1 = info1;
            }

            public void setGradeTotalUser(int gradeTotalUser) {
                this.gradeTotalUser = gradeTotalUser;
            }

            public int getGradeTotalScore() {
                return gradeTotalScore;
            }

            public void setGradeTotalScore(int gradeTotalScore) {
                this.gradeTotalScore = gradeTotalScore;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public int getDummyStydyUserCount() {
                return dummyStydyUserCount;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getPlayType() {
                return playType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setDummyStydyUserCount(int dummyStydyUserCount) {
                this.dummyStydyUserCount = dummyStydyUserCount;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            /**
             * Same five fields as Info1BeanXXXX, with endTime as a long and prices as Strings;
             * only the element type of moduleList differs.
             */
            public static class Info1BeanXXXXX {

                private String detailImage;
                private List<ModuleListBeanX> moduleList;
                private String discountPrice;
                private String price;
                private long endTime;

                public String getDetailImage() {
                    return detailImage;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public long getEndTime() {
                    return endTime;
                }

                public List<ModuleListBeanX> getModuleList() {
                    return moduleList;
                }

                public String getPrice() {
                    return price;
                }

                public void setDetailImage(String detailImage) {
                    this.detailImage = detailImage;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setModuleList(List<ModuleListBeanX> moduleList) {
                    this.moduleList = moduleList;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                /**
                 * Identical to ModuleListBean in fields and accessors, but declared as a separate
                 * class, so the two module lists cannot be swapped without copying.
                 */
                public static class ModuleListBeanX {

                    private String courseIds;
                    private String title;

                    public String getCourseIds() {
                        return courseIds;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setCourseIds(String courseIds) {
                        this.courseIds = courseIds;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }
}
