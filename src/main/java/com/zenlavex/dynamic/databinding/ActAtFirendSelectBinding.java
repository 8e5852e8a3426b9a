/*
 * Binds the views of one inflated layout: inflate builds the view tree and hands its root to bind,
 * which finds the letter index view and the recycler view by id and wraps them with the root in a
 * holder whose fields never change. A missing child makes bind throw instead of returning a partly
 * filled holder.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.LetterIndexView;
import com.zenlavex.dynamic.R;

public final class ActAtFirendSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LetterIndexView indexView;

  @NonNull
  public final RecyclerView friendRecycler;

  private ActAtFirendSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LetterIndexView indexView, @NonNull RecyclerView friendRecycler) {
    this.rootView = rootView;
    this.indexView = indexView;
    this.friendRecycler = friendRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAtFirendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAtFirendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so it returns the inflated root itself, which bind
    // needs; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.act_at_firend_select, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAtFirendSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still holding the id that failed, so the code after it can
    // name that view.
    missingId: {
      id = R.id.index_view;
      LetterIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.rcy_friend;
      RecyclerView friendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (friendRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActAtFirendSelectBinding((ConstraintLayout) rootView, indexView, friendRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
