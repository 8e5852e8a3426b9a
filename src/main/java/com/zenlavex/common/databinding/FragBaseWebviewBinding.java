/*
 * Binds the views of the frag_base_webview layout, whose root is a RelativeLayout. The views are a
 * menu row with refresh and share entries, an OriginalWebView for the content and a WebProgress
 * indicator. inflate builds the tree from that layout and passes its root to bind. bind searches
 * five IDs and takes the remaining container from the root itself. The binding exists only when
 * every search succeeds; otherwise a NullPointerException names the first missing view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.WebProgress;

public final class FragBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyMenu;

  @NonNull
  public final LinearLayout llyWebRefresh;

  @NonNull
  public final LinearLayout llyWebShare;

  @NonNull
  public final OriginalWebView webContent;

  @NonNull
  public final WebProgress webProgress;

  /**
   * This field is the same object as the root returned by getRoot, since bind assigns the cast
   * root to it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout webviewRelayout;

  private FragBaseWebviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llyMenu,
      @NonNull LinearLayout llyWebRefresh, @NonNull LinearLayout llyWebShare,
      @NonNull OriginalWebView webContent, @NonNull WebProgress webProgress,
      @NonNull RelativeLayout webviewRelayout) {
    this.rootView = rootView;
    this.llyMenu = llyMenu;
    this.llyWebRefresh = llyWebRefresh;
    this.llyWebShare = llyWebShare;
    this.webContent = webContent;
    this.webProgress = webProgress;
    this.webviewRelayout = webviewRelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens below when asked
    // for. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id receives the ID being looked for, so a break leaves it on the failed
    // view. If web_content is missing, for example, id holds R.id.web_content and web_progress is
    // never searched.
    missingId: {
      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      id = R.id.lly_web_refresh;
      LinearLayout llyWebRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llyWebRefresh == null) {
        break missingId;
      }

      id = R.id.lly_web_share;
      LinearLayout llyWebShare = ViewBindings.findChildViewById(rootView, id);
      if (llyWebShare == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // This cast cannot leave the view missing, because the root itself is used. A root of
      // another type fails here with a ClassCastException.
      RelativeLayout webviewRelayout = (RelativeLayout) rootView;

      return new FragBaseWebviewBinding((RelativeLayout) rootView, llyMenu, llyWebRefresh,
          llyWebShare, webContent, webProgress, webviewRelayout);
    }
    // Turns the failing ID into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
