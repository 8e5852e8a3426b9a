/*
 * Binds item_recommed_follow_author, a ConstraintLayout root with a CircleImageView avatar, a
 * TagFlowLayout, an IconTextView and four TextViews, for article count, description, fans count
 * and user name by their IDs. Either inflate overload ends in bind, which resolves seven children
 * in a fixed order and throws NullPointerException for the first one absent. The result holds the
 * root and each child in final fields, set in the private constructor and never reassigned.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @see R.layout#item_recommed_follow_author
 */
public final class ItemRecommedFollowAuthorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatar;
    /**
     * Field names differ from their IDs: this field comes from fly_user_badge, choiceIcon from
     * itv_choice and descText from tv_desc.
     */
    @NonNull
    public final TagFlowLayout userBadgeFlow;
    @NonNull
    public final IconTextView choiceIcon;
    @NonNull
    public final TextView articleCountText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView userNameText;

    private ItemRecommedFollowAuthorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CircleImageView avatar,
            @NonNull TagFlowLayout userBadgeFlow,
            @NonNull IconTextView choiceIcon,
            @NonNull TextView articleCountText,
            @NonNull TextView descText,
            @NonNull TextView fansCountText,
            @NonNull TextView userNameText
    ) {
        this.rootLayout = rootLayout;

        this.avatar = avatar;
        this.userBadgeFlow = userBadgeFlow;
        this.choiceIcon = choiceIcon;
        this.articleCountText = articleCountText;
        this.descText = descText;
        this.fansCountText = fansCountText;
        this.userNameText = userNameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRecommedFollowAuthorBinding bind(@NonNull View rootView) {
        int id;

        // The seven lookups share the local id, which is reassigned before each search so the
        // exception message names the ID that failed. If id were not updated, for example before
        // tv_desc, a missing description view would be reported under the previous ID.
        id = R.id.civ_avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.fly_user_badge;
        TagFlowLayout userBadgeFlow = ViewBindings.findChildViewById(rootView, id);
        if (userBadgeFlow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.itv_choice;
        IconTextView choiceIcon = ViewBindings.findChildViewById(rootView, id);
        if (choiceIcon == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_article_count;
        TextView articleCountText = ViewBindings.findChildViewById(rootView, id);
        if (articleCountText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_desc;
        TextView descText = ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_fans_count;
        TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
        if (fansCountText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_user_name;
        TextView userNameText = ViewBindings.findChildViewById(rootView, id);
        if (userNameText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor's parameter order: root, avatar, badge flow, choice
        // icon, then the four TextViews. Swapping two TextView arguments would still compile and
        // would silently bind the wrong views to the fields.
        return new ItemRecommedFollowAuthorBinding(
                (ConstraintLayout) rootView,
                avatar,
                userBadgeFlow,
                choiceIcon,
                articleCountText,
                descText,
                fansCountText,
                userNameText
        );
    }

    @NonNull
    public static ItemRecommedFollowAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommedFollowAuthorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. Because the root is not attached here, inflate
        // returns the layout root, which bind then casts to ConstraintLayout.
        View rootView = inflater.inflate(R.layout.item_recommed_follow_author,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
