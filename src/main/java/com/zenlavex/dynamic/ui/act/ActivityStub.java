/*
 * Empty final class with no members, state or behavior.
 */
package com.zenlavex.dynamic.ui.act;

public final class ActivityStub {
}
