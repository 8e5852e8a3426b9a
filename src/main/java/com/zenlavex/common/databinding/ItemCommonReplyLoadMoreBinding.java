/*
 * Binds the item_common_reply_load_more layout, a ConstraintLayout holding an expand icon, a
 * LinearLayout, a ProgressBar and two text views. inflate creates the tree and passes the root to
 * bind. bind looks up the five views by ID in order and throws on the first one missing, so the
 * returned object always holds all of them.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public final class ItemCommonReplyLoadMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconTextView itvExpand;

    @NonNull
    public final LinearLayout llyExpandFold;

    /**
     * Declared as ProgressBar, so the view with ID loading_more must be a ProgressBar, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar loadingMore;

    @NonNull
    public final TextView tvExpandNum;

    @NonNull
    public final TextView tvFold;

    /**
     * Only bind calls this, once all five views have been found.
     */
    private ItemCommonReplyLoadMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconTextView itvExpand, @NonNull LinearLayout llyExpandFold,
            @NonNull ProgressBar loadingMore, @NonNull TextView tvExpandNum, @NonNull TextView tvFold) {
        this.rootView = rootView;
        this.itvExpand = itvExpand;
        this.llyExpandFold = llyExpandFold;
        this.loadingMore = loadingMore;
        this.tvExpandNum = tvExpandNum;
        this.tvFold = tvFold;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached item; the caller must add getRoot to a container.
     */
    @NonNull
    public static ItemCommonReplyLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonReplyLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result as the inflated root, and parent only guides which LayoutParams
        // the root receives; attaching, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_reply_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonReplyLoadMoreBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the failure path after the labeled block can name
        // it.
        int id;
        missingId: {
            id = R.id.itv_expand;
            IconTextView itvExpand = ViewBindings.findChildViewById(rootView, id);
            if (itvExpand == null) {
                break missingId;
            }

            id = R.id.lly_expand_fold;
            LinearLayout llyExpandFold = ViewBindings.findChildViewById(rootView, id);
            if (llyExpandFold == null) {
                break missingId;
            }

            id = R.id.loading_more;
            ProgressBar loadingMore = ViewBindings.findChildViewById(rootView, id);
            if (loadingMore == null) {
                break missingId;
            }

            id = R.id.tv_expand_num;
            TextView tvExpandNum = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandNum == null) {
                break missingId;
            }

            id = R.id.tv_fold;
            TextView tvFold = ViewBindings.findChildViewById(rootView, id);
            if (tvFold == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout.
            return new ItemCommonReplyLoadMoreBinding((ConstraintLayout) rootView, itvExpand,
                    llyExpandFold, loadingMore, tvExpandNum, tvFold);
        }
        // Example: if itv_expand is found but lly_expand_fold is not, id is R.id.lly_expand_fold
        // here, and the exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
