/*
 * Wraps the item_follow_article_center layout, a LinearLayout root holding a ConstraintLayout, an
 * IconTextView and a TextView, in one object with typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and then either builds the holder
 * or throws, naming the first id it could not find.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;

public final class ItemFollowArticleCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final IconTextView dateDotView;

  @NonNull
  public final TextView dateView;

  private ItemFollowArticleCenterBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout dateLayout, @NonNull IconTextView dateDotView,
      @NonNull TextView dateView) {
    this.root = root;
    this.dateLayout = dateLayout;
    this.dateDotView = dateDotView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFollowArticleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowArticleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. Attaching happens afterwards through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_follow_article_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowArticleCenterBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // Each step stores the id before searching. After a break, id still holds the view that was
      // absent, and the later lookups never run.
      id = R.id.cly_date;
      ConstraintLayout dateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.itv_date_dot;
      IconTextView dateDotView = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDotView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      return new ItemFollowArticleCenterBinding((LinearLayout) rootView, dateLayout, dateDotView,
          dateView);
    }
    // getResourceName returns the name in package:type/entry form, so an absent tv_date gives a
    // message that ends in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
