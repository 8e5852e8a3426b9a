/*
 * Ties a course detail screen to the user API through a view interface and a presenter. The
 * presenter sends one request per public method and routes each response, server error or
 * exception into a matching view call. loadCourseDetail drives the page states (loading, content,
 * empty, error). exchangeCourse and checkCoursePermission wrap their requests in a loading dialog
 * that every one of their callbacks closes before reporting. The presenter reads mView and
 * mContext from BasePresenter, and nothing in it records whether a permission check came before an
 * exchange.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.ExchangeResultEntity;
import com.zenlavex.common.entity.user.IntegralCourseEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

public class ExchangeCourseDetailContract{
    /**
     * Callbacks the presenter drives; succ separates a successful response from a server-reported
     * error, and on failure paths msg has already been replaced by a string resource when empty.
     */
    public interface ExchangeCourseDetailView extends BaseView{
        void showCourseDetail(IntegralCourseEntity course, boolean hasContent);
        void showExchangeResult(boolean succ, ExchangeResultEntity result, String msg);
        void showPermissionResult(boolean succ, int code, String msg);
        /**
         * Receives the code, message and url from the permission response when its code is 1 or 2.
         */
        void showExchangeRedirect(int code, String msg, String url);
    }
    public static class Presenter extends BasePresenter<ExchangeCourseDetailView>{

        public Presenter(ExchangeCourseDetailView view) {
            super(view);
        }


        /**
         * 加载课程详情
         */
        public void loadCourseDetail(int id){
            // The full-page loading state is set here; onNext clears it with showContent, while
            // the error callbacks switch straight to the error view.
            mView.showLoadingView();
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getIntegralVirtualCourse(id), new HttpCallback<HttpResult<IntegralCourseEntity>>() {
                @Override
                public void onNext(HttpResult<IntegralCourseEntity> result, boolean isOk) {
                    mView.showContent();
                    if (isOk){
                        // An ok envelope without a body counts as empty rather than as an error,
                        // so the empty view is shown instead of the retry page.
                        if (result == null || result.getResult() == null){
                            mView.showEmptyView();
                            return;
                        }
                        // hasContent is always true here, and this is the only call to
                        // showCourseDetail.
                        mView.showCourseDetail(result.getResult(), true);
                    } else {
                        mView.showErrorView();
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    // ErrorMessages.error turns the throwable into display text; when that text is
                    // null or empty, TextUtils.isEmpty selects request_data_fail. The same text
                    // feeds both the toast and the error view, which also gets the load-fail tips
                    // as its second argument.
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message);
                    mView.showErrorView(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message
                            , mContext.getString(R.string.status_error_load_fail_tips));
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    // Server-reported errors get the same toast and error view as exceptions, but
                    // the text comes straight from the server and errorId is not used.
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message);
                    mView.showErrorView(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.request_data_fail)
                            : message
                            , mContext.getString(R.string.status_error_load_fail_tips));
                }
            });
        }

        /**
         * 兑换课程
         */
        public void exchangeCourse(int id){
            // Every callback below closes this dialog before reporting, so a new callback path
            // must do the same.
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .exchangeVirtualCourse(id,
                            "user::course_integrals_exchange@immediately_exchange",
                            ((BaseBindingActivity)mContext).mEventLocationPre), new HttpCallback<HttpResult<ExchangeResultEntity>>() {
                @Override
                public void onNext(HttpResult<ExchangeResultEntity> result, boolean isOk) {
                    mView.closeLoadingDialog();
                    if (isOk) {
                        // With a body, the body's own message is shown; without one, the envelope
                        // MESSAGE is used and the result entity is null, still reported as
                        // success.
                        if (result.getResult() != null) {
                            mView.showExchangeResult(true, result.getResult(), result.getResult().getMessage());
                        } else {
                            mView.showExchangeResult(true, null, result.getMESSAGE());
                        }

                    }else {
                        // A response that is not ok only raises a warning toast;
                        // showExchangeResult is not called on this path.
                        mView.showIconToastWarning(mContext.getString(R.string.operation_data_fail));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showIconToastWarning(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.operation_data_fail)
                            : message);
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    mView.closeLoadingDialog();

                    // Server refusals reach showExchangeResult with succ false, whereas exceptions
                    // in onError only toast, so the view's result handling sees server errors but
                    // not exceptions.
                    mView.showExchangeResult(false, null, TextUtils.isEmpty(message) ?
                            mContext.getString(R.string.operation_data_fail) : message);
                }
            });
        }

        /**
         * Asks the server whether the course may be redeemed; the response code chooses between a
         * redirect and a plain permission result.
         */
        public void checkCoursePermission(int id){
            mView.showLoadingDialog(mContext.getString(R.string.loading_redeeming));
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getIntegralCoursePermission(id), new HttpCallback<HttpResult<ExchangeResultEntity>>() {
                @Override
                public void onNext(HttpResult<ExchangeResultEntity> result, boolean isOk) {
                    mView.closeLoadingDialog();
                    if (isOk) {
                        if (result.getResult() != null) {
                            if (1 == result.getResult().getCode() ||
                                    2 == result.getResult().getCode()){
                                // codes 1 and 2 carry a redirect url
                                mView.showExchangeRedirect(result.getResult().getCode(), result.getResult().getMessage(), result.getResult().getUrl());
                            } else {
                                // Any other code, including 0 or negative values, is reported as a
                                // successful check carrying that code, so the view must interpret
                                // the number itself.
                                mView.showPermissionResult(true, result.getResult().getCode(), result.getResult().getMessage());
                            }
                        } else {
                            // With no body, 200 is substituted as the code: an ok envelope with a
                            // null result yields showPermissionResult(true, 200, MESSAGE).
                            mView.showPermissionResult(true, 200, result.getMESSAGE());
                        }

                    }else {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_check_exchange_permission_fail_try_again));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The base handler runs first, then the dialog closes and the toast shows the
                    // derived text or the check-failed fallback.
                    super.onError(throwable);
                    mView.closeLoadingDialog();
                    String message = ErrorMessages.error(mContext, throwable);
                    mView.showToast(TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }

                @Override
                public void onErrorMessage(int errorId, String message) {
                    super.onErrorMessage(errorId, message);
                    mView.closeLoadingDialog();
                    // errorId is forwarded as the code with succ false, so the view can tell a
                    // server refusal from the 200 or server codes of the success path.
                    mView.showPermissionResult(false, errorId, TextUtils.isEmpty(message)
                            ? mContext.getString(R.string.toast_check_exchange_permission_fail_try_again)
                            : message);
                }
            });
        }
    }
}
