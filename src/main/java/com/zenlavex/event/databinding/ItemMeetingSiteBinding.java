/*
 * Binds the site item layout: two TextViews and a plain View found under a RelativeLayout root.
 * inflate creates the tree and calls bind. bind resolves tv_city, tv_start_time and
 * view_current_city_tag in that order and throws, naming the first missing id.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.event.R;

public final class ItemMeetingSiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from their ids: city comes from tv_city and startTime from tv_start_time.
   */
  @NonNull
  public final TextView city;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View viewCurrentCityTag;

  private ItemMeetingSiteBinding(@NonNull RelativeLayout rootView, @NonNull TextView city,
      @NonNull TextView startTime, @NonNull View viewCurrentCityTag) {
    this.rootView = rootView;
    this.city = city;
    this.startTime = startTime;
    this.viewCurrentCityTag = viewCurrentCityTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if tv_city resolves but tv_start_time does not, id stays R.id.tv_start_time and
      // the message names it.
      id = R.id.tv_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.view_current_city_tag;
      // This child is looked up as a plain View, so any widget type under this id satisfies the
      // binding.
      View viewCurrentCityTag = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentCityTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout.
      return new ItemMeetingSiteBinding((RelativeLayout) rootView, city, startTime,
          viewCurrentCityTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
