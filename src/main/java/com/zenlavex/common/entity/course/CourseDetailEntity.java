/*
 * Holds a course-detail payload as a tree of plain mutable beans. The top-level entity carries
 * per-user boolean flags, an int free-play type, a CourseBean, a chapter list of DirectoryBean
 * each holding VideosBean entries, a CourseFxResultBean with its InfoBean, a FirstNotFinishBean
 * and a list of TuanGroupListBean with a nested UserBean. Nothing is computed or validated: every
 * getter returns the stored field and every setter overwrites it, so the tree is filled field by
 * field and read back by reference. Every type here implements java.io.Serializable, so every
 * object reachable from its fields must also be serializable for the whole tree to pass through
 * Java serialization.
 */
package com.zenlavex.common.entity.course;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 课程详情数据
 */
public class CourseDetailEntity extends JsonSerializable implements Serializable {
    /**
     * Null until setCourseFxResult is called; this is the only link from the entity to the
     * CourseFxResultBean values and, through it, to the InfoBean.
     */
    private CourseFxResultBean courseFxResult;

    /**
     * Null until set, so code reading getFirstNotFinish().getId() must null-check the bean first
     * or it throws NullPointerException.
     */
    private FirstNotFinishBean firstNotFinish;



    /**
     * Stored as a raw int with no named constants and no range check here; if the payload never
     * sets it, it reads as 0, so a stored 0 cannot be told apart from a value that was never
     * assigned.
     */
    private int freePlayType;

    /**
     * These flags default to false when never set, so absent and false look the same. Their
     * getters are named isIsBuy, isIsReserve and so on: JavaBeans introspection drops the leading
     * is of the getter and decapitalizes IsBuy to isBuy, so the property names match the field
     * names. Renaming the field or the accessor alone breaks that pairing for any property-based
     * mapping.
     */
    private boolean isBuy;
    private boolean isReserve;
    private boolean isStar;
    private boolean isSignUp;
    private boolean isStudyOver;
    /**
     * This one has no is prefix in its field name, so its accessors are the ordinary isCanWatch
     * and setCanWatch rather than the doubled isIsX form used by its neighbours.
     */
    private boolean canWatch;






    /**
     * Nothing in this class ties isMember, isOpenPermission, isOwn, isBuy and canWatch to one
     * another, so any mix, such as canWatch false with isOwn true, is stored exactly as given.
     */
    private boolean isMember;
    /**
     * 是否拥有权限
     */
    private boolean isOpenPermission;
    /**
     * Follows the same isIsOwn and setIsOwn accessor naming as isBuy.
     */
    private boolean isOwn;

    /**
     * 课程数据
     */
    private CourseBean course;
    /**
     * 章节目录数据
     */
    private List<DirectoryBean> directory;
    /**
     * 团购记录
     */
    private List<TuanGroupListBean> tuanGroupList;

    /**
     * Returns the stored reference, not a copy, so edits made through the returned CourseBean
     * change this entity; it returns null if setCourse was never called.
     */
    public CourseBean getCourse() {
        return course;
    }

    public CourseFxResultBean getCourseFxResult() {
        return courseFxResult;
    }

    /**
     * Hands back the same List instance passed to setDirectory, so adding or removing chapters
     * through it changes this entity. It is null rather than empty when never set, so a for-each
     * loop over it throws NullPointerException unless the caller checks first.
     */
    public List<DirectoryBean> getDirectory() {
        return directory;
    }

    public FirstNotFinishBean getFirstNotFinish() {
        return firstNotFinish;
    }

    public int getFreePlayType() {
        return freePlayType;
    }

