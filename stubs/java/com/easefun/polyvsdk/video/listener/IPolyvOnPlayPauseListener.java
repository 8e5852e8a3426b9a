// Stand-in for the Polyv video SDK's IPolyvOnPlayPauseListener (not served by any registry): called when playback starts, pauses or completes.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPlayPauseListener {
    void onPause();

    void onPlay();

    void onCompletion();
}
