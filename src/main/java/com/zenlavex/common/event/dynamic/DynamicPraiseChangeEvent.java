/*
 * Carries an item id, whether it is now praised, and a count, all set together in the constructor;
 * the flag and the count are stored independently, so nothing here keeps them consistent.
 */
package com.zenlavex.common.event.dynamic;

public class DynamicPraiseChangeEvent {

    private int dynamicId;
    private boolean isPraise;
    private int count;

    public DynamicPraiseChangeEvent(int dynamicId, boolean isPraise, int count) {
        this.dynamicId = dynamicId;
        this.isPraise = isPraise;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
