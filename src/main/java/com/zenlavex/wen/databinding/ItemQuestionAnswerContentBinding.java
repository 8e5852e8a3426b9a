/*
 * Binds the answer content item, a LinearLayout tree with eighteen required children: images,
 * audio controls, text fields and container layouts. Callers inflate the
 * item_question_answer_content layout, or pass an existing tree to bind. bind looks up each child
 * in a fixed order and builds the instance only after every lookup succeeds. The resulting public
 * final fields then give adapters or screens direct access to each view without further searching.
 * The root stays private and is exposed through getRoot. A single absent child aborts the whole
 * bind with a NullPointerException, so no partly filled binding is ever created.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemQuestionAnswerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IconTextView itvDetailMoreOperation;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivImg1;

  @NonNull
  public final RoundedImageView ivImg2;

  @NonNull
  public final RoundedImageView ivImg3;

  @NonNull
  public final GifImageView ivPlayAudio;

  @NonNull
  public final ImageView ivTopType;

  @NonNull
  public final LinearLayout llyAudio;

  @NonNull
  public final LinearLayout llyGoodAnswer;

  @NonNull
  public final LinearLayout llyImg;

  @NonNull
  public final ProgressBar progressbarAudio;

  @NonNull
  public final RelativeLayout rlyAudioContent;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvTopType;

  /**
   * Private, so bind is the only way to construct an instance; arguments arrive in the same order
   * as the field declarations, and the root comes first.
   */
  private ItemQuestionAnswerContentBinding(@NonNull LinearLayout rootLayout,
      @NonNull IconTextView itvDetailMoreOperation, @NonNull ImageView ivBg,
      @NonNull RoundedImageView ivImg1, @NonNull RoundedImageView ivImg2,
      @NonNull RoundedImageView ivImg3, @NonNull GifImageView ivPlayAudio,
      @NonNull ImageView ivTopType, @NonNull LinearLayout llyAudio,
      @NonNull LinearLayout llyGoodAnswer, @NonNull LinearLayout llyImg,
      @NonNull ProgressBar progressbarAudio, @NonNull RelativeLayout rlyAudioContent,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvAudioTime, @NonNull TextView tvPlayState, @NonNull TextView tvTopTips,
      @NonNull TextView tvTopType) {
    this.rootLayout = rootLayout;
    this.itvDetailMoreOperation = itvDetailMoreOperation;
    this.ivBg = ivBg;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivPlayAudio = ivPlayAudio;
    this.ivTopType = ivTopType;
    this.llyAudio = llyAudio;
    this.llyGoodAnswer = llyGoodAnswer;
    this.llyImg = llyImg;
    this.progressbarAudio = progressbarAudio;
    this.rlyAudioContent = rlyAudioContent;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerTime = tvAnswerTime;
    this.tvAudioTime = tvAudioTime;
    this.tvPlayState = tvPlayState;
    this.tvTopTips = tvTopTips;
    this.tvTopType = tvTopType;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuestionAnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until some later parent sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns this item's root, which bind casts;
    // the parent, when present, only provides layout params here.
    View root = inflater.inflate(R.layout.item_question_answer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnswerContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search the children beneath rootView, not rootView itself. The order of these
      // steps decides which id is reported when several are missing; for example, if iv_bg and
      // tv_top_type are both absent, only iv_bg is named.
      id = R.id.itv_detail_more_operation;
      IconTextView itvDetailMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (itvDetailMoreOperation == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      RoundedImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      RoundedImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      RoundedImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      // The declared local type is the checked type: if a view with this id is not a GifImageView,
      // the assignment throws a ClassCastException, not the missing-id NullPointerException.
      GifImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_top_type;
      ImageView ivTopType = ViewBindings.findChildViewById(rootView, id);
      if (ivTopType == null) {
        break missingId;
      }

      id = R.id.lly_audio;
      LinearLayout llyAudio = ViewBindings.findChildViewById(rootView, id);
      if (llyAudio == null) {
        break missingId;
      }

      id = R.id.lly_good_answer;
      LinearLayout llyGoodAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llyGoodAnswer == null) {
        break missingId;
      }

      id = R.id.lly_img;
      LinearLayout llyImg = ViewBindings.findChildViewById(rootView, id);
      if (llyImg == null) {
        break missingId;
      }

      id = R.id.progressbar_audio;
      ProgressBar progressbarAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAudio == null) {
        break missingId;
      }

      id = R.id.rly_audio_content;
      RelativeLayout rlyAudioContent = ViewBindings.findChildViewById(rootView, id);
      if (rlyAudioContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tv_top_type;
      TextView tvTopType = ViewBindings.findChildViewById(rootView, id);
      if (tvTopType == null) {
        break missingId;
      }

      // All eighteen lookups succeeded when control arrives here; the root must be a LinearLayout
      // for this cast to pass.
      return new ItemQuestionAnswerContentBinding((LinearLayout) rootView, itvDetailMoreOperation,
          ivBg, ivImg1, ivImg2, ivImg3, ivPlayAudio, ivTopType, llyAudio, llyGoodAnswer, llyImg,
          progressbarAudio, rlyAudioContent, tvAnswerContent, tvAnswerTime, tvAudioTime,
          tvPlayState, tvTopTips, tvTopType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message points to the layout entry rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
