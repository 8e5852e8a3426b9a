/*
 * Holds one course search result as plain data: a list of matched entries and a separate list of
 * recommended courses, each built from nested static bean classes with paired getters and setters.
 * No method computes or checks anything; each getter returns exactly what its setter last stored,
 * and until then numbers read as 0 and strings, objects and lists read as null. Matched entries
 * nest from ListBean to Info1Bean and then to three price beans, while recommendations nest from
 * RecommendBean to CoursePrice. The outer class, RecommendBean and the three price beans extend
 * JsonSerializable, but ListBean, Info1Bean and CoursePrice do not. RecommendBean is also the
 * element type of SearchCourseTypeEntity's recommendResult, so a change to it affects both result
 * classes.
 */
package com.zenlavex.common.entity.search;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Either list may be null if its setter was never called, so callers should check before
 * iterating.
 */
public class SearchCourseEntity extends JsonSerializable{

    /**
     * Matched entries, kept in whatever order the setter received; nothing here sorts, filters or
     * removes duplicates.
     */
    private List<ListBean> list;
    /**
     * Recommendations are kept apart from the matches. Its element type is shared with
     * SearchCourseTypeEntity.recommendResult, so a list from one entity can be set on the other
     * without conversion.
     */
    private List<RecommendBean> recommendResult;

    public List<ListBean> getList() {
        return list;
    }

