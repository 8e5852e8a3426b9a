/*
 * Declares an empty final class that defines no members or constants.
 */
package com.zenlavex.news.ui.act;

public final class WelcomeConstants {
}
