/*
 * Binds the item_user_course layout for a course row: a ConstraintLayout root holding one rounded
 * image and five text views. inflate creates the tree, optionally adds it to a parent, and passes
 * it to bind, which looks up each child in a fixed order. bind either builds the binding or throws
 * naming the first ID it could not find. All fields are final, so callers read them after inflate
 * or bind returns.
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

public final class ItemUserCourseBinding implements ViewBinding {
    /**
     * Private and returned by getRoot(); it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView rivCourseImg;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvFreeCourse;

    @NonNull
    public final TextView tvMemberTips;

    @NonNull
    public final TextView tvNormalPrice;

    @NonNull
    public final TextView tvPrice;

    private ItemUserCourseBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView rivCourseImg,
            @NonNull TextView tvCourseName, @NonNull TextView tvFreeCourse, @NonNull TextView tvMemberTips,
            @NonNull TextView tvNormalPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.rivCourseImg = rivCourseImg;
        this.tvCourseName = tvCourseName;
        this.tvFreeCourse = tvFreeCourse;
        this.tvMemberTips = tvMemberTips;
        this.tvNormalPrice = tvNormalPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent, so the root's layout_ attributes produce no layout
     * params and the view stays detached.
     */
    @NonNull
    public static ItemUserCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to LayoutInflater only for layout params; attaching happens
        // separately, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCourseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID first, so a break leaves id on the missing view. The order
        // fixes which ID is reported when several are absent: with tv_free_course and tv_price
        // both missing, tv_free_course is named.
        missingId: {
            id = R.id.riv_course_img;
            RoundedImageView rivCourseImg = ViewBindings.findChildViewById(rootView, id);
            if (rivCourseImg == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_free_course;
            TextView tvFreeCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCourse == null) {
                break missingId;
            }

            id = R.id.tv_member_tips;
            TextView tvMemberTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTips == null) {
                break missingId;
            }

            id = R.id.tv_normal_price;
            TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all six lookups have succeeded.
            return new ItemUserCourseBinding((ConstraintLayout) rootView, rivCourseImg, tvCourseName, tvFreeCourse,
                    tvMemberTips, tvNormalPrice, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
