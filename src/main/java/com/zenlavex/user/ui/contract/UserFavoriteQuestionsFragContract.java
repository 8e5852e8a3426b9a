/*
 * Contract for a paged list of followed questions. The presenter loads pages of the user's
 * attention list and cancels a single follow. Page 1 is the only page that updates the question
 * count or falls back to the empty or error view. Cancelling opens a loading dialog and sends the
 * question ID as a string with a tag and the activity's mEventLocationPre. It then toasts and
 * posts a ChangeFavoriteQuesEvent with the question ID and list position.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.UserFavoriteQuestionListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteQuesEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

public class UserFavoriteQuestionsFragContract {

    public interface UserFavoriteQuestionsView extends BaseView {

        void showQuestionCount(int count);

        /**
         * refresh true carries a fetched page, whose list may be null. refresh false always comes
         * with a null list.
         */
        void showQuestions(List<UserFavoriteQuestionListEntity.AttentionListBean> questionBeans,
                boolean refresh);

    }

    public static class Presenter extends BasePresenter<UserFavoriteQuestionsView> {

        public Presenter(UserFavoriteQuestionsView userFavoriteQuestionsView) {
            super(userFavoriteQuestionsView);
        }

        /**
         * pageNo 1 is the first page, and the fixed second argument is 20. Each callback branches
         * on it.
         */
        public void loadFavoriteQuestions(final int pageNo) {
            parse(UserApiManager.getInstance().getUserApis()
                    .getMyAttentionQuestionList(pageNo, 20),
                    new HttpCallback<HttpResult<UserFavoriteQuestionListEntity>>() {
                @Override
                public void onNext(HttpResult<UserFavoriteQuestionListEntity> questionListResult,
                        boolean success) {
                    mView.showContent();
                    // The success flag is not read; only the presence of a body decides. Without a
                    // body, page 1 shows the empty view and later pages make no further view call.
                    if (questionListResult != null && questionListResult.getResult() != null) {
                        mView.showQuestions(questionListResult.getResult().getAttentionList(),
                                true);
                        if (pageNo == 1) {
                            // The count comes from getAttentionCount and only on the first page,
                            // so for example pageNo 2 leaves it unchanged.
                            mView.showQuestionCount(questionListResult.getResult().getAttentionCount());
                        }
                    } else {
                        // 当前请求不成功的情况
                        if (pageNo == 1) {
                            // 第一页没有数据， 提示空数据
                            mView.showEmptyView();
                       }
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // This callback skips showContent. An empty msg falls back to the generic
                    // failure string for both the page-1 error view and the toast.
                    if (pageNo == 1) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ?
                                mContext.getString(R.string.request_data_fail) : msg,
                                null);
                    }
                    mView.showToast(TextUtils.isEmpty(msg) ?
                            mContext.getString(R.string.request_data_fail) : msg);
                    // Every page ends with a null, non-refresh result.
                    mView.showQuestions(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showContent();
                    if (pageNo == 1) {
                        // The Throwable's text, or the generic failure string if that text is
                        // empty, goes to the page-1 error view with the load-fail tip.
                        String content = ErrorMessages.error(mContext, e);
                        mView.showErrorView(TextUtils.isEmpty(content)
                                        ? mContext.getString(R.string.request_data_fail) : content,
                                mContext.getString(R.string.status_error_load_fail_tips));
                    }
                    mView.showQuestions(null, false);
                }
            });
        }


        /**
         * questionID is sent as a string and also goes into the event. position is used only in
         * the event.
         */
        public void cancelFavoriteQuestion(final int questionID, final int position) {
            mView.showLoadingDialog(
                    mContext.getString(R.string.loading_un_favorite)
            );
            // mContext is cast to BaseBindingActivity to read mEventLocationPre, so the presenter
            // must be built with such an activity as its context.
            parse(QuestionApiManager.getInstance()
                    .getApis()
                    .cancelAttention(String.valueOf(questionID), "wen::user_favorited_question_list@items_unfavorite",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult, boolean success) {
                    // onNext shows the success toast and posts the event without reading the
                    // success flag or the body.
                    mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                    EventBusHelper.getInstance().post(
                            new ChangeFavoriteQuesEvent(questionID, position, true)
                    );
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(
                            TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    msg
                    );
                }

                @Override
                public void onError(Throwable e) {
                    String content = ErrorMessages.error(mContext, e);
                    // Falls back to the retry message when ErrorMessages yields empty text.
                    mView.showIconToastError(
                            TextUtils.isEmpty(content) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    content
                    );
                }
            });
        }
    }
}
