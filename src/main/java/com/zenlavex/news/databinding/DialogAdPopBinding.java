/*
 * Binds the dialog_ad_pop layout to a holder for its ConstraintLayout root, the IconTextView
 * itvPopClose and the RoundedImageView rivPopImg. inflate builds the tree and passes it to bind,
 * which resolves both children before creating the holder. An absent child ends in an exception
 * rather than a partly filled binding.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.news.R;

public final class DialogAdPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvPopClose;

  @NonNull
  public final RoundedImageView rivPopImg;

  private DialogAdPopBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvPopClose,
      @NonNull RoundedImageView rivPopImg) {
    this.rootView = rootView;
    this.itvPopClose = itvPopClose;
    this.rivPopImg = rivPopImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itv_pop_close;
      IconTextView itvPopClose = ViewBindings.findChildViewById(rootView, id);
      if (itvPopClose == null) {
        break missingId;
      }

      // Only reached once itv_pop_close was found. A missing riv_pop_img leaves id set to
      // R.id.riv_pop_img, and getResourceName turns it into a package:id/riv_pop_img name for the
      // message.
      id = R.id.riv_pop_img;
      RoundedImageView rivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (rivPopImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogAdPopBinding((ConstraintLayout) rootView, itvPopClose, rivPopImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
