/*
 * Gives typed access to the views of the dialog_share_sentence_poster layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up the scene RecyclerView,
 * the poster ViewStub and the cancel TextView by ID and keeps them in final fields. A binding is
 * created only when all three are found, so every field is non-null afterwards; if one is absent,
 * bind throws an exception that names it.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogShareSentencePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyShareScene;

  @NonNull
  public final ViewStub stubPoster;

  @NonNull
  public final TextView tvCancelShare;

  private DialogShareSentencePosterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyShareScene, @NonNull ViewStub stubPoster,
      @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.rcyShareScene = rcyShareScene;
    this.stubPoster = stubPoster;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. Passing attachToParent as true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_sentence_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSentencePosterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, if the list is found but the stub is not, id stays R.id.stub_poster and
    // the message names that view.
    missingId: {
      id = R.id.rcy_share_scene;
      RecyclerView rcyShareScene = ViewBindings.findChildViewById(rootView, id);
      if (rcyShareScene == null) {
        break missingId;
      }

      id = R.id.stub_poster;
      ViewStub stubPoster = ViewBindings.findChildViewById(rootView, id);
      if (stubPoster == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than a NullPointerException.
      return new DialogShareSentencePosterBinding((LinearLayout) rootView, rcyShareScene, stubPoster,
          tvCancelShare);
    }
    // getResourceName turns the numeric ID into its full "package:id/name" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
