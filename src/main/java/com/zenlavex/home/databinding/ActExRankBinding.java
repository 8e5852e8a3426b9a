/*
 * Gives typed access to the views of the act_ex_rank layout, so callers can use them without their
 * own ID lookups. Either inflate overload inflates that layout and passes its root to bind, or
 * bind can be called on a root that is already inflated. bind resolves eleven child views in a
 * fixed order and wraps the included header in its own binding. It throws on the first view it
 * cannot find, so an instance exists only when every field holds a view. Each field is final and
 * assigned once, so the binding keeps the same views for its whole lifetime.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.home.R;

public final class ActExRankBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned only by getRoot, typed as the
   * CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvTitleBack;

  /**
   * Holds the binding of the included header layout rather than its raw view, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutHeaderExRankBinding layoutExRankHeader;

  @NonNull
  public final LinearLayout llyBarInfo;

  @NonNull
  public final LinearLayout llyTab;

  @NonNull
  public final LinearLayout llyTitle;

  @NonNull
  public final LinearLayout llyTopPlatform;

  @NonNull
  public final LocalViewPager lvpRanks;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ActExRankBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IconTextView itvTitleBack,
      @NonNull LayoutHeaderExRankBinding layoutExRankHeader, @NonNull LinearLayout llyBarInfo,
      @NonNull LinearLayout llyTab, @NonNull LinearLayout llyTitle,
      @NonNull LinearLayout llyTopPlatform, @NonNull LocalViewPager lvpRanks,
      @NonNull Toolbar toolbar, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvTitleBack = itvTitleBack;
    this.layoutExRankHeader = layoutExRankHeader;
    this.llyBarInfo = llyBarInfo;
    this.llyTab = llyTab;
    this.llyTitle = llyTitle;
    this.llyTopPlatform = llyTopPlatform;
    this.lvpRanks = lvpRanks;
    this.toolbar = toolbar;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it from attaching; attaching happens just below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_ex_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExRankBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves id naming the view
    // that was not found; because lookups run in this order, only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView itvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (itvTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_ex_rank_header;
      // The header is first found as a plain View, because it is the root of an included layout
      // rather than a single widget.
      View layoutExRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutExRankHeader == null) {
        break missingId;
      }
      // Delegates to the header's own bind, which receives the included root and builds the nested
      // binding stored in layoutExRankHeader.
      LayoutHeaderExRankBinding binding_layoutExRankHeader = LayoutHeaderExRankBinding.bind(layoutExRankHeader);

      id = R.id.lly_bar_info;
      LinearLayout llyBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyBarInfo == null) {
        break missingId;
      }

      id = R.id.lly_tab;
      LinearLayout llyTab = ViewBindings.findChildViewById(rootView, id);
      if (llyTab == null) {
        break missingId;
      }

      id = R.id.lly_title;
      LinearLayout llyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyTitle == null) {
        break missingId;
      }

      id = R.id.lly_top_platform;
      LinearLayout llyTopPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llyTopPlatform == null) {
        break missingId;
      }

      id = R.id.lvp_ranks;
      LocalViewPager lvpRanks = ViewBindings.findChildViewById(rootView, id);
      if (lvpRanks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Even after every child is found, a root that is not a CoordinatorLayout makes this cast
      // throw ClassCastException.
      return new ActExRankBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          itvTitleBack, binding_layoutExRankHeader, llyBarInfo, llyTab, llyTitle, llyTopPlatform,
          lvpRanks, toolbar, tvPageTitle);
    }
    // Runs only after a break; getResourceName turns the failing int ID into text of the form
    // package:id/lly_tab (for a failed llyTab lookup), and that text goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
