/*
 * Inflates or wraps the dialog_random_answer_tips layout and keeps references to its close control
 * and four TextViews: title, tips, distribution time and the go-look action. The inflate overloads
 * delegate to bind, which checks each required child in turn. It returns a fully populated binding
 * or throws, so every public field is non-null on any instance that exists.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class DialogRandomAnswerTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvDistributionTime;

  @NonNull
  public final TextView tvGoLook;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogRandomAnswerTipsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvDistributionTime,
      @NonNull TextView tvGoLook, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvDistributionTime = tvDistributionTime;
    this.tvGoLook = tvGoLook;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomAnswerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached, so inflate returns the layout root and not the parent.
   * It is then added only when asked. That path needs a non-null parent.
   */
  @NonNull
  public static DialogRandomAnswerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_random_answer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomAnswerTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups stop at the first miss. If tv_go_look is absent, itv_close and
    // tv_distribution_time were found but are discarded, tv_tips and tv_title are never searched,
    // and the exception reports tv_go_look.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_distribution_time;
      TextView tvDistributionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTime == null) {
        break missingId;
      }

      id = R.id.tv_go_look;
      TextView tvGoLook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLook == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the given root to
      // be a LinearLayout.
      return new DialogRandomAnswerTipsBinding((LinearLayout) rootView, itvClose,
          tvDistributionTime, tvGoLook, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
