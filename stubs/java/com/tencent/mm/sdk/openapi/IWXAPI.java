// Stand-in for the legacy WeChat SDK (libammsdk, com.tencent.mm.sdk.openapi, not served; the app's current code uses the served
// com.tencent.mm.opensdk): the API the legacy share screen forwards WeChat results to.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
