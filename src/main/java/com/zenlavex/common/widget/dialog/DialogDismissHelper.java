package com.zenlavex.common.widget.dialog;

import android.content.DialogInterface;

/**
 * Shared dismiss handling for BottomSheetDialog.ViewListener implementations.
 */
public final class DialogDismissHelper {

    private DialogDismissHelper() {
    }

    /** The default reaction to a sheet's dismiss: the listener holds nothing to release. */
    public static void handleDismiss(BottomSheetDialog.ViewListener listener, DialogInterface dialog) {
    }
}
