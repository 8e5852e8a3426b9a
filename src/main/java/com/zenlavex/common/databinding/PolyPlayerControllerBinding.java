/*
 * Binds the poly_player_controller view tree to typed fields. Either inflate overload builds the
 * tree from the layout resource and passes its root to bind. bind looks up 28 child views by id in
 * a fixed order, reuses the root itself for mediaController, and only then calls the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the views it
 * found at bind time. A lookup that returns null stops bind at that point and becomes a
 * NullPointerException naming the missing id, so a partly filled binding is never returned.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class PolyPlayerControllerBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is also stored in mediaController.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight IconTextView fields are found by id like every other child. Their class comes from
   * the basic widget package, so the layout must declare these ids with that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IconTextView itvDownload;

  @NonNull
  public final IconTextView itvMenuChapter;

  @NonNull
  public final IconTextView itvPlayPause;

  @NonNull
  public final IconTextView itvPlayerBack;

  @NonNull
  public final IconTextView itvScreenLock;

  @NonNull
  public final IconTextView itvScreenSwitch;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final IconTextView itvSwitchPlayMode;

  @NonNull
  public final LinearLayout llyBitrate;

  @NonNull
  public final LinearLayout llyBottomControl;

  @NonNull
  public final LinearLayout llyPlayerTitle;

  @NonNull
  public final LinearLayout llySpeed;

  /**
   * Not looked up by id: bind casts the root to ConstraintLayout and stores it here, so it is the
   * same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mediaController;

  /**
   * The only RecyclerView in the controller. Its lookup comes right after the root cast, so it is
   * the first lookup whose failure can only happen once the root has proven to be a
   * ConstraintLayout.
   */
  @NonNull
  public final RecyclerView rcyChapter;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvBitrateAuto;

  @NonNull
  public final TextView tvBitrateFlu;

  @NonNull
  public final TextView tvBitrateHd;

  @NonNull
  public final TextView tvBitrateSc;

  @NonNull
  public final TextView tvSpeed;

  /**
   * tvSpeed05 through tvSpeed20 are five separate views, each checked on its own in bind. A layout
   * lacking any one of them fails the whole bind.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed20;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. The parameter order must match the call at the end of bind, since many arguments
   * share a type and a swap would still compile.
   */
  private PolyPlayerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvDownload, @NonNull IconTextView itvMenuChapter,
      @NonNull IconTextView itvPlayPause, @NonNull IconTextView itvPlayerBack,
      @NonNull IconTextView itvScreenLock, @NonNull IconTextView itvScreenSwitch,
      @NonNull IconTextView itvShare, @NonNull IconTextView itvSwitchPlayMode,
      @NonNull LinearLayout llyBitrate, @NonNull LinearLayout llyBottomControl,
      @NonNull LinearLayout llyPlayerTitle, @NonNull LinearLayout llySpeed,
      @NonNull ConstraintLayout mediaController, @NonNull RecyclerView rcyChapter,
      @NonNull SeekBar seekbarProgress, @NonNull TextView tvBitrate,
      @NonNull TextView tvBitrateAuto, @NonNull TextView tvBitrateFlu,
      @NonNull TextView tvBitrateHd, @NonNull TextView tvBitrateSc, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeed05, @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed12,
      @NonNull TextView tvSpeed15, @NonNull TextView tvSpeed20, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvDownload = itvDownload;
    this.itvMenuChapter = itvMenuChapter;
    this.itvPlayPause = itvPlayPause;
    this.itvPlayerBack = itvPlayerBack;
    this.itvScreenLock = itvScreenLock;
    this.itvScreenSwitch = itvScreenSwitch;
    this.itvShare = itvShare;
    this.itvSwitchPlayMode = itvSwitchPlayMode;
    this.llyBitrate = llyBitrate;
    this.llyBottomControl = llyBottomControl;
    this.llyPlayerTitle = llyPlayerTitle;
    this.llySpeed = llySpeed;
    this.mediaController = mediaController;
    this.rcyChapter = rcyChapter;
    this.seekbarProgress = seekbarProgress;
    this.tvBitrate = tvBitrate;
    this.tvBitrateAuto = tvBitrateAuto;
    this.tvBitrateFlu = tvBitrateFlu;
    this.tvBitrateHd = tvBitrateHd;
    this.tvBitrateSc = tvBitrateSc;
    this.tvSpeed = tvSpeed;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed20 = tvSpeed20;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the controller root rather than the parent.
    // When attaching is requested, addView does it afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.poly_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyPlayerControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the block so the error path
    // after it can still read the last value assigned.
    int id;
    missingId: {
      id = R.id.itv_download;
      // findChildViewById returns a View type inferred from this assignment, so a view with this
      // id but a different class fails here with ClassCastException, not with the missing-id
      // error.
      IconTextView itvDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvDownload == null) {
        break missingId;
      }

      id = R.id.itv_menu_chapter;
      IconTextView itvMenuChapter = ViewBindings.findChildViewById(rootView, id);
      if (itvMenuChapter == null) {
        break missingId;
      }

      id = R.id.itv_play_pause;
      IconTextView itvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayPause == null) {
        break missingId;
      }

      id = R.id.itv_player_back;
      IconTextView itvPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayerBack == null) {
        break missingId;
      }

      id = R.id.itv_screen_lock;
      IconTextView itvScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (itvScreenLock == null) {
        break missingId;
      }

      id = R.id.itv_screen_switch;
      IconTextView itvScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itvScreenSwitch == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.itv_switch_play_mode;
      IconTextView itvSwitchPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (itvSwitchPlayMode == null) {
        break missingId;
      }

      id = R.id.lly_bitrate;
      LinearLayout llyBitrate = ViewBindings.findChildViewById(rootView, id);
      if (llyBitrate == null) {
        break missingId;
      }

      id = R.id.lly_bottom_control;
      LinearLayout llyBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomControl == null) {
        break missingId;
      }

      id = R.id.lly_player_title;
      LinearLayout llyPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayerTitle == null) {
        break missingId;
      }

      id = R.id.lly_speed;
      LinearLayout llySpeed = ViewBindings.findChildViewById(rootView, id);
      if (llySpeed == null) {
        break missingId;
      }

      // The cast sits among the lookups, so a root that is not a ConstraintLayout fails here only
      // after all twelve IconTextView and LinearLayout lookups have succeeded.
      ConstraintLayout mediaController = (ConstraintLayout) rootView;

      id = R.id.rcy_chapter;
      RecyclerView rcyChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcyChapter == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_auto;
      TextView tvBitrateAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateAuto == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_flu;
      TextView tvBitrateFlu = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateFlu == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_hd;
      TextView tvBitrateHd = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateHd == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_sc;
      TextView tvBitrateSc = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateSc == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_05;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_10;
      TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_12;
      TextView tvSpeed12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed12 == null) {
        break missingId;
      }

      id = R.id.tv_speed_15;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_20;
      TextView tvSpeed20 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed20 == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups and the root cast have succeeded. The root appears twice
      // in the call, once as rootView and once as mediaController.
      return new PolyPlayerControllerBinding((ConstraintLayout) rootView, itvDownload,
          itvMenuChapter, itvPlayPause, itvPlayerBack, itvScreenLock, itvScreenSwitch, itvShare,
          itvSwitchPlayMode, llyBitrate, llyBottomControl, llyPlayerTitle, llySpeed,
          mediaController, rcyChapter, seekbarProgress, tvBitrate, tvBitrateAuto, tvBitrateFlu,
          tvBitrateHd, tvBitrateSc, tvSpeed, tvSpeed05, tvSpeed10, tvSpeed12, tvSpeed15, tvSpeed20,
          tvTimeCurrent, tvTimeTotal, tvTitle);
    }
    // Example: if the layout lacks tv_speed_12, bind passes tv_speed_05 and tv_speed_10, then
    // breaks at that check with id equal to R.id.tv_speed_12. The message reads "Missing required
    // view with ID: " followed by the package-qualified name ending in id/tv_speed_12. Later
    // lookups such as tv_time_total are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
