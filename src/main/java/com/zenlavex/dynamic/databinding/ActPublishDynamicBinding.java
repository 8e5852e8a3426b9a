/*
 * Binds the views of the act_publish_dynamic layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id and calls the private constructor only when every one is found; otherwise
 * it throws, naming the first missing id. getRoot returns the root that bind received, and the
 * object holds no other state and never changes after construction.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.dynamic.R;
import com.zenlavex.richtext.text.RichEditText;

/**
 * Implements ViewBinding so that code knowing only that interface can still reach the layout's
 * root through getRoot.
 */
public final class ActPublishDynamicBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which narrows the interface's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null once constructed, because bind only reaches the
   * constructor after each of its lookups has succeeded.
   */
  @NonNull
  public final LinearLayout clyBottom;

  @NonNull
  public final ConstraintLayout clyLink;

  @NonNull
  public final ConstraintLayout clyTitle;

  /**
   * The type declared here is the type bind asks for under et_dynamic, so the layout must put a
   * RichEditText (or a subclass) under that id, or bind throws ClassCastException.
   */
  @NonNull
  public final RichEditText etDynamic;

  @NonNull
  public final IconTextView itvAddAt;

  @NonNull
  public final IconTextView itvAddEmoji;

  @NonNull
  public final IconTextView itvAddTheme;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvDelLocation;

  @NonNull
  public final IconTextView itvLocation;

  @NonNull
  public final IconTextView itvRemoveLink;

  @NonNull
  public final ImageView ivTypeTag;

  @NonNull
  public final LinearLayout llyAddLink;

  @NonNull
  public final LinearLayout llyAddPhoto;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final LinearLayout llyMoreOperation;

  @NonNull
  public final NestedScrollView nslEditContent;

  @NonNull
  public final RecyclerView rcyAddImg;

  @NonNull
  public final RecyclerView rcyEmoji;

  @NonNull
  public final RecyclerView rcyRecommendGroup;

  @NonNull
  public final RoundedImageView rivLinkCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind, directly or through inflate; the constructor
   * itself checks nothing and trusts bind's lookups.
   */
  private ActPublishDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clyBottom, @NonNull ConstraintLayout clyLink,
      @NonNull ConstraintLayout clyTitle, @NonNull RichEditText etDynamic,
      @NonNull IconTextView itvAddAt, @NonNull IconTextView itvAddEmoji,
      @NonNull IconTextView itvAddTheme, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvDelLocation, @NonNull IconTextView itvLocation,
      @NonNull IconTextView itvRemoveLink, @NonNull ImageView ivTypeTag,
      @NonNull LinearLayout llyAddLink, @NonNull LinearLayout llyAddPhoto,
      @NonNull LinearLayout llyLocation, @NonNull LinearLayout llyMoreOperation,
      @NonNull NestedScrollView nslEditContent, @NonNull RecyclerView rcyAddImg,
      @NonNull RecyclerView rcyEmoji, @NonNull RecyclerView rcyRecommendGroup,
      @NonNull RoundedImageView rivLinkCover, @NonNull TextView tvCount,
      @NonNull TextView tvLinkTitle, @NonNull TextView tvLocation, @NonNull TextView tvMaxLength,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clyBottom = clyBottom;
    this.clyLink = clyLink;
    this.clyTitle = clyTitle;
    this.etDynamic = etDynamic;
    this.itvAddAt = itvAddAt;
    this.itvAddEmoji = itvAddEmoji;
    this.itvAddTheme = itvAddTheme;
    this.itvBack = itvBack;
    this.itvDelLocation = itvDelLocation;
    this.itvLocation = itvLocation;
    this.itvRemoveLink = itvRemoveLink;
    this.ivTypeTag = ivTypeTag;
    this.llyAddLink = llyAddLink;
    this.llyAddPhoto = llyAddPhoto;
    this.llyLocation = llyLocation;
    this.llyMoreOperation = llyMoreOperation;
    this.nslEditContent = nslEditContent;
    this.rcyAddImg = rcyAddImg;
    this.rcyEmoji = rcyEmoji;
    this.rcyRecommendGroup = rcyRecommendGroup;
    this.rivLinkCover = rivLinkCover;
    this.tvCount = tvCount;
    this.tvLinkTitle = tvLinkTitle;
    this.tvLocation = tvLocation;
    this.tvMaxLength = tvMaxLength;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params
    // for the root, and inflate returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.act_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Fails fast: a missing child ends in an exception rather than a partly filled binding, and
   * nothing is cached between calls.
   */
  @NonNull
  public static ActPublishDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the lookup that failed; reaching the return means all 27 lookups succeeded.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the first in that order is reported. For example, with both cly_link and tv_title absent,
      // bind stops at cly_link and the message names it alone.
      id = R.id.cly_bottom;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // taking the missing-id path.
      LinearLayout clyBottom = ViewBindings.findChildViewById(rootView, id);
      if (clyBottom == null) {
        break missingId;
      }

      id = R.id.cly_link;
      ConstraintLayout clyLink = ViewBindings.findChildViewById(rootView, id);
      if (clyLink == null) {
        break missingId;
      }

      id = R.id.cly_title;
      ConstraintLayout clyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clyTitle == null) {
        break missingId;
      }

      id = R.id.et_dynamic;
      RichEditText etDynamic = ViewBindings.findChildViewById(rootView, id);
      if (etDynamic == null) {
        break missingId;
      }

      id = R.id.itv_add_at;
      IconTextView itvAddAt = ViewBindings.findChildViewById(rootView, id);
      if (itvAddAt == null) {
        break missingId;
      }

      id = R.id.itv_add_emoji;
      IconTextView itvAddEmoji = ViewBindings.findChildViewById(rootView, id);
      if (itvAddEmoji == null) {
        break missingId;
      }

      id = R.id.itv_add_theme;
      IconTextView itvAddTheme = ViewBindings.findChildViewById(rootView, id);
      if (itvAddTheme == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_del_location;
      IconTextView itvDelLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvDelLocation == null) {
        break missingId;
      }

      id = R.id.itv_location;
      IconTextView itvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itvLocation == null) {
        break missingId;
      }

      id = R.id.itv_remove_link;
      IconTextView itvRemoveLink = ViewBindings.findChildViewById(rootView, id);
      if (itvRemoveLink == null) {
        break missingId;
      }

      id = R.id.iv_type_tag;
      ImageView ivTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTag == null) {
        break missingId;
      }

      id = R.id.lly_add_link;
      LinearLayout llyAddLink = ViewBindings.findChildViewById(rootView, id);
      if (llyAddLink == null) {
        break missingId;
      }

      id = R.id.lly_add_photo;
      LinearLayout llyAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llyAddPhoto == null) {
        break missingId;
      }

      id = R.id.lly_location;
      LinearLayout llyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llyLocation == null) {
        break missingId;
      }

      id = R.id.lly_more_operation;
      LinearLayout llyMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (llyMoreOperation == null) {
        break missingId;
      }

      id = R.id.nsl_edit_content;
      NestedScrollView nslEditContent = ViewBindings.findChildViewById(rootView, id);
      if (nslEditContent == null) {
        break missingId;
      }

      id = R.id.rcy_add_img;
      RecyclerView rcyAddImg = ViewBindings.findChildViewById(rootView, id);
      if (rcyAddImg == null) {
        break missingId;
      }

      id = R.id.rcy_emoji;
      RecyclerView rcyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rcyEmoji == null) {
        break missingId;
      }

      id = R.id.rcy_recommend_group;
      RecyclerView rcyRecommendGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcyRecommendGroup == null) {
        break missingId;
      }

      id = R.id.riv_link_cover;
      RoundedImageView rivLinkCover = ViewBindings.findChildViewById(rootView, id);
      if (rivLinkCover == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a missing child
      // is reported before a root of the wrong type, which would throw ClassCastException here.
      return new ActPublishDynamicBinding((ConstraintLayout) rootView, clyBottom, clyLink, clyTitle,
          etDynamic, itvAddAt, itvAddEmoji, itvAddTheme, itvBack, itvDelLocation, itvLocation,
          itvRemoveLink, ivTypeTag, llyAddLink, llyAddPhoto, llyLocation, llyMoreOperation,
          nslEditContent, rcyAddImg, rcyEmoji, rcyRecommendGroup, rivLinkCover, tvCount,
          tvLinkTitle, tvLocation, tvMaxLength, tvPublish, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and nothing here
    // catches it, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
