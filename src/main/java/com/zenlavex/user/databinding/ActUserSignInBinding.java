/*
 * Binds 29 views of the act_user_sign_in layout, under a RelativeLayout root, to public final
 * fields. They are an IconTextView, seven ImageViews and seven TextViews named by day, seven
 * TextViews named by score, three numbered TextViews, five further single TextViews and one plain
 * View. Both inflate methods pass the inflated root to bind. bind looks up each child by ID in
 * field declaration order, stops at the first one absent, and otherwise hands all of them with the
 * cast root to the private constructor. Every field is therefore set once, at construction, and
 * never reassigned.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActUserSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under itv_back. Two other bindings shown look up the same ID, which causes no clash
   * because each lookup searches only below the root passed to that bind.
   */
  @NonNull
  public final IconTextView itvBack;

  /**
   * The seven ImageView fields are declared, passed and looked up in alphabetical order of their
   * suffix (Five, Four, One, Seven, Six, Three, Two), not in day order. This is also the order in
   * which a missing one is reported.
   */
  @NonNull
  public final ImageView ivDayFive;

  @NonNull
  public final ImageView ivDayFour;

  @NonNull
  public final ImageView ivDayOne;

  @NonNull
  public final ImageView ivDaySeven;

  @NonNull
  public final ImageView ivDaySix;

  @NonNull
  public final ImageView ivDayThree;

  @NonNull
  public final ImageView ivDayTwo;

  /**
   * These seven TextViews follow the same alphabetical suffix order as the ImageViews, each under
   * the matching tv_day_ ID.
   */
  @NonNull
  public final TextView tvDayFive;

  @NonNull
  public final TextView tvDayFour;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDaySeven;

  @NonNull
  public final TextView tvDaySix;

  @NonNull
  public final TextView tvDayThree;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final TextView tvMyExperience;

  /**
   * tvNum1 to tvNum3 come from tv_num1 to tv_num3, looked up in numeric order.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvRule;

  /**
   * The seven score TextViews again use the alphabetical suffix order, each found under a
   * tv_score_ ID.
   */
  @NonNull
  public final TextView tvScoreFive;

  @NonNull
  public final TextView tvScoreFour;

  @NonNull
  public final TextView tvScoreOne;

  @NonNull
  public final TextView tvScoreSeven;

  @NonNull
  public final TextView tvScoreSix;

  @NonNull
  public final TextView tvScoreThree;

  @NonNull
  public final TextView tvScoreTwo;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Typed as plain View, so any widget class under view_status_bar satisfies the lookup. Every
   * other field requires its declared class or a subclass.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Takes the root plus 29 views in field declaration order. Many arguments share the type
   * TextView or ImageView, so two swapped arguments would still compile; the argument list in bind
   * must stay aligned with this parameter list.
   */
  private ActUserSignInBinding(@NonNull RelativeLayout rootView, @NonNull IconTextView itvBack,
      @NonNull ImageView ivDayFive, @NonNull ImageView ivDayFour, @NonNull ImageView ivDayOne,
      @NonNull ImageView ivDaySeven, @NonNull ImageView ivDaySix, @NonNull ImageView ivDayThree,
      @NonNull ImageView ivDayTwo, @NonNull TextView tvDayFive, @NonNull TextView tvDayFour,
      @NonNull TextView tvDayOne, @NonNull TextView tvDaySeven, @NonNull TextView tvDaySix,
      @NonNull TextView tvDayThree, @NonNull TextView tvDayTwo, @NonNull TextView tvMyExperience,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvRule, @NonNull TextView tvScoreFive, @NonNull TextView tvScoreFour,
      @NonNull TextView tvScoreOne, @NonNull TextView tvScoreSeven, @NonNull TextView tvScoreSix,
      @NonNull TextView tvScoreThree, @NonNull TextView tvScoreTwo, @NonNull TextView tvSignIn,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.ivDayFive = ivDayFive;
    this.ivDayFour = ivDayFour;
    this.ivDayOne = ivDayOne;
    this.ivDaySeven = ivDaySeven;
    this.ivDaySix = ivDaySix;
    this.ivDayThree = ivDayThree;
    this.ivDayTwo = ivDayTwo;
    this.tvDayFive = tvDayFive;
    this.tvDayFour = tvDayFour;
    this.tvDayOne = tvDayOne;
    this.tvDaySeven = tvDaySeven;
    this.tvDaySix = tvDaySix;
    this.tvDayThree = tvDayThree;
    this.tvDayTwo = tvDayTwo;
    this.tvMyExperience = tvMyExperience;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvRule = tvRule;
    this.tvScoreFive = tvScoreFive;
    this.tvScoreFour = tvScoreFour;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreSeven = tvScoreSeven;
    this.tvScoreSix = tvScoreSix;
    this.tvScoreThree = tvScoreThree;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSignIn = tvSignIn;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Returns the RelativeLayout that bind cast the root to, a narrower type than the View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params, and the view is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards with addView, so bind always receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.act_user_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 29 children below rootView in field order, stopping at the first one not found.
   * On success it casts rootView to RelativeLayout, so a root of another class fails with
   * ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ActUserSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out with break, skipping construction. The block otherwise ends
    // only through the return at its end, so the error code below runs only after a break.
    missingId: {
      id = R.id.itv_back;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the local's type on assignment, so a view of another class under this ID
      // throws ClassCastException instead of being treated as missing.
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      // From here the day ImageViews are checked. If one is absent, no TextView lookups run.
      id = R.id.iv_day_five;
      ImageView ivDayFive = ViewBindings.findChildViewById(rootView, id);
      if (ivDayFive == null) {
        break missingId;
      }

      id = R.id.iv_day_four;
      ImageView ivDayFour = ViewBindings.findChildViewById(rootView, id);
      if (ivDayFour == null) {
        break missingId;
      }

      id = R.id.iv_day_one;
      ImageView ivDayOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDayOne == null) {
        break missingId;
      }

      id = R.id.iv_day_seven;
      ImageView ivDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySeven == null) {
        break missingId;
      }

      id = R.id.iv_day_six;
      ImageView ivDaySix = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySix == null) {
        break missingId;
      }

      id = R.id.iv_day_three;
      ImageView ivDayThree = ViewBindings.findChildViewById(rootView, id);
      if (ivDayThree == null) {
        break missingId;
      }

      id = R.id.iv_day_two;
      ImageView ivDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_day_five;
      TextView tvDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFive == null) {
        break missingId;
      }

      id = R.id.tv_day_four;
      TextView tvDayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFour == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_seven;
      TextView tvDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeven == null) {
        break missingId;
      }

      id = R.id.tv_day_six;
      TextView tvDaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySix == null) {
        break missingId;
      }

      id = R.id.tv_day_three;
      TextView tvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThree == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      // tv_my_experience is checked between the day TextViews and the numbered ones, matching its
      // place among the fields.
      id = R.id.tv_my_experience;
      TextView tvMyExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExperience == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_score_five;
      TextView tvScoreFive = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFive == null) {
        break missingId;
      }

      id = R.id.tv_score_four;
      TextView tvScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFour == null) {
        break missingId;
      }

      id = R.id.tv_score_one;
      TextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_score_seven;
      TextView tvScoreSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSeven == null) {
        break missingId;
      }

      id = R.id.tv_score_six;
      TextView tvScoreSix = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSix == null) {
        break missingId;
      }

      id = R.id.tv_score_three;
      TextView tvScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreThree == null) {
        break missingId;
      }

      id = R.id.tv_score_two;
      TextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTwo == null) {
        break missingId;
      }

      // tv_sign_in and view_status_bar are the last two checks; only when both succeed is the
      // instance built.
      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order exactly; rootView is the root passed in, not
      // one of the looked-up children.
      return new ActUserSignInBinding((RelativeLayout) rootView, itvBack, ivDayFive, ivDayFour,
          ivDayOne, ivDaySeven, ivDaySix, ivDayThree, ivDayTwo, tvDayFive, tvDayFour, tvDayOne,
          tvDaySeven, tvDaySix, tvDayThree, tvDayTwo, tvMyExperience, tvNum1, tvNum2, tvNum3,
          tvRule, tvScoreFive, tvScoreFour, tvScoreOne, tvScoreSeven, tvScoreSix, tvScoreThree,
          tvScoreTwo, tvSignIn, viewStatusBar);
    }
    // Example: if iv_day_four and tv_rule are both absent, the break happens at iv_day_four. id
    // still holds that ID, and the message ends with its full resource name in
    // package:id/iv_day_four form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
