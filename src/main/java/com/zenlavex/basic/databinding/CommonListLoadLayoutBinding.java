/*
 * Binds the common_list_load_layout layout, a LinearLayout root holding three text views reached
 * as loadEnd, loadFail and loadLoading. The static inflate overloads and bind are the only ways to
 * obtain an instance. They inflate the layout, optionally attach it to a parent, then look up each
 * text view and pass all four views to the private constructor. All fields are final, so a
 * binding's references stay fixed after bind returns.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

public final class CommonListLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadEnd;

  @NonNull
  public final TextView loadFail;

  @NonNull
  public final TextView loadLoading;

  private CommonListLoadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView loadEnd,
      @NonNull TextView loadFail, @NonNull TextView loadLoading) {
    this.rootView = rootView;
    this.loadEnd = loadEnd;
    this.loadFail = loadFail;
    this.loadLoading = loadLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching uses parent only to build layout params.
    // Attachment is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_list_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListLoadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order end, fail, loading. The first null sets id and leaves the block,
      // skipping the remaining lookups.
      TextView loadEnd = ViewBindings.findChildViewById(rootView, R.id.tv_load_end);
      if (loadEnd == null) {
        id = R.id.tv_load_end;
        break missingId;
      }

      TextView loadFail = ViewBindings.findChildViewById(rootView, R.id.tv_load_fail);
      if (loadFail == null) {
        id = R.id.tv_load_fail;
        break missingId;
      }

      TextView loadLoading = ViewBindings.findChildViewById(rootView, R.id.tv_load_loading);
      if (loadLoading == null) {
        id = R.id.tv_load_loading;
        break missingId;
      }

      return new CommonListLoadLayoutBinding((LinearLayout) rootView, loadEnd, loadFail,
          loadLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
