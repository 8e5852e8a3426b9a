/*
 * Wraps the settings screen's view tree in one object with a typed field for each of eighteen
 * child views. These are a CircleImageView, two LinearLayouts, twelve SettingItemLayouts, one
 * SwitchButton and two TextViews, all under a NestedScrollView root. inflate builds the tree from
 * R.layout.act_setting and passes it to bind. bind looks up every view by id in field order and
 * either returns a binding with all eighteen set or throws naming the first id it could not find.
 * Each field is final, so the set of views is fixed once bind returns.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to NestedScrollView, so act_setting's
   * top element must be that type or binding fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public final fields are assigned once in the constructor, and callers read them directly
   * rather than through getters.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llyEditProfile;

  @NonNull
  public final LinearLayout llyWatchVideo;

  /**
   * The twelve SettingItemLayout fields are looked up one after another in bind, in the same order
   * they are declared here.
   */
  @NonNull
  public final SettingItemLayout silAboutUs;

  @NonNull
  public final SettingItemLayout silAccountManage;

  @NonNull
  public final SettingItemLayout silCheckUpdate;

  @NonNull
  public final SettingItemLayout silClearCache;

  @NonNull
  public final SettingItemLayout silGoScore;

  @NonNull
  public final SettingItemLayout silJumpSetting;

  @NonNull
  public final SettingItemLayout silLogTest;

  @NonNull
  public final SettingItemLayout silPolicy;

  @NonNull
  public final SettingItemLayout silSdkInfo;

  @NonNull
  public final SettingItemLayout silShare;

  @NonNull
  public final SettingItemLayout silUiMode;

  @NonNull
  public final SettingItemLayout silUserInfo;

  @NonNull
  public final SwitchButton switchWatchVideo;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvWatchVideo;

  /**
   * Private, so only bind builds instances, and only after all eighteen views have been found
   * non-null.
   */
  private ActSettingBinding(@NonNull NestedScrollView rootView, @NonNull CircleImageView civAvatar,
      @NonNull LinearLayout llyEditProfile, @NonNull LinearLayout llyWatchVideo,
      @NonNull SettingItemLayout silAboutUs, @NonNull SettingItemLayout silAccountManage,
      @NonNull SettingItemLayout silCheckUpdate, @NonNull SettingItemLayout silClearCache,
      @NonNull SettingItemLayout silGoScore, @NonNull SettingItemLayout silJumpSetting,
      @NonNull SettingItemLayout silLogTest, @NonNull SettingItemLayout silPolicy,
      @NonNull SettingItemLayout silSdkInfo, @NonNull SettingItemLayout silShare,
      @NonNull SettingItemLayout silUiMode, @NonNull SettingItemLayout silUserInfo,
      @NonNull SwitchButton switchWatchVideo, @NonNull TextView tvLoginOut,
      @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.llyEditProfile = llyEditProfile;
    this.llyWatchVideo = llyWatchVideo;
    this.silAboutUs = silAboutUs;
    this.silAccountManage = silAccountManage;
    this.silCheckUpdate = silCheckUpdate;
    this.silClearCache = silClearCache;
    this.silGoScore = silGoScore;
    this.silJumpSetting = silJumpSetting;
    this.silLogTest = silLogTest;
    this.silPolicy = silPolicy;
    this.silSdkInfo = silSdkInfo;
    this.silShare = silShare;
    this.silUiMode = silUiMode;
    this.silUserInfo = silUserInfo;
    this.switchWatchVideo = switchWatchVideo;
    this.tvLoginOut = tvLoginOut;
    this.tvWatchVideo = tvWatchVideo;
  }

  /**
   * Returns the same view that was passed to bind, held in the field rather than found again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout parameters and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own NestedScrollView rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Every lookup writes its id before searching, so at a break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.civ_avatar;
      // A view with this id but of another class makes this assignment throw ClassCastException.
      // Only a null result takes the missing-view path.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.lly_edit_profile;
      LinearLayout llyEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llyEditProfile == null) {
        break missingId;
      }

      id = R.id.lly_watch_video;
      LinearLayout llyWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (llyWatchVideo == null) {
        break missingId;
      }

      id = R.id.sil_about_us;
      SettingItemLayout silAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (silAboutUs == null) {
        break missingId;
      }

      id = R.id.sil_account_manage;
      SettingItemLayout silAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (silAccountManage == null) {
        break missingId;
      }

      id = R.id.sil_check_update;
      SettingItemLayout silCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (silCheckUpdate == null) {
        break missingId;
      }

      id = R.id.sil_clear_cache;
      SettingItemLayout silClearCache = ViewBindings.findChildViewById(rootView, id);
      if (silClearCache == null) {
        break missingId;
      }

      id = R.id.sil_go_score;
      SettingItemLayout silGoScore = ViewBindings.findChildViewById(rootView, id);
      if (silGoScore == null) {
        break missingId;
      }

      id = R.id.sil_jump_setting;
      SettingItemLayout silJumpSetting = ViewBindings.findChildViewById(rootView, id);
      if (silJumpSetting == null) {
        break missingId;
      }

      // For example, if every lookup through sil_jump_setting succeeds and sil_log_test is absent,
      // id equals R.id.sil_log_test at the break. The eight remaining lookups are skipped, and the
      // message names sil_log_test.
      id = R.id.sil_log_test;
      SettingItemLayout silLogTest = ViewBindings.findChildViewById(rootView, id);
      if (silLogTest == null) {
        break missingId;
      }

      id = R.id.sil_policy;
      SettingItemLayout silPolicy = ViewBindings.findChildViewById(rootView, id);
      if (silPolicy == null) {
        break missingId;
      }

      id = R.id.sil_sdk_info;
      SettingItemLayout silSdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (silSdkInfo == null) {
        break missingId;
      }

      id = R.id.sil_share;
      SettingItemLayout silShare = ViewBindings.findChildViewById(rootView, id);
      if (silShare == null) {
        break missingId;
      }

      id = R.id.sil_ui_mode;
      SettingItemLayout silUiMode = ViewBindings.findChildViewById(rootView, id);
      if (silUiMode == null) {
        break missingId;
      }

      id = R.id.sil_user_info;
      SettingItemLayout silUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (silUserInfo == null) {
        break missingId;
      }

      id = R.id.switch_watch_video;
      SwitchButton switchWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchWatchVideo == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_watch_video;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The cast of rootView is the last
      // step that can still fail.
      return new ActSettingBinding((NestedScrollView) rootView, civAvatar, llyEditProfile,
          llyWatchVideo, silAboutUs, silAccountManage, silCheckUpdate, silClearCache, silGoScore,
          silJumpSetting, silLogTest, silPolicy, silSdkInfo, silShare, silUiMode, silUserInfo,
          switchWatchVideo, tvLoginOut, tvWatchVideo);
    }
    // getResourceName turns the int id back into its package:type/entry name using rootView's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any of these ids fails at bind time instead of at the
    // first later use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
