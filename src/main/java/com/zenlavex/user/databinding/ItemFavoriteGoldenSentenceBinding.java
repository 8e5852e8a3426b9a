/*
 * Binds the item_favorite_golden_sentence layout, whose root is a ConstraintLayout, to six typed
 * fields: three IconTextViews and three TextViews. Callers get an instance either from inflate,
 * which inflates and then calls bind, or by calling bind on a view they already hold. bind fails
 * fast with a NullPointerException naming the first absent id, so code that receives an instance
 * can use every field without null checks.
 */
package com.zenlavex.user.databinding;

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
import com.zenlavex.user.R;

public final class ItemFavoriteGoldenSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvGeneratePicture;

  @NonNull
  public final IconTextView itvMore;

  @NonNull
  public final IconTextView itvTextCopy;

  @NonNull
  public final TextView tvFavoriteSource;

  @NonNull
  public final TextView tvFavoriteTime;

  @NonNull
  public final TextView tvGoldenSentence;

  /**
   * Only bind calls this, so no instance can exist with a null view reference.
   */
  private ItemFavoriteGoldenSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvGeneratePicture, @NonNull IconTextView itvMore,
      @NonNull IconTextView itvTextCopy, @NonNull TextView tvFavoriteSource,
      @NonNull TextView tvFavoriteTime, @NonNull TextView tvGoldenSentence) {
    this.rootView = rootView;
    this.itvGeneratePicture = itvGeneratePicture;
    this.itvMore = itvMore;
    this.itvTextCopy = itvTextCopy;
    this.tvFavoriteSource = tvFavoriteSource;
    this.tvFavoriteTime = tvFavoriteTime;
    this.tvGoldenSentence = tvGoldenSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build parent-specific LayoutParams for the root, so
   * sizing is left to whichever container later adds it.
   */
  @NonNull
  public static ItemFavoriteGoldenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, addView attaches the root afterwards,
   * and bind runs in either case on the same root.
   */
  @NonNull
  public static ItemFavoriteGoldenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_golden_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteGoldenSentenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go in field order: itv_generate_picture, itv_more, itv_text_copy,
    // tv_favorite_source, tv_favorite_time, tv_golden_sentence. The first null breaks out, and id
    // keeps that view's id for the error. For example, a missing itv_more is reported even if
    // later views are also absent.
    missingId: {
      id = R.id.itv_generate_picture;
      IconTextView itvGeneratePicture = ViewBindings.findChildViewById(rootView, id);
      if (itvGeneratePicture == null) {
        break missingId;
      }

      id = R.id.itv_more;
      IconTextView itvMore = ViewBindings.findChildViewById(rootView, id);
      if (itvMore == null) {
        break missingId;
      }

      id = R.id.itv_text_copy;
      IconTextView itvTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (itvTextCopy == null) {
        break missingId;
      }

      id = R.id.tv_favorite_source;
      TextView tvFavoriteSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteSource == null) {
        break missingId;
      }

      id = R.id.tv_favorite_time;
      TextView tvFavoriteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTime == null) {
        break missingId;
      }

      id = R.id.tv_golden_sentence;
      TextView tvGoldenSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenSentence == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // reaching the exception below.
      return new ItemFavoriteGoldenSentenceBinding((ConstraintLayout) rootView,
          itvGeneratePicture, itvMore, itvTextCopy, tvFavoriteSource, tvFavoriteTime,
          tvGoldenSentence);
    }
    // Converts the failing id into its resource name so the thrown message states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
