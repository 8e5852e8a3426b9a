// Stand-in for the old Sina Weibo Android SDK 3.x (not served): Weibo SSO; there is no Weibo login in this build, results are only logged.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;
import android.util.Log;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        Log.i("WeiboStub", "authorizeCallBack(" + requestCode + ", " + resultCode + ") -> not available");
    }
}
