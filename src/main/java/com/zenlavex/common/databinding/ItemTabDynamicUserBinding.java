/*
 * Binds the item_tab_dynamic_user layout: an avatar image, a badge flow layout and three text
 * views, plus clyUser, which refers to the root itself. inflate() creates the tree and then calls
 * bind(). bind() finds each child by id and throws, naming the id, on the first one it cannot
 * find.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemTabDynamicUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Refers to the same object as rootView, so clyUser and getRoot() return one view rather than
   * two.
   */
  @NonNull
  public final ConstraintLayout clyUser;

  @NonNull
  public final TagFlowLayout flyUserBadge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives the root twice, once as rootView and once as clyUser, both taken from the same cast
   * in bind().
   */
  private ItemTabDynamicUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clyUser,
      @NonNull TagFlowLayout flyUserBadge, @NonNull TextView tvDesc,
      @NonNull TextView tvFollowState, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clyUser = clyUser;
    this.flyUserBadge = flyUserBadge;
    this.tvDesc = tvDesc;
    this.tvFollowState = tvFollowState;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDynamicUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_dynamic_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDynamicUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up by id, so this step cannot fail the
      // missing-view check. The cast still throws ClassCastException if the root is not a
      // ConstraintLayout, and it runs before fly_user_badge is searched for.
      ConstraintLayout clyUser = (ConstraintLayout) rootView;

      id = R.id.fly_user_badge;
      TagFlowLayout flyUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyUserBadge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All four lookups have succeeded here, so every field is non-null.
      return new ItemTabDynamicUserBinding((ConstraintLayout) rootView, civAvatar, clyUser,
          flyUserBadge, tvDesc, tvFollowState, tvUserName);
    }
    // id keeps the last value assigned, so when tv_desc is absent the resolved name ends in
    // id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
