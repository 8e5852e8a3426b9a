/*
 * Gives typed access to the frag_main_home layout: six child views under a LinearLayout root,
 * including a TabLayout, a LocalViewPager and a CustomTextSwitcher. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves the six children in a fixed order
 * and throws NullPointerException, naming the first ID it cannot find. Each field is final and set
 * only by the private constructor that bind calls, so a returned binding holds six non-null views
 * that never change.
 */
package com.zenlavex.home.databinding;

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
import com.zenlavex.common.widget.CustomTextSwitcher;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.home.R;

public final class FragMainHomeBinding implements ViewBinding {
  /**
   * Root view of the layout; it is private and reached through getRoot, which returns it with its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbarRecommend;

  @NonNull
  public final LinearLayout llyNetTips;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final TabLayout tabMainRecommend;

  @NonNull
  public final CustomTextSwitcher tsKeyword;

  @NonNull
  public final LocalViewPager vpMainRecommend;

  /**
   * Private; bind is the sole caller and passes views it has already found.
   */
  private FragMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyToolbarRecommend, @NonNull LinearLayout llyNetTips,
      @NonNull LinearLayout llySearch, @NonNull TabLayout tabMainRecommend,
      @NonNull CustomTextSwitcher tsKeyword, @NonNull LocalViewPager vpMainRecommend) {
    this.rootView = rootView;
    this.clyToolbarRecommend = clyToolbarRecommend;
    this.llyNetTips = llyNetTips;
    this.llySearch = llySearch;
    this.tabMainRecommend = tabMainRecommend;
    this.tsKeyword = tsKeyword;
    this.vpMainRecommend = vpMainRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching even when parent is given; attaching happens below,
    // only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.frag_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the first view not found; later
    // views in this sequence are never searched once one fails.
    missingId: {
      id = R.id.cly_toolbar_recommend;
      ConstraintLayout clyToolbarRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbarRecommend == null) {
        break missingId;
      }

      id = R.id.lly_net_tips;
      LinearLayout llyNetTips = ViewBindings.findChildViewById(rootView, id);
      if (llyNetTips == null) {
        break missingId;
      }

      id = R.id.lly_search;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.tab_main_recommend;
      TabLayout tabMainRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabMainRecommend == null) {
        break missingId;
      }

      id = R.id.ts_keyword;
      CustomTextSwitcher tsKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tsKeyword == null) {
        break missingId;
      }

      id = R.id.vp_main_recommend;
      LocalViewPager vpMainRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpMainRecommend == null) {
        break missingId;
      }

      // All six children were found at this point, but a root that is not a LinearLayout still
      // makes this cast throw ClassCastException.
      return new FragMainHomeBinding((LinearLayout) rootView, clyToolbarRecommend, llyNetTips,
          llySearch, tabMainRecommend, tsKeyword, vpMainRecommend);
    }
    // Reached only through a break; the int ID becomes a resource name such as
    // package:id/ts_keyword (when the keyword switcher is missing) for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
