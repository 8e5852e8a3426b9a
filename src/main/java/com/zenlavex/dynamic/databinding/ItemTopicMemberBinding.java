/*
 * Wraps the item_topic_member layout and exposes its avatar, a TagFlowLayout and three text views
 * as final fields. inflate builds the tree and forwards it to bind, which finds civ_avatar,
 * fly_user_badge, tv_desc, tv_follow and tv_user_name under the root in that order. All five must
 * exist before the private constructor runs. The first absent one stops the search and becomes a
 * NullPointerException naming its resource.
 */
package com.zenlavex.dynamic.databinding;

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
import com.zenlavex.dynamic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemTopicMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Found under R.id.fly_user_badge; the binding only holds the reference and adds no children to
   * it.
   */
  @NonNull
  public final TagFlowLayout userBadgeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView userNameText;

  /**
   * The parameters are positional: descText, followText and userNameText are all TextViews, so
   * swapping them in the call at the end of bind would compile but wire the wrong views.
   */
  private ItemTopicMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TagFlowLayout userBadgeLayout,
      @NonNull TextView descText, @NonNull TextView followText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.userBadgeLayout = userBadgeLayout;
    this.descText = descText;
    this.followText = followText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes produce no LayoutParams, so the container
    // that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root rather than parent;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_topic_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // If tv_follow is missing, the avatar, badge layout and tv_desc are found first and the
    // message names tv_follow; none of the views found so far is kept.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fly_user_badge;
      TagFlowLayout userBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // A root of another ViewGroup type with all five children fails this cast with
      // ClassCastException.
      return new ItemTopicMemberBinding((ConstraintLayout) rootView, avatar, userBadgeLayout,
          descText, followText, userNameText);
    }
    // getResourceName returns the full package:type/entry name of id, which follows the fixed
    // prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
