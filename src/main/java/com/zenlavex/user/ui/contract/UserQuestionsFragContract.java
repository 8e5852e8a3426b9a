/*
 * Fetches one user's question list in pages keyed by a lastTime cursor and routes every outcome to
 * a QuestionsFragView in one of two modes. With isToast true, problems appear as a toast followed
 * by showQuestions with a null list, so a list already on screen can stay. With isToast false,
 * they replace the page with the error or empty status view. In both modes, any empty error text
 * falls back to the request_data_fail string.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.QuestionListEntity;
import com.zenlavex.user.R;

import java.util.List;

public class UserQuestionsFragContract {

    public interface QuestionsFragView extends BaseView {

        /**
         * 填充问答列表
         *
         * @param questionList 问题列表
         * @param success      是否请求成功
         */
        void showQuestions(List<QuestionListEntity.QuestionListBean> questionList, boolean success);

    }

    public static class Presenter extends BasePresenter<QuestionsFragView> {

        public Presenter(QuestionsFragView view) {
            super(view);
        }

        /**
         * 获取用户的问题列表
         *
         * @param userId  用户 id
         * @param isToast 失败或为空时是否以提示代替状态页
         */
        public void loadUserQuestions(int userId, long lastTime, boolean isToast) {
            // Arguments go as userId, then lastTime, then a fixed page size of 20.
            parse(UserApiManager.getInstance()
                    .getUserApis().getUserQuesList(userId, lastTime, 20), new HttpCallback<HttpResult<QuestionListEntity>>() {

                @Override
                public void onError(Throwable e) {
                    // ErrorMessages.error turns the throwable into display text, and the fixed
                    // request_data_fail string is used when that text is empty. For example, an
                    // empty message in toast mode shows request_data_fail and then calls
                    // showQuestions(null, false).
                    String message = ErrorMessages.error(mContext, e);
                    if (isToast) {
                        mView.showToast(TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message);
                        mView.showQuestions(null, false);
                    } else {
                        mView.showErrorView((TextUtils.isEmpty(message) ? (mContext.getString(R.string.request_data_fail)) : message), null);
                    }

                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (isToast) {
                        mView.showToast(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                        mView.showQuestions(null, false);
                    } else {
                        mView.showErrorView((TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg), null);
                    }
                }

                @Override
                public void onNext(HttpResult<QuestionListEntity> t, boolean success) {
                    // showContent runs before any branch, so even the empty and failure paths
                    // below first switch the view to content.
                    mView.showContent();
                    if (success) {
                        // Only a null body or null result counts as empty here. A result whose
                        // question list is empty or null is still passed on with success true.
                        if (null != t && null != t.getResult()) {
                            mView.showQuestions(t.getResult().getQuestionList(), true);

                        } else {
                            if (isToast) {
                                mView.showToast(mContext.getString(R.string.request_data_empty));
                                mView.showQuestions(null, true);
                            } else {
                                mView.showEmptyView(R.drawable.empty_data, mContext.getString(R.string.status_empty_data) + "\n\n\n\n\n\n", null);
                            }

                        }

                    } else {
                        // A delivered response flagged unsuccessful is handled like an error, but
                        // always with the generic request_data_fail text and never a server
                        // message.
                        if (isToast) {
                            mView.showToast(mContext.getString(R.string.request_data_fail));
                            mView.showQuestions(null, false);
                        } else {
                            mView.showErrorView();
                        }

                    }

                }
            });
        }

    }
}
