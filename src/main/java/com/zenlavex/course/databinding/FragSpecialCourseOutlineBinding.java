/*
 * Binds the frag_special_course_outline layout, whose NestedScrollView root holds a single
 * required RecyclerView. The inflate overloads create the tree and bind checks for that child,
 * failing with a NullPointerException that names it when absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class FragSpecialCourseOutlineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as the private rootView; bind sets both from the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcyOutline;

  private FragSpecialCourseOutlineBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcyOutline) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rcyOutline = rcyOutline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; the parent, if any, only shapes its layout
    // parameters unless attachToParent adds it explicitly.
    View root = inflater.inflate(R.layout.frag_special_course_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than reaching the missing-view message.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rcy_outline;
      RecyclerView rcyOutline = ViewBindings.findChildViewById(rootView, id);
      if (rcyOutline == null) {
        break missingId;
      }

      return new FragSpecialCourseOutlineBinding((NestedScrollView) rootView, nestedScrollView,
          rcyOutline);
    }
    // Reached only when rcy_outline is absent, since that is the one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
