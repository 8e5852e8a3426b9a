/*
 * Gathers the twelve named children of the act_integral_mall layout, from the app bar and toolbar
 * pieces to the goods list and the status bar view, into final fields beside the CoordinatorLayout
 * root. Both inflate overloads end in bind. bind checks the IDs in a fixed order and builds the
 * object only when every lookup has found a view. Otherwise it throws a NullPointerException
 * naming the first missing ID. Fields are set once in the private constructor and never change, so
 * a binding stays tied to the one tree it was made from.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.MultiSwitch;
import com.zenlavex.user.R;

public final class ActIntegralMallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final LinearLayout exchangeRecordsLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final MultiSwitch goodsCategorySwitch;

  @NonNull
  public final RecyclerView exchangeGoodsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView availableIntegral;

  @NonNull
  public final TextView getIntegralTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final View statusBarView;

  private ActIntegralMallBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IconTextView backButton,
      @NonNull LinearLayout exchangeRecordsLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull MultiSwitch goodsCategorySwitch, @NonNull RecyclerView exchangeGoodsList,
      @NonNull Toolbar toolbar, @NonNull TextView availableIntegral,
      @NonNull TextView getIntegralTips, @NonNull TextView title, @NonNull View statusBarView) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.backButton = backButton;
    this.exchangeRecordsLayout = exchangeRecordsLayout;
    this.toolbarLayout = toolbarLayout;
    this.goodsCategorySwitch = goodsCategorySwitch;
    this.exchangeGoodsList = exchangeGoodsList;
    this.toolbar = toolbar;
    this.availableIntegral = availableIntegral;
    this.getIntegralTips = getIntegralTips;
    this.title = title;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActIntegralMallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes only take effect once the returned view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIntegralMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the parent supply layout params while
    // the returned view is still this layout's root, which bind needs to cast.
    View root = inflater.inflate(R.layout.act_integral_mall, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIntegralMallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming exactly the
    // view not found. For example, if app_bar and collapsing_toolbar resolve but itv_back does
    // not, id equals R.id.itv_back and the later IDs are never checked.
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

      id = R.id.itv_back;
      IconTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lly_exchange_records;
      LinearLayout exchangeRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordsLayout == null) {
        break missingId;
      }

      id = R.id.lly_toolbar;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ms_goods_category;
      MultiSwitch goodsCategorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategorySwitch == null) {
        break missingId;
      }

      id = R.id.rcy_exchange_goods;
      RecyclerView exchangeGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGoodsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_available_integral;
      TextView availableIntegral = ViewBindings.findChildViewById(rootView, id);
      if (availableIntegral == null) {
        break missingId;
      }

      id = R.id.tv_get_integral_tips;
      TextView getIntegralTips = ViewBindings.findChildViewById(rootView, id);
      if (getIntegralTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // The lookup is typed as plain View, so any widget carrying this ID satisfies it.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout root is a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new ActIntegralMallBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          backButton, exchangeRecordsLayout, toolbarLayout, goodsCategorySwitch, exchangeGoodsList,
          toolbar, availableIntegral, getIntegralTips, title, statusBarView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message points
    // at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
