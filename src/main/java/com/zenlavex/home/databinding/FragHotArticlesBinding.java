/*
 * Gives typed access to the frag_hot_articles layout: a TabLayout and a ViewPager2 under a
 * LinearLayout root. Either inflate overload inflates the layout and passes it to bind. bind finds
 * both children, tab strip first, and throws if either is absent.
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

public final class FragHotArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabHotArticles;

  @NonNull
  public final ViewPager2 vpHotArticles;

  private FragHotArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabHotArticles, @NonNull ViewPager2 vpHotArticles) {
    this.rootView = rootView;
    this.tabHotArticles = tabHotArticles;
    this.vpHotArticles = vpHotArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHotArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHotArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView below attaches only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_hot_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHotArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup lets a break report exactly which of the two views
    // was absent; if both are missing, tab_hot_articles is named.
    missingId: {
      id = R.id.tab_hot_articles;
      TabLayout tabHotArticles = ViewBindings.findChildViewById(rootView, id);
      if (tabHotArticles == null) {
        break missingId;
      }

      id = R.id.vp_hot_articles;
      ViewPager2 vpHotArticles = ViewBindings.findChildViewById(rootView, id);
      if (vpHotArticles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragHotArticlesBinding((LinearLayout) rootView, tabHotArticles, vpHotArticles);
    }
    // getResourceName turns the failing ID into a readable name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
