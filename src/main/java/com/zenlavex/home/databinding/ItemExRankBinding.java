/*
 * Binds item_ex_rank, whose root must be a LinearLayout, to an avatar image, a tag image and three
 * text views. inflate creates the tree and passes its root to bind. bind finds each child by ID in
 * a fixed order and throws a NullPointerException naming the first missing one. IDs are searched
 * only within this item's tree, so the tv_rank here never resolves to a view in another inflated
 * layout.
 */
package com.zenlavex.home.databinding;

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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

public final class ItemExRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  private ItemExRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull ImageView tagImageView,
      @NonNull TextView nameText, @NonNull TextView rankText, @NonNull TextView scoreText) {
    this.rootLayout = rootView;
    this.avatarImageView = avatarImageView;
    this.tagImageView = tagImageView;
    this.nameText = nameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemExRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the item root. When
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_ex_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order civ_avatar, iv_tag, tv_name, tv_rank, tv_score. A break after any
    // of them skips the rest, and id keeps the failing ID.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root type throws ClassCastException after
      // all five lookups have passed.
      return new ItemExRankBinding((LinearLayout) rootView, avatarImageView, tagImageView, nameText,
          rankText, scoreText);
    }
    // Only a failed lookup gets here. For example, an item tree lacking iv_tag gives a message
    // ending in id/iv_tag, even if tv_score is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
