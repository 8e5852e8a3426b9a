/*
 * An empty final class that declares no fields or methods.
 */
package com.zenlavex.audioplayer.service;

public final class PlaybackConstants {
}
