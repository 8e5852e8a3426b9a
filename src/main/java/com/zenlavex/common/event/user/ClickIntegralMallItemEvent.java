/*
 * Pairs a species type string with a mall goods item bean; both are held by reference and can be
 * replaced through setters.
 */
package com.zenlavex.common.event.user;

import com.zenlavex.common.entity.user.IntegralGoodsEntity;

/**
 * @Description: 点击积分项
 */

public class ClickIntegralMallItemEvent {

    private String mSpeciesType;
    private IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean itemsBean;

    /**
     * Stores both references uncopied, so null for either is kept and later returned as is by the
     * getters.
     */
    public ClickIntegralMallItemEvent(String mSpeciesType, IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean itemsBean) {
        this.mSpeciesType = mSpeciesType;
        this.itemsBean = itemsBean;
    }

    public IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public String getSpeciesType() {
        return mSpeciesType;
    }

    public void setItemsBean(IntegralGoodsEntity.IntegralMallGoodsBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }

    /**
     * Writes mSpeciesType; the getter and setter drop the m prefix, so they are named for
     * speciesType.
     */
    public void setSpeciesType(String speciesType) {
        mSpeciesType = speciesType;
    }
}
