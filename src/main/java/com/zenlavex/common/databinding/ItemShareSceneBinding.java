/*
 * Binds a share-scene item: a ConstraintLayout root holding an icon view, an image view and a text
 * view. inflate builds R.layout.item_share_scene, and bind looks up all three children by id. The
 * first absent one stops binding with a NullPointerException carrying its resource name, so a
 * returned binding has all three fields set.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class ItemShareSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvShareScene;

  @NonNull
  public final ImageView ivShareScene;

  @NonNull
  public final TextView tvShareScene;

  private ItemShareSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvShareScene, @NonNull ImageView ivShareScene,
      @NonNull TextView tvShareScene) {
    this.rootView = rootView;
    this.itvShareScene = itvShareScene;
    this.ivShareScene = ivShareScene;
    this.tvShareScene = tvShareScene;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the item root; with
    // attachToParent true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_share_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSceneBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    // Lookups run in the order icon, image, text, and id is updated before each. For example, an
    // absent iv_share_scene is reported even if tv_share_scene is also absent.
    missingId: {
      id = R.id.itv_share_scene;
      IconTextView itvShareScene = ViewBindings.findChildViewById(rootView, id);
      if (itvShareScene == null) {
        break missingId;
      }

      id = R.id.iv_share_scene;
      ImageView ivShareScene = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScene == null) {
        break missingId;
      }

      id = R.id.tv_share_scene;
      TextView tvShareScene = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScene == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemShareSceneBinding((ConstraintLayout) rootView, itvShareScene, ivShareScene,
          tvShareScene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
