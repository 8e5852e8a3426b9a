/*
 * Gives typed access to the item_common_reply layout: a LinearLayout root and eleven views, among
 * them an avatar, a badge flow, a praise icon and several text views. Both inflate overloads build
 * the tree from that layout and finish in bind. bind resolves every view by ID in a fixed order
 * and throws as soon as one is missing, so a binding is either complete or never created.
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

public final class ItemCommonReplyBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final TagFlowLayout flyUserBadge;

    @NonNull
    public final IconTextView itvPraise;

    @NonNull
    public final TextView tvIpLocation;

    @NonNull
    public final TextView tvName;

    /**
     * Resolved from R.id.tv_name2, an ID separate from tv_name, so the layout must define both.
     */
    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvPraiseNum;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvReplyTo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserTag;

    /**
     * Private: bind is the only caller, and it passes the views in the order of its lookups.
     */
    private ItemCommonReplyBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView civAvatar, @NonNull TagFlowLayout flyUserBadge,
            @NonNull IconTextView itvPraise, @NonNull TextView tvIpLocation, @NonNull TextView tvName,
            @NonNull TextView tvName2, @NonNull TextView tvPraiseNum, @NonNull TextView tvReplyContent,
            @NonNull TextView tvReplyTo, @NonNull TextView tvTime, @NonNull TextView tvUserTag) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.flyUserBadge = flyUserBadge;
        this.itvPraise = itvPraise;
        this.tvIpLocation = tvIpLocation;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvPraiseNum = tvPraiseNum;
        this.tvReplyContent = tvReplyContent;
        this.tvReplyTo = tvReplyTo;
        this.tvTime = tvTime;
        this.tvUserTag = tvUserTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is detached and built without LayoutParams
     * from any container.
     */
    @NonNull
    public static ItemCommonReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root, which bind needs; a non-null
        // parent still lets the inflater build LayoutParams matching that container from the
        // root's layout attributes.
        View root = inflater.inflate(R.layout.item_common_reply, parent, false);
        // attachToParent true requires a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonReplyBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a break it identifies the view that was
        // not found.
        int id;
        // Each null check breaks out of this labeled block; only falling through to its return
        // means all eleven lookups succeeded.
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

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_praise_num;
            TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPraiseNum == null) {
                break missingId;
            }

            id = R.id.tv_reply_content;
            TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyContent == null) {
                break missingId;
            }

            id = R.id.tv_reply_to;
            TextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyTo == null) {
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

            // Throws ClassCastException when rootView is not a LinearLayout.
            return new ItemCommonReplyBinding((LinearLayout) rootView, civAvatar, flyUserBadge,
                    itvPraise, tvIpLocation, tvName, tvName2, tvPraiseNum, tvReplyContent, tvReplyTo,
                    tvTime, tvUserTag);
        }
        // Example: if tv_name exists but tv_name2 does not, id still holds R.id.tv_name2, and the
        // message ends with its resource name, as package:id/tv_name2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
