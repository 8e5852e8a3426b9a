/*
 * Wraps the item_common_recommend_author layout, whose root is a ConstraintLayout, in an object
 * holding its avatar, badge flow and five text views. inflate creates the view tree and delegates
 * to bind. bind looks up each view by ID in a fixed order and throws on the first one that is
 * absent, so a returned binding never carries a null field.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCommonRecommendAuthorBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same View object that was handed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final TagFlowLayout flyUserBadge;

    @NonNull
    public final TextView tvArticleCount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvUserName;

    /**
     * Callable only from bind, which passes views it has already checked are present.
     */
    private ItemCommonRecommendAuthorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civAvatar, @NonNull TagFlowLayout flyUserBadge,
            @NonNull TextView tvArticleCount, @NonNull TextView tvDesc, @NonNull TextView tvFansCount,
            @NonNull TextView tvFollow, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.flyUserBadge = flyUserBadge;
        this.tvArticleCount = tvArticleCount;
        this.tvDesc = tvDesc;
        this.tvFansCount = tvFansCount;
        this.tvFollow = tvFollow;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an unattached item: the root has no parent, so its layout attributes are not
     * turned into LayoutParams here.
     */
    @NonNull
    public static ItemCommonRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonRecommendAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the returned View is the layout root itself; passing
        // true would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_common_recommend_author, parent, false);
        // attachToParent may be true only when parent is non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonRecommendAuthorBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a null result breaks out of the block it still
        // identifies the missing view.
        int id;
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.fly_user_badge;
            TagFlowLayout flyUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (flyUserBadge == null) {
                break missingId;
            }

            id = R.id.tv_article_count;
            TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleCount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new ItemCommonRecommendAuthorBinding((ConstraintLayout) rootView, civAvatar,
                    flyUserBadge, tvArticleCount, tvDesc, tvFansCount, tvFollow, tvUserName);
        }
        // If civ_avatar and fly_user_badge exist but tv_article_count does not, the break leaves
        // id at R.id.tv_article_count, and the message names that resource, as
        // package:id/tv_article_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
