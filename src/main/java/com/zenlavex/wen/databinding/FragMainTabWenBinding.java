/*
 * Binds the frag_main_tab_wen layout to typed references. inflate builds the view tree from the
 * resource, and bind resolves six child views by ID and stores them with the LinearLayout root in
 * a holder whose fields are all final. Both inflate overloads end in bind, so a view passed in
 * directly gets the same checks.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class FragMainTabWenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbarWen;

  @NonNull
  public final IconTextView itvPush;

  @NonNull
  public final IconTextView itvSearch;

  @NonNull
  public final TabLayout tabMainQa;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager2 vpQueAns;

  private FragMainTabWenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyToolbarWen, @NonNull IconTextView itvPush,
      @NonNull IconTextView itvSearch, @NonNull TabLayout tabMainQa, @NonNull View viewTop,
      @NonNull ViewPager2 vpQueAns) {
    this.rootView = rootView;
    this.clyToolbarWen = clyToolbarWen;
    this.itvPush = itvPush;
    this.itvSearch = itvSearch;
    this.tabMainQa = tabMainQa;
    this.viewTop = viewTop;
    this.vpQueAns = vpQueAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainTabWenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainTabWenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attach happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_main_tab_wen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainTabWenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error code while id still holds that
    // lookup's ID. The message therefore names the first missing view in the order below.
    missingId: {
      id = R.id.cly_toolbar_wen;
      ConstraintLayout clyToolbarWen = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbarWen == null) {
        break missingId;
      }

      id = R.id.itv_push;
      IconTextView itvPush = ViewBindings.findChildViewById(rootView, id);
      if (itvPush == null) {
        break missingId;
      }

      id = R.id.itv_search;
      IconTextView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      id = R.id.tab_main_qa;
      TabLayout tabMainQa = ViewBindings.findChildViewById(rootView, id);
      if (tabMainQa == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp_que_ans;
      ViewPager2 vpQueAns = ViewBindings.findChildViewById(rootView, id);
      if (vpQueAns == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragMainTabWenBinding((LinearLayout) rootView, clyToolbarWen, itvPush, itvSearch,
          tabMainQa, viewTop, vpQueAns);
    }
    // For example, if itv_push is absent but cly_toolbar_wen was found, id still equals
    // R.id.itv_push, and the message ends with its full resource name, such as ...:id/itv_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
