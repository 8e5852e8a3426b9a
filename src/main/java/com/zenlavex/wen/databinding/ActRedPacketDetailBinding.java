/*
 * Binds the views of the act_red_packet_detail layout to typed, final fields for direct access.
 * The two inflate methods funnel into bind, which also accepts an existing view tree. bind looks
 * up twelve children in declaration order, from rcy_receive through tv_red_packet_value. It
 * constructs the binding only if all twelve are found; the first one missing ends the search and
 * produces an error naming it. The root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ActRedPacketDetailBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout, exposed only through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView receiveRecycler;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout redPacketValueLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView questionDetailText;

  @NonNull
  public final TextView questionNameText;

  @NonNull
  public final TextView questionTitleText;

  @NonNull
  public final TextView nextRedPacketText;

  @NonNull
  public final TextView receiveProgressText;

  @NonNull
  public final TextView receiveStateText;

  @NonNull
  public final TextView redPacketValueText;

  /**
   * Reached only from bind once all twelve lookups have produced non-null views, so every field is
   * set and never null.
   */
  private ActRedPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView receiveRecycler, @NonNull RoundedImageView avatarImage,
      @NonNull RelativeLayout redPacketValueLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView backText, @NonNull TextView questionDetailText,
      @NonNull TextView questionNameText, @NonNull TextView questionTitleText,
      @NonNull TextView nextRedPacketText, @NonNull TextView receiveProgressText,
      @NonNull TextView receiveStateText, @NonNull TextView redPacketValueText) {
    this.rootView = rootView;
    this.receiveRecycler = receiveRecycler;
    this.avatarImage = avatarImage;
    this.redPacketValueLayout = redPacketValueLayout;
    this.titleLayout = titleLayout;
    this.backText = backText;
    this.questionDetailText = questionDetailText;
    this.questionNameText = questionNameText;
    this.questionTitleText = questionTitleText;
    this.nextRedPacketText = nextRedPacketText;
    this.receiveProgressText = receiveProgressText;
    this.receiveStateText = receiveStateText;
    this.redPacketValueText = redPacketValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates detached, with no parent. The returned root has to be added to
   * a container or set as content by the caller.
   */
  @NonNull
  public static ActRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so a non-null parent is used only to
   * build matching layout params. Attachment, when requested, is done separately through addView.
   * attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id it is about to look up in id, so a failed lookup leaves behind the id
   * to report. Views are found by id anywhere beneath rootView. The declared variable type must
   * match the layout's view class, or the assignment throws ClassCastException.
   */
  @NonNull
  public static ActRedPacketDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // Any break out of this labelled block bypasses the return and reaches the throw below, so no
    // binding is built from a partial set of views.
    missingId: {
      id = R.id.rcy_receive;
      RecyclerView receiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (receiveRecycler == null) {
        break missingId;
      }

      id = R.id.riv_ques_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rly_red_packet_value;
      RelativeLayout redPacketValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (redPacketValueLayout == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_ques_detail;
      TextView questionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailText == null) {
        break missingId;
      }

      id = R.id.tv_ques_name;
      TextView questionNameText = ViewBindings.findChildViewById(rootView, id);
      if (questionNameText == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView questionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_receive_next_red_packet;
      TextView nextRedPacketText = ViewBindings.findChildViewById(rootView, id);
      if (nextRedPacketText == null) {
        break missingId;
      }

      id = R.id.tv_receive_progress;
      TextView receiveProgressText = ViewBindings.findChildViewById(rootView, id);
      if (receiveProgressText == null) {
        break missingId;
      }

      id = R.id.tv_receive_state;
      TextView receiveStateText = ViewBindings.findChildViewById(rootView, id);
      if (receiveStateText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_value;
      TextView redPacketValueText = ViewBindings.findChildViewById(rootView, id);
      if (redPacketValueText == null) {
        break missingId;
      }

      return new ActRedPacketDetailBinding((ConstraintLayout) rootView, receiveRecycler,
          avatarImage, redPacketValueLayout, titleLayout, backText, questionDetailText,
          questionNameText, questionTitleText, nextRedPacketText, receiveProgressText,
          receiveStateText, redPacketValueText);
    }
    // Converts the int id of the first missing view into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
