/*
 * Loads pages of the video list and reports them to TabVideosView. loadVideos sends the page
 * number along with two fixed -1 arguments. Every outcome ends in exactly one showVideos call. Its
 * flag tells the view whether the request worked, and the list is null whenever there is nothing
 * to show.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.dynamic.R;

import java.util.List;

public class TabVideosContract {

    public interface TabVideosView extends BaseView {

        void showVideos(List<DynamicVideoEntity> entityList, boolean success);

        void showVideoTotal(int total);
    }

    public static class Presenter extends BasePresenter<TabVideosView> {

        public Presenter(TabVideosView view) {
            super(view);
        }

        // 获取视频列表
        public void loadVideos(final int page) {
            parse(DynamicApiManager.getInstance().getApis().getDynamicVideos(page, -1, -1),
            new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    // Both failure paths pass a null list with false, so the view can tell an
                    // error from an empty page. A warning toast follows, with the mapped or server
                    // message, or the generic failure text when that is empty.
                    mView.showVideos(null, false);
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showVideos(null, false);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<ListResult<DynamicVideoEntity>> result, boolean success) {
                    if (success) {
                        if (result != null && result.getResult() != null) {
                            // The total is reported only for page 1, just before that page's
                            // records, so requests for later pages never change it.
                            if (1 == page) {
                                mView.showVideoTotal(result.getResult().getTotal());
                            }
                            mView.showVideos(result.getResult().getRecords(), true);
                        } else {
                            // A successful reply without a body is passed on as a successful empty
                            // page: a null list with true.
                            mView.showVideos(null, true);
                        }
                    } else {
                        // A reply with success false is handled like an error, with a null list,
                        // false and the generic warning.
                        mView.showVideos(null, false);
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });
        }

    }
}
