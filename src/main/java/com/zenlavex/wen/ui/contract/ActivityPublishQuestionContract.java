/*
 * Publishes a question for an activity and, on success, mirrors it locally and leaves the screen.
 * publishQuestion sends the title, the description, a fixed event tag and the host activity's
 * mEventLocationPre through parse. The callback then clears the saved draft, builds a list item
 * from the cached user profile, posts it as AddNewFansQuesEvent and finishes the activity.
 * mContext must be a BaseBindingActivity, because it is cast before the request is built.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.question.AddNewFansQuesEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;
import app.config.ResponseCode;

public class ActivityPublishQuestionContract {
    public interface PublishQuestionView extends BaseView {
    }

    public static class Presenter extends BasePresenter<PublishQuestionView> {

        public Presenter(PublishQuestionView view) {
            super(view);
        }

        public void publishQuestion(String actId, String queTitle, String queDesc) {

            // An empty or null title returns silently, before any loading dialog is shown.
            if (TextUtils.isEmpty(queTitle)) {
                return;
            }
            mView.showLoadingDialog("发布中...");
            parse(QuestionApiManager.getInstance().getApis().askQuesForGuest(actId,
                    queTitle, queDesc,
                    "wen::activity_question_publish@publication",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject jsonElements, boolean fromCache) {

                            // The draft cache is keyed by type and actId, so only this activity's
                            // unsent question is removed.
                            new LocalEditCacheDaoUtil(mContext,
                                    LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES).deleteCacheByTypeId(actId);
                            // RESULT is used only when it is a JSON object. Otherwise the item
                            // gets no id and no tagging screen opens.
                            JsonObject resultJson = jsonElements.has("RESULT") && jsonElements.get("RESULT").isJsonObject()
                                    ? jsonElements.getAsJsonObject("RESULT") : null;
                            mView.showIconToastOk("发布成功");
                            ActivityAskQuesListEntity.QuestionListBean item = new ActivityAskQuesListEntity.QuestionListBean();
                            UserCenterInfoEntity userCenterInfoEntity = PmCacheHelper.getInstance().getUserInfo();
                            // Apart from the id, the item is filled from the request inputs and
                            // the cached user rather than from the server reply. Its time string
                            // uses a month-day format.
                            item.setTitle(queTitle);
                            item.setUAvatar(userCenterInfoEntity.getAvartar());
                            item.setUName(userCenterInfoEntity.getNickName());
                            item.setUDep(userCenterInfoEntity.getDescription());
                            item.setIsDelete(true);
                            item.setDesc(queDesc);
                            item.setCreateTime(System.currentTimeMillis());
                            item.setCreateTimeStr(DateUtils2.getDateToString(System.currentTimeMillis(), "MM-dd"));
                            if (resultJson != null) {
                                // questionId is read as an int and set on the item. The tagging
                                // screen then opens with that id, the title and the
                                // fromSpecialQues source.
                                int quesId = resultJson.get("questionId").getAsInt();
                                item.setId(quesId);
                                RouterHelper.getInstance().navigate("/Wen/QuestionTagging",
                                        "questionId", String.valueOf(quesId),
                                        "title", queTitle, "from", "fromSpecialQues");
                            }
                            item.setUid(userCenterInfoEntity.getUid());
                            // The event is posted whether or not an id was returned.
                            EventBusHelper.getInstance().post(new AddNewFansQuesEvent(item));
                            // The null check skips finishing when no activity is attached.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // VERIFY_SUBMIT_SUCCESS shows the config-check string and closes the
                            // screen like a success, but it posts no event and keeps the draft.
                            // Any other code shows the server message and leaves the screen open.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                mView.showToast(mContext.getString(R.string.toast_config_check));
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                mView.showToast(errorMsg);
                            }
                        }

                    });

        }

    }

}
