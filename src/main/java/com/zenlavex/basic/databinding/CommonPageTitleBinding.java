/*
 * Binds the common_page_title layout, whose RelativeLayout root contains two IconTextView icons, a
 * LinearLayout with id lly_title_right and a TextView label. Callers get an instance from inflate,
 * which inflates, optionally attaches and then calls bind, or from bind directly on an already
 * inflated view. bind checks the four child ids in a fixed order and builds the binding only when
 * all are found. The root is cast and stored twice, as rootView and as contentLayout.
 */
package com.zenlavex.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.R;
import com.zenlavex.basic.widget.IconTextView;

public final class CommonPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView closeIcon;

  @NonNull
  public final IconTextView titleBackIcon;

  @NonNull
  public final LinearLayout titleRight;

  /**
   * Refers to the root view itself, so getRoot and contentLayout return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView pageLabel;

  private CommonPageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView closeIcon, @NonNull IconTextView titleBackIcon,
      @NonNull LinearLayout titleRight, @NonNull RelativeLayout contentLayout,
      @NonNull TextView pageLabel) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleBackIcon = titleBackIcon;
    this.titleRight = titleRight;
    this.contentLayout = contentLayout;
    this.pageLabel = pageLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_page_title, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      IconTextView closeIcon = ViewBindings.findChildViewById(rootView, R.id.itv_close);
      if (closeIcon == null) {
        id = R.id.itv_close;
        break missingId;
      }

      IconTextView titleBackIcon = ViewBindings.findChildViewById(rootView, R.id.itv_title_back);
      if (titleBackIcon == null) {
        id = R.id.itv_title_back;
        break missingId;
      }

      LinearLayout titleRight = ViewBindings.findChildViewById(rootView, R.id.lly_title_right);
      if (titleRight == null) {
        id = R.id.lly_title_right;
        break missingId;
      }

      // This cast runs only after three lookups have succeeded. A non-RelativeLayout root whose
      // first three ids are present throws a ClassCastException here, before tv_page_label is
      // checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      TextView pageLabel = ViewBindings.findChildViewById(rootView, R.id.tv_page_label);
      if (pageLabel == null) {
        id = R.id.tv_page_label;
        break missingId;
      }

      return new CommonPageTitleBinding((RelativeLayout) rootView, closeIcon, titleBackIcon,
          titleRight, contentLayout, pageLabel);
    }
    // Example: with itv_close present but itv_title_back missing, id holds itv_title_back and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
