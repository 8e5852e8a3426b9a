/*
 * Binds item_flash_news_date, a LinearLayout root with a RecyclerView and a date TextView. inflate
 * creates the tree and passes it to bind, which finds the list first and then the date by id. A
 * missing child stops binding with a NullPointerException naming it, so both fields are set on
 * every returned binding.
 */
package com.zenlavex.article.databinding;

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

import com.zenlavex.article.R;

public final class ItemFlashNewsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rcyFlashNews;

  @NonNull
  public final TextView tvDate;

  private ItemFlashNewsDateBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rcyFlashNews, @NonNull TextView tvDate) {
    this.root = root;
    this.rcyFlashNews = rcyFlashNews;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFlashNewsDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashNewsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done explicitly and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_flash_news_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashNewsDateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // If rcy_flash_news is missing, the break happens before tv_date is searched, so only the
    // list's id is reported even when both are absent.
    missingId: {
      id = R.id.rcy_flash_news;
      RecyclerView rcyFlashNews = ViewBindings.findChildViewById(rootView, id);
      if (rcyFlashNews == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new ItemFlashNewsDateBinding((LinearLayout) rootView, rcyFlashNews, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
