/*
 * Binds the message center header layout, rooted in a LinearLayout, to three ConstraintLayout
 * containers and three ImageViews. inflate loads R.layout.layout_header_message_center and passes
 * the root to bind, which finds the three containers first and then the three images, building the
 * instance through the private constructor. A missing view ends bind with an exception naming it.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.message.R;

public final class LayoutHeaderMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyMsgFocusOn;

  @NonNull
  public final ConstraintLayout clyMsgInteractive;

  @NonNull
  public final ConstraintLayout clyMsgInvite;

  @NonNull
  public final ImageView ivMsgFocusOn;

  @NonNull
  public final ImageView ivMsgInteractive;

  @NonNull
  public final ImageView ivMsgInvite;

  private LayoutHeaderMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyMsgFocusOn, @NonNull ConstraintLayout clyMsgInteractive,
      @NonNull ConstraintLayout clyMsgInvite, @NonNull ImageView ivMsgFocusOn,
      @NonNull ImageView ivMsgInteractive, @NonNull ImageView ivMsgInvite) {
    this.rootView = rootView;
    this.clyMsgFocusOn = clyMsgFocusOn;
    this.clyMsgInteractive = clyMsgInteractive;
    this.clyMsgInvite = clyMsgInvite;
    this.ivMsgFocusOn = ivMsgFocusOn;
    this.ivMsgInteractive = ivMsgInteractive;
    this.ivMsgInvite = ivMsgInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root for bind; when
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMessageCenterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the absent view; if iv_msg_invite is
    // missing, five lookups succeed and id is left at R.id.iv_msg_invite.
    int id;
    missingId: {
      id = R.id.cly_msg_focus_on;
      ConstraintLayout clyMsgFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (clyMsgFocusOn == null) {
        break missingId;
      }

      id = R.id.cly_msg_interactive;
      ConstraintLayout clyMsgInteractive = ViewBindings.findChildViewById(rootView, id);
      if (clyMsgInteractive == null) {
        break missingId;
      }

      id = R.id.cly_msg_invite;
      ConstraintLayout clyMsgInvite = ViewBindings.findChildViewById(rootView, id);
      if (clyMsgInvite == null) {
        break missingId;
      }

      id = R.id.iv_msg_focus_on;
      ImageView ivMsgFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgFocusOn == null) {
        break missingId;
      }

      id = R.id.iv_msg_interactive;
      ImageView ivMsgInteractive = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgInteractive == null) {
        break missingId;
      }

      id = R.id.iv_msg_invite;
      ImageView ivMsgInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgInvite == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutHeaderMessageCenterBinding((LinearLayout) rootView, clyMsgFocusOn,
          clyMsgInteractive, clyMsgInvite, ivMsgFocusOn, ivMsgInteractive, ivMsgInvite);
    }
    // Only the first missing view in lookup order is reported, with the package:type/name string
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
