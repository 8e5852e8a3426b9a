/*
 * Binds the item_article_deail_reward_avatar layout, a LinearLayout root with one CircleImageView
 * child. Both inflate overloads end in bind. bind requires that child to exist below the root and
 * otherwise throws a NullPointerException naming its resource.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.common.widget.CircleImageView;

public final class ItemArticleDeailRewardAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView civRewardAvatar;

  private ItemArticleDeailRewardAvatarBinding(@NonNull LinearLayout root,
      @NonNull CircleImageView civRewardAvatar) {
    this.root = root;
    this.civRewardAvatar = civRewardAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleDeailRewardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDeailRewardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by an explicit addView
    // call.
    View root = inflater.inflate(R.layout.item_article_deail_reward_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDeailRewardAvatarBinding bind(@NonNull View rootView) {
    // Looks up the required child; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.civ_reward_avatar;
      CircleImageView civRewardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civRewardAvatar == null) {
        break missingId;
      }

      // Reached only when the avatar view was found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemArticleDeailRewardAvatarBinding((LinearLayout) rootView, civRewardAvatar);
    }
    // id can only hold R.id.civ_reward_avatar here, because that is the one lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
