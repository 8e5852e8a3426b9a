// Stand-in for the Polyv video SDK's IPolyvOnGestureRightUpListener (not served by any registry): upward swipe on the right half; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
