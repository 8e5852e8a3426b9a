/*
 * Connects the act_special_course_learning layout to typed fields: an app bar with collapsing
 * toolbar and title, a tab indicator, a paged content area and three included layouts held as
 * their own bindings. The inflate methods inflate the layout and hand its root to bind; bind
 * resolves each child by id in a fixed order, wraps every include in its own binding and builds
 * the holder. A missing id ends bind with a NullPointerException carrying its resource name, so no
 * partly filled binding is ever returned.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.course.R;

public final class ActSpecialCourseLearningBinding implements ViewBinding {
    /**
     * Reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CoordinatorLayout cdlContent;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TabPageIndicator indicator;

    @NonNull
    public final IconTextView itvBack;

    @NonNull
    public final IconTextView itvShare;

    /**
     * This and the next two fields hold nested bindings of included layouts, not views.
     */
    @NonNull
    public final LayoutCoursePlayerGestureBinding layoutGesture;

    @NonNull
    public final LayoutCoursePlayerBinding layoutPlayer;

    @NonNull
    public final LayoutCoursePlayStateBinding layoutState;

    @NonNull
    public final LocalViewPager lvpContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCourseTitle;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActSpecialCourseLearningBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout cdlContent,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabPageIndicator indicator,
            @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
            @NonNull LayoutCoursePlayerGestureBinding layoutGesture,
            @NonNull LayoutCoursePlayerBinding layoutPlayer,
            @NonNull LayoutCoursePlayStateBinding layoutState, @NonNull LocalViewPager lvpContent,
            @NonNull Toolbar toolbar, @NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.cdlContent = cdlContent;
        this.collapsingToolbar = collapsingToolbar;
        this.indicator = indicator;
        this.itvBack = itvBack;
        this.itvShare = itvShare;
        this.layoutGesture = layoutGesture;
        this.layoutPlayer = layoutPlayer;
        this.layoutState = layoutState;
        this.lvpContent = lvpContent;
        this.toolbar = toolbar;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSpecialCourseLearningBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSpecialCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; adding it is done by
        // hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_special_course_learning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSpecialCourseLearningBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups stop at the first missing id in this order, and later ids are not checked.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.cdl_content;
            CoordinatorLayout cdlContent = ViewBindings.findChildViewById(rootView, id);
            if (cdlContent == null) {
                break missingId;
            }

            // This layout names the id collapsing_toolbar, unlike collapsingToolbar in the
            // live-course layout, so the two bindings use different R.id constants for a field of
            // the same name.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.indicator;
            TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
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

            id = R.id.layout_gesture;
            // The include's root is fetched as a plain View and bound through its own class; an
            // exception from that nested bind ends this one as well.
            View layoutGesture = ViewBindings.findChildViewById(rootView, id);
            if (layoutGesture == null) {
                break missingId;
            }
            LayoutCoursePlayerGestureBinding binding_layoutGesture
                    = LayoutCoursePlayerGestureBinding.bind(layoutGesture);

            id = R.id.layout_player;
            View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayer == null) {
                break missingId;
            }
            LayoutCoursePlayerBinding binding_layoutPlayer = LayoutCoursePlayerBinding.bind(layoutPlayer);

            id = R.id.layout_state;
            View layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }
            LayoutCoursePlayStateBinding binding_layoutState = LayoutCoursePlayStateBinding.bind(layoutState);

            id = R.id.lvp_content;
            LocalViewPager lvpContent = ViewBindings.findChildViewById(rootView, id);
            if (lvpContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, the type getRoot promises.
            return new ActSpecialCourseLearningBinding((ConstraintLayout) rootView, appbar, cdlContent,
                    collapsingToolbar, indicator, itvBack, itvShare, binding_layoutGesture, binding_layoutPlayer,
                    binding_layoutState, lvpContent, toolbar, tvCourseTitle);
        }
        // id still holds the value set just before the failing check, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
