/*
 * Holds one page of an offline-course list: five int paging values and a list of RecordsBean
 * entries. RecordsBean also implements Parcelable so a single record can be passed through a
 * Parcel. Its CREATOR calls the Parcel constructor, which reads the twelve fields back in the
 * order writeToParcel wrote them. The outer page object is not Parcelable, so only individual
 * records travel that way.
 */
package com.zenlavex.common.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class OffLineCourseEntity extends JsonSerializable{

    /**
     * Every paging value defaults to 0 when absent, so a missing nextPage cannot be told apart
     * from an explicit 0 here.
     */
    private int nextPage;
    private int page;
    private int pageNumber;
    private int previousPage;
    private int totalRecords;
    /**
     * Null when the payload has no records; the setter stores the given list reference as is.
     */
    private List<RecordsBean> records;

    public int getNextPage() {
        return nextPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPreviousPage() {
        return previousPage;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPreviousPage(int previousPage) {
        this.previousPage = previousPage;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public static class RecordsBean extends JsonSerializable implements Parcelable{

        /**
         * Android finds this public static CREATOR field by name to rebuild records.
         * createFromParcel delegates to RecordsBean(Parcel), and newArray returns an array of the
         * requested size whose slots are all null.
         */
        public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>(){

            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        /**
         * Gson maps this field to the capitalized JSON key "Abbreviation" on both read and write;
         * it is the only field in RecordsBean with an explicit serialized name.
         */
        @SerializedName(value = "Abbreviation")
        private String abbreviation;
        private String city;
        private int courseType;
        private String coverUrl;
        private int id;
        private int jumpType;
        private String jumpUrl;
        private String name;
        private String signUpUrl;
        /**
         * An int, so writeToParcel writes it with writeInt and the Parcel constructor must read it
         * with readInt in the same slot; changing its type means changing both methods.
         */
        private int studyCount;
        private String icon;
        private String shape;

        /**
         * Gives a record with null strings and zero ints. It has to be declared because adding
         * RecordsBean(Parcel) removes the implicit default constructor.
         */
        public RecordsBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because writeToParcel writes only ints and strings, never file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order and types must match the reads in RecordsBean(Parcel) one for one;
            // swapping two entries shifts every later value.
            dest.writeInt(this.id);
            // writeString accepts null and readString then returns null. For example, id 7 with a
            // null coverUrl is written as 7 then a null marker, and the reader gets back 7 and
            // null rather than an empty string.
            dest.writeString(this.coverUrl);
            dest.writeInt(this.courseType);
            dest.writeString(this.name);
            dest.writeInt(this.studyCount);
            dest.writeString(this.city);
            dest.writeString(this.abbreviation);
            dest.writeString(this.icon);
            dest.writeString(this.signUpUrl);
            dest.writeInt(this.jumpType);
            dest.writeString(this.jumpUrl);
            dest.writeString(this.shape);
        }

        public RecordsBean(Parcel in) {
            // The reads mirror writeToParcel exactly: int, String, int, String, int, String,
            // String, String, String, int, String, String.
            this.id = in.readInt();
            this.coverUrl = in.readString();
            this.courseType = in.readInt();
            this.name = in.readString();
            this.studyCount = in.readInt();
            this.city = in.readString();
            this.abbreviation = in.readString();
            this.icon = in.readString();
            this.signUpUrl = in.readString();
            this.jumpType = in.readInt();
            this.jumpUrl = in.readString();
            this.shape = in.readString();
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getCity() {
            return city;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public String getShape() {
            return shape;
        }

        public String getSignUpUrl() {
            return signUpUrl;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setSignUpUrl(String signUpUrl) {
            this.signUpUrl = signUpUrl;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }
    }
}
