/*
 * Wraps the frag_main_tab_class layout, whose root is a LinearLayout, and keeps final typed
 * references to six of its child views. The two inflate overloads create the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenlavex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CustomTextSwitcher;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.news.R;

public final class FragMainTabClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbarClass;

  @NonNull
  public final IconTextView itvStudyCenter;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final TabLayout tabMainClass;

  @NonNull
  public final CustomTextSwitcher tsKeyword;

  @NonNull
  public final LocalViewPager vpMainClass;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragMainTabClassBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyToolbarClass, @NonNull IconTextView itvStudyCenter,
      @NonNull LinearLayout llySearch, @NonNull TabLayout tabMainClass,
      @NonNull CustomTextSwitcher tsKeyword, @NonNull LocalViewPager vpMainClass) {
    this.rootView = rootView;
    this.clyToolbarClass = clyToolbarClass;
    this.itvStudyCenter = itvStudyCenter;
    this.llySearch = llySearch;
    this.tabMainClass = tabMainClass;
    this.tsKeyword = tsKeyword;
    this.vpMainClass = vpMainClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainTabClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainTabClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attach lets the inflater size the root's layout
    // params against the parent without adding it. Adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.frag_main_tab_class, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so calling with a null parent and true fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainTabClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call. Control
    // then falls through to the error path with id still holding the failing view's id.
    missingId: {
      id = R.id.cly_toolbar_class;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      ConstraintLayout clyToolbarClass = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbarClass == null) {
        break missingId;
      }

      id = R.id.itv_study_center;
      IconTextView itvStudyCenter = ViewBindings.findChildViewById(rootView, id);
      if (itvStudyCenter == null) {
        break missingId;
      }

      id = R.id.lly_search;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.tab_main_class;
      TabLayout tabMainClass = ViewBindings.findChildViewById(rootView, id);
      if (tabMainClass == null) {
        break missingId;
      }

      id = R.id.ts_keyword;
      CustomTextSwitcher tsKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tsKeyword == null) {
        break missingId;
      }

      id = R.id.vp_main_class;
      LocalViewPager vpMainClass = ViewBindings.findChildViewById(rootView, id);
      if (vpMainClass == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast here, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragMainTabClassBinding((LinearLayout) rootView, clyToolbarClass, itvStudyCenter,
          llySearch, tabMainClass, tsKeyword, vpMainClass);
    }
    // If, say, the search container is absent, id is still R.id.lly_search, and the message names
    // that entry rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
