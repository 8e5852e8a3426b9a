/*
 * Binds the message-center layout, whose root is a LinearLayout, to typed fields: a nested binding
 * for the header and the pull-to-refresh container. Both inflate overloads end in bind. bind looks
 * up each required view in turn and throws as soon as one is absent.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.message.R;

public final class ActMsgCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderMessageCenterBinding headerBinding;

  @NonNull
  public final SmartRefreshLayout refreshMessage;

  private ActMsgCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderMessageCenterBinding headerBinding,
      @NonNull SmartRefreshLayout refreshMessage) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.refreshMessage = refreshMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, yet the parent still supplies layout params. The view is added
    // separately only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.act_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. So when a break leaves the block, id names the
    // first missing view in check order.
    missingId: {
      id = R.id.lly_header;
      View lly_header = ViewBindings.findChildViewById(rootView, id);
      if (lly_header == null) {
        break missingId;
      }
      LayoutHeaderMessageCenterBinding headerBinding = LayoutHeaderMessageCenterBinding.bind(lly_header);

      id = R.id.refresh_message;
      SmartRefreshLayout refreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActMsgCenterBinding((LinearLayout) rootView, headerBinding, refreshMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
