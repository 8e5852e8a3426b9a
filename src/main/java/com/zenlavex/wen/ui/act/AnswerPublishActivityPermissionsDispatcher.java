/*
 * Puts four actions of AnswerPublishActivity behind runtime permission checks: recording audio,
 * the camera, reading media images and reading external storage. Each *WithPermissionCheck method
 * runs the action at once when the permission is granted. When a rationale is due it hands a
 * PermissionRequest to the activity; otherwise it asks the system directly. The activity has to
 * forward its permission results to onRequestPermissionsResult, where the request code picks the
 * matching grant or denial callback. The permission arrays and codes are static state shared by
 * the entry methods, the result switch and the request objects.
 */
package com.zenlavex.wen.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Same check flow as QuestionPublishPermissions, but for AnswerPublishActivity. Request codes 0–3
 * are routed back through onRequestPermissionsResult here.
 */
final class AnswerPublishActivityPermissionsDispatcher {
  /**
   * Each permission array pairs with the request code declared after it. The entry method, the
   * result case and the request object all reuse the same pair, so they have to change together.
   */
  private static final String[] PERMISSION_GETAUDIO = new String[] {"android.permission.RECORD_AUDIO"};

  /**
   * The four codes have to differ, because onRequestPermissionsResult tells the flows apart only
   * by this number.
   */
  private static final int REQUEST_GETAUDIO = 0;

  private static final String[] PERMISSION_GETCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_GETCAMERA = 1;

  private static final String[] PERMISSION_GETREADMEDIA = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_GETREADMEDIA = 2;

  private static final String[] PERMISSION_GETREADSDCARD = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_GETREADSDCARD = 3;

  /**
   * Private constructor: the class is used only through its static methods.
   */
  private AnswerPublishActivityPermissionsDispatcher() {
  }

  /**
   * Each accessor returns the shared array. Changing its contents changes every later check.
   */
  static String[] audioPermissions() {
    return PERMISSION_GETAUDIO;
  }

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
   * When audio is already granted, voice answering starts at once with no request.
   */
  static void getAudioWithPermissionCheck(@NonNull AnswerPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETAUDIO)) {
      target.getAudio();
    } else {
      // A rationale is due after an earlier denial. The activity shows its explanation and then
      // calls proceed to ask again or cancel to give up.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETAUDIO)) {
        target.requestAudioPermission(new AudioPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETAUDIO, REQUEST_GETAUDIO);
      }
    }
  }

  /**
   * Camera follows the same three-way path. A grant runs getCamera, a due rationale hands over a
   * CameraPermissionRequest, and otherwise the system dialog opens with code 1.
   */
  static void getCameraWithPermissionCheck(@NonNull AnswerPublishActivity target) {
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

  /**
   * READ_MEDIA_IMAGES maps to the activity's "media" callbacks, and READ_EXTERNAL_STORAGE maps to
   * its "storage" callbacks.
   */
  static void getReadMediaWithPermissionCheck(@NonNull AnswerPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADMEDIA)) {
      target.getReadMedia();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADMEDIA)) {
        // The request object's proceed re-asks with the same code, so a later answer still arrives
        // in the media case.
        target.requestMediaPermission(new ReadMediaPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
      }
    }
  }

  /**
   * Storage reads use code 3, and a grant runs getReadSdCard directly.
   */
  static void getReadSdCardWithPermissionCheck(@NonNull AnswerPublishActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETREADSDCARD)) {
      target.getReadSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETREADSDCARD)) {
        target.requestStoragePermission(new ReadSdCardPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
      }
    }
  }

  /**
   * A grant runs the same callback as the already-granted path. Denied with no rationale leads to
   * the denied UI, and denied with a rationale leads to the rationale UI. Unknown codes are
   * ignored.
   */
  static void onRequestPermissionsResult(@NonNull AnswerPublishActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      // A granted audio result switches straight to voice answering, as
      // getAudioWithPermissionCheck does.
      case REQUEST_GETAUDIO:
      // Only a grant of every permission in the result counts; anything else takes the denial
      // branches.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getAudio();
        } else {
          // The rationale flag is read again after the denial. False at this point is what Android
          // reports once the user has chosen not to be asked again, so the final denied message is
          // shown instead of the explanation.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETAUDIO)) {
            target.showAudioPermissionDenied();
          } else {
            target.showAudioPermissionRationale();
          }
        }
        break;
      // Same branching as audio, for the camera callbacks.
      case REQUEST_GETCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getCamera();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCAMERA)) {
            target.showCameraPermissionDenied();
          } else {
            target.showCameraPermissionRationale();
          }
        }
        break;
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
   * Holds the activity weakly. Once it is collected, proceed and cancel return without doing
   * anything.
   */
  private static final class AudioPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a rationale dialog kept after the activity is destroyed does not keep
     * the activity in memory.
     */
    private final WeakReference<AnswerPublishActivity> weakTarget;

    private AudioPermissionRequest(@NonNull AnswerPublishActivity target) {
      this.weakTarget = new WeakReference<AnswerPublishActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Re-asks with REQUEST_GETAUDIO, so the answer comes back through the audio case of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_GETAUDIO, REQUEST_GETAUDIO);
    }

    /**
     * Cancelling shows the audio rationale rather than the denied message.
     */
    @Override
    public void cancel() {
      AnswerPublishActivity target = weakTarget.get();
      // Proceed and cancel each read the reference again, because the activity can be collected
      // between the two calls.
      if (target == null) return;
      target.showAudioPermissionRationale();
    }
  }

  /**
   * Same weak-reference rule: a collected activity makes both calls no-ops.
   */
  private static final class CameraPermissionRequest implements PermissionRequest {
    private final WeakReference<AnswerPublishActivity> weakTarget;

    private CameraPermissionRequest(@NonNull AnswerPublishActivity target) {
      this.weakTarget = new WeakReference<AnswerPublishActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Code 1 sends the answer to the camera case.
      ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERA, REQUEST_GETCAMERA);
    }

    @Override
    public void cancel() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling leads to the camera rationale UI, as cancelling does for audio.
      target.showCameraPermissionRationale();
    }
  }

  /**
   * Re-requests with code 2, so the result comes back through the READ_MEDIA case.
   */
  private static final class ReadMediaPermissionRequest implements PermissionRequest {
    private final WeakReference<AnswerPublishActivity> weakTarget;

    private ReadMediaPermissionRequest(@NonNull AnswerPublishActivity target) {
      this.weakTarget = new WeakReference<AnswerPublishActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the media array with code 2, matching the original request.
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADMEDIA, REQUEST_GETREADMEDIA);
    }

    @Override
    public void cancel() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // A cancelled media request shows the media rationale rather than the denied message.
      target.showMediaPermissionRationale();
    }
  }

  /**
   * Re-requests with code 3, so the result comes back through the READ_EXTERNAL_STORAGE case.
   */
  private static final class ReadSdCardPermissionRequest implements PermissionRequest {
    private final WeakReference<AnswerPublishActivity> weakTarget;

    private ReadSdCardPermissionRequest(@NonNull AnswerPublishActivity target) {
      this.weakTarget = new WeakReference<AnswerPublishActivity>(target);
    }

    @Override
    public void proceed() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the storage array with code 3, matching the original request.
      ActivityCompat.requestPermissions(target, PERMISSION_GETREADSDCARD, REQUEST_GETREADSDCARD);
    }

    @Override
    public void cancel() {
      AnswerPublishActivity target = weakTarget.get();
      if (target == null) return;
      // A cancelled storage request shows the storage rationale rather than the denied message.
      target.showStoragePermissionRationale();
    }
  }
}
