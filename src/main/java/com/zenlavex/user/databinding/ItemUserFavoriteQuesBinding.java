/*
 * Binds the item_user_favorite_ques layout, whose root is a SwipeMenuLayout, to a delete text view
 * and a nested ItemUserQuesBinding for the question content. bind looks up both children, wraps
 * the second in its own binding, and throws with the missing resource name if either lookup fails.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.user.R;

public final class ItemUserFavoriteQuesBinding implements ViewBinding {
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final TextView itvDelete;

    /**
     * A binding, not a view: the question's views are reached through this object's fields.
     */
    @NonNull
    public final ItemUserQuesBinding llyItemQuestion;

    private ItemUserFavoriteQuesBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView itvDelete,
            @NonNull ItemUserQuesBinding llyItemQuestion) {
        this.rootView = rootView;
        this.itvDelete = itvDelete;
        this.llyItemQuestion = llyItemQuestion;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFavoriteQuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFavoriteQuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_favorite_ques, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFavoriteQuesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itv_delete;
            TextView itvDelete = ViewBindings.findChildViewById(rootView, id);
            if (itvDelete == null) {
                break missingId;
            }

            id = R.id.lly_item_question;
            // Fetched as a plain View and handed to ItemUserQuesBinding.bind, which produces the
            // typed binding stored below.
            View llyItemQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llyItemQuestion == null) {
                break missingId;
            }
            // Runs only after the container was found; anything this call throws propagates from
            // here instead of reaching the message below.
            ItemUserQuesBinding binding_llyItemQuestion = ItemUserQuesBinding.bind(llyItemQuestion);

            // The cast throws ClassCastException if the root is not a SwipeMenuLayout.
            return new ItemUserFavoriteQuesBinding((SwipeMenuLayout) rootView, itvDelete, binding_llyItemQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
