/*
 * Inflates or wraps the dialog_open_red_packet layout and keeps final references to six of its
 * child views, so callers reach them without repeated id lookups. Both inflate overloads end in
 * bind, and the private constructor leaves bind as the only way an instance is made. bind either
 * finds every required child and builds the binding, or throws naming the first absent id.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class DialogOpenRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvQuesName;

  @NonNull
  public final TextView tvQuesTitle;

  @NonNull
  public final TextView tvTips;

  private DialogOpenRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull ImageView ivOpen,
      @NonNull RoundedImageView rivAvatar, @NonNull TextView tvQuesName,
      @NonNull TextView tvQuesTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.ivOpen = ivOpen;
    this.rivAvatar = rivAvatar;
    this.tvQuesName = tvQuesName;
    this.tvQuesTitle = tvQuesTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can build layout params for the root. attach is always
   * false, so the returned view is the layout root that bind expects; attaching is done by hand
   * afterwards. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. If
    // tv_ques_name is absent, the search stops there, the three views already found are dropped,
    // and the message names tv_ques_name.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_ques_name;
      TextView tvQuesName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesName == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogOpenRedPacketBinding((LinearLayout) rootView, itvClose, ivOpen, rivAvatar,
          tvQuesName, tvQuesTitle, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
