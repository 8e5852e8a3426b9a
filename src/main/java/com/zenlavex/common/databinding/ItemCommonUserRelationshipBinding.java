/*
 * Binds the item_common_user_relationship layout, which holds an avatar, a badge tag-flow layout,
 * a RecyclerView of mutual tags, follow and message actions, user texts and a divider. inflate
 * builds the tree and passes it to bind. bind looks up each required child by id, in a fixed
 * order, and builds the immutable holder. If any child is absent, bind throws with that child's
 * resource name rather than returning a holder with null fields.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCommonUserRelationshipBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the other fields are descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Held as TagFlowLayout, so the view declared with fly_user_badge must be of that type or a
   * subtype for callers to use it as one.
   */
  @NonNull
  public final TagFlowLayout flyUserBadge;

  @NonNull
  public final RecyclerView rcyMutualTag;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private; bind is the only path that creates instances, which keeps every non-null field backed
   * by a found view.
   */
  private ItemCommonUserRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TagFlowLayout flyUserBadge,
      @NonNull RecyclerView rcyMutualTag, @NonNull TextView tvFollow,
      @NonNull TextView tvSendMessage, @NonNull TextView tvUserDesc, @NonNull TextView tvUserName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.flyUserBadge = flyUserBadge;
    this.rcyMutualTag = rcyMutualTag;
    this.tvFollow = tvFollow;
    this.tvSendMessage = tvSendMessage;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUserRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUserRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_common_user_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUserRelationshipBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the failing view. For
      // example, if only tv_follow is missing, the first three lookups succeed and the block exits
      // with id equal to R.id.tv_follow.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.fly_user_badge;
      TagFlowLayout flyUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyUserBadge == null) {
        break missingId;
      }

      id = R.id.rcy_mutual_tag;
      RecyclerView rcyMutualTag = ViewBindings.findChildViewById(rootView, id);
      if (rcyMutualTag == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // All eight children were found. The cast still requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new ItemCommonUserRelationshipBinding((ConstraintLayout) rootView, civAvatar,
          flyUserBadge, rcyMutualTag, tvFollow, tvSendMessage, tvUserDesc, tvUserName,
          viewBottomLine);
    }
    // Only a break reaches this point. The numeric id becomes a readable package:type/entry name,
    // and the exception stops binding entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
