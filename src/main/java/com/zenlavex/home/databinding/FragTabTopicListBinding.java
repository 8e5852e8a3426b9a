/*
 * Binds the frag_tab_topic_list layout to its TabLayout and ViewPager2, with a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind finds both children by ID below the root
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.home.R;

public final class FragTabTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TabLayout topicsTabLayout;

  @NonNull
  public final ViewPager2 topicsViewPager;

  private FragTabTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout topicsTabLayout, @NonNull ViewPager2 topicsViewPager) {
    this.rootLayout = rootView;
    this.topicsTabLayout = topicsTabLayout;
    this.topicsViewPager = topicsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragTabTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through the inflater keeps the inflated root, not the parent,
    // as the view passed to bind.
    View root = inflater.inflate(R.layout.frag_tab_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabTopicListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed. If
    // tab_topics is absent, vp_topics is never looked up.
    missingId: {
      id = R.id.tab_topics;
      TabLayout topicsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_topics;
      ViewPager2 topicsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (topicsViewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new FragTabTopicListBinding((LinearLayout) rootView, topicsTabLayout, topicsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
