/*
 * Wraps the item_dynamic_text_content layout, whose root is itself the ExpandableTextView, so bind
 * looks up no ids and only checks and casts the root.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.ExpandableTextView;

public final class ItemDynamicTextContentBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ExpandableTextView tvContent;

  private ItemDynamicTextContentBinding(@NonNull ExpandableTextView rootView,
      @NonNull ExpandableTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the view is added only when
    // asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTextContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and put null in both fields, so this check fails early with the
    // message rootView instead; a root of another view type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExpandableTextView tvContent = (ExpandableTextView) rootView;

    return new ItemDynamicTextContentBinding((ExpandableTextView) rootView, tvContent);
  }
}
