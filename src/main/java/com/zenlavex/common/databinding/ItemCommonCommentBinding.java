/*
 * Binds the item_common_comment layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up nine descendant views by ID and stores them with the
 * LinearLayout root. Callers then reach the avatar, badge flow, praise icon and text views through
 * public final fields, with no further lookups. bind throws on the first ID it cannot find, so any
 * instance that exists holds every view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCommonCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final TagFlowLayout flyUserBadge;

    @NonNull
    public final IconTextView itvPraise;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final TextView tvIpLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPraiseNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserTag;

    /**
     * Private so that only bind creates instances, and only after it has checked every argument;
     * the fields are never reassigned afterwards.
     */
    private ItemCommonCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civAvatar,
            @NonNull TagFlowLayout flyUserBadge, @NonNull IconTextView itvPraise,
            @NonNull TextView tvCommentContent, @NonNull TextView tvIpLocation, @NonNull TextView tvName,
            @NonNull TextView tvPraiseNum, @NonNull TextView tvTime, @NonNull TextView tvUserTag) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.flyUserBadge = flyUserBadge;
        this.itvPraise = itvPraise;
        this.tvCommentContent = tvCommentContent;
        this.tvIpLocation = tvIpLocation;
        this.tvName = tvName;
        this.tvPraiseNum = tvPraiseNum;
        this.tvTime = tvTime;
        this.tvUserTag = tvUserTag;
    }

    /**
     * Narrows the ViewBinding return type so callers get the LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams from a container and is not attached;
     * the caller adds getRoot to a parent itself.
     */
    @NonNull
    public static ItemCommonCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that inflate returns the new root rather than the parent,
        // which is what bind needs; parent is still passed so the root's layout attributes become
        // LayoutParams for that container.
        View root = inflater.inflate(R.layout.item_common_comment, parent, false);
        // Attaching is done by hand here, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonCommentBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after any break out of the labeled block it
        // names the first view that was not found.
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

            id = R.id.itv_praise;
            IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
            if (itvPraise == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_location;
            TextView tvIpLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvIpLocation == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_praise_num;
            TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_tag;
            TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTag == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemCommonCommentBinding((LinearLayout) rootView, civAvatar, flyUserBadge,
                    itvPraise, tvCommentContent, tvIpLocation, tvName, tvPraiseNum, tvTime,
                    tvUserTag);
        }
        // Example: if civ_avatar through tv_praise_num are found but tv_time is not, id still
        // equals R.id.tv_time here, and the message ends with its resource name, of the form
        // package:id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
