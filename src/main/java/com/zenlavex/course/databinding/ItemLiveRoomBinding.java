/*
 * Binds the item_live_room layout: a ConstraintLayout root with a RoundedImageView cover and three
 * TextViews for state, name and start time. The inflate overloads inflate the layout and pass the
 * root to bind, which finds each child by id and throws naming the first one absent. The finished
 * binding holds only final references.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemLiveRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView liveState;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView startTime;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemLiveRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView cover,
      @NonNull TextView liveState, @NonNull TextView roomName, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.cover = cover;
    this.liveState = liveState;
    this.roomName = roomName;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent contributes layout params only. When attachToParent
    // is true the view is attached with addView, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run riv_cover, tv_live_state, tv_room_name, tv_start_time. A layout missing
    // tv_room_name exits here with id set to R.id.tv_room_name, after cover and live state were
    // found, and tv_start_time is not looked up.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView liveState = ViewBindings.findChildViewById(rootView, id);
      if (liveState == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemLiveRoomBinding((ConstraintLayout) rootView, cover, liveState, roomName,
          startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
