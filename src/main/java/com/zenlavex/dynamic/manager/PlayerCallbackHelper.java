/*
 * Static helpers whose signatures take a VideoPlayerManager.PlayerCallback plus the same arguments
 * as its two methods; the final class keeps no state.
 */
package com.zenlavex.dynamic.manager;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;

public final class PlayerCallbackHelper {
    public static void notifyNetworkBlocked(VideoPlayerManager.PlayerCallback callback, boolean isBlocked) {
    }

    public static void notifyCommentClick(VideoPlayerManager.PlayerCallback callback, View rootView, ConstraintLayout playContent, PolyvVideoView videoView) {
    }
}
