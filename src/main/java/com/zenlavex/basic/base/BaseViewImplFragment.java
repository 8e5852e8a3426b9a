/*
 * Base fragment that supplies its view through createView and runs a one-time lazyLoad, then
 * refreshLoad on later visibility signals. onViewCreated and setUserVisibleHint both lead into
 * onFragVisible, which uses two flags to choose the hook. It implements the dialog and toast parts
 * of BaseView, posting the loading dialog and plain toast onto the host activity's UI thread. The
 * page-state methods are left to subclasses.
 */
package com.zenlavex.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlavex.basic.R;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.LoadingDialog;
import com.zenlavex.basic.widget.ToastUtils;

/** @Description: fragment base */
public abstract class BaseViewImplFragment extends Fragment implements BaseView {

  private LoadingDialog mLoadingDialog;

  /**
   * Set in onViewCreated and never cleared, as mIsLoaded is not, so a recreated view does not run
   * lazyLoad again.
   */
  private boolean mIsCreateView;

  private boolean mIsLoaded;

  @Override
  public void closeLoadingDialog() {
    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
      // Cleared after dismissing so the next show builds a dialog for the current activity. A
      // dialog that is not showing is kept.
      mLoadingDialog = null;
    }
  }

  protected abstract View createView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  @NonNull
  @Override
  public Context getContext() {
    // Prefers the host activity and falls back to the fragment's own context when there is none.
    if (getActivity() != null) {
      return super.getActivity();
    }

    return super.getContext();
  }

  /** 懒加载 */
  protected void lazyLoad() {}

  /** 刷新加载 */
  protected void refreshLoad() {}

  /**
   * A hint that arrives before the view exists runs neither hook. The first onViewCreated runs
   * only lazyLoad, because the refresh check reads mIsLoaded before it is set. Each later call,
   * including setUserVisibleHint(false), runs refreshLoad.
   */
  protected void onFragVisible() {
    if (mIsLoaded) {
      refreshLoad();
    }
    if (!mIsLoaded && mIsCreateView) {
      mIsLoaded = true;
      lazyLoad();
    }
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return createView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mIsCreateView = true;
    onFragVisible();
  }

  @Override
  public void onDestroyView() {
    // Closes the dialog before the view is torn down.
    closeLoadingDialog();
    super.onDestroyView();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    onFragVisible();
  }

  @Override
  public void showIconToastError(String content) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_error_fill));
  }

  @Override
  public void showIconToastOk(String content) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_success));
  }

  @Override
  public void showIconToastWarning(String content) {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_warn_fill));
  }

  @Override
  public void showLoadingDialog() {
    showLoadingDialog(getString(R.string.status_loading_default));
  }

  @Override
  public void showLongToast(String content) {
    ToastUtils.showShortLong(content);
  }

  @Override
  public void showToast(String title) {
    if (getActivity() == null) {
      return;
    }
    // Posting to the UI thread lets callers on background threads show a toast, and on the UI
    // thread it runs at once.
    getActivity().runOnUiThread(() -> ToastUtils.showShort(title));
  }

  @Override
  public void showLoadingDialog(int message) {
    showLoadingDialog(getString(message));
  }

  @Override
  public void retryLoad() {
    // Hands this fragment to RetryHelper instead of reloading here.
    RetryHelper.retry(this);
  }

  @Override
  public void showLoadingDialog(String message) {
    showLoadingDialog(message, true);
  }

  @Override
  public void showLoadingDialog(final String message, final boolean isCancel) {

    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    getActivity().runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                LogUtils.logD("currentThread2:----" + Thread.currentThread().getName());
                // Created lazily on the UI thread with the current activity, and the
                // setCancelable(true) below is overwritten by isCancel.
                if (mLoadingDialog == null) {
                  mLoadingDialog = new LoadingDialog(getActivity());
                  mLoadingDialog.setCancelable(true);
                  mLoadingDialog.setCanceledOnTouchOutside(false);
                }
                mLoadingDialog.setMessage(message);
                mLoadingDialog.setCancelable(isCancel);
                if (!mLoadingDialog.isShowing()) {
                  mLoadingDialog.show();
                }
              }
            });
  }
}
