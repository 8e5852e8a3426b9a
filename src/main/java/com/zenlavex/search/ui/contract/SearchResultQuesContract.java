/*
 * Loads question search results for a keyword and records search history, reporting to a
 * QuestionView. loadQuestions requests one page, shows the records when present, and on an empty
 * first page falls back to recommended questions. Failures only hand the view a null list with
 * isOk false; no toast or error view is raised here. recordSearchHistory sends its request and
 * ignores the reply.
 */
package com.zenlavex.search.ui.contract;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.search.ui.act.SearchActivity;

import java.util.List;

/**
 * 搜索结果：产品答
 */
public class SearchResultQuesContract {

    public interface QuestionView extends BaseView {

        /**
         * questions is null whenever nothing is displayed as a page, with isOk separating an empty
         * result from a failed one.
         */
        void showQuestions(List<SearchQuesEntity.DataBean.RecordsBean> questions, boolean isOk);

        void showRecommendQuestions(List<SearchQuesEntity.RecommendBean> recommends);

    }

    public static class Presenter extends BasePresenter<QuestionView> {

        public Presenter(QuestionView view) {
            super(view);
        }

        //记录搜索历史
        public void recordSearchHistory(String keyword, String page, String spm) {

            // The onNext body is empty, so a successful history record changes nothing in the
            // view.
            parse(SearchApiManager.getInstance().getApis().searchRecord(keyword, 1, 2, page, spm),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean isOk) {

                        }
                    });
        }

        public void loadQuestions(int page, String keyword, int courseType) {

            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "search::search_result");

            // Sends "1" when SearchActivity.sHotSearch is set and an empty string otherwise;
            // mContext must be a BaseBindingActivity for the mEventLocationPre read to succeed.
            parse(SearchApiManager.getInstance().getApis().getSearchQuestion(page, 2, keyword, SearchActivity.sHotSearch ? "1" : "", courseType, "search::search_result",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SearchQuesEntity>>() {
                        @Override
                        public void onNext(HttpResult<SearchQuesEntity> result, boolean isOk) {
                            // Records sit under result, then data, then records, and each level is
                            // null-checked; a missing data object on page 1 still allows the
                            // recommendation fallback.
                            if (null != result.getResult() && null != result.getResult().getData() && !ListUtils.isEmpty(result.getResult().getData().getRecords())) {
                                mView.showQuestions(result.getResult().getData().getRecords(), true);
                            } else {
                                if (1 == page) {
                                    if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getRecommendResult())) {
                                        mView.showRecommendQuestions(result.getResult().getRecommendResult());
                                    } else {
                                        mView.showQuestions(null, true);
                                    }
                                } else {
                                    mView.showQuestions(null, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both failure paths behave alike on every page, with no page-1
                            // special case.
                            mView.showQuestions(null, false);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showQuestions(null, false);
                        }
                    });
        }
    }

}
