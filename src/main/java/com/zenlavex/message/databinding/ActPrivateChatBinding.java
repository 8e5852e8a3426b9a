/*
 * Binds the private-chat screen, a ConstraintLayout root, to twelve typed views. They are a chat
 * list inside a refresh layout with its header, an emoji list and a new-message tip. The input
 * area adds a text field, image-choice, emoji and keyboard icons, and a send label. inflate builds
 * the hierarchy, and bind resolves every view in a fixed order, stopping at the first absent one
 * and throwing with its resource name. Once bind returns, every public field is non-null and
 * callers use them directly.
 */
package com.zenlavex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.refreshcustom.CustomRefreshHeader;
import com.zenlavex.message.R;

public final class ActPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final IconTextView choiceImgIcon;

  @NonNull
  public final IconTextView emojiIcon;

  @NonNull
  public final IconTextView keyboardIcon;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final SmartRefreshLayout chatRefresh;

  /**
   * The refresh header is looked up from the root like any other view and kept apart from the
   * SmartRefreshLayout field.
   */
  @NonNull
  public final CustomRefreshHeader chatRefreshHeader;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final TextView newMessageTips;

  @NonNull
  public final TextView sendText;

  /**
   * Parameter order matches field order and the order in which bind finds the views. Adding a view
   * means changing the field, this constructor and bind together.
   */
  private ActPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlLayout, @NonNull EditText inputEdit,
      @NonNull IconTextView choiceImgIcon, @NonNull IconTextView emojiIcon,
      @NonNull IconTextView keyboardIcon, @NonNull ConstraintLayout inputLayout,
      @NonNull SmartRefreshLayout chatRefresh, @NonNull CustomRefreshHeader chatRefreshHeader,
      @NonNull RecyclerView chatRecycler, @NonNull RecyclerView emojiRecycler,
      @NonNull TextView newMessageTips, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.inputEdit = inputEdit;
    this.choiceImgIcon = choiceImgIcon;
    this.emojiIcon = emojiIcon;
    this.keyboardIcon = keyboardIcon;
    this.inputLayout = inputLayout;
    this.chatRefresh = chatRefresh;
    this.chatRefreshHeader = chatRefreshHeader;
    this.chatRecycler = chatRecycler;
    this.emojiRecycler = emojiRecycler;
    this.newMessageTips = newMessageTips;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind later
    // casts. Passing true would return the parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivateChatBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order below. If a layout lacks both et_input and tv_send, id still
    // holds et_input's value at the break, so only that one is reported.
    missingId: {
      id = R.id.cly_control;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.itv_choice_img;
      IconTextView choiceImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (choiceImgIcon == null) {
        break missingId;
      }

      id = R.id.itv_emoji;
      IconTextView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.itv_keyboard;
      IconTextView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.lly_input;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.load_chat_history;
      SmartRefreshLayout chatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatRefresh == null) {
        break missingId;
      }

      id = R.id.load_header;
      // The view must really be a CustomRefreshHeader. A view with this id of another type would
      // fail at this assignment with ClassCastException.
      CustomRefreshHeader chatRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRefreshHeader == null) {
        break missingId;
      }

      id = R.id.rcy_chat;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.rcy_emoji;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = R.id.tv_new_message_tips;
      TextView newMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ActPrivateChatBinding((ConstraintLayout) rootView, controlLayout, inputEdit,
          choiceImgIcon, emojiIcon, keyboardIcon, inputLayout, chatRefresh, chatRefreshHeader,
          chatRecycler, emojiRecycler, newMessageTips, sendText);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
