/*
 * Gives typed access to a LinearLayout-rooted layout with a single TextView, tvGoAuth. The
 * one-argument inflate passes a null parent and false, so its root has no parent and no layout
 * params taken from one; the three-argument form can add the root to a given parent.
 */
package com.zenlavex.relationship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.relationship.R;

public final class LayoutHeaderAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoAuth;

  private LayoutHeaderAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoAuth) {
    this.rootView = rootView;
    this.tvGoAuth = tvGoAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failure path share the error code below; a found view returns
    // from inside it, so code after the block runs only when the view is missing.
    missingId: {
      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      return new LayoutHeaderAuthBinding((LinearLayout) rootView, tvGoAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
