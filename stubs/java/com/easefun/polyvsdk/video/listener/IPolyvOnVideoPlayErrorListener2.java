// Stand-in for the Polyv video SDK's IPolyvOnVideoPlayErrorListener2 (not served by any registry): called with an error code when a video can't be played.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorCode);
}
