/*
 * Gives typed access to the root and eleven child views of the item_resume_edu layout. Four of the
 * children are AverageAlignTextView and seven are plain TextView. Each inflate overload builds the
 * tree and delegates to bind, which resolves all eleven ids in a fixed order before constructing
 * the binding, so an instance exists only when every view was found. Callers read the public
 * fields directly; nothing here sets text or listeners.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AverageAlignTextView;
import com.zenlavex.user.R;

public final class ItemResumeEduBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AverageAlignTextView degree;

  @NonNull
  public final TextView degreeName;

  /**
   * delete and edit are only exposed here; any click handling is attached by the code that holds
   * the binding.
   */
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final AverageAlignTextView eduBackground;

  @NonNull
  public final TextView eduBackgroundName;

  @NonNull
  public final AverageAlignTextView eduTime;

  @NonNull
  public final TextView eduTimePeriod;

  @NonNull
  public final AverageAlignTextView school;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView titleSn;

  private ItemResumeEduBinding(@NonNull ConstraintLayout root, @NonNull AverageAlignTextView degree,
      @NonNull TextView degreeName, @NonNull TextView delete, @NonNull TextView edit,
      @NonNull AverageAlignTextView eduBackground, @NonNull TextView eduBackgroundName,
      @NonNull AverageAlignTextView eduTime, @NonNull TextView eduTimePeriod,
      @NonNull AverageAlignTextView school, @NonNull TextView schoolName,
      @NonNull TextView titleSn) {
    this.root = root;
    this.degree = degree;
    this.degreeName = degreeName;
    this.delete = delete;
    this.edit = edit;
    this.eduBackground = eduBackground;
    this.eduBackgroundName = eduBackgroundName;
    this.eduTime = eduTime;
    this.eduTimePeriod = eduTimePeriod;
    this.school = school;
    this.schoolName = schoolName;
    this.titleSn = titleSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false in every case. When the flag is true,
    // addView then appends the root as parent's last child, and bind still runs on that same root.
    View root = inflater.inflate(R.layout.item_resume_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEduBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. With both tv_school and tv_title_sn
      // absent, the exception names tv_school because it is checked first.
      id = R.id.tv_degree;
      // findChildViewById hands back whatever view sits under the id as the declared type. A view
      // of another class under tv_degree therefore fails with ClassCastException at this
      // assignment, not with the missing-view message.
      AverageAlignTextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.tv_degree_name;
      TextView degreeName = ViewBindings.findChildViewById(rootView, id);
      if (degreeName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_edu_background;
      AverageAlignTextView eduBackground = ViewBindings.findChildViewById(rootView, id);
      if (eduBackground == null) {
        break missingId;
      }

      id = R.id.tv_edu_background_name;
      TextView eduBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (eduBackgroundName == null) {
        break missingId;
      }

      id = R.id.tv_edu_time;
      AverageAlignTextView eduTime = ViewBindings.findChildViewById(rootView, id);
      if (eduTime == null) {
        break missingId;
      }

      id = R.id.tv_edu_time_period;
      TextView eduTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (eduTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_school;
      AverageAlignTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.tv_title_sn;
      TextView titleSn = ViewBindings.findChildViewById(rootView, id);
      if (titleSn == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups were non-null, which backs the @NonNull
      // on every field. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemResumeEduBinding((ConstraintLayout) rootView, degree, degreeName, delete,
          edit, eduBackground, eduBackgroundName, eduTime, eduTimePeriod, school, schoolName,
          titleSn);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message shows
    // which layout id was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
