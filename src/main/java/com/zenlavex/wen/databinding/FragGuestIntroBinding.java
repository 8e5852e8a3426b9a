/*
 * Binds the frag_guest_intro layout, whose root is a NestedScrollView, to its single TextView
 * tvGuestIntro. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * tv_guest_intro and throws with that id's name if it is absent.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class FragGuestIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView tvGuestIntro;

  private FragGuestIntroBinding(@NonNull NestedScrollView root, @NonNull TextView tvGuestIntro) {
    this.root = root;
    this.tvGuestIntro = tvGuestIntro;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragGuestIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGuestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only supplies layout params here. Attaching is done by
    // addView when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_guest_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGuestIntroBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit to the error path, taken only when
    // tv_guest_intro is not found.
    missingId: {
      id = R.id.tv_guest_intro;
      TextView tvGuestIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestIntro == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException.
      return new FragGuestIntroBinding((NestedScrollView) rootView, tvGuestIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
