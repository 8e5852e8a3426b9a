/*
 * Describes one share target by a plat key, a display name and an icon that is given either as a
 * resource ID or as an icon-font string; the constructor chosen decides which of the two icon
 * sources is filled.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class ShareItemBean extends JsonSerializable {

    /**
     * Starts at -1, and only the int constructor overwrites it; for example new ShareItemBean(p,
     * n, "x") leaves -1 here and "x" in resIconFont, while the int constructor leaves resIconFont
     * null.
     */
    private int icResId = -1; // 资源ID
    private String resIconFont; // iconFont

    private String name;
    private String plat;

    public ShareItemBean(String plat, String name, String resIconFont) {
        this.plat = plat;
        this.name = name;
        this.resIconFont = resIconFont;
    }

    public ShareItemBean(String plat, String name, int icResId) {
        this.plat = plat;
        this.name = name;
        this.icResId = icResId;
    }

    public int getIcResId() {
        return icResId;
    }

    public String getName() {
        return name;
    }

    public String getPlat() {
        return plat;
    }

    public String getResIconFont() {
        return resIconFont;
    }

    public void setIcResId(int icResId) {
        this.icResId = icResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setResIconFont(String resIconFont) {
        this.resIconFont = resIconFont;
    }
}
