/*
 * Holds three ranking lists, thisWeekUserList, lastWeekUserList and todayUserList, each made of
 * RankListBean entries. Getters and setters pass the list references straight through with no
 * sorting, copying or null checks, so each list keeps whatever order it was set with and stays
 * null until set.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 榜单
 */
public class RankListEntity extends JsonSerializable {

    /**
     * The three lists are separate; the code never checks membership, so one entry or user may
     * appear in more than one of them.
     */
    private List<RankListBean> thisWeekUserList;
    private List<RankListBean> lastWeekUserList;
    private List<RankListBean> todayUserList;

    public List<RankListBean> getThisWeekUserList() {
        return thisWeekUserList;
    }

    public void setThisWeekUserList(List<RankListBean> thisWeekUserRankList) {
        this.thisWeekUserList = thisWeekUserRankList;
    }

    public List<RankListBean> getLastWeekUserList() {
        return lastWeekUserList;
    }

    public void setLastWeekUserList(List<RankListBean> lastWeekUserList) {
        this.lastWeekUserList = lastWeekUserList;
    }

    public List<RankListBean> getTodayUserList() {
        return todayUserList;
    }

    public void setTodayUserList(List<RankListBean> todayUserRankList) {
        this.todayUserList = todayUserRankList;
    }

    /**
     * One ranked user's data: identifiers, profile text and the ints praiseCount, score, xp and
     * prestigeValue. None is derived from another, and no method compares or orders entries.
     */
    public static class RankListBean {

        /**
         * UID and uid differ only by case and are separate fields, each with its own getter and
         * setter; setting one leaves the other unchanged.
         */
        private int UID;
        private String avartar;
        private String description;
        private String nickName;
        private int praiseCount;
        private int score;
        private int uid;
        private int vAuth;
        private int xp;
        private int prestigeValue;

        public int getPrestigeValue() {
            return prestigeValue;
        }

        public void setPrestigeValue(int prestigeValue) {
            this.prestigeValue = prestigeValue;
        }

        public String getAvartar() {
            return avartar;
        }

        public void setAvartar(String avartar) {
            this.avartar = avartar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * getVAuth and setVAuth form one JavaBeans property, VAuth, backed by the field vAuth.
         */
        public int getVAuth() {
            return vAuth;
        }

        public void setVAuth(int vAuth) {
            this.vAuth = vAuth;
        }

        public int getXp() {
            return xp;
        }

        public void setXp(int xp) {
            this.xp = xp;
        }
    }
}
