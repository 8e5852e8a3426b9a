/*
 * Gates three activity actions, camera capture, reading media images and reading external storage,
 * behind Android runtime permissions. Each with-check method runs its action at once when the
 * permission is held. If a rationale should be shown, it hands the activity a request object.
 * Otherwise it asks the system directly under that action's request code. The activity must
 * forward its permission results to onRequestPermissionsResult, which matches the code back to the
 * action or to its denied or rationale callback.
 */
package com.zenlavex.user.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditUserInfoActivityPermissionsDispatcher {

    private EditUserInfoActivityPermissionsDispatcher() {
    }

    /**
     * Runs getCamera at once only if CAMERA is already held; otherwise the outcome arrives later
     * through onRequestPermissionsResult or through the request object's proceed or cancel.
     */
    static void getCameraWithPermissionCheck(@NonNull EditUserInfoActivity target) {
        String[] PERMISSION_GETCAMERA = EditUserInfoActivityPermissionsDispatcher.getCameraPermissions();
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCAMERA)) {
            target.getCamera();
        } else {
            // True when the user denied before and prompts are not blocked; the activity receives
            // a CameraPermissionRequest and decides whether to proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
                target.requestCameraPermission(new CameraPermissionRequest(target));
            } else {
                // First request, or prompts blocked: ask the system straight away under code 0,
                // and the answer comes back through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
            }
        }
    }

    /**
     * Must receive every permission result the activity gets; codes not issued here fall to the
     * default branch and are ignored.
     */
    static void onRequestPermissionsResult(@NonNull EditUserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETCAMERA:
                // Granted: run the deferred action, the same call the immediate path in the
                // with-check method makes.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getCamera();
                } else {

                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so the denied callback runs; true means the user can still be asked,
                    // so the rationale callback runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
                        target.showCameraPermissionDenied();
                    } else {
                        target.showCameraPermissionRationale();
                    }
                }
                break;
            // Same grant or denied split for READ_MEDIA_IMAGES under code 1.
            case REQUEST_GETREADMEDIA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getReadMedia();
                } else {

                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
                        target.showMediaPermissionDenied();
                    } else {
                        target.showMediaPermissionRationale();
                    }
                }
                break;
            // Same split for READ_EXTERNAL_STORAGE under code 2.
            case REQUEST_GETREADSDCARD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getReadSdCard();
                } else {

                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
                        target.showStoragePermissionDenied();
                    } else {
                        target.showStoragePermissionRationale();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Same three-way check as the camera path, using READ_MEDIA_IMAGES, code 1 and a
     * MediaPermissionRequest.
     */
    static void getReadMediaWithPermissionCheck(@NonNull EditUserInfoActivity target) {
        String[] PERMISSION_GETREADMEDIA = EditUserInfoActivityPermissionsDispatcher.getReadMediaPermissions();
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
            target.getReadMedia();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
                target.requestMediaPermission(new MediaPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
            }
        }
    }

    /**
     * Same three-way check using READ_EXTERNAL_STORAGE, code 2 and an SdCardPermissionRequest.
     */
    static void getReadSdCardWithPermissionCheck(@NonNull EditUserInfoActivity target) {
        String[] PERMISSION_GETREADSDCARD = EditUserInfoActivityPermissionsDispatcher.getReadSdCardPermissions();
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
            target.getReadSdCard();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
                target.requestStoragePermission(new SdCardPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
            }
        }
    }

    /**
     * These codes must stay distinct from each other and from any other request code the activity
     * handles, because the result switch dispatches on the code alone.
     */
    private static final int REQUEST_GETCAMERA = 0;
    private static final int REQUEST_GETREADMEDIA = 1;
    private static final int REQUEST_GETREADSDCARD = 2;
    /**
     * One permission per action; the getters return these arrays themselves rather than copies.
     */
    private static final String[] PERMISSION_GETCAMERA = new String[] {"android.permission.CAMERA"};
    private static final String[] PERMISSION_GETREADMEDIA = new String[] {"android.permission.READ_MEDIA_IMAGES"};
    private static final String[] PERMISSION_GETREADSDCARD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    static String[] getCameraPermissions() {
        return PERMISSION_GETCAMERA;
    }

    static String[] getReadMediaPermissions() {
        return PERMISSION_GETREADMEDIA;
    }

    static String[] getReadSdCardPermissions() {
        return PERMISSION_GETREADSDCARD;
    }

    /**
     * Given to the activity when a rationale should be shown; proceed issues the system request
     * again under code 0, and cancel routes to the camera rationale callback.
     */
    private static final class CameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep a finished activity alive; both methods
         * do nothing once the activity has been collected.
         */
        private final WeakReference<EditUserInfoActivity> weakTarget;

        private CameraPermissionRequest(@NonNull EditUserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, EditUserInfoActivityPermissionsDispatcher.getCameraPermissions(), EditUserInfoActivityPermissionsDispatcher.REQUEST_GETCAMERA);
        }

        @Override
        public void cancel() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showCameraPermissionRationale();
        }
    }

    /**
     * Media counterpart: proceed requests under code 1, and cancel shows the media rationale.
     */
    private static final class MediaPermissionRequest implements PermissionRequest {
        private final WeakReference<EditUserInfoActivity> weakTarget;

        private MediaPermissionRequest(@NonNull EditUserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, EditUserInfoActivityPermissionsDispatcher.getReadMediaPermissions(), EditUserInfoActivityPermissionsDispatcher.REQUEST_GETREADMEDIA);
        }

        @Override
        public void cancel() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showMediaPermissionRationale();
        }
    }

    /**
     * Storage counterpart: proceed requests under code 2, and cancel shows the storage rationale.
     */
    private static final class SdCardPermissionRequest implements PermissionRequest {
        private final WeakReference<EditUserInfoActivity> weakTarget;

        private SdCardPermissionRequest(@NonNull EditUserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, EditUserInfoActivityPermissionsDispatcher.getReadSdCardPermissions(), EditUserInfoActivityPermissionsDispatcher.REQUEST_GETREADSDCARD);
        }

        @Override
        public void cancel() {
            EditUserInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showStoragePermissionRationale();
        }
    }
}
