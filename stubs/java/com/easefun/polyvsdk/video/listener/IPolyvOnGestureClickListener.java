// Stand-in for the Polyv video SDK's IPolyvOnGestureClickListener (not served by any registry): single tap on the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
