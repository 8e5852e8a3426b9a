/*
 * Represents a push message as a body bean, an extra bean and two Strings. It can travel through
 * an Android Parcel as well as through its getters and setters. Parceling covers only display_type
 * and msg_id: writeToParcel writes those two, and the protected Parcel constructor reads them back
 * in the same order, so body and extra are null on the receiving side. CREATOR is the hook Parcel
 * uses to rebuild instances, and it calls that constructor.
 */
package com.zenlavex.common.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavex.basic.util.JsonSerializable;

public class PushMsgBodyEntity extends JsonSerializable implements Parcelable {
    private BodyBean body;
    private String display_type;
    private ExtraBean extra;
    private String msg_id;

    /**
     * Reads must follow the order used in writeToParcel, display_type first and then msg_id;
     * swapping either side swaps the two values. This is the only constructor, so there is no
     * no-argument way to create an instance.
     */
    protected PushMsgBodyEntity(Parcel in) {
        display_type = in.readString();
        msg_id = in.readString();
    }

    /**
     * The Android Parcelable contract needs a public static final field named CREATOR. newArray(3)
     * returns an array of three nulls.
     */
    public static final Creator<PushMsgBodyEntity> CREATOR = new Creator<PushMsgBodyEntity>() {
        @Override
        public PushMsgBodyEntity createFromParcel(Parcel in) {
            return new PushMsgBodyEntity(in);
        }

        @Override
        public PushMsgBodyEntity[] newArray(int size) {
            return new PushMsgBodyEntity[size];
        }
    };

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * Holds eight Strings, including play_sound, play_vibrate and play_lights, all kept as text;
     * nothing here parses them.
     */
    public static class BodyBean {
        private String ticker;
        private String title;
        private String text;
        private String activity;
        private String after_open;
        private String play_sound;
        private String play_vibrate;
        private String play_lights;

        public String getActivity() {
            return activity;
        }

        public String getAfter_open() {
            return after_open;
        }

        public String getPlay_lights() {
            return play_lights;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public String getPlay_vibrate() {
            return play_vibrate;
        }

        public String getText() {
            return text;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setPlay_lights(String play_lights) {
            this.play_lights = play_lights;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public void setPlay_vibrate(String play_vibrate) {
            this.play_vibrate = play_vibrate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds only pageURL, and like body it is not written to the parcel.
     */
    public static class ExtraBean {
        private String pageURL;

        public String getPageURL() {
            return pageURL;
        }

        public void setPageURL(String pageURL) {
            this.pageURL = pageURL;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(display_type);
        dest.writeString(msg_id);
    }
}
