/*
 * Binds a chat list row made of a ConstraintLayout holding a single tips TextView. inflate creates
 * the row, and bind finds tv_common_tips below the root. If that view is absent, bind throws
 * NullPointerException with its resource name.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.message.R;

public final class ItemChatCommonTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsText;

  private ItemChatCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_chat_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCommonTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_common_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout, else ClassCastException.
      return new ItemChatCommonTipsBinding((ConstraintLayout) rootView, tipsText);
    }
    // The message carries the full resource name of the missing id, in package:id/tv_common_tips
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
