/*
 * Binds the four required children of the act_select_location layout and its ConstraintLayout root
 * into final fields. inflate creates the views and hands the root to bind. bind checks
 * input_search, itv_back, lly_search and rcy_location in that order, then either builds the
 * binding or throws naming the first id it could not find.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.dynamic.R;

public final class ActSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountInputLayout inputSearch;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final RecyclerView rcyLocation;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private ActSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountInputLayout inputSearch, @NonNull IconTextView itvBack,
      @NonNull LinearLayout llySearch, @NonNull RecyclerView rcyLocation) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.itvBack = itvBack;
    this.llySearch = llySearch;
    this.rcyLocation = rcyLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind;
    // attaching, if asked, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectLocationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves this block with id still holding the failed lookup; for example, if only
    // lly_search is missing, id is R.id.lly_search when the throw runs.
    missingId: {
      id = R.id.input_search;
      // The lookup's generic result is cast to AccountInputLayout here, so a view of another class
      // under input_search throws ClassCastException.
      AccountInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_search;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.rcy_location;
      RecyclerView rcyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rcyLocation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found.
      return new ActSelectLocationBinding((ConstraintLayout) rootView, inputSearch, itvBack,
          llySearch, rcyLocation);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
