/*
 * Base activity that gives screens the BaseView feedback calls. Page states go through a
 * PageStatusLayout and its Builder, both created by initPageLayout. Each state method first writes
 * text, images or buttons into the builder, then asks the layout to show the state, and does
 * nothing while either field is null. Builder settings are not reset between calls, so an image or
 * button set by one call can remain for later ones. Error variants check connectivity first and
 * use no-network strings when offline. The loading dialog is created once and reused, and toasts
 * go through ToastUtils.
 */
package com.zenlavex.basic.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenlavex.basic.R;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.LoadingDialog;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.basic.widget.pagestatuslayout.PageStatusLayout;

public abstract class BaseViewImplActivity extends RxAppCompatActivity
    implements BaseView, View.OnClickListener {

  /**
   * Null until initPageLayout runs, and every page-state method checks it before doing anything.
   */
  public PageStatusLayout mPageLayout;

  /**
   * Holds the texts, images and listeners the layout shows, and the show methods change it just
   * before switching state.
   */
  public PageStatusLayout.Builder mStatusBuilder;

  /**
   * Created on the first showLoadingDialog call and kept for the activity's lifetime.
   */
  private LoadingDialog mLoadingDialog;

  @Override
  public void closeLoadingDialog() {
    // Dialog calls are skipped once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
    }
  }

  /**
   * 处理popup弹窗和弹出键盘的显示位置
   *
   * @param v 点击的view
   * @param inputMethodWindow 弹窗布局
   */
  public void controlPupWindowShow(float alpha, PopupWindow inputMethodWindow, View v) {

    if (isFinishing()) {
      return;
    }

    // The window is needed for the dimming step and for the status-bar call below.
    if (getWindow() == null) {
      return;
    }

    // From API 24 up to, but not including, API 28, most devices get a position computed by hand.
    // Every other version uses a plain drop-down below the anchor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Devices whose manufacturer string matches get the same plain drop-down as other versions.
      if (DeviceInfo.getManufacturer().equals("Xiaomi")) {
        inputMethodWindow.showAsDropDown(v, 0, 0);
      } else {
        // py is the screen y just below the anchor, so an anchor whose top is at 400 px and which
        // is 100 px tall gives 500.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int py = location[1] + v.getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          // From API 25 the popup height is the screen height minus py, so on a 2000 px screen
          // with py at 500 it is 1500 px, filling the space below the anchor.
          inputMethodWindow.setHeight(ScreenUtils.getScreenHeight(this) - py);
          // For one device model the y position is raised by 30 dp converted to pixels.
          if (Build.MODEL.equals("Nokia 7 plus")) {
            py = py - DensityUtils.dip2px(this, 30.0f);
          }
        }
        // && evaluates left to right, so the StatusBarUtils call runs for every device in this
        // branch. The height is reset to the space below the anchor only when that call returns
        // true and the model also matches.
        if (StatusBarUtils.FlymeSetStatusBarLightMode(getWindow(), true)
            && Build.MODEL.equals("M6")) {
          inputMethodWindow.setHeight(ScreenUtils.getScreenHeight(this) - py);
        }

        // Gravity.RIGHT with x 0 and y py puts the popup against the right edge at the computed
        // height.
        inputMethodWindow.showAtLocation(v, Gravity.RIGHT, 0, py);
      }
    } else {
      inputMethodWindow.showAsDropDown(v, 0, 0);
    }

    // Dimming applies only for alpha strictly between 0 and 1. The dismiss listener restores full
    // opacity and replaces any dismiss listener set earlier on this popup.
    if (alpha > 0 && alpha < 1) {
      setBackgroundAlpha(alpha);
      inputMethodWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
    }
  }

  /**
   * Builds the layout only once, and later calls keep the existing layout and builder. It must run
   * before the page-state methods, which do nothing until then.
   */
  public void initPageLayout() {
    if (mPageLayout == null) {
      mStatusBuilder = new PageStatusLayout.Builder(this);
      // attachTo(this) hooks the status layout onto this activity. The default retry shows the
      // loading state first and then calls retryLoad, which subclasses override.
      mPageLayout = mStatusBuilder.attachTo(this).setRetryListener(() -> {
          showLoadingView();
          retryLoad();
      }).build();
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * 设置添加屏幕的背景透明度
   *
   * @param bgAlpha 0-1 透明度
   */
  public void setBackgroundAlpha(float bgAlpha) {
    // Values outside 0 to 1 are ignored and leave the window unchanged.
    if (bgAlpha < 0 || bgAlpha > 1) {return;}
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;
    // Full opacity clears the dim flag so no dimming remains after a popup closes, and any smaller
    // value adds it.
    if (bgAlpha == 1) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    getWindow().setAttributes(lp);
  }

  // to quickly set a shimmer view instead of a content view
  public void setShimmerLayout(@LayoutRes int layoutRes) {

    // Inflated without a parent, so the root's layout_ attributes from XML are not applied.
    View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);

    // Only a layout whose root is a ShimmerFrameLayout is used. Any other root, or a missing page
    // layout, leaves the inflated view unused.
    if (mPageLayout != null && view instanceof ShimmerFrameLayout) {
      mPageLayout.setShimmerLayout((ShimmerFrameLayout) view);
    }
  }

  /** 加载成功 */
  @Override
  public void showContent() {
    if (mPageLayout != null && mStatusBuilder != null) {
      mPageLayout.showContent();
    }
  }

  @Override
  public void showEmptyView() {
    if (mPageLayout != null && mStatusBuilder != null) {
      // Uses the default empty-data title with an empty description.
      mStatusBuilder.setEmptyText(getString(R.string.status_empty_data), "");
      mPageLayout.showEmpty();
    }
  }

  @Override
  public void showErrorView() {
    if (mPageLayout != null && mStatusBuilder != null) {

      // Connectivity decides the message: online shows the load-failed strings, offline the
      // no-network strings.
      if (NetworkUtils.isConnected(getApplicationContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_load_fail),
            getString(R.string.status_error_load_fail_tips));
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showIconToastError(String content) {
    if (isFinishing()) {
      return;
    }
    // The second argument is the icon string resource shown beside the message, and the three icon
    // variants differ only in that resource.
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_error_fill));
  }

  @Override
  public void showIconToastOk(String content) {
    if (isFinishing()) {
      return;
    }
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_success));
  }

  @Override
  public void showIconToastWarning(String content) {
    if (isFinishing()) {
      return;
    }
    ToastUtils.showIconShort(content, getResources().getString(R.string.ic_common_warn_fill));
  }

  @Override
  public void showLoadingDialog() {
    // Every loading-dialog overload ends in showLoadingDialog(String, boolean). This one uses the
    // default loading text and, through the String overload, leaves the dialog cancelable.
    showLoadingDialog(getString(R.string.status_loading_default));
  }

  @Override
  public void showLoadingView() {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setLoadingText(getString(R.string.status_loading_default));
      mPageLayout.showLoading();
    }
  }

  @Override
  public void showLongToast(String content) {
    // Plain toasts, unlike icon toasts, do not check isFinishing.
    ToastUtils.showShortLong(content);
  }

  @Override
  public void showToast(String content) {
    ToastUtils.showShort(content);
  }

  @Override
  public void showLoadingDialog(int message) {
    showLoadingDialog(getString(message));
  }

  @Override
  public void showEmptyView(String emptyTitle, String emptyContent) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyText(emptyTitle, emptyContent);
      mPageLayout.showEmpty();
    }
  }

  @Override
  public void showLoadingDialog(String message) {
    showLoadingDialog(message, true);
  }

  @Override
  public void showLoadingDialog(String message, boolean isCancel) {
    // No dialog is shown once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(this);
      // The cancelable flag set here is overwritten on every call by the caller's value below, and
      // touches outside never dismiss the dialog.
      mLoadingDialog.setCancelable(true);
      mLoadingDialog.setCanceledOnTouchOutside(false);
    }
    mLoadingDialog.setMessage(message);
    mLoadingDialog.setCancelable(isCancel);
    // A dialog that is already visible only gets the new message and flag, so repeated calls do
    // not stack dialogs.
    if (!mLoadingDialog.isShowing()) {
      mLoadingDialog.show();
    }
  }

  @Override
  public void showLoadingView(String loadingText) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setLoadingText(loadingText);
      mPageLayout.showLoading();
    }
  }

  @Override
  public void showEmptyView(@DrawableRes int drawableId, String emptyTitle, String emptyContent) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyImage(drawableId);
      mStatusBuilder.setEmptyText(emptyTitle, emptyContent);
      mPageLayout.showEmpty();
    }
  }

  public void showEmptyView(
      @DrawableRes int drawableId,
      String emptyTitle,
      String emptyContent,
      boolean isShowBackBtn) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyImage(drawableId);
      mStatusBuilder
          .setEmptyText(emptyTitle, emptyContent)
          .setBackButton(isShowBackBtn, view -> finish());
      mPageLayout.showEmpty();
    }
  }

  @Override
  public void showErrorView(boolean isVisibility) {
    if (mPageLayout != null && mStatusBuilder != null) {

      // The image visibility is set before connectivity picks the strings, and it stays on the
      // builder for later error states.
      mStatusBuilder.setErrorImageVisible(isVisibility);
      if (NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_load_fail),
            getString(R.string.status_error_load_fail_tips));
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showEmptyView(
      String emptyTitle, String emptyContent, String btnText, View.OnClickListener onClickListener) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyText(emptyTitle, emptyContent);
      mStatusBuilder.setEmptyJump(btnText, onClickListener);
      mPageLayout.showEmpty();
    }
  }

  public void showEmptyView(
      @DrawableRes int drawableId,
      String emptyTitle,
      String emptyContent,
      String btnText,
      View.OnClickListener onClickListener) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyImage(drawableId);
      mStatusBuilder.setEmptyText(emptyTitle, emptyContent);
      mStatusBuilder.setEmptyJump(btnText, onClickListener);
      mPageLayout.showEmpty();
    }
  }

  @Override
  public void showErrorView(String errorContent) {
    if (mPageLayout != null && mStatusBuilder != null) {
      if (NetworkUtils.isConnected(getContext())) {
        // Online, the caller's text becomes the description with a null title. Offline, the
        // caller's text is not shown.
        mStatusBuilder.setErrorText(null, errorContent);
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      }
    }
  }

  public void showEmptyView(
      @DrawableRes int drawableId,
      String emptyTitle,
      String emptyContent,
      String btnText,
      @DrawableRes int btnBackgroundId,
      View.OnClickListener onClickListener) {
    if (mPageLayout != null && mStatusBuilder != null) {
      mStatusBuilder.setEmptyImage(drawableId);
      mStatusBuilder.setEmptyText(emptyTitle, emptyContent);
      mStatusBuilder.setEmptyJumpStyle(btnText, btnBackgroundId, onClickListener);
      mPageLayout.showEmpty();
    }
  }

  @Override
  public void showErrorView(String errorTitle, String errorContent) {
    if (mPageLayout != null && mStatusBuilder != null) {
      if (NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(errorTitle, errorContent);
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showErrorView(String errorTitle, String errorContent, boolean isShowRetry) {
    if (mPageLayout != null && mStatusBuilder != null) {
      if (NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorMessage(errorTitle, errorContent, isShowRetry);
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorMessage(
                getString(R.string.status_error_un_connect_net),
                getString(R.string.status_error_un_connect_net_tips),
                isShowRetry);
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showErrorView(String errorTitle, String errorContent, String btnText) {
    if (mPageLayout != null && mStatusBuilder != null) {
      if (NetworkUtils.isConnected(getContext())) {
        // The retry button shows only when btnText is non-empty, so null and "" both hide it.
        // btnText is still passed on as the button label.
        mStatusBuilder.setErrorMessage(errorTitle, errorContent, !TextUtils.isEmpty(btnText));
        mStatusBuilder.setErrorRetryText(btnText);
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorMessage(
                getString(R.string.status_error_un_connect_net),
                getString(R.string.status_error_un_connect_net_tips),
                !TextUtils.isEmpty(btnText));
        mStatusBuilder.setErrorRetryText(btnText);
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showErrorView(String errorTitle, String errorContent, String btnText, PageStatusLayout.RetryListener retryListener) {
    if (mPageLayout != null && mStatusBuilder != null) {
      if (NetworkUtils.isConnected(getContext())) {
        // The retry button is always shown here, whatever btnText holds.
        mStatusBuilder.setErrorMessage(errorTitle, errorContent, true);
        mStatusBuilder.setErrorRetryText(btnText);
        // The caller's listener goes to the same builder setter that initPageLayout used for its
        // default retry behaviour.
        mStatusBuilder.setRetryListener(retryListener);
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorMessage(
                getString(R.string.status_error_un_connect_net),
                getString(R.string.status_error_un_connect_net_tips),
                true);
        mStatusBuilder.setErrorRetryText(btnText);
        mStatusBuilder.setRetryListener(retryListener);
        mPageLayout.showError();
      }
    }
  }

  /**
   * Does nothing by default, and initPageLayout's retry listener calls it after showing the
   * loading state.
   */
  @Override
  public void retryLoad() {}

  /**
   * Empty default, so subclasses that register this activity as a click listener override it.
   */
  @Override
  public void onClick(View v) {}

}
