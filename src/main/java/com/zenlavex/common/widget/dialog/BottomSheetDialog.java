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
    private boolean cancelOutside = true;
    private ViewListener viewListener;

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
        if (isAdded() && getDialog() != null) {
            getDialog().show();
        } else {
            show(fragmentManager, tag);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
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
