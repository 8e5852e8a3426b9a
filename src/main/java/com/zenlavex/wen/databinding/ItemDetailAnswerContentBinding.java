/*
 * Binds the item_detail_answer_content layout, whose LinearLayout root holds two sub-layouts, and
 * exposes each one as its own binding rather than as a plain view. bind finds each sub-layout's
 * root by ID and hands it to that sub-binding's bind. One call therefore resolves the whole nested
 * tree, and a failure at any depth surfaces as an exception.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ItemDetailAnswerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemAnswerOperationBinding itemAnswerOperation;

  @NonNull
  public final ItemQuestionAnswerContentBinding itemQuestionAnswerContent;

  private ItemDetailAnswerContentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAnswerOperationBinding itemAnswerOperation,
      @NonNull ItemQuestionAnswerContentBinding itemQuestionAnswerContent) {
    this.rootView = rootView;
    this.itemAnswerOperation = itemAnswerOperation;
    this.itemQuestionAnswerContent = itemQuestionAnswerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other inflate overloads: parent supplies layout params, and
    // attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_detail_answer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAnswerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_answer_operation;
      // Looked up as a plain View; the nested binding below checks its type and its children.
      View itemAnswerOperation = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerOperation == null) {
        break missingId;
      }
      // If a child inside this view is missing, ItemAnswerOperationBinding.bind throws and names
      // that inner ID. The second lookup does not run.
      ItemAnswerOperationBinding binding_itemAnswerOperation = ItemAnswerOperationBinding.bind(itemAnswerOperation);

      id = R.id.item_question_answer_content;
      View itemQuestionAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionAnswerContent == null) {
        break missingId;
      }
      // Runs only after the operation row has bound fully; any exception it throws propagates
      // unchanged.
      ItemQuestionAnswerContentBinding binding_itemQuestionAnswerContent = ItemQuestionAnswerContentBinding.bind(itemQuestionAnswerContent);

      return new ItemDetailAnswerContentBinding((LinearLayout) rootView,
          binding_itemAnswerOperation, binding_itemQuestionAnswerContent);
    }
    // Reached only when one of the two top-level IDs is missing, not for failures inside the
    // nested bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
