/*
 * Holds one success flag; as a primitive boolean, an unset value reads the same as false.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 网页回传的注销账号结果
 */
public class CancelAccountResultBean extends JsonSerializable {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
