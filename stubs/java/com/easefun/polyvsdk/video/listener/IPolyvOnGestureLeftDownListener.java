// Stand-in for the Polyv video SDK's IPolyvOnGestureLeftDownListener (not served by any registry): downward swipe on the left half; end is true when the finger lifts.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
