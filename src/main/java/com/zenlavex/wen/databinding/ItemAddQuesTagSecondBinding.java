/*
 * Wraps the item_add_ques_tag_second layout, whose root is a NestedScrollView, and exposes its
 * RecyclerView and header TextView. inflate builds the tree and hands it to bind. bind checks
 * rcy_tag before tv_header_tips and throws on the first ID with no matching descendant.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemAddQuesTagSecondBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcyTag;

  @NonNull
  public final TextView tvHeaderTips;

  private ItemAddQuesTagSecondBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcyTag, @NonNull TextView tvHeaderTips) {
    this.rootView = rootView;
    this.rcyTag = rcyTag;
    this.tvHeaderTips = tvHeaderTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQuesTagSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQuesTagSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The explicit add below does the attach when
    // requested, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_ques_tag_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQuesTagSecondBinding bind(@NonNull View rootView) {
    int id;
    // rcy_tag is checked first, so a layout missing both views reports only rcy_tag.
    missingId: {
      id = R.id.rcy_tag;
      RecyclerView rcyTag = ViewBindings.findChildViewById(rootView, id);
      if (rcyTag == null) {
        break missingId;
      }

      id = R.id.tv_header_tips;
      TextView tvHeaderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTips == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast fails.
      return new ItemAddQuesTagSecondBinding((NestedScrollView) rootView, rcyTag, tvHeaderTips);
    }
    // getResourceName turns the int ID back into its full package:id/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
