/*
 * Connects the views of the item_dynamic_video_play layout to typed final fields, so callers can
 * reach the avatar, counters, play controls, seek bar, progress bar and loading view without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up 34 child ids in a fixed order and constructs the object only when every one is found. The
 * first absent id ends the lookup and becomes a NullPointerException naming that resource. A built
 * instance only holds references; it keeps no other state and configures no view.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.ExpandableTextView;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerLiteController;
import com.zenlavex.dynamic.R;

/**
 * Holds a fixed set of view references for one inflated tree; every field is final and non-null,
 * set once by the private constructor, so an instance cannot exist with a view missing.
 */
public final class ItemDynamicVideoPlayBinding implements ViewBinding {
  /**
   * Top view of the tree, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * a root of any other ViewGroup type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.civ_avatar; the same id name is also looked up by the topic member binding,
   * but each search stays inside its own root.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ConstraintLayout playContentLayout;

  /**
   * Found under R.id.itv_comment, the first of seven IconTextView fields whose order here matches
   * the lookup order in bind.
   */
  @NonNull
  public final IconTextView commentButton;

  @NonNull
  public final IconTextView dynamicFavoriteButton;

  @NonNull
  public final IconTextView dynamicPraiseButton;

  @NonNull
  public final IconTextView followStateButton;

  @NonNull
  public final IconTextView moreButton;

  @NonNull
  public final IconTextView playPauseButton;

  @NonNull
  public final IconTextView shareButton;

  /**
   * Found under R.id.iv_expend; renaming that id in the layout means changing the constant in
   * bind, not this field.
   */
  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView playerCoverImage;

  @NonNull
  public final LinearLayout bottomPlayInfoLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout followStateLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout switchScreenLayout;

  /**
   * Found under R.id.player_controller; the binding only stores the controller and never calls it.
   */
  @NonNull
  public final PolyPlayerLiteController playerController;

  /**
   * Found under R.id.seekbar_progress.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView commentNumText;

  /**
   * Found under R.id.tv_dynamic_favorite_num, and praiseNumText below under
   * R.id.tv_dynamic_praise_num.
   */
  @NonNull
  public final TextView favoriteNumText;

  @NonNull
  public final TextView praiseNumText;

  @NonNull
  public final TextView shareNumText;

  @NonNull
  public final TextView speedChangeText;

  @NonNull
  public final TextView timeCurrentText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView userDescText;

  @NonNull
  public final TextView userNameText;

  /**
   * Found under R.id.tv_video_desc and typed as ExpandableTextView, so a plain TextView with that
   * id fails with ClassCastException in bind.
   */
  @NonNull
  public final ExpandableTextView videoDescText;

  /**
   * Found under R.id.video_play_progress.
   */
  @NonNull
  public final ProgressBar playProgressBar;

