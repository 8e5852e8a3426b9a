/*
 * Contract for the feedback a screen gives the user: short and long toasts, icon toasts for error,
 * success and warning, a modal loading dialog, and whole-page states (loading, content, empty,
 * error) with optional titles, images, buttons and retry callbacks. retryLoad is the hook a screen
 * runs when the user asks to reload. The activity base calls it from its page-layout retry button.
 */
package com.zenlavex.basic.base;

import android.content.Context;
import android.view.View;

import com.zenlavex.basic.widget.pagestatuslayout.PageStatusLayout;

/** @Description: IView 状态 */
public interface BaseView {

  /** @return 上下文 */
  Context getContext();

  /** @param content 加载信息 */
  void showLoadingDialog(String content);

  void closeLoadingDialog();

  void showIconToastError(String content);

  void showIconToastOk(String content);

  void showIconToastWarning(String content);

  void showLoadingDialog();


  void showToast(String title);

  void showLoadingDialog(int messageId);

  void showLoadingDialog(String message, boolean isCancelable);

  void retryLoad();

  /** 加载成功 */
  void showContent();

  void showEmptyView();

  void showEmptyView(String emptyContent, String emptyDesc);

  /**
   * In the activity base the three arguments are used in this order: image resource, title,
   * description.
   */
  void showEmptyView(int logoId, String emptyContent, String defaultContent);

  void showEmptyView(
      String emptyTitle, String emptyContent, String btnText, View.OnClickListener onClickListener);

  void showErrorView();

  void showErrorView(String errorContent);

  void showErrorView(boolean isVisibility);

  void showErrorView(String errorTitle, String errorContent);

  void showErrorView(String errorTitle, String errorContent, boolean isShowRetry);

  void showErrorView(String errorTitle, String errorContent, String btnText);

  void showErrorView(String errorTitle, String errorContent, String btnText, PageStatusLayout.RetryListener retryListener);

  void showLoadingView();

  void showLoadingView(String loadingText);

  void showLongToast(String content);
}
