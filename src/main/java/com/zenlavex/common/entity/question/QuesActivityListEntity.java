/*
 * Carries a total count plus two lists, activity entries and guest entries. Each entry is a
 * mutable holder with one getter and one setter per field and no other logic. The outer class and
 * IndexActivesBean extend JsonSerializable, while GuestListBean does not. Fields start at Java
 * defaults: both lists are null and every number is 0 until set. The outer count is stored apart
 * from both list sizes and from each activity's own count.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QuesActivityListEntity extends JsonSerializable {

    /**
     * Set independently of the list lengths. For example, a count of 5 with a two-element
     * indexActives list is kept as given, since nothing here compares them.
     */
    private int count;
    private List<IndexActivesBean> indexActives;
    private List<GuestListBean> guestList;

    public int getCount() {
        return count;
    }

    public List<IndexActivesBean> getIndexActives() {
        return indexActives;
    }

    public List<GuestListBean> getGuestList() {
        return guestList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndexActives(List<IndexActivesBean> indexActives) {
        this.indexActives = indexActives;
    }

    public void setGuestList(List<GuestListBean> guestList) {
        this.guestList = guestList;
    }

    /**
     * Activity entry. Times are kept both as long values and as Str strings, and each is set on
     * its own, so changing startTime leaves startTimeStr as it was. The class keeps no ordering
     * between startTime and endTime.
     */
    public static class IndexActivesBean extends JsonSerializable {

        /**
         * A String, unlike the boolean isActive below; the class does no conversion between the
         * two.
         */
        private String isOpen;
        private int count;
        private String listImg;
        private String img;
        private String name;
        private int id;
        private boolean isActive;
        private int UID;
        private String UName;
        private String UDep;
        private int UVAuth;
        private String UAvatar;
        private int commentCount;
        private long startTime;
        private long endTime;
        private String startTimeStr;
        private String endTimeStr;

        public String getIsOpen() {
            return isOpen;
        }

        public int getCount() {
            return count;
        }

        public String getListImg() {
            return listImg;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }


        /**
         * Under JavaBeans naming, this getter and setIsActive describe a property called isActive,
         * matching the field. Renaming the getter to isActive() would turn that property into
         * active for accessor-based tools.
         */
        public boolean isIsActive() {
            return isActive;
        }

        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public String getUDep() {
            return UDep;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }
    }

    /**
     * Guest entry. Its uid is a String here, while UID in IndexActivesBean is an int, so ids from
     * the two lists cannot be compared without a conversion.
     */
    public static class GuestListBean {

        private String UAvatar;
        private String UDep;
        private String UName;
        private int UVAuth;
        private String uid;
        private boolean isFollow;

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDep() {
            return UDep;
        }

        public String getUName() {
            return UName;
        }

        public int getUVAuth() {
            return UVAuth;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Under JavaBeans naming, isFollow and setFollow describe a property named follow, while
         * the field itself is named isFollow. Renaming either the field or the accessors changes
         * which name accessor-based tools see.
         */
        public boolean isFollow() {
            return isFollow;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUVAuth(int UVAuth) {
            this.UVAuth = UVAuth;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Assigns the field without this., which works because the parameter is named follow and
         * so does not shadow isFollow.
         */
        public void setFollow(boolean follow) {
            isFollow = follow;
        }
    }
}
