/*
 * Backs a user's articles tab: the Presenter loads the articles page by page and reads a cached
 * push setting for new articles. loadArticles asks for 20 articles of one page and uses page 1 to
 * mark a first load. Failures on that page replace the screen with an error view, while failures
 * on later pages become a toast plus showArticles(null, false). getPushSwitchState uses only local
 * state, the system notification setting and the cached push switch configuration, and makes no
 * network call.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.user.ArticleListEntity;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.user.R;

import java.util.List;

public class UserArticlesFragContract {

    /**
     * The view gets null with isSuccess false after a failed later page, and null with isSuccess
     * true when a reply carried no result.
     */
    public interface UserArticlesView extends BaseView {

        void showArticles(List<ArticleListEntity.ArticalsBean> articles, boolean isSuccess);

    }

    public static class Presenter extends BasePresenter<UserArticlesView> {

        public Presenter(UserArticlesView view) {
            super(view);
        }

        /**
         * Returns -1 when notifications are disabled; otherwise looks up the cached switch of push type 2
         * and returns 1 when its value is "0", 0 for any other value, and 1 when no such switch is cached.
         */
        public int getPushSwitchState() {
            // The system notification setting is checked first, so with notifications off the
            // cached config is never read and -1 is returned whatever the switch holds.
            if (NotificationHelper.isNotificationEnabled(mContext.getApplicationContext())) {
                PushSwitchConfigEntity pushSwitchLastConfig = PmCacheHelper.getInstance().getPushSwitchLastConfig();
                if (pushSwitchLastConfig != null && !ListUtils.isEmpty(pushSwitchLastConfig.getPushSwitch())) {
                    // The list is scanned in order and the first entry whose type equals
                    // Keys.PushType.NEW_ARTICLE decides the result; any later duplicates are
                    // ignored.
                    for (int i = 0; i < pushSwitchLastConfig.getPushSwitch().size(); i++) {
                        if (Keys.PushType.NEW_ARTICLE == pushSwitchLastConfig.getPushSwitch().get(i).getPushType()) {
                            // Because the comparison is written as "0".equals, a null push value
                            // gives 0 rather than throwing; a value of "0" gives 1 and a value of
                            // "1" gives 0.
                            return "0".equals(pushSwitchLastConfig.getPushSwitch().get(i).getPushValue()) ? 1 : 0;
                        }
                    }
                }
                // Reached both when the config or its list is empty and when no entry matches, so
                // a missing switch reads the same as a stored "0".
                return 1;
            }
            return -1;
        }

        public void loadArticles(int uid, final int page) {
            parse(UserApiManager.getInstance().getUserApis().getUserArticleList(uid, page, 20), new HttpCallback<HttpResult<ArticleListEntity>>() {
                @Override
                public void onError(Throwable throwable) {
                    String message = ErrorMessages.error(mContext, throwable);
                    // Only page 1 counts as a first load; any other number, including 0 or a
                    // negative page, takes the toast branch.
                    if (page == 1) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    } else {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showArticles(null, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (page == 1) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message, null);
                    } else {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showArticles(null, false);
                    }
                }

                @Override
                public void onNext(HttpResult<ArticleListEntity> response, boolean isSuccess) {
                    // Called before branching so the loading state always ends; an empty first
                    // page only gets showArticles(null, true), and no empty view is shown from
                    // here.
                    mView.showContent();
                    if (isSuccess) {
                        if (response != null && response.getResult() != null) {
                            mView.showArticles(response.getResult().getArticals(), true);
                        } else {
                            if (page == 1) {
                                mView.showArticles(null, true);
                            } else {
                                // Only later pages add a toast for an empty reply; the view still
                                // gets isSuccess true with a null list.
                                mView.showToast(mContext.getString(R.string.request_data_empty));
                                mView.showArticles(null, true);
                            }
                        }
                    } else {
                        if (page == 1) {
                            // When the server flags page 1 as unsuccessful, the error view shows
                            // the generic failure text; no server message is passed along in this
                            // case.
                            mView.showErrorView(mContext.getString(R.string.request_data_fail), null);
                        } else {
                            mView.showToast(mContext.getString(R.string.request_data_fail));
                            mView.showArticles(null, false);
                        }
                    }
                }
            });
        }

    }

}
