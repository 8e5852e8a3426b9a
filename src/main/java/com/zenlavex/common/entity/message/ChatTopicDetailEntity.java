/*
 * Describes one private-chat topic: its id, a uid with name and avatar, a friend flag, and a
 * nested ExceedInfoBean. Gson's SerializedName maps the JSON keys UName and UAvatar onto uName and
 * uAvatar, so renaming those fields keeps the mapping but changing the annotation strings breaks
 * it.
 */
package com.zenlavex.common.entity.message;

import com.google.gson.annotations.SerializedName;
import com.zenlavex.basic.util.JsonSerializable;

/**
 * 私信会话信息，非好友且超出限制(exceedInfo.isExceed)时不能发起私信
 */
public class ChatTopicDetailEntity extends JsonSerializable {

    private int topicId;
    private int uid;
    @SerializedName("UName")
    private String uName;
    @SerializedName("UAvatar")
    private String uAvatar;
    /**
     * The is prefix on the field yields the getter name isIsFriend.
     */
    private boolean isFriend;
    private ExceedInfoBean exceedInfo;

    public int getTopicId() {
        return topicId;
    }

    public int getUid() {
        return uid;
    }

    public String getUName() {
        return uName;
    }

    public String getUAvatar() {
        return uAvatar;
    }

    public boolean isIsFriend() {
        return isFriend;
    }

    public ExceedInfoBean getExceedInfo() {
        return exceedInfo;
    }

    /**
     * exceedInfo may be null, so check it before calling isIsExceed; desc is just text alongside
     * the flag.
     */
    public static class ExceedInfoBean extends JsonSerializable {
        private boolean isExceed;
        private String desc;

        public boolean isIsExceed() {
            return isExceed;
        }

        public String getDesc() {
            return desc;
        }
    }
}
