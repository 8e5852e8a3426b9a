/*
 * Loads a member's image-text articles ten per page and drives ImgTextView from the result. The
 * Presenter asks the articles API for a page, reports the total only for page 1, and passes the
 * records on. Failures are handled by page. On the first page the whole screen switches to an
 * empty or error state. On later pages showImageTexts is called with null and false, alongside a
 * toast.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.ImageTextEntity;
import com.zenlavex.user.R;

import java.util.List;

/**
 * 用户中心图文contract
 *
 */
public class UserImgTextFragContract {
    public interface ImgTextView extends BaseView {

        void showImageTexts(List<ImageTextEntity> items, boolean success);

        void showTotalCount(int totalCount);
    }

    public static class Presenter extends BasePresenter<ImgTextView> {

        public Presenter(ImgTextView view) {
            super(view);
        }

        /**
         * 获取图文数据
         *
         * @param page page no
         */
        public void loadImageTexts(int page, int memberId) {
            // Page size is fixed at 10; page and memberId are forwarded as given.
            parse(ArticlesApiManager.getInstance().getApis().getImageTexts(page, 10, memberId), new HttpCallback<HttpResult<ListResult<ImageTextEntity>>>() {
                @Override
                public void onNext(HttpResult<ListResult<ImageTextEntity>> entityHttpResult, boolean success) {
                    if (success) {
                        if (entityHttpResult != null && entityHttpResult.getResult() != null) {
                            // The total is pushed only for exactly page 1, while the failure
                            // branches treat any page of 1 or less as the first. A page of 0
                            // therefore gets first-page failure handling but never a total.
                            if (1 == page) {
                                mView.showTotalCount(entityHttpResult.getResult().getTotal());
                            }
                            mView.showImageTexts(entityHttpResult.getResult().getRecords(), true);
                        } else {
                            mView.showImageTexts(null, true);
                        }
                    } else {
                        // A failed reply is reported with the empty-data text rather than an error
                        // text, whatever the page.
                        mView.showIconToastWarning(mContext.getString(R.string.status_empty_data));
                        if (page <= 1) {
                            mView.showEmptyView();
                        } else {
                            mView.showImageTexts(null, false);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    if (page <= 1) {
                        // The first argument carries the specific message, falling back to the
                        // load-failure tip; the second is always the load-failure tip.
                        mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_error_load_fail_tips) : msg, mContext.getString(R.string.status_error_load_fail_tips));
                    } else {
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_error_load_fail_tips) : msg);
                        mView.showImageTexts(null, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (page <= 1) {
                        mView.showErrorView(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_error_load_fail_tips) : msg, mContext.getString(R.string.status_error_load_fail_tips));
                    } else {
                        // Later pages do not replace the screen. The toast shows the message or
                        // the load-failure tip, and the null, false call reports that this page
                        // failed.
                        mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.status_error_load_fail_tips) : msg);
                        mView.showImageTexts(null, false);
                    }
                }
            });
        }
    }
}
