/*
 * Handles a web page screen that can hand a course link off to a native course screen and can
 * check payment results. The view loads URLs, goes back or finishes, and receives payment results.
 * Presenter.checkCourseAuthority asks the course API whether the user may watch a course. Play
 * types 0 and 4 route to native course screens and then close the page; every other outcome loads
 * the given URL in the view. Presenter.checkPayResult queries an order and reports the URL to
 * continue with. Both methods open a loading dialog that their onComplete callbacks close.
 */
package com.zenlavex.common.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;

public class CommonWebContract {
    public interface UiView extends BaseView {
        void loadUrl(String url);
        /**
         * 返回上一页
         */
        void backOrFinish(boolean isFromPay);

        /**
         * The presenter in this file only ever passes true here, together with a URL to continue
         * with.
         */
        void onPayResult(boolean isSuccess, String s);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Besides a watchable course with play type 0 or 4, each other path loads url: a null or
         * not-ok result, a null result entity, not watchable, another play type, an error message
         * or a thrown error.
         */
        public void checkCourseAuthority(int courseId, final String url, final boolean isFromPay) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_get_course_info));
            // The course id is sent through EncryptDecryptUtils.encodeId rather than as the raw
            // int.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), -1), new HttpCallback<HttpResult<CourseAuthorityResultEntity>>() {

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> httpResult, boolean succeed) {
                    // isOk takes the view's context, so the view must still be attached when the
                    // response arrives.
                    if (null == httpResult || !httpResult.isOk(mView.getContext())) {
                        mView.loadUrl(url);
                        return;
                    } else {
                        if (null != httpResult.getResult()) {
                            if (httpResult.getResult().isSignUp()) {
                                long current = System.currentTimeMillis();
                                long endTime = httpResult.getResult().getPerformanceEndTime();
                                int state;
                                if (endTime < current) {
                                    state = -1;
                                } else if (endTime == current) {
                                    state = 0;
                                } else {
                                    state = 1;
                                }
                            }

                            // Only a watchable course reads the play type from its base info to
                            // pick a native screen.
                            if (httpResult.getResult().isCanWatch()) {
                                int courseType = httpResult.getResult().getCourseBaseInfo().getPlayType();
                                switch (courseType) {
                                    case 0:
                                        //专栏
                                        RouterHelper.getInstance().navigate("/Course/SpecialCourseLearning",
                                                "CourseDetailEntity", httpResult.getResult(), "courseId", courseId, "SpecialEventLocation", "special::in_link");
                                        // The page is closed only after navigation is started, and
                                        // isFromPay is forwarded unchanged to the view.
                                        mView.backOrFinish(isFromPay);
                                        break;
                                    case 4:
                                        //直播课
                                        RouterHelper.getInstance().navigate("/Course/LiveCourseDetail",
                                                "courseId", courseId, "SpecialEventLocation", "special::in_link");
                                        mView.backOrFinish(isFromPay);
                                        break;
                                    default:
                                        mView.loadUrl(url);
                                        break;
                                }
                            } else {
                                mView.loadUrl(url);
                            }
                        } else {
                            mView.loadUrl(url);
                        }
                    }
                }

                @Override
                public void onErrorMessage(int result, String message) {
                    mView.loadUrl(url);
                }

                @Override
                public void onError(Throwable e) {
                    mView.loadUrl(url);
                }

                @Override
                public void onComplete() {
                    // This closes the dialog opened at the top of checkCourseAuthority.
                    mView.closeLoadingDialog();
                }
            });
        }

        /**
         * The view hears nothing unless the callback reports success; error messages only reach
         * the base callback.
         */
        public void checkPayResult(String orderId, final String url) {
            mView.showLoadingDialog();
            parse(OtherApiManager.getInstance().getApis().checkPayResult(orderId), new HttpCallback<HttpResult>() {

                @Override
                public void onNext(HttpResult httpResult, boolean succeed) {
                    if (succeed) {
                        if (httpResult.RESULT instanceof String) {
                            mView.onPayResult(true, (String) httpResult.RESULT);
                        } else {
                            mView.onPayResult(true, url);
                        }
                    }
                }

                @Override
                public void onErrorMessage(int result, String message) {
                    super.onErrorMessage(result, message);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The base completion runs first, then the loading dialog from the top of this
                    // method is closed.
                    mView.closeLoadingDialog();
                }
            });
        }
    }


}
