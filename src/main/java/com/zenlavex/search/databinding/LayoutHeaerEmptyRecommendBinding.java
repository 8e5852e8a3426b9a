/*
 * Binds the empty-result header layout layout_heaer_empty_recommend: a NestedScrollView root
 * holding an empty-status text, a recommendation tip text and a RecyclerView for recommendations.
 * The inflate methods build the tree and hand it to bind, which looks up the three children in
 * order and throws, naming the first id it cannot find.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.search.R;

public final class LayoutHeaerEmptyRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcyRecommend;

  @NonNull
  public final TextView tvEmptyStatus;

  @NonNull
  public final TextView tvRecommendTips;

  /**
   * Called only from bind, after all three lookups returned non-null views.
   */
  private LayoutHeaerEmptyRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcyRecommend, @NonNull TextView tvEmptyStatus,
      @NonNull TextView tvRecommendTips) {
    this.rootView = rootView;
    this.rcyRecommend = rcyRecommend;
    this.tvEmptyStatus = tvEmptyStatus;
    this.tvRecommendTips = tvRecommendTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaerEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaerEmptyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the optional attach happens afterwards
    // so bind gets the header's own root.
    View root = inflater.inflate(R.layout.layout_heaer_empty_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaerEmptyRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing child.
    // E.g. with tv_empty_status absent, rcy_recommend is found, the second lookup breaks, and the
    // exception names tv_empty_status.
    missingId: {
      id = R.id.rcy_recommend;
      RecyclerView rcyRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcyRecommend == null) {
        break missingId;
      }

      id = R.id.tv_empty_status;
      TextView tvEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tips;
      TextView tvRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new LayoutHeaerEmptyRecommendBinding((NestedScrollView) rootView, rcyRecommend,
          tvEmptyStatus, tvRecommendTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
