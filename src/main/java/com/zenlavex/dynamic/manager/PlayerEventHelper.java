/*
 * Static notifier entry points that each take a VideoPlayManager.PlaybackListener, for refresh,
 * opened, closed, a status code and visibility; the final class keeps no state.
 */
package com.zenlavex.dynamic.manager;

public final class PlayerEventHelper {
    public static void notifyRefresh(VideoPlayManager.PlaybackListener listener) {
    }

    public static void notifyOpened(VideoPlayManager.PlaybackListener listener) {
    }

    public static void notifyClosed(VideoPlayManager.PlaybackListener listener) {
    }

    public static void notifyStatusCode(VideoPlayManager.PlaybackListener listener, int code) {
    }

    public static void notifyVisibility(VideoPlayManager.PlaybackListener listener, boolean visible) {
    }
}