    public List<RecommendBean> getRecommendResult() {
        return recommendResult;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show through
     * getList, and passing null clears the matches.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecommendResult(List<RecommendBean> recommendResult) {
        this.recommendResult = recommendResult;
    }

    /**
     * Static, so it can be created and used with no SearchCourseEntity instance, which
     * SearchCourseTypeEntity relies on when it holds a list of these.
     */
    public static class RecommendBean extends JsonSerializable {

        private int classTypeId;
        /**
         * These int ids and positions default to 0, so a 0 read back cannot be told apart from a
         * value that was never set.
         */
        private int courseId;
        private int courseIndex;
        private String courseName;
        /**
         * The structured price sits alongside the String price and originalPrice fields. They are
         * stored independently, and nothing here keeps them in agreement.
         */
        private CoursePrice coursePrice;
        private int courseType;
        private String image;
        /**
         * Prices here are Strings, while CoursePrice holds ints. Any arithmetic needs parsing by
         * the caller, and an empty or null string is kept as given.
         */
        private String originalPrice;
        private int pnumbers;
        private String price;
        private int skillType;
        private String tutorName;
        private String tutorTitle;
        private String url;

        public int getClassTypeId() {
            return classTypeId;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCourseIndex() {
            return courseIndex;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Returns null when setCoursePrice was never called, so callers must check before reading
         * its int fields.
         */
        public CoursePrice getCoursePrice() {
            return coursePrice;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getImage() {
            return image;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getPnumbers() {
            return pnumbers;
        }

        public String getPrice() {
            return price;
        }

        public int getSkillType() {
            return skillType;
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

        public void setClassTypeId(int classTypeId) {
            this.classTypeId = classTypeId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseIndex(int courseIndex) {
            this.courseIndex = courseIndex;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Keeps the given object by reference; changing that CoursePrice afterwards changes what
         * this bean reports.
         */
        public void setCoursePrice(CoursePrice coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPnumbers(int pnumbers) {
            this.pnumbers = pnumbers;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSkillType(int skillType) {
            this.skillType = skillType;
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

        /**
         * A numeric price record under RecommendBean; unlike its enclosing class, it does not
         * extend JsonSerializable. Its two int prices and the long end time all read 0 when unset.
         */
        public static class CoursePrice {

            private int coursePrice;
            /**
             * Held as a long, like AdvancedMemberPriceBean.endTime but unlike the String endTime
             * of MemberPriceBean and UserPriceBean.
             */
            private long discountEndTime;
            /**
             * Stored separately from coursePrice. Nothing checks that it is the lower value, or
             * that discountEndTime is set when it is non-zero.
             */
            private int discountPrice;

            public int getCoursePrice() {
                return coursePrice;
            }

            public long getDiscountEndTime() {
                return discountEndTime;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public void setCoursePrice(int coursePrice) {
                this.coursePrice = coursePrice;
            }

            public void setDiscountEndTime(long discountEndTime) {
                this.discountEndTime = discountEndTime;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }
        }
    }

    /**
     * One matched entry; it does not extend JsonSerializable. Most of its price data lives in the
     * nested info1 object rather than in fields of this class.
     */
    public static class ListBean {

        private String classMethods;
        /**
         * Kept as a String rather than an int like id, so leading zeros or non-digit characters
         * are kept as given.
         */
        private String classModelId;
        private int courseSubType;
        private int courseType;
        private String coverUrl;
        /**
         * A primitive long, so an unset time reads as 0. SearchCourseTypeEntity.ListBean uses a
         * boxed Long under the same name, which reads as null instead.
         */
        private long createTime;
        /**
         * This and stydyUserCount are two separate counts. Nothing here sums or relates them, so
         * any displayed total has to be worked out by the caller.
         */
        private int dummyStydyUserCount;
        private int fxType;
        /**
         * A String here but a float in SearchCourseTypeEntity.ListBean, so values copied between
         * the two need conversion.
         */
        private String gradeScore;
        private int id;
        /**
         * Null until setInfo1 is called, so getInfo1().getPrice() throws NullPointerException on
         * an entry built without it.
         */
        private Info1Bean info1;
        private String name;
        private int pcode1;
        private int playType;
        /**
         * An int here, while Info1Bean keeps its own playerType as a String. The two are separate
         * fields and are not kept in step.
         */
        private int playerType;
        private String schedule;
        private int searchCourseType;
        private int stydyUserCount;

        public String getClassMethods() {
            return classMethods;
        }

        public String getClassModelId() {
            return classModelId;
        }

        public int getCourseSubType() {
            return courseSubType;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDummyStydyUserCount() {
            return dummyStydyUserCount;
        }

        public int getFxType() {
            return fxType;
        }

        public String getGradeScore() {
            return gradeScore;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the stored reference, so changes made through it alter this entry.
         */
        public Info1Bean getInfo1() {
            return info1;
        }

        public String getName() {
            return name;
        }

        public int getPcode1() {
            return pcode1;
        }

        public int getPlayType() {
            return playType;
        }

        public int getPlayerType() {
            return playerType;
        }

        public String getSchedule() {
            return schedule;
        }

        public int getSearchCourseType() {
            return searchCourseType;
        }

        public int getStydyUserCount() {
            return stydyUserCount;
        }

        public void setClassMethods(String classMethods) {
            this.classMethods = classMethods;
        }

        public void setClassModelId(String classModelId) {
            this.classModelId = classModelId;
        }

        public void setCourseSubType(int courseSubType) {
            this.courseSubType = courseSubType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDummyStydyUserCount(int dummyStydyUserCount) {
            this.dummyStydyUserCount = dummyStydyUserCount;
        }

        public void setFxType(int fxType) {
            this.fxType = fxType;
        }

        public void setGradeScore(String gradeScore) {
            this.gradeScore = gradeScore;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo1(Info1Bean info1) {
            this.info1 = info1;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPcode1(int pcode1) {
            this.pcode1 = pcode1;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setSearchCourseType(int searchCourseType) {
            this.searchCourseType = searchCourseType;
        }

        public void setStydyUserCount(int stydyUserCount) {
            this.stydyUserCount = stydyUserCount;
        }

        /**
         * Holds extra details for a matched entry, mostly prices at several levels: price and
         * discountPrice as Strings, plus memberPrice, advancedMemberPrice and userPrice objects.
         * Any of those three objects may be null independently of the others.
         */
        public static class Info1Bean {

            private AdvancedMemberPriceBean advancedMemberPrice;
            /**
             * Held as a String, not a boolean, so any value is kept verbatim and this class does
             * not interpret it.
             */
            private String autoAddSevenDay;
            private String classNotes;
            private String courseNameTag;
            private String discountPrice;
            /**
             * A long here and in AdvancedMemberPriceBean, but a String in MemberPriceBean and
             * UserPriceBean.
             */
            private long endTime;
            private String liveCourseType;
            private String memberCourseType;
            private MemberPriceBean memberPrice;
            private String playerType;
            private String price;
            private UserPriceBean userPrice;

            public AdvancedMemberPriceBean getAdvancedMemberPrice() {
                return advancedMemberPrice;
            }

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

            public long getEndTime() {
                return endTime;
            }

            public String getLiveCourseType() {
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

            public UserPriceBean getUserPrice() {
                return userPrice;
            }

            public void setAdvancedMemberPrice(AdvancedMemberPriceBean advancedMemberPrice) {
                this.advancedMemberPrice = advancedMemberPrice;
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

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setLiveCourseType(String liveCourseType) {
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

            public void setUserPrice(UserPriceBean userPrice) {
                this.userPrice = userPrice;
            }

            /**
             * Has the same three properties as MemberPriceBean and UserPriceBean, except that
             * endTime is a long. Code that treats all three price beans alike must handle this
             * one's endTime separately.
             */
            public static class AdvancedMemberPriceBean extends JsonSerializable {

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
             * Has the same property names and String types as UserPriceBean, yet the two are
             * separate classes. An instance of one cannot be assigned where the other type is
             * declared.
             */
            public static class MemberPriceBean extends JsonSerializable {

                private String discountPrice;
                /**
                 * Not parsed or checked here, so an empty or malformed time is returned exactly as
                 * stored.
                 */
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
             * Same shape as MemberPriceBean; all three values are Strings and null until set.
             */
            public static class UserPriceBean extends JsonSerializable {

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

                /**
                 * Stores the value as given; nothing compares it with discountPrice.
                 */
                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
