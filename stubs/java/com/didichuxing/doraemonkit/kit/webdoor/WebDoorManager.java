// Stand-in for DoraemonKit (io.github.didi.dokit, served but far too heavy to bundle): the web-door callback type.
package com.didichuxing.doraemonkit.kit.webdoor;

import android.content.Context;

public class WebDoorManager {

    public interface WebDoorCallback {
        void overrideUrlLoading(Context context, String url);
    }
}
