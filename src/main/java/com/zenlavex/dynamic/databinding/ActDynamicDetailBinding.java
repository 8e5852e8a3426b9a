/*
 * Holds typed references to the views the detail layout needs, including a nested binding for the
 * user section. inflate builds the layout and passes its root to bind, which fetches each child by
 * id in a fixed order. Only when all of them are present does bind hand them to the private
 * constructor, which stores them in final fields. Callers then read the public fields and getRoot
 * directly, and nothing changes after construction. If a required id is absent, bind throws a
 * NullPointerException naming that id, so no partly bound instance can exist.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenlavex.common.databinding.ItemTabDynamicUserBinding;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.dynamic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActDynamicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only through the
   * ViewBinding contract, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView addCommentText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final IconTextView commentIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentNumText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout dynamicTopicLayout;

  @NonNull
  public final TextView dynamicTopicText;

  @NonNull
  public final TextView joinTopicText;

  @NonNull
  public final ConstraintLayout praiseLayout;

  @NonNull
  public final IconTextView praiseIcon;

  @NonNull
  public final TextView praiseNumText;

  @NonNull
  public final TextView pushTimeText;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final IconTextView shareIcon;

  @NonNull
  public final TextView shareNumText;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final IconTextView tagUnderReviewIcon;

  @NonNull
  public final IconTextView locationTagIcon;

  @NonNull
  public final TagFlowLayout userBadgeFlow;

  @NonNull
  public final IconTextView titleBackIcon;

  @NonNull
  public final IconTextView moreIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleUserLayout;

  @NonNull
  public final TextView titleFollowStateText;

  /**
   * Unlike the other fields, the user section is held as its own binding object built from the
   * lly_user view, so its children are reached through this object rather than through fields
   * here.
   */
  @NonNull
  public final ItemTabDynamicUserBinding userBinding;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View lineTopicView;

  /**
   * Every argument is required and stored unchanged. Many parameters share a type, such as the
   * TextViews and IconTextViews, so the call in bind must pass them in exactly this order:
   * swapping two of the same type would still compile but wire the wrong view to a field.
   */
  private ActDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView addCommentText, @NonNull TextView addressText,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ConstraintLayout commentLayout, @NonNull IconTextView commentIcon,
      @NonNull TextView commentText, @NonNull LinearLayout commentContainer,
      @NonNull RecyclerView commentList, @NonNull TextView commentNumText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout dynamicTopicLayout,
      @NonNull TextView dynamicTopicText, @NonNull TextView joinTopicText,
      @NonNull ConstraintLayout praiseLayout, @NonNull IconTextView praiseIcon,
      @NonNull TextView praiseNumText, @NonNull TextView pushTimeText,
      @NonNull ConstraintLayout shareLayout, @NonNull IconTextView shareIcon,
      @NonNull TextView shareNumText, @NonNull NestedScrollView scrollContent,
      @NonNull IconTextView tagUnderReviewIcon, @NonNull IconTextView locationTagIcon,
      @NonNull TagFlowLayout userBadgeFlow, @NonNull IconTextView titleBackIcon,
      @NonNull IconTextView moreIcon, @NonNull TextView titleText,
      @NonNull LinearLayout titleUserLayout, @NonNull TextView titleFollowStateText,
      @NonNull ItemTabDynamicUserBinding userBinding, @NonNull TextView userNameText,
      @NonNull View lineTopicView) {
    // Assignments only; no view is configured here, so setting text, listeners or visibility is
    // left to callers after bind returns.
    this.rootView = rootView;
    this.avatar = avatar;
    this.addCommentText = addCommentText;
    this.addressText = addressText;
    this.addressLayout = addressLayout;
    this.bottomLayout = bottomLayout;
    this.commentLayout = commentLayout;
    this.commentIcon = commentIcon;
    this.commentText = commentText;
    this.commentContainer = commentContainer;
    this.commentList = commentList;
    this.commentNumText = commentNumText;
    this.contentLayout = contentLayout;
    this.dynamicTopicLayout = dynamicTopicLayout;
    this.dynamicTopicText = dynamicTopicText;
    this.joinTopicText = joinTopicText;
    this.praiseLayout = praiseLayout;
    this.praiseIcon = praiseIcon;
    this.praiseNumText = praiseNumText;
    this.pushTimeText = pushTimeText;
    this.shareLayout = shareLayout;
    this.shareIcon = shareIcon;
    this.shareNumText = shareNumText;
    this.scrollContent = scrollContent;
    this.tagUnderReviewIcon = tagUnderReviewIcon;
    this.locationTagIcon = locationTagIcon;
    this.userBadgeFlow = userBadgeFlow;
    this.titleBackIcon = titleBackIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.titleUserLayout = titleUserLayout;
    this.titleFollowStateText = titleFollowStateText;
    this.userBinding = userBinding;
    this.userNameText = userNameText;
    this.lineTopicView = lineTopicView;
  }

  /**
   * Returns the layout root that bind received; the LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no parent to be resolved
    // against and no layout parameters come from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the return value is the layout
    // root rather than parent, which is what bind expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.act_dynamic_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDynamicDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // lands on the exception below with id set to the failing view's id.
    missingId: {
      // Lookups run in alphabetical order of id name, not in layout or field order. When several
      // views are missing, the one reported is the alphabetically first: with both tv_address and
      // cly_share absent, cly_share is named because it is checked earlier.
      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cly_comment;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.cly_praise;
      ConstraintLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.cly_share;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the found view to TagFlowLayout; a
      // view of another class at this id throws ClassCastException here rather than reaching the
      // null check.
      id = R.id.fly_user_badge;
      TagFlowLayout userBadgeFlow = ViewBindings.findChildViewById(rootView, id);
      if (userBadgeFlow == null) {
        break missingId;
      }

      id = R.id.itv_comment;
      IconTextView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.itv_location_tag;
      IconTextView locationTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationTagIcon == null) {
        break missingId;
      }

      id = R.id.itv_more;
      IconTextView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.itv_tag_under_review;
      IconTextView tagUnderReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagUnderReviewIcon == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView titleBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = R.id.lly_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lly_comment;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lly_dynamic_topic;
      LinearLayout dynamicTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopicLayout == null) {
        break missingId;
      }

      id = R.id.lly_title_user;
      LinearLayout titleUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleUserLayout == null) {
        break missingId;
      }

      id = R.id.lly_user;
      // Fetched as a plain View because it is not stored directly; only its presence is checked
      // before it is wrapped below.
      View lly_user = ViewBindings.findChildViewById(rootView, id);
      if (lly_user == null) {
        break missingId;
      }
      // The nested binding is created as soon as lly_user is found, before the remaining ids below
      // are checked.
      ItemTabDynamicUserBinding userBinding = ItemTabDynamicUserBinding.bind(lly_user);

      id = R.id.rcy_comment;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_topic;
      TextView dynamicTopicText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTopicText == null) {
        break missingId;
      }

      id = R.id.tv_join_topic;
      TextView joinTopicText = ViewBindings.findChildViewById(rootView, id);
      if (joinTopicText == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView praiseNumText = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumText == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView pushTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeText == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView shareNumText = ViewBindings.findChildViewById(rootView, id);
      if (shareNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_follow_state;
      TextView titleFollowStateText = ViewBindings.findChildViewById(rootView, id);
      if (titleFollowStateText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_line_topic;
      // Only typed as View, so a view of any class with this id passes the check.
      View lineTopicView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopicView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every constructor argument is non-null.
      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActDynamicDetailBinding((LinearLayout) rootView, avatar, addCommentText,
          addressText, addressLayout, bottomLayout, commentLayout, commentIcon, commentText,
          commentContainer, commentList, commentNumText, contentLayout, dynamicTopicLayout,
          dynamicTopicText, joinTopicText, praiseLayout, praiseIcon, praiseNumText, pushTimeText,
          shareLayout, shareIcon, shareNumText, scrollContent, tagUnderReviewIcon, locationTagIcon,
          userBadgeFlow, titleBackIcon, moreIcon, titleText, titleUserLayout, titleFollowStateText,
          userBinding, userNameText, lineTopicView);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It runs only after a lookup has failed, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though the cause is a missing view, so
    // callers that handle bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
