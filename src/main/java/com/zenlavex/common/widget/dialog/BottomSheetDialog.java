/*
 * Layout-driven bottom sheet configured through chained setters before show(). The layout id, tag
 * and outside-cancel flag are saved to the instance state and restored in onCreate, so a recreated
 * fragment inflates the same layout. onCreateDialog applies the cancel flag, onCreateView inflates
 * the layout and hands it to the ViewListener, and onDismiss forwards the dismiss to the same
 * listener.
 */
package com.zenlavex.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * Bottom sheet built from a layout: setLayoutRes/setTag/setCancelOutside/setViewListener, then
 * show() on the fragment manager given to setFragmentManager. The ViewListener binds the inflated
 * view and hears the dismiss.
 */
public class BottomSheetDialog extends BaseBottomSheetDialog {
    private FragmentManager fragmentManager;
    @LayoutRes
    private int layoutRes;
    private String tag;
    /**
     * Defaults to true: a touch outside the sheet cancels it unless setCancelOutside(false) is
     * called.
     */
    private boolean cancelOutside = true;
    private ViewListener viewListener;

    /**
     * Bundle keys for the three settings written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_LAYOUT_RES = "bottom_sheet_layout_res";
    private static final String KEY_TAG = "bottom_sheet_tag";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_sheet_cancel_outside";

    public interface ViewListener {
        void bindView(View view);

        void onDismiss(DialogInterface dialog);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public BottomSheetDialog setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomSheetDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getFragmentTag() {
        return tag;
    }

    public BottomSheetDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public BottomSheetDialog setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    /** Shows the sheet again if it is still attached, otherwise adds it under its tag. */
    public void show() {
        // A fragment that is already added keeps its dialog, so the dialog is only shown again.
        // Otherwise the fragment is added to fragmentManager under tag, which means both must have
        // been set first.
        if (isAdded() && getDialog() != null) {
            getDialog().show();
        } else {
            show(fragmentManager, tag);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each saved value falls back to the current field when its key is absent.
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES, layoutRes);
            tag = savedInstanceState.getString(KEY_TAG, tag);
            cancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_RES, layoutRes);
        outState.putString(KEY_TAG, tag);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, cancelOutside);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs after onCreate, so any restored cancelOutside value is the one applied here.
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layoutRes must be a valid layout id set before the view is created; the view is inflated
        // without being attached to container.
        View view = inflater.inflate(layoutRes, container, false);
        // bindView runs each time the view is created, so a recreated view is bound again while
        // the listener is still set.
        if (viewListener != null) {
            viewListener.bindView(view);
        }
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (viewListener != null) {
            viewListener.onDismiss(dialog);
        }
    }
}
