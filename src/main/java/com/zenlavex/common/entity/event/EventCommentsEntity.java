/*
 * Holds a list of comments, each a CommentsBean with its author, text, time, parent id, tags and a
 * list of ReListBean replies that carry from and to names, badges and roles. CommentsBean is also
 * Parcelable, so a single comment can pass through an Android Parcel. writeToParcel and the
 * protected Parcel constructor handle the same seven fields in the same order. Apart from that
 * pair, every member only stores or returns a value, and list references are shared with callers
 * rather than copied.
 */
package com.zenlavex.common.entity.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class EventCommentsEntity extends JsonSerializable {

    /**
     * Null until setComments is called.
     */
    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Of the three classes here, only this one implements Parcelable.
     */
    public static class CommentsBean extends JsonSerializable implements Parcelable {

        private int     id;
        private int     UID;
        private String  content;
        private int     parentId;
        private String  cTime;
        private String  UName;
        private String  UAvatar;
        private String  URole;
        private String  cTimeStr;
        private List<ReListBean> reList;
        private List<UserTagBean>   tags;

        /**
         * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
         * hands the Parcel to the protected constructor, and newArray returns an array of size
         * nulls for the framework to fill.
         */
        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {return new CommentsBean(in);}

            @Override
            public CommentsBean[] newArray(int size) {return new CommentsBean[size];}
        };

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * no-arg one is kept for code that builds an empty bean and fills it through setters.
         */
        public CommentsBean() {}

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {return 0;}

        // Only the basic comment fields are parcelled; role, replies and tags are not.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must stay id, UID, content, parentId, cTime, UName, UAvatar,
            // matching the reads in the Parcel constructor. A Parcel carries no field names, so
            // swapping two writes of the same type, for example content and cTime, silently mixes
            // their values.
            dest.writeInt(this.id);
            dest.writeInt(this.UID);
            dest.writeString(this.content);
            dest.writeInt(this.parentId);
            dest.writeString(this.cTime);
            dest.writeString(this.UName);
            dest.writeString(this.UAvatar);
        }

        protected CommentsBean(Parcel in) {
            // These reads mirror writeToParcel exactly. cTimeStr is also never written, so a
            // parcelled copy returns null for it as well as for URole, reList and tags, even when
            // the original had values. Null strings survive because writeString and readString
            // both carry null.
            this.id = in.readInt();
            this.UID = in.readInt();
            this.content = in.readString();
            this.parentId = in.readInt();
            this.cTime = in.readString();
            this.UName = in.readString();
            this.UAvatar = in.readString();
        }

        /**
         * getCTime and getCTimeStr make JavaBeans properties CTime and CTimeStr, which differ in
         * case from the fields cTime and cTimeStr, so mapping by field and mapping by accessor
         * give different names.
         */
        public String getCTime() {
            return cTime;
        }

        public String getCTimeStr() {
            return cTimeStr;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public List<ReListBean> getReList() {
            return reList;
        }

        public List<UserTagBean> getTags() {
            return tags;
        }

        public String getUAvatar() {
            return UAvatar;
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

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public void setCTimeStr(String cTimeStr) {
            this.cTimeStr = cTimeStr;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReList(List<ReListBean> reList) {
            this.reList = reList;
        }

        public void setTags(List<UserTagBean> tags) {
            this.tags = tags;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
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

        /**
         * This reply entry is a plain holder that neither extends JsonSerializable nor implements
         * Parcelable.
         */
        public static class ReListBean {
            private int    id;
            private int    UID;
            private String content;
            private int    parentId;
            private String UName;
            private String UAvatar;
            /**
             * Besides its own UID and UName, each reply stores a from pair (fromName, fromRole)
             * and a to triple (toUid, toName, toRole), all set independently; no setter checks
             * that toUid agrees with toName.
             */
            private String fromName;
            private String fromRole;
            private int    toUid;
            private String toName;
            private String toRole;
            private String cTimeStr;
            /**
             * Badge and role lists reuse the nested types of UserRoleInfoBean, as
             * TopicMembersEntity.UserBean does.
             */
            private List<UserRoleInfoBean.UserBadgeListBean> userBadgeList;
            private List<UserRoleInfoBean.UserRoleListBean>  userRoleList;

            public String getCTimeStr() {
                return cTimeStr;
            }

            public String getContent() {
                return content;
            }

            public String getFromName() {
                return fromName;
            }

            public String getFromRole() {
                return fromRole;
            }

            public int getId() {
                return id;
            }

            public int getParentId() {
                return parentId;
            }

            public String getToName() {
                return toName;
            }

            public String getToRole() {
                return toRole;
            }

            public int getToUid() {
                return toUid;
            }

            public String getUAvatar() {
                return UAvatar;
            }

            public int getUID() {
                return UID;
            }

            public String getUName() {
                return UName;
            }

            public List<UserRoleInfoBean.UserBadgeListBean> getUserBadgeList() {
                return userBadgeList;
            }

            public List<UserRoleInfoBean.UserRoleListBean> getUserRoleList() {
                return userRoleList;
            }

            public void setCTimeStr(String cTimeStr) {
                this.cTimeStr = cTimeStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public void setFromRole(String fromRole) {
                this.fromRole = fromRole;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setToName(String toName) {
                this.toName = toName;
            }

            public void setToRole(String toRole) {
                this.toRole = toRole;
            }

            public void setToUid(int toUid) {
                this.toUid = toUid;
            }

            public void setUAvatar(String UAvatar) {
                this.UAvatar = UAvatar;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public void setUName(String UName) {
                this.UName = UName;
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
