/*
 * Describes another user in relation to the current one: uid, nickname, avatar, background, city,
 * tags, a list of mutual-info strings, and two follow flags, one for each direction. The two flags
 * are independent booleans with their own setters, so all four combinations can be held, and
 * nothing here keeps them in step with the other fields.
 */
package com.zenlavex.common.entity.relationship;

import com.zenlavex.common.entity.user.UserTagBean;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class RelationUserEntity extends JsonSerializable {
    private String avatar;
    private String background;
    /**
     * followedMe and meFollowed are read through isFollowedMe and isMeFollowed. Swapping the two
     * values reverses the direction recorded.
     */
    private boolean followedMe;
    private boolean meFollowed;
    /**
     * Stored and returned by reference, so changes a caller makes to the returned list also change
     * this object.
     */
    private List<String> mutualInfos;
    private String nickName;
    private List<UserTagBean> tags;
    private int uid;
    private String city;

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getCity() {
        return city;
    }

    public List<String> getMutualInfos() {
        return mutualInfos;
    }

    public String getNickName() {
        return nickName;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public int getUid() {
        return uid;
    }

    public boolean isFollowedMe() {
        return followedMe;
    }

    public boolean isMeFollowed() {
        return meFollowed;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFollowedMe(boolean followedMe) {
        this.followedMe = followedMe;
    }

    public void setMeFollowed(boolean meFollowed) {
        this.meFollowed = meFollowed;
    }

    public void setMutualInfos(List<String> mutualInfos) {
        this.mutualInfos = mutualInfos;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTags(List<UserTagBean> tags) {
        this.tags = tags;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
