/*
 * Gives typed access to the frag_ex_rank_list layout: a NestedScrollView root holding a single
 * RecyclerView. inflate builds the layout and calls bind, which either finds that RecyclerView or
 * throws.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;

public final class FragExRankListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcyRank;

  private FragExRankListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcyRank) {
    this.rootView = rootView;
    this.rcyRank = rcyRank;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragExRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragExRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_ex_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragExRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is the only required child, so its absence is the only failure bind can
      // report.
      id = R.id.rcy_rank;
      RecyclerView rcyRank = ViewBindings.findChildViewById(rootView, id);
      if (rcyRank == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragExRankListBinding((NestedScrollView) rootView, rcyRank);
    }
    // Names the missing ID through getResourceName so the NullPointerException identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
