/*
 * Binds the item_invite_ans layout, rooted in a ConstraintLayout, to six typed child views: an
 * avatar, a badge TagFlowLayout and four TextViews. The inflate overloads build the view tree and
 * pass it to bind. bind resolves each child by id, stops at the first one that is absent, and
 * otherwise builds the binding with final fields. getRoot returns the same root view that bind
 * received.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemInviteAnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TagFlowLayout flyBadgeTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Takes the views in the order bind resolved them; it is private so no instance can be built
   * with a missing child.
   */
  private ItemInviteAnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TagFlowLayout flyBadgeTag,
      @NonNull TextView tvDesc, @NonNull TextView tvInvite, @NonNull TextView tvInviteName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.flyBadgeTag = flyBadgeTag;
    this.tvDesc = tvDesc;
    this.tvInvite = tvInvite;
    this.tvInviteName = tvInviteName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the optional addView below is what
    // actually attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteAnsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // For a layout that has civ_avatar and fly_badge_tag but no tv_desc, the third lookup returns
    // null, id is left at R.id.tv_desc, and control jumps past the return to the throw.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fly_badge_tag;
      TagFlowLayout flyBadgeTag = ViewBindings.findChildViewById(rootView, id);
      if (flyBadgeTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_name;
      TextView tvInviteName = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is a ViewGroup other than ConstraintLayout,
      // even though every child was found.
      return new ItemInviteAnsBinding((ConstraintLayout) rootView, civAvatar, flyBadgeTag, tvDesc,
          tvInvite, tvInviteName, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null, matching its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
