/*
 * Holds one skin configuration as a tree of plain data holders. The top level carries an id, two
 * long time values and an AttributesBean. Each nested bean groups the values for one screen area:
 * navigation bar, tab bar, reading home, college home or user home. No method computes or checks
 * anything: every getter returns its field as stored, and every setter overwrites it. The fields
 * are also public, so a direct assignment and the matching setter have the same effect. Unset
 * references stay null and unset numbers stay zero, so readers must check each level before going
 * deeper.
 */
package com.zenlavex.common.entity.resouceskin;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * Only this top-level class extends JsonSerializable. None of the nested beans do, so whatever
 * that base type adds is reached through this object and not through an AttributesBean on its own.
 */
public class ResSkinConfig extends JsonSerializable {

    /**
     * Both time values are raw longs with no unit or range check here. Nothing in this class
     * compares activationTime with expirationTime, so an expiration earlier than the activation is
     * kept as given. Each defaults to 0 when never set.
     */
    public long activationTime;
    /**
     * Null until set, and every path to a screen setting starts here. For example, reading a tab
     * button icon means getAttributes().getTabBar().getButtons().getCollege().getIconNormal(),
     * which passes through four references that may each be null.
     */
    public AttributesBean attributes;
    public long expirationTime;
    /**
     * Defaults to 0 when never set, so this class alone cannot tell an id of 0 apart from an
     * absent one.
     */
    public int id;

