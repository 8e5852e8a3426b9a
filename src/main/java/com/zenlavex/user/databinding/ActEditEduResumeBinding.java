/*
 * Binds the education-resume editing screen: a root LinearLayout and eight children found by id.
 * These include two SettingItemLayout rows, start and end time TextViews, a save TextView and an
 * EditText for the specialty. Either inflate overload inflates R.layout.act_edit_edu_resume and
 * passes the root to bind. bind constructs an instance only when every child resolves, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActEditEduResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemLayout eduBackgroundItem;

  @NonNull
  public final LinearLayout eduTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView saveText;

  /**
   * The one editable field in this binding; every other text field here is declared as a plain
   * TextView.
   */
  @NonNull
  public final EditText specialtyNameEdit;

  @NonNull
  public final LinearLayout specialtyLayout;

  @NonNull
  public final SettingItemLayout schoolNameItem;

  @NonNull
  public final TextView startTimeText;

  private ActEditEduResumeBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemLayout eduBackgroundItem, @NonNull LinearLayout eduTimeLayout,
      @NonNull TextView endTimeText, @NonNull TextView saveText, @NonNull EditText specialtyNameEdit,
      @NonNull LinearLayout specialtyLayout, @NonNull SettingItemLayout schoolNameItem,
      @NonNull TextView startTimeText) {
    this.rootView = rootView;
    this.eduBackgroundItem = eduBackgroundItem;
    this.eduTimeLayout = eduTimeLayout;
    this.endTimeText = endTimeText;
    this.saveText = saveText;
    this.specialtyNameEdit = specialtyNameEdit;
    this.specialtyLayout = specialtyLayout;
    this.schoolNameItem = schoolNameItem;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditEduResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditEduResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, not parent; the caller's
    // flag is honoured just below.
    View root = inflater.inflate(R.layout.act_edit_edu_resume, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditEduResumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order fixes which id is reported. If et_specialty_name and tv_save are both missing,
      // the chain stops at et_specialty_name and tv_save is never looked up.
      id = R.id.et_specialty_name;
      EditText specialtyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (specialtyNameEdit == null) {
        break missingId;
      }

      id = R.id.lly_edu_time;
      LinearLayout eduTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eduTimeLayout == null) {
        break missingId;
      }

      id = R.id.lly_specialty;
      LinearLayout specialtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyLayout == null) {
        break missingId;
      }

      id = R.id.sil_edu_background;
      SettingItemLayout eduBackgroundItem = ViewBindings.findChildViewById(rootView, id);
      if (eduBackgroundItem == null) {
        break missingId;
      }

      id = R.id.sil_school_name;
      SettingItemLayout schoolNameItem = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameItem == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so swapping endTimeText and
      // startTimeText would still compile yet bind each to the other's view. The LinearLayout cast
      // throws ClassCastException for any other root type.
      return new ActEditEduResumeBinding((LinearLayout) rootView, eduBackgroundItem, eduTimeLayout,
          endTimeText, saveText, specialtyNameEdit, specialtyLayout, schoolNameItem, startTimeText);
    }
    // The message uses the resource name of the id held at the break, for example one ending in
    // id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
