/*
 * Gathers the act_privacy_settings layout's views under its NestedScrollView root: a row
 * container, four SettingItemLayout rows and a SwitchButton. inflate builds the tree and passes it
 * to bind. bind searches for the six children in a fixed order and creates the binding only if all
 * are present. The first absent view causes a NullPointerException that names its ID. All fields
 * are final and set once, so the object always reflects the single tree it was bound to.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LinearLayout personalizedRecommendationLayout;

  @NonNull
  public final SettingItemLayout agreementItem;

  @NonNull
  public final SettingItemLayout policyItem;

  @NonNull
  public final SettingItemLayout pushManageItem;

  @NonNull
  public final SettingItemLayout systemPermissionItem;

  @NonNull
  public final SwitchButton personalizedRecommendationSwitch;

  private ActPrivacySettingsBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout personalizedRecommendationLayout,
      @NonNull SettingItemLayout agreementItem, @NonNull SettingItemLayout policyItem,
      @NonNull SettingItemLayout pushManageItem,
      @NonNull SettingItemLayout systemPermissionItem,
      @NonNull SwitchButton personalizedRecommendationSwitch) {
    this.root = root;
    this.personalizedRecommendationLayout = personalizedRecommendationLayout;
    this.agreementItem = agreementItem;
    this.policyItem = policyItem;
    this.pushManageItem = pushManageItem;
    this.systemPermissionItem = systemPermissionItem;
    this.personalizedRecommendationSwitch = personalizedRecommendationSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent shape layout params while the
    // returned root stays this layout's NestedScrollView.
    View root = inflater.inflate(R.layout.act_privacy_settings, parent, false);
    // Attaching requires a non-null parent, otherwise the call to addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in id first, so leaving the block by break tells the error path
    // which lookup failed. For example, if lly_personalized_recommendation and sil_agreement
    // resolve but sil_policy does not, the message names sil_policy and the last three IDs are
    // skipped.
    missingId: {
      id = R.id.lly_personalized_recommendation;
      LinearLayout personalizedRecommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendationLayout == null) {
        break missingId;
      }

      id = R.id.sil_agreement;
      SettingItemLayout agreementItem = ViewBindings.findChildViewById(rootView, id);
      if (agreementItem == null) {
        break missingId;
      }

      id = R.id.sil_policy;
      SettingItemLayout policyItem = ViewBindings.findChildViewById(rootView, id);
      if (policyItem == null) {
        break missingId;
      }

      id = R.id.sil_push_manage;
      SettingItemLayout pushManageItem = ViewBindings.findChildViewById(rootView, id);
      if (pushManageItem == null) {
        break missingId;
      }

      id = R.id.sil_system_permission;
      SettingItemLayout systemPermissionItem = ViewBindings.findChildViewById(rootView, id);
      if (systemPermissionItem == null) {
        break missingId;
      }

      id = R.id.switch_personalized_recommendation;
      SwitchButton personalizedRecommendationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecommendationSwitch == null) {
        break missingId;
      }

      // Runs only after all six lookups returned views. The cast expects the root to be a
      // NestedScrollView and throws ClassCastException otherwise.
      return new ActPrivacySettingsBinding((NestedScrollView) rootView,
          personalizedRecommendationLayout, agreementItem, policyItem, pushManageItem,
          systemPermissionItem, personalizedRecommendationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name resolved above, so the message reads as
    // the prefix followed by the full package:type/name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
