/*
 * Carries one platform notice as read-only strings plus a numeric createTime and its preformatted
 * text form. No field has a setter, so the object is only read once filled.
 */
package com.zenlavex.common.entity.message;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 平台通知，relativeId3为封面图，jumpUrl为“查看详情”的地址
 */
public class MessageNotificationEntity extends JsonSerializable {

    private long createTime;
    private String createTimeStr;
    private String relativeContent1;
    private String fullyContent;
    /**
     * relativeId3 is typed String; it carries an image address rather than a numeric id.
     */
    private String relativeId3;
    private String jumpUrl;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getRelativeContent1() {
        return relativeContent1;
    }

    public String getFullyContent() {
        return fullyContent;
    }

    public String getRelativeId3() {
        return relativeId3;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