  /**
   * Found under R.id.view_loading and typed only as View, so anything beyond View methods needs a
   * cast by the caller.
   */
  @NonNull
  public final View loadingView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The parameters are positional and many share a type, so their order must match the call in
   * bind exactly.
   */
  private ItemDynamicVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout controlLayout, @NonNull ConstraintLayout playContentLayout,
      @NonNull IconTextView commentButton, @NonNull IconTextView dynamicFavoriteButton,
      @NonNull IconTextView dynamicPraiseButton, @NonNull IconTextView followStateButton,
      @NonNull IconTextView moreButton, @NonNull IconTextView playPauseButton,
      @NonNull IconTextView shareButton, @NonNull ImageView expandIcon,
      @NonNull ImageView playerCoverImage, @NonNull LinearLayout bottomPlayInfoLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout favoriteLayout,
      @NonNull LinearLayout followStateLayout, @NonNull LinearLayout praiseLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout switchScreenLayout,
      @NonNull PolyPlayerLiteController playerController, @NonNull SeekBar seekBar,
      @NonNull TextView commentNumText, @NonNull TextView favoriteNumText,
      @NonNull TextView praiseNumText, @NonNull TextView shareNumText,
      @NonNull TextView speedChangeText, @NonNull TextView timeCurrentText,
      @NonNull TextView totalTimeText, @NonNull TextView userDescText,
      @NonNull TextView userNameText, @NonNull ExpandableTextView videoDescText,
      @NonNull ProgressBar playProgressBar, @NonNull View loadingView) {
    // Plain assignments; no view is touched or configured, so creating a binding changes nothing
    // in the layout.
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomLayout = bottomLayout;
    this.controlLayout = controlLayout;
    this.playContentLayout = playContentLayout;
    this.commentButton = commentButton;
    this.dynamicFavoriteButton = dynamicFavoriteButton;
    this.dynamicPraiseButton = dynamicPraiseButton;
    this.followStateButton = followStateButton;
    this.moreButton = moreButton;
    this.playPauseButton = playPauseButton;
    this.shareButton = shareButton;
    this.expandIcon = expandIcon;
    this.playerCoverImage = playerCoverImage;
    this.bottomPlayInfoLayout = bottomPlayInfoLayout;
    this.commentLayout = commentLayout;
    this.favoriteLayout = favoriteLayout;
    this.followStateLayout = followStateLayout;
    this.praiseLayout = praiseLayout;
    this.shareLayout = shareLayout;
    this.switchScreenLayout = switchScreenLayout;
    this.playerController = playerController;
    this.seekBar = seekBar;
    this.commentNumText = commentNumText;
    this.favoriteNumText = favoriteNumText;
    this.praiseNumText = praiseNumText;
    this.shareNumText = shareNumText;
    this.speedChangeText = speedChangeText;
    this.timeCurrentText = timeCurrentText;
    this.totalTimeText = totalTimeText;
    this.userDescText = userDescText;
    this.userNameText = userNameText;
    this.videoDescText = videoDescText;
    this.playProgressBar = playProgressBar;
    this.loadingView = loadingView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, giving ViewBinding callers the view
   * to attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout_ attributes produce no LayoutParams, so the container
   * that later adds the view decides its size.
   */
  @NonNull
  public static ItemDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams generated by parent from its XML
   * attributes, but always with attachToRoot false, so the inflater returns this layout's root
   * rather than parent.
   */
  @NonNull
  public static ItemDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_video_play, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Wraps a tree inflated elsewhere. ViewBindings.findChildViewById searches the descendants of
   * rootView, not rootView itself; if rootView is not a ViewGroup, the first lookup returns null
   * and civ_avatar is reported missing.
   */
  @NonNull
  public static ItemDynamicVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // The lookup order decides which id is reported: if both civ_avatar and view_loading are
    // absent, id still holds civ_avatar when the block is left, so the message names civ_avatar.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cly_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cly_control;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.cly_play_content;
      ConstraintLayout playContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (playContentLayout == null) {
        break missingId;
      }

      id = R.id.itv_comment;
      IconTextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.itv_dynamic_favorite;
      IconTextView dynamicFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFavoriteButton == null) {
        break missingId;
      }

      id = R.id.itv_dynamic_praise;
      IconTextView dynamicPraiseButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPraiseButton == null) {
        break missingId;
      }

      id = R.id.itv_follow_state;
      IconTextView followStateButton = ViewBindings.findChildViewById(rootView, id);
      if (followStateButton == null) {
        break missingId;
      }

      id = R.id.itv_more;
      IconTextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.itv_play_pause;
      IconTextView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.iv_expend;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView playerCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (playerCoverImage == null) {
        break missingId;
      }

      id = R.id.lly_bottom_play_info;
      LinearLayout bottomPlayInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayInfoLayout == null) {
        break missingId;
      }

      id = R.id.lly_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.lly_favorite;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.lly_follow_state;
      LinearLayout followStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (followStateLayout == null) {
        break missingId;
      }

      id = R.id.lly_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.lly_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.lly_switch_screen;
      LinearLayout switchScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenLayout == null) {
        break missingId;
      }

      id = R.id.player_controller;
      // The lookup is generic and the cast happens on assignment, so a view with this id but of
      // another class fails with ClassCastException rather than breaking out as missing.
      PolyPlayerLiteController playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNumText = ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_favorite_num;
      TextView favoriteNumText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNumText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_praise_num;
      TextView praiseNumText = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumText == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView shareNumText = ViewBindings.findChildViewById(rootView, id);
      if (shareNumText == null) {
        break missingId;
      }

      id = R.id.tv_speed_change;
      TextView speedChangeText = ViewBindings.findChildViewById(rootView, id);
      if (speedChangeText == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView timeCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView userDescText = ViewBindings.findChildViewById(rootView, id);
      if (userDescText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      ExpandableTextView videoDescText = ViewBindings.findChildViewById(rootView, id);
      if (videoDescText == null) {
        break missingId;
      }

      id = R.id.video_play_progress;
      ProgressBar playProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all 34 ids resolved to non-null
      // views.
      id = R.id.view_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The nine TextView arguments, commentNumText through userNameText, share one type, so
      // swapping two of them would compile but wire the wrong views.
      return new ItemDynamicVideoPlayBinding((ConstraintLayout) rootView, avatar, bottomLayout,
          controlLayout, playContentLayout, commentButton, dynamicFavoriteButton,
          dynamicPraiseButton, followStateButton, moreButton, playPauseButton, shareButton,
          expandIcon, playerCoverImage, bottomPlayInfoLayout, commentLayout, favoriteLayout,
          followStateLayout, praiseLayout, shareLayout, switchScreenLayout, playerController,
          seekBar, commentNumText, favoriteNumText, praiseNumText, shareNumText, speedChangeText,
          timeCurrentText, totalTimeText, userDescText, userNameText, videoDescText,
          playProgressBar, loadingView);
    }
    // Reached only through a break, with id set to the absent view; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
