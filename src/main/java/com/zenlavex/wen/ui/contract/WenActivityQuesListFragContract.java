/*
 * Defines the contract and presenter for a paged list of questions a user asked, and for deleting
 * one of them. loadFansAskQuestions fetches 20 items per page for a user id, tells the view
 * whether the viewer is in guest mode, and passes the list along with the success flag.
 * deleteQuestion shows a loading dialog and sends the delete request with tracking arguments taken
 * from the hosting BaseBindingActivity. On success it posts events on the event bus and then tells
 * the view which position to remove.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;
import com.zenlavex.common.event.question.DeleteSpecialQuesEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * @Desc: wen 用户提的问题 list
 */

public class WenActivityQuesListFragContract {

    public interface WenActivityQuesListView extends BaseView {
        void showQuestionList(List<ActivityAskQuesListEntity.QuestionListBean> questionListBeans, boolean success);

        /**
         * Set from the isGuest flag of each response that carries a result.
         */
        void setGuestMode(boolean isGuestMode);

        /**
         * Called with the position given to deleteQuestion once the delete response arrives
         * through onNext.
         */
        void onQuestionDeleted(int position);
    }

    public static class Presenter extends BasePresenter<WenActivityQuesListView> {

        public Presenter(WenActivityQuesListView view) {
            super(view);
        }

        /**
         * page is forwarded unchanged with a page size of 20; on any failure the view gets a null
         * list with false.
         */
        public void loadFansAskQuestions(String userId, final int page) {
            parse(QuestionApiManager.getInstance().getApis().getFansAskQuesList(userId, page, 20),
                    new HttpCallback<HttpResult<ActivityAskQuesListEntity>>() {
                        @Override
                        public void onNext(HttpResult<ActivityAskQuesListEntity> result, boolean success) {
                            mView.showContent();

                            List<ActivityAskQuesListEntity.QuestionListBean> questionListBean;
                            // When the body has no result, guest mode is left unchanged and a null
                            // list is sent.
                            if (result.getResult() != null) {
                                questionListBean = result.getResult().getQuestionList();
                                mView.setGuestMode(result.getResult().isIsGuest());
                            } else {
                                questionListBean = null;
                            }

                            // Forwards the callback's success flag, while both failure paths
                            // always pass false.
                            mView.showQuestionList(questionListBean, success);

                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            mView.showQuestionList(null, false);
                            // Both failure paths clear the list and show the error view; only the
                            // server-message path also toasts the message.
                            mView.showErrorView();
                            mView.showToast(message);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.showQuestionList(null, false);
                            mView.showErrorView();
                        }
                    });
        }

        public void deleteQuestion(int questionId, int position) {
            // The dialog is shown before the request is built and sent.
            mView.showLoadingDialog("\u5220\u9664\u4e2d...");
            parse(QuestionApiManager.getInstance().getApis().deleteQuestion(questionId, "wen::activity_detail@delete_question",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                            // DeleteSpecialQuesEvent is posted on every onNext before the result
                            // is inspected, so listeners hear of the deletion even when the body
                            // has no result.
                            EventBusHelper.getInstance().post(new DeleteSpecialQuesEvent());
                            if (result.getResult() != null) {
                                // With a result, a toast appears only when the experience block
                                // exists and asks for one; its score string is formatted into the
                                // exp-delete text. UserExpChangeEvent is posted only in that case;
                                // otherwise no toast is shown.
                                if (null != result.getResult().getXp() && result.getResult().getXp().isToast()) {
                                    String scoreStr = result.getResult().getXp().getScoreStr();
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_delete_tips), scoreStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                // The plain success toast appears only when the body has no result
                                // at all.
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success_tips));
                            }
                            // Runs on every onNext, whichever toast branch was taken.
                            mView.onQuestionDeleted(position);
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // A blank message falls back to a fixed escaped failure text.
                            mView.showIconToastError(TextUtils.isEmpty(message) ? "\u5220\u9664\u5931\u8d25" : message);
                        }
                    });
        }
    }
}
