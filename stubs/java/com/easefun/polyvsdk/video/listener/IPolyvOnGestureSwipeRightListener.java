// Stand-in for the Polyv video SDK's IPolyvOnGestureSwipeRightListener (not served by any registry): horizontal swipe to the right; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, int times, boolean end);
}
