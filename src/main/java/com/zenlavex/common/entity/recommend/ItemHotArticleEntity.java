/*
 * Pairs an article payload with a control type code. It has the same shape as HomeItemBaseEntity,
 * but the payload is fixed to ItemArticleEntity and it does not implement MultiItemEntity, so it
 * has no getItemType of its own.
 */
package com.zenlavex.common.entity.recommend;

import com.zenlavex.common.entity.article.ItemArticleEntity;

import com.zenlavex.basic.util.JsonSerializable;

public class ItemHotArticleEntity extends JsonSerializable {
    private int controlTypeCode;

    private ItemArticleEntity data;

    public int getControlTypeCode() {
        return controlTypeCode;
    }

    public ItemArticleEntity getData() {
        return data;
    }

    public void setControlTypeCode(int controlTypeCode) {
        this.controlTypeCode = controlTypeCode;
    }

    public void setData(ItemArticleEntity data) {
        this.data = data;
    }
}
