/*
 * Binds the search-result video item: inflate builds R.layout.item_search_video and hands the root
 * to bind, which finds seven child views by id and stores them, with the root ConstraintLayout, in
 * final fields. The root is exposed twice, through getRoot and as clyContent, because child lookup
 * never returns the root itself. If any child is absent, bind throws a NullPointerException naming
 * the first missing id, so a returned binding has every field non-null.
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

public final class ItemSearchVideoBinding implements ViewBinding {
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

  private ItemSearchVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards keeps the returned view
    // the item root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    // Ids are checked in the order below and each is stored before its lookup. If both tv_content
    // and tv_user_name were missing, the message would name tv_content.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken by
      // casting. This step leaves id unchanged, so it never affects which id is reported.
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

      // Assumes the layout root is a ConstraintLayout, matching the cast made for clyContent
      // above.
      return new ItemSearchVideoBinding((ConstraintLayout) rootView, civAvatar, clyContent, itvPlay,
          itvPraise, ivPlayerCover, tvContent, tvPraiseNum, tvUserName);
    }
    // Reached only through a break, with id holding the first missing child; getResourceName gives
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