    public long getActivationTime() {
        return activationTime;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public int getId() {
        return id;
    }

    public void setActivationTime(long activationTime) {
        this.activationTime = activationTime;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Groups the per-area settings. Each field is an independent reference, and setting one never
     * touches another, so a partly filled object with some areas null is a normal state.
     */
    public static class AttributesBean {

        /**
         * Both are plain strings passed through unchanged; nothing here checks their format or
         * emptiness.
         */
        public String appIconName;
        public String avatarDecoration;
        public CollegeHomeBean collegeHome;
        public NavigationBarBean navigationBar;
        public ReadingHomeBean readingHome;
        public TabBarBean tabBar;
        public UserHomeBean userHome;

        public String getAppIconName() {
            return appIconName;
        }

        public String getAvatarDecoration() {
            return avatarDecoration;
        }

        public CollegeHomeBean getCollegeHome() {
            return collegeHome;
        }

        public NavigationBarBean getNavigationBar() {
            return navigationBar;
        }

        public ReadingHomeBean getReadingHome() {
            return readingHome;
        }

        public TabBarBean getTabBar() {
            return tabBar;
        }

        public UserHomeBean getUserHome() {
            return userHome;
        }

        public void setAppIconName(String appIconName) {
            this.appIconName = appIconName;
        }

        public void setAvatarDecoration(String avatarDecoration) {
            this.avatarDecoration = avatarDecoration;
        }

        public void setCollegeHome(CollegeHomeBean collegeHome) {
            this.collegeHome = collegeHome;
        }

        public void setNavigationBar(NavigationBarBean navigationBar) {
            this.navigationBar = navigationBar;
        }

        public void setReadingHome(ReadingHomeBean readingHome) {
            this.readingHome = readingHome;
        }

        public void setTabBar(TabBarBean tabBar) {
            this.tabBar = tabBar;
        }

        public void setUserHome(UserHomeBean userHome) {
            this.userHome = userHome;
        }

        public static class CollegeHomeBean {

            /**
             * This is the only field of college home, so its icon values sit one level deeper than
             * the navigation bar's values.
             */
            public MainIconsBean mainIcons;

            public MainIconsBean getMainIcons() {
                return mainIcons;
            }

            public void setMainIcons(MainIconsBean mainIcons) {
                this.mainIcons = mainIcons;
            }

            /**
             * Four independent string slots, one per course entry; any slot left unset is null.
             */
            public static class MainIconsBean {

                public String classCourse;
                public String courseAlbum;
                public String freeCourse;
                public String specialCourse;

                public String getClassCourse() {
                    return classCourse;
                }

                public String getCourseAlbum() {
                    return courseAlbum;
                }

                public String getFreeCourse() {
                    return freeCourse;
                }

                public String getSpecialCourse() {
                    return specialCourse;
                }

                public void setClassCourse(String classCourse) {
                    this.classCourse = classCourse;
                }

                public void setCourseAlbum(String courseAlbum) {
                    this.courseAlbum = courseAlbum;
                }

                public void setFreeCourse(String freeCourse) {
                    this.freeCourse = freeCourse;
                }

                public void setSpecialCourse(String specialCourse) {
                    this.specialCourse = specialCourse;
                }
            }
        }

        public static class NavigationBarBean {

            /**
             * A bare int that defaults to 0, with no allowed range enforced here. The background
             * string beside it may be null.
             */
            public int textColorType;
            public String background;

            public int getTextColorType() {
                return textColorType;
            }

            public String getBackground() {
                return background;
            }

            public void setTextColorType(int textColorType) {
                this.textColorType = textColorType;
            }

            public void setBackground(String background) {
                this.background = background;
            }
        }

        public static class ReadingHomeBean {

            /**
             * The banner background pairs an image string with an int type, one level below this
             * wrapper.
             */
            public BannerBackgroundBean bannerBackground;

            public BannerBackgroundBean getBannerBackground() {
                return bannerBackground;
            }

            public void setBannerBackground(BannerBackgroundBean bannerBackground) {
                this.bannerBackground = bannerBackground;
            }

            public static class BannerBackgroundBean {

                public String image;
                /**
                 * Kept as a raw int that defaults to 0; this class has no mapping from its values
                 * to any behaviour.
                 */
                public int type;

                public String getImage() {
                    return image;
                }

                public int getType() {
                    return type;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Carries one background string for the bar and a ButtonsBean with one entry per tab. The
         * two are set separately, so either can be null while the other is filled.
         */
        public static class TabBarBean {

            public ButtonsBean buttons;
            public String background;

            public ButtonsBean getButtons() {
                return buttons;
            }

            public String getBackground() {
                return background;
            }

            public void setButtons(ButtonsBean buttons) {
                this.buttons = buttons;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            /**
             * All four tabs use the same TabButtonBean type, so a change to that type applies to
             * every tab at once.
             */
            public static class ButtonsBean {

                public TabButtonBean college;
                public TabButtonBean mine;
                public TabButtonBean reading;
                public TabButtonBean wen;

                public TabButtonBean getCollege() {
                    return college;
                }

                public TabButtonBean getMine() {
                    return mine;
                }

                public TabButtonBean getReading() {
                    return reading;
                }

                public TabButtonBean getWen() {
                    return wen;
                }

                public void setCollege(TabButtonBean college) {
                    this.college = college;
                }

                public void setMine(TabButtonBean mine) {
                    this.mine = mine;
                }

                public void setReading(TabButtonBean reading) {
                    this.reading = reading;
                }

                public void setWen(TabButtonBean wen) {
                    this.wen = wen;
                }

                /**
                 * Each visual value comes in a normal and a selected form: icon, title text and
                 * title colour. The colours are strings that are not parsed or validated here. Any
                 * of the six can be null on its own, so a set selected value says nothing about
                 * its normal counterpart.
                 */
                public static class TabButtonBean {

                    public String iconNormal;
                    public String iconSelected;
                    public String titleColorNormal;
                    public String titleColorSelected;
                    public String titleNormal;
                    public String titleSelected;

                    public String getIconNormal() {
                        return iconNormal;
                    }

                    public String getIconSelected() {
                        return iconSelected;
                    }

                    public String getTitleColorNormal() {
                        return titleColorNormal;
                    }

                    public String getTitleColorSelected() {
                        return titleColorSelected;
                    }

                    public String getTitleNormal() {
                        return titleNormal;
                    }

                    public String getTitleSelected() {
                        return titleSelected;
                    }

                    public void setIconNormal(String iconNormal) {
                        this.iconNormal = iconNormal;
                    }

                    public void setIconSelected(String iconSelected) {
                        this.iconSelected = iconSelected;
                    }

                    public void setTitleColorNormal(String titleColorNormal) {
                        this.titleColorNormal = titleColorNormal;
                    }

                    public void setTitleColorSelected(String titleColorSelected) {
                        this.titleColorSelected = titleColorSelected;
                    }

                    public void setTitleNormal(String titleNormal) {
                        this.titleNormal = titleNormal;
                    }

                    public void setTitleSelected(String titleSelected) {
                        this.titleSelected = titleSelected;
                    }
                }
            }
        }

        public static class UserHomeBean {

            /**
             * Like college home, this adds one wrapper level: header holds the background and the
             * text colour type.
             */
            public HeaderBean header;

            public HeaderBean getHeader() {
                return header;
            }

            public void setHeader(HeaderBean header) {
                this.header = header;
            }

            /**
             * Holds the same two values as NavigationBarBean, a background string and an int
             * textColorType, but as a separate type. The two cannot be assigned to each other, so
             * a change to one shape must be repeated in the other if they should stay alike.
             */
            public static class HeaderBean {

                public String background;
                public int textColorType;

                public String getBackground() {
                    return background;
                }

                public int getTextColorType() {
                    return textColorType;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public void setTextColorType(int textColorType) {
                    this.textColorType = textColorType;
                }
            }
        }
    }
}
