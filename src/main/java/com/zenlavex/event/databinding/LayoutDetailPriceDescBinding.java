/*
 * Wraps the layout_detail_price_desc layout in an object holding its four required child views
 * plus its ConstraintLayout root. inflate creates the tree detached, adds it to the parent only
 * when asked, and then passes it to bind. bind casts the root first and then looks up each child
 * by id in a fixed order. A missing child ends the search with a NullPointerException that names
 * the resource.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.event.R;

public final class LayoutDetailPriceDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts rootView once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconTextView itvExpandCollapse;

  @NonNull
  public final LinearLayout llyPriceDesc;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final View viewTopLine;

  private LayoutDetailPriceDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull IconTextView itvExpandCollapse,
      @NonNull LinearLayout llyPriceDesc, @NonNull TextView tvPriceDesc,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.root = root;
    this.itvExpandCollapse = itvExpandCollapse;
    this.llyPriceDesc = llyPriceDesc;
    this.tvPriceDesc = tvPriceDesc;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailPriceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailPriceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent provide layout params without
    // attaching. The explicit addView then attaches only on request, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_price_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailPriceDescBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other bindings, the cast comes before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when children are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.itv_expand_collapse;
      IconTextView itvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (itvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.lly_price_desc;
      LinearLayout llyPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (llyPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new LayoutDetailPriceDescBinding((ConstraintLayout) rootView, root, itvExpandCollapse,
          llyPriceDesc, tvPriceDesc, viewTopLine);
    }
    // Example: if lly_price_desc is absent, the break leaves id equal to R.id.lly_price_desc.
    // tv_price_desc and view_top_line are never searched, and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
