/*
 * Binds the item_flash_news layout, a ConstraintLayout root holding three TextViews and two plain
 * Views. inflate builds the tree and delegates to bind. bind resolves the five children by id and
 * constructs the binding only once all are found; the first absent one in lookup order is reported
 * through a NullPointerException with its resource name.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;

public final class ItemFlashNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvTagBlockbuster;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View: the lookup asks for no subtype, so a view of any type with this id
   * satisfies it.
   */
  @NonNull
  public final View viewBaseDot;

  @NonNull
  public final View viewLine;

  private ItemFlashNewsBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvTagBlockbuster, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewBaseDot, @NonNull View viewLine) {
    this.root = root;
    this.tvTagBlockbuster = tvTagBlockbuster;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBaseDot = viewBaseDot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // The labeled block gives a single failure exit: a break leaves id holding the failed lookup.
    // For example, id is R.id.view_base_dot when the three text views exist but the dot does not.
    missingId: {
      id = R.id.tv_tag_blockbuster;
      TextView tvTagBlockbuster = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBlockbuster == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_base_dot;
      View viewBaseDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseDot == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemFlashNewsBinding((ConstraintLayout) rootView, tvTagBlockbuster, tvTime,
          tvTitle, viewBaseDot, viewLine);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
