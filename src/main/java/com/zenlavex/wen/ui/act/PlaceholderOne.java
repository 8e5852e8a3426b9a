/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenlavex.wen.ui.act;

public final class PlaceholderOne {
}
