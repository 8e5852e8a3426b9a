/*
 * Wraps one list of strings, which is null until set. The getter returns the very list the setter
 * received.
 */
package com.zenlavex.common.entity.article;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ShareArticleCardEntity extends JsonSerializable {

    private List<String> shareCards;

    public List<String> getShareCards() {
        return shareCards;
    }

    public void setShareCards(List<String> shareCards) {
        this.shareCards = shareCards;
    }
}
