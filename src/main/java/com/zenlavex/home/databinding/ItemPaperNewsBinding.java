/*
 * Binds item_paper_news, a LinearLayout root containing one TextView, tv_news_title, exposed as
 * newsTitleText. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * the TextView or throws, then casts the root so getRoot can return it.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.home.R;

/**
 * @see R.layout#item_paper_news
 */
public final class ItemPaperNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView newsTitleText;

    private ItemPaperNewsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView newsTitleText
    ) {
        this.rootLayout = rootLayout;

        this.newsTitleText = newsTitleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPaperNewsBinding bind(@NonNull View rootView) {
        int id;

        // Only the root's children and their descendants are searched, so a root that itself
        // carried tv_news_title would not match.
        id = R.id.tv_news_title;
        TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
        if (newsTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        return new ItemPaperNewsBinding(
                (LinearLayout) rootView,
                newsTitleText
        );
    }

    @NonNull
    public static ItemPaperNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so this overload never attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaperNewsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(R.layout.item_paper_news,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
