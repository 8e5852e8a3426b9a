/*
 * Provides a static updateItemState hook that takes a SearchAllRcyAdapter.FollowListener, a follow
 * flag, a position and a follow type.
 */
package com.zenlavex.search.ui.adapter;

public final class SearchAdapterHelper {

    public static void updateItemState(SearchAllRcyAdapter.FollowListener listener, boolean isFollow, int position, int followType) {
    }
}
