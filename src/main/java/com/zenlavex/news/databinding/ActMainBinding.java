/*
 * Binds the act_main layout: it keeps the LinearLayout root together with a TabLayout and a
 * ViewPager2 found inside it. Both inflate overloads build the view tree from the layout and hand
 * it to bind. bind looks up each child by id, stops at the first one that is absent, and otherwise
 * wraps the three views in one holder with final fields. Callers that already have an inflated
 * tree can call bind directly.
 */
package com.zenlavex.news.databinding;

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
import com.zenlavex.news.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabFrag;

  @NonNull
  public final ViewPager2 vpMainFrag;

  private ActMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabFrag,
      @NonNull ViewPager2 vpMainFrag) {
    this.rootView = rootView;
    this.tabFrag = tabFrag;
    this.vpMainFrag = vpMainFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so parent only lends its layout
    // params. The addView below does the attaching, and a true flag with a null parent would fail
    // there.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tab_frag;
      TabLayout tabFrag = ViewBindings.findChildViewById(rootView, id);
      if (tabFrag == null) {
        break missingId;
      }

      id = R.id.vp_main_frag;
      ViewPager2 vpMainFrag = ViewBindings.findChildViewById(rootView, id);
      if (vpMainFrag == null) {
        break missingId;
      }

      return new ActMainBinding((LinearLayout) rootView, tabFrag, vpMainFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
