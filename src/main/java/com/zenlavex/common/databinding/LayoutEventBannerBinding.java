/*
 * Wraps the layout_event_banner layout: a LinearLayout root holding a Banner and two LinearLayout
 * containers, exposed as final fields. inflate inflates the layout and passes its root to bind,
 * and bind can also be used directly on an existing view. bind checks the three ids in order and
 * throws with the name of the first one missing, so a binding exists only when all three views
 * were found.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.youth.banner.Banner;

public final class LayoutEventBannerBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llyActLectures;

  @NonNull
  public final LinearLayout llyExcellentCourse;

  private LayoutEventBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llyActLectures, @NonNull LinearLayout llyExcellentCourse) {
    this.rootView = rootView;
    this.banner = banner;
    this.llyActLectures = llyActLectures;
    this.llyExcellentCourse = llyExcellentCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the layout's own root comes
    // back and is what bind receives.
    View root = inflater.inflate(R.layout.layout_event_banner, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so the Banner type is checked only at this assignment; a
      // view of another class with this id throws ClassCastException instead of reaching the
      // break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lly_act_lectures;
      LinearLayout llyActLectures = ViewBindings.findChildViewById(rootView, id);
      if (llyActLectures == null) {
        break missingId;
      }

      id = R.id.lly_excellent_course;
      LinearLayout llyExcellentCourse = ViewBindings.findChildViewById(rootView, id);
      if (llyExcellentCourse == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a LinearLayout.
      return new LayoutEventBannerBinding((LinearLayout) rootView, banner, llyActLectures,
          llyExcellentCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
