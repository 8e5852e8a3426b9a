// Stand-in for MMKV (com.tencent:mmkv; its native library does not load on the JVM): log levels the app passes to initialize.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelError
}
