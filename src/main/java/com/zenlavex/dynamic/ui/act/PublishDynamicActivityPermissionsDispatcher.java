/*
 * Puts three actions of PublishDynamicActivity behind runtime permission checks: reading media
 * images, reading external storage, and coarse location. Each WithPermissionCheck method runs the
 * activity's action at once when the permission is held. If the system says a rationale is due, it
 * hands the activity a rationale request object instead. Otherwise it asks the system, tagging the
 * request with a per-permission request code. The activity must forward its permission results to
 * onRequestPermissionsResult, which uses that code to pick the granted, denied or never-ask
 * callback. Rationale objects hold the activity weakly and either re-issue the same request or
 * report a denial.
 */
package com.zenlavex.dynamic.ui.act;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PublishDynamicActivityPermissionsDispatcher {

    /**
     * Request codes tie a returning result to the action that asked for it;
     * onRequestPermissionsResult switches on them, so the three values must stay distinct (a
     * location result comes back with code 2).
     */
    private static final int REQUEST_GETREADMEDIA = 0;
    private static final int REQUEST_GETREADSDCARD = 1;
    private static final int REQUEST_NEEDACCESSCOARSELOCATION = 2;

    /**
     * Each array holds one permission, and the same array is used for the held check, the
     * rationale check and the request, so all three always refer to the same permission.
     */
    private static final String[] PERMISSION_GETREADMEDIA = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    private static final String[] PERMISSION_GETREADSDCARD = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] PERMISSION_NEEDACCESSCOARSELOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private PublishDynamicActivityPermissionsDispatcher() {
    }

    /**
     * Three outcomes: run getReadMedia now, let the activity explain through a
     * MediaPermissionRationale, or ask the system with code 0 and wait for the result to come back
     * through onRequestPermissionsResult.
     */
    static void getReadMediaWithPermissionCheck(@NonNull PublishDynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
            target.getReadMedia();
        } else {
            // The rationale flag is true after an earlier plain denial, so the user sees the
            // activity's explanation before the system dialog reappears.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                    PERMISSION_GETREADMEDIA)) {
                // Let the activity show its rationale before requesting again.
                PermissionRequest request = new MediaPermissionRationale(target);
                target.onMediaPermissionRequest(request);
            } else {
                // Reached on a first request or after a permanent refusal; in the latter case the
                // system answers at once with a denial, which then lands in the never-ask branch
                // of onRequestPermissionsResult.
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA,
                        REQUEST_GETREADMEDIA);
            }
        }
    }

    /**
     * Same three-way flow as the media check, for external storage and request code 1.
     */
    static void getReadSdCardWithPermissionCheck(@NonNull PublishDynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
            target.getReadSdCard();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                    PERMISSION_GETREADSDCARD)) {
                // Let the activity show its rationale before requesting again.
                PermissionRequest request = new SdCardPermissionRationale(target);
                target.onSdCardPermissionRequest(request);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD,
                        REQUEST_GETREADSDCARD);
            }
        }
    }

    /**
     * Same three-way flow, for coarse location and request code 2.
     */
    static void needAccessCoarseLocationWithPermissionCheck(@NonNull PublishDynamicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDACCESSCOARSELOCATION)) {
            target.needAccessCoarseLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,
                    PERMISSION_NEEDACCESSCOARSELOCATION)) {
                // Let the activity show its rationale before requesting again.
                PermissionRequest request = new LocationPermissionRationale(target);
                target.onLocationPermissionRequest(request);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDACCESSCOARSELOCATION,
                        REQUEST_NEEDACCESSCOARSELOCATION);
            }
        }
    }


    /**
     * Forwards the activity's permission result to the matching granted or denied callback.
     */
    static void onRequestPermissionsResult(@NonNull PublishDynamicActivity target, int requestCode,
                                           int[] grantResults) {
        // Codes that match none of the three cases fall to default and are ignored, so the
        // activity can pass results from its other requests through here.
        switch (requestCode) {
            case REQUEST_GETREADMEDIA:
                // On denial, the rationale flag is read again after the dialog: false now means
                // the user chose not to be asked again, true means a one-off denial that may be
                // retried.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getReadMedia();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                            PERMISSION_GETREADMEDIA)) {
                        // Permission is denied and never ask again is checked.
                        target.showNeverAskToReadMedia();
                    } else {
                        target.showDeniedToReadMedia();
                    }
                }
                break;
            case REQUEST_GETREADSDCARD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getReadSdCard();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                            PERMISSION_GETREADSDCARD)) {
                        // Permission is denied and never ask again is checked.
                        target.showNeverAskToReadSdCard();
                    } else {
                        target.showDeniedToReadSdCard();
                    }
                }
                break;
            // The location case reports through showNeverAskToWrite and showDeniedToWrite, the
            // same denial callback that LocationPermissionRationale.cancel uses.
            case REQUEST_NEEDACCESSCOARSELOCATION:

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needAccessCoarseLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target,
                            PERMISSION_NEEDACCESSCOARSELOCATION)) {
                        // Permission is denied and never ask again is checked.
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
     * The rationale classes call these getters in proceed, so a re-request uses the same array as
     * the original check.
     */
    static String[] getReadMediaPermissions() {
        return PERMISSION_GETREADMEDIA;
    }

    static String[] getReadSdCardPermissions() {
        return PERMISSION_GETREADSDCARD;
    }

    static String[] getCoarseLocationPermissions() {
        return PERMISSION_NEEDACCESSCOARSELOCATION;
    }

    /**
     * Given to the activity while it shows its media rationale; the activity later calls proceed
     * or cancel. The activity is held weakly so a pending rationale does not keep a destroyed
     * activity alive, and both methods do nothing once it has been collected.
     */
    private static final class MediaPermissionRationale implements PermissionRequest {

        private final WeakReference<PublishDynamicActivity> weakTarget;

        private MediaPermissionRationale(@NonNull PublishDynamicActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        /**
         * Declining the rationale counts as an ordinary denial, not a never-ask refusal.
         */
        @Override
        public void cancel() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedToReadMedia();
        }

        /**
         * Re-issues the request with code 0 so its result reaches the media case of
         * onRequestPermissionsResult.
         */
        @Override
        public void proceed() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getReadMediaPermissions(),
                    REQUEST_GETREADMEDIA);
        }
    }

    /**
     * Storage counterpart of MediaPermissionRationale; cancel reports showDeniedToReadSdCard and
     * proceed re-requests with code 1.
     */
    private static final class SdCardPermissionRationale implements PermissionRequest {

        private final WeakReference<PublishDynamicActivity> weakTarget;

        private SdCardPermissionRationale(@NonNull PublishDynamicActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedToReadSdCard();
        }

        @Override
        public void proceed() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getReadSdCardPermissions(),
                    REQUEST_GETREADSDCARD);
        }
    }

    /**
     * Location counterpart; cancel reports showDeniedToWrite and proceed re-requests with code 2
     * so the result reaches the location case.
     */
    private static final class LocationPermissionRationale implements PermissionRequest {

        private final WeakReference<PublishDynamicActivity> weakTarget;

        private LocationPermissionRationale(@NonNull PublishDynamicActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedToWrite();
        }

        @Override
        public void proceed() {
            PublishDynamicActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getCoarseLocationPermissions(),
                    REQUEST_NEEDACCESSCOARSELOCATION);
        }
    }
}
