/*
 * Fetches one guest's answers and records likes on single answers, reporting each outcome to the
 * GuestAnswerView. loadGuestReplies sends the user id, guest id and a fixed 20. Every outcome ends
 * in showReplyList, with refresh true only after a successful response. praiseAnswer sends the
 * like. On success it updates the given answer object in place and asks the view to redraw that
 * position. Both requests go through BasePresenter.parse, and the ApiObserver callbacks drive the
 * view.
 */
package com.zenlavex.wen.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.GuestReplyListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

import java.util.List;
import app.config.ResponseCode;

public class GuestAnswerListFragContract {
    public interface GuestAnswerView extends BaseView {

        /**
         * replyList can be null both after a failure and after a successful response that has no
         * result.
         */
        void showReplyList(List<GuestReplyListEntity.AnswerListBean> replyList, boolean refresh);

        void onPraiseSuccess(int position);
    }

    public static class Presenter extends BasePresenter<GuestAnswerView> {
        public Presenter(GuestAnswerView mView) {
            super(mView);
        }

        /**
         * 加载回复的问题列表
         */
        public void loadGuestReplies(String userId, long guestId) {
            // On failure the view gets a null list with refresh false before the error view
            // appears. A response with no result body still goes through onNext and passes a null
            // list with refresh true.
            parse(QuestionApiManager.getInstance().getApis().getGuestReplyList(userId, guestId, 20), new ApiObserver<HttpResult<GuestReplyListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.showReplyList(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showReplyList(null, false);
                    mView.showErrorView();
                    mView.showToast(message);
                }

                @Override
                public void onNext(HttpResult<GuestReplyListEntity> guestReplyListEntityHttpResult, boolean isEmptyRes) {
                    mView.showContent();
                    List<GuestReplyListEntity.AnswerListBean> list = guestReplyListEntityHttpResult.getResult() == null ? null : guestReplyListEntityHttpResult.getResult().getAnswerList();
                    mView.showReplyList(list, true);
                }
            });
        }

        /**
         * mContext must be a BaseBindingActivity because its mEventLocationPre is sent with the
         * request; any other context throws ClassCastException. The same location string is
         * recorded as the page's last event and sent as the request's location.
         */
        public void praiseAnswer(String userId, GuestReplyListEntity.AnswerListBean answerBean, final int pos) {
            EventTrackingHelper
                    .newInstance(mContext)
                    .updatePageLastEventLocation(getActivity(), "wen::activity_detail@answer_like");

            parse(QuestionApiManager.getInstance().getApis().praiseActivityAnswer(userId, answerBean.getQuestionId(), answerBean.getAnswerId(), "wen::activity_detail@answer_like", ((BaseBindingActivity) mContext).mEventLocationPre), new ApiObserver<HttpResult>() {
                @Override
                public void onErrorMessage(int code, String message) {
                    // 5412: 已点赞
                    if (ResponseCode.PRAISE_DEAL_ERROR == code) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_already_liked));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_like_fail_please_retry));
                    }
                }

                @Override
                public void onNext(HttpResult userBannerEntityBaseResult, boolean isEmptyRes) {
                    // The answer object is changed in place, so whatever holds it sees the new
                    // values. A count of 3 becomes 4 and the like flag turns true before the view
                    // redraws position pos.
                    answerBean.setPraiseCount(answerBean.getPraiseCount() + 1);
                    answerBean.setHasPraise(true);
                    mView.onPraiseSuccess(pos);
                }
            });
        }
    }
}
