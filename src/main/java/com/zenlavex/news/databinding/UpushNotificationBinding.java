/*
 * Wraps the upush_notification layout, a RelativeLayout root with two large-icon images, a text
 * and a title view, and two nested RelativeLayout containers. inflate builds the tree and forwards
 * the root to bind. bind resolves the six children one by one and constructs the binding only when
 * none is missing. A failed lookup stops the search and throws a NullPointerException naming that
 * id.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.news.R;

public final class UpushNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.notification_large_icon1. The field name drops the notification prefix, as do
   * largeIcon2, text and title.
   */
  @NonNull
  public final ImageView largeIcon1;

  @NonNull
  public final ImageView largeIcon2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout upushNotification1;

  @NonNull
  public final RelativeLayout upushNotification2;

  private UpushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView largeIcon1, @NonNull ImageView largeIcon2, @NonNull TextView text,
      @NonNull TextView title, @NonNull RelativeLayout upushNotification1,
      @NonNull RelativeLayout upushNotification2) {
    this.rootView = rootView;
    this.largeIcon1 = largeIcon1;
    this.largeIcon2 = largeIcon2;
    this.text = text;
    this.title = title;
    this.upushNotification1 = upushNotification1;
    this.upushNotification2 = upushNotification2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is attached below when attachToParent
    // is true. A null parent with true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.upush_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpushNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and lands on the error path with id set to the
    // view that was not found.
    missingId: {
      // Lookups run in a fixed order, icons first and containers last. If several views are
      // absent, only the first in this order is reported.
      id = R.id.notification_large_icon1;
      ImageView largeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon1 == null) {
        break missingId;
      }

      id = R.id.notification_large_icon2;
      ImageView largeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (largeIcon2 == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upush_notification1;
      RelativeLayout upushNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (upushNotification1 == null) {
        break missingId;
      }

      id = R.id.upush_notification2;
      RelativeLayout upushNotification2 = ViewBindings.findChildViewById(rootView, id);
      if (upushNotification2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found. A different root
      // type throws ClassCastException here.
      return new UpushNotificationBinding((RelativeLayout) rootView, largeIcon1, largeIcon2, text,
          title, upushNotification1, upushNotification2);
    }
    // If the second container is missing, for example, id holds R.id.upush_notification2, and
    // getResourceName turns it into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
