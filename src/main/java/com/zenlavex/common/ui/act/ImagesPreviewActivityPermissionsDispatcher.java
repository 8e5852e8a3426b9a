/*
 * Runs the write-storage permission flow for ImagesPreviewActivity and maps each outcome to one of
 * the activity's annotated methods. needWriteSdCardWithPermissionCheck saves at once if permission
 * is held, hands over a request when the system says a rationale is due, and otherwise asks
 * directly. The result callback then saves on grant, or picks the never-ask or denied dialog
 * depending on whether a rationale would still be shown.
 */
package com.zenlavex.common.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ImagesPreviewActivityPermissionsDispatcher {
    /**
     * The same request code is used when asking and when matching the result, so results with
     * other codes are ignored.
     */
    private static final int REQUEST_NEEDWRITESDCARD = 2;

    private static final String[] PERMISSION_NEEDWRITESDCARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ImagesPreviewActivityPermissionsDispatcher() {
    }

    static void needWriteSdCardWithPermissionCheck(@NonNull ImagesPreviewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDWRITESDCARD)) {
            target.needWriteSdCard();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
                target.showRationaleToWrite(new ImagesPreviewActivityNeedWriteSdCardPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull ImagesPreviewActivity target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDWRITESDCARD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needWriteSdCard();
                } else {

                    // After a denial, no rationale means the user chose not to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
                        target.showNeverAskToWrite();
                    } else {
                        target.showDeniedToWrite();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handed to the rationale method; it holds the activity weakly so a pending dialog does not
     * keep a finished activity alive, and it does nothing once the activity has been collected.
     */
    private static final class ImagesPreviewActivityNeedWriteSdCardPermissionRequest implements PermissionRequest {
        private final WeakReference<ImagesPreviewActivity> weakTarget;

        private ImagesPreviewActivityNeedWriteSdCardPermissionRequest(@NonNull ImagesPreviewActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ImagesPreviewActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Proceeding issues the same system request as the direct path.
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
        }

        @Override
        public void cancel() {
            ImagesPreviewActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling is handled the same way as a denial.
            target.showDeniedToWrite();
        }
    }
}
