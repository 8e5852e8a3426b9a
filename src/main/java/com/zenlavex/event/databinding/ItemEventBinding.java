/*
 * Binds the six views of the item_event layout to final fields, each typed by its widget class, so
 * callers can fill an event entry without their own lookups. inflate turns the layout into a view
 * tree and hands its root to bind. bind checks the ids in order and throws at the first one that
 * is absent. Otherwise it passes all six views, with the root, to the private constructor.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.event.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvHot;

  @NonNull
  public final RoundedImageView rivActiveImg;

  @NonNull
  public final TextView tvActiveAddress;

  @NonNull
  public final TextView tvActiveDate;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvActiveTitle;

  /**
   * Private, and bind is its only caller, so no instance can hold a null view.
   */
  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvHot,
      @NonNull RoundedImageView rivActiveImg, @NonNull TextView tvActiveAddress,
      @NonNull TextView tvActiveDate, @NonNull TextView tvActiveStatus,
      @NonNull TextView tvActiveTitle) {
    this.rootView = rootView;
    this.itvHot = itvHot;
    this.rivActiveImg = rivActiveImg;
    this.tvActiveAddress = tvActiveAddress;
    this.tvActiveDate = tvActiveDate;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActiveTitle = tvActiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    // Inside a RecyclerView or another container, prefer the three-argument form with that
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root LayoutParams of the parent's type while
    // keeping the returned view the root itself.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The order here is the reporting order. If itv_hot and tv_active_title are both absent, only
    // itv_hot appears in the exception, since the first null breaks out.
    missingId: {
      id = R.id.itv_hot;
      IconTextView itvHot = ViewBindings.findChildViewById(rootView, id);
      if (itvHot == null) {
        break missingId;
      }

      id = R.id.riv_active_img;
      RoundedImageView rivActiveImg = ViewBindings.findChildViewById(rootView, id);
      if (rivActiveImg == null) {
        break missingId;
      }

      id = R.id.tv_active_address;
      TextView tvActiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_active_date;
      TextView tvActiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDate == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      // Every field that reaches the constructor is non-null, because this return sits after all
      // six checks.
      return new ItemEventBinding((ConstraintLayout) rootView, itvHot, rivActiveImg,
          tvActiveAddress, tvActiveDate, tvActiveStatus, tvActiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, for example
    // "com.zenlavex.event:id/itv_hot".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
