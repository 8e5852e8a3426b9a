/*
 * Carries the title, description, image and URL of a share as a Java-serializable object whose
 * setters overwrite fields without checks, so anything unset reads back as null.
 */
package com.zenlavex.common.entity.other;

import java.io.Serializable;

public class ShareDataEntity implements Serializable {

    /**
     * All four fields are public, so code may assign them directly and bypass the setters.
     */
    public String shareTitle;
    public String shareDes;
    public String shareImg;
    public String shareUrl;

    public String getShareDes() {
        return shareDes;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
