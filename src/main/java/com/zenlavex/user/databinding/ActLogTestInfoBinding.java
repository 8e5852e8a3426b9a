/*
 * Gathers the act_log_test_info layout's views under its LinearLayout root: one container row,
 * nine SettingItemLayout rows and a SwitchButton. inflate produces the tree and hands it to bind.
 * bind tries the eleven IDs in a fixed order and only builds the object when every one resolves. A
 * missing view ends binding with a NullPointerException naming its ID, so each public field is
 * non-null for the life of the binding.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActLogTestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout openTestLayout;

  @NonNull
  public final SettingItemLayout accountNameItem;

  @NonNull
  public final SettingItemLayout androidVersionItem;

  @NonNull
  public final SettingItemLayout appVersionItem;

  @NonNull
  public final SettingItemLayout cpuItem;

  @NonNull
  public final SettingItemLayout deviceNameItem;

  @NonNull
  public final SettingItemLayout netTypeItem;

  @NonNull
  public final SettingItemLayout phoneDisplayItem;

  @NonNull
  public final SettingItemLayout phoneModelItem;

  @NonNull
  public final SettingItemLayout sysVersionItem;

  @NonNull
  public final SwitchButton testSwitch;

  private ActLogTestInfoBinding(@NonNull LinearLayout root, @NonNull LinearLayout openTestLayout,
      @NonNull SettingItemLayout accountNameItem, @NonNull SettingItemLayout androidVersionItem,
      @NonNull SettingItemLayout appVersionItem, @NonNull SettingItemLayout cpuItem,
      @NonNull SettingItemLayout deviceNameItem, @NonNull SettingItemLayout netTypeItem,
      @NonNull SettingItemLayout phoneDisplayItem, @NonNull SettingItemLayout phoneModelItem,
      @NonNull SettingItemLayout sysVersionItem, @NonNull SwitchButton testSwitch) {
    this.root = root;
    this.openTestLayout = openTestLayout;
    this.accountNameItem = accountNameItem;
    this.androidVersionItem = androidVersionItem;
    this.appVersionItem = appVersionItem;
    this.cpuItem = cpuItem;
    this.deviceNameItem = deviceNameItem;
    this.netTypeItem = netTypeItem;
    this.phoneDisplayItem = phoneDisplayItem;
    this.phoneModelItem = phoneModelItem;
    this.sysVersionItem = sysVersionItem;
    this.testSwitch = testSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActLogTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is detached and the root's layout attributes wait until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's own root as the returned
    // view while still letting the parent build its layout params.
    View root = inflater.inflate(R.layout.act_log_test_info, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogTestInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Because id is assigned before each search, a break leaves it holding the failed ID. For
    // example, if lly_open_test and the first four sil_ rows resolve but sil_device_name does not,
    // the error names sil_device_name and the remaining five IDs go unchecked.
    missingId: {
      id = R.id.lly_open_test;
      LinearLayout openTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (openTestLayout == null) {
        break missingId;
      }

      id = R.id.sil_account_name;
      SettingItemLayout accountNameItem = ViewBindings.findChildViewById(rootView, id);
      if (accountNameItem == null) {
        break missingId;
      }

      id = R.id.sil_android_version;
      SettingItemLayout androidVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionItem == null) {
        break missingId;
      }

      id = R.id.sil_app_version;
      SettingItemLayout appVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (appVersionItem == null) {
        break missingId;
      }

      id = R.id.sil_cpu;
      SettingItemLayout cpuItem = ViewBindings.findChildViewById(rootView, id);
      if (cpuItem == null) {
        break missingId;
      }

      id = R.id.sil_device_name;
      SettingItemLayout deviceNameItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameItem == null) {
        break missingId;
      }

      id = R.id.sil_net_type;
      SettingItemLayout netTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (netTypeItem == null) {
        break missingId;
      }

      id = R.id.sil_phone_display;
      SettingItemLayout phoneDisplayItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneDisplayItem == null) {
        break missingId;
      }

      id = R.id.sil_phone_model;
      SettingItemLayout phoneModelItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelItem == null) {
        break missingId;
      }

      id = R.id.sil_sys_version;
      SettingItemLayout sysVersionItem = ViewBindings.findChildViewById(rootView, id);
      if (sysVersionItem == null) {
        break missingId;
      }

      // The switch uses a class from the kyleduo switchbutton library, so the view under this ID
      // must be that type for the generic lookup to return it as a SwitchButton.
      id = R.id.switch_test;
      SwitchButton testSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testSwitch == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Casting assumes a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new ActLogTestInfoBinding((LinearLayout) rootView, openTestLayout, accountNameItem,
          androidVersionItem, appVersionItem, cpuItem, deviceNameItem, netTypeItem,
          phoneDisplayItem, phoneModelItem, sysVersionItem, testSwitch);
    }
    // The numeric id is mapped back to its package:type/name string so the failure identifies the
    // layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
