/*
 * Wraps the act_actives_by_type layout, exposing its root LinearLayout plus the back icon, title
 * bar, tab indicator and pager as final fields. Both inflate overloads end in bind, and a view
 * that is already inflated can also go to bind directly. bind resolves every child by id before
 * the private constructor runs, so a built instance never holds a null view. A missing child ends
 * binding with an exception that names its id.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.event.R;

public final class ActActivesByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LocalViewPager lvpActiveType;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TabPageIndicator tabActiveType;

  private ActActivesByTypeBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvBack,
      @NonNull LocalViewPager lvpActiveType, @NonNull RelativeLayout rlyTitle,
      @NonNull TabPageIndicator tabActiveType) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.lvpActiveType = lvpActiveType;
    this.rlyTitle = rlyTitle;
    this.tabActiveType = tabActiveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActActivesByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActivesByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container and leaves attaching to the explicit addView below. attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.act_actives_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActActivesByTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. The error path therefore reports the first missing id in lookup order, for example
    // lvp_active_type when itv_back exists but the pager does not.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lvp_active_type;
      LocalViewPager lvpActiveType = ViewBindings.findChildViewById(rootView, id);
      if (lvpActiveType == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tab_active_type;
      TabPageIndicator tabActiveType = ViewBindings.findChildViewById(rootView, id);
      if (tabActiveType == null) {
        break missingId;
      }

      return new ActActivesByTypeBinding((LinearLayout) rootView, itvBack, lvpActiveType, rlyTitle,
          tabActiveType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
