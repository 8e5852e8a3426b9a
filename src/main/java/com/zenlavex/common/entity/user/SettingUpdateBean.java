/*
 * Carries one version string, curVersion, behind a getter and setter; nothing here parses or
 * compares it.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

public class SettingUpdateBean extends JsonSerializable {

    private String curVersion;

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }
}
