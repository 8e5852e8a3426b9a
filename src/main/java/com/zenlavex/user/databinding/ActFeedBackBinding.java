/*
 * Gathers the views of the act_feed_back layout into one object. inflate builds the view tree and
 * passes it to bind, which finds the web view and its progress widget below the root and stores
 * them, with the RelativeLayout root, in final fields. The same bind path runs for a tree built
 * elsewhere. A missing child stops construction with a NullPointerException naming the absent ID,
 * so a caller never holds a binding with null views.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.WebProgress;
import com.zenlavex.user.R;

public final class ActFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final OriginalWebView webContent;

  @NonNull
  public final WebProgress webProgress;

  private ActFeedBackBinding(@NonNull RelativeLayout root, @NonNull OriginalWebView webContent,
      @NonNull WebProgress webProgress) {
    this.root = root;
    this.webContent = webContent;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that the parent can supply layout params
    // while the returned view stays this layout's root rather than the parent. Attaching, if asked
    // for, is then done by hand.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new ActFeedBackBinding((RelativeLayout) rootView, webContent, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
