/*
 * Gives typed access to the layout_header_meeting layout: one image view and four text views
 * inside a LinearLayout root. Callers inflate it, which builds the tree detached, optionally adds
 * it to a parent, and calls bind. Alternatively they call bind directly on an existing view. bind
 * checks the five children in order and returns a fully populated instance, or throws naming the
 * first missing id.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.event.R;

public final class LayoutHeaderMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeeting;

  /**
   * Alias of the root LinearLayout. bind supplies the same rootView for this field and the private
   * one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMeetingAddress;

  @NonNull
  public final TextView tvMeetingHost;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMeetingTitle;

  /**
   * Only bind calls this, so every field is set from a lookup that already passed its null check.
   */
  private LayoutHeaderMeetingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMeeting,
      @NonNull LinearLayout root, @NonNull TextView tvMeetingAddress,
      @NonNull TextView tvMeetingHost, @NonNull TextView tvMeetingTime,
      @NonNull TextView tvMeetingTitle) {
    this.rootView = rootView;
    this.ivMeeting = ivMeeting;
    this.root = root;
    this.tvMeetingAddress = tvMeetingAddress;
    this.tvMeetingHost = tvMeetingHost;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching while keeping parent-derived layout params.
    // addView runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMeetingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_meeting;
      ImageView ivMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivMeeting == null) {
        break missingId;
      }

      // This cast sits after the iv_meeting check, so a missing iv_meeting surfaces as a
      // NullPointerException before a wrong root type can throw ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_meeting_address;
      TextView tvMeetingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingAddress == null) {
        break missingId;
      }

      id = R.id.tv_meeting_host;
      TextView tvMeetingHost = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingHost == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      return new LayoutHeaderMeetingBinding((LinearLayout) rootView, ivMeeting, root,
          tvMeetingAddress, tvMeetingHost, tvMeetingTime, tvMeetingTitle);
    }
    // Example: with tv_meeting_time absent, id holds R.id.tv_meeting_time when the block exits, so
    // the message names that id. This holds even if tv_meeting_title is also missing, because the
    // search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
