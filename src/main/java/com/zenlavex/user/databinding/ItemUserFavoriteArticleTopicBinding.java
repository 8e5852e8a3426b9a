/*
 * Binds the item_user_favorite_article_topic layout to a topic row's views: a rounded image and
 * four text views under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which resolves each child by ID in turn and throws a NullPointerException carrying the resource
 * name of the first one missing.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public final class ItemUserFavoriteArticleTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView rivTopicImg;

    @NonNull
    public final TextView tvArticleCount;

    @NonNull
    public final TextView tvTopicDes;

    @NonNull
    public final TextView tvTopicReadCount;

    @NonNull
    public final TextView tvTopicTitle;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private ItemUserFavoriteArticleTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView rivTopicImg, @NonNull TextView tvArticleCount, @NonNull TextView tvTopicDes,
            @NonNull TextView tvTopicReadCount, @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.rivTopicImg = rivTopicImg;
        this.tvArticleCount = tvArticleCount;
        this.tvTopicDes = tvTopicDes;
        this.tvTopicReadCount = tvTopicReadCount;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFavoriteArticleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is not forwarded to LayoutInflater; the view is always inflated detached and
     * then added with addView, so a null parent with attachToParent true fails there.
     */
    @NonNull
    public static ItemUserFavoriteArticleTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_favorite_article_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFavoriteArticleTopicBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any break skips the return and lands on the error path, with id holding
        // the last ID tried.
        missingId: {
            id = R.id.riv_topic_img;
            // findChildViewById returns null when no child subtree of the root has this ID, which
            // includes a root that is not a ViewGroup.
            RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
            if (rivTopicImg == null) {
                break missingId;
            }

            id = R.id.tv_article_count;
            TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCount == null) {
                break missingId;
            }

            id = R.id.tv_topic_des;
            TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDes == null) {
                break missingId;
            }

            id = R.id.tv_topic_read_count;
            TextView tvTopicReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicReadCount == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            return new ItemUserFavoriteArticleTopicBinding((ConstraintLayout) rootView, rivTopicImg, tvArticleCount,
                    tvTopicDes, tvTopicReadCount, tvTopicTitle);
        }
        // Reached only on a break; the message joins the fixed prefix with the resolved name, so a
        // missing tv_topic_des yields the prefix followed by that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
