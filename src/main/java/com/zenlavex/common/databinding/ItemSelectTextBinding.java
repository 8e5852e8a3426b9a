/*
 * Binds a selectable text item: inflate builds R.layout.item_select_text, and bind requires a
 * choice icon and a post text view under a LinearLayout root. If either is missing, bind throws a
 * NullPointerException that names the first one missing.
 */
package com.zenlavex.common.databinding;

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
import com.zenlavex.common.R;

public final class ItemSelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final TextView tvPost;

  private ItemSelectTextBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvChoice,
      @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.itvChoice = itvChoice;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the inflated root as the value passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    // itv_choice is checked before tv_post, so if both are absent the message names itv_choice.
    missingId: {
      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when
      // both children exist.
      return new ItemSelectTextBinding((LinearLayout) rootView, itvChoice, tvPost);
    }
    // Only a break reaches here, with id set to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
