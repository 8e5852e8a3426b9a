/*
 * Runs the same write-external-storage flow as the activity dispatcher, but for
 * CommonWebViewFragment and under request code 1. It checks the grant against the host activity
 * through requireActivity, so the fragment must be attached. It requests through the fragment
 * itself, so the result arrives in the fragment's onRequestPermissionsResult, which forwards here.
 */
package com.zenlavex.common.ui.act;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CommonWebViewFragmentPermissionsDispatcher {

  private static final int REQUEST_NEEDWRITESDCARD = 1;

  private static final String[] PERMISSION_NEEDWRITESDCARD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private CommonWebViewFragmentPermissionsDispatcher(){}

  static void needWriteSdCardWithPermissionCheck(@NonNull CommonWebViewFragment target) {
    // requireActivity throws if the fragment is detached, so the check is only valid while it is
    // attached.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_NEEDWRITESDCARD)) {
      target.needWriteSdCard();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDWRITESDCARD)) {
        target.showRationaleToWrite(new CommonWebViewFragmentNeedWriteSdCardPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull CommonWebViewFragment target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDWRITESDCARD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needWriteSdCard();
        } else {
          // On denial, the absence of a rationale is read as "never ask again"; other request
          // codes fall through to default and do nothing.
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

  private static final class CommonWebViewFragmentNeedWriteSdCardPermissionRequest implements PermissionRequest {
    /**
     * Weakly held so a pending request does not keep a destroyed fragment; if it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<CommonWebViewFragment> weakTarget;

    private CommonWebViewFragmentNeedWriteSdCardPermissionRequest(@NonNull CommonWebViewFragment target) {
      this.weakTarget = new WeakReference<CommonWebViewFragment>(target);
    }

    @Override
    public void proceed() {
      CommonWebViewFragment target = weakTarget.get();
      if (target == null) return;
      // Requests through the fragment with code 1, so the result returns to
      // onRequestPermissionsResult above.
      target.requestPermissions(PERMISSION_NEEDWRITESDCARD, REQUEST_NEEDWRITESDCARD);
    }

    @Override
    public void cancel() {
      CommonWebViewFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedToWrite();
    }
  }
}
