/*
 * Wraps the dialog_invite_letter_top_tips layout, whose root ConstraintLayout is also exposed as
 * the public field content. There are no child lookups, so bind only checks for null and casts.
 * Both inflate methods end in bind, as in the other bindings.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.wen.R;

public final class DialogInviteLetterTopTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  private DialogInviteLetterTopTipsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInviteLetterTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteLetterTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_letter_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteLetterTopTipsBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView before the cast, so without this check a null root would
    // pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // content and root refer to the same object, so getRoot() and content give the same view.
    ConstraintLayout content = (ConstraintLayout) rootView;

    return new DialogInviteLetterTopTipsBinding((ConstraintLayout) rootView, content);
  }
}
