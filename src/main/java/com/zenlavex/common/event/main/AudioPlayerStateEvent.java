/*
 * Carries one int player state in a public field, with no range check.
 */
package com.zenlavex.common.event.main;

public class AudioPlayerStateEvent {
    public int playerState;

    public AudioPlayerStateEvent(int playerState) {
        this.playerState = playerState;
    }
}
