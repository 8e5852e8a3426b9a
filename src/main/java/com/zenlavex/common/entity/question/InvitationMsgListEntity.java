/*
 * Carries a list of invitation entries. Each ListBean pairs a question's id, type, reward and
 * title with a user's avatar, company, department, id, name and UVAuth. The outer class extends
 * JsonSerializable but ListBean does not, so whatever JsonSerializable adds is available on the
 * list holder and not on the individual entries.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 类功能详述:  我的邀请
 */

public class InvitationMsgListEntity extends JsonSerializable {


    /**
     * list stays null until setList is called. getList returns that same reference, so callers
     * must handle null, and any edits they make land in this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private int questionType;
        private int reward;
        private String title;
        private String UAvatar;
        private String UCompany;
        private String UDep;
        private int UID;
        private String UName;
        /**
         * UVAuth is a String here but an int in GuestReplyListEntity.AnswerListBean, so values
         * cannot move between the two classes without a conversion.
         */
        private String UVAuth;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUAvatar() {
            return UAvatar;
        }

        public void setUAvatar(String UAvatar) {
            this.UAvatar = UAvatar;
        }

        public String getUCompany() {
            return UCompany;
        }

        public void setUCompany(String UCompany) {
            this.UCompany = UCompany;
        }

        public String getUDep() {
            return UDep;
        }

        public void setUDep(String UDep) {
            this.UDep = UDep;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public String getUVAuth() {
            return UVAuth;
        }

        public void setUVAuth(String UVAuth) {
            this.UVAuth = UVAuth;
        }
    }
}
