/*
 * Binds item_article_category, a LinearLayout root with one required TextView, tv_column_category,
 * into a typed holder. Both inflate overloads pass the inflated view to bind, which checks for
 * that view and builds the binding through the private constructor.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ItemArticleCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvColumnCategory;

    private ItemArticleCategoryBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvColumnCategory) {
        this.rootView = rootView;
        this.tvColumnCategory = tvColumnCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only shapes the root's layout params and the
        // attach happens below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_article_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_column_category;
            TextView tvColumnCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvColumnCategory == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new ItemArticleCategoryBinding((LinearLayout) rootView, tvColumnCategory);
        }
        // Reached only through the break, when id still holds tv_column_category, so the message
        // gives that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
