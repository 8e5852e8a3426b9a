/*
 * Defines the view contract and presenter for a list of newly asked questions. The presenter
 * requests the list through the question API, wraps each returned item as a multi-type list entry
 * and hands the list to the view. The loadMore flag passed to the load call chooses how empty and
 * failed results appear. A first load swaps the page to the empty or error view. A load-more keeps
 * the page, shows a toast, and reports failure through showQuestions with null and false.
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
import com.zenlavex.common.entity.question.NewQuesListEntity;
import com.zenlavex.common.entity.question.QuestionNewMultiItemEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 新提问列表
 */

public class TabWenNewestContract2 {

    /**
     * Adds the list-specific calls to BaseView; showEmptyView, showErrorView and the toasts the
     * presenter uses come from BaseView.
     */
    public interface TabWenNewestView extends BaseView {

        /**
         * Receives the converted list, which may be null; success is false only when a load-more
         * request failed.
         */
        void showQuestions(List<QuestionNewMultiItemEntity> questionNewMultiItemEntityList, boolean success);

        void onRefreshComplete();

        void hideLoading();
    }

    public static class Presenter extends BasePresenter<TabWenNewestView> {

        public Presenter(TabWenNewestView view) {
            super(view);
        }

        /**
         * 加载新提问数据
         */
        public void loadNewQuestions(int type, long nodeId, final boolean loadMore) {
            // The third request argument is always 0 here, so loadMore changes only how the
            // outcome is displayed, not what is requested.
            parse(QuestionApiManager.getInstance().getApis().getNewQuesList(type, nodeId, 0),
                    new HttpCallback<HttpResult<NewQuesListEntity>>() {
                        @Override
                        public void onNext(HttpResult<NewQuesListEntity> result, boolean success) {
                            List<QuestionNewMultiItemEntity> newQuestionList = null;
                            if (result != null && result.getResult() != null) {
                                newQuestionList = convertToMultiItems(result.getResult().getNewQuestions());
                            }
                            // The list is passed before the empty check, so the view receives null
                            // even when the empty view or a toast follows.
                            mView.showQuestions(newQuestionList, true);
                            // Empty here means null: convertToMultiItems returns null for empty
                            // input and otherwise at least one entry.
                            if (ListUtils.isEmpty(newQuestionList)) {
                                if (!loadMore) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showToast(mContext.getString(R.string.request_data_empty));
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            if (!loadMore) {
                                // A blank server message falls back to the generic load-failure
                                // text.
                                mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                                // On load-more, null with false tells the view that this page
                                // request failed.
                                mView.showQuestions(null, false);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Thrown errors are turned into text by ErrorMessages, then shown the
                            // same way as in onErrorMessage.
                            String message = ErrorMessages.error(mContext, throwable);
                            if (!loadMore) {
                                mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message);
                                mView.showQuestions(null, false);
                            }
                        }
                    });
        }

        /**
         * Maps each question to a list entry whose item type depends on recommendType: 3 and 4
         * each get their own type code, and every other value shares a default. For example,
         * recommendType 4 gives 65287 and 0 gives 65282. Returns null, not an empty list, when
         * ListUtils reports data as empty.
         */
        public List<QuestionNewMultiItemEntity> convertToMultiItems(List<NewQuesListEntity.NewQuestionsBean> data) {
            if (ListUtils.isEmpty(data)) {
                return null;
            }

            List<QuestionNewMultiItemEntity> multiItems = new ArrayList<>();
            for (NewQuesListEntity.NewQuestionsBean questionsBean : data) {
                if (questionsBean.getRecommendType() == 3) {
                    multiItems.add(new QuestionNewMultiItemEntity(65285, questionsBean));
                } else if (questionsBean.getRecommendType() == 4) {
                    multiItems.add(new QuestionNewMultiItemEntity(65287, questionsBean));
                } else {
                    multiItems.add(new QuestionNewMultiItemEntity(65282, questionsBean));
                }
            }
            return multiItems;
        }

    }
}
