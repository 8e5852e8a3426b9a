/*
 * Bottom-sheet fragment that forwards its sheet's behaviour callbacks to one optional listener.
 * onCreateDialog takes the Material dialog that the superclass builds, applies the stored
 * dismiss-animation flag, and registers a callback whose slide and state events go to whichever
 * IBehaviorChanged is set at that moment. The flag setter also updates a dialog that already
 * exists.
 */
package com.zenlavex.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet fragment that reports its sheet's slide offset and state changes
 * (BottomSheetBehavior.STATE_*) to an IBehaviorChanged.
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Read at each callback, not at registration, so it can be set or replaced after the dialog
     * exists; while it is null, events are dropped.
     */
    private IBehaviorChanged behaviorChanged;
    private boolean dismissWithAnimation;

    public interface IBehaviorChanged {
        void changedOffset(View bottomSheet, float slideOffset);

        void changedState(View bottomSheet, int newState);
    }

    public void setBehaviorChanged(IBehaviorChanged behaviorChanged) {
        this.behaviorChanged = behaviorChanged;
    }

    /** When true, dismissing first slides the sheet down. */
    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        this.dismissWithAnimation = dismissWithAnimation;
        // Before onCreateDialog has run there is no dialog yet; the stored flag is applied when
        // the dialog is built.
        if (getDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            ((com.google.android.material.bottomsheet.BottomSheetDialog) getDialog()).setDismissWithAnimation(dismissWithAnimation);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on the superclass returning Material's BottomSheetDialog, not this
        // package's class of the same name.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setDismissWithAnimation(dismissWithAnimation);
        dialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (behaviorChanged != null) {
                    behaviorChanged.changedState(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (behaviorChanged != null) {
                    behaviorChanged.changedOffset(bottomSheet, slideOffset);
                }
            }
        });
        return dialog;
    }
}
