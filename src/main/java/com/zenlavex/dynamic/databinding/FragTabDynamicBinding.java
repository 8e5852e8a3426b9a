/*
 * Gives typed access to the frag_tab_dynamic layout: a push icon, a TabLayout and a ViewPager2.
 * inflate builds the layout and delegates to bind, which looks up the three children by ID in
 * order and throws on the first one absent, naming it. A returned instance therefore never holds a
 * null field. Nothing here links the tabs to the pager.
 */
package com.zenlavex.dynamic.databinding;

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
import com.zenlavex.dynamic.R;

public final class FragTabDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView pushIcon;

  @NonNull
  public final TabLayout dynamicTabLayout;

  @NonNull
  public final ViewPager2 dynamicPager;

  private FragTabDynamicBinding(@NonNull LinearLayout root, @NonNull IconTextView pushIcon,
      @NonNull TabLayout dynamicTabLayout, @NonNull ViewPager2 dynamicPager) {
    this.root = root;
    this.pushIcon = pushIcon;
    this.dynamicTabLayout = dynamicTabLayout;
    this.dynamicPager = dynamicPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragTabDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when requested, so the returned view is the layout root. A
    // requested attach with a null parent throws NullPointerException just below.
    View root = inflater.inflate(R.layout.frag_tab_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_push;
      IconTextView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.tab_dynamic;
      TabLayout dynamicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_dynamic;
      ViewPager2 dynamicPager = ViewBindings.findChildViewById(rootView, id);
      if (dynamicPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragTabDynamicBinding((LinearLayout) rootView, pushIcon, dynamicTabLayout,
          dynamicPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
