/*
 * Loads the user's article reading history one page at a time, using lastId as the cursor. Each
 * page goes to a ReadedArticlesView along with whether more pages follow. The show flag decides
 * whether a failure or an empty load also switches the whole page to the error or empty view. On
 * any failure, the list callback and a warning toast run whatever show is.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.ArticleReadRecord;
import com.zenlavex.user.R;

import java.util.List;

public class UserReadedArticlesContract {

    public interface ReadedArticlesView extends BaseView {
        void showReadArticles(List<ArticleReadRecord> records, boolean success, boolean hasMore);

    }

    public static class Presenter extends BasePresenter<ReadedArticlesView> {

        public Presenter(ReadedArticlesView view) {
            super(view);
        }

        public void loadReadHistory(boolean show, long lastId) {
            parse(UserApiManager.getInstance().getUserApis().getArticleReadHistory(lastId), new HttpCallback<HttpResult<ListResult<ArticleReadRecord>>>() {

                @Override
                public void onError(Throwable e) {
                    // The failure order is fixed. First the list is told success false and hasMore
                    // false, then the error view is shown if show is set. Last comes the toast,
                    // which falls back to request_data_fail when the text is empty.
                    mView.showReadArticles(null, false, false);
                    String msg = ErrorMessages.error(mContext, e);
                    if (show) {
                        mView.showErrorView(null, msg);
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showReadArticles(null, false, false);
                    if (show) {
                        mView.showErrorView(null, msg);
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? (mContext.getString(R.string.request_data_fail)) : msg);
                }

                @Override
                public void onNext(HttpResult<ListResult<ArticleReadRecord>> t, boolean success) {
                    if (success) {
                        // A missing body, a missing result and an empty record list are all
                        // treated as empty. With show set, the empty view replaces the list and
                        // showReadArticles is not called. Otherwise the list gets null with
                        // success true and hasMore false.
                        if (null == t || null == t.getResult() || ListUtils.isEmpty(t.getResult().getRecords())) {
                            if (show) {
                                mView.showEmptyView();
                            } else {
                                mView.showReadArticles(null, true, false);
                            }
                        } else {
                            // Only this branch can pass hasMore as true; every other path reports
                            // false.
                            mView.showReadArticles(t.getResult().getRecords(), true, t.getResult().isHasMore());
                        }

                    } else {
                        mView.showReadArticles(null, false, false);
                        if (show) {
                            mView.showErrorView();
                        }
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                    }
                }
            });
        }
    }
}
