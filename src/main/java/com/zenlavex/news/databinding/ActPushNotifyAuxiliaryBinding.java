/*
 * Binds the act_push_notify_auxiliary layout to a holder for its ConstraintLayout root, a
 * RoundedImageView and two TextViews. Inflating builds the tree and passes it to bind, which
 * checks the three children in a fixed order and builds the holder only when all are found.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.news.R;

public final class ActPushNotifyAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundedImageView rivLogo;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvTitle;

  private ActPushNotifyAuxiliaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RoundedImageView rivLogo,
      @NonNull TextView tvMessageContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rivLogo = rivLogo;
    this.tvMessageContent = tvMessageContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent supplies layout params, and the root is
    // added to it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_push_notify_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPushNotifyAuxiliaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in the order riv_logo, tv_message_content, tv_title. If riv_logo is present
      // but tv_message_content is missing, id holds R.id.tv_message_content and the exception
      // names that resource, even when tv_title is also missing.
      id = R.id.riv_logo;
      RoundedImageView rivLogo = ViewBindings.findChildViewById(rootView, id);
      if (rivLogo == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActPushNotifyAuxiliaryBinding((ConstraintLayout) rootView, layout, rivLogo,
          tvMessageContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
