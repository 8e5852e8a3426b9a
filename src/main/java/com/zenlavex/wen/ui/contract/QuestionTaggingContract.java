/*
 * Fetches the configured tag list and saves the tags the user picked for a question. loadTagList
 * caches a non-null result through PmCacheHelper before showing it, and shows a toast in every
 * other case. saveTags turns the chosen ids into a JSON array string and sends it with the
 * question id and event locations. On success it posts AddQuestionTagSuccessEvent, shows a toast
 * and closes the screen when an activity is present. Error toasts fall back to fixed string
 * resources whenever the server or ExceptionHandler gives no text.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.basic.http.exception.ExceptionHandler;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.event.question.AddQuestionTagSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

import java.util.List;

import org.json.JSONArray;

public class QuestionTaggingContract {

    public interface QuestionTaggingView extends BaseView {
        void showTagList(TagListEntity tagListEntity);
    }

    public static class Presenter extends BasePresenter<QuestionTaggingView> {
        public Presenter(QuestionTaggingView mView) {
            super(mView);
        }

        public void loadTagList() {
            parse(OtherApiManager.getInstance().getApis().getConfigTagList(1), new ApiObserver<HttpResult<TagListEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    // The base handler runs before the toast is shown.
                    super.onError(throwable);
                    String message = ExceptionHandler.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    super.onErrorMessage(errorCode, errorMessage);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                }

                @Override
                public void onNext(HttpResult<TagListEntity> res, boolean isEmptyRes) {
                    // A true isEmptyRes is the only path that can show tags. false shows the
                    // server's MESSAGE, or the generic failure text when the response or its
                    // message is missing.
                    if (isEmptyRes) {
                        if (res == null || res.getResult() == null) {
                            mView.showIconToastError(mContext.getString(R.string.request_data_empty));
                        } else {
                            // The cache is updated before the view receives the list.
                            PmCacheHelper.getInstance().updateTagListConfig(res.getResult());
                            mView.showTagList(res.getResult());
                        }
                    } else {
                        mView.showIconToastError(res == null || TextUtils.isEmpty(res.getMESSAGE()) ? mContext.getString(R.string.request_data_fail) : res.getMESSAGE());
                    }
                }
            });
        }

        /**
         * Null or empty tags send no request and show no loading dialog.
         */
        public void saveTags(int id, List<Integer> tags) {
            if (!ListUtils.isEmpty(tags)) {
                mView.showLoadingDialog(mContext.getString(R.string.loading_save_tags));
                // JSONArray builds the text from the Integer list, so ids 3 and 7 are sent as
                // [3,7] in a single string parameter.
                JSONArray array = new JSONArray(tags);
                String arrStr = array.toString();
                LogUtils.logD("tags:----------" + arrStr);
                // mContext must be a BaseBindingActivity; its mEventLocationPre is sent as the
                // previous event location, and any other context throws ClassCastException.
                parse(QuestionApiManager.getInstance().getApis().saveQuestionTags(id, arrStr, "wen::question_tagging@tagging", ((BaseBindingActivity) mContext).mEventLocationPre), new ApiObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String message = ExceptionHandler.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_add_tags_fail_retry) : message);
                    }

                    @Override
                    public void onErrorMessage(int code, String message) {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_add_tags_fail_retry) : message);
                    }

                    @Override
                    public void onNext(JsonObject jsonObjectHttpResult, boolean isEmptyRes) {
                        //添加成功后，发送成功事件
                        EventBusHelper.getInstance().post(new AddQuestionTagSuccessEvent());
                        // The event is posted before the toast and before the screen closes, so
                        // listeners learn of the save even when no activity is left to finish.
                        mView.showIconToastOk(mContext.getString(R.string.toast_add_tags_success));
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
        }
    }
}
