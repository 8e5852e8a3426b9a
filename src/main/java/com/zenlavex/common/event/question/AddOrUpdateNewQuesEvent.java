/*
 * Carries one boolean flag, which the constructor and setNew() write and isNew() reads.
 */
package com.zenlavex.common.event.question;

/**
 * @Description: 假设是添加新的question就是true, 如果是修改就是false.
 * @Package: com.zenlavex.common.event.question
 */

public class AddOrUpdateNewQuesEvent {
    //判断是否是添加新的问题
    private boolean mIsNew;

    public AddOrUpdateNewQuesEvent(boolean mIsNew) {
        this.mIsNew = mIsNew;
    }

    public boolean isNew() {
        return mIsNew;
    }

    /**
     * Writes the same mIsNew field that the constructor sets.
     */
    public void setNew(boolean aNew) {
        mIsNew = aNew;
    }
}
