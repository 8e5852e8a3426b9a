/*
 * Guards three actions of QuestionPublishActivity (camera, media images, external storage) behind
 * runtime permission checks. Each check method runs the action at once when the permission is
 * already held. Otherwise it either hands the activity a PermissionRequest so it can show a
 * rationale first, or asks the system directly. The activity must forward its
 * onRequestPermissionsResult to this class. That method matches the request code, then runs the
 * action or one of the activity's denial callbacks. The rationale requests hold the activity
 * weakly and do nothing once it has been collected.
 */
package com.zenlavex.wen.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class QuestionPublishPermissions {
  private static final String[] PERMISSION_GETCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * Request codes 4, 5 and 6 must stay distinct, because onRequestPermissionsResult tells the
   * three flows apart only by this number.
   */
  private static final int REQUEST_GETCAMERA = 4;

  private static final String[] PERMISSION_GETREADMEDIA = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_GETREADMEDIA = 5;

  private static final String[] PERMISSION_GETREADSDCARD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETREADSDCARD = 6;

  private QuestionPublishPermissions() {
  }

  /**
   * Returns the same array instance that the camera check and request use.
   */
  static String[] cameraPermissions() {
    return PERMISSION_GETCAMERA;
  }

  static String[] readMediaPermissions() {
    return PERMISSION_GETREADMEDIA;
  }

  static String[] readSdCardPermissions() {
    return PERMISSION_GETREADSDCARD;
  }

  /**
   * This is the order that every check method follows: run the action if granted, offer a
   * rationale if the system suggests one, otherwise request directly with the matching code.
   */
  static void getCameraWithPermissionCheck(@NonNull QuestionPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCAMERA)) {
      target.getCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
        target.requestCameraPermission(new CameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
      }
    }
  }

  static void getReadMediaWithPermissionCheck(@NonNull QuestionPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
      target.getReadMedia();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
        target.requestReadMediaPermission(new ReadMediaPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
      }
    }
  }

  static void getReadSdCardWithPermissionCheck(@NonNull QuestionPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
      target.getReadSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
        target.requestReadSdCardPermission(new ReadSdCardPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
      }
    }
  }

  /**
   * grantResults must come from the system callback for the same request code. Codes other than
   * the three defined here fall to default and are ignored.
   */
  static void onRequestPermissionsResult(@NonNull QuestionPublishActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCamera();
        } else {
          // After a denial, a false rationale flag usually means the user chose not to be asked
          // again, so camera shows its denied dialog in that case and otherwise reports a plain
          // denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
            target.showCameraDeniedDialog();
          } else {
            target.onCameraPermissionDenied();
          }
        }
        break;
      case REQUEST_GETREADMEDIA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getReadMedia();
        } else {
          // For media the mapping is the reverse of the camera one: no rationale flag calls
          // onReadMediaPermissionDenied, while a rationale flag calls showReadMediaRationale.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
            target.onReadMediaPermissionDenied();
          } else {
            target.showReadMediaRationale();
          }
        }
        break;
      case REQUEST_GETREADSDCARD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getReadSdCard();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
            target.onReadSdCardPermissionDenied();
          } else {
            target.showReadSdCardRationale();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * The activity receives this while showing its camera rationale. proceed() issues the real
   * request with REQUEST_GETCAMERA, and cancel() reports a denial.
   */
  private static final class CameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale does not keep a destroyed activity in memory.
     */
    private final WeakReference<QuestionPublishActivity> weakTarget;

    private CameraPermissionRequest(@NonNull QuestionPublishActivity target) {
      this.weakTarget = new WeakReference<QuestionPublishActivity>(target);
    }

    @Override
    public void proceed() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
    }

    @Override
    public void cancel() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraPermissionDenied();
    }
  }

  private static final class ReadMediaPermissionRequest implements PermissionRequest {
    private final WeakReference<QuestionPublishActivity> weakTarget;

    private ReadMediaPermissionRequest(@NonNull QuestionPublishActivity target) {
      this.weakTarget = new WeakReference<QuestionPublishActivity>(target);
    }

    @Override
    public void proceed() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
    }

    @Override
    public void cancel() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the media rationale calls showReadMediaRationale rather than a denial callback.
      target.showReadMediaRationale();
    }
  }

  private static final class ReadSdCardPermissionRequest implements PermissionRequest {
    private final WeakReference<QuestionPublishActivity> weakTarget;

    private ReadSdCardPermissionRequest(@NonNull QuestionPublishActivity target) {
      this.weakTarget = new WeakReference<QuestionPublishActivity>(target);
    }

    @Override
    public void proceed() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
    }

    @Override
    public void cancel() {
      QuestionPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the storage rationale calls showReadSdCardRationale, the same target that a
      // denial with rationale reaches in onRequestPermissionsResult.
      target.showReadSdCardRationale();
    }
  }
}
