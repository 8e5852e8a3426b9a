/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenlavex.dynamic.ui.act;

public final class PlaceholderTwo {
}
