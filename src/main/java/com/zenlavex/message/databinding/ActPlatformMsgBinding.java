/*
 * Binds the platform-message layout: a LinearLayout root holding a back icon, a LocalViewPager and
 * a PagerSlidingTabStrip for the message pages. Either inflate overload ends in bind. bind
 * resolves the three views in order and throws NullPointerException naming the first one absent.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.PagerSlidingTabStrip;
import com.zenlavex.message.R;

public final class ActPlatformMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final LocalViewPager msgPager;

  @NonNull
  public final PagerSlidingTabStrip msgTabStrip;

  private ActPlatformMsgBinding(@NonNull LinearLayout rootView, @NonNull IconTextView backIcon,
      @NonNull LocalViewPager msgPager, @NonNull PagerSlidingTabStrip msgTabStrip) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.msgPager = msgPager;
    this.msgTabStrip = msgTabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPlatformMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPlatformMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_platform_msg, parent, false);
    // addView needs a non-null parent here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPlatformMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if itv_back is found but lvp_my_msg is not, id
    // holds lvp_my_msg's id and the message names that resource.
    missingId: {
      id = R.id.itv_back;
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.lvp_my_msg;
      LocalViewPager msgPager = ViewBindings.findChildViewById(rootView, id);
      if (msgPager == null) {
        break missingId;
      }

      id = R.id.tab_my_msg;
      PagerSlidingTabStrip msgTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (msgTabStrip == null) {
        break missingId;
      }

      return new ActPlatformMsgBinding((LinearLayout) rootView, backIcon, msgPager, msgTabStrip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
