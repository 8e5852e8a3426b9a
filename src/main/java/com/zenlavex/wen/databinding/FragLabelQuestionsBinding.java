/*
 * Binds the frag_label_questions layout: a LinearLayout root holding two TextViews and a view with
 * id common_refresh_list, which gets its own CommonRefreshListBinding. bind first finds that view
 * and binds it through CommonRefreshListBinding.bind, then finds tv_sort_type and tv_tag. The
 * inflate overloads reach bind after inflating.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.wen.R;

public final class FragLabelQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonRefreshListBinding commonRefreshList;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvTag;

  private FragLabelQuestionsBinding(@NonNull LinearLayout root,
      @NonNull CommonRefreshListBinding commonRefreshList, @NonNull TextView tvSortType,
      @NonNull TextView tvTag) {
    this.root = root;
    this.commonRefreshList = commonRefreshList;
    this.tvSortType = tvSortType;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragLabelQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLabelQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_label_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLabelQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_refresh_list;
      // The lookup is typed as a plain View because the field stores the nested binding, not this
      // view.
      View commonRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshList == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even when tv_sort_type or
      // tv_tag turns out to be missing later. Anything it throws is not caught here and skips the
      // missingId error path.
      CommonRefreshListBinding binding_commonRefreshList = CommonRefreshListBinding.bind(commonRefreshList);

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Callers reach the inner list views through commonRefreshList; this binding has no direct
      // field for them.
      return new FragLabelQuestionsBinding((LinearLayout) rootView, binding_commonRefreshList,
          tvSortType, tvTag);
    }
    // id holds the last id assigned before the break. For example, a missing tv_tag is reported
    // with a name ending in id/tv_tag, not common_refresh_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
