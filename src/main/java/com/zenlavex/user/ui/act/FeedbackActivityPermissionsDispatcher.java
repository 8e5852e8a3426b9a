/*
 * Gates a FeedbackActivity action on READ_EXTERNAL_STORAGE. The with-check method runs
 * getReadSdCard when the permission is granted, otherwise shows a rationale with a request object
 * or asks the system under code 3. The activity forwards its results to
 * onRequestPermissionsResult. On a grant that runs the action, and on a denial it splits into the
 * never-ask-again and denied callbacks.
 */
package com.zenlavex.user.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {

    private FeedbackActivityPermissionsDispatcher() {
    }

    static void getReadSdCardWithPermissionCheck(@NonNull FeedbackActivity target) {
        String[] PERMISSION_GETREADSDCARD = FeedbackActivityPermissionsDispatcher.getReadSdCardPermissions();
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
            target.getReadSdCard();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
                // The activity shows its rationale, then either calls proceed to request again or
                // cancel, which reports a plain denial.
                target.showStorageRationale(new FeedbackPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull FeedbackActivity target, int requestCode, int[] grantResults) {
        // Only code 3 is handled; any other code returns with no effect.
        if (requestCode == FeedbackActivityPermissionsDispatcher.REQUEST_GETREADSDCARD) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.getReadSdCard();
            } else {

                // After a denial, false means prompts are blocked and is reported as
                // never-ask-again; true is reported as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
                    target.onPermissionNeverAskAgain();
                } else {
                    target.onPermissionDenied();
                }
            }
        }
    }

    /**
     * Code 3 is kept apart from the codes 0 to 2 used by the edit-profile dispatcher.
     */
    private static final int REQUEST_GETREADSDCARD = 3;
    private static final String[] PERMISSION_GETREADSDCARD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    static String[] getReadSdCardPermissions() {
        return PERMISSION_GETREADSDCARD;
    }

    /**
     * Holds the activity weakly; proceed and cancel do nothing once it has been collected.
     */
    private static final class FeedbackPermissionRequest implements PermissionRequest {
        private final WeakReference<FeedbackActivity> weakTarget;

        private FeedbackPermissionRequest(@NonNull FeedbackActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, FeedbackActivityPermissionsDispatcher.getReadSdCardPermissions(), REQUEST_GETREADSDCARD);
        }

        @Override
        public void cancel() {
            FeedbackActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDenied();
        }
    }
}
