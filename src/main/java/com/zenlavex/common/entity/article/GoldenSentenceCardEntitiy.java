/*
 * Holds only the share card URL for a sentence card, as a public field that also has a getter and
 * setter.
 */
package com.zenlavex.common.entity.article;

public class GoldenSentenceCardEntitiy {
    public String shareCardUrl;

    public String getShareCardUrl() {
        return shareCardUrl;
    }

    public void setShareCardUrl(String shareCardUrl) {
        this.shareCardUrl = shareCardUrl;
    }
}
