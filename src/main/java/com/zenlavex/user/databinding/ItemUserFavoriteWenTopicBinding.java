/*
 * Binds the item_user_favorite_wen_topic layout for a topic row with a rounded image and four text
 * views under a ConstraintLayout root. inflate produces the view tree and bind resolves the
 * children one by one, stopping at the first missing ID and throwing with its resource name; on
 * success every field is non-null.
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

public final class ItemUserFavoriteWenTopicBinding implements ViewBinding {
    /**
     * Returned by getRoot() as its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView rivTopicImg;

    @NonNull
    public final TextView tvQuestionCount;

    @NonNull
    public final TextView tvTopicDes;

    @NonNull
    public final TextView tvTopicTitle;

    @NonNull
    public final TextView tvTotalAnswerCount;

    private ItemUserFavoriteWenTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView rivTopicImg, @NonNull TextView tvQuestionCount, @NonNull TextView tvTopicDes,
            @NonNull TextView tvTopicTitle, @NonNull TextView tvTotalAnswerCount) {
        this.rootView = rootView;
        this.rivTopicImg = rivTopicImg;
        this.tvQuestionCount = tvQuestionCount;
        this.tvTopicDes = tvTopicDes;
        this.tvTopicTitle = tvTopicTitle;
        this.tvTotalAnswerCount = tvTotalAnswerCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so layout_ attributes on
     * the root are not turned into layout params.
     */
    @NonNull
    public static ItemUserFavoriteWenTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFavoriteWenTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_favorite_wen_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFavoriteWenTopicBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so the error path knows which ID failed; it needs no
        // initializer because every path to its use assigns it first.
        int id;
        missingId: {
            // Lookup order matters only for reporting: with both riv_topic_img and
            // tv_total_answer_count absent, the exception names riv_topic_img.
            id = R.id.riv_topic_img;
            RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
            if (rivTopicImg == null) {
                break missingId;
            }

            id = R.id.tv_question_count;
            TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) {
                break missingId;
            }

            id = R.id.tv_topic_des;
            TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicDes == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_answer_count;
            TextView tvTotalAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAnswerCount == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups pass, so a wrongly typed root with
            // a missing child reports the missing ID instead of failing the cast.
            return new ItemUserFavoriteWenTopicBinding((ConstraintLayout) rootView, rivTopicImg, tvQuestionCount,
                    tvTopicDes, tvTopicTitle, tvTotalAnswerCount);
        }
        // Builds the message from the failed ID, e.g. the prefix followed by the full resource
        // name of tv_question_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