    /**
     * Shares the stored list the same way getDirectory does and is likewise null when never set;
     * its elements are TuanGroupListBean, which implements Serializable but does not extend
     * JsonSerializable.
     */
    public List<TuanGroupListBean> getTuanGroupList() {
        return tuanGroupList;
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public boolean isIsOpenPermission() {
        return isOpenPermission;
    }

    public boolean isIsOwn() {
        return isOwn;
    }

    public boolean isIsReserve() {
        return isReserve;
    }

    public boolean isIsSignUp() {
        return isSignUp;
    }

    public boolean isIsStar() {
        return isStar;
    }

    public boolean isIsStudyOver() {
        return isStudyOver;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    /**
     * Keeps the caller's reference with no check; passing null clears the course, and later
     * changes the caller makes to that CourseBean show through this entity.
     */
    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseFxResult(CourseFxResultBean courseFxResult) {
        this.courseFxResult = courseFxResult;
    }

    /**
     * Java serialization writes the list's runtime class, so the list passed here must itself be
     * serializable, as ArrayList is; a List implementation that is not serializable makes
     * ObjectOutputStream.writeObject throw NotSerializableException when this entity is written.
     */
    public void setDirectory(List<DirectoryBean> directory) {
        this.directory = directory;
    }

    public void setFirstNotFinish(FirstNotFinishBean firstNotFinish) {
        this.firstNotFinish = firstNotFinish;
    }

    /**
     * Accepts any int, negative values included, since no range is enforced.
     */
    public void setFreePlayType(int freePlayType) {
        this.freePlayType = freePlayType;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsOpenPermission(boolean isOpenPermission) {
        this.isOpenPermission = isOpenPermission;
    }

    public void setIsOwn(boolean isOwn) {
        this.isOwn = isOwn;
    }

    public void setIsReserve(boolean isReserve) {
        this.isReserve = isReserve;
    }

    public void setIsSignUp(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
    }

    public void setIsStudyOver(boolean isStudyOver) {
        this.isStudyOver = isStudyOver;
    }

    public void setTuanGroupList(List<TuanGroupListBean> tuanGroupList) {
        this.tuanGroupList = tuanGroupList;
    }

    /**
     * Only an int id and a String name. An id that was never set reads as 0, indistinguishable
     * from a stored 0, and the name reads as null.
     */
    public static class FirstNotFinishBean extends JsonSerializable implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Implements Serializable directly but does not extend JsonSerializable, unlike
     * FirstNotFinishBean and CourseFxResultBean, so members that JsonSerializable provides are not
     * available on these instances.
     */
    public static class TuanGroupListBean implements Serializable {
        /**
         * A plain int kept exactly as given; nothing here derives it from the other fields or
         * bounds it.
         */
        private int cou;
        /**
         * Declared long, so values beyond the int limit of 2147483647 fit; this class fixes no
         * unit or time base for it.
         */
        private long endTime;
        /**
         * id, uid and sid are three separate int values with no cross-check between them or
         * against the nested user; each reads 0 when unset.
         */
        private int id;
        private int uid;
        private int sid;
        /**
         * Null until setUser is called, so reading getUser().getNickName() needs a null check on
         * the bean first.
         */
        private UserBean user;

        public int getCou() {
            return cou;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getSid() {
            return sid;
        }

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public void setCou(int cou) {
            this.cou = cou;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Two strings whose accessors follow the field spelling exactly, so a mapper keyed on
         * property names sees avartar and nickName; changing the spelling on only one side breaks
         * the match.
         */
        public static class UserBean implements Serializable {
            private String avartar;
            private String nickName;

            public String getAvartar() {
                return avartar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }
    }

    /**
     * Combines two double totals, several int counters and codes, a String remarks and a nested
     * InfoBean. isShowStudy and isStartFx are declared int, not boolean, so their getters are
     * getIsShowStudy and getIsStartFx, any integer can be stored, and readers must compare the
     * values themselves.
     */
    public static class CourseFxResultBean extends JsonSerializable implements Serializable {
        /**
         * Declared double, so decimals are binary approximations: adding 0.1 and 0.2 yields
         * 0.30000000000000004, and code that sums firstFxTatal and secondFxTatal or compares them
         * with == can show such rounding.
         */
        private double firstFxTatal;
        private InfoBean info;
        private int isShowStudy;
        private int isStartFx;
        private String remarks;
        private double secondFxTatal;
        /**
         * showStudyCount and showStudyDay are independent ints; nothing here relates either to
         * isShowStudy or keeps them non-negative.
         */
        private int showStudyCount;
        private int showStudyDay;
        /**
         * Raw int code with no constants or validation; unset reads as 0.
         */
        private int type;

        public double getFirstFxTatal() {
            return firstFxTatal;
        }

        public InfoBean getInfo() {
            return info;
        }

        public int getIsShowStudy() {
            return isShowStudy;
        }

        public int getIsStartFx() {
            return isStartFx;
        }

        public String getRemarks() {
            return remarks;
        }

        public double getSecondFxTatal() {
            return secondFxTatal;
        }

        public int getShowStudyCount() {
            return showStudyCount;
        }

        public int getShowStudyDay() {
            return showStudyDay;
        }

        public int getType() {
            return type;
        }

        public void setFirstFxTatal(double firstFxTatal) {
            this.firstFxTatal = firstFxTatal;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setIsShowStudy(int isShowStudy) {
            this.isShowStudy = isShowStudy;
        }

        public void setIsStartFx(int isStartFx) {
            this.isStartFx = isStartFx;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSecondFxTatal(double secondFxTatal) {
            this.secondFxTatal = secondFxTatal;
        }

        public void setShowStudyCount(int showStudyCount) {
            this.showStudyCount = showStudyCount;
        }

        public void setShowStudyDay(int showStudyDay) {
            this.showStudyDay = showStudyDay;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * All fields but totalTuan are Strings, even those with count-like names, so numeric use
         * needs parsing: Integer.parseInt throws NumberFormatException for null or non-numeric
         * text. Like TuanGroupListBean, it implements Serializable without extending
         * JsonSerializable.
         */
        public static class InfoBean implements Serializable {
            private String freeDay;
            private String freePeople;
            /**
             * leftRandom and rightRandom are two unrelated Strings; nothing here orders them or
             * checks that either holds a number.
             */
            private String leftRandom;
            private String rightRandom;
            private String termDay;
            private String totalCall;
            private String totalCallDay;
            private String totalCallPeople;
            /**
             * The only numeric field of InfoBean; it reads 0 when unset while the String fields
             * read null.
             */
            private int totalTuan;
            private String totalTuanPrice;
            private String totalTuanTime;

            public String getFreeDay() {
                return freeDay;
            }

            public String getFreePeople() {
                return freePeople;
            }

            public String getLeftRandom() {
                return leftRandom;
            }

            public String getRightRandom() {
                return rightRandom;
            }

            public String getTermDay() {
                return termDay;
            }

            public String getTotalCall() {
                return totalCall;
            }

            public String getTotalCallDay() {
                return totalCallDay;
            }

            public String getTotalCallPeople() {
                return totalCallPeople;
            }

            public int getTotalTuan() {
                return totalTuan;
            }

            public String getTotalTuanPrice() {
                return totalTuanPrice;
            }

            public String getTotalTuanTime() {
                return totalTuanTime;
            }

            public void setFreeDay(String freeDay) {
                this.freeDay = freeDay;
            }

            public void setFreePeople(String freePeople) {
                this.freePeople = freePeople;
            }

            public void setLeftRandom(String leftRandom) {
                this.leftRandom = leftRandom;
            }

            public void setRightRandom(String rightRandom) {
                this.rightRandom = rightRandom;
            }

            public void setTermDay(String termDay) {
                this.termDay = termDay;
            }

            public void setTotalCall(String totalCall) {
                this.totalCall = totalCall;
            }

            public void setTotalCallDay(String totalCallDay) {
                this.totalCallDay = totalCallDay;
            }

            public void setTotalCallPeople(String totalCallPeople) {
                this.totalCallPeople = totalCallPeople;
            }

            public void setTotalTuan(int totalTuan) {
                this.totalTuan = totalTuan;
            }

            public void setTotalTuanPrice(String totalTuanPrice) {
                this.totalTuanPrice = totalTuanPrice;
            }

            public void setTotalTuanTime(String totalTuanTime) {
                this.totalTuanTime = totalTuanTime;
            }
        }
    }

    /**
     * One chapter: an int id, a name and a videos list. The list follows the same rules as the
     * outer lists: null until set, and shared by reference through getVideos and setVideos.
     */
    public static class DirectoryBean extends JsonSerializable implements Serializable {

        private int id;
        private String name;
        private List<VideosBean> videos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, so the caller's changes to it change this chapter.
         */
        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }
        /**
         * One video entry. no, postion and parentName are plain stored values: nothing here keeps
         * no unique within a chapter, orders entries by postion, or checks parentName against the
         * enclosing DirectoryBean's name.
         */
        public static class VideosBean extends JsonSerializable implements Serializable {
            private String beginVideoUrl;
            private String endVideoUrl;
            /**
             * Stored as an int with no unit fixed in this class; unset reads as 0.
             */
            private int freePlayTime;
            private int id;
            private String name;
            private int no;
            private String parentName;
            private int postion;
            /**
             * Kept as free text; nothing here parses it or checks its format.
             */
            private String schedule;

            public String getBeginVideoUrl() {
                return beginVideoUrl;
            }

            public String getEndVideoUrl() {
                return endVideoUrl;
            }

            public int getFreePlayTime() {
                return freePlayTime;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNo() {
                return no;
            }

            public String getParentName() {
                return parentName;
            }

            public int getPostion() {
                return postion;
            }

            public String getSchedule() {
                return schedule;
            }

            public void setBeginVideoUrl(String beginVideoUrl) {
                this.beginVideoUrl = beginVideoUrl;
            }

            public void setEndVideoUrl(String endVideoUrl) {
                this.endVideoUrl = endVideoUrl;
            }

            public void setFreePlayTime(int freePlayTime) {
                this.freePlayTime = freePlayTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNo(int no) {
                this.no = no;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public void setPostion(int postion) {
                this.postion = postion;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }
        }
    }

    /**
     * Course-level data with prices as double, counts and type codes as int, and times both as a
     * long endTime and as the strings startTimeStr and endTimeStr, which this class never
     * reconciles. The nested Info1Bean repeats price, discountPrice and endTime under different
     * types, so the two copies can disagree.
     */
    public static class CourseBean extends JsonSerializable implements Serializable {

        /**
         * A String although named like a number, so sorting by it compares text: "10" sorts before
         * "9".
         */
        private String averageScore;
        private BeginVideoAdBean beginVideoAd;
        private int courseSubType;
        private int courseType;
        private String courseUrl;
        private String coverUrl;
        private String description;
        /**
         * Declared double here but String in Info1Bean and in its three price beans, so moving a
         * value between them needs explicit conversion, for example
         * Double.parseDouble(getInfo1().getDiscountPrice()), which throws NumberFormatException
         * for non-numeric text and NullPointerException for null.
         */
        private double discountPrice;
        /**
         * dummyStydyUserCount and stydyUserCount are separate ints that no method combines; a
         * caller that adds them must handle int overflow, since 2147483647 plus 1 wraps to
         * -2147483648.
         */
        private int dummyStydyUserCount;
        /**
         * A long held apart from endTimeStr; setting one never updates the other.
         */
        private long endTime;
        private String endTimeStr;
        private EndVideoAdBean endVideoAd;
        private int id;
        private Info1Bean info1;
        private String introduce;
        /**
         * level, playType, courseType and courseSubType are raw int codes with no constants or
         * checks here; each reads 0 when unset.
         */
        private int level;
        private String name;
        private String password;
        private int playType;
        private double price;
        private String startTimeStr;
        private int stydyUserCount;
        private String tutorAvatar;
        private String tutorDescription;
        private String tutorName;
        private String tutorTitle;
        private String url;
        /**
         * An int with no unit fixed in this class; unset reads as 0.
         */
        private int validityTime;

        public String getAverageScore() {
            return averageScore;
        }

        public BeginVideoAdBean getBeginVideoAd() {
            return beginVideoAd;
        }

        public int getCourseSubType() {
            return courseSubType;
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

        public String getDescription() {
            return description;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public EndVideoAdBean getEndVideoAd() {
            return endVideoAd;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the nested bean by reference, or null if setInfo1 was never called.
         */
        public Info1Bean getInfo1() {
            return info1;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public int getPlayType() {
            return playType;
        }

        public double getPrice() {
            return price;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public String getTutorAvatar() {
            return tutorAvatar;
        }

        public String getTutorDescription() {
            return tutorDescription;
        }

        public String getTutorName() {
            return tutorName;
        }

        public String getTutorTitle() {
            return tutorTitle;
        }

        public String getUrl() {
            return url;
        }

        public int getValidityTime() {
            return validityTime;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

        public void setBeginVideoAd(BeginVideoAdBean beginVideoAd) {
            this.beginVideoAd = beginVideoAd;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setEndVideoAd(EndVideoAdBean endVideoAd) {
            this.endVideoAd = endVideoAd;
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

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        public void setTutorAvatar(String tutorAvatar) {
            this.tutorAvatar = tutorAvatar;
        }

        public void setTutorDescription(String tutorDescription) {
            this.tutorDescription = tutorDescription;
        }

        public void setTutorName(String tutorName) {
            this.tutorName = tutorName;
        }

        public void setTutorTitle(String tutorTitle) {
            this.tutorTitle = tutorTitle;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }

        /**
         * Holds a single url string. It has the same shape as BeginVideoAdBean, but the two are
         * distinct classes, so one cannot be passed where the other is expected.
         */
        public static class EndVideoAdBean extends JsonSerializable implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Mirrors EndVideoAdBean field for field; each stays null until setUrl is called.
         */
        public static class BeginVideoAdBean extends JsonSerializable implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Extra course data where price and discountPrice are Strings and times appear as longs
         * (beginTime, endTime) and as Strings (beginTimeStr, showTime), none of which are kept in
         * step. It also holds three separate price beans, advancedMemberPrice, memberPrice and
         * userPrice, each null until set.
         */
        public static class Info1Bean extends JsonSerializable implements Serializable {
            private AdvancedMemberPriceBean advancedMemberPrice;
            private long beginTime;
            private String beginTimeStr;
            private String classNotes;
            private String courseNameTag;
            private String detailImage;
            private String discountPrice;
            private long endTime;
            /**
             * liveCourseType is an int while memberCourseType and playerType are Strings, so
             * checks on them differ: == works for the int, but the Strings need equals, since ==
             * compares references.
             */
            private int liveCourseType;
            private String memberCourseType;
            private MemberPriceBean memberPrice;
            private String playerType;
            /**
             * A String here but a double in the enclosing CourseBean, so the two prices must be
             * converted before they can be compared.
             */
            private String price;
            private String showTime;
            private String url;
            private UserPriceBean userPrice;

            public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                return advancedMemberPrice;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getBeginTimeStr() {
                return beginTimeStr;
            }

            public String getClassNotes() {
                return classNotes;
            }

            public String getCourseNameTag() {
                return courseNameTag;
            }

            public String getDetailImage() {
                return detailImage;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getLiveCourseType() {
                return liveCourseType;
            }

            public String getMemberCourseType() {
                return memberCourseType;
            }

            public MemberPriceBean getMemberPrice() {
                return memberPrice;
            }

            public String getPlayerType() {
                return playerType;
            }

            public String getPrice() {
                return price;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getUrl() {
                return url;
            }

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                this.advancedMemberPrice = advancedMemberPrice;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public void setBeginTimeStr(String beginTimeStr) {
                this.beginTimeStr = beginTimeStr;
            }

            public void setClassNotes(String classNotes) {
                this.classNotes = classNotes;
            }

            public void setCourseNameTag(String courseNameTag) {
                this.courseNameTag = courseNameTag;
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

            public void setLiveCourseType(int liveCourseType) {
                this.liveCourseType = liveCourseType;
            }

            public void setMemberCourseType(String memberCourseType) {
                this.memberCourseType = memberCourseType;
            }

            public void setMemberPrice(MemberPriceBean memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * Its endTime is a long, while MemberPriceBean and UserPriceBean store endTime as a
             * String, so code handling all three price beans cannot read endTime the same way.
             */
            public static class AdvancedMemberPriceBean extends JsonSerializable implements Serializable {
                private String discountPrice;
                private long endTime;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * Same three String fields as UserPriceBean with identical types, yet a separate
             * class, so code meant for both must accept each type or be written twice.
             */
            public static class MemberPriceBean extends JsonSerializable implements Serializable {
                private String discountPrice;
                private String endTime;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }

            /**
             * All three values are Strings, endTime included, and nothing here parses or compares
             * them.
             */
            public static class UserPriceBean extends JsonSerializable implements Serializable {
                private String discountPrice;
                private String endTime;
                private String price;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getPrice() {
                    return price;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }

}
