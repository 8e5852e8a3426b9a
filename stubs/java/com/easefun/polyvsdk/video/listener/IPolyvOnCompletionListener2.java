// Stand-in for the Polyv video SDK's IPolyvOnCompletionListener2 (not served by any registry): called when playback reaches the end.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
