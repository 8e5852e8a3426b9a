/*
 * Summarises a question with a reward attached: title, image, author name and avatar, id, reward
 * amount, comment and view counts, and a list of commenter avatar strings. Two values are kept in
 * both a raw and a string form: publishTime beside timeStr, and viewedCount beside viewedCountStr.
 * Neither form is derived from the other here, so setting one leaves its partner unchanged, and
 * the two can disagree until both are set.
 */
package com.zenlavex.common.entity.recommend;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ItemRewardQaEntity extends JsonSerializable {
    private int commentCount;

    /**
     * Stored and returned by reference. Its size is not tied to commentCount, so a count of 12 may
     * come with only three avatars.
     */
    private List<String> commentsAvatar;

    private int id;

    /**
     * A long, unlike the int fields, so it can hold values past Integer.MAX_VALUE. This class does
     * not fix its unit.
     */
    private long publishTime;

    private String questionAuthor;

    private String questionAuthorAvatar;

    private String questionImage;

    private String questionTitle;

    /**
     * An int, so only whole amounts can be held.
     */
    private int rewardAmount;

    private String timeStr;

    /**
     * An int that is kept apart from viewedCountStr; a setter call on one does not reformat or
     * reparse the other.
     */
    private int viewedCount;

    private String viewedCountStr;

    public int getCommentCount() {
        return commentCount;
    }

    public List<String> getCommentsAvatar() {
        return commentsAvatar;
    }

    public int getId() {
        return id;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getQuestionAuthor() {
        return questionAuthor;
    }

    public String getQuestionAuthorAvatar() {
        return questionAuthorAvatar;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public String getViewedCountStr() {
        return viewedCountStr;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentsAvatar(List<String> commentsAvatar) {
        this.commentsAvatar = commentsAvatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setQuestionAuthor(String questionAuthor) {
        this.questionAuthor = questionAuthor;
    }

    public void setQuestionAuthorAvatar(String questionAuthorAvatar) {
        this.questionAuthorAvatar = questionAuthorAvatar;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setViewedCountStr(String viewedCountStr) {
        this.viewedCountStr = viewedCountStr;
    }
}
