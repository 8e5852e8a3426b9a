/*
 * Loads a time-paged event list filtered by type, 20 items per page. The view keeps the cursor
 * passed to setLastTime and supplies it as lastTime on later calls. A first load and a load-more
 * are handled differently on empty results and on failures.
 */
package com.zenlavex.event.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.event.R;

import java.util.List;

public class EventsByTypeContract {

    public static class Presenter extends BasePresenter<EventsByTypeContract.EventsByTypeView> {


        public Presenter(EventsByTypeContract.EventsByTypeView view) {
            super(view);
        }

        /**
         * type goes into the second getActiveList argument, the slot that EventListFragContract
         * fixes at 0; lastTime 0 or less sends an empty cursor for the first page.
         */
        public void loadEventsByType(final boolean isLoadMore, int type, long lastTime) {
            int pageSize = 20;
            String tag = "";

            parse(ArticlesApiManager.getInstance().getApis().getActiveList(pageSize, type, tag,
                    lastTime > 0 ? String.valueOf(lastTime) : ""),
                    new HttpCallback<HttpResult<EventListEntity>>() {
                        @Override
                        public void onNext(HttpResult<EventListEntity> result, boolean isCache) {
                            // A null reply, a null result and an empty page are handled the same
                            // way: the empty view on a first load, or showEventList(null, true) on
                            // load-more.
                            if (result != null && result.getResult() != null) {
                                List<EventListEntity.NewsBean> items = result.getResult().getNews();
                                if (!ListUtils.isEmpty(items)) {
                                    // The cursor is updated only when the page has items and
                                    // lastTime is positive, so an empty page never moves it.
                                    if (result.getResult().getLastTime() > 0) {
                                        mView.setLastTime(result.getResult().getLastTime());
                                    }
                                    mView.showEventList(result.getResult().getNews(), true);
                                } else {
                                    if (!isLoadMore) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showEventList(null, true);
                                    }
                                }
                            } else {
                                if (!isLoadMore) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showEventList(null, true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure on a first load shows the error view, with
                            // request_data_fail when the mapped text is empty; on load-more it
                            // only reports a failed page.
                            if (!isLoadMore) {
                                String errorMessage = ErrorMessages.error(mContext, e);
                                mView.showErrorView(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                mView.showEventList(null, false);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // A first load shows the error view; load-more shows a toast instead,
                            // with request_data_fail standing in for an empty message.
                            if (!isLoadMore) {
                                mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg,
                                        mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                            }
                            // Runs after both branches, so a server error always reports a failed
                            // page, even after the error view on a first load.
                            mView.showEventList(null, false);
                        }
                    });
        }
    }


    /**
     * showEventList takes null items with isSuccess true to signal an empty load-more page, and
     * with false to signal a failure.
     */
    public interface EventsByTypeView extends BaseView {
        void showEventList(List<EventListEntity.NewsBean> items, boolean isSuccess);

        void setLastTime(long lastTime);
    }

}
