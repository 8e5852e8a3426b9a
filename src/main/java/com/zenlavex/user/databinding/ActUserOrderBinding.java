/*
 * Binds the order screen layout to typed references under a LinearLayout root: a back icon, a tab
 * indicator and a pager. The inflate overloads create the tree and delegate to bind. bind resolves
 * the three ids in order and throws for the first missing one, so the caller gets a holder only
 * when all three exist.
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

public final class ActUserOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, which the layout's top element must
   * be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LocalViewPager lvpMyOrder;

  @NonNull
  public final TabPageIndicator tabOrder;

  private ActUserOrderBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvBack,
      @NonNull LocalViewPager lvpMyOrder, @NonNull TabPageIndicator tabOrder) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.lvpMyOrder = lvpMyOrder;
    this.tabOrder = tabOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.act_user_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding the failing id; success returns inside the
    // block.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lvp_my_order;
      LocalViewPager lvpMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvpMyOrder == null) {
        break missingId;
      }

      id = R.id.tab_order;
      TabPageIndicator tabOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabOrder == null) {
        break missingId;
      }

      // Reached only when itv_back, lvp_my_order and tab_order were all found.
      return new ActUserOrderBinding((LinearLayout) rootView, itvBack, lvpMyOrder, tabOrder);
    }
    // E.g. if tab_order is missing, the first two lookups passed, id equals R.id.tab_order, and
    // its resource name is reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
