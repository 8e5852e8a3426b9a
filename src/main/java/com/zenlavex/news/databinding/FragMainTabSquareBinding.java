/*
 * Wraps the frag_main_tab_square layout, with a LinearLayout root and four required children: a
 * toolbar container, a search icon, a TabLayout and a LocalViewPager. inflate creates the view
 * tree and hands it to bind. bind resolves the children in declaration order and returns a binding
 * only when all are present. The first missing id ends the search and is reported by its resource
 * name in a NullPointerException.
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
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.news.R;

public final class FragMainTabSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbarSquare;

  @NonNull
  public final IconTextView itvSearch;

  @NonNull
  public final TabLayout tabMainSquare;

  @NonNull
  public final LocalViewPager vpMainSquare;

  private FragMainTabSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyToolbarSquare, @NonNull IconTextView itvSearch,
      @NonNull TabLayout tabMainSquare, @NonNull LocalViewPager vpMainSquare) {
    this.rootView = rootView;
    this.clyToolbarSquare = clyToolbarSquare;
    this.itvSearch = itvSearch;
    this.tabMainSquare = tabMainSquare;
    this.vpMainSquare = vpMainSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainTabSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainTabSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attachment happens on the next
    // line, and only on request.
    View root = inflater.inflate(R.layout.frag_main_tab_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainTabSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one shared exit to the error path below.
    missingId: {
      id = R.id.cly_toolbar_square;
      ConstraintLayout clyToolbarSquare = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbarSquare == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // not found.
      id = R.id.itv_search;
      IconTextView itvSearch = ViewBindings.findChildViewById(rootView, id);
      if (itvSearch == null) {
        break missingId;
      }

      id = R.id.tab_main_square;
      TabLayout tabMainSquare = ViewBindings.findChildViewById(rootView, id);
      if (tabMainSquare == null) {
        break missingId;
      }

      id = R.id.vp_main_square;
      LocalViewPager vpMainSquare = ViewBindings.findChildViewById(rootView, id);
      if (vpMainSquare == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other type fails this cast after the children
      // were found.
      return new FragMainTabSquareBinding((LinearLayout) rootView, clyToolbarSquare, itvSearch,
          tabMainSquare, vpMainSquare);
    }
    // Turns the numeric id into its resource name, so a missing pager, for example, is reported by
    // its vp_main_square entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
