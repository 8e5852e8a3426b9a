/*
 * Binds the live item layout: a LinearLayout root, exposed again as container, and one TextView
 * found by id. Both inflate overloads end in bind. bind casts the root, looks up
 * tv_live_sign_up_watch, and throws with that id's name when the lookup returns null.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.event.R;

public final class ItemMeetingLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvLiveSignUpWatch;

  private ItemMeetingLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvLiveSignUpWatch) {
    this.rootView = rootView;
    this.container = container;
    this.tvLiveSignUpWatch = tvLiveSignUpWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is set yet, but this cast cannot lead to the break, so id is always assigned before
      // any break reads it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_live_sign_up_watch;
      TextView tvLiveSignUpWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSignUpWatch == null) {
        break missingId;
      }

      // container and the root are one object, so changes made through either field affect the
      // same view.
      return new ItemMeetingLiveBinding((LinearLayout) rootView, container, tvLiveSignUpWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
