/*
 * Binds a layout with a LinearLayout root and one IconTextView, itvClose, along the same
 * inflate-then-bind path: inflation never attaches, the optional addView attaches afterwards, and
 * bind both finds the child and builds the instance.
 */
package com.zenlavex.relationship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.relationship.R;

public final class LayoutHeaderGuideFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  private LayoutHeaderGuideFollowBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose) {
    this.rootView = rootView;
    this.itvClose = itvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderGuideFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderGuideFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_guide_follow, parent, false);
    // With attachToParent true, parent is dereferenced directly, so this flag is only valid
    // together with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderGuideFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_close;
      // A null result means no view with itv_close was found under the root, and control breaks
      // out to throw NullPointerException naming that id.
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      return new LayoutHeaderGuideFollowBinding((LinearLayout) rootView, itvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
