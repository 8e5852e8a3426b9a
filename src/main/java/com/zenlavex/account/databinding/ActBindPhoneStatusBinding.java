/*
 * Inflates or binds the act_bind_phone_status layout, whose LinearLayout root holds a single
 * required TextView, tv_bind_phone; inflate passes the tree to bind, which throws if that view is
 * absent.
 */
package com.zenlavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.account.R;

public final class ActBindPhoneStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindPhone;

  /**
   * Only bind calls this, after it has confirmed the TextView exists.
   */
  private ActBindPhoneStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindPhone) {
    this.rootView = rootView;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_bind_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneStatusBinding bind(@NonNull View rootView) {
    // With one view to find, a plain if check stands in for the labeled-block chain used for
    // layouts with several children.
    int id = R.id.tv_bind_phone;
    TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvBindPhone == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top view to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new ActBindPhoneStatusBinding((LinearLayout) rootView, tvBindPhone);
  }
}
