/*
 * Resolves the item_add_ques_tag_primary layout into a holder of its RelativeLayout root and three
 * child views. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * tv_child_select_count, tv_group_title and view_select_tag in that order and fails on the first
 * one that is absent.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemAddQuesTagPrimaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChildSelectCount;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View viewSelectTag;

  private ItemAddQuesTagPrimaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChildSelectCount, @NonNull TextView tvGroupTitle,
      @NonNull View viewSelectTag) {
    this.rootView = rootView;
    this.tvChildSelectCount = tvChildSelectCount;
    this.tvGroupTitle = tvGroupTitle;
    this.viewSelectTag = viewSelectTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQuesTagPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQuesTagPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below when requested, and that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_ques_tag_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQuesTagPrimaryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path after the block reports the ID that
    // failed. For example, if tv_group_title is absent, view_select_tag is never searched and the
    // message names tv_group_title.
    missingId: {
      id = R.id.tv_child_select_count;
      TextView tvChildSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_select_tag;
      View viewSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTag == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException instead of the
      // missing-view error.
      return new ItemAddQuesTagPrimaryBinding((RelativeLayout) rootView, tvChildSelectCount,
          tvGroupTitle, viewSelectTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
