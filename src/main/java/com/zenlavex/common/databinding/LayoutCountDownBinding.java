/*
 * Wraps the layout_count_down layout, whose root is a LinearLayout, and keeps its eight TextViews
 * in final fields so callers do not look them up again. A caller gets a binding in one of two
 * ways. The first is inflate, which inflates the layout resource and hands the root to bind. The
 * second is calling bind directly on a view it already has. bind finds each child by its resource
 * id in a fixed order, and either builds the binding or throws, naming the first id it could not
 * find. The fields are final and set once in the constructor, so a binding keeps pointing at the
 * view tree it was built from.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutCountDownBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every TextView field below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvUnitDay;

  @NonNull
  public final TextView tvUnitHours;

  @NonNull
  public final TextView tvUnitMinutes;

  @NonNull
  public final TextView tvUnitSeconds;

  private LayoutCountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds,
      @NonNull TextView tvUnitDay, @NonNull TextView tvUnitHours, @NonNull TextView tvUnitMinutes,
      @NonNull TextView tvUnitSeconds) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvUnitDay = tvUnitDay;
    this.tvUnitHours = tvUnitHours;
    this.tvUnitMinutes = tvUnitMinutes;
    this.tvUnitSeconds = tvUnitSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can become layout params. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.layout_count_down, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_day;
      // findChildViewById searches the views below rootView; a null result means no view in the
      // layout has this id.
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_unit_day;
      TextView tvUnitDay = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDay == null) {
        break missingId;
      }

      id = R.id.tv_unit_hours;
      TextView tvUnitHours = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHours == null) {
        break missingId;
      }

      id = R.id.tv_unit_minutes;
      TextView tvUnitMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitMinutes == null) {
        break missingId;
      }

      id = R.id.tv_unit_seconds;
      TextView tvUnitSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSeconds == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutCountDownBinding((LinearLayout) rootView, tvDay, tvHours, tvMinutes,
          tvSeconds, tvUnitDay, tvUnitHours, tvUnitMinutes, tvUnitSeconds);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if tv_day and
    // tv_hours are both absent, the message ends in id/tv_day, because checking stopped at the
    // first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
