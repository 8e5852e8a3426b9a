// Stand-in for the Polyv video SDK's IPolyvOnGetCurrentPositionListener (not served by any registry): called at a fixed interval while playing.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGetCurrentPositionListener {
    void onGet(String vid, int position);
}
