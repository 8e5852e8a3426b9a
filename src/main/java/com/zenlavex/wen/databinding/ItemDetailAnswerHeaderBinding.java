/*
 * Holds typed references for the item_detail_answer_header layout. Its LinearLayout root contains
 * a CircleImageView, a TagFlowLayout, a ConstraintLayout, a LinearLayout, an IconTextView and
 * three TextViews. Both inflate overloads create the tree and pass it to bind. bind resolves the
 * eight children in alphabetical ID order and throws NullPointerException naming the first one
 * absent. The holder does nothing beyond storing the views found and returning the root.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemDetailAnswerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAnswerAvatar;

  @NonNull
  public final TagFlowLayout flyAnswerBadge;

  @NonNull
  public final IconTextView itvPraise;

  /**
   * bind assigns the view with ID lly_answer_user_info to a ConstraintLayout. If the layout uses a
   * different view type there, bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llyAnswerUserInfo;

  @NonNull
  public final LinearLayout llyPraise;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvUserDes;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null.
   */
  private ItemDetailAnswerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAnswerAvatar, @NonNull TagFlowLayout flyAnswerBadge,
      @NonNull IconTextView itvPraise, @NonNull ConstraintLayout llyAnswerUserInfo,
      @NonNull LinearLayout llyPraise, @NonNull TextView tvAnswerName,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvUserDes) {
    this.rootView = rootView;
    this.civAnswerAvatar = civAnswerAvatar;
    this.flyAnswerBadge = flyAnswerBadge;
    this.itvPraise = itvPraise;
    this.llyAnswerUserInfo = llyAnswerUserInfo;
    this.llyPraise = llyPraise;
    this.tvAnswerName = tvAnswerName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvUserDes = tvUserDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root lacks container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_answer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAnswerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out with that ID intact. For
    // example, if tv_praise_num is missing, the six earlier lookups succeed, tv_user_des is never
    // checked, and the error names tv_praise_num.
    missingId: {
      id = R.id.civ_answer_avatar;
      CircleImageView civAnswerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAnswerAvatar == null) {
        break missingId;
      }

      id = R.id.fly_answer_badge;
      TagFlowLayout flyAnswerBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyAnswerBadge == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.lly_answer_user_info;
      ConstraintLayout llyAnswerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyAnswerUserInfo == null) {
        break missingId;
      }

      id = R.id.lly_praise;
      LinearLayout llyPraise = ViewBindings.findChildViewById(rootView, id);
      if (llyPraise == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      // All eight children were found; the cast also requires the root view itself to be a
      // LinearLayout.
      return new ItemDetailAnswerHeaderBinding((LinearLayout) rootView, civAnswerAvatar,
          flyAnswerBadge, itvPraise, llyAnswerUserInfo, llyPraise, tvAnswerName, tvPraiseNum,
          tvUserDes);
    }
    // The message joins the fixed prefix with the full resource name, so the failing ID can be
    // read in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
