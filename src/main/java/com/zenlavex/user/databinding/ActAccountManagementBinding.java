/*
 * Gives typed access to the account-management screen: its root LinearLayout plus seven children
 * found by id, four of them SettingItemLayout rows. Both inflate overloads build the tree from
 * R.layout.act_account_management and hand its root to bind. bind returns an instance only when
 * every child is present, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActAccountManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancellationText;

  @NonNull
  public final SettingItemLayout changePwdItem;

  @NonNull
  public final SettingItemLayout phoneItem;

  @NonNull
  public final SettingItemLayout userNameItem;

  @NonNull
  public final SettingItemLayout weChatNameItem;

  @NonNull
  public final SwitchButton weChatSwitch;

  @NonNull
  public final LinearLayout weChatLayout;

  /**
   * Private, so an instance comes only from bind, after every child has been found non-null.
   */
  private ActAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCancellationText, @NonNull SettingItemLayout changePwdItem,
      @NonNull SettingItemLayout phoneItem, @NonNull SettingItemLayout userNameItem,
      @NonNull SettingItemLayout weChatNameItem, @NonNull SwitchButton weChatSwitch,
      @NonNull LinearLayout weChatLayout) {
    this.rootView = rootView;
    this.accountCancellationText = accountCancellationText;
    this.changePwdItem = changePwdItem;
    this.phoneItem = phoneItem;
    this.userNameItem = userNameItem;
    this.weChatNameItem = weChatNameItem;
    this.weChatSwitch = weChatSwitch;
    this.weChatLayout = weChatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root rather than the parent,
    // and that root is what bind must receive. parent is still passed so the root's layout
    // attributes become LayoutParams for it.
    View root = inflater.inflate(R.layout.act_account_management, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both sil_phone and
      // sil_user_name were absent, id would still hold R.id.sil_phone when the block is left.
      id = R.id.lly_we_chat;
      LinearLayout weChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (weChatLayout == null) {
        break missingId;
      }

      id = R.id.sil_change_pwd;
      SettingItemLayout changePwdItem = ViewBindings.findChildViewById(rootView, id);
      if (changePwdItem == null) {
        break missingId;
      }

      id = R.id.sil_phone;
      SettingItemLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.sil_user_name;
      SettingItemLayout userNameItem = ViewBindings.findChildViewById(rootView, id);
      if (userNameItem == null) {
        break missingId;
      }

      id = R.id.sil_we_chat_name;
      SettingItemLayout weChatNameItem = ViewBindings.findChildViewById(rootView, id);
      if (weChatNameItem == null) {
        break missingId;
      }

      id = R.id.switch_we_chat;
      SwitchButton weChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weChatSwitch == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView accountCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellationText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a layout with
      // another root type fails here with ClassCastException.
      return new ActAccountManagementBinding((LinearLayout) rootView, accountCancellationText,
          changePwdItem, phoneItem, userNameItem, weChatNameItem, weChatSwitch, weChatLayout);
    }
    // getResourceName turns the int id into its resource name, such as one ending in id/sil_phone,
    // so the message names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
