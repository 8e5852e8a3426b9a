/*
 * Wraps the view tree of layout act_edit_work_resume, rooted at a LinearLayout, and exposes eight
 * required child views as public final fields: an EditText, two LinearLayouts, two
 * SettingItemLayouts and three TextViews. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks each id up in field order and builds the binding through the private
 * constructor only after all eight are found. Otherwise it throws NullPointerException naming the
 * first id not found.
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

public final class ActEditWorkResumeBinding implements ViewBinding {
  /**
   * Reached only via getRoot. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPositionName;

  @NonNull
  public final LinearLayout llyWorkPosition;

  @NonNull
  public final LinearLayout llyWorkTime;

  @NonNull
  public final SettingItemLayout silCompanyName;

  @NonNull
  public final SettingItemLayout silIndustry;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private ActEditWorkResumeBinding(@NonNull LinearLayout rootView, @NonNull EditText etPositionName,
      @NonNull LinearLayout llyWorkPosition, @NonNull LinearLayout llyWorkTime,
      @NonNull SettingItemLayout silCompanyName, @NonNull SettingItemLayout silIndustry,
      @NonNull TextView tvEndTime, @NonNull TextView tvSave, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.etPositionName = etPositionName;
    this.llyWorkPosition = llyWorkPosition;
    this.llyWorkTime = llyWorkTime;
    this.silCompanyName = silCompanyName;
    this.silIndustry = silIndustry;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditWorkResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditWorkResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.act_edit_work_resume, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditWorkResumeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // If et_position_name is absent, the block is left at once with id equal to
      // R.id.et_position_name, and later ids such as tv_save are never looked up.
      id = R.id.et_position_name;
      EditText etPositionName = ViewBindings.findChildViewById(rootView, id);
      if (etPositionName == null) {
        break missingId;
      }

      id = R.id.lly_work_position;
      LinearLayout llyWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (llyWorkPosition == null) {
        break missingId;
      }

      id = R.id.lly_work_time;
      LinearLayout llyWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (llyWorkTime == null) {
        break missingId;
      }

      id = R.id.sil_company_name;
      SettingItemLayout silCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (silCompanyName == null) {
        break missingId;
      }

      id = R.id.sil_industry;
      SettingItemLayout silIndustry = ViewBindings.findChildViewById(rootView, id);
      if (silIndustry == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new ActEditWorkResumeBinding((LinearLayout) rootView, etPositionName, llyWorkPosition,
          llyWorkTime, silCompanyName, silIndustry, tvEndTime, tvSave, tvStartTime);
    }
    // Turns the failing int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
