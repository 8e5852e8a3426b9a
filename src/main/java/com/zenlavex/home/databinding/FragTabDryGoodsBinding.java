/*
 * Binds the frag_tab_dry_goods layout, whose root must be a LinearLayout, to four typed children:
 * an IconTextView, a NestedScrollableHost, a TabLayout and a ViewPager2. inflate builds the tree
 * and passes its root to bind. bind looks up each ID in turn and either builds the binding or
 * throws a NullPointerException naming the first absent ID. The fields are final and set only by
 * the private constructor.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.NestedScrollableHost;
import com.zenlavex.home.R;

public final class FragTabDryGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IconTextView moreIconTextView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final TabLayout dryGoodsTabLayout;

  @NonNull
  public final ViewPager2 dryGoodsViewPager;

  private FragTabDryGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView moreIconTextView, @NonNull NestedScrollableHost scrollHost,
      @NonNull TabLayout dryGoodsTabLayout, @NonNull ViewPager2 dryGoodsViewPager) {
    this.rootLayout = rootView;
    this.moreIconTextView = moreIconTextView;
    this.scrollHost = scrollHost;
    this.dryGoodsTabLayout = dryGoodsTabLayout;
    this.dryGoodsViewPager = dryGoodsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragTabDryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabDryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is done by hand, so bind
    // receives the inflated root rather than the parent that LayoutInflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.frag_tab_dry_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabDryGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported. If both tab_dry_goods and
    // vp_dry_goods are absent, the message names tab_dry_goods, because its check runs first.
    missingId: {
      id = R.id.itv_more;
      IconTextView moreIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreIconTextView == null) {
        break missingId;
      }

      id = R.id.scroll_host;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.tab_dry_goods;
      TabLayout dryGoodsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dryGoodsTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_dry_goods;
      ViewPager2 dryGoodsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dryGoodsViewPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException, and
      // only after all four lookups have passed.
      return new FragTabDryGoodsBinding((LinearLayout) rootView, moreIconTextView, scrollHost,
          dryGoodsTabLayout, dryGoodsViewPager);
    }
    // id still holds the ID of the failing lookup, and it is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
