/*
 * Binds the views of the act_user_ques_ans layout to final fields: a LinearLayout root holding an
 * IconTextView, a ViewPager and a TabPageIndicator. Both inflate methods end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each child by ID and builds the
 * instance through the private constructor, so an instance exists only with all three fields set.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;

public final class ActUserQuesAnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ViewPager lvpQueAns;

  @NonNull
  public final TabPageIndicator tabQueAns;

  private ActUserQuesAnsBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvBack,
      @NonNull ViewPager lvpQueAns, @NonNull TabPageIndicator tabQueAns) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.lvpQueAns = lvpQueAns;
    this.tabQueAns = tabQueAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserQuesAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserQuesAnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToRoot stays false
    // because with true LayoutInflater returns the parent instead of the inflated root, and bind
    // would then receive the wrong view.
    View root = inflater.inflate(R.layout.act_user_ques_ans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserQuesAnsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first required view
    // that was not found.
    int id;
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lvp_que_ans;
      ViewPager lvpQueAns = ViewBindings.findChildViewById(rootView, id);
      if (lvpQueAns == null) {
        break missingId;
      }

      id = R.id.tab_que_ans;
      TabPageIndicator tabQueAns = ViewBindings.findChildViewById(rootView, id);
      if (tabQueAns == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException, not a missing-view error.
      return new ActUserQuesAnsBinding((LinearLayout) rootView, itvBack, lvpQueAns, tabQueAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
