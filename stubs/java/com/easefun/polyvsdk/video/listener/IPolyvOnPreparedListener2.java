// Stand-in for the Polyv video SDK's IPolyvOnPreparedListener2 (not served by any registry): called when the video is ready to play.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
