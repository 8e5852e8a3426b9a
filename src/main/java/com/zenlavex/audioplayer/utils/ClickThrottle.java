/*
 * Sliding-window rate limiter for taps. It keeps the times of recently allowed clicks and refuses
 * a new click once maxClicks of them fall within the last intervalMillis. The defaults allow one
 * click per 500 ms, and setup resets the window.
 */
package com.zenlavex.audioplayer.utils;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * 点击节流：intervalMillis 内最多放行 maxClicks 次
 */
public class ClickThrottle {

    private int maxClicks = 1;
    private long intervalMillis = 500;
    private final ArrayDeque<Long> clickTimes = new ArrayDeque<>();

    public void setup(int maxClicks, long intervalMillis) {
        this.maxClicks = maxClicks;
        this.intervalMillis = intervalMillis;
        clickTimes.clear();
    }

    public void configure(int maxClicks, long intervalMillis) {
        setup(maxClicks, intervalMillis);
    }

    /**
     * 本次点击是否放行，放行时记下点击时间
     */
    public boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // Drops allowed clicks that are at least intervalMillis old. Refused clicks are never
        // recorded, so they do not extend the window. For example, with max 2 and interval 500,
        // clicks at 0, 100, 300 and 550 give allow, allow, refuse, allow.
        while (!clickTimes.isEmpty() && now - clickTimes.peekFirst() >= intervalMillis) {
            clickTimes.pollFirst();
        }
        if (clickTimes.size() >= maxClicks) {
            return false;
        }
        clickTimes.addLast(now);
        return true;
    }

    public boolean isAllowed() {
        return isClickAllowed();
    }
}
