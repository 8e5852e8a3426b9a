/*
 * Declares a final class that has no members.
 */
package com.zenlavex.common.ui.dialog;

public final class DialogConstants {
}
