// Stand-in for the Polyv video SDK's IPolyvOnGestureSwipeLeftListener (not served by any registry): horizontal swipe to the left; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, int times, boolean end);
}
