/*
 * Binds the item_type_module_a layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout, a RecyclerView and three TextViews. Both inflate overloads pass the inflated root
 * to bind, which finds each of the six children by id and throws at the first one missing. Unlike
 * the labeled-block style of the other bind methods, each check here throws on the spot, with the
 * same result for callers.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemTypeModuleABinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivMore;

  @NonNull public final LinearLayout llyMore;

  @NonNull public final RecyclerView recyclerModule;

  @NonNull public final TextView tvModuleDesc;

  @NonNull public final TextView tvModuleName;

  @NonNull public final TextView tvMore;

  private ItemTypeModuleABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llyMore, @NonNull RecyclerView recyclerModule,
      @NonNull TextView tvModuleDesc, @NonNull TextView tvModuleName, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llyMore = llyMore;
    this.recyclerModule = recyclerModule;
    this.tvModuleDesc = tvModuleDesc;
    this.tvModuleName = tvModuleName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeModuleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeModuleABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params at inflation; it is added to the parent only
    // when attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_type_module_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeModuleABinding bind(@NonNull View rootView) {
    // The checks run iv_more, lly_more, rcy_module, tv_module_desc, tv_module_name, tv_more, so
    // with lly_more and tv_more both missing, the message names lly_more.
    int id__ivMore = R.id.iv_more;
    ImageView ivMore = ViewBindings.findChildViewById(rootView, id__ivMore);
    if (ivMore == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__ivMore)));
    }
    int id__llyMore = R.id.lly_more;
    LinearLayout llyMore = ViewBindings.findChildViewById(rootView, id__llyMore);
    if (llyMore == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__llyMore)));
    }
    int id__recyclerModule = R.id.rcy_module;
    // The found view is cast to the type of the variable it is assigned to, so a view with this id
    // that is not a RecyclerView throws ClassCastException instead of the missing-view exception.
    RecyclerView recyclerModule = ViewBindings.findChildViewById(rootView, id__recyclerModule);
    if (recyclerModule == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__recyclerModule)));
    }
    int id__tvModuleDesc = R.id.tv_module_desc;
    TextView tvModuleDesc = ViewBindings.findChildViewById(rootView, id__tvModuleDesc);
    if (tvModuleDesc == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__tvModuleDesc)));
    }
    int id__tvModuleName = R.id.tv_module_name;
    TextView tvModuleName = ViewBindings.findChildViewById(rootView, id__tvModuleName);
    if (tvModuleName == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__tvModuleName)));
    }
    int id__tvMore = R.id.tv_more;
    TextView tvMore = ViewBindings.findChildViewById(rootView, id__tvMore);
    if (tvMore == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id__tvMore)));
    }
    // The root is cast only after all six lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException here even with every child present.
    return new ItemTypeModuleABinding((ConstraintLayout) rootView, ivMore, llyMore, recyclerModule,
        tvModuleDesc, tvModuleName, tvMore);
  }
}
