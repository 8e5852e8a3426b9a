/*
 * Holds typed references to the views of the dialog_dynamic_comments layout, so callers reach the
 * avatar, praise and share controls, comment list and counters without repeated lookups. An
 * instance comes either from inflate, which inflates the layout and hands its root to bind, or
 * from calling bind directly on a view already inflated from that layout. bind resolves every
 * required child by ID in a fixed order and fails on the first one absent, so a constructed
 * instance has all fields set. The fields are final and are not reassigned after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.dynamic.R;

public final class DialogDynamicCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleImageView myAvatar;

  @NonNull
  public final ConstraintLayout praiseLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final IconTextView closeDialogIcon;

  @NonNull
  public final IconTextView dynamicPraiseIcon;

  @NonNull
  public final IconTextView shareIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Same object as root: bind fills both from the cast rootView, so changes through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView addCommentText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView praiseNumText;

  @NonNull
  public final TextView shareNumText;

  private DialogDynamicCommentsBinding(@NonNull LinearLayout root, @NonNull CircleImageView myAvatar,
      @NonNull ConstraintLayout praiseLayout, @NonNull ConstraintLayout shareLayout,
      @NonNull IconTextView closeDialogIcon, @NonNull IconTextView dynamicPraiseIcon,
      @NonNull IconTextView shareIcon, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView commentRecycler,
      @NonNull TextView addCommentText, @NonNull TextView commentCountText,
      @NonNull TextView praiseNumText, @NonNull TextView shareNumText) {
    this.root = root;
    this.myAvatar = myAvatar;
    this.praiseLayout = praiseLayout;
    this.shareLayout = shareLayout;
    this.closeDialogIcon = closeDialogIcon;
    this.dynamicPraiseIcon = dynamicPraiseIcon;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.commentRecycler = commentRecycler;
    this.addCommentText = addCommentText;
    this.commentCountText = commentCountText;
    this.praiseNumText = praiseNumText;
    this.shareNumText = shareNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the XML root until the view
   * is added to some container.
   */
  @NonNull
  public static DialogDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attachment
    // stays false here and is done by hand below, so the returned view is always the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_dynamic_comments, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup breaks out of the block it
    // names exactly the missing view.
    int id;
    // Every lookup must succeed for the block to reach its return; the first null jumps past it to
    // the exception. Example: if civ_my_avatar is found but cly_praise is not, id still holds
    // R.id.cly_praise and the message names that resource.
    missingId: {
      id = R.id.civ_my_avatar;
      CircleImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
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

      id = R.id.itv_close_dialog;
      IconTextView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.itv_dynamic_praise;
      IconTextView dynamicPraiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPraiseIcon == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException instead of the
      // missing-view exception if the layout root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rcy_comment;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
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

      return new DialogDynamicCommentsBinding((LinearLayout) rootView, myAvatar, praiseLayout,
          shareLayout, closeDialogIcon, dynamicPraiseIcon, shareIcon, bottomLayout, rootLayout,
          commentRecycler, addCommentText, commentCountText, praiseNumText, shareNumText);
    }
    // Turns the numeric ID into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
