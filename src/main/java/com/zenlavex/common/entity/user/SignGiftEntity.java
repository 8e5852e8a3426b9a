/*
 * Holds a list of sign-in gift items whose class can be sent through an Android Parcel. Unlike the
 * other entities in this package, the outer class does not extend JsonSerializable. Each
 * GiftListBean writes its fields in writeToParcel and reads them back in the same order in its
 * Parcel constructor. CREATOR calls that constructor when a Parcel is turned back into objects.
 */
package com.zenlavex.common.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SignGiftEntity {

    private List<GiftListBean> giftList;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public static class GiftListBean implements Parcelable {

        private int id;
        private int type;
        private int count;
        private int sequence;
        private String title;
        private int sid;
        private String state;
        /**
         * createTime is an int here, whereas QuestionListBean keeps its times as long.
         */
        private int createTime;
        private boolean hasReceive;
        private String imgUrl;

        public int getCount() {
            return count;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSequence() {
            return sequence;
        }

        public int getSid() {
            return sid;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isHasReceive() {
            return hasReceive;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setHasReceive(boolean hasReceive) {
            this.hasReceive = hasReceive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no
         * field names, so a new field must go at the same position in both methods, or every later
         * read gets the wrong value. For example, swapping sid and state here would read an int
         * where a string was written. Because this constructor is declared, Java adds no no-arg
         * constructor.
         */
        protected GiftListBean(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            count = in.readInt();
            sequence = in.readInt();
            title = in.readString();
            sid = in.readInt();
            state = in.readString();
            createTime = in.readInt();
            // The boolean travels as a single byte, and any nonzero byte reads back as true.
            hasReceive = in.readByte() != 0;
            imgUrl = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild GiftListBean objects.
         * newArray returns an array of nulls for the caller to fill.
         */
        public static final Creator<GiftListBean> CREATOR = new Creator<GiftListBean>() {
            @Override
            public GiftListBean createFromParcel(Parcel in) {
                return new GiftListBean(in);
            }

            @Override
            public GiftListBean[] newArray(int size) {
                return new GiftListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(type);
            parcel.writeInt(count);
            parcel.writeInt(sequence);
            // Parcel.writeString accepts null, and readString gives null back, so title, state and
            // imgUrl may be unset.
            parcel.writeString(title);
            parcel.writeInt(sid);
            parcel.writeString(state);
            parcel.writeInt(createTime);
            // Writes 1 for true and 0 for false, which matches the != 0 check on the read side.
            parcel.writeByte((byte) (hasReceive ? 1 : 0));
            parcel.writeString(imgUrl);
        }
    }
}
