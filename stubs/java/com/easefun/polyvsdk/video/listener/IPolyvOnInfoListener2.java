// Stand-in for the Polyv video SDK's IPolyvOnInfoListener2 (not served by any registry): forwards the player's info events (701/702 buffering start/end...).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
