/*
 * Holds a play mode (default 4) and a speed (default 1f); the setters return the same object, so
 * calls can be chained after Build().
 */
package com.zenlavex.audioplayer.model;

public class PlayConfig {

    private int playMode;
    private float speed;

    public PlayConfig() {
        this.playMode = 4;
        this.speed = 1f;
    }

    public static PlayConfig Build() {
        return new PlayConfig();
    }

    public int getPlayMode() {
        return playMode;
    }

    public PlayConfig setPlayMode(int playMode) {
        this.playMode = playMode;
        return this;
    }

    public PlayConfig setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
