/*
 * Holds a list of pushType/pushValue int pairs; the list is kept as passed, so duplicate or absent
 * types are possible and a lookup must scan the list.
 */
package com.zenlavex.common.entity.push;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class PushSwitchConfigEntity extends JsonSerializable {

    /**
     * Null until set; a PushSwitchBean field that was never set reads 0.
     */
    private List<PushSwitchBean> pushSwitch;

    public List<PushSwitchBean> getPushSwitch() {
        return pushSwitch;
    }

    public void setPushSwitch(List<PushSwitchBean> pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public static class PushSwitchBean {

        private int pushType;
        private int pushValue;

        public int getPushType() {
            return pushType;
        }

        public int getPushValue() {
            return pushValue;
        }

        public void setPushType(int pushType) {
            this.pushType = pushType;
        }

        public void setPushValue(int pushValue) {
            this.pushValue = pushValue;
        }
    }
}
