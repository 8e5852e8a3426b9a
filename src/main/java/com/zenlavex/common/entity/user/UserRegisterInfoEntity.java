/*
 * Read-only account registration details: phone, email, a WeChat binding flag and whether a
 * password is set.
 */
package com.zenlavex.common.entity.user;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 账号的注册信息，wechatBind为1时已绑定微信
 */
public class UserRegisterInfoEntity extends JsonSerializable {

    private int id;
    private String userPhone;
    private String userEmail;
    /**
     * An int flag, not a boolean; compare with 1 as the class rule says.
     */
    private int wechatBind;
    /**
     * A true boolean, unlike wechatBind, so the two flags are tested differently.
     */
    private boolean hasPwd;

    public int getId() {
        return id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public int getWechatBind() {
        return wechatBind;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }
}
