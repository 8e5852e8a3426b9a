/*
 * Binds the item_tab_dynamic_publish_ex layout to ten typed fields: four LinearLayout containers,
 * four TextViews, one IconTextView and one plain View. The two inflate() overloads both end in
 * bind(), which resolves each child by id in a fixed order under a ConstraintLayout root. If any
 * child is absent, bind() throws instead of returning a partly filled binding. Callers that
 * already hold an inflated tree can skip inflate() and pass it straight to bind().
 */
package com.zenlavex.common.databinding;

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
import com.zenlavex.common.R;

public final class ItemTabDynamicPublishExBinding implements ViewBinding {
  /**
   * Holds the same object that bind() cast and received, so views reached through getRoot() and
   * through the child fields belong to one tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvLocationTag;

  @NonNull
  public final LinearLayout llyAddress;

  @NonNull
  public final LinearLayout llyDynamicTopic;

  @NonNull
  public final LinearLayout llyLabelAddress;

  @NonNull
  public final LinearLayout llyTagRecommend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDynamicTopic;

  @NonNull
  public final TextView tvJoinTopic;

  @NonNull
  public final TextView tvPushTime;

  /**
   * Declared as a plain View, so a child of any widget type with the id view_line_topic satisfies
   * the lookup.
   */
  @NonNull
  public final View viewLineTopic;

  /**
   * Private, so bind() is the only route to an instance and every field is non-null by the time it
   * is set.
   */
  private ItemTabDynamicPublishExBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvLocationTag, @NonNull LinearLayout llyAddress,
      @NonNull LinearLayout llyDynamicTopic, @NonNull LinearLayout llyLabelAddress,
      @NonNull LinearLayout llyTagRecommend, @NonNull TextView tvAddress,
      @NonNull TextView tvDynamicTopic, @NonNull TextView tvJoinTopic, @NonNull TextView tvPushTime,
      @NonNull View viewLineTopic) {
    this.rootView = rootView;
    this.itvLocationTag = itvLocationTag;
    this.llyAddress = llyAddress;
    this.llyDynamicTopic = llyDynamicTopic;
    this.llyLabelAddress = llyLabelAddress;
    this.llyTagRecommend = llyTagRecommend;
    this.tvAddress = tvAddress;
    this.tvDynamicTopic = tvDynamicTopic;
    this.tvJoinTopic = tvJoinTopic;
    this.tvPushTime = tvPushTime;
    this.viewLineTopic = viewLineTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDynamicPublishExBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDynamicPublishExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching happens
    // separately through addView, so the inflater never returns the parent in place of the item
    // root, and bind() always receives the item's own root. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_tab_dynamic_publish_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDynamicPublishExBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup writes id before searching, so the id that caused an early exit is always the
      // one reported below.
      id = R.id.itv_location_tag;
      IconTextView itvLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (itvLocationTag == null) {
        break missingId;
      }

      id = R.id.lly_address;
      LinearLayout llyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llyAddress == null) {
        break missingId;
      }

      id = R.id.lly_dynamic_topic;
      LinearLayout llyDynamicTopic = ViewBindings.findChildViewById(rootView, id);
      if (llyDynamicTopic == null) {
        break missingId;
      }

      id = R.id.lly_label_address;
      LinearLayout llyLabelAddress = ViewBindings.findChildViewById(rootView, id);
      if (llyLabelAddress == null) {
        break missingId;
      }

      id = R.id.lly_tag_recommend;
      LinearLayout llyTagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llyTagRecommend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_topic;
      TextView tvDynamicTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTopic == null) {
        break missingId;
      }

      id = R.id.tv_join_topic;
      TextView tvJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTopic == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.view_line_topic;
      // Only a missing view counts as a failure here; the view's type is not checked.
      View viewLineTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTopic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ItemTabDynamicPublishExBinding((ConstraintLayout) rootView, itvLocationTag,
          llyAddress, llyDynamicTopic, llyLabelAddress, llyTagRecommend, tvAddress, tvDynamicTopic,
          tvJoinTopic, tvPushTime, viewLineTopic);
    }
    // The message carries the full resource name, which ends in id/ followed by the entry, for
    // example id/tv_push_time when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
