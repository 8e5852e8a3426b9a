/*
 * Binds layout_header_ex_rank, a LinearLayout root holding three numbered entries. For each of
 * positions 1 to 3 it exposes a LinearLayout container, a CircleImageView avatar, a name TextView
 * and a score TextView, matched by IDs ending in the same number. bind resolves the twelve
 * children and throws for the first one absent; the root itself is also exposed as rankLayout.
 * Callers fill entry n through the fields ending in n.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

/**
 * @see R.layout#layout_header_ex_rank
 */
public final class LayoutHeaderExRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView avatar1;
    @NonNull
    public final CircleImageView avatar2;
    @NonNull
    public final CircleImageView avatar3;
    /**
     * Not a separate child: bind fills it with the root, so rankLayout and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final LinearLayout topLayout1;
    @NonNull
    public final LinearLayout topLayout2;
    @NonNull
    public final LinearLayout topLayout3;
    @NonNull
    public final TextView name1Text;
    @NonNull
    public final TextView name2Text;
    @NonNull
    public final TextView name3Text;
    @NonNull
    public final TextView score1Text;
    @NonNull
    public final TextView score2Text;
    @NonNull
    public final TextView score3Text;

    /**
     * The root effectively arrives twice, once as rootLayout and once as rankLayout.
     */
    private LayoutHeaderExRankBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CircleImageView avatar1,
            @NonNull CircleImageView avatar2,
            @NonNull CircleImageView avatar3,
            @NonNull LinearLayout rankLayout,
            @NonNull LinearLayout topLayout1,
            @NonNull LinearLayout topLayout2,
            @NonNull LinearLayout topLayout3,
            @NonNull TextView name1Text,
            @NonNull TextView name2Text,
            @NonNull TextView name3Text,
            @NonNull TextView score1Text,
            @NonNull TextView score2Text,
            @NonNull TextView score3Text
    ) {
        this.rootLayout = rootLayout;

        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.rankLayout = rankLayout;
        this.topLayout1 = topLayout1;
        this.topLayout2 = topLayout2;
        this.topLayout3 = topLayout3;
        this.name1Text = name1Text;
        this.name2Text = name2Text;
        this.name3Text = name3Text;
        this.score1Text = score1Text;
        this.score2Text = score2Text;
        this.score3Text = score3Text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHeaderExRankBinding bind(@NonNull View rootView) {
        int id;

        // Lookup order is the three avatars, then the three top containers, the three names and
        // the three scores. A view missing under tv_name2 is therefore reported only if all
        // avatars, all containers and tv_name1 were found.
        id = R.id.civ_avatar1;
        CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
        if (avatar1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.civ_avatar2;
        CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
        if (avatar2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.civ_avatar3;
        CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
        if (avatar3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is cast before the remaining lookups. A root that is not a LinearLayout throws
        // ClassCastException here even if lly_top1 through tv_ques_score3 are all absent, though
        // missing avatars are still reported first.
        LinearLayout rankLayout = (LinearLayout) rootView;

        id = R.id.lly_top1;
        LinearLayout topLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (topLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.lly_top2;
        LinearLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (topLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.lly_top3;
        LinearLayout topLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (topLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name1;
        TextView name1Text = ViewBindings.findChildViewById(rootView, id);
        if (name1Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name2;
        TextView name2Text = ViewBindings.findChildViewById(rootView, id);
        if (name2Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name3;
        TextView name3Text = ViewBindings.findChildViewById(rootView, id);
        if (name3Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // Score views use the tv_ques_score IDs while the fields drop that part, so score1Text
        // comes from tv_ques_score1.
        id = R.id.tv_ques_score1;
        TextView score1Text = ViewBindings.findChildViewById(rootView, id);
        if (score1Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ques_score2;
        TextView score2Text = ViewBindings.findChildViewById(rootView, id);
        if (score2Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_ques_score3;
        TextView score3Text = ViewBindings.findChildViewById(rootView, id);
        if (score3Text == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }

        // The root is cast a second time for rootLayout; both casts act on the same object.
        return new LayoutHeaderExRankBinding(
                (LinearLayout) rootView,
                avatar1,
                avatar2,
                avatar3,
                rankLayout,
                topLayout1,
                topLayout2,
                topLayout3,
                name1Text,
                name2Text,
                name3Text,
                score1Text,
                score2Text,
                score3Text
        );
    }

    @NonNull
    public static LayoutHeaderExRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the header root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderExRankBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params and attaching happens below. attachToParent set to
        // true with a null parent throws NullPointerException at addView.
        View rootView = inflater.inflate(R.layout.layout_header_ex_rank,
                parent,
                false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
