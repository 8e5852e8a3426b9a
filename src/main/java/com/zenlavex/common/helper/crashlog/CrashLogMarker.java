/*
 * Empty final class with no members, fields or methods.
 */
package com.zenlavex.common.helper.crashlog;

public final class CrashLogMarker {
}
