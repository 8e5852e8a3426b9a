/*
 * Binds the act_user_sign_in_gift layout, a RelativeLayout root, to an IconTextView and a
 * RecyclerView. inflate leads to bind, which looks both up by ID and builds the instance only when
 * both exist.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActUserSignInGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  /**
   * The field is named giftList but is found under rcy_gift, so searching the layout for the field
   * name will not find it.
   */
  @NonNull
  public final RecyclerView giftList;

  private ActUserSignInGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvBack, @NonNull RecyclerView giftList) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.giftList = giftList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserSignInGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserSignInGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attaching is left to the check below so
    // the inflated root, not the parent, is bound.
    View root = inflater.inflate(R.layout.act_user_sign_in_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run itv_back and then rcy_gift. If both are missing, the exception names itv_back
   * because the break happens before id is reassigned.
   */
  @NonNull
  public static ActUserSignInGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.rcy_gift;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      return new ActUserSignInGiftBinding((RelativeLayout) rootView, itvBack, giftList);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
