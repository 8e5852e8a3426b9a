// Stand-in for the Polyv video SDK's IPolyvOnGestureRightDownListener (not served by any registry): downward swipe on the right half; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
