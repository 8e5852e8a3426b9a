/*
 * Builds typed references to the views in the item_ticket_species layout so callers read fields
 * instead of searching the view tree. The flow is inflate, then an optional manual attach to a
 * parent, then bind. bind looks up eight required children by id and stops at the first one it
 * cannot find. On success it returns an object whose final fields hold those views, with both
 * getRoot() and the root field pointing to the same LinearLayout.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.EllipsisArrowTextView;
import com.zenlavex.event.R;

public final class ItemTicketSpeciesBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same cast rootView for this field and for root, so both
   * hold one LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusBg;

  /**
   * Public alias of the layout root. It is filled from the same rootView argument as the private
   * field, not from a separate lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvActivePrice;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final EllipsisArrowTextView tvTicketDesc;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemTicketSpeciesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatusBg,
      @NonNull LinearLayout root, @NonNull TextView tvActivePrice, @NonNull TextView tvInfo,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvRegion,
      @NonNull EllipsisArrowTextView tvTicketDesc, @NonNull TextView tvTicketStatus,
      @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.ivStatusBg = ivStatusBg;
    this.root = root;
    this.tvActivePrice = tvActivePrice;
    this.tvInfo = tvInfo;
    this.tvNormalPrice = tvNormalPrice;
    this.tvRegion = tvRegion;
    this.tvTicketDesc = tvTicketDesc;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though a non-null parent still supplies
    // layout params. Attaching happens through addView only when attachToParent is true, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSpeciesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the view that was
    // not found. All lookups after that one are skipped.
    missingId: {
      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      // This cast runs after the iv_status_bg lookup, so a missing iv_status_bg is reported as a
      // NullPointerException before the root type is checked. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_active_price;
      TextView tvActivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePrice == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_ticket_desc;
      EllipsisArrowTextView tvTicketDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDesc == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      return new ItemTicketSpeciesBinding((LinearLayout) rootView, ivStatusBg, root, tvActivePrice,
          tvInfo, tvNormalPrice, tvRegion, tvTicketDesc, tvTicketStatus, tvTicketType);
    }
    // Example: if tv_region is absent, id still holds R.id.tv_region and getResourceName returns a
    // name ending in id/tv_region. The exception message is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
