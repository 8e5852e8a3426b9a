/*
 * Binds the item_tab_recommend_activity layout: a RecyclerView list, an all-activities text view
 * and a title under a ConstraintLayout root. The inflate overloads inflate the layout detached,
 * add the view to parent if asked, and call bind. bind looks up rcy_activity, tv_all_activity and
 * tv_title in that order. It either returns a binding that holds all three or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemTabRecommendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcyActivity;

  @NonNull
  public final TextView tvAllActivity;

  @NonNull
  public final TextView tvTitle;

  private ItemTabRecommendActivityBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rcyActivity, @NonNull TextView tvAllActivity,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rcyActivity = rcyActivity;
    this.tvAllActivity = tvAllActivity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTabRecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabRecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view itself, which bind needs;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_tab_recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabRecommendActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcy_activity;
      // The first failed lookup ends the labeled block, so later ids are not searched.
      RecyclerView rcyActivity = ViewBindings.findChildViewById(rootView, id);
      if (rcyActivity == null) {
        break missingId;
      }

      id = R.id.tv_all_activity;
      TextView tvAllActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAllActivity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTabRecommendActivityBinding((ConstraintLayout) rootView, rcyActivity,
          tvAllActivity, tvTitle);
    }
    // For example, with rcy_activity present but tv_all_activity absent, id holds
    // R.id.tv_all_activity and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
