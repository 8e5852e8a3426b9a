/*
 * Wraps the layout_guide_article_sentence_favorite layout, a LinearLayout root with a GifImageView
 * from the android-gif-drawable library and a TextView. Both inflate overloads produce the tree
 * and hand it to bind. bind resolves the two children by id and either builds the holder or throws
 * with the name of the first id it could not find.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutGuideArticleSentenceFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GifImageView favoriteView;

  @NonNull
  public final TextView confirmView;

  private LayoutGuideArticleSentenceFavoriteBinding(@NonNull LinearLayout root,
      @NonNull GifImageView favoriteView, @NonNull TextView confirmView) {
    this.root = root;
    this.favoriteView = favoriteView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideArticleSentenceFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideArticleSentenceFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_article_sentence_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideArticleSentenceFavoriteBinding bind(@NonNull View rootView) {
    // Reports the first child id that cannot be found.
    int id;
    missingId: {
      // iv_favorite is searched before tv_confirm. Setting id before each search means that after
      // a break it holds the view that was absent.
      id = R.id.iv_favorite;
      GifImageView favoriteView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // The root must be a LinearLayout and each child must match its field type; otherwise the
      // casts throw ClassCastException.
      return new LayoutGuideArticleSentenceFavoriteBinding((LinearLayout) rootView, favoriteView,
          confirmView);
    }
    // An absent tv_confirm, for example, produces a message ending in ":id/tv_confirm", because
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
