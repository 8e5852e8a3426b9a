// Stand-in for the old Sina Weibo Android SDK 3.x (not served): the share API the legacy share screen forwards results to.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
