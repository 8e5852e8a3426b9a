// Stand-in for the Polyv video SDK's IPolyvOnChangeModeListener (not served by any registry): called with the mode ("video" or "audio") in effect after a mode change.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnChangeModeListener {
    void onChangeMode(String mode);
}
