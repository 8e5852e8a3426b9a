/*
 * Defines the view contract and presenter for a paged list of favorited answers. The presenter
 * fetches pages of the user's followed comments and removes a single favorite, and it reports
 * every outcome through UserFavoriteAnswersView. A load passes the page number into each callback,
 * and page 1 is treated differently throughout. Only page 1 updates the total count or replaces
 * the screen with the empty or error view; later pages only report a null, non-refresh result.
 * Removal opens a loading dialog, calls the question API, posts a ChangeFavoriteAnswerEvent
 * carrying the comment ID and list position, and closes the dialog in onComplete.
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
import com.zenlavex.common.entity.user.UserFavoriteAnswerListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteAnswerEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

public class UserFavoriteAnswersFragContract {

    /**
     * Besides the two methods declared here, the presenter also calls BaseView's showContent,
     * showEmptyView, showErrorView, toast and loading-dialog methods on this view.
     */
    public interface UserFavoriteAnswersView extends BaseView {

        void showTotalCount(int answerCount);

        /**
         * refresh true carries a fetched page, whose list may itself be null. refresh false always
         * comes with a null list.
         */
        void showAnswers(List<UserFavoriteAnswerListEntity.AttentionListBean> answerList,
                         boolean refresh);

    }

    public static class Presenter extends BasePresenter<UserFavoriteAnswersView> {

        public Presenter(UserFavoriteAnswersView userFavoriteAnswersView) {
            super(userFavoriteAnswersView);
        }

        /**
         * Requests page pageNo, where 1 is the first page, with a fixed second argument of 20.
         * pageNo is final so every callback can branch on whether this is the first page.
         */
        public void loadFavoriteAnswers(final int pageNo) {
            parse(UserApiManager.getInstance().getUserApis()
                    .getMyAttentionCommentList(pageNo, 20),
                    new HttpCallback<HttpResult<UserFavoriteAnswerListEntity>>() {
                @Override
                public void onNext(HttpResult<UserFavoriteAnswerListEntity> answerListResult,
                                   boolean success) {
                    // The content state is shown before any branch decides what else to display.
                    mView.showContent();
                    if (success) {
                        // A success flag with no body counts as no data. Page 1 shows the empty
                        // view, and later pages report null with refresh false.
                        if (answerListResult == null || answerListResult.getResult() == null) {
                            // 当前请求不成功的情况
                            if (pageNo == 1) {
                                // 第一页没有数据， 提示空数据
                                mView.showEmptyView();
                            } else {
                                mView.showAnswers(null, false);
                            }
                        } else { // 请求成功的情况
                            mView.showAnswers(answerListResult.getResult().getAttentionList(),
                                    true);
                            // The total is read only from the first page, so later pages never
                            // change the count. For example, pageNo 3 updates only the list.
                            if (pageNo == 1) {
                                mView.showTotalCount(answerListResult.getResult().getTotalRecords());
                            }
                        }
                    } else { // 请求失败
                        // An unsuccessful reply toasts on every page. Only page 1 also shows the
                        // error view, which passes null as its second argument.
                        mView.showToast(mContext.getString(R.string.request_data_fail));
                        if (pageNo == 1) {
                            mView.showErrorView(mContext.getString(R.string.request_data_fail),
                                    null);
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // A null or empty msg falls back to the generic request-failure string, both
                    // for the page-1 error view and for the toast below.
                    if (pageNo == 1) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ?
                                mContext.getString(R.string.request_data_fail) : msg,
                                null);
                    }
                    mView.showToast(TextUtils.isEmpty(msg) ?
                            mContext.getString(R.string.request_data_fail) : msg);
                    // Every page, including page 1, ends with a null, non-refresh result.
                    mView.showAnswers(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showContent();
                    if (pageNo == 1) {
                        // ErrorMessages turns the Throwable into display text, with the generic
                        // failure string used if that text is empty. The load-fail tip is passed
                        // as the error view's second argument.
                        String content = ErrorMessages.error(mContext, e);
                        mView.showErrorView(TextUtils.isEmpty(content)
                                        ? mContext.getString(R.string.request_data_fail) : content,
                                mContext.getString(R.string.status_error_load_fail_tips));
                    }
                    mView.showAnswers(null, false);
                }
            });
        }

        /**
         * commentID identifies the answer both in the request and in the posted event. position is
         * carried unchanged into the event.
         */
        public void unFavoriteAnswer(final int commentID, final int position) {
            mView.showLoadingDialog(
                    mContext.getString(R.string.loading_un_favorite)
            );
            // mContext is cast to BaseBindingActivity to read mEventLocationPre, so this presenter
            // must be built with such an activity as its context or the cast throws
            // ClassCastException.
            parse(QuestionApiManager.getInstance()
                    .getApis()
                    .commentCancelAttention(commentID, "wen::user_favorited_answer_list@items_unfavorite",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult, boolean success) {
                    // onNext shows the success toast and posts the event regardless of the success
                    // flag or the body.
                    mView.showIconToastOk(mContext.getString(R.string.toast_un_favorite_success));
                    // Subscribers receive commentID and position through the event bus.
                    EventBusHelper.getInstance().post(
                            new ChangeFavoriteAnswerEvent(commentID, position, true)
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
                    mView.showIconToastError(
                            TextUtils.isEmpty(content) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    content
                    );
                }

                @Override
                public void onComplete() {
                    // Closes the dialog opened before the request once the callback reports
                    // completion.
                    mView.closeLoadingDialog();
                }
            });
        }
    }
}
