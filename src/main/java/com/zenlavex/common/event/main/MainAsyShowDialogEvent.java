/*
 * Carries one int dialog type and nests a set of int constants in MainDialogEvent.
 */
package com.zenlavex.common.event.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 异步的及时显示Dialog
 */

public class MainAsyShowDialogEvent {
    private int showDialogType;

    public MainAsyShowDialogEvent(int showDialogType) {
        this.showDialogType = showDialogType;
    }

    public int getShowDialogType() {
        return showDialogType;
    }

    public void setShowDialogType(int showDialogType) {
        this.showDialogType = showDialogType;
    }


    /**
     * SOURCE retention means the compiler drops this annotation, but its constants stay ordinary
     * compile-time ints, 1 through 7. The constructor and setter accept any int without checking
     * it against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainDialogEvent {
        //判断是否显示隐私政策
        int CHECK_PRIVACY_POLICY = 0x0001;
        //判断是否显示通知权限
        int CHECK_NOTIFY_PERMISSIONS = 0x0002;
        //检查更新
        int CHECK_APP_UPDATE = 0x0003;
        //获取Ad泡泡
        int GET_AD_POP = 0x0004;
        int CHECK_REWARD_QUESTION = 0x0005;
        int CHECK_UN_RECEIVE_REWARD = 0x0006;
        //检查启动次数
        int CHECK_START_UP_COUNT = 0x0007;
    }
}
