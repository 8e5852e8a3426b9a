/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlavex.common.widget.tabtitleindicator;

public final class UnusedPlaceholder {}
