/*
 * Binds the item_common_video layout to typed references for an avatar, play and praise icons, a
 * cover image, and content, praise-count and user-name texts. One of its fields, clyContent, is
 * the root itself rather than a child. inflate builds the tree and calls bind. bind looks up the
 * remaining children by id and either returns a complete holder or throws, naming the first
 * missing id.
 */
package com.zenlavex.common.databinding;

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
import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ItemCommonVideoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also stored in clyContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * Not a child lookup: bind fills this field with the cast root, so clyContent and getRoot()
   * refer to the same ConstraintLayout.
   */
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
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ItemCommonVideoBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached view without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives correct layout params without adding the view;
    // addView attaches it only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id naming the missing view; if
      // itv_play is absent, id holds R.id.itv_play at the throw.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // No id or null check here: the root itself fills clyContent, so it can never be the
      // reported missing view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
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

      // The root is passed twice, as rootView and as clyContent, so both fields hold the same
      // object.
      return new ItemCommonVideoBinding((ConstraintLayout) rootView, civAvatar, clyContent,
          itvPlay, itvPraise, ivPlayerCover, tvContent, tvPraiseNum, tvUserName);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the failed id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
