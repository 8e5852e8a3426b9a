/*
 * Bundles one preview skin with a list of skins behind private fields. The list reference is
 * stored and returned as given, not copied, and either field may be null.
 */
package com.zenlavex.common.entity.resouceskin;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class ResSkinConfigsEntity extends JsonSerializable {

    private ResSkinConfig previewSkin;
    private List<ResSkinConfig> skins;

    public ResSkinConfig getPreviewSkin() {
        return previewSkin;
    }

    public List<ResSkinConfig> getSkins() {
        return skins;
    }

    public void setPreviewSkin(ResSkinConfig previewSkin) {
        this.previewSkin = previewSkin;
    }

    public void setSkins(List<ResSkinConfig> skins) {
        this.skins = skins;
    }

}
