/*
 * Binds the last-sign-up item layout, exposing an IconTextView and a RecyclerView under a
 * LinearLayout root. inflate inflates the layout, adds it to the parent if asked, then calls bind.
 * bind resolves itv_more_avatar, then rcy_last_sign_up, and stops at the first one not found,
 * putting its resource name in a NullPointerException.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.event.R;

public final class ItemMeetingLastSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvMoreAvatar;

  @NonNull
  public final RecyclerView rcyLastSignUp;

  private ItemMeetingLastSignBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvMoreAvatar, @NonNull RecyclerView rcyLastSignUp) {
    this.rootView = rootView;
    this.itvMoreAvatar = itvMoreAvatar;
    this.rcyLastSignUp = rcyLastSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingLastSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingLastSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_meeting_last_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingLastSignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if itv_more_avatar exists but rcy_last_sign_up does not, the second assignment
    // leaves id at R.id.rcy_last_sign_up, and that is the id reported after the block.
    missingId: {
      id = R.id.itv_more_avatar;
      IconTextView itvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.rcy_last_sign_up;
      RecyclerView rcyLastSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rcyLastSignUp == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new ItemMeetingLastSignBinding((LinearLayout) rootView, itvMoreAvatar, rcyLastSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
