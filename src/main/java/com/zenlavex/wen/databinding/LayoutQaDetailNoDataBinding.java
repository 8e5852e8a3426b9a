/*
 * Binds R.layout.layout_qa_detail_no_data to typed fields. inflate creates the views and passes
 * the root to bind. bind finds five required children by id and reuses the root itself as
 * noDataContainer. The first absent id stops bind with a NullPointerException naming it.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.wen.R;

public final class LayoutQaDetailNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView emptyIcon;

  /**
   * Same object as root: bind passes the root view for both, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final ImageView sofaStatusImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusRetry;

  @NonNull
  public final TextView statusTips;

  /**
   * Parameter order differs from field order, with noDataContainer fourth; bind's call follows
   * this order.
   */
  private LayoutQaDetailNoDataBinding(@NonNull LinearLayout root, @NonNull IconTextView emptyIcon,
      @NonNull ImageView sofaStatusImage, @NonNull LinearLayout noDataContainer,
      @NonNull TextView status, @NonNull TextView statusRetry, @NonNull TextView statusTips) {
    this.root = root;
    this.emptyIcon = emptyIcon;
    this.noDataContainer = noDataContainer;
    this.sofaStatusImage = sofaStatusImage;
    this.status = status;
    this.statusRetry = statusRetry;
    this.statusTips = statusTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutQaDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_qa_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaDetailNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_empty;
      IconTextView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_sofa;
      ImageView sofaStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (sofaStatusImage == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container. A non-LinearLayout root throws
      // ClassCastException at this cast, before the later ids are searched.
      LinearLayout noDataContainer = (LinearLayout) rootView;

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_status_retry;
      TextView statusRetry = ViewBindings.findChildViewById(rootView, id);
      if (statusRetry == null) {
        break missingId;
      }

      id = R.id.tv_status_tips;
      TextView statusTips = ViewBindings.findChildViewById(rootView, id);
      if (statusTips == null) {
        break missingId;
      }

      return new LayoutQaDetailNoDataBinding(noDataContainer, emptyIcon, sofaStatusImage,
          noDataContainer, status, statusRetry, statusTips);
    }
    // id holds the first failed lookup. For example, it is tv_status when status is absent, even
    // if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
