/*
 * Binds the four TextViews of the dialog_reward_everyday_tips layout under a LinearLayout root.
 * The inflate overloads differ only in whether a parent is supplied, and both hand the new root to
 * bind. bind resolves tv_confirm, tv_no_hint, tv_reward_value and tv_tips in that order, and
 * builds the binding only when all four exist.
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

import com.zenlavex.wen.R;

public final class DialogRewardEverydayTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoHint;

  @NonNull
  public final TextView tvRewardValue;

  @NonNull
  public final TextView tvTips;

  private DialogRewardEverydayTipsBinding(@NonNull LinearLayout root, @NonNull TextView tvConfirm,
      @NonNull TextView tvNoHint, @NonNull TextView tvRewardValue, @NonNull TextView tvTips) {
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvNoHint = tvNoHint;
    this.tvRewardValue = tvRewardValue;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRewardEverydayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardEverydayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_everyday_tips, parent, false);
    // Attaching happens here, not in LayoutInflater.inflate, so bind always receives the layout's
    // own root. Inflating with true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardEverydayTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_hint;
      TextView tvNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHint == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // Example: if tv_reward_value and tv_tips are both absent, the break happens at
      // tv_reward_value. The message names that id, and tv_tips is never looked up.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The type of rootView is only checked by this cast; passing bind a root of another type
      // throws ClassCastException.
      return new DialogRewardEverydayTipsBinding((LinearLayout) rootView, tvConfirm, tvNoHint,
          tvRewardValue, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
