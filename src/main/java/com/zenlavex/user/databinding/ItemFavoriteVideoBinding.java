/*
 * Exposes the views of the item_favorite_video layout, whose root is a ConstraintLayout, as eight
 * typed fields. Seven of them are found by id under the root. clyContent is not looked up: it is
 * the root itself, cast to ConstraintLayout. Both inflate overloads inflate without attaching and
 * end in bind. bind stops at the first missing id and throws, so a returned binding always holds
 * every view.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemFavoriteVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final IconTextView itvPlay;

  @NonNull
  public final IconTextView itvPraise;

  @NonNull
  public final RoundedImageView ivPlayerCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the sole caller, after all seven child lookups and the root cast for
   * clyContent have succeeded.
   */
  private ItemFavoriteVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clyContent,
      @NonNull IconTextView itvPlay, @NonNull IconTextView itvPraise,
      @NonNull RoundedImageView ivPlayerCover, @NonNull TextView tvContent,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clyContent = clyContent;
    this.itvPlay = itvPlay;
    this.itvPraise = itvPraise;
    this.ivPlayerCover = ivPlayerCover;
    this.tvContent = tvContent;
    this.tvPraiseNum = tvPraiseNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same object that clyContent refers to, because bind passes the root for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's XML layout attributes produce no LayoutParams during
   * inflation.
   */
  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the LayoutParams type while false prevents attachment during inflation.
   * addView then attaches the root only when the caller asks for it.
   */
  @NonNull
  public static ItemFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup breaks here with id holding the failed id. If civ_avatar is found but itv_play
    // is not, the message names itv_play.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // clyContent is the root view cast directly, with no id lookup, so this step cannot take the
      // missing-view path. A root that is not a ConstraintLayout throws ClassCastException here,
      // once civ_avatar has been found.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      id = R.id.itv_play;
      IconTextView itvPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvPlay == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      RoundedImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, yielding the same instance already held in
      // clyContent.
      return new ItemFavoriteVideoBinding((ConstraintLayout) rootView, civAvatar, clyContent,
          itvPlay, itvPraise, ivPlayerCover, tvContent, tvPraiseNum, tvUserName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
