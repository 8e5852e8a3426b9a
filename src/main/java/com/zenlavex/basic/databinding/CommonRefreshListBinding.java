/*
 * Binds the common_refresh_list layout: a ConstraintLayout root with fixed top and bottom
 * LinearLayouts, a SmartRefreshLayout, a RecyclerView and a tips TextView. inflate produces the
 * view tree and hands its root to bind, which resolves the five children by id and passes them to
 * the private constructor. A missing child aborts binding with a NullPointerException naming its
 * resource. The fields are public and final, so callers reach the widgets directly once an
 * instance exists.
 */
package com.zenlavex.basic.databinding;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.R;

public final class CommonRefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fixedBottom;

  @NonNull
  public final LinearLayout fixedTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found with findChildViewById, which searches each child's whole subtree, so the RecyclerView
   * may sit inside refreshLayout rather than directly under the root.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView refreshTips;

  private CommonRefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fixedBottom, @NonNull LinearLayout fixedTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list,
      @NonNull TextView refreshTips) {
    this.rootView = rootView;
    this.fixedBottom = fixedBottom;
    this.fixedTop = fixedTop;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.refreshTips = refreshTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching it with a null parent when attachToParent
    // is true fails at addView.
    View root = inflater.inflate(R.layout.common_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run bottom, top, refresh layout, list, tips. When several ids are absent, only the
      // earliest in this order is reported.
      LinearLayout fixedBottom = ViewBindings.findChildViewById(rootView, R.id.lly_fixed_bottom);
      if (fixedBottom == null) {
        id = R.id.lly_fixed_bottom;
        break missingId;
      }

      LinearLayout fixedTop = ViewBindings.findChildViewById(rootView, R.id.lly_fixed_top);
      if (fixedTop == null) {
        id = R.id.lly_fixed_top;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        id = R.id.refresh_layout;
        break missingId;
      }

      RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (list == null) {
        id = R.id.rv_list;
        break missingId;
      }

      TextView refreshTips = ViewBindings.findChildViewById(rootView, R.id.tv_refresh_tips);
      if (refreshTips == null) {
        id = R.id.tv_refresh_tips;
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed, so a wrong root
      // type surfaces as a ClassCastException only when every child is present.
      return new CommonRefreshListBinding((ConstraintLayout) rootView, fixedBottom, fixedTop,
          refreshLayout, list, refreshTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
