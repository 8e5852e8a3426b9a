// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served): there is no QQ login/share in this build; results are logged and not handled.
package com.tencent.tauth;

import android.content.Intent;
import android.util.Log;

public class Tencent {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("TencentStub", "onActivityResult(" + requestCode + ", " + resultCode + ") -> not available");
        return false;
    }
}
