// Stand-in for the old Sina Weibo Android SDK 3.x (not served): receiver type of share results (no Weibo client answers in this build).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
    }
}
