/*
 * Gives typed access to the two input fields and two count labels of the act_ask_ques_for_guest
 * layout, under a CustomLinearLayout root. inflate builds the view tree and hands its root to
 * bind. bind checks the four ids in order and either passes the found views to the private
 * constructor or throws, naming the first id it could not find.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CustomLinearLayout;
import com.zenlavex.wen.R;

public final class ActAskQuesForGuestBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final EditText etQueDesc;

  @NonNull
  public final EditText etQueTitle;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * Called only from bind once all four lookups succeeded, so no field is ever null.
   */
  private ActAskQuesForGuestBinding(@NonNull CustomLinearLayout rootView,
      @NonNull EditText etQueDesc, @NonNull EditText etQueTitle, @NonNull TextView tvDescCount,
      @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.etQueDesc = etQueDesc;
    this.etQueTitle = etQueTitle;
    this.tvDescCount = tvDescCount;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAskQuesForGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAskQuesForGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent only supplies layout params here;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_ask_ques_for_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAskQuesForGuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is et_que_desc, et_que_title, tv_desc_count, tv_title_count; if both EditTexts
    // are absent, only et_que_desc is reported.
    missingId: {
      id = R.id.et_que_desc;
      EditText etQueDesc = ViewBindings.findChildViewById(rootView, id);
      if (etQueDesc == null) {
        break missingId;
      }

      id = R.id.et_que_title;
      EditText etQueTitle = ViewBindings.findChildViewById(rootView, id);
      if (etQueTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // The root must be a CustomLinearLayout; otherwise this cast throws ClassCastException.
      return new ActAskQuesForGuestBinding((CustomLinearLayout) rootView, etQueDesc, etQueTitle,
          tvDescCount, tvTitleCount);
    }
    // Only reached after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
