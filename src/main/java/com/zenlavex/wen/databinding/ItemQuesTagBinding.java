/*
 * Holds a tag item view, whose root is a LinearLayout, together with its icon and name views.
 * inflate builds the tree from the item_ques_tag layout and delegates to bind. bind checks that
 * both children exist before it creates the object. On a view that is already inflated, bind is
 * the only entry point needed. If a child is absent, the error names the first missing id in
 * lookup order.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class ItemQuesTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IconTextView itvTagType;

  @NonNull
  public final TextView tvTagName;

  private ItemQuesTagBinding(@NonNull LinearLayout rootLayout, @NonNull IconTextView itvTagType,
      @NonNull TextView tvTagName) {
    this.rootLayout = rootLayout;
    this.itvTagType = itvTagType;
    this.tvTagName = tvTagName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuesTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root rather than the parent; attaching is done
    // afterwards and only on request, using the given parent.
    View root = inflater.inflate(R.layout.item_ques_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_tag_type;
      IconTextView itvTagType = ViewBindings.findChildViewById(rootView, id);
      if (itvTagType == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the root view to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-id error.
      return new ItemQuesTagBinding((LinearLayout) rootView, itvTagType, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
