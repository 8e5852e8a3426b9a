/*
 * Gives typed access to the item_hot_audio layout: a ConstraintLayout root with an IconTextView, a
 * GifImageView from the android-gif-drawable library and a TextView. inflate creates the tree, and
 * bind resolves the three children in a fixed order. bind returns a holder only when every child
 * was found; otherwise it throws an exception that carries the resource name of the first missing
 * id.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHotAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconTextView playTagView;

  @NonNull
  public final GifImageView livingView;

  @NonNull
  public final TextView titleView;

  private ItemHotAudioBinding(@NonNull ConstraintLayout root, @NonNull IconTextView playTagView,
      @NonNull GifImageView livingView, @NonNull TextView titleView) {
    this.root = root;
    this.playTagView = playTagView;
    this.livingView = livingView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Passing the parent still lets the root take that container's layout params before
    // addView attaches it.
    View root = inflater.inflate(R.layout.item_hot_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAudioBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // The lookup order is itv_play_tag, iv_living, tv_title. id is updated before each search,
      // so when one is absent, the break leaves that id for the message.
      id = R.id.itv_play_tag;
      IconTextView playTagView = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (playTagView == null) {
        break missingId;
      }

      id = R.id.iv_living;
      GifImageView livingView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (livingView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The casts need the root to be a ConstraintLayout and each child to match its field type; a
      // mismatch throws ClassCastException instead of returning null.
      return new ItemHotAudioBinding((ConstraintLayout) rootView, playTagView, livingView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
