/*
 * Ties the act_live_course layout to typed references for its app bar, toolbar, live-room list,
 * bottom bar and text fields. Callers either inflate the layout through one of the inflate methods
 * or hand an already inflated root to bind; both paths end in bind, which looks up each required
 * child by id, wraps the two included layouts in their own binding objects and builds the holder.
 * The holder is immutable once built, and bind fails with a NullPointerException naming the first
 * id it cannot find, so a returned binding has every field set.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.course.R;

public final class ActLiveCourseBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only access, typed as the layout's ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout clyRecentLive;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final IconTextView itvBack;

    @NonNull
    public final IconTextView itvShare;

    /**
     * Holds the binding of an included layout rather than a view; that layout's children are
     * reached through it.
     */
    @NonNull
    public final LayoutCourseDetailIntroBinding layoutIntro;

    @NonNull
    public final LayoutLiveCourseHeaderBinding layoutLiveHeader;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final RecyclerView rcyLiveRoom;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAllLiveRoom;

    @NonNull
    public final TextView tvLastLiveTime;

    @NonNull
    public final TextView tvLiveCourseTitle;

    @NonNull
    public final TextView tvLiveCourseTitle2;

    @NonNull
    public final TextView tvStudy;

    @NonNull
    public final TextView tvTimeRemain;

    /**
     * Private, so bind is the only way to create an instance and every field has passed its null
     * check.
     */
    private ActLiveCourseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ConstraintLayout clyRecentLive, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
            @NonNull LayoutCourseDetailIntroBinding layoutIntro,
            @NonNull LayoutLiveCourseHeaderBinding layoutLiveHeader, @NonNull LinearLayout llyBottom,
            @NonNull RecyclerView rcyLiveRoom, @NonNull Toolbar toolbar, @NonNull TextView tvAllLiveRoom,
            @NonNull TextView tvLastLiveTime, @NonNull TextView tvLiveCourseTitle,
            @NonNull TextView tvLiveCourseTitle2, @NonNull TextView tvStudy,
            @NonNull TextView tvTimeRemain) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clyRecentLive = clyRecentLive;
        this.collapsingToolbar = collapsingToolbar;
        this.itvBack = itvBack;
        this.itvShare = itvShare;
        this.layoutIntro = layoutIntro;
        this.layoutLiveHeader = layoutLiveHeader;
        this.llyBottom = llyBottom;
        this.rcyLiveRoom = rcyLiveRoom;
        this.toolbar = toolbar;
        this.tvAllLiveRoom = tvAllLiveRoom;
        this.tvLastLiveTime = tvLastLiveTime;
        this.tvLiveCourseTitle = tvLiveCourseTitle;
        this.tvLiveCourseTitle2 = tvLiveCourseTitle2;
        this.tvStudy = tvStudy;
        this.tvTimeRemain = tvTimeRemain;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container; the caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent supplies layout params while
        // bind still gets the layout's own root instead of the parent; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.act_live_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLiveCourseBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Checks run in field order, so when several views are missing only the first in this
            // order is reported.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cly_recent_live;
            ConstraintLayout clyRecentLive = ViewBindings.findChildViewById(rootView, id);
            if (clyRecentLive == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.itv_back;
            IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
            if (itvBack == null) {
                break missingId;
            }

            id = R.id.itv_share;
            IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
            if (itvShare == null) {
                break missingId;
            }

            id = R.id.layout_intro;
            // The include is found as a plain View, its root, then wrapped; the nested bind can
            // throw for its own missing children before the later ids here are checked.
            View layoutIntro = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntro == null) {
                break missingId;
            }
            LayoutCourseDetailIntroBinding binding_layoutIntro = LayoutCourseDetailIntroBinding.bind(layoutIntro);

            id = R.id.layout_live_header;
            View layoutLiveHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveHeader == null) {
                break missingId;
            }
            // Same wrapping as layoutIntro, applied to the header include.
            LayoutLiveCourseHeaderBinding binding_layoutLiveHeader
                    = LayoutLiveCourseHeaderBinding.bind(layoutLiveHeader);

            id = R.id.lly_bottom;
            LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.rcy_live_room;
            RecyclerView rcyLiveRoom = ViewBindings.findChildViewById(rootView, id);
            if (rcyLiveRoom == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_all_live_room;
            TextView tvAllLiveRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvAllLiveRoom == null) {
                break missingId;
            }

            id = R.id.tv_last_live_time;
            TextView tvLastLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLastLiveTime == null) {
                break missingId;
            }

            id = R.id.tv_live_course_title;
            TextView tvLiveCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_live_course_title2;
            TextView tvLiveCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveCourseTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_study;
            TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvStudy == null) {
                break missingId;
            }

            id = R.id.tv_time_remain;
            TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRemain == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException even when every child was found.
            return new ActLiveCourseBinding((ConstraintLayout) rootView, appbar, clyRecentLive, collapsingToolbar,
                    itvBack, itvShare, binding_layoutIntro, binding_layoutLiveHeader, llyBottom, rcyLiveRoom, toolbar,
                    tvAllLiveRoom, tvLastLiveTime, tvLiveCourseTitle, tvLiveCourseTitle2, tvStudy, tvTimeRemain);
        }
        // Reached only through a break, so id holds the first missing view; getResourceName turns
        // it into a readable package:type/name string, so a tree without tv_study gives a message
        // ending in id/tv_study.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
