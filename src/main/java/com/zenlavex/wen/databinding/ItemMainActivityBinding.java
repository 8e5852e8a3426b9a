/*
 * Binds the item_main_activity layout, a ConstraintLayout root with six looked-up children, to
 * typed fields. Unlike the other views, cltRootView is not looked up: bind casts the root itself
 * and stores it twice, so cltRootView and getRoot() are one and the same object. The inflate
 * overloads create the tree and defer to bind, which throws on the first child that is absent.
 */
package com.zenlavex.wen.databinding;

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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

public final class ItemMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivActivityImg;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvActivityTips;

  @NonNull
  public final TextView tvAnsNum;

  @NonNull
  public final TextView tvQuesNum;

  /**
   * Holds the same reference as rootView, so changes made through either name affect the one root
   * view.
   */
  @NonNull
  public final ConstraintLayout cltRootView;

  @NonNull
  public final IconTextView itvHot;

  /**
   * Parameter order differs from field order, with cltRootView second, so arguments must follow
   * this list rather than the field declarations.
   */
  private ItemMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltRootView, @NonNull IconTextView itvHot,
      @NonNull RoundedImageView rivActivityImg, @NonNull TextView tvActivityTime,
      @NonNull TextView tvActivityTips, @NonNull TextView tvAnsNum, @NonNull TextView tvQuesNum) {
    this.rootView = rootView;
    this.rivActivityImg = rivActivityImg;
    this.tvActivityTime = tvActivityTime;
    this.tvActivityTips = tvActivityTips;
    this.tvAnsNum = tvAnsNum;
    this.tvQuesNum = tvQuesNum;
    this.cltRootView = cltRootView;
    this.itvHot = itvHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // here before any missing child could be reported. No null check is needed because this is
      // the root itself.
      ConstraintLayout cltRootView = (ConstraintLayout) rootView;

      // Lookups stop at the first null: if itv_hot is missing, the remaining five views are never
      // searched and itv_hot is the name reported.
      id = R.id.itv_hot;
      IconTextView itvHot = ViewBindings.findChildViewById(rootView, id);
      if (itvHot == null) {
        break missingId;
      }

      id = R.id.riv_activity_img;
      RoundedImageView rivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (rivActivityImg == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_tips;
      TextView tvActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = R.id.tv_ans_num;
      TextView tvAnsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsNum == null) {
        break missingId;
      }

      id = R.id.tv_ques_num;
      TextView tvQuesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesNum == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside cltRootView, giving the constructor the same
      // object for both parameters.
      return new ItemMainActivityBinding((ConstraintLayout) rootView, cltRootView, itvHot,
          rivActivityImg, tvActivityTime, tvActivityTips, tvAnsNum, tvQuesNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
