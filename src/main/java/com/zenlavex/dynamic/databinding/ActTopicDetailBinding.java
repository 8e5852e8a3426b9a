/*
 * Binds the act_topic_detail layout, whose root is a CoordinatorLayout, into typed fields covering
 * an app bar, a collapsing toolbar, tabs, a pager and an included header. inflate creates the tree
 * and passes the root to bind. bind finds ten required children in id-name order and wraps the
 * included header in its own LayoutHeaderTopicBinding. It constructs the binding only if nothing
 * is missing; a missing id ends in a NullPointerException naming it.
 */
package com.zenlavex.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.dynamic.R;

public final class ActTopicDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvPushDynamic;

  @NonNull
  public final IconTextView itvTitleBack;

  /**
   * Holds a nested binding rather than a View: the included header's root is wrapped by
   * LayoutHeaderTopicBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final LayoutHeaderTopicBinding layoutHeaderTopic;

  @NonNull
  public final TabLayout tabTopic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvJoinState;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final LocalViewPager vpTopic;

  /**
   * Private; bind is the only caller, so every argument has already passed its lookup.
   */
  private ActTopicDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IconTextView itvPushDynamic,
      @NonNull IconTextView itvTitleBack, @NonNull LayoutHeaderTopicBinding layoutHeaderTopic,
      @NonNull TabLayout tabTopic, @NonNull Toolbar toolbar, @NonNull TextView tvJoinState,
      @NonNull TextView tvTitleName, @NonNull LocalViewPager vpTopic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvPushDynamic = itvPushDynamic;
    this.itvTitleBack = itvTitleBack;
    this.layoutHeaderTopic = layoutHeaderTopic;
    this.tabTopic = tabTopic;
    this.toolbar = toolbar;
    this.tvJoinState = tvJoinState;
    this.tvTitleName = tvTitleName;
    this.vpTopic = vpTopic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTopicDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The ids looked up (appbar, collapsingToolbar, the snake_case ones) must match the layout
      // exactly, even where they differ from the field names, such as appbar for appBar.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_push_dynamic;
      IconTextView itvPushDynamic = ViewBindings.findChildViewById(rootView, id);
      if (itvPushDynamic == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView itvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (itvTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_header_topic;
      // Fetched as a plain View because only its presence is checked here; the typed lookups of
      // its contents happen inside the nested bind.
      View layoutHeaderTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTopic == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header is bound even if a later id such as
      // tab_topic is then found missing. Anything this call throws leaves bind directly, not
      // through the missing-id path.
      LayoutHeaderTopicBinding binding_layoutHeaderTopic = LayoutHeaderTopicBinding.bind(layoutHeaderTopic);

      id = R.id.tab_topic;
      TabLayout tabTopic = ViewBindings.findChildViewById(rootView, id);
      if (tabTopic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_join_state;
      TextView tvJoinState = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinState == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vp_topic;
      LocalViewPager vpTopic = ViewBindings.findChildViewById(rootView, id);
      if (vpTopic == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all ten lookups pass.
      return new ActTopicDetailBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          itvPushDynamic, itvTitleBack, binding_layoutHeaderTopic, tabTopic, toolbar, tvJoinState,
          tvTitleName, vpTopic);
    }
    // Reached only through a break; for example, with vp_topic absent, id is R.id.vp_topic and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
