/*
 * Maps the item_answer_operation layout onto thirteen typed child references under a LinearLayout
 * root. inflate creates the tree and always finishes in bind. bind resolves the children one by
 * one in a fixed order and stops at the first one not found. Each field is final and assigned once
 * in the private constructor, so a returned holder is complete. ItemDetailAnswerContentBinding
 * reaches this class by calling bind on a view it has already found.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class ItemAnswerOperationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvCreateCard;

  @NonNull
  public final IconTextView itvFavorite;

  @NonNull
  public final IconTextView itvMoreOperation;

  @NonNull
  public final LinearLayout llyFavorite;

  @NonNull
  public final LinearLayout llyReply;

  @NonNull
  public final LinearLayout llyReplyEnter;

  @NonNull
  public final LinearLayout llySetBestAnswer;

  @NonNull
  public final LinearLayout llyShareAnswer;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcyReply;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvMoreReply;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final View viewDividerLine;

  /**
   * The parameters follow the same order as the lookups in bind, which is alphabetical by ID. A
   * new view must be added to both lists in the same position.
   */
  private ItemAnswerOperationBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvCreateCard, @NonNull IconTextView itvFavorite,
      @NonNull IconTextView itvMoreOperation, @NonNull LinearLayout llyFavorite,
      @NonNull LinearLayout llyReply, @NonNull LinearLayout llyReplyEnter,
      @NonNull LinearLayout llySetBestAnswer, @NonNull LinearLayout llyShareAnswer,
      @NonNull RecyclerView rcyReply, @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvMoreReply, @NonNull TextView tvReplyCount,
      @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.itvCreateCard = itvCreateCard;
    this.itvFavorite = itvFavorite;
    this.itvMoreOperation = itvMoreOperation;
    this.llyFavorite = llyFavorite;
    this.llyReply = llyReply;
    this.llyReplyEnter = llyReplyEnter;
    this.llySetBestAnswer = llySetBestAnswer;
    this.llyShareAnswer = llyShareAnswer;
    this.rcyReply = rcyReply;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvMoreReply = tvMoreReply;
    this.tvReplyCount = tvReplyCount;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps its layout params and leaves the
    // attach to the next step. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerOperationBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in the order below. id always holds the one just tried, so when a
    // lookup returns null the break leaves id pointing at that view. For example, if
    // lly_reply_enter is absent, the first five succeed, the remaining seven are skipped, and the
    // exception names lly_reply_enter.
    missingId: {
      id = R.id.itv_create_card;
      IconTextView itvCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (itvCreateCard == null) {
        break missingId;
      }

      id = R.id.itv_favorite;
      IconTextView itvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itvFavorite == null) {
        break missingId;
      }

      id = R.id.itv_more_operation;
      IconTextView itvMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreOperation == null) {
        break missingId;
      }

      id = R.id.lly_favorite;
      LinearLayout llyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llyFavorite == null) {
        break missingId;
      }

      id = R.id.lly_reply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.lly_reply_enter;
      LinearLayout llyReplyEnter = ViewBindings.findChildViewById(rootView, id);
      if (llyReplyEnter == null) {
        break missingId;
      }

      id = R.id.lly_set_best_answer;
      LinearLayout llySetBestAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llySetBestAnswer == null) {
        break missingId;
      }

      id = R.id.lly_share_answer;
      LinearLayout llyShareAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llyShareAnswer == null) {
        break missingId;
      }

      id = R.id.rcy_reply;
      RecyclerView rcyReply = ViewBindings.findChildViewById(rootView, id);
      if (rcyReply == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_more_reply;
      TextView tvMoreReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast also requires the layout root to
      // be a LinearLayout.
      return new ItemAnswerOperationBinding((LinearLayout) rootView, itvCreateCard, itvFavorite,
          itvMoreOperation, llyFavorite, llyReply, llyReplyEnter, llySetBestAnswer, llyShareAnswer,
          rcyReply, tvFavoriteCount, tvMoreReply, tvReplyCount, viewDividerLine);
    }
    // Converts the failing int ID into its full resource name before the NullPointerException is
    // thrown, for example a name ending in :id/lly_reply_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
