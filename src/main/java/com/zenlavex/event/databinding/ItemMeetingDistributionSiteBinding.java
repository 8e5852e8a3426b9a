/*
 * Binds the distribution-site item layout: a RecyclerView, a title TextView and the RelativeLayout
 * root. The root is exposed twice, as rootView and as siteContainer. inflate builds the view tree
 * and hands it to bind, which checks the two child ids in order and throws, naming the first one
 * not found.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.event.R;

public final class ItemMeetingDistributionSiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcySite;

  @NonNull
  public final RelativeLayout siteContainer;

  @NonNull
  public final TextView tvSiteTitle;

  private ItemMeetingDistributionSiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcySite, @NonNull RelativeLayout siteContainer,
      @NonNull TextView tvSiteTitle) {
    this.rootView = rootView;
    this.rcySite = rcySite;
    this.siteContainer = siteContainer;
    this.tvSiteTitle = tvSiteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingDistributionSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingDistributionSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs only when asked, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_meeting_distribution_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingDistributionSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only rcy_site and tv_site_title can break out of this block, so the reported id is always
    // one of these two.
    missingId: {
      id = R.id.rcy_site;
      RecyclerView rcySite = ViewBindings.findChildViewById(rootView, id);
      if (rcySite == null) {
        break missingId;
      }

      // siteContainer is the root itself rather than a child lookup, so it needs no id and no null
      // check. It and getRoot() return the same object.
      RelativeLayout siteContainer = (RelativeLayout) rootView;

      id = R.id.tv_site_title;
      TextView tvSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemMeetingDistributionSiteBinding((RelativeLayout) rootView, rcySite,
          siteContainer, tvSiteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
