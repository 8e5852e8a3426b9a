/*
 * Wraps the read-history screen's view tree in one object with a typed field for each of three
 * views: an IconTextView, a LocalViewPager and a TabPageIndicator, all under a LinearLayout root.
 * inflate builds the tree from R.layout.act_read_history and passes it to bind, which finds the
 * three views by id or throws naming the first one missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;

public final class ActReadHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LocalViewPager lvpContent;

  @NonNull
  public final TabPageIndicator tabIndicator;

  /**
   * Private, so only bind creates instances, and only after checking that each of the three views
   * is non-null.
   */
  private ActReadHistoryBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvBack,
      @NonNull LocalViewPager lvpContent, @NonNull TabPageIndicator tabIndicator) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.lvpContent = lvpContent;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own LinearLayout. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.act_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReadHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Checks run in the order itv_back, lvp_content, tab_indicator. If both lvp_content and
    // tab_indicator are missing, id is R.id.lvp_content at the break and only that name is
    // reported.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lvp_content;
      LocalViewPager lvpContent = ViewBindings.findChildViewById(rootView, id);
      if (lvpContent == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabPageIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActReadHistoryBinding((LinearLayout) rootView, itvBack, lvpContent, tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
