/*
 * Binds layout_footer_change_batch, a LinearLayout root holding one required IconTextView. inflate
 * builds the view, optionally attaches it, and delegates to bind, which either wraps both views or
 * throws naming the missing id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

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
    // The parent is used only for layout params here; attachment is done separately below so the
    // same bind path serves both cases.
    View root = inflater.inflate(R.layout.layout_footer_change_batch, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterChangeBatchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Only one lookup exists, so on failure the error always names itv_change_batch.
      id = R.id.itv_change_batch;
      IconTextView itvChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeBatch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutFooterChangeBatchBinding((LinearLayout) rootView, itvChangeBatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
