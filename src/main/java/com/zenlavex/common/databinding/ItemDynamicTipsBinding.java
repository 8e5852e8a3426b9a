/*
 * Wraps the item_dynamic_tips layout, which is a single TextView acting as the root, so bind only
 * checks for null and casts it.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

public final class ItemDynamicTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDynamicTips;

  private ItemDynamicTipsBinding(@NonNull TextView rootView, @NonNull TextView tvDynamicTips) {
    this.rootView = rootView;
    this.tvDynamicTips = tvDynamicTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent can supply layout params, then adds the view only
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTipsBinding bind(@NonNull View rootView) {
    // A cast of null would pass and store null, so this check makes a null root fail here with the
    // message rootView; a root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDynamicTips = (TextView) rootView;

    return new ItemDynamicTipsBinding((TextView) rootView, tvDynamicTips);
  }
}
