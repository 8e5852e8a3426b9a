/*
 * Declares an empty final manager class with no fields or methods.
 */
package com.zenlavex.audioplayer.manager;

public final class AudioManager2 {
}
