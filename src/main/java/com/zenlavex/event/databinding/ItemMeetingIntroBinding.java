/*
 * Binds the intro item layout, whose LinearLayout root also serves as the container field and
 * holds an OriginalWebView child. inflate creates the tree and passes it to bind. bind casts the
 * root and looks up web_content, throwing with that id's resource name if it is absent.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.event.R;

public final class ItemMeetingIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OriginalWebView webContent;

  private ItemMeetingIntroBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.container = container;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In the returned binding, container and getRoot() are the same view.
    return bind(root);
  }

  @NonNull
  public static ItemMeetingIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of another type ends in
      // ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      // web_content is the only child looked up, so it is the only id the error message can name.
      if (webContent == null) {
        break missingId;
      }

      return new ItemMeetingIntroBinding((LinearLayout) rootView, container, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
