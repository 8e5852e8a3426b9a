/*
 * Gives typed access to the LinearLayout root of the item_sign_gift layout and its three children:
 * a RoundedImageView and two TextViews. bind resolves them in the order image, title, receive,
 * throwing on the first absent id. The inflate overloads just create the tree and hand its root to
 * bind.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemSignGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under riv_course_img, so the layout id and the field name differ.
   */
  @NonNull
  public final RoundedImageView courseImage;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView receive;

  private ItemSignGiftBinding(@NonNull LinearLayout root, @NonNull RoundedImageView courseImage,
      @NonNull TextView courseTitle, @NonNull TextView receive) {
    this.root = root;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.receive = receive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSignGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is then added to parent, which must be
    // non-null for that call.
    View root = inflater.inflate(R.layout.item_sign_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.riv_course_img;
      RoundedImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means the image and title were found, so a break here
      // reports tv_receive.
      id = R.id.tv_receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      return new ItemSignGiftBinding((LinearLayout) rootView, courseImage, courseTitle, receive);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
