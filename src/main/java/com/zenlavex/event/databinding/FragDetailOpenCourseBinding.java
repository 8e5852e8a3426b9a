/*
 * Binds the views of the frag_detail_open_course layout to typed final fields, so callers reach
 * each one without their own lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required id under that root and throws, naming the first id it
 * cannot find. Otherwise it passes every view, plus a nested LayoutDetailPriceDescBinding built
 * from the view with id layout_price_desc, to the private constructor. Each field is set once, so
 * a binding stays tied to the one tree it was built from, and getRoot returns that tree's top
 * ConstraintLayout.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CountDownView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.event.R;

public final class FragDetailOpenCourseBinding implements ViewBinding {
  /**
   * This field is private and typed as ConstraintLayout, and callers reach it only through
   * getRoot. The type comes from the cast in bind, so a layout whose top element is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final FrameLayout flyAd;

  @NonNull
  public final IconTextView itvAddComment;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvBackTop;

  @NonNull
  public final IconTextView itvMoreAvatar;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final RoundedImageView ivAdImg;

  @NonNull
  public final RoundedImageView ivCourseHeader;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind finds the view with id
   * layout_price_desc and wraps it with LayoutDetailPriceDescBinding.bind, so the children of that
   * block are reached through this object.
   */
  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyComment;

  @NonNull
  public final LinearLayout llyCommentEmpty;

  @NonNull
  public final LinearLayout llyContentBottom;

  @NonNull
  public final LinearLayout llyScheduleStatus;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final RecyclerView rcyLastSignUp;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseForm;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvInfoNormalPrice;

  @NonNull
  public final TextView tvInfoNowPrice;

  @NonNull
  public final TextView tvInfoNowPriceUnit;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOnlyLeft;

  @NonNull
  public final TextView tvOnlyNum;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Typed as plain View, so callers get only View methods on it, such as setVisibility, unless
   * they cast.
   */
  @NonNull
  public final View v21StatusBar;

  @NonNull
  public final OriginalWebView webContent;

  private FragDetailOpenCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView countDownView, @NonNull FrameLayout flyAd,
      @NonNull IconTextView itvAddComment, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvBackTop, @NonNull IconTextView itvMoreAvatar,
      @NonNull IconTextView itvShare, @NonNull RoundedImageView ivAdImg,
      @NonNull RoundedImageView ivCourseHeader,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyComment, @NonNull LinearLayout llyCommentEmpty,
      @NonNull LinearLayout llyContentBottom, @NonNull LinearLayout llyScheduleStatus,
      @NonNull RecyclerView rcyComment, @NonNull RecyclerView rcyLastSignUp,
      @NonNull NestedScrollView scrollViewContent, @NonNull TextView tvAddComment,
      @NonNull TextView tvComment, @NonNull TextView tvCourseForm, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvInfoNormalPrice,
      @NonNull TextView tvInfoNowPrice, @NonNull TextView tvInfoNowPriceUnit,
      @NonNull TextView tvMoreComment, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOnlyLeft,
      @NonNull TextView tvOnlyNum, @NonNull TextView tvSchedule, @NonNull TextView tvSignUp,
      @NonNull View v21StatusBar, @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.flyAd = flyAd;
    this.itvAddComment = itvAddComment;
    this.itvBack = itvBack;
    this.itvBackTop = itvBackTop;
    this.itvMoreAvatar = itvMoreAvatar;
    this.itvShare = itvShare;
    this.ivAdImg = ivAdImg;
    this.ivCourseHeader = ivCourseHeader;
    this.layoutPriceDesc = layoutPriceDesc;
    this.llyBottom = llyBottom;
    this.llyComment = llyComment;
    this.llyCommentEmpty = llyCommentEmpty;
    this.llyContentBottom = llyContentBottom;
    this.llyScheduleStatus = llyScheduleStatus;
    this.rcyComment = rcyComment;
    this.rcyLastSignUp = rcyLastSignUp;
    this.scrollViewContent = scrollViewContent;
    this.tvAddComment = tvAddComment;
    this.tvComment = tvComment;
    this.tvCourseForm = tvCourseForm;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvInfoNormalPrice = tvInfoNormalPrice;
    this.tvInfoNowPrice = tvInfoNowPrice;
    this.tvInfoNowPriceUnit = tvInfoNowPriceUnit;
    this.tvMoreComment = tvMoreComment;
    this.tvNormalPrice = tvNormalPrice;
    this.tvNowPrice = tvNowPrice;
    this.tvOnlyLeft = tvOnlyLeft;
    this.tvOnlyNum = tvOnlyNum;
    this.tvSchedule = tvSchedule;
    this.tvSignUp = tvSignUp;
    this.v21StatusBar = v21StatusBar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, which is the top of the inflated tree. The return
    // type narrows ViewBinding's View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragDetailOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not turned into params. Prefer the three-argument form
    // when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetailOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent; parent only supplies LayoutParams of the matching type. Attaching is done by hand
    // below, which keeps the value passed to bind the root itself.
    View root = inflater.inflate(R.layout.frag_detail_open_course, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose descendants carry these ids, not only one produced by inflate.
   * findChildViewById searches the children of rootView and below and never matches rootView
   * itself; if rootView is not a ViewGroup, no lookup finds anything.
   */
  @NonNull
  public static FragDetailOpenCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // The labelled block has one normal exit, the return at its end, and each break skips that
    // return and falls through to the throw. Lookups run in a fixed order and stop at the first
    // null, so only the earliest missing view is reported: with both fly_ad and web_content
    // absent, the message names fly_ad.
    missingId: {
      // The generic result of findChildViewById is assigned to a typed local. A view that has this
      // id but a different class therefore fails here with ClassCastException instead of taking
      // the null break.
      id = R.id.count_down;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.fly_ad;
      FrameLayout flyAd = ViewBindings.findChildViewById(rootView, id);
      if (flyAd == null) {
        break missingId;
      }

      id = R.id.itv_add_comment;
      IconTextView itvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (itvAddComment == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_back_top;
      IconTextView itvBackTop = ViewBindings.findChildViewById(rootView, id);
      if (itvBackTop == null) {
        break missingId;
      }

      id = R.id.itv_more_avatar;
      IconTextView itvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      RoundedImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_course_header;
      RoundedImageView ivCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseHeader == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only wrapped, not stored. The lookups for its own
      // children belong to LayoutDetailPriceDescBinding.
      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      // The nested bind runs at once, before lly_bottom and the later ids are checked. Anything it
      // throws therefore surfaces ahead of them, and the throw at the end of this method is not
      // reached.
      LayoutDetailPriceDescBinding binding_layoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_comment;
      LinearLayout llyComment = ViewBindings.findChildViewById(rootView, id);
      if (llyComment == null) {
        break missingId;
      }

      id = R.id.lly_comment_empty;
      LinearLayout llyCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyCommentEmpty == null) {
        break missingId;
      }

      id = R.id.lly_content_bottom;
      LinearLayout llyContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyContentBottom == null) {
        break missingId;
      }

      id = R.id.lly_schedule_status;
      LinearLayout llyScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (llyScheduleStatus == null) {
        break missingId;
      }

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.rcy_last_sign_up;
      RecyclerView rcyLastSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rcyLastSignUp == null) {
        break missingId;
      }

      id = R.id.scrollView_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_form;
      TextView tvCourseForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseForm == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_normal_price;
      TextView tvInfoNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_info_now_price;
      TextView tvInfoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_info_now_price_unit;
      TextView tvInfoNowPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNowPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_more_comment;
      TextView tvMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComment == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_only_left;
      TextView tvOnlyLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyLeft == null) {
        break missingId;
      }

      id = R.id.tv_only_num;
      TextView tvOnlyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyNum == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.v21_status_bar;
      View v21StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (v21StatusBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-five views were found.
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast assumes the tree's top element is a ConstraintLayout and is checked only here,
      // after all thirty-five lookups. The nested binding is passed in place of the raw
      // layout_price_desc view.
      return new FragDetailOpenCourseBinding((ConstraintLayout) rootView, countDownView, flyAd,
          itvAddComment, itvBack, itvBackTop, itvMoreAvatar, itvShare, ivAdImg, ivCourseHeader,
          binding_layoutPriceDesc, llyBottom, llyComment, llyCommentEmpty, llyContentBottom,
          llyScheduleStatus, rcyComment, rcyLastSignUp, scrollViewContent, tvAddComment, tvComment,
          tvCourseForm, tvCourseTime, tvCourseTitle, tvInfoNormalPrice, tvInfoNowPrice,
          tvInfoNowPriceUnit, tvMoreComment, tvNormalPrice, tvNowPrice, tvOnlyLeft, tvOnlyNum,
          tvSchedule, tvSignUp, v21StatusBar, webContent);
    }
    // id still holds the value set by the lookup that returned null. getResourceName yields
    // "package:type/entry", for example "com.zenlavex.event:id/fly_ad".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind with NullPointerException, so a partly filled binding is
    // never returned. Callers must either catch the exception or keep every id above in every
    // variant of the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
