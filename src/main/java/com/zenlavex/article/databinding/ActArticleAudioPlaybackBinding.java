/*
 * Binds the views of the act_article_audio_playback layout to fifteen typed, non-null fields, so
 * callers reach each child without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by id in a fixed order and calls
 * the private constructor only after all of them are found. If any child is absent, bind throws
 * instead of returning a partly filled object, so every field of a returned instance refers to a
 * view in the inflated tree.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.audioplayer.view.PlayPauseImageView;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.RotateImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

public final class ActArticleAudioPlaybackBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; it is the exact view passed
   * to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from R.id.itv_back; like every public field here it is assigned once in the constructor
   * and never reassigned.
   */
  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final IconTextView backwardButton;

  @NonNull
  public final IconTextView forwardButton;

  @NonNull
  public final RotateImageView loadingImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final PlayPauseImageView playPauseImage;

  @NonNull
  public final LinearLayout changeSpeedLayout;

  @NonNull
  public final LinearLayout hotAudiosLayout;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView lookArticleText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores the references.
   */
  private ActArticleAudioPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView backButton, @NonNull IconTextView backwardButton,
      @NonNull IconTextView forwardButton, @NonNull RotateImageView loadingImage,
      @NonNull RoundedImageView coverImage, @NonNull PlayPauseImageView playPauseImage,
      @NonNull LinearLayout changeSpeedLayout, @NonNull LinearLayout hotAudiosLayout,
      @NonNull SeekBar progressSeekBar, @NonNull TextView authorText, @NonNull TextView titleText,
      @NonNull TextView currentTimeText, @NonNull TextView lookArticleText,
      @NonNull TextView speedText, @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.loadingImage = loadingImage;
    this.coverImage = coverImage;
    this.playPauseImage = playPauseImage;
    this.changeSpeedLayout = changeSpeedLayout;
    this.hotAudiosLayout = hotAudiosLayout;
    this.progressSeekBar = progressSeekBar;
    this.authorText = authorText;
    this.titleText = titleText;
    this.currentTimeText = currentTimeText;
    this.lookArticleText = lookArticleText;
    this.speedText = speedText;
    this.totalTimeText = totalTimeText;
  }

  /**
   * Returns the root kept at construction, typed as LinearLayout through the covariant return so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from and the root is left unattached.
   */
  @NonNull
  public static ActArticleAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArticleAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; with a non-null parent the inflater still
    // builds LayoutParams for the root from that parent, and addView then keeps them.
    View root = inflater.inflate(R.layout.act_article_audio_playback, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArticleAudioPlaybackBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a failed lookup breaks out of the block it still
    // holds the id of the view that was missing.
    int id;
    // Labelled block: each null check breaks to the code after it, so the block's only normal exit
    // is the return with all views found. Checks run in the listed order; if both itv_back and
    // tv_speed were absent, only itv_back would be reported.
    missingId: {
      id = R.id.itv_back;
      // findChildViewById searches the children of rootView and their descendants, and the
      // assignment to a typed local casts the result, so a view with this id but another class
      // throws ClassCastException instead of breaking out.
      IconTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.itv_backward;
      IconTextView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.itv_forward;
      IconTextView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_loading;
      RotateImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      PlayPauseImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      id = R.id.lly_change_speed;
      LinearLayout changeSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeedLayout == null) {
        break missingId;
      }

      id = R.id.lly_hot_audios;
      LinearLayout hotAudiosLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotAudiosLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress;
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_audio_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_look_article;
      TextView lookArticleText = ViewBindings.findChildViewById(rootView, id);
      if (lookArticleText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActArticleAudioPlaybackBinding((LinearLayout) rootView, backButton, backwardButton,
          forwardButton, loadingImage, coverImage, playPauseImage, changeSpeedLayout,
          hotAudiosLayout, progressSeekBar, authorText, titleText, currentTimeText,
          lookArticleText, speedText, totalTimeText);
    }
    // getResourceName gives the package-qualified name, so a missing itv_back yields a message
    // ending in id/itv_back; an id with no resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught or retried; the failure reaches the caller of bind or inflate as an
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
