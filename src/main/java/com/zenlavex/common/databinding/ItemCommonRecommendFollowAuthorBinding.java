/*
 * Looks up the seven child views of the item_common_recommend_follow_author layout once and keeps
 * them, with the ConstraintLayout root, in final fields. inflate turns the layout into views and
 * hands the root to bind. bind can also be called directly on an already inflated view whose root
 * is a ConstraintLayout. Any missing ID makes bind throw, so every field is non-null.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCommonRecommendFollowAuthorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civAuthorAvatar;

    @NonNull
    public final TagFlowLayout flyAuthorBadge;

    /**
     * Typed as LinearLayout, so the view with ID lly_name must be a LinearLayout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llyName;

    @NonNull
    public final TextView tvAuthorDesc;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvFollowAuthor;

    @NonNull
    public final TextView tvNewAuthorTag;

    /**
     * Only bind calls this, after each lookup has returned non-null.
     */
    private ItemCommonRecommendFollowAuthorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civAuthorAvatar, @NonNull TagFlowLayout flyAuthorBadge,
            @NonNull LinearLayout llyName, @NonNull TextView tvAuthorDesc,
            @NonNull TextView tvAuthorName, @NonNull TextView tvFollowAuthor,
            @NonNull TextView tvNewAuthorTag) {
        this.rootView = rootView;
        this.civAuthorAvatar = civAuthorAvatar;
        this.flyAuthorBadge = flyAuthorBadge;
        this.llyName = llyName;
        this.tvAuthorDesc = tvAuthorDesc;
        this.tvAuthorName = tvAuthorName;
        this.tvFollowAuthor = tvFollowAuthor;
        this.tvNewAuthorTag = tvNewAuthorTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching; the caller places getRoot into a container later.
     */
    @NonNull
    public static ItemCommonRecommendFollowAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonRecommendFollowAuthorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root; parent, if
        // given, only decides which LayoutParams are built from the root's layout attributes.
        View root = inflater.inflate(R.layout.item_common_recommend_follow_author, parent, false);
        // Adds the root by hand; this step requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonRecommendFollowAuthorBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so the code after the labeled block knows which
        // lookup failed without a separate flag.
        int id;
        missingId: {
            id = R.id.civ_author_avatar;
            CircleImageView civAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAuthorAvatar == null) {
                break missingId;
            }

            id = R.id.fly_author_badge;
            TagFlowLayout flyAuthorBadge = ViewBindings.findChildViewById(rootView, id);
            if (flyAuthorBadge == null) {
                break missingId;
            }

            id = R.id.lly_name;
            LinearLayout llyName = ViewBindings.findChildViewById(rootView, id);
            if (llyName == null) {
                break missingId;
            }

            id = R.id.tv_author_desc;
            TextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorDesc == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
                break missingId;
            }

            id = R.id.tv_follow_author;
            TextView tvFollowAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowAuthor == null) {
                break missingId;
            }

            id = R.id.tv_new_author_tag;
            TextView tvNewAuthorTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewAuthorTag == null) {
                break missingId;
            }

            // Reached only if no lookup broke out; rootView must be a ConstraintLayout for this
            // cast.
            return new ItemCommonRecommendFollowAuthorBinding((ConstraintLayout) rootView,
                    civAuthorAvatar, flyAuthorBadge, llyName, tvAuthorDesc, tvAuthorName,
                    tvFollowAuthor, tvNewAuthorTag);
        }
        // Example: when lly_name is absent, the two earlier lookups succeed, id is R.id.lly_name
        // at the break, and the thrown NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
