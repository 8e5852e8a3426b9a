/*
 * Defines the contract and presenter for a paged list of subjects whose first page is cached. Page
 * 1 is special throughout. With no network it is served straight from PmCacheHelper when a cached
 * copy exists. A successful page 1 refreshes that cache, and a failed or empty page 1 falls back
 * to the cache before any error view. Later pages fetch 20 items and report failure to the list
 * with false plus a toast. Cached data is always passed to showTopicList with false.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * @Desc: 专题 list
 */

public class WenTopicListContract {
    public interface WenTopicListView extends BaseView {

        /**
         * Receives the whole entity as header data, only for page 1, from either the server or the
         * cache.
         */
        void showTopicInfo(WenTopicListEntity listEntity);

        /**
         * success is false for cached or failed loads; topicList may be null.
         */
        void showTopicList(boolean success, List<WenTopicListEntity.ListBean> topicList);
    }

    public static class Presenter extends BasePresenter<WenTopicListView> {

        public Presenter(WenTopicListView view) {
            super(view);
        }

        public void loadTopicList(final int page) {
            // Only page 1 checks the network and shows the loading view; later pages load without
            // either.
            if (page == 1){
                // Offline with a cached copy, the cache is shown and no request is sent; offline
                // without one, the request still goes out.
                if (!NetworkUtils.hasNetworkCapability(mContext)){
                    WenTopicListEntity topicListEntity = PmCacheHelper.getInstance().getTabHomeWenTopic();
                    if (topicListEntity != null){
                        mView.showTopicInfo(topicListEntity);
                        mView.showTopicList(false,topicListEntity.getList());
                        return;
                    }
                }
                mView.showLoadingView();
            }
            // Page size is 20 for every page.
            parse(QuestionApiManager.getInstance().getApis().getQaSubjectList(page, 20),
                    new HttpCallback<HttpResult<WenTopicListEntity>>() {
                        @Override
                        public void onNext(HttpResult<WenTopicListEntity> result, boolean success) {
                            if (result != null && result.getResult() != null) {
                                if (page == 1){
                                    mView.showTopicInfo(result.getResult());
                                    // This presenter caches only page 1, so the cache it reads
                                    // back holds a first page.
                                    PmCacheHelper.getInstance().updateTabHomeWenTopic(result.getResult());
                                }
                                mView.showTopicList(true, result.getResult().getList());
                            } else {
                                // A page-1 response with no result is handled like a failure:
                                // cached data if present, otherwise showTopicList(false, null)
                                // without the error view.
                                if (page == 1){
                                    WenTopicListEntity topicListEntity = PmCacheHelper.getInstance().getTabHomeWenTopic();
                                    if (topicListEntity != null){
                                        mView.showTopicInfo(topicListEntity);
                                        mView.showTopicList(false,topicListEntity.getList());
                                    }else{
                                        mView.showTopicList(false, null);
                                    }
                                }else{
                                    // For later pages the callback's success flag is forwarded
                                    // even though the list is null.
                                    mView.showTopicList(success, null);
                                }
                            }
                        }

                        @Override
                        public void onErrorMessage(int status, String message) {
                            // Page-1 failures fall back to cached data without an error; the error
                            // view appears only when no cache exists.
                            if (page == 1){
                                WenTopicListEntity topicListEntity = PmCacheHelper.getInstance().getTabHomeWenTopic();
                                if (topicListEntity != null){
                                    mView.showTopicInfo(topicListEntity);
                                    mView.showTopicList(false,topicListEntity.getList());
                                }else{
                                    mView.showErrorView(TextUtils.isEmpty(message)?mContext.getString(R.string.status_error_load_fail_tips):message,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            }else{
                                // Later-page failures keep the page and report through the list
                                // callback and a toast.
                                mView.showTopicList(false, null);
                                mView.showIconToastError(TextUtils.isEmpty(message)?mContext.getString(R.string.status_error_load_fail_tips):message);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Same handling as onErrorMessage once the throwable is turned into
                            // text.
                            String message = ErrorMessages.error(mContext, throwable);
                            if (page == 1){
                                WenTopicListEntity topicListEntity = PmCacheHelper.getInstance().getTabHomeWenTopic();
                                if (topicListEntity != null){
                                    mView.showTopicInfo(topicListEntity);
                                    mView.showTopicList(false,topicListEntity.getList());
                                }else{
                                    mView.showErrorView(TextUtils.isEmpty(message)?mContext.getString(R.string.status_error_load_fail_tips):message,
                                            mContext.getString(R.string.status_error_load_fail_tips));
                                }
                            }else{
                                mView.showTopicList(false, null);
                                mView.showIconToastError(TextUtils.isEmpty(message)?mContext.getString(R.string.status_error_load_fail_tips):message);
                            }
                        }
                    });

        }
    }
}
