/*
 * Binds item_exchange_record, a ConstraintLayout with three TextViews looked up by ID:
 * tv_exchange_time, tv_exchange_title and tv_out_integral. The inflate overloads hand the inflated
 * view to bind, which checks the three in that order and passes them to the private constructor.
 * Every field of a returned binding is therefore non-null.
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

import com.zenlavex.user.R;

public final class ItemExchangeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvExchangeTime;

    @NonNull
    public final TextView tvExchangeTitle;

    @NonNull
    public final TextView tvOutIntegral;

    /**
     * All three view parameters are TextViews, so the order here must match bind's call, time then
     * title then integral. A swap would still compile, but the fields would point at the wrong
     * views.
     */
    private ItemExchangeRecordBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvExchangeTime, @NonNull TextView tvExchangeTitle,
        @NonNull TextView tvOutIntegral) {
        this.rootView = rootView;
        this.tvExchangeTime = tvExchangeTime;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvOutIntegral = tvOutIntegral;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order. If both the title and integral views are missing, only
            // tv_exchange_title is reported, because the first break ends the search.
            id = R.id.tv_exchange_time;
            TextView tvExchangeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTime == null) {
                break missingId;
            }

            id = R.id.tv_exchange_title;
            TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeTitle == null) {
                break missingId;
            }

            id = R.id.tv_out_integral;
            TextView tvOutIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvOutIntegral == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other class throws
            // ClassCastException.
            return new ItemExchangeRecordBinding((ConstraintLayout) rootView, tvExchangeTime,
                tvExchangeTitle, tvOutIntegral);
        }
        // id holds whichever of the three IDs failed, for example tv_out_integral when only that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
