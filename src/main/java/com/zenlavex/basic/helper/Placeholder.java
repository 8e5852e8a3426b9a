/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlavex.basic.helper;

public final class Placeholder {
}
