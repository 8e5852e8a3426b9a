/*
 * Loads video search results for a keyword and sort type, and loads hot videos when a first search
 * page comes back empty, reporting to a VideoView. loadSearchVideos sends the total for page 1,
 * then either the records or, on an empty page 1, a second request through loadHotVideos. Both
 * loaders fail the same way: a null list with isOk false and a warning toast with the resolved
 * message or the request-failed string, on every page. No event location is updated and no
 * activity cast is made here.
 */
package com.zenlavex.search.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.search.R;

import java.util.List;

/**
 * 搜索结果：视频
 */
public class SearchResultVideosFragContract {

    public interface VideoView extends BaseView {

        /**
         * A null list with isOk true means the response was empty rather than failed.
         */
        void showVideos(List<DynamicVideoEntity> videos, boolean isOk);

        /**
         * Receives the hot list as a fallback; it may be empty because only null is checked before
         * the call.
         */
        void showHotVideos(List<DynamicVideoEntity> hotVideos);

        /**
         * Called only for page 1, before any list callback for that page.
         */
        void showVideoTotal(int total);

    }

    public static class Presenter extends BasePresenter<VideoView> {

        public Presenter(VideoView view) {
            super(view);
        }

        public void loadHotVideos() {

            parse(DynamicApiManager.getInstance().getApis().getHotVideos(),
                    new HttpCallback<HttpResult<List<DynamicVideoEntity>>>() {
                        @Override
                        public void onNext(HttpResult<List<DynamicVideoEntity>> result, boolean isOk) {
                            // isOk false is treated as a failure even when a body came back: the
                            // list gets isOk false and a request-failed warning.
                            if (isOk) {
                                if (null != result && null != result.getResult()) {
                                    mView.showHotVideos(result.getResult());
                                } else {
                                    // A successful response with no body is shown as an empty,
                                    // successful list rather than an empty hot list.
                                    mView.showVideos(null, true);
                                }
                            } else {
                                mView.showVideos(null, false);
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showVideos(null, false);
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showVideos(null, false);
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                        }
                    });
        }

        public void loadSearchVideos(int page, String keyword, int sortType) {

            parse(DynamicApiManager.getInstance().getApis().getSearchVideos(page, keyword, sortType),
                    new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {
                        @Override
                        public void onNext(HttpResult<ListResult<DynamicVideoEntity>> result, boolean isOk) {
                            if (isOk) {
                                if (null != result && null != result.getResult()) {
                                    // The total is sent before the records are checked, so page 1
                                    // reports it even when no records come back and hot videos
                                    // take over.
                                    if (1 == page) {
                                        mView.showVideoTotal(result.getResult().getTotal());
                                    }

                                    // Example: page 1 with empty records and total 0 calls
                                    // showVideoTotal(0) then loadHotVideos, whose list arrives in
                                    // showHotVideos; page 2 with records calls showVideos(records,
                                    // true).
                                    if (null != result.getResult() && !ListUtils.isEmpty(result.getResult().getRecords())) {
                                        mView.showVideos(result.getResult().getRecords(), true);
                                    } else {
                                        if (1 == page) {
                                            // Starts a separate request whose errors go through
                                            // loadHotVideos' own handlers, so the view may get
                                            // showVideos(null, false) after already receiving the
                                            // total.
                                            loadHotVideos();
                                        }
                                    }
                                } else {
                                    mView.showVideos(null, true);
                                }
                            } else {
                                mView.showVideos(null, false);
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showVideos(null, false);
                            // The warning toast is shown for every page, since no page check is
                            // made here.
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String errorMessage) {
                            mView.showVideos(null, false);
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                        }
                    });
        }
    }

}
