/*
 * Binds the dialog_input_comment layout: a root LinearLayout holding an EditText, an IconTextView,
 * two nested LinearLayouts and four TextViews. inflate creates the tree and hands its root to
 * bind, which finds all eight children by id in a set order. The holder is built only when every
 * lookup succeeds, so each public field is non-null. The first failed lookup ends binding with an
 * exception naming that id.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class DialogInputCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final IconTextView itvSynDynamic;

  /**
   * The nested containers are exposed separately from rootView, which stays private and is reached
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llyObj;

  @NonNull
  public final LinearLayout llySynDynamic;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvType;

  /**
   * Private, and bind is the sole caller, passing the cast root plus eight views already checked
   * against null.
   */
  private DialogInputCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull IconTextView itvSynDynamic, @NonNull LinearLayout llyObj,
      @NonNull LinearLayout llySynDynamic, @NonNull TextView tvInputCount, @NonNull TextView tvObj,
      @NonNull TextView tvSend, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.itvSynDynamic = itvSynDynamic;
    this.llyObj = llyObj;
    this.llySynDynamic = llySynDynamic;
    this.tvInputCount = tvInputCount;
    this.tvObj = tvObj;
    this.tvSend = tvSend;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view is unattached and its root layout_* attributes
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than the parent.
    // When attachment is asked for, it happens through addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCommentBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the one that was not found.
    int id;
    // Lookups go et_input, itv_syn_dynamic, lly_obj, lly_syn_dynamic, tv_input_count, tv_obj,
    // tv_send, tv_type. A missing lly_obj, say, is reported even if tv_send is also missing.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.itv_syn_dynamic;
      IconTextView itvSynDynamic = ViewBindings.findChildViewById(rootView, id);
      if (itvSynDynamic == null) {
        break missingId;
      }

      id = R.id.lly_obj;
      LinearLayout llyObj = ViewBindings.findChildViewById(rootView, id);
      if (llyObj == null) {
        break missingId;
      }

      id = R.id.lly_syn_dynamic;
      LinearLayout llySynDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llySynDynamic == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      TextView tvObj = ViewBindings.findChildViewById(rootView, id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogInputCommentBinding((LinearLayout) rootView, etInput, itvSynDynamic, llyObj,
          llySynDynamic, tvInputCount, tvObj, tvSend, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
