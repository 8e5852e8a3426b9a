/*
 * Binds the dialog_img_toast layout, exposing its LinearLayout root and a GifImageView with id
 * gif_content. The one-argument inflate fixes parent to null with no attachment. The
 * three-argument form inflates and optionally adds the root to parent. Both end in bind, which
 * throws a NullPointerException naming gif_content when that view is absent.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogImgToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifContent;

  private DialogImgToastBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifContent) {
    this.rootView = rootView;
    this.gifContent = gifContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the inflater has no parent to derive layout params from, so the root gets
    // none from its XML attributes.
    View root = inflater.inflate(R.layout.dialog_img_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // With one required child, the failure message can only name gif_content.
      GifImageView gifContent = ViewBindings.findChildViewById(rootView, R.id.gif_content);
      if (gifContent == null) {
        id = R.id.gif_content;
        break missingId;
      }

      return new DialogImgToastBinding((LinearLayout) rootView, gifContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
