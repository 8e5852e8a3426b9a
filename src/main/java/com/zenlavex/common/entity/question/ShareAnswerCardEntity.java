/*
 * Holds one shareCard string, which is null until set, and adds nothing beyond its getter and
 * setter.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

public class ShareAnswerCardEntity extends JsonSerializable {

    private String shareCard;

    public String getShareCard() {
        return shareCard;
    }

    public void setShareCard(String shareCard) {
        this.shareCard = shareCard;
    }
}
