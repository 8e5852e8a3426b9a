/*
 * Loads the activity detail for the question id the view supplies, loads fan answer and question
 * counts for the same id, and shows a two-page first-use guide over two views. Detail loading
 * reports each outcome through showActivityDetail. Failures pass null with false and switch to the
 * error view. A response without a result passes null with true after a warning toast. The count
 * request reads its numbers straight from raw JSON and calls the view only when a RESULT object is
 * present; otherwise nothing on screen changes.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.WenActivityDetailEntity;
import com.zenlavex.wen.R;

public class QaActivityDetailContract {
    public interface QaActivityDetailView extends BaseView {
        String getQuesId();

        /**
         * successed is false only when the request fails. entity is null on failure and also on a
         * successful response with no result.
         */
        void showActivityDetail(@Nullable WenActivityDetailEntity entity, boolean successed);

        void showFansAnswerCount(int commentNum, int questionNum, boolean isFansIndu, int indId);
    }

    public static class Presenter extends BasePresenter<QaActivityDetailView> {
        public Presenter(QaActivityDetailView mView) {
            super(mView);
        }

        /**
         * 加载活动详情
         */
        public void loadActivityDetail() {
            parse(QuestionApiManager.getInstance().getApis().getQuesPlaceDetail(mView.getQuesId()), new ApiObserver<HttpResult<WenActivityDetailEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.showActivityDetail(null, false);
                    mView.showErrorView();
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showActivityDetail(null, false);
                    // An empty server message falls back to the generic request-failed text, so
                    // the toast has text even without a server message.
                    mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                    mView.showErrorView();
                }

                @Override
                public void onNext(HttpResult<WenActivityDetailEntity> wenActivityDetailEntityHttpResult, boolean isEmptyRes) {
                    mView.showContent();
                    if (wenActivityDetailEntityHttpResult.getResult() != null) {
                        mView.showActivityDetail(wenActivityDetailEntityHttpResult.getResult(), true);
                    } else {
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                        // The true flag tells the view the request itself worked, even though
                        // there is no detail to show.
                        mView.showActivityDetail(null, true);
                    }
                }
            });
        }

        /**
         * 加载粉丝回答数量
         */
        public void loadFansAnswerCount(boolean isFansAns, int indId) {
            parse(QuestionApiManager.getInstance().getApis().getGuestReplyFansAnsCount(mView.getQuesId()), new ApiObserver<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject, boolean isEmptyRes) {
                    // The body is read as raw JSON rather than a typed result, so the counts are
                    // taken from the RESULT member by hand. A missing or non-object RESULT skips
                    // the view call entirely.
                    JsonElement result = jsonObject.get("RESULT");
                    JsonObject res = result != null && result.isJsonObject() ? result.getAsJsonObject() : null;
                    if (res != null) {
                        int commentNum = res.get("commentNum").getAsInt();
                        int questionNum = res.get("questionNum").getAsInt();
                        // isFansAns and indId play no part in the request. They pass through
                        // unchanged so the view receives them together with the counts.
                        mView.showFansAnswerCount(commentNum, questionNum, isFansAns, indId);
                    }
                }
            });
        }

        public void showNewbieGuide(View icAnsView, View icFansView) {
            // An AlphaAnimation from 1 to 1 keeps full opacity, so enter and exit add 150 ms of
            // timing with no visible fade. fillAfter keeps the final state once each animation
            // ends. Both guide pages reuse the same two animation objects.
            Animation in = new AlphaAnimation(1, 1);
            in.setDuration(150);
            in.setFillAfter(true);
            Animation out = new AlphaAnimation(1, 1);
            out.setDuration(150);
            out.setFillAfter(true);
            // With alwaysShow false, the NewbieGuide library shows this guide only once per label.
            // Touches outside a page do not dismiss it; only tv_confirm on page one and tv_close
            // on page two move on. The first highlight is a rounded rectangle with corner radius
            // 60 and no padding, and the second is a circle. Each page's tip text is set after
            // inflation, replacing what the layout holds.
            com.app.hubert.guide.NewbieGuide.with(getActivity())
                    .setLabel("SpecialDetail")
                    .alwaysShow(false)
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(icAnsView, com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE, 60, 0, null)
                            .setLayoutRes(R.layout.layout_guide_ques_answer_detail1, R.id.tv_confirm)
                            .setOnLayoutInflatedListener((view, controller) ->
                                    ((TextView) view.findViewById(R.id.tv_tips)).setText("嘉宾问答进行中，有疑问赶紧提"))
                            .setEverywhereCancelable(false)
                            .setEnterAnimation(in)
                            .setExitAnimation(out))

                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLight(icFansView, com.app.hubert.guide.model.HighLight.Shape.CIRCLE, null)
                            .setLayoutRes(R.layout.layout_guide_ques_answer_detail3, R.id.tv_close)
                            .setOnLayoutInflatedListener((view, controller) ->
                                    ((TextView) view.findViewById(R.id.tv_tips)).setText("分享给好友，跟Ta一起学习"))
                            .setEverywhereCancelable(false)
                            .setEnterAnimation(in)
                            .setExitAnimation(out))
                    .show();
        }
    }
}
