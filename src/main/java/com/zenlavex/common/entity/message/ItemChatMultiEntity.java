/*
 * Represents one private message as a multi-type list item. getItemType turns messageType and the
 * sender uid into the view type that a MultiItemEntity adapter uses to pick a layout. Setters on
 * topicId, uid, messageType, content, createTime, state and sending let callers build or update a
 * message in place. id, avatar and tipsInfo are read-only.
 */
package com.zenlavex.common.entity.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 私信消息
 * messageType：0文字，1图片，其他为提示；state为-1时发送失败
 */
public class ItemChatMultiEntity extends JsonSerializable implements MultiItemEntity {

    private int id;
    private int topicId;
    private int uid;
    @SerializedName("UAvatar")
    private String uAvatar;
    private int messageType;
    /**
     * content may be null; getItemType never reads it, so a type-0 item without content still
     * reports a text type.
     */
    private ContentBean content;
    private TipsInfoBean tipsInfo;
    private long createTime;
    private int state;
    /**
     * sending is kept apart from state; setting one leaves the other untouched.
     */
    private boolean sending;

    /**
     * 20提示，30发出的文字，31收到的文字，11发出的图片，12收到的图片
     */
    @Override
    public int getItemType() {
        // isSend is recomputed on every call from PmCacheHelper, so the type follows whatever uid
        // the helper returns at that moment, not anything stored in this item.
        boolean isSend = uid == PmCacheHelper.getInstance().getUserUid();
        // For example, messageType 1 with a matching uid gives 11, and with any other uid 12;
        // messageType 2 or -1 falls through to 20 whoever the sender is.
        if (messageType == 0) {
            return isSend ? 30 : 31;
        } else if (messageType == 1) {
            return isSend ? 11 : 12;
        }
        return 20;
    }

    public int getId() {
        return id;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public TipsInfoBean getTipsInfo() {
        return tipsInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * 文字消息为text，图片消息为imageUrl及图片宽高
     */
    public static class ContentBean extends JsonSerializable {
        private String text;
        private String imageUrl;
        /**
         * width and height have getters only, so a message built through setters keeps 0 for both.
         */
        private int width;
        private int height;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 发送失败的提示
     */
    public static class TipsInfoBean extends JsonSerializable {
        private String tips;

        public String getTips() {
            return tips;
        }
    }
}
