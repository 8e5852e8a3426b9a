// Stand-in for the Polyv video SDK's IPolyvOnGestureDoubleClickListener (not served by any registry): double tap on the video.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
