/*
 * Binds the frag_tab_course layout, which has a ConstraintLayout root and three required children.
 * Inflation always goes through bind, which looks up the children in order and returns a binding
 * only when each one is present; otherwise it throws a NullPointerException naming the first
 * missing resource.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.course.R;

public final class FragTabCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llyCs;

  @NonNull
  public final RecyclerView rcyContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only path to an instance, so all three child fields are non-null.
   */
  private FragTabCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llyCs,
      @NonNull RecyclerView rcyContent, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llyCs = llyCs;
    this.rcyContent = rcyContent;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand, which
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.frag_tab_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With lly_cs and rcy_content present but refresh_layout missing, id is R.id.refresh_layout
      // at the break and the message names refresh_layout.
      id = R.id.lly_cs;
      LinearLayout llyCs = ViewBindings.findChildViewById(rootView, id);
      if (llyCs == null) {
        break missingId;
      }

      id = R.id.rcy_content;
      RecyclerView rcyContent = ViewBindings.findChildViewById(rootView, id);
      if (rcyContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragTabCourseBinding((ConstraintLayout) rootView, llyCs, rcyContent,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
