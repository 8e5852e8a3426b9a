// Stand-in for the Polyv video SDK's IPolyvOnVideoStatusListener (not served by any registry): called with the status of a vid (below 60 is an error).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoStatusListener {
    void onStatus(int status);
}
