/*
 * Binds the item_user_article layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up the image and three text views under the root and throws with the resource
 * name of the first one it cannot find. The root ConstraintLayout is exposed twice, through
 * getRoot() and through articleLayout, as one and the same instance.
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

public final class ItemUserArticleBinding implements ViewBinding {
    /**
     * Same object as articleLayout; both hold the root that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout articleLayout;

    @NonNull
    public final RoundedImageView rivImg;

    @NonNull
    public final TextView tvFavoriteCount;

    @NonNull
    public final TextView tvPublishTime;

    @NonNull
    public final TextView tvTitle;

    private ItemUserArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout articleLayout,
            @NonNull RoundedImageView rivImg, @NonNull TextView tvFavoriteCount, @NonNull TextView tvPublishTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.articleLayout = articleLayout;
        this.rivImg = rivImg;
        this.tvFavoriteCount = tvFavoriteCount;
        this.tvPublishTime = tvPublishTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent forced to false, so the parent only supplies layout params,
     * then adds the view itself when asked; passing true with a null parent fails at addView.
     */
    @NonNull
    public static ItemUserArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserArticleBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; each step sets it before its lookup, so after a break it
        // names the view that was missing.
        int id;
        missingId: {
            // The root view doubles as the article layout
            ConstraintLayout articleLayout = (ConstraintLayout) rootView;

            // findChildViewById searches only the root's children and their subtrees, never the
            // root itself, which is why the article layout comes from the cast above instead of a
            // lookup.
            id = R.id.riv_img;
            RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
            if (rivImg == null) {
                break missingId;
            }

            id = R.id.tv_favorite_count;
            TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFavoriteCount == null) {
                break missingId;
            }

            id = R.id.tv_publish_time;
            TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passing the same layout twice makes getRoot() and articleLayout refer to one view.
            return new ItemUserArticleBinding(articleLayout, articleLayout, rivImg, tvFavoriteCount, tvPublishTime,
                    tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name (package, type and entry) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
