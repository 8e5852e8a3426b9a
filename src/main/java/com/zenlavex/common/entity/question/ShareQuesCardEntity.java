/*
 * Holds a single shareCard string and a list of strings as two unrelated fields. Setting one
 * leaves the other as it was, and getShareCardList returns the stored list itself.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ShareQuesCardEntity extends JsonSerializable {

    private String shareCard;
    private List<String> shareCardList;

    public String getShareCard() {
        return shareCard;
    }

    public List<String> getShareCardList() {
        return shareCardList;
    }

    public void setShareCard(String shareCard) {
        this.shareCard = shareCard;
    }

    public void setShareCardList(List<String> shareCardList) {
        this.shareCardList = shareCardList;
    }
}
