/*
 * Binds the item_search_result_type layout, a LinearLayout root holding a RecyclerView and two
 * TextViews. inflate creates the layout and gives its root to bind. bind requires rcy_result,
 * tv_more and tv_result_type in that order, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.search.R;

public final class ItemSearchResultTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyResult;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvResultType;

  /**
   * Only bind constructs this, after all three lookups succeed.
   */
  private ItemSearchResultTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyResult, @NonNull TextView tvMore, @NonNull TextView tvResultType) {
    this.rootView = rootView;
    this.rcyResult = rcyResult;
    this.tvMore = tvMore;
    this.tvResultType = tvResultType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own LinearLayout; a true
    // attachToParent adds it to parent on the next lines.
    View root = inflater.inflate(R.layout.item_search_result_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.rcy_result;
      RecyclerView rcyResult = ViewBindings.findChildViewById(rootView, id);
      if (rcyResult == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This is the last lookup: reaching it means rcy_result and tv_more were both found, so a
      // failure here always reports tv_result_type.
      id = R.id.tv_result_type;
      TextView tvResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvResultType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSearchResultTypeBinding((LinearLayout) rootView, rcyResult, tvMore,
          tvResultType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
