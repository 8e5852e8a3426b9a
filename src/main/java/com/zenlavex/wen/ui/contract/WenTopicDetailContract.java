/*
 * Defines the contract and presenter for a subject detail screen. loadSubjectInfo fetches the
 * subject header and, only after it arrives, chains loadSubjectQuestions for page 1. When the
 * server answers with status 6010, the view is told the subject is unavailable and
 * loadRecommendTopics fetches five subjects to show instead. favoriteSubject and unfavoriteSubject
 * record an event location, send the subscribe or unsubscribe request and report through
 * onFavoriteResult, whose first argument says which action it was. Both cast getActivity() to
 * BaseBindingActivity, so the presenter must run inside one.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.QaSubjectInfoEntity;
import com.zenlavex.common.entity.question.TopicQuesListEntity;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * @Desc: 专题 Detail
 */

public class WenTopicDetailContract {
    public interface WenTopicDetailView extends BaseView {
        void showSubjectInfo(QaSubjectInfoEntity subjectInfoEntity);

        /**
         * message carries error text only when success is false; on success it is null and the
         * entity may still be null.
         */
        void showSubjectQuestions(TopicQuesListEntity quesListEntity, boolean success, String message);

        void showRecommendTopics(List<WenTopicListEntity.ListBean> topicList);

        void showSubjectUnavailable(String message);

        /**
         * favorite is true for favoriteSubject and false for unfavoriteSubject, whether or not the
         * request succeeded.
         */
        void onFavoriteResult(boolean favorite, boolean success, String message);
    }

    public static class Presenter extends BasePresenter<WenTopicDetailView> {
        public Presenter(WenTopicDetailView view) {
            super(view);
        }

        /**
         * Shows the loading view first; the question list is requested only after the header
         * succeeds, so it never loads for a missing or failed subject.
         */
        public void loadSubjectInfo(final int subjectId) {
            mView.showLoadingView();
            parse(QuestionApiManager.getInstance().getApis().getQaSubjectInfo(subjectId),
                    new HttpCallback<HttpResult<QaSubjectInfoEntity>>() {
                        @Override
                        public void onNext(HttpResult<QaSubjectInfoEntity> result, boolean success) {
                            // A delivered response with success false shows the plain error view;
                            // success with no result body shows the empty view.
                            if (success) {
                                if (result.getResult() != null) {
                                    mView.showSubjectInfo(result.getResult());
                                    // The question list restarts at page 1 each time the header
                                    // loads.
                                    loadSubjectQuestions(subjectId, 1);
                                } else {
                                    mView.showEmptyView();
                                }
                            } else {
                                mView.showErrorView();
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // Status 6010 is handled apart from other server errors: instead of
                            // the error view, the unavailable state is shown and recommendations
                            // are loaded.
                            if (status == 6010) {
                                mView.showSubjectUnavailable(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                                loadRecommendTopics();
                            } else {
                                // Other statuses show the error view with no secondary text, plus
                                // a toast of the same message.
                                mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            // Thrown errors show the error view with the load-fail tip as its
                            // second text, and no toast.
                            mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, mContext.getString(R.string.status_error_load_fail_tips));
                        }
                    });
        }

        /**
         * Loads 20 questions per page; it is public, so callers other than loadSubjectInfo can ask
         * for further pages.
         */
        public void loadSubjectQuestions(int subjectId, int page) {
            parse(QuestionApiManager.getInstance().getApis().getSubjectQuestionList(subjectId, page, 20),
                    new HttpCallback<HttpResult<TopicQuesListEntity>>() {
                        @Override
                        public void onNext(HttpResult<TopicQuesListEntity> result, boolean success) {
                            // showContent runs for every delivered response; a missing result is
                            // passed as null with success true.
                            mView.showContent();
                            if (result != null && result.getResult() != null) {
                                mView.showSubjectQuestions(result.getResult(), true, null);
                            } else {
                                mView.showSubjectQuestions(null, true, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // Failures pass the raw message, which may be empty; no fallback text
                            // is applied here.
                            mView.showSubjectQuestions(null, false, message);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.showSubjectQuestions(null, false, message);
                        }
                    });
        }

        public void loadRecommendTopics() {
            // Requests page 1 with a page size of 5 from the same subject list that
            // WenTopicListContract loads 20 at a time.
            parse(QuestionApiManager.getInstance().getApis().getQaSubjectList(1, 5),
                    new HttpCallback<HttpResult<WenTopicListEntity>>() {
                        @Override
                        public void onNext(HttpResult<WenTopicListEntity> result, boolean success) {
                            // Recommendations are shown only when a result exists; failures are
                            // ignored, leaving the unavailable state without recommendations.
                            if (result != null && result.getResult() != null) {
                                mView.showRecommendTopics(result.getResult().getList());
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        }

        /**
         * 收藏专题
         */
        public void favoriteSubject(int id) {
            // The page's last event location is updated before the request is sent with the same
            // location string.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "wen::wen_topic_detail@favorites");
            parse(QuestionApiManager.getInstance().getApis().subQaSubject(
                    id,
                    "wen::wen_topic_detail@favorites",
                    ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            // The server's MESSAGE and success flag are forwarded as they are,
                            // even when success is false.
                            mView.onFavoriteResult(true, success, result.getMESSAGE());
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // Blank failure messages fall back to the favorite-failed text.
                            mView.onFavoriteResult(true, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : message);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.onFavoriteResult(true, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_favorite_fail_please_retry) : message);
                        }
                    });
        }

        /**
         * 取消收藏专题
         */
        public void unfavoriteSubject(int id) {
            // Mirrors favoriteSubject with the same location string, but uses the unsubscribe
            // request and passes favorite false in every callback.
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "wen::wen_topic_detail@favorites");
            parse(QuestionApiManager.getInstance().getApis().unSubQaSubject(
                    id,
                    "wen::wen_topic_detail@favorites",
                    ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.onFavoriteResult(false, success, result.getMESSAGE());
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // Blank messages fall back to the unfavorite-failed text, not the
                            // favorite one.
                            mView.onFavoriteResult(false, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : message);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            String message = ErrorMessages.error(mContext, throwable);
                            mView.onFavoriteResult(false, false, TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_favorite_fail_please_retry) : message);
                        }
                    });
        }

    }
}
