/*
 * Final and empty, this class declares no view or presenter.
 */
package com.zenlavex.account.ui.contract;

public final class PlaceholderContract {
}
