package com.zenlavex.basic.util;

/**
 * A final class that declares no members, only its implicit constructor.
 */
public final class EmptyUtils {
}
