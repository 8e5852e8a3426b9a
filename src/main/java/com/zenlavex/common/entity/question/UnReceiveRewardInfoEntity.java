/*
 * Carries one reward record as a single nested object, so a response that wraps the record under a
 * rewardInfo key binds to this class and is read through getRewardInfo(). The wrapper adds no
 * logic: every value lives in RewardInfoBean and is read and written only through plain accessors,
 * with no validation or derivation between fields.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class UnReceiveRewardInfoEntity extends JsonSerializable {

    /**
     * Stays null until setRewardInfo is called or a parser fills it, so readers must check for
     * null before reaching into the bean.
     */
    private RewardInfoBean rewardInfo;

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * The ints, double and longs here default to 0 and the Strings to null when never set, so a
     * zero UID or state looks the same as one that was absent.
     */
    public static class RewardInfoBean {

        private int id;
        private int qid;
        private int cid;
        /**
         * Capitalised names such as UID, UName, UAvatar and UDep are used as they stand. Under
         * field-name based JSON mapping the key must match this spelling exactly, so renaming a
         * field changes which key fills it.
         */
        private int UID;
        private String title;
        private int rewardUid;
        /**
         * Held as a double, so fractional amounts are kept, unlike the int reward in
         * WenItemQuestionEntity.
         */
        private double reward;
        private int state;
        private long createTime;
        private long updateTime;
        private String UName;
        private String UAvatar;
        private String UDep;
        private int questionType;

        public int getCid() {
            return cid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getQid() {
            return qid;
        }

        public int getQuestionType() {
            return questionType;
        }

        public double getReward() {
            return reward;
        }

        public int getRewardUid() {
            return rewardUid;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public String getUDep() {
            return UDep;
        }

        public int getUID() {
            return UID;
        }

        public String getUName() {
            return UName;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }

        public void setRewardUid(int rewardUid) {
            this.rewardUid = rewardUid;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
