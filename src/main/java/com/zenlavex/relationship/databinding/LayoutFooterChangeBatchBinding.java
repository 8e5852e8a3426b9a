/*
 * Binds a layout whose LinearLayout root contains one IconTextView, looked up by id and exposed as
 * itvChangeBatch. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and finish in bind, so every instance is built by bind.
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

public final class LayoutFooterChangeBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvChangeBatch;

  private LayoutFooterChangeBatchBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvChangeBatch) {
    this.rootView = rootView;
    this.itvChangeBatch = itvChangeBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterChangeBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterChangeBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer_change_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterChangeBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_change_batch;
      IconTextView itvChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeBatch == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a LinearLayout makes bind
      // throw ClassCastException instead of returning.
      return new LayoutFooterChangeBatchBinding((LinearLayout) rootView, itvChangeBatch);
    }
    // Reached only through the break, when the lookup returned null; getResourceName turns the int
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
