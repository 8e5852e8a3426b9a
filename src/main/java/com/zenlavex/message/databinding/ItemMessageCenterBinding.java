/*
 * Binds the message list row layout, whose root is a SwipeMenuLayout, to nine view fields. inflate
 * loads R.layout.item_message_center and passes the root to bind, which finds eight children by id
 * and reuses the root as the ninth. Both getRoot() and swipeMenu therefore return the same
 * SwipeMenuLayout object. Fields are final and set once in the private constructor.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.message.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clyItemMsg;

  @NonNull
  public final TagFlowLayout flyUserBadge;

  @NonNull
  public final TextView itvDelete;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnReadCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor receives the root twice, as rootView and as swipeMenu, both coming from the
   * same view in bind.
   */
  private ItemMessageCenterBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clyItemMsg,
      @NonNull TagFlowLayout flyUserBadge, @NonNull TextView itvDelete,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvUnReadCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clyItemMsg = clyItemMsg;
    this.flyUserBadge = flyUserBadge;
    this.itvDelete = itvDelete;
    this.swipeMenu = swipeMenu;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvUnReadCount = tvUnReadCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached below when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name the view that was missing; a
    // missing fly_user_badge, for example, leaves id at R.id.fly_user_badge after civ_avatar and
    // cly_item_msg were found.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cly_item_msg;
      // This ConstraintLayout is a child found by id like the others, so it must exist in the
      // layout or bind fails.
      ConstraintLayout clyItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (clyItemMsg == null) {
        break missingId;
      }

      id = R.id.fly_user_badge;
      TagFlowLayout flyUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyUserBadge == null) {
        break missingId;
      }

      id = R.id.itv_delete;
      TextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      // The swipe menu is the root itself, so no lookup or null check is needed and id is not
      // changed; this cast throws ClassCastException if the layout root is not a SwipeMenuLayout,
      // before the remaining lookups run.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      TextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemMessageCenterBinding((SwipeMenuLayout) rootView, civAvatar, clyItemMsg,
          flyUserBadge, itvDelete, swipeMenu, tvMessage, tvTime, tvUnReadCount, tvUserName);
    }
    // Only reached after a break, when id still holds the id of the first view not found;
    // getResourceName turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
