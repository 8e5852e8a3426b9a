/*
 * Binds the user-info update layout to typed references under a LinearLayout root: the toolbar,
 * back icon, title, account input, length-tip label and save label. The inflate overloads create
 * the view tree and hand it to bind. bind looks up each of the six ids in order and either returns
 * a holder with all of them set or throws for the first one missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.user.R;

public final class ActUpdateUserTypeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so that must be the layout's
   * top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clyToolbar;

  @NonNull
  public final AccountInputLayout inputInfo;

  @NonNull
  public final IconTextView itvTitleBack;

  @NonNull
  public final TextView tvInputLengthTips;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a holder is only built by bind once all six views were found.
   */
  private ActUpdateUserTypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clyToolbar, @NonNull AccountInputLayout inputInfo,
      @NonNull IconTextView itvTitleBack, @NonNull TextView tvInputLengthTips,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clyToolbar = clyToolbar;
    this.inputInfo = inputInfo;
    this.itvTitleBack = itvTitleBack;
    this.tvInputLengthTips = tvInputLengthTips;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root comes back detached for the
    // caller to place, e.g. via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built against it; attaching
    // happens through addView below when requested.
    View root = inflater.inflate(R.layout.act_update_user_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means inflation fails at once if any required id is absent.
    return bind(root);
  }

  @NonNull
  public static ActUpdateUserTypeInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id left at the failing resource id; success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cly_toolbar;
      ConstraintLayout clyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clyToolbar == null) {
        break missingId;
      }

      id = R.id.input_info;
      AccountInputLayout inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView itvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (itvTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_input_length_tips;
      TextView tvInputLengthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLengthTips == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeeded.
      return new ActUpdateUserTypeInfoBinding((LinearLayout) rootView, clyToolbar, inputInfo,
          itvTitleBack, tvInputLengthTips, tvSave, tvTitle);
    }
    // E.g. if tv_save is absent, cly_toolbar through tv_input_length_tips were found, id equals
    // R.id.tv_save, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
