/*
 * Holds the data for one reward question detail as a tree of plain mutable beans. A RewardBean
 * carries a question id and an amount. A RewardInfoBean groups a QuestionBean, a UserBean and a
 * list of ListBean entries. No method computes or checks anything: each getter returns what its
 * setter last stored, and unset fields keep their Java defaults (0, 0.0 or null). The outer class
 * and every nested class implement Serializable, so the whole tree can go through Java
 * serialization as one object graph.
 */
package com.zenlavex.common.entity.question;

import java.io.Serializable;
import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 问答悬赏详情
 */
public class RewardInfoDetailEntity extends JsonSerializable implements Serializable {

    /**
     * The two top-level parts are independent references. Either stays null until its setter is
     * called, so readers must check it before reaching into it.
     */
    private RewardBean reward;
    private RewardInfoBean rewardInfo;

    public RewardBean getReward() {
        return reward;
    }

    public RewardInfoBean getRewardInfo() {
        return rewardInfo;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public void setRewardInfo(RewardInfoBean rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * Every nested bean must stay Serializable. If a field is added whose type is not
     * serializable, Java serialization of the outer entity throws NotSerializableException.
     */
    public static class RewardBean implements Serializable {

        private int qid;
        /**
         * The amount is a double here but an int in QuestionBean.reward below. A fractional amount
         * therefore survives only here and in ListBean.reward.
         */
        private double reward;

        public int getQid() {
            return qid;
        }

        public double getReward() {
            return reward;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }
    }

    public static class RewardInfoBean implements Serializable {

        private QuestionBean question;
        private UserBean user;
        /**
         * getList returns the stored list itself, not a copy, so changes made through it change
         * this bean. For Java serialization to succeed, the list instance passed to setList must
         * itself be serializable.
         */
        private List<ListBean> list;

        public QuestionBean getQuestion() {
            return question;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class QuestionBean implements Serializable {

            private int id;
            private int uid;
            private String title;
            private int state;
            private int count;
            private int rewardState;
            /**
             * rewardEndTime is a long here, while RecordsBean and RewardQuestionListBean in this
             * package hold a field of the same name as an int.
             */
            private long rewardEndTime;
            /**
             * Held as an int, so any fractional part of an amount cannot be stored in this field.
             */
            private int reward;
            private int questionType;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }

            public int getState() {
                return state;
            }

            public int getCount() {
                return count;
            }

            public int getRewardState() {
                return rewardState;
            }

            public long getRewardEndTime() {
                return rewardEndTime;
            }

            public int getReward() {
                return reward;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setRewardState(int rewardState) {
                this.rewardState = rewardState;
            }

            public void setRewardEndTime(long rewardEndTime) {
                this.rewardEndTime = rewardEndTime;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }
        }

        public static class UserBean implements Serializable {

            private int uid;
            private String nickName;
            private String avartar;
            private String description;
            /**
             * Under the JavaBeans naming rule, getVAuth and setVAuth form a property named VAuth,
             * because its first two letters are capitals. The field is named vAuth. A mapper that
             * works by properties and one that works by fields therefore see different names.
             */
            private int vAuth;

            public int getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvartar() {
                return avartar;
            }

            public String getDescription() {
                return description;
            }

            public int getVAuth() {
                return vAuth;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAvartar(String avartar) {
                this.avartar = avartar;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setVAuth(int vAuth) {
                this.vAuth = vAuth;
            }
        }

        public static class ListBean implements Serializable {

            /**
             * A double, like RewardBean.reward and unlike QuestionBean.reward.
             */
            private double reward;
            private int uid;
            /**
             * uid and UID are two separate fields with their own getters and setters, and writing
             * one never changes the other. By the JavaBeans rule they also form two distinct
             * properties, uid and UID.
             */
            private int UID;
            private String UName;
            private int UVAuth;
            private String UAvatar;
            private String UDep;

            public double getReward() {
                return reward;
            }

            public int getUid() {
                return uid;
            }

            public int getUID() {
                return UID;
            }

            public String getUName() {
                return UName;
            }

            public int getUVAuth() {
                return UVAuth;
            }

            public String getUAvatar() {
                return UAvatar;
            }

            public String getUDep() {
                return UDep;
            }

            public void setReward(double reward) {
                this.reward = reward;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUID(int UID) {
                this.UID = UID;
            }

            public void setUName(String UName) {
                this.UName = UName;
            }

            public void setUVAuth(int UVAuth) {
                this.UVAuth = UVAuth;
            }

            public void setUAvatar(String UAvatar) {
                this.UAvatar = UAvatar;
            }

            public void setUDep(String UDep) {
                this.UDep = UDep;
            }
        }
    }
}
