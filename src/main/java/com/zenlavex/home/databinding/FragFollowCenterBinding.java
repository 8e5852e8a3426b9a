/*
 * Gives typed access to the frag_follow_center layout: two LinearLayout sections and a TextView
 * under a ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the three children in order and throws on the first one it cannot find, so a
 * returned binding never holds a null view.
 */
package com.zenlavex.home.databinding;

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

import com.zenlavex.home.R;

public final class FragFollowCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyMyFollow;

  @NonNull
  public final LinearLayout llyNoFollow;

  @NonNull
  public final TextView tvFollowAuthor;

  /**
   * Private, so the only way to get an instance is bind, which has checked each view.
   */
  private FragFollowCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llyMyFollow, @NonNull LinearLayout llyNoFollow,
      @NonNull TextView tvFollowAuthor) {
    this.rootView = rootView;
    this.llyMyFollow = llyMyFollow;
    this.llyNoFollow = llyNoFollow;
    this.tvFollowAuthor = tvFollowAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFollowCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFollowCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the false argument leaves attaching to the
    // addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_follow_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFollowCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it names the missing view; with this
    // order, if both LinearLayouts are absent, lly_my_follow is reported.
    missingId: {
      id = R.id.lly_my_follow;
      LinearLayout llyMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (llyMyFollow == null) {
        break missingId;
      }

      id = R.id.lly_no_follow;
      LinearLayout llyNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (llyNoFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_author;
      TextView tvFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAuthor == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that type for the layout's root; any other root throws
      // ClassCastException.
      return new FragFollowCenterBinding((ConstraintLayout) rootView, llyMyFollow, llyNoFollow,
          tvFollowAuthor);
    }
    // Converts the leftover int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
