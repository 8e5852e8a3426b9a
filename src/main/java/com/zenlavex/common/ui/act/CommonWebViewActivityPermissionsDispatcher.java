/*
 * Runs the write-external-storage request for CommonWebViewActivity under request code 0. If the
 * permission is already held, it calls needWriteSdCard at once. If a rationale is due, the
 * activity gets a PermissionRequest it can proceed with or cancel; otherwise the system prompt is
 * requested directly. The activity's onRequestPermissionsResult must forward here to finish the
 * flow.
 */
package com.zenlavex.common.ui.act;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CommonWebViewActivityPermissionsDispatcher {

  private static final int REQUEST_NEEDWRITESDCARD = 0;

  private static final String[] PERMISSION_NEEDWRITESDCARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private CommonWebViewActivityPermissionsDispatcher(){}

  static void needWriteSdCardWithPermissionCheck(@NonNull CommonWebViewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDWRITESDCARD)) {
      target.needWriteSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
        target.showRationaleToWrite(new CommonWebViewActivityNeedWriteSdCardPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull CommonWebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDWRITESDCARD:
      // On denial, the absence of a rationale is read as "never ask again" and leads to
      // showNeverAskToWrite; otherwise showDeniedToWrite. Other request codes are ignored.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needWriteSdCard();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_NEEDWRITESDCARD)) {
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

  private static final class CommonWebViewActivityNeedWriteSdCardPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending request from holding the activity. If the activity has been
     * collected, proceed and cancel return without doing anything.
     */
    private final WeakReference<CommonWebViewActivity> weakTarget;

    private CommonWebViewActivityNeedWriteSdCardPermissionRequest(@NonNull CommonWebViewActivity target) {
      this.weakTarget = new WeakReference<CommonWebViewActivity>(target);
    }

    @Override
    public void proceed() {
      CommonWebViewActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the same request code 0, so the result comes back through onRequestPermissionsResult
      // above.
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
    }

    @Override
    public void cancel() {
      CommonWebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToWrite();
    }
  }
}
