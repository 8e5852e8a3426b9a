/*
 * Wraps the frag_detail_event layout, whose root ConstraintLayout holds a NestedScrollView, two
 * LinearLayout bars, four icon views, a MultiSwitch, two text views and a plain View. Eight
 * children are held as their own binding objects rather than views. For each of these, bind finds
 * the child root by id and passes it to that binding class's bind. Other children are looked up
 * directly and typed by assignment. Every lookup, nested or plain, must succeed before the private
 * constructor runs, so a built instance has every field set. The first missing id ends binding
 * with an exception naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.MultiSwitch;
import com.zenlavex.event.R;

public final class FragDetailEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for a child layout. Its inner views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ItemMeetingDistributionSiteBinding itemMeetingDistributionSite;

  @NonNull
  public final ItemMeetingIntroBinding itemMeetingIntro;

  @NonNull
  public final ItemMeetingLastSignBinding itemMeetingLastSign;

  @NonNull
  public final ItemMeetingLiveBinding itemMeetingLive;

  @NonNull
  public final ItemMeetingTicketBinding itemMeetingTicket;

  @NonNull
  public final IconTextView itvBackTop;

  @NonNull
  public final IconTextView itvMeetingBack;

  @NonNull
  public final IconTextView itvMeetingCustomer;

  @NonNull
  public final IconTextView itvMeetingShare;

  @NonNull
  public final LayoutMeetingCommentBinding layoutMeetingComment;

  @NonNull
  public final LayoutHeaderMeetingBinding layoutMeetingHead;

  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyTop;

  @NonNull
  public final MultiSwitch msPart;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TextView tvGroupBuy;

  @NonNull
  public final TextView tvImmediatePurchase;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View v21StatusBar;

  /**
   * Receives nested bindings already built by bind, so the constructor does no lookups of its own.
   */
  private FragDetailEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMeetingDistributionSiteBinding itemMeetingDistributionSite,
      @NonNull ItemMeetingIntroBinding itemMeetingIntro,
      @NonNull ItemMeetingLastSignBinding itemMeetingLastSign,
      @NonNull ItemMeetingLiveBinding itemMeetingLive,
      @NonNull ItemMeetingTicketBinding itemMeetingTicket, @NonNull IconTextView itvBackTop,
      @NonNull IconTextView itvMeetingBack, @NonNull IconTextView itvMeetingCustomer,
      @NonNull IconTextView itvMeetingShare,
      @NonNull LayoutMeetingCommentBinding layoutMeetingComment,
      @NonNull LayoutHeaderMeetingBinding layoutMeetingHead,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyTop, @NonNull MultiSwitch msPart,
      @NonNull NestedScrollView scrollViewContent, @NonNull TextView tvGroupBuy,
      @NonNull TextView tvImmediatePurchase, @NonNull View v21StatusBar) {
    this.rootView = rootView;
    this.itemMeetingDistributionSite = itemMeetingDistributionSite;
    this.itemMeetingIntro = itemMeetingIntro;
    this.itemMeetingLastSign = itemMeetingLastSign;
    this.itemMeetingLive = itemMeetingLive;
    this.itemMeetingTicket = itemMeetingTicket;
    this.itvBackTop = itvBackTop;
    this.itvMeetingBack = itvMeetingBack;
    this.itvMeetingCustomer = itvMeetingCustomer;
    this.itvMeetingShare = itvMeetingShare;
    this.layoutMeetingComment = layoutMeetingComment;
    this.layoutMeetingHead = layoutMeetingHead;
    this.layoutPriceDesc = layoutPriceDesc;
    this.llyBottom = llyBottom;
    this.llyTop = llyTop;
    this.msPart = msPart;
    this.scrollViewContent = scrollViewContent;
    this.tvGroupBuy = tvGroupBuy;
    this.tvImmediatePurchase = tvImmediatePurchase;
    this.v21StatusBar = v21StatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDetailEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDetailEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other files, parent only supplies layout params here. attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_detail_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDetailEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from item_meeting_distribution_site through v21_status_bar in the order below.
    // The first one that misses breaks out with id holding its value.
    missingId: {
      id = R.id.item_meeting_distribution_site;
      View itemMeetingDistributionSite = ViewBindings.findChildViewById(rootView, id);
      if (itemMeetingDistributionSite == null) {
        break missingId;
      }
      // The child root is bound right after it is found. Anything this nested bind throws escapes
      // before any later id here is checked. No check in this method covers the nested layout's
      // inner views.
      ItemMeetingDistributionSiteBinding binditemMeetingDistributionSite = ItemMeetingDistributionSiteBinding.bind(itemMeetingDistributionSite);

      id = R.id.item_meeting_intro;
      View itemMeetingIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemMeetingIntro == null) {
        break missingId;
      }
      ItemMeetingIntroBinding binditemMeetingIntro = ItemMeetingIntroBinding.bind(itemMeetingIntro);

      id = R.id.item_meeting_last_sign;
      View itemMeetingLastSign = ViewBindings.findChildViewById(rootView, id);
      if (itemMeetingLastSign == null) {
        break missingId;
      }
      ItemMeetingLastSignBinding binditemMeetingLastSign = ItemMeetingLastSignBinding.bind(itemMeetingLastSign);

      id = R.id.item_meeting_live;
      View itemMeetingLive = ViewBindings.findChildViewById(rootView, id);
      if (itemMeetingLive == null) {
        break missingId;
      }
      ItemMeetingLiveBinding binditemMeetingLive = ItemMeetingLiveBinding.bind(itemMeetingLive);

      id = R.id.item_meeting_ticket;
      View itemMeetingTicket = ViewBindings.findChildViewById(rootView, id);
      if (itemMeetingTicket == null) {
        break missingId;
      }
      ItemMeetingTicketBinding binditemMeetingTicket = ItemMeetingTicketBinding.bind(itemMeetingTicket);

      // The generic findChildViewById result is assigned straight to the declared type. A view of
      // another class under this id would therefore fail with ClassCastException at this
      // assignment.
      id = R.id.itv_back_top;
      IconTextView itvBackTop = ViewBindings.findChildViewById(rootView, id);
      if (itvBackTop == null) {
        break missingId;
      }

      id = R.id.itv_meeting_back;
      IconTextView itvMeetingBack = ViewBindings.findChildViewById(rootView, id);
      if (itvMeetingBack == null) {
        break missingId;
      }

      id = R.id.itv_meeting_customer;
      IconTextView itvMeetingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itvMeetingCustomer == null) {
        break missingId;
      }

      id = R.id.itv_meeting_share;
      IconTextView itvMeetingShare = ViewBindings.findChildViewById(rootView, id);
      if (itvMeetingShare == null) {
        break missingId;
      }

      id = R.id.layout_meeting_comment;
      View layoutMeetingComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingComment == null) {
        break missingId;
      }
      // Same pattern as the item children: find the child root, then delegate to the nested
      // binding class's bind.
      LayoutMeetingCommentBinding binlayoutMeetingComment = LayoutMeetingCommentBinding.bind(layoutMeetingComment);

      id = R.id.layout_meeting_head;
      View layoutMeetingHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeetingHead == null) {
        break missingId;
      }
      LayoutHeaderMeetingBinding binlayoutMeetingHead = LayoutHeaderMeetingBinding.bind(layoutMeetingHead);

      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      LayoutDetailPriceDescBinding binlayoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_top;
      LinearLayout llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.ms_part;
      MultiSwitch msPart = ViewBindings.findChildViewById(rootView, id);
      if (msPart == null) {
        break missingId;
      }

      // This id is written in mixed case, as scrollView_content, and must match the layout exactly
      // as written.
      id = R.id.scrollView_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_group_buy;
      TextView tvGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuy == null) {
        break missingId;
      }

      id = R.id.tv_immediate_purchase;
      TextView tvImmediatePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatePurchase == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, id is R.id.v21_status_bar, and every earlier view
      // and nested binding already resolved is discarded.
      id = R.id.v21_status_bar;
      View v21StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (v21StatusBar == null) {
        break missingId;
      }

      // The nested bindings, not the raw child views found earlier, go where the constructor
      // expects them.
      return new FragDetailEventBinding((ConstraintLayout) rootView, binditemMeetingDistributionSite,
          binditemMeetingIntro, binditemMeetingLastSign, binditemMeetingLive, binditemMeetingTicket,
          itvBackTop, itvMeetingBack, itvMeetingCustomer, itvMeetingShare, binlayoutMeetingComment,
          binlayoutMeetingHead, binlayoutPriceDesc, llyBottom, llyTop, msPart, scrollViewContent,
          tvGroupBuy, tvImmediatePurchase, v21StatusBar);
    }
    // Example: with lly_top absent, id is R.id.lly_top here. The message reads Missing required
    // view with ID: followed by the resource name in package:id/lly_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
