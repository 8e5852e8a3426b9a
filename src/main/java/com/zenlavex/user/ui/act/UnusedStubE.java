/*
 * Declares an empty public final class with no fields or methods.
 */
package com.zenlavex.user.ui.act;

public final class UnusedStubE {
}
