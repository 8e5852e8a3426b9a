/*
 * Binds the favorites layout to typed references under a LinearLayout root: a header row, a menu
 * icon, a favorites container and a total-count label. inflate builds the tree and passes it to
 * bind. bind checks the four ids in order and throws naming the first missing one rather than
 * returning a partly filled holder.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActUserFavoritesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvMenu;

  @NonNull
  public final LinearLayout llyHead;

  @NonNull
  public final LinearLayout llyMyFavorite;

  @NonNull
  public final TextView tvTotalTips;

  private ActUserFavoritesBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvMenu,
      @NonNull LinearLayout llyHead, @NonNull LinearLayout llyMyFavorite,
      @NonNull TextView tvTotalTips) {
    this.rootView = rootView;
    this.itvMenu = itvMenu;
    this.llyHead = llyHead;
    this.llyMyFavorite = llyMyFavorite;
    this.tvTotalTips = tvTotalTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the parent's role to building layout params; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.act_user_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserFavoritesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the failed view; code past the block runs only
    // on such a failure.
    missingId: {
      id = R.id.itv_menu;
      IconTextView itvMenu = ViewBindings.findChildViewById(rootView, id);
      if (itvMenu == null) {
        break missingId;
      }

      id = R.id.lly_head;
      LinearLayout llyHead = ViewBindings.findChildViewById(rootView, id);
      if (llyHead == null) {
        break missingId;
      }

      id = R.id.lly_my_favorite;
      LinearLayout llyMyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llyMyFavorite == null) {
        break missingId;
      }

      id = R.id.tv_total_tips;
      TextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTips == null) {
        break missingId;
      }

      // Reached only once itv_menu, lly_head, lly_my_favorite and tv_total_tips were all found.
      return new ActUserFavoritesBinding((LinearLayout) rootView, itvMenu, llyHead, llyMyFavorite,
          tvTotalTips);
    }
    // E.g. when lly_my_favorite is missing, id equals R.id.lly_my_favorite and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
