/*
 * Binds the dialog_sign_in_success layout, a RelativeLayout root, to four TextViews. inflate
 * creates the root and passes it to bind, which finds each TextView by ID and builds the instance
 * through the private constructor. If one is absent, bind throws a NullPointerException that names
 * it instead.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class DialogSignInSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four fields are ordered alphabetically by ID: tv_sign_result, tv_sign_tips, tv_sign_title,
   * then tv_sure. bind looks them up in that same order.
   */
  @NonNull
  public final TextView tvSignResult;

  @NonNull
  public final TextView tvSignTips;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvSure;

  private DialogSignInSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSignResult, @NonNull TextView tvSignTips, @NonNull TextView tvSignTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSignResult = tvSignResult;
    this.tvSignTips = tvSignTips;
    this.tvSignTitle = tvSignTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_in_success, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps the inflated dialog
    // layout as the root that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInSuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_sign_result;
      TextView tvSignResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSignResult == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      TextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed.
      return new DialogSignInSuccessBinding((RelativeLayout) rootView, tvSignResult, tvSignTips,
          tvSignTitle, tvSure);
    }
    // Example: a layout with tv_sign_result and tv_sign_tips but no tv_sign_title breaks at the
    // third lookup. The message names tv_sign_title even if tv_sure is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
