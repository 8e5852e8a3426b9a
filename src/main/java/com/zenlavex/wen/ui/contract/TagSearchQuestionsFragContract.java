/*
 * Defines the contract and presenter for searching questions by tag name, fetching one page of 30
 * results per call and passing them to the view. Page 1 is treated as the first screen: an empty
 * result shows the empty view and a failure shows the full error view. Later pages report failure
 * to the list through showSearchTags with null and false. The presenter reads an event-location
 * value from its context, so that context must be a BaseBindingActivity.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.LabelQuestionListEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

import java.util.List;

public class TagSearchQuestionsFragContract {
    public interface TagSearchQuestionsView extends BaseView {
        /**
         * success is false only when a page after the first fails; with success true the list may
         * still be null on later pages.
         */
        void showSearchTags(List<LabelQuestionListEntity.LabelQuestionBean> questionBeanList, boolean success);
    }

    public static class Presenter extends BasePresenter<TagSearchQuestionsView> {
        public Presenter(TagSearchQuestionsView view) {
            super(view);
        }

        /**
         * @param tagsName 查询关键字
         * @param page    搜索分页
         */
        public void searchTagQuestions(String tagsName, int type, final int page) {
            // Sends the page with a fixed size of 30, the literal tag string and the activity's
            // mEventLocationPre. The cast throws ClassCastException unless mContext is a
            // BaseBindingActivity.
            parse(QuestionApiManager.getInstance().getApis().getSearchTagList(
                    tagsName,
                    type,
                    page,
                    30,
                    "wen::tag_search_question@tag_search",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<LabelQuestionListEntity>>() {
                        @Override
                        public void onNext(HttpResult<LabelQuestionListEntity> result, boolean success) {
                            mView.showContent();
                            List<LabelQuestionListEntity.LabelQuestionBean> searchTagBeans = null;
                            if (result != null && result.getResult() != null) {
                                searchTagBeans = result.getResult().getSearchTagBeans();
                            }

                            // Only an empty first page shows the empty view; an empty later page
                            // still reaches showSearchTags, so page 3 with no items yields
                            // showSearchTags(null, true).
                            if (page == 1 && ListUtils.isEmpty(searchTagBeans)) {
                                mView.showEmptyView();
                            } else {
                                mView.showSearchTags(searchTagBeans,true);
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // The toast is shown for every page, before either the page-1 error
                            // view or the page-failed callback.
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                            if (1 == page){
                                // First-page failures replace the content with the error view,
                                // using the fallback text when the message is blank.
                                mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            }else{
                                mView.showSearchTags(null,false);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Same branching as onErrorMessage, except that here the toast comes
                            // after the page handling.
                            String message = ErrorMessages.error(mContext, throwable);
                            if (1 == page){
                                mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            }else{
                                mView.showSearchTags(null,false);
                            }
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }
                    });
        }
    }
}
