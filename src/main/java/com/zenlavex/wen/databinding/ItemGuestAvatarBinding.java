/*
 * Binds the item_guest_avatar layout, whose root must be a LinearLayout, and exposes its single
 * avatar view as civGuestAvatar. inflate creates the layout and hands it to bind, which throws
 * rather than return a binding without the avatar.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

public final class ItemGuestAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civGuestAvatar;

  private ItemGuestAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civGuestAvatar) {
    this.rootView = rootView;
    this.civGuestAvatar = civGuestAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guest_avatar, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.civ_guest_avatar;
      // The search covers only views beneath the root, so an id set on the root view itself would
      // not be found.
      CircleImageView civGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civGuestAvatar == null) {
        break missingId;
      }

      return new ItemGuestAvatarBinding((LinearLayout) rootView, civGuestAvatar);
    }
    // A layout lacking civ_guest_avatar ends here, and the exception message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
