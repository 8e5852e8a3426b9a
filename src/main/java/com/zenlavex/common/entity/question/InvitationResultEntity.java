/*
 * Wraps a single int, inviterNum, behind plain accessors, with no checks and Java's default of
 * zero until it is set.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 类功能详述:  邀请返回数据
 */

public class InvitationResultEntity extends JsonSerializable {

    private int inviterNum;

    public int getInviterNum() {
        return inviterNum;
    }

    public void setInviterNum(int inviterNum) {
        this.inviterNum = inviterNum;
    }
}
