// Stand-in for the Polyv video SDK's IPolyvVideoView (not served by any registry): the player face a
// media controller drives.
package com.easefun.polyvsdk.video;

public interface IPolyvVideoView {
    void start();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    int getBufferPercentage();
}
