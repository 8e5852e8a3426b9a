/*
 * Loads the banner and a time-paged event list for the events tab. The view owns the paging
 * cursor: the presenter hands it each positive lastTime from a reply through setLastTime, and the
 * caller passes it back on the next loadEventList call. The banner and the list load
 * independently, but a failed first list load also hides the banner.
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
import com.zenlavex.common.entity.event.EventBannerEntity;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.event.R;

import java.util.List;

public class EventListFragContract {


    public static class Presenter extends BasePresenter<EventListFragContract.EventListView> {

        public Presenter(EventListFragContract.EventListView view) {
            super(view);
        }


        /**
         * Any failure, and any reply with an empty list of actives, hides the banner rather than
         * leaving an old one on screen.
         */
        public void loadBanner() {
                    parse(ArticlesApiManager.getInstance().getApis().getEventBanner(),
                            new HttpCallback<HttpResult<EventBannerEntity>>() {

                                @Override
                                public void onNext(HttpResult<EventBannerEntity> result, boolean isCache) {
                                    if (!ListUtils.isEmpty(result.getResult().getActives())) {
                                        mView.showBanner(result.getResult().getActives());
                                    } else {
                                        mView.hideBanner();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.hideBanner();
                                }

                                @Override
                                public void onErrorMessage(int code, String message) {
                                    mView.hideBanner();
                                }
                            });
                }

        /**
         * Page size, cid and tag are fixed. A lastTime of 0 or less sends an empty cursor to
         * request the first page; lastTime 12345 sends "12345".
         */
        public void loadEventList(final boolean isLoadMore, long lastTime) {
            int pageSize = 100;
            int cid = 0;
            String tag = "";

            parse(ArticlesApiManager.getInstance().getApis()
                    .getActiveList(pageSize, cid, tag, lastTime > 0 ? String.valueOf(lastTime) : ""),
                    new HttpCallback<HttpResult<EventListEntity>>() {
                        @Override
                        public void onNext(HttpResult<EventListEntity> result, boolean isCache) {
                            if (result != null) {
                                List<EventListEntity.NewsBean> items = null;
                                if (result.getResult() != null) {
                                    // The cursor moves only when the reply carries a positive
                                    // lastTime, so a 0 keeps the previous cursor.
                                    if (result.getResult().getLastTime() > 0) {
                                        mView.setLastTime(result.getResult().getLastTime());
                                    }
                                    items = result.getResult().getNews();
                                }

                                // An empty page shows the empty view on refresh but the no-more
                                // state on load-more; either way showEventList still runs below.
                                if (ListUtils.isEmpty(items)) {
                                    if (!isLoadMore) {
                                        mView.showEmptyView();
                                    } else {
                                        mView.showNoMoreEvents();
                                    }
                                }

                                //NOTE:刷新时若为空亦需更新数据
                                mView.showEventList(items, true);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed refresh hides the banner and shows the full error view; a
                            // failed load-more only tells the list with a null page and false.
                            if (!isLoadMore) {
                                mView.hideBanner();
                                mView.showErrorView(ErrorMessages.error(mContext, e), mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                mView.showEventList(null, false);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            if (!isLoadMore) {
                                mView.hideBanner();
                                // When the server message is empty, the numeric code is shown
                                // instead, e.g. code 500 displays "500".
                                mView.showErrorView(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg, mContext.getString(R.string.status_error_load_fail_tips));
                            } else {
                                // Load-more failures add a toast, then report the failed page.
                                mView.showToast(TextUtils.isEmpty(msg) ? String.valueOf(code) : msg);
                                mView.showEventList(null, false);
                            }
                        }
                    });
        }

    }

    /**
     * setLastTime receives the paging cursor that the caller must pass back as lastTime on the
     * next load.
     */
    public interface EventListView extends BaseView {
        void showEventList(List<EventListEntity.NewsBean> items, boolean isSuccess);

        void hideBanner();

        void showBanner(List<EventBannerEntity.ActivesBean> actives);

        void showNoMoreEvents();

        void setLastTime(long lastTime);


    }

}
