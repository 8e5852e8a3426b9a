/*
 * Holds typed references to the views of the act_search layout so callers reach them without
 * repeated lookups. The inflate overloads create the layout and hand its root to bind. bind finds
 * each required child by ID in a fixed order. It then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. Once built, the binding does not
 * change: every field is final and was checked non-null before the constructor ran.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private; the public fields are the
 * view references a caller uses after inflating.
 */
public final class ActSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyHistory;

  @NonNull
  public final TagFlowLayout flySearchHistory;

  @NonNull
  public final AccountInputLayout inputSearch;

  @NonNull
  public final IconTextView itvClearHistory;

  @NonNull
  public final LinearLayout llyHotArticles;

  @NonNull
  public final LinearLayout llySearchKey;

  @NonNull
  public final LinearLayout llyTypeSort;

  @NonNull
  public final RecyclerView rcyHotArticles;

  @NonNull
  public final RecyclerView rcyHotKeys;

  @NonNull
  public final NestedScrollView scrollSearchRecommend;

  @NonNull
  public final TabLayout tabSearchType;

  @NonNull
  public final TabLayout tabTypeSort;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager2 vpSearchResult;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a non-null view
   * found under rootView.
   */
  private ActSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clyHistory,
      @NonNull TagFlowLayout flySearchHistory, @NonNull AccountInputLayout inputSearch,
      @NonNull IconTextView itvClearHistory, @NonNull LinearLayout llyHotArticles,
      @NonNull LinearLayout llySearchKey, @NonNull LinearLayout llyTypeSort,
      @NonNull RecyclerView rcyHotArticles, @NonNull RecyclerView rcyHotKeys,
      @NonNull NestedScrollView scrollSearchRecommend, @NonNull TabLayout tabSearchType,
      @NonNull TabLayout tabTypeSort, @NonNull TextView tvCancel, @NonNull View viewStatusBar,
      @NonNull ViewPager2 vpSearchResult) {
    this.rootView = rootView;
    this.clyHistory = clyHistory;
    this.flySearchHistory = flySearchHistory;
    this.inputSearch = inputSearch;
    this.itvClearHistory = itvClearHistory;
    this.llyHotArticles = llyHotArticles;
    this.llySearchKey = llySearchKey;
    this.llyTypeSort = llyTypeSort;
    this.rcyHotArticles = rcyHotArticles;
    this.rcyHotKeys = rcyHotKeys;
    this.scrollSearchRecommend = scrollSearchRecommend;
    this.tabSearchType = tabSearchType;
    this.tabTypeSort = tabTypeSort;
    this.tvCancel = tvCancel;
    this.viewStatusBar = viewStatusBar;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout's root gets no layout parameters
    // from its layout_ attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout
    // parameters while bind still receives this layout's own root; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind runs, so a missing child throws only after the view
      // is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw;
    // only if all fifteen lookups succeed does the block return. The order decides what is
    // reported: with both cly_history and vp_search_result absent, only cly_history is named.
    missingId: {
      id = R.id.cly_history;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // assigned to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      ConstraintLayout clyHistory = ViewBindings.findChildViewById(rootView, id);
      if (clyHistory == null) {
        break missingId;
      }

      id = R.id.fly_search_history;
      TagFlowLayout flySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flySearchHistory == null) {
        break missingId;
      }

      id = R.id.input_search;
      AccountInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.itv_clear_history;
      IconTextView itvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (itvClearHistory == null) {
        break missingId;
      }

      id = R.id.lly_hot_articles;
      LinearLayout llyHotArticles = ViewBindings.findChildViewById(rootView, id);
      if (llyHotArticles == null) {
        break missingId;
      }

      id = R.id.lly_search_key;
      LinearLayout llySearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llySearchKey == null) {
        break missingId;
      }

      id = R.id.lly_type_sort;
      LinearLayout llyTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (llyTypeSort == null) {
        break missingId;
      }

      id = R.id.rcy_hot_articles;
      RecyclerView rcyHotArticles = ViewBindings.findChildViewById(rootView, id);
      if (rcyHotArticles == null) {
        break missingId;
      }

      id = R.id.rcy_hot_keys;
      RecyclerView rcyHotKeys = ViewBindings.findChildViewById(rootView, id);
      if (rcyHotKeys == null) {
        break missingId;
      }

      id = R.id.scroll_search_recommend;
      NestedScrollView scrollSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (scrollSearchRecommend == null) {
        break missingId;
      }

      id = R.id.tab_search_type;
      TabLayout tabSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchType == null) {
        break missingId;
      }

      id = R.id.tab_type_sort;
      TabLayout tabTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (tabTypeSort == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      ViewPager2 vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActSearchBinding((LinearLayout) rootView, clyHistory, flySearchHistory, inputSearch,
          itvClearHistory, llyHotArticles, llySearchKey, llyTypeSort, rcyHotArticles, rcyHotKeys,
          scrollSearchRecommend, tabSearchType, tabTypeSort, tvCancel, viewStatusBar,
          vpSearchResult);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
    // tv_cancel is reported by a name ending in id/tv_cancel rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
