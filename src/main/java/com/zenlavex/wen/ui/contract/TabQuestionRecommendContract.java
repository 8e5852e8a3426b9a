/*
 * Loads the recommended-question tab and keeps a cached copy of its first page in PmCacheHelper.
 * loadRecommendList checks the network first: offline, a first-page load is served from that cache
 * and returns without sending a request. Online, it requests the list for categoryId. A reply with
 * a result replaces the cached first page, and a failure on the first page falls back to the cache
 * before an error is shown. The loadMore and page arguments decide whether the header, page number
 * and list count are updated, while nextPage is only echoed back, plus one, during load-more.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

import java.util.List;

public class TabQuestionRecommendContract {

    public static class Presenter extends BasePresenter<TabQuestionRecommendView> {

        public Presenter(TabQuestionRecommendView mView) {
            super(mView);
        }

        /**
         * A first-page refresh is loadMore false with page 1. With loadMore true, or any other
         * page, the call only changes the list itself. The request sends categoryId with a fixed
         * 0, so page and nextPage only shape how the reply is displayed.
         */
        public void loadRecommendList(int categoryId, final boolean loadMore, final int page, final int nextPage) {
            if (!NetworkUtils.hasNetworkCapability(mContext)) {
                // 无网络时首页尝试展示缓存数据
                if (!loadMore && page == 1) {
                    // A null cache leaves the view untouched. Otherwise the cached list is passed
                    // with false, and the header is hidden only when both the banner list and the
                    // focus list are empty.
                    QuesRecommendListEntity listEntity = PmCacheHelper.getInstance().getTabWenRecommend();
                    if (listEntity != null) {
                        mView.showRecommendList(listEntity.getList(), false);
                        mView.showPageNumber(listEntity.getPageNumber());
                        if (ListUtils.isEmpty(listEntity.getRecommendBanner()) && ListUtils.isEmpty(listEntity.getFocusList())) {
                            mView.hideRecommendHeader();
                        } else {
                            mView.showRecommendHeader(listEntity);
                        }
                    }
                } else {
                    // Offline load-more, or any page other than 1, gets null with false and makes
                    // no request.
                    mView.showRecommendList(null, false);
                }
                return;
            }
            parse(QuestionApiManager.getInstance().getApis().getRecommendList2(categoryId, 0),
                    new HttpCallback<HttpResult<QuesRecommendListEntity>>() {
                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            if (!loadMore && page == 1) {
                                // With no cache, the header is hidden and an error view is shown.
                                // With a cache, the cached list, its count, page number and header
                                // are shown instead, and errMessage is not displayed at all.
                                QuesRecommendListEntity listEntity = PmCacheHelper.getInstance().getTabWenRecommend();
                                if (listEntity == null) {
                                    mView.hideRecommendHeader();
                                    mView.showErrorView(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage);
                                } else {
                                    mView.showRecommendList(listEntity.getList(), false);
                                    if (!ListUtils.isEmpty(listEntity.getList())) {
                                        mView.showListCount(listEntity.getList().size());
                                    }
                                    mView.showPageNumber(listEntity.getPageNumber());
                                    if (ListUtils.isEmpty(listEntity.getRecommendBanner()) && ListUtils.isEmpty(listEntity.getFocusList())) {
                                        mView.hideRecommendHeader();
                                    } else {
                                        mView.showRecommendHeader(listEntity);
                                    }
                                }
                            } else {
                                // Load-more and later pages never read the cache. They show a
                                // toast and hand null with false to the list.
                                mView.showIconToastError(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage);
                                mView.showRecommendList(null, false);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Follows the same branches as onErrorMessage, with the text taken
                            // from ErrorMessages and the same fallback string.
                            String error = ErrorMessages.error(mContext, throwable);
                            if (!loadMore && page == 1) {
                                QuesRecommendListEntity listEntity = PmCacheHelper.getInstance().getTabWenRecommend();
                                if (listEntity == null) {
                                    mView.hideRecommendHeader();
                                    mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                                } else {
                                    mView.showRecommendList(listEntity.getList(), false);
                                    if (!ListUtils.isEmpty(listEntity.getList())) {
                                        mView.showListCount(listEntity.getList().size());
                                    }
                                    mView.showPageNumber(listEntity.getPageNumber());
                                    if (ListUtils.isEmpty(listEntity.getRecommendBanner()) && ListUtils.isEmpty(listEntity.getFocusList())) {
                                        mView.hideRecommendHeader();
                                    } else {
                                        mView.showRecommendHeader(listEntity);
                                    }
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                                mView.showRecommendList(null, false);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<QuesRecommendListEntity> detail, boolean success) {
                            // listEntity comes from the reply. Only on a first-page refresh does a
                            // missing result fall back to the cache. Any first-page reply that has
                            // a result replaces the cache before it is displayed.
                            QuesRecommendListEntity listEntity = null;
                            if (detail != null && detail.getResult() != null) {
                                listEntity = detail.getResult();
                                if (!loadMore && page == 1) {
                                    PmCacheHelper.getInstance().updateTabWenRecommend(detail.getResult());
                                }
                            } else if (!loadMore && page == 1) {
                                listEntity = PmCacheHelper.getInstance().getTabWenRecommend();
                            }
                            if (listEntity == null) {
                                // A missing result with no cache still reports success with a null
                                // list, and only a first-page refresh also shows the empty view.
                                mView.showRecommendList(null, true);
                                if (!loadMore && page == 1) {
                                    mView.showEmptyView();
                                }
                            } else {
                                mView.showRecommendList(listEntity.getList(), true);
                                // A refresh (loadMore false) updates the count whenever the list
                                // is non-empty. Page 1 also takes its page number and header from
                                // the reply.
                                if (!loadMore) {
                                    if (!ListUtils.isEmpty(listEntity.getList())) {
                                        mView.showListCount(listEntity.getList().size());
                                    }
                                    if (page == 1) {
                                        mView.showPageNumber(listEntity.getPageNumber());
                                        if (ListUtils.isEmpty(listEntity.getRecommendBanner()) && ListUtils.isEmpty(listEntity.getFocusList())) {
                                            mView.hideRecommendHeader();
                                        } else {
                                            mView.showRecommendHeader(listEntity);
                                        }
                                    } else if (page > 1) {
                                        mView.showPageNumber(page - 1);
                                    }
                                } else {
                                    // Load-more only reports nextPage plus one, so nextPage 2
                                    // yields 3. The count, page number and header keep their
                                    // earlier values.
                                    mView.setNextPage(nextPage + 1);
                                }
                            }
                        }
                    });
        }
    }

    public interface TabQuestionRecommendView extends BaseView {
        void showRecommendList(List<QuesRecommendListEntity.ListBean> data, boolean isSuccess);

        void showListCount(int listCount);

        void setNextPage(int nextPage);

        void showPageNumber(int page);

        void showRecommendHeader(QuesRecommendListEntity listEntity);

        void hideRecommendHeader();

        void showRefreshing();

        void hideLoading();

        void showLoadFinished();
    }
}
