/*
 * Binds the views of the answer-publishing layout to typed fields, so callers can reach them
 * without repeated id lookups. Callers get an instance through inflate, which inflates the layout
 * resource and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the binding only
 * when all of them are found. Otherwise it throws, naming the first id that was missing. Every
 * field is final and set once by the private constructor, so a binding keeps referring to the
 * views of the tree it was built from.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CustomLinearLayout;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

/**
 * Instances come only from bind, because the constructor is private; each one holds references
 * into one inflated view tree and carries no other state.
 */
public final class ActPublishAnswerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it has this type because bind casts the root it
   * receives to CustomLinearLayout.
   */
  @NonNull
  private final CustomLinearLayout rootView;

  /**
   * Each public view field can be marked non-null because bind returns only after every lookup has
   * succeeded; the fields are public and final so callers read them directly.
   */
  @NonNull
  public final EditText answerContent;

  @NonNull
  public final IconTextView addPhoto;

  @NonNull
  public final IconTextView addPic;

  @NonNull
  public final IconTextView audioState;

  @NonNull
  public final IconTextView deletePic1;

  @NonNull
  public final IconTextView deletePic2;

  @NonNull
  public final IconTextView deletePic3;

  @NonNull
  public final IconTextView expandCollapse;

  @NonNull
  public final IconTextView favoriteQues;

  @NonNull
  public final RoundedImageView pic1;

  @NonNull
  public final RoundedImageView pic2;

  @NonNull
  public final RoundedImageView pic3;

  @NonNull
  public final LinearLayout addImgLayout;

  @NonNull
  public final LinearLayout audioAnswerLayout;

  @NonNull
  public final LinearLayout imageTextAnswerLayout;

  @NonNull
  public final RelativeLayout pic1Layout;

  @NonNull
  public final RelativeLayout pic2Layout;

  @NonNull
  public final RelativeLayout pic3Layout;

  @NonNull
  public final TextView addPicTips;

  @NonNull
  public final TextView attentionQues;

  @NonNull
  public final TextView audioTips;

  @NonNull
  public final TextView changeAnswerType;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final TextView publishConfirm;

  @NonNull
  public final TextView quesTitle;

  @NonNull
  public final TextView questioner;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView resetRecord;

  /**
   * Bound as a plain View, so a view of any class at this id passes the lookup.
   */
  @NonNull
  public final View seat;

  /**
   * Only bind calls this, after every view has been found, so no argument is null here and the
   * references are stored without further checks.
   */
  private ActPublishAnswerBinding(@NonNull CustomLinearLayout rootView,
      @NonNull EditText answerContent, @NonNull IconTextView addPhoto,
      @NonNull IconTextView addPic, @NonNull IconTextView audioState,
      @NonNull IconTextView deletePic1, @NonNull IconTextView deletePic2,
      @NonNull IconTextView deletePic3, @NonNull IconTextView expandCollapse,
      @NonNull IconTextView favoriteQues, @NonNull RoundedImageView pic1,
      @NonNull RoundedImageView pic2, @NonNull RoundedImageView pic3,
      @NonNull LinearLayout addImgLayout, @NonNull LinearLayout audioAnswerLayout,
      @NonNull LinearLayout imageTextAnswerLayout, @NonNull RelativeLayout pic1Layout,
      @NonNull RelativeLayout pic2Layout, @NonNull RelativeLayout pic3Layout,
      @NonNull TextView addPicTips, @NonNull TextView attentionQues, @NonNull TextView audioTips,
      @NonNull TextView changeAnswerType, @NonNull TextView inputCount,
      @NonNull TextView publishConfirm, @NonNull TextView quesTitle, @NonNull TextView questioner,
      @NonNull TextView recordTime, @NonNull TextView resetRecord, @NonNull View seat) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.addPhoto = addPhoto;
    this.addPic = addPic;
    this.audioState = audioState;
    this.deletePic1 = deletePic1;
    this.deletePic2 = deletePic2;
    this.deletePic3 = deletePic3;
    this.expandCollapse = expandCollapse;
    this.favoriteQues = favoriteQues;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.addImgLayout = addImgLayout;
    this.audioAnswerLayout = audioAnswerLayout;
    this.imageTextAnswerLayout = imageTextAnswerLayout;
    this.pic1Layout = pic1Layout;
    this.pic2Layout = pic2Layout;
    this.pic3Layout = pic3Layout;
    this.addPicTips = addPicTips;
    this.attentionQues = attentionQues;
    this.audioTips = audioTips;
    this.changeAnswerType = changeAnswerType;
    this.inputCount = inputCount;
    this.publishConfirm = publishConfirm;
    this.quesTitle = quesTitle;
    this.questioner = questioner;
    this.recordTime = recordTime;
    this.resetRecord = resetRecord;
    this.seat = seat;
  }

  /**
   * Returns the root that was passed to bind, which is the layout's top view when the binding was
   * created through inflate.
   */
  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActPublishAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build matching layout params; attaching is
   * done separately with addView, so passing true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActPublishAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent;
    // bind needs that root, because it searches under it and casts it to CustomLinearLayout.
    View root = inflater.inflate(R.layout.act_publish_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a CustomLinearLayout. A root of
   * another class fails with ClassCastException at the constructor call, and a missing child fails
   * with NullPointerException.
   */
  @NonNull
  public static ActPublishAnswerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with a single
    // break. The lookups run in the alphabetical order of the id names, so when several ids are
    // missing the message names the earliest one: if both itv_add_pic and tv_audio_tips are
    // absent, it reports itv_add_pic.
    missingId: {
      id = R.id.et_answer_content;
      // findChildViewById returns null when no view under rootView carries the id. Its result is
      // cast to the declared local type, so a view of another class at this id throws
      // ClassCastException instead of breaking out of the block.
      EditText answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.itv_add_photo;
      IconTextView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.itv_add_pic;
      IconTextView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.itv_audio_state;
      IconTextView audioState = ViewBindings.findChildViewById(rootView, id);
      if (audioState == null) {
        break missingId;
      }

      id = R.id.itv_delete_pic1;
      IconTextView deletePic1 = ViewBindings.findChildViewById(rootView, id);
      if (deletePic1 == null) {
        break missingId;
      }

      id = R.id.itv_delete_pic2;
      IconTextView deletePic2 = ViewBindings.findChildViewById(rootView, id);
      if (deletePic2 == null) {
        break missingId;
      }

      id = R.id.itv_delete_pic3;
      IconTextView deletePic3 = ViewBindings.findChildViewById(rootView, id);
      if (deletePic3 == null) {
        break missingId;
      }

      id = R.id.itv_expand_collapse;
      IconTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.itv_favorite_ques;
      IconTextView favoriteQues = ViewBindings.findChildViewById(rootView, id);
      if (favoriteQues == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      RoundedImageView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      RoundedImageView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      RoundedImageView pic3 = ViewBindings.findChildViewById(rootView, id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.lly_add_img;
      LinearLayout addImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (addImgLayout == null) {
        break missingId;
      }

      id = R.id.lly_audio_answer;
      LinearLayout audioAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioAnswerLayout == null) {
        break missingId;
      }

      id = R.id.lly_image_text_answer;
      LinearLayout imageTextAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageTextAnswerLayout == null) {
        break missingId;
      }

      id = R.id.rly_pic1;
      RelativeLayout pic1Layout = ViewBindings.findChildViewById(rootView, id);
      if (pic1Layout == null) {
        break missingId;
      }

      id = R.id.rly_pic2;
      RelativeLayout pic2Layout = ViewBindings.findChildViewById(rootView, id);
      if (pic2Layout == null) {
        break missingId;
      }

      id = R.id.rly_pic3;
      RelativeLayout pic3Layout = ViewBindings.findChildViewById(rootView, id);
      if (pic3Layout == null) {
        break missingId;
      }

      id = R.id.tv_add_pic_tips;
      TextView addPicTips = ViewBindings.findChildViewById(rootView, id);
      if (addPicTips == null) {
        break missingId;
      }

      id = R.id.tv_attention_ques;
      TextView attentionQues = ViewBindings.findChildViewById(rootView, id);
      if (attentionQues == null) {
        break missingId;
      }

      id = R.id.tv_audio_tips;
      TextView audioTips = ViewBindings.findChildViewById(rootView, id);
      if (audioTips == null) {
        break missingId;
      }

      id = R.id.tv_change_answer_type;
      TextView changeAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (changeAnswerType == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_confirm;
      TextView publishConfirm = ViewBindings.findChildViewById(rootView, id);
      if (publishConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView quesTitle = ViewBindings.findChildViewById(rootView, id);
      if (quesTitle == null) {
        break missingId;
      }

      id = R.id.tv_questioner;
      TextView questioner = ViewBindings.findChildViewById(rootView, id);
      if (questioner == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.tv_reset_record;
      TextView resetRecord = ViewBindings.findChildViewById(rootView, id);
      if (resetRecord == null) {
        break missingId;
      }

      id = R.id.view_seat;
      View seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      // Reached only when no break has fired, so every argument is non-null; the cast to
      // CustomLinearLayout is where a root of any other class fails.
      return new ActPublishAnswerBinding((CustomLinearLayout) rootView, answerContent, addPhoto,
          addPic, audioState, deletePic1, deletePic2, deletePic3, expandCollapse, favoriteQues,
          pic1, pic2, pic3, addImgLayout, audioAnswerLayout, imageTextAnswerLayout, pic1Layout,
          pic2Layout, pic3Layout, addPicTips, attentionQues, audioTips, changeAnswerType, inputCount,
          publishConfirm, quesTitle, questioner, recordTime, resetRecord, seat);
    }
    // id still holds the id of the lookup that failed, because each assignment comes before its
    // search; getResourceName turns it into a readable resource name for the message. The local
    // variable shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so bind's @NonNull return holds for every call
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
