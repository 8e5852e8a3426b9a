/*
 * Binds the act_img_text_detail layout, under a LinearLayout root, to typed fields for a Banner,
 * an OriginalWebView, a comment list, a scroll container, four LinearLayouts, six text views and a
 * nested binding for the lly_user block. inflate builds the tree and hands its root to bind, which
 * looks up each id in a fixed order and throws at the first one that is absent. The lly_user block
 * is found as a plain View and passed to ItemTabDynamicUserBinding.bind. That call runs in the
 * middle of the sequence, before rcy_comment is checked.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.common.databinding.ItemTabDynamicUserBinding;
import com.zenlavex.common.widget.OriginalWebView;
import com.youth.banner.Banner;

public final class ActImgTextDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout commentEmptyLayout;

  /**
   * Not a view but a binding that wraps the view found under lly_user; reach that block's children
   * through this binding's own fields.
   */
  @NonNull
  public final ItemTabDynamicUserBinding userInfoBinding;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView addCommentText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final TextView goCommentText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Held only as a reference; bind loads no content into it and sets no client on it.
   */
  @NonNull
  public final OriginalWebView webContentView;

  private ActImgTextDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout commentEmptyLayout, @NonNull ItemTabDynamicUserBinding userInfoBinding,
      @NonNull RecyclerView commentRecyclerView, @NonNull NestedScrollView scrollContent,
      @NonNull TextView addCommentText, @NonNull TextView commentText,
      @NonNull TextView currentPageText, @NonNull TextView goCommentText, @NonNull TextView tagText,
      @NonNull TextView titleText, @NonNull OriginalWebView webContentView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomLayout = bottomLayout;
    this.commentLayout = commentLayout;
    this.commentEmptyLayout = commentEmptyLayout;
    this.userInfoBinding = userInfoBinding;
    this.commentRecyclerView = commentRecyclerView;
    this.scrollContent = scrollContent;
    this.addCommentText = addCommentText;
    this.commentText = commentText;
    this.currentPageText = currentPageText;
    this.goCommentText = goCommentText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.webContentView = webContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies LayoutParams, and
    // attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.act_img_text_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgTextDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run banner_ppt, lly_bottom, lly_comment, lly_comment_empty, lly_user, then
    // rcy_comment through web_content. A layout missing both lly_comment and web_content reports
    // only lly_comment.
    missingId: {
      id = R.id.banner_ppt;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lly_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.lly_comment_empty;
      LinearLayout commentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.lly_user;
      // Looked up as a plain View because it is only handed on to ItemTabDynamicUserBinding.bind;
      // a null here breaks out before that call is made.
      View userInfoBinding = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBinding == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws appears
      // ahead of a missing rcy_comment or any later id. The constructor stores its result, not the
      // View found above.
      ItemTabDynamicUserBinding binding_userInfoBinding = ItemTabDynamicUserBinding.bind(userInfoBinding);

      id = R.id.rcy_comment;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView addCommentText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView currentPageText = ViewBindings.findChildViewById(rootView, id);
      if (currentPageText == null) {
        break missingId;
      }

      id = R.id.tv_go_comment;
      TextView goCommentText = ViewBindings.findChildViewById(rootView, id);
      if (goCommentText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_content;
      // A view under web_content that is not an OriginalWebView fails this typed assignment with
      // ClassCastException.
      OriginalWebView webContentView = ViewBindings.findChildViewById(rootView, id);
      if (webContentView == null) {
        break missingId;
      }

      // All fifteen arguments are non-null by this point; the cast requires the layout root to be
      // a LinearLayout.
      return new ActImgTextDetailBinding((LinearLayout) rootView, bannerView, bottomLayout,
          commentLayout, commentEmptyLayout, binding_userInfoBinding, commentRecyclerView,
          scrollContent, addCommentText, commentText, currentPageText, goCommentText, tagText,
          titleText, webContentView);
    }
    // id still holds the value set before the failed lookup; if the nested bind threw instead,
    // this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
