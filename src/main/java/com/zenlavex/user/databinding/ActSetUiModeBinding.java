/*
 * Wraps the UI-mode screen's view tree in one object with a typed field for each of its twelve
 * child views. These are three IconTextView and TextView pairs named for dark mode, light mode and
 * follow system, four LinearLayouts and two plain Views, all under a NestedScrollView root.
 * inflate builds the tree from R.layout.act_set_ui_mode and passes it to bind. bind finds all
 * twelve by id in field order and either returns a binding with none of them null or throws naming
 * the first missing id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActSetUiModeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to NestedScrollView, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconTextView itvDarkMode;

  @NonNull
  public final IconTextView itvFollowSystem;

  @NonNull
  public final IconTextView itvLightMode;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyDarkMode;

  @NonNull
  public final LinearLayout llyFollowSystem;

  @NonNull
  public final LinearLayout llyLightMode;

  @NonNull
  public final TextView tvDarkMode;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvLightMode;

  /**
   * Typed as plain View, so bind accepts any view class under view_line1 and view_line2 and checks
   * only that they are present.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private. Only bind calls it, passing views already checked for null.
   */
  private ActSetUiModeBinding(@NonNull NestedScrollView rootView,
      @NonNull IconTextView itvDarkMode, @NonNull IconTextView itvFollowSystem,
      @NonNull IconTextView itvLightMode, @NonNull LinearLayout llyContent,
      @NonNull LinearLayout llyDarkMode, @NonNull LinearLayout llyFollowSystem,
      @NonNull LinearLayout llyLightMode, @NonNull TextView tvDarkMode,
      @NonNull TextView tvFollowSystem, @NonNull TextView tvLightMode, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.itvDarkMode = itvDarkMode;
    this.itvFollowSystem = itvFollowSystem;
    this.itvLightMode = itvLightMode;
    this.llyContent = llyContent;
    this.llyDarkMode = llyDarkMode;
    this.llyFollowSystem = llyFollowSystem;
    this.llyLightMode = llyLightMode;
    this.tvDarkMode = tvDarkMode;
    this.tvFollowSystem = tvFollowSystem;
    this.tvLightMode = tvLightMode;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSetUiModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetUiModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. Attaching, if asked for, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_set_ui_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetUiModeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups follow the field order: icons, then layouts, then texts, then lines.
    missingId: {
      id = R.id.itv_dark_mode;
      // Only a null result takes the break. A view with this id that is not an IconTextView makes
      // the assignment throw ClassCastException instead of the missing-view error.
      IconTextView itvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (itvDarkMode == null) {
        break missingId;
      }

      id = R.id.itv_follow_system;
      IconTextView itvFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (itvFollowSystem == null) {
        break missingId;
      }

      id = R.id.itv_light_mode;
      IconTextView itvLightMode = ViewBindings.findChildViewById(rootView, id);
      if (itvLightMode == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.lly_dark_mode;
      LinearLayout llyDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (llyDarkMode == null) {
        break missingId;
      }

      id = R.id.lly_follow_system;
      LinearLayout llyFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (llyFollowSystem == null) {
        break missingId;
      }

      id = R.id.lly_light_mode;
      LinearLayout llyLightMode = ViewBindings.findChildViewById(rootView, id);
      if (llyLightMode == null) {
        break missingId;
      }

      id = R.id.tv_dark_mode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tv_follow_system;
      TextView tvFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSystem == null) {
        break missingId;
      }

      id = R.id.tv_light_mode;
      TextView tvLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMode == null) {
        break missingId;
      }

      // For example, if everything up to tv_light_mode is found but both view_line1 and view_line2
      // are missing, id is R.id.view_line1 at the break. Only view_line1 is then named in the
      // message.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The NestedScrollView cast is the last step
      // that can fail.
      return new ActSetUiModeBinding((NestedScrollView) rootView, itvDarkMode, itvFollowSystem,
          itvLightMode, llyContent, llyDarkMode, llyFollowSystem, llyLightMode, tvDarkMode,
          tvFollowSystem, tvLightMode, viewLine1, viewLine2);
    }
    // getResourceName needs rootView's Resources to turn the stored int id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
