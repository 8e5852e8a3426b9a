/*
 * Wraps the industry-selection screen in a binding that exposes its one child, a
 * NestedExpandableListView under a NestedScrollView root, as elvIndustry. inflate builds the tree
 * from R.layout.act_select_industry and hands it to bind. bind either returns the binding or
 * throws if the list is absent.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.NestedExpandableListView;
import com.zenlavex.user.R;

public final class ActSelectIndustryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedExpandableListView elvIndustry;

  private ActSelectIndustryBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedExpandableListView elvIndustry) {
    this.rootView = rootView;
    this.elvIndustry = elvIndustry;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated NestedScrollView. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_select_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectIndustryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // With a single lookup, R.id.elv_industry is the only id that can reach the error path below.
    missingId: {
      id = R.id.elv_industry;
      NestedExpandableListView elvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (elvIndustry == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a NestedScrollView.
      return new ActSelectIndustryBinding((NestedScrollView) rootView, elvIndustry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
