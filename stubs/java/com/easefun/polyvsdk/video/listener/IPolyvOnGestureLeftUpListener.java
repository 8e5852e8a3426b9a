// Stand-in for the Polyv video SDK's IPolyvOnGestureLeftUpListener (not served by any registry): upward swipe on the left half; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
