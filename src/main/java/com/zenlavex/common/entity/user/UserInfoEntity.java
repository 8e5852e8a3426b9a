/*
 * Holds one user's record in three parts, a profile object plus a list of education entries and a
 * list of work entries, as plain fields that a Gson parse or the setters fill. ProfileBean carries
 * the flat profile values and itself nests AuthorAuthInfoBean, so parsed data is reached as
 * entity, then profile, then authorAuthInfo. No method here checks or converts anything: each
 * getter returns its field as stored and each setter overwrites it. Keys missing from the source
 * leave references null, numbers 0 and booleans false. Only xp gets an explicit JSON key; the
 * other fields match their own names under Gson's default naming.
 */
package com.zenlavex.common.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class UserInfoEntity extends JsonSerializable {

    /**
     * Null when the source has no education list. The setter keeps the caller's list reference
     * rather than a copy, so later changes to that list show through this getter.
     */
    private List<UserEducationInfoEntity> educationList;
    /**
     * Null until it is set or parsed, so a caller must check it before reading profile fields; for
     * example, getProfile().getUid() throws NullPointerException on an entity parsed from JSON
     * that has no profile key.
     */
    private ProfileBean profile;
    /**
     * Holds UserWorkInfoEntity records and may be null or empty. As with educationList, the list
     * is stored and returned by reference.
     */
    private List<UserWorkInfoEntity> workList;

    public List<UserEducationInfoEntity> getEducationList() {
        return educationList;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public List<UserWorkInfoEntity> getWorkList() {
        return workList;
    }

    public void setEducationList(List<UserEducationInfoEntity> educationList) {
        this.educationList = educationList;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public void setWorkList(List<UserWorkInfoEntity> workList) {
        this.workList = workList;
    }

    /**
     * Declared static, so an instance can be built without an outer UserInfoEntity, which Gson
     * needs in order to create it from the nested profile object. Its fields are independent; none
     * is derived from another.
     */
    public static class ProfileBean {

        /**
         * id and uid are two separate ints. Nothing in this class links them, so each caller must
         * read the one its lookup expects.
         */
        private int id;
        private int state;
        private int uid;
        private String userLogin;
        private String nickName;
        private String avartar;
        private int sex;
        private String company;
        private String job;
        private int workyear;
        private String city;
        private String province;
        private String blog;
        private String industry;
        /**
         * The birth date is kept as three separate ints with no range check. A missing part reads
         * as 0, so a source that omits birthMonth gives 0 rather than a month from 1 to 12.
         */
        private int birthDay;
        private int birthMonth;
        private int birthYear;
        private String qq;
        /**
         * wechart and wechat (below) are two distinct fields, each bound to its own key with its
         * own getter and setter. Neither is copied into the other.
         */
        private String wechart;
        /**
         * Binds this field to the upper-case JSON key "XP". Without the annotation Gson would look
         * for "xp", not find it, and leave the value 0. The field can be renamed safely as long as
         * the annotation stays.
         */
        @SerializedName("XP")
        private int xp;
        private String description;
        private int salary;
        private String school;
        /**
         * The timestamps are longs, so values above the int limit of 2147483647 still fit. 0 means
         * the source sent none.
         */
        private long modifyTime;
        private long lastActiveTime;
        /**
         * Has no annotation, so its JSON key is "restXP" as written, unlike xp, which reads "XP".
         */
        private int restXP;
        private int jobState;
        private long lastLoginTime;
        private long createTime;
        private String trueName;
        private String unionId;
        private int clientType;
        private int fansCount;
        private String mobile;
        private int authenticated;
        private int aiSpam;
        /**
         * Gson reads and writes fields directly, so the JSON key is "isAuthor" whatever the
         * accessors are named; here they are isIsAuthor and setIsAuthor. This field defaults to
         * false when the key is absent.
         */
        private boolean isAuthor;
        private String wechat;
        private String email;
        private int platType;
        private int subWebActiveFlag;
        /**
         * Bound to the key "vAuth"; its accessors are getVAuth and setVAuth.
         */
        private int vAuth;
        private int background;
        private int isExistPhoneEmail;
        private int isBindMaimai;
        private int prestigeValue;
        /**
         * Null when the source has no author-auth object, so check it before calling
         * getAuthorAuthInfo() and reading further.
         */
        private AuthorAuthInfoBean authorAuthInfo;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public int getUid() {
            return uid;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvartar() {
            return avartar;
        }

        public int getSex() {
            return sex;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public int getWorkyear() {
            return workyear;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getBlog() {
            return blog;
        }

        public String getIndustry() {
            return industry;
        }

        public int getBirthDay() {
            return birthDay;
        }

        public int getBirthMonth() {
            return birthMonth;
        }

        public int getBirthYear() {
            return birthYear;
        }

        public String getQq() {
            return qq;
        }

        public String getWechart() {
            return wechart;
        }

        public int getXp() {
            return xp;
        }

        public String getDescription() {
            return description;
        }

        public int getSalary() {
            return salary;
        }

        public String getSchool() {
            return school;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public long getLastActiveTime() {
            return lastActiveTime;
        }

        public int getRestXP() {
            return restXP;
        }

        public int getJobState() {
            return jobState;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getUnionId() {
            return unionId;
        }

        public int getClientType() {
            return clientType;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getMobile() {
            return mobile;
        }

        public int getAuthenticated() {
            return authenticated;
        }

        public int getAiSpam() {
            return aiSpam;
        }

        /**
         * Returns the stored flag unchanged; there is no fallback when the key was missing beyond
         * Java's default of false.
         */
        public boolean isIsAuthor() {
            return isAuthor;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEmail() {
            return email;
        }

        public int getPlatType() {
            return platType;
        }

        public int getSubWebActiveFlag() {
            return subWebActiveFlag;
        }

        public int getVAuth() {
            return vAuth;
        }

        public int getBackground() {
            return background;
        }

        public int getIsExistPhoneEmail() {
            return isExistPhoneEmail;
        }

        public int getIsBindMaimai() {
            return isBindMaimai;
        }

        public int getPrestigeValue() {
            return prestigeValue;
        }

        public AuthorAuthInfoBean getAuthorAuthInfo() {
            return authorAuthInfo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setWorkyear(int workyear) {
            this.workyear = workyear;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setBlog(String blog) {
            this.blog = blog;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setBirthDay(int birthDay) {
            this.birthDay = birthDay;
        }

        public void setBirthMonth(int birthMonth) {
            this.birthMonth = birthMonth;
        }

        public void setBirthYear(int birthYear) {
            this.birthYear = birthYear;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setWechart(String wechart) {
            this.wechart = wechart;
        }

        public void setXp(int xp) {
            this.xp = xp;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setLastActiveTime(long lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public void setRestXP(int restXP) {
            this.restXP = restXP;
        }

        public void setJobState(int jobState) {
            this.jobState = jobState;
        }

        public void setLastLoginTime(long lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAuthenticated(int authenticated) {
            this.authenticated = authenticated;
        }

        public void setAiSpam(int aiSpam) {
            this.aiSpam = aiSpam;
        }

        public void setIsAuthor(boolean isAuthor) {
            this.isAuthor = isAuthor;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPlatType(int platType) {
            this.platType = platType;
        }

        public void setSubWebActiveFlag(int subWebActiveFlag) {
            this.subWebActiveFlag = subWebActiveFlag;
        }

        public void setVAuth(int vAuth) {
            this.vAuth = vAuth;
        }

        public void setBackground(int background) {
            this.background = background;
        }

        public void setIsExistPhoneEmail(int isExistPhoneEmail) {
            this.isExistPhoneEmail = isExistPhoneEmail;
        }

        public void setIsBindMaimai(int isBindMaimai) {
            this.isBindMaimai = isBindMaimai;
        }

        public void setPrestigeValue(int prestigeValue) {
            this.prestigeValue = prestigeValue;
        }

        /**
         * Stores the given reference as-is; passing null clears the nested record.
         */
        public void setAuthorAuthInfo(AuthorAuthInfoBean authorAuthInfo) {
            this.authorAuthInfo = authorAuthInfo;
        }

        /**
         * Also static, for the same Gson reason as ProfileBean. It holds four independent values;
         * no getter derives one from another.
         */
        public static class AuthorAuthInfoBean {

            /**
             * An int, not a boolean, and not interpreted anywhere here. Any number the source
             * sends is kept as-is, and 0 is read both when the key is absent and when it is sent
             * as 0.
             */
            private int authorAuthed;
            private String authAvatar;
            private String authNickName;
            private String authDescription;

            public int getAuthorAuthed() {
                return authorAuthed;
            }

            public String getAuthAvatar() {
                return authAvatar;
            }

            public String getAuthNickName() {
                return authNickName;
            }

            public String getAuthDescription() {
                return authDescription;
            }

            public void setAuthorAuthed(int authorAuthed) {
                this.authorAuthed = authorAuthed;
            }

            public void setAuthAvatar(String authAvatar) {
                this.authAvatar = authAvatar;
            }

            public void setAuthNickName(String authNickName) {
                this.authNickName = authNickName;
            }

            /**
             * Plain overwrite, like the other setters in this bean; null is accepted.
             */
            public void setAuthDescription(String authDescription) {
                this.authDescription = authDescription;
            }
        }
    }
}
