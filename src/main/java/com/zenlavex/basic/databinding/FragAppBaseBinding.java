/*
 * Binds the frag_app_base layout, holding its RelativeLayout root and, as pageContent, the
 * FrameLayout with id frag_page_content. inflate creates the view tree, optionally attaches it to
 * parent and passes the root to bind. bind looks up the frame and builds the binding, or throws a
 * NullPointerException naming frag_page_content.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;

public final class FragAppBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pageContent;

  private FragAppBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout pageContent) {
    this.rootView = rootView;
    this.pageContent = pageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAppBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAppBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_app_base, parent, false);
    // Attaching requires a non-null parent; inflating with attachToParent true and parent null
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAppBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The frame must be a descendant of the root. A root whose own id is frag_page_content does
      // not satisfy this lookup.
      FrameLayout pageContent = ViewBindings.findChildViewById(rootView, R.id.frag_page_content);
      if (pageContent == null) {
        id = R.id.frag_page_content;
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws a ClassCastException
      // instead of returning a binding.
      return new FragAppBaseBinding((RelativeLayout) rootView, pageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
