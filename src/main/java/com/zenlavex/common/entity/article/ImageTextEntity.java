/*
 * Holds one image-and-text post: title, body, a single image and a list of images, tag title and
 * tags, comment count, author id and follow flag, and the tutor's avatar, description and
 * nickname. Fields are private, with plain accessors that store lists by reference. The id
 * accessors use the Integer wrapper around an int field, which changes how null behaves.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ImageTextEntity extends JsonSerializable {

    private int authorId;
    private int commentCount;
    /**
     * Defaults to false until set. It sits beside authorId, but nothing links the two.
     */
    private boolean follow;
    /**
     * Stored as a primitive int. setId unboxes its Integer argument, so setId(null) throws
     * NullPointerException. getId boxes the stored value, so it returns 0, not null, when no id
     * was set.
     */
    private int id;
    /**
     * image and images are set independently, and nothing here makes the single image part of the
     * list.
     */
    private String image;
    private String postContent;
    private String tagTitle;
    private String title;
    private String tutorAvatar;
    private String tutorDesc;
    private String tutorNickName;
    private List<String> images;
    private List<UserTagBean> tags;

    public int getAuthorId() {
        return authorId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTutorAvatar() {
        return tutorAvatar;
    }

    public String getTutorDesc() {
        return tutorDesc;
    }

    public String getTutorNickName() {
        return tutorNickName;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutorAvatar(String tutorAvatar) {
        this.tutorAvatar = tutorAvatar;
    }

    public void setTutorDesc(String tutorDesc) {
        this.tutorDesc = tutorDesc;
    }

    public void setTutorNickName(String tutorNickName) {
        this.tutorNickName = tutorNickName;
    }
}
