/*
 * Drives a paged feed of articles from followed authors, plus follow and unfollow actions and a
 * list of recommended authors. Page 1 is special: offline it is served from one cache entry
 * without a request. A page 1 response with a result replaces that entry, prefetches article
 * details when getNetWorkState returns 1, and triggers loadRecommendAuthors. Page 1 failures fall
 * back to the same cache, while later pages are never cached. Follow and unfollow report through
 * an optional FollowCallback, or on success without one post a ChangeFollowUserEvent.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.zenlavex.basic.util.NetworkUtils;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.UserFollowArticleListEntity;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.home.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowedListFragContract {
    // 1. define the UI methods that will be implemented in the Activity/Fragment
    public interface FollowedListView extends BaseView {
        /**
         * code is -1 when data comes from the cache on the offline or thrown-error paths;
         * otherwise it is the response's CODE or the server error code.
         */
        void showFollowedArticles(boolean isSuccess, int code, UserFollowArticleListEntity data);
        void showRecommendAuthors(List<RecommendAuthorEntity> data);
    }

    // 2. extends the BasePresenter and define the biz methods
    public static class Presenter extends BasePresenter<FollowedListView> {

        public Presenter(FollowedListView view) {
            super(view);
        }

        /**
         * page counts from 1; offset is passed unchanged to the request together with a fixed page
         * size of 20.
         */
        public void loadFollowedArticles(int page, int offset) {
            // Only page 1 may be served offline from cache; with no cached entity the request is
            // still sent.
            if (1 == page && !NetworkUtils.hasNetworkCapability(mContext)) {
                // 无网直接走缓存
                UserFollowArticleListEntity cacheEntity = PmCacheHelper.getInstance().getTabHomeFollow();
                if (null != cacheEntity) {
                    mView.showFollowedArticles(false, -1, cacheEntity);
                    return;
                }
            }

            parse(ArticlesApiManager.getInstance().getApis().followAuthorsArticle(20, page, offset), new HttpCallback<HttpResult<UserFollowArticleListEntity>>() {
                @Override
                public void onNext(HttpResult<UserFollowArticleListEntity> data, boolean isSuccess) {
                    // A null result shows the cached entity with isSuccess false, and that entity
                    // may be null if nothing was cached.
                    if (data.getResult() != null) {
                        if (1 == page) {
                            PmCacheHelper.getInstance().updateTabHomeFollow(data.getResult());
                            // Detail prefetch needs a non-empty article list and getNetWorkState
                            // returning 1, while the cache write above happens either way.
                            if (!ListUtils.isEmpty(data.getResult().getArticalList()) && NetworkUtils.getNetWorkState(mContext) == 1) {
                                cacheArticlesDetail(data.getResult().getArticalList());
                            }
                        }
                        mView.showFollowedArticles(true, data.CODE, data.getResult());
                    } else {
                        mView.showFollowedArticles(false, data.CODE, PmCacheHelper.getInstance().getTabHomeFollow());
                    }
                    // Recommended authors are requested only from onNext, whether or not a result
                    // came back; neither error callback loads them.
                    if (1 == page) {
                        loadRecommendAuthors();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    if (1 == page) {
                        UserFollowArticleListEntity cacheEntity = PmCacheHelper.getInstance().getTabHomeFollow();
                        if (null != cacheEntity) {
                            mView.showFollowedArticles(false, -1, cacheEntity);
                        } else {
                            // With no cache on page 1, the error view's first text falls back to
                            // the same tips string passed as its second argument.
                            mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error, mContext.getString(R.string.status_error_load_fail_tips));
                        }
                    } else {
                        // Later pages report failure with null data and never consult the cache.
                        mView.showFollowedArticles(false, -1, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    // Every server error first reports failure with null data. On page 1 a cached
                    // entity is then shown in a second call, so the view can get two calls for one
                    // failure. A toast with the message, or the numeric code if the message is
                    // empty, follows on every page.
                    mView.showFollowedArticles(false, code, null);
                    if (1 == page) {
                        UserFollowArticleListEntity cacheEntity = PmCacheHelper.getInstance().getTabHomeFollow();
                        if (null != cacheEntity) {
                            mView.showFollowedArticles(false, code, cacheEntity);
                        } else {
                            mView.showErrorView(TextUtils.isEmpty(error) ? String.valueOf(code) : error, mContext.getString(R.string.status_error_load_fail_tips));
                        }
                    }
                    mView.showToast(TextUtils.isEmpty(error) ? String.valueOf(code) : error);
                }
            });
        }

        /**
         * 缓存关注列表中文章的详情数据
         */
        private void cacheArticlesDetail(List<List<UserFollowArticleListEntity.ArticalListBean>> avgList) {
            if (ListUtils.isEmpty(avgList)) {
                return;
            }

            // One detail request is built per article across all inner lists, with the window
            // width as a parameter. Each request is cast to Object and turns errors into a plain
            // Object, so one failed request does not fail the whole zip. For example, inner lists
            // of sizes 3 and 2 give 5 requests and a 5-element array.
            List subscribers = new ArrayList<>();
            for (int i = 0; i < avgList.size(); i++) {
                if (!ListUtils.isEmpty(avgList.get(i))) {
                    for (int j = 0; j < avgList.get(i).size(); j++) {
                        subscribers.add(ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(avgList.get(i).get(j).getId(), DensityUtils.getWindowWidth(mView.getContext()))
                                .cast(Object.class)
                                .onErrorReturnItem(new Object()));
                    }
                }
            }

            // zip waits for every request and then calls the subscriber once with the array. Work
            // runs on the io scheduler and results arrive on the main thread, and the chain is
            // bound to the activity's ON_DESTROY event.
            Observable.zip(subscribers, objects -> objects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider(getActivity()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(o -> {
                        // Only HttpResult elements whose result is an ArticleDetailEntity are
                        // cached; placeholders from failed requests fall into the else branch and
                        // are only logged.
                        for (Object object : (Object[]) o) {
                            if (object instanceof HttpResult) {
                                HttpResult data = (HttpResult) object;
                                if (null != data && data.getResult() instanceof ArticleDetailEntity) {
                                    PmCacheHelper.getInstance().updateArticleDetail((ArticleDetailEntity) data.getResult());
                                }
                            } else {
                                LogUtils.logD("首页缓存文章结果 object:--------" + object.toString());
                            }
                        }
                    }, throwable -> LogUtils.logD("首页缓存文章结果 error:--------" + throwable));
        }

        /**
         * The request carries a fixed location string and the activity's mEventLocationPre.
         * mContext is cast to BaseBindingActivity, so the presenter's context must be such an
         * activity.
         */
        public void unfollowUser(int userId, FollowCallback callback) {
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(userId, "home::followed_list@recommended_authors_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> data, boolean isSuccess) {
                    if (isSuccess) {
                        // The experience toast with the score string, and the UserExpChangeEvent,
                        // happen only when the xp block exists and asks for a toast; otherwise a
                        // plain success toast is shown.
                        if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), data.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                        }
                        // With a callback the caller gets (false, true) and no event is posted;
                        // without one, a ChangeFollowUserEvent carries the change instead.
                        if (null != callback) {
                            callback.onFollowResult(false, true);
                        } else {
                            EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, false));
                        }
                    } else {
                        // A response flagged unsuccessful only toasts and never calls the
                        // callback.
                        mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                    // Failures report isSuccess false to the callback, with isFollow false marking
                    // this as an unfollow.
                    if (null != callback) {
                        callback.onFollowResult(false, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : error);
                    if (null != callback) {
                        callback.onFollowResult(false, false);
                    }
                }
            });
        }

        /**
         * Mirrors unfollowUser, but uses the follow strings and reports isFollow true in every
         * callback.
         */
        public void followUser(int userId, FollowCallback callback) {
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(userId, "home::followed_list@recommended_authors_follow", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<CommonExpResult>>() {
                @Override
                public void onNext(HttpResult<CommonExpResult> data, boolean isSuccess) {
                    if (isSuccess) {
                        if (data != null && data.getResult() != null && data.getResult().getXp() != null && data.getResult().getXp().isToast()) {
                            mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), data.getResult().getXp().getScoreStr()));
                            EventBusHelper.getInstance().post(new UserExpChangeEvent());
                        } else {
                            mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                        }
                        if (null != callback) {
                            callback.onFollowResult(true, true);
                        } else {
                            EventBusHelper.getInstance().post(new ChangeFollowUserEvent(userId, true));
                        }
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                    if (null != callback) {
                        callback.onFollowResult(true, false);
                    }
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_follows_fail_please_retry) : error);
                    if (null != callback) {
                        callback.onFollowResult(true, false);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }

        /**
         * isFollow tells which action finished (true for follow, false for unfollow), and
         * isSuccess tells whether it succeeded.
         */
        public interface FollowCallback {
            void onFollowResult(boolean isFollow, boolean isSuccess);
        }

        /**
         * Only a successful, non-empty list reaches the view. Failures and empty lists produce no
         * view call here, since no error callbacks are overridden.
         */
        public void loadRecommendAuthors() {
            parse(RelationshipApiManager.getInstance().getApis().getRecommendUnFollowAuthors(), new HttpCallback<HttpResult<List<RecommendAuthorEntity>>>() {
                @Override
                public void onNext(HttpResult<List<RecommendAuthorEntity>> data, boolean success) {
                    if (success && !ListUtils.isEmpty(data.getResult())) {
                        mView.showRecommendAuthors(data.getResult());
                    }
                }
            });
        }
    }
}
