/*
 * Wraps the view tree of layout act_edit_user_info, whose root is a NestedScrollView, and exposes
 * its 18 required child views as typed public final fields: a CircleImageView, two IconTextViews,
 * two LinearLayouts, two RecyclerViews, seven SettingItemLayouts, a SwitchButton and three
 * TextViews. Both inflate overloads build the tree and hand it to bind, which is the only path to
 * the private constructor. bind resolves every id under the root in field order before it
 * constructs anything, so an instance exists only when all 18 views were found. Otherwise it
 * throws NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActEditUserInfoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its declared type is why bind casts the incoming root
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field below is final and assigned once by the constructor, so a binding stays tied
   * to the one tree it was made from; a fresh inflation needs a fresh binding.
   */
  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final IconTextView itvSelectFemale;

  @NonNull
  public final IconTextView itvSelectMale;

  @NonNull
  public final LinearLayout llyChangeAvatar;

  @NonNull
  public final LinearLayout llyResumeSwitch;

  @NonNull
  public final RecyclerView rcyEduResume;

  @NonNull
  public final RecyclerView rcyWorkResume;

  @NonNull
  public final SettingItemLayout silBirthday;

  @NonNull
  public final SettingItemLayout silCity;

  @NonNull
  public final SettingItemLayout silEduResume;

  @NonNull
  public final SettingItemLayout silNickName;

  @NonNull
  public final SettingItemLayout silRealName;

  @NonNull
  public final SettingItemLayout silUserDesc;

  @NonNull
  public final SettingItemLayout silWorkResume;

  @NonNull
  public final SwitchButton switchResume;

  @NonNull
  public final TextView tvAddEduResume;

  @NonNull
  public final TextView tvAddWorkResume;

  @NonNull
  public final TextView tvUnderReviewAvatar;

  /**
   * Private, so callers get instances only through bind, after every argument has been looked up
   * and checked for null.
   */
  private ActEditUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView civUserAvatar, @NonNull IconTextView itvSelectFemale,
      @NonNull IconTextView itvSelectMale, @NonNull LinearLayout llyChangeAvatar,
      @NonNull LinearLayout llyResumeSwitch, @NonNull RecyclerView rcyEduResume,
      @NonNull RecyclerView rcyWorkResume, @NonNull SettingItemLayout silBirthday,
      @NonNull SettingItemLayout silCity, @NonNull SettingItemLayout silEduResume,
      @NonNull SettingItemLayout silNickName, @NonNull SettingItemLayout silRealName,
      @NonNull SettingItemLayout silUserDesc, @NonNull SettingItemLayout silWorkResume,
      @NonNull SwitchButton switchResume, @NonNull TextView tvAddEduResume,
      @NonNull TextView tvAddWorkResume, @NonNull TextView tvUnderReviewAvatar) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.itvSelectFemale = itvSelectFemale;
    this.itvSelectMale = itvSelectMale;
    this.llyChangeAvatar = llyChangeAvatar;
    this.llyResumeSwitch = llyResumeSwitch;
    this.rcyEduResume = rcyEduResume;
    this.rcyWorkResume = rcyWorkResume;
    this.silBirthday = silBirthday;
    this.silCity = silCity;
    this.silEduResume = silEduResume;
    this.silNickName = silNickName;
    this.silRealName = silRealName;
    this.silUserDesc = silUserDesc;
    this.silWorkResume = silWorkResume;
    this.switchResume = switchResume;
    this.tvAddEduResume = tvAddEduResume;
    this.tvAddWorkResume = tvAddWorkResume;
    this.tvUnderReviewAvatar = tvUnderReviewAvatar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received, now typed as NestedScrollView.
    return rootView;
  }

  @NonNull
  public static ActEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent the inflater generates no
    // LayoutParams, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams, and the return
    // value stays the layout root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.act_edit_user_info, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is not found the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // A successful pass returns from inside the block, so the statements after it are reached only
    // through a break, with id left at the failing lookup.
    missingId: {
      // Lookup order decides the report: if itv_select_female and sil_city are both absent, id is
      // R.id.itv_select_female when the break happens, so only that one is named.
      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.itv_select_female;
      IconTextView itvSelectFemale = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectFemale == null) {
        break missingId;
      }

      id = R.id.itv_select_male;
      IconTextView itvSelectMale = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectMale == null) {
        break missingId;
      }

      id = R.id.lly_change_avatar;
      LinearLayout llyChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llyChangeAvatar == null) {
        break missingId;
      }

      id = R.id.lly_resume_switch;
      LinearLayout llyResumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llyResumeSwitch == null) {
        break missingId;
      }

      id = R.id.rcy_edu_resume;
      RecyclerView rcyEduResume = ViewBindings.findChildViewById(rootView, id);
      if (rcyEduResume == null) {
        break missingId;
      }

      id = R.id.rcy_work_resume;
      RecyclerView rcyWorkResume = ViewBindings.findChildViewById(rootView, id);
      if (rcyWorkResume == null) {
        break missingId;
      }

      id = R.id.sil_birthday;
      SettingItemLayout silBirthday = ViewBindings.findChildViewById(rootView, id);
      if (silBirthday == null) {
        break missingId;
      }

      id = R.id.sil_city;
      SettingItemLayout silCity = ViewBindings.findChildViewById(rootView, id);
      if (silCity == null) {
        break missingId;
      }

      id = R.id.sil_edu_resume;
      SettingItemLayout silEduResume = ViewBindings.findChildViewById(rootView, id);
      if (silEduResume == null) {
        break missingId;
      }

      id = R.id.sil_nick_name;
      SettingItemLayout silNickName = ViewBindings.findChildViewById(rootView, id);
      if (silNickName == null) {
        break missingId;
      }

      id = R.id.sil_real_name;
      SettingItemLayout silRealName = ViewBindings.findChildViewById(rootView, id);
      if (silRealName == null) {
        break missingId;
      }

      id = R.id.sil_user_desc;
      SettingItemLayout silUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (silUserDesc == null) {
        break missingId;
      }

      id = R.id.sil_work_resume;
      SettingItemLayout silWorkResume = ViewBindings.findChildViewById(rootView, id);
      if (silWorkResume == null) {
        break missingId;
      }

      id = R.id.switch_resume;
      SwitchButton switchResume = ViewBindings.findChildViewById(rootView, id);
      if (switchResume == null) {
        break missingId;
      }

      id = R.id.tv_add_edu_resume;
      TextView tvAddEduResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEduResume == null) {
        break missingId;
      }

      id = R.id.tv_add_work_resume;
      TextView tvAddWorkResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkResume == null) {
        break missingId;
      }

      id = R.id.tv_under_review_avatar;
      TextView tvUnderReviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReviewAvatar == null) {
        break missingId;
      }

      // The cast needs the root itself to be a NestedScrollView; any other root type throws
      // ClassCastException here even though all 18 lookups passed.
      return new ActEditUserInfoBinding((NestedScrollView) rootView, civUserAvatar, itvSelectFemale,
          itvSelectMale, llyChangeAvatar, llyResumeSwitch, rcyEduResume, rcyWorkResume, silBirthday,
          silCity, silEduResume, silNickName, silRealName, silUserDesc, silWorkResume, switchResume,
          tvAddEduResume, tvAddWorkResume, tvUnderReviewAvatar);
    }
    // getResourceName maps the int id back to a package:type/entry string, so a failure on the
    // last lookup names the entry tv_under_review_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
