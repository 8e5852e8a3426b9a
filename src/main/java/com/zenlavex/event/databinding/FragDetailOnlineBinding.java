/*
 * Binds the frag_detail_online layout to typed final fields, so callers reach its views without
 * repeated id lookups. Its ConstraintLayout root holds ad, header, price, schedule, comment, web
 * content and bottom action views. inflate builds the view tree and passes the root to bind. bind
 * finds each required child by id and hands them all to the private constructor, which only stores
 * them. The price description child is wrapped in its own nested binding, and bind throws before
 * any instance exists if one of the listed views is absent.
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
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.event.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragDetailOnlineBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyAd;

  @NonNull
  public final IconTextView itvAddComment;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvBackTop;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final RoundedImageView ivAdImg;

  @NonNull
  public final RoundedImageView ivCourseHeader;

  /**
   * Held as a nested binding rather than a View, so the price description's own children are
   * reached through this object's fields.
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

  /**
   * Only a reference is stored here; adapter and layout manager setup happen wherever this binding
   * is used.
   */
  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TagFlowLayout tagPromise;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvChangeSchedule;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConsultation;

  @NonNull
  public final TextView tvCourseForm;

  @NonNull
  public final TextView tvCourseService;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscountTips;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v21StatusBar;

  /**
   * Typed as the project's OriginalWebView, so the view under web_content must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final OriginalWebView webContent;

  /**
   * Private so that bind is the only way in; by the time it runs, every view argument has passed a
   * null check. The parameter order must match the argument order of the call in bind, since many
   * parameters share a type and a swap would still compile.
   */
  private FragDetailOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flyAd,
      @NonNull IconTextView itvAddComment, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvBackTop, @NonNull IconTextView itvShare,
      @NonNull RoundedImageView ivAdImg, @NonNull RoundedImageView ivCourseHeader,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyComment, @NonNull LinearLayout llyCommentEmpty,
      @NonNull LinearLayout llyContentBottom, @NonNull LinearLayout llyScheduleStatus,
      @NonNull RecyclerView rcyComment, @NonNull NestedScrollView scrollViewContent,
      @NonNull TagFlowLayout tagPromise, @NonNull TextView tvAddComment,
      @NonNull TextView tvChangeSchedule, @NonNull TextView tvComment,
      @NonNull TextView tvConsultation, @NonNull TextView tvCourseForm,
      @NonNull TextView tvCourseService, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscountTips,
      @NonNull TextView tvMoreComment, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvNowPrice, @NonNull TextView tvSchedule, @NonNull TextView tvSignUp,
      @NonNull View v21StatusBar, @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.flyAd = flyAd;
    this.itvAddComment = itvAddComment;
    this.itvBack = itvBack;
    this.itvBackTop = itvBackTop;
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
    this.scrollViewContent = scrollViewContent;
    this.tagPromise = tagPromise;
    this.tvAddComment = tvAddComment;
    this.tvChangeSchedule = tvChangeSchedule;
    this.tvComment = tvComment;
    this.tvConsultation = tvConsultation;
    this.tvCourseForm = tvCourseForm;
    this.tvCourseService = tvCourseService;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscountTips = tvDiscountTips;
    this.tvMoreComment = tvMoreComment;
    this.tvNormalPrice = tvNormalPrice;
    this.tvNowPrice = tvNowPrice;
    this.tvSchedule = tvSchedule;
    this.tvSignUp = tvSignUp;
    this.v21StatusBar = v21StatusBar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrowed ConstraintLayout type, which the ViewBinding contract allows as a
    // covariant override.
    return rootView;
  }

  @NonNull
  public static FragDetailOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root element's layout attributes into
    // LayoutParams; use the three-argument form when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetailOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent still lets
    // the inflater build LayoutParams for the root, and the returned view is the layout root
    // itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.frag_detail_online, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in the
    // parent's hierarchy.
    return bind(root);
  }

  /**
   * rootView must be the root of frag_detail_online and a ConstraintLayout. The lookups search
   * beneath rootView, and the cast in the final constructor call throws ClassCastException for any
   * other root class.
   */
  @NonNull
  public static FragDetailOnlineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labelled block has two exits. On success, the return inside it runs. Any break skips to
    // the code after the block, with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.fly_ad;
      // findChildViewById searches the descendants of rootView. Its result is assigned straight to
      // the typed local, so a view of a different class under this id fails with a
      // ClassCastException rather than a missing-view error.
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

      id = R.id.layout_price_desc;
      // The included layout is first located as a plain View so its presence can be checked like
      // the others, then handed to the nested binding.
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      // The nested bind performs its own lookups. Nothing here catches, so any exception it raises
      // reaches the caller unchanged.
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

      // Resource ids keep the casing used in the layout, while field names are camel-cased. For
      // example, scrollView_content becomes scrollViewContent and tag_Promise becomes tagPromise,
      // so renaming an id in XML changes the R.id constant referenced here.
      id = R.id.scrollView_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tag_Promise;
      TagFlowLayout tagPromise = ViewBindings.findChildViewById(rootView, id);
      if (tagPromise == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_change_schedule;
      TextView tvChangeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSchedule == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_consultation;
      TextView tvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultation == null) {
        break missingId;
      }

      id = R.id.tv_course_form;
      TextView tvCourseForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseForm == null) {
        break missingId;
      }

      id = R.id.tv_course_service;
      TextView tvCourseService = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseService == null) {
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

      id = R.id.tv_discount_tips;
      TextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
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

      // Checked like every other entry, so the layout must contain this view even if it stays
      // hidden at runtime.
      id = R.id.v21_status_bar;
      View v21StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (v21StatusBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means every required view
      // resolved.
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // All thirty-two child references are passed positionally, together with the cast root.
      return new FragDetailOnlineBinding((ConstraintLayout) rootView, flyAd, itvAddComment, itvBack,
          itvBackTop, itvShare, ivAdImg, ivCourseHeader, binding_layoutPriceDesc, llyBottom,
          llyComment, llyCommentEmpty, llyContentBottom, llyScheduleStatus, rcyComment,
          scrollViewContent, tagPromise, tvAddComment, tvChangeSchedule, tvComment, tvConsultation,
          tvCourseForm, tvCourseService, tvCourseTime, tvCourseTitle, tvDiscountTips, tvMoreComment,
          tvNormalPrice, tvNowPrice, tvSchedule, tvSignUp, v21StatusBar, webContent);
    }
    // Only reached after a break. getResourceName turns the integer id back into its full name,
    // for example a form like pkg:id/tv_sign_up, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised as a NullPointerException. Callers that wrap inflate or bind must
    // catch that type to handle a layout missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
